/*
 * Binds one star-sign list item: the cover image and Chinese name on every bind. Once a selected
 * star has been set, the item with the matching star mode gets a black stroke and every other item
 * gets a white one.
 */
package com.umeng.analytics.util.widget

import android.graphics.Color
import android.widget.ImageView

import cn.yq.days.R
import cn.yq.days.model.star.StarDescribeItem

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csdn.roundview.RoundLinearLayout

class StarDescribeBinder : QuickItemBinder<StarDescribeItem>() {
    private var selectedStar: StarDescribeItem? = null
    fun setSelectedStar(item: StarDescribeItem?){
        selectedStar = item
    }
    override fun convert(holder: BaseViewHolder, data: StarDescribeItem) {
        holder.getView<ImageView>(R.id.item_category_iv).setImageResource(data.coverRes)
        holder.setText(R.id.item_category_tv, data.starMode.zhName)
        selectedStar?.let {
            val vTop = holder.getViewOrNull<RoundLinearLayout>(R.id.item_category_top)
            if(vTop != null){
                // Items are matched by starMode, so two separate item objects with the same mode
                // both count as selected.
                if(it.starMode == data.starMode) {
                    vTop.strokeColor = Color.BLACK
                } else {
                    vTop.strokeColor = Color.WHITE
                }
            }
        }

    }
    override fun getLayoutId(): Int = R.layout.item_start_evt_item
}
