/*
 * Binds one MatterInfo row in list mode: title, plan text, done checkbox, reminder label and
 * priority icon. A single preference read at the start of convert, hasNoMatterBg, picks one of two
 * matching looks for the whole row. When it is true the row gets a black title, the A background
 * and the A priority icon; otherwise it gets a white title, the B background and the B priority
 * icon. Every view is set in both branches because the holder is recycled, and any property left
 * unset would keep the previous row's value.
 */
package com.umeng.analytics.util.widget

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.model.MatterInfo
import cn.yq.days.model.RemindEvent
import cn.yq.days.util.MySharePrefUtil
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * @Desc: 列表模式的事件Item
 *
 */
class MatterInfoListBinder: QuickItemBinder<MatterInfo>() {
    private val tag = MatterInfoListBinder::class.java.simpleName

    override fun getLayoutId() = R.layout.item_matter_info_lst

    override fun convert(holder: BaseViewHolder, data: MatterInfo) {
        val isNoMatterBg = MySharePrefUtil.hasNoMatterBg()

        val title = holder.getView<TextView>(R.id.item_matter_info_lst_title_tv)
        title.text = data.emojiTitle()
        if (isNoMatterBg) {
            title.setTextColor(Color.BLACK)
        } else {
            title.setTextColor(Color.WHITE)
        }

        val matterTxt = holder.getView<TextView>(R.id.item_matter_info_lst_remind_tv)
        matterTxt.setTextColor(Color.parseColor("#B4B4B4"))
        matterTxt.text = data.getPlanText()

        val checkedView = holder.getView<CheckBox>(R.id.item_matter_info_lst_checked_iv)
        val tempBg = ContextCompat.getDrawable(AppConstants.context, R.drawable.sl_check_box_bg_for_matter_status)
        checkedView.background = tempBg
        // Only status 1 shows as checked; any other value, including 0 or an unknown code, clears
        // the box.
        checkedView.isChecked = data.status == 1

        val conLayout = holder.getView<ViewGroup>(R.id.item_matter_info_cons_layout)
        if (isNoMatterBg) conLayout.setBackgroundResource(R.drawable.sh_matter_item_left_bg_a)
        else conLayout.setBackgroundResource(R.drawable.sh_matter_item_left_bg_b)

        val txTv = holder.getView<TextView>(R.id.item_matter_info_lst_tx_tv)
        txTv.text = RemindEvent.getRemindTypeStrByType(data.remindType, 0)
        val txTvGroup = holder.getView<Group>(R.id.item_matter_info_lst_tx_group)
        // INVISIBLE rather than GONE keeps the group's space, so rows without a reminder
        // (remindType 0) keep the same layout as rows with one.
        if (data.remindType == 0) txTvGroup.visibility = View.INVISIBLE
        else txTvGroup.visibility = View.VISIBLE

        val priority = data.getMatterPriority()
        holder.setImageResource(R.id.item_matter_info_lst_priority_iv, if (isNoMatterBg) priority.pResIdA else priority.pResIdB)
    }
}
