/*
 * Deletes the files inside a directory and prints any exception instead of throwing it. The
 * extension returns the deletion result, or Unit on failure.
 */
package cn.yq.days.widget

import com.blankj.utilcode.util.FileUtils

//清空根目录下的所有文件
@Suppress("UNUSED_EXPRESSION")
suspend fun clearCoverRootDir(rootDir: String) {
    try {
        FileUtils.deleteFilesInDir(rootDir)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 清除封面根路径
 */
fun EventDetailDisplayModel1.clearCoverRootDir(rootDir: String): Any {
    return try {
        FileUtils.deleteFilesInDir(rootDir)
    } catch (e: Exception) {
        e.printStackTrace()
        Unit
    }
}
