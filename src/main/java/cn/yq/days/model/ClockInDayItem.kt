package cn.yq.days.model

/**
 * Description: 日历打卡数据
 */
data class ClockInDayItem(
    val dayStr: String,
    val dayCount: Int,
    var checkState: Boolean = false// 选中状态  true:选中 false:未选中
)
