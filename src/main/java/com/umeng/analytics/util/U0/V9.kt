package com.umeng.analytics.util.U0

/**
 * Diary reply dialog: a reply was sent.
 */
interface V9 {
    fun b()
}
