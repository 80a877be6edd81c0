/*
 * Pairs a nullable list of icon entries with a nullable background image URL, both Serializable.
 */
package cn.yq.days.model

import java.io.Serializable

data class AppIconByOtherItemResult(
    var itemLst: List<AppIconByOtherItem>? = null,
    var bgUrl: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
