/*
 * Binds one desktop-icon preview row. Glide loads the bean's icon URL into the row's image view,
 * and the row also shows the bean's name, using the item layout from getLayoutId.
 */
package com.umeng.analytics.util.widget

import android.widget.ImageView
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.model.ugc.UgcDesktopIconPreviewBean
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.umeng.analytics.util.notch.StringHelper

class UgcDesktopIconPreviewBinder : QuickItemBinder<UgcDesktopIconPreviewBean>(){

    override fun convert(holder: BaseViewHolder, data: UgcDesktopIconPreviewBean) {

        val iv = holder.getView<ImageView>(R.id.item_ugc_preview_iv)
        val iconUrl = data.iconUrl
        // An empty URL skips the image request and clears the ImageView instead.
        if(StringHelper.isNotEmptyText(iconUrl)){
            // The request uses the application context, so it is not tied to the lifecycle of the
            // screen showing the list.
            GlideApp.with(AppConstants.context).load(iconUrl).into(iv)
        } else {
            // Clearing cancels any earlier Glide load on this reused view, so a previous item's
            // icon cannot appear after the image has been set to null.
            GlideApp.with(AppConstants.context).clear(iv)
            iv.setImageDrawable(null)
        }
        holder.setText(R.id.item_ugc_preview_tv,data.name)//名称，始终要显示
    }

    override fun getLayoutId(): Int =
        R.layout.ugc_preview_item_by_desktop_icon

}
