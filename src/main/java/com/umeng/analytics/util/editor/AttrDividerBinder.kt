/*
 * Renders a divider row from its layout alone, so every divider looks the same.
 */
package com.umeng.analytics.util.editor

import cn.yq.days.R
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AttrDividerBinder: QuickItemBinder<AttrDividerItem>() {
    override fun convert(holder: BaseViewHolder, data: AttrDividerItem) {
        // A divider has nothing to bind
    }

    /**
     * The layout resource alone defines how the divider looks.
     */
    override fun getLayoutId(): Int {
        return R.layout.item_aw_attr_divider_layout
    }
}
