/*
 * Holds a nullable list of RemindEvent items in events.
 */
package cn.yq.days.model

data class RemindEventResult(var events:List<RemindEvent>?)
