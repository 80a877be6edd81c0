/*
 * Binds one AppInfoV2 list row: convert loads the icon through Glide, shows the app name, and sets
 * two overlay views from the installed and checked flags.
 */
package com.umeng.analytics.util.widget

import android.widget.ImageView
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.model.AppInfoV2
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AppInfoBinder2  : QuickItemBinder<AppInfoV2>() {

    override fun getLayoutId(): Int {
        return R.layout.item_app_info_v2
    }

    override fun convert(holder: BaseViewHolder, data: AppInfoV2) {
        val imgView = holder.getView<ImageView>(R.id.item_app_info_iv)
        val imgUrl = data.iconUrl
        // The same placeholder image is used while loading, on error and when the URL is null.
        GlideApp.with(AppConstants.context)
            .load(imgUrl)
            .error(R.mipmap.ic_user_tmp)
            .placeholder(R.mipmap.ic_user_tmp)
            .fallback(R.mipmap.ic_user_tmp)
            .into(imgView)
        holder.setText(R.id.item_app_info_tv, data.name)
        // An app that is not installed always shows the overlay and never the check mark, whatever
        // isChecked holds.
        if(data.isInstalled){
            holder.setVisible(R.id.item_app_info_mong_cheng_vv, false)
            holder.setVisible(R.id.item_app_info_checked_iv, data.isChecked)
        }else{
            holder.setVisible(R.id.item_app_info_mong_cheng_vv, true)
            holder.setVisible(R.id.item_app_info_checked_iv, false)
        }

    }
}
