package cn.yq.days.model

/**
 * 打卡习惯数据相应信息
 */
data class ClockInHabitLibraryResult(val lists: List<ClockInHabitLibraryItem>?)
