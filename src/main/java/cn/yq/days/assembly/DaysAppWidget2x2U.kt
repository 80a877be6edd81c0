/*
 * Sets up a DeskUAppWidget with this class as its widget class, inflates layout_widget_2x2_u, and
 * gives it its own log tag.
 */
package cn.yq.days.assembly

import android.content.Context
import android.widget.RemoteViews
import cn.yq.days.R

class DaysAppWidget2x2U : DeskUAppWidget() {

    override fun getWidgetClass(): Class<*> {
        return DaysAppWidget2x2U::class.java
    }

    override fun createRemoteViews(ctx: Context): RemoteViews {
        return RemoteViews(ctx.packageName, R.layout.layout_widget_2x2_u)
    }

    override fun getLogTag(): String {
        return "Days_AppWidget_2x2_U"
    }
}
