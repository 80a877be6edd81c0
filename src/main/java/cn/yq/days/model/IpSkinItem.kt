/*
 * Holds one skin entry with name, description, brand, drawable resource id and price; its
 * received, free-use and choice-label fields are vars, so they can change after creation.
 */
package cn.yq.days.model

import androidx.annotation.DrawableRes

data class IpSkinItem(
    val ipName : String,
    val ipDesc : String,
    @DrawableRes var skinRes : Int,
    val brandName : String,
    var receivedState : Boolean = false,
    var choiceTvDesc : String = "选我",
    var choiceTipDesc : String? = null,
    val limitItem : IpLimitItem? = null,
    var subTitle : String? = null,
    var price : Float = 0f,
    var freeUseState : Boolean = false
)
