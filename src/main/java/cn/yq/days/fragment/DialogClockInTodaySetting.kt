/*
 * Shows a full-screen settings overlay whose panel settingV is placed at the positions given in
 * margins, with one toggle for hiding completed habits. The caller sets margins and hideComplete
 * on the instance from newInstance. initView applies the margins through a ConstraintSet and shows
 * hideComplete in the toggle. Each toggle change updates hideComplete and posts a
 * ClockInTodayShowCompleteEvent on the bus, and a tap on the root closes the overlay.
 */
package cn.yq.days.fragment

import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentManager
import cn.yq.days.R
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogClockInTodaySettingBinding
import cn.yq.days.model.ClockInTodayShowCompleteEvent
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.util.StatusBarUtil
import com.umeng.analytics.util.notch.RomDetector

class DialogClockInTodaySetting : SupperDialogFragment<NoViewModel, DialogClockInTodaySettingBinding>() {

    /**
     * Index 0 is the start margin and index 1 the top margin of settingV, both in pixels.
     */
    var margins:IntArray= intArrayOf(0,0)

    /**
     * Holds the initial toggle state, and afterwards the latest value chosen in the dialog.
     */
    var hideComplete:Boolean=false

    override fun initView(rootView: View) {
        super.initView(rootView)
        val statusBarHeight= activity?.let {
            if (RomDetector.supportsImmersiveStatusBar(it)) {
                StatusBarUtil.getStatusBarHeight(it)
            }else{
                0
            }
        } ?: 0
        // Cloning the root's current constraints keeps the rest of the layout unchanged and alters
        // only the two settingV margins.
        val constraintSettingSet=ConstraintSet()
        constraintSettingSet.clone(mBinding.root)
        constraintSettingSet.setMargin(mBinding.settingV.id,ConstraintSet.START,margins[0])
        // The top offset is reduced by the status bar height only when RomDetector.supportsImmersiveStatusBar
        // accepts the activity, e.g. 300 - 72 = 228; with no activity nothing is subtracted.
        constraintSettingSet.setMargin(mBinding.settingV.id,ConstraintSet.TOP,margins[1]-statusBarHeight)
        constraintSettingSet.applyTo(mBinding.root)

        mBinding.root.setOnClickListener {
            dismiss()
        }
        // The checked state is set before the listener is attached, so opening the dialog posts no
        // event.
        mBinding.hideCompleteHabitTb.isChecked=hideComplete
        mBinding.hideCompleteHabitTb.setOnCheckedChangeListener { _, isChecked ->
            hideComplete=isChecked
            BusUtil.get().postEvent(ClockInTodayShowCompleteEvent(hideComplete))
        }
    }

    /** The window covers the screen, so that the icon's screen position ([margins]) places settingV over the icon. */
    override fun getHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun getStyle(): Int {
        return R.style.SideFromTopDialog_V2
    }

    companion object {

        fun newInstance(fmManager: FragmentManager): DialogClockInTodaySetting {
            return DialogClockInTodaySetting().apply {
                setFragmentManager(fmManager)
            }
        }
    }
}
