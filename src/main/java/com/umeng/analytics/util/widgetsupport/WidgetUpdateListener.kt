package com.umeng.analytics.util.widgetsupport

/**
 * Listener handed to AwWidgetBase.setUpdateListener; the holders declare no callback on it.
 */
interface WidgetUpdateListener
