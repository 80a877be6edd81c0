/*
 * Binds a lover thing category into a list row: the title shows categoryName and the row body is
 * tinted with one of four pastel colours picked from the row's adapter position.
 */
package com.umeng.analytics.util.widget

import android.graphics.Color

import cn.yq.days.R
import cn.yq.days.model.lover.LvThingCategory

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.util.concurrent.atomic.AtomicInteger

class LoverCategoryBinder : QuickItemBinder<LvThingCategory>() {
    /**
     * Order matters: the index is position mod 4, so position 0 gets #F7E7F1, position 5 gets
     * #E5EAFD and position 7 gets #DCEAF2.
     */
    val colors: List<Int> = listOf(
        Color.parseColor("#F7E7F1"),
        Color.parseColor("#E5EAFD"),
        Color.parseColor("#FFF1DC"),
        Color.parseColor("#DCEAF2")
    )
    val counter: AtomicInteger = AtomicInteger(0)

    override fun getLayoutId(): Int {
        return R.layout.lv_item_by_thing_category
    }

    override fun convert(holder: BaseViewHolder, data: LvThingCategory) {
        // The counter grows on every bind; the colour is chosen by position so it stays stable.
        counter.incrementAndGet()
        holder.setText(R.id.lv_category_title_tv, data.categoryName)
        // An unplaced holder reports position -1; coerceAtLeast(0) maps it to the first colour
        // instead of a negative index.
        holder.setBackgroundColor(
            R.id.lv_category_body_layout,
            colors[holder.layoutPosition.coerceAtLeast(0) % colors.size]
        )

    }
}
