/*
 * Bundles a habit with its clock-in records and gained items, all nullable.
 */
package cn.yq.days.model

data class ClockInHabitItemDetailResult(
    val habit: ClockInHabitItem?,
    val clockDetails: List<ClockInClockItem>?,
    val habTips: List<ClockInGainedItem>?,
)
