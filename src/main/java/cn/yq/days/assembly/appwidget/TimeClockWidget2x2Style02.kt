/*
 * Builds the launcher views for a 2x2 clock widget. It inflates the layout and turns the stored
 * config into a time-clock config. It then sets the weekday text and tint, links the root layout's
 * click to an edit PendingIntent, and last applies the content background. When there is no
 * config, the background is not transparent, has no local image and is looked up by picture item
 * id 0.
 */
package cn.yq.days.assembly.appwidget

import android.graphics.Color
import android.widget.RemoteViews
import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwTemplateConfByTimeClock
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.DateUtil

/**
 * @desc : Widget-2x2时钟Style02
 */
class TimeClockWidget2x2Style02 : AbstractWidgetStyleHolder() {
    override fun getLayoutId(): Int {
        return R.layout.layout_style_2x2_time_clock_02_launcher
    }

    override suspend fun buildRemoteViews(): RemoteViews {

        val mRemoteViews = RemoteViews(ctx.packageName, getLayoutId())
        // Null when config is null; setClockAttrs then only logs, so text and tint keep the
        // layout defaults.
        val conf = config?.toConfByTimeClock()
        setClockAttrs(mRemoteViews, conf, widgetId)

        //设置Widget的点击事件
        mRemoteViews.setOnClickPendingIntent(
            R.id.layout_widget_2x2_time_clock_02_root_layout,
            AbstractWidgetStyleHolder.FACTORY.buildEditPendingIntent(widgetId, config)
        )

        // Without a config, isTrans falls back to false, and the picture item is searched for with
        // id 0.
        val isTrans = conf?.bgIsTrans ?: false
        val localPicUrl = conf?.bgImgUrl
        val bgItem = AwPicItem.findByItemId(conf?.awPicItemId ?: 0)

        setContentBackground(
            mRemoteViews,
            R.drawable.sh_2x2_time_clock_02_bg_content,
            localPicUrl, isTrans, AwWidgetSize.SMALL, bgItem
        )
        return mRemoteViews
    }

    private suspend fun setClockAttrs(
        mRemoteViews: RemoteViews, confByX: AwTemplateConfByTimeClock?, appWidgetId: Int,
    ) {

        // Returning here skips both the weekday text and the tint, so the layout's own values stay
        // visible.
        if (confByX == null) {
            DebugLog.error(TAG, "setAttrForRemoveViews(),confByX is null,appWidgetId=${appWidgetId}")
            return
        }

        // The weekday is worked out once from the current time as the views are built, so the
        // shown day changes only when buildRemoteViews runs again.
        mRemoteViews.setTextViewText(
            R.id.time_clock_week_tv, DateUtil.getEnglishWeekday(System.currentTimeMillis())
        )

        val textColor = confByX.textColor
        // Color.TRANSPARENT (0) means no custom colour. Otherwise one colour goes to the weekday
        // text, the clock text and the layer image's colour filter.
        if (textColor != Color.TRANSPARENT) {
            mRemoteViews.setTextColor(R.id.time_clock_week_tv, textColor)
            mRemoteViews.setTextColor(R.id.time_clock_tc, textColor)
            mRemoteViews.setInt(R.id.time_clock_layer_iv, "setColorFilter", textColor)
        }
    }
}
