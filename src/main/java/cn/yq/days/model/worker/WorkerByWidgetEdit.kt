/*
 * Worker that edits a widget by id. Inside a coroutine on mainScope, it looks up the preview
 * renderer for that id. If one is found, it loads the widget's saved config and opens the style
 * edit screen with it. Otherwise it hands the same id to WorkerByEventChoice.
 */
package cn.yq.days.model.worker

import android.appwidget.AppWidgetManager
import android.content.Context

import cn.yq.days.assembly.appwidget.AbstractWidgetStyleHolder
import com.kj.core.base.NetWordRequest

import com.umeng.analytics.util.photowall2.WidgetPreviewRenderer

import kotlinx.coroutines.launch

/**
 * 读取小组件配置后打开其编辑页
 *
 */
class WorkerByWidgetEdit(private val widgetId: Int) : Worker(), NetWordRequest {
    override fun startWork(ctx: Context) {
        // startWork returns before the lookup and launch happen, because all of that runs in this
        // launched coroutine.
        mainScope.launch {
            val widgetManager = AppWidgetManager.getInstance(ctx)
            val renderer = WidgetPreviewRenderer.findProviderForWidgetId(widgetId, widgetManager)
            // No renderer for this widget id means an old event widget: its event is chosen instead.
            if (renderer != null) {
                // The config is loaded through the renderer matched to this id, so it reflects
                // that widget's own provider.
                val config = renderer.loadWidgetConfig(widgetId)
                ctx.startActivity(
                    AbstractWidgetStyleHolder.FACTORY.buildEditIntent(
                        widgetId,
                        config
                    )
                )
            } else WorkerByEventChoice(widgetId).startWork(ctx)
        }
    }

    override val priorityLevel: Int get() = 999

    override val type: Int get() = 2
}
