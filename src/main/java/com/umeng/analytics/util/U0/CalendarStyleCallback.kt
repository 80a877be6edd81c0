package com.umeng.analytics.util.U0

import cn.yq.days.model.CalendarResType

/**
 * Calendar widget style dialog: the chosen style.
 */
interface CalendarStyleCallback {
    fun onCalendarStyleChosen(resType: CalendarResType?) {}
}
