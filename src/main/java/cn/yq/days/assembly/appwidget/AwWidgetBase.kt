/*
 * Defines the contract for a widget style: it supplies a context, its provider component and its
 * layout id, and builds RemoteViews in a coroutine. It also accepts a widget config and an update
 * listener.
 */
package cn.yq.days.assembly.appwidget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.widget.RemoteViews

import cn.yq.days.model.AwWidgetConfig

import com.kj.core.base.NetWordRequest
import com.umeng.analytics.util.widgetsupport.WidgetUpdateListener

interface AwWidgetBase : NetWordRequest {

    val ctx: Context
    fun getAppWidgetComponent(): ComponentName

    // No-op by default
    fun updateAppWidget(man: AppWidgetManager, rv: RemoteViews) {
    }

    suspend fun buildRemoteViews(): RemoteViews

    fun getLayoutId(): Int

    fun setUpdateListener(listener: WidgetUpdateListener)

    fun updateWidgetConfig(appWidgetId: Int, config: AwWidgetConfig?, ctx: Context, cls: Class<*>)

    /**
     * The type defaults to the layout id, so two styles sharing one layout would report the same
     * type.
     */
    fun getWidgetType(): Int = getLayoutId()
}
