/*
 * Shows a dialog of actions for one habit, drawn over the full screen with its menu (settingV)
 * placed at the position given in margins. initView reads margins and habitItem, so both must be
 * set before the dialog's view is created. It also adapts the pause entry to the habit's status.
 * Each action calls the matching method on listener and then closes the dialog.
 */
package cn.yq.days.fragment

import android.view.View
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import cn.yq.days.R
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogClockInDetailMoreBinding
import cn.yq.days.model.ClockInHabitItem
import cn.yq.days.model.ClockInHabitStatus

import com.kj.core.base.vm.NoViewModel
import com.kj.core.util.StatusBarUtil
import com.umeng.analytics.util.U0.HabitDetailMoreCallback
import com.umeng.analytics.util.notch.RomDetector

/**
 * 打卡详情更多操作弹窗。
 */
class DialogClockInDetailMore : SupperDialogFragment<NoViewModel, DialogClockInDetailMoreBinding>(),
    View.OnClickListener {

    /**
     * Start and top offsets in pixels for settingV, read only in initView.
     */
    var margins: IntArray = intArrayOf(0, 0)
    var habitItem: ClockInHabitItem? = null
    /**
     * When null, every action only closes the dialog.
     */
    var listener: HabitDetailMoreCallback? = null

    /** The window covers the screen, so that the icon's screen position ([margins]) places settingV over the icon. */
    override fun getHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun getStyle(): Int {
        return R.style.SideFromTopDialog_V2
    }

    override fun initView(rootView: View) {
        super.initView(rootView)

        val currentActivity: FragmentActivity? = activity
        // Stays 0 unless there is an activity and RomDetector.supportsImmersiveStatusBar(activity) returns true.
        val statusBarHeight = if (currentActivity != null && RomDetector.supportsImmersiveStatusBar(currentActivity)) {
            StatusBarUtil.getStatusBarHeight(currentActivity)
        } else 0

        val set = ConstraintSet()
        set.clone(mBinding.root)
        set.setMargin(mBinding.settingV.id, ConstraintSet.START, margins[0])
        // The top margin is reduced by the status-bar height; for example, margins [600, 180] with
        // a 72 px status bar give a start margin of 600 and a top margin of 108.
        set.setMargin(mBinding.settingV.id, ConstraintSet.TOP, margins[1] - statusBarHeight)
        set.applyTo(mBinding.root)

        // Tapping the backdrop closes the dialog.
        mBinding.root.setOnClickListener { dismiss() }

        // With no habitItem, the entries keep their layout defaults.
        habitItem?.let { item ->
            when (ClockInHabitItem.getHabitStatusByStatus(item.status)) {
                // An active habit shows a pause label and icon, a paused habit shows a continue
                // label and icon, and a completed habit hides both the pause entry and the
                // complete entry.
                ClockInHabitStatus.ENABLE -> {
                    mBinding.pauseTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        R.mipmap.icon_clock_in_detail_more_pause,
                        0,
                        0
                    )
                    mBinding.pauseTv.text = "暂停"
                }

                ClockInHabitStatus.COMPLETE -> {
                    mBinding.pauseTv.visibility = View.GONE
                    mBinding.completeTv.visibility = View.GONE
                }

                ClockInHabitStatus.PAUSE -> {
                    mBinding.pauseTv.text = "继续"
                    mBinding.pauseTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        R.mipmap.icon_clock_in_detail_more_enable,
                        0,
                        0
                    )
                }
            }
        }

        mBinding.editTv.setOnClickListener(this)
        mBinding.editArrowRightIv.setOnClickListener(this)
        mBinding.shareTv.setOnClickListener(this)
        mBinding.shareArrowRightIv.setOnClickListener(this)
        mBinding.pauseTv.setOnClickListener(this)
        mBinding.completeTv.setOnClickListener(this)
        mBinding.deleteTv.setOnClickListener(this)
    }

    /**
     * Edit and share respond to both the text and its arrow icon; each branch notifies listener
     * before dismissing.
     */
    override fun onClick(v: View?) {
        when (v) {
            mBinding.editTv, mBinding.editArrowRightIv -> {
                listener?.onEditClick()
                dismiss()
            }

            mBinding.shareTv, mBinding.shareArrowRightIv -> {
                listener?.onShareClick()
                dismiss()
            }

            mBinding.pauseTv -> {
                listener?.onPauseClick()
                dismiss()
            }

            mBinding.completeTv -> {
                listener?.onCompleteClick()
                dismiss()
            }

            mBinding.deleteTv -> {
                listener?.onDeleteClick()
                dismiss()
            }
        }
    }

    companion object {
        /**
         * Returns a new dialog with fmManager set on it; margins, habitItem and listener are
         * assigned on it afterwards, before its view is built.
         */
        fun create(fmManager: FragmentManager): DialogClockInDetailMore {
            val dialog = DialogClockInDetailMore()
            dialog.setFragmentManager(fmManager)
            return dialog
        }
    }
}
