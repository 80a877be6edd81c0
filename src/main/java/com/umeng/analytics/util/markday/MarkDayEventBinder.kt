/*
 * Fills one event row of a checkable list from a RemindEventCheckModel: the title, the day count,
 * the target date, the repeat and reminder markers, and a check mark driven by checkState. Every
 * value except the check state comes from the wrapped remindEvent. The binder keeps no state
 * between rows and sets each view it touches explicitly, so a recycled row is fully overwritten.
 */
package com.umeng.analytics.util.markday

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import cn.yq.days.R
import cn.yq.days.model.DifferDateDirection
import cn.yq.days.model.lover.RemindEventCheckModel
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.umeng.analytics.util.ext.getDayColor
import com.umeng.analytics.util.ext.getTargetDayText
import com.umeng.analytics.util.notch.StringHelper

// 事项
class MarkDayEventBinder(): QuickItemBinder<RemindEventCheckModel>(){
    override fun convert(holder: BaseViewHolder, data: RemindEventCheckModel) {
        val localEvent = data.remindEvent
        // region 标题
        val title = localEvent.title
        val tvTitle = holder.getView<TextView>(R.id.item_lv_mark_day_event_title_tv)
        tvTitle.setText(title)
        // Titles whose StringHelper.displayLength exceeds 24 get 12dp text and all others get
        // 15dp; both branches set the size, so a recycled view never keeps the previous row's
        // size.
        if (StringHelper.displayLength(title)>24){
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F)
        } else{
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15F)
        }
        // endregion

        // region 天数
        val differByD = localEvent.differByD
        var dayStr = differByD.tipMsg
        // dayStr is asserted non-null here. A non-empty message other than 今天 has every 天 removed,
        // so 15天 becomes 15, while 今天 is kept whole.
        if (dayStr!!.length >0 && !dayStr.equals("今天",true)){
            dayStr = dayStr.replace("天","");
        }
        val dayTv = holder.getView<TextView>(R.id.item_home_event_days_master_tv)
        // The now direction uses 18dp text and any other direction uses 25dp.
        dayTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (differByD.direction == DifferDateDirection.now) 18F else 25F)
        dayTv.setTextColor(localEvent.getDayColor())
        dayTv.setText(dayStr)

        // endregion

        holder.setGone(R.id.item_home_event_repeat_flag_iv, localEvent.repeatCycle == 0)
        // 目标日
        holder.setText(R.id.item_home_event_target_day_tv, localEvent.getTargetDayText(0))

        // 提醒
        holder.setText(R.id.item_home_event_remind_tv, localEvent.remindTypeStr)
        holder.getView<View>(R.id.item_home_event_remind_layout).visibility = if (localEvent.remindType == 0) View.GONE else View.VISIBLE

        // 选中框
        holder.setVisible(R.id.item_lv_mark_day_cb_iv, data.checkState)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_lv_mark_day_event
    }
}
