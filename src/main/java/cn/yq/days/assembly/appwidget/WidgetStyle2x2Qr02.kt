/*
 * Draws the second small QR-code widget style, and follows the same flow as the first.
 * buildRemoteViews links a tap on the root layout to the QR code URL, renders the layout to a
 * bitmap and swaps it in for the foreground. onViewBound binds only the text through
 * QrStyle02Binder and loads the background with the style-2 default drawable. applyQrCodeTheme
 * sets the city and code names in RemoteViews and, for a nonzero colour, tints the texts and both
 * icons.
 */
package cn.yq.days.assembly.appwidget

import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwTemplateConfByQrCode
import com.umeng.analytics.util.widget.QrStyle02Binder
import com.umeng.analytics.util.widgetsupport.WidgetBitmapRenderer

/**
 * @desc : 二维码-小尺寸
 */
class WidgetStyle2x2Qr02 : WidgetBitmapRenderer() {
    override fun getLayoutId(): Int = R.layout.layout_style_2x2_qr02

    /**
     * With a null config or a failed QR conversion, the layout goes back with no click target and
     * no bitmap.
     */
    override suspend fun buildRemoteViews(): RemoteViews {
        val rv = RemoteViews(ctx.packageName, getLayoutId())
        val config = config
        if(null!=config){
            val qrCodeConf = config.toConfByQrCode()
            if(null!=qrCodeConf){
                // The QR code URL is turned into a string, so the schema intent gets whatever its
                // toString gives.
                rv.setOnClickPendingIntent(R.id.layout_widget_2x2_qr_02_root_layout,AbstractWidgetStyleHolder.FACTORY.buildSchemaPendingIntent(widgetId,qrCodeConf.qrCodeUrl.toString()))
            }

            if(null!=qrCodeConf){
                // This is rendered at SMALL size regardless of sizeStyle, which only the preview
                // in onViewBound uses.
                val bitmap = viewToBitmap(AwWidgetSize.SMALL,qrCodeConf)
                // When no bitmap is produced, the layout keeps its default background and
                // foreground.
                if(null!=bitmap){
                    rv.setImageViewBitmap(R.id.aw_widget_pub_content_bg, bitmap)
                    rv.setViewVisibility(R.id.aw_widget_pub_content_fg,View.GONE)
                }
            }

        }
        return rv
    }

    /**
     * Only AwTemplateConfByQrCode gets bound; other configs do nothing.
     */
    override suspend fun onViewBound(view: View, config: Any) {
        if (config is AwTemplateConfByQrCode) {
            QrStyle02Binder.bindText(view,config)
            // 绑定背景图片
            this.loadImage(view.context,config.bgIsTrans,view.findViewById<ImageView>(R.id.aw_widget_pub_content_bg), config.bgImgUrl,
                R.drawable.sh_2x2_qr_bg_s2_zfb, AwWidgetSize.fromDbValue(config.sizeStyle), AwPicItem.findByItemId(config.awPicItemId))
        }
    }

    companion object{
        fun applyQrCodeTheme(rv: RemoteViews,config: AwTemplateConfByQrCode?){
            if(null!=config){
                rv.setTextViewText(R.id.layout_widget_2x2_qr_02_city_name,config.qrCityName)
                rv.setTextViewText(R.id.layout_widget_2x2_qr_02_code_name, config.qrCodeName)

                // Zero skips all tinting, so the layout colours remain; a nonzero colour goes to
                // both text views and both icon filters.
                if(config!!.textColor!=0){
                    rv.setTextColor(R.id.layout_widget_2x2_qr_02_city_name,config.textColor)
                    rv.setTextColor(R.id.layout_widget_2x2_qr_02_code_name,config.textColor)

                    rv.setInt(R.id.layout_widget_2x2_qr_02_top_iv, "setColorFilter",
                        config.textColor)
                    rv.setInt(R.id.layout_widget_2x2_qr_02_bottom_iv,  "setColorFilter",
                        config.textColor)
                }
            }
        }
    }
}
