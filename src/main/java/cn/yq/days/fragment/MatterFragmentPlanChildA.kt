/*
 * Lets the user pick one point in time for a matter plan and hands it back as a plan event.
 * doOnCreate builds the bottom-sheet time picker once, wires the time row and shows any start time
 * carried in the "fg_data" MatterInfo argument. Tapping the row moves the picker to the current
 * startTime and opens it. The OK button in the custom layout pushes the wheel values through the
 * builder callback, which stores and displays them. getCheckedEvent reads the same startTime,
 * where 0 means nothing has been chosen yet.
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
import cn.yq.days.databinding.FragmentMatterPlanChildABinding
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

class MatterFragmentPlanChildA : SupperFragment<NoViewModel, FragmentMatterPlanChildABinding>(),
    View.OnClickListener, CustomListener, MatterDialogPlan.PlanPage {

    /**
     * Built once in initPicker and reused for every show; onClick and the OK button both use it,
     * so initPicker must run before either.
     */
    private lateinit var pvCustomLunar: TimePickerView
    /**
     * Picker layout handed over in customLayout; onClick uses it to set the dialog title.
     */
    private var dialogView: View? = null
    // type=1 时为单点时间，均使用 startTime 存储
    private var startTime: Long = 0

    /**
     * Read lazily on first use; null when there are no arguments or "fg_data" holds something
     * other than a MatterInfo.
     */
    private val matterInfo: MatterInfo? by lazy { loadMatterInfo() }

    private fun loadMatterInfo(): MatterInfo? {
        return arguments?.getSerializable("fg_data") as? MatterInfo
    }

    /**
     * 初始化 TimePickerView
     */
    private fun initPicker() {
        // 默认选中时间
        val selectedDate = Calendar.getInstance().also {
            // initView calls initPicker before showStoredTime, so on first build startTime is
            // still 0 and the picker opens at the current moment; onClick re-applies the stored
            // time before each show.
            if (startTime != 0L) it.timeInMillis = startTime
        }

        // 时间范围
        val startDate = Calendar.getInstance()
        // The selectable range runs from now to the same moment one year later.
        val endDate   = Calendar.getInstance().also { it.add(Calendar.YEAR, 1) }

        // Runs when the OK button calls returnData: the picked wheel values become startTime and
        // the label is refreshed.
        pvCustomLunar = TimePickerBuilder(activity) { date, _ ->
            startTime = date.time
            showStartTime(startTime)
        }
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLayoutRes(R.layout.dialog_matter_timer_picker, this)
            .setType(booleanArrayOf(true, true, true, true, true, false))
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
            // Full width with no side margins, pinned to the bottom of the dialog container.
            pvCustomLunar.dialogContainerLayout.layoutParams = params

            dialog.window?.apply {
                setWindowAnimations(R.style.picker_view_slide_anim)
                setGravity(Gravity.BOTTOM)
                setDimAmount(0.3f)
            }
        }
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        initPicker()
        mBinding.fgMatterPlanTimeLayout.setOnClickListener(this)
        showStoredTime()
    }

    /**
     * 显示传入事项的开始时间
     */
    private fun showStoredTime() {
        // A start time of 0 or less counts as unset and leaves both the label and startTime
        // untouched.
        matterInfo?.takeIf { it.startTime > 0 }?.let {
            startTime = it.startTime
            showStartTime(it.startTime)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showStartTime(time: Long) {
        // Seconds are dropped from the label, and the picker's seconds wheel is also turned off.
        val hhmm = DateUtil.formatTime(time, "yyyy-MM-dd HH:mm")
        val weekday = DateUtil.getChineseWeekday(time)
        mBinding.fgMatterPlanStartTimeTv.text = "$weekday $hhmm"
    }

    override fun customLayout(v: View?) {
        v ?: return
        dialogView = v
        val btnOk: TextView = v.findViewById(R.id.dialog_matter_time_btn_ok)
        btnOk.setOnClickListener { view ->
            pvCustomLunar.returnData()
            // returnData fires the builder callback with the current wheel values before the
            // dialog closes.
            pvCustomLunar.dismiss()
        }
    }

    override fun getCheckedEvent(): OnMatterPlanTimeCheckedEvent? {
        // startTime stays 0 until a time is picked or restored, so no event can be returned
        // without a time.
        if (startTime == 0L) {
            ToastHelper.showInfoToastWithDuration("请选择时间~")
            return null
        }
        // A single point: start and end are both startTime, with type 1.
        return OnMatterPlanTimeCheckedEvent(startTime, startTime, 1)
    }

    override fun doOnCreate(view: View, savedInstanceState: Bundle?) {
        super.doOnCreate(view, savedInstanceState)
        initView()
    }

    override fun onClick(v: View?) {
        when (v) {
            // Only the time row is handled; clicks on other views do nothing.
            mBinding.fgMatterPlanTimeLayout -> {
                if (startTime != 0L) {
                    val selectedDate = Calendar.getInstance().also { it.timeInMillis = startTime }
                    pvCustomLunar.setDate(selectedDate)
                }
                dialogView?.findViewById<TextView>(R.id.dialog_matter_time_title_tv)?.text = "时间点"
                pvCustomLunar.show()
            }
        }
    }

}
