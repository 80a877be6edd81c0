/*
 * Shows a star-list section title: for each StarListTitleItem this binder inflates
 * item_star_list_title, and convert writes the item's title into its title TextView.
 */
package com.umeng.analytics.util.X0

import cn.yq.days.R
import cn.yq.days.model.StarListTitleItem
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class StarListTitleBinder : QuickItemBinder<StarListTitleItem>() {

    override fun convert(holder: BaseViewHolder, data: StarListTitleItem) {
        holder.setText(R.id.item_star_list_title_tv, data.title)
    }

    override fun getLayoutId(): Int = R.layout.item_star_list_title

}
