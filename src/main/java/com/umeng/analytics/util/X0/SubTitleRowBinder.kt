/*
 * Renders a sub-title row by setting the subtitle text and arrow visibility, and makes a row click
 * open a screen chosen by the item's dataType.
 */
package com.umeng.analytics.util.X0

import cn.yq.days.R
import cn.yq.days.act.AppIconChangeActivity
import cn.yq.days.act.aw.AwToolsByWidgetActivity
import cn.yq.days.model.RowItemBySubTitle
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 子标题行。
 */
class SubTitleRowBinder : QuickItemBinder<RowItemBySubTitle>() {

    /**
     * The row's look comes from this layout; convert only fills the subtitle text view and the
     * arrow image inside it.
     */
    override fun getLayoutId(): Int {
        return R.layout.row_item_by_sub_title
    }

    override fun convert(holder: BaseViewHolder, data: RowItemBySubTitle) {
        holder.setText(R.id.item_sub_title_tv, data.subTitle)
        // With BaseViewHolder.setVisible, a hidden arrow is made invisible rather than gone, so it
        // still takes its space in the row.
        holder.setVisible(R.id.item_sub_right_arrow_iv, data.showRightArrow)
        // The listener is set again on every bind, so a recycled row view only ever acts on the
        // item it currently shows.
        holder.itemView.setOnClickListener {
            // Any dataType other than 1 or 2 makes the row click do nothing, even when the arrow
            // is shown.
            if(data.dataType == 1) {
                //桌面挂件
                context.startActivity(AwToolsByWidgetActivity.createIntent(context, 0, "副标题"))
            }else if(data.dataType == 2) {
                //app图标
                context.startActivity(AppIconChangeActivity.createIntent(context))
            }
        }
    }
}
