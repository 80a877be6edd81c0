package cn.yq.days.event

//tab切换
data class OnTabChangedEvent(var index: Int)
