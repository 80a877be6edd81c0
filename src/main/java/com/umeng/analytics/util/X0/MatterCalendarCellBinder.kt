/*
 * Binds one cell of the 4x2 matter calendar grid from a CellItem, choosing between a text label
 * and an icon. Date cells (contentType 1) that are enabled and reported by
 * MatterRemoteViewsFactory.containsDay swap the text for an icon. Other date cells and weekday
 * header cells (contentType 2) show text, and today is labelled 今.
 */
package com.umeng.analytics.util.X0

import android.graphics.Color
import cn.yq.days.R
import cn.yq.days.model.CellItem
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MatterCalendarCellBinder : QuickItemBinder<CellItem>() {

    override fun convert(holder: com.chad.library.adapter.base.viewholder.BaseViewHolder, data: CellItem) {
        val textColor = data.textColor
        // Color.parseColor throws on text it cannot parse, so it runs only when notch.StringHelper.isNotEmptyText(textColor)
        // passes.
        if (com.umeng.analytics.util.notch.StringHelper.isNotEmptyText(textColor)) {
            holder.setTextColor(R.id.matter_child_tv, Color.parseColor(textColor))
        }
        // Every date branch sets the visibility of both the text and the icon view, so a reused
        // cell never keeps the previous cell's icon or text showing.
        if(data.contentType == 1){// 日期
            val isToday = data.isToDay
            if(data.isEnable){
                // Enabled days that MatterRemoteViewsFactory.containsDay(day) reports show an icon
                // in place of the text, and today gets its own icon.
                val isSpecial = com.umeng.analytics.util.widgetrender.MatterRemoteViewsFactory.containsDay(data.day)
                holder.setVisible(R.id.matter_child_tv, !isSpecial)
                holder.setVisible(R.id.matter_child_iv, isSpecial)
                if(isSpecial){
                    val icDay = if (isToday) R.mipmap.ic_matter_cat_today else R.mipmap.ic_matter_cat_normal
                    holder.setImageResource(R.id.matter_child_iv, icDay)
                }else{
                    val desc = if (isToday) "今" else data.descStr
                    holder.setText(R.id.matter_child_tv, desc)
                }
            }else{
                holder.setVisible(R.id.matter_child_tv, true)
                holder.setVisible(R.id.matter_child_iv, false)
                val desc = if (isToday) "今" else data.descStr
                holder.setText(R.id.matter_child_tv, desc)
            }
        } else if(data.contentType == 2){
            // 星期X
            holder.setText(R.id.matter_child_tv, data.descStr)
            holder.setVisible(R.id.matter_child_tv, true)
            holder.setVisible(R.id.matter_child_iv, false)
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.layout_style_4x2_matter_03_child_gv
    }


}
