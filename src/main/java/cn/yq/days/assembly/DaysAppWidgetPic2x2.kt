/*
 * Describes the 2x2 picture widget to AwBaseDaysAppWidget: the empty 2x2 style, SMALL size, a
 * provider component pointing at this class, and layout_widget_2x2_pic with the container and
 * image view ids inside it. No log tag is overridden, so the inherited getLogTag applies.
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
 * 图片类型2x2小部件
 */

class DaysAppWidgetPic2x2 : AwBaseDaysAppWidget() {
    override fun getStyleType(): WidgetStyleType = WidgetStyleType.STYLE_2X2_EMPTY

    override fun getProviderComponent(context: Context): ComponentName {
        return ComponentName(context, DaysAppWidgetPic2x2::class.java)
    }

    override fun createRemoteViews(context: Context): RemoteViews {
        return RemoteViews(context.packageName, R.layout.layout_widget_2x2_pic)
    }

    override fun getWidgetSize(): AwWidgetSize {
        return AwWidgetSize.SMALL
    }

    override fun getContainerViewId(): Int {
        return R.id.layout_widget_2x2_pic_container_layout
    }

    override fun getImageViewId(): Int {
        return R.id.layout_widget_2x2_pic_iv
    }

}
