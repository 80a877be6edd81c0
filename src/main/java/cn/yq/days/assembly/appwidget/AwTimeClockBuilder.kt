/*
 * Builds the RemoteViews for a 2x2 clock widget from the config held by AbstractWidgetStyleHolder.
 * buildRemoteViews inflates the layout, draws the clock face bitmap, attaches the edit pending
 * intent to the root layout and sets the content background. It uses ctx, config, widgetId and
 * setContentBackground from the base class. With a null config the clock bitmap is skipped, but
 * the click target and a default background are still set.
 */
package cn.yq.days.assembly.appwidget

import android.graphics.Color
import android.util.Size
import android.widget.RemoteViews
import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwTemplateConfByTimeClock
import com.umeng.analytics.util.widget.TimeClock04Style
import com.umeng.analytics.util.widget2.DebugLog

/**
 * 时钟 2x2 桌面组件构建
 */
class AwTimeClockBuilder : AbstractWidgetStyleHolder() {

    /**
     * 设置图标属性
     */
    private suspend fun setClockAttrs(
        views: RemoteViews,
        clock: AwTemplateConfByTimeClock?,
        appWidgetId: Int,
    ) {
        // With no clock config the centre image keeps whatever the layout defines.
        if (null == clock) {
            DebugLog.error(TAG, "setAttrForRemoveViews(),confByX is null,appWidgetId=" + appWidgetId)
            return
        }
        val szEnum = AwWidgetSize.SMALL
        // The bitmap is always sized from the SMALL widget dimensions reported by FACTORY.
        val size = Size(AbstractWidgetStyleHolder.FACTORY.getWidgetWidth(szEnum), AbstractWidgetStyleHolder.FACTORY.getWidgetHeight(szEnum))
        // A textColor of 0 counts as unset and falls back to white.
        val mainColor = if (clock.textColor != 0) clock.textColor else Color.WHITE
        //set image center
        val centerBmp = TimeClock04Style.createClockBitmap(size, mainColor)
        centerBmp.let {
            views.setImageViewBitmap(R.id.time_clock_center_iv, centerBmp)
        }
        clock.textColor
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_style_2x2_time_clock_04_launcher
    }

    /**
     * suspend because setClockAttrs is a suspend function.
     */
    override suspend fun buildRemoteViews(): RemoteViews {
        //create instance
        val views = RemoteViews(ctx.packageName, getLayoutId())
        //set attrs
        val confByX = config?.toConfByTimeClock()
        setClockAttrs(views, confByX, widgetId)
        views.setOnClickPendingIntent(
            R.id.layout_widget_2x2_time_clock_04_root_layout,
            AbstractWidgetStyleHolder.FACTORY.buildEditPendingIntent(widgetId, config)
        )
        //fill background
        val existBg = confByX?.bgIsTrans ?: false
        val bgImgPath = confByX?.bgImgUrl
        // A missing picture id becomes 0, which matches no AwPicItem, so awPicItem is null.
        val awPicItem = AwPicItem.findByItemId(confByX?.awPicItemId ?: 0)
        setContentBackground(
            views, R.drawable.sh_2x2_time_clock_02_bg_content, bgImgPath, existBg, AwWidgetSize.SMALL, awPicItem
        )
        return views
    }

}
