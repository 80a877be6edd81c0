/*
 * Builds the 2x2 QR-code widget, style 05, as RemoteViews. If a QR-code config is present, a tap
 * on the root opens a fixed schema link. The content is then drawn off-screen by viewToBitmap and
 * shown as one image in place of the live layers. onViewBound prepares an inflated view of the
 * same layout: it tints the top icon and loads the background picture.
 */
package cn.yq.days.assembly.appwidget

import android.view.View
import android.widget.RemoteViews
import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwTemplateConfByQrCode
import com.umeng.analytics.util.X0.QrStyle05Binder
import com.umeng.analytics.util.widgetsupport.WidgetBitmapRenderer

class QrWidgetStyle05: WidgetBitmapRenderer() {
    override suspend fun buildRemoteViews(): RemoteViews {
        val remoteViews = RemoteViews(ctx.packageName, getLayoutId())
        val configQrCode = config?.toConfByQrCode()
        if (configQrCode != null) {

            // The click intent is set only for a non-null QR-code config.
            remoteViews.setOnClickPendingIntent(
                R.id.layout_widget_2x2_qr_05_root_layout,
                AbstractWidgetStyleHolder.FACTORY.buildSchemaPendingIntent(widgetId, "weixin://app/WX_APP_ID/jumpWxa/?userName=WX_MINI_PROGRAM_ID&path=pages/qrcode/index.html")
            )
        }

        // A missing config yields the plain layout, with no tap action and no rendered bitmap.
        if (configQrCode == null) {
            return remoteViews
        }
        // The rendered bitmap always uses the small size, whatever sizeStyle the config holds.
        val widgetSize = AwWidgetSize.SMALL
        //  绑定二维码
        viewToBitmap(widgetSize, configQrCode)?.also {
            // When viewToBitmap returns null, this block is skipped and the foreground layer
            // remains visible.
            remoteViews.setImageViewBitmap(R.id.aw_widget_pub_content_bg, it)
            // The foreground is hidden so that only the bitmap on the background view is seen.
            remoteViews.setViewVisibility(R.id.aw_widget_pub_content_fg, View.GONE)
        }
        return remoteViews
    }
    override suspend fun onViewBound(root: View, config: Any) {
        // Configs of other types return early without any styling.
        val configQrCode = config as? AwTemplateConfByQrCode ?: return
        QrStyle05Binder.tintTopIcon(root, configQrCode)
        // The background size comes from the stored sizeStyle, and this style's own drawable is
        // passed alongside the config's image fields.
        loadImage(
            root.context,
            configQrCode.bgIsTrans,
            root.findViewById(R.id.aw_widget_pub_content_bg),
            configQrCode.bgImgUrl,
            R.drawable.sh_2x2_qr_bg_s5_wx,
            AwWidgetSize.fromDbValue(configQrCode.sizeStyle),
            AwPicItem.findByItemId(configQrCode.awPicItemId)
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_style_2x2_qr05
    }
    companion object {
        fun applyTextColor(rv: RemoteViews, code: AwTemplateConfByQrCode?) {
            // textColor 0 is treated as no color and skipped. Any other value, such as 0xFF00FF00,
            // becomes the top icon's color filter.
            code?.textColor?.takeIf { it != 0 }?.also {
                rv.setInt(R.id.layout_widget_2x2_qr_05_top_iv, "setColorFilter", it)
            }
        }
    }
}
