/*
 * Draws the 2x2 time widget: onUpdate starts one coroutine on the base class's mainScope, and
 * buildWidget then, for each id, measures the widget, reads its saved config on the IO dispatcher,
 * renders both into a bitmap and pushes it with a click that opens the edit screen.
 */
package cn.yq.days.assembly

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import cn.yq.days.MainActivity
import cn.yq.days.R
import cn.yq.days.db.WidgetConfigDao
import cn.yq.days.util.AppWidgetHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DaysAppWidgetTime2x2 : BaseDaysAppWidget() {

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        if (context == null) return
        if (appWidgetIds == null) return
        if (appWidgetManager == null) return
        // The ids are updated one after another, because each buildWidget call suspends on its
        // database read before the next id begins.
        mainScope.launch {
            appWidgetIds.forEach { buildWidget(context, appWidgetManager, it) }
        }
    }

    private suspend fun buildWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val remoteViews = RemoteViews(context.packageName, R.layout.assembly_days_layout_app_widget_time_2x2)

        val sizeInfo = AppWidgetHelper.instance.calculateWidgetSize(context, appWidgetId)
        // A failed lookup is logged and becomes a null config, so the widget is still rendered and
        // updated.
        val widgetConfigVo = withContext(Dispatchers.IO) {
            try {
                WidgetConfigDao.get().getWidgetConfigByWidgetId(appWidgetId)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        val bitmap = AppWidgetHelper.instance.renderWidget(context, AppWidgetHelper.picEvent2x2, sizeInfo, widgetConfigVo)
        remoteViews.setImageViewBitmap(R.id.app_widget_time_2x2_bg_img, bitmap)

        //背景的点击事件
        val intent = MainActivity.createWidgetEditIntent(context, appWidgetId)
        // Using the widget id as the request code gives each widget its own PendingIntent, because
        // intents that differ only in extras would otherwise match and share one.
        val pendingIntent = PendingIntent.getActivity(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        remoteViews.setOnClickPendingIntent(R.id.app_widget_time_2x2_bg_img, pendingIntent)

        //刷新小部件显示
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
    }
}
