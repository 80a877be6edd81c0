/*
 * Wraps a nullable, read-only list of RemindEvent entries.
 */
package cn.yq.days.model.lover

import cn.yq.days.model.RemindEvent

data class MarkDayListResult(
    val events: List<RemindEvent>?
)
