/*
 * Immutable event payload holding only one source type integer, zero unless given.
 */
package cn.yq.days.event

data class OnLoverCardOpendEvent(val fromType:Int = 0)
