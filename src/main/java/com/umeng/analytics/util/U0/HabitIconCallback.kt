package com.umeng.analytics.util.U0

import cn.yq.days.model.ClockInIconItem

/**
 * Habit icon dialog: the chosen icon.
 */
interface HabitIconCallback {
    fun onIconChosen(item: ClockInIconItem?)
}
