/*
 * Event payload carrying one mutable tab index; nothing here checks its range.
 */
package cn.yq.days.event

data class VipV2BackEvent(
    //本次需要打开几号tab
    var tabPos: Int
)
