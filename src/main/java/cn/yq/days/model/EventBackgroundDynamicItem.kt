/*
 * Describes one dynamic video background in a list, with mutable UI fields for resolution mode,
 * download progress, selection and item state. The companion maps a remote URL to a fixed local
 * .mp4 path and derives the item state from whether that file exists. videoUrl picks a URL by
 * showMode, and downloadTaskId hashes that pick.
 */
package cn.yq.days.model

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.umeng.analytics.util.widget2.Md5Util

data class EventBackgroundDynamicItem(
    val id:              String?,       // 动态id
    val iconUrl:         String?,      // 小图url
    val smallVideoUrl:   String?,       // 小视频url
    val bigVideoUrl:     String?,       // 大视频ulr
    val bgTag:           String?,       // 背景标签
    val userNickName:    String?,       // 拥有者用户昵称
    val createTime:      Long,          // 创建时间
    val userIconUrl:     String?,       // 拥有者用户头像
    val userId:          String?,       // 拥有者用户id
    var showMode:        Int         = 0,            // 0为Normal分辨率,1为Hd分辨率
    var downloadPro:     Float       = 0f,           // 下载进度
    var checkState:      Boolean     = false,        // 勾选所有动态背景时使用此字填充是否勾选
    var itemState:       DynamicItemState?   = DynamicItemState.NONE // 动态背景的item条目状态
) {
    companion object {
        // 根据网络地址对应的本地缓存文件是否存在获得对应的加载状态
        fun dynamicItemStateByInterUrl(url: String?): DynamicItemState {
            // A null or blank URL has no cache file to look for, so it is treated as needing a
            // download.
            if (!url.isNullOrBlank()) {
                // Checks the same path httpUrl2LocalFilePath builds, so a download must be saved
                // there to be seen as NORMAL.
                val localFile = httpUrl2LocalFilePath(url)
                val existLocalFile = FileUtils.isFileExists(localFile)
                return if (existLocalFile) {
                    DynamicItemState.NORMAL
                } else {
                    DynamicItemState.DOWNLOAD
                }
            } else {
                return DynamicItemState.DOWNLOAD
            }
        }

        // 根据背景网络地址转化为对应的本地缓存地址
        fun httpUrl2LocalFilePath(url: String?): String? {
            return if (url.isNullOrBlank()) {
                null
            } else {
                // The cache file lives at <external app files>/dynamic-bg/<Md5Util.md5Hex(url)>.mp4.
                val fileName = Md5Util.md5Hex(url)
                StringBuilder().run {
                    append(PathUtils.getExternalAppFilesPath())
                    append("/")
                    append("dynamic-bg")
                    append("/")
                    append(fileName)
                    append(".mp4")
                }.toString()
            }
        }
    }

    // 下载任务id
    fun downloadTaskId(): String {
        // Because the hash covers the URL chosen by showMode, the same item gets a different task
        // id in each mode; a null id appears as the text null.
        return "$id-${Md5Util.md5Hex(videoUrl())}"
    }

    // 视频url
    fun videoUrl(): String? {
        // Only 0 selects the small video; any other value, not just 1, selects the big one.
        return if (showMode == 0) {
            smallVideoUrl
        } else {
            bigVideoUrl
        }
    }
}
