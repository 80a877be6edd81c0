package com.umeng.analytics.util.U0

/**
 * Save-map choice dialog: p() and C() are its two choices.
 */
interface SaveMapChoiceCallback {
    fun p()
    fun C()
}
