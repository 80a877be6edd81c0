/*
 * Keeps a set of ids in a JSON file and adds new ids to it without duplicates. get() returns a
 * lazily built singleton that uses the default file. getDeleteFailedFilePath() is open, so a
 * subclass can point every read, write and delete at another file. saveIdToFile reads the current
 * set through getDeletedIdList, merges in the new ids, and rewrites the whole file.
 */
package cn.yq.days.base

import cn.yq.days.util.MyGsonUtil

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.google.gson.reflect.TypeToken

import java.io.File

open class PathUtil {

    companion object {

        fun get(): PathUtil = PathUtilFactory.instance

    }

    private object PathUtilFactory {
        val instance = PathUtil()
    }

    fun clearFile() {
        getDeleteFailedFilePath()?.also {
            try {
                FileUtils.delete(it)
            } catch(e:Exception) {
                e.printStackTrace()
            }
        }
    }

    open fun getDeleteFailedFilePath(): String? {
        return File(AppConstants.baseDirPath, "delete_failed_v2.data").absolutePath
    }

    /**
     * Returns null when the file is missing or when reading or parsing it fails.
     */
    fun getDeletedIdList(): Set<String>? {
        var idList: Set<String>? = null
        getDeleteFailedFilePath()?.also {
            try {

                if(FileUtils.isFileExists(it)) {
                    val str = FileIOUtils.readFile2String(it)
                    val type = object : TypeToken<Set<String>>(){}.type

                    idList = (MyGsonUtil.getGson().fromJson<Set<String>>(str, type))
                }

            } catch(e: Exception) {
                e.printStackTrace()
            }

        }

        return idList
    }

    fun saveIdToFile(id: String) {

        getDeleteFailedFilePath()?.also {

            val list = getDeletedIdList()

            var numberRecordList: MutableSet<String>? = null

            if(list != null) {
                // The cast relies on the parsed set being mutable.
                numberRecordList = list as MutableSet<String>
            } else {
                numberRecordList = mutableSetOf()
            }

            var canSave = 0

            // For comma-separated input, each part not yet stored is added, e.g. "a,b" with "a"
            // stored adds only "b" and counts 1; a count of 0 skips the write.
            if(id.contains(",")) {
                for (strId in id.split(",")) {
                    if(numberRecordList.contains(strId)) {

                    } else {
                        canSave ++
                        numberRecordList.add(strId)
                    }

                }

                if(canSave == 0) {
                    return
                }

            } else {
                if (numberRecordList.contains(id)) {
                    return
                }

                numberRecordList.add(id)
            }

            try {

                val gson = MyGsonUtil.getGson()
                val str = gson.toJson(numberRecordList)
                // Overwrites the file with the full merged set; write errors are only printed.
                FileIOUtils.writeFileFromString(it, str)

            } catch(e: Exception) {
                e.printStackTrace()
            }
        }

    }

}
