package com.umeng.analytics.util.U0

/**
 * Safe-range description dialog: the entered description.
 */
interface SafeRangeDescCallback {
    fun onDescEntered(descStr: String)
}
