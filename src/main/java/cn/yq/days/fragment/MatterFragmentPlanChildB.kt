/*
 * Lets the user pick a start and an end for a matter plan and turns them into a plan event. The
 * "fg_pos" argument sets the mode. Position 1 picks a date with minute-level time, shows a
 * duration text and reports type 2. Other positions pick dates only, show an inclusive day count
 * and report type 3. One picker serves both fields: onClick sets pickType before showing it, and
 * the OK button sends the wheel values to onTimeSelected, which checks them and stores them
 * through showStartTime or showEndTime, the only writers of startTime and endTime.
 */
package cn.yq.days.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import cn.yq.days.R
import cn.yq.days.base.SupperFragment
import cn.yq.days.databinding.FragmentMatterPlanChildBBinding
import cn.yq.days.event.OnMatterPlanTimeCheckedEvent
import cn.yq.days.model.MatterInfo
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.view.TimePickerView
import com.contrarywind.view.WheelView
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.DateUtil
import java.util.Calendar
import java.util.Date

class MatterFragmentPlanChildB : SupperFragment<NoViewModel, FragmentMatterPlanChildBBinding>(),
    View.OnClickListener, CustomListener, MatterDialogPlan.PlanPage {

    /**
     * Read lazily from "fg_pos". initPicker reads it while building, so the argument bundle must
     * already be set when doOnCreate runs.
     */
    private val position: Int by lazy { arguments?.getInt("fg_pos") as Int }
    private lateinit var pvCustomLunar: TimePickerView
    private var dialogView: View? = null
    private var pickType = 0        // 0=未选, 1=选开始, 2=选结束
    /**
     * 0 means unset; written only by showStartTime and showEndTime.
     */
    private var startTime = 0L
    private var endTime = 0L

    private val matterInfo: MatterInfo? by lazy { loadMatterInfo() }

    private fun loadMatterInfo(): MatterInfo? {
        return arguments?.getSerializable("fg_data") as? MatterInfo
    }

    /**
     * 初始化 TimePickerView
     */
    @SuppressLint("SetTextI18n")
    private fun initPicker() {
        val defaultDate = Calendar.getInstance()
        val startDate   = Calendar.getInstance()
        // The range runs from now to one year ahead, and the picker opens at the current moment
        // until onClick moves it to startTime.
        val endDate     = Calendar.getInstance().also { it.add(Calendar.YEAR, 1) }

        // The OK button's returnData lands here; checking and storing happen in onTimeSelected.
        pvCustomLunar = TimePickerBuilder(activity) { date, _ ->
            onTimeSelected(date)
        }
            .setDate(defaultDate)
            .setRangDate(startDate, endDate)
            .setLayoutRes(R.layout.dialog_matter_timer_picker, this)
            .setType(
                booleanArrayOf(
                    true, true, true,
                    position == 1,
                    position == 1,
                    false
                )
            )
            .isCenterLabel(false)
            .setDividerColor(Color.parseColor("#FFd8d8d8"))
            .setTextColorCenter(Color.BLACK)
            .setTextColorOut(Color.parseColor("#A4A4A4"))
            .setLineSpacingMultiplier(2.3f)
            .setOutSideColor(Color.WHITE)
            .setItemVisibleCount(5)
            .setContentTextSize(17)
            .setOutSideCancelable(true)
            .isAlphaGradient(true)
            .setDividerType(WheelView.DividerType.FILL)
            .isDialog(true)
            .setLunarCalendar(false)
            .build()
        pvCustomLunar.setNeedBeHind(true)

        pvCustomLunar.dialog?.let { dialog ->
            val params = FrameLayout.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            ).apply {
                leftMargin  = 0
                rightMargin = 0
            }
            pvCustomLunar.dialogContainerLayout.layoutParams = params

            dialog.window?.apply {
                setWindowAnimations(R.style.picker_view_slide_anim)
                setGravity(Gravity.BOTTOM)
                setDimAmount(0.3f)
            }
        }
    }

    /**
     * Checks the picked time against the other field. It then stores and shows the time for
     * whichever field pickType names and refreshes the total.
     */
    private fun onTimeSelected(date: Date) {
        // The start check applies in every position. With the end at 10:00, a start of 10:00 or
        // later is rejected, so the start must be strictly before the end.
        val time = date.time

        // 开始 > 结束 校验
        if (pickType == 1 && endTime > 0 && time >= endTime) {
            ToastHelper.showInfoToastWithDuration("开始时间不能 > 结束时间")
            return
        }
        // 结束 < 开始 校验
        if (position == 0) {
            // Position 0 rejects an end equal to or before the start, while position 1 below
            // accepts an equal end. Other positions, such as 2, skip the end check entirely.
            if (pickType == 2 && startTime > 0 && time <= startTime) {
                ToastHelper.showInfoToastWithDuration("结束时间不能 < 开始时间")
                return
            }
        } else if (position == 1) {
            // For position 1, the check compares the raw times, hour and minute included.
            if (pickType == 2 && startTime > 0
                && time < startTime
            ) {
                ToastHelper.showInfoToastWithDuration("结束时间不能 < 开始时间")
                return
            }
        }

        // A rejected pick has already returned above, so the old value and label stay in place.
        when (pickType) {
            1 -> {
                showStartTime(time)
                // The label switches to the highlight colour once the user picks a value; restored
                // values keep the default colour.
                mBinding.fgMatterPlanStartTimeTv.setTextColor(0xFFF6BB66.toInt())
            }
            2 -> {
                showEndTime(time)
                mBinding.fgMatterPlanEndTimeTv.setTextColor(0xFFF6BB66.toInt())
            }
        }
        showTotalTime()
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        initPicker()
        mBinding.fgMatterPlanTimeLayout.setOnClickListener(this)
        mBinding.fgMatterPlanTimeEndLayout.setOnClickListener(this)
        // Runs after initPicker, so restored times do not change the picker's default date.
        restoreFromInfo()
    }

    /**
     * 恢复传入事项的时间
     */
    private fun restoreFromInfo() {
        // Each time is restored only if it is positive. showStartTime and showEndTime also set the
        // fields, so getCheckedEvent can return the stored range without the user picking again.
        matterInfo?.let { info ->
            if (info.startTime > 0) {
                showStartTime(info.startTime)
            }
            if (info.endTime > 0) {
                showEndTime(info.endTime)
            }
            showTotalTime()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showStartTime(time: Long) {
        // Storing the value here keeps the field and its label in step for both picked and
        // restored values.
        startTime = time
        val hhmm =
            DateUtil.formatTime(time, if (position == 1) "yyyy-MM-dd HH:mm" else "yyyy-MM-dd")
        val weekday = DateUtil.getChineseWeekday(time)
        mBinding.fgMatterPlanStartTimeTv.text = "$weekday $hhmm"
    }

    @SuppressLint("SetTextI18n")
    private fun showEndTime(time: Long) {
        endTime = time
        val hhmm =
            DateUtil.formatTime(time, if (position == 1) "yyyy-MM-dd HH:mm" else "yyyy-MM-dd")
        val weekday = DateUtil.getChineseWeekday(time)
        mBinding.fgMatterPlanEndTimeTv.text = "$weekday $hhmm"
    }

    private fun showTotalTime() {
        // Both times must be set. For positions other than 1, the text adds 1 to the result of
        // DateUtil.daysBetween, so 2 shows 持续3天.
        if (endTime > 0 && startTime > 0) {
            val totalTimeText: String = when {
                // In position 1 the text comes from DateUtil.getDurationText between the two
                // moments.
                position == 1 -> DateUtil.getDurationText(startTime, endTime)
                else -> "持续${DateUtil.daysBetween(startTime, endTime) + 1}天"
            }
            mBinding.fgMatterPlanTotalTimeTv.text = totalTimeText
        } else if (position == 2) {
            // When either time is missing, only position 2 shows this all-day hint; other
            // positions leave the text as it was.
            mBinding.fgMatterPlanTotalTimeTv.text = "全天事项表示您任意时间都可以去执行哟~"
        }
    }

    override fun customLayout(v: View?) {
        v ?: return
        dialogView = v
        val btnOk: TextView = v.findViewById(R.id.dialog_matter_time_btn_ok)
        btnOk.setOnClickListener {
            pvCustomLunar.returnData()
            pvCustomLunar.dismiss()
        }
    }

    override fun getCheckedEvent(): OnMatterPlanTimeCheckedEvent? {
        // The start is checked first, so when neither time is chosen only the start toast appears.
        if (startTime <= 0) {
            ToastHelper.showInfoToastWithDuration("请选择开始时间~")
            return null
        }
        if (endTime <= 0) {
            ToastHelper.showInfoToastWithDuration("请选择结束时间~")
            return null
        }
        // Type 2 is the timed range of position 1; type 3 is the date range of the other
        // positions.
        return OnMatterPlanTimeCheckedEvent(startTime, endTime, if (position == 1) 2 else 3)
    }

    override fun doOnCreate(view: View, savedInstanceState: Bundle?) {
        super.doOnCreate(view, savedInstanceState)
        initView()
    }

    override fun onClick(v: View?) {
        // Any other view returns before pickType or the picker changes.
        val isStart = v == mBinding.fgMatterPlanTimeLayout
        val isEnd   = v == mBinding.fgMatterPlanTimeEndLayout
        if (!isStart && !isEnd) return

        // Both start and end picks open at startTime when it is set, so an end pick starts from
        // the chosen start. Otherwise the picker keeps the date it last had.
        if (startTime != 0L) {
            val selectedDate = Calendar.getInstance().also { it.timeInMillis = startTime }
            pvCustomLunar.setDate(selectedDate)
        }

        // Must be set before show, so that onTimeSelected knows which field the OK button writes.
        pickType = if (isStart) 1 else 2
        dialogView?.findViewById<TextView>(R.id.dialog_matter_time_title_tv)?.text =
            if (isStart) "开始时间" else "结束时间"

        pvCustomLunar.show()
    }

}
