/*
 * Switches the activity's custom lunar picker between lunar and solar mode when the tab selection
 * changes. Only selection is handled; reselecting or unselecting a tab does nothing.
 */
package cn.yq.days.act

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.Tab

class LunarTabListener(
    private val activity: EventCreateActivity,
    private val listener: LunarCustomListener,
    private val v: View?
) : TabLayout.BaseOnTabSelectedListener<Tab> {

    override fun onTabSelected(tab: Tab?) {
        // Only position 1 counts as lunar, so a null tab or position 0 switches the picker to
        // solar.
        val isLunar = tab?.position == 1
        EventCreateActivity.getCustomLunarPicker(activity).setLunarCalendar(isLunar)
        // Lunar passes a scale of 1f on both axes, solar passes 1.1f.
        LunarCustomListener.scaleTabView(listener, v, if (isLunar) 1f else 1.1f, if (isLunar) 1f else 1.1f)
    }

    override fun onTabReselected(tab: Tab?) {

    }

    override fun onTabUnselected(tab: Tab?) {

    }
}
