package com.umeng.analytics.util.U0

/**
 * Clock-in gain dialog: a(isToDel) when a gain is saved or deleted, b() when it closes.
 */
interface HabitGainedCallback {
    fun a(isToDel: Int)
    fun b()
}
