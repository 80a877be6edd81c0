/*
 * Carries a RemindEvent plus a mutable from tag that can be reassigned.
 */
package cn.yq.days.event

import cn.yq.days.model.RemindEvent

data class SkinChangeEvent(val remindEvent: RemindEvent, var from: String)
