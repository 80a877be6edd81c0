/*
 * Event payload holding one mutable Boolean flag, with no default value.
 */
package cn.yq.days.event

data class TopCheckEvent(
    //是否是大卡
    var isBig: Boolean
)
