/*
 * Supplies the white empty-line row layout for RowItemByEmptyWhiteLine items; convert binds
 * nothing, so the row shows only what its layout defines.
 */
package com.umeng.analytics.util.X0

import cn.yq.days.R
import cn.yq.days.model.RowItemByEmptyWhiteLine
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WhiteEmptyLineBinder : QuickItemBinder<RowItemByEmptyWhiteLine>() {

    override fun getLayoutId(): Int {
        return R.layout.row_item_by_empty_line_white
    }

    override fun convert(holder: BaseViewHolder, data: RowItemByEmptyWhiteLine) {

    }

}
