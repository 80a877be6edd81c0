/*
 * Binds an AppChoiceItem row into arrow_right_tv. The label is the app name when both name and
 * package are set, or a fixed placeholder otherwise.
 */
package com.umeng.analytics.util.shortcut

import cn.yq.days.R

import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AppChoiceBinder : QuickItemBinder<AppChoiceItem>() {
    override fun getLayoutId() = R.layout.aw_s_choice_app_item

    override fun convert(holder: BaseViewHolder, data: AppChoiceItem) {
        val label = data.appName
        val pkgName = data.pkgName
        val appName = if (!label.isNullOrEmpty() && !pkgName.isNullOrEmpty()) {
            // Installation is checked on every bind. When the package is absent, the not-installed
            // suffix is added, so the text follows installs and removals each time the row is
            // rebound.
            val isExists = AppUtils.isAppInstalled(pkgName)
            if (isExists)
                label.toString()
            else "$label(未安装)"
        } else {
            "未选择"
        }

        holder.setText(R.id.arrow_right_tv, appName)
    }
}
