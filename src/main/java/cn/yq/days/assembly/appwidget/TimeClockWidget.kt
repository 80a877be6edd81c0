/*
 * Builds a clock widget. The weekday, day, month and meridiem texts come from the current time,
 * the clock face is drawn as a bitmap, a tap opens the factory's edit PendingIntent, and a
 * background is applied. A text color of zero counts as unset: the face is drawn white and the
 * date texts keep their layout colors.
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
import com.umeng.analytics.util.widget.Clock2x2Binder
import com.umeng.analytics.util.widget2.DebugLog

class TimeClockWidget : AbstractWidgetStyleHolder() {

    private suspend fun fillViews(
        views: RemoteViews, clock: AwTemplateConfByTimeClock?,
        appWidgetId: Int
    ) {
        if (null == clock) {
            DebugLog.error(
                TAG,
                "setAttrForRemoveViews(),confByX is null,appWidgetId=$appWidgetId",
            )
            return
        }
        // All four texts read this one timestamp, so they cannot disagree if a build crosses
        // midnight or noon.
        val now = System.currentTimeMillis()
        views.setTextViewText(R.id.time_clock_week_tv, TimeClock04Style.getWeekdayName(now))
        views.setTextViewText(R.id.time_clock_day_tv, TimeClock04Style.getDayOfMonth(now))
        views.setTextViewText(R.id.time_clock_month_tv, TimeClock04Style.getMonthName(now))
        views.setTextViewText(R.id.time_clock_am_tv, TimeClock04Style.getMeridiem(now))
        // The face bitmap is sized from the factory's dimensions for the small widget size.
        val sizeType = AwWidgetSize.SMALL
        val widgetSize = Size(
            AbstractWidgetStyleHolder.FACTORY.getWidgetWidth(sizeType),
            AbstractWidgetStyleHolder.FACTORY.getWidgetHeight(sizeType)
        )
        val clockColor = if (clock.textColor == 0) {
            Color.WHITE
        } else {
            clock.textColor
        }
        views.setImageViewBitmap(
            R.id.time_clock_center_iv,
            Clock2x2Binder.createClockBitmap(
                widgetSize,
                clockColor
            )
        )
        if (clock.textColor != 0) {
            // Date texts take the custom color at 0.2 alpha, so they appear fainter than the face.
            // For example, opaque 0xFFFF0000 becomes about 0x33FF0000.
            val alphaColor = ColorUtils.setAlphaComponent(clock.textColor, 0.2f)
            //如果有颜色，则需要修改日期颜色
            views.setTextColor(R.id.time_clock_week_tv, alphaColor)
            views.setTextColor(R.id.time_clock_day_tv, alphaColor)
            views.setTextColor(R.id.time_clock_month_tv, alphaColor)
            views.setTextColor(R.id.time_clock_am_tv, alphaColor)
        }
    }

    override suspend fun buildRemoteViews(): RemoteViews {
        val remoteViews = RemoteViews(ctx.packageName, getLayoutId())
        val clockConf = config?.toConfByTimeClock()
        fillViews(
            remoteViews,
            clockConf, widgetId
        )
        // This is set even when the config is null, because this click does not depend on
        // fillViews.
        remoteViews.setOnClickPendingIntent(
            R.id.layout_widget_4x2_time_clock_05_root_layout,
            AbstractWidgetStyleHolder.FACTORY.buildEditPendingIntent(widgetId, config)
        )

        // Without a config, the built-in drawable is used with picture item id 0 and no
        // transparency.
        setContentBackground(
            remoteViews,
            resIdRaw = R.drawable.sh_2x2_time_clock_04_bg_content,
            path = clockConf?.bgImgUrl,
            isClean = clockConf?.bgIsTrans ?: false,
            awStyle = AwWidgetSize.MIDDLE,
            picItem = AwPicItem.findByItemId(clockConf?.awPicItemId ?: 0)
        )

        return remoteViews
    }

    override fun getLayoutId(): Int = R.layout.layout_style_4x2_time_clock_05_launcher

}
