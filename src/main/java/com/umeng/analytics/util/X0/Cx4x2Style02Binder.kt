/*
 * Draws the second 4x2 CX widget style, with its own layout and view type. The entity is turned
 * into a CX template config, and setContentBg2 uses its background image, transparency, size and
 * picture item. The companion bindContent called afterwards is empty, so only the background is
 * set.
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
import cn.yq.days.model.aw.AwTemplateConfByCX

import com.chad.library.adapter.base.entity.MultiItemEntity

open class Cx4x2Style02Binder(pt: AwPageType, awSize: AwWidgetSize) : BaseWidgetBinder<MultiItemEntity>(pt, awSize) {
    private val tag = Cx4x2Style02Binder::class.java.simpleName
    companion object {
        suspend fun renderWidget(view: View, cx: AwTemplateConfByCX) {
            val bgImgUrl = cx.bgImgUrl
            val bgImgView = view.findViewById<ImageView>(R.id.aw_widget_pub_content_bg)
            BaseWidgetBinder.setContentBg2(view.context, cx.bgIsTrans, bgImgView, bgImgUrl,
                R.drawable.sh_4x2_cx_01_bg_content,
                    AwWidgetSize.fromDbValue(cx.sizeStyle),
                    AwPicItem.findByItemId(cx.awPicItemId), cx.tempPreviewFlag)
            // Inside the companion, this call binds to the CX-config overload rather than the
            // MultiItemEntity override, so renderWidget does not re-enter itself.
            bindContent(view, cx)
        }

        suspend fun bindContent(view: View, cx: AwTemplateConfByCX) { }
    }

    override val itemViewType: Int get() = WidgetStyleType.STYLE_4X2_CX_02.viewType

    override fun getContentLayoutId() = R.layout.layout_style_4x2_cx_02

    /**
     * A null CX config from asConfByCX(entity) leaves the view untouched.
     */
    override suspend fun bindContent(view: View, entity: MultiItemEntity) {
        asConfByCX(entity)?.let {
            renderWidget(view, it)
        }
    }
}
