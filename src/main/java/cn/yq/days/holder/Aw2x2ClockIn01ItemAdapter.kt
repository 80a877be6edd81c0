/*
 * Binds each ClockInHabitItem to a row that shows its title in the adapter's textColor, which
 * defaults to white. The row's state icon is picked from item.isClock(): the _s icon when it is
 * true, the _n icon otherwise.
 */
package cn.yq.days.holder

import android.graphics.Color

import cn.yq.days.R
import cn.yq.days.model.ClockInHabitItem

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * @param textColor 文本颜色
 */
class Aw2x2ClockIn01ItemAdapter(val textColor: Int = Color.WHITE) : BaseQuickAdapter<ClockInHabitItem, BaseViewHolder>(R.layout.item_2x2_clock_in_01_habit_layout) {

    override fun convert(holder: BaseViewHolder, item: ClockInHabitItem) {
        // 习惯名称
        holder.setText(R.id.item_2x2_clock_in_01_habit_name_tv, item.title)
        // The color is set on every bind, so recycled rows always match this adapter's textColor.
        holder.setTextColor(R.id.item_2x2_clock_in_01_habit_name_tv, textColor)
        // 打卡状态
        holder.setImageResource(
            R.id.item_2x2_clock_in_01_clock_state_iv,
            if (item.isClock()) R.mipmap.icon_aw_clock_in_clock_state_s else R.mipmap.icon_aw_clock_in_clock_state_n
        )
    }
}
