/*
 * Immutable event payload holding one id string, deleteHabitId, with value equality.
 */
package cn.yq.days.model

data class OnDeleteHabitItemEvent(val deleteHabitId:String)
