/*
 * Holds a badge drawable with optional text; isStart is true when the current time in milliseconds
 * lies within startTime..endTime inclusive.
 */
package cn.yq.days.model

import androidx.annotation.DrawableRes

data class IpLimitItem(
    @DrawableRes var limitRes: Int,
    var limitDesc: String? = null,
    var startTime: Long = 0,
    var endTime: Long = 0
) {
    fun isStart(): Boolean {
        val nowTime = System.currentTimeMillis()
        val lt = startTime
        val st = endTime
        return nowTime <= st && lt <= nowTime
    }
}
