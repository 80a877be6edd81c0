/*
 * Builds a 4x2 widget that labels the current English weekday and recolors its clock parts from an
 * AwTemplateConfByTimeClock. buildRemoteViews converts the config and lets applyWeekViews set the
 * label and its colors. It then attaches the edit tap target and sets the content background.
 */
package cn.yq.days.assembly.appwidget

import android.widget.RemoteViews

import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwTemplateConfByTimeClock

import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.DateUtil

/**
 * 4*2 时间网格 样式02
 */
class TimeClockWeekWidget : AbstractWidgetStyleHolder() {
    override fun getLayoutId(): Int =
        R.layout.layout_style_4x2_time_clock_02_launcher

    /**
     * 文字色
     */
    private suspend fun applyWeekViews(
        views: RemoteViews,
        confByX: AwTemplateConfByTimeClock?,
        appWidgetId: Int,
    ) {
        // Without a config the method returns before setting any text or color, so the week label
        // keeps the layout's own values. buildRemoteViews() still attaches the tap target and the
        // background.
        if (confByX == null) {
            DebugLog.error(
                TAG,
                "setAttrForRemoveViews(),confByX is null,appWidgetId=$appWidgetId"
            )
            return
        }
        // The weekday is taken at the moment of building, so it changes only when the views are
        // rebuilt.
        views.setTextViewText(R.id.time_clock_week_tv, DateUtil.getEnglishWeekday(System.currentTimeMillis()))
        val clockTextColor = confByX.textColor
        // A textColor of 0 is treated as unset; any other value colors the week label, the
        // time_clock_tc view and, through ImageView.setColorFilter, the layer image.
        if (clockTextColor != 0) {
            views.setTextColor(R.id.time_clock_week_tv, clockTextColor)
            views.setTextColor(R.id.time_clock_tc, clockTextColor)
            views.setInt(R.id.time_clock_layer_iv, "setColorFilter", clockTextColor)
        }
    }

    override suspend fun buildRemoteViews(): RemoteViews {
        val views = RemoteViews(ctx.packageName, getLayoutId())
        val confByX = config?.toConfByTimeClock()
        applyWeekViews(views, confByX, widgetId)
        views.setOnClickPendingIntent(
            R.id.layout_widget_4x2_time_clock_02_root_layout,
            AbstractWidgetStyleHolder.FACTORY.buildEditPendingIntent(widgetId, config)
        )
        // A missing config yields defaults here: no image URL, bgIsTrans false and pic item id 0.
        setContentBackground(
            views,
            R.drawable.sh_2x2_time_clock_02_bg_content,
            confByX?.bgImgUrl,
            confByX?.bgIsTrans ?: false,
            AwWidgetSize.MIDDLE,
            AwPicItem.findByItemId(confByX?.awPicItemId ?: 0)
        )
        return views
    }
}
