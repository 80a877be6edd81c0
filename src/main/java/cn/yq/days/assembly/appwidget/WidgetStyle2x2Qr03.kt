/*
 * Draws the third small QR-code widget style. Its buildRemoteViews renders the layout to a bitmap
 * like the other styles do. Here, though, the tap target is a fixed schema string, not the
 * config's QR code URL. onViewBound applies colours through QrStyle03Binder and loads the
 * background with the style-3 default drawable. applyQrCodeTheme changes no text and only tints
 * the top icon.
 */
package cn.yq.days.assembly.appwidget

import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwTemplateConfByQrCode
import com.umeng.analytics.util.widget.QrStyle03Binder
import com.umeng.analytics.util.widgetsupport.WidgetBitmapRenderer

/**
 * @desc : 二维码-小尺寸
 */
class WidgetStyle2x2Qr03 : WidgetBitmapRenderer() {
    override fun getLayoutId(): Int = R.layout.layout_style_2x2_qr03

    /**
     * A null config or a failed QR conversion returns the plain layout.
     */
    override suspend fun buildRemoteViews(): RemoteViews {
        val rv = RemoteViews(ctx.packageName, getLayoutId())
        val config = config
        if(null!=config){
            val qrCodeConf = config.toConfByQrCode()
            if(null!=qrCodeConf){
                // The config is checked here but not read, since the intent always carries this
                // constant schema.
                rv.setOnClickPendingIntent(R.id.layout_widget_2x2_qr_03_root_layout,AbstractWidgetStyleHolder.FACTORY.buildSchemaPendingIntent(widgetId,"weixin://app/YOUR_WX_APP_ID/jumpWxa/?userName=YOUR_MINI_PROGRAM_ID&path=pages/index.html"))
            }

            if(null!=qrCodeConf){
                val bitmap = viewToBitmap(AwWidgetSize.SMALL,qrCodeConf)
                // Without a bitmap the layout's own background and foreground remain visible.
                if(null!=bitmap){
                    rv.setImageViewBitmap(R.id.aw_widget_pub_content_bg, bitmap)
                    rv.setViewVisibility(R.id.aw_widget_pub_content_fg,View.GONE)
                }
            }
        }
        return rv
    }
    override suspend fun onViewBound(view: View, config: Any) {
        if (config is AwTemplateConfByQrCode) {
            QrStyle03Binder.bindColor(view,config)
            // 绑定背景图片
            this.loadImage(view.context,config.bgIsTrans,view.findViewById<ImageView>(R.id.aw_widget_pub_content_bg), config.bgImgUrl,
                R.drawable.sh_2x2_qr_bg_s3_wx, AwWidgetSize.fromDbValue(config.sizeStyle),
                AwPicItem.findByItemId(config.awPicItemId))
        }
    }

    companion object{
        fun applyQrCodeTheme(rv: RemoteViews,config: AwTemplateConfByQrCode?){
            // A textColor of 0 leaves the top icon untinted.
            if(config!=null && config.textColor!=0){
                rv.setInt(R.id.layout_widget_2x2_qr_03_top_iv, "setColorFilter",
                    config.textColor)
            }
        }
    }
}
