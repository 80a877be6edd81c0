/*
 * Builds the RemoteViews for the 2x2 JZ launcher widget. Tapping the root layout opens the edit
 * intent for this widget. When the stored config converts to a JZ config, a SMALL-size bitmap is
 * set on the background image view and the foreground content view is hidden.
 */
package cn.yq.days.assembly.appwidget

import android.view.View
import android.widget.RemoteViews
import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwTemplateConfByJZ
import com.umeng.analytics.util.X0.Jz2x2Style02Binder
import com.umeng.analytics.util.widgetsupport.WidgetBitmapRenderer

class JzWidgetBuilder : WidgetBitmapRenderer() {

    override suspend fun buildRemoteViews(): RemoteViews {
        val remoteViews = RemoteViews(ctx.packageName, getLayoutId())
        val conf = config
        val jzConf = conf?.toConfByJZ()
        // The click intent is attached before the null check, so a widget without a usable JZ
        // config still opens the editor when tapped.
        remoteViews.setOnClickPendingIntent(R.id.layout_widget_2x2_jz_02_root_layout, AbstractWidgetStyleHolder.FACTORY.buildEditPendingIntent(widgetId, config))
        if (null == jzConf) return remoteViews
        val size = AwWidgetSize.SMALL
        val bitmap = viewToBitmap(size, jzConf)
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
        if (config !is AwTemplateConfByJZ) return
        config.tempPreviewFlag = true
        Jz2x2Style02Binder.renderWidget(view, config)
    }

    override fun getLayoutId(): Int = R.layout.layout_style_2x2_jz_02_launcher

    override fun getWidgetType(): Int = R.layout.layout_style_2x2_jz_02

}
