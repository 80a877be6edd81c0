/*
 * Shows a blank spacer row in a menu list: it only inflates its layout and binds no data.
 */
package com.umeng.analytics.util.widget

import cn.yq.days.R
import cn.yq.days.model.MenuInfoByEmptyLine
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * @Desc: 菜单中的空行条目
 *
 */
class MenuEmptyLineBinder: QuickItemBinder<MenuInfoByEmptyLine>() {

    override fun getLayoutId() = R.layout.item_menu_v3

    override fun convert(holder: BaseViewHolder, item: MenuInfoByEmptyLine) { }
}
