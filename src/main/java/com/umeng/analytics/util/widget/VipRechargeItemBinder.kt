/*
 * Renders one VIP recharge option in a list. It sizes the option's card from the screen width and
 * fills in the title, an optional struck-through original price, a per-day price hint, the current
 * price, the selected or normal background, and an optional corner badge image. selectedId is held
 * by the binder and compared with each item's id inside convert. Because convert runs only when an
 * item is bound, the adapter has to rebind items after setSelectedId for the highlight to move.
 */
package com.umeng.analytics.util.widget

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.model.VipItemByRecharge
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csdn.roundview.RoundView
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import kotlin.math.roundToInt

class VipRechargeItemBinder : QuickItemBinder<VipItemByRecharge>() {

    companion object{
        private const val TAG = "VipItemByRechargeHolder"
        /**
         * This is 36500 days; a count at or above it shows the fixed "best value" text instead of
         * a per-day price.
         */
        private const val LONG_TERM_DAYS: Int = 100 * 365 //超过这个值，表示长多天
    }

    /**
     * The default 0 highlights only an item whose id is 0.
     */
    private var selectedId = 0

    fun setSelectedId(selectedId: Int) {
        this.selectedId = selectedId
    }

    override fun getLayoutId(): Int = R.layout.item_vip_open_recharge

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, data: VipItemByRecharge) {
        // Both widths are fractions of the content width. With a content width of 1000 px,
        // position 0 gets 418 px and every other position gets 291 px.
        val itemWidthScale = 0.29090908f
        val contentWidth = ScreenUtils.getScreenWidth() - 30f.dpInt
        val normalItemWidth =
            contentWidth * itemWidthScale
        // the first item is wider than the others
        val itemWidth = if(holder.adapterPosition == 0)
            (contentWidth * 0.4181818f).roundToInt()
        else
            normalItemWidth.roundToInt()
        val pLayout = holder.getView<ConstraintLayout>(R.id.item_vip_open_recharge_parent_layout)
        val childLayout = holder.getView<ConstraintLayout>(R.id.item_vip_open_child_layout)
        // Cloning the parent's current constraints means only the child's width changes; applyTo
        // writes the set back to the parent.
        val cSet = ConstraintSet()
        cSet.clone(pLayout)
        cSet.constrainWidth(childLayout.id,itemWidth)
        cSet.applyTo(pLayout)
        DebugLog.info(TAG, "convert(),width=$itemWidth")

        val title = holder.getView<TextView>(R.id.item_vip_recharge_title_tv)
        title.text = data.title
        title.setTypeface(AppConstants.typeFaceByBuDing)

        val oldPrice = holder.getView<TextView>(R.id.item_vip_recharge_old_price_tv)
        // The original price is hidden unless it is positive and the item is a long-term VIP. Even
        // then, it is visible only when a ticket exists and is checked.
        if (data.originalMoney <= 0f || !data.isLongVip()){
            oldPrice.visibility = View.INVISIBLE
        }else{
            oldPrice.visibility = if (data.hasTicket() && data.ticketIsChecked) View.VISIBLE else View.INVISIBLE
            // removeSuffix turns 98.0 into "￥98", while 98.5 stays "￥98.5".
            oldPrice.text = "￥${data.originalMoney.toString().removeSuffix(".0")}"
            // Assigning the flags replaces every existing paint flag with strike-through plus
            // anti-aliasing.
            oldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }

        val couponTips = holder.getView<TextView>(R.id.item_vip_recharge_coupon_tips)
        // Without a supplied description, the text is built here. Long-term counts get "最划算".
        // Otherwise presentMoney is divided by count to two decimals, so 30 over 30 days gives
        // "低至1.00元/天".
        if (data.moneyOfDayDesc.isNullOrBlank()){
            var dayPrice = if (data.count >= LONG_TERM_DAYS)"最划算"
            else "低至${NumberUtils.format(data.presentMoney/data.count,2)}元/天"
            couponTips.text =dayPrice
        }else{
            couponTips.text = data.moneyOfDayDesc
        }

        holder.setText(R.id.item_vip_recharge_new_price_tv, data.buildPresentMoney())

        var bg2Color:Int
        // Both branches set the background and bg2 color, so a recycled view never keeps the
        // previous item's selection look.
        if (selectedId == data.id) {
            bg2Color = AppConstants.context.resources.getColor(R.color.col_vip_bg2_checked)
            holder.getView<View>(R.id.item_vip_open_main_layout)
                .setBackgroundResource(R.drawable.sh_vip_open_item_bg_checked)
        } else {
            bg2Color = AppConstants.context.resources.getColor(R.color.col_vip_bg2_normal)
            holder.getView<View>(R.id.item_vip_open_main_layout)
                .setBackgroundResource(R.drawable.sh_vip_open_item_bg_normal)
        }
        holder.getView<RoundView>(R.id.item_vip_recharge_bg2_iv).setBackgroundColor(bg2Color)
        val couponIv = holder.getView<ImageView>(R.id.item_vip_open_coupon_iv)
        // The badge is hidden when cornerMark is empty. Otherwise Glide loads the cornerMark image
        // into it using the application context.
        if (StringHelper.isNotEmptyText(data.cornerMark).not()) {
            couponIv.visibility = View.INVISIBLE
        } else {
            couponIv.visibility = View.VISIBLE
            GlideApp.with(AppConstants.context).load(data.cornerMark).into(couponIv)
        }
    }
}
