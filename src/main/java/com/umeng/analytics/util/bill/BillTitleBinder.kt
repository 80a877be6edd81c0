/*
 * Binds a bill title row from a fixed layout and sets only its right-hand arrow text.
 */
package com.umeng.analytics.util.bill

import cn.yq.days.R
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BillTitleBinder: QuickItemBinder<BillTitleItem>() {
    override fun convert(holder: BaseViewHolder, data: BillTitleItem) {
        // The same literal is set on every bind, whatever the item holds.
        holder.setText(R.id.arrow_right_tv,"去记账")
    }

    override fun getLayoutId(): Int {
        return R.layout.aw_edit_bill_title_item
    }
}
