/*
 * Same id-set file handling as PathUtil, but kept in its own file, with its own lazily created
 * singleton.
 */
package cn.yq.days.base

import java.io.File

class PathUtilByCategory : PathUtil() {

    companion object {

        fun get(): PathUtilByCategory = PbcFactory.instance

    }

    private object PbcFactory {
        val instance = PathUtilByCategory()
    }

    override fun getDeleteFailedFilePath(): String? {
        return File(AppConstants.baseDirPath, "delete_failed_by_category_v2.data").absolutePath
    }

}
