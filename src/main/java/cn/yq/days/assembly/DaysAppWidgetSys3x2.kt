/*
 * Same flow as the 2x2 provider, but sized for 3x2. onUpdate drops out on any null argument and
 * then launches one coroutine in mainScope. That coroutine renders each id in turn: the config is
 * read on the IO dispatcher and AppWidgetHelper draws the 3x2 event picture at the measured size.
 * The bitmap and a click intent for editing that widget are then sent to AppWidgetManager.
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

/**
 * 3x2系统小部件提供者
 */
class DaysAppWidgetSys3x2 : BaseDaysAppWidget() {
    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        if (context == null) return
        if (appWidgetManager == null) return
        if (appWidgetIds == null) return
        
        // 使用CoroutineScope启动协程
        mainScope.launch {
            // Sequential rendering means a slow config read for one id delays the updates of the
            // ids after it.
            appWidgetIds.forEach { widgetId ->
                renderWidget(context, appWidgetManager, widgetId)
            }
        }
    }

    /**
     * 渲染小部件内容
     */
    private suspend fun renderWidget(context: Context, appWidgetManager: AppWidgetManager, widgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.view_days_app_widget_sys_3x2)
        
        // 获取小部件尺寸信息
        val widgetSize = AppWidgetHelper.instance.calculateWidgetSize(context, widgetId)
        
        // 从数据库中获取小部件配置
        val widgetConfig = withContext(Dispatchers.IO) {
            // Any exception from the DAO becomes a null config, after its stack trace is printed,
            // instead of ending the coroutine.
            try {
                WidgetConfigDao.get().getWidgetConfigByWidgetId(widgetId)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        
        // 用3x2的空提醒事件生成小部件的Bitmap图像
        val bitmap = AppWidgetHelper.instance.renderWidget(context, AppWidgetHelper.picEvent3x2, widgetSize, widgetConfig)
        
        // 设置图像到ImageView
        views.setImageViewBitmap(R.id.viewDaysAppWidgetSys3x2ImageView, bitmap)
        
        // 设置点击事件
        val intent = MainActivity.createWidgetEditIntent(context, widgetId)
        // The request code is widgetId, so each widget gets its own PendingIntent. Tapping one
        // widget therefore opens the editor for that id rather than another widget's.
        val pendingIntent = PendingIntent.getActivity(context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        views.setOnClickPendingIntent(R.id.viewDaysAppWidgetSys3x2ImageView, pendingIntent)
        
        // 更新小部件
        appWidgetManager.updateAppWidget(widgetId, views)
    }
}
