/*
 * Captures a prepared view as a bitmap and saves it as the event's cover JPEG, then reports the
 * saved path, or null, to the listener. The work runs in the model's main scope and clears the
 * cover directory before the write; only the write moves to the IO dispatcher.
 */
package cn.yq.days.widget

import android.graphics.Bitmap
import android.view.View

import com.blankj.utilcode.util.ImageUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.umeng.analytics.util.ext.getEventPicPath
import com.umeng.analytics.util.ext.getEventPicDir

internal class SaveBoxPicPreDrawRunnable(
    private val boxBgCacheView: View,
    private val model: EventDetailDisplayModel1,
    private val listener: OnEventDetailSavePicListener
): Runnable {

    override fun run() {
        model.mainScope.launch {
            try {
                // The capture reflects whatever the view shows at the moment run executes.
                val bitmap = ImageUtils.view2Bitmap(boxBgCacheView)
                val imagePath = model.mRemindEvent.getEventPicPath()
                val dirPath = model.mRemindEvent.getEventPicDir()

                // 保存封面之前, 先清空目录下的旧图片文件
                model.clearCoverRootDir(dirPath)

                val saved = withContext(Dispatchers.IO) {
                    ImageUtils.save(bitmap, imagePath, Bitmap.CompressFormat.JPEG)
                }
                // A false result from save and any thrown exception both reach the listener as
                // null.
                listener.onSaveComplete(if (saved) imagePath else null)
            } catch (e: Exception) {
                e.printStackTrace()
                listener.onSaveComplete(null)
            }
        }
    }
}
