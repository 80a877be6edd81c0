/*
 * List item holding the current text color as an int, 0 by default.
 */
package com.umeng.analytics.util.widgetbg

data class AwTextColorItem(
    var currentColor: Int = 0
)
