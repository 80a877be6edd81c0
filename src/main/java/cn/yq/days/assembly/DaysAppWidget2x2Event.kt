/*
 * Draws a 2x2 home-screen widget that shows one reminder event as a bitmap. Every entry point ends
 * in renderWidget: periodic updates, resizes, choosing an event for a widget, and a change of the
 * top event. renderWidget can store the event for the widget id. It then reads that widget's
 * config on the IO dispatcher, draws either a placeholder or the event, and sets a click intent on
 * the image. Drawing runs in coroutines on the main dispatcher. Deleting widgets removes their
 * config rows.
 */
package cn.yq.days.assembly

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.widget.RemoteViews

import cn.yq.days.MainActivity
import cn.yq.days.R
import cn.yq.days.db.EventManager
import cn.yq.days.db.WidgetConfigDao
import cn.yq.days.model.RemindEvent

import cn.yq.days.util.AppWidgetHelper
import com.umeng.analytics.util.widget2.DebugLog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DaysAppWidget2x2Event : BaseDaysAppWidget() {

    /**
     * When isUpdate is true, the event is saved for widgetId before drawing. Callers that only
     * redraw what is already stored pass false, so nothing is written.
     */
    private suspend fun renderWidget(context: Context,
                                     appWidgetManager: AppWidgetManager,
                                     widgetId: Int, remindEvent: RemindEvent?,
                                     isUpdate: Boolean) {
        if (isUpdate) {
            saveWidgetEvent(appWidgetManager, widgetId, remindEvent)
        }
        val remoteViews = RemoteViews(context.packageName, R.layout.layout_day_widget_2x2)
        // The size is measured for this widget id and passed to both bitmap renderers, so the
        // image follows the widget's current bounds.
        val size = AppWidgetHelper.instance.calculateWidgetSize(context, widgetId)

        val widget =
            withContext(Dispatchers.IO) {
                // Any exception from the config lookup becomes a null config, so drawing still
                // goes ahead without one.
                try {
                    WidgetConfigDao.get().getWidgetConfigByWidgetId(widgetId)
                } catch (e: Exception) {
                    null
                }
            }

        // With no event, the widget shows a placeholder bitmap, and tapping it opens the edit
        // screen for this widget id.
        if (remindEvent == null) {
            val bitmap = AppWidgetHelper.instance.renderEmptyWidget(context, size)
            remoteViews.setImageViewBitmap(R.id.img_2x2_e, bitmap)
            val emptyIntent = MainActivity.createWidgetEditIntent(context, widgetId)
            // The widget id is the request code, so each widget gets its own PendingIntent.
            // FLAG_UPDATE_CURRENT replaces its extras when the same widget is redrawn.
            val pendingIntent =
                PendingIntent.getActivity(
                    context,
                    widgetId,
                    emptyIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            remoteViews.setOnClickPendingIntent(R.id.img_2x2_e, pendingIntent)
            appWidgetManager.updateAppWidget(widgetId, remoteViews)
            return
        }

        val bitmap = AppWidgetHelper.instance.renderWidget(context, remindEvent, size, widget)
        remoteViews.setImageViewBitmap(R.id.img_2x2_e, bitmap)
        val skipEventIntent = MainActivity.createDetailIntent(context, remindEvent, widgetId)
        skipEventIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val pendingIntent =
            PendingIntent.getActivity(
                context,
                widgetId,
                skipEventIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        remoteViews.setOnClickPendingIntent(R.id.img_2x2_e, pendingIntent)
        appWidgetManager.updateAppWidget(widgetId, remoteViews)
    }

    /**
     * Redraws every instance of this provider after the top event changes, one widget at a time
     * inside a single main-dispatcher coroutine.
     */
    override fun onEventTopChange(context: Context, intent: Intent) {
        super.onEventTopChange(context, intent)

        GlobalScope.launch(Dispatchers.Main) {
            val appWidgetManager = AppWidgetManager.getInstance(context) ?: return@launch
            val widgetSet =
                appWidgetManager.getAppWidgetIds(ComponentName(context, DaysAppWidget2x2Event::class.java))

            for (widgetId in widgetSet) {
                // The stored event is reloaded by its uuid so edits show up. An empty lookup renders
                // the widget as empty; a failed one keeps the stored event.
                val remindEvent = loadWidgetRemindEvent(appWidgetManager, widgetId)
                // A widget with no stored event is left as it was drawn.
                if (remindEvent == null) {
                    Log.i(logTag, "onEventChange >> remindEvent is null continue")
                    continue
                }
                val uuid = remindEvent.uuid
                var aRemindEvent: RemindEvent? = null
                aRemindEvent =
                    withContext(Dispatchers.IO) {
                        try {
                            EventManager.get().getByID(uuid)
                        } catch (e: Exception) {
                            remindEvent
                        }
                    }
                // isUpdate is true, so the reloaded result is written back for the widget. If the
                // lookup found nothing, the widget is redrawn as empty.
                renderWidget(context, appWidgetManager, widgetId, aRemindEvent, true)
            }
        }
    }

    /**
     * The chosen event is drawn and saved only if appWidgetId belongs to this provider. Ids of
     * other widget providers are logged and ignored.
     */
    override fun onEventChoice(context: Context, intent: Intent, remindEvent: RemindEvent, appWidgetId: Int) {
        super.onEventChoice(context, intent, remindEvent, appWidgetId)

        val appWidgetManager = AppWidgetManager.getInstance(context)
        val widgetSet =
            appWidgetManager.getAppWidgetIds(ComponentName(context, DaysAppWidget2x2Event::class.java))
        if (!widgetSet.contains(appWidgetId)) {
            // 这个事件不是这个组件的
            Log.i(logTag, "onEventChoice ids is not contains $appWidgetId")
            return
        }

        GlobalScope.launch(Dispatchers.Main) {
            renderWidget(context, appWidgetManager, appWidgetId, remindEvent, isUpdate = true)
        }
    }

    /**
     * On a resize or other options change, the stored event is redrawn at the new size without
     * being saved again.
     */
    override fun onAppWidgetOptionsChanged(context: Context?,
                                           appWidgetManager: AppWidgetManager?,
                                           appWidgetId: Int,
                                           newOptions: Bundle?) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        // Any null argument stops the redraw, because renderWidget needs a context, a manager and
        // the new options.
        if (context == null || appWidgetManager == null || newOptions == null) {
            return
        }
        mainScope.launch(Dispatchers.Main) {
            val remindEvent = loadWidgetRemindEvent(appWidgetManager, appWidgetId)
            renderWidget(
                context,
                appWidgetManager,
                appWidgetId,
                remindEvent,
                false
            )
        }
    }

    /**
     * For each removed id, the config row is deleted inside launchStart, and the delete result is
     * only logged.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        launchStart({
            appWidgetIds?.let {
                for (removeId in it) {
                    val removeState = WidgetConfigDao.get().deleteByWidgetId(removeId)
                    DebugLog.debug(
                        logTag,
                        "onDeleted removeId = $removeId removeState = $removeState"
                    )
                }
            }
        }, {})
    }

    /**
     * The provider class name and ids are recorded through saveOnUpdateInfo. Then each id is
     * redrawn in order with its stored event, which is saved again because isUpdate is true.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        GlobalScope.launch(Dispatchers.Main) {
            val clsName = DaysAppWidget2x2Event::class.java.name
            saveOnUpdateInfo(clsName, appWidgetIds)

            for (widgetId in appWidgetIds) {
                val remindEvent = loadWidgetRemindEvent(appWidgetManager, widgetId)
                renderWidget(context, appWidgetManager, widgetId, remindEvent, true)
            }
        }
    }
}
