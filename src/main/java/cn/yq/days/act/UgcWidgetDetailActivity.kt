/*
 * Shows the detail screen for one user-made widget: it fetches the widget by the id passed in the
 * intent, sizes and fills a preview image, and offers back, like, collect, share and "make the
 * same widget" actions. Setup wires every clickable view to onClick and starts three unordered
 * loads: the local praise lookup, the remote collect status and the detail fetch, which stores
 * rawSource and binds the view. Collect and edit do nothing until rawSource is set, and like and
 * share need its scId. likeCount and praised are shared by bindSource, checkPraised and
 * togglePraise, and each refreshLikeButton call redraws the button from both values.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.ActivityUgcWidgetDetailBinding
import cn.yq.days.db.PraiseInfoDao
import cn.yq.days.fragment.ShareFragment
import cn.yq.days.http.HttpService
import cn.yq.days.model.PraiseInfo
import cn.yq.days.model.ugc.UgcRawSource
import cn.yq.days.share.ShareActionType
import cn.yq.days.share.ShareParam
import cn.yq.days.widget.WidgetType
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ScreenUtils
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widgetsupport.WidgetEditRouter
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 小组件详情
 *
 * 查询小组件详情内容
 */
class UgcWidgetDetailActivity : SupperActivity<NoViewModel, ActivityUgcWidgetDetailBinding>(), View.OnClickListener {

    /**
     * toString on a missing extra yields the text "null", so the id is never null or empty here.
     */
    private val widgetRes: String by lazy { intent.getStringExtra(EXTRA_WIDGET_RES).toString() }

    companion object Launcher {
        const val EXTRA_WIDGET_RES = "ARG_WIDGET_RES"
        const val WIDGET_SOURCE_TITLE = "小组件"

        /**
         * The id goes under EXTRA_WIDGET_RES, the same key widgetRes reads back.
         */
        fun newIntent(context: Context, rawSourceId: String): Intent {
            return Intent(context, UgcWidgetDetailActivity::class.java)
                .putExtra(EXTRA_WIDGET_RES, rawSourceId)
        }
    }

    /**
     * The three loads run independently. checkPraised sets praised and bindSource sets likeCount,
     * and each then refreshes the like button, so the button is complete once both have finished,
     * whichever order they finish in.
     */
    override fun configWidgetEvent() {
        super.configWidgetEvent()
        trackEvent("321_Featured_detail_view")
        trackEvent("321_Featured_detail_preview_view")
        trackEvent("321_Featured_detail_same-widget_view")

        val layoutActionBarStatusBarView = mBinding.actionBar.layoutActionBarStatusBarView
        handNotchWidget(layoutActionBarStatusBarView)
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
        mBinding.widgetDetailCollectTv.setOnClickListener(this)
        mBinding.widgetDetailShareTv.setOnClickListener(this)
        mBinding.widgetDetailPreviewTv.setOnClickListener(this)
        mBinding.widgetDetailSettingTv.setOnClickListener(this)
        mBinding.widgetDetailCollectTv1.setOnClickListener(this)
        checkPraised()
        checkCollected(getWidgetRes())
        loadSource(this)
    }

    override fun onClick(v: View?) {
        if (v === mBinding.actionBar.layoutActionBarBackIv) {
            trackEvent("321_Featured_detail_back_click")
            finish()
        } else if (v === mBinding.widgetDetailCollectTv1) {
            // Collecting is ignored until the detail has loaded.
            if (rawSource == null) return
            toggleCollect(this, getWidgetRes())
        } else if (v === mBinding.widgetDetailCollectTv) {
            trackEvent("321_Featured_detail_admire_click")
            togglePraise(this)
        } else if (v === mBinding.widgetDetailShareTv) {
            trackEvent("321_Featured_detail_share_click")
            shareWidget(this)
        } else if (v === mBinding.widgetDetailPreviewTv) {
            // Preview only logs an event, with the same tag used when the screen opens.
            trackEvent("321_Featured_detail_preview_view")
        } else if (v === mBinding.widgetDetailSettingTv) {
            if (rawSource == null) return
            trackEvent("321_Featured_detail_same-widget_click")
            rawSource?.let {
                // The editor receives the fully loaded source object.
                WidgetEditRouter.launchEditor(getThis(), it)
            }
        }
    }

    /**
     * Every event goes under the "321_Featured_detail" group with the given tag and
     * WIDGET_SOURCE_TITLE.
     */
    private fun trackEvent(tag: String) {
        FailStatReporter.addEvent(
            "321_Featured_detail",
            "$tag",
            WIDGET_SOURCE_TITLE
        )
    }

    private val collectState = AtomicInteger(0) // 0=未知 1=已收藏 2=未收藏
    /**
     * Set while an add or cancel collect request runs, so repeated taps start no second request.
     */
    private val collectInFlight = AtomicBoolean(false)
    private var rawSource: UgcRawSource? = null

    /**
     * The request runs in the first block; its result is stored and bound in the second. pre opens
     * the loading dialog and complete closes it.
     */
    private fun loadSource(activity: UgcWidgetDetailActivity) {
        activity.launchStart({
            HttpService.loadScDetail2(activity.getWidgetRes())
        }, { source ->
            activity.rawSource = source
            activity.bindSource(source)
        }, pre = {
            activity.showLoadingDialog("加载中...")
        }, complete = {
            activity.closeLoadingDialog()
        })
    }

    /**
     * A null source keeps the 3x2 sizing and skips the image, the recommendation info and the like
     * count.
     */
    private fun bindSource(source: UgcRawSource? = null) {
        val widgetType = if (source == null) {
            WidgetType.STYLE3X2
        } else {
            // Only scImgSpec 1 is treated as 2x2; any other value uses the 3x2 size.
            if (source.scImgSpec == 1) {
                WidgetType.STYLE2X2
            } else {
                WidgetType.STYLE3X2
            }
        }
        val constraintSet = ConstraintSet()
        // Cloning the current constraints from root means only the preview's width and height
        // change when applyTo writes them back.
        constraintSet.clone(mBinding.root)
        if (widgetType == WidgetType.STYLE2X2) {
            // On a 1080 px wide screen: 1080 × 0.3638889 ≈ 393 wide, then 393 × 146 / 131 = 438
            // high.
            val oneWidth = ScreenUtils.getAppScreenWidth() * 0.3638889f
            val oneHeight = oneWidth * 146f / 131f
            constraintSet.constrainWidth(mBinding.widgetDetailEffectIv.id, oneWidth.toInt())
            constraintSet.constrainHeight(mBinding.widgetDetailEffectIv.id, oneHeight.toInt())
        } else {
            // On a 1080 px wide screen: 1080 × 0.625 = 675 wide, then 675 × 152 / 225 = 456 high.
            val oneWidth = ScreenUtils.getAppScreenWidth() * 0.625f
            val oneHeight = oneWidth * 152f / 225f
            constraintSet.constrainWidth(mBinding.widgetDetailEffectIv.id, oneWidth.toInt())
            constraintSet.constrainHeight(mBinding.widgetDetailEffectIv.id, oneHeight.toInt())
        }
        constraintSet.applyTo(mBinding.root)
        if (source != null) {
            GlideApp.with(this).load(source.scImgUrl).into(mBinding.widgetDetailEffectIv)
            mBinding.recommendInfoLayout.attachUgcRawSource(source)

            // The server's count seeds likeCount; togglePraise later adjusts it locally.
            likeCount = source.likeCount
            refreshLikeButton()
        }
    }

    /**
     * The JVM name differs so this method cannot clash with the getter generated for widgetRes.
     */
    @JvmName("getWidgetResValue") private fun getWidgetRes(): String {
        return widgetRes
    }

    private fun checkCollected(res: String?) {
        if (res.isNullOrEmpty()) return
        // A failed query leaves the state unknown (0), so the collect button stays locked.
        launchStart({
            HttpService.isCollect2(res)
        }, { collected ->
            collectState.set(if (collected == true) 1 else 2)
            refreshCollectButton()
        })
    }

    private fun toggleCollect(activity: UgcWidgetDetailActivity, res: String?) {
        if (res.isNullOrEmpty()) return
        // 收藏状态未查询到或请求进行中时不处理
        if (activity.collectState.get() == 0) return
        if (activity.collectInFlight.get()) return
        activity.collectInFlight.set(true)
        // The state is read inside the request. It flips only when addOrCancelCollect2 returns
        // true; otherwise it stays and the redraw shows the same icon. Example: state 1 with a
        // successful call becomes 2, and the icon changes to not collected. complete clears the
        // in-flight flag.
        activity.launchStart({
            val collected = activity.collectState.get() == 1
            if (HttpService.addOrCancelCollect2(res, collected)) {
                if (collected) {
                    activity.collectState.set(2)
                } else {
                    activity.collectState.set(1)
                }
            }
        }, {
            activity.refreshCollectButton()
        }, complete = {
            activity.collectInFlight.set(false)
        })
    }

    /**
     * Any state but 1, including the unknown 0, shows the not-collected icon.
     */
    private fun refreshCollectButton() {
        val drawable = if (collectState.get() == 1) {
            ImageUtils.bitmap2Drawable(
                ImageUtils.getBitmap(R.mipmap.ic_collection_yes)
            )
        } else {
            ImageUtils.bitmap2Drawable(
                ImageUtils.getBitmap(R.mipmap.ic_collection_no)
            )
        }
        mBinding.widgetDetailCollectTv1.setCompoundDrawablesRelativeWithIntrinsicBounds(
            drawable, null, null, null
        )
    }

    private var likeCount = 0
    private val praised = AtomicBoolean(false)

    private fun checkPraised() {
        launchStart({
            // The praise state comes from the local PraiseInfoDao, not the server, and is keyed by
            // the intent's widget id.
            val isPraised = PraiseInfoDao.get().isExists(getWidgetRes())
            return@launchStart isPraised
        }, { isPraised ->
            praised.set(isPraised == true)
            refreshLikeButton()
        })
    }

    private fun togglePraise(activity: UgcWidgetDetailActivity) {
        val scId = rawSource?.scId
        if (scId.isNullOrEmpty()) return
        activity.launchStart({
            // Local state comes first: the flag and count flip, the DAO row is added or removed,
            // and the button is redrawn on the main thread before the server is told. Example: not
            // praised with 5 likes becomes praised with 6 and PraiseInfo(scId, 1) is saved. The
            // server call then receives the previous state (false). If that call throws, the trace
            // is printed and the local change stays.
            var isPraised = activity.praised.get()
            isPraised = !isPraised
            if (isPraised) {
                activity.likeCount += 1
                activity.praised.set(true)
                PraiseInfoDao.get().addOrUpdate(PraiseInfo(scId, 1))
            } else {
                activity.likeCount -= 1
                activity.praised.set(false)
                PraiseInfoDao.get().removeByScId(scId)
            }
            withContext(Dispatchers.Main) {
                activity.refreshLikeButton()
            }
            // 再尝试提交
            try {
                HttpService.addOrCancelPraise2(scId, !isPraised)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, { })
    }

    private fun refreshLikeButton() {
        val drawable = if (praised.get()) {
            ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(R.mipmap.ugc_pub_icon_like_y))
        } else {
            ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(R.mipmap.icon_ugc_love))
        }
        mBinding.widgetDetailCollectTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
            drawable, null, null, null
        )

        // A count of zero or less shows the label "点赞" instead of a number.
        val textValue = if (likeCount > 0) "$likeCount" else "点赞"
        mBinding.widgetDetailCollectTv.text = textValue
    }

    private fun shareWidget(activity: UgcWidgetDetailActivity) {
        val scId = rawSource?.scId
        if (scId.isNullOrEmpty()) return
        // The share image is cached at a fixed file in the app directory and reused on later
        // shares.
        var f = File(AppConstants.baseDirPath, "share_small_tools_icon.png")
        val imgFile = f.absolutePath
        activity.launchStart({
            if (FileUtils.isFileExists(imgFile)) {
                return@launchStart true
            }
            // On first use the launcher icon is decoded and written there. The sheet opens only if
            // the file exists after that write.
            val imgBytes = ConvertUtils.bitmap2Bytes(
                BitmapFactory.decodeResource(activity.resources, R.mipmap.ic_launcher)
            )
            FileIOUtils.writeFileFromBytesByStream(imgFile, imgBytes)
            return@launchStart FileUtils.isFileExists(imgFile)
        }, { exists ->
            if (exists == true) {
                val param = ShareParam(ShareActionType.IMAGE_TEXT)
                    .setImgFilePath(imgFile)
                    .setTitle("小组件分享")
                    .setContent("小组件还可以这样设置？太绝了吧！")
                    .setTargetURL(AppConstants.buildShareTargetUrl(scId))
                val paramMap = mapOf("type" to "小组件详情")
                ShareFragment.create(
                    activity.supportFragmentManager,
                    param,
                    paramMap,
                    "小组件详情"
                ).show()
            }
        })
    }
}
