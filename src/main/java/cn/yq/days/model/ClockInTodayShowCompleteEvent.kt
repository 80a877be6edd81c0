package cn.yq.days.model

/**
 * 打卡「今日显示已完成事件」
 */
data class ClockInTodayShowCompleteEvent(val hideCompleteClock: Boolean)
