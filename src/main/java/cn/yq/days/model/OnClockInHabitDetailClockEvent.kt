/*
 * Immutable payload holding one clockHabitId string, compared by value as a data class.
 */
package cn.yq.days.model

data class OnClockInHabitDetailClockEvent(val clockHabitId: String)
