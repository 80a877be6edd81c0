/*
 * Persists one ObjectBox record per event that links it to a locally cached background file, with
 * the file's size, sync status, remote URL and modify time. The unique eventId keeps at most one
 * row per event, and rid left at 0 lets ObjectBox assign the id on first put.
 */
package cn.yq.days.model

import com.blankj.utilcode.util.FileUtils

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.NameInDb
import io.objectbox.annotation.Unique

/**
 * 倒序日子背景图缓存
 */
@Entity
data class EventBackgroundCache(
    @Id
    var rid:        Long    = 0,    // 主键
    @Unique
    @NameInDb("event_id")
    var eventId:    String? = null, // 倒数日主键
    @NameInDb("file_path")
    var filePath:   String? = null, // 文件路径
    @NameInDb("sync_status")
    var syncStatus: Int     = 0,    // 同步状态
    @NameInDb("file_md5")
    var fileMd5:    String? = null, // 文件md5
    @NameInDb("file_size")
    var fileSize:   Long    = 0L, // 缓存文件大小
    @NameInDb("http_url")
    var httpUrl:    String? = null, // 文件对应的http网络地址
    var lastModifyTime: Long = 0L   // 缓存文件最后修改时间
) {
    companion object {
        /**
         * Builds a new record whose fileSize is read from disk at this moment, so it reflects the
         * file as it is on creation; fileMd5 is left null.
         */
        fun create(eventId: String, filePath: String?, syncStatus: Int, httpUrl: String? = null, lastModifyTime: Long = 0L): EventBackgroundCache {
            return EventBackgroundCache(
                eventId = eventId,
                filePath = filePath,
                syncStatus = syncStatus,
                fileSize = FileUtils.getLength(filePath),
                lastModifyTime = lastModifyTime,
                httpUrl = httpUrl
            )
        }
    }
}
