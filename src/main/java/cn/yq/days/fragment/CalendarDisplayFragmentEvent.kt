/*
 * Shows a month calendar of the user's reminders next to server-supplied calendar items, marks the
 * days that carry reminders, and lists either one month's or one day's reminders below the
 * calendar. Reminders are loaded from RemindEventDao into remindEvents and server items into
 * calendarItems. After that, every month change, day tap and EventBus reminder change filters
 * remindEvents by next remind date into one binder adapter, with calendarItems appended after the
 * reminders. Day marks are rebuilt for each month, and each marked date's style is looked up in
 * CalendarStyleItemDao on the IO dispatcher. Tapping today twice opens a style dialog whose saved
 * choice re-filters the month, and tapping a server item renders a share image into the app cache.
 */
package cn.yq.days.fragment

import com.umeng.analytics.util.ext.getDayColor
import com.umeng.analytics.util.ext.getTargetDayText
import com.umeng.analytics.util.ext.getTitleWithStatus
import com.umeng.analytics.util.ext.isBackgroundFillMode

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.text.Layout
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.R
import cn.yq.days.act.EventCreateActivity
import cn.yq.days.act.EventDetailActivity
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperFragment
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.FragmentCalendarEventBinding
import cn.yq.days.db.CalendarStyleItemDao
import cn.yq.days.db.RemindEventDao
import cn.yq.days.event.EventBackGroundChangeEvent
import cn.yq.days.event.OnRemindEventCreatedEvent
import cn.yq.days.event.OnRemindEventRemovedEvent
import cn.yq.days.event.OnRemindEventUpdatedEvent
import cn.yq.days.http.HttpService
import cn.yq.days.model.CalendarEventItem
import cn.yq.days.model.CalendarModuleType
import cn.yq.days.model.CalendarResType
import cn.yq.days.model.CalendarStyleItem
import cn.yq.days.model.DifferDateDirection
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.extIsSameDay
import cn.yq.days.share.ShareActionType
import cn.yq.days.share.ShareParam
import cn.yq.days.util.MySharePrefUtil
import cn.yq.days.widget.RoundImageView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.contrarywind.view.WheelView
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.theme.ThemeFactory
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.TextLayoutHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Acts as CalendarFragmentCallback, so it receives the calendar view's month and selection changes
 * and the style dialog's result. remindEvents and calendarItems are the only sources for the list,
 * and each refresh first empties the adapter with setNewInstance and then refills it.
 */
class CalendarDisplayFragmentEvent : SupperFragment<NoViewModel, FragmentCalendarEventBinding>(), CalendarFragmentCallback {

    companion object{
        /**
         * Takes no arguments; all state is loaded later in configWidgetEvent.
         */
        fun create(): CalendarDisplayFragmentEvent {
            return CalendarDisplayFragmentEvent()
        }
    }

    //选中的提醒事件
    private var selectedRemindEvent: RemindEvent? = null

    //时间选择器
    private var timePicker : TimePickerView? = null
    /**
     * Holds RemindEvent and CalendarEventItem rows in one list; the binder registered for each
     * class in init picks that row's layout.
     */
    private val eventAdapter = BaseBinderAdapter()
    /**
     * Ids of CalendarEventItem rows already reported as viewed, so each id is reported at most
     * once while this fragment instance lives; a null id is stored as the empty string, so all
     * null-id items share one entry.
     */
    private val statCache = HashMap<String, String>()
    /**
     * True while the month pager is shown and false while the collapsed week pager is shown; it
     * starts expanded.
     */
    private val calendarExpanded = AtomicBoolean(true)
    //日程对象类型
    override var moduleType = CalendarModuleType.EVENT
    /**
     * Server items appended after the reminder rows in every list; replaced only when
     * loadRemindEvent's request returns a non-null items list.
     */
    private val calendarItems = mutableListOf<CalendarEventItem>()
    /**
     * Every reminder read from RemindEventDao plus those created, updated or removed through
     * EventBus since; all month and day filtering reads from this list.
     */
    private val remindEvents = mutableListOf<RemindEvent>()
    /**
     * Colour handed to makeSchemeCalendar for every day mark built in buildSchemeMap.
     */
    private val remindColor = Color.parseColor("#E1EAFF")

    /**
     * Registers one binder per row class that eventAdapter receives; both binders are inner
     * classes, so EventItemBinder can read the fragment's context.
     */
    init {
        eventAdapter.addItemBinder(RemindEvent::class.java, RemindEventBinder())
        eventAdapter.addItemBinder(CalendarEventItem::class.java, EventItemBinder())
    }

    /**
     * Wires clicks and calendar listeners first, then runs the loads in this order: onViewReady
     * for the top reminder's card colours, refreshData for the year-month picker, loadGuide for
     * the two-step guide, and loadRemindEvent, whose completion does the first month filter.
     */
    override fun configWidgetEvent() {
        super.configWidgetEvent()
        FailStatReporter.addEvent("321_calendar", "321_calendar_view")
        mBinding.addEventIv.setOnClickListener(this)
        mBinding.calendarYmdTv.setOnClickListener(this)
        mBinding.changePreMonthTv.setOnClickListener(this)
        mBinding.changeNextMonthTv.setOnClickListener(this)
        mBinding.eventCalendarV.setOnMonthChangeListener(this)
        mBinding.eventCalendarV.setOnCalendarSelectListener(this)
        // The scroll listener reports views of server items; onDestroyView removes the same
        // listener instance.
        mBinding.eventRv.adapter = eventAdapter
        mBinding.eventRv.addOnScrollListener(scrollListener)
        eventAdapter.setOnItemClickListener(this)
        mBinding.calendarExpandIv.setOnClickListener(this)
        onViewReady()
        refreshData()
        loadGuide()
        loadRemindEvent()
    }

    /**
     * Calls the CalendarFragmentCallback implementation explicitly by naming that supertype.
     */
    override fun hideEmptyV() {
        super<CalendarFragmentCallback>.hideEmptyV()
    }

    override fun loadingComplete() {

    }

    /**
     * Matches the clicked view by identity and returns after the first match. The guide buttons
     * save their step to MySharePrefUtil, so loadGuide skips that step on later visits.
     */
    override fun onClick(view: View?) {
        if(view == mBinding.guideKnownTv2){
            MySharePrefUtil.markEventCalendarGuideStep2()
            mBinding.guideLayout2.visibility = View.GONE
            mBinding.guideRootLayout.visibility = View.GONE
            return
        }
        if(view == mBinding.guideKnownTv){
            MySharePrefUtil.markEventCalendarGuide()
            mBinding.guideLayout.visibility = View.GONE
            // Closing step one reveals step two; the root guide layout stays visible until step
            // two is closed.
            mBinding.guideLayout2.visibility = View.VISIBLE
            return
        }
        if(view == mBinding.addEventIv){
            FailStatReporter.addEvent("321_calendar", "321_calendar_add_event_click")
            // The new event is pre-dated to the calendar's currently selected day, passed as epoch
            // milliseconds.
            val calendar = mBinding.eventCalendarV.selectedCalendar
            val milliseconds = calendar.timeInMillis
            activity?.startActivity(EventCreateActivity.createTargetTimeIntent(requireActivity(), milliseconds))
            return
        }
        //展开操作
        if(view == mBinding.calendarExpandIv){
            toggleCalendarExpand()
            return
        }
        if(view == mBinding.calendarYmdTv){
            // timePicker is null until refreshData has built it; before then, a tap on the
            // year-month label does nothing.
            timePicker?.show()
            return
        }
        if(view == mBinding.changePreMonthTv){
            mBinding.eventCalendarV.scrollToPre()
            return
        }
        if(view == mBinding.changeNextMonthTv){
            mBinding.eventCalendarV.scrollToNext()
            return
        }
    }

    /**
     * 切换日历展开与收缩
     */
    private fun toggleCalendarExpand(){
        //展开操作，true->false, false->true
        if(calendarExpanded.get()){
            // Collapsing: the week pager's adapter is refreshed before that pager is made visible,
            // the month pager is hidden, and the arrow icon points down.
            calendarExpanded.set(false)
            mBinding.calendarExpandIv.setImageResource(R.mipmap.icon_event_calendar_arrow_down)
            mBinding.eventCalendarV.weekViewPager?.let {
                it.adapter?.notifyDataSetChanged()
                it.visibility = View.VISIBLE
            }
            mBinding.eventCalendarV.monthViewPager?.visibility = View.GONE
        }else{
            // Expanding reverses this: the week pager is hidden, the month pager is shown, and the
            // arrow points up.
            calendarExpanded.set(true)
            mBinding.calendarExpandIv.setImageResource(R.mipmap.icon_event_calendar_arrow_up)
            mBinding.eventCalendarV.weekViewPager?.visibility = View.GONE
            mBinding.eventCalendarV.monthViewPager?.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with addOnScrollListener in configWidgetEvent; because the listener is a field,
        // the same instance is removed.
        mBinding.eventRv.removeOnScrollListener(scrollListener)
    }

    override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {

    }

    /**
     * Selecting the day already held in selectedDate opens the style dialog only when that day is
     * today. A repeated tap on any other day falls through and, on a click, reloads that day's
     * list. A selection with isClick false only records selectedDate and leaves the list as the
     * month filter left it.
     */
    override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {
        if (calendar == null) {
            return
        }
        //判断是否日期重复点击
        if(selectedDate!= null){
            if(selectedDate!!.extIsSameDay(calendar)){
                if(calendar.isCurrentDay){
                    // 再次点击今天，弹出dialog选择日历样式
                    val dialog = DialogCalendarWidgetStyle.newInstance(childFragmentManager)
                    // The dialog reports back through onCalendarStyleChosen on this fragment.
                    dialog.callback = (this@CalendarDisplayFragmentEvent)
                    dialog.show()
                    return
                }
            }
        }
        // Recorded before loading, because onCalendarStyleChosen and onStyleSaved read their day
        // and month from selectedDate.
        selectedDate = calendar
        if(isClick){
            loadRemindByDate(calendar.year, calendar.month, calendar.day)
        }
    }

    /**
     * Swiping to another month relabels the header and re-filters reminders for that month, which
     * replaces any single-day list.
     */
    override fun onMonthChange(year: Int, month: Int) {
        onYearMonthChanged(year, month)
        filterEventsByYM(year, month, "onMonthChange")
    }

    //选中的日期
    private var selectedDate: com.haibin.calendarview.Calendar? = null

    //选中的时间戳
    private var selectedTimeMillis: Long  = 0L

    /**
     * Repaints the calendar card for selectedRemindEvent and does nothing while that is null. The
     * background has two layers: a coloured shape with 14dp corners and, over it, a white one
     * inset 4dp at the bottom. Only a 4dp strip of colour therefore shows along the bottom edge.
     */
    override fun onReset() {
        if(selectedRemindEvent != null){
            val remindEvent = selectedRemindEvent!!
            val backgroundMode = remindEvent.backgroundURL.showMode
            //填充背景
            val isFillBackgroundMode = remindEvent.isBackgroundFillMode()
            // The strip is 40% black when isBackgroundFillMode() is true. Otherwise it takes the colour
            // from the theme for the event's brandName.
            val color = if(isFillBackgroundMode){
                //填充40%透明度颜色
                ColorUtils.setAlphaComponent(Color.BLACK, 0.4f)
            }else{
                //否则按照品牌色填充
                val theme = ThemeFactory.INSTANCE.getThemeByForm(remindEvent.brandName)
                theme.textColor
            }
            mBinding.calendarParentLayout.background = LayerDrawable(arrayOf<Drawable>(
                GradientDrawable().apply {
                    setColor(color)
                    cornerRadius = 14f.dp
                },
                InsetDrawable(GradientDrawable().apply {
                    setColor(Color.WHITE)
                    cornerRadius = 14f.dp
                }, 0,0,0, 4f.dpInt),
            ))

            //右上角+按钮的颜色及文字颜色
            val color2 = if(backgroundMode != 0 && remindEvent.backgroundURL.textColor == "WHITE"){
                Color.WHITE
            }else{
                Color.BLACK
            }
            // The add icon and its title turn white only when backgroundURL has a non-zero
            // showMode and its textColor is WHITE; every other case, including showMode 0, uses
            // black.
            mBinding.addEventIv.setColorFilter(color2)
            mBinding.addEventTitleTv.setTextColor(color2)
        }
    }

    /**
     * Reads the top reminder from RemindEventDao and hands it, possibly null, to onRemindSelected,
     * which stores it and repaints the card.
     */
    override fun onViewReady() {
        launchStart(
            block = {
                RemindEventDao.get().getTop()
            },
            success = {
                onRemindSelected(it)
            }
        )
    }

    /**
     * Apart from handEventBackGroundChangeEvent, which replaces only backgroundURL, this is the
     * only place that changes selectedRemindEvent.
     */
    private fun onRemindSelected(remindEvent: RemindEvent?){
        selectedRemindEvent = remindEvent
        onReset()
    }

    /**
     * 初始化年月选择器
     */
    override fun refreshData() {
        // TimePickerBuilder needs a context; before attach this returns, and timePicker keeps its
        // previous value.
        if (context == null) return
        val calendar = Calendar.getInstance()
        // Opens the picker at the last confirmed date instead of the current time once a date has
        // been picked.
        if(selectedTimeMillis != 0L){
            calendar.timeInMillis = selectedTimeMillis
        }
        val startDate = Calendar.getInstance()
        // The picker's range runs from the first day of 1900 to the last day of 2099. Calendar
        // months are zero-based, so 0 and 11 are the first and last months.
        startDate.set(1900, 0, 1)
        val endDate = Calendar.getInstance()
        endDate.set(2099, 11, 31)
        //时间选择器
        val typeArray = booleanArrayOf(true, true, false, false, false, false)
        // Only the first two flags of typeArray are true, so the picker offers year and month
        // wheels. In the confirm callback, Calendar.MONTH is zero-based: a picked index of 2
        // becomes month 3 before it reaches onYearMonthChanged and scrollToCalendar.
        val build = TimePickerBuilder(requireContext()) { date, v ->
            selectedTimeMillis = date.time
            val instance = Calendar.getInstance()
            instance.time = date
            val year = instance.get(Calendar.YEAR)
            val month = instance.get(Calendar.MONTH) + 1
            val day = instance.get(Calendar.DAY_OF_MONTH)
            onYearMonthChanged(year, month)
            mBinding.eventCalendarV.scrollToCalendar(year, month, day)
        }
            .setDate(calendar)
            .setRangDate(startDate, endDate)
            .setLayoutRes(R.layout.pickerview_custom_lunar) { v ->
                val tvFinish = v.findViewById<TextView>(R.id.tv_finish)
                // returnData delivers the chosen date to the confirm callback above, and then the
                // picker is dismissed.
                tvFinish.setOnClickListener {
                    timePicker?.returnData()
                    timePicker?.dismiss()
                }
            }
            .setType(typeArray)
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
            .setDividerType(WheelView.DividerType.FILL)
            .isDialog(false)
            .setLunarCalendar(false)
        // onClick shows this instance when the year-month label is tapped; each refreshData call
        // replaces it with a new one.
        timePicker = build.build()
    }

    /**
     * 按当前选中的年月刷新列表
     */
    private fun refreshSchemes(){
        //按照当前的月和年过滤
        val year = mBinding.eventCalendarV.selectedCalendar.year
        // Takes the month from the calendar view's selectedCalendar rather than the selectedDate
        // field, then relabels the header and filters that month.
        val month = mBinding.eventCalendarV.selectedCalendar.month
        onYearMonthChanged(year, month)
        filterEventsByYM(year, month, "setupSchemeData")
    }

    /**
     * 显示年月文案
     */
    override fun onYearMonthChanged(year: Int, month: Int){
        // Months are printed with %d and no zero padding, so month 3 shows as 3月 after the year.
        mBinding.calendarYmdTv.text = String.format(Locale.getDefault(), "%d年%d月", year, month)
    }

    private fun loadRemindEvent(){
        // remindEvents is cleared here. calendarItems is replaced only when the request returns items.
        remindEvents.clear()
        // The server request and the DAO read run one after the other on the IO dispatcher. A
        // network exception is printed and turned into null, which keeps the earlier
        // calendarItems, and the block's result is always the DAO list.
        launchStart(
            block = {
                val calendarEvent = async (Dispatchers.IO){
                    val loadCalendarDefaultEvent = try {
                        HttpService.loadCalendarDefaultEvent()
                    }catch (e: Exception){
                        e.printStackTrace()
                        null
                    }
                    loadCalendarDefaultEvent?.items
                }.await()
                calendarEvent?.let {
                    calendarItems.clear()
                    calendarItems.addAll(it)
                }
                //加载所有的提醒日事件
                async (Dispatchers.IO){
                    // This list is the block's result and goes to onRemindEventsLoaded.
                    RemindEventDao.get().all
                }.await()
            },
            success = {
                onRemindEventsLoaded(it)
            },
            complete = {
                onRemindLoadDone()
            }
        )
    }

    /**
     * Appends rather than replaces; loadRemindEvent cleared remindEvents just before, so one load
     * adds each stored reminder once.
     */
    private fun onRemindEventsLoaded(list: List<RemindEvent>?){
        list?.let {
            remindEvents.addAll(it)
        }
    }

    /**
     * Called from loadRemindEvent's complete callback, so the selected month is filtered after the
     * load has finished.
     */
    private fun onRemindLoadDone(){
        refreshSchemes()
    }

    /**
     * 按年月过滤显示的日程列表
     */
    private fun filterEventsByYM(year: Int, month: Int, source: String = ""){
        DebugLog.error(TAG, "filterEventByYM -> $source")
        // With no reminders at all, the list and marks are cleared and the title then reads 本月无重要日子.
        if(remindEvents.isEmpty()){
            eventAdapter.setNewInstance(mutableListOf())
            mBinding.eventCalendarV.clearSchemeDate()
            updateAddEventTitle()
            return
        }
        // The list is emptied straight away; rows come back only when the filter block finishes
        // and hands its result to onMonthEventsLoaded.
        eventAdapter.setNewInstance(mutableListOf())
        launchStart(
            block = {
                val monthStartMillis = com.umeng.analytics.util.widget2.DayBounds.monthStartMillis(year, month)
                val monthEndMillis = com.umeng.analytics.util.widget2.DayBounds.monthEndMillis(year, month)
                val filterList = mutableListOf<RemindEvent>()
                remindEvents.forEach {
                    // For each reminder, the next remind date is computed from the month's first
                    // day. The reminder is kept only if that date lies between the month's start
                    // and end milliseconds, with both ends inclusive. A reminder whose next date
                    // lands in a later month is left out.
                    val calendar = com.umeng.analytics.util.widget2.DayBounds.monthFirstDay(year, month)
                    val timeMillis = it.getNextRemindDate2(calendar)
                    if(timeMillis >= monthStartMillis
                        && timeMillis <= monthEndMillis){
                        filterList.add(it)
                    }
                }
                filterList
            },
            success = {
                onMonthEventsLoaded(year, month, it)
            },
            complete = {
                onMonthEventsFinished()
            }
        )
    }

    /**
     * A null or empty result returns here, so the adapter keeps the empty list set by
     * filterEventsByYM and calendarItems are not appended. Otherwise the reminders are added
     * first, and the title is updated while they are in the adapter. Then the marks are built with
     * one style lookup per date, and the server items are appended last.
     */
    private fun onMonthEventsLoaded(year: Int, month: Int, list: List<RemindEvent>?){
        if (list.isNullOrEmpty()) return
        mainScope.launch {
            eventAdapter.addData(list)
            updateAddEventTitle()
            // buildSchemeMap is a suspend function because it switches to Dispatchers.IO for style
            // lookups, so it has to run inside the launched coroutine.
            val schemes: Map<String, com.haibin.calendarview.Calendar>? = buildSchemeMap(list, year, month)
            updateSchemesFromStyles(schemes)
            eventAdapter.addData(calendarItems)
        }
    }

    /**
     * Rewrites the title from the adapter's current rows, then posts a jump to the first row that
     * runs 200 ms later on the RecyclerView.
     */
    private fun onMonthEventsFinished(){
        updateAddEventTitle()
        mBinding.eventRv.postDelayed({
            scrollRvToTop()
        }, 200)
    }

    /**
     * Returns null for an empty list, and updateSchemesFromStyles then leaves the existing marks
     * in place. Marks are keyed by the scheme calendar's toString, so two reminders on the same
     * date produce one entry, with the later one overwriting the earlier.
     */
    private suspend fun buildSchemeMap(
        list: List<RemindEvent>,
        year: Int,
        month: Int
    ): Map<String, com.haibin.calendarview.Calendar>? {
        if (list.isEmpty()) return null
        val schemes = mutableMapOf<String, com.haibin.calendarview.Calendar>()
        list.forEach { remindEvent ->
            if(remindEvent.repeatCycle == 2){
                //逐日计算提醒日期
                val dates = com.umeng.analytics.util.widget2.DayBounds.daysOfMonth(year, month)
                // With repeatCycle 2, every date from DayBounds.daysOfMonth(year, month) gets its own mark.
                // Any other cycle gets one mark for its next reminder after
                // DayBounds.monthFirstDay(year, month).
                dates.forEach { date ->
                    val timeMillis = remindEvent.getNextRemindDate2(date)
                    // Each computed remind date is turned back into year, one-based month and day
                    // for the mark, and into a yyyy-MM-dd string for the style lookup.
                    val calendar = Calendar.getInstance()
                    calendar.time = Date(timeMillis)
                    val y1 = calendar.get(Calendar.YEAR)
                    val m1 = calendar.get(Calendar.MONTH) + 1
                    val d1 = calendar.get(Calendar.DATE)
                    val dateText = TimeUtils.millis2String(calendar.timeInMillis, "yyyy-MM-dd")
                    // The style row for that date and moduleType names the resource type. When no
                    // row exists, or the DAO throws, the name stays "DEFAULT".
                    val calendarResTypeName = withContext(Dispatchers.IO) {
                        var calendarResTypeName = "DEFAULT"
                        try{
                            val item = CalendarStyleItemDao.getInstance().queryByDateStr(dateText, moduleType)
                            if(item != null){
                                val resType = CalendarStyleItem.getCalendarResTypeByTypeValue(item.resType)
                                calendarResTypeName = resType.name
                            }
                        }catch (e: Exception){
                            e.printStackTrace()
                        }
                        calendarResTypeName
                    }
                    val schemeCalendar = makeSchemeCalendar(
                        y1,
                        m1,
                        d1,
                        remindColor,
                        calendarResTypeName
                    )
                    schemes[schemeCalendar.toString()] = schemeCalendar
                }
            }else{
                val nextRemindMillis = remindEvent.getNextRemindDate2(com.umeng.analytics.util.widget2.DayBounds.monthFirstDay(year, month))
                val calendar = Calendar.getInstance()
                calendar.time = Date(nextRemindMillis)
                val dateText = TimeUtils.millis2String(calendar.timeInMillis, "yyyy-MM-dd")
                val calendarResTypeName = withContext(Dispatchers.IO) {
                    var calendarResTypeName = "DEFAULT"
                    try{
                        val item = CalendarStyleItemDao.getInstance().queryByDateStr(dateText, moduleType)
                        if(item != null){
                            val resType = CalendarStyleItem.getCalendarResTypeByTypeValue(item.resType)
                            calendarResTypeName = resType.name
                        }
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                    calendarResTypeName
                }
                val schemeCalendar = makeSchemeCalendar(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH),
                    remindColor,
                    calendarResTypeName
                )
                // Same key rule as the daily branch: a second reminder on the same date replaces
                // the first entry.
                schemes[schemeCalendar.toString()] = schemeCalendar
            }
        }

        return schemes
    }

    /**
     * A null map changes nothing. Otherwise all marks are cleared before the new set is applied,
     * so marks from the previous month are removed.
     */
    private fun updateSchemesFromStyles(schemes:  Map<String, com.haibin.calendarview.Calendar>?){
        schemes?.let {
            mBinding.eventCalendarV.clearSchemeDate()
            mBinding.eventCalendarV.setSchemeDate(it)
        }
    }

    /**
     * 选中某天的日程列表
     */
    private fun loadRemindByDate(year: Int, month: Int, day: Int) {
        // With no reminders at all, only the title is rewritten to 当日无重要日子, and the rows already
        // in the adapter stay.
        if(remindEvents.isEmpty()){
            updateAddEventTitle(false)
            return
        }
        eventAdapter.setNewInstance(mutableListOf())
        // Same filter as filterEventsByYM but bounded by one day. Each reminder's next remind
        // date, counted from that day, must fall between the day's start and end milliseconds,
        // both inclusive.
        launchStart(
            block = {
                val monthStartMillis = com.umeng.analytics.util.widget2.DayBounds.dayStartMillis(year, month, day)
                val monthEndMillis = com.umeng.analytics.util.widget2.DayBounds.dayEndMillis(year, month, day)
                val filterList = mutableListOf<RemindEvent>()
                //先查询当日的所有事件
                remindEvents.forEach {
                    val calendar = com.umeng.analytics.util.widget2.DayBounds.dayCalendar(year, month, day)
                    val timeMillis = it.getNextRemindDate2(calendar)
                    if(timeMillis >= monthStartMillis
                        && timeMillis <= monthEndMillis){
                        filterList.add(it)
                    }
                }
                filterList
            },
            success = {
                onRemindByDateLoaded(it)
            },
            complete = {
                onRemindByDateFinished()
            }
        )
    }

    /**
     * Reminders go first and calendarItems after them; calendarItems are appended even when the
     * filter result is null.
     */
    private fun onRemindByDateLoaded(list: List<RemindEvent>?){
        list?.let {
            eventAdapter.addData(it)
        }
        eventAdapter.addData(calendarItems)
    }

    /**
     * Here the scroll to the top is smooth after 200 ms, whereas the month path jumps with
     * scrollToPosition.
     */
    private fun onRemindByDateFinished() {
        updateAddEventTitle(false)
        mBinding.eventRv.postDelayed({
            smoothScrollRvToTop()
        }, 200)
    }

    /**
     * 更新添加提醒按钮的标识
     */
    private fun updateAddEventTitle(isMonth: Boolean = true){
        // The text is 本月 or 当日, then 无 if there are no reminders at all or the adapter holds no
        // RemindEvent row, then 重要日子. For example, a month list holding two reminders reads
        // 本月重要日子.
        val title = StringBuilder()
        if(isMonth){
            title .append("本月")
        }else{
            title.append("当日")
        }
        if(remindEvents.isEmpty()){
            title.append("无")
        }else{
            val filter = eventAdapter.data.filterIsInstance<RemindEvent>().toMutableList()
            if(filter.isEmpty()){
                title.append("无")
            }
        }
        title.append("重要日子")
        mBinding.addEventTitleTv.text = title.toString()
    }

    /**
     * Shows nothing once both steps have been confirmed. With only step one confirmed, the guide
     * opens at step two; otherwise it opens at step one. Step two's button gets its listener in
     * both of these cases, so it responds after step one is closed.
     */
    private fun loadGuide(){
        val pref = MySharePrefUtil
        val showFirst = pref.isEventCalendarGuideShown()
        val showSecond = pref.isEventCalendarGuideStep2Shown()
        if(showFirst && showSecond){
            mBinding.guideLayout.visibility = View.GONE
            mBinding.guideLayout2.visibility = View.GONE
            mBinding.guideRootLayout.visibility = View.GONE
            return
        }
        mBinding.guideRootLayout.visibility = View.VISIBLE
        if(showFirst){
            mBinding.guideLayout.visibility = View.GONE
            mBinding.guideLayout2.visibility = View.VISIBLE
            mBinding.guideKnownTv2.setOnClickListener(this)
        }else{
            mBinding.guideLayout.visibility = View.VISIBLE
            mBinding.guideLayout2.visibility = View.GONE
            mBinding.guideKnownTv.setOnClickListener(this)
            mBinding.guideKnownTv2.setOnClickListener(this)
        }
    }

    /**
     * RecyclerView滚动列表到可视区域顶部
     */
    private fun scrollRvToTop(){
        mBinding.eventRv.scrollToPosition(0)
    }

    /**
     * RecyclerView滚动列表到可视区域顶部
     */
    private fun smoothScrollRvToTop(){
        mBinding.eventRv.smoothScrollToPosition(0)
    }

    override fun showLoading() {

    }

    override fun showEmptyV() {
        super<CalendarFragmentCallback>.showEmptyV()
    }

    /**
     * Only a true result re-filters selectedDate's month, so buildSchemeMap reads the newly saved
     * style; false or null leaves the marks unchanged.
     */
    private fun onStyleSaved(t:  Boolean?) {
        if(t == true){
            val year = selectedDate!!.year
            val month = selectedDate!!.month
            filterEventsByYM(year, month, "onStyleChoice")
        }
    }

    private fun onStyleSaveError(t: Exception) {

    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Saves the dialog's choice for selectedDate's day. The CalendarStyleItem for that yyyy-MM-dd
     * and moduleType gets the new resType, or a new item is created when none exists or the query
     * threw. addOrUpdate stores the item, and its result goes to onStyleSaved; an exception from
     * the save goes to onStyleSaveError.
     */
    override fun onCalendarStyleChosen(calendarResType: CalendarResType?){
        if(calendarResType == null) return
        if(selectedDate == null) return
        launchStart(
            block = {
                val dayText = TimeUtils.millis2String(this@CalendarDisplayFragmentEvent.selectedDate!!.timeInMillis, "yyyy-MM-dd")
                var styleItem: CalendarStyleItem? = null
                //加载
                try {
                    styleItem = CalendarStyleItemDao.getInstance().queryByDateStr(dayText, moduleType)
                }catch (e: Exception){
                    e.printStackTrace()
                }
                if(styleItem == null){
                    styleItem = CalendarStyleItem.createNewInstance(dayText, moduleType, calendarResType)
                }else{
                    styleItem.resType = calendarResType.dbValue
                }
                //保存
                CalendarStyleItemDao.getInstance().addOrUpdate(styleItem)
            },
            success = {
                onStyleSaved(it)
            },
            error = {
                onStyleSaveError(it)
            },
            pre = {
                showLoading()
            },
            complete = {
                loadingComplete()
            }
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handEventBackGroundChangeEvent(event: EventBackGroundChangeEvent) {
        // Acts only when the change is for the card's own reminder, matched by uuid. It then
        // copies the new backgroundURL onto selectedRemindEvent and repaints.
        val remindEvent = selectedRemindEvent
        if (remindEvent != null && event.remindEvent.uuid == remindEvent.uuid) {
            selectedRemindEvent?.backgroundURL = event.remindEvent.backgroundURL
            onReset()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnRemindEventCreated(event: OnRemindEventCreatedEvent) {
        // The new reminder is appended and the selected month re-filtered, even if remindEvents
        // was empty before.
        remindEvents.add(event.evt)
        refreshSchemes()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnRemindEventRemoved(event: OnRemindEventRemovedEvent) {
        // With an empty list there is nothing to remove, so neither the list nor the marks are
        // refreshed. An unknown uuid still triggers the refresh.
        if (remindEvents.isEmpty()) return
        val index = remindEvents.indexOfFirst { it.uuid == event.evt.uuid }
        if (index != -1) {
            remindEvents.removeAt(index)
        }
        refreshSchemes()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnRemindEventUpdated(event: OnRemindEventUpdatedEvent) {
        if (remindEvents.isEmpty()) return
        // Replaces the matching reminder in place, which keeps its position in remindEvents, then
        // re-filters the month with its new dates.
        val index = remindEvents.indexOfFirst { it.uuid == event.evt.uuid }
        if (index != -1) {
            remindEvents[index] = event.evt
        }
        refreshSchemes()
    }

    /**
     * Returns when the fragment has no activity or the activity is finishing or destroyed. The
     * image is then built inside launchStart with a loading dialog shown, and the saved file path
     * goes to showShareDialog.
     */
    private fun shareCalendarItem(item: CalendarEventItem){
        activity?:return
        val activity = requireActivity()
        if(activity.isDestroyed || activity.isFinishing) return
        // The canvas is 248dp wide: a 13dp left margin, the 222dp-wide centre-cropped image and
        // 13dp to spare. Its height is the top artwork, a 374dp white body and the bottom artwork.
        // The image sits 7dp below the top artwork, and the description starts 14dp below the
        // image. The corner icon is aligned to the body's bottom-right. The PNG goes to the app's
        // external cache, and the result is null if saving failed.
        launchStart(
            block = {
                //加载图片
                val bitmap = GlideApp.with(activity).asBitmap().load(item.shareImgUrl).transform(
                    CenterCrop()
                ).submit(222f.dpInt, 280f.dpInt).get()
                val topBitmap = ImageUtils.getBitmap(R.mipmap.icon_calendar_share_top)
                val bottomBitmap = ImageUtils.getBitmap(R.mipmap.icon_calendar_share_bottom)
                val markBitmap = ImageUtils.getBitmap(R.mipmap.icon_calendar_share_icon)
                //画布宽度
                val canvasWidth = 248f.dpInt
                //描述
                val desc = item.buildTitleDesc() ?: ""
                val layout = TextLayoutHelper.buildLayout(desc,
                    TextLayoutHelper.createPaint(Color.parseColor("#2B2B2B"), 13f.dp),
                    222f.dpInt,
                    alignment = Layout.Alignment.ALIGN_NORMAL)
                //高度
                val canvasHeight = topBitmap.height + 374f.dpInt + bottomBitmap.height
                //创建画布
                val canvasBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(canvasBitmap)
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                //绘制上边
                canvas.drawBitmap(topBitmap, 0f, 0f, null)
                //绘制白色矩形
                val whitePaint = Paint(Paint.ANTI_ALIAS_FLAG)
                whitePaint.color = Color.WHITE
                //画布y轴平移
                canvas.save()
                canvas.translate(0f, topBitmap.height.toFloat())
                val whiteRect = RectF(0f, 0f, canvasWidth.toFloat(), 374f.dp)
                canvas.drawRect(whiteRect, whitePaint)
                canvas.restore()
                //绘制下边
                canvas.drawBitmap(bottomBitmap, 0f, topBitmap.height + whiteRect.bottom, paint)
                //绘制图片
                canvas.drawBitmap(bitmap, 13f.dp, topBitmap.height + 7f.dp, null)
                //绘制描述
                //画布y轴平移
                canvas.save()
                canvas.translate(13f.dpInt.toFloat(), (topBitmap.height + bitmap.height + 14f.dpInt).toFloat())
                layout.draw(canvas)
                canvas.restore()
                //绘制小图标
                canvas.drawBitmap(markBitmap, canvasWidth - markBitmap.width.toFloat(), whiteRect.bottom - markBitmap.height + topBitmap.height, null)

                val saveFile = PathUtils.getExternalAppCachePath() + "/calendarShare.png"
                val saved = ImageUtils.save(canvasBitmap, saveFile, Bitmap.CompressFormat.PNG)
                //回收图片
                try{
                    // The three resource bitmaps are recycled after the canvas has been saved; an
                    // exception here is printed and does not change the returned path.
                    topBitmap.recycle()
                    bottomBitmap.recycle()
                    markBitmap.recycle()
                }catch (e: Exception){
                    e.printStackTrace()
                }
                //返回图片
                if (saved) saveFile else null
            },
            success = {
                showShareDialog(it)
            },
            pre = {
                showLoadingDialog()
            },
            complete = {
               closeLoadingDialog()
            }
        )
    }

    /**
     * A null path, left by a failed save, shows nothing; otherwise the PNG opens in ShareFragment
     * with a preview.
     */
    private fun showShareDialog(item: String?) {
        item?:return
        ShareFragment.create(
            childFragmentManager, ShareParam(ShareActionType.IMAGE)
                .setImgFilePath(item)
                .setShowPreView(true),
            mapOf("type" to "日历事件页"),
            "分享服务器事件"
        ).show()
    }

    // ---------------- Scroll stats -----------------

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // Reports each server item from the first visible row through the last completely visible
        // one. Any exception while reading positions ends this pass. When no row is completely
        // visible the end index is -1, so the loop runs no times.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            var firstVisibleItemPosition = 0
            var lastCompletelyVisibleItemPosition = 0
            try{
                if(eventAdapter.data.isEmpty()) return
                val rvLayoutManager = mBinding.eventRv.layoutManager as LinearLayoutManager
                firstVisibleItemPosition = rvLayoutManager.findFirstVisibleItemPosition()
                lastCompletelyVisibleItemPosition = rvLayoutManager.findLastCompletelyVisibleItemPosition()
            }catch (e: Exception){
                e.printStackTrace()
                return
            }
            for (i in firstVisibleItemPosition..lastCompletelyVisibleItemPosition) {
                //统计可见的运营事件
                try{
                    // Positions have the header count removed. Indices at or past data.size
                    // are skipped.
                    var realPosition = i - eventAdapter.headerLayoutCount
                    if(realPosition < 0) continue
                    if(realPosition >= eventAdapter.data.size) continue
                    val item = eventAdapter.getItem(realPosition)
                    if (item is CalendarEventItem) {
                        val id = item.id?:""
                        if(statCache.contains(id)) continue
                        //缓存
                        statCache[id] = ""
                        FailStatReporter.addEvent("321_calendar", "321_calendar_operate_item_view")
                    }
                }catch (e: Exception){

                }
            }
        }
    }


    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }

    /**
     * position indexes eventAdapter's data. A reminder opens its detail screen, and a server item
     * is reported and then turned into a share image.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = eventAdapter.getItem(position)
        if(item is RemindEvent){
            //点击重要日子事件
            activity?.startActivity(EventDetailActivity.createIntent(requireActivity(), item))
            return
        }
        if(item is CalendarEventItem){
            //点击某一个日历事件item
            FailStatReporter.addEvent("321_calendar", "321_calendar_operate_item_click")
            shareCalendarItem(item)
            return
        }
    }

    inner class RemindEventBinder : QuickItemBinder<RemindEvent>() {
        override fun getLayoutId(): Int {
            return R.layout.item_home_event_adapter
        }

        /**
         * Fills one reminder row: the status title, the days-difference figure, the target day
         * text and the reminder text, and shows or hides the optional parts from fields of the
         * event.
         */
        override fun convert(holder: BaseViewHolder, data: RemindEvent) {
            val title = "${data.getTitleWithStatus()}"
            val titleTv = holder.getView<TextView>(R.id.item_home_event_title_tv)
            titleTv.text = title
            // Titles for which StringHelper.displayLength gives more than 24 use 12dp text, and others use 15dp.
            if(StringHelper.displayLength(title) > 24){
                titleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            }else{
                titleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            }

            val differByD = data.differByD
            //天数差
            val dayMaster = holder.getView<TextView>(R.id.item_home_event_days_master_tv)
            // tipMsg must be non-null here. Every 天 is stripped unless the text is 今天 or empty, so
            // a tipMsg of 12天 shows as 12.
            val daysMasterText = differByD.tipMsg!!.let {
                val l = it.length
                when {
                    l > 0 && !it.equals("今天", true) -> {
                        it.replace("天", "", false)
                    }
                    else -> {
                        it
                    }
                }
            }
            dayMaster.text = daysMasterText
            dayMaster.setTextColor(data.getDayColor())
            // An entry whose direction is now uses 18sp; any other direction uses 25sp.
            dayMaster.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                if (differByD.direction == DifferDateDirection.now) {
                    18f
                } else {
                    25f
                }
            )

            //距离
            val dayMasterDesc = holder.getView<View>(R.id.item_home_event_days_master_desc_tv)
            // The distance label is hidden when differDayCount is 0.
            dayMasterDesc.visibility = if (data.differDayCount == 0) View.GONE else View.VISIBLE
            //重复标识显示
            val repeatCycleFlag = holder.getView<View>(R.id.item_home_event_repeat_flag_iv)
            // The repeat icon shows for any non-zero repeatCycle.
            repeatCycleFlag.visibility = if (data.repeatCycle != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }


            //加载目标日的文案
            val targetDateStrText = data.getTargetDayText(0)
            holder.setText(R.id.item_home_event_target_day_tv, targetDateStrText)

            //加载提醒文案
            val remindTypeStrText = data.remindTypeStr
            holder.setText(R.id.item_home_event_remind_tv, remindTypeStrText)
            val h2 = holder.getView<View>(R.id.item_home_event_remind_layout)
            // The reminder row is hidden when remindType is 0.
            h2.visibility = if (data.remindType == 0) View.GONE else View.VISIBLE

        }
    }

    inner class EventItemBinder : QuickItemBinder<CalendarEventItem>() {
        override fun getLayoutId(): Int {
            return R.layout.item_calendar_event_item_layout
        }

        /**
         * The corners are set first. When checkContextIsValid fails, the method returns before the
         * image load and the description are applied, leaving the view's previous content.
         */
        override fun convert(holder: BaseViewHolder, data: CalendarEventItem) {
            val imgView = holder.getView<RoundImageView>(R.id.calendar_event_bg_iv)
            imgView.setCornerRadiiDP(8f, 8f, 8f, 8f)
            if(!AppConstants.checkContextIsValid(context)) return
            val item = data
            //加载图片
            GlideApp.with(context).load(item.imgUrl).transform(
                CenterCrop()
            ).into(imgView)

            //加载描述
            val desc = item.buildTitleDesc()
            holder.setText(R.id.calendar_event_title_tv, desc)
        }
    }
}
