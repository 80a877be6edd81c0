/*
 * Supplies a second look for the small 2x2 widget to AwBaseDaysAppWidget. It inflates
 * layout_widget_2x2_style2 and uses that layout's own container and image ids, while keeping the
 * STYLE_2X2_EMPTY style and SMALL size of the plain 2x2 widget.
 */
package cn.yq.days.assembly

import android.content.ComponentName
import android.content.Context
import android.widget.RemoteViews
import cn.yq.days.R
import cn.yq.days.assembly.appwidget.AwBaseDaysAppWidget
import cn.yq.days.assembly.appwidget.WidgetStyleType
import cn.yq.days.assembly.aw.config.AwWidgetSize

class DaysAppWidget2x2Style2 : AwBaseDaysAppWidget() {

    override fun getProviderComponent(context: Context): ComponentName {
        return ComponentName(context, DaysAppWidget2x2Style2::class.java)
    }

    override fun createRemoteViews(context: Context): RemoteViews {
        // The container and image ids below come from this style2 layout, not from
        // layout_widget_2x2.
        return RemoteViews(context.packageName, R.layout.layout_widget_2x2_style2)
    }

    override fun getStyleType(): WidgetStyleType {
        return WidgetStyleType.STYLE_2X2_EMPTY
    }

    override fun getWidgetSize(): AwWidgetSize {
        // SMALL means BadgeBroadcastReceiver refreshes this widget through broadcastTo2x2Widgets.
        return AwWidgetSize.SMALL
    }

    override fun getContainerViewId(): Int {
        return R.id.layout_widget_2x2_style2_container_layout
    }

    override fun getImageViewId(): Int {
        return R.id.layout_widget_2x2_style2_iv
    }
}
