package com.umeng.analytics.util.U0

/**
 * Weather choice dialog: the chosen weather id.
 */
interface ha {
    fun F(weatherId: Int)
}
