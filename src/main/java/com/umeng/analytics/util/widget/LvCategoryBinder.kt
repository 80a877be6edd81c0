/*
 * Binds one category row: it shows the category name and marks the body layout activated when
 * tempChecked is set.
 */
package com.umeng.analytics.util.widget

import android.graphics.Color
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView

import cn.yq.days.R
import cn.yq.days.model.lover.LvThingCategory

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LvCategoryBinder : QuickItemBinder<LvThingCategory>() {

    override fun convert(holder: BaseViewHolder, data: LvThingCategory) {
        holder.getView<TextView>(R.id.lv_category_title_tv).apply {
            text = data.categoryName
        }.also {  titleTv->
            val bindView = holder.getView<ViewGroup>(R.id.lv_category_body_layout).also {
                // isActivated lets activated-state drawables in the row follow the selection.
                it.isActivated = data.tempChecked
            }
            // Both branches set the color and typeface, so a recycled holder never keeps the
            // previous row's styling.
            if(data.tempChecked){
                titleTv.setTextColor(Color.BLACK)
                titleTv.typeface = Typeface.DEFAULT_BOLD
            }else{
                titleTv.setTextColor(Color.parseColor("#9F9F9F"))
                titleTv.typeface = Typeface.DEFAULT
            }

        }

    }

    override fun getLayoutId(): Int {
        return R.layout.lv_item_by_thing_category_move
    }
}
