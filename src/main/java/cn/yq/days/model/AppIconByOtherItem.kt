/*
 * Holds one icon entry for JSON and Java serialization, where the JSON key "url" fills iconUrl.
 */
package cn.yq.days.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.UUID

data class AppIconByOtherItem(
    @SerializedName("url")
    var iconUrl: String? = null,
    var type: Int = 2,
    val tmpItemId: String? = UUID.randomUUID().toString(),
    var appPackage: String? = null,
    var appName: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
