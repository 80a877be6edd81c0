/*
 * Renders a 4x2 widget for an MS config as a single bitmap. buildRemoteViews always sets the root
 * click to the edit PendingIntent from the factory. If a config exists and viewToBitmap returns a
 * bitmap for the MIDDLE size, the bitmap becomes the content background and the foreground view is
 * hidden. onViewBound binds an AwTemplateConfByMS into a given view.
 */
package cn.yq.days.assembly.appwidget

import android.view.View
import android.widget.RemoteViews
import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwTemplateConfByMS
import com.umeng.analytics.util.widget.AwStyle2x2MsBinder
import com.umeng.analytics.util.widgetsupport.WidgetBitmapRenderer

class MsStyle4x2Widget() : WidgetBitmapRenderer() {

    override suspend fun buildRemoteViews(): RemoteViews {
        val layoutId = getLayoutId()
        val remoteViews = RemoteViews(ctx.packageName, layoutId)
        val conf = config?.toConfByMS()

        remoteViews.setOnClickPendingIntent(
            R.id.layout_widget_4x2_ms_02_root_layout,
            AbstractWidgetStyleHolder.FACTORY.buildEditPendingIntent(widgetId, config)
        )

        if(conf != null) {
            val bitmap = viewToBitmap(AwWidgetSize.MIDDLE,conf)
            // If the bitmap is null, the foreground stays visible and the background is left as
            // the layout sets it.
            if (bitmap != null) {
                remoteViews.setImageViewBitmap(R.id.aw_widget_pub_content_bg, bitmap)
                remoteViews.setViewVisibility(R.id.aw_widget_pub_content_fg, View.GONE)
            }
        }

        return remoteViews
    }

    /**
     * Returns a layout resource, which differs from the launcher layout below.
     */
    override fun getWidgetType() = R.layout.layout_style_4x2_ms_02
    override fun getLayoutId() = R.layout.layout_style_4x2_ms_02_launcher

    override suspend fun onViewBound(view: View, data: Any) {
        // Data of any other type is ignored without binding.
        val conf = (data as? AwTemplateConfByMS) ?: return
        // The flag is set on the passed config object itself before binding.
        conf.tempPreviewFlag = true
        AwStyle2x2MsBinder.bindContent(view, conf)
    }
}
