package cn.yq.days.model

/**
 * Description: 两个item之间的分割线数据
 */
data class ClockInDividerItem(
    val dividerHeight: Float=0f
)
