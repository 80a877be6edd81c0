/*
 * Binds one menu row for a multi-type list adapter: the title, a bottom divider, a red-dot flag
 * and a left icon. The icon comes from a local resource, or from Glide when a URL is present.
 */
package com.umeng.analytics.util.X0

import android.annotation.SuppressLint
import android.widget.ImageView

import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.model.MenuInfo

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MenuByNormalBinder : QuickItemBinder<MenuInfo>() {
    private val tag = "MenuByNormalBinder"
    override fun getLayoutId(): Int = R.layout.item_menu

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(holder: BaseViewHolder, item: MenuInfo) {
        holder.setText(R.id.item_menu_title_tv, item.itemTitle)
        holder.setVisible(R.id.item_menu_divider_b_tv, item.showDivider)
        holder.setVisible(R.id.item_menu_red_point_view, item.showReadPoint)
        val leftResUrl = item.leftResUrl
        val ivView = holder.getView<ImageView>(R.id.item_menu_left_iv)
        // A null or empty URL falls back to the leftRes drawable id. Otherwise Glide loads the URL
        // into the same view.
        if (leftResUrl.isNullOrEmpty()) {
            ivView.setImageResource(item.leftRes)
        } else {
            GlideApp.with(AppConstants.context)
                    .load(leftResUrl)
                    .into(ivView)
        }
    }
}
