/*
 * Draws a small QR-code widget. buildRemoteViews converts the generic config into a QR config,
 * makes a tap on the root layout open a pending intent built from the QR code URL, then renders
 * the layout to a bitmap with viewToBitmap and shows it in the background image view. onViewBound
 * fills a view for a QR config by binding the QR views and loading the background image, with the
 * style-1 default drawable as fallback. applyQrCodeTheme in the companion writes the names and
 * colours straight into RemoteViews instead.
 */
package cn.yq.days.assembly.appwidget

import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwTemplateConfByQrCode
import com.umeng.analytics.util.widget.QrCodeWidgetStyle
import com.umeng.analytics.util.widgetsupport.WidgetBitmapRenderer

/**
 * @desc : 二维码-小尺寸
 */
class WidgetStyle2x2Qr01 : WidgetBitmapRenderer() {
    override fun getLayoutId(): Int = R.layout.layout_style_2x2_qr01

    /**
     * The click handler and the bitmap both need a non-null config and a successful
     * toConfByQrCode; otherwise the bare inflated layout is returned.
     */
    override suspend fun buildRemoteViews(): RemoteViews {
        val rv = RemoteViews(ctx.packageName, getLayoutId())
        val config = config
        if(null!=config){
            val qrCodeConf = config.toConfByQrCode()
            if(null!=qrCodeConf){
                rv.setOnClickPendingIntent(R.id.layout_widget_2x2_qr_01_root_layout,AbstractWidgetStyleHolder.FACTORY.buildSchemaPendingIntent(widgetId,qrCodeConf.qrCodeUrl.toString()))
            }

            if(null!=qrCodeConf){
                // The bitmap is always drawn at SMALL size here, while the preview in onViewBound follows
                // config.sizeStyle.
                val bitmap = viewToBitmap(AwWidgetSize.SMALL,qrCodeConf)
                // When rendering gives no bitmap, the inflated background and foreground views
                // stay as they are.
                if(null!=bitmap){
                    rv.setImageViewBitmap(R.id.aw_widget_pub_content_bg, bitmap)
                    // Hiding the foreground leaves only the rendered bitmap visible.
                    rv.setViewVisibility(R.id.aw_widget_pub_content_fg,View.GONE)
                }
            }
        }
        return rv
    }

    override suspend fun onViewBound(view: View, config: Any) {
        // Any other config type is ignored and the view is left untouched.
        if (config is AwTemplateConfByQrCode) {
            QrCodeWidgetStyle.bindQrViews(view,config)
            // 绑定背景图片
            this.loadImage(view.context,config.bgIsTrans,view.findViewById<ImageView>(R.id.aw_widget_pub_content_bg), config.bgImgUrl,
                R.drawable.sh_2x2_qr_bg_s1_wx, AwWidgetSize.fromDbValue(config.sizeStyle), AwPicItem.findByItemId(config.awPicItemId))

        }
    }

    companion object{

        fun applyQrCodeTheme(rv: RemoteViews,config: AwTemplateConfByQrCode?){
            if(null!=config){
                rv.setTextViewText(R.id.layout_widget_2x2_qr_01_city_name,config.qrCityName)
                rv.setTextViewText(R.id.layout_widget_2x2_qr_01_code_name, config.qrCodeName)

                // A textColor of 0 keeps the layout's own colours; any other value tints both
                // texts and, through ImageView.setColorFilter, both icons.
                if(config!!.textColor!=0){
                    rv.setTextColor(R.id.layout_widget_2x2_qr_01_city_name,config.textColor)
                    rv.setTextColor(R.id.layout_widget_2x2_qr_01_code_name,config.textColor)

                    rv.setInt(R.id.layout_widget_2x2_qr_01_top_iv, "setColorFilter",
                        config.textColor)
                    rv.setInt(R.id.layout_widget_2x2_qr_01_bottom_iv,  "setColorFilter",
                        config.textColor)
                }
            }
        }
    }

}
