/*
 * Binds one OtherTabItemA list row: the title and createUser text, plus an icon loaded with Glide
 * from data.icon. When the icon text is empty, the ImageView is set to GONE, so the row gives up
 * the icon's space. The URL is logged only when AppConstants.isDebug is set.
 */
package com.umeng.analytics.util.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.model.OtherTabItemA

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog

class OtherTabItemABinder : QuickItemBinder<OtherTabItemA>() {

    override fun convert(holder: BaseViewHolder, data: OtherTabItemA) {
        holder.getView<TextView>(R.id.item_other_tab_a_tv).text = data.title
        holder.getView<TextView>(R.id.item_other_tab_b_tv).text = data.createUser
        val iconIv = holder.getView<ImageView>(R.id.item_other_tab_a_iv)
        val iconUrl = data.icon
        if (AppConstants.isDebug) {
            DebugLog.debug("OtherTabItemAHolder", "iconUrl=${iconUrl}")
        }

        if (StringHelper.isNotEmptyText(iconUrl)) {
            iconIv.visibility = View.VISIBLE
            GlideApp.with(AppConstants.context)
                .load(iconUrl)
                .into(iconIv)
        } else {
            // Visibility is set on both branches, so a recycled holder never keeps the previous
            // row's visibility.
            iconIv.visibility = View.GONE
        }
    }

    override fun getLayoutId(): Int = R.layout.item_other_tab_a
}
