package cn.yq.days.model

/**
 * 打卡主页分隔线标题
 */
data class ClockInTitleItem(val title: String)
