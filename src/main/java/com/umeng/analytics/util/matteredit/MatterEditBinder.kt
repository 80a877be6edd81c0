/*
 * Binds MatterEditItem rows in a binder-based list adapter, inflating the matter edit layout for
 * each row.
 */
package com.umeng.analytics.util.matteredit

import cn.yq.days.R

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MatterEditBinder : QuickItemBinder<MatterEditItem>(){
    override fun convert(holder: BaseViewHolder, data: MatterEditItem) {
        // titleStr is not read; every row shows this same fixed label.
        holder.setText(R.id.arrow_right_tv,"去编辑")
    }

    override fun getLayoutId(): Int {
        return R.layout.aw_edit_matter_edit_item
    }
}
