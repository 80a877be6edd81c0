/*
 * Holds one VIP benefit entry; only the optional itemExt can change.
 */
package cn.yq.days.model

data class VipInterestItem(
    val itemId: String,
    val itemImgRes: Int,
    val itemTitle: String,
    val itemDesc: String,
    var itemExt:String?=null
)
