/*
 * Fills one list row for an LvThing with a thumbnail, a title and a status marker. The image is
 * chosen in priority order. The add item gets its add drawable. Otherwise a non-empty imgUrl is
 * loaded through Glide, with the default icon while loading, on error or on null. Otherwise the
 * default icon is set directly.
 */
package com.umeng.analytics.util.widget

import android.widget.ImageView

import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.model.lover.LvThing

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog

class LoverThingBinder: QuickItemBinder<LvThing>() {

    private val tag = LoverThingBinder::class.java.simpleName

    override fun convert(holder: BaseViewHolder, data: LvThing) {
        val iv = holder.getView<ImageView>(R.id.lv_thing_img_iv)
        // When the check fails, convert returns before any view is updated, so the row keeps
        // whatever image, title and status it last showed.
        if(!AppConstants.checkContextIsValid(context)) return
        val imgUrl = data.imgUrl
        DebugLog.info(tag,"convert(),context="+context)
        if(data.isAddItem()){
            iv.scaleType = ImageView.ScaleType.CENTER_CROP
            GlideApp.with(context)
                .load(R.drawable.layer_bg_for_lv_thing_item_add)
                .error(R.drawable.layer_bg_for_lv_thing_item_add)
                .placeholder(R.drawable.layer_bg_for_lv_thing_item_add)
                .fallback(R.drawable.layer_bg_for_lv_thing_item_add)
                .into(iv)
        }else if(StringHelper.isNotEmptyText(imgUrl)){
            // System images are fitted whole inside the view, while user images are cropped to
            // fill it.
            if(data.isSystem()) {
                iv.scaleType = ImageView.ScaleType.FIT_CENTER
            }else{
                iv.scaleType = ImageView.ScaleType.CENTER_CROP
            }
            GlideApp.with(context)
                .load(imgUrl)
                .error(R.mipmap.ic_lv_thing_item_default)
                .placeholder(R.mipmap.ic_lv_thing_item_default)
                .fallback(R.mipmap.ic_lv_thing_item_default)
                .into(iv)
        }else{
            iv.scaleType = ImageView.ScaleType.CENTER_CROP
            iv.setImageResource(R.mipmap.ic_lv_thing_item_default)
        }
        val title = data.emojiTitle()
        // A title longer than six characters keeps its first five characters plus an ellipsis, so
        // "ABCDEFG" shows as "ABCDE…". A title of exactly six characters is shown whole.
        if(title.length>6){
            val showTitle = title.substring(0..4)
            holder.setText(R.id.lv_thing_title_tv,"$showTitle…")
        }else{
            holder.setText(R.id.lv_thing_title_tv,title)
        }
        // The status view is visible only when status equals 1 and hidden for every other value.
        holder.setVisible(R.id.lv_thing_status_tv, data.status==1)
    }

    override fun getLayoutId(): Int {
        return R.layout.lv_item_by_thing
    }
}
