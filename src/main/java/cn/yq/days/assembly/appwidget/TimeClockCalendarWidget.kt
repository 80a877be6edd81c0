/*
 * Builds a 4x2 widget that shows the current weekday, day of month, month name and meridiem around
 * a generated clock image, styled by an AwTemplateConfByTimeClock. buildRemoteViews converts the
 * config and lets applyCalendarViews fill the labels and the center image. It then attaches the
 * edit tap target and sets the content background. A textColor of 0 counts as unset throughout:
 * the clock image falls back to white and the labels keep their layout colors.
 */
package cn.yq.days.assembly.appwidget

import android.graphics.Color
import android.util.Size
import android.widget.RemoteViews

import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwTemplateConfByTimeClock

import com.blankj.utilcode.util.ColorUtils
import com.umeng.analytics.util.widget.TimeClock04Style
import com.umeng.analytics.util.widget2.DebugLog

/**
 * 4*2 日期网格 样式04
 */
class TimeClockCalendarWidget : AbstractWidgetStyleHolder() {
    override fun getLayoutId(): Int =
        R.layout.layout_style_4x2_time_clock_04_launcher

    /**
     * 应用日历视图样式
     */
    private suspend fun applyCalendarViews(
        views: RemoteViews,
        confByX: AwTemplateConfByTimeClock?,
        appWidgetId: Int,
    ) {
        // Without a config, no labels or center image are set at all. buildRemoteViews() still
        // attaches the tap target and the background.
        if (confByX == null) {
            DebugLog.error(
                TAG,
                "setAttrForRemoveViews(),confByX is null,appWidgetId=$appWidgetId"
            )
            return
        }

        // The time is read once, so all four labels and the clock describe the same instant, which
        // stays fixed until the views are rebuilt.
        val currentTime = System.currentTimeMillis()

        // 设置日期信息
        views.setTextViewText(R.id.time_clock_week_tv, TimeClock04Style.getWeekdayName(currentTime))
        views.setTextViewText(R.id.time_clock_day_tv, TimeClock04Style.getDayOfMonth(currentTime))
        views.setTextViewText(R.id.time_clock_month_tv, TimeClock04Style.getMonthName(currentTime))
        views.setTextViewText(R.id.time_clock_am_tv, TimeClock04Style.getMeridiem(currentTime))

        // 设置中间时钟图片
        views.setImageViewBitmap(
            R.id.time_clock_center_iv,
            TimeClock04Style.createClockBitmap(
                Size(
                    AbstractWidgetStyleHolder.FACTORY.getWidgetWidth(AwWidgetSize.SMALL),
                    AbstractWidgetStyleHolder.FACTORY.getWidgetHeight(AwWidgetSize.SMALL)
                ),
                if (confByX.textColor == 0) Color.WHITE else confByX.textColor
            )
        )

        // 设置文字颜色
        val clockTextColor = confByX.textColor
        if (clockTextColor != 0) {
            // 文字使用半透明版本
            val semiTransColor = ColorUtils.setAlphaComponent(clockTextColor,0.2f)
            views.setTextColor(R.id.time_clock_week_tv, semiTransColor)
            views.setTextColor(R.id.time_clock_day_tv, semiTransColor)
            views.setTextColor(R.id.time_clock_month_tv, semiTransColor)
            views.setTextColor(R.id.time_clock_am_tv, semiTransColor)
        }
    }

    override suspend fun buildRemoteViews(): RemoteViews {
        val views = RemoteViews(ctx.packageName, getLayoutId())
        val confByX = config?.toConfByTimeClock()

        applyCalendarViews(views, confByX, widgetId)

        views.setOnClickPendingIntent(
            R.id.layout_widget_4x2_time_clock_04_root_layout,
            AbstractWidgetStyleHolder.FACTORY.buildEditPendingIntent(widgetId, config)
        )

        // When confByX is null, this call still gets the default drawable, no image URL, bgIsTrans
        // false and pic item id 0.
        setContentBackground(
            views,
            R.drawable.sh_2x2_time_clock_04_bg_content,
            confByX?.bgImgUrl,
            confByX?.bgIsTrans ?: false,
            AwWidgetSize.MIDDLE,
            AwPicItem.findByItemId(confByX?.awPicItemId ?: 0)
        )

        return views
    }
}
