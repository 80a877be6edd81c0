/*
 * Builds the second 4x2 card widget style as a rendered image. The root tap always opens the edit
 * PendingIntent, and a present config is drawn at middle size by viewToBitmap into the background.
 * onViewBound flags a card config as a preview and binds this style's background to a view.
 */
package cn.yq.days.assembly.appwidget

import android.view.View
import android.widget.RemoteViews

import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwTemplateConfByJZ
import com.umeng.analytics.util.widgetsupport.WidgetBitmapRenderer

/**
 * 卡片样式二
 */
class JzWidget4x2Style02: WidgetBitmapRenderer(){

    override suspend fun buildRemoteViews(): RemoteViews {
        val views = RemoteViews(ctx.packageName,getLayoutId())

        val config = config
        val confByTarget = config?.toConfByJZ()

        //设置点击事件
        views.setOnClickPendingIntent(R.id.layout_widget_4x2_jz_02_root_layout,
            AbstractWidgetStyleHolder.FACTORY.buildEditPendingIntent(widgetId, config))

            // A missing config returns views that only carry the tap handler.
            confByTarget?:let {
            return views
        }
        val bitmap = viewToBitmap(AwWidgetSize.MIDDLE,confByTarget)
        // If rendering yields null, the foreground keeps showing and no background image is set.
        bitmap?.let {
            views.setImageViewBitmap(R.id.aw_widget_pub_content_bg, it)
            views.setViewVisibility(R.id.aw_widget_pub_content_fg, View.GONE)
        }
        return views
    }

    override suspend fun onViewBound(view: View, data: Any) {
        (data as? AwTemplateConfByJZ)?.let {
            // This mutates the caller's config object before the background binding reads it.
            it.tempPreviewFlag = true
            com.umeng.analytics.util.widget.Jz4x2Style02Widget.bindBackground(view,it)
        }
    }

    override fun getWidgetType(): Int = R.layout.layout_style_4x2_jz_02
    override fun getLayoutId(): Int = R.layout.layout_style_4x2_jz_02_launcher
}
