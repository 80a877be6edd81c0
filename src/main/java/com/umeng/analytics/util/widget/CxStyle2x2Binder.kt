/*
 * Renders the 2x2 CX-style widget item. bindContent turns the list entity into a CX template
 * config and passes it to loadBackground, which runs prepare and then draws the content background
 * through setContentBg2. These steps live in the companion object, so they need only a view and a
 * config.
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

open class CxStyle2x2Binder(pt: AwPageType, awSize: AwWidgetSize
): BaseWidgetBinder<MultiItemEntity>(pt, awSize) {
    private val tag = CxStyle2x2Binder::class.java.simpleName

    override val itemViewType: Int
        get() = WidgetStyleType.STYLE_2X2_CX_02.viewType

    override fun getContentLayoutId(): Int = R.layout.layout_style_2x2_cx_02

    override suspend fun bindContent(holder: View, entity: MultiItemEntity) {
        // When asConfByCX returns null, the view is left untouched, so entities of another kind
        // are skipped instead of failing.
        asConfByCX(entity)?.let {
            loadBackground(holder, it)
        }
    }

    companion object{
        /** 渲染 */
        suspend fun loadBackground(holder: View, conf: AwTemplateConfByCX){
            prepare(holder, conf)
            val contentBgUrl = conf.bgImgUrl
            // Falls back to the bundled 2x2 CX drawable, and converts the size style stored in the
            // config back into a widget size.
            BaseWidgetBinder.setContentBg2(holder.context, conf.bgIsTrans, holder.findViewById<ImageView>(R.id.aw_widget_pub_content_bg),
                contentBgUrl, R.drawable.sh_2x2_cx_01_bg_content,
                AwWidgetSize.fromDbValue(conf.sizeStyle),
                AwPicItem.findByItemId(conf.awPicItemId), conf.tempPreviewFlag)
        }

        // This style has nothing to bind before the background
        suspend fun prepare(holder: View, conf: AwTemplateConfByCX){
        }
    }

}
