/*
 * Connects an app-icon view click to an IconClickListener by passing along the AppIconByOtherItem
 * held here.
 */
package com.umeng.analytics.util.widget

import android.view.View
import cn.yq.days.model.AppIconByOtherItem

class AppIconClickListener(
    val item: AppIconByOtherItem,
    private val iconClickListener: IconClickListener
) : View.OnClickListener {
    override fun onClick(v: View?) {
        iconClickListener.onIconClick(item)
    }
}
