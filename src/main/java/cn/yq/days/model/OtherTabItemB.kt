/*
 * One icon row built by OtherTabItemAB.toLst, holding up to four icons.
 */
package cn.yq.days.model

data class OtherTabItemB(
    var icons:MutableList<AppIconByOtherItem>,
)
