/*
 * Groups a titled list of icon items under an scId; dataLst has no default.
 */
package cn.yq.days.model

data class UgcDesktopIconMoreChildBean(
    val scId: String = "",
    var title: String = "",
    var dataLst: List<AppIconByOtherItem>
)
