/*
 * Same payload shape as VipV2BackEvent, but a distinct type, so subscribers can tell the two
 * apart.
 */
package cn.yq.days.event

data class VipV2NewIntentEvent(
    //本次需要打开几号tab
    var tabPos: Int
)
