/*
 * Carries a remark id string together with its RemindEvent, with no validation.
 */
package cn.yq.days.event

import cn.yq.days.model.RemindEvent

data class RemarkChangeEvent(val remarkId: String, val remindEvent: RemindEvent)
