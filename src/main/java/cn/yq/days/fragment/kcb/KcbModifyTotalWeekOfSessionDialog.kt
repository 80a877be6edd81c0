/*
 * Dialog that lets the user pick a week from 1 to 35 on a wheel and reports the choice.
 * newInstance stores the week to preselect; initView wires the complete button and then builds the
 * wheel from the KcbAdapterWeekItem objects collected in weekItems. Wheel positions line up with
 * weekItems indexes, so tapping complete reads the item at the wheel's current position, passes it
 * to onWeekConfirmed, and dismisses. The inner adapter draws one item as a row, highlighting it
 * when checkState is set.
 */
package cn.yq.days.fragment.kcb

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import cn.yq.days.R
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogKcbModifyTotalWeekBinding
import cn.yq.days.model.kcb.KcbAdapterWeekItem
import cn.yq.days.widget.kcb.KcbWidgetHelper
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.base.vm.NoViewModel
import java.util.Locale

/**
 * 课程表-更改周数
 */
class KcbModifyTotalWeekOfSessionDialog :
    SupperDialogFragment<NoViewModel, DialogKcbModifyTotalWeekBinding>(), View.OnClickListener {

    var listener: KcbEditListener? = null
    var selectedWeek = 1
    /**
     * Fixed upper bound of the wheel; weeks run from 1 to this value inclusive.
     */
    private val totalWeeks = 35
    /**
     * Filled by populateWeeks in week order, so index i holds week i + 1.
     */
    private val weekItems = mutableListOf<KcbAdapterWeekItem>()


    companion object {
        fun newInstance(fmManager: FragmentManager, selectedWeek: Int): KcbModifyTotalWeekOfSessionDialog {
            return KcbModifyTotalWeekOfSessionDialog().apply {
                setFragmentManager(fmManager)
                this.selectedWeek = selectedWeek
            }
        }
    }

    private fun setupWheelView() {
        mBinding.modifyWeekWv.let {
            KcbWidgetHelper.applyWheelViewDefaultAttr(it)
        }
        populateWeeks()
    }

    private fun populateWeeks() {
        // Starts at 0, so a selectedWeek outside 1..35 leaves the wheel on week 1.
        var preSelectedIndex = 0
        for (i in 1..totalWeeks) {
            val weekText = String.format(Locale.getDefault(), "%d周", i)
            val isSelected = selectedWeek == i
            // For example, selectedWeek 5 gives index 4, and the wheel opens on "5周", whose item
            // is marked checked.
            if (isSelected) preSelectedIndex = i - 1
            val weekItem = KcbAdapterWeekItem(weekText, i, isSelected)
            weekItems += weekItem
        }

        mBinding.modifyWeekWv.adapter = ArrayWheelAdapter<KcbAdapterWeekItem>(weekItems)
        if (preSelectedIndex != -1) {
            mBinding.modifyWeekWv.currentItem = preSelectedIndex
        }
    }

    override fun getHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun getStyle(): Int {
        return R.style.SideFromTopDialog_V2
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        mBinding.completeTv.setOnClickListener(this)
        setupWheelView()
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.completeTv -> {
                // currentItem is a wheel position, which equals the weekItems index because the
                // adapter wraps that same list.
                val selectedWeekItem = weekItems[mBinding.modifyWeekWv.currentItem]
                listener?.onWeekConfirmed(selectedWeekItem)
                dismiss()
            }
        }
    }


    /**
     * Renders a week label; a checked item gets a light filled background and dark text, while
     * others get a transparent background and muted text.
     */
    inner class ModifyCurrentWeekAdapter :
        BaseQuickAdapter<KcbAdapterWeekItem, BaseViewHolder>(R.layout.item_dialog_kcb_modify_week) {

        override fun convert(
            holder: BaseViewHolder,
            item: KcbAdapterWeekItem
        ) {
            holder.getView<TextView>(R.id.item_dialog_kcb_modify_week_tv).apply {
                text = item.weekStr
                val bg: GradientDrawable = GradientDrawable().apply {
                    setColor(if (item.checkState) Color.parseColor("#F7F6FF") else Color.TRANSPARENT)
                }
                background = bg
                setTextColor(if (item.checkState) Color.parseColor("#412D68") else Color.parseColor("#8781A4"))
            }
        }
    }

}
