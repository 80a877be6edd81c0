/*
 * Builds the RemoteViews for a 4x2 course-table widget, layout style 2, from the widget's KCB
 * template config. buildRemoteViews converts the config and lets setAttrForRemoveViews3 fill the
 * title and weekday and choose between the empty-state image and the course list. It then wires
 * the click targets and sets the background. Course items are read on Dispatchers.IO and stored
 * with the config in KcbRemoteService under the widget id. updateAppWidget then binds
 * KcbRemoteService as the list's remote adapter, sets the item-click template and pushes the views
 * to AppWidgetManager.
 */
package cn.yq.days.assembly.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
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
import cn.yq.days.model.kcb.KcbCourseTable
import com.umeng.analytics.util.widget.Kcb4x2WidgetBinder
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.DateUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 课程表组件样式02
 */
class KcbAppWidget : AbstractWidgetStyleHolder() {

    /**
     * Each action gets its own PendingIntent even with the shared request code widgetId, because the
     * intents differ by action. FLAG_UPDATE_CURRENT refreshes the extras on reuse.
     */
    private fun buildClickIntent(clickType: String): PendingIntent {
        // The widget id, type KCB and style 2 extras let the receiving widgetClass tell which
        // widget and layout sent the broadcast. The same keys go onto the service intent in
        // updateAppWidget.
        val intent1 = Intent(ctx, widgetClass).apply {
            action = clickType
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            putExtra("_app_widget_type_", AwWidgetType.KCB.dbValue)
            putExtra("_app_widget_layout_style_", 2)
        }
        val penIntent1 = PendingIntent.getBroadcast(
            ctx, widgetId, intent1, PendingIntent.FLAG_UPDATE_CURRENT
        )
        return penIntent1
    }

    override fun getLayoutId(): Int = R.layout.layout_style_4x2_k02_launcher

    /**
     * With no KCB config, setAttrForRemoveViews3 only logs and no click targets are set. The
     * background then uses bgIsTrans false, a null URL and pic item id 0.
     */
    override suspend fun buildRemoteViews(): RemoteViews {
        DebugLog.info(
            TAG,
            "buildRemoteViews(),appWidgetId=${widgetId},clazz=${widgetClass?.simpleName}"
        )
        val rv = RemoteViews(ctx.packageName, getLayoutId())
        val confByX = config?.toConfByKCB()
        setAttrForRemoveViews3(rv, confByX, widgetId)
        if (null != confByX) {
            // Both the root layout and the empty-state image open the main page for the referenced
            // course table. Pre and next broadcast back to widgetClass instead.
            val mainPendingIntent1 = AbstractWidgetStyleHolder.FACTORY.buildMainPendingIntent(
                confByX.referCourseTableRrId, widgetId
            )
            rv.setOnClickPendingIntent(R.id.layout_widget_4x2_k_02_root_layout, mainPendingIntent1)
            rv.setOnClickPendingIntent(R.id.layout_widget_4x2_k_02_fgiv,
                AbstractWidgetStyleHolder.FACTORY.buildMainPendingIntent(confByX.referCourseTableRrId, widgetId))
            rv.setOnClickPendingIntent(R.id.layout_widget_4x2_k_02_next,
                buildClickIntent("cn.yq.days.aw.widget.click_next"))
            rv.setOnClickPendingIntent(R.id.layout_widget_4x2_k_02_pre,
                buildClickIntent("cn.yq.days.aw.widget.click_pre"))
        }
        // 设置背景
        val bgIsTrans = confByX?.bgIsTrans ?: false
        val bgUrl = confByX?.bgImgUrl
        val awPicItem = AwPicItem.findByItemId(confByX?.awPicItemId ?: 0)
        // The size is fixed to MIDDLE, matching this 4x2 layout.
        val widgetSize = AwWidgetSize.MIDDLE
        setContentBackground(
            rv,
            R.drawable.sh_4x2_k_02_bg_content,
            bgUrl, bgIsTrans, widgetSize, awPicItem)
        return rv
    }

    /**
     * Suspends for two IO reads. Its results decide which of fgiv (empty image) and lv (list) is
     * visible and whether the pre/next arrows show.
     */
    private suspend fun setAttrForRemoveViews3(
        rv: RemoteViews,
        confByX: AwTemplateConfByKCB?,
        appWidgetId: Int
    ) {
        if (null == confByX) {
            DebugLog.error(TAG, "setAttrForRemoveViews(),confByX is null,appWidgetId=$appWidgetId")
            return
        }
        // The config is stored before the table lookup, so it is kept even when the table is
        // missing or the lookup fails.
        KcbRemoteService.putKcbConfig(appWidgetId, confByX)
        val kcbId = confByX.referCourseTableRrId
        DebugLog.info(
            TAG,
            "setAttrForRemoveViews_1(),appWidgetId=$appWidgetId,kcbId=$kcbId"
        )
        // A DAO exception is logged and turned into null, so it takes the same empty-state branch
        // as a missing table.
        val kcbTable: KcbCourseTable? = withContext(Dispatchers.IO) {
            try {
                KcbCourseTableDao.get().getKcbCourseTable(kcbId)
            } catch (e: Exception) {
                DebugLog.error(TAG, "setAttrForRemoveViews(),e.message=" + e.message)
                null
            }
        }
        if (null == kcbTable) {
            DebugLog.error(
                TAG, "setAttrForRemoveViews(),appWidgetId=$appWidgetId,kcbTable is null")
            // With no table, only visibility changes. The title, week text and arrows keep
            // whatever state the layout or earlier updates left.
            rv.setViewVisibility(R.id.layout_widget_4x2_k_02_fgiv, View.VISIBLE)
            rv.setViewVisibility(R.id.layout_widget_4x2_k_02_lv, View.INVISIBLE)
        } else {
            val title = kcbTable.name
            rv.setTextViewText(R.id.layout_widget_4x2_k_02_kcb_title, title)
            // The weekday comes from the time of this build, so it only changes when the widget is
            // rebuilt.
            val weekChinese3 = DateUtil.getChineseWeekday(System.currentTimeMillis())
            rv.setTextViewText(R.id.layout_widget_4x2_k_02_kcb_week, weekChinese3)

            val txtColor = confByX.textColor
            // A color of 0 means no custom color, and the layout's own text color stays.
            if (txtColor != 0) {
                rv.setTextColor(R.id.layout_widget_4x2_k_02_kcb_title, txtColor)
                rv.setTextColor(R.id.layout_widget_4x2_k_02_kcb_week, txtColor)
            }

            val result = withContext(Dispatchers.IO) {
                Kcb4x2WidgetBinder.loadCourseItems(kcbId)
            }
            // Items are stored only when non-empty. An empty result leaves any items stored
            // earlier for this widget id in place.
            if (result.isEmpty()) {
                rv.setViewVisibility(R.id.layout_widget_4x2_k_02_fgiv, View.VISIBLE)
                rv.setViewVisibility(R.id.layout_widget_4x2_k_02_lv, View.INVISIBLE)
            } else {
                rv.setViewVisibility(R.id.layout_widget_4x2_k_02_fgiv, View.INVISIBLE)
                rv.setViewVisibility(R.id.layout_widget_4x2_k_02_lv, View.VISIBLE)
                KcbRemoteService.putKcbItems(appWidgetId, result)
            }
            // The arrows show only for more than 3 items: with 3 both are hidden, with 4 both
            // show. INVISIBLE keeps their space in the layout.
            val viewVisibility = if (result.size > 3) View.VISIBLE else View.INVISIBLE
            rv.setViewVisibility(R.id.layout_widget_4x2_k_02_pre, viewVisibility)
            rv.setViewVisibility(R.id.layout_widget_4x2_k_02_next, viewVisibility)
            DebugLog.info(
                TAG,
                "setAttrForRemoveViews_2(),appWidgetId=$appWidgetId,result.size=${result.size}"
            )
        }
    } // #setAttrForRemoveViews3


    /**
     * The order is super.updateAppWidget, then a data-changed notice for the list. After that the
     * adapter and click template are set on rv, and the views are pushed again.
     */
    override fun updateAppWidget(man: AppWidgetManager, rv: RemoteViews) {
        super.updateAppWidget(man, rv)
        DebugLog.info(
            TAG,
            "updateAfter(),appWidgetId=${widgetId},clazz=${widgetClass?.simpleName}"
        )
        man.notifyAppWidgetViewDataChanged(widgetId, R.id.layout_widget_4x2_k_02_lv)
        val ctx: Context = this.ctx
        val confX = config?.toConfByKCB()
        val kcbId = confX?.referCourseTableRrId
        val svcIntent1 = Intent(ctx, KcbRemoteService::class.java)
        svcIntent1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        // kcbId is null when there is no config, so the extra is then null.
        svcIntent1.putExtra("_kcb_id_", kcbId)
        svcIntent1.putExtra("_app_widget_type_", AwWidgetType.KCB.dbValue)
        svcIntent1.putExtra("_app_widget_layout_style_", 2)
        // 将Intent自身的URI设为data，使各组件的Intent互不相同
        svcIntent1.setData(Uri.parse(svcIntent1.toUri(Intent.URI_INTENT_SCHEME)))
        rv.setRemoteAdapter(R.id.layout_widget_4x2_k_02_lv, svcIntent1)

        // Unlike the pre/next intents, this one carries no layout-style extra. Fill-in intents set
        // on list items are merged into this template.
        val clickItemIntent = Intent(ctx, widgetClass).apply {
            action = "cn.yq.days.aw.widget.click_item"
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            putExtra("_app_widget_type_", AwWidgetType.KCB.dbValue)
        }
        // Same request code widgetId as the pre/next intents, kept distinct by the click_item action.
        val penIntent1 = PendingIntent.getBroadcast(
                ctx, widgetId, clickItemIntent, PendingIntent.FLAG_UPDATE_CURRENT
        )
        rv.setPendingIntentTemplate(R.id .layout_widget_4x2_k_02_lv, penIntent1)
        man.updateAppWidget(widgetId, rv)
    }
}
