/*
 * Supplies the 4x2 S03 style to a widget list. It reports that style's view type and content
 * layout. It uses the edit holder layout on the WIDGET_EDIT page and the shared 4x2 holder on
 * every other page. It then binds shortcuts into four image slots.
 */
package com.umeng.analytics.util.widget

import android.view.View
import cn.yq.days.R
import cn.yq.days.assembly.AwPageType
import cn.yq.days.assembly.appwidget.WidgetStyleType
import cn.yq.days.assembly.aw.config.AwWidgetSize
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 4x2 S03 样式配置内容提供者
 */
class WidgetStyle4x2S03Provider (
    pt: AwPageType,
    awSize: AwWidgetSize,
): BaseWidgetBinder<MultiItemEntity>(pt, awSize) {

    private val tag = WidgetStyle4x2S03Provider::class.java.simpleName

    override val itemViewType: Int get() {
        return WidgetStyleType.STYLE_4X2_S_03.viewType
    }

    override fun getContentLayoutId(): Int = R.layout.layout_style_4x2_s03

    override val layoutId: Int get() {
        return if(pageType == AwPageType.WIDGET_EDIT){
            R.layout.layout_style_4x2_s03_holder
        }else{
            R.layout.layout_style_4x2_pub_holder_my
        }
    }

    override suspend fun bindContent(view: View, entity: MultiItemEntity) {
        // Nothing is bound when asConfByShortcut gives null for this entity.
        asConfByShortcut(entity)?.also { conf ->
            com.umeng.analytics.util.X0.Shortcut2x2Style01Binder.bindShortcuts(view, conf, styleViewIds, pageType)
        }
    }

    /**
     * The slots are passed to bindShortcuts in order a to d, unchanged.
     */
    val styleViewIds = listOf(
        R.id.aw_style_4x2_s_03_iv_a,
        R.id.aw_style_4x2_s_03_iv_b,
        R.id.aw_style_4x2_s_03_iv_c,
        R.id.aw_style_4x2_s_03_iv_d,
    )

}
