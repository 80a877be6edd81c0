/*
 * Turns the rendered background view into a bitmap and writes it as a JPEG to the event's picture
 * path on the IO dispatcher. That path is then recorded as the custom background. Before the
 * write, clearCoverRootDir is called with the event's picture directory, or with an empty string
 * when that directory is null. On success the listener's onSaveClick runs; on failure a toast is
 * shown.
 */
package cn.yq.days.widget

import android.graphics.Bitmap
import android.view.View

import cn.yq.days.model.EventBackgroundSettingInfo

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.umeng.analytics.util.ext.getEventPicPath
import com.umeng.analytics.util.ext.getEventPicDir

internal suspend fun BackgroundSettingDisPlayViewModel2.saveBackgroundFromView(
    boxBgCacheView: View,
    tempSettingModel: EventBackgroundSettingInfo
){
    // The view is captured on the caller's thread; only the file write below moves to
    // Dispatchers.IO.
    val bitmapLarge = ImageUtils.view2Bitmap(boxBgCacheView)

    val saveCoverFullPath: String? = mRemindEvent.getEventPicPath()
    val saveCoverRootPath: String? = mRemindEvent.getEventPicDir()
    clearCoverRootDir(saveCoverRootPath ?: "")

    // Starts as the target path and is set to null if the save reports false or throws, which the
    // check below treats as failure.
    var returnBoxUrl: String? = saveCoverFullPath
    try {
        val saved = withContext(Dispatchers.IO) {
            ImageUtils.save(
                bitmapLarge,
                saveCoverFullPath,
                Bitmap.CompressFormat.JPEG
            )
        }
        if (!saved) returnBoxUrl = null
    } catch (e: Exception) {
        returnBoxUrl = null
        e.printStackTrace()
    }

    // A null or empty path, or a save that failed or threw, shows the failure toast. Otherwise the path
    // becomes the custom background and the listener is notified.
    if (returnBoxUrl.isNullOrEmpty()) {
        ToastUtils.showShort("背景图片保存失败,请稍后再试!")
    } else {
        tempSettingModel.applyCustomBgUrl(returnBoxUrl)
        mOnBackgroundSettingDisplayViewListener.onSaveClick()
    }
}
