/*
 * A DeskUAppWidget subclass that names its own class and log tag and inflates layout_widget_2x2_u
 * for its RemoteViews. It is left open for further subclassing.
 */
package cn.yq.days.assembly

import android.content.Context
import android.widget.RemoteViews

import cn.yq.days.R

open class DaysAppWidget4x2U : DeskUAppWidget() {
    override fun getWidgetClass(): Class<*> = DaysAppWidget4x2U::class.java

    override fun getLogTag(): String {
        return "Days_AppWidget_4x2_U"
    }

    override fun createRemoteViews(ctx: Context): RemoteViews {
        return RemoteViews(ctx.packageName, R.layout.layout_widget_2x2_u)
    }


}
