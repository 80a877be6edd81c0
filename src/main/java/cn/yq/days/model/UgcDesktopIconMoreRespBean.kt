/*
 * Response with title, author and nullable icons; Gson fills author from either the "author" or
 * "createUser" JSON key.
 */
package cn.yq.days.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UgcDesktopIconMoreRespBean(
    val scId: String = "",
    var title: String? = "",
    @SerializedName(value = "author", alternate = ["createUser"]) // 别名
    var author: String? = "",

    var icons: MutableList<AppIconByOtherItem>? = null
)  : Serializable {
    companion object {
        /**
         * Fixed version ID keeps Java-serialized instances compatible.
         */
        private const val serialVersionUID: Long = 1L
    }
}
