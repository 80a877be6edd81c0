/*
 * A dialog where the user picks a weekday and a start and end lesson node on three wheels, then
 * hands the chosen interval to a listener. Factory.create sets the fragment manager, existing
 * intervals, node count and an optional interval to edit before the dialog is shown. initView sets
 * up the wheels and fills them from nodeCount, preselecting the given interval's values. On
 * completion, submit rejects a start node above the end node and any choice overlapping an
 * existing interval on the same weekday. Otherwise it calls onTimeIntervalSelected and dismisses.
 */
package cn.yq.days.fragment.kcb

import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.FragmentManager

import cn.yq.days.R
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogKcbCourseNodeClassTimeBinding
import cn.yq.days.model.kcb.KcbAdapterClassTimeWeekItem
import cn.yq.days.model.kcb.KcbAdapterDividerItem
import cn.yq.days.model.kcb.KcbAdapterNodeItem
import cn.yq.days.model.kcb.KcbCourseTimeInterval
import cn.yq.days.widget.kcb.KcbWidgetHelper

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.widget2.ToastHelper

import java.util.Calendar
import java.util.Locale

class KcbCourseNodeClassTimeDialog: SupperDialogFragment<NoViewModel, DialogKcbCourseNodeClassTimeBinding>(),
    View.OnClickListener {

    //已选中的时间
    var selectedInterval: KcbCourseTimeInterval? = null
    /**
     * Intervals already in use; submit only reads this list when checking the new choice for
     * overlap.
     */
    var existTimeList: List<KcbCourseTimeInterval> = emptyList()
    var listener: KcbEditListener? = null
    /**
     * Wheel positions index straight into this list, so position 0 is Calendar.MONDAY and position
     * 6 is Calendar.SUNDAY.
     */
    private val weekItems: MutableList<KcbAdapterClassTimeWeekItem> = mutableListOf(
        KcbAdapterClassTimeWeekItem(Calendar.MONDAY),
        KcbAdapterClassTimeWeekItem(Calendar.TUESDAY),
        KcbAdapterClassTimeWeekItem(Calendar.WEDNESDAY),
        KcbAdapterClassTimeWeekItem(Calendar.THURSDAY),
        KcbAdapterClassTimeWeekItem(Calendar.FRIDAY),
        KcbAdapterClassTimeWeekItem(Calendar.SATURDAY),
        KcbAdapterClassTimeWeekItem(Calendar.SUNDAY),
    )
    /**
     * These ten items, like the end list below, are cleared and rebuilt from nodeCount by
     * rebuildNodeLists before any adapter gets them, so the wheels' real length follows nodeCount.
     */
    private val nodeStartItems: MutableList<KcbAdapterNodeItem> = mutableListOf(
        KcbAdapterNodeItem(1),
        KcbAdapterNodeItem(2),
        KcbAdapterNodeItem(3),
        KcbAdapterNodeItem(4),
        KcbAdapterNodeItem(5),
        KcbAdapterNodeItem(6),
        KcbAdapterNodeItem(7),
        KcbAdapterNodeItem(8),
        KcbAdapterNodeItem(9),
        KcbAdapterNodeItem(10),
    )
    private val nodeEndItems: MutableList<KcbAdapterNodeItem> = mutableListOf(
        KcbAdapterNodeItem(1),
        KcbAdapterNodeItem(2),
        KcbAdapterNodeItem(3),
        KcbAdapterNodeItem(4),
        KcbAdapterNodeItem(5),
        KcbAdapterNodeItem(6),
        KcbAdapterNodeItem(7),
        KcbAdapterNodeItem(8),
        KcbAdapterNodeItem(9),
        KcbAdapterNodeItem(10),
    )
    //每天课程节点数量
    public var nodeCount: Int = 10
        set(value) {
            field = value
        }


    companion object Factory {
        /**
         * All values must be set here, before showing, because initView reads nodeCount and
         * selectedInterval once when building the wheels.
         */
        fun create(
            fmManager: FragmentManager,
            nodeCount: Int,
            existTimeList: List<KcbCourseTimeInterval>,
            interval: KcbCourseTimeInterval?= null
        ): KcbCourseNodeClassTimeDialog {
            return KcbCourseNodeClassTimeDialog().also {
                it.setFragmentManager(fmManager)
                it.existTimeList = existTimeList
                it.nodeCount = nodeCount
                it.selectedInterval = interval
            }
        }

    }

    override fun getHeight(): Int {
        return FrameLayout.LayoutParams.WRAP_CONTENT
    }

    override fun getStyle(): Int {
        return R.style.SideFromTopDialog_V2
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        mBinding.completeTv.setOnClickListener(this)

        //初始化
        initWheels()

        //组装数据
        populateWheels()
    }

    /**
     * The clicked view is matched by identity, and only completeTv is handled.
     */
    override fun onClick(view: View?) {
        when(view) {
            mBinding.completeTv -> {
                //完成
                submit()
            }
        }
    }

    //完成
    private fun submit() {
        // Each adapter wraps these same list instances, so a wheel's currentItem is a valid index
        // into its list.
        val selectedWeekIndex = mBinding.weekWv.currentItem
        val selectedWeekItem = weekItems[selectedWeekIndex]
        val selectedStartNodeIndex = mBinding.nodeStartWv.currentItem
        val selectedNodeStartItem = nodeStartItems[selectedStartNodeIndex]
        val selectedEndNodeIndex = mBinding.nodeEndWv.currentItem
        val selectedNodeEndItem = nodeEndItems[selectedEndNodeIndex]

        // Equal start and end nodes are allowed as a single-node lesson, while start 3 with end 2
        // is rejected here before anything is changed.
        if(selectedNodeStartItem.nodeCount > selectedNodeEndItem.nodeCount) {
            //错误
            ToastHelper.showInfoToastWithDuration("开始的课节不能大于结束课节哦～")
            return
        }
        // before is null when creating, so a rejected create keeps the new selectedInterval, and
        // the next submit takes the edit branch.
        val before = selectedInterval?.copy()
        //设置数据
        if(null == selectedInterval) {
            selectedInterval = KcbCourseTimeInterval.makeInstance(
                selectedWeekItem.weekIndex,
                selectedNodeStartItem.nodeCount,
                selectedNodeEndItem.nodeCount,
                0L,
            )
        }else {
            // In edit mode the caller's interval is changed in place before the overlap check, and
            // a rejected submit puts its old values back.
            selectedInterval!!.dayOfWeek = selectedWeekItem.weekIndex
            selectedInterval!!.nodeIndexStart = selectedNodeStartItem.nodeCount
            selectedInterval!!.nodeIndexEnd = selectedNodeEndItem.nodeCount
        }
        selectedInterval?.also { thisInterval ->
            //判断当前设置时间，是否在已有了的其他时间段里面，如果存在，那么返回错误
            val currentList = thisInterval.nodeList()
            // A stored interval counts as overlapping only if it has the same dayOfWeek and shares
            // any element of nodeList() with the current choice. lastOrNull makes the toast name
            // the last such entry in existTimeList.
            val overlapTimeInstance = existTimeList.lastOrNull { interval ->
                var isOverlap: Boolean
                if(interval.dayOfWeek == thisInterval.dayOfWeek) {
                    val tempList = interval.nodeList()
                    isOverlap = currentList.intersect(tempList).isNotEmpty()
                }else {
                    isOverlap = false
                }

                isOverlap
            }
            if(null != overlapTimeInstance) {
                before?.let { selectedInterval!!.apply { dayOfWeek = it.dayOfWeek; nodeIndexStart = it.nodeIndexStart; nodeIndexEnd = it.nodeIndexEnd } }
                ToastHelper.showInfoToastWithDuration(
                    String.format(Locale.getDefault(), "已添加'%s'时段，请重新设置哦～", overlapTimeInstance.descCourseInfoClassTime())
                )
            }else {
                // If no listener is set, the dialog still dismisses and the choice stays only in
                // selectedInterval.
                listener?.onTimeIntervalSelected(selectedInterval!!)
                dismiss()
            }
        }
    }


    //根据总节点，初始化
    private fun rebuildNodeLists() {
        // The lists are cleared and refilled in place, so the start and end lists always hold the
        // same nodes.
        nodeStartItems.clear()
        nodeEndItems.clear()

        val thisNodeCount = nodeCount
        // For example, nodeCount 12 gives items 1 to 12 in both lists.
        for(index in 1..thisNodeCount) {
            nodeStartItems.add(KcbAdapterNodeItem(index))
            nodeEndItems.add(KcbAdapterNodeItem(index))
        }
    }

    private fun initWheels() {
        KcbWidgetHelper.applyWheelViewDefaultAttr(mBinding.weekWv)
        KcbWidgetHelper.applyWheelViewDefaultAttr(mBinding.nodeStartWv)
        KcbWidgetHelper.applyWheelViewDefaultAttr(mBinding.nodeEndWv)
        KcbWidgetHelper.applyWheelViewDefaultAttr(mBinding.nodeDividerWv)

        // The divider wheel holds a single "~" item and is never read by submit.
        mBinding.nodeDividerWv.setAdapter(ArrayWheelAdapter<KcbAdapterDividerItem>(listOf(KcbAdapterDividerItem(dividerStr = "~"))))
    }

    //组装数据
    private fun populateWheels() {
        rebuildNodeLists()

        mBinding.weekWv.setAdapter(ArrayWheelAdapter<KcbAdapterClassTimeWeekItem>(weekItems))
        mBinding.nodeStartWv.setAdapter(ArrayWheelAdapter<KcbAdapterNodeItem>(nodeStartItems))
        mBinding.nodeEndWv.setAdapter(ArrayWheelAdapter<KcbAdapterNodeItem>(nodeEndItems))

        // Values not found in the lists leave that wheel where it was. For example, with nodeCount
        // 8 an interval ending at node 10 gives -1, so the end wheel is not moved.
        if(null != selectedInterval) {
            val foundWeekIndex = weekItems.indexOfFirst { it.weekIndex == selectedInterval!!.dayOfWeek }
            if(-1 != foundWeekIndex) {
                mBinding.weekWv.setCurrentItem(foundWeekIndex)
            }
            val foundNodeStartIndex = nodeStartItems.indexOfFirst { it.nodeCount == selectedInterval!!.nodeIndexStart }
            if(-1 != foundNodeStartIndex) {
                mBinding.nodeStartWv.setCurrentItem(foundNodeStartIndex)
            }
            val foundNodeEndIndex = nodeEndItems.indexOfFirst { item -> item.nodeCount == selectedInterval!!.nodeIndexEnd }
            if(-1 != foundNodeEndIndex) {
                mBinding.nodeEndWv.setCurrentItem(foundNodeEndIndex)
            }
        }
    }
}
