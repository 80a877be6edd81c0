/*
 * Writes a bitmap as a JPEG to filePath on the IO dispatcher and returns the success flag from
 * ImageUtils.save, so a caller suspends instead of blocking its own thread.
 */
package cn.yq.days.widget

import android.graphics.Bitmap

import com.blankj.utilcode.util.ImageUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun savePath(bitmap: Bitmap, filePath: String) : Boolean {
    return withContext(Dispatchers.IO){
        val success = ImageUtils.save(
            bitmap,
            filePath,
            Bitmap.CompressFormat.JPEG
        )
        return@withContext success
    }
}
