/*
 * Wraps a single action string in a data class with value equality.
 */
package com.umeng.analytics.util.widgetsupport

internal data class WidgetParamByUpdate(
    val action:String
)
