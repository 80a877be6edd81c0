package cn.yq.days.widget.calendar

import com.haibin.calendarview.Calendar

val Calendar.isFestival: Boolean
    get() {
        val g = gregorianFestival.isNullOrBlank()
        val r = traditionFestival.isNullOrBlank()
        val g1 = solarTerm.isNullOrBlank()
        // True when at least one of gregorianFestival, traditionFestival or solarTerm is non-null and not blank.
        return !g || !r || !g1
    }
