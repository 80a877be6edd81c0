/*
 * Gives AwBaseDaysAppWidget the same layout_widget_2x2 views, STYLE_2X2_EMPTY style and SMALL size
 * as DaysAppWidget2x2. Only the provider component and log tag differ, which keeps this a separate
 * widget provider.
 */
package cn.yq.days.assembly

import android.content.ComponentName
import android.content.Context
import android.widget.RemoteViews
import cn.yq.days.R
import cn.yq.days.assembly.appwidget.AwBaseDaysAppWidget
import cn.yq.days.assembly.appwidget.WidgetStyleType
import cn.yq.days.assembly.aw.config.AwWidgetSize

class DaysAppWidget2x2Oppo2 : AwBaseDaysAppWidget() {

    override fun getProviderComponent(context: Context): ComponentName {
        // Points at this class, so this provider's widgets stay separate from the other 2x2
        // providers that share the layout.
        return ComponentName(context, DaysAppWidget2x2Oppo2::class.java)
    }

    override fun createRemoteViews(context: Context): RemoteViews {
        return RemoteViews(context.packageName, R.layout.layout_widget_2x2)
    }

    override fun getStyleType(): WidgetStyleType {
        return WidgetStyleType.STYLE_2X2_EMPTY
    }

    override fun getWidgetSize(): AwWidgetSize {
        return AwWidgetSize.SMALL
    }

    override fun getContainerViewId(): Int {
        return R.id.layout_widget_2x2_container_layout
    }

    override fun getImageViewId(): Int {
        return R.id.layout_widget_2x2_iv
    }

    override fun getLogTag(): String {
        return "DaysAppWidget2x2Oppo2"
    }
}
