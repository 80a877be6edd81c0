package cn.yq.days.widget

import com.blankj.utilcode.util.FileUtils

/**
 * 清除封面根路径
 */
fun EventDetailDisplayModel1.clearCoverRootDir(rootDir: String): Any {
    // Returns the delete result, or Unit if deletion threw.
    return try {
        FileUtils.deleteFilesInDir(rootDir)
    } catch (e: Exception) {
        e.printStackTrace()
        Unit
    }
}
