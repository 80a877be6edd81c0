package cn.yq.days.model

import com.blankj.utilcode.util.TimeUtils
import com.umeng.analytics.util.widget2.DayBounds
import java.util.Calendar

/**
 * 计算这日是否有代办
 */
fun MatterInfo.extCalcHasMatterByYMD(year:Int,month: Int,day: Int) : Boolean {
    // With plan type 0, no day ever has a matter.
    if (planType == 0) {
        return false
    }
    val startDayTime = DayBounds.dayStartMillis(year, month, day)
    val endDayTime = DayBounds.dayEndMillis(year, month, day)
    if (planType == 1) {
        // Only the start instant counts, inclusive at both day bounds.
        return startDayTime <= startTime && startTime <= endDayTime
    }
    val startMatterStr = TimeUtils.millis2String(this.startTime, "yyyy-MM-dd")
    val endMatterStr = TimeUtils.millis2String(this.endTime, "yyyy-MM-dd")
    val targetStr = TimeUtils.millis2String(endDayTime, "yyyy-MM-dd")
    // When start and end fall on the same date string, only that date matches.
    if (startMatterStr == endMatterStr) {
        return startMatterStr == targetStr
    } else {
        val todayStart = DayBounds.dayStartMillis(this.startTime)
        val todayEnd = DayBounds.dayEndMillis(this.endTime)
        return todayStart <= endDayTime && endDayTime <= todayEnd
    }
}

/**
 * 计算代办规划的日历列表
 *
 * 一天指定某个时间
 * 中间区间任意时间
 */
fun MatterInfo.extCalcPlanCalendar(year:Int,month: Int): List<Calendar> {
    if (planType == 0) {
        return emptyList()
    }
    val startDayTime = DayBounds.monthStartMillis(year, month)
    val endDayTime = DayBounds.monthEndMillis(year, month)
    if (planType == 1) {
        val flag = startDayTime <= startTime && startTime <= endDayTime
        return if (flag) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = startTime
            listOf(calendar)
        } else emptyList()
    }
    val oneDay = 86400000L
    // dayDiff counts calendar dates between the start day and the end day. For example, a span
    // from late evening to early next morning gives dayDiff 1, so the loop adds start and start plus 24 hours.
    val dayDiff = ((DayBounds.dayStartMillis(endTime) - DayBounds.dayStartMillis(startTime) + oneDay / 2) / oneDay)
    val planList = mutableListOf<Calendar>()
    if (dayDiff > 0) {
        for (index in 0..dayDiff) {
            val currentTime = startTime + index * oneDay
            if (currentTime >= startDayTime && currentTime <= endDayTime) {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = currentTime
                planList.add(calendar)
            }
        }
    } else {
        // Spans within one date, or with end before start, are treated like plan type 1.
        if (startDayTime <= startTime && startTime <= endDayTime) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = startTime
            planList.add(calendar)
        }
    }
    return planList
}
