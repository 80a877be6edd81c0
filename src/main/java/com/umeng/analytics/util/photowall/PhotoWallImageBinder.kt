/*
 * Binds one photo wall image item to its row. It loads the item's image URL into a rounded image
 * view with a 2dp corner radius and shows the item title beside it.
 */
package com.umeng.analytics.util.photowall

import cn.yq.days.R
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.widget.RoundImageView
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.ext.dp

/**
 * 照片墙图片样式itemBinder
 */
class PhotoWallImageBinder: QuickItemBinder<PhotoWallImageItem>() {
    override fun convert(holder: BaseViewHolder, data: PhotoWallImageItem) {
        val riv = holder.getView<RoundImageView>(R.id.icon_riv)
        // The radius is set again on every bind, so a recycled view always ends up with the same
        // corners.
        riv.setBorderRadius(2f.dp)
        GlideApp.with(context).load(data.imgUrl).into(riv)
        holder.setText(R.id.title_tv, data.itemTitle)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_aw_photo_wall_img
    }
}
