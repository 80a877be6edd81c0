/*
 * Holds one read-only, non-null string, so equal strings mean equal instances.
 */
package cn.yq.days.event

data class OnRemindEventChangedEvent(val from:String)
