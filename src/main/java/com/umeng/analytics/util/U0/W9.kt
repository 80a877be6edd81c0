package com.umeng.analytics.util.U0

/**
 * Safe-range description dialog: the entered description.
 */
interface W9 {
    fun a(descStr: String)
}
