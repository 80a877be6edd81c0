/*
 * Shows one clock-in habit: a header with its icon, name, a month calendar and that month's
 * statistics, a list of gained notes, and a footer with start date, cycle and reminder text. The
 * habit id comes from the launching intent. loadDetail fetches the detail for the shown month's
 * millisecond bounds and stores it in habitDetail and habitItem, and renderDetail redraws the
 * list, statistics and calendar marks from it. Tapping a calendar day clocks in or cancels an
 * existing clock-in, and the more-options dialog leads to share, edit, delete and status changes.
 * Successful actions reload quietly and post bus events, and an incoming habit-change event also
 * triggers a reload.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import cn.yq.days.R
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.ActivityClockInHabitDetailBinding
import cn.yq.days.databinding.FooterClockInDetailBinding
import cn.yq.days.databinding.HeaderClockInHabitDetailBinding
import cn.yq.days.fragment.DialogClockInDetailMore
import cn.yq.days.fragment.DialogClockInGained
import cn.yq.days.fragment.IpConfirmDialog
import cn.yq.days.fragment.ShareFragmentByHabitDetail
import cn.yq.days.fragment.StatementDialogListener
import cn.yq.days.http.HttpService
import cn.yq.days.model.ClockInClockItem
import cn.yq.days.model.ClockInGainedItem
import cn.yq.days.model.ClockInHabitItem
import cn.yq.days.model.ClockInHabitItemDetailResult
import cn.yq.days.model.ClockInHabitStatus
import cn.yq.days.model.ClockResult
import cn.yq.days.model.DoClockState
import cn.yq.days.model.OnClockInHabitChangeEvent
import cn.yq.days.model.OnClockInHabitDetailCancelClockEvent
import cn.yq.days.model.OnClockInHabitDetailClockEvent
import cn.yq.days.model.OnClockInHabitStatusChangeEvent
import cn.yq.days.model.OnDeleteHabitItemEvent
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.extCalcContinueDayCount
import cn.yq.days.model.extCalcShouldClockCalendarList
import cn.yq.days.model.extFindClockItemByYMD
import cn.yq.days.model.extMissClockDayCount
import cn.yq.days.model.extNeedClock
import cn.yq.days.share.ShareActionType
import cn.yq.days.share.ShareParam

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.haibin.calendarview.CalendarView
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.U0.HabitDetailMoreCallback
import com.umeng.analytics.util.U0.HabitGainedCallback
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.DayBounds

import java.util.Calendar
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 打卡习惯详情
 *
 */
class ClockInHabitDetailActivity :
    SupperActivity<NoViewModel, ActivityClockInHabitDetailBinding>(),
    View.OnClickListener,
    HabitDetailMoreCallback,
    CalendarView.OnMonthChangeListener,
    CalendarView.OnCalendarSelectListener {

    companion object {
        private const val HABIT_ID_KEY = "KEY_ARG_HABIT_ID"

        /**
         * Builds the launch intent. readHabitIdExtra reads the id back, and if it is missing,
         * loading, clocking in, deleting and status changes all return early without doing
         * anything.
         */
        fun create2(context: Context, habitId: String): Intent {

            val intent = Intent(context, ClockInHabitDetailActivity::class.java)
            intent.putExtra(HABIT_ID_KEY, habitId)

            return intent
        }
    }

    /**
     * Millisecond bounds of the displayed month, computed by DayBounds and read by each detail
     * request. They stay zero until addHeaderAndListeners sets them for the calendar's current
     * month.
     */
    private var monthStartMillis: Long = 0L
    private var monthEndMillis: Long = 0L

    /**
     * Overwritten by every successful load, even a null one. In that case habitItem keeps its
     * earlier value, because renderDetail returns before reassigning it.
     */
    private var habitDetail: ClockInHabitItemDetailResult? = null
    private var habitItem: ClockInHabitItem? = null

    /**
     * Read from the intent only once, on first access through getHabitId.
     */
    private val habitIdLazy = lazy { readHabitIdExtra() }

    /**
     * Holds the gained notes. The header and footer views are attached to it as adapter header and
     * footer, so they stay when the note data is replaced.
     */
    private val gainedAdapter = ClockInDetailGainedAdapter()
    private val headerBindingLazy = lazy { inflateHeader() }
    private val footerBindingLazy = lazy { inflateFooter() }

    /**
     * Busy flags for the cancel and clock-in requests. Each is set before launchStart and cleared
     * in that request's complete callback, so a repeated tap while a request is in flight is
     * dropped.
     */
    private val cancelingClock = AtomicBoolean(false)
    private val clockingIn = AtomicBoolean(false)
    /**
     * loadingDetail marks a running detail request. detailReloadPending records that another load
     * was asked for during it.
     */
    private val loadingDetail = AtomicBoolean(false)
    private val detailReloadPending = AtomicBoolean(false)

    /**
     * The order matters: the header must set monthStartMillis and monthEndMillis before loadDetail
     * runs, because the request reads those fields.
     */
    override fun configWidgetEvent() {

        val statusBarView = mBinding.actionBar.layoutActionBarStatusBarView
        handNotchWidget(statusBarView)

        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
        mBinding.actionBar.layoutActionBarTitleTv.text = "习惯详情"
        mBinding.actionBar.layoutActionBarRightIv.setImageResource(R.mipmap.icon_clock_in_detail_more)
        mBinding.actionBar.layoutActionBarRightTv.visibility = View.GONE
        mBinding.actionBar.layoutActionBarRightIv.visibility = View.VISIBLE
        mBinding.actionBar.layoutActionBarRightIv.setOnClickListener(this)

        addHeaderAndListeners()
        addFooterView()

        mBinding.clockInDetailRv.adapter = gainedAdapter
        loadDetail("configWidgetEvent")
    }

    /**
     * Attaching the header here inflates it lazily. The title and month bounds are taken from the
     * calendar's current year and month, so the first load covers the month that contains today.
     */
    private fun addHeaderAndListeners() {
        gainedAdapter.addHeaderView(headerBinding.root)
        val curYear = headerBinding.clockInCalendarV.curYear
        val curMonth = headerBinding.clockInCalendarV.curMonth

        updateMonthTitle(curYear, curMonth)

        monthStartMillis = DayBounds.monthStartMillis(curYear, curMonth)
        monthEndMillis = DayBounds.monthEndMillis(curYear, curMonth)

        headerBinding.clockInCalendarV.setOnMonthChangeListener(this)
        headerBinding.clockInCalendarV.setOnCalendarSelectListener(this)

        headerBinding.changeMonthPreIv.setOnClickListener(this)
        headerBinding.changeMonthNextIv.setOnClickListener(this)
        headerBinding.returnTodayTv.setOnClickListener(this)
    }

    private fun addFooterView() {
        gainedAdapter.addFooterView(footerBinding.root)
    }

    /**
     * Runs only from the delete confirmation dialog. On success, onDeleteResult posts the delete
     * event and closes the screen.
     */
    private fun deleteHabit() {
        val habitId = getHabitId() ?: return

        launchStart(
            block = {
                HttpService.deleteClockInHabit2(habitId)
            },
            success = {
                onDeleteResult(it)
            },
            error = {
                onDeleteError(it)
            },
            pre = {
                showDeleteLoading()
            },
            complete = {
                hideDeleteLoading()
            }
        )
    }

    private fun onDeleteResult(result: Boolean?) {

        // A null result shows no toast and keeps the screen open. Only true posts the event and
        // finishes.
        if (null == result) return

        if (result) {

            ToastHelper.showInfoToastWithDuration("删除成功")
            // The non-null assertion holds because deleteHabit returns early when there is no id.
            BusUtil.get().postEvent(OnDeleteHabitItemEvent(getHabitId()!!))

            finish()

        } else {

            ToastHelper.showInfoToastWithDuration("删除失败，请稍后再试～")
        }
    }

    private fun onDeleteError(e: Exception) {
        ToastHelper.showInfoToastWithDuration("删除异常，请稍后再试～")
    }

    private fun showDeleteLoading() {
        showLoadingDialog()
    }

    private fun hideDeleteLoading() {
        closeLoadingDialog()
    }

    /**
     * The habit id here comes from the loaded habit, not the intent. A missing clock record, which
     * gives a blank clockId, returns silently, and so does a call made while a cancel is running.
     */
    private fun cancelClock(habitId: String?, item: ClockInClockItem?) {

        if (null == habitId || habitId.isBlank()) {
            ToastHelper.showInfoToastWithDuration("habitId is null")
            return
        }

        val clockId = item?.id ?: ""
        if (clockId.isBlank()) return

        if (cancelingClock.get()) return
        cancelingClock.set(true)

        launchStart(
            block = {
                HttpService.cancelClockIn2(habitId, clockId)
            },
            success = {
                onCancelClockResult(clockId, it)
            },
            error = {
                onCancelClockError(it)
            },
            pre = {
                showCancelLoading()
            },
            complete = {
                hideCancelLoading()
            }
        )
    }

    private fun onCancelClockResult(clockId: String, result: Boolean?) {

        if (null == result) return

        // On success, postCancelClockEvent reloads the detail so the calendar and counts drop the
        // cancelled day.
        if (result) {

            ToastHelper.showInfoToastWithDuration("取消打卡成功")

            postCancelClockEvent(clockId)
        } else {

            ToastHelper.showInfoToastWithDuration("取消打卡失败，请稍后再试～")
        }
    }

    private fun onCancelClockError(e: Exception) {
        ToastHelper.showInfoToastWithDuration("取消打卡异常，请稍后再试～")
    }

    private fun showCancelLoading() {
        showLoadingDialog()
    }

    private fun hideCancelLoading() {

        closeLoadingDialog()

        cancelingClock.set(false)
    }

    /**
     * recordTime is the tapped day's millis. It needs both the intent id and a loaded habit,
     * because onClockResult later reads habitItem.
     */
    private fun clockIn(recordTime: Long) {

        val habitId = getHabitId() ?: return
        habitItem ?: return

        if (clockingIn.get()) return
        clockingIn.set(true)

        launchStart(
            block = {
                HttpService.clockIn2(habitId, recordTime)
            },
            success = {
                onClockResult(it)
            },
            error = {
                onClockError(it)
            },
            pre = {
                showClockLoading()
            },
            complete = {
                hideClockLoading()
            }
        )
    }

    private fun onClockResult(result: ClockResult?) {
        // A response without a non-blank id counts as a failed clock-in, even though the request
        // itself returned.
        val clockId = result?.id ?: ""
        if (clockId.isBlank()) {
            ToastHelper.showInfoToastWithDuration("打卡失败，请稍后再试～")
            return
        }

        // clockIn only starts a request when habitItem is set. onClockSuccess takes the habit to
        // read isPop.
        val item = habitItem!!

        onClockSuccess(item, clockId)
    }

    private fun onClockError(e: Exception) {
        ToastHelper.showInfoToastWithDuration("打卡异常，请稍后再试！")
    }

    private fun showClockLoading() {
        showLoadingDialog()
    }

    private fun hideClockLoading() {
        closeLoadingDialog()

        clockingIn.set(false)
    }

    /**
     * Only the right button is handled, and onConfirmRightClick starts the deletion. Other
     * dismissals leave the habit untouched.
     */
    private fun showDeleteConfirm() {
        getHabitId() ?: return

        val dialog = IpConfirmDialog.create(supportFragmentManager)

        dialog.confirmModel = (
                PublicConfirmModel(
                    "",
                    "删除习惯后将无法还原，请慎重考虑~",
                    "取消",
                    Color.BLACK,
                    "确认",
                    Color.WHITE,
                    Color.parseColor("#E4E4E4"),
                    Color.BLACK
                )
        )
        dialog.listener = (object : StatementDialogListener {
            override fun onConfirmRightClick() {

                deleteHabit()

            }
        })
        dialog.show()
    }

    private fun showStatusConfirm(status: ClockInHabitStatus) {

        getHabitId() ?: return

        // The ENABLE text is empty but is never shown, because ENABLE bypasses the dialog below.
        val contentText = when (status) {
            ClockInHabitStatus.ENABLE -> ""
            ClockInHabitStatus.PAUSE -> "暂停习惯将不再继续打卡，您已有的打卡记录不受影响~"
            ClockInHabitStatus.COMPLETE -> "完成习惯将不再继续打卡，可随时查看您所有的打卡记录"
        }

        // Resuming happens at once, while pausing and completing both need confirmation first.
        if (status == ClockInHabitStatus.ENABLE) {

            changeHabitStatus(status)

        } else {

            val dialog = IpConfirmDialog.create(supportFragmentManager)

            dialog.confirmModel = (
                    PublicConfirmModel(
                        "",
                        contentText,
                        "取消",
                        Color.BLACK,
                        "确定",
                        Color.WHITE,
                        Color.parseColor("#E4E4E4"),
                        Color.BLACK
                    )
            )
            dialog.listener = (object : StatementDialogListener {
                override fun onConfirmRightClick() {

                    changeHabitStatus(status)

                }
            })
            dialog.show()
        }
    }

    /**
     * Toggles between ENABLE and PAUSE based on the habit's current status. For any other status,
     * such as COMPLETE, the tap does nothing.
     */
    override fun onPauseClick() {

        val currentHabitItem = habitItem ?: return

        val status = ClockInHabitItem.getHabitStatusByStatus(currentHabitItem.status)

        when (status) {
            ClockInHabitStatus.ENABLE -> showStatusConfirm(ClockInHabitStatus.PAUSE)
            ClockInHabitStatus.PAUSE -> showStatusConfirm(ClockInHabitStatus.ENABLE)
            else -> {}
        }
    }

    /**
     * On success the status is changed locally, without a reload. The loading dialog opened in pre
     * is closed in complete.
     */
    private fun changeHabitStatus(status: ClockInHabitStatus) {

        val habitId = getHabitId() ?: return

        launchStart(
            block = {
                HttpService.updateClockInHabitStatus2(habitId, status)
            },
            success = {
                onStatusChanged(status, it)
            },
            error = {
                onStatusChangeError(it)
            },
            pre = {
                showStatusLoading()
            },
            complete = {

                closeLoading()
            }
        )
    }

    private fun closeLoading() {
        closeLoadingDialog()
    }

    private fun onStatusChanged(status: ClockInHabitStatus, result: Boolean?) {

        if (null == result) return

        if (result) {

            ToastHelper.showInfoToastWithDuration("修改成功~")

            // Both the habit and the detail's embedded habit are updated, so onPauseClick, the
            // more dialog and sharing all see the new status before any reload.
            habitItem?.status = status.serverValue

            habitDetail?.habit?.status = status.serverValue
            BusUtil.get()
                .postEvent(OnClockInHabitStatusChangeEvent(getHabitId()!!, status))

        } else {

            ToastHelper.showInfoToastWithDuration("修改失败，请稍后再试～")
        }
    }

    private fun onStatusChangeError(e: Exception) {
        ToastHelper.showInfoToastWithDuration("修改异常，请稍后再试～")
    }

    private fun showStatusLoading() {
        showLoadingDialog()
    }

    /**
     * 按钮点击事件
     *
     * @param view View
     */
    override fun onClick(view: View?) {
        // The month arrows and the today button only scroll the calendar. When the month actually
        // changes, the calendar calls onMonthChange, which updates the title and bounds and
        // reloads.
        if (view == mBinding.actionBar.layoutActionBarBackIv) {

            finish()
        } else if (view == headerBinding.changeMonthPreIv) {

            headerBinding.clockInCalendarV.scrollToPre()

        } else if (view == headerBinding.changeMonthNextIv) {
            headerBinding.clockInCalendarV.scrollToNext()
        } else if (view == headerBinding.returnTodayTv) {
            headerBinding.clockInCalendarV.scrollToCurrent()
        } else if (view == mBinding.actionBar.layoutActionBarRightIv) {
            // The more dialog opens only after a habit has loaded, because it receives the habit.
            val currentHabitItem = habitItem ?: return

            // getLocationOnScreen fills this array with the icon's screen x and y, which are
            // handed to the dialog as margins.
            val margins = intArrayOf(0, 0)
            view?.getLocationOnScreen(margins)

            val dialog = DialogClockInDetailMore.create(supportFragmentManager)
            dialog.margins = (margins)
            dialog.habitItem = (currentHabitItem)
            // This activity implements HabitDetailMoreCallback and receives the dialog's callbacks: onShareClick, onEditClick,
            // onDeleteClick, onCompleteClick and onPauseClick.
            dialog.listener = (this)
            dialog.show()

        }
    }

    override fun onShareClick() {

        // Sharing needs a loaded detail. The fragment gets the detail together with the selected
        // calendar's year and month.
        val detail = habitDetail ?: return

        val shareParam = ShareParam(ShareActionType.IMAGE)
        val fragment = ShareFragmentByHabitDetail.newInstance(
            supportFragmentManager,
            shareParam,
            detail,
            headerBinding.clockInCalendarV.selectedCalendar.year,
            headerBinding.clockInCalendarV.selectedCalendar.month
        )
        fragment.show()
    }

    override fun onEditClick() {
        val currentHabitItem = habitItem ?: return
        // 跳转创建习惯页面
        startActivity(ClockInHabitCreateActivity.createIntent(this, currentHabitItem))
    }

    override fun onDeleteClick() {

        showDeleteConfirm()
    }

    override fun onCompleteClick() {

        showStatusConfirm(ClockInHabitStatus.COMPLETE)
    }

    /**
     * showLoading controls whether a blocking dialog is shown. Reloads after actions and month
     * changes pass false, so only the first load covers the screen.
     */
    private fun loadDetail(from: String, showLoading: Boolean = true) {

        val habitId = getHabitId() ?: return
        // Only one detail request runs at a time. A request made meanwhile runs after it ends.
        if (loadingDetail.get()) {
            detailReloadPending.set(true)
            return
        }
        loadingDetail.set(true)

        // Month paging is locked while the request runs. hideLoadingAndUnlock unlocks it, so the
        // displayed month normally stays fixed until the result arrives.
        headerBinding.clockInCalendarV.setMonthViewScrollable(false)

        launchStart(
            block = {
                HttpService.loadHabitDetail2(habitId, monthStartMillis, monthEndMillis)
            },
            success = {
                onDetailLoaded(it)
            },
            error = {
                onDetailError(it)
            },
            pre = {
                showLoadingIfNeeded(showLoading)
            },
            complete = {
                hideLoadingAndUnlock(showLoading)
            }
        )
    }

    private fun onDetailLoaded(result: ClockInHabitItemDetailResult?) {

        // A failed request leaves habitDetail as it was, because only onDetailError runs in that
        // case.
        habitDetail = result

        renderDetail()
    }

    /**
     * Rebuilds the list, statistics, header and footer from habitDetail. The note list is emptied
     * first so that repeated loads do not duplicate notes.
     */
    private fun renderDetail() {

        val result = habitDetail ?: return

        habitItem = result.habit

        gainedAdapter.setNewInstance(mutableListOf())

        val tipsList = result.habTips ?: emptyList()

        // The gained-notes title is hidden when there are no notes, leaving only the header
        // calendar and the footer.
        if (tipsList.isEmpty()) {
            headerBinding.gainedTitleTv.visibility = View.GONE
        } else {
            headerBinding.gainedTitleTv.visibility = View.VISIBLE

            val items = result.habTips ?: emptyList()
            if (items.isNotEmpty()) {
                for (i in items.indices) {
                    // Every note except the last shows a divider. With 3 notes, indices 0 and 1
                    // get one and index 2 does not.
                    items[i].showDivider = i < items.size - 1
                }
                gainedAdapter.addData(items)
            }
        }

        updateStatistics(result)

        habitItem?.also {

            // The default icon is shown if the icon URL fails to load.
            GlideApp.with(this)
                .load(it.iconUrl)
                .error(R.mipmap.default_clock_in_habit_icon)
                .into(headerBinding.habitImgCiv)

            headerBinding.habitNameTv.text = it.emojiTitle()

            footerBinding.startTimeIntroTv.text =
                TimeUtils.millis2String(it.startDate, "yyyy.MM.dd")

            footerBinding.clockInCycleIntroTv.text = it.cycleDesc()

            footerBinding.remindTimeIntroTv.text = it.getRemindText()
        }

    }

    private fun onDetailError(ec: Exception) {
        ToastHelper.showInfoToastWithDuration("加载失败，请稍后再试～")
    }

    private fun showLoadingIfNeeded(showLoading: Boolean) {
        if (showLoading) {
            showLoadingDialog()
        }
    }

    /**
     * Called from the request's complete callback. It closes the dialog only if this request
     * opened one, unlocks paging, clears the busy flag and then handles any deferred load.
     */
    private fun hideLoadingAndUnlock(showLoading: Boolean) {

        if (showLoading) {
            closeLoadingDialog()
        }

        headerBinding.clockInCalendarV.setMonthViewScrollable(true)

        loadingDetail.set(false)

        // getAndSet consumes the pending mark once. Three loads asked for during one request
        // therefore lead to a single quiet reload, which uses the month bounds current at that
        // moment.
        if (detailReloadPending.getAndSet(false)) {
            loadDetail("pendingReload", showLoading = false)
        }
    }

    private fun readHabitIdExtra(): String? {

        return intent?.getStringExtra(HABIT_ID_KEY)
    }

    private fun inflateHeader(): HeaderClockInHabitDetailBinding {
        return HeaderClockInHabitDetailBinding.inflate(LayoutInflater.from(this))
    }

    private fun inflateFooter(): FooterClockInDetailBinding {
        return FooterClockInDetailBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Accessor over the lazy binding. The first read inflates the header, and later reads return
     * the same instance.
     */
    private val headerBinding: HeaderClockInHabitDetailBinding
        get() = headerBindingLazy.value

    private val footerBinding: FooterClockInDetailBinding
        get() = footerBindingLazy.value

    private fun getHabitId(): String? {
        return habitIdLazy.value
    }

    private fun updateStatistics(result: ClockInHabitItemDetailResult) {

        // The statistics are computed for the year and month taken from the selected calendar via
        // year and month.
        val selectedYear = headerBinding.clockInCalendarV.selectedCalendar.year
        val selectedMonth = headerBinding.clockInCalendarV.selectedCalendar.month

        // Calendars for the days on which the habit must be clocked in during the selected month.
        // A missing habit gives an empty list, so every count below becomes 0.
        val shouldClockList =
            result.habit?.extCalcShouldClockCalendarList(
                selectedYear,
                selectedMonth
            ) ?: emptyList()
        val shouldClockCount = shouldClockList.size
        SpanUtils.with(headerBinding.clockInShouldClockTv)
            .append("应打卡").setForegroundColor(Color.parseColor("#C2C4C8"))
            .append("\t")
            .append(shouldClockCount.toString()).setForegroundColor(Color.BLACK).setBold()
            .append("天")
            .create()

        // The actual count is the number of records in clockDetails, as returned for the loaded
        // month bounds.
        val clockList = result.clockDetails ?: emptyList()
        SpanUtils.with(headerBinding.clockInRealyClockTv)
            .append("实际打卡").setForegroundColor(Color.parseColor("#C2C4C8"))
            .append("\t")
            .append(clockList.size.toString()).setForegroundColor(Color.BLACK).setBold()
            .append("天")
            .create()

        val missClockDayCount =
            result.extMissClockDayCount(
                selectedYear,
                selectedMonth
            )
        SpanUtils.with(headerBinding.clockInMissClockTv)
            .append("错过打卡").setForegroundColor(Color.parseColor("#C2C4C8"))
            .append("\t")
            .append(missClockDayCount.toString()).setForegroundColor(Color.BLACK).setBold()
            .append("天")
            .create()


        //打卡完成率
        var percentage: Float = if (shouldClockCount == 0) {
            0f
        } else {
            (clockList.size / (1.0f * shouldClockCount)).coerceAtMost(1.0f)
        }

        // With 20 required days and 15 clock-ins, the ratio is 0.75, the ring gets 75 and the text
        // reads 75%. Having 25 clock-ins is capped at 1.0, which is 100. Zero required days gives
        // 0 instead of dividing by zero. Multiplying by 1.0f keeps the division in floating point.
        headerBinding.clockInProV.setPercentage(percentage * 100)

        percentage *= 100

        // toInt truncates, so 2 of 3 days, which is 66.66, shows as 66%.
        headerBinding.clockInProTv.text = percentage.toInt().toString() + "%"

        //连续打卡x天
        val continueDayCount =
            result.extCalcContinueDayCount(selectedYear, selectedMonth)

        headerBinding.continueClockDayTv.text = continueDayCount.toString()

        val calendarView = headerBinding.clockInCalendarV

        // Marks are cleared before the early return below, so a month with no required days shows
        // no leftover marks from a previous month.
        calendarView.clearSchemeDate()

        if (shouldClockList.isEmpty()) return

        // Each clock record becomes a java.util.Calendar, so days can be compared by year, month
        // and day.
        val realyClockDays =
            ArrayList<Calendar>(clockList.size).apply {
                for (item in clockList) {
                    add(item.buildCalendar())
                }
            }

        val calendarSchemeMap = LinkedHashMap<String, com.haibin.calendarview.Calendar>()

        val selectColor = Color.parseColor("#FAEFD3")
        val unSelectColor = Color.parseColor("#ECECEC")

        // Every required day gets one mark. Days with a matching record get selectColor, and days
        // without one get unSelectColor.
        for (calendar in shouldClockList) {
            val year = calendar.get(Calendar.YEAR)
            // java.util.Calendar months are zero-based, so adding 1 gives the one-based month
            // stored in the scheme.
            val month = calendar.get(Calendar.MONTH) + 1
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            // True when any record falls on the same year, month and day. The time of day is
            // ignored, so a clock-in at any hour marks the whole day.
            val result = realyClockDays.indexOfFirst {

                val itemYear = it.get(Calendar.YEAR)
                val itemMonth = it.get(Calendar.MONTH) + 1
                val itemDay = it.get(Calendar.DAY_OF_MONTH)

                (year == itemYear && month == itemMonth && day == itemDay)

            } != -1

            val calendarScheme = buildCalendarScheme(
                year, month, day,
                if (result) selectColor else unSelectColor,
            )

            // The map is keyed by each scheme's string form, which is the form setSchemeDate
            // takes.
            calendarSchemeMap[calendarScheme.toString()] = calendarScheme
        }

        calendarView.setSchemeDate(calendarSchemeMap)
    }

    /**
     * Only the background colour varies between calls. The scheme text defaults to empty, so no
     * label is drawn on the day.
     */
    private fun buildCalendarScheme(
        year: Int,
        month: Int,
        day: Int,
        bgColor: Int = Color.parseColor("#FAEFD3"),
        text: String = ""
    ): com.haibin.calendarview.Calendar {
        val calendarScheme = com.haibin.calendarview.Calendar()

        calendarScheme.year = year
        calendarScheme.month = month
        calendarScheme.day = day
        calendarScheme.scheme = text
        calendarScheme.schemeColor = bgColor

        return calendarScheme
    }

    override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {

        if (null == calendar) {
            DebugLog.error(TAG, "onCalendarSelect calendar is null")
            return
        }

        // Selections that did not come from a tap are ignored, so the calendar's own selection
        // during scrolling never clocks in or cancels.
        if (!isClick) {
            DebugLog.error(TAG, "onCalendarSelect isClick is false")
            return
        }

        val currentHabitDetailResult = habitDetail
        if (null == currentHabitDetailResult) {
            DebugLog.error(TAG, "onCalendarSelect currentHabitDetailResult is null")
            return
        }
        if (null == habitItem) {
            DebugLog.error(TAG, "onCalendarSelect currentHabitItem is null")
            return
        }

        // 当前数据能否点击 ？
        val needClock = currentHabitDetailResult.extNeedClock(
            calendar.year, calendar.month,
            calendar.day
        )
        // YES clocks in for the tapped day, NO ignores the tap, NO_CLOCKED cancels the existing
        // record, and the paused and completed states only show a toast.
        when (needClock) {
            // calendar.timeInMillis is sent as the record time.
            DoClockState.YES -> clockIn(calendar.timeInMillis)
            DoClockState.NO -> {}
            DoClockState.NO_CLOCKED -> {
                //取消打卡
                val clockedLog =
                    currentHabitDetailResult.extFindClockItemByYMD(
                        calendar.year, calendar.month,
                        calendar.day
                    )
                // If no record matches that day, cancelClock gets null, finds a blank clockId and
                // returns without a request.
                cancelClock(habitItem!!.id, clockedLog)
            }
            DoClockState.NO_PAUSED -> ToastHelper.showInfoToastWithDuration("当前习惯已暂停哦～")
            DoClockState.NO_COMPLETE -> ToastHelper.showInfoToastWithDuration("当前习惯已完成哦～")
        }
    }

    /**
     * Required by OnCalendarSelectListener. Taps outside the calendar's range do nothing.
     */
    override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {

    }

    /**
     * Runs whenever the calendar pages to another month. If a load is already running, this reload
     * is deferred through detailReloadPending and then uses the new bounds set just above.
     */
    override fun onMonthChange(year: Int, month: Int) {
        updateMonthTitle(year, month)

        monthStartMillis = DayBounds.monthStartMillis(year, month)
        monthEndMillis = DayBounds.monthEndMillis(year, month)

        loadDetail("onMonthChange", showLoading = false)

        // After 500 ms, the calendar is scrolled to whatever selectedCalendar holds at that
        // moment.
        headerBinding.clockInCalendarV.postDelayed(
            {
                scrollToSelected()
            },
            500
        )
    }

    private fun updateMonthTitle(year: Int, month: Int) {

        // The return-to-today button is shown only when the displayed month differs from the
        // current one.
        if (
            year == headerBinding.clockInCalendarV.curYear
            && month == headerBinding.clockInCalendarV.curMonth
        ) {
            headerBinding.returnTodayTv.visibility = View.GONE
        } else {
            headerBinding.returnTodayTv.visibility = View.VISIBLE
        }

        // The month is not zero-padded, so month 3 appears as 3 after the dot.
        val monthDesc = String.format(Locale.getDefault(), "%d.%d", year, month)


        headerBinding.clockInYearMonthTv.text = monthDesc
    }

    private fun scrollToSelected() {
        val selectedCalendar = headerBinding.clockInCalendarV.selectedCalendar
        headerBinding.clockInCalendarV.scrollToCalendar(
            selectedCalendar.year,
            selectedCalendar.month,
            selectedCalendar.day
        )
    }

    private fun postCancelClockEvent(clockId: String) {

        // The reload starts before the event is posted. Both happen only after the server
        // confirmed the cancel.
        loadDetail("CancelClockOperaSuccess", showLoading = false)

        BusUtil.get()
            .postEvent(OnClockInHabitDetailCancelClockEvent(clockId))
    }

    /**
     * 打卡成功
     */
    private fun onClockSuccess(clockInHabitItem: ClockInHabitItem, clockId: String) {

        // The quiet reload runs whether or not the gained dialog opens, so the day's calendar mark
        // updates in both cases.
        loadDetail("handClockSuccess", showLoading = false)

        BusUtil.get().postEvent(OnClockInHabitDetailClockEvent(clockId))

        // The gained dialog opens only when isPop is 1. Callback onPopSettingChanged writes the returned isPop into
        // both habit copies so they stay consistent, and onGainedSaved reloads the detail.
        if (clockInHabitItem.isPop == 1) {
            val dialog = DialogClockInGained.newInstance(supportFragmentManager)
            dialog.habit = (habitItem)
            dialog.clockId = (clockId)
            dialog.callback = (object : HabitGainedCallback {
                override fun onPopSettingChanged(isToDel: Int) {

                    habitItem?.isPop = isToDel
                    habitDetail?.also {

                        it.habit?.isPop = isToDel
                    }
                }

                override fun onGainedSaved() {

                    loadDetail("onHabitGainedChange", showLoading = false)
                }
            })
            dialog.show()
        } else {
            ToastHelper.showInfoToastWithDuration("打卡成功~")
        }
    }

    /**
     * Returning true opts this activity into event-bus delivery, which the subscriber below relies
     * on.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Delivered on the main thread, because loadDetail touches views. Any habit change posted
     * elsewhere, such as after an edit, refreshes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnClockHabitItemChangeEvent(event: OnClockInHabitChangeEvent) {

        loadDetail("OnHabitItemChanged", showLoading = false)
    }

    /**
     * An inner class, so it can pass the activity to Glide as the load's lifecycle owner.
     */
    inner class ClockInDetailGainedAdapter : BaseQuickAdapter<ClockInGainedItem, BaseViewHolder>(
        R.layout.item_clock_in_detail_gained_layout
    ) {

        override fun convert(holder: BaseViewHolder, item: ClockInGainedItem) {

            holder.setText(R.id.clock_in_gained_title_tv, item.emojiGainedContent())

            val imgs = item.imgUrlList ?: emptyList()

            // The picture area is hidden when a note has no images. When there are several, only
            // the first image is loaded.
            holder.setGone(R.id.clock_in_gained_pic_layout, imgs.isEmpty())
            holder.setVisible(R.id.item_clock_in_detail_gained_divider_line_tv, item.showDivider)

            if (imgs.isNotEmpty()) {

                val imgView = holder.getView<ImageView>(R.id.clock_in_gained_pic_iv)
                GlideApp.with(this@ClockInHabitDetailActivity)
                    .load(imgs.first())
                    .into(imgView)
            }

            // The note's addTime is shown as day of month and one-based month in the device's
            // default time zone.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = item.addTime

            holder.setText(R.id.clock_in_gained_day_tv, calendar[Calendar.DAY_OF_MONTH].toString())
            holder.setText(
                R.id.clock_in_gained_month_tv,
                (calendar[Calendar.MONTH] + 1).toString() + "月"
            )

        }
    }

}
