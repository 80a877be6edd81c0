/*
 * Keeps a remark's image list keyed by content MD5, so the same file is stored once and a remote
 * URL can later be set on the matching entry. Public add and remove by path hash the file first
 * through RemarkImage.md5Value. The list stays null until the first add, and toMap nests each
 * image's own map.
 */
package cn.yq.days.model.remarks

import com.blankj.utilcode.util.FileUtils
import java.io.Serializable

/**
 * 备注图片
 */
data class RemarkImageInfo(
    var imgLst: MutableList<RemarkImage>? = null
): Serializable {
    companion object {
        /**序列化id*/
        private const val serialVersionUID: Long = 1L
    }
    fun addImage(fileUrl: String?) {
        // A missing file is ignored because it cannot be hashed.
        if (fileUrl.isNullOrEmpty() || !FileUtils.isFileExists(fileUrl)) return
        addImage(fileUrl, RemarkImage.md5Value(fileUrl!!))
    }
    private fun addImage(fileUrl: String?, md5: String) {
        if (fileUrl.isNullOrEmpty() || md5.isEmpty()) return
        // The list is created lazily on first add; later adds compare MD5s case-insensitively and
        // drop duplicates.
        if (imgLst == null) {
            imgLst = ArrayList()
        } else if (imgLst?.find { md5.equals(it.md5, true) } != null) {
            // 已存在相同md5的图片
            return
        }
        imgLst?.add(RemarkImage.createInstance(fileUrl, md5))
    }

    fun removeImageByFile(fileUrl: String?) {
        if (fileUrl.isNullOrEmpty() || !FileUtils.isFileExists(fileUrl)) return
        // Removing by path works only while the file still exists; once it is deleted, callers
        // must use removeImageByMd5.
        removeImageByMd5(md5 = RemarkImage.md5Value(fileUrl!!))
    }
    fun removeImageByMd5(md5: String) {
        if (md5.isEmpty()) return
        if (!imgLst.isNullOrEmpty()) {
            val item = imgLst?.find { md5.equals(it.md5, true) }
            if (item != null) {
                // Only the first entry with that MD5 is removed.
                imgLst?.remove(item)
            }
        }
    }

    fun setHttpUrl(md5: String?, httpUrl: String?) {
        if (md5.isNullOrEmpty() || httpUrl.isNullOrEmpty()) return
        if (!imgLst.isNullOrEmpty()) {
            // Every entry whose MD5 matches, ignoring case, gets the URL.
            imgLst?.forEach { it1 ->
                if (it1.md5.equals(md5, true)) {
                    it1.httpUrl = httpUrl
                }
            }
        }
    }
    fun toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        // A null or empty list yields an empty map with no imgLst key.
        if (!imgLst.isNullOrEmpty()) {
            val imgs = mutableListOf<Map<String, Any>>()
            imgLst?.forEach {
                imgs.add(it.toMap())
            }
            map["imgLst"] = imgs
        }
        return map
    }

}
