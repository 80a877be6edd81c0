/*
 * Writes the launcher icon to a path unless a file already exists there, decoding the mipmap
 * resource to bytes first.
 */
package cn.yq.days.act

import android.graphics.BitmapFactory
import cn.yq.days.R
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils

/**
 * 将app图标写入目标文件（已存在则直接返回）
 * @param path 目标文件
 */
internal suspend fun logoFileWriter(path:String, activity: UgcBzDetailActivity):Boolean {
    //app的logo图标存储到目标文件
    if (FileUtils.isFileExists(path)) { return true }

    val bitmapLogo = BitmapFactory.decodeResource(activity.resources, R.mipmap.ic_launcher)
    val bytes = ConvertUtils.bitmap2Bytes(bitmapLogo)

    FileIOUtils.writeFileFromBytesByStream(path, bytes)
    // Success is judged by checking again that the file exists, not by what the write call
    // returns.
    return FileUtils.isFileExists(path)
}
