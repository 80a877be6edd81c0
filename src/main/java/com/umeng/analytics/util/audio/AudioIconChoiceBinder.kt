/*
 * Binds an icon-choice item into a list row. A non-blank icon URL shows the rounded preview with a
 * black stroke of width 2 and loads the image with Glide. A null or blank URL hides the preview.
 */
package com.umeng.analytics.util.audio

import android.graphics.Color
import android.view.View
import cn.yq.days.R
import cn.yq.days.base.glide.GlideApp
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csdn.roundview.RoundImageView

class AudioIconChoiceBinder: QuickItemBinder<AudioIconChoiceItem>() {
    override fun convert(holder: BaseViewHolder, data: AudioIconChoiceItem) {

        holder.getView<RoundImageView>(R.id.aw_audio_icon_preview_iv).apply {
            val iconLink = data.iconUrl
            if (!iconLink.isNullOrBlank()){
                // Visibility is set in both branches, so a recycled row never keeps the previous
                // item's state.
                visibility = View.VISIBLE
                setStrokeWidth(2f)
                setStrokeColor(Color.BLACK)
                // Glide is tied to the binder's context.
                GlideApp.with(this@AudioIconChoiceBinder.context).load(iconLink).into(this)
            } else visibility = View.GONE
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.aw_audio_choice_icon
    }
}
