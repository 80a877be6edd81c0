package cn.yq.days.model

/**
 * 习惯多选日期json 结果集
 */
data class ClockInHabitDayResult(val lists: List<ClockInHabitDayItem>)
