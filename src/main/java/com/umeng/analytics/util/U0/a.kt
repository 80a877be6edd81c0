package com.umeng.analytics.util.U0

/**
 * Custom day input dialog: the entered text.
 */
interface a {
    fun onComplete(content: String?)
}
