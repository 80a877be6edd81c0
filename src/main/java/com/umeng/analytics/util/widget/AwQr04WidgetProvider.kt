/*
 * Renders the 2x2 QR style 04 widget. The base binder is given its view type and content layout,
 * and bindContent styles the inflated view from the entity's QR-code template config. The styling
 * lives in companion functions that need no instance: applyTextColor tints the top icon, then
 * bindBackground hands the background image to BaseWidgetBinder.setContentBg2 with this style's
 * default drawable.
 */
package com.umeng.analytics.util.widget

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import cn.yq.days.R
import cn.yq.days.assembly.AwPageType
import cn.yq.days.assembly.appwidget.AwPicItem
import cn.yq.days.assembly.appwidget.WidgetStyleType
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwTemplateConfByQrCode
import com.chad.library.adapter.base.entity.MultiItemEntity

class AwQr04WidgetProvider(pt:AwPageType, awSize: AwWidgetSize)
    :BaseWidgetBinder<MultiItemEntity>(pt, awSize) {
    private val tag = AwQr04WidgetProvider::class.java.simpleName

    override val itemViewType: Int get() {
        return WidgetStyleType.STYLE_2X2_QR_04.viewType
    }

    override fun getContentLayoutId(): Int {
        return R.layout.layout_style_2x2_qr04
    }

    override suspend fun bindContent(view: View, entity: MultiItemEntity) {
        // An entity that asConfByQrCode cannot turn into a QR config leaves the view unchanged.
        val qrConf = asConfByQrCode(entity)?:return
        bindBackground(view, qrConf)
    }
    companion object{

        suspend fun bindBackground(view: View, code4Style: AwTemplateConfByQrCode){
            applyTextColor(view, code4Style)

            // 背景
            val bgImgUrl = code4Style.bgImgUrl
            val backgroundContainer = view.findViewById<ImageView>(R.id.aw_widget_pub_content_bg)

            // The widget size and picture item are resolved from the stored ids before the call,
            // and R.drawable.sh_2x2_qr_bg_s4_zfb is the default handed to setContentBg2.
            BaseWidgetBinder.setContentBg2(
                view.context,
                code4Style.bgIsTrans,
                backgroundContainer,
                bgImgUrl,
                R.drawable.sh_2x2_qr_bg_s4_zfb,
                AwWidgetSize.fromDbValue(code4Style.sizeStyle),
                AwPicItem.findByItemId(code4Style.awPicItemId),
                code4Style.tempPreviewFlag)
        }

        suspend fun applyTextColor(parent: View, code4Style: AwTemplateConfByQrCode){
            val textColor = code4Style.textColor
            // Color.TRANSPARENT stands for no colour set, so in that case the icon is left
            // untinted.
            if (textColor != Color.TRANSPARENT){
                val topIcon = parent.findViewById<ImageView>(R.id.layout_widget_2x2_qr_04_top_iv)
                topIcon.setColorFilter(textColor)
            }
        }
    }

}
