package com.umeng.analytics.util.A0

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Color
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import cn.yq.days.R
import cn.yq.days.assembly.KcbRemoteService
import cn.yq.days.base.AppConstants
import com.umeng.analytics.util.widget2.DebugLog

/**
 * Rows of one clock-in widget's habit list: the habit's name and its clocked state, read from
 * what the widget cached in KcbRemoteService. A tap carries the widget id only.
 */
class ClockInRemoteViewsFactory(private val appWidgetId: Int) : RemoteViewsService.RemoteViewsFactory {

    private val tag = "ClockInRemoteViewsFactory"

    override fun onCreate() {
    }

    override fun onDataSetChanged() {
        DebugLog.info(tag, "onDataSetChanged(),appWidgetId=$appWidgetId")
    }

    override fun onDestroy() {
    }

    override fun getCount(): Int = KcbRemoteService.getClockInItems(appWidgetId).size

    override fun getViewAt(pos: Int): RemoteViews? {
        val items = KcbRemoteService.getClockInItems(appWidgetId)
        if (pos < 0 || pos >= items.size) return null
        val item = items[pos]
        // 0 means no colour was chosen, so the row keeps the widget's default white text.
        val textColor = KcbRemoteService.getClockInConfig(appWidgetId)?.textColor?.takeIf { it != 0 } ?: Color.WHITE
        val views = RemoteViews(AppConstants.pkgName, R.layout.item_2x2_clock_in_01_habit_layout)
        views.setTextViewText(R.id.item_2x2_clock_in_01_habit_name_tv, item.title)
        views.setTextColor(R.id.item_2x2_clock_in_01_habit_name_tv, textColor)
        views.setImageViewResource(
            R.id.item_2x2_clock_in_01_clock_state_iv,
            if (item.isClock()) R.mipmap.icon_aw_clock_in_clock_state_s else R.mipmap.icon_aw_clock_in_clock_state_n
        )
        views.setOnClickFillInIntent(R.id.item2x2_clock_in_pub_root_layout, Intent().apply {
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        })
        return views
    }

    override fun getLoadingView(): RemoteViews? = null

    override fun getViewTypeCount(): Int = 1

    override fun getItemId(pos: Int): Long = pos.toLong()

    override fun hasStableIds(): Boolean = true
}
