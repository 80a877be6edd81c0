/*
 * Pairs an integer resource id, defaulting to 0, with a mutable showVipFlag boolean, defaulting to
 * false.
 */
package cn.yq.days.model

data class MarkCreatePicItem(
    val resId : Int = 0,
    var showVipFlag : Boolean = false
)
