/*
 * Binds a four-slot shortcut widget by passing its four icon view ids to
 * Shortcut2x2Style01Binder.bindShortcuts with the page type. The edit page uses its own holder
 * layout, because the preview there is sized differently. Other pages share the common 4x2 holder.
 */
package com.umeng.analytics.util.X0

import com.umeng.analytics.util.widget.BaseWidgetBinder

import android.view.View
import cn.yq.days.R
import cn.yq.days.assembly.AwPageType
import cn.yq.days.assembly.appwidget.WidgetStyleType
import cn.yq.days.assembly.aw.config.AwWidgetSize
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 快捷方式模板
 */

class Shortcut4x2Style01Binder(pt: AwPageType, awSize: AwWidgetSize) : BaseWidgetBinder<MultiItemEntity>(pt, awSize) {
    private val tag = Shortcut4x2Style01Binder::class.java.simpleName
    /**
     * This id order is the slot order handed to Shortcut2x2Style01Binder.bindShortcuts, and
     * getIconViewIds() exposes the same list.
     */
    private val iconViewIds = listOf(
        R.id.aw_style_4x2_s_01_iv_a,
        R.id.aw_style_4x2_s_01_iv_b,
        R.id.aw_style_4x2_s_01_iv_c,
        R.id.aw_style_4x2_s_01_iv_d
    )

    /**
     * This view type sends STYLE_4X2_S_01 items to this binder.
     */
    override val itemViewType: Int
        get() {
            return WidgetStyleType.STYLE_4X2_S_01.viewType
        }

    override val layoutId: Int
        get() {
            return if (pageType == AwPageType.WIDGET_EDIT) {
                //挂件编辑页预览：尺寸因其它挂件不一样
                R.layout.layout_style_4x2_s01_holder
            }else {
                R.layout.layout_style_4x2_pub_holder_my
            }
        }

    override fun getContentLayoutId(): Int {
        return R.layout.layout_style_4x2_s01
    }

    /**
     * If the item does not convert to a shortcut config, nothing is bound and the view keeps its
     * previous content.
     */
    override suspend fun bindContent(root: View, data: MultiItemEntity) {
        // If asConfByShortcut returns null, nothing is bound.
        val entity = asConfByShortcut(data)
        if (entity != null) {
            Shortcut2x2Style01Binder.bindShortcuts(root, entity, iconViewIds, pageType)
        }
    }

    /**
     * Returns the same list that was used for binding, so callers see the slots in the same a-to-d
     * order.
     */
    fun getIconViewIds(): List<Int> {
        return iconViewIds
    }

}
