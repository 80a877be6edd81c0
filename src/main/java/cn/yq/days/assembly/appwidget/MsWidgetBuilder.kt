/*
 * Builds the RemoteViews for the 2x2 MS launcher widget. Tapping the root layout fires the
 * play-audio intent for this widget. When the stored config converts to an MS config, a SMALL-size
 * bitmap is set on the background image view and the foreground content view is hidden.
 */
package cn.yq.days.assembly.appwidget

import android.view.View
import android.widget.RemoteViews
import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwTemplateConfByMS
import com.umeng.analytics.util.X0.Ms2x2Style01Binder
import com.umeng.analytics.util.widgetsupport.WidgetBitmapRenderer

class MsWidgetBuilder : WidgetBitmapRenderer() {

    override suspend fun buildRemoteViews(): RemoteViews {
        val remoteViews = RemoteViews(ctx.packageName, getLayoutId())
        val conf = config
        val msConf = conf?.toConfByMS()
        // The audio intent is attached before the null check, so tapping still works when no MS
        // config can be derived.
        remoteViews.setOnClickPendingIntent(R.id.layout_widget_2x2_ms_01_root_layout, AbstractWidgetStyleHolder.FACTORY.buildPlayAudioPendingIntent(widgetId, config))
        if (null == msConf) return remoteViews
        val size = AwWidgetSize.SMALL
        val bitmap = viewToBitmap(size, msConf)
        // When no bitmap is returned, the foreground layer stays visible and the background image
        // is left unset.
        if (null != bitmap) {
            remoteViews.setImageViewBitmap(R.id.aw_widget_pub_content_bg, bitmap)
            remoteViews.setViewVisibility(R.id.aw_widget_pub_content_fg, View.GONE)
        }
        return remoteViews
    }

    override suspend fun onViewBound(view: View, config: Any) {
        // A config of any other type is ignored, and the view keeps its inflated defaults.
        if (config !is AwTemplateConfByMS) return
        config.tempPreviewFlag = true
        Ms2x2Style01Binder.renderWidget(view, config)
    }

    override fun getLayoutId(): Int = R.layout.layout_style_2x2_ms_01_launcher

    override fun getWidgetType(): Int = R.layout.layout_style_2x2_ms_01

}
