package com.umeng.analytics.util.U0

/**
 * Habit detail "more" dialog: its menu actions.
 */
interface HabitDetailMoreCallback {
    fun n()
    fun onShareClick()
    fun y()
    fun onDeleteClick()
    fun O()
}
