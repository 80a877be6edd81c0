package com.umeng.analytics.util.U0

/**
 * Diary reply dialog: a reply was sent.
 */
interface DiaryReplyCallback {
    fun onReplySent()
}
