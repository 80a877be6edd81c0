/*
 * Draws one week of a course timetable: a left column of numbered node rows with start and end
 * times, a 7-column grid of tappable add-course cells, and course cards placed by margins over the
 * grid. setUpAttribute supplies sizes and colours and rebuilds the node column.
 * setUpKcbCourseTableData stores the table and week, then rebuilds the node column and grid cells,
 * and launches a coroutine on mainScope that loads intervals and courses from the DAOs on
 * Dispatchers.IO and adds the cards. Cell taps and card taps go to mOnKcbWeekViewEventListener,
 * and weeks past totalWeekCount show a vacation layout instead of cards.
 */
package cn.yq.days.widget.kcb

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.GridLayoutManager

import cn.yq.days.R
import cn.yq.days.db.KcbCourseDao
import cn.yq.days.db.KcbCourseTimeIntervalDao
import cn.yq.days.databinding.ItemKcbCourseNodeLayoutBinding
import cn.yq.days.databinding.KcbCourseChildLayoutBinding
import cn.yq.days.databinding.KcbCourseChildVacationLayoutBinding
import cn.yq.days.databinding.LayoutKcbCourseVBinding
import cn.yq.days.model.kcb.KcbAdapterDetailAddItem
import cn.yq.days.model.kcb.KcbCourseTable
import cn.yq.days.model.kcb.KcbCourseTimeInterval
import cn.yq.days.util.MySharePrefUtil

import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.base.NetWordRequest
import com.kj.core.ext.dp
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.widget2.DebugLog

import java.util.ArrayList
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Also acts as the grid adapter's item click listener.
 */
class KcbCourseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), OnItemClickListener ,NetWordRequest{

    private val layoutInflater : LayoutInflater
    private val mBinding : LayoutKcbCourseVBinding
    /**
     * Week being shown; it is checked against totalWeekCount for the vacation case and against 1
     * for the guide.
     */
    internal var currentWeekPos = 1
    private var addNewUserGuideIv : ImageView ?=null
    /**
     * Grid index 8 is the second row and second column of the 7-wide cell grid.
     */
    private val newUserGuidePos = 8
    private var courseTable: KcbCourseTable? = null
    /**
     * Used until a table supplies nodeCountOfDay; it sets both the node row count and the grid
     * size.
     */
    private var courseNodeCountOfDay = 10
    var mOnKcbWeekViewEventListener : OnKcbWeekViewEventListener? = null
    private val courseNodeDetailAdapter = CourseNodeDetailAddAdapter()
    /**
     * -1 means no grid cell is selected.
     */
    private var lastCheckPos = -1
    /**
     * Kept so each new refresh can cancel one still running.
     */
    private var refreshJob: Job? = null
    /**
     * Used until setUpAttribute replaces it.
     */
    private var attrDelegate = KcbTimeTableAttrDelegate(context)

    init {
        layoutInflater = LayoutInflater.from(context);
        mBinding = LayoutKcbCourseVBinding.inflate(layoutInflater)
        addView(mBinding.root, LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT))
        initCourseDetailRv(context)
    }

    /**
     * Builds one row per node, but only for indexes that also exist in nodeItemLst, so a shorter
     * list leaves the column short; does nothing until a table is set.
     */
    private fun refreshCourseNodeByNodeCount(){
        val table = courseTable?:return
        // Cleared first so repeated calls replace the rows rather than append to them.
        mBinding.courseNodeLayout.removeAllViews()
        for(i in 0 until courseNodeCountOfDay){
            if(i < table.nodeItemLst.size){
                val item = table.nodeItemLst[i]
                val mItemBinding = ItemKcbCourseNodeLayoutBinding.inflate(layoutInflater)
                val layoutParams = LinearLayout.LayoutParams(attrDelegate.tableHeadWidth.toInt(),attrDelegate.courseNodeRowHeight.toInt())
                val constraintSet = ConstraintSet()
                constraintSet.clone(mItemBinding.root)
                // The item's inner layout is forced to the same width as its LinearLayout params,
                // so every row matches the head column width.
                constraintSet.constrainWidth(mItemBinding.itemKcbCourseNodeLayout.id,attrDelegate.tableHeadWidth.toInt())
                constraintSet.applyTo(mItemBinding.root)
                mItemBinding.itemKcbCourseNodeStartTimeTv.setTextColor(attrDelegate.courseNodeTimeTextColor)
                mItemBinding.itemKcbCourseNodeStartTimeTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,attrDelegate.courseNodeTimeTextSize)
                mItemBinding.itemKcbCourseNodeEndTimeTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,attrDelegate.courseNodeTimeTextSize)
                mItemBinding.itemKcbCourseNodeEndTimeTv.setTextColor(attrDelegate.courseNodeTimeTextColor)
                mItemBinding.itemKcbCourseNodeTv.setTextColor(attrDelegate.courseNodeTextColor)
                mItemBinding.itemKcbCourseNodeTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,attrDelegate.courseNodeTextSize)
                // Node labels are 1-based: index 0 shows "1".
                mItemBinding.itemKcbCourseNodeTv.text = "${(i+1)}"
                mItemBinding.itemKcbCourseNodeStartTimeTv.text = item.timeRangeStrByStart()
                mItemBinding.itemKcbCourseNodeEndTimeTv.text = item.timeRangeStrByEnd()
                mBinding.courseNodeLayout.addView(mItemBinding.root,layoutParams)
            }
        }
    }


    /**
     * Rebuilds the course cards for the current week; the container is cleared first, so with no
     * table or no intervals it ends up empty.
     */
    private fun refreshCourseNodeInfoContainerLayout(){
        // Cancelling the old job stops an earlier refresh from adding cards for a stale week after
        // this one starts.
        refreshJob?.cancel()
        refreshJob = mainScope.launch {
            mBinding.courseNodeInfoContainer.removeAllViews()
            val courseTable = this@KcbCourseView.courseTable?:return@launch
            val referCourseParentRrId = courseTable.rrId
            // For example, with totalWeekCount 18, week 19 shows the vacation layout and no
            // database query runs.
            if(this@KcbCourseView.currentWeekPos > courseTable.totalWeekCount){
                addVacationV2CourseContainerLayout()
                return@launch
            }
            val timeIntervalLst = withContext(Dispatchers.IO){
                KcbCourseTimeIntervalDao.get().getTimeIntervalLstByParam2(this@KcbCourseView.currentWeekPos,referCourseParentRrId)
            }
            // Runs before the empty check, so the guide can appear on a week with no courses.
            checkAddNewUserGuide()
            if(timeIntervalLst.isNullOrEmpty()){
                return@launch
            }
            // Cards are added one by one; each call suspends for its own course lookup.
            for(cti in timeIntervalLst){
                addChild2CourseContainerLayout(cti)
            }
        }
    }

    private fun initCourseDetailRv(context: Context){
        // One column per day; vertical scrolling is turned off on the grid itself.
        mBinding.courseNodeDetailRv.layoutManager = object : GridLayoutManager(context,7) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        mBinding.courseNodeDetailRv.adapter = courseNodeDetailAdapter
        courseNodeDetailAdapter.setOnItemClickListener(this)
    }

    /**
     * Refills the grid with 7 × courseNodeCountOfDay blank cells, e.g. 10 nodes give 70 cells, and
     * clears the selection.
     */
    private fun refreshNodeDetailAddByNodeCount(){
        courseNodeDetailAdapter.setNewInstance(ArrayList())
        lastCheckPos = -1
        val nodeDataLst = ArrayList<KcbAdapterDetailAddItem>()
        val count = 7 * courseNodeCountOfDay
        repeat(count){
            nodeDataLst.add(KcbAdapterDetailAddItem())
        }
        courseNodeDetailAdapter.addData(nodeDataLst)
    }

    /**
     * Applies sizes and colours to the border view and node column; call before the table data so
     * later rebuilds use these values.
     */
    fun setUpAttribute(attrDelegate: KcbTimeTableAttrDelegate){
        this.attrDelegate = attrDelegate
        mBinding.courseBorderV.setUpAttribute(attrDelegate)
        val layoutParams = mBinding.courseNodeLayout.layoutParams
        layoutParams.width = attrDelegate.tableHeadWidth.toInt()
        mBinding.courseNodeLayout.layoutParams = layoutParams
        mBinding.courseNodeLayout.setBackgroundColor(attrDelegate.courseNodeBgColor)
        // Has no effect on the rows until courseTable is set.
        refreshCourseNodeByNodeCount()
    }

    /**
     * With a null table only the fields change; views built for an earlier table stay on screen.
     */
    fun setUpKcbCourseTableData(courseTable: KcbCourseTable?, currentWeekPos : Int){
        this.courseTable = courseTable
        this.currentWeekPos = currentWeekPos
        if(courseTable != null){
            this.courseNodeCountOfDay = courseTable.nodeCountOfDay
            // The border must get the new row count along with the node column and the grid.
            mBinding.courseBorderV.refreshRowCountByCourseNodeCountOfDay(courseNodeCountOfDay)
            //根据节点数展示节点标识
            refreshCourseNodeByNodeCount()
            //根据节点数，展示节点详情添加布局背景
            refreshNodeDetailAddByNodeCount()
            //刷新课程表主题,课程容器布局刷新
            refreshCourseNodeInfoContainerLayout()
        }
    }

    private fun addVacationV2CourseContainerLayout(){
        mBinding.courseNodeInfoContainer.removeAllViews()
        val childMBinding = KcbCourseChildVacationLayoutBinding.inflate(LayoutInflater.from(context))
        // A click listener that does nothing makes the vacation layout take taps itself.
        childMBinding.root.setOnClickListener{
            //nothing
        }
        val childLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT)
        mBinding.courseNodeInfoContainer.addView(childMBinding.root,childLayoutParams)
    }

    /**
     * Looks up the interval's course and adds one card sized and placed by its day and node range;
     * a missing course or a failing lookup adds nothing.
     */
    private suspend fun addChild2CourseContainerLayout(timeInterval: KcbCourseTimeInterval){
        val course = withContext(Dispatchers.IO){
            try {
                KcbCourseDao.get().getById(timeInterval.referCourseRrId)
            }catch (e : Exception){
                e.printStackTrace()
                null
            }
        }?:return
        // Day column width, e.g. (1080 - 120) / 7 ≈ 137.1 px.
        val mWidth = (ScreenUtils.getAppScreenWidth() - attrDelegate.tableHeadWidth)/7f
        //1 根据课程信息，动态加载信息，课程容器包含课程名称，上课地点，教师
        //刷新子课程view的背景色，宽度，外边距，高度
        val mChildMBinding = KcbCourseChildLayoutBinding.inflate(LayoutInflater.from(context))
        mChildMBinding.courseNameTv.text = course.name
        // A blank room shows nothing; otherwise the room is prefixed with "@".
        mChildMBinding.courseRoomTv.text = if(course.room.isNullOrBlank()) "" else String.format(Locale.getDefault(),"@%s",course.room)
        mChildMBinding.courseTeacherNameTv.text = course.teacher
        val backgroundDrawable = GradientDrawable().apply {
            setColor(course.colorValue())
            cornerRadius = 4f.dp
        }
        mChildMBinding.containerLayout.background = backgroundDrawable
        val itemWidth = mWidth.toInt()
        // The node range is inclusive: nodes 3 to 4 give 2 rows.
        val itemNodeRowCount = timeInterval.nodeIndexEnd - timeInterval.nodeIndexStart + 1
        val itemHeight = (itemNodeRowCount * attrDelegate.courseNodeRowHeight).toInt()
        // dayOfWeek 2 maps to column 0 and 7 to column 5, while 1 goes to the last column 6, the
        // reverse of the mapping in onItemClick; dayOfWeek 4 with width 137.1 gives an x of about
        // 274.
        val starX = mWidth * (if(timeInterval.dayOfWeek == 1) 6 else (timeInterval.dayOfWeek - 2))
        // Node indexes start at 1: node 3 with 60 px rows gives a top margin of 120.
        val startY = ((timeInterval.nodeIndexStart - 1)  * attrDelegate.courseNodeRowHeight).toInt()
        val childLayoutParams1 = LayoutParams(itemWidth,itemHeight)
        childLayoutParams1.topMargin = startY
        childLayoutParams1.marginStart = starX.toInt()
        mChildMBinding.root.setOnClickListener {
            mOnKcbWeekViewEventListener?.onCourseEditClick(course)
        }
        mBinding.courseNodeInfoContainer.addView(mChildMBinding.root,childLayoutParams1)
    }


    /**
     * The first tap on a cell selects it and shows its add layout; a tap on a cell that is already
     * selected asks the listener to add a course there.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = courseNodeDetailAdapter.getItem(position)
        if(item.checkState){
            // Position 13 is column 6, giving 8, which wraps to day 1; its node is 13 / 7 + 1 = 2.
            var newDay = position % 7 + 2
            if(newDay == 8)
                newDay = 1
            val newNode = (position / 7 + 1)
            //点击添加新课程
            mOnKcbWeekViewEventListener?.onAddNewCourseClick(newDay,newNode)
        }else{
            //1 隐藏上一个点击图标
            if(lastCheckPos != -1 && lastCheckPos != position){
                //隐藏上一个点击view
                courseNodeDetailAdapter.getItem(lastCheckPos).checkState = false
                // Only one cell stays selected: the previous one is cleared before the new one is
                // marked.
                courseNodeDetailAdapter.notifyItemChanged(lastCheckPos)
            }
            //2 展示数据卡片
            item.checkState = true
            courseNodeDetailAdapter.notifyItemChanged(position)
            //3 更新记录值
            lastCheckPos = position
        }
        //隐藏添加课程的布局
        if(this.addNewUserGuideIv != null){
            // Any grid tap removes the guide image from the container.
            mBinding.courseNodeInfoContainer.removeView(addNewUserGuideIv)
        }
    }

    /**
     * Rebuilds only the course cards, not the node column or the grid.
     */
    fun applyKcbCourseAttributeChange(){
        //刷新课程表主题,课程容器布局刷新
        refreshCourseNodeInfoContainerLayout()
    }

    /**
     * Each cell takes the node row height; its add layout is INVISIBLE rather than GONE when
     * unselected, so the cell keeps its size.
     */
    private inner class CourseNodeDetailAddAdapter : BaseQuickAdapter<KcbAdapterDetailAddItem,BaseViewHolder>(R.layout.item_kcb_course_node_detail_add){
        override fun convert(holder: BaseViewHolder, item: KcbAdapterDetailAddItem) {
            val rootLayout = holder.getView<ConstraintLayout>(R.id.item_kcb_course_node_detail_root_layout)
            val addLayout = holder.getView<FrameLayout>(R.id.item_kcb_course_node_detail_add_layout)
            val constraintSet = ConstraintSet()
            constraintSet.clone(rootLayout)
            constraintSet.setVisibility(addLayout.id,if (item.checkState) View.VISIBLE else View.INVISIBLE)
            constraintSet.constrainHeight(addLayout.id,attrDelegate.courseNodeRowHeight.toInt())
            constraintSet.applyTo(rootLayout)
        }
    }

    /**
     * Only for week 1, and only while the preference says the guide has not been shown: preselects
     * cell 8, overlays the guide image, then marks the guide shown so it appears once.
     */
    private fun checkAddNewUserGuide() {
        //帮助引导
        val sp = MySharePrefUtil
        if(!sp.isKcbAddNewCourseGuideShown() && this.currentWeekPos == 1){
            // The grid needs at least 9 cells for the preselected index to exist.
            if(newUserGuidePos >= courseNodeDetailAdapter.itemCount)
                return
            try {
                val mWidth = (ScreenUtils.getAppScreenWidth() - attrDelegate.tableHeadWidth)/7f
                //在节点添加新课程布局处，显示点击引导图标
                val item = courseNodeDetailAdapter.getItem(newUserGuidePos)
                item.checkState = true
                courseNodeDetailAdapter.notifyItemChanged(newUserGuidePos)
                // Recorded as the selection so the next tap elsewhere clears this cell as well.
                lastCheckPos = newUserGuidePos
                addNewUserGuideIv = ImageView(context).apply {
                    setImageResource(R.mipmap.icon_kcb_course_new_user_guide)
                }
                val newUserLayoutParams = LayoutParams(120f.dpInt, 83f.dpInt).apply {
                    marginStart = (mWidth * 2).toInt()
                    topMargin = attrDelegate.courseNodeRowHeight.toInt()
                }
                mBinding.courseNodeInfoContainer.addView(addNewUserGuideIv,newUserLayoutParams)
                sp.markKcbAddNewCourseGuideShown()
            }catch (e: Exception){
                // An exception before markKcbAddNewCourseGuideShown leaves the preference
                // unmarked, so the guide is tried again on a later refresh.
                DebugLog.error(TAG,"checkAddNewUserGuide(),errMsg="+e.message)
            }
        }
    }

    companion object {
        private const val TAG = "KcbCourseView"
    }
}
