package com.umeng.analytics.util.U0

/**
 * Custom day input dialog: the entered text.
 */
interface CustomDayInputCallback {
    fun onComplete(content: String?)
}
