/*
 * Immutable event payload that carries one id string and is compared by value.
 */
package cn.yq.days.model

data class OnClockInHabitTodayClockEvent(val clockHabitId:String)
