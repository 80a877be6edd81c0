/*
 * Renders a section title row for view type 201 by casting the item to TitleItem and showing its
 * itemTitle; any other item type under this view type fails the cast.
 */
package com.umeng.analytics.util.widget

import cn.yq.days.R
import cn.yq.days.model.TitleItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WidgetTitleProvider:BaseItemProvider<MultiItemEntity>() {

    override val itemViewType: Int get() {
        return 201
    }

    override val layoutId: Int get() {
        return R.layout.item_aw_my_widget_title_layout
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        val data = item as TitleItem
        holder.setText(R.id.item_aw_my_widget_title_tv, data.itemTitle)
    }

}
