/*
 * Binds a MatterInfo in style B with the same title, plan text and checkbox logic as the list-mode
 * row, but without its background, reminder label or priority icon. The title is black when
 * hasNoMatterBg is true and white otherwise, and the checkbox is checked only when status equals
 * 1.
 */
package com.umeng.analytics.util.widget

import android.graphics.Color
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.model.MatterInfo
import cn.yq.days.util.MySharePrefUtil
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * @Desc: Item style B
 *
 */
class MatterItemBBinder: QuickItemBinder<MatterInfo>() {
    private val tag = MatterItemBBinder::class.java.simpleName

    override fun getLayoutId() = R.layout.item_matter_info_b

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
        // The background is reassigned on every bind, so a recycled holder always carries this
        // selector.
        val tempBg = ContextCompat.getDrawable(AppConstants.context, R.drawable.sl_check_box_bg_for_matter_status)
        checkedView.background = tempBg
        checkedView.isChecked = data.status == 1
    }
}
