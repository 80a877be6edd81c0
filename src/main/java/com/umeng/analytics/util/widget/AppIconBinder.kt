/*
 * Binds one AppIconByOtherItem into a list row. It loads the item's icon URL into the image view
 * through Glide, using the app-wide context, and shows the app name in a text view tinted with the
 * color given to the constructor.
 */
package com.umeng.analytics.util.widget

import android.graphics.Color
import android.widget.ImageView

import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.model.AppIconByOtherItem

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.umeng.analytics.util.notch.StringHelper

class AppIconBinder(val textColor: Int = Color.BLACK) : QuickItemBinder<AppIconByOtherItem>() {


    private var label: String? = null

    fun setLabel(label: String?) {
        this.label = label
    }


    override fun convert(holder: BaseViewHolder, data: AppIconByOtherItem) {
        val iv = holder.getView<ImageView>(R.id.item_splash_iv)
        val fileUrl = data.iconUrl
        // When the URL fails the check, no load is started and the image view is cleared.
        if (StringHelper.isNotEmptyText(fileUrl)) {
            GlideApp.with(AppConstants.context).load(fileUrl).into(iv)
        } else {
            GlideApp.with(AppConstants.context).clear(iv)
            // Besides clearing Glide's request for this view, the drawable is set to null so a
            // recycled row does not keep showing the previous item's icon.
            iv.setImageDrawable(null)
        }

        val appName = data.appName
        // A null app name falls back to a fixed placeholder text, so the row never keeps a stale
        // name.
        holder.setText(R.id.item_desk_top_tv,appName ?: "空")

        // The color is applied on every bind, so every row uses the same constructor color even
        // after recycling.
        holder.setTextColor(R.id.item_desk_top_tv,textColor)
    }

    override fun getLayoutId(): Int {
        return R.layout.ugc_detail_item_by_desktop_icon
    }
}
