package com.umeng.analytics.util.X0

import com.umeng.analytics.util.widget.BaseWidgetBinder

import android.view.View

import cn.yq.days.R
import cn.yq.days.assembly.AwPageType
import cn.yq.days.assembly.appwidget.WidgetStyleType
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwTemplateConfByX

import com.chad.library.adapter.base.entity.MultiItemEntity

class X4x2Style02Binder(pt: AwPageType, awSize: AwWidgetSize)
    : BaseWidgetBinder<MultiItemEntity>(pt, awSize) {

    private val tag = X4x2Style02Binder::class.java.simpleName

    companion object {
        suspend fun renderWidget(widgetView: View, conf: AwTemplateConfByX) {
            // All binding for this style is passed to Aw2x2X02Widget.renderWidget with the same view and conf.
            com.umeng.analytics.util.widget.Aw2x2X02Widget.renderWidget(widgetView, conf)
        }

        suspend fun b(widgetView: View, conf: AwTemplateConfByX) {
        }
    }

    override val itemViewType: Int get() {
        return WidgetStyleType.STYLE_4X2_X_02.viewType
    }
    override fun getContentLayoutId(): Int {
        return R.layout.layout_style_4x2_x02
    }

    override suspend fun bindContent(widgetView: View, entity: MultiItemEntity) {
        // If asConfByX returns null, binding stops here and the view is left untouched.
        val conf = asConfByX(entity) ?: return
        Companion.renderWidget(widgetView, conf)
    }
}
