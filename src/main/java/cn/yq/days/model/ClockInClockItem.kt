/*
 * Holds one selected clock-in date and rebuilds a Calendar from its millisecond timestamp.
 */
package cn.yq.days.model

import java.util.Calendar

/**
 * 打卡多选日期json item
 */
data class ClockInClockItem(
    val id:String?,
    val clockDay:Long,
    val clockDatStr:String?){

    /**
     * 根据打卡时间戳，构建日历对象
     */
    fun buildCalendar() : Calendar{
        val clockCal = Calendar.getInstance()
        // Fields read back use the device's default time zone.
        clockCal.setTimeInMillis(clockDay)

        return clockCal
    }
}
