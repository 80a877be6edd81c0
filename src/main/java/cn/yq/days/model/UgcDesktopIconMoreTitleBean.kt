/*
 * Pairs a nullable title and author, both empty by default.
 */
package cn.yq.days.model

data class UgcDesktopIconMoreTitleBean(
    var title: String? = "",
    var author: String? = ""
)
