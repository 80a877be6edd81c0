/*
 * Produces the RemoteViews for the second 4x2 RL widget style. The root is wired to an edit
 * PendingIntent. When config converts to an RL template, a MIDDLE-size rendered bitmap becomes the
 * content background.
 */
package cn.yq.days.assembly.appwidget

import android.view.View
import android.widget.RemoteViews

import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwTemplateConfByRL
import com.umeng.analytics.util.widgetsupport.WidgetBitmapRenderer

class WidgetStyle4x2Rl02: WidgetBitmapRenderer() {
    // Layout used for the widget's RemoteViews
    override fun getLayoutId(): Int {
        return R.layout.layout_style_4x2_rl_02
    }

    // Builds the widget's RemoteViews, with the rendered background when a template is configured
    override suspend fun buildRemoteViews(): RemoteViews {
        val ctx  = ctx
        val rvs      = RemoteViews(ctx.packageName, getLayoutId())
        val template = config?.toConfByRL()
        // The tap target is attached before the early return, so a widget without a template still
        // opens the edit screen.
        rvs.setOnClickPendingIntent(R.id.layout_widget_4x2_rl_02_root_layout, AbstractWidgetStyleHolder.FACTORY.buildEditPendingIntent(widgetId, config))
        if (template == null) return rvs
        val bitmap = viewToBitmap(AwWidgetSize.MIDDLE, template)
        bitmap?.let {
            rvs.setImageViewBitmap(R.id.aw_widget_pub_content_bg, it)
            // Hiding the foreground depends on a non-null bitmap; if rendering gives null, the
            // default foreground stays shown.
            rvs.setViewVisibility(R.id.aw_widget_pub_content_fg, View.GONE)
        }
        return rvs
    }

    // Renders the template into a preview view
    override suspend fun onViewBound(view: View, data: Any) {
        if(data !is AwTemplateConfByRL) return
        // The preview flag is written onto the passed object before the binder reads it, and it
        // stays set afterwards.
        data.tempPreviewFlag = true
        com.umeng.analytics.util.X0.Rl4x2Style02Binder.renderWidget(view, data)
    }
}
