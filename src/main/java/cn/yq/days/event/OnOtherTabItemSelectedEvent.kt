/*
 * Carries one mutable selected index, which defaults to zero when omitted.
 */
package cn.yq.days.event

data class OnOtherTabItemSelectedEvent(var selectIndex: Int = 0)
