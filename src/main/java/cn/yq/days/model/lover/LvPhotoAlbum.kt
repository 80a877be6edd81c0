/*
 * Serializable album record that also serves as a placeholder entry: createAddItem builds an album
 * with id "0" and a fixed title, and isAddItem recognizes that entry.
 */
package cn.yq.days.model.lover

import java.io.Serializable

data class LvPhotoAlbum(
    var id: String = "",
    var title: String? = "",
    var imgUrl: String? = "",//封面
    var createTime: Long = System.currentTimeMillis(),//创建时间
    var nowSize: Long = 0L, //已用空间
    var photoNum: Int = 0, //照片数量
    var videoNum: Int = 0, //视频数量

    //temp
    var tempChecked: Boolean = false,
    //temp end
) : Serializable {

    fun isAddItem(): Boolean {
        // All three checks must hold, so an album with id "0" that has a cover or another title is
        // not treated as the placeholder.
        if (id == "0" && (imgUrl.isNullOrEmpty() && title == "创建相册")) {
            return true
        }
        return false
    }

    companion object {
        private const val serialVersionUID = 1L

        fun createAddItem(): LvPhotoAlbum {
            return LvPhotoAlbum("0", "创建相册")
        }
    }
}
