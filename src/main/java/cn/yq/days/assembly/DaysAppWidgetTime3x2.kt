/*
 * Draws the 3x2 time widget the same way as DaysAppWidgetTime2x2 but with its own layout and the
 * picEvent3x2 template: onUpdate launches a coroutine on mainScope, and buildWidget sizes each
 * widget, loads its config on the IO dispatcher, renders a bitmap into the background image and
 * sets a click that opens MainActivity's widget edit intent.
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

class DaysAppWidgetTime3x2 : BaseDaysAppWidget() {

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        // Any null argument ends the update before a coroutine is launched, so the widgets keep
        // their current views.
        if (context == null) return
        if (appWidgetManager == null) return
        if (appWidgetIds == null) return
        mainScope.launch {
            appWidgetIds.forEach { buildWidget(context, appWidgetManager, it) }
        }
    }

    private suspend fun buildWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val remoteViews = RemoteViews(context.packageName, R.layout.assembly_days_layout_app_widget_time_3x2)

        val sizeInfo = AppWidgetHelper.instance.calculateWidgetSize(context, appWidgetId)
        val widgetConfigVo = withContext(Dispatchers.IO) {
            try {
                // Exceptions from the DAO are printed and yield null, so renderWidget still runs
                // with no saved config.
                WidgetConfigDao.get().getWidgetConfigByWidgetId(appWidgetId)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        val bitmap = AppWidgetHelper.instance.renderWidget(context, AppWidgetHelper.picEvent3x2, sizeInfo, widgetConfigVo)
        remoteViews.setImageViewBitmap(R.id.app_widget_time_3x2_bg_img, bitmap)


        //background click event
        val intent = MainActivity.createWidgetEditIntent(context, appWidgetId)
        // FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent, and the per-widget
        // request code keeps one widget's edit intent from overwriting another's.
        val pendingIntent = PendingIntent.getActivity(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        remoteViews.setOnClickPendingIntent(R.id.app_widget_time_3x2_bg_img, pendingIntent)

        //refresh widget display
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
    }
}
