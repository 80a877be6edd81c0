/*
 * Carries the reminder event whose background has changed.
 */
package cn.yq.days.event

import cn.yq.days.model.RemindEvent

data class EventBackGroundChangeEvent(val remindEvent: RemindEvent)
