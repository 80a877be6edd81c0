/*
 * Builds the 2x2 QR-code widget, style 04, as RemoteViews. When a QR-code config is present, the
 * root layout gets a click intent that opens a fixed schema link. The content is then rendered
 * off-screen by viewToBitmap and set as one image. onViewBound styles an inflated view of the same
 * layout: it applies the text color and loads the background image.
 */
package cn.yq.days.assembly.appwidget

import android.view.View
import android.widget.RemoteViews
import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwTemplateConfByQrCode
import com.umeng.analytics.util.widget.AwQr04WidgetProvider
import com.umeng.analytics.util.widgetsupport.WidgetBitmapRenderer

class QrWidgetStyle04: WidgetBitmapRenderer() {
    override suspend fun buildRemoteViews(): RemoteViews {
        val remoteViews = RemoteViews(ctx.packageName, getLayoutId())
        val configQrCode = config?.toConfByQrCode()
        if (configQrCode != null) {
            // The click intent is attached only when a QR-code config exists.
            remoteViews.setOnClickPendingIntent(
                R.id.layout_widget_2x2_qr_04_root_layout,
                AbstractWidgetStyleHolder.FACTORY.buildSchemaPendingIntent(widgetId, "alipays://platformapi/startapp?appId=ALIPAY_APP_ID")
            )
        }

        // Without a config the widget shows the bare layout, with no click action and no bitmap.
        if (configQrCode == null) {
            return remoteViews
        }
        // The bitmap is always rendered at the small size, while onViewBound takes the background
        // size from the config's sizeStyle.
        val widgetSize = AwWidgetSize.SMALL
        // 绑定二维码
        viewToBitmap(widgetSize, configQrCode)?.also {
            // If rendering returns null, nothing is set and the foreground layer stays visible.
            remoteViews.setImageViewBitmap(R.id.aw_widget_pub_content_bg, it)
            // Hiding the foreground leaves only the pre-rendered bitmap showing on the background
            // view.
            remoteViews.setViewVisibility(R.id.aw_widget_pub_content_fg, View.GONE)
        }
        return remoteViews
    }
    override suspend fun onViewBound(root: View, config: Any) {
        // A config of any other type is ignored and the view is left unstyled.
        val configQrCode = config as? AwTemplateConfByQrCode ?: return
        AwQr04WidgetProvider.applyTextColor(root, configQrCode)
        // This style's own drawable is passed in together with bgIsTrans, bgImgUrl and the chosen
        // picture item.
        loadImage(
            root.context,
            configQrCode.bgIsTrans,
            root.findViewById(R.id.aw_widget_pub_content_bg),
            configQrCode.bgImgUrl,
            R.drawable.sh_2x2_qr_bg_s4_zfb,
            AwWidgetSize.fromDbValue(configQrCode.sizeStyle),
            AwPicItem.findByItemId(configQrCode.awPicItemId)
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_style_2x2_qr04
    }
    companion object {
        fun applyTextColor(rv: RemoteViews, code: AwTemplateConfByQrCode?) {
            // A textColor of 0 counts as unset, so the top icon keeps its layout look. For
            // example, 0xFFFF0000 tints it red.
            code?.textColor?.takeIf { it != 0 }?.also {
                rv.setInt(R.id.layout_widget_2x2_qr_04_top_iv, "setColorFilter", it)
            }
        }
    }
}
