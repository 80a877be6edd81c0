/*
 * Describes the 3x2 picture widget to AwBaseDaysAppWidget through its overridden hooks. Style and
 * size match the 4x2 Oppo widget (STYLE_4X2_EMPTY, MIDDLE), while the layout, container and image
 * ids come from layout_widget_3x2_pic.
 */
package cn.yq.days.assembly

import android.content.ComponentName
import android.content.Context
import android.widget.RemoteViews

import cn.yq.days.R
import cn.yq.days.assembly.appwidget.AwBaseDaysAppWidget
import cn.yq.days.assembly.appwidget.WidgetStyleType
import cn.yq.days.assembly.aw.config.AwWidgetSize

class DaysAppWidgetPic3x2 : AwBaseDaysAppWidget() {

    /**
     * Shares the 4x2 empty style, so a lookup keyed only by style type cannot tell this widget
     * apart from the 4x2 ones.
     */
    override fun getStyleType(): WidgetStyleType = WidgetStyleType.STYLE_4X2_EMPTY

    override fun getProviderComponent(context: Context): ComponentName {
        return ComponentName(context, DaysAppWidgetPic3x2::class.java)
    }

    override fun createRemoteViews(context: Context): RemoteViews {
        return RemoteViews(context.packageName, R.layout.layout_widget_3x2_pic)
    }

    override fun getLogTag(): String {
        return "Days_AppWidget_Pic_3x2"
    }

    override fun getWidgetSize(): AwWidgetSize {
        return AwWidgetSize.MIDDLE
    }

    override fun getContainerViewId(): Int {
        return R.id.layout_widget_3x2_pic_container_layout
    }

    override fun getImageViewId(): Int {
        return R.id.layout_widget_3x2_pic_iv
    }

}
