/*
 * Binds one star entry in a list with the item_star_list layout: a round icon, the real name and a
 * creator line.
 */
package com.umeng.analytics.util.widget

import android.widget.ImageView
import cn.yq.days.R
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.model.StarInfoQo
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.Locale

class StarListBinder: QuickItemBinder<StarInfoQo>() {

    override fun convert(holder: BaseViewHolder, data: StarInfoQo) {
        //图标
        val iconImg   = holder.getView<ImageView>(R.id.item_star_list_icon_iv)
        val iconUrl   = data.icon
        // For a null or empty URL, clears any Glide request still attached to this recycled view
        // before setting the default, so a late load cannot overwrite it.
        if(iconUrl.isNullOrEmpty()){
            GlideApp.with(iconImg).clear(iconImg)
            iconImg.setImageResource(R.mipmap.default_star_list)
        } else {
            // The same default image serves as placeholder and error image; the circle crop
            // applies only to loaded icons.
            GlideApp.with(iconImg).load(iconUrl)
                .placeholder(R.mipmap.default_star_list)
                .error(R.mipmap.default_star_list)
                .transform(CircleCrop()).into(iconImg)
        }
        //名字
        holder.setText(R.id.item_star_list_name_tv, data.realName)
        //创建者
        holder.setText(R.id.item_star_list_create_user, data.user?.let { user ->
                String.format(Locale.getDefault(), "由@%s创建", user.nickName)
            } ?: ""
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.item_star_list
    }
}
