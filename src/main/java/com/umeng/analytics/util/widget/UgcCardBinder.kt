/*
 * Binds a content card with its title and a "更多" link that is shown only when hasMore is 1.
 * Tapping the link records a stat event and opens the list activity that matches the card type.
 */
package com.umeng.analytics.util.widget

import android.view.View
import cn.yq.days.R
import cn.yq.days.act.UgcDesktopIconMoreActivity
import cn.yq.days.act.UgcRecommendListActivity
import cn.yq.days.act.UgcWidgetListActivity
import cn.yq.days.fragment.ToolsFragment
import cn.yq.days.model.ugc.UgcCard
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widget2.DebugLog

class UgcCardBinder : QuickItemBinder<UgcCard>() {
    //点击更多
    private fun openMore(ugcCard: UgcCard, view: View) {
        // Does nothing when no activity can be found from the view's context.
        val activity = ToolsFragment.findActivity(view.context)
        if (activity != null) {
            // The event label joins cardTypeStr and title with a dash, and it is recorded before
            // the type check, so a tap on an unsupported card type is logged as well.
            FailStatReporter.addEvent(
                "321_Featured",
                "321_Featured_card_more_click",
                "${ugcCard.cardTypeStr()}-${ugcCard.title}"
            )
            if (ugcCard.cardType == 2) {// 更多的桌面图标
                activity.startActivity(UgcDesktopIconMoreActivity.buildIntent(activity, ugcCard))
            } else if (ugcCard.cardType == 4) {// 更多的推荐
                activity.startActivity(UgcRecommendListActivity.createIntent(activity, ugcCard))
            } else if (ugcCard.cardType == 1) {// 更多的小组件
                activity.startActivity(UgcWidgetListActivity.createIntent(activity, ugcCard))
            } else {
                // Any card type other than 2, 4 or 1 only logs an error and opens nothing.
                DebugLog.error("UgcStyleCardHolder", "not support cardType=${ugcCard.cardType}")
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.ugc_style_card

    override fun convert(holder: BaseViewHolder, data: UgcCard) {
        holder.setText(R.id.ugc_style_card_title_tv, data.title)//卡片标题
        holder.setText(R.id.ugc_style_card_right_title_tv, "更多")//右上角辅助标题
        if (data.hasMore == 1) {//当前卡片，是否有更多内容
            holder.setVisible(R.id.ugc_style_card_right_layout, true)
        } else {
            holder.setVisible(R.id.ugc_style_card_right_layout, false)
        }
        // A new listener is set on every bind, whether or not the layout is visible, so it always
        // carries the card shown now.
        holder.getView<View>(R.id.ugc_style_card_right_layout).setOnClickListener {
            openMore(data, it)
        }
    }
}
