/*
 * Renders the 2x2 QR-code widget template 06 the same way as template 05, differing only in view
 * type, layout, top icon id and default background drawable. bindContent skips rendering when
 * asConfByQrCode yields null; otherwise renderWidget tints the top icon and then sets the content
 * background from the config.
 */
package com.umeng.analytics.util.X0

import com.umeng.analytics.util.widget.BaseWidgetBinder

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
 * 二维码模板-06
 */
class QrStyle06Binder(pt: AwPageType, awSize: AwWidgetSize) : BaseWidgetBinder<MultiItemEntity>(pt, awSize) {
    private val tag = QrStyle06Binder::class.java.simpleName

    override val itemViewType: Int get() {
        return WidgetStyleType.STYLE_2X2_QR_06.viewType
    }

    override fun getContentLayoutId(): Int {
        return R.layout.layout_style_2x2_qr06
    }

    override suspend fun bindContent(view: View, entity: MultiItemEntity) {
        //记载背景信息
        val conf = asConfByQrCode(entity)
        if (conf != null){
            QrStyle06Binder.renderWidget(view, conf)
        }
    }

    companion object {
        suspend fun renderWidget(view: View, conf: AwTemplateConfByQrCode) {
            this.tintTopIcon(view, conf)
            // bgIsTrans, bgImgUrl and the preview flag come straight from the config, while
            // sizeStyle and awPicItemId are resolved into their types before the call.
            BaseWidgetBinder.setContentBg2(view.context,conf.bgIsTrans,view.findViewById(R.id.aw_widget_pub_content_bg),
                conf.bgImgUrl, R.drawable.sh_2x2_qr_bg_s6_zfb
                , AwWidgetSize.fromDbValue(conf.sizeStyle), AwPicItem.findByItemId(conf.awPicItemId),conf.tempPreviewFlag)
        }

        suspend fun tintTopIcon(view: View, conf: AwTemplateConfByQrCode){
            // Only the top icon follows textColor, and only when it is nonzero; the other texts
            // keep their layout colors.
            if (conf.textColor != 0){
                view.findViewById<ImageView>(R.id.layout_widget_2x2_qr_06_top_iv).setColorFilter(conf.textColor)
            }
            //不改变其它文字颜色,还是用原有效果
        }
    }
}
