/*
 * Fills a 4x2 home-screen widget that shows today's date, a list of matters and a grid of month
 * days. buildRemoteViews inflates the layout and converts the widget config. updateMatterViews
 * then writes the date, loads the matter list and the month days off the main thread, and hands
 * them to KcbRemoteService and MatterRemoteViewsFactory keyed or shared as shown. updateAppWidget
 * runs after that: it binds both collection views to KcbRemoteService with different layout-style
 * extras, attaches per-item click templates, and pushes the finished views to AppWidgetManager.
 */
package cn.yq.days.assembly.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import cn.yq.days.R
import cn.yq.days.assembly.KcbRemoteService
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.assembly.aw.config.AwWidgetType
import cn.yq.days.model.aw.AwTemplateConfByMatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar

class MatterAppWidget : AbstractWidgetStyleHolder() {

    override fun getLayoutId(): Int {
        return R.layout.layout_style_4x2_matter_03_launcher
    }

    private suspend fun updateMatterViews(
        views: RemoteViews,
        matterConf: AwTemplateConfByMatter?,
        appWidgetId :Int
    ) {
        // With no config this returns before the date, list visibility or service data are set, so
        // those views keep their layout defaults.
        if(matterConf == null){
            com.umeng.analytics.util.widget2.DebugLog.error(TAG,"setAttrForRemoveViews(),confByX is null,appWidgetId=$appWidgetId");
            return
        }
        com.umeng.analytics.util.widget2.DebugLog.info(TAG,"setAttrForRemoveViews_1(),appWidgetId=$appWidgetId");

        val calendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based, so 1 is added. For example, March 5 renders as "3月5 "
        // followed by the result of DateUtil.getChineseWeekday for the current time.
        views.setTextViewText(R.id.layout_widget_4x2_matter_month_tv,
            (calendar[Calendar.MONTH]+1).toString() +"月"+calendar[Calendar.DAY_OF_MONTH]+" "+ com.umeng.analytics.util.widget2.DateUtil.getChineseWeekday(calendar.timeInMillis))


        val textColor = matterConf.textColor

        // The matter list is loaded on the IO dispatcher, and the coroutine resumes with the list
        // before the visibility is chosen.
        val matterItems = withContext(Dispatchers.IO){
            com.umeng.analytics.util.widget.AwStyle2x2MatterHolder.loadMatterList(TAG);
        }
        // An empty list shows the no-data image and hides the list. In that case this method does
        // not pass the config or items to KcbRemoteService.
        if(matterItems.isEmpty()){
            views.setViewVisibility(R.id.layout_widget_2x2_matter_no_data_iv, View.VISIBLE)
            views.setViewVisibility(R.id.layout_widget_2x2_matter_lv, View.INVISIBLE)
        }else{
            views.setViewVisibility(R.id.layout_widget_2x2_matter_no_data_iv, View.INVISIBLE)
            views.setViewVisibility(R.id.layout_widget_2x2_matter_lv, View.VISIBLE)


            // Config and items are stored under appWidgetId so the remote service can look them up
            // for this widget when it builds list rows.
            KcbRemoteService.putMatterConfig(appWidgetId,matterConf)

            KcbRemoteService.putMatterItems(appWidgetId,matterItems)
        }

        withContext(Dispatchers.IO){
            // The month-day map is handed to the factory without any widget id.
            val daysMap = com.umeng.analytics.util.widget.MatterWidget4x2Holder.loadMonthDays();
            com.umeng.analytics.util.widgetrender.MatterRemoteViewsFactory.setDayMap(daysMap)
        }

        com.umeng.analytics.util.widget2.DebugLog.info(TAG,"setAttrForRemoveViews_2(),appWidgetId=$appWidgetId");
    }

    override suspend fun buildRemoteViews(): RemoteViews {
        com.umeng.analytics.util.widget2.DebugLog.info(TAG,"buildRemoteViews(),appWidgetId=${widgetId}");

        val packageName = ctx.packageName
        val views = RemoteViews(packageName, getLayoutId())
        val items = config?.toConfByMatter()

        this.updateMatterViews(views, items, widgetId)

        // The root click is attached only when the converted config is non-null; conf itself is
        // not used in the block.
        items?.let { conf->
            views.setOnClickPendingIntent(cn.yq.days.R.id.layout_widget_4x2_matter_03_root_layout,
                MatterWidgetProvider2.createActivityIntent(widgetId))
        }

        // A null config falls back to an opaque background, no image URL and picture item id 0.
        val transBgIV :Boolean = items?.bgIsTrans?:false
        val bgImgUrl:String? = items?.bgImgUrl

        val aWpIc = AwPicItem.findByItemId(items?.awPicItemId?:0)

        setContentBackground(views,R.drawable.sh_2x2_matter_01_bg_content,bgImgUrl,transBgIV,AwWidgetSize.MIDDLE,aWpIc)


        return views
    }

    override fun updateAppWidget(man: AppWidgetManager, rv: RemoteViews) {
        super.updateAppWidget(man, rv)
        com.umeng.analytics.util.widget2.DebugLog.info(TAG,"updateAfter(),appWidgetId=${widgetId},clazz=${widgetClass?.simpleName}")

        // Tells the launcher to refetch the list rows for this widget.
        man.notifyAppWidgetViewDataChanged(widgetId, R.id.layout_widget_2x2_matter_lv)

        val intent = Intent(ctx, KcbRemoteService::class.java)
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        intent.putExtra("_app_widget_type_", AwWidgetType.MATTER.dbValue)

        // Style 3 marks the list adapter, and the grid adapter below uses style 4, so one service
        // class can serve both views.
        intent.putExtra("_app_widget_layout_style_",3)

        // 设置唯一的 data，使不同的 Intent 不被视为相同
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)))
        rv.setRemoteAdapter(R.id.layout_widget_2x2_matter_lv, intent)

        val templateItent = Intent(ctx, widgetClass)
        templateItent.action = "cn.yq.days.aw.widget.click_item"
        templateItent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        templateItent.putExtra("_app_widget_type_", AwWidgetType.MATTER.dbValue)

        // Request codes are scaled per view, so widgetId 7 gives 2100 here and 2800 for the grid
        // template below.
        val templatePendingIntent = PendingIntent.getBroadcast(
            ctx, 300 * widgetId, templateItent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        rv.setPendingIntentTemplate(R.id.layout_widget_2x2_matter_lv, templatePendingIntent)

        // Tells the launcher to refetch the grid cells for this widget.
        man.notifyAppWidgetViewDataChanged(widgetId,R.id.layout_widget_4x2_matter_gv);

        val rvItent = Intent(ctx, KcbRemoteService::class.java)
        rvItent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        rvItent.putExtra("_app_widget_type_", AwWidgetType.MATTER.dbValue)

        rvItent.putExtra("_app_widget_layout_style_",4)

        rvItent.setData(Uri.parse(rvItent.toUri(Intent.URI_INTENT_SCHEME))) // 设置唯一的 data，使不同的 Intent 不被视为相同

        rv.setRemoteAdapter(R.id.layout_widget_4x2_matter_gv, rvItent)

        val templateItent2 = Intent(ctx, widgetClass)
        templateItent2.action = "cn.yq.days.aw.widget.click_item"
        templateItent2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        templateItent2.putExtra("_app_widget_type_", AwWidgetType.MATTER.dbValue)


        val templatePendingIntent2 = PendingIntent.getBroadcast(
            ctx, 400 * widgetId, templateItent2,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        rv.setPendingIntentTemplate(R.id.layout_widget_4x2_matter_gv, templatePendingIntent2)
        // The views are pushed again only after both adapters and click templates are attached to
        // rv.
        man.updateAppWidget(widgetId,rv)
    }

}
