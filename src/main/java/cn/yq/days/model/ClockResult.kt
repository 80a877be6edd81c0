package cn.yq.days.model

/**
 * 打卡结果信息
 */
data class ClockResult(val id: String)
