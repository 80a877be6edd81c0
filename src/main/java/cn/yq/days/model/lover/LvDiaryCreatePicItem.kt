/*
 * Describes a diary picture being composed, which is referred to by a network URL or by a local
 * file path.
 */
package cn.yq.days.model.lover

/**
 * 爱恋日记创建时的图片对象
 *
 */
data class LvDiaryCreatePicItem(
    var imgUrl: String?,//网络地址
    var fileUrl: String? = null,//本地地址
) {
    companion object {
        fun createLocalInstance(filePath: String): LvDiaryCreatePicItem {
            // A picture picked from local storage has no network URL yet.
            return LvDiaryCreatePicItem(imgUrl = null, fileUrl = filePath)
        }

    }
}
