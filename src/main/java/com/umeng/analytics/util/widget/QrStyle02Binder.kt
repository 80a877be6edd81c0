/*
 * Renders the second 2x2 QR-code widget style. bindContent converts the list item to a QR-code
 * template config and, when that succeeds, calls loadBackground. loadBackground first writes the
 * city and code names and the tint colour, then hands the background to
 * BaseWidgetBinder.setContentBg2 with this style's default drawable. The helpers sit in a named
 * companion, so they can be called without a binder instance. Both helpers are suspend functions,
 * so callers need a coroutine.
 */
package com.umeng.analytics.util.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.yq.days.R
import cn.yq.days.assembly.AwPageType
import cn.yq.days.assembly.appwidget.AwPicItem
import cn.yq.days.assembly.appwidget.WidgetStyleType
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwTemplateConfByQrCode
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 二维码小部件
 */
class QrStyle02Binder(pt: AwPageType, awSize: AwWidgetSize)
    : BaseWidgetBinder<MultiItemEntity>(pt, awSize) {

    private val tag = javaClass.simpleName

    companion object QrStyle02Helper {

        suspend fun loadBackground(view: View, codeConf: AwTemplateConfByQrCode) {
            //绑定文案
            bindText(view, codeConf)
            //绑定背景
            val bgImgUrl = codeConf.bgImgUrl
            val bgImgView = view.findViewById<ImageView>(R.id.aw_widget_pub_content_bg)

            // Hands the shared background routine the transparency flag, the custom image URL,
            // this style's default drawable, the size and picture item resolved from their stored
            // ids, and the preview flag.
            BaseWidgetBinder.setContentBg2(
                view.context,
                codeConf.bgIsTrans,
                bgImgView,
                bgImgUrl,
                R.drawable.sh_2x2_qr_bg_s2_zfb,
                AwWidgetSize.fromDbValue(codeConf.sizeStyle),
                AwPicItem.findByItemId(codeConf.awPicItemId),
                codeConf.tempPreviewFlag
            )
        }

        /**
         * 绑定文案和颜色
         */
        suspend fun bindText(view: View, codeConf: AwTemplateConfByQrCode) {
            val cityTv = view.findViewById<TextView>(R.id.layout_widget_2x2_qr_02_city_name)
            cityTv?.text = codeConf.qrCityName
            val codeNameTv = view.findViewById<TextView>(R.id.layout_widget_2x2_qr_02_code_name)
            codeNameTv?.text = codeConf.qrCodeName

            //颜色
            val textColor = codeConf.textColor
            // A colour of 0 leaves the layout's own text and icon colours untouched; any other
            // value tints both labels and both decorative icons alike.
            if (textColor != 0) {
                cityTv.setTextColor(textColor)
                codeNameTv.setTextColor(textColor)
                view.findViewById<ImageView>(R.id.layout_widget_2x2_qr_02_top_iv).setColorFilter(textColor)
                view.findViewById<ImageView>(R.id.layout_widget_2x2_qr_02_bottom_iv).setColorFilter(textColor)
            }
        }
    }

    override val itemViewType: Int get() {
        return WidgetStyleType.STYLE_2X2_QR_02.viewType
    }

    override fun getContentLayoutId(): Int {
        return R.layout.layout_style_2x2_qr02
    }

    override suspend fun bindContent(view: View, item: MultiItemEntity) {
        // When the item does not convert to a QR-code config, nothing is bound.
        asConfByQrCode(item)?.let {
            loadBackground(view, it)
        }
    }
}
