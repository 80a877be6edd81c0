/*
 * Picks a WidgetRenderer from the widget config. Event widgets branch on their layout style to the
 * normal or calendar renderer, and picture and photo wall widgets get their own renderers. Any
 * other type or style falls back to EmptyRenderer.
 */
package com.umeng.analytics.util.photowall2

import android.content.Context
import cn.yq.days.assembly.appwidget.AwEventLayoutStyle
import cn.yq.days.assembly.aw.config.AwWidgetType
import cn.yq.days.model.AwWidgetAttributeInfo
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.extEventLayoutStyle
import cn.yq.days.model.RemindEvent
import com.umeng.analytics.util.widgetrender.WidgetRenderer
import com.umeng.analytics.util.z0.EventWidgetRenderer
import com.umeng.analytics.util.z0.PicWidgetRenderer

object WidgetRendererFactory {
    fun createRenderer(
        context: Context,
        awConfig: AwWidgetConfig,
        attrInfo: AwWidgetAttributeInfo,
        event: RemindEvent? = null
    ): WidgetRenderer {
        val awType = awConfig.toAwWidgetType()
        return when (awType) {
            AwWidgetType.EVENT -> {
                when (awConfig.extEventLayoutStyle()) {
                    AwEventLayoutStyle.NORMAL -> {
                        // event defaults to null, but event widgets with the NORMAL or CALENDAR
                        // style need a non-null event; otherwise !! throws NullPointerException.
                        EventWidgetRenderer(context, awConfig, event!!, attrInfo)
                    }

                    AwEventLayoutStyle.CALENDAR -> {
                        CalendarEventRenderer(context, awConfig, event!!, attrInfo)
                    }

                    else -> {
                        EmptyRenderer()
                    }
                }
            }

            AwWidgetType.PIC -> PicWidgetRenderer(context, awConfig, attrInfo)

            // The photo wall renderer takes neither attrInfo nor event.
            AwWidgetType.PHOTO_WALL -> PhotoWallRenderer(context, awConfig)

            else -> {
                EmptyRenderer()
            }
        }
    }
}
