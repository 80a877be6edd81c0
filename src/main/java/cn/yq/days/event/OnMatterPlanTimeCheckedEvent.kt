/*
 * Groups a plan start and end as Long values with a mutable integer type.
 */
package cn.yq.days.event

data class OnMatterPlanTimeCheckedEvent(
    var startTime: Long, //计划开始时间-日期
    var endTime: Long,   //计划结束时间-日期
    var type: Int
)
