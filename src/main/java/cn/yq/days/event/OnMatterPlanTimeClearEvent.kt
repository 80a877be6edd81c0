/*
 * Read-only pair of start and end Long values, compared by value.
 */
package cn.yq.days.event

data class OnMatterPlanTimeClearEvent(
    val startTime: Long,
    val endTime: Long
)
