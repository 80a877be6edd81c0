package cn.yq.days.widget.calendar

import com.haibin.calendarview.Calendar

val Calendar.isFestival: Boolean
    get() {
        val g = G().isNullOrBlank()
        val r = r().isNullOrBlank()
        val g1 = I().isNullOrBlank()
        // True when at least one of G(), r() or I() is non-null and not blank.
        return !g || !r || !g1
    }
