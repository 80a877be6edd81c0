/*
 * Builds the RemoteViews for a 2x2 clock widget. setClockViews first writes the weekday in two
 * forms and the date, all from one reading of the current time. It then applies the configured
 * text color. After that the root gets the edit intent, and setContentBackground receives the
 * clock's own default background resource. The texts reflect the moment of the build, so they only
 * advance when buildRemoteViews runs again. Unlike the shortcut styles, a missing config yields an
 * opaque background request.
 */
package cn.yq.days.assembly.appwidget

import android.widget.RemoteViews
import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwTemplateConfByTimeClock
import com.blankj.utilcode.util.TimeUtils
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.DateUtil

class WidgetStyle2x2TimeClock01 : AbstractWidgetStyleHolder() {
    override fun getLayoutId(): Int = R.layout.layout_style_2x2_time_clock_01_launcher

    override suspend fun buildRemoteViews(): RemoteViews {
        val views = RemoteViews(ctx.packageName, getLayoutId())

        val confByTimeClock: AwTemplateConfByTimeClock? = config?.toConfByTimeClock()
        // A null config only logs, leaving the layout's texts unchanged, yet the click intent and
        // background below are still set.
        this@WidgetStyle2x2TimeClock01.setClockViews(views, confByTimeClock, widgetId)

        val rootIntent = AbstractWidgetStyleHolder.FACTORY.buildEditPendingIntent(widgetId, config)
        views.setOnClickPendingIntent(
            R.id.layout_widget_2x2_time_clock_01_root_layout,
            rootIntent
        )
        // 绑定背景（2x2 size）
        val isTransBg = confByTimeClock?.bgIsTrans ?: false
        val bgImgUrl = confByTimeClock?.bgImgUrl
        val picItem = AwPicItem.findByItemId(confByTimeClock?.awPicItemId ?: 0)
        setContentBackground(
            views,
            R.mipmap.icon_aw_time_clock_2x2_01_bg,
            bgImgUrl,
            isTransBg,
            AwWidgetSize.SMALL,
            picItem
        )
        return views
    }

    /**
     * Called only from buildRemoteViews on views it has just inflated.
     */
    private suspend fun setClockViews(
        views: RemoteViews,
        confByX: AwTemplateConfByTimeClock?,
        appWidgetId: Int
    ) {

        if (confByX == null) {
            DebugLog.error(
                TAG,
                "setAttrForRemoveViews(),confByX is null,appWidgetId=${appWidgetId}"
            )
            return
        }

        // One timestamp feeds all three texts, so weekday and date cannot disagree if midnight
        // passes during this call.
        val curTimeStamp = System.currentTimeMillis()

        views.setTextViewText(
            R.id.time_clock_week_tv,
            DateUtil.getWeekdayText(curTimeStamp)
        )
        views.setTextViewText(
            R.id.time_clock_week_en_tv,
            DateUtil.getEnglishWeekday(curTimeStamp)
        )
        // The pattern gives a four-digit year, a two-digit month and a two-digit day, joined by
        // hyphens.
        val formatDate = TimeUtils.millis2String(curTimeStamp, "yyyy-MM-dd")
        views.setTextViewText(
            R.id.time_clock_date_tv,
            formatDate
        )

        val textColor = confByX.textColor
        // Zero keeps the layout's colors, so fully transparent black cannot be chosen. Any other
        // ARGB value, such as 0xFFFFFFFF for opaque white, goes to all four views, including
        // time_clock_tc, which gets no text here.
        if (textColor != 0) {
            views.setTextColor(R.id.time_clock_week_tv, textColor)
            views.setTextColor(R.id.time_clock_week_en_tv, textColor)
            views.setTextColor(R.id.time_clock_date_tv, textColor)
            views.setTextColor(R.id.time_clock_tc, textColor)
        }
    }
}
