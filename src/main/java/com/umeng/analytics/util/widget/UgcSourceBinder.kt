/*
 * Binds one user-submitted source item: its image, an optional add or delete marker, and a
 * contributor credit. The credit shows only on the item whose scId equals the selection held
 * through setSelectedScId.
 */
package com.umeng.analytics.util.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.model.ugc.UgcRawSource

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.umeng.analytics.util.notch.isNotEmptyText

class UgcSourceBinder : QuickItemBinder<UgcRawSource>() {
    private var selectedScId: String? = null
    fun setSelectedScId(scId: String?) {
        selectedScId = scId
    }
    override fun convert(holder: BaseViewHolder, data: UgcRawSource) {
        val imgSourceView = holder.getView<ImageView>(R.id.item_splash_iv)
        val url = data.scImgUrl
        // A non-empty URL is loaded through Glide, with the same default image as placeholder,
        // error and fallback. An empty URL first clears any pending load on this recycled view, so
        // an older request cannot overwrite the default image.
        if (url.isNotEmptyText()) {
            GlideApp.with(AppConstants.context).load(url)
                .error(R.mipmap.default_res_by_mei_tu)
                .placeholder(R.mipmap.default_res_by_mei_tu)
                .fallback(R.mipmap.default_res_by_mei_tu)
                .into(imgSourceView)
        } else {
            GlideApp.with(AppConstants.context).clear(imgSourceView)
            imgSourceView.setImageResource(R.mipmap.default_res_by_mei_tu)
        }
        // An opType of 1 or 2 replaces the image set above with the add or delete drawable; any
        // other value keeps it.
        when (data.opType) {
            1 -> {
                imgSourceView.setImageResource(R.drawable.layer_bg_for_item_add)
            }
            2 -> {
                imgSourceView.setImageResource(R.drawable.layer_bg_for_item_del)
            }
        }
        val tvChecked = holder.getView<TextView>(R.id.item_splash_vip_checked_tv)
        selectedScId?.let{
            if(it == data.scId) {
                tvChecked.visibility = View.VISIBLE
                // For example, the nickname Ann shows as an underlined "@Ann投稿>>".
                SpanUtils.with(tvChecked)
                    .append("@${data.userNickName}投稿>>")
                    .setUnderline()
                    .create()
            } else {
                tvChecked.visibility = View.GONE
            }
            // This returns from convert, so the hide below runs only when no selection is set.
            return
        }
        tvChecked.visibility = View.GONE

    }
    override fun getLayoutId(): Int = R.layout.item_splash
}
