/*
 * Works out how long an audio URL or local file plays, formats that length as a clock string, and
 * maps remote URLs to a local cache file. resolveLocalPath and getCachePath build the same
 * MD5-plus-extension name, so a file saved under getCachePath is what resolveLocalPath later
 * returns in place of the URL. getFormattedDuration calls loadDurationMs, which reads the duration
 * metadata on the IO dispatcher and gives 0 on any failure. getFormattedDuration turns that 0 into
 * a placeholder.
 */
package com.umeng.analytics.util.widget2

import android.media.MediaMetadataRetriever
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AudioDurationHelper private constructor() {

    companion object {
        // 获取单例实例
        val helper: AudioDurationHelper
            get() = Holder.instance

        // 路径工具
        fun resolveLocalPath(playUrl: String?): String? = when {
            playUrl.isNullOrBlank() -> null
            // Any non-blank string not starting with "http" counts as a local path. An http URL
            // falls back to itself when no cached copy exists yet.
            !playUrl.isHttpUrl() -> playUrl // 本地路径直接返回
            else -> getCachePath(playUrl).takeIf { FileUtils.isFileExists(it) } ?: playUrl
        }

        fun getCachePath(playUrl: String?): String? {
            if (playUrl.isNullOrBlank()) return null
            val md5 = Md5Util.md5Hex(playUrl)
            val ext = FileUtils.getFileExtension(playUrl)
            // The cache name is the MD5 hex of the full URL plus the URL's extension, inside
            // widget-audio under the external app files path.
            return "${PathUtils.getExternalAppFilesPath()}/widget-audio/$md5.$ext"
        }

        // 挂起函数获取格式化时长
        suspend fun getFormattedDuration(playUrl: String?): String {
            val duration = loadDurationMs(playUrl)
            // Zero stands for a blank URL, missing metadata and any read failure alike.
            if (duration == 0L) return "**:**" // 默认值

            // 毫秒转 时:分:秒
            val days = duration / (24 * 60 * 60 * 1000)
            val hours = (duration % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000)
            val minutes = (duration % (60 * 60 * 1000)) / (60 * 1000)
            val seconds = (duration % (60 * 1000)) / 1000

            // Hours are zero-padded only when days are shown. For example, 65,000 ms gives
            // "01:05", 3,725,000 ms gives "1:02:05", and 90,061,000 ms gives "1:01:01:01".
            return buildString {
                if (days > 0) append(days).append(":")
                if (days > 0 && hours < 10) append("0")
                if (days > 0 || hours > 0) append(hours).append(":")
                if (minutes < 10) append("0")
                append(minutes)
                append(":")
                if (seconds < 10) append("0") // 秒补零
                append(seconds)
            }
        }

        // 挂起函数：加载时长（内部）
        private suspend fun loadDurationMs(playUrl: String?): Long = withContext(Dispatchers.IO) {
            if (playUrl.isNullOrBlank()) return@withContext 0L

            val retriever = MediaMetadataRetriever()
            try {
                retriever.apply {
                    if (playUrl.isHttpUrl()) {
                        // Remote URLs use the overload that takes a header map, which is empty
                        // here.
                        setDataSource(playUrl, mutableMapOf<String, String>())
                    } else {
                        setDataSource(playUrl)
                    }
                }.let { retriever ->
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        ?.toLong() ?: 0L
                }
            } catch (e: Exception) {
                e.printStackTrace()
                0L
            } finally {
                // Runs on every path, including after the exception above, so the retriever's
                // native resources are freed.
                retriever.release()
            }
        }



    }


    // 单例持有者
    private object Holder {
        /**
         * The companion functions never use this instance.
         */
        val instance = AudioDurationHelper()
    }
}
