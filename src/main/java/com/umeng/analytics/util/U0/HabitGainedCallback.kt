package com.umeng.analytics.util.U0

/**
 * Clock-in gain dialog: onPopSettingChanged(isToDel) when its pop-up is turned off, onGainedSaved() when a gain is saved.
 */
interface HabitGainedCallback {
    fun onPopSettingChanged(isToDel: Int)
    fun onGainedSaved()
}
