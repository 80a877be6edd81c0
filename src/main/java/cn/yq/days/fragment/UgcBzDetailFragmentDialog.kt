/*
 * Bottom-anchored dialog that lets the user apply a UGC source as a widget, wallpaper, launcher
 * background or splash screen. Each click handler records a stat event and routes to an activity,
 * the editor or the wallpaper flow, passing along the source given to newInstance. The wallpaper
 * path may show a reward video dialog first; adWatchState remembers that, and the EventBus handler
 * resumes the download when UgcAdWatchSucEvent arrives. The download fetches the image into a file
 * through Glide, gives it an image extension if it lacks one, then hands the path to
 * SetWallpaperUtils.
 */
package cn.yq.days.fragment

import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import cn.yq.days.act.CustomSplashNewActivity
import cn.yq.days.act.WidgetEventChoiceActivity
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogBzDetailApplayBinding
import cn.yq.days.event.UgcAdWatchSucEvent
import cn.yq.days.model.ugc.UgcRawSource
import cn.yq.days.wallpaper.SetWallpaperUtils

import com.blankj.utilcode.util.FileUtils
import com.umeng.analytics.util.widget2.ToastHelper
import com.bumptech.glide.Glide
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.Md5Util
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widgetsupport.WidgetEditRouter

import java.io.File
import java.util.concurrent.atomic.AtomicInteger

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UgcBzDetailFragmentDialog : SupperDialogFragment<NoViewModel, DialogBzDetailApplayBinding>() {

    /**
     * Set only by newInstance; when it stays null, the routes below either do nothing or pass null
     * along.
     */
    private var source: UgcRawSource? = null

    /**
     * 0 means no reward video is pending; 1 means the reward dialog was shown and a
     * UgcAdWatchSucEvent should start the download.
     */
    private val adWatchState = AtomicInteger(0)

    companion object {
        /**
         * 创建实例。
         */
        fun newInstance(manager: FragmentManager, sp: UgcRawSource): UgcBzDetailFragmentDialog {
            // The source is assigned right after construction, so it is present before the dialog
            // is shown.
            return UgcBzDetailFragmentDialog().apply {
                setFragmentManager(manager)
                source = sp
            }
        }
    }

    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getDimAmount(): Float = 0.6F

    override fun getGravity(): Int = Gravity.BOTTOM

    /**
     * Returning true is what lets handOnUgcAdWatchSucEvent receive events.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * 打开小组件选择页。
     */
    private fun openWidgetChoice() {
        activity?.let { act->
            act.startActivity(WidgetEventChoiceActivity.createUgcIntent(act,source))
        }
    }

    /**
     * Runs in three phases: pre shows a loading dialog, the first block returns a File or null,
     * the second block receives that value, and complete closes the loading dialog.
     */
    private fun downloadLauncherBg() {
        val imgUrl = source?.scImgUrl
        if (imgUrl.isNullOrEmpty()) {
            DebugLog.info(TAG, "handClickByLauncherBg(),imgUrl is null")
            return
        }
        if (AppConstants.isDebug) {
            DebugLog.info(TAG, "handClickByLauncherBg(),imgUrl =${imgUrl}")
        }
        launchStart({
            // 下载图片到本地文件，失败返回null
            var file: File? = null
            try {
                val futureTarget = Glide.with(AppConstants.context)
                    .asFile()
                    .load(imgUrl)
                    .submit()

                // Blocks until Glide has fetched the image into its file cache.
                file = futureTarget.get()

                file?.let {
                    val fileName = it.name.trim()
                    val name = fileName.lowercase()

                    // The check uses the lowercased name, so "A.PNG" counts as already having an
                    // extension.
                    val end = name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    if (end) {
                        // 已有后缀
                    } else {
                        // 无后缀，复制为带.jpeg后缀的文件
                        val cacheFilePath = it.parentFile?.absolutePath
                        // The new name is the MD5 hex of the lowercased old name plus ".jpeg",
                        // placed in the same directory, so the same cached name always maps to the
                        // same copy.
                        val newfilename = Md5Util.md5Hex(name)+".jpeg"

                        val copiedFile = File(cacheFilePath, newfilename)
                        val sucCopyFile = FileUtils.copy(it, copiedFile)
                        // A copy whose length differs from the original counts as a failure, just
                        // like a copy call that returns false.
                        if (!sucCopyFile || copiedFile.length() != it.length()) {
                            throw RuntimeException("文件复制失败~")
                        } else {
                            DebugLog.info(TAG, "handClickByLauncherBg(),文件复制成功,原始路径=${it.absolutePath}")
                            DebugLog.info(TAG, "handClickByLauncherBg(),文件复制成功,目录路径=${copiedFile.absolutePath}")

                            SystemClock.sleep(500L)
                            file = copiedFile
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure here, from the download or the copy, gives null. The success block
                // then closes the loading dialog and shows an error toast.
                file = null
            }
            file
        }, { file: File? ->
            // 下载成功
            if (file != null) {
                if (AppConstants.isDebug) {
                    DebugLog.info(TAG, "handClickByLauncherBg(),success,file.path=${file.absolutePath},file.length=${file.length()}")
                }
                setWallpaperFromFile(file)
            } else {
                ToastHelper.showFailToast("图片下载失败")
            }
        },
            pre = { showLoadingDialog("图片下载中...") },
            complete = { closeLoadingDialog() })
    }


    private fun showRewardThenDownload() {
        val dialog = ActRewardVideoDialogByUGC
        // When no reward video is needed, the download starts at once.
        if (dialog.isNeedShow()){
            // Set before showing the dialog so the success event can find it.
            adWatchState.set(1)
            dialog.newInstance(childFragmentManager).show()
        }else{
            downloadLauncherBg()
        }
    }

    private fun openSplashCustom() {
        activity?.let { act->
            startActivity(CustomSplashNewActivity.createIntent(act,source))
        }
    }

    private fun openSourceAction() {
        activity?.let { act->
            source?.also {
                // Nothing happens if either the activity or the source is null.
                WidgetEditRouter.launchEditor(act, it)
            }
        }
    }

    /**
     * Bound to fgShareByQq; it opens the source editor, while onLauncherBgClick opens the widget
     * choice page.
     */
    private fun onWidgetClick(v: View) {
        setOrderSourceStr("小组件")
        FailStatReporter.addEvent("321_Featured_detail", "321_Featured_detail_apply-to_widget_click", "美图")
        openSourceAction()
    }

    /**
     * Unlike the other apply handlers, this one sets no order source string.
     */
    private fun onWallpaperClick(v: View) {
        FailStatReporter.addEvent("321_Featured_detail", "321_Featured_detail_apply-to_wallpaper_click", "美图")
        showRewardThenDownload()
    }

    private fun onLauncherBgClick(v: View) {
        setOrderSourceStr("bg")
        FailStatReporter.addEvent("321_Featured_detail", "321_Featured_detail_apply-to_bg_click", "美图")
        openWidgetChoice()
    }

    private fun onSplashClick(v: View) {
        setOrderSourceStr("开屏定制")
        FailStatReporter.addEvent("321_Featured_detail", "321_Featured_detail_apply-to_splash_click", "美图")
        openSplashCustom()
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    /**
     * 从本地文件设置壁纸。
     */
    private fun setWallpaperFromFile(file: File) {
        activity?.let { SetWallpaperUtils.setWallpaper(it,file.absolutePath) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnUgcAdWatchSucEvent(event: UgcAdWatchSucEvent) {
        // Events that arrive while no reward video is pending are ignored; resetting to 0 before
        // downloading means a second event does not start another download.
        if (adWatchState.get()==1){
            adWatchState.set(0)
            downloadLauncherBg()
        }
    }


    /**
     * Each button id is mapped to a handler whose name differs from the id, for example
     * fgShareByWx goes to onLauncherBgClick.
     */
    override fun initView(mRootView: View){
        super.initView(mRootView)
        mBinding.fgShareByQq.setOnClickListener(::onWidgetClick)
        mBinding.fgShareByQzone.setOnClickListener(::onWallpaperClick)
        mBinding.fgShareByWx.setOnClickListener(::onLauncherBgClick)
        mBinding.fgShareByWxTimeline.setOnClickListener(::onSplashClick)
        mBinding.fgShareByCancel.setOnClickListener(::onCancelClick)
    }

}
