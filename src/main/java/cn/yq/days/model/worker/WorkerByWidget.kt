/*
 * Worker that opens the detail page for a tapped widget's event and passes the widget id in the
 * standard AppWidgetManager extra.
 */
package cn.yq.days.model.worker

import android.appwidget.AppWidgetManager
import android.content.Context

import cn.yq.days.act.EventDetailActivity
import cn.yq.days.model.RemindEvent

/**
 * 点击小组件时打开对应事件的详情页
 *
 */
class WorkerByWidget(val evt: RemindEvent, private val widgetId: Int) : Worker() {
    override fun startWork(ctx: Context) {
        val intent = EventDetailActivity.IntentFactory.createIntent(ctx, evt)
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        ctx.startActivity(intent)
    }

    override val priorityLevel: Int get() = 999
    /**
     * Type 2 and priority 999 are the same values the widget-edit worker reports.
     */
    override val type: Int get() = 2
}
