/*
 * Chooses the WidgetRenderer for a widget from its size info's widget type: picture styles get
 * DefaultWidgetRenderer, and the other two styles get WidgetRenderer2, which also receives the
 * event.
 */
package com.umeng.analytics.util.widgetrender

import android.content.Context
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.WidgetConfig
import cn.yq.days.model.WidgetSizeInfo
import cn.yq.days.widget.WidgetType

/**
 * 桌面小部件渲染器工厂类
 */
object WidgetRendererFactory {
    fun create(
        context: Context,
        event: RemindEvent?,
        widgetSize: WidgetSizeInfo,
        config: WidgetConfig?,
    ): WidgetRenderer {
        // This when has no else branch, so every WidgetType value needs a branch here for this to
        // compile.
        return when (widgetSize.widgetType) {
            WidgetType.STYLE2x2_PIC,
            WidgetType.STYLE3x2_PIC -> {
                // The event is not passed on here.
                DefaultWidgetRenderer(context, widgetSize, config)
            }
            // 样式2
            WidgetType.STYLE2X2, WidgetType.STYLE3X2 -> {
                WidgetRenderer2(context, event, widgetSize, config)
            }
        }
    }

}
