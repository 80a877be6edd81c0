/*
 * Wraps one RemindEvent read-only, and copy() makes a shallow copy of it.
 */
package cn.yq.days.event

import cn.yq.days.model.RemindEvent

data class OnRemindEventCreatedEvent(val evt: RemindEvent)
