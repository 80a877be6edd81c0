/*
 * Runs a calendar screen that marks days holding reminder events and lists, below the calendar,
 * either the events of the tapped day or those of the shown month, followed by server-supplied
 * items that can be shared as a generated image. Startup loads the top event for theming and loads
 * all reminder events plus the server items, then refreshCalendarData filters them for the
 * selected month. Calendar callbacks, the year-month picker and EventBus updates re-run the day or
 * month filter over the shared remindEvents list. Each filter copies that list and stamps its run
 * with listLoadToken, so only the newest run fills the adapter. A VIP check on every resume closes
 * the screen if the dialog is dismissed without membership.
 */
package cn.yq.days.act

import android.content.Context
import android.os.Bundle
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.Layout
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.ActivityEventCalendarBinding
import cn.yq.days.db.RemindEventDao
import cn.yq.days.event.EventBackGroundChangeEvent
import cn.yq.days.event.OnRemindEventCreatedEvent
import cn.yq.days.event.OnRemindEventRemovedEvent
import cn.yq.days.event.OnRemindEventUpdatedEvent
import cn.yq.days.fragment.CalendarEventVipDialog
import cn.yq.days.fragment.ShareFragment
import cn.yq.days.http.HttpService
import cn.yq.days.model.CalendarEventItem
import cn.yq.days.model.DifferDateDirection
import cn.yq.days.model.RemindEvent
import cn.yq.days.share.ShareActionType
import cn.yq.days.share.ShareParam
import cn.yq.days.util.MySharePrefUtil
import cn.yq.days.widget.RoundImageView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.contrarywind.view.WheelView
import com.haibin.calendarview.CalendarView
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.upload.RecordUploader
import com.umeng.analytics.util.ext.getTitleWithStatus
import com.umeng.analytics.util.ext.getDayColor
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.ext.getTargetDayText
import com.umeng.analytics.util.ext.getTitleWithStatus
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.TextLayoutHelper
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Acts as its own listener for clicks, calendar selection, month and week changes and list item
 * clicks; the week and out-of-range callbacks are empty.
 */
class EventCalendarDisplayActivity : SupperActivity<NoViewModel, ActivityEventCalendarBinding>(),
    View.OnClickListener,
    CalendarView.OnCalendarSelectListener,
    CalendarView.OnMonthChangeListener, OnItemClickListener,
    CalendarView.OnWeekChangeListener {

    companion object Launcher {
        fun createIntent(context: Context): Intent {
            return Intent(context, EventCalendarDisplayActivity::class.java)
        }
    }

    /**
     * Stays set after the dialog is dismissed, so showVipDialogIfNeeded never posts another show
     * once one has been created in this activity.
     */
    private var vipDialog: CalendarEventVipDialog? = null
    private var remindEvent: RemindEvent? = null

    /**
     * Zero means no picker choice yet; initTimePicker then starts the wheels at the current time.
     */
    private var selectedDateMillis: Long = 0
    private var timePicker: TimePickerView? = null
    /**
     * One list holds two row types, RemindEvent and CalendarEventItem, each drawn by the binder
     * registered for its class.
     */
    private val adapter: BaseBinderAdapter = BaseBinderAdapter().apply {
        this.addItemBinder(RemindEvent::class.java, RemindEventBinder(), null)
        this.addItemBinder(CalendarEventItem::class.java, CalendarEventItemBinder(), null)
    }
    /**
     * True while the month pager is visible; false while the week pager is shown instead.
     */
    private val expanded = AtomicBoolean(true)
    /**
     * Server items appended after the remind events in every list the adapter shows.
     */
    private val eventItems: MutableList<CalendarEventItem> = ArrayList()
    /**
     * Every reminder event from the DAO, kept in step by the EventBus handlers; the day and month
     * filters read copies of it.
     */
    private val remindEvents: MutableList<RemindEvent> = ArrayList()
    // Bumped for each list load; only the latest load may fill the adapter.
    private var listLoadToken = 0
    private val highlightColor: Int = Color.parseColor("#E1EAFF")
    /**
     * Swaps between the month pager and the week pager and flips the arrow icon to match the new
     * state.
     */
    private fun toggleCalendarExpand() {
        if (expanded.get()) {
            expanded.set(false)
            mBinding.calendarExpandIv.setImageResource(R.mipmap.icon_event_calendar_arrow_down)
            if (null != mBinding.eventCalendarV.weekViewPager) {
                mBinding.eventCalendarV.weekViewPager?.run {
                    // The week pager is refreshed before it is made visible so it draws current
                    // data rather than what it held while hidden.
                    this.adapter?.notifyDataSetChanged()
                    this.visibility = View.VISIBLE
                }
            }
            mBinding.eventCalendarV.monthViewPager?.visibility = View.GONE
        } else {
            expanded.set(true)
            mBinding.calendarExpandIv.setImageResource(R.mipmap.icon_event_calendar_arrow_up)
            mBinding.eventCalendarV.weekViewPager?.visibility = View.GONE
            mBinding.eventCalendarV.monthViewPager?.visibility = View.VISIBLE
        }
    }

    /**
     * Builds the title from a day or month prefix, inserts the negation word when no RemindEvent
     * row is in the adapter, and ends with the fixed suffix.
     */
    private fun updateAddEventTitle(isMonth: Boolean) {
        val desc = StringBuilder()
        if (isMonth) {
            desc.append("本月")
        } else {
            desc.append("当日")
        }
        if (remindEvents.isEmpty()) {
            desc.append("无")
        } else {
            // With events loaded, the negation word still appears when the current filter left no
            // RemindEvent rows, even if server items are shown.
            if (adapter.data.filterIsInstance<RemindEvent>().isEmpty()) {
                desc.append("无")
            }
        }

        desc.append("重要日子")
        mBinding.addEventTitleTv.text = desc.toString()
    }

    /**
     * Does nothing until loadTopEvent has stored an event, and re-tints the action bar, add icon
     * and title from that event's background.
     */
    private fun applyEventTheme() {
        if (null == remindEvent) return
        mBinding.bgEbv.notifyBgDisPlayByEvent(remindEvent!!, "EventCalendarDisplayActivity")
        val background = remindEvent!!.backgroundURL
        // White text only when showMode is non-zero and textColor is exactly "WHITE"; showMode 0
        // with "WHITE" still gives black.
        val textColor =
            if (background.showMode != 0 && background.textColor == "WHITE") Color.WHITE else Color.BLACK
        mBinding.actionBar.layoutActionBarBackIv.setColorFilter(textColor)
        mBinding.actionBar.layoutActionBarTitleTv.setTextColor(textColor)
        mBinding.actionBar.titleRightIv.setColorFilter(textColor)
        mBinding.addEventIv.setColorFilter(textColor)
        mBinding.addEventTitleTv.setTextColor(textColor)
    }

    /**
     * Builds a calendar-view mark; callers pass a 1-based month (java.util.Calendar month plus
     * one) and an empty scheme text.
     */
    private fun buildSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        schemeColor: Int,
        text: String
    ): com.haibin.calendarview.Calendar {
        val calendar = com.haibin.calendarview.Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.scheme = text
        calendar.schemeColor = schemeColor
        return calendar
    }

    /**
     * The guide's dismiss button gets the click listener only when the guide is shown; onClick
     * then records it as seen.
     */
    private fun showGuideIfNeeded() {
        if (MySharePrefUtil.isEventCalendarGuideShown()) {
            mBinding.guideLayout.visibility = View.GONE
        } else {
            mBinding.guideLayout.visibility = View.VISIBLE
            mBinding.guideKnownTv.setOnClickListener(this)
        }
    }

    /**
     * Skips the check in debug builds, dismisses an open dialog once the user is VIP, and
     * otherwise shows the dialog 500 ms later if none has been created.
     */
    private fun showVipDialogIfNeeded() {
        if (AppConstants.isDebug) return
        // The flag sits in a shared box so the dismiss callback can overwrite the same value the
        // check read.
        val isVip = Ref.BooleanRef().apply { element = MySharePrefUtil.isVip() }
        if (isVip.element) {
            vipDialog?.dismiss()
        } else if (null == vipDialog) {
            mBinding.root.postDelayed({
                showVipDialog(isVip)
            }, 500)
        }
    }

    private fun showVipDialog(isVip: Ref.BooleanRef) {
        vipDialog = CalendarEventVipDialog.Launcher.newInstance(supportFragmentManager).makeDismissListener { dialog ->
            onVipDialogDismissed(isVip, dialog)
        } as CalendarEventVipDialog
        vipDialog?.show()
    }

    /**
     * Reads the VIP flag again at dismissal, so a purchase made inside the dialog keeps the page
     * open; otherwise the activity finishes.
     */
    private fun onVipDialogDismissed(isVip: Ref.BooleanRef, dialog: Bundle?) {
        isVip.element = MySharePrefUtil.isVip()
        // 如果不是会员，就关闭本页面
        if (!isVip.element) {
            finish()
        }
    }

    /**
     * Draws a share card and saves it as a PNG, then opens the share dialog with its path; nothing
     * happens if the activity is finishing or destroyed.
     */
    private fun shareCalendarEventItem(item: CalendarEventItem) {
        val activity = getThis()
        if (activity.isDestroyed || activity.isFinishing) return
        // The card is 248 dp wide and as tall as the top image plus a 374 dp white band plus the
        // bottom image; the cover (222 by 280 dp, center-cropped) sits 13 dp in and 7 dp below the
        // top image, the text, wrapped at 222 dp, sits 14 dp under the cover, and the small icon
        // is aligned to the right edge and the band's bottom. Glide's FutureTarget.get blocks
        // until the cover is loaded. The file name is fixed, so each share overwrites the previous
        // card, and the block yields the path only when saving succeeded.
        launchStart(
            block = {
                val iconSize = 222f.dpInt
                val iconBitmap = GlideApp.with(activity)
                    .asBitmap()
                    .load(item.shareImgUrl)
                    .transform(CenterCrop())
                    .submit(iconSize, 280f.dpInt)
                    .get()
                val shareTop = ImageUtils.getBitmap(R.mipmap.icon_calendar_share_top)
                val shareBottom = ImageUtils.getBitmap(R.mipmap.icon_calendar_share_bottom)
                val shareIcon = ImageUtils.getBitmap(R.mipmap.icon_calendar_share_icon)

                val boxW = 248f.dpInt
                val text = item.buildTitleDesc() ?: ""

                val textLayout =
                    TextLayoutHelper.buildLayout(
                        text,
                        TextLayoutHelper.createPaint(
                            Color.parseColor("#2B2B2B"),
                            13f.dp
                        ),
                        222f.dpInt,
                        alignment = Layout.Alignment.ALIGN_NORMAL
                    )
                val boxH = shareTop.height + 374f.dpInt + shareBottom.height
                val shareBitmap = Bitmap.createBitmap(boxW, boxH, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(shareBitmap)
                val p = Paint(Paint.ANTI_ALIAS_FLAG)
                canvas.drawBitmap(shareTop, 0f, 0f, null)

                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                paint.color = Color.WHITE
                canvas.save()
                canvas.translate(0f, shareTop.height.toFloat())
                val midRect = RectF(0f, 0F, boxW.toFloat(), 374f.dp)
                canvas.drawRect(midRect, paint)
                canvas.restore()

                canvas.drawBitmap(shareBottom, 0f, midRect.bottom + shareTop.height, p)
                canvas.drawBitmap(iconBitmap, 13f.dp, 7f.dp + shareTop.height, null)
                canvas.save()
                canvas.translate(
                    13f.dpInt.toFloat(),
                    (shareTop.height + iconBitmap.height + 14f.dpInt).toFloat()
                )
                textLayout.draw(canvas)
                canvas.restore()

                canvas.drawBitmap(
                    shareIcon,
                    (boxW - shareIcon.width).toFloat(),
                    midRect.bottom - shareIcon.height + shareTop.height,
                    null
                )
                val dest = PathUtils.getExternalAppCachePath() + "/calendarShare.png"
                val saved = ImageUtils.save(shareBitmap, dest, Bitmap.CompressFormat.PNG)
                try {
                    // The three decoded resource bitmaps are released only after the card has been
                    // saved, because drawing reads from them.
                    shareTop.recycle()
                    shareBottom.recycle()
                    shareIcon.recycle()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (saved) dest else null
            },
            success = {
                showShareDialog(shareFile = it)
            },
            pre = {
                showLoading()
            },
            complete = {
                hideLoading()
            }
        )
    }

    /**
     * A null path means saving failed, so no dialog is shown.
     */
    private fun showShareDialog(shareFile: String?) {
        if (null == shareFile) return
        val param = ShareParam(ShareActionType.IMAGE)
            .setImgFilePath(shareFile)
            .setShowPreView(true)
        ShareFragment.create(
            fm = supportFragmentManager,
            p = param,
            pageParam = mapOf("type" to "日历事件页"),
            shareSrc = "分享服务器事件"
        ).show()
    }

    private fun showLoading() {
        this.showLoadingDialog()
    }

    private fun hideLoading() {
        closeLoadingDialog()
    }

    /**
     * With no events at all, only the title is updated and the adapter is left unchanged.
     */
    private fun loadEventsOfDay(year: Int, month: Int, day: Int) {
        if (remindEvents.isEmpty()) {
            updateAddEventTitle(isMonth = false)
            return
        }
        // The list is emptied at once so rows from the previous filter do not linger while this
        // run works.
        adapter.setNewInstance(ArrayList())
        // Taking a new token marks every earlier run as stale; their success callbacks then see a
        // different value and leave the adapter alone.
        val token = ++listLoadToken
        // The copy shields the loop from EventBus handlers that add to or remove from remindEvents
        // while it runs.
        val snapshot = ArrayList(remindEvents)
        launchStart(
            block = {
                val helper = com.umeng.analytics.util.widget2.DayBounds
                val s = helper.dayStartMillis(year, month, day)
                val e = helper.dayEndMillis(year, month, day)

                val result = mutableListOf<RemindEvent>()

                for (evt in snapshot) {
                    // An event is kept when its next remind date, counted from the tapped day,
                    // falls inside that day's start and end millis, both ends inclusive; a yearly
                    // event whose next date is a later day is dropped.
                    val d1 = evt.getNextRemindDate2(helper.dayCalendar(year, month, day))
                    if (s <= d1 && d1 <= e) {
                        result.add(evt)
                    }
                }

                result
            },
            success = {
                if (token == listLoadToken) onDayEventsLoaded(events = it)
            },
            complete = {
                onDayLoadFinished()
            }
        )
    }

    /**
     * Remind events go in first and server items after them, so server items always sit at the
     * bottom of the day list.
     */
    private fun onDayEventsLoaded(events: List<RemindEvent>?) {
        if (null != events) {
            adapter.addData(events)
        }
        adapter.addData(eventItems)
    }

    /**
     * Runs on completion whatever the outcome, then scrolls to the top after 200 ms so the new
     * rows are laid out first.
     */
    private fun onDayLoadFinished() {
        updateAddEventTitle(isMonth = false)
        mBinding.eventRv.postDelayed({
            scrollToTop()
        }, 200)
    }

    private fun scrollToTop() {
        mBinding.eventRv.smoothScrollToPosition(0)
    }

    /**
     * Same token and snapshot scheme as loadEventsOfDay, but over the whole month, and it also
     * rewrites the calendar marks.
     */
    private fun filterEventsByMonth(year: Int, month: Int, tag: String) {
        DebugLog.error(TAG, "filterEventByYM -> $tag")
        if (remindEvents.isEmpty()) {
            // Bumping the token here too drops any pending run, so its late result cannot
            // overwrite this list of server items alone.
            listLoadToken++
            adapter.setNewInstance(ArrayList<Any>(eventItems))
            mBinding.eventCalendarV.clearSchemeDate()
            updateAddEventTitle(isMonth = true)
            return
        }
        adapter.setNewInstance(ArrayList())
        val token = ++listLoadToken
        val snapshot = ArrayList(remindEvents)
        launchStart(
            block = {
                val helper = com.umeng.analytics.util.widget2.DayBounds
                val s = helper.monthStartMillis(year, month)
                val e = helper.monthEndMillis(year, month)

                val result = mutableListOf<RemindEvent>()

                for (evt in snapshot) {
                    // Counting from the month's first day, an event is kept when that next remind
                    // date lies within the month's start and end millis, inclusive.
                    val d1 = evt.getNextRemindDate2(helper.monthFirstDay(year, month))
                    if (s <= d1 && d1 <= e) {
                        result.add(evt)
                    }
                }

                result
            },
            success = {
                if (token == listLoadToken) onMonthEventsLoaded(year, month, it)
            },
            complete = {
                onMonthLoadFinished()
            }
        )
    }

    /**
     * A null result leaves the adapter empty, server items included, and keeps the old marks.
     */
    private fun onMonthEventsLoaded(year: Int, month: Int, events: List<RemindEvent>?) {
        if (null == events) return
        adapter.addData(events)
        val scheme = buildSchemeMap(events, year, month)
        // Old calendar marks are always cleared; new ones are set only when events is non-empty.
        mBinding.eventCalendarV.clearSchemeDate()
        if (null != scheme) {
            mBinding.eventCalendarV.setSchemeDate(scheme)
        }
        adapter.addData(eventItems)
    }

    /**
     * Like onDayLoadFinished, this updates the title for the month case and scrolls to the top
     * after 200 ms.
     */
    private fun onMonthLoadFinished() {
        updateAddEventTitle(isMonth = true)
        mBinding.eventRv.postDelayed({
            scrollToTopAgain()
        }, 200)
    }

    private fun scrollToTopAgain() {
        mBinding.eventRv.smoothScrollToPosition(0)
    }

    /**
     * Re-filters using the calendar's currently selected year and month, so data changes show up
     * in whichever month is on screen.
     */
    private fun refreshCalendarData() {
        val year: Int = mBinding.eventCalendarV.selectedCalendar.year
        val mon: Int = mBinding.eventCalendarV.selectedCalendar.month
        updateMonthTitle(year, mon)
        filterEventsByMonth(year, mon, "setupSchemeData")
    }

    /**
     * java.util.Calendar months are 0-based, so one is added before the title and the calendar
     * view see the month; the picker has no day wheel, so the day is taken from the picked date.
     */
    private fun onPickerDateSelected(date: Date, view: View) {
        selectedDateMillis = date.time
        val calendar = Calendar.getInstance()
        calendar.time = date
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        updateMonthTitle(year, month)
        mBinding.eventCalendarV.scrollToCalendar(year, month, day)
    }

    /**
     * The custom picker layout supplies its own finish button, which must be wired by hand.
     */
    private fun bindPickerLayout(view: View) {
        val finishView = view.findViewById<TextView>(R.id.tv_finish)
        finishView.setOnClickListener { view1 ->
            onPickerConfirm(view1)
        }
    }

    /**
     * returnData hands the wheels' date to the listener given to TimePickerBuilder, that is
     * onPickerDateSelected, before the picker is closed.
     */
    private fun onPickerConfirm(view: View) {
        timePicker?.returnData()
        timePicker?.dismiss()
    }


    /**
     * remindEvents is cleared before loading so a repeated call does not duplicate events.
     */
    private fun loadRemindEvents() {
        remindEvents.clear()
        launchStart(
            block = {
                try {
                    // A failed fetch of server items is only logged, so the DAO events still load
                    // and the screen still fills.
                    HttpService.loadCalendarDefaultEvent()?.items?.let { eventItems.addAll(it) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                RemindEventDao.get().all
            },
            success = {
                onRemindEventsLoaded(it)
            },
            complete = {
                onRemindEventsLoadFinished()
            }
        )
    }

    /**
     * A null result leaves remindEvents empty; the completion step then shows only server items
     * for the month.
     */
    private fun onRemindEventsLoaded(events: List<RemindEvent>?) {
        if (null == events) return
        remindEvents.addAll(events)
    }

    /**
     * Runs on completion, so the calendar is filtered with whatever was loaded, even an empty
     * list.
     */
    private fun onRemindEventsLoadFinished() {
        refreshCalendarData()
    }
    /**
     * Returns null for an empty list. Events with repeatCycle 2 get a mark for the next remind
     * date from each day helper.daysOfMonth returns, so one event can mark several days. Other events get
     * one mark. Entries with equal toString() replace each other, so one mark remains per key.
     */
    private fun buildSchemeMap(events: List<RemindEvent>, year: Int, month: Int): Map<String, com.haibin.calendarview.Calendar>? {
        if (events.isEmpty()) return null
        val helper = com.umeng.analytics.util.widget2.DayBounds
        val map: MutableMap<String, com.haibin.calendarview.Calendar> = LinkedHashMap()
        for (e in events) {
            if (e.repeatCycle == 2) {
                val days = helper.daysOfMonth(year, month)
                for (d in days) {
                    val t = e.getNextRemindDate2(d)
                    val time = Calendar.getInstance().apply { this.time = Date(t) }
                    val calendar = buildSchemeCalendar(
                        time[Calendar.YEAR],
                        time[Calendar.MONTH] + 1,
                        time[Calendar.DAY_OF_MONTH],
                        highlightColor,
                        ""
                    )
                    map[calendar.toString()] = calendar
                }
            } else {
                val t = e.getNextRemindDate2(helper.monthFirstDay(year, month))
                val time = Calendar.getInstance().apply { this.time = Date(t) }
                val calendar = buildSchemeCalendar(
                    time[Calendar.YEAR],
                    time[Calendar.MONTH] + 1,
                    time[Calendar.DAY_OF_MONTH],
                    highlightColor,
                    ""
                )
                map[calendar.toString()] = calendar
            }
        }
        return map
    }

    /**
     * Year and month are printed without zero padding, so month 3 shows as 3.
     */
    private fun updateMonthTitle(year: Int, month: Int) {
        val title = String.format(Locale.getDefault(), "%d年%d月", year, month)
        mBinding.actionBar.layoutActionBarTitleTv.text = title
    }

    /**
     * Only a success sets the theme; on failure remindEvent stays null and applyEventTheme is
     * never called.
     */
    private fun loadTopEvent() {
        launchStart(
            block = {
                RemindEventDao.get().top
            }, success = {
                onTopEventLoaded(it)
            }
        )
    }

    private fun onTopEventLoaded(result: RemindEvent?) {
        this.remindEvent = result
        applyEventTheme()
    }

    /**
     * Needs to run before the title is tapped, because onClick shows timePicker only when it has
     * been built.
     */
    private fun initTimePicker() {
        val selectedDate = Calendar.getInstance()
        if (selectedDateMillis != 0L) {
            selectedDate.timeInMillis = selectedDateMillis
        }
        val startDate = Calendar.getInstance()
        // java.util.Calendar months are 0-based, so 0 and 11 give the first and last month of the
        // range.
        startDate.set(1900, 0, 1)
        val endDate = Calendar.getInstance()
        endDate.set(2099, 11, 31)

        timePicker = TimePickerBuilder(this@EventCalendarDisplayActivity) { date, view ->
            onPickerDateSelected(date, view)
        }
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLayoutRes(R.layout.pickerview_custom_lunar) { view ->
                bindPickerLayout(view)
            }
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .isCenterLabel(false)
            .setDividerColor(Color.parseColor("#FFd8d8d8"))
            .setTextColorCenter(Color.BLACK)
            .setTextColorOut(Color.parseColor("#A4A4A4"))
            .setLineSpacingMultiplier(2.3f)
            .setOutSideColor(-0x1)
            .setItemVisibleCount(5)
            .setContentTextSize(17)
            .setOutSideCancelable(true)
            .isAlphaGradient(false)
            .setDividerType(WheelView.DividerType.FILL)
            .isDialog(false)
            .setLunarCalendar(false)
            .build()
    }

    /**
     * Listeners and the adapter are attached before the loads start, so their results always have
     * a list and callbacks to reach.
     */
    override fun configWidgetEvent() {
        super.configWidgetEvent()
        FailStatReporter.addEvent("321_calendar", "321_calendar_view")
        handNotchWidget(mBinding.actionBar.layoutActionBarStatusBarView)
        mBinding.bgEbv.attachLifecycle(lifecycle)
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
        mBinding.actionBar.actionBarTitleLayout.setOnClickListener(this)
        mBinding.eventCalendarV.setOnMonthChangeListener(this)
        mBinding.eventCalendarV.setOnCalendarSelectListener(this)
        mBinding.eventCalendarV.setOnWeekChangeListener(this)
        mBinding.addEventIv.setOnClickListener(this)
        mBinding.eventRv.adapter = adapter

        mBinding.eventRv.addOnScrollListener(scrollListener)

        adapter.setOnItemClickListener(this)
        mBinding.calendarExpandIv.setOnClickListener(this)

        loadTopEvent()
        initTimePicker()
        showGuideIfNeeded()
        // Started last; its completion calls refreshCalendarData, which fills the list and the
        // marks.
        loadRemindEvents()
    }

    /**
     * Acts only when the changed event is the top event, matched by uuid, and copies just its
     * background before re-theming.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handEventBackGroundChangeEvent(event: EventBackGroundChangeEvent) {
        if (remindEvent != null && remindEvent?.uuid == event.remindEvent.uuid) {
            remindEvent?.backgroundURL = event.remindEvent.backgroundURL
            applyEventTheme()
        }
    }

    /**
     * New events are appended and the shown month is re-filtered, so the list and marks pick them
     * up at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnRemindEventCreated(event: OnRemindEventCreatedEvent) {
        remindEvents.add(event.evt)
        refreshCalendarData()
    }

    /**
     * Only the first event with a matching uuid is removed; the month is re-filtered even when no
     * match was found.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnRemindEventRemoved(event: OnRemindEventRemovedEvent) {
        if (remindEvents.isEmpty()) return
        val index = remindEvents.indexOfFirst { it.uuid == event.evt.uuid }
        if (index != -1) {
            remindEvents.removeAt(index)
        }
        refreshCalendarData()
    }

    /**
     * The matching event is replaced in place, keeping its position in remindEvents for later
     * filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnRemindEventUpdated(event: OnRemindEventUpdatedEvent) {
        if (remindEvents.isEmpty()) return
        val index = remindEvents.indexOfFirst { it.uuid == event.evt.uuid }
        if (index != -1) {
            remindEvents[index] = event.evt
        }
        refreshCalendarData()
    }

    /**
     * Views are matched by identity; the add button passes the selected day's millis so the new
     * event starts on that day.
     */
    override fun onClick(v: View?) {
        if (v === mBinding.actionBar.layoutActionBarBackIv) {
            FailStatReporter.addEvent("321_calendar", "321_calendar_back_click")
            finish()
        } else if (v === mBinding.guideKnownTv) {
            MySharePrefUtil.markEventCalendarGuide()
            mBinding.guideLayout.visibility = View.GONE
        } else if (v === mBinding.actionBar.actionBarTitleLayout) {
            timePicker?.show()
        } else if (v === mBinding.addEventIv) {
            FailStatReporter.addEvent("321_calendar", "321_calendar_add_event_click")
            startActivity(EventCreateActivity.createTargetTimeIntent(this, mBinding.eventCalendarV.selectedCalendar.timeInMillis))
        } else if (mBinding.calendarExpandIv === v) {
            toggleCalendarExpand()
        }
    }

    /**
     * Removes the exposure listener so the list stops reporting after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.eventRv.removeOnScrollListener(scrollListener)
    }

    /**
     * Reads the row from this activity's adapter by position; remind events open their details and
     * server items start the share flow.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.getItem(position)
        if (item is RemindEvent) {
            startActivity(EventDetailActivity.IntentFactory.createIntent(this, item))
        } else if (item is CalendarEventItem) {
            FailStatReporter.addEvent("321_calendar", "321_calendar_operate_item_click")
            shareCalendarEventItem(item)
        }
    }

    /**
     * Rechecks VIP on every resume, so returning after a purchase dismisses the dialog.
     */
    override fun onResume() {
        super.onResume()
        showVipDialogIfNeeded()
    }

    /**
     * Shows a server item as a rounded cover image and its title text.
     */
    inner class CalendarEventItemBinder : QuickItemBinder<CalendarEventItem>() {

        override fun convert(holder: BaseViewHolder, data: CalendarEventItem) {
            val iv = holder.getView<RoundImageView>(R.id.calendar_event_bg_iv)
            iv.setCornerRadiiDP(8f, 8f, 8f, 8f)
            // With an invalid context both the image load and the title are skipped, leaving the
            // recycled row's old content.
            if (!AppConstants.checkContextIsValid(context)) return
            GlideApp.with(context).load(data.imgUrl).transform(CenterCrop()).into(iv)
            holder.setText(R.id.calendar_event_title_tv, data.buildTitleDesc())
        }

        override fun getLayoutId(): Int = R.layout.item_calendar_event_item_layout

    }

    /**
     * Shows a remind event as its title, day count, target day and remind type.
     */
    inner class RemindEventBinder : QuickItemBinder<RemindEvent>() {
        override fun getLayoutId(): Int {
            return R.layout.item_home_event_adapter
        }

        override fun convert(holder: BaseViewHolder, event: RemindEvent) {
            val titleStr = "" + event.getTitleWithStatus()
            holder.getView<TextView>(R.id.item_home_event_title_tv)
                .apply {
                    text = titleStr
                    // Titles whose display length is above 24 use 12 dip text instead of 15 dip so
                    // long titles fit.
                    if (StringHelper.displayLength(titleStr) > 24) setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                    else setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                }

            val remainDay = event.differByD
            val daysText: String = remainDay.tipMsg
            holder.getView<TextView>(R.id.item_home_event_days_master_tv).apply {
                // The day unit is stripped from a count such as "5天" to leave "5", but an empty
                // text or the word for today is shown unchanged.
                val dayNumberStr = if (daysText.isNotEmpty() && !daysText.equals("今天", true)) {
                    daysText.replace("天", "")
                } else {
                    daysText
                }
                text = dayNumberStr
                setTextColor(event.getDayColor())
                // The "now" direction shows its text at 18 sp; past or future counts use 25 sp.
                val dayTextSize: Int = if (remainDay.direction == DifferDateDirection.now) {
                    18
                } else {
                    25
                }
                setTextSize(TypedValue.COMPLEX_UNIT_SP, dayTextSize.toFloat())
            }
            // The description is hidden when the day count is zero, the repeat icon when
            // repeatCycle is 0, and the remind row when remindType is 0.
            holder.setGone(R.id.item_home_event_days_master_desc_tv, event.differDayCount == 0)
            holder.setGone(R.id.item_home_event_repeat_flag_iv, event.repeatCycle == 0)
            holder.setText(
                R.id.item_home_event_target_day_tv,
                event.getTargetDayText(0)
            )
            holder.setText(R.id.item_home_event_remind_tv, event.remindTypeStr)
            holder.getView<View>(R.id.item_home_event_remind_layout).apply {
                visibility = if (event.remindType == 0) View.GONE else View.VISIBLE
            }
        }


    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {
        if (calendar == null) return
        // Selections that are not clicks are ignored. Only a tap loads the day list; month changes
        // arrive through onMonthChange.
        if (!isClick) return
        DebugLog.error(
            TAG,
            "onCalendarSelect ${calendar.year}-${calendar.month}-${calendar.day}:$isClick"
        )
        loadEventsOfDay(calendar.year, calendar.month, calendar.day)
    }

    /**
     * Each month swipe updates the title and reloads that month's list and marks.
     */
    override fun onMonthChange(year: Int, month: Int) {
        updateMonthTitle(year, month)
        filterEventsByMonth(year, month, "onMonthChange")
    }

    override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {

    }

    override fun onWeekChange(calendars: List<com.haibin.calendarview.Calendar>?) {

    }


    /**
     * Ids of server items whose exposure was already reported; only the keys matter.
     */
    private val shownItemIds = HashMap<String, String>()

    // 每个运营事件条目只统计一次曝光
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // Any failure while reading positions is caught and logged so scrolling is never
        // interrupted.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            try {
                if (adapter.data.isEmpty()) return
                val layoutManager = mBinding.eventRv.layoutManager as LinearLayoutManager
                val firstCompletePosition = layoutManager.findFirstVisibleItemPosition()
                val lastCompletePosition = layoutManager.findLastCompletelyVisibleItemPosition()
                // Rows run from the first partly visible position up to and including the last
                // fully visible one.
                for (index in firstCompletePosition..lastCompletePosition) {
                    try {
                        // Header rows are subtracted to get data indices. The bound of size
                        // includes the final data row.
                        val position = index - adapter.headerLayoutCount
                        if (position >= 0 && position < adapter.data.size) {
                            val indexItem = adapter.getItem(position)
                            if (indexItem is CalendarEventItem) {
                                // A null id becomes the empty string, so all items without an id
                                // share one key and are reported only once between them.
                                val id = indexItem.id ?: ""
                                if (!shownItemIds.containsKey(id)) {
                                    shownItemIds[id] = ""
                                    FailStatReporter.addEvent(
                                        "321_calendar",
                                        "321_calendar_operate_item_view"
                                    )
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
