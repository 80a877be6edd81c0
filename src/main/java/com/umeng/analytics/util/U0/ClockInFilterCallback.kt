package com.umeng.analytics.util.U0

import cn.yq.days.model.ClockInHabitStatus

/**
 * Clock-in filter dialog: the chosen habit status.
 */
interface ClockInFilterCallback {
    fun onStatusChosen(status: ClockInHabitStatus)
}
