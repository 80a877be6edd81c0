/*
 * Binds the background transparency toggle row, setting the toggle's checked state from the item's
 * transparency flag on each bind. It uses the aw_bg_trans_item layout.
 */
package com.umeng.analytics.util.widgetbg

import android.widget.ToggleButton

import cn.yq.days.R

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * des: 背景透明度开关 item Binder
 */
class TransparencyToggleBinder : QuickItemBinder<AwBgTransItem>() {
    override fun convert(holder: BaseViewHolder, data: AwBgTransItem) {
        val toggleButton = holder.getView<ToggleButton>(R.id.aw_bg_trans_toggle_btn)
        toggleButton.isChecked = data.bgTransItem.isTransparent
    }

    override fun getLayoutId(): Int = R.layout.aw_bg_trans_item
}
