/*
 * Builds and pushes the RemoteViews for a 4x2 course-table home-screen widget whose list is backed
 * by KcbRemoteService. buildRemoteViews converts the stored config, loads the course table and its
 * items on the IO dispatcher, writes the title and weekday, stores the config and items in
 * KcbRemoteService keyed by widget ID, and sets click intents and the background. updateAppWidget
 * then pushes the views and tells the list its data changed. It also attaches the adapter intent
 * and the row-click template, and pushes the views again.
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
import cn.yq.days.db.KcbCourseTableDao
import cn.yq.days.model.aw.AwTemplateConfByKCB
import com.umeng.analytics.util.widget.Kcb4x2WidgetBinder
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.DateUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class KcbAppWidgetRenderer : AbstractWidgetStyleHolder() {

    /**
     * Returns early with the views untouched when the config is null. When the table cannot be
     * loaded, it shows the empty-state image and hides the list. A DAO exception is logged and
     * treated the same as a missing table.
     */
    private suspend fun setAttrForRemoveViews2(views: RemoteViews, kcbConf: AwTemplateConfByKCB?, appWidgetId: Int) {
        if (null == kcbConf) {
            DebugLog.error(TAG, "setAttrForRemoveViews(),confByX is null,appWidgetId=$appWidgetId")
            return
        }

        // The config is stored before the table lookup, so the service holds it even when the
        // table turns out to be missing.
        KcbRemoteService.putKcbConfig(appWidgetId, kcbConf)

        val kcbId = kcbConf.referCourseTableRrId
        DebugLog.info(TAG, "setAttrForRemoveViews_1(),appWidgetId=$appWidgetId,kcbId=$kcbId")
        val kcbTable = withContext(Dispatchers.IO){
            try {
                KcbCourseTableDao.get().getKcbCourseTable(kcbId)
            } catch (e: Exception) { DebugLog.error(TAG, "setAttrForRemoveViews(),e.message=${e.message}");null }
        }
        if (null == kcbTable) {
            DebugLog.error(TAG, "setAttrForRemoveViews(),appWidgetId=$appWidgetId,kcbTable is null")
            with(views) {
                setViewVisibility(R.id.layout_widget_4x2_k_01_fgiv, View.VISIBLE)
                setViewVisibility(R.id.layout_widget_4x2_k_01_lv, View.INVISIBLE)
            }
            return
        }

        val kcbTitle = kcbTable.name
        views.setTextViewText(R.id.layout_widget_4x2_k_01_kcb_title, kcbTitle)
        views.setTextViewText(R.id.layout_widget_4x2_k_01_kcb_week, DateUtil.getChineseWeekday(System.currentTimeMillis()))
        val titleColor = kcbConf.textColor
        // A textColor of 0 keeps the layout's own colours. The value 0 is also fully transparent
        // black, so that colour can never be applied.
        if (0 != titleColor) {
            views.setTextColor(R.id.layout_widget_4x2_k_01_kcb_title, titleColor)
            views.setTextColor(R.id.layout_widget_4x2_k_01_kcb_week, titleColor)
        }
        val result = withContext(Dispatchers.IO) { Kcb4x2WidgetBinder.loadCourseItems(kcbId) }
        // Exactly one of the empty-state image and the list is visible. Items are handed to the
        // service only when there is at least one.
        if (result.isEmpty()) {
            with(views) {
                setViewVisibility(R.id.layout_widget_4x2_k_01_fgiv, View.VISIBLE)
                setViewVisibility(R.id.layout_widget_4x2_k_01_lv, View.INVISIBLE)
            }
        } else {
            with(views) {
                setViewVisibility(R.id.layout_widget_4x2_k_01_fgiv, View.INVISIBLE)
                setViewVisibility(R.id.layout_widget_4x2_k_01_lv, View.VISIBLE)
            }
            KcbRemoteService.putKcbItems(appWidgetId, result)
        }
        DebugLog.info(TAG, "setAttrForRemoveViews_2(),appWidgetId=$appWidgetId,result.size=${result.size}")
    }

    override suspend fun buildRemoteViews(): RemoteViews {
        DebugLog.info(TAG, "buildRemoteViews(),appWidgetId=${widgetId}")
        val views = RemoteViews(this.ctx.packageName, getLayoutId())
        val config = config
        val confByX = config?.toConfByKCB()
        setAttrForRemoveViews2(views, confByX, widgetId)
        // Click intents are set only when a config exists. Both the root layout and the
        // empty-state image open the main screen with the course table ID and the widget ID.
        confByX?.let {
            views.setOnClickPendingIntent(R.id.layout_widget_4x2_k_01_root_layout, AbstractWidgetStyleHolder.FACTORY.buildMainPendingIntent(it.referCourseTableRrId, widgetId))
            views.setOnClickPendingIntent(R.id.layout_widget_4x2_k_01_fgiv, AbstractWidgetStyleHolder.FACTORY.buildMainPendingIntent(it.referCourseTableRrId, widgetId))
        }
        // With no config, the background is not transparent, has no image URL and uses picture
        // item ID 0.
        val isTrans = confByX?.bgIsTrans ?: false
        val imgUrl = confByX?.bgImgUrl
        val picId = confByX?.awPicItemId ?: 0
        val picItem = AwPicItem.findByItemId(picId)
        setContentBackground(views, R.drawable.sh_4x2_k_01_bg_content, imgUrl, isTrans, AwWidgetSize.MIDDLE, picItem)
        return views
    }

    override fun getLayoutId(): Int = R.layout.layout_style_4x2_k01_launcher
    override fun updateAppWidget(man: AppWidgetManager, rv: RemoteViews) {
        super.updateAppWidget(man, rv)
        DebugLog.info(TAG, "updateAfter(),appWidgetId=$widgetId,clazz=${widgetClass?.simpleName}")
        // Notifying the list makes its adapter fetch its rows again.
        man.notifyAppWidgetViewDataChanged(widgetId, R.id.layout_widget_4x2_k_01_lv)

        val kContext = this.ctx
        val confByKCB = config?.toConfByKCB()
        val kcbId = confByKCB?.referCourseTableRrId

        // Unique data URI keeps each widget's adapter intent distinct
        val intentKcbSvc = Intent(kContext, KcbRemoteService::class.java)
            .apply {
                putExtra("appWidgetId", this@KcbAppWidgetRenderer.widgetId)
                putExtra("_kcb_id_", kcbId)
                putExtra("_app_widget_type_", AwWidgetType.KCB.dbValue)
                putExtra("_app_widget_layout_style_", 1)
                // toUri serializes the extras into the URI. Intent equality compares data but not
                // extras, so the widget ID carried in the data makes each widget's adapter intent
                // differ.
                this.data = Uri.parse(this.toUri(Intent.URI_INTENT_SCHEME))
            }
        rv.setRemoteAdapter(R.id.layout_widget_4x2_k_01_lv, intentKcbSvc)
        // Rows in the list supply fill-in intents that merge onto this template. A tap is
        // broadcast to the widget class with the click_item action and the KCB type.
        val intentClick = Intent(kContext, widgetClass).apply {
            action = "cn.yq.days.aw.widget.click_item"
            putExtra("appWidgetId", this@KcbAppWidgetRenderer.widgetId)
            putExtra("_app_widget_type_", AwWidgetType.KCB.dbValue)
        }
        // The widget ID is the request code so each widget keeps its own PendingIntent. Intent
        // equality ignores extras, so with FLAG_UPDATE_CURRENT a shared code would overwrite
        // another widget's widgetId.
        val pi = PendingIntent.getBroadcast(kContext, widgetId, intentClick, PendingIntent.FLAG_UPDATE_CURRENT)
        rv.setPendingIntentTemplate(R.id.layout_widget_4x2_k_01_lv, pi)
        (man.updateAppWidget(widgetId, rv))
    }
}
