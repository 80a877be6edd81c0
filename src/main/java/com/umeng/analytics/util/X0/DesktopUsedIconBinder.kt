/*
 * Binds one AppIconByOtherItem row in a list adapter: the framework inflates the layout that
 * getLayoutId returns, and convert loads the item's iconUrl into the row's image view through
 * Glide.
 */
package com.umeng.analytics.util.X0

import android.widget.ImageView

import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.model.AppIconByOtherItem

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DesktopUsedIconBinder  : QuickItemBinder<AppIconByOtherItem>() {
    override fun convert(holder: BaseViewHolder, data: AppIconByOtherItem) {
        val iconUsedIv = holder.getView<ImageView>(R.id.row_item_tmp_icon_used_iv1)

        val iconUrl = data.iconUrl
        GlideApp.with(AppConstants.context)
            .load(iconUrl)
            .into(iconUsedIv)
    }

    override fun getLayoutId(): Int {
        return R.layout.row_item_by_desktop_used_child
    }
}
