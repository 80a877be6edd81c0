/*
 * Shows RowItemByEmptyLine rows with the row_item_by_empty_line layout and binds no data.
 */
package com.umeng.analytics.util.widget

import cn.yq.days.R
import cn.yq.days.model.RowItemByEmptyLine

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class EmptyLineBinder: QuickItemBinder<RowItemByEmptyLine>() {

    /**
     * Nothing is bound, so the row shows its static layout only.
     */
    override fun convert(holder: BaseViewHolder, data: RowItemByEmptyLine) {
    }

    override fun getLayoutId(): Int {
        return R.layout.row_item_by_empty_line
    }
}
