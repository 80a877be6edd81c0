/*
 * Carries one page of habits, an end-of-list flag and the total count.
 */
package cn.yq.days.model

data class ClockInHabitItemListResult(
    val lists: List<ClockInHabitItem>?,
    val isEnd: Boolean = false,
    var totalCount: Int = 0,
)
