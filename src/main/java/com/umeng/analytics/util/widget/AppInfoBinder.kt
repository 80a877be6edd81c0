/*
 * Shows one AppUtils.AppInfo as an item_app_info row in a BRVAH binder adapter, with convert
 * copying the entry's icon and name into the row's two views.
 */
package com.umeng.analytics.util.widget

import cn.yq.days.R

import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AppInfoBinder : QuickItemBinder<AppUtils.AppInfo>() {
    override fun convert(holder: BaseViewHolder, data: AppUtils.AppInfo) {
        holder.setImageDrawable(R.id.item_app_info_iv, data.icon)
        holder.setText(R.id.item_app_info_tv, data.name)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_app_info
    }
}
