/*
 * Supplies view type 202 with a static divider layout. convert binds no data, so each divider item
 * looks the same.
 */
package com.umeng.analytics.util.X0

import cn.yq.days.R
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WidgetDividerProvider : BaseItemProvider<MultiItemEntity>() {
    override val itemViewType: Int
        get() {
            return 202
        }

    override val layoutId: Int
        get() {
            return R.layout.item_aw_my_widget_divider_layout
        }

    override fun convert(holder: BaseViewHolder, data: MultiItemEntity) {

    }
}
