package cn.yq.days.event

/**
 * 背景的选择事件
 */
data class OnEventCustomBgChoiceEvent(val itemId:Int,val currentShowMode:Int)
