/*
 * Binds KcbChoiceItem rows, putting the selected KcbCourseTable's name on the arrow text, or a
 * fixed setup prompt when no table is selected.
 */
package com.umeng.analytics.util.kcbchoice

import cn.yq.days.R

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class KcbChoiceBinder : QuickItemBinder<KcbChoiceItem>() {
    override fun convert(holder: BaseViewHolder, data: KcbChoiceItem) {
        val kcbTable = data.curSelItem
        // A null curSelItem means no table is selected yet, so the prompt replaces the name.
        if(kcbTable == null){
            holder.setText(R.id.arrow_right_tv, "去设置")
        }else{
            holder.setText(R.id.arrow_right_tv, kcbTable.name)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.aw_edit_kcb_choice_item
    }
}
