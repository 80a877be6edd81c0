/*
 * Builds the 2x2 clock-in widget. buildRemoteViews inflates the layout, fills it from the clock-in
 * config and applies a background. updateAppWidget then attaches the habit list adapter and pushes
 * the views. Today's habits are stored in KcbRemoteService under the widget id before the adapter
 * is bound, so the service can read them when it serves rows.
 */
package cn.yq.days.assembly.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RemoteViews

import cn.yq.days.MainActivity
import cn.yq.days.R
import cn.yq.days.assembly.KcbRemoteService
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.assembly.aw.config.AwWidgetType
import cn.yq.days.model.aw.AwTemplateConfByClockIn

import com.blankj.utilcode.util.TimeUtils
import com.umeng.analytics.util.X0.ClockIn2x2Style01Binder
import com.umeng.analytics.util.widget2.DebugLog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClockInWidget : AbstractWidgetStyleHolder() {

    /**
     * Sets the date, the list or placeholder visibility and the root click. With a null config it
     * logs and returns, so these views keep their layout defaults while the caller still applies
     * the background.
     */
    private suspend fun fillViews(
        views: RemoteViews, config: AwTemplateConfByClockIn?,
        appWidgetId: Int
    ) {
        if (null == config) {
            DebugLog.error(TAG, "setAttrForRemoveViews(),confByX is null,appWidgetId=$appWidgetId")
            return
        }
        views.setTextViewText(
            R.id.today_date_tv,
            TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd")
        )

        // Habit loading runs on the IO dispatcher, and this coroutine resumes with the list before
        // any view state depends on it.
        val clockInList = withContext(Dispatchers.IO) {
            ClockIn2x2Style01Binder.loadTodayHabits()
        }
        //先给远程服务设置一下数据，再绑定适配器
        KcbRemoteService.putClockInItems(appWidgetId, clockInList)
        KcbRemoteService.putClockInConfig(appWidgetId, config)
        // With no habits, the placeholder image replaces the list and a tap leads to creating a
        // habit. Otherwise the list shows and a tap opens the habit list.
        if (clockInList.isEmpty()) {
            views.setViewVisibility(R.id.empty_clock_in_iv, View.VISIBLE)
            views.setViewVisibility(R.id.today_clock_in_lv, View.GONE)
            val intent = MainActivity.createClockInCreateIntent(ctx,appWidgetId)
            // Using appWidgetId as the request code keeps one PendingIntent per widget, and
            // FLAG_UPDATE_CURRENT refreshes its extras on each build.
            views.setOnClickPendingIntent(
                R.id.layout_widget_2x2_clock_in_01_root_layout,
                PendingIntent.getActivity(
                    ctx,
                    appWidgetId,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT,
                )
            )
        } else {
            views.setViewVisibility(R.id.empty_clock_in_iv, View.GONE)
            views.setViewVisibility(R.id.today_clock_in_lv, View.VISIBLE)
            val intent = MainActivity.createClockInListIntent(ctx,appWidgetId)
            views.setOnClickPendingIntent(
                R.id.layout_widget_2x2_clock_in_01_root_layout,
                PendingIntent.getActivity(
                    ctx,
                    appWidgetId,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
        }
    }

    override suspend fun buildRemoteViews(): RemoteViews {
        DebugLog.info(TAG, "buildRemoteViews(),appWidgetId=$widgetId")
        val remoteViews = RemoteViews(ctx.packageName, getLayoutId())
        val clockInConf = config?.toConfByClockIn()
        fillViews(
            remoteViews,
            clockInConf, widgetId
        )
        // Falls back to the built-in drawable. A null config gives no path, no transparency and
        // picture item id 0.
        setContentBackground(
            remoteViews,
            resIdRaw = R.drawable.sh_4x2_k_01_bg_content,
            path = clockInConf?.bgImgUrl,
            isClean = clockInConf?.bgIsTrans ?: false,
            awStyle = AwWidgetSize.SMALL,
            picItem = AwPicItem.findByItemId(clockInConf?.awPicItemId ?: 0)
        )
        return remoteViews
    }


    override fun getLayoutId(): Int = R.layout.layout_style_2x2_clock_in_01_launcher

    /**
     * Adds the list adapter and the row-click template to the RemoteViews that buildRemoteViews
     * produced, then sends them.
     */
    override fun updateAppWidget(man: AppWidgetManager, rv: RemoteViews) {
        super.updateAppWidget(man, rv)
        DebugLog.info(TAG,
            "updateAfter(),appWidgetId=$widgetId,clazz=${widgetClass?.simpleName}")
        man.notifyAppWidgetViewDataChanged(widgetId, R.id.today_clock_in_lv)
        val appContext = ctx
        val intent = Intent(appContext, KcbRemoteService::class.java).apply {
            putExtra("appWidgetId", widgetId)
            putExtra("_app_widget_type_", AwWidgetType.CLOCK_IN.dbValue)
            putExtra("_app_widget_layout_style_", 1)
        }
        // Intents that differ only in extras compare as equal, so copying the intent's own URI
        // into its data keeps each widget's adapter intent distinct.
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)))
        rv.setRemoteAdapter(R.id.today_clock_in_lv, intent)

        val intent5 = Intent(appContext, widgetClass).apply {
            action = "cn.yq.days.aw.widget.click_item"
            putExtra("appWidgetId", widgetId)
            putExtra("_app_widget_type_", AwWidgetType.CLOCK_IN.dbValue)
        }

        // List rows send their clicks through this broadcast template, and the widget id as
        // request code keeps the templates of different widgets apart.
        rv.setPendingIntentTemplate(
            R.id.today_clock_in_lv,
            PendingIntent.getBroadcast(
                appContext,
                widgetId, intent5,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
        man.updateAppWidget(widgetId, rv)
    }
}
