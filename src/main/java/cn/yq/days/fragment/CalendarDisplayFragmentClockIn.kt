/*
 * Shows a month calendar of habit check-ins: days on which a loaded habit is due get a styled
 * mark, and the selected day lists the habits due that day with their check-in state. Habits load
 * from HttpService into habitItems, and refreshAll then drives the header text, the due-day marks
 * from loadScheduleDates and the day list from loadHabitsForDay. Tapping a row's state icon checks
 * in or cancels through HttpService, and a check-in plays a flip-and-lift animation before the row
 * and the success dialog update. Event-bus messages about habit changes reload everything, and the
 * pinned RemindEvent from the database sets the panel's background and text colours.
 */
package cn.yq.days.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import cn.yq.days.R
import cn.yq.days.act.ClockInHabitDetailActivity
import cn.yq.days.act.ClockInHomePageActivity
import cn.yq.days.base.SupperFragment
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.EmptyCalendarWidgetBinding
import cn.yq.days.databinding.FragmentCalendarClockInBinding
import cn.yq.days.db.CalendarStyleItemDao
import cn.yq.days.db.RemindEventDao
import cn.yq.days.event.EventBackGroundChangeEvent
import cn.yq.days.http.HttpService
import cn.yq.days.model.CalendarModuleType
import cn.yq.days.model.CalendarResType
import cn.yq.days.model.CalendarStyleItem
import cn.yq.days.model.ClockInHabitDayItem
import cn.yq.days.model.ClockInHabitItem
import cn.yq.days.model.ClockInHabitStatus
import cn.yq.days.model.ClockInTodayShowCompleteEvent
import cn.yq.days.model.OnClockInHabitChangeEvent
import cn.yq.days.model.OnClockInHabitDetailCancelClockEvent
import cn.yq.days.model.OnClockInHabitDetailClockEvent
import cn.yq.days.model.OnClockInHabitStatusChangeEvent
import cn.yq.days.model.OnClockInHabitTodayCancelClockEvent
import cn.yq.days.model.OnDeleteHabitItemEvent
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.extCalcShouldClockCalendarList
import cn.yq.days.model.extIsSameDay

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.contrarywind.view.WheelView
import com.csdn.roundview.CircleImageView
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.theme.ThemeFactory
import com.umeng.analytics.util.ext.isBackgroundFillMode
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.DayBounds

import java.util.Calendar
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements CalendarFragmentCallback, and the same instance is registered in configWidgetEvent as
 * the listener for the calendar view, the header buttons and the list adapter, and is handed to
 * the style dialog as its callback.
 */
class CalendarDisplayFragmentClockIn() : SupperFragment<NoViewModel, FragmentCalendarClockInBinding>(), CalendarFragmentCallback {

    companion object {
        /**
         * Takes no arguments and sets nothing on the fragment; all state is built after
         * configWidgetEvent wires the views.
         */
        fun create6(): CalendarDisplayFragmentClockIn {
            val fragment = CalendarDisplayFragmentClockIn()
            return fragment
        }
    }

    /**
     * Last day reported by onCalendarSelect; used to detect a repeat tap on the same day and as
     * the target day when a calendar style is chosen.
     */
    private var selectedDay: com.haibin.calendarview.Calendar? = null
    /**
     * Millis of the last month picked in the time picker; 0 means nothing has been picked yet, so
     * refreshData opens the picker at the current time.
     */
    private var selectedMillis: Long = 0
    /**
     * Built in refreshData and shown when the year-month header is tapped.
     */
    private var timePicker: TimePickerView? = null
    /**
     * Pinned event read in onViewReady; stays null until that load finishes, and onReset does
     * nothing while it is null.
     */
    private var remindEvent: RemindEvent? = null
    private val clockInAdapter = ClockInItemAdapter()
    /**
     * Inflated on first use, which is setupEmptyView during configWidgetEvent.
     */
    private val emptyBinding: EmptyCalendarWidgetBinding by lazy {
        EmptyCalendarWidgetBinding.inflate(layoutInflater)
    }
    /**
     * True while the month pager is visible and false while the week pager is visible; the view
     * starts in month mode.
     */
    private val weekExpanded = AtomicBoolean(true)
    /**
     * Passed to every CalendarStyleItemDao query and to every new style record in this file, so
     * the day styles read and written here belong to the clock module.
     */
    override var moduleType: CalendarModuleType = CalendarModuleType.CLOCK
    /**
     * Habits from the last loadHabits call; both the due-day marks and the day list are computed
     * from this list.
     */
    private val habitItems = ArrayList<ClockInHabitItem>()
    /**
     * Incremented by each loadHabitsForDay call, and a result is applied only if the token still
     * matches. Example: selecting day 3 takes token 1 and day 4 takes token 2; if day 3's request
     * finishes last, its rows and error toast are dropped.
     */
    private var dayLoadToken = 0
    /**
     * Ids of habits whose check-in is between the tap and the end of its animation; a second tap
     * on the same habit in that window is ignored.
     */
    private val clockingHabitIds = mutableSetOf<String>()

    /**
     * Each bus handler in this class reloads the whole habit list, and that load ends in
     * refreshAll, so the marks and the day list are recomputed after any habit change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handClockSuccessEvent(event: OnClockInHabitDetailCancelClockEvent){
        loadHabits()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handClockSuccessEvent(event: OnClockInHabitDetailClockEvent){
        loadHabits()
    }

    /**
     * Month and day are inserted into the list title as given, so callers pass the 1-based month
     * of the calendar library.
     */
    private fun setTitleDate(month: Int, day: Int) {
        mBinding.rvTitleTv.text = String.format(Locale.getDefault(), "%d月%d日习惯", month, day)
    }

    /**
     * The adapter shows this view whenever its data is empty, which loadHabitsForDay brings about
     * by clearing the list before each load.
     */
    private fun setupEmptyView() {
        clockInAdapter.setEmptyView(emptyBinding.root)
        emptyBinding.emptyCalendarTv.text = "没有习惯哦～"
    }

    /**
     * Computes every day in the given month on which any habit is due, looks up each day's saved
     * style, and installs the result as the calendar's scheme marks.
     */
    private fun loadScheduleDates(year: Int, month: Int) {
        // Old marks are cleared first, so a month with no habits ends up with no marks instead of
        // keeping the previous ones.
        mBinding.calendarV.clearSchemeDate()
        if (habitItems.isEmpty()) { return }
        val scheduleDateList = ArrayList<Calendar>()
        habitItems.forEach {
            val list = it.extCalcShouldClockCalendarList(year, month)
            scheduleDateList.addAll(list)
        }
        val scope = mainScope
        // Days are looked up one after another; each lookup suspends on the IO dispatcher and then
        // resumes here before the next day.
        scope.launch {
            val schemes = ArrayList<com.haibin.calendarview.Calendar>()
            scheduleDateList.forEach { cal ->
                val y = cal.get(Calendar.YEAR)
                // java.util.Calendar months start at 0, so a due day in March yields 2 here and is
                // passed on as 3 below.
                val m = cal.get(Calendar.MONTH)
                val d = cal.get(Calendar.DAY_OF_MONTH)
                val cDateStr = TimeUtils.millis2String(cal.timeInMillis, "yyyy-MM-dd")
                // Falls back to "DEFAULT" when no style record exists for the day or the query
                // throws; otherwise the scheme text is the enum name of the stored resource type.
                var csr : String = withContext(Dispatchers.IO){
                    var resourceValue = "DEFAULT"
                    try {
                        val r = CalendarStyleItemDao.getInstance().queryByDateStr(cDateStr, moduleType)
                        if (r != null){
                            val type = CalendarStyleItem.getCalendarResTypeByTypeValue(r.resType)
                            resourceValue = type.name
                        }
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                    return@withContext resourceValue
                }
                schemes.add(
                    makeSchemeCalendar(y, m + 1, d, 0, csr)
                )
            }

            // Keyed by each scheme's toString(); entries with equal keys replace earlier ones, so
            // a day due for several habits keeps one mark, and the LinkedHashMap keeps the order
            // of the due dates.
            val schemeMap : MutableMap<String, com.haibin.calendarview.Calendar> = LinkedHashMap()
            schemes.forEach { cal ->
                schemeMap.put(cal.toString(), cal);
            }
            // Replaces the calendar's whole scheme set with the marks built above.
            mBinding.calendarV.setSchemeDate(schemeMap);
        }
    }

    /**
     * Plays the check-in animation on one row and applies the request result when it ends: flip
     * and shrink for 500 ms, rise for 300 ms, hold for 800 ms, sink back for 300 ms, then unflip
     * for 500 ms, about 2.4 s in all. Only at the end is clockId stored, the row redrawn and the
     * dialog or failure toast shown.
     */
    private fun playClockAnimation(item: ClockInHabitItem, view: View, index: Int, clockId: String) {
        try {
            val boxLayout = view.findViewById<ConstraintLayout>(R.id.item_clock_in_today_item_box)
            val animLayout = view.findViewById<ImageView>(R.id.item_clock_in_today_state_iv)
            val animCzBIv = view.findViewById<ImageView>(R.id.anim_cz_b_iv)
            val animCzTIv = view.findViewById<ImageView>(R.id.anim_cz_t_iv)

            // The two overlay images are shown and the state icon hidden for the duration; they
            // are swapped back as the last step starts and ends.
            animCzTIv.visibility = View.VISIBLE
            animCzBIv.visibility = View.VISIBLE
            animLayout.visibility = View.INVISIBLE

            // A negative translation moves the box up, so the middle steps lift the row 25 dp and
            // lower it again.
            val translationY = (-25f).dp

            // 按下动画：翻转并缩小
            val downRotation: ObjectAnimator = ObjectAnimator.ofFloat(boxLayout, "rotationX", 0f, 70f)
            val downScaleX: ObjectAnimator = ObjectAnimator.ofFloat(boxLayout, "scaleX", 1f, 0.9f)
            val downCommitAnim = AnimatorSet()
            downCommitAnim.playTogether(downRotation, downScaleX)
            downCommitAnim.duration = 500

            // Started before its listeners are attached; the end callback can only arrive on a
            // later frame, after this method has finished attaching them.
            downCommitAnim.start()
            val moveDownAnimation: ObjectAnimator =
                ObjectAnimator.ofFloat(boxLayout, "translationY", 0f, translationY).apply {
                    duration = 300
                }
            // 移回原位动画
            val moveUpAnimation: ObjectAnimator =
                ObjectAnimator.ofFloat(boxLayout, "translationY", translationY, 0f).apply {
                    duration = 300
                    // The delay keeps the box raised for 800 ms before it moves back.
                    startDelay = 800
                }
            // 松开动画：恢复原始大小
            val upRotation: ObjectAnimator = ObjectAnimator.ofFloat(boxLayout, "rotationX", 70f, 0f)
            val upScaleX: ObjectAnimator = ObjectAnimator.ofFloat(boxLayout, "scaleX", 0.9f, 1f)
            val upCommitAnim = AnimatorSet()
            upCommitAnim.playTogether(upRotation, upScaleX)
            upCommitAnim.duration = 500

            // Each listener starts the next step from the previous one's end, which gives the
            // sequence its order; a cancelled step does not start the next one.
            downCommitAnim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {}
                override fun onAnimationEnd(p0: Animator) {
                    moveDownAnimation.start()
                }
                override fun onAnimationCancel(p0: Animator) {}
                override fun onAnimationRepeat(p0: Animator) {}
            })

            moveDownAnimation.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {}
                override fun onAnimationEnd(p0: Animator) {
                    moveUpAnimation.start()
                }
                override fun onAnimationCancel(p0: Animator) {}
                override fun onAnimationRepeat(p0: Animator) {}
            })

            moveUpAnimation.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {}
                override fun onAnimationEnd(p0: Animator) {
                    upCommitAnim.start()
                }
                override fun onAnimationCancel(p0: Animator) {}
                override fun onAnimationRepeat(p0: Animator) {}
            })

            // The overlays are hidden as soon as the last step starts, while the box turns back.
            upCommitAnim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                    animCzTIv.visibility = View.INVISIBLE
                    animCzBIv.visibility = View.INVISIBLE
                }
                override fun onAnimationEnd(p0: Animator) {}
                override fun onAnimationCancel(p0: Animator) {}
                override fun onAnimationRepeat(p0: Animator) {}
            })


            // A second listener on the last step; it does the result handling once the whole
            // sequence has finished.
            upCommitAnim.addListener(object: Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    animLayout.visibility = View.VISIBLE
                    // Releases the tap guard set in clockIn; an item without an id is removed
                    // under the empty string.
                    clockingHabitIds.remove(item.id ?: "")
                    // A blank clockId is what clockIn passes when the request threw or returned no
                    // id, so the animation plays even for a failed check-in and only the message
                    // differs.
                    if (clockId.isNotBlank()){
                        item.clockId = clockId
                        // Redraws just this row so its icon and background switch to the
                        // checked-in state.
                        clockInAdapter.notifyItemChanged(index)
                        showClockInDialog(item, clockId)
                    } else {
                        ToastHelper.showInfoToastWithDuration("打卡失败，请稍后再试哦～")
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}

            })
        } catch (e: Exception){
            // Releases the guard here too, so an exception while setting up the animation does not
            // block later taps on this habit.
            clockingHabitIds.remove(item.id ?: "")
            e.printStackTrace()
        }
    }

    /**
     * Switches between the week and month pagers of the calendar view and flips the arrow icon to
     * match.
     */
    private fun toggleCalendarExpand() {
        if (weekExpanded.get()){
            // 收起为周视图
            weekExpanded.set(false)
            mBinding.calendarExpandIv.setImageResource(R.mipmap.icon_event_calendar_arrow_down)
            // The week pager's adapter is refreshed before it is shown so it draws the current
            // data.
            mBinding.calendarV.weekViewPager?.let {
                it.adapter?.notifyDataSetChanged()
                it.visibility = View.VISIBLE
            }
            mBinding.calendarV.monthViewPager?.visibility = View.GONE
        } else {
            // 展开为月视图
            weekExpanded.set(true)
            mBinding.calendarExpandIv.setImageResource(R.mipmap.icon_event_calendar_arrow_up)
            mBinding.calendarV.weekViewPager?.visibility = View.GONE
            mBinding.calendarV.monthViewPager?.visibility = View.VISIBLE
        }
    }

    /**
     * Both the habit id and the existing clockId are needed for the cancel request; if either is
     * blank a toast is shown and nothing is sent.
     */
    private fun cancelClock(item: ClockInHabitItem, view: View, index: Int) {
        val habitId = item.id ?: ""
        if (habitId.isBlank()){
            ToastHelper.showInfoToastWithDuration("habitId is null")
            return
        }
        val clockId = item.clockId ?: ""
        if (clockId.isBlank()){
            ToastHelper.showInfoToastWithDuration("clockId is null")
            return
        }
        val scope = mainScope
        // The request runs on the IO dispatcher and the result is handled back on the scope's own
        // dispatcher.
        scope.launch {
            val res = withContext(Dispatchers.IO){
                try {
                    return@withContext HttpService.cancelClockIn2(habitId, clockId)
                }catch (e: Exception){
                    e.printStackTrace()
                }
                return@withContext null
            }
            // A null result means the request threw, and a failure message is shown. Only a
            // true result clears clockId.
            res?.let {
                if (it){
                    // 取消打卡成功
                    item.clockId = null
                    clockInAdapter.notifyItemChanged(index)
                    // 通知今日页更新
                    BusUtil.get().postEvent(OnClockInHabitTodayCancelClockEvent(habitId))
                    ToastHelper.showInfoToastWithDuration("取消打卡成功！")
                } else {
                    ToastHelper.showInfoToastWithDuration("取消打卡失败，请稍后再试！")
                }
            } ?: ToastHelper.showInfoToastWithDuration("取消打卡失败，请稍后再试！")
        }
    }

    /**
     * Sends the check-in for the day selected in the calendar, then hands the outcome to
     * playClockAnimation, which updates the row.
     */
    private fun clockIn(item: ClockInHabitItem, view: View, index: Int){
        val habitId = item.id ?: ""
        if (habitId.isBlank()){
            ToastHelper.showInfoToastWithDuration("unknown habit id")
            return
        }
        // Set.add returns false when the id is already present, which is how a repeated tap during
        // a pending check-in is ignored.
        if (!clockingHabitIds.add(habitId)) return
        val scope = mainScope
        scope.launch {
            // The check-in time is the selected calendar day's millis, not the current time, so
            // checking in on a past day records that day.
            val clockTime = mBinding.calendarV.selectedCalendar.timeInMillis
            val res = withContext(Dispatchers.IO){
                try {
                    return@withContext HttpService.clockIn2(habitId, clockTime)
                }catch (e: Exception){

                }
                return@withContext null
            }
            // Any exception or a missing id becomes an empty string, which the animation's end
            // handler treats as a failure.
            val clockId = res?.id ?: ""
            playClockAnimation(item, view, index, clockId)
        }
    }

    /**
     * 显示打卡成功提示
     */
    private fun showClockInDialog(item: ClockInHabitItem, clockId: String) {
        // Only isPop == 1 shows the dialog; any other value shows a short toast.
        if (item.isPop == 1){
            DialogClockInGained.newInstance(childFragmentManager).apply {
                this.clockId = clockId
                this.habit = item
            }.show()
        } else {
            ToastHelper.showInfoToastWithDuration("打卡成功~")
        }
    }

    /**
     * 刷新所有内容
     */
    private fun refreshAll() {
        // Reads the day currently selected in the calendar view and rebuilds the header, title,
        // marks and day list from it.
        val year = mBinding.calendarV.selectedCalendar.year
        val month = mBinding.calendarV.selectedCalendar.month
        val day = mBinding.calendarV.selectedCalendar.day
        onYearMonthChanged(year, month)
        setTitleDate(month, day)
        loadScheduleDates(year, month)
        loadHabitsForDay(year, month, day)
    }

    /**
     * 加载指定日期的习惯打卡数据
     */
    private fun loadHabitsForDay(year: Int, month: Int, day: Int) {
        // Clearing first shows the empty view straight away and removes rows from a previously
        // selected day.
        clockInAdapter.setNewInstance(ArrayList());
        val token = ++dayLoadToken
        // The token is taken before this return, so an empty habit list also discards any
        // still-running load for another day.
        if (habitItems.isEmpty()) { return }
        launchStart({
            // A habit counts as due if one of its due dates for the month falls between these two
            // millis, both ends included.
            val queryDateStart = DayBounds.dayStartMillis(year, month, day)
            val queryDateEnd = DayBounds.dayEndMillis(year, month, day)

            // 获取当天需要打卡的习惯列表
            val needClockHabitList = ArrayList<ClockInHabitItem>()
            habitItems.forEach { habit ->
                val calendarList = habit.extCalcShouldClockCalendarList(year, month)
                val r = calendarList.indexOfFirst { cal ->
                    cal.timeInMillis in queryDateStart..queryDateEnd
                }
                if (r != -1){
                    // The list holds instances from makeNewInstance, and clockId is written onto
                    // those, not onto the entries of habitItems.
                    needClockHabitList.add(habit.makeNewInstance())
                }
            }
            if (needClockHabitList.isNotEmpty()) {
                // 加载打卡数据
                val yMd = TimeUtils.millis2String(queryDateEnd, "yyyy-MM-dd")
                val habitIds = ArrayList<String>()
                needClockHabitList.forEach { habit ->
                    habitIds.add(habit.id ?: "")
                }
                // On failure the error is passed on, so no habit is listed without its clock state.
                val day = HttpService.loadDayClockResult2(habitIds, yMd)
                val dayItems = day?.lists ?: emptyList()
                // Groups the returned records by habitId so each due habit can find its own
                // record.
                val dayItemMap = HashMap<String?, MutableList<ClockInHabitDayItem>>()
                dayItems.forEach { clockIn ->
                    val id = clockIn.habitId
                    val ls : MutableList<ClockInHabitDayItem>? = dayItemMap[id]
                    if (ls == null){
                        val temp : MutableList<ClockInHabitDayItem> = ArrayList()
                        dayItemMap[id] = temp
                    }
                    // The entry exists by this point because the branch above creates it for a new
                    // id.
                    dayItemMap[id]!!.add(clockIn)
                }
                if (dayItemMap.isNotEmpty()) {
                    needClockHabitList.forEach { habit ->
                        val clockInHabitDayItems = dayItemMap[habit.id]
                        // Only the first record per habit is used; a habit with no record keeps a
                        // null clockId and is shown as not checked in.
                        val clockInHabitDayItem = clockInHabitDayItems?.firstOrNull()
                        habit.clockId = clockInHabitDayItem?.clockId
                    }
                }
            }

            return@launchStart needClockHabitList

        }, {
            // Rows are added only for the current token and only when at least one habit is due.
            if (token == dayLoadToken && !it.isNullOrEmpty()) {
                clockInAdapter.addData(it)
            }
        }, {
            if (token == dayLoadToken) ToastHelper.showInfoToastWithDuration("加载打卡数据失败，请稍后再试～")
        }, {
            showLoading()
        }, {
            loadingComplete()
        })
    }

    /**
     * 加载习惯数据
     */
    private fun loadHabits() {
        // The list is cleared before the request, so until it returns, and after a failure, the
        // marks and the day list are built from no habits.
        habitItems.clear()
        launchStart({
            return@launchStart HttpService.loadAllClockInHabitItems(1, ClockInHabitStatus.ENABLE, 100)
        }, {
            val lists = it?.lists ?: emptyList()
            habitItems.addAll(lists)
        }, {
        }, {
            showLoading()
        }, {
            loadingComplete()
            // refreshAll runs from the last lambda, next to hiding the loader, so the calendar and
            // list are rebuilt after the load.
            refreshAll()
        })
    }

    /**
     * Saves the chosen style for the selected day: an existing record gets its resource type
     * updated, otherwise a new record is created, and the month's marks are reloaded.
     */
    override fun onCalendarStyleChosen(type: CalendarResType?) {
        type?.let {
            // No style is saved until a day has been selected.
            if (this@CalendarDisplayFragmentClockIn.selectedDay == null) return
            launchStart({
                val cDateStr = TimeUtils.millis2String(selectedDay!!.timeInMillis, "yyyy-MM-dd")
                var csr : CalendarStyleItem? = null
                try {
                    // A failing query is treated like a missing record, so a new record is created
                    // for the day.
                    csr = CalendarStyleItemDao.getInstance().queryByDateStr(cDateStr, moduleType)
                }catch (e: Exception){
                    e.printStackTrace()
                }
                if (csr == null){
                    csr = CalendarStyleItem.createNewInstance(cDateStr, moduleType, type)
                } else {
                    csr.resType = type.dbValue
                }
                return@launchStart CalendarStyleItemDao.getInstance().addOrUpdate(csr)
            }, {
                // The save result is nullable, so it is compared with true; the marks reload only
                // after a successful save.
                if (it == true) {
                    val year = selectedDay!!.year
                    loadScheduleDates(year, selectedDay!!.month)
                }
            }, {
            }, {
                showLoading()
            }, {
                loadingComplete()
            })
        }
    }

    /**
     * Applies a background change only when it is for the pinned event loaded in onViewReady,
     * matched by uuid, then restyles the panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handEventBackGroundChangeEvent(event: EventBackGroundChangeEvent){
        if (remindEvent == null) { return }
        if (event.remindEvent.uuid == remindEvent!!.uuid){
            remindEvent?.backgroundURL = event.remindEvent.backgroundURL
            onReset()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handHabitDeleteEvent(event: OnDeleteHabitItemEvent){
        loadHabits()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handHabitStatusChangeEvent(event: OnClockInHabitStatusChangeEvent){
        loadHabits()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handHideClockInCompleteStateChane(event: ClockInTodayShowCompleteEvent){
        loadHabits()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnClockHabitItemChangeEvent(event: OnClockInHabitChangeEvent){
        loadHabits()
    }

    override fun useEventBus(): Boolean { return true }

    /**
     * Builds the year-month picker; it returns early when the fragment has no context, because the
     * builder needs one.
     */
    override fun refreshData() {
        if (context == null){ return }
        val selectedDate = Calendar.getInstance()
        if (selectedMillis != 0L){
            selectedDate.timeInMillis = selectedMillis
        }
        // 构建可选范围
        val startDate = Calendar.getInstance()
        // Month index 0 is January and 11 is December, so the picker spans from the start of year
        // 1900 to the end of year 2099.
        startDate.set(1900, 0, 1)
        val endDate = Calendar.getInstance()
        endDate.set(2099, 11, 31)

        // On selection the millis are stored for the next build, the header is updated and the
        // calendar scrolls to the picked date.
        timePicker = TimePickerBuilder(requireContext()) { date, _ ->
            selectedMillis = date.time
            val selectedCalendar = Calendar.getInstance().apply {
                time = date
            }
            val year = selectedCalendar.get(Calendar.YEAR)
            // The picker date gives a 0-based month, and adding 1 gives the 1-based month used by
            // the header and scrollToCalendar.
            val month = selectedCalendar.get(Calendar.MONTH) + 1
            val day = selectedCalendar.get(Calendar.DAY_OF_MONTH)
            onYearMonthChanged(year, month)
            mBinding.calendarV.scrollToCalendar(year, month, day)
        }
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLayoutRes(R.layout.pickerview_custom_lunar) { v ->
                val tvFinish = v.findViewById<TextView>(R.id.tv_finish)
                tvFinish.setOnClickListener {
                    // returnData delivers the current wheel values to the selection listener
                    // above; dismiss then closes the picker.
                    timePicker?.returnData()
                    timePicker?.dismiss()
                }
            }
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .isCenterLabel(false)
            .setDividerColor(Color.parseColor("#FFd8d8d8"))
            .setTextColorCenter(Color.BLACK)
            .setTextColorOut(Color.parseColor("#A4A4A4"))
            .setLineSpacingMultiplier(2.3f)
            .setOutSideColor(Color.WHITE)
            .setItemVisibleCount(5)
            .setContentTextSize(17)
            .setOutSideCancelable(true)
            .isAlphaGradient(false)
            .setDividerType(WheelView.DividerType.FILL) // 设置分隔线的类型
            .isDialog(false)
            .setLunarCalendar(false)
            .build()

    }

    /**
     * Restyles the panel from the pinned event: the background colour, then one text colour shared
     * by the empty view, the "all habits" link with its arrow, and the list title.
     */
    override fun onReset() {
        if (remindEvent == null) { return }
        val isFillBackground = remindEvent!!.isBackgroundFillMode()
        val bgColor: Int
        if (isFillBackground){
            // Fill mode uses black at 40% alpha; otherwise the colour is the text colour of the
            // theme named by the event's brandName.
            bgColor = ColorUtils.setAlphaComponent(Color.BLACK, 0.4f)
        } else {
            val theme = ThemeFactory.INSTANCE.getThemeByForm(remindEvent!!.brandName)
            bgColor = theme.textColor
        }
        // 设置背景色
        val backGround = GradientDrawable()
        backGround.setColor(bgColor)
        backGround.cornerRadius = 14f.dp

        val bottomDecorBg = GradientDrawable()
        bottomDecorBg.setColor(Color.WHITE)
        bottomDecorBg.cornerRadius = 14f.dp

        // The white layer is inset 4 dp from the bottom, so the coloured layer underneath shows as
        // a 4 dp strip along the bottom edge.
        val layerDrawable = LayerDrawable(arrayOf(backGround, InsetDrawable(bottomDecorBg, 0, 0, 0, 4f.dpInt)))
        mBinding.calendarParentLayout.background = layerDrawable

        // White text only when showMode is non-zero and the background asks for "WHITE"; every
        // other case uses black.
        val textColor = if (remindEvent!!.backgroundURL.showMode != 0 && remindEvent!!.backgroundURL.textColor == "WHITE") {
            Color.WHITE
        } else {
            Color.BLACK
        }
        emptyBinding.emptyCalendarTv.setTextColor(textColor)

        // 查看我的全部习惯
        val arrowDrawable = ResourcesCompat.getDrawable(resources, R.mipmap.icon_calendar_view_arrow_entry, null)
        // SRC_ATOP keeps the arrow's shape and paints its visible pixels in the text colour.
        arrowDrawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(textColor, BlendModeCompat.SRC_ATOP)
        mBinding.lookAllClockInHabitTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, arrowDrawable, null)
        mBinding.lookAllClockInHabitTv.setTextColor(textColor)
        mBinding.rvTitleTv.setTextColor(textColor)
    }

    // 加载置顶事件并刷新样式
    override fun onViewReady() {
        // Loads the pinned event from RemindEventDao and styles the panel with it; onReset returns
        // early if no event is found.
        launchStart({
            RemindEventDao.get().getTop()
        }, {
            remindEvent = it
            onReset()
        })
    }

    /**
     * Selecting a new day updates the title and reloads that day's habits. A repeat tap on a
     * marked day opens the style dialog instead, while a repeat tap on an unmarked day reloads the
     * list again.
     */
    override fun onCalendarSelect(colendar: com.haibin.calendarview.Calendar?, fromClick: Boolean) {
        if (colendar == null) { return }
        // A repeat tap on the same day opens the style dialog when hasScheme() is true and returns without
        // reloading the list.
        if (selectedDay != null) {
            if (selectedDay!!.extIsSameDay(colendar)) {
                // 重复选择时，显示更多操作
                if(colendar.hasScheme()) {
                    DialogCalendarWidgetStyle.newInstance(childFragmentManager).apply {
                        this.callback = (this@CalendarDisplayFragmentClockIn)
                    }.show()
                    return
                }
            }
        }
        // The field is updated here; the local val on the next lines shadows the field name for
        // the rest of the method.
        selectedDay = colendar
        val selectedYear = colendar.year
        val selectedMonth = colendar.month
        val selectedDay = colendar.day
        setTitleDate(selectedMonth, selectedDay)
        loadHabitsForDay(selectedYear, selectedMonth, selectedDay)
    }

    override fun onYearMonthChanged(year: Int, month: Int) {
        mBinding.calendarYmdTv.text = String.format(Locale.getDefault(), "%d年%d月", year, month)
    }

    /**
     * Called when the calendar moves to another month; it rebuilds the header and marks, and the
     * day list is left unchanged.
     */
    override fun onMonthChange(year: Int, month: Int) {
        onYearMonthChanged(year, month)
        loadScheduleDates(year, month)
    }

    /**
     * Registers this fragment as the listener for the header buttons, the calendar and the
     * adapter, attaches the empty view before the adapter is set, and then starts the loads.
     */
    override fun configWidgetEvent() {
        super.configWidgetEvent()
        mBinding.changePreMonthTv.setOnClickListener(this)
        mBinding.changeNextMonthTv.setOnClickListener(this)
        mBinding.calendarYmdTv.setOnClickListener(this)
        mBinding.calendarV.setOnMonthChangeListener(this)
        mBinding.calendarV.setOnCalendarSelectListener(this)
        mBinding.lookAllClockInHabitTv.setOnClickListener(this)
        mBinding.calendarExpandIv.setOnClickListener(this)
        clockInAdapter.setOnItemClickListener(this)
        clockInAdapter.setOnItemChildClickListener(this)
        setupEmptyView()
        mBinding.clockInRv.adapter = clockInAdapter
        // The pinned-event styling, the picker setup and the habit load are started in this order;
        // the habit load ends in refreshAll.
        onViewReady()
        refreshData()
        loadHabits()
    }

    override fun loadingComplete() {
        mBinding.loadingLayout.root.visibility = View.GONE
    }

    override fun showLoading() {
        mBinding.loadingLayout.root.visibility = View.VISIBLE
    }

    /**
     * The only registered child view is the state icon, so this runs for check-in taps; isClock()
     * picks between cancelling and checking in.
     */
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val dataItem = clockInAdapter.getItem(position)
        if (dataItem.isClock()) {
            // The animation finds its views by id under this view, so the icon's parent must
            // contain the box and the overlay images.
            cancelClock(dataItem, view.parent as View, position)
        } else {
            clockIn(dataItem, view.parent as View, position)
        }
    }

    /**
     * Any other tap on a row opens the habit detail screen for that habit's id, or for an empty id
     * if it has none.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val dataItem = clockInAdapter.getItem(position)
        activity?.startActivity(ClockInHabitDetailActivity.create2(requireActivity(), dataItem.id ?: ""))
    }

    /**
     * Compares the clicked view with the bound views to route header taps: month paging, the
     * picker, the all-habits screen and the week/month toggle.
     */
    override fun onClick(v: View?) {
        when (v) {
            mBinding.changePreMonthTv -> {
                mBinding.calendarV.scrollToPre()
            }
            mBinding.changeNextMonthTv -> {
                mBinding.calendarV.scrollToNext()
            }
            mBinding.calendarYmdTv -> {
                timePicker?.show()
            }
            mBinding.lookAllClockInHabitTv -> {
                activity?.startActivity(ClockInHomePageActivity.createIntent(requireActivity(), true))
            }
            mBinding.calendarExpandIv -> {
                toggleCalendarExpand()
            }
        }
    }

    /**
     * Row adapter for the day list; an inner class so it can be created as a field of the
     * fragment.
     */
    inner class ClockInItemAdapter : BaseQuickAdapter<ClockInHabitItem, BaseViewHolder>(R.layout.item_clock_in_today_clock) {

        init {
            // Registering only the state icon sends taps on it to onItemChildClick and taps
            // elsewhere on the row to onItemClick.
            addChildClickViewIds(R.id.item_clock_in_today_state_iv)
        }

        /**
         * Binds name, icon and state; the state icon and the row's background colour both follow
         * isClock(), so notifyItemChanged after a clockId change redraws both.
         */
        override fun convert(holder: BaseViewHolder, item: ClockInHabitItem) {
            holder.setText(R.id.clock_in_name_tv, item.emojiTitle())
            val civIv = holder.getView<CircleImageView>(R.id.clock_in_img_iv)
            // Glide shows the default habit icon when the URL fails to load.
            GlideApp.with(context)
                .load(item.iconUrl)
                .error(R.mipmap.default_clock_in_habit_icon)
                .into(civIv)
            civIv.setStrokeColor(Color.WHITE)
            civIv.setStrokeWidth(2f)
            holder.setImageResource(R.id.item_clock_in_today_state_iv,
                if (item.isClock()) R.mipmap.icon_clock_in_state_s else R.mipmap.icon_clock_in_state_n)

            val stateLayer = holder.getView<TextView>(R.id.item_clock_in_today_item_state_layer)
            val drawable = GradientDrawable()
            if (item.isClock()){
                drawable.setColor(Color.parseColor("#FDF2D7"))
            } else {
                drawable.setColor(Color.WHITE)
            }
            drawable.cornerRadius = 6f.dp
            stateLayer.background = drawable
        }

    }

}
