/*
 * Immutable record pairing a statistics event id and pid with an optional value.
 */
package cn.yq.days.model

data class WaitStatInfo (
    val eventId:String,
    val pid:String,
    val statVal:String?,
)
