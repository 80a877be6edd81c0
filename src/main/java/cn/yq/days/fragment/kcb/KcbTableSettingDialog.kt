/*
 * A bottom dialog that creates or edits a course timetable. It takes a table id and a request code
 * from its arguments, loads the stored table, copies its fields into local state, and then fills
 * the text views and the list of daily periods. Tapping a setting opens a child dialog or a date
 * wheel. Each result comes back through a listener callback, which updates one field and refreshes
 * only the view it affects. Saving checks the fields, writes the table together with the adapter's
 * current periods through the DAO, and on success posts a saved event, notifies widgets and
 * closes.
 */
package cn.yq.days.fragment.kcb

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import cn.yq.days.R
import cn.yq.days.assembly.appwidget.AwBaseDaysAppWidget
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogKcbSettingBinding
import cn.yq.days.db.KcbCourseTableDao
import cn.yq.days.event.OnKcbCourseTableSavedEvent
import cn.yq.days.model.kcb.KcbAdapterWeekItem
import cn.yq.days.model.kcb.KcbCourseTable
import cn.yq.days.model.kcb.KcbNode
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.contrarywind.view.WheelView
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 创建/编辑课程表
 */
class KcbTableSettingDialog: SupperDialogFragment<NoViewModel, DialogKcbSettingBinding>(), View.OnClickListener,
    KcbEditListener, CustomListener, OnTimeSelectListener, OnItemClickListener {

    companion object {
        private const val _KCB_ID_ = "_KCB_ID_"
        private const val _KCB_REQ_CODE_ = "_KCB_REQ_CODE_"

        /**
         * Picks a default term start from today's month: from July on it is 1 September of this
         * year, otherwise 14 February of this year. For example, 3 March gives 14 February and 10
         * August gives 1 September. Only month and day are set, so the time of day stays that of
         * now.
         */
        fun getDefaultSchoolStartDate(): Long {
            val calendar = Calendar.getInstance()
            if (calendar[Calendar.MONTH] >= Calendar.JULY) {
                calendar[Calendar.MONTH] = Calendar.SEPTEMBER
                calendar[Calendar.DAY_OF_MONTH] = 1
            } else { // 否则为当年的2月14
                calendar[Calendar.MONTH] = Calendar.FEBRUARY
                calendar[Calendar.DAY_OF_MONTH] = 14
            }
            return calendar.timeInMillis
        }



        /**
         *@param courseId 需要修改的课程表ID;0:表示新建，需要动态创建
         */
        fun newInstance(fmManager: FragmentManager, courseId: Long = 0, requestCode: Int = 0): KcbTableSettingDialog {
            // A courseId of 0 selects create mode. Both values go into the fragment arguments and
            // are read back lazily by courseIdOf and requestCodeOf.
            val dialog = KcbTableSettingDialog()
            dialog.setFragmentManager(fmManager)

            val args = Bundle()
            args.putLong(_KCB_ID_, courseId)
            args.putInt(_KCB_REQ_CODE_, requestCode)

            dialog.arguments = args

            return dialog
        }


    }

    /**
     * Built in initTimePicker. Used by the date click and by the done button wired in
     * customLayout.
     */
    private lateinit var pvCustomLunar: TimePickerView

    /**
     * Non-null only after a successful load. When set, saveTable updates this same object and
     * reports editStatus 2; when null, a new table is created and reported with editStatus 1.
     */
    private var  courseTable: KcbCourseTable? = null //当前课程表对象

    /**
     * Missing arguments fall back to 0, which is the create case.
     */
    private val courseIdOf: Long by lazy { arguments?.getLong(_KCB_ID_) ?: 0 } //课程表ID
    private val requestCodeOf: Int by lazy { arguments?.getInt(_KCB_REQ_CODE_) ?: 0 } //请求码，随保存事件一起发布

    /**
     * This and the next three fields are the defaults for a new table. fillCourseTable overwrites
     * them when a stored table loads.
     */
    private var schoolStartDate: Long = getDefaultSchoolStartDate() //开学日期

    private var tableName: String = "我的课程表" //课程表名称
    private var totalWeekCount: Int = 28 //总周数
    private var nodeCountOfDay: Int = 10 //日课节数
    
    private val nodeAdapter: KcbNodeAdapter = KcbNodeAdapter()
    
    
    /**
     * A missing or empty stored list produces nodeCountOfDay fresh periods numbered from 1; the
     * default of 10 gives periods 1 to 10. A stored list is shown as it is, even if its size
     * differs from nodeCountOfDay.
     */
    private fun loadNodes(){
        val nodeItemLst = courseTable?.nodeItemLst
        if(nodeItemLst.isNullOrEmpty()){
            val kcbNodeLst = arrayListOf<KcbNode>()
            for (i in 1..nodeCountOfDay) {
                kcbNodeLst.add(KcbNode.createNewInstance(i))
            }

            nodeAdapter.setNewInstance(kcbNodeLst)
        }else{
            nodeAdapter.setNewInstance(nodeItemLst)
        }
    }

    /**
     * 保存或更新课程表
     */
    private fun saveTable() {
        // The checks run in order, and the first failure shows its toast and returns before
        // anything is written. A name that loaded as null becomes empty and stops here until it is
        // renamed.
        if (tableName.isEmpty()) {
            ToastHelper.showFailToast("请输入课程表名称")
            return
        }
        if (this.schoolStartDate <= 0) {
            ToastHelper.showFailToast("请选择开学时间")
            return
        }
        if (totalWeekCount <= 0) {
            ToastHelper.showFailToast("请设置总周数")
            return
        }


        // Copies the adapter's node objects into a new list, so later additions or removals in the
        // adapter do not change the list given to the table.
        val kcbNodeLst = arrayListOf<KcbNode>()
        for (i in 0 until nodeAdapter.data.size) {
            kcbNodeLst.add(nodeAdapter.data[i])
        }

        // The block returns the DAO result, and success receives it. The event and the widget
        // broadcast are sent on the main thread, and only after a successful write.
        launchStart(
            block = {
                val courseTable = (courseTable ?: KcbCourseTable())
                courseTable.name = tableName
                courseTable.schoolStartDate = schoolStartDate
                courseTable.totalWeekCount = totalWeekCount
                courseTable.nodeCountOfDay = nodeCountOfDay
                courseTable.nodeItemLst = kcbNodeLst

                val rs = KcbCourseTableDao.get().addOrUpdate(courseTable)

                if(rs){
                    withContext(Dispatchers.Main){
                        // The local courseTable shadows the field, so the qualified this checks
                        // whether a table was loaded before this save.
                        var editStatus = 1 //1添加，2编辑
                        if(this@KcbTableSettingDialog.courseTable != null){//编辑状态
                            editStatus = 2
                        }

                        // The event carries the saved table and requestCodeOf, so a receiver can
                        // tell which request produced it and whether it was an add or an edit.
                        BusUtil.get().postEvent(OnKcbCourseTableSavedEvent(courseTable, requestCodeOf, editStatus)) //发布事件

                        // Sends this action string to all widgets so they can redraw with the
                        // changed table.
                        AwBaseDaysAppWidget.broadcastToAllWidgets(AppConstants.context, "cn.yq.days.aw.widget.kcb.change")
                    }
                }

                rs
            },
            success = { rs ->
                if (rs == true) {
                    // Dismisses only on success; on failure the dialog stays open so the user can
                    // try again. A null result also counts as failure.
                    ToastHelper.showSuccessToast("保存成功")
                    dismiss()
                } else {
                    ToastHelper.showFailToast("保存失败~")
                }
            }
        )
    }
    
    
    private fun refreshTableName(){
        mBinding.tableNameTv.text = tableName
    }

    private fun refreshNodeCountOfDay(){
        // For example, 10 shows as "10节".
        mBinding.classCountOfDayTv.text = String.format(Locale.getDefault(), "%d节", nodeCountOfDay)
    }
    
    private fun refreshSchoolStartDate(){
        mBinding.schoolStartTimeTv.text = TimeUtils.millis2String(schoolStartDate, "yyyy-MM-dd")
    }
    
    private fun refreshTotalWeek(){
        mBinding.totalWeekTv.text = String.format(Locale.getDefault(), "%d周", totalWeekCount)
    }

    /**刷新视图*/
    private fun refreshViews(){
        // pvCustomLunar is lateinit and is only set here. The school start date click does
        // nothing until this has run.
        initTimePicker()
        // Runs after fillCourseTable, so a table with no stored periods gets the loaded period
        // count, not the default.
        loadNodes()
        refreshTotalWeek()
        refreshNodeCountOfDay()
        refreshSchoolStartDate()
        refreshTableName()
    }

    /**
     * The DAO is queried even for id 0. When nothing comes back, the default fields stay, and
     * refreshViews in complete shows them.
     */
    private fun loadCourseTable(){
        launchStart(
            block = {
                KcbCourseTableDao.get().getKcbCourseTable(courseIdOf)
            },
            success = {
                if (it != null) {
                    this.courseTable = it
                    fillCourseTable(it)
                }
            },
            complete = {
                refreshViews()
            }
        )
    }

    private fun fillCourseTable(kcbCourseTable: KcbCourseTable){
        this.schoolStartDate = kcbCourseTable.schoolStartDate
        // The name is trimmed, and null becomes an empty string.
        this.tableName = kcbCourseTable.name?.trim() ?: ""
        this.totalWeekCount = kcbCourseTable.totalWeekCount
        this.nodeCountOfDay = kcbCourseTable.nodeCountOfDay
    }


    /**初始化时间选择器*/
    private fun initTimePicker(){
        // The wheel opens on schoolStartDate unless it is 0, in which case it opens on today.
        val selectedDate = Calendar.getInstance()
        val schoolStartDate = this.schoolStartDate
        if (schoolStartDate != 0L) {
            selectedDate.timeInMillis = schoolStartDate
        }

        // The selectable range runs from 1 January 1900 to 31 December 2099. The month fields are
        // zero-based, so 11 is December.
        val startDate = Calendar.getInstance()
        startDate[Calendar.YEAR] = 1900
        startDate[Calendar.MONTH] = 0
        startDate[Calendar.DAY_OF_MONTH] = 1
        val endDate = Calendar.getInstance()
        endDate[Calendar.YEAR] = 2099
        endDate[Calendar.MONTH] = 11
        endDate[Calendar.DAY_OF_MONTH] = 31

        // This dialog is passed as the OnTimeSelectListener, which receives the chosen date, and
        // as the CustomListener for the custom layout, whose done button customLayout wires up.
        // setType shows only the year, month and day wheels.
        pvCustomLunar = TimePickerBuilder(context, this)
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLayoutRes(R.layout.pickerview_custom_lunar_kcb_modify_start_time, this)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .isCenterLabel(false)
            .setDividerColor(Color.parseColor("#F7F6FF"))
            .setTextColorCenter(Color.parseColor("#412D68"))
            .setTextColorOut(Color.parseColor("#8781A4"))
            .setLineSpacingMultiplier(2.3f)
            .setOutSideColor(0)
            .setItemVisibleCount(3)
            .setContentTextSize(17)
            .setOutSideCancelable(true)
            .setBgColor(0)
            .isAlphaGradient(false)
            .setDividerType(WheelView.DividerType.RECT)
            .isDialog(true)
            .setLunarCalendar(false)
            .build()

        // The picker is built as a dialog. Its container is stretched to full width at the bottom,
        // and its window gets a slide animation and the same dim amount as this dialog.
        val mDialog = pvCustomLunar.dialog
        if (mDialog != null) {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )

            params.leftMargin = 0
            params.rightMargin = 0
            pvCustomLunar.dialogContainerLayout.layoutParams = params

            val dialog = mDialog.window
            if (dialog != null) {
                dialog.setWindowAnimations(R.style.picker_view_slide_anim)
                dialog.setGravity(Gravity.BOTTOM)
                dialog.setDimAmount(getDimAmount())
            }
        }

    }

    /**
     * The dialog's height follows its content.
     */
    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        // The title image follows the argument, not the load result: id 0 shows the add title and
        // any other id shows the edit title.
        if(this.courseIdOf == 0L){
            mBinding.popTitleIv.setImageResource(R.mipmap.icon_kcb_tab_setting_add_pop_title)
        }else{
            mBinding.popTitleIv.setImageResource(R.mipmap.icon_kcb_tab_setting_pop_title)
        }

        mBinding.saveTv.setOnClickListener(this)

        mBinding.classDetailOfDayRv.adapter = nodeAdapter

        // Each setting's value view and title view open the same editor.
        mBinding.tableNameTv.setOnClickListener(this)
        mBinding.tableNameTitleTv.setOnClickListener(this)
        mBinding.totalWeekTv.setOnClickListener(this)
        mBinding.totalWeekTitleTv.setOnClickListener(this)
        mBinding.schoolStartTimeTv.setOnClickListener(this)
        mBinding.schoolStartTimeTitleTv.setOnClickListener(this)

        mBinding.classCountOfDayTv.setOnClickListener(this)
        mBinding.classCountOfDayTitleTv.setOnClickListener(this)

        nodeAdapter.setOnItemClickListener(this)

        // Runs last, so the click listeners and the adapter are in place before refreshViews fills
        // them.
        loadCourseTable()
    }


    /**
     * Each row shows "第N节" with the node's index and its time-range text.
     */
    inner class KcbNodeAdapter: BaseQuickAdapter<KcbNode, BaseViewHolder>(R.layout.item_kcb_table_setting_course_node){
        override fun convert(holder: BaseViewHolder, item: KcbNode) {
            holder.setText(R.id.kcb_course_node_index_tv, String.format(Locale.getDefault(), "第%d节", item.nodeIndex))
            holder.setText(R.id.kcb_course_node_time_tv, item.timeRangeStr())
        }

    }


    /**
     * The name, week and period-count editors open with the current value and this dialog as their
     * listener. Their results come back through onTableNameChanged, onWeekConfirmed and
     * onSessionSelected.
     */
    override fun onClick(v: View?) {
        if(v == mBinding.saveTv){
            saveTable()
        }else if(v == mBinding.tableNameTv || v == mBinding.tableNameTitleTv){
            val dialog = KcbModifyTableNameDialog.newInstance(childFragmentManager, this.tableName)
            dialog.listener = (this)
            dialog.show()
        }else if(v == mBinding.totalWeekTv || v == mBinding.totalWeekTitleTv){
            val dialog = KcbModifyTotalWeekOfSessionDialog.newInstance(childFragmentManager, this.totalWeekCount)
            dialog.listener = (this)
            dialog.show()
        }else if(v == mBinding.schoolStartTimeTv || v == mBinding.schoolStartTimeTitleTv){
            if (::pvCustomLunar.isInitialized) {
                pvCustomLunar.show()
            }
        }else if(v == mBinding.classCountOfDayTv || v == mBinding.classCountOfDayTitleTv){
            val dialog = KcbModifyNodeCountOfDayDialog.newInstance(childFragmentManager, nodeCountOfDay)
            dialog.callback = (this)
            dialog.show()
        }
    }

    /**
     * Opens the time editor for the tapped period. The edited copy comes back in onNodeSelected,
     * which matches it by nodeIndex, not by position.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val kcbNode = nodeAdapter.getItem(position)

        val dialog = KcbModifyCourseNodeTimeDialog.newInstance(childFragmentManager, kcbNode)
        dialog.callback = (this)
        dialog.show()
    }

    /**
     * Reached through returnData from the done button. Only the stored millis and the date text
     * change.
     */
    override fun onTimeSelect(date: Date?, v: View?) {
        if(date == null){
            return
        }
        this.schoolStartDate = date.time
        refreshSchoolStartDate()
    }


    override fun customLayout(v: View?) {
        if(v == null){
            return
        }

        (v.findViewById<View>(R.id.complete_tv) as TextView).setOnClickListener {
            // returnData comes first so onTimeSelect receives the wheel's date before the picker
            // closes.
            pvCustomLunar.returnData()
            pvCustomLunar.dismiss()
        }
    }

    override fun onTableNameChanged(tableName: String) {
        this.tableName = tableName
        refreshTableName()
    }

    /**
     * Raising the count appends new periods numbered after the old count and keeps the existing
     * times; 10 to 12 appends periods 11 and 12. Lowering it keeps the first N items; 10 to 8
     * keeps the first 8.
     */
    override fun onSessionSelected(sessionCount: Int) {
        if(sessionCount == this.nodeCountOfDay){
            return
        }
        if(sessionCount > this.nodeCountOfDay){//增加了节数
            val startIndex = this.nodeCountOfDay + 1
            val insertedLst = arrayListOf<KcbNode>()
            for (kcbNodeIndex in startIndex .. sessionCount) {
                insertedLst.add(KcbNode.createNewInstance(kcbNodeIndex))
            }

            nodeAdapter.addData(insertedLst)
        }else if(sessionCount < this.nodeCountOfDay){//减少了节数
            // If the adapter holds fewer items than the new count, nothing is trimmed, but the
            // count is still updated below.
            if(nodeAdapter.data.size >= sessionCount){
                val lst = arrayListOf<KcbNode>()//保留前N个日课节数据
                for (index in 0 until nodeAdapter.data.size) {
                    lst.add(nodeAdapter.data[index])
                    if(lst.size >= sessionCount){
                        break
                    }
                }

                nodeAdapter.setNewInstance(lst)
            }
        }

        // The count changes only after the list, because the growth branch numbers the new periods
        // from the old count.
        this.nodeCountOfDay = sessionCount
        refreshNodeCountOfDay()
    }

    override fun onWeekConfirmed(weekItem: KcbAdapterWeekItem) {
        // The chosen week's index becomes the total number of weeks.
        this.totalWeekCount = weekItem.weekIndex
        refreshTotalWeek()
    }


    /**
     * Copies the start and end hour and minute onto the adapter item with the same nodeIndex, then
     * redraws just that row. The adapter item itself is edited, so the next saveTable writes the
     * new times.
     */
    override fun onNodeSelected(kcbNode: KcbNode) {
        DebugLog.info(TAG, "onModifyNodeTimeComplete(),kcbNode.fullDesc()=${kcbNode.fullDesc()}")
        var existIndex = -1
        for (index in nodeAdapter.data.indices) {
            if(nodeAdapter.data[index].nodeIndex == kcbNode.nodeIndex){
                existIndex = index
                break
            }
        }

        val nodeAdapterItem = nodeAdapter.data[existIndex]
        nodeAdapterItem.nodeStartHour = kcbNode.nodeStartHour
        nodeAdapterItem.nodeStartMinute = kcbNode.nodeStartMinute

        nodeAdapterItem.nodeEndHour = kcbNode.nodeEndHour
        nodeAdapterItem.nodeEndMinute = kcbNode.nodeEndMinute

        nodeAdapter.notifyItemChanged(existIndex)
    }




}
