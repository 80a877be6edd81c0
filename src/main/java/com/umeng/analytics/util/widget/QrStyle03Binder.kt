/*
 * Renders the third 2x2 QR-code widget style, which has no text fields. bindContent converts the
 * item to a QR-code config, and loadBackground applies the tint colour before handing the
 * background to BaseWidgetBinder.setContentBg2 with this style's own default drawable. The helpers
 * live in a named companion and are suspend functions, so they run inside a coroutine without
 * needing a binder instance.
 */
package com.umeng.analytics.util.widget

import android.view.View
import android.widget.ImageView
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
class QrStyle03Binder(pt: AwPageType, awSize: AwWidgetSize)
    : BaseWidgetBinder<MultiItemEntity>(pt, awSize) {

    private val tag = javaClass.simpleName

    companion object QrStyle03Helper {

        suspend fun loadBackground(view: View, codeConf: AwTemplateConfByQrCode) {
            //绑定颜色
            bindColor(view, codeConf)
            //绑定背景
            val bgImgUrl = codeConf.bgImgUrl
            val bgImgView = view.findViewById<ImageView>(R.id.aw_widget_pub_content_bg)
            // Same argument order as QrStyle02Binder; only the default drawable differs.
            BaseWidgetBinder.setContentBg2(
                view.context,
                codeConf.bgIsTrans,
                bgImgView,
                bgImgUrl,
                R.drawable.sh_2x2_qr_bg_s3_wx,
                AwWidgetSize.fromDbValue(codeConf.sizeStyle),
                AwPicItem.findByItemId(codeConf.awPicItemId),
                codeConf.tempPreviewFlag
            )
        }

        /**
         * 绑定颜色
         */
        suspend fun bindColor(view: View, codeConf: AwTemplateConfByQrCode) {
            val textColor = codeConf.textColor
            // Zero means no custom colour, so only a non-zero value tints the top icon; unlike
            // style 02, there is no bottom icon or label to colour.
            if (textColor != 0) {
                view.findViewById<ImageView>(R.id.layout_widget_2x2_qr_03_top_iv).setColorFilter(textColor)
            }
        }
    }

    override val itemViewType: Int get() {
        return WidgetStyleType.STYLE_2X2_QR_03.viewType
    }

    override fun getContentLayoutId(): Int {
        return R.layout.layout_style_2x2_qr03
    }

    override suspend fun bindContent(view: View, item: MultiItemEntity) {
        asConfByQrCode(item)?.let {
            loadBackground(view, it)
        }
    }
}
