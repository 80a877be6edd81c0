/*
 * Downloads an image through Glide, blocks until it has loaded, saves it as a JPEG at path and
 * returns whether the save succeeded.
 */
package cn.yq.days.act

import android.graphics.Bitmap

import cn.yq.days.base.glide.GlideApp

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils

/** 把一张联网下载下来的背景图保存到本地文件（已存在则跳过） */
internal fun WidgetEditActivity.SaveBitmapToFile(path:String,dir: WidgetEditActivity,url: String):Boolean{
    // An existing file counts as success, so the image is not downloaded again.
    if(FileUtils.isFileExists(path)){
        return true
    }
    val b=GlideApp.with(dir).asBitmap().load(url).submit().get()
    val isSave=ImageUtils.save(b,path, Bitmap.CompressFormat.JPEG)
    return isSave
}
