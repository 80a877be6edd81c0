/*
 * Immutable payload pairing a habit id with its new ClockInHabitStatus value.
 */
package cn.yq.days.model

data class OnClockInHabitStatusChangeEvent(val changeHabitId: String, val newStatus: ClockInHabitStatus)
