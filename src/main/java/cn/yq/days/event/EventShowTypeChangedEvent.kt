package cn.yq.days.event

/**
 * Description: 事件类型发生改变
 *
 * isShowAlready true - 已显示
 * isShowAlready false - 未显示
 */
data class EventShowTypeChangedEvent(val isShowAlready:Boolean)
