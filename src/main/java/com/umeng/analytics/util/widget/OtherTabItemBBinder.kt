/*
 * Binds one OtherTabItemB row holding four icon slots, each an ImageView filled from data.icons in
 * list order. Slots beyond the list size become INVISIBLE, so the shown icons keep their
 * positions. Each filled slot gets a click listener built from its icon entry and the
 * constructor's IconClickListener, plus an image loaded with Glide.
 */
package com.umeng.analytics.util.widget

import android.view.View
import android.widget.ImageView

import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.model.AppIconByOtherItem
import cn.yq.days.model.OtherTabItemB

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.umeng.analytics.util.notch.StringHelper

class OtherTabItemBBinder(private val iconClickListener: IconClickListener) : QuickItemBinder<OtherTabItemB>() {

    override fun convert(holder: BaseViewHolder, data: OtherTabItemB) {
        val iconLst: List<AppIconByOtherItem> = data.icons

        // 定义布局和对应图标的ID
        val layoutIds = listOf(
            R.id.item_other_tab_b_layout_1,
            R.id.item_other_tab_b_layout_2,
            R.id.item_other_tab_b_layout_3,
            R.id.item_other_tab_b_layout_4
        )

        val iconIds = listOf(
            R.id.item_other_tab_b_iv_1,
            R.id.item_other_tab_b_iv_2,
            R.id.item_other_tab_b_iv_3,
            R.id.item_other_tab_b_iv_4
        )

        // 遍历布局和图标ID，设置图标并处理点击事件
        for (i in layoutIds.indices) {
            val iconView = holder.getView<ImageView>(iconIds[i]);
            // For example, with 2 icons, slots 0 and 1 are shown and slots 2 and 3 become
            // INVISIBLE. Entries after the fourth are never shown.
            if (iconLst.size <= i) {
                iconView.visibility = View.INVISIBLE
            } else {
                iconView.visibility = View.VISIBLE

                val dd = iconLst[i]
                val iconUrl = dd.iconUrl
                // The listener is replaced on every bind, so a recycled holder reports the current
                // row's entry.
                iconView.setOnClickListener(AppIconClickListener(dd, iconClickListener))

                if (StringHelper.isNotEmptyText(iconUrl)) {
                    GlideApp.with(AppConstants.context)
                        .load(iconUrl)
                        .into(iconView)
                } else {
                    // Clearing the Glide request and the drawable keeps a recycled slot from
                    // showing the previous row's icon or receiving its late load.
                    GlideApp.with(AppConstants.context).clear(iconView)
                    iconView.setImageDrawable(null)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.item_other_tab_b
}
