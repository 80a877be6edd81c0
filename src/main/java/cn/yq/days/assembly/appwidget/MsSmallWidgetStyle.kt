/*
 * Builds a 2x2 home-screen widget whose content is a rendered bitmap. buildRemoteViews inflates
 * the launcher layout, sends taps to the play-audio intent, and, when config converts to an MS
 * template, renders it at small size as the background image. onViewBound binds content only for
 * AwTemplateConfByMS data.
 */
package cn.yq.days.assembly.appwidget

import android.view.View
import android.widget.RemoteViews

import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwTemplateConfByMS
import com.umeng.analytics.util.widget.AwStyle2x2MsBinder
import com.umeng.analytics.util.widgetsupport.WidgetBitmapRenderer

/**
 * MS 风格 2x2 小号组件
 */
class MsSmallWidgetStyle : WidgetBitmapRenderer() {

    override fun getWidgetType(): Int = R.layout.layout_style_2x2_ms_02

    override fun getLayoutId(): Int = R.layout.layout_style_2x2_ms_02_launcher

    override suspend fun buildRemoteViews(): RemoteViews {
        val context = ctx
        val views = RemoteViews(context.packageName, getLayoutId())
        val conf = config?.toConfByMS()
        views.setOnClickPendingIntent(
            R.id.layout_widget_2x2_ms_02_root_layout,
            AbstractWidgetStyleHolder.FACTORY.buildPlayAudioPendingIntent(widgetId, config)
        )
        if (conf != null) {
            val bitmap = viewToBitmap(AwWidgetSize.SMALL, conf)
            if (bitmap != null) {
                views.setImageViewBitmap(R.id.aw_widget_pub_content_bg, bitmap)
                // The foreground is hidden only after a bitmap exists, so the layout's default
                // content stays visible when config is null or rendering yields null.
                views.setViewVisibility(R.id.aw_widget_pub_content_fg, View.GONE)
            }
        }
        return views
    }

    override suspend fun onViewBound(view: View, data: Any) {
        val conf = data as? AwTemplateConfByMS ?: return
        // The preview flag is set on the passed object itself before binding.
        conf.tempPreviewFlag = true
        AwStyle2x2MsBinder.bindContent(view, conf)
    }

}
