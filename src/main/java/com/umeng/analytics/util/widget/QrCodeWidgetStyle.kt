/*
 * Renders the 2x2 QR-code widget: bindContent turns the entity into a QR config, and renderWidget
 * fills the texts and then the content background. bindQrViews writes the city name and code name.
 * When the config carries a nonzero text color, it also tints both texts and the top and bottom
 * images with that color.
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

class QrCodeWidgetStyle(pt: AwPageType, awSize: AwWidgetSize) :
    BaseWidgetBinder<MultiItemEntity>(pt, awSize) {

    private val tag = QrCodeWidgetStyle::class.java.simpleName

    override val itemViewType: Int get() = WidgetStyleType.STYLE_2X2_QR_01.viewType

    override fun getContentLayoutId(): Int = R.layout.layout_style_2x2_qr01

    override suspend fun bindContent(view: View, entity: MultiItemEntity) {
        asConfByQrCode(entity)?.let {
            renderWidget(view, it)
        }
    }

    companion object {
        suspend fun renderWidget(view: View, templateConf: AwTemplateConfByQrCode) {
            //绑定后的数据
            bindQrViews(view, templateConf)
            //绑定背景图
            val contentBgImgView = view.findViewById<ImageView>(R.id.aw_widget_pub_content_bg)
            val bgIsTrans = templateConf.bgIsTrans
            // The background uses the config's transparency flag, image path, stored size style
            // and picture item, and passes this style's QR drawable as bgResId.
            setContentBg2(
                context = view.context,
                bgIsTrans = bgIsTrans,
                view = contentBgImgView,
                localBgPath = templateConf.bgImgUrl,
                bgResId = R.drawable.sh_2x2_qr_bg_s1_wx,
                awSize = AwWidgetSize.fromDbValue(templateConf.sizeStyle),
                item = AwPicItem.findByItemId(templateConf.awPicItemId),
                pageTypeCreateAW = templateConf.tempPreviewFlag
            )
        }

        suspend fun bindQrViews(view: View, templateConf: AwTemplateConfByQrCode) {
            //绑定文本数据
            //城市
            val text36Tv = view.findViewById<TextView>(R.id.layout_widget_2x2_qr_01_city_name)
            // The safe call skips the write when the view is missing from the layout.
            text36Tv?.text = templateConf.qrCityName

            //说明
            val text12Tv = view.findViewById<TextView>(R.id.layout_widget_2x2_qr_01_code_name)
            text12Tv?.text = templateConf.qrCodeName

            //绑定基础数据
            val curTextColor = templateConf.textColor

            // A text color of 0 means none was chosen, so the layout's own colors and image tints
            // are kept.
            if (curTextColor != 0) {
                text36Tv.setTextColor(curTextColor)
                text12Tv.setTextColor(curTextColor)
                view.findViewById<ImageView>(R.id.layout_widget_2x2_qr_01_top_iv).setColorFilter(curTextColor)
                view.findViewById<ImageView>(R.id.layout_widget_2x2_qr_01_bottom_iv).setColorFilter(curTextColor)
            }
        }
    }
}
