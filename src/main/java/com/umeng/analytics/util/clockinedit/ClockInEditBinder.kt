/*
 * Binds ClockInEditItem rows in a binder-based list adapter, inflating the clock-in edit layout
 * for each row.
 */
package com.umeng.analytics.util.clockinedit

import cn.yq.days.R

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ClockInEditBinder : QuickItemBinder<ClockInEditItem>() {
    override fun convert(holder: BaseViewHolder, data: ClockInEditItem) {
        // The item's titleStr is not read, so every row shows this same fixed label.
        holder.setText(R.id.arrow_right_tv,"去编辑")
    }

    override fun getLayoutId(): Int {
        return R.layout.aw_edit_clock_in_edit_item
    }
}
