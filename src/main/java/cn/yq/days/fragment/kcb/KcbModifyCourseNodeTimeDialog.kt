/*
 * Lets the user pick a start and end time for one course node from wheels of five-minute slots,
 * and hands the edited node back through KcbEditListener. newInstance stores the node, initView
 * builds the wheels from it, and saveNodeTime reads both wheels and checks that the end is later
 * than the start. Only then does it write the four time fields into currentNode and dismiss.
 * Turning the start wheel moves the end wheel one slot past it, because only the start wheel has
 * this dialog as its selection listener.
 */
package cn.yq.days.fragment.kcb

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import cn.yq.days.R
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogKcbModifyCourseNodeTimeBinding
import cn.yq.days.model.kcb.KcbAdapterDividerItem
import cn.yq.days.model.kcb.KcbAdapterTimeItem
import cn.yq.days.model.kcb.KcbNode
import cn.yq.days.widget.kcb.KcbWidgetHelper
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.R1.OnItemSelectedListener
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper

class KcbModifyCourseNodeTimeDialog : SupperDialogFragment<NoViewModel, DialogKcbModifyCourseNodeTimeBinding>(),
    View.OnClickListener, OnItemSelectedListener {

    /**
     * Node being edited. Its start and end times choose the wheels' starting slots, and on save
     * this same instance receives the new times and is passed to the callback.
     */
    var currentNode = KcbNode()


    /**
     * Accepts the selected pair only if the end is strictly later than the start. Hours are
     * compared first and minutes only on a tie, so 9:00 to 8:55 and 9:10 to 9:10 are both refused
     * with a toast while the dialog stays open.
     */
    private fun saveNodeTime(){
        var startItem: KcbAdapterTimeItem? = null
        val startWV = mBinding.startTimeWv
        val startAdapter = startWV.adapter
        val startSize = startAdapter.itemsCount
        val startSelectedIndex: Int = startWV.currentItem
        // The start index is checked against the adapter size, and any lookup failure is logged.
        // In either case startItem stays null, so the empty-start toast shows instead.
        if (startSelectedIndex in 0..<startSize) {
            try {
                val starTimeItem: Any? = startAdapter.getItem(startSelectedIndex)
                if (starTimeItem is KcbAdapterTimeItem){
                    startItem = starTimeItem
                }
            }
            catch (e: Exception){
                DebugLog.error(TAG,"handBtnSave(),errMsg="+e.message)
            }
        }
        if(startItem == null){
            ToastHelper.showFailToast("开始时间为空")
            return
        }

        val endWV = mBinding.endTimeWv
        val endItem: KcbAdapterTimeItem? = endWV.adapter.getItem(endWV.currentItem) as KcbAdapterTimeItem
        if(endItem == null){
            ToastHelper.showFailToast("结束时间为空")
            return
        }

        val startHour = startItem.hour
        val startMinute = startItem.minute
        val endHour = endItem.hour
        val endMinute = endItem.minute
        if(endHour < startHour){
            DebugLog.error(TAG,"结束时间必须大于开始时间_01")
            ToastHelper.showFailToast("结束时间必须大于开始时间")
            return
        }
        if(endHour == startHour && endMinute <= startMinute){
            DebugLog.error(TAG,"结束时间必须大于开始时间_02")
            ToastHelper.showFailToast("结束时间必须大于开始时间")
            return
        }

        DebugLog.info(TAG,"handBtnSave()," +
                "startItem=${startItem.pickerViewText}," +
                "endTime=${endItem.pickerViewText}")
        // With no callback set, the node keeps its old times, yet the dialog still closes below.
        callback?.also {
            currentNode.nodeStartHour = startHour
            currentNode.nodeStartMinute = startMinute
            currentNode.nodeEndHour = endHour
            currentNode.nodeEndMinute = endMinute
            it.onNodeSelected(currentNode)
        }

        dismiss()
    }

    var  callback: KcbEditListener? = null


    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getStyle(): Int = R.style.SideFromTopDialog_V2

    /**
     * Builds two parallel lists of 204 slots: hours 6 to 22, each with minutes 0 to 55 in steps of
     * 5, so the last slot is 22:55. A time sits at index (hour - 6) * 12 + minute / 5; for
     * example, 8:30 is at 24 + 6 = 30.
     */
    private fun setupWheelViews(){
        var startSelectedIndex: Int = -1
        var endSelectedIndex: Int = -1


        var starTimeOptionsItems = arrayListOf<KcbAdapterTimeItem>()
        var endTimeOptionsItems = arrayListOf<KcbAdapterTimeItem>()

        //generate items 每天课程从6:00 -> 23:00
        val min = 5
        for(hour in 6..22){
            for(i in 0.. 11){
                var minute = min*i
                val item1 = KcbAdapterTimeItem(hour,minute)
                starTimeOptionsItems.add(item1)

                val item2 = KcbAdapterTimeItem(hour,minute)
                endTimeOptionsItems.add(item2)

                // Only the first match counts. A node time off the five-minute grid or outside
                // 6:00 to 22:55 leaves the index at -1, and then this method does not set the
                // wheel's position.
                if(startSelectedIndex == -1){
                    if(item1.hour == currentNode.nodeStartHour
                        && item1.minute == currentNode.nodeStartMinute ){

                        startSelectedIndex = starTimeOptionsItems.size -1
                    }
                }
                if(endSelectedIndex == -1){
                    if(item2.hour == currentNode.nodeEndHour
                        && item2.minute == currentNode.nodeEndMinute ){

                        endSelectedIndex = endTimeOptionsItems.size -1
                    }
                }
            }
        }

        val startTimeWheelView = mBinding.startTimeWv
        KcbWidgetHelper.applyWheelViewDefaultAttr(startTimeWheelView)
        startTimeWheelView.adapter = ArrayWheelAdapter<KcbAdapterTimeItem>(starTimeOptionsItems)
        startTimeWheelView.setOnItemSelectedListener(this)
        if(startSelectedIndex != -1){
            startTimeWheelView.currentItem = startSelectedIndex
        }

        val endTimeWheelView = mBinding.endTimeWv
        KcbWidgetHelper.applyWheelViewDefaultAttr(endTimeWheelView)
        endTimeWheelView.adapter = ArrayWheelAdapter<KcbAdapterTimeItem>(endTimeOptionsItems)
        if(endSelectedIndex != -1){
            endTimeWheelView.currentItem = endSelectedIndex
        }

        // This wheel holds just one "~" item, and nothing in this dialog reads its selection.
        val dividerTimeWheelView = mBinding.dividerTimeWv
        KcbWidgetHelper.applyWheelViewDefaultAttr(dividerTimeWheelView)
        val dividerTimeOptionsItems = listOf<KcbAdapterDividerItem>(
            KcbAdapterDividerItem("~")
        )
        val dividerTimeWheelViewAdapter = ArrayWheelAdapter<KcbAdapterDividerItem>(dividerTimeOptionsItems)
        dividerTimeWheelView.adapter = dividerTimeWheelViewAdapter
    }

    override fun initView(rootView: View) {
        super.initView(rootView)

        DebugLog.info(TAG,"initView(),currentNode.fullDesc()=${currentNode.fullDesc()}")
        //时间数据源
        setupWheelViews()

        mBinding.saveTv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v){
            mBinding.saveTv ->{
                this.saveNodeTime()
            }
        }
    }

    /**
     * Called for the start wheel only. It places the end wheel one slot, or five minutes, after
     * the new start: start index 30 (8:30) gives end index 31 (8:35). At the last slot, 203
     * (22:55), it keeps the same index, so saveNodeTime refuses the equal times until the start is
     * moved back.
     */
    override fun onItemSelected(index: Int) {
        mBinding.endTimeWv.also {
            val nextIndex = index + 1
            if(nextIndex < it.adapter.itemsCount){
                it.currentItem = nextIndex
            }
            else{
                it.currentItem = index
            }
        }
    }

    companion object {
        /**
         * currentNode is read in initView, so the dialog must be built here to show a node; the
         * bare constructor, which the system uses to re-create it, leaves the node at its defaults.
         */
        fun newInstance(fmManager: FragmentManager, currentNode: KcbNode): KcbModifyCourseNodeTimeDialog {
            val fragment = KcbModifyCourseNodeTimeDialog()
            fragment.setFragmentManager(fmManager)

            fragment.apply {
                this.currentNode = currentNode
            }

            return fragment
        }
    }
    
    
}
