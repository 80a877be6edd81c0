/*
 * Renders an MS-type 4x2 widget mostly as a single bitmap on the content background.
 * buildRemoteViews first sets a play-audio click on the root, then draws the config through
 * viewToBitmap. onViewBound binds an MS config into a view via Style4x2MsBinder in preview mode.
 */
package cn.yq.days.assembly.appwidget

import android.view.View
import android.widget.RemoteViews
import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwTemplateConfByMS
import com.umeng.analytics.util.widget.Style4x2MsBinder
import com.umeng.analytics.util.widgetsupport.WidgetBitmapRenderer

/**
 * MS组件样式01
 */
class MsAppWidget : WidgetBitmapRenderer() {

    override fun getLayoutId(): Int = R.layout.layout_style_4x2_ms_01_launcher

    override fun getWidgetType(): Int  = R.layout.layout_style_4x2_ms_01

    override suspend fun buildRemoteViews(): RemoteViews {
        val rv = RemoteViews(ctx.packageName, getLayoutId())
        // 设置点击事件
        val quickIntent1 = AbstractWidgetStyleHolder.FACTORY.buildPlayAudioPendingIntent(widgetId, config)
        rv.setOnClickPendingIntent(R.id.layout_widget_4x2_ms_01_root_layout, quickIntent1)

        val confX4ms = config?.toConfByMS() ?: return rv
        val itemSize = AwWidgetSize.MIDDLE
        // 设置展示内容：内容框背景
        val bitmap = viewToBitmap(itemSize, confX4ms)
        // On a null bitmap, no background image is set and the foreground view keeps its layout
        // visibility.
        if(null != bitmap) {
            rv.setImageViewBitmap(R.id.aw_widget_pub_content_bg, bitmap)
            rv.setViewVisibility(R.id.aw_widget_pub_content_fg, View.GONE)
        }
        return rv
    }

    override suspend fun onViewBound(view: View, confObj: Any) {
        // Objects that are not AwTemplateConfByMS are ignored.
        val confByX = confObj as? AwTemplateConfByMS ?: return
        // The flag is set on the passed config object itself, before binding.
        confByX.tempPreviewFlag = true
        Style4x2MsBinder.bindWidget(view, confByX)
    }
}
