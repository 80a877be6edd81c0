/*
 * Serializable wrapper holding a nullable, mutable list of photo albums.
 */
package cn.yq.days.model.lover

import java.io.Serializable

data class LvPhotoAlbumResp(
    var albums: MutableList<LvPhotoAlbum>? = null,//相册
) : Serializable {

    companion object {
        private const val serialVersionUID = 1L
    }
}
