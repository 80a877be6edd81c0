package com.umeng.analytics.util.widget

import cn.yq.days.model.AppIconByOtherItem

/**
 * Hears a tap on one icon of an icon-pack row.
 */
interface IconClickListener {

    fun onIconClick(item: AppIconByOtherItem)
}
