/*
 * Builds and refreshes a 2x2 home-screen widget that shows a list of matters. buildRemoteViews
 * turns the stored config into a matter config and loads the list off the main thread. It then
 * shows either the list or the empty image, caches the config and items in KcbRemoteService under
 * the widget id, and applies the click intent and background. updateAppWidget pushes those views,
 * marks the list data as changed, binds the list to KcbRemoteService and sets a broadcast template
 * for item clicks.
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
import cn.yq.days.base.AppConstants
import cn.yq.days.model.aw.AwTemplateConfByMatter
import com.umeng.analytics.util.widget2.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 事项列表小组件，2x2
 */
class MatterWidgetProvider2 : AbstractWidgetStyleHolder() {
    companion object {
        /**
         * 点击事件跳转到主界面的意图
         */
        fun createActivityIntent(appWidgetId: Int): PendingIntent {
            val ctx = AppConstants.context
            val intent = MainActivity.createMatterListIntent(ctx, appWidgetId)
            // The widget id is the request code, so each widget gets its own PendingIntent.
            // FLAG_UPDATE_CURRENT replaces the extras when the same id is built again.
            return PendingIntent.getActivity(ctx, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }

    /**
     * 加载事项列表，设置列表与空视图的显示状态，并缓存配置和事项列表
     */
    private suspend fun setAttrForRemoveViews(views: RemoteViews, matter: AwTemplateConfByMatter?, appWidgetId: Int) {
        // With no config, the list and empty image keep their layout defaults and nothing is
        // cached.
        if (matter == null) {
            DebugLog.error(TAG, "setAttrForRemoveViews(),confByX is null,appWidgetId=$appWidgetId")
            return
        }
        DebugLog.info(TAG, "setAttrForRemoveViews_1(),appWidgetId=$appWidgetId")
        val textColor = matter.textColor
        val items = withContext(Dispatchers.IO) {
            com.umeng.analytics.util.widget.AwStyle2x2MatterHolder.loadMatterList(TAG)
        }
        // Config and items are cached only when the list is non-empty. An empty result leaves any
        // earlier entries for this id untouched.
        if (items.isEmpty()) {
            views.setViewVisibility(R.id.layout_widget_2x2_matter_no_data_iv, View.VISIBLE)
            views.setViewVisibility(R.id.layout_widget_2x2_matter_lv, View.INVISIBLE)
        } else {
            views.setViewVisibility(R.id.layout_widget_2x2_matter_no_data_iv, View.INVISIBLE)
            views.setViewVisibility(R.id.layout_widget_2x2_matter_lv, View.VISIBLE)
            // 将配置信息和事项列表缓存到 KcbRemoteService
            KcbRemoteService.putMatterConfig(appWidgetId, matter)
            KcbRemoteService.putMatterItems(appWidgetId, items)
        }
        DebugLog.info(TAG, "setAttrForRemoveViews_2(),appWidgetId=$appWidgetId")
    }

    override suspend fun buildRemoteViews(): RemoteViews {
        DebugLog.info(TAG, "buildRemoteViews(),appWidgetId=${widgetId}")
        val views = RemoteViews(ctx.packageName, getLayoutId())
        val config = config
        // A missing widget config yields a null matter, which skips the list setup, the click
        // intent and the custom background values.
        val matter = config?.toConfByMatter()
        val appWidgetId = widgetId
        setAttrForRemoveViews(views, matter, appWidgetId)
        // 添加点击事件
        if (null != matter) {
            // The root click is attached only when a matter config exists.
            views.setOnClickPendingIntent(R.id.layout_widget_2x2_matter_01_root_layout, createActivityIntent(widgetId))
        }
        val isTransBg = matter?.bgIsTrans ?: false
        val bgUrl = matter?.bgImgUrl
        // An id of 0 is passed when there is no config or no picture id.
        val picItem = AwPicItem.findByItemId(matter?.awPicItemId ?: 0)
        setContentBackground(
            views,
            R.drawable.sh_2x2_matter_01_bg_content,
            bgUrl,
            isTransBg,
            AwWidgetSize.SMALL,
            picItem
        )
        return views
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_style_2x2_matter_01_launcher
    }

    override fun updateAppWidget(man: AppWidgetManager, rv: RemoteViews) {
        super.updateAppWidget(man, rv)
        // 通知数据已改变
        DebugLog.info(TAG, "updateAfter(),appWidgetId=${widgetId},clazz=${widgetClass?.simpleName}")
        // This makes the collection view fetch its rows again from the remote adapter.
        man.notifyAppWidgetViewDataChanged(widgetId, R.id.layout_widget_2x2_matter_lv)

        // 设置 ListView 适配器
        val ctx = ctx
        val intent = Intent(ctx, KcbRemoteService::class.java)
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        intent.putExtra("_app_widget_type_", AwWidgetType.MATTER.dbValue)
        intent.putExtra("_app_widget_layout_style_", 1)

        // 将 Intent 自身的 URI 设为其 data
        intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))

        rv.setRemoteAdapter(R.id.layout_widget_2x2_matter_lv, intent)

        //  为每一项设置点击事件
        val actionIntent = Intent(ctx, widgetClass)
        // Each row fills in this template, so row clicks arrive as this broadcast at widgetClass.
        actionIntent.action = "cn.yq.days.aw.widget.click_item"
        actionIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        actionIntent.putExtra("_app_widget_type_", AwWidgetType.MATTER.dbValue)
        rv.setPendingIntentTemplate(
            R.id.layout_widget_2x2_matter_lv,
            PendingIntent.getBroadcast(ctx, widgetId, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        )
        // This second push is needed because the adapter and template were set after
        // super.updateAppWidget had already sent the views.
        man.updateAppWidget(widgetId, rv)
    }
}
