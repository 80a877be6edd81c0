/*
 * Hosts a paged album view and reacts to its callbacks. It toggles the previous and next arrows,
 * an empty-state back button and a share button, and plays a one-shot GIF flip animation whose end
 * is reported back to the page view. The shared pageReady flag, set when the page view reports
 * data, gates sharing. Sharing hides the controls, waits 100 ms, captures the root view, stamps a
 * logo near the bottom, saves a JPEG to the app cache and opens the share dialog. The controls are
 * restored however the capture ends.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import cn.yq.days.R
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityLvAlbumBinding
import cn.yq.days.fragment.ShareFragment
import cn.yq.days.share.ShareActionType
import cn.yq.days.share.ShareParam
import cn.yq.days.widget.OnLvAlbumPageViewEventListener
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp
import com.umeng.analytics.util.events.FailStatReporter
import pl.droidsonroids.gif.GifDrawable
import java.util.concurrent.atomic.AtomicBoolean

class LvAlbumActivity : SupperActivity<NoViewModel, ActivityLvAlbumBinding>(),
    View.OnClickListener, OnLvAlbumPageViewEventListener {

    /**
     * Written only by onPageInitComplete and read on share clicks, so sharing is refused until the
     * page view reports data.
     */
    private val pageReady = AtomicBoolean(false)

    /**
     * When true, leaving from the empty view opens LvThingLstActivity before finishing.
     */
    private val isFromAlbum: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_FROM, false)
    }

    override fun configWidgetEvent() {
        super.configWidgetEvent()

        // 状态栏占位视图
        handNotchWidget(mBinding.actionBar.layoutActionBarStatusBarView)

        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
        mBinding.actionBar.layoutActionBarRightIv.setOnClickListener(this)
        mBinding.actionBar.layoutActionBarRightIv.visibility = View.INVISIBLE // 首次进入时隐藏

        mBinding.albumPageV.apply {
            // Registers the page view as a lifecycle observer and routes its page, empty and
            // animation callbacks to this activity.
            lifecycle.addObserver(this)
            mOnLvAlbumPageViewEventListener = (this@LvAlbumActivity)
        }

        mBinding.nextPageIv.setOnClickListener(this)
        mBinding.prePageIv.setOnClickListener(this)

        // 空视图页面
        mBinding.emptyBackIv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == mBinding.actionBar.layoutActionBarBackIv) {
            finish()
        } else if (v == mBinding.emptyBackIv) {
            if (isFromAlbum) {
                startActivity(LvThingLstActivity.createIntent(this))
            }
            finish()
        } else if (v == mBinding.prePageIv) {
            mBinding.albumPageV.prePage()
            FailStatReporter.addEvent("321_lovers_trifle", "321_lovers_trifle_volume_previousPage_click")
        } else if (v == mBinding.nextPageIv) {
            FailStatReporter.addEvent("321_lovers_trifle", "321_lovers_trifle_volume_nextPage_click")
            mBinding.albumPageV.nextPage()
        } else if (v == mBinding.actionBar.layoutActionBarRightIv) {
            // Sharing is ignored without data or while the flip overlay is visible, since the
            // capture would include the half-played animation.
            if (!pageReady.get()) return
            if (mBinding.flipAnimIv.getVisibility() == View.VISIBLE)
                return
            FailStatReporter.addEvent("321_lovers_trifle", "321_lovers_trifle_volume_share_click")
            startShare()
        }
    }

    // 页面切换时回调
    override fun onPageChanged(hasNext: Boolean, hasPre: Boolean) {
        mBinding.nextPageLayout.visibility = if (hasNext) View.VISIBLE else View.GONE
        mBinding.prePageLayout.visibility = if (hasPre) View.VISIBLE else View.GONE
    }

    // 页面就绪时回调
    override fun onPageInitComplete(hasData: Boolean) {
        pageReady.set(hasData)
        if (hasData) {
            // 有数据时，显示分享按钮
            mBinding.actionBar.layoutActionBarRightIv.visibility = View.VISIBLE
        } else {
            // 页面初始化没有数据时，不显示分享按钮
            mBinding.actionBar.layoutActionBarRightIv.visibility = View.INVISIBLE
        }
    }

    // 切换页面时，没有数据时显示空页面
    override fun onPageShowEmptyV(toPre: Boolean) {
        // toPre is not used; the same back button is shown whichever direction led to the empty
        // page.
        mBinding.emptyBackIv.visibility = View.VISIBLE
    }

    // 播放翻页动画，返回动画时长
    override fun onShowFlipAnim(toPre: Boolean): Long? {
        // Returns null when the GIF could not be created; the safe calls then skip the listener
        // and start.
        mBinding.flipAnimIv.visibility = View.VISIBLE
        val animDrawable = if (toPre) {
            GifDrawable.createFromResource(resources, R.mipmap.lastanime)
        } else {
            GifDrawable.createFromResource(resources, R.mipmap.nextanime)
        }
        mBinding.flipAnimIv.background = animDrawable
        // With loopCount 1, this runs once at the end. It hides the overlay, releases the GIF and
        // only then tells the page view to complete the flip in the same direction.
        animDrawable?.addAnimationListener { loopNumber ->
            // 动画播放完成
            mBinding.flipAnimIv.visibility = View.GONE
            animDrawable.stop()
            mBinding.flipAnimIv.background = null
            if (!animDrawable.isRecycled) {
                animDrawable.recycle()
            }
            mBinding.albumPageV.onFlipAnimComplete(toPre)
        }
        animDrawable?.loopCount = 1
        animDrawable?.start()
        return animDrawable?.duration?.toLong()
    }

    // 开始截屏
    private fun startShare() {
        hideControls()
        // The delay gives the view tree a frame to redraw without the hidden controls, so they are
        // left out of the screenshot.
        mBinding.root.postDelayed({
            launchShareImage()
        }, 100)
    }

    // 开始持久化图片
    private fun launchShareImage() {
        // The logo is centred horizontally, and its bottom edge sits 20 dp above the screen's
        // bottom. For example, a 1080 px wide capture and a 200 px logo give x = 440. The fixed
        // file name means each share overwrites the previous image. The block yields the path, or
        // null if saving failed, and complete restores the controls either way.
        launchStart(block = {
            val saveFileName = PathUtils.getExternalAppCachePath() + "/lv-album-share.jpg"
            val screenshot = ImageUtils.view2Bitmap(mBinding.root)
            // draw water mark
            val bitmap = ImageUtils.getBitmap(R.mipmap.icon_lv_album_share_logo)
            val canvas = Canvas(screenshot)
            canvas.drawBitmap(
                bitmap, (screenshot.width - bitmap.width) / 2F, (screenshot.height - bitmap.height - 20F.dp), null
            )
            bitmap.recycle()
            if (ImageUtils.save(screenshot, saveFileName, Bitmap.CompressFormat.JPEG)) saveFileName else null
        }, success = { saveFileName ->
            onShareImageReady(saveFileName)
        }, complete = {
            showControls()
        })
    }

    // 截屏文件就绪
    private fun onShareImageReady(saveFileName: String?) {
        // Null means the JPEG could not be saved, so no dialog is shown.
        if (saveFileName != null) {
            // 截屏成功，弹出分享对话框
            shareImage(saveFileName)
        }
    }

    // 启动平台分享流程
    private fun shareImage(saveFileName: String) {
        // 分享
        val shareParam = ShareParam(ShareActionType.IMAGE).setImgFilePath(saveFileName)
        // 拉起弹出框，让用户选中
        val dlg = ShareFragment.create(
            supportFragmentManager, shareParam, mapOf("type" to "影集分享")
        )
        dlg.show()
    }

    // 隐藏控制视图
    private fun hideControls() {
        mBinding.actionBar.layoutActionBarBackIv.visibility = View.INVISIBLE
        mBinding.actionBar.layoutActionBarRightIv.visibility = View.INVISIBLE
        mBinding.changePageLayout.visibility = View.INVISIBLE
    }

    /**
     * Sets all three controls visible unconditionally. This matches the pre-share state, because
     * sharing only starts once pageReady is true and the share button is already shown.
     */
    private fun showControls() {
        mBinding.actionBar.layoutActionBarBackIv.visibility = View.VISIBLE
        mBinding.actionBar.layoutActionBarRightIv.visibility = View.VISIBLE
        mBinding.changePageLayout.visibility = View.VISIBLE
    }

    companion object LvAlbumIntentFactory {

        private const val EXTRA_FROM = "ARG_FROM"

        /**
         * isFrom defaults to false, so the empty-view back button simply finishes unless the
         * caller asks otherwise.
         */
        fun createIntent(context: Context, isFrom: Boolean = false): Intent {
            return Intent(context, LvAlbumActivity::class.java).apply {
                putExtra(EXTRA_FROM, isFrom)
            }
        }

    }

}
