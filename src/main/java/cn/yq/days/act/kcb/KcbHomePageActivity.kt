/*
 * Shows one course timetable as a horizontal pager of week pages, with a collapsible list of week
 * chips above it. The table id comes from the launching intent. loadCourseTable reads the table in
 * the background, then refreshWeekList rebuilds both adapters from one list of week items, checks
 * the current week and queries time intervals to mark which weeks hold courses. The pager and the
 * chip list share positions, so page swipes, chip taps and the return button all end in
 * setCheckedWeek, which keeps checkedWeekPosition, the title and the return button in step.
 * EventBus events rebuild everything when a table is saved, but only refresh pages in place when a
 * course changes.
 */
package cn.yq.days.act.kcb

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewpager2.widget.ViewPager2
import cn.yq.days.MainActivity
import cn.yq.days.R
import cn.yq.days.act.KcbCourseTableLstActivity
import cn.yq.days.assembly.appwidget.AwBaseDaysAppWidget
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityKcbHomePageBinding
import cn.yq.days.db.KcbCourseTableDao
import cn.yq.days.db.KcbCourseTimeIntervalDao
import cn.yq.days.event.OnKcbCourseTableSavedEvent
import cn.yq.days.fragment.kcb.KcbCourseInfoDialog
import cn.yq.days.fragment.kcb.KcbCourseNodeEditDialog
import cn.yq.days.fragment.kcb.KcbEditListener
import cn.yq.days.fragment.kcb.KcbModifyCurrentWeekDialog
import cn.yq.days.fragment.kcb.KcbTableSettingDialog
import cn.yq.days.model.kcb.KcbAdapterWeekItem
import cn.yq.days.model.kcb.KcbAdapterWeekItemByHP
import cn.yq.days.model.kcb.KcbCourse
import cn.yq.days.model.kcb.KcbCourseTable
import cn.yq.days.model.kcb.KcbCourseTimeInterval
import cn.yq.days.model.kcb.KcbWeek
import cn.yq.days.model.kcb.OnKcbCourseNodeDeleteEvent
import cn.yq.days.model.kcb.OnKcbCourseNodeEditCompleteEvent
import cn.yq.days.widget.kcb.KcbWeekView
import cn.yq.days.widget.kcb.OnKcbWeekViewEventListener
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp
import com.umeng.analytics.util.events.FailStatReporter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 课程表主页
 */
class KcbHomePageActivity : SupperActivity<NoViewModel, ActivityKcbHomePageBinding>(),
    View.OnClickListener, OnItemClickListener, KcbEditListener , OnKcbWeekViewEventListener{

    companion object Launcher{

        /** 课程表id */
        const val KCB_ID_KEY = "_KCB_ID_"
        /** 请求code key */
        const val KCB_REQ_CODE_KEY = "_KCB_REQ_CODE_"

        const val DEFAULT_WEEK_MODE = 1
        const val ALT_WEEK_MODE = 2

        /**
         * Builds the launch intent. kcbId is read back by getKcbIdExtra, and reqCode is only
         * passed on to the table list screen and the settings dialog.
         */
        fun createIntent(context: Context,kcbId: Long,reqCode:Int = 0):Intent{
            val intent = Intent(context,KcbHomePageActivity::class.java)
            intent.putExtra(KCB_ID_KEY,kcbId)
            intent.putExtra(KCB_REQ_CODE_KEY,reqCode)
            MainActivity.addNewTaskFlags(intent)
            return intent
        }
    }

    /** 当前课程表 */
    private var courseTable:KcbCourseTable? = null
    /** 当前周 */
    private var currentWeekIndex = 0
    /** 课程表数量 */
    private var timeIntervalCount = 1

    /** 选择的周位置 */
    private var checkedWeekPosition = -1
    /** 周数据适配器 */
    private val weekAdapter = CourseWeekAdapter()
    /** 周视图数据适配器 */
    private val weekViewPagerAdapter = CourseWeekViewPagerAdapter()

    /**
     * A swipe checks the week at the same position and scrolls the chip list to it. The delayed
     * setCurrentItem in selectWeek and the return button also reach setCheckedWeek through this
     * callback.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            scrollToWeek(position)
        }

    }

    /** 更改周状态 */
    private val weekPickerExpanded = AtomicBoolean(false)

    /** 动画时长 */
    private val animationDuration = 300L
    /** 更改周布局高度 */
    private val changeWeekLayoutHeight : Float = 73.0f.dp

    /** 动画中 */
    private val animating = AtomicBoolean(false)

    /**
     * The title shows today's month and day until a table is loaded and setCheckedWeek replaces it
     * with the week label.
     */
    private fun getTodayLabel(): String {
        return TimeUtils.millis2String(System.currentTimeMillis(), "MM/dd")
    }

    private fun scrollToCurrentWeek() {
        // Turns the 1-based week number from KcbWeek.getWeekIndexByTime into a list position. For
        // example, with totalWeeks 20, week 3 gives position 2. A negative result, meaning outside
        // the term, gives position 20, which is the extra holiday item that refreshWeekList
        // appends only in that case.
        val table = (courseTable ?: return)

        val currentTime = System.currentTimeMillis()
        val startDate   = table.schoolStartDate
        val totalWeeks  = table.totalWeekCount

        // base calculation of the current week index
        val baseWeekIndex = KcbWeek.getWeekIndexByTime(
            startDate,
            totalWeeks,
            currentTime
        )

        // a negative index means outside the term: use the item after the last week
        val targetWeekIndex = if (baseWeekIndex >= 0) baseWeekIndex - 1 else totalWeeks

        // update state to point at this week
        currentWeekIndex = targetWeekIndex

        // The flag is set before checking so that setCheckedWeek shows the current-week tip. The
        // items were just built by refreshWeekList, so no old flag is left to clear.
        weekAdapter.data[targetWeekIndex].isCurrentWeek = true

        // Changing the page fires pageChangeCallback, but a pager already on this page fires
        // nothing, so the week is also checked and the list scrolled to it here; a callback that
        // follows finds it already checked.
        mBinding.kcbWeekViewVp2.setCurrentItem(targetWeekIndex)
        scrollToWeek(targetWeekIndex)
    }

    /**
     * 刷新周列表
     */
    private fun refreshWeekList() {

        // Without a table the adapters keep their previous contents.
        if (courseTable == null)
            return

        val table = courseTable!!

        val currentTime  = System.currentTimeMillis()
        val startDate   = table.schoolStartDate
        val temp        = ArrayList<KcbAdapterWeekItemByHP>()
        val totalWeeks  = table.totalWeekCount

        // Both adapters are emptied and then filled from the same temp list. Position n therefore
        // names the same week in the chip list and in the pager.
        weekAdapter.setNewInstance(ArrayList())
        weekViewPagerAdapter.setNewInstance(ArrayList())

        for (i in 1..totalWeeks) {
            temp.add(KcbAdapterWeekItemByHP(i))
        }

        val weekIndex = KcbWeek.getWeekIndexByTime(startDate, totalWeeks, currentTime)

        // Outside the term, the title reads "on holiday", the tip is hidden and one extra item
        // numbered totalWeeks + 1 is appended. scrollToCurrentWeek then lands on that item at
        // position totalWeeks.
        if (weekIndex < 0) {
            mBinding.actionBar.layoutActionBarTitleTv.text = "假期中"
            mBinding.actionBar.currentWeekTipTv.visibility = View.GONE
            temp.add(KcbAdapterWeekItemByHP(totalWeeks + 1, false, false, false, true))
        }

        weekAdapter.apply { addData(temp) }
        weekViewPagerAdapter.apply { addData(temp) }

        // This order is needed: positions exist only after addData, and loadTimeIntervals sets
        // hasCourse on the items just added.
        scrollToCurrentWeek()
        loadTimeIntervals()
    }


    /**
     * 加载时间段信息
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun loadTimeIntervals() {

        if (courseTable == null)
            return

        // Any exception from the query becomes null. A null or empty result leaves every hasCourse
        // flag as it was built and skips the redraw.
        launchStart({
            try {
                KcbCourseTimeIntervalDao.get()
                    .getTimeIntervalListByKcbTableId(courseTable!!.rrId)
            }catch (_:Exception){ null }
        },{
            if(it.isNullOrEmpty().not()){
                // A week is marked when any interval's weekIndexSet contains its weekIndex. For
                // example, sets {1, 3} and {3, 4} mark weeks 1, 3 and 4 and clear every other
                // week. The loop stops at the first match.
                weekAdapter.data.forEach { item ->
                    item.hasCourse = false
                    for(timeInterval in it!!){
                        if(timeInterval.weekIndexSet.contains(item.weekIndex)){
                            item.hasCourse = true
                            break
                        }
                    }
                }
                weekAdapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * 切换周列表收缩状态
     */
    private fun toggleWeekPicker() {

        // animating blocks a second toggle. It is set here and cleared only in onAnimationEnd of
        // expand or collapse, at the same moment weekPickerExpanded flips, so a tap during the
        // animation is ignored rather than reversing it.
        if (animating.get())
            return

        animating.set(true)

        if (weekPickerExpanded.get()) {
            collapseWeekPicker()
        } else {
            expandWeekPicker()
        }

    }

    /**
     * 选择某周
     * @param positionInList 周位置
     */
    private fun selectWeek(positionInList: Int) {
        // Tapping the week that is already checked does nothing.
        if (weekAdapter.getItem(positionInList).checkState) {
            return
        }

        setCheckedWeek(positionInList)

        // The chip is checked at once, and the pager moves 200 ms later without smooth scrolling.
        // Its page callback then calls setCheckedWeek with the same position, which returns early,
        // and scrolls the list.
        mBinding.kcbWeekViewVp2.postDelayed({
            mBinding.kcbWeekViewVp2.setCurrentItem(positionInList, false)
        }, 200)

    }

    private fun collapseWeekPicker() {

        // Shrinks the picker from 73 dp to 0. Each frame clones the root's constraints, sets the
        // picker height and applies them again. Alpha is the height divided by 73 dp and the arrow
        // turns 180° times alpha, so at half height the picker is half transparent and the arrow
        // sits at 90°.
        val animator = ValueAnimator.ofFloat(
            changeWeekLayoutHeight,
            0f
        )
        animator.duration = animationDuration
        animator.addUpdateListener(object :ValueAnimator.AnimatorUpdateListener{
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val v = animation.animatedValue as Float
                val c = ConstraintSet()
                c.clone(mBinding.root)
                c.constrainHeight(
                    mBinding.changeWeekLayout.id,
                    v.toInt()
                )
                c.applyTo(mBinding.root)
                val alpha = v / changeWeekLayoutHeight
                mBinding.changeWeekLayout.alpha = alpha
                mBinding.actionBar.changeWeekLayoutShowingStateIv.rotation = 180f * alpha
            }
        })
        animator.addListener(object :Animator.AnimatorListener{
            override fun onAnimationStart(p0: Animator) {}

            // Only the end of the animation releases the animating lock and records the collapsed
            // state.
            override fun onAnimationEnd(p0: Animator) {
                animating.set(false)
                weekPickerExpanded.set(false)
            }

            override fun onAnimationCancel(p0: Animator) {}

            override fun onAnimationRepeat(p0: Animator) {}

        })
        animator.start()
    }


    private fun initWeekList() {
        // Chip clicks come back through onItemClick, which checks that they came from this
        // adapter.
        mBinding.courseWeekRv.adapter = weekAdapter
        weekAdapter.setOnItemClickListener(this)
    }

    private fun initViewPager() {
        mBinding.kcbWeekViewVp2.adapter = weekViewPagerAdapter
    }

    private fun loadTimeIntervalCount(){

        // Puts the current user's course table count into timeIntervalCount, which starts at 1.
        // The fifth launchStart callback reports this count with the view event, and onClick
        // reuses it for the back-click event.
        launchStart({
            KcbCourseTableDao.get().getAllByCurUserId()
        },{
            timeIntervalCount = (it ?: emptyList()).size
        },{},{},{
            FailStatReporter.addEvent("321_timetable", "321_timetable_view",timeIntervalCount.toString())
        })

    }

    private fun getKcbIdExtra(): Long {
        // Gives 0 when the intent or the extra is missing. loadCourseTable then falls back to a
        // new table if the DAO finds nothing for that id.
        return intent?.getLongExtra(KCB_ID_KEY, 0L) ?: 0L
    }

    private fun getReqCodeExtra(): Int {
        return intent?.getIntExtra(KCB_REQ_CODE_KEY, 0) ?: 0
    }

    /**
     * 设置选择的周
     * @param position 周位置
     */
    private fun setCheckedWeek(position: Int) {
        // Checking the same position again is a no-op. resetState and the table-saved handler set
        // -1 so that a rebuilt list still gets its check, even at the old position.
        if (checkedWeekPosition == position) return

        val item =  weekAdapter.getItem(position)
        // The new item is checked before the old one is unchecked. Because of the early return
        // above, the two are never the same item.
        item.checkState = true
        weekAdapter.notifyItemChanged(position)

        if(checkedWeekPosition != -1){
            weekAdapter.getItem(checkedWeekPosition).checkState = false
            weekAdapter.notifyItemChanged(checkedWeekPosition)
        }
        mBinding.actionBar.layoutActionBarTitleTv.text = item.weekStr()
        // The current-week tip is shown only when the checked item is the current week. Outside
        // the term, refreshWeekList has already hidden it.
        mBinding.actionBar.currentWeekTipTv.visibility = if (item.isCurrentWeek)
            View.VISIBLE else View.GONE

        checkedWeekPosition = position

        // The return button shows whenever the checked position differs from currentWeekIndex. For
        // example, with current position 2 and position 5 checked, it is visible; tapping it moves
        // the pager back to 2 and the callback hides it again.
        if (checkedWeekPosition != currentWeekIndex) {
            mBinding.kcbReturnCurrentWeekIv.visibility = View.VISIBLE
        } else {
            mBinding.kcbReturnCurrentWeekIv.visibility = View.GONE
        }
    }

    /** 滚动到某个周 */
    private fun scrollToWeek(position: Int) {
        // Page callbacks can arrive while an adapter is empty, for example before the first load.
        // In that case nothing is checked or scrolled.
        if (weekAdapter.itemCount < 1 || weekViewPagerAdapter.itemCount < 1) {
            return
        }

        setCheckedWeek(position)
        mBinding.courseWeekRv.scrollToPosition(position)
    }



    /** 重置状态 */
    private fun resetState() {
        // Both are cleared before a reload. Otherwise setCheckedWeek could uncheck a position from
        // the old list, or skip checking the same position in the new one.
        checkedWeekPosition = -1
        courseTable = null
    }


    private fun expandWeekPicker() {
        // Works like collapse in reverse: the height grows from 0 to 73 dp, alpha from 0 to 1 and
        // the arrow from 0° to 180°. The expanded state is recorded only when the animation ends.
        val animator = ValueAnimator.ofFloat(
            0f,
            changeWeekLayoutHeight
        )
        animator.duration = animationDuration
        animator.addUpdateListener(object :ValueAnimator.AnimatorUpdateListener{
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val v = animation.animatedValue as Float
                val c = ConstraintSet()
                c.clone(mBinding.root)
                c.constrainHeight(
                    mBinding.changeWeekLayout.id,
                    v.toInt()
                )
                c.applyTo(mBinding.root)
                val alpha = (v / changeWeekLayoutHeight)
                mBinding.changeWeekLayout.alpha = alpha
                mBinding.actionBar.changeWeekLayoutShowingStateIv.rotation = 180f * alpha
            }
        })
        animator.addListener(object :Animator.AnimatorListener{
            override fun onAnimationStart(p0: Animator) {}

            override fun onAnimationEnd(p0: Animator) {
                animating.set(false)
                weekPickerExpanded.set(true)
            }

            override fun onAnimationCancel(p0: Animator) {}

            override fun onAnimationRepeat(p0: Animator) {}

        })
        animator.start()
    }

    private fun loadCourseTable() {

        // Reads the table whose id came in the intent, or uses a fresh instance when none exists.
        // refreshWeekList is passed as the fifth launchStart callback, not as the result callback.
        resetState()

        launchStart({
            KcbCourseTableDao.get().getKcbCourseTable(getKcbIdExtra())
        },{
            courseTable = if (it == null) {
                KcbCourseTable.createNewInstance()
            } else {
                it
            }
        },{
        },{},{
            refreshWeekList()
        })
    }

    override fun onClick(view: View?) {
        if (view == mBinding.actionBar.layoutActionBarBackIv) {
            // The back-click event carries the course table count before the screen closes.
            FailStatReporter.addEvent("321_timetable", "321_timetable_back_click",timeIntervalCount.toString())
            finish()
        }else if(view == mBinding.actionBar.changeKcbCourseTableIv){
            // Passes the loaded table's id, or the intent id while no table is loaded yet.
            startActivity(
                KcbCourseTableLstActivity.createIntent(
                    this,
                    courseTable?.rrId ?: getKcbIdExtra(),
                    getReqCodeExtra()
                )
            )
        }else if(view == mBinding.actionBar.actionBarTitleLayout){
            toggleWeekPicker()
        }else if(view == mBinding.actionBar.addKcbCourseTableIv){
            // Adding a course needs a loaded table.
            if(courseTable == null){
                return
            }

            KcbCourseNodeEditDialog.create(
                supportFragmentManager,
                courseTable!!
            ).show()

        }else if(view == mBinding.actionBar.setKcbCourseTableIv){
            KcbTableSettingDialog.newInstance(
                supportFragmentManager,
                courseTable?.rrId ?: getKcbIdExtra(),
                getReqCodeExtra()
            ).show()
        }else if(view == mBinding.changeCurrentWeekLayout){
            // Changing the current week needs a loaded table, because the dialog is built from its
            // total week count.
            if(courseTable == null)
                return
            // The dialog gets the total week count so only weeks inside the term can be chosen, and
            // the current week (1-based) to open on.
            val dialog = KcbModifyCurrentWeekDialog.newInstance(
                supportFragmentManager,
                courseTable!!.totalWeekCount,
                currentWeekIndex + 1
            )
            // The dialog reports the chosen week through onCurrentWeekChanged on this activity.
            dialog.callback = this@KcbHomePageActivity
            dialog.show()
        } else if (view == mBinding.kcbReturnCurrentWeekIv) {
            // Jumps without animation. The page callback then checks the week and hides this
            // button.
            mBinding.kcbWeekViewVp2.setCurrentItem(currentWeekIndex, false)
        }
    }

    override fun onWeekSelected(item: KcbAdapterWeekItem) {
        // Picking a week inside a week page is handled the same way as choosing a new current
        // week.
        onCurrentWeekChanged(item)
    }

    override fun onCurrentWeekChanged(weekItem: KcbAdapterWeekItem) {
        if (courseTable == null)
            return

        // 按所选周重新推算开学日期并保存
        launchStart({
            // This runs inside the background block and writes into the shared courseTable before
            // the save result is known. Only a true result reloads, which rebuilds the week list
            // around the new current week.
            val startDate = KcbWeek.modeCurrentWeek(weekItem.weekIndex)
            courseTable!!.schoolStartDate = startDate
            KcbCourseTableDao.get().addOrUpdate(courseTable!!)
        },{
            if (it == true) {
                loadCourseTable()
            }
        })
    }

    override fun configWidgetEvent() {
        super.configWidgetEvent()

        // Listeners and adapters are set up before loadCourseTable, so refreshWeekList fills
        // adapters that are already attached.
        handNotchWidget(mBinding.actionBar.layoutActionBarStatusBarView)
        mBinding.kcbReturnCurrentWeekIv.setOnClickListener(this)

        mBinding.actionBar.layoutActionBarTitleTv.text = getTodayLabel()

        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)

        mBinding.actionBar.changeKcbCourseTableIv.setOnClickListener(this)

        mBinding.actionBar.actionBarTitleLayout.setOnClickListener(this)

        mBinding.actionBar.addKcbCourseTableIv.setOnClickListener(this)

        mBinding.actionBar.setKcbCourseTableIv.setOnClickListener(this)

        mBinding.changeCurrentWeekLayout.setOnClickListener(this)

        mBinding.kcbWeekViewVp2.registerOnPageChangeCallback(pageChangeCallback)

        // Keeps up to five week pages built on each side of the visible one.
        mBinding.kcbWeekViewVp2.offscreenPageLimit = 5

        initWeekList()

        initViewPager()

        loadCourseTable()

        loadTimeIntervalCount()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handCourseTableAttributeChange(event: OnKcbCourseTableSavedEvent){
        // The saved table from the event replaces the current one. checkedWeekPosition is reset
        // for the same reason as in resetState.
        checkedWeekPosition = -1
        courseTable = event.kcbCourseTable

        refreshWeekList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnKcbCourseDeleteEvent(event: OnKcbCourseNodeDeleteEvent){
        // Every page gets the deleted KcbCourse as a payload, so the partial convert refreshes
        // each KcbWeekView in place instead of rebinding it. Home screen widgets are then told
        // that the timetable changed.
        weekViewPagerAdapter.notifyItemRangeChanged(0,weekViewPagerAdapter.data.size,event.kcbCourse)
        AwBaseDaysAppWidget.broadcastToAllWidgets(this,"cn.yq.days.aw.widget.kcb.change")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnKcbCourseNodeEditCompleteEvent(event: OnKcbCourseNodeEditCompleteEvent){
        // Refreshes all pages in place the same way after a course is edited, then notifies the
        // widgets.
        weekViewPagerAdapter.notifyItemRangeChanged(0,weekViewPagerAdapter.data.size,event.kcbCourse)
        AwBaseDaysAppWidget.broadcastToAllWidgets(this,"cn.yq.days.aw.widget.kcb.change")
    }

    /** 周列表adapter */
    inner class CourseWeekAdapter : BaseQuickAdapter<KcbAdapterWeekItemByHP, BaseViewHolder>(
        R.layout.item_kcb_change_week_layout
    ) {
        override fun convert(holder: BaseViewHolder, item: KcbAdapterWeekItemByHP) {
            holder.setText(
                R.id.item_kcb_change_week_index_tv,
                item.weekStr()
            )
            val dLayout = holder.getView<LinearLayout>(R.id.root_layout)
            val gb = GradientDrawable()
            // A checked chip gets a white background with 4 dp rounded corners; any other chip
            // gets a transparent square one.
            gb.setColor(if(item.checkState) Color.WHITE else Color.TRANSPARENT)
            gb.cornerRadius = if(item.checkState) 4.0f.dp else 0.0f.dp
            dLayout.background = gb
            holder.setVisible(R.id.item_kcb_change_week_current_week_tip_tv,item.isCurrentWeek)
            // A filled marker shows weeks that loadTimeIntervals found to hold a course; other
            // weeks get the empty marker.
            if(item.hasCourse){
                holder.setImageResource(R.id.item_kcb_change_week_has_course_state_iv,R.mipmap.icon_kcb_item_course_node_s)
            }else{
                holder.setImageResource(R.id.item_kcb_change_week_has_course_state_iv,R.mipmap.icon_kcb_item_course_node_n)
            }

        }
    }

    /** 周 ViewPager2 数据适配器 */
    inner class CourseWeekViewPagerAdapter : BaseQuickAdapter<KcbAdapterWeekItemByHP, BaseViewHolder>(R.layout.item_kcb_week_view_layout){
        override fun convert(holder: BaseViewHolder, item: KcbAdapterWeekItemByHP) {
            //纯从类中管理的数据来看，这里个数与weekAdapter数也是统一的
            holder.getView<KcbWeekView>(R.id.kcb_time_table_week_view).let {
                // A full bind gives the week view its week number and the current courseTable. It
                // also makes this activity the listener for course taps and empty-cell taps.
                it.attachKcbCourseTable(item.weekIndex,courseTable)
                it.regisOnKcbWeekViewEventListener(this@KcbHomePageActivity)
            }
        }

        override fun convert(holder: BaseViewHolder, item: KcbAdapterWeekItemByHP, payloads: List<Any>) {
            super.convert(holder, item, payloads)
            // Only the first payload is checked. A KcbCourse there triggers the in-place refresh;
            // any other payload changes nothing more here.
            if(payloads.firstOrNull() is KcbCourse){
                holder.getView<KcbWeekView>(R.id.kcb_time_table_week_view).let {
                    it.applyKcbCourseTableAttributeChange()
                }
            }
        }
    }

    override fun onCourseEditClick(editCourse: KcbCourse) {
        //弹出课程信息
        if(courseTable == null)
            // The course info dialog needs a loaded table.
            return

        KcbCourseInfoDialog.factory.newInstance(
            supportFragmentManager,
            editCourse,
            courseTable!!
        ).show()

    }

    override fun onAddNewCourseClick(week: Int, nodeIndex: Int) {

        if(courseTable == null)
            return

        //弹出的编辑对话框，周及课程次数已确定
        val timeInterval = KcbCourseTimeInterval.makeInstance(
            week,
            nodeIndex, /*点击的节次*/
            nodeIndex, /*默认长度为1*/
            courseTable!!.rrId
        )

        val dialog = KcbCourseNodeEditDialog.create(
            supportFragmentManager,
            courseTable!!,
            existsInterval = timeInterval
        )
        // Edit results from the dialog come back to this activity as a KcbEditListener.
        dialog.setListener(this)
        dialog.show()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent must come before loadCourseTable, because getKcbIdExtra reads the activity's
        // intent. Otherwise the previous table would be loaded again.
        setIntent(intent)

        loadCourseTable()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the page callback that configWidgetEvent registered.
        mBinding.kcbWeekViewVp2.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only taps from the week chip list select a week.
        if(adapter == weekAdapter){
            selectWeek(position)
        }
    }

}
