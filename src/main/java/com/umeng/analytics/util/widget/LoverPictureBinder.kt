/*
 * Binds a picture item into a list row using one of two layouts, big or small, fixed when the
 * binder is built. A non-empty imgUrl is loaded through Glide into the row's ImageView, with one
 * default image as placeholder, error and fallback. An empty URL cancels any earlier request on
 * that view and shows the default directly, so a recycled row does not keep the previous item's
 * picture.
 */
package com.umeng.analytics.util.widget

import android.widget.ImageView

import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.model.lover.LvPicture

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog

class LoverPictureBinder(private val big: Boolean) : QuickItemBinder<LvPicture>() {
    private val tag = LoverPictureBinder::class.java.simpleName

    fun getBig(): Boolean {
        return big
    }

    override fun getLayoutId(): Int {
        // true selects the big layout, false the small one; it never changes after construction.
        return when (big) {
            true -> R.layout.lv_item_by_picture_desk_u_big
            else -> R.layout.lv_item_by_picture_desk_u_small
        }
    }

    override fun convert(holder: BaseViewHolder, data: LvPicture) {
        val ivTag = holder.getView<ImageView>(R.id.lv_item_by_picture_iv)
        DebugLog.info(tag, "convert(),url=" + data.imgUrl)
        if (StringHelper.isNotEmptyText(data.imgUrl)) {
            GlideApp.with(AppConstants.context)
                .load(data.imgUrl)
                .error(R.mipmap.default_res_by_mei_tu)
                .placeholder(R.mipmap.default_res_by_mei_tu)
                .fallback(R.mipmap.default_res_by_mei_tu)
                .into(ivTag)
        } else {
            // Clearing first stops a pending load for the row's earlier item from later
            // overwriting the default image set on the next line.
            GlideApp.with(AppConstants.context).clear(ivTag)
            ivTag.setImageResource(R.mipmap.default_res_by_mei_tu)
        }
    }
}
