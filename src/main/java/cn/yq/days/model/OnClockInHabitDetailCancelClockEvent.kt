/*
 * Immutable payload holding one cancelClockId string, compared by value as a data class.
 */
package cn.yq.days.model

data class OnClockInHabitDetailCancelClockEvent(val cancelClockId: String)
