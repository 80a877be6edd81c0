/*
 * Fills a lover card title row by writing the title's toStr() result into the date text view of
 * the lv_item_by_card_title layout.
 */
package com.umeng.analytics.util.widget

import cn.yq.days.R
import cn.yq.days.model.lover.LvCardTitle

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LvCardTitleBinder : QuickItemBinder<LvCardTitle>() {

    override fun convert(holder: BaseViewHolder, data: LvCardTitle) {
        holder.setText(R.id.lv_item_by_date_tv, data.toStr())
    }

    override fun getLayoutId(): Int {
        return R.layout.lv_item_by_card_title
    }
}
