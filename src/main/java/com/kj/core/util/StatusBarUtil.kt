package com.kj.core.util

import android.content.Context

object StatusBarUtil {

    /** Height of the system status bar in pixels, from the platform dimension; 0 when unknown. */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }
}
