/*
 * Builds and pushes the RemoteViews for a small matter-list home-screen widget whose rows are
 * served by KcbRemoteService. buildRemoteViews converts the stored widget config, fills the
 * foreground image, the empty state and the background, and hands the config and loaded items to
 * KcbRemoteService under the widget id. updateAppWidget then wires the ListView to that service
 * through an intent carrying the same widget id, sets a broadcast template for row clicks, and
 * pushes the views. A null config leaves the list, the foreground and the root click unset, while
 * the background is still applied with defaults.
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
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.DeviceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MatterWidgetProvider3 : AbstractWidgetStyleHolder() {

    override suspend fun buildRemoteViews(): RemoteViews {
        DebugLog.info(TAG,"buildRemoteViews(),appWidgetId=${widgetId}")

        // 1、实例化 RemoteViews
        val rv = RemoteViews(ctx.packageName, getLayoutId())
        // The local name shadows the base-class config property; a null property or a failed
        // conversion both yield null here.
        val config = config?.toConfByMatter()

        rv.setAttrForRemoveViews(config,widgetId)

        if(config!=null){
            // The root tap is attached only when a converted config exists; the intent comes from
            // MatterWidgetProvider2's factory, keyed by this widget's id.
            val rootClickIntent = MatterWidgetProvider2.createActivityIntent(widgetId)
            rv.setOnClickPendingIntent(R.id.layout_widget_2x2_matter_02_root_layout,rootClickIntent)
        }

        // - 背景
        val bgIsTrans = config?.bgIsTrans?.equals(true) ?: false
        val bgImgUrl = config?.bgImgUrl
        // A missing picture id is passed on as 0.
        val awPicItem = AwPicItem.findByItemId(config?.awPicItemId ?: 0)
        this@MatterWidgetProvider3.setContentBackground(rv,
            R.drawable.sh_2x2_matter_01_bg_content,
            bgImgUrl,bgIsTrans,AwWidgetSize.SMALL,awPicItem)

        return rv
    }

    private suspend fun RemoteViews.setAttrForRemoveViews(config: AwTemplateConfByMatter?,
                                                          appWidgetId: Int){
        // With no config the method returns before anything is loaded, so the layout keeps its
        // static foreground and list visibility.
        if(config==null){
            DebugLog.error(TAG,"setAttrForRemoveViews(),confByX is null,appWidgetId=$appWidgetId")
            return
        }

        DebugLog.info(TAG,"setAttrForRemoveViews_1(),appWidgetId=$appWidgetId")
        val textColor = config.textColor
        // - 列表
        val items = withContext(Dispatchers.IO){
            com.umeng.analytics.util.widget.AwStyle2x2MatterHolder.loadMatterList(TAG)
        }
        // fg: bitmap
        val bitMap = withContext(Dispatchers.IO){
            DeviceInfo.createRoundedBitmapFromResource(
                R.mipmap.ic_matter_2x2_02_fg,
                AbstractWidgetStyleHolder.FACTORY.getWidgetWidth(AwWidgetSize.SMALL).toInt(),
                AbstractWidgetStyleHolder.FACTORY.getWidgetHeight(AwWidgetSize.SMALL).toInt(),
                AbstractWidgetStyleHolder.FACTORY.getCornerRadius().toFloat()
            )
        }
        setImageViewBitmap(R.id.aw_widget_2x2_matter_02_fg, bitMap)

        // INVISIBLE rather than GONE keeps the hidden view's space in the layout, so the widget
        // does not shift between the two states.
        if(items.isEmpty()){
            setViewVisibility(R.id.layout_widget_2x2_matter_no_data_iv,View.VISIBLE)
            setViewVisibility(R.id.layout_widget_2x2_matter_lv, View.INVISIBLE)
        }else{
            setViewVisibility(R.id.layout_widget_2x2_matter_no_data_iv,View.INVISIBLE)
            setViewVisibility(R.id.layout_widget_2x2_matter_lv, View.VISIBLE)

            // Config and items are stored only when there is data; an empty list leaves the
            // service without this widget's entries.
            KcbRemoteService.putMatterConfig(appWidgetId,config)
            KcbRemoteService.putMatterItems(appWidgetId,items)
        }
        DebugLog.info(TAG,"setAttrForRemoveViews_2(),appWidgetId=$appWidgetId")
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_style_2x2_matter_02_launcher
    }

    override fun updateAppWidget(man: AppWidgetManager, rv: RemoteViews) {
        super.updateAppWidget(man, rv)
        DebugLog.info(TAG,"updateAfter(),appWidgetId=${widgetId},clazz=${widgetClass?.simpleName}")

        // 通知适配器更新 ListView 的数据源
        man.notifyAppWidgetViewDataChanged(widgetId, R.id.layout_widget_2x2_matter_lv)
        val context = this@MatterWidgetProvider3.ctx
        // 为 ListView 设置适配器
        val listViewIntent = Intent(context,KcbRemoteService::class.java)
        listViewIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        listViewIntent.putExtra("_app_widget_type_", AwWidgetType.MATTER.dbValue)
        listViewIntent.putExtra("_app_widget_layout_style_", 2)
        // Writing the intent's own URI form into its data makes the intent differ per widget id
        // under Intent.filterEquals, so the system does not reuse one adapter binding for several
        // widgets.
        listViewIntent.data = Uri.parse(listViewIntent.toUri(Intent.URI_INTENT_SCHEME))
        // listView
        rv.setRemoteAdapter(R.id.layout_widget_2x2_matter_lv, listViewIntent)

        // 设置列表项点击事件
        val listViewClickIntent = Intent(context,widgetClass).apply {
            action = "cn.yq.days.aw.widget.click_item"
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            putExtra("_app_widget_type_", AwWidgetType.MATTER.dbValue)
        }
        // Using the widget id as request code keeps one template per widget, and
        // FLAG_UPDATE_CURRENT replaces the extras of an existing one; each row's fill-in intent is
        // merged into it when tapped.
        val pendingIntentTemplate = PendingIntent.getBroadcast(context,
            widgetId, listViewClickIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        rv.setPendingIntentTemplate(
            R.id.layout_widget_2x2_matter_lv,
            pendingIntentTemplate)
        man.updateAppWidget(widgetId, rv)
    }
}
