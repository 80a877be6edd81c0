package com.umeng.analytics.util.U0

import cn.yq.days.model.ClockInHabitLibraryItem

/**
 * Habit sample dialog: the chosen sample habit.
 */
interface HabitSampleCallback {
    fun onSampleChosen(choiceItem: ClockInHabitLibraryItem)
}
