/*
 * Feeds a widget's event list from a per-widget cache kept by WidgetRemoteViewsService.
 * onDataSetChanged fills that cache only when it is missing or empty: it loads events from
 * EventManager, filtered by category or not at all, appends a "new event" entry from
 * DaysAppWidget3x2List.createNewEvent, and stores the list through setDataSource2. getCount and
 * getViewAt then read the cache. Every row uses one layout with two containers, and the event
 * title decides whether the normal event row or the add row is shown.
 */
package cn.yq.days.assembly

import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.db.EventManager
import cn.yq.days.model.RemindEvent
import cn.yq.days.util.MyGsonUtil
import com.kj.core.base.NetWordRequest
import com.umeng.analytics.util.ext.getTitleWithStatus
import com.umeng.analytics.util.widget2.DebugLog
import kotlinx.coroutines.cancel

/**
 * 事件列表的远程视图工厂
 */
class RemindEventRemoteViewsFactory(private val appWidgetId: Int) : RemoteViewsService.RemoteViewsFactory,
    NetWordRequest {

    val tag: String = RemindEventRemoteViewsFactory::class.java.name

    override fun onCreate() {
        DebugLog.debug(tag, "onCreate()")
    }

    override fun onDataSetChanged() {
        // A non-empty cached list is kept as it is. Only a missing or empty one triggers a reload.
        var eventList: MutableList<RemindEvent>? = WidgetRemoteViewsService.getRemindEvents(appWidgetId)?.toMutableList()
        val categoryId = getCategoryId()
        if (null == eventList || eventList.isEmpty()) {
            // A non-empty category id filters events by category, while null or "" loads all
            // events.
            eventList = if (!categoryId.isNullOrEmpty()) {
                EventManager.get().getLstByCategoryId(categoryId)
            } else {
                EventManager.get().getAll()
            }
            eventList?.let {
                // The add entry is appended last, so it always shows as the final row of a
                // reloaded list.
                val idxAddData = DaysAppWidget3x2List.createNewEvent(categoryId)
                eventList.add(idxAddData)
            }
            eventList?.let {
                // The string argument labels which caller supplied the data source.
                WidgetRemoteViewsService.setDataSource2(appWidgetId, eventList, categoryId, "onDataSetChanged()")
            }
        }
        val sz = eventList?.size ?: 0
        DebugLog.info(
            tag,
            "onDataSetChanged(),appWidgetId=$appWidgetId,categoryId=${categoryId},sz=${sz},tid=${Thread.currentThread().id}"
        )

    }

    private fun getCategoryId(): String? {
        return WidgetRemoteViewsService.getCategoryId(appWidgetId)
    }

    override fun onDestroy() {
        mainScope.cancel()
    }

    override fun getCount(): Int {
        val eventList: List<RemindEvent>? = WidgetRemoteViewsService.getRemindEvents(appWidgetId)
        return eventList?.size ?: 0
    }

    /**
     * The parameter named widgetId is the row position and is used to index eventList.
     */
    override fun getViewAt(widgetId: Int): RemoteViews? {
        val eventList = WidgetRemoteViewsService.getRemindEvents(appWidgetId)
        // A missing or empty cache throws here, whereas an index outside the list returns null.
        // The add entry appended in onDataSetChanged keeps a reloaded list non-empty.
        if (null == eventList || eventList.isEmpty()) {
            throw IllegalArgumentException("getViewAt($widgetId),eventList is null or empty")
        }
        val count = eventList.size
        if (widgetId < 0 || widgetId >= count) return null
        val event = eventList[widgetId]
        DebugLog.info(tag, "getViewAt($widgetId),widgetId=$appWidgetId,evt.title=${event.title}")
        val itemLayout = R.layout.item_widget_3x2_list_layout

        val rv = RemoteViews(AppConstants.context.packageName, itemLayout)
        //set title
        val title = event.getTitleWithStatus()
        rv.setTextViewText(R.id.item_widget_3x2_title_tv, title)
        //set master
        val master = event.differByD.tipMsg
        rv.setTextViewText(R.id.item_widget_3x2_master_tv, master)
        //set on click
        val item = Intent()
        item.putExtra("key_event_extra", MyGsonUtil.getGson().toJson(event))
        //add event,multi-layout
        if (event.title == "新建事件") {
            rv.setViewVisibility(R.id.item_widget_3x2_event_ll, View.GONE)
            rv.setViewVisibility(R.id.item_widget_3x2_event_add_ll, View.VISIBLE)
            // The click target is whichever container is visible. Both carry the event as JSON
            // under key_event_extra.
            rv.setOnClickFillInIntent(R.id.item_widget_3x2_event_add_ll, item)
        } else {
            rv.setViewVisibility(R.id.item_widget_3x2_event_ll, View.VISIBLE)
            rv.setViewVisibility(R.id.item_widget_3x2_event_add_ll, View.GONE)
            rv.setOnClickFillInIntent(R.id.item_widget_3x2_event_ll, item)
        }
        return rv
    }

    override fun getLoadingView(): RemoteViews? {
        return null
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    /**
     * Ids are positions, as in getCount's list order.
     */
    override fun getItemId(widgetId: Int): Long {
        return widgetId.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }
}
