/*
 * Saves images into the shared MediaStore image collection. Each method inserts a new row named
 * after the image, opens that row's output stream and writes the bitmap as a JPEG at quality 100.
 * saveBitmapToGallery writes a bitmap the caller supplies, while saveImageToGallery first decodes
 * a file from disk. Any exception is printed and reported as false.
 */
package com.umeng.analytics.util.widget2

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import com.blankj.utilcode.util.ImageUtils
import java.io.File
import java.io.OutputStream

object ImageSaver {
    fun saveBitmapToGallery(context: Context, b: Bitmap, name: String): Boolean {

        try {

            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, name)
                put(MediaStore.Images.Media.DESCRIPTION, name)
                // JPEG matches the compression format used below.
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg") // 或者 "image/png"
            }

            val uri: Uri? = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )
            uri?.let {
                val outputStream: OutputStream? = context.contentResolver.openOutputStream(it)
                val stream = outputStream!!
                // 将Bitmap压缩并写入到输出流中
                b.compress(
                    Bitmap.CompressFormat.JPEG,
                    100,
                    stream
                ) // 你可以更改压缩格式和质量
                // 关闭输出流
                stream.close()
                // 回收Bitmap资源
                b.recycle()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }
    // 保存图片到相册的方法
    fun saveImageToGallery(context: Context, picPath: String): Boolean {
        try {
            val file = File(picPath)
            val contentValues = ContentValues().apply {
                // The display name is the file's own name, including its extension.
                put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
                put(MediaStore.Images.Media.DESCRIPTION, file.name)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg") // 或者 "image/png"
            }

            val uri: Uri? = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )
            uri?.let {
                val outputStream: OutputStream? = context.contentResolver.openOutputStream(it)
                val bitmap = ImageUtils.getBitmap(file)
                if (bitmap == null) {
                    outputStream?.close()
                    // When the file cannot be decoded, the newly inserted empty row is deleted so
                    // no blank entry stays in the gallery.
                    context.contentResolver.delete(it, null, null)
                    return false
                }
                val stream = outputStream!!
                // 将Bitmap压缩并写入到输出流中
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    100,
                    stream
                ) // 你可以更改压缩格式和质量
                // 关闭输出流
                stream.close()
                // 回收Bitmap资源
                bitmap.recycle()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }
}
