/*
 * Pairs a star id string with an event count value.
 */
package cn.yq.days.model.star

data class StarEventNumChangeEvent(
    val starId: String,
    val eventNum: Int
)
