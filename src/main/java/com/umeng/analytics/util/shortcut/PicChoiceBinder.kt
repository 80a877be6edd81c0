/*
 * Supplies the layout for ChoosePicItem rows; convert writes nothing, so each row shows the layout
 * as inflated.
 */
package com.umeng.analytics.util.shortcut

import cn.yq.days.R

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PicChoiceBinder : QuickItemBinder<ChoosePicItem>() {
    override fun getLayoutId() = R.layout.aw_s_choice_pic_item

    override fun convert(holder: BaseViewHolder, data: ChoosePicItem) {

    }
}
