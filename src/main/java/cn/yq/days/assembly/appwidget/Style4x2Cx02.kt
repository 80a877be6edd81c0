/*
 * Produces the widget for the second 4x2 style. It wires the root to the editor intent and draws
 * the converted AwTemplateConfByCX as a MIDDLE-size background bitmap, hiding the foreground.
 * onViewBound renders the preview view from that config type through Cx4x2Style02Binder.
 */
package cn.yq.days.assembly.appwidget

import android.view.View
import android.widget.RemoteViews

import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.aw.AwTemplateConfByCX
import com.umeng.analytics.util.X0.Cx4x2Style02Binder
import com.umeng.analytics.util.widgetsupport.WidgetBitmapRenderer

class Style4x2Cx02 : WidgetBitmapRenderer() {

    override fun getLayoutId(): Int {
        return R.layout.layout_style_4x2_cx_02
    }

    override suspend fun buildRemoteViews(): RemoteViews {
        val rv: RemoteViews = RemoteViews(ctx.packageName, getLayoutId())
        val config: AwWidgetConfig? = config
        val cx: AwTemplateConfByCX? = config?.toConfByCX()

        // The click intent is attached first, so a widget whose config is null or unconvertible
        // still opens the editor.
        rv.setOnClickPendingIntent(
            R.id.layout_widget_4x2_cx_02_root_layout,
            AbstractWidgetStyleHolder.FACTORY.buildEditPendingIntent(widgetId, config)
        )

        if (cx == null) {
            return rv
        }

        // 实现背景
        viewToBitmap(AwWidgetSize.MIDDLE, cx)?.also { bitmap->
            rv.setImageViewBitmap(R.id.aw_widget_pub_content_bg, bitmap)
            // The foreground is hidden only after a bitmap is set; a null bitmap leaves the layout
            // as inflated.
            rv.setViewVisibility(R.id.aw_widget_pub_content_fg, View.GONE)
        }


        return rv
    }

    override suspend fun onViewBound(preview: View, bindConfig: Any) {
        // Non-CX configs return early, and the preview flag is set before the binder reads the
        // config.
        val cx = bindConfig as? AwTemplateConfByCX ?: return
        cx.tempPreviewFlag = true
        Cx4x2Style02Binder.renderWidget(preview, cx)
    }
}
