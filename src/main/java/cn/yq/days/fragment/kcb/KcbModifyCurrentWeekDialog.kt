/*
 * Shows a wheel of semester weeks labelled "第N周", opened on the current week. The complete button
 * passes the chosen week item to KcbEditListener.onWeekSelected and then dismisses. newInstance
 * sets weekCount and currentWeek, and setupWeekWheel reads both during initView, so they must be
 * assigned before the view is created.
 */
package cn.yq.days.fragment.kcb

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import cn.yq.days.R
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogKcbModifyCurrentWeekBinding
import cn.yq.days.model.kcb.KcbAdapterWeekItem
import cn.yq.days.widget.kcb.KcbWidgetHelper
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.widget2.ToastHelper
import java.util.Locale

class KcbModifyCurrentWeekDialog : SupperDialogFragment<NoViewModel, DialogKcbModifyCurrentWeekBinding>(),
    View.OnClickListener, OnItemClickListener {

    //当前显示的周
    var currentWeek = 1


    //学期周数量
    var weekCount: Int = 28

    //周数据源
    private val weekItems = arrayListOf<KcbAdapterWeekItem>()


    var callback: KcbEditListener? = null

    /**
     * Index of currentWeek in weekItems, or -1 when no week matched.
     */
    private var selectedIndex: Int = -1


    private fun setupWeekWheel(){

        val weekWheelView = mBinding.modifyWeekWv
        KcbWidgetHelper.applyWheelViewDefaultAttr(weekWheelView)

        // Week i sits at index i - 1, so currentWeek 5 selects index 4. A currentWeek outside
        // 1..weekCount leaves selectedIndex at -1, and the wheel's position is then not set.
        for(i in 1..weekCount){

            val scheduleWeekStr = String.format(Locale.getDefault(), "第%d周", i)
            // Only the entry equal to currentWeek is marked as checked.
            val checkState = currentWeek == i

            if (checkState) {
                selectedIndex = i - 1
            }

            weekItems.add(KcbAdapterWeekItem(scheduleWeekStr,i,checkState))
        }
        weekWheelView.adapter = ArrayWheelAdapter<KcbAdapterWeekItem>(weekItems)
        if (selectedIndex >= 0) {
            weekWheelView.currentItem = selectedIndex
        }
    }


    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun initView(rootView: View) {
        super.initView(rootView)

        mBinding.completeTv.setOnClickListener(this)

        setupWeekWheel()
    }


    override fun onClick(v: View?) {
        when(v){
            mBinding.completeTv ->{

                // The wheel's index maps straight into weekItems because the adapter was built
                // from that same list in the same order.
                val currentPosition = mBinding.modifyWeekWv.currentItem
                if(currentPosition == -1){
                    ToastHelper.showInfoToastWithDuration("请选择周", false)
                    return
                }

                val currentWeekItem = weekItems[currentPosition]
                callback?.also {
                    it.onWeekSelected(currentWeekItem)
                }
                dismiss()
            }
        }
    }

    companion object {
        /**
         * weekCount sets how many entries the wheel lists, from week 1 up to weekCount.
         */
        fun newInstance(fmManager: FragmentManager, weekCount: Int, currentWeek: Int): KcbModifyCurrentWeekDialog {
            val fragment = KcbModifyCurrentWeekDialog()
            fragment.setFragmentManager(fmManager)
            fragment.apply {
                this.weekCount = weekCount
                this.currentWeek = currentWeek
            }
            return fragment
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }


    inner class ModifyCurrentWeekAdapter: BaseQuickAdapter<KcbAdapterWeekItem,BaseViewHolder> (
        R.layout.item_dialog_kcb_modify_week
    ){
        override fun convert(holder: BaseViewHolder, item: KcbAdapterWeekItem) {
            val tv = holder.getView<TextView>(R.id.item_dialog_kcb_modify_week_tv)
            tv.text = item.weekStr

            val bgDrawable = GradientDrawable()
            val checkedColor = if (item.checkState) Color.parseColor("#F7F6FF") else Color.TRANSPARENT
            bgDrawable.setColor(checkedColor)
            tv.setBackground(bgDrawable)

            val textColor = if (item.checkState) Color.parseColor("#412D68") else Color.parseColor("#8781A4")
            tv.setTextColor(textColor)
        }

    }
}
