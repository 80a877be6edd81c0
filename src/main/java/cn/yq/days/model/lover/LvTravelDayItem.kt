/*
 * Plain holder for one day's travel, pairing a start point and an end point, each with time,
 * coordinates and place text.
 */
package cn.yq.days.model.lover

data class LvTravelDayItem(
    val dayStr: String?,
    val startAddTime: Long,
    val startLocation: String?,
    val startLatitude: Double,
    val startLongitude: Double,
    val endAddTime: Long,
    val endLatitude: Double,
    val endLongitude: Double,
    val endLocation: String?
)
