package com.umeng.analytics.util.widgetbg

/**
 * Whether the widget background is switched to transparent.
 */
data class BgTransState(
    val isTransparent: Boolean = false,
)
