/*
 * Builds the home-screen RemoteViews for a 2x2 style whose background is a rendered bitmap, and
 * binds the in-app preview. buildRemoteViews inflates getLayoutId, attaches the edit intent to the
 * root, and only with an RL config renders a SMALL bitmap into the background view. onViewBound
 * flags the config as a preview before passing it to Rl2x2WidgetStyle.bindBackground.
 */
package cn.yq.days.assembly.appwidget

import android.view.View
import android.widget.RemoteViews
import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwTemplateConfByRL
import com.umeng.analytics.util.widget.Rl2x2WidgetStyle
import com.umeng.analytics.util.widgetsupport.WidgetBitmapRenderer

class WidgetStyle2x2Rl01 : WidgetBitmapRenderer() {
    override fun getLayoutId(): Int = R.layout.layout_style_2x2_rl_01

    override suspend fun buildRemoteViews(): RemoteViews {
        val views = RemoteViews(ctx.packageName, getLayoutId())

        val confByRl: AwTemplateConfByRL? = config?.toConfByRL()

        // The click is set before the null check, so the root stays tappable even without an RL
        // config.
        val rootIntent = AbstractWidgetStyleHolder.FACTORY.buildEditPendingIntent(widgetId, config)
        views.setOnClickPendingIntent(
            R.id.layout_widget_2x2_rl_01_root_layout,
            rootIntent
        )
        // Without an RL config, the views go out with only the click intent and no bitmap.
        if(confByRl == null) return views

        val bitmap = viewToBitmap(AwWidgetSize.SMALL, confByRl)
        // A null bitmap leaves both background and foreground as the layout defines them.
        if (bitmap != null) {
            views.setImageViewBitmap(R.id.aw_widget_pub_content_bg, bitmap)
            // 已有背景图时隐藏前景
            views.setViewVisibility(R.id.aw_widget_pub_content_fg, View.GONE)
        }
        return views
    }

    override suspend fun onViewBound(preview: View, data: Any) {
        val confByRl = data as? AwTemplateConfByRL ?: return
        confByRl.tempPreviewFlag = true
        Rl2x2WidgetStyle.bindBackground(preview, confByRl)
    }
}
