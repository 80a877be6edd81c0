/*
 * Builds a 4x2 widget that shows the current date as year.month.day together with the English
 * weekday, styled by an AwTemplateConfByTimeClock. buildRemoteViews converts the config and has
 * applyDateViews fill the two labels and their colors. It then attaches the edit tap target and
 * sets the content background from the config's image, transparency and pic item.
 */
package cn.yq.days.assembly.appwidget

import android.widget.RemoteViews

import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwTemplateConfByTimeClock

import com.blankj.utilcode.util.TimeUtils
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.DateUtil

/**
 * 4*2 日期网格 样式03
 */
class TimeClockDateWidget : AbstractWidgetStyleHolder() {
    override fun getLayoutId(): Int =
        R.layout.layout_style_4x2_time_clock_03_launcher

    /**
     * 文字色
     */
    private suspend fun applyDateViews(
        views: RemoteViews,
        confByX: AwTemplateConfByTimeClock?,
        appWidgetId: Int,
    ) {
        // Without a config, the date and weekday labels keep the layout's text and colors.
        // buildRemoteViews() still attaches the tap target and the background.
        if (confByX == null) {
            DebugLog.error(
                TAG,
                "setAttrForRemoveViews(),confByX is null,appWidgetId=$appWidgetId"
            )
            return
        }
        // The time is read once at build time, so both labels show the same instant and stay fixed
        // until the views are rebuilt.
        val ctm = System.currentTimeMillis()
        // date
        views.setTextViewText(R.id.time_clock_date_tv, TimeUtils.millis2String(ctm, "yyyy.MM.dd"))
        // 英文星期
        views.setTextViewText(R.id.time_clock_week_en_tv, DateUtil.getEnglishWeekday(ctm))
        val clockTextColor = confByX.textColor
        // A value of 0 means no color was chosen; any other value tints both labels and, through
        // ImageView.setColorFilter, the time_clock_kd_iv image.
        if (clockTextColor != 0) {
            views.setTextColor(R.id.time_clock_date_tv, clockTextColor)
            views.setTextColor(R.id.time_clock_week_en_tv, clockTextColor)
            views.setInt(R.id.time_clock_kd_iv, "setColorFilter", clockTextColor)
        }
    }

    override suspend fun buildRemoteViews(): RemoteViews {
        val views = RemoteViews(ctx.packageName, getLayoutId())
        val confByX = config?.toConfByTimeClock()
        applyDateViews(views, confByX, widgetId)
        views.setOnClickPendingIntent(
            R.id.layout_widget_4x2_time_clock_03_root_layout,
            AbstractWidgetStyleHolder.FACTORY.buildEditPendingIntent(widgetId, config)
        )
        // The null-safe fallbacks keep this call valid without a config: bgIsTrans becomes false
        // and the pic item lookup uses id 0.
        setContentBackground(
            views,
            R.drawable.sh_2x2_time_clock_03_bg_content,
            confByX?.bgImgUrl,
            confByX?.bgIsTrans ?: false,
            AwWidgetSize.MIDDLE,
            AwPicItem.findByItemId(confByX?.awPicItemId ?: 0)
        )
        return views
    }
}
