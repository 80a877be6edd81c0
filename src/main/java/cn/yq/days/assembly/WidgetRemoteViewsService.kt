/*
 * Hands each bound remind-event widget a RemindEventRemoteViewsFactory for its widget id. The
 * companion holds, in process memory, the event list and category id last set for each widget
 * through setDataSource2. All companion accessors are @Synchronized on the companion object, so
 * they share one lock over the two plain LinkedHashMaps.
 */
package cn.yq.days.assembly

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.IBinder
import android.widget.RemoteViewsService

import cn.yq.days.model.RemindEvent

import com.umeng.analytics.util.widget2.DebugLog

/**
 * 说明：小部件_提醒事项专用RemoteViewsService
 */

class WidgetRemoteViewsService : RemoteViewsService() {
    companion object {
        private val TAG = WidgetRemoteViewsService::class.java.simpleName

        fun getTag(): String {
            return TAG
        }

        // key是appWidgetId，value是提醒事项列表
        private val remindEvents = LinkedHashMap<String, List<RemindEvent>>()
        private val categoryIds = LinkedHashMap<String, String?>()

        @Synchronized
        fun getCategoryId(appWidgetId: Int): String? {
            return categoryIds[appWidgetId.toString()]
        }

        @Synchronized
        fun getRemindEvents(appWidgetId: Int): List<RemindEvent>? {
            return remindEvents[appWidgetId.toString()]
        }

        @Synchronized
        fun setDataSource2(appWidgetId: Int, evtLst: List<RemindEvent>, categoryId: String?, from: String) {
            // Both maps are written under one lock. A stored null category id and an absent entry
            // both read back as null from getCategoryId.
            remindEvents[appWidgetId.toString()] = evtLst
            categoryIds[appWidgetId.toString()] = categoryId
            DebugLog.info(getTag(), "setDataSource(),appWidgetId=$appWidgetId,categoryId=$categoryId,evtLst.size()=${evtLst.size},from=$from")
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        DebugLog.info(TAG, "onBind()")
        return super.onBind(intent)
    }

    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        // Without an intent or the extra, the factory is built for widget id 0.
        val appWidgetId = intent?.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0) ?: 0
        DebugLog.info(TAG, "onGetViewFactory(),appWidgetId=$appWidgetId")
        return RemindEventRemoteViewsFactory(appWidgetId)
    }

}
