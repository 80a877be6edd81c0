/*
 * Renders the 4x2 time-clock widget. It fills the weekday, English weekday and date texts from the
 * current time, and recolors them and the clock view when a text color is set. It then wires the
 * root to the edit intent and applies the background, with the clock background image as the
 * fallback resource. The config comes from toConfByTimeClock() and may be null.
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
 * 时钟模式 4x2 样式01 模板
 */
class AwTimeClock4x2Style : AbstractWidgetStyleHolder() {

    override fun getLayoutId(): Int = R.layout.layout_style_4x2_time_clock_01_launcher

    override suspend fun buildRemoteViews(): RemoteViews {
        val views = RemoteViews(ctx.packageName, getLayoutId())

        val confByX = config?.toConfByTimeClock()
        val appWidgetId = widgetId
        fillTimeClockViews(views, confByX, appWidgetId)
        views.setOnClickPendingIntent(
            R.id.layout_widget_4x2_time_clock_01_root_layout,
            AbstractWidgetStyleHolder.FACTORY.buildEditPendingIntent(widgetId, config)
        )

        // Unlike the shortcut styles, a missing config here gives an opaque background, and the
        // picture lookup falls back to id 0.
        val transparent = confByX?.bgIsTrans ?: false
        val imageUrl = confByX?.bgImgUrl
        val picItem = AwPicItem.findByItemId(confByX?.awPicItemId ?: 0)
        setContentBackground(
            views,
            R.mipmap.icon_aw_time_clock_4x2_01_bg,
            imageUrl,
            transparent,
            AwWidgetSize.MIDDLE,
            picItem
        )
        return views
    }

    private suspend fun fillTimeClockViews(
        views: RemoteViews,
        confByX: AwTemplateConfByTimeClock?,
        appWidgetId: Int
    ) {
        // With no config the texts and colors stay as the layout defines them, while the caller
        // still sets the click intent and background.
        if (confByX === null) {
            DebugLog.error(TAG, "setAttrForRemoveViews(),confByX is null,appWidgetId=$appWidgetId")
            return
        }
        // One timestamp feeds all three texts so they agree, and a single read just before
        // midnight cannot pair one day's weekday with the next day's date.
        val millis = System.currentTimeMillis()
        views.setTextViewText(R.id.time_clock_week_tv, DateUtil.getWeekdayText(millis))
        views.setTextViewText(R.id.time_clock_week_en_tv, DateUtil.getEnglishWeekday(millis))
        views.setTextViewText(
            R.id.time_clock_date_tv,
            TimeUtils.millis2String(millis, "yyyy-MM-dd")
        )
        // A text color of 0 keeps the layout's own colors
        val color = confByX.textColor
        if (color != 0) {
            views.setTextColor(R.id.time_clock_week_tv, color)
            views.setTextColor(R.id.time_clock_week_en_tv, color)
            views.setTextColor(R.id.time_clock_date_tv, color)
            views.setTextColor(R.id.time_clock_tc, color)
        }
    }
}
