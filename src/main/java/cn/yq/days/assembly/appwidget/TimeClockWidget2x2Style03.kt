/*
 * Builds the views for the Style03 2x2 clock widget in the same order as Style02: layout, optional
 * time-clock config, tint, edit click intent, then content background. It passes the same content
 * background drawable as Style02 and writes no weekday text, so the config affects only one
 * image's tint and the background.
 */
package cn.yq.days.assembly.appwidget

import android.graphics.Color
import android.widget.RemoteViews
import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwTemplateConfByTimeClock
import com.umeng.analytics.util.widget2.DebugLog

/**
 * @desc : Widget-2x2时钟Style03
 */
class TimeClockWidget2x2Style03 : AbstractWidgetStyleHolder() {
    override fun getLayoutId(): Int {
        return R.layout.layout_style_2x2_time_clock_03_launcher
    }

    override suspend fun buildRemoteViews(): RemoteViews {

        val mRemoteViews = RemoteViews(ctx.packageName, getLayoutId())
        // A null conf keeps the layout's tint and makes the background fall back to not
        // transparent, with picture item id 0.
        val conf = config?.toConfByTimeClock()
        setClockAttrs(mRemoteViews, conf, widgetId)

        //设置Widget的点击事件
        mRemoteViews.setOnClickPendingIntent(
            R.id.layout_widget_2x2_time_clock_03_root_layout,
            AbstractWidgetStyleHolder.FACTORY.buildEditPendingIntent(widgetId, config)
        )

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

        if (confByX == null) {
            DebugLog.error(TAG, "setAttrForRemoveViews(),confByX is null,appWidgetId=${appWidgetId}")
            return
        }

        val textColor = confByX.textColor
        // A transparent text colour leaves the image untinted; any other colour becomes the colour
        // filter of time_clock_kd_iv only.
        if (textColor != Color.TRANSPARENT) {
            mRemoteViews.setInt(R.id.time_clock_kd_iv, "setColorFilter", textColor)
        }
    }
}
