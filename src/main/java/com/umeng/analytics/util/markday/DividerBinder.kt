/*
 * Supplies the layout for divider rows in a binder-based list; convert does nothing, so each
 * Divider item renders identically from its layout.
 */
package com.umeng.analytics.util.markday

import cn.yq.days.R
import cn.yq.days.model.Divider
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

// 分隔线
class DividerBinder: QuickItemBinder<Divider>(){
    override fun convert(holder: BaseViewHolder, data: Divider) {

    }

    override fun getLayoutId(): Int {
        return R.layout.lv_mark_day_divider_layout
    }
}
