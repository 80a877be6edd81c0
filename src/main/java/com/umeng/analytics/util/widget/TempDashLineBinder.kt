/*
 * Supplies the list with a dash-line separator item: each TempDashLine entry inflates the same
 * fixed layout and carries no data to bind.
 */
package com.umeng.analytics.util.widget

import cn.yq.days.R
import cn.yq.days.model.TempDashLine
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TempDashLineBinder : QuickItemBinder<TempDashLine>() {

    override fun getLayoutId(): Int = R.layout.item_matter_info_b_dash_line

    override fun convert(holder: BaseViewHolder, data: TempDashLine) {
        // 虚线项无需绑定数据
    }
}
