/*
 * Renders each placed widget of this provider as one bitmap for a single remind event and keeps it
 * current. System updates, resizes, event choices and top-event broadcasts all resolve an event
 * for a widget id and call refreshWidgetView on the main dispatcher. That method loads the
 * widget's config on IO and draws either an empty bitmap or the event bitmap. It then attaches a
 * tap intent and pushes the RemoteViews. Deleting widgets removes their config rows.
 */
package cn.yq.days.assembly

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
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

/**
 * des: 3x2 event widget
 */
class DaysAppWidget3x2Event : BaseDaysAppWidget() {

    @SuppressLint("RemoteViewLayout", "UnspecifiedImmutableFlag")
    private suspend fun refreshWidgetView(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        remindEvent: RemindEvent?,
        refreshList: Boolean = true
    ) {
        // Only onAppWidgetOptionsChanged passes false, because the event was just loaded for this
        // id and is not saved back; every other caller saves, even a null event.
        if (refreshList) {
            saveWidgetEvent(appWidgetManager, appWidgetId, remindEvent)
        }
        val remoteViews = RemoteViews(context.packageName, R.layout.widget_3x2_event_layout)
        var size = AppWidgetHelper.instance.calculateWidgetSize(context, appWidgetId)
        // A failed config lookup becomes null, so renderWidget draws without a config instead of
        // the whole refresh failing.
        val widgetConfig = withContext(Dispatchers.IO) {
            try {
                WidgetConfigDao.get().getWidgetConfigByWidgetId(appWidgetId)
            } catch (e: Exception) {
                null
            }
        }
        // With no event, the widget shows the empty bitmap and a tap opens the edit screen for
        // this id; the return skips event rendering.
        if (remindEvent == null) {
            val emptyWidget = kotlin.run {
                val size1 = size
                return@run AppWidgetHelper.instance.renderEmptyWidget(context, size1)
            }
            remoteViews.setOnClickPendingIntent(
                R.id.mWidget3x2Event,
                PendingIntent.getActivity(
                    context, appWidgetId, MainActivity.Companion.createWidgetEditIntent(context, appWidgetId), PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
            remoteViews.setImageViewBitmap(R.id.mWidget3x2Event, emptyWidget)
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
            return
        }
        val eventWidget = kotlin.run {
            val remindEvent1 = remindEvent
            val size1 = size
            AppWidgetHelper.instance.renderWidget(context, remindEvent1, size1, widgetConfig)
        }
        remoteViews.setImageViewBitmap(R.id.mWidget3x2Event, eventWidget)
        val intent = MainActivity.Companion.createDetailIntent(context, remindEvent, appWidgetId)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Using the widget id as the request code keeps each widget's PendingIntent distinct. With
        // FLAG_UPDATE_CURRENT, a shared code would let one widget's extras replace another's,
        // because extras do not count when PendingIntents are matched.
        remoteViews.setOnClickPendingIntent(
            R.id.mWidget3x2Event,
            PendingIntent.getActivity(
                context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
    }

    override fun onEventTopChange(context: Context, intent: Intent) {
        super.onEventTopChange(context, intent)
        Log.i(logTag, "onTopEventChange>>>>>>>>>")
        // Widgets are refreshed one after another inside a single coroutine. IO work suspends it
        // without blocking the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            // 获取所有的 AppWidget
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val ids = appWidgetManager.getAppWidgetIds(
                ComponentName(context, DaysAppWidget3x2Event::class.java)
            )
            for (appWidgetId in ids) {
                run {
                    // return@run leaves only this run block, so a widget with no stored event is
                    // skipped and the loop goes on to the next id.
                    val mRemindEvent = loadWidgetRemindEvent(appWidgetManager, appWidgetId)
                    if (mRemindEvent == null) {
                        Log.i(logTag, "onEventChange widgetId = $appWidgetId mRemindEvent is null")
                        return@run
                    }
                    // The event is re-read by uuid to pick up edits. If the read throws, the
                    // stored copy is drawn instead, and the refresh saves whichever copy was used.
                    val nRemind = withContext(Dispatchers.IO) {
                        try {
                            EventManager.get().getByID(mRemindEvent.uuid)
                        } catch (e: Exception) {
                            mRemindEvent
                        }
                    }
                    refreshWidgetView(context, appWidgetManager, appWidgetId, nRemind)
                }
            }
        }
    }

    override fun onEventChoice(context: Context, intent: Intent, remindEvent: RemindEvent, appWidgetId: Int) {
        super.onEventChoice(context, intent, remindEvent, appWidgetId)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(
            ComponentName(context, DaysAppWidget3x2Event::class.java)
        )
        // Ids not registered to this provider class are left untouched, so a choice aimed at
        // another widget class does not redraw anything here.
        if (!appWidgetIds.contains(appWidgetId)) {
            Log.i(logTag, "onEventChoice ids is not contains $appWidgetId")
            return
        }
        GlobalScope.launch(Dispatchers.Main) {
            refreshWidgetView(context, appWidgetManager, appWidgetId, remindEvent)
        }
    }

    override fun onAppWidgetOptionsChanged(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetId: Int, newOptions: Bundle?) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        Log.i(logTag, "onAppWidgetOptionsChanged")
        // Any null argument ends the call early, because the refresh needs all three.
        if (context == null || appWidgetManager == null || newOptions == null) {
            Log.i(logTag, "onAppWidgetOptionsChanged context||appWidgetManager||newOptions is null")
            return
        }
        GlobalScope.launch(Dispatchers.Main) {
            val mRemindEvent = loadWidgetRemindEvent(appWidgetManager, appWidgetId)
            refreshWidgetView(context, appWidgetManager, appWidgetId, mRemindEvent, false)
        }
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        // Each deleted id has its config row removed and the result logged; a null or empty id
        // array deletes nothing, and the second block passed to launchStart does nothing.
        launchStart({
            // delete the widget config information of quit
            appWidgetIds?.let { ids ->
                if (ids.isNotEmpty()) {
                    for (removeId in ids) {
                        val removeState = WidgetConfigDao.get().deleteByWidgetId(removeId)
                        DebugLog.debug(logTag, "onDeleted removeId = $removeId removeState = $removeState")
                    }
                }
            }
        }, { })
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        Log.i(logTag, "onUpdate>>>>>>>>>>>>>>")
        GlobalScope.launch(Dispatchers.Main) {
            val widgetName = DaysAppWidget3x2Event::class.java.name
            // The class name and ids are recorded first. Each widget is then redrawn with its
            // stored event, and a null event gives the empty view.
            saveOnUpdateInfo(widgetName, appWidgetIds)
            for (appWidgetId in appWidgetIds) {
                val mRemindEvent = loadWidgetRemindEvent(appWidgetManager, appWidgetId)
                refreshWidgetView(context, appWidgetManager, appWidgetId, mRemindEvent)
            }
        }
    }
}
