/*
 * Describes one remark picture by the MD5 of its local file, a remote URL and a local path. The
 * MD5 is the key RemarkImageInfo uses to find duplicates and to attach a remote URL. The companion
 * builds instances from a path, selectUrl picks which location to use, and toMap flattens the
 * fields by reflection.
 */
package cn.yq.days.model.remarks

import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.umeng.analytics.util.notch.isNotEmptyText
import com.umeng.analytics.util.notch.nullToEmpty
import java.io.Serializable

/**
 * 备注图片
 */
data class RemarkImage(
    var md5: String = "",
    var httpUrl: String? = "",
    var fileUrl: String? = "",
): Serializable {
    companion object {
        /**序列化id*/
        private const val serialVersionUID: Long = 1L

        fun createInstance(fileUrl: String): RemarkImage {
            return RemarkImage(md5 = md5Value(fileUrl), fileUrl = fileUrl)
        }
        fun md5Value(fileUrl: String): String {
            return fileUrl.let {
                // Hashes the file's contents, not the path string; a null result becomes an empty
                // string.
                val md5 = EncryptUtils.encryptMD5File2String(it)
                return@let md5.nullToEmpty()
            }
        }

        fun createInstance(fileUrl: String, md5Value: String): RemarkImage {
            return RemarkImage(md5 = md5Value, fileUrl = fileUrl)
        }
    }

    fun selectUrl(): String? {
        return when {
            // With no remote URL the local path is returned even if that file is gone.
            httpUrl.isNullOrBlank() -> fileUrl
            // The local copy wins only if it exists and its path contains the app package name;
            // otherwise the remote URL is used.
            fileUrl.isNotEmptyText() && FileUtils.isFileExists(fileUrl) && fileUrl!!.contains("cn.yq.days") -> fileUrl
            else -> httpUrl
        }
    }
    fun toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        try {
            // declaredFields also lists the static Companion and serialVersionUID fields, so they
            // are skipped by name; null values are left out, e.g. a null httpUrl yields only md5
            // and fileUrl keys.
            this.javaClass.declaredFields.forEach {
                if ("Companion".equals(it.name, true)
                    || "serialVersionUID".equals(it.name, true)) {
                    return@forEach
                }
                val key = it.name
                val value = it.get(this)
                if (value == null) return@forEach
                map[key] = value
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
        return map
    }
}
