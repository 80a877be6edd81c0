/*
 * Builds and pushes a 4x2 check-in list widget. buildRemoteViews converts the stored config,
 * stamps today's date and loads today's habits on the IO dispatcher. It caches the habits and the
 * config in KcbRemoteService under the widget id, shows either the empty image or the list with a
 * matching root tap target, and then applies the background. updateAppWidget runs afterwards: it
 * binds the list to KcbRemoteService, sets a broadcast template for item taps and pushes the views
 * a second time.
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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 打卡，列表样式一
 */
class ClockIn4x2Widget:AbstractWidgetStyleHolder(){

    /**
     * A null config returns before the date, list visibility or root click are set, and nothing is
     * cached for this widget.
     */
    private suspend fun fillClockInViews(views: RemoteViews,clockInConf:AwTemplateConfByClockIn?,appWidgetId:Int){
        if (clockInConf == null) {
            com.umeng.analytics.util.widget2.DebugLog.error(TAG,"setAttrForRemoveViews(),confByX is null,appWidgetId=$appWidgetId")
            return
        }
        views.setTextViewText(R.id.today_date_tv, TimeUtils.millis2String(System.currentTimeMillis(),"yyyy/MM/dd"))

        // The habit query runs off the main thread, and this call suspends until the list comes
        // back.
        val items = withContext(Dispatchers.IO){
            com.umeng.analytics.util.X0.ClockIn2x2Style01Binder.loadTodayHabits()
        }
        // Items and config are stored under appWidgetId, the same id that updateAppWidget puts on
        // the adapter intent for KcbRemoteService.
        KcbRemoteService.putClockInItems(appWidgetId,items)
        KcbRemoteService.putClockInConfig(appWidgetId,clockInConf)

        // Request code appWidgetId gives each widget its own PendingIntent, and
        // FLAG_UPDATE_CURRENT replaces its extras on every rebuild. An empty list opens the create
        // screen; any item opens the list screen.
        if (items.isEmpty()){
            views.setViewVisibility(R.id.empty_clock_in_iv, View.VISIBLE)
            views.setViewVisibility(R.id.today_clock_in_lv, View.GONE)
            //设置点击跳转到新建页面
            val addIntent = MainActivity.createClockInCreateIntent(ctx,appWidgetId)
            views.setOnClickPendingIntent(R.id.layout_widget_4x2_clock_in_01_root_layout,
                PendingIntent.getActivity(ctx,appWidgetId,addIntent,PendingIntent.FLAG_UPDATE_CURRENT))
        }else{
            views.setViewVisibility(R.id.empty_clock_in_iv, View.GONE)
            views.setViewVisibility(R.id.today_clock_in_lv, View.VISIBLE)
            //设置点击跳转到详情
            val detailIntent = MainActivity.createClockInListIntent(ctx,appWidgetId)
            views.setOnClickPendingIntent(R.id.layout_widget_4x2_clock_in_01_root_layout,
                PendingIntent.getActivity(ctx,appWidgetId,detailIntent,PendingIntent.FLAG_UPDATE_CURRENT))
        }
    }

    override suspend fun buildRemoteViews(): RemoteViews {
        com.umeng.analytics.util.widget2.DebugLog.info(TAG,"buildRemoteViews(),appWidgetId=${widgetId}")
        val views = RemoteViews(ctx.packageName,getLayoutId())

        // The config is read once, so the conversion and the background step see the same value.
        val config = config
        val confByTarget = config?.toConfByClockIn()
        val appWidgetId = widgetId
        fillClockInViews(views,confByTarget,appWidgetId)

        // With no config the background is not transparent, and the picture item is looked up with
        // id 0.
        val bgIsTrans = confByTarget?.bgIsTrans?:false
        setContentBackground(views,R.drawable.sh_2x2_matter_01_bg_content,confByTarget?.bgImgUrl,bgIsTrans,AwWidgetSize.MIDDLE, AwPicItem.findByItemId(confByTarget?.awPicItemId?:0))
        return views
    }

    override fun getLayoutId(): Int = R.layout.layout_style_4x2_clock_in_01_launcher

    override fun updateAppWidget(man: AppWidgetManager, rv: RemoteViews) {
        super.updateAppWidget(man, rv)
        com.umeng.analytics.util.widget2.DebugLog.info(TAG,"updateAfter(),appWidgetId=${widgetId},clazz=${widgetClass?.simpleName}")
        // The list is told that its data changed, so its adapter reloads rows after the views are
        // pushed by super.
        man.notifyAppWidgetViewDataChanged(widgetId,R.id.today_clock_in_lv)

        rv.setRemoteAdapter(R.id.today_clock_in_lv, Intent(ctx,KcbRemoteService::class.java).apply {
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            putExtra("_app_widget_type_",AwWidgetType.CLOCK_IN.dbValue)
            putExtra("_app_widget_layout_style_",1)
            // Intents that differ only in extras compare as equal, so encoding the intent into its
            // own data URI keeps each widget id's adapter intent distinct.
            data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
        })

        // Template for list item taps: a broadcast to widgetClass with the click action, keyed by widget
        // id.
        val itemClickIntent = Intent(ctx, widgetClass).apply {
            action = "cn.yq.days.aw.widget.click_item"
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            putExtra("_app_widget_type_",AwWidgetType.CLOCK_IN.dbValue)
        }
        //设置 RemoteViews Item 的点击事件模板
        rv.setPendingIntentTemplate(R.id.today_clock_in_lv,
            PendingIntent.getBroadcast(ctx, widgetId, itemClickIntent, PendingIntent.FLAG_UPDATE_CURRENT))
        // The views are pushed again so that the host receives the adapter and the click template
        // added after super's push.
        man.updateAppWidget(widgetId,rv)
    }
}
