/*
 * Builds the 2x2 QR-code widget, style 06, as RemoteViews. With a QR-code config, the root view
 * receives a click intent for a fixed schema link. The content is then rendered off-screen into a
 * bitmap through viewToBitmap, which replaces the foreground layer. onViewBound styles an inflated
 * copy of the layout: it tints the top icon and loads the config's background image.
 */
package cn.yq.days.assembly.appwidget

import android.view.View
import android.widget.RemoteViews
import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwTemplateConfByQrCode
import com.umeng.analytics.util.X0.QrStyle06Binder
import com.umeng.analytics.util.widgetsupport.WidgetBitmapRenderer

class QrWidgetStyle06: WidgetBitmapRenderer() {
    override suspend fun buildRemoteViews(): RemoteViews {
        val remoteViews = RemoteViews(ctx.packageName, getLayoutId())
        val configQrCode = config?.toConfByQrCode()
        if (configQrCode != null) {
            // The tap action exists only when the config converts to a QR-code config.
            remoteViews.setOnClickPendingIntent(
                R.id.layout_widget_2x2_qr_06_root_layout,
                AbstractWidgetStyleHolder.FACTORY.buildSchemaPendingIntent(widgetId, "alipayqr://platformapi/startapp?saId=ALIPAY_SERVICE_ID")
            )
        }

        // A null config returns the layout untouched, with no click action or bitmap.
        if (configQrCode == null) {
            return remoteViews
        }
        // Rendering is fixed at the small size, unlike the background load, which reads sizeStyle.
        val widgetSize = AwWidgetSize.SMALL
        // 绑定二维码
        viewToBitmap(widgetSize, configQrCode)?.also {
            // A null bitmap leaves the views as they are, so the foreground stays shown.
            remoteViews.setImageViewBitmap(R.id.aw_widget_pub_content_bg, it)
            // With the foreground gone, the widget displays only the pre-rendered bitmap.
            remoteViews.setViewVisibility(R.id.aw_widget_pub_content_fg, View.GONE)
        }
        return remoteViews
    }

    override suspend fun onViewBound(root: View, config: Any) {
        // Anything that is not a QR-code config is ignored.
        val configQrCode = config as? AwTemplateConfByQrCode ?: return
        QrStyle06Binder.tintTopIcon(root, configQrCode)
        // Passes this style's built-in drawable along with the config's transparency flag, image
        // URL, size and picture item.
        loadImage(
            root.context,
            configQrCode.bgIsTrans,
            root.findViewById(R.id.aw_widget_pub_content_bg),
            configQrCode.bgImgUrl,
            R.drawable.sh_2x2_qr_bg_s6_zfb,
            AwWidgetSize.fromDbValue(configQrCode.sizeStyle),
            AwPicItem.findByItemId(configQrCode.awPicItemId)
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_style_2x2_qr06
    }
    companion object {
        fun applyTextColor(rv: RemoteViews, code: AwTemplateConfByQrCode?) {
            // A zero textColor leaves the top icon unfiltered. A nonzero value such as 0xFF0000FF
            // is applied through setColorFilter.
            code?.textColor?.takeIf { it != 0 }?.also {
                rv.setInt(R.id.layout_widget_2x2_qr_06_top_iv, "setColorFilter", it)
            }
        }
    }
}
