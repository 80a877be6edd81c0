/*
 * Wraps a nullable list of ClockInIconItem values as one result.
 */
package cn.yq.days.model

data class ClockInHabitIconResult(
    val lists: List<ClockInIconItem>?
)
