package cn.yq.days.model

/**
 * 打卡习惯 列表日期选中状态json Item
 */
data class ClockInHabitDayItem(
    val habitId:String?,
    val clockId:String?)
