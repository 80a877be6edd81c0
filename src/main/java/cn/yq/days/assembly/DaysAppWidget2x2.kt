/*
 * Supplies the small hollow 2x2 widget's settings to AwBaseDaysAppWidget: its own provider
 * component, the layout_widget_2x2 layout with its container and image ids, the STYLE_2X2_EMPTY
 * style and the SMALL size.
 */
package cn.yq.days.assembly

import android.content.ComponentName
import android.content.Context
import android.widget.RemoteViews
import cn.yq.days.R
import cn.yq.days.assembly.appwidget.AwBaseDaysAppWidget
import cn.yq.days.assembly.appwidget.WidgetStyleType
import cn.yq.days.assembly.aw.config.AwWidgetSize

/**
 * 2X2空心形态的组件
 */
class DaysAppWidget2x2 : AwBaseDaysAppWidget() {

    /**
     * Names this exact class as the provider. That keeps it separate from other providers that
     * reuse the same layout and view ids.
     */
    override fun getProviderComponent(context: Context): ComponentName {
        return ComponentName(context, DaysAppWidget2x2::class.java)
    }

    override fun createRemoteViews(context: Context): RemoteViews {
        return RemoteViews(context.packageName, R.layout.layout_widget_2x2)
    }

    override fun getStyleType(): WidgetStyleType {
        return WidgetStyleType.STYLE_2X2_EMPTY
    }

    override fun getWidgetSize(): AwWidgetSize {
        // SMALL is the size that BadgeBroadcastReceiver sends to broadcastTo2x2Widgets.
        return AwWidgetSize.SMALL
    }

    override fun getContainerViewId(): Int {
        return R.id.layout_widget_2x2_container_layout
    }

    override fun getImageViewId(): Int {
        return R.id.layout_widget_2x2_iv
    }

    override fun getLogTag(): String {
        return "Days_AppWidget_2x2"
    }
}
