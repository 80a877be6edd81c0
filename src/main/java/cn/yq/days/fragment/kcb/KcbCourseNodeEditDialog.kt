/*
 * Shows an editing dialog for adding a new course to a course table or changing an existing one:
 * its name, room, teacher, background colour, weekly time slots and teaching weeks. Three
 * RecyclerView adapters back the colour grid, the time-slot list and the week grid, and the click
 * handlers keep their check states consistent. The time-slot list always ends with an "add" item
 * until it holds 10 slots; the "add" item opens a child dialog that calls onTimeIntervalSelected
 * back. saveCourse validates the input, checks each slot against stored slots for conflicts on a
 * background dispatcher, then writes the course and replaces its slots before posting a completion
 * event.
 */
package cn.yq.days.fragment.kcb

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentManager
import cn.yq.days.R
import cn.yq.days.assembly.appwidget.AwBaseDaysAppWidget
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogKcbCourseNodeEditBinding
import cn.yq.days.db.KcbCourseDao
import cn.yq.days.db.KcbCourseTimeIntervalDao
import cn.yq.days.fragment.IpConfirmDialog
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.kcb.KcbAdapterClassTimeAddItem
import cn.yq.days.model.kcb.KcbAdapterClassWeekItem
import cn.yq.days.model.kcb.KcbAdapterColorItem
import cn.yq.days.model.kcb.KcbClassWeekMode
import cn.yq.days.model.kcb.KcbCourse
import cn.yq.days.model.kcb.KcbCourseTable
import cn.yq.days.model.kcb.KcbCourseTimeInterval
import cn.yq.days.model.kcb.OnKcbCourseNodeEditCompleteEvent
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.widget2.ToastHelper
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class KcbCourseNodeEditDialog : SupperDialogFragment<NoViewModel, DialogKcbCourseNodeEditBinding>(), View.OnClickListener,
    OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener, KcbEditListener {

    /**节点时间ViewBinder*/
    inner class ClassTimeBinder : QuickItemBinder<KcbCourseTimeInterval>() {
        /**
         * Each stored slot row shows only the text from descCourseInfoClassTime; deleting goes
         * through the child-click id registered on classTimeAdapter.
         */
        override fun convert(holder: BaseViewHolder, data: KcbCourseTimeInterval) {
            holder.setText(R.id.item_kcb_course_node_class_time_desc_tv, data.descCourseInfoClassTime())
        }

        override fun getLayoutId(): Int {
            return R.layout.item_kcb_course_node_class_time_layout
        }

    }

    /**节点时间添加项ViewBinder*/
    inner class ClassTimeAddBinder : QuickItemBinder<KcbAdapterClassTimeAddItem>() {
        /**
         * The add row has a fixed layout with no data to bind, so a tap on it is handled entirely
         * in onClassTimeSelected.
         */
        override fun convert(holder: BaseViewHolder, data: KcbAdapterClassTimeAddItem) {
            //do nothing
        }

        override fun getLayoutId(): Int {
            return R.layout.item_kcb_course_node_class_time_add_layout
        }

    }

    /**课程背景RvAdapter*/
    inner class KcbCourseNodeBgColorAdapter : BaseQuickAdapter<KcbAdapterColorItem, BaseViewHolder>(
        R.layout.item_kcb_course_node_color_layout
    ) {
        override fun convert(holder: BaseViewHolder, item: KcbAdapterColorItem) {
            val rootLayout = holder.getView<ConstraintLayout>(R.id.root_layout)
            val contentLayout = holder.getView<ImageView>(R.id.item_kcb_course_node_color_iv)
            val constraintSet = ConstraintSet()
            constraintSet.clone(rootLayout)
            // Nine circles share the screen width after 13dp of spacing per item and 7dp on each
            // side are subtracted. For example, on a 1080 px wide screen where 13dp is 39 px and
            // 7dp is 21 px, the result is (1080 − 351 − 42) / 9 = 76 px per side.
            val itemSize: Int =
                ((ScreenUtils.getAppScreenWidth() - (13f.dpInt * 9 + 7f.dpInt * 2)).toFloat() / 9).toInt()
            constraintSet.constrainWidth(contentLayout.id, itemSize)
            constraintSet.constrainHeight(contentLayout.id, itemSize)
            constraintSet.applyTo(rootLayout)

            val bgDrawable = GradientDrawable()
            bgDrawable.shape = GradientDrawable.OVAL
            bgDrawable.setColor(item.colorValue())
            // The black ring marks the single selected colour, and the transparent stroke keeps
            // unselected circles the same size.
            bgDrawable.setStroke(2f.dpInt, if (item.checkState) Color.BLACK else Color.TRANSPARENT)
            contentLayout.background = bgDrawable
        }
    }

    /**上课周数RvAdapter*/
    inner class KcbCourseNodeClassWeekAdapter :
        BaseQuickAdapter<KcbAdapterClassWeekItem, BaseViewHolder>(R.layout.item_kcb_course_node_class_week_layout) {
        /**
         * Checked weeks are drawn filled with white text, and unchecked weeks are drawn white with
         * a grey border, so the check state is the only input to the styling.
         */
        override fun convert(holder: BaseViewHolder, item: KcbAdapterClassWeekItem) {
            val tv = holder.getView<TextView>(R.id.item_kcb_course_node_class_week_tv)
            tv.text = item.weekPos.toString()
            val bgDrawable = GradientDrawable()
            bgDrawable.setColor(if (item.checkState) Color.parseColor("#9079B9") else Color.WHITE)
            bgDrawable.setStroke(
                1f.dpInt,
                if (item.checkState) Color.parseColor("#9079B9") else Color.parseColor("#D7D7D7")
            )
            bgDrawable.cornerRadius = 4f.dp
            tv.background = bgDrawable
            tv.setTextColor(if (item.checkState) Color.WHITE else Color.parseColor("#2D3268"))
        }
    }

    companion object {
        /**
         * Returns a configured dialog without showing it; a null existsCourse means a new course
         * is being added, and existsInterval pre-fills one slot in the time list.
         */
        fun create(
            fmManager: FragmentManager,
            currentKcbTable: KcbCourseTable,
            existsCourse: KcbCourse? = null,
            existsInterval: KcbCourseTimeInterval? = null
        ): KcbCourseNodeEditDialog {
            val dialog = KcbCourseNodeEditDialog()
            dialog.setFragmentManager(fmManager)
            dialog.setCourse(existsCourse)
            dialog.table = currentKcbTable
            dialog.setInterval(existsInterval)
            return dialog
        }
    }

    /**
     * A null value means "add" mode until saveCourse creates the instance; saveCourse also mutates
     * this object in place when editing.
     */
    private var course: KcbCourse? = null
    private var interval: KcbCourseTimeInterval? = null
    private var table: KcbCourseTable? = null
    private var listener: KcbEditListener? = null

    /**课程背景颜色列表*/
    private val colorItems = mutableListOf(
        KcbAdapterColorItem("#E6F3FE"),
        KcbAdapterColorItem("#FDEFDF"),
        KcbAdapterColorItem("#FEEDF7"),
        KcbAdapterColorItem("#EDEDFE"),
        KcbAdapterColorItem("#FFF5DC"),
        KcbAdapterColorItem("#D7F2EE"),
        KcbAdapterColorItem("#FEEDED"),
        KcbAdapterColorItem("#E4EFE3"),
        KcbAdapterColorItem("#F8EDFE")
    )
    private val bgColorAdapter = KcbCourseNodeBgColorAdapter()

    /**上课时间段*/
    private val classTimeAdapter = BaseBinderAdapter().apply {
        addChildClickViewIds(R.id.item_kcb_course_node_class_time_delete_iv)
        addItemBinder(KcbAdapterClassTimeAddItem::class.java, ClassTimeAddBinder())
        addItemBinder(KcbCourseTimeInterval::class.java, ClassTimeBinder())
    }

    /**上课周数*/
    private val classWeekAdapter = KcbCourseNodeClassWeekAdapter()

    /**已有课程的信息填入输入框后置为true*/
    private val courseLoaded = AtomicBoolean(false)

    /**
     * Set only by applyWeekMode, so it reflects the last radio choice, not taps on individual
     * weeks.
     */
    private var weekMode: KcbClassWeekMode = KcbClassWeekMode.UNKNOWN

    override fun getStyle(): Int {
        return R.style.SideFromTopDialog_V2
    }

    override fun getHeight(): Int {
        // For example, a 2000 px tall screen gives a 1800 px dialog.
        return (ScreenUtils.getAppScreenHeight() * 0.9f).toInt()
    }

    fun getCourse(): KcbCourse? {
        return course
    }

    fun getInterval(): KcbCourseTimeInterval? {
        return interval
    }

    fun getListener(): KcbEditListener? {
        return listener
    }

    fun setCourse(c: KcbCourse?) {
        this.course = c
    }

    fun setInterval(i: KcbCourseTimeInterval?) {
        this.interval = i
    }

    fun setListener(l: KcbEditListener?) {
        this.listener = l
    }

    /**星期几、节次应在ClassTimeDialog中判重*/
    override fun onTimeIntervalSelected(classTimeItem: KcbCourseTimeInterval) {
        // The new slot is inserted just before the trailing add item, so the add item stays last.
        val addItemPosition = classTimeAdapter.data.indexOfFirst { it is KcbAdapterClassTimeAddItem }
        classTimeAdapter.addData(addItemPosition, classTimeItem)
        mBinding.courseNodeClassTimeRv.smoothScrollToPosition(classTimeAdapter.data.size - 1)
        val validList = classTimeAdapter.data.filterIsInstance<KcbCourseTimeInterval>()
        // Ten slots is the cap: once reached, the add item is removed so no further slots can be
        // requested. onItemChildClick puts it back when a deletion drops the count below 10.
        if (validList.size >= 10) {
            val addItem = classTimeAdapter.data.indexOfFirst { it is KcbAdapterClassTimeAddItem }
            if (addItem != -1) {
                classTimeAdapter.removeAt(addItem)
            }
        }
    }

    private fun fillCourseFields() {
        // Returns early in add mode, so courseLoaded becomes true only when an existing course's
        // text has been copied into the inputs.
        val c = course ?: return
        this.courseLoaded.set(true)
        mBinding.courseNodeNameEdi.setText(c.name)
        mBinding.courseNodeClassRoomEdi.setText(c.room)
        mBinding.courseNodeTeacherEdi.setText(c.teacher)
    }

    private fun hideLoadingLayout() {
        mBinding.loadingLayout.visibility = View.GONE
    }

    private fun showLoadingLayout() {
        mBinding.loadingLayout.visibility = View.VISIBLE
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun applyWeekMode(mode: KcbClassWeekMode) {
        // Needs setupWeekList to have run first, because no weeks exist when the table has no
        // totalWeekCount.
        if (classWeekAdapter.itemCount < 1) return
        for (i in 0..<classWeekAdapter.data.size) {
            // Parity is based on the 1-based week number. For example, with 4 weeks, SINGLE checks
            // weeks 1 and 3, DOUBLE checks weeks 2 and 4, and UNKNOWN clears all of them.
            val isEven = (i + 1) % 2 == 0
            val item = classWeekAdapter.data[i]
            item.checkState = when (mode) {
                KcbClassWeekMode.ALL -> true
                KcbClassWeekMode.SINGLE -> !isEven
                KcbClassWeekMode.DOUBLE -> isEven
                KcbClassWeekMode.UNKNOWN -> false
            }
        }
        this.classWeekAdapter.notifyDataSetChanged()
        this.weekMode = mode
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadEditData() {
        // In add mode the first colour is preselected. Checking the "all weeks" radio fires
        // onCheckedChanged, which checks every week, because setupWeekList has already filled the
        // adapter.
        if (course == null) {
            colorItems[0].checkState = true
            bgColorAdapter.notifyItemChanged(0)
            mBinding.courseNodeClassWeekAllRb.isChecked = true
            mBinding.popTitleIv.setImageResource(R.mipmap.icon_kcb_course_node_edit_add_pop_title)
            return
        } else {
            mainScope.launch {
                /**弹框标题处理*/
                mBinding.popTitleIv.setImageResource(R.mipmap.icon_kcb_course_node_edit_pop_title)

                /**选中颜色处理*/
                val checkIndex = colorItems.indexOfFirst { it.colorStr == course?.bgColor }
                if (checkIndex == -1) {
                    colorItems[0].checkState = true
                    bgColorAdapter.notifyItemChanged(0)
                } else {
                    colorItems[checkIndex].checkState = true
                    bgColorAdapter.notifyItemChanged(checkIndex)
                }
                // This clears whatever setupClassTimeList added, including an interval passed to
                // create, and rebuilds the list from the stored slots plus a trailing add item.
                classTimeAdapter.setNewInstance(mutableListOf())
                val classTimeList = mutableListOf<Any>()
                val timeIntervalList = withContext(Dispatchers.IO) {
                    KcbCourseTimeIntervalDao.get().getTimeIntervalListByCourseId(course!!.rrId)
                }
                if (null != timeIntervalList) {
                    classTimeList.addAll(timeIntervalList)
                }
                classTimeList.add(KcbAdapterClassTimeAddItem())
                classTimeAdapter.addData(classTimeList)
                //上课周数
                timeIntervalList?.firstOrNull()?.weekIndexSet?.let { weekSet ->
                    classWeekAdapter.data.forEach {
                        it.checkState = weekSet.contains(it.weekPos)
                    }
                    classWeekAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun onClassWeekSelected(position: Int) {
        val item = classWeekAdapter.getItem(position)
        val checked = !item.checkState
        // Unchecking the last checked week is refused with a toast, so at least one week stays
        // selected. For example, if only week 3 is checked, tapping it leaves it checked.
        if (!checked) {
            if (classWeekAdapter.data.filter { it.checkState }.size <= 1) {
                ToastHelper.showInfoToastWithDuration("至少选择一个上课周数哦～")
                return
            }
        }
        item.checkState = checked
        classWeekAdapter.notifyItemChanged(position)
    }

    private fun onClassTimeSelected(position: Int) {
        // Without a table the number of sessions per day is unknown, so taps are ignored.
        if (null == table) return
        val clickItem = classTimeAdapter.getItem(position)
        if (clickItem is KcbAdapterClassTimeAddItem) {
            /**当前已占用的节次*/
            val addedSessionList = classTimeAdapter.data.filterIsInstance<KcbCourseTimeInterval>()
            KcbCourseNodeClassTimeDialog.create(
                childFragmentManager,
                table!!.nodeCountOfDay,
                addedSessionList
            ).also { it.listener = (this@KcbCourseNodeEditDialog) }.show()
        }
    }

    private fun onColorSelected(position: Int) {
        val clickedItem = bgColorAdapter.getItem(position)
        // Clearing the previously checked item first keeps exactly one colour selected; tapping
        // the already selected colour simply re-checks it.
        val preCheckedIndex = bgColorAdapter.data.indexOfFirst { it.checkState }
        if (preCheckedIndex != -1) {
            bgColorAdapter.getItem(preCheckedIndex).checkState = false
            bgColorAdapter.notifyItemChanged(preCheckedIndex)
        }
        clickedItem.checkState = true
        bgColorAdapter.notifyItemChanged(position)
    }

    private fun saveCourse() {
        mainScope.launch {
            val courseName = mBinding.courseNodeNameEdi.text.toString()
            // Validation runs in order: name, then at least one slot, then at least one week. Only
            // the first failure is reported, and nothing is written.
            if (courseName.isBlank()) {
                ToastHelper.showInfoToastWithDuration("请输入课程名称！")
                return@launch
            }
            val timeInterval = classTimeAdapter.data.filterIsInstance<KcbCourseTimeInterval>()
            if (timeInterval.isEmpty()) {
                ToastHelper.showInfoToastWithDuration("请设置上课时间段～")
                return@launch
            }
            val weekPos = classWeekAdapter.data.filter { it.checkState }
            if (weekPos.isEmpty()) {
                ToastHelper.showInfoToastWithDuration("请设置上课周数~")
                return@launch
            }
            /**教室*/
            val courseRoom = mBinding.courseNodeClassRoomEdi.text.toString()
            val courseTeacher = mBinding.courseNodeTeacherEdi.text.toString()
            val checkedColor = bgColorAdapter.data.firstOrNull { it.checkState }
            // This fallback matches the first entry of colorItems.
            val colorStr = checkedColor?.colorStr ?: "#E6F3FE"
            val currentTable = table ?: return@launch
            val tableRrId = currentTable.rrId
            // In add mode the course object is created here, so it has an rrId before the slots
            // reference it below.
            if (course == null) {
                course =
                    KcbCourse.createNewInstance(
                        tableRrId,
                        courseName,
                        colorStr,
                        courseRoom,
                        courseTeacher
                    )
            } else {
                course?.let {
                    it.name = courseName
                    it.bgColor = colorStr
                    it.room = courseRoom
                    it.teacher = courseTeacher
                }
            }
            try {
                showLoadingLayout()
                var courseId = 0L
                var conflictInterval: KcbCourseTimeInterval? = null
                timeInterval.forEach { clsItemPeriod ->
                    val indexSet = weekPos.map { it.weekPos }.toMutableSet()
                    clsItemPeriod.rrId = 0L
                    clsItemPeriod.referCourseRrId = course!!.rrId
                    clsItemPeriod.referCourseTableRrId = tableRrId
                    clsItemPeriod.weekIndexSet = indexSet
                    val lst = withContext(Dispatchers.IO) {
                        KcbCourseTimeIntervalDao.get().getCourseIdLst(clsItemPeriod)
                    }
                    // A non-empty result means another stored course occupies this slot. If
                    // several slots clash, the last one checked wins.
                    if (lst.isNotEmpty()) {
                        courseId = lst.first()
                        conflictInterval = clsItemPeriod
                    }
                }
                //课程冲突
                if (courseId != 0L) {
                    val conflictCourse = withContext(Dispatchers.IO) {
                        try {
                            KcbCourseDao.get().getById(courseId)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                    val conflictPeriod = conflictInterval
                    if (conflictCourse != null && conflictPeriod != null) {
                        showConflictDialog(conflictPeriod, conflictCourse)
                    } else {
                        ToastHelper.showInfoToastWithDuration("课程时段存在冲突,请调整后从新保存哦～")
                    }
                    return@launch
                }
                withContext(Dispatchers.IO) {
                    KcbCourseDao.get().addOrUpdate(this@KcbCourseNodeEditDialog.course)
                }
                val courseRrId = this@KcbCourseNodeEditDialog.course!!.rrId
                // Old slots of this course are deleted before the current list is inserted, so
                // removed slots do not survive. A failure while deleting is logged, and the
                // inserts still proceed.
                withContext(Dispatchers.IO) {
                    try {
                        KcbCourseTimeIntervalDao.get().removeByKcbCourseId(courseRrId)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    timeInterval.forEach { clsItemPeriod ->
                        clsItemPeriod.referCourseRrId = courseRrId
                        KcbCourseTimeIntervalDao.get().addOrUpdate(clsItemPeriod)
                    }
                }
                // Listeners receive the saved course through the event bus before the dialog
                // closes.
                course?.let { it1 -> BusUtil.get().postEvent(OnKcbCourseNodeEditCompleteEvent(it1)) }
                ToastHelper.showInfoToastWithDuration("保存成功！")
                if (null == course) {
                    AwBaseDaysAppWidget.broadcastToAllWidgets(AppConstants.context, "cn.yq.days.aw.widget.kcb.change")
                }
                dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                hideLoadingLayout()
            }
        }
    }

    private fun showConflictDialog(interval: KcbCourseTimeInterval, course: KcbCourse) {
        // The message names the clashing time slot and the existing course's name inside quotes.
        val descStr =
            "'${interval.descCourseInfoClassTime()}'已存在课程'${course.name}'，请调整后重新保存哦～"
        IpConfirmDialog.create(childFragmentManager).apply {
            confirmModel = (PublicConfirmModel("提示", descStr, null, -1, null, -1))
        }.show()
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        mBinding.saveTv.setOnClickListener(this)
        mBinding.courseNodeClassWeekRg.setOnCheckedChangeListener(this)
        // The setup order matters: the week list must be filled before loadEditData checks weeks
        // or triggers the radio listener.
        fillCourseFields()
        setupColorList()//课程背景设置
        setupClassTimeList()//节点上课时间
        setupWeekList()//上课周数目录
        loadEditData()//编辑场景数据加载
    }

    private fun setupColorList() {
        mBinding.courseNodeBgRv.adapter = bgColorAdapter
        bgColorAdapter.addData(colorItems)
        bgColorAdapter.setOnItemClickListener(this)
    }

    private fun setupClassTimeList() {
        mBinding.courseNodeClassTimeRv.adapter = classTimeAdapter
        // Adding an add item only while fewer than 10 entries exist mirrors the cap enforced in
        // onTimeIntervalSelected.
        interval?.let { classTimeAdapter.addData(it) }
        if (classTimeAdapter.data.size < 10) {
            classTimeAdapter.addData(KcbAdapterClassTimeAddItem())
        }
        classTimeAdapter.setOnItemClickListener(this)
        classTimeAdapter.setOnItemChildClickListener(this)
    }

    private fun setupWeekList() {
        mBinding.courseNodeClassWeekRv.adapter = classWeekAdapter
        val dataList = mutableListOf<KcbAdapterClassWeekItem>()
        // One item is created for each week from 1 to totalWeekCount. With no table or no count,
        // the list stays empty.
        this.table?.totalWeekCount?.let { totalWeekCount ->
            for (weekPosition in 1..totalWeekCount) {
                dataList.add(KcbAdapterClassWeekItem(weekPosition))
            }
        }
        classWeekAdapter.addData(dataList)
        classWeekAdapter.setOnItemClickListener(this)
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (null == group) return
        // Ids matching none of the three buttons are ignored, so weekMode keeps its previous
        // value.
        when (checkedId) {
            mBinding.courseNodeClassWeekSingleRb.id -> applyWeekMode(KcbClassWeekMode.SINGLE)
            mBinding.courseNodeClassWeekDoubleRb.id -> applyWeekMode(KcbClassWeekMode.DOUBLE)
            mBinding.courseNodeClassWeekAllRb.id -> applyWeekMode(KcbClassWeekMode.ALL)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // One listener serves all three lists, and the clicked adapter is matched by identity to
        // pick the handler.
        when (adapter) {
            bgColorAdapter -> onColorSelected(position)
            classWeekAdapter -> onClassWeekSelected(position)
            classTimeAdapter -> onClassTimeSelected(position)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only classTimeAdapter registers a child-click id (the delete icon), so the position is
        // looked up there. Add items are skipped.
        val clickedItem = classTimeAdapter.getItem(position)
        if (clickedItem !is KcbCourseTimeInterval) return
        classTimeAdapter.removeAt(position)
        val validList = classTimeAdapter.data.filterIsInstance<KcbCourseTimeInterval>()
        // The add item is restored only if it is missing and fewer than 10 slots remain, so it
        // never appears twice.
        if (classTimeAdapter.data.none { it is KcbAdapterClassTimeAddItem }
            && validList.size < 10
        ) {
            classTimeAdapter.addData(KcbAdapterClassTimeAddItem())
        }
    }

    override fun onClick(v: View?) {
        if (v == mBinding.saveTv) {
            saveCourse()
        }
    }

}
