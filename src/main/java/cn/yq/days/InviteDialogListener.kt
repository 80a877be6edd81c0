/*
 * Handles the invite confirm dialog's buttons for MainActivity.
 */
package cn.yq.days

import android.os.Bundle
import cn.yq.days.databinding.ActivityMainBinding
import cn.yq.days.fragment.ConfirmDialogListener
import com.umeng.analytics.util.events.FailStatReporter

class InviteDialogListener(private val activity:MainActivity) : ConfirmDialogListener {
    override fun onConfirmLeftClick() {
        FailStatReporter.addEvent("321_invite_pop-ups", "321_invite_pop-ups_click")
        // Switches the main ViewPager to the page at index 2.
        activity. mBinding.actMainViewPager.currentItem = 2
    }

    /**
     * The right button has no effect here.
     */
    override fun onConfirmRightClick() {

    }
}
