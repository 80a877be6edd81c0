/*
 * AppWidgetProvider subclass whose callbacks all just delegate to the superclass, so it draws no
 * widget views and keeps no state. The system delivers widget broadcasts to onReceive, and
 * AppWidgetProvider routes them from there to onUpdate, onDeleted, onEnabled, onDisabled,
 * onRestored or onAppWidgetOptionsChanged.
 */
package cn.yq.days.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle

class BaseAppWidget : AppWidgetProvider() {
    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Keep the super call, because AppWidgetProvider.onReceive dispatches to the other
        // callbacks, and without it they never run.
        super.onReceive(context, intent)
    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        // The ids here are the widget instances due for a refresh.
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }
}
