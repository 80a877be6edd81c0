package com.umeng.analytics.util.U0

/**
 * Certificate vow dialog: the entered vow.
 */
interface X9 {
    fun a(syContent: String)
}
