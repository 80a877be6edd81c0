/*
 * Sets up the custom layout of the lunar date picker. Two tabs are added in a fixed order, 公历
 * (solar) at position 0 and 农历 (lunar) at position 1, and LunarTabListener relies on that order.
 * The finish button hands back the picked data and then closes the picker.
 */
package cn.yq.days.act

import android.view.View
import android.widget.TextView
import cn.yq.days.R
import com.bigkoo.pickerview.listener.CustomListener
import com.google.android.material.tabs.TabLayout

class LunarCustomListener(private val activity: EventCreateActivity) : CustomListener {
    override fun customLayout(v: View) {
        v.findViewById<TabLayout>(R.id.tab_layout).apply {
            this.addTab(newTab().setText("公历"))
            this.addTab(newTab().setText("农历"))
            // The listener also gets this instance and the root view so it can call scaleTabView
            // on tab changes.
            this.addOnTabSelectedListener(LunarTabListener(this@LunarCustomListener.activity, this@LunarCustomListener, v))
        }

        v.findViewById<TextView>(R.id.tv_finish).apply {
            this.setOnClickListener {
                // The data is returned before dismiss, so the picker result is delivered while the
                // picker is still open.
                EventCreateActivity.getCustomLunarPicker(activity).returnData()
                EventCreateActivity.getCustomLunarPicker(activity).dismiss()
            }
        }
    }

    private fun applyScale(v: View?, sx: Float, sy: Float) {}

    companion object {
        fun scaleTabView(listener: LunarCustomListener, v: View?, sx: Float, sy: Float) {
            listener.applyScale(v, sx, sy)
        }
    }
}
