/*
 * Fills a desktop-icon "more" title row: the bean's title goes to the left title view and its
 * author to the right title view of the ugc_more_item_by_desktop_icon_title layout.
 */
package com.umeng.analytics.util.widget

import cn.yq.days.R
import cn.yq.days.model.UgcDesktopIconMoreTitleBean

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class UgcMoreTitleBinder : QuickItemBinder<UgcDesktopIconMoreTitleBean>() {

    override fun convert(holder: BaseViewHolder, data: UgcDesktopIconMoreTitleBean) {
        holder.setText(R.id.ugc_style_card_title_tv, data.title)
        holder.setText(R.id.ugc_style_card_right_title_tv, data.author)
    }

    override fun getLayoutId(): Int {
        return R.layout.ugc_more_item_by_desktop_icon_title
    }
}
