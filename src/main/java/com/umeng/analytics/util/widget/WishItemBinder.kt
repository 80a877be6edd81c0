/*
 * Binds one wish entry in a list: its picture, title, description, creator name, formatted
 * creation time and a status label shown only for finished wishes. The picture is loaded by Glide
 * when the URL is a network address and comes from a fixed default resource otherwise.
 */
package com.umeng.analytics.util.widget

import android.widget.ImageView
import cn.yq.days.R
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.model.lover.LvWish
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.umeng.analytics.util.widget2.UrlUtil
import com.umeng.analytics.util.widget2.DateUtil
import com.umeng.analytics.util.widget2.DebugLog

class WishItemBinder : QuickItemBinder<LvWish>() {

    private val tag = WishItemBinder::class.java.simpleName

    override fun getLayoutId(): Int {
        return R.layout.lv_item_by_wish
    }

    override fun convert(holder: BaseViewHolder, data: LvWish) {
        val imgIv = holder.getView<ImageView>(R.id.lv_wish_img_iv)
        val imgUrl = data.imgUrl
        DebugLog.info(tag, "convert(),context=$context")
        // For network URLs Glide shows the default image while loading, on a load error and when
        // the model is null.
        if (UrlUtil.isNetworkUrl(imgUrl)) {
            GlideApp.with(context)
                .load(imgUrl)
                .error(R.mipmap.default_res_by_mei_tu)
                .placeholder(R.mipmap.default_res_by_mei_tu)
                .fallback(R.mipmap.default_res_by_mei_tu)
                .into(imgIv)
        } else {
            // Clearing first cancels any Glide request still pending for this recycled view, so an
            // earlier item's picture cannot land on top of the default image.
            GlideApp.with(context).clear(imgIv)
            imgIv.setImageResource(R.mipmap.default_res_by_mei_tu)
        }

        holder.setText(R.id.lv_wish_title_tv, data.title)
        holder.setText(R.id.lv_wish_desc_tv, data.desc)
        holder.setText(R.id.lv_wish_usr_tv, data.creatorName)

        holder.setText(R.id.lv_wish_date_tv, DateUtil.formatDate(data.createTime))
        holder.setVisible(R.id.lv_wish_status_tv, data.isFinished())
    }
}
