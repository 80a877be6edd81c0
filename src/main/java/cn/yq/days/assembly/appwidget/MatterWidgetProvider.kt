/*
 * Renders a 4x2 "matter" home-screen widget whose list of matters is served by KcbRemoteService.
 * buildRemoteViews inflates the layout, turns the widget config into an AwTemplateConfByMatter,
 * then fills the list state, the root click and the background. When the loaded list is non-empty,
 * the config and items are stored in KcbRemoteService under the widget id. updateAppWidget then
 * binds the list to that service through a remote adapter, sets a click template for its rows and
 * pushes the views to AppWidgetManager.
 */
package cn.yq.days.assembly.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import cn.yq.days.R
import cn.yq.days.assembly.KcbRemoteService
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.assembly.aw.config.AwWidgetType
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.MatterInfo
import cn.yq.days.model.aw.AwTemplateConfByMatter
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.DeviceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MatterWidgetProvider : AbstractWidgetStyleHolder() {


    override fun getLayoutId(): Int = R.layout.layout_style_4x2_matter_02_launcher

    /**
     * The root click intent is set only when the config converts to a non-null conf, so a widget
     * without config gets no root click handler.
     */
    override suspend fun buildRemoteViews(): RemoteViews {
        DebugLog.info(TAG, "buildRemoteViews(),appWidgetId=${widgetId}")
        val rmvListItem = RemoteViews(ctx.packageName, getLayoutId())
        val c: AwWidgetConfig? = config
        val confByX: AwTemplateConfByMatter? = c?.toConfByMatter()

        // This call returns early on a null conf, leaving the foreground image, the empty-state
        // view and the list exactly as the layout inflates them.
        setAttrForRemoveViews4(rmvListItem, confByX, widgetId)

        if (confByX != null) {
            val pendingIntent = MatterWidgetProvider2.createActivityIntent(widgetId)
            rmvListItem.setOnClickPendingIntent(
                R.id.layout_widget_4x2_matter_02_root_layout,
                pendingIntent
            )
        }

        // With a null conf the background is treated as not transparent, has no image URL, and the
        // picture item is looked up with id 0.
        val bgIsTrans: Boolean = (confByX?.bgIsTrans) ?: false
        val bgImgUrl: String? = confByX?.bgImgUrl
        var curItemPicFgId: AwPicItem? =
            AwPicItem.findByItemId((confByX?.awPicItemId)?:0)
        val sizeType = AwWidgetSize.MIDDLE
        setContentBackground(
            rmvListItem, R.drawable.sh_2x2_matter_01_bg_content,
            bgImgUrl, bgIsTrans, sizeType, curItemPicFgId
        )
        return rmvListItem
    }


    /**
     * Suspends twice on Dispatchers.IO: first to load the matter list, then to render the
     * foreground bitmap. The bitmap is rounded with the factory's corner radius and sized for the
     * MIDDLE widget size, matching the background size used in buildRemoteViews.
     */
    private suspend fun setAttrForRemoveViews4(
        rvListItem: RemoteViews,
        confByX: AwTemplateConfByMatter?,
        appWidgetId: Int,
    ) {
        if (confByX == null) {
            DebugLog.error(TAG, "setAttrForRemoveViews(),confByX is null,appWidgetId=$appWidgetId")
            return
        }
        DebugLog.info(TAG, "setAttrForRemoveViews_1(),appWidgetId=$appWidgetId")
        var textColor : Int = confByX.textColor

        val matterList: List<MatterInfo> = withContext(Dispatchers.IO){
            com.umeng.analytics.util.widget.AwStyle2x2MatterHolder.loadMatterList(TAG)
        }

        val bmpFgAppWidget: Bitmap? = withContext(Dispatchers.IO) {
            with(AbstractWidgetStyleHolder.FACTORY) {
                val widthPx = getWidgetWidth(AwWidgetSize.MIDDLE)
                val heightPx = getWidgetHeight(AwWidgetSize.MIDDLE)
                val radius = getCornerRadius().toFloat()
                val bmpFgApp = DeviceInfo.createRoundedBitmapFromResource(
                    R.mipmap.ic_matter_4x2_02_fg, widthPx, heightPx, radius
                )
                return@withContext bmpFgApp
            }
        }

        rvListItem.setImageViewBitmap(R.id.aw_widget_2x2_matter_02_fg, bmpFgAppWidget)

        // INVISIBLE rather than GONE keeps the hidden view's space in the layout. An empty list
        // skips both KcbRemoteService puts, so nothing stored for this widget id is updated.
        if (matterList.isEmpty()) {
            rvListItem.setViewVisibility(R.id.layout_widget_2x2_matter_no_data_iv, View.VISIBLE)
            rvListItem.setViewVisibility(R.id.layout_widget_2x2_matter_lv, View.INVISIBLE)
        } else {
            rvListItem.setViewVisibility(R.id.layout_widget_2x2_matter_no_data_iv, View.INVISIBLE)
            rvListItem.setViewVisibility(R.id.layout_widget_2x2_matter_lv, View.VISIBLE)

            // 更新配置
            KcbRemoteService.putMatterConfig(appWidgetId, confByX)

            // 设置事项数据
            KcbRemoteService.putMatterItems(appWidgetId, matterList)
        }

        DebugLog.info(TAG, "setAttrForRemoveViews_2(),appWidgetId=$appWidgetId")

    }

    /**
     * The super call runs first, then the list is told its data changed so the collection view
     * queries its adapter again.
     */
    override fun updateAppWidget(man: AppWidgetManager, rv: RemoteViews) {
        super.updateAppWidget(man, rv)
        DebugLog.info(TAG, "updateAfter(),appWidgetId=${widgetId},clazz=${widgetClass?.simpleName}")

        man.notifyAppWidgetViewDataChanged(widgetId, R.id.layout_widget_2x2_matter_lv)

        // 设置远程适配器
        val adapterIntent =
            Intent(ctx, KcbRemoteService::class.java).apply {
                putExtra("appWidgetId", widgetId)
                putExtra("_app_widget_type_", AwWidgetType.MATTER.dbValue)
                putExtra("_app_widget_layout_style_", 2)
                // Intent.filterEquals compares data but ignores extras, so encoding the intent,
                // widget id included, into its own data URI gives each widget a distinct adapter
                // intent.
                data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
            }
        // The adapter intent carries the widget id, the MATTER type value and layout style 2.
        rv.setRemoteAdapter(R.id.layout_widget_2x2_matter_lv, adapterIntent)

        // 设置点击意图
        val clickIntent = Intent(ctx, widgetClass).apply {
            action = "cn.yq.days.aw.widget.click_item"
            putExtra("appWidgetId", widgetId)
            putExtra("_app_widget_type_", AwWidgetType.MATTER.dbValue)
        }
        // Using widgetId as the request code keeps one broadcast PendingIntent per widget, and
        // FLAG_UPDATE_CURRENT replaces the extras of an existing one.
        val clickPendingIntent = PendingIntent.getBroadcast(
            ctx, widgetId, clickIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Row clicks fill in this template, so every row broadcasts the click_item action to widgetClass.
        rv.setPendingIntentTemplate(R.id.layout_widget_2x2_matter_lv, clickPendingIntent)

        //整体更新
        man.updateAppWidget(widgetId, rv)
    }

}
