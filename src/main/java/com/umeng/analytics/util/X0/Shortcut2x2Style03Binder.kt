/*
 * Defines the 2x2 S03 shortcut widget style. It matches S02 apart from its S03 layouts, its view
 * type and its icon ids. Content is filled by Shortcut2x2Style01Binder.bindShortcuts, pairing the
 * three ids in order with appItem0 to appItem2.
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
 * 类描述: 样式2x2\S03
 */
class Shortcut2x2Style03Binder(pt: AwPageType, awSize: AwWidgetSize) : BaseWidgetBinder<MultiItemEntity>(pt, awSize) {
    private val tag = Shortcut2x2Style03Binder::class.java.simpleName
    /**
     * These three ids fix how many shortcut items are shown, so appItem3 to appItem5 are never
     * read for this style.
     */
    private val iconViewIds = listOf( R.id.aw_style_2x2_s_03_iv_a,
        R.id.aw_style_2x2_s_03_iv_b,R.id.aw_style_2x2_s_03_iv_c,
    )

    override val itemViewType: Int get() {
        return WidgetStyleType.STYLE_2X2_S_03.viewType
    }

    override val layoutId: Int get() {
        // The S03 holder layout is used only on the edit page. Every other page uses the shared
        // pub holder layout.
        return if (pageType == AwPageType.WIDGET_EDIT) {
            R.layout.layout_style_2x2_s03_holder
        }else{
            R.layout.layout_style_2x2_pub_holder_my
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.layout_style_2x2_s03
    }

    override suspend fun bindContent(view: View, entity: MultiItemEntity) {
        // Binding is shared with Shortcut2x2Style01Binder. If asConfByShortcut returns null,
        // nothing is bound.
        asConfByShortcut(entity)?.let {
            Shortcut2x2Style01Binder.bindShortcuts(view, it, iconViewIds, pageType)
        }
    }

    /**
     * Returns the list that bindContent passes to bindShortcuts, in binding order.
     */
    fun getIconViewIds(): List<Int> {
        return iconViewIds
    }
}
