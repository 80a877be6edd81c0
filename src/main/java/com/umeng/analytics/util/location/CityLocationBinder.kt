/*
 * Binds a LocationChoiceItem row by writing one label into arrow_right_tv, built from the wrapped
 * city item's city and title fields.
 */
package com.umeng.analytics.util.location

import cn.yq.days.R

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CityLocationBinder : QuickItemBinder<LocationChoiceItem>() {
    override fun getLayoutId() = R.layout.aw_edit_location_choice_item

    override fun convert(holder: BaseViewHolder, data: LocationChoiceItem) {
        val province = data.item?.city
        val city = data.item?.title

        // The label needs both parts to be non-empty. For example, city "A" and title "B" give
        // "A-B"; if either is null or empty, the fixed placeholder is shown.
        val value = if (!province.isNullOrEmpty() && !city.isNullOrEmpty()) {
            "$province-$city"
        } else "未选择"
        holder.setText(R.id.arrow_right_tv, value)
    }
}
