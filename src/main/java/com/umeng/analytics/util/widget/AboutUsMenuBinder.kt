/*
 * Binds one about-us menu row by putting the item's title into the title text and toggling the
 * bottom divider from showDivider.
 */
package com.umeng.analytics.util.widget

import cn.yq.days.R
import cn.yq.days.model.MenuInfo

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AboutUsMenuBinder : QuickItemBinder<MenuInfo>() {

    override fun getLayoutId(): Int {
        return R.layout.item_about_us
    }

    override fun convert(holder: BaseViewHolder, item: MenuInfo) {
        holder.setText(R.id.item_about_us_title_tv, item.itemTitle)
        // With BaseViewHolder.setVisible, a hidden divider becomes INVISIBLE, so it keeps its
        // space in the row.
        holder.setVisible(R.id.item_about_us_divider_b_tv, item.showDivider)
    }
}
