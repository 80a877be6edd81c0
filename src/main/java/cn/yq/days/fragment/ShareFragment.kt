/*
 * Presents a bottom-anchored dialog of share buttons. Each platform click writes the chosen
 * SharePlatform onto the stored ShareParam and hands it to ShareUtil according to its action type.
 * It also records the click both as a StatRecord and as a FailStatReporter event tagged with
 * shareSource. Callers build the dialog through create, which sets the fields on the new instance
 * so initView can read them when the view is built. Results come back through EventBus:
 * postShareResult posts an event, handShareResultEvent receives it on the main thread and passes
 * the stored ShareParam to the listener.
 */
package cn.yq.days.fragment

import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.FragmentShareBinding
import cn.yq.days.event.ShareResultEvent
import cn.yq.days.share.ShareActionType
import cn.yq.days.share.ShareImplByQQ
import cn.yq.days.share.ShareParam
import cn.yq.days.share.SharePlatform
import cn.yq.days.share.ShareUtil
import cn.yq.days.tj.StatActionType
import cn.yq.days.tj.StatRecord
import cn.yq.days.util.MyGsonUtil

import com.blankj.utilcode.util.ImageUtils
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.U0.ShareResultListener
import com.umeng.analytics.util.upload.RecordUploader

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 分享弹窗
 */
class ShareFragment : SupperDialogFragment<NoViewModel, FragmentShareBinding>() {
    /**
     * Set only by create. When it is null, initView leaves the save and preview views as the
     * layout defines them, and platform clicks still record stats but start no share.
     */
    private var shareParam: ShareParam? = null
    /**
     * Merged into every StatRecord that buildStatRecord produces; when null, nothing is added.
     */
    private var pageParams: Map<String, Any>? = null

    // 为了方便统计，设定分享的源头
    private var shareSource: String? = null

    // 监听器，用于分享回调
    private var shareResultListener: ShareResultListener? = null

    private val shareUtil: ShareUtil = ShareUtil.getInstance()

    companion object {
        // The arguments are assigned directly as properties inside apply on the fresh instance,
        // not passed as a fragment arguments bundle.
        fun create(
            fm: FragmentManager,
            p: ShareParam,
            pageParam: Map<String, Any>? = null,
            shareSrc: String? = null
        ): ShareFragment {
            return ShareFragment().apply {
                setFragmentManager(fm)
                shareParam = p
                pageParams = pageParam
                shareSource = shareSrc
            }
        }

        /**
         * 发起分享回调的事件
         */
        fun postShareResult() {
            // The event carries no data, so each ShareResultEvent subscriber that receives it
            // relies on its own stored shareParam and listener.
            EventBus.getDefault().post(ShareResultEvent())
        }
    }

    /**
     * 发出分享，由接收此请求方决定是否支持对应平台的分享。
     */
    private fun shareToPlatform(p: SharePlatform) {
        shareParam?.run { // 由于shareParam是可空的，所以此处需要这样写，若shareParam==null将不被执行。
            // The platform is written onto the shared object before dispatch, so the same value
            // reaches the listener later in handShareResultEvent. A later click overwrites it.
            platform = p
            when (actionType) {
                ShareActionType.TEXT -> {
                    shareUtil.shareText(this, activity)
                }
                ShareActionType.IMAGE -> {
                    shareUtil.shareImage(this, activity)
                }
                ShareActionType.IMAGE_TEXT -> {
                    shareUtil.shareImageAndText(this, activity)
                }
                else -> {
                    // 其他类型无法分享
                }
            }
        }
    }

    private fun onSinaClick(v: View) {
        shareToPlatform(SharePlatform.SINA)
        val record = buildStatRecord(StatActionType.click, "分享_button")
        record.addParamForAction("platform", "微博")
        RecordUploader.addToDB(record)
        // The label joins the source and the platform, so a null shareSource with the Weibo button
        // gives "-微博".
        FailStatReporter.addEvent("321_share", "321_share_click", (shareSource ?: "") + "-微博")
    }

    private fun onCancelClick(v: View) {
        dismiss()
        RecordUploader.addToDB(buildStatRecord(StatActionType.click, "取消_button"))
        // Dismiss runs first and the logging follows within the same click callback; no share is
        // started.
        FailStatReporter.addEvent("321_share", "321_share_cancel_click", shareSource ?: "")
    }

    /**
     * Unlike the platform buttons, saving writes no StatRecord and starts no share; the listener's
     * onSaveImage does the work before the dialog closes.
     */
    private fun onSaveImageClick(v: View) {
        FailStatReporter.addEvent("321_share", "321_share_saveIMG_click", shareSource ?: "")
        // The listener is handed this fragment before dismiss runs. With no listener set, the
        // click only logs and closes.
        shareResultListener?.onSaveImage(this)
        dismiss()
    }

    private fun onQqClick(view: View) {
        shareToPlatform(SharePlatform.QQ)
        val record = buildStatRecord(StatActionType.click, "分享_button")
        record.addParamForAction("platform", "QQ")
        RecordUploader.addToDB(record)
        FailStatReporter.addEvent("321_share", "321_share_click", (shareSource ?: "") + "-QQ")
    }

    private fun onQzoneClick(view: View) {
        shareToPlatform(SharePlatform.QQ_ZONE)
        val record = buildStatRecord(StatActionType.click, "分享_button")
        record.addParamForAction("platform", "QQ空间")
        RecordUploader.addToDB(record)
        FailStatReporter.addEvent("321_share", "321_share_click", (shareSource ?: "") + "-QQ空间")
    }

    private fun onWxClick(view: View) {
        shareToPlatform(SharePlatform.WX)
        val record = buildStatRecord(StatActionType.click, "分享_button")
        record.addParamForAction("platform", "微信")
        RecordUploader.addToDB(record)
        FailStatReporter.addEvent("321_share", "321_share_click", (shareSource ?: "") + "-微信")
    }

    private fun onWxTimelineClick(view: View) {
        shareToPlatform(SharePlatform.WX_CIRCLE)
        val record = buildStatRecord(StatActionType.click, "分享_button")
        record.addParamForAction("platform", "朋友圈")
        RecordUploader.addToDB(record)
        FailStatReporter.addEvent("321_share", "321_share_click", (shareSource ?: "") + "-朋友圈")
    }

    private fun buildStatRecord(
        action: StatActionType,
        objName: String,
        actionP: Any? = null,
        page: Any? = null
    ): StatRecord {
        // The record is tied to this class's name. pageParams is added first, then the optional
        // action and page objects, each serialized to JSON with Gson when non-null.
        return makePageCenterSR(action, objName, ShareFragment::class.java.name).apply {
            this@ShareFragment.pageParams?.run {
                addParamForPage(this)
            }
            actionP?.run {
                setActionParams(MyGsonUtil.getGson().toJson(actionP))
            }
            page?.run {
                setPageParams(MyGsonUtil.getGson().toJson(page))
            }
        }
    }

    /**
     * Returns the same instance so it can chain after create, for example create(fm,
     * p).withShareResultListener(l).
     */
    fun withShareResultListener(shareResultListener: ShareResultListener): ShareFragment {
        this.shareResultListener = shareResultListener
        return this
    }

    fun setShareResultListener(shareResultListener: ShareResultListener?) {
        this.shareResultListener = shareResultListener
    }

    fun getShareResultListener(): ShareResultListener? {
        return shareResultListener
    }

    /**
     * Together with getHeight, this makes the sheet sit at the bottom, sized to its content.
     */
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handShareResultEvent(event: ShareResultEvent) {
        // The listener's onShareResult receives the same ShareParam whose platform the last click set; with no
        // shareParam or no listener the event is ignored.
        shareParam?.run {
            shareResultListener?.onShareResult(this, this@ShareFragment)
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        shareParam?.apply {
            // Showing the save button left-aligns the tip text. If the preview is also shown, the
            // block below runs afterwards and recenters it, so the preview setting wins for
            // gravity.
            if (isShowSaveView()) {
                mBinding.fgShareBySavePic.visibility = View.VISIBLE
                mBinding.fgShareByTipTv.gravity = Gravity.START
            } else {
                mBinding.fgShareBySavePic.visibility = View.GONE
                mBinding.fgShareByTipTv.gravity = Gravity.CENTER
            }

            if (isShowPreview()) {
                // A null or blank path leaves the preview visible but with whatever image the
                // layout already holds.
                if (!imgFilePath.isNullOrBlank()) {
                    mBinding.fgShareByPreviewPic.setImageBitmap(ImageUtils.getBitmap(imgFilePath))
                }
                mBinding.fgShareByPreviewPic.visibility = View.VISIBLE
                mBinding.fgShareByTipTv.gravity = Gravity.CENTER
            } else {
                mBinding.fgShareByPreviewPic.visibility = View.GONE
            }
        }

        // Logged each time initView runs, meaning once per view creation rather than once per
        // create call.
        FailStatReporter.addEvent("321_share", "321_share_view", shareSource ?: "")
        mBinding.fgShareByQq.setOnClickListener { onQqClick(it) }
        mBinding.fgShareByQzone.setOnClickListener { onQzoneClick(it) }
        mBinding.fgShareByWx.setOnClickListener { onWxClick(it) }
        mBinding.fgShareByWxTimeline.setOnClickListener { onWxTimelineClick(it) }
        mBinding.fgShareBySinaWb.setOnClickListener { onSinaClick(it) }
        mBinding.fgShareByCancel.setOnClickListener { onCancelClick(it) }
        mBinding.fgShareBySavePic.setOnClickListener { onSaveImageClick(it) }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the QQ singleton's API resources when this view is torn down; when api is null
        // the call is skipped.
        ShareImplByQQ.getInstance().api?.run {
            releaseResource()
        }
    }
}
