/*
 * Opens the widget event choice screen for widgetId; priority 998 and type 1 let it run even while
 * a dialog shows.
 */
package cn.yq.days.model.worker

import android.content.Context
import cn.yq.days.act.WidgetEventChoiceActivity

class WorkerByEventChoice(private val widgetId: Int) : Worker() {
    override val priorityLevel: Int get() = 998

    override val type: Int get() = 1

    override fun startWork(ctx: Context) {
        ctx.startActivity(
            WidgetEventChoiceActivity.createIntent(ctx, widgetId)
        )
    }
}
