/*
 * Immutable payload wrapping one ClockInHabitItem, compared by value as a data class.
 */
package cn.yq.days.model

data class OnClockInHabitChangeEvent(val changeHabitItem: ClockInHabitItem)
