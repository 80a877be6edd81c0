/*
 * Renders the 2x2 CX style widget. The binder's bindContent narrows a list entity to an
 * AwTemplateConfByCX and hands it to the companion renderWidget, which takes only a view and a
 * config and so can run without a binder instance. This style has no text or content views to
 * fill, so rendering comes down to the shared content background set through
 * BaseWidgetBinder.setContentBg2.
 */
package com.umeng.analytics.util.widget

import android.view.View
import android.widget.ImageView

import cn.yq.days.R
import cn.yq.days.assembly.AwPageType
import cn.yq.days.assembly.appwidget.AwPicItem
import cn.yq.days.assembly.appwidget.WidgetStyleType
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwTemplateConfByCX

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 2x2 CX样式01
 */
open class CxWidget(pt: AwPageType, awSize: AwWidgetSize) : BaseWidgetBinder<MultiItemEntity>(pt, awSize) {
    private val tag = CxWidget::class.java.simpleName
    override val itemViewType: Int get() {
        return WidgetStyleType.STYLE_2X2_CX_01.viewType
    }
    override fun getContentLayoutId(): Int {
        return R.layout.layout_style_2x2_cx_01
    }
    override suspend fun bindContent(view: View, entity: MultiItemEntity) {
        // asConfByCX yields null when the entity is not a CX config, and then the view is left
        // untouched.
        val conf = asConfByCX(entity)
        if (conf != null) {
            renderWidget(view, conf)
        }
    }
    companion object{
        suspend fun renderWidget(view: View, conf: AwTemplateConfByCX){
            // Content is bound before the background, but the companion bindContent has an empty
            // body, so this call changes nothing.
            bindContent(view, conf)
            val contentImg = conf.bgImgUrl
            val bgView = view.findViewById<ImageView>(R.id.aw_widget_pub_content_bg)
            BaseWidgetBinder.setContentBg2(
                view.context, conf.bgIsTrans, bgView,
                contentImg,
                R.drawable.sh_2x2_cx_01_bg_content,
                AwWidgetSize.fromDbValue(conf.sizeStyle),
                AwPicItem.findByItemId(conf.awPicItemId),
                conf.tempPreviewFlag
            )
        }

        /**
         * 绑定内容（此样式无需额外绑定）
         */
        suspend fun bindContent(view: View, conf: AwTemplateConfByCX) = view.run {

        }
    }
}
