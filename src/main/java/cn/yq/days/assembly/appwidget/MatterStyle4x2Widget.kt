/*
 * Builds the home-screen widget that shows a list of matters. buildRemoteViews inflates the
 * launcher layout and turns the stored config into a matter config. It then calls
 * updateMatterList, which loads the items off the main thread, switches between the empty image
 * and the list, and stores the config and items in KcbRemoteService under the widget id.
 * updateAppWidget runs afterwards. It binds the list to KcbRemoteService through an adapter
 * intent, adds a per-item broadcast template, and pushes the views again.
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
import com.umeng.analytics.util.widget.AwStyle2x2MatterHolder
import com.umeng.analytics.util.widget2.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MatterStyle4x2Widget : AbstractWidgetStyleHolder() {

    private suspend fun updateMatterList(remoteViews: RemoteViews, conf: AwTemplateConfByMatter?, appWidgetId: Int) {

        // A null config returns before any visibility call, so the empty image and the list keep
        // the visibility set in the layout.
        if (conf == null) {
            DebugLog.error(TAG, "setAttrForRemoveViews(),confByX is null,appWidgetId=$appWidgetId")
            return
        }

        DebugLog.info(TAG, "setAttrForRemoveViews_1(),appWidgetId=$appWidgetId")

        val textColor = conf.textColor

        // The load runs on Dispatchers.IO; this suspend function resumes on the caller's context
        // before it touches remoteViews.
        val matterList = withContext(Dispatchers.IO) {
            AwStyle2x2MatterHolder.loadMatterList(TAG)
        }
        // Config and items are stored only when the list is non-empty, so an empty load leaves any
        // earlier stored entries for this widget id in place.
        if (matterList.isEmpty()) {
            remoteViews.setViewVisibility(R.id.layout_widget_2x2_matter_no_data_iv, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.layout_widget_2x2_matter_lv, View.INVISIBLE)
        } else {
            remoteViews.setViewVisibility(R.id.layout_widget_2x2_matter_no_data_iv, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.layout_widget_2x2_matter_lv, View.VISIBLE)

            KcbRemoteService.putMatterConfig(appWidgetId, conf)
            KcbRemoteService.putMatterItems(appWidgetId, matterList)
        }

        DebugLog.info(TAG, "setAttrForRemoveViews_2(),appWidgetId=$appWidgetId")
    }

    override suspend fun buildRemoteViews(): RemoteViews {

        DebugLog.info(TAG, "buildRemoteViews(),appWidgetId=${widgetId}")

        // 获取布局ID
        val layoutId = getLayoutId()
        val remoteViews = RemoteViews(ctx.packageName, layoutId)
        val conf = config?.toConfByMatter()

        updateMatterList(remoteViews, conf, widgetId)

        // Without a config, the root layout gets no click intent.
        if(conf != null) {
            remoteViews.setOnClickPendingIntent(
                R.id.layout_widget_4x2_matter_01_root_layout,
                MatterWidgetProvider2.createActivityIntent(widgetId)
            )
        }

        // A null config gives a non-transparent background, no image URL and a picture lookup with
        // id 0.
        val flag = conf?.bgIsTrans ?: false
        val imgUrl = conf?.bgImgUrl
        val picItem = AwPicItem.findByItemId(conf?.awPicItemId ?: 0)

        this.setContentBackground(
            remoteViews,
            R.drawable.sh_2x2_matter_01_bg_content,
            imgUrl,
            flag,
            AwWidgetSize.MIDDLE,
            picItem,
        )


        return remoteViews
    }

    override fun getLayoutId() = R.layout.layout_style_4x2_matter_01_launcher

    override fun updateAppWidget(man: AppWidgetManager, rv: RemoteViews) {
        super.updateAppWidget(man, rv)

        DebugLog.info(TAG,"updateAfter(),appWidgetId=${widgetId},clazz=${widgetClass?.simpleName}")

        val appWidgetId = widgetId

        //刷新列表视图
        man.notifyAppWidgetViewDataChanged(widgetId, R.id.layout_widget_2x2_matter_lv)

        val context = ctx

        // 创建指向远程服务的Intent
        val intent = Intent(context, KcbRemoteService::class.java)
        intent.putExtra("appWidgetId", appWidgetId)
        intent.putExtra("_app_widget_type_", AwWidgetType.MATTER.dbValue)
        intent.putExtra("_app_widget_layout_style_", 1)
        // Intent.filterEquals ignores extras, so the intent's own URI is copied into its data.
        // Intents for different widget ids then stay distinct instead of sharing one adapter.
        intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))
        // 设置列表的远程适配器
        rv.setRemoteAdapter(R.id.layout_widget_2x2_matter_lv, intent)


        //设置列表项的点击响应
        val clickIntentItem = Intent(context, widgetClass).apply {
            action = "cn.yq.days.aw.widget.click_item"
            putExtra("appWidgetId", appWidgetId)
            putExtra("_app_widget_type_", AwWidgetType.MATTER.dbValue)
        }
        // Using widgetId as the request code keeps one PendingIntent per widget.
        // FLAG_UPDATE_CURRENT replaces the extras of an existing one.
        val clickPendingIntentItem = PendingIntent.getBroadcast(context, widgetId, clickIntentItem, PendingIntent.FLAG_UPDATE_CURRENT)
        rv.setPendingIntentTemplate(R.id.layout_widget_2x2_matter_lv, clickPendingIntentItem)

        // The super call already pushed rv before the adapter and template were added, so this
        // second push delivers them.
        man.updateAppWidget(widgetId, rv)
    }
}
