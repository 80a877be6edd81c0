package com.umeng.analytics.util.U0

/**
 * Habit detail "more" dialog: its menu actions.
 */
interface HabitDetailMoreCallback {
    fun onPauseClick()
    fun onShareClick()
    fun onEditClick()
    fun onDeleteClick()
    fun onCompleteClick()
}
