/*
 * Holds what VipHelpADialog reads: texts, image URLs, an optional price config and a discount that
 * defaults to 5.
 */
package cn.yq.days.model

data class VipHelpAInfo(
    var id: String = "",
    var title: String = "",

    var contentImgUrl: String = "",
    var btnImageUrl: String = "",

    //立减金额
    var reduceMoney: Int = 5,
    var config: VipItemByRecharge?= null,
)
