/*
 * Shows a full-screen dropdown for picking a clock-in habit status, with the option panel anchored
 * at a screen position the caller gives. The caller sets margins, status and listener before the
 * dialog is shown, because initView reads them once. Tapping one of the three status options
 * reports that status through listener and then dismisses. Tapping anywhere else on the root only
 * dismisses.
 */
package cn.yq.days.fragment

import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentManager
import cn.yq.days.R
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogClockInAllFilterBinding
import cn.yq.days.model.ClockInHabitStatus
import com.kj.core.base.vm.NoViewModel
import com.kj.core.util.StatusBarUtil
import com.umeng.analytics.util.U0.ClockInFilterCallback
import com.umeng.analytics.util.notch.RomDetector

class DialogClockInAllFilter : SupperDialogFragment<NoViewModel, DialogClockInAllFilterBinding>() {
    /**
     * Offsets in pixels for settingV: index 0 is the start margin and index 1 is the top margin,
     * so the array needs at least two entries.
     */
    var margins : IntArray = intArrayOf(0,0)
    var listener: ClockInFilterCallback?=null
    var status : ClockInHabitStatus = ClockInHabitStatus.ENABLE

    companion object {

        fun create(fmManager:FragmentManager) = DialogClockInAllFilter().apply {
            setFragmentManager(fmManager)
        }
    }

    /** The window covers the screen, so that the state tab's screen position ([margins]) places settingV over the tab. */
    override fun getHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun getStyle(): Int {
        return R.style.SideFromTopDialog_V2
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        //避免因为状态栏导致视图错乱的问题
        val statusBarHeight = if(activity!=null&& RomDetector.supportsImmersiveStatusBar(activity!!)){
            StatusBarUtil.getStatusBarHeight(activity!!)
        } else {
            0
        }
        // Cloning copies the root layout's current constraints, so applying the set back changes
        // only settingV's margins.
        val set = ConstraintSet()
        set.clone(mBinding.root)
        set.setMargin(mBinding.settingV.id,ConstraintSet.START,margins[0])
        // Top margin is shifted up by the status bar height when RomDetector.supportsImmersiveStatusBar
        // holds for the activity, e.g. margins [24, 300] with a 72px bar gives a top margin of 228.
        set.setMargin(mBinding.settingV.id,ConstraintSet.TOP,margins[1] - statusBarHeight)
        set.applyTo(mBinding.root)
        //rootView点击关闭窗口的监听，main块下的控件点击时，点击事件不会冒泡到父视图中去
        mBinding.root.setOnClickListener { dismiss() }

        // Only labels the panel with the current status; it does not mark which option is chosen.
        mBinding.settingV.text = status.desc

        mBinding.completeTv.setOnClickListener {
            // The listener is nullable, so without one the choice is dropped but the dialog still
            // closes.
            listener?.onStatusChosen(ClockInHabitStatus.COMPLETE)
            dismiss()
        }

        mBinding.enableTv.setOnClickListener {
            listener?.onStatusChosen(ClockInHabitStatus.ENABLE)
            dismiss()
        }

        mBinding.pausedTv.setOnClickListener {
            listener?.onStatusChosen(ClockInHabitStatus.PAUSE)
            dismiss()
        }
    }

}
