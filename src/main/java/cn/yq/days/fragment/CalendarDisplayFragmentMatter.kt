/*
 * Shows a month or week calendar of planned to-do matters plus the list of matters that fall on
 * the selected day. loadMatters fetches matters once into matterList, and refreshCalendarInfo
 * derives both the calendar marks (updateSchemeDates) and the day list (updateMatterList) from
 * that cached list, so the two agree until the next load. Bus events reload the list after any
 * matter changes and restyle the card when the top remind event's background changes. Tapping an
 * already selected marked day opens a style dialog, and its choice is saved per date and module
 * type, then redrawn as that day's mark. Ticking a matter's box sends a status update, plays a
 * frame animation and then posts a change event, which reloads the list.
 */
package cn.yq.days.fragment

import com.umeng.analytics.util.ext.isBackgroundFillMode

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import cn.yq.days.R
import cn.yq.days.act.MatterListActivity
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperFragment
import cn.yq.days.databinding.EmptyCalendarWidgetBinding
import cn.yq.days.databinding.FragmentCalendarMatterBinding
import cn.yq.days.db.CalendarStyleItemDao
import cn.yq.days.db.RemindEventDao
import cn.yq.days.event.EventBackGroundChangeEvent
import cn.yq.days.event.OnMatterLstChangedEvent
import cn.yq.days.event.OnMatterSettingChangedEvent
import cn.yq.days.http.HttpService
import cn.yq.days.model.CalendarModuleType
import cn.yq.days.model.CalendarResType
import cn.yq.days.model.CalendarStyleItem
import cn.yq.days.model.MatterInfo
import cn.yq.days.model.MatterPriority
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.extCalcHasMatterByYMD
import cn.yq.days.model.extCalcPlanCalendar
import cn.yq.days.model.extIsSameDay
import cn.yq.days.util.MySharePrefUtil
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.contrarywind.view.WheelView
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.theme.ThemeFactory
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

class CalendarDisplayFragmentMatter: SupperFragment<NoViewModel,FragmentCalendarMatterBinding>(),CalendarFragmentCallback {
    private val matterAdapter = MatterAdapter()
    /**
     * Used as part of the key when reading and writing per-date style records, so styles chosen
     * here are kept apart from other calendar modules.
     */
    override var moduleType: CalendarModuleType = CalendarModuleType.MATTER
    /**
     * Inflated on first use, either by setupEmptyView or onReset, whichever runs first.
     */
    private val emptyBinding by lazy { createEmptyBinding() }
    /**
     * Top remind event loaded in onViewReady; while it is null, onReset leaves the default colours
     * in place.
     */
    private var remindEvent: RemindEvent? = null
    private var timePicker: TimePickerView? = null

    /**
     * The day last selected through onCalendarSelect, used to detect a second tap on the same day
     * and as the target date for style changes.
     */
    private var selectedCalendar: com.haibin.calendarview.Calendar? = null

    /**
     * True means the month pager is showing; it starts true and is flipped by
     * toggleCalendarExpand.
     */
    private val expanded = AtomicBoolean(true)
    /**
     * Guards toggleMatterStatus so that only one status request runs at a time; taps made while a
     * request is in flight are ignored.
     */
    private val modifying = AtomicBoolean(false)
    /**
     * Cache of every loaded matter; both the calendar marks and the day list are filtered from it
     * rather than fetched again.
     */
    private val matterList = ArrayList<MatterInfo>()
    /**
     * The sort type is read from preferences once, when the fragment is built, and the priority
     * filter is ALL; every load reuses this same object.
     */
    private val settingEvent = OnMatterSettingChangedEvent(
        sortType = MySharePrefUtil.getMatterSortType(),
        pri = MatterPriority.ALL)
    private val loading = AtomicBoolean(false)
    /**
     * Drops the call entirely if a load is already running, so a change event that arrives
     * mid-load does not queue a second fetch.
     */
    private fun loadMatters(event: OnMatterSettingChangedEvent, showLoading: Boolean = true) {
        if (loading.get()) return
        loading.set(true)
        // Cleared before the request starts, so the calendar and list show no matters until the
        // response arrives; a failed or empty response leaves the list empty.
        matterList.clear()
        launchStart({
            HttpService.loadMatterInfos(1,event,100)
        }, { it ->
            val response = it?.lists ?: emptyList<MatterInfo>()
            if (response.isNotEmpty()) {
                matterList.addAll(response)
            }
        }, {
        }, {
            if(showLoading) showLoading()
        }) {
            // The final block clears the guard and redraws from the selected date whatever the
            // outcome, so a failed load still clears the old marks and rows.
            loading.set(false)
            refreshCalendarInfo()
            if(showLoading) loadingComplete()
        }
    }

    //根据当前选中日期刷新标题、日历标记与事项列表
    private fun refreshCalendarInfo() {
        // Reads the selection from the calendar view itself rather than selectedCalendar, which
        // stays null until the user taps a day.
        val year = mBinding.calendarV.selectedCalendar.year
        val month = mBinding.calendarV.selectedCalendar.month
        val day = mBinding.calendarV.selectedCalendar.day
        onYearMonthChanged(year, month)
        // The calendar view's months are one-based, so month and day here give the title text such
        // as "3月5日".
        updateTitle(month, day)
        updateSchemeDates(year, month)
        updateMatterList(year, month, day)
    }

    /**
     * The explicit super<CalendarFragmentCallback> call picks that interface's default
     * implementation for this override.
     */
    override fun hideEmptyV() = super<CalendarFragmentCallback>.hideEmptyV()

    override fun showEmptyV() = super<CalendarFragmentCallback>.showEmptyV()

    override fun makeSchemeCalendar(year: Int, month: Int, day: Int, color: Int, text: String): com.haibin.calendarview.Calendar
        = super<CalendarFragmentCallback>.makeSchemeCalendar(year,month,day,color,text)

    override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean)  {
        // A second tap on the already selected day that carries a mark opens the style dialog and
        // returns early, so the selection, title and list stay as they are.
        calendar?.let { d ->
            selectedCalendar?.let { calendarHasSelected ->
                if(calendarHasSelected.extIsSameDay(d) && d.hasScheme()){
                    DialogCalendarWidgetStyle.newInstance(childFragmentManager).run {
                        callback = (this@CalendarDisplayFragmentMatter)
                        show()
                    }
                    return
                }

            }
            // Any other tap, including the first one when nothing is selected yet, becomes the new
            // selection and filters the list for that day.
            selectedCalendar = d
            updateTitle(d.month,d.day)
            updateMatterList(d.year,d.month,d.day)
        }
    }

    override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {
        super<CalendarFragmentCallback>.onCalendarOutOfRange(calendar)
    }

    override fun refreshData() {
        if(context == null) return
        // The picker opens on the last picked date, or on today when nothing has been picked yet
        // (selectedTime is 0).
        val c: Calendar = Calendar.getInstance()
        if(selectedTime != 0L){
            c.timeInMillis = selectedTime
        }

        val startDate: Calendar = Calendar.getInstance()
        // Limits the picker to 1 January 1900 through 31 December 2099; Calendar months are
        // zero-based, so 0 is January and 11 is December.
        startDate.set(1900, 0, 1)
        val endDate: Calendar = Calendar.getInstance()
        endDate.set(2099, 11, 31)
        // Rebuilt on every call, so a later refreshData picks up the latest selectedTime as the
        // picker's initial date.
        timePicker = TimePickerBuilder(this@CalendarDisplayFragmentMatter.requireContext()) {
                date, v -> this@CalendarDisplayFragmentMatter.onDatePicked(date,v)
        }.setDate(c)
            .setRangDate(startDate, endDate)
            .setLayoutRes(R.layout.pickerview_custom_lunar) { v -> this@CalendarDisplayFragmentMatter.bindPickerFinish(v) }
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

    override fun useEventBus(): Boolean = true

    override fun configWidgetEvent() {
        super.configWidgetEvent()
        setupEmptyView()
        // The fragment itself handles all the clicks; onClick tells the views apart by identity.
        mBinding.calendarExpandIv.setOnClickListener(this)
        mBinding.changePreMonthTv.setOnClickListener(this)
        mBinding.changeNextMonthTv.setOnClickListener(this)
        mBinding.matterRv.adapter = matterAdapter
        mBinding.calendarV.setOnMonthChangeListener(this)
        mBinding.calendarV.setOnCalendarSelectListener(this)
        matterAdapter.setOnItemClickListener(this)
        matterAdapter.setOnItemChildClickListener(this)
        mBinding.calendarYmdTv.setOnClickListener(this)
        mBinding.lookAllMatterTv.setOnClickListener(this)

        // Order matters: the remind-event styling, the picker and the matter load all need the
        // listeners and the adapter wired above first.
        onViewReady()
        refreshData()
        loadMatters(settingEvent)
    }

    override fun onViewReady() {
        // Loads the top remind event off the view, then applies its colours through onReset.
        launchStart({
            RemindEventDao.get().getTop()
        }, {
            remindEvent = it
            onReset()
        })
    }

    override fun onCalendarStyleChosen(resType: CalendarResType?){
        if(resType == null) return
        if(selectedCalendar == null) return
        launchStart({
            // The null checks above run before launch; the `!!` assumes that selectedCalendar is
            // not cleared meanwhile, and nothing in this class ever sets it back to null.
            val d = selectedCalendar!!
            // The record key is the day formatted as yyyy-MM-dd plus moduleType, the same key
            // updateSchemeDates reads back.
            val dateStr = TimeUtils.millis2String(d.timeInMillis,"yyyy-MM-dd")
            var item: CalendarStyleItem? = null
            try {
                item = CalendarStyleItemDao.getInstance().queryByDateStr(dateStr,moduleType)
            }catch (e: Exception){e.printStackTrace()}
            if(item == null){
                item = CalendarStyleItem.createNewInstance(dateStr,moduleType,resType)
            }else{
                item!!.resType = resType.dbValue
            }
            CalendarStyleItemDao.getInstance().addOrUpdate(item)
        }, {
            // Receives the save result; only a true result redraws the marks for the selected
            // month.
            onSchemeSaved(it)
        }, {
            onSchemeError(it)
        }, {
            showLoadingStart()
        }, {
            hideLoadingEnd()
        })
    }

    private fun showLoadingStart() = showLoading()

    private fun hideLoadingEnd() = loadingComplete()

    private fun onSchemeError(it: Exception?) {
    }

    private fun onSchemeSaved(b: Boolean?) {
        if(b != null && b){
            // Redraws the whole month of the selected day so the newly saved style shows up on its
            // mark.
            updateSchemeDates(selectedCalendar!!.year,selectedCalendar!!.month)
        }
    }

    override fun onReset() {
        remindEvent?.let { d ->
            val showTextBg = d.isBackgroundFillMode()
            // In background-fill mode the frame is translucent black (40% alpha); otherwise it
            // takes the text colour of the event's theme.
            val pColor = if (showTextBg){
                ColorUtils.setAlphaComponent(Color.BLACK, 0.4f)
            }else {
                ThemeFactory.INSTANCE.getThemeByForm(d.brandName).textColor
            }
            // Two layers: a rounded rectangle in pColor, covered by a white rounded rectangle
            // inset 4dp from the bottom, so a 4dp band of pColor shows along the bottom edge.
            mBinding.calendarParentLayout.background = LayerDrawable(
                    arrayOf<Drawable>(
                        GradientDrawable().apply {
                            setColor(pColor)
                            cornerRadius = 14f.dp
                        },
                        InsetDrawable(GradientDrawable().apply {
                            setColor(Color.WHITE)
                            cornerRadius = 14f.dp
                        }, 0, 0,0, 4f.dpInt)
                    )
                )
            // White text is used only when the background's showMode is non-zero and its textColor
            // is the literal "WHITE"; every other case falls back to black.
            val textColor = if(d.backgroundURL.showMode != 0 && d.backgroundURL.textColor == "WHITE") Color.WHITE else Color.BLACK
            getEmptyBinding().run {
                emptyCalendarTv.setTextColor(textColor)
            }

            // SRC_ATOP tints the arrow's opaque pixels with textColor, so the icon matches the
            // "see all" label next to it.
            val drawableArrow = ResourcesCompat.getDrawable(resources, R.mipmap.icon_calendar_view_arrow_entry, null)?.apply { colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(textColor, BlendModeCompat.SRC_ATOP) }

            mBinding.lookAllMatterTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                drawableArrow,
                null
            )
            mBinding.lookAllMatterTv.setTextColor(textColor)
            mBinding.rvTitleTv.setTextColor(textColor)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handEventBackGroundChangeEvent(event: EventBackGroundChangeEvent){
        // Only the event this card displays is affected; only its background is copied over before
        // the colours are re-applied.
        if(remindEvent != null){
            if(event.remindEvent.uuid == remindEvent!!.uuid){
                remindEvent?.backgroundURL = event.remindEvent.backgroundURL
                onReset()
            }
        }
    }

    private var selectedTime = 0L
    private fun onDatePicked(date: Date, v: View?) {
        // Stored so the next refreshData opens the picker on this date.
        selectedTime = date.time
        val calendar = Calendar.getInstance()
        calendar.time = date
        val y = calendar.get(Calendar.YEAR)
        // java.util.Calendar months are zero-based, while the calendar view expects one-based
        // months, hence the +1; March gives 2, which becomes 3.
        val m = calendar.get(Calendar.MONTH) + 1
        val d = calendar.get(Calendar.DAY_OF_MONTH)
        onYearMonthChanged(y,m)
        mBinding.calendarV.scrollToCalendar(y,m,d)
    }

    private fun bindPickerFinish(v: View) {
        v.findViewById<TextView>(R.id.tv_finish).setOnClickListener { v -> this@CalendarDisplayFragmentMatter.onPickerFinish(v) }
    }


    private fun onPickerFinish(v: View) {
        // returnData fires the picker's select callback, which is onDatePicked, before the picker
        // is dismissed.
        timePicker?.returnData()//返回选择的时间
        timePicker?.dismiss()
    }

    override fun onClick(v: View?) {
        v?.let {
            if(it == mBinding.lookAllMatterTv){
                activity?.startActivity(MatterListActivity.createIntent(requireActivity()))
            }else if(it == mBinding.changePreMonthTv){
                mBinding.calendarV.scrollToPre()
            }else if(it == mBinding.changeNextMonthTv){
                mBinding.calendarV.scrollToNext()
            }else if(it == mBinding.calendarYmdTv){
                timePicker?.show()
            }else if(it == mBinding.calendarExpandIv){
                toggleCalendarExpand()
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = matterAdapter.getItem(position)
        // Finished matters open a read-only detail dialog, and unfinished ones open the edit
        // dialog.
        if(bean.isFinish()){
            MatterDialogDetail.newInstance(childFragmentManager,bean).show()
        }else {
            MatterDialogUpdate.newInstance(childFragmentManager,bean).show()
        }
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Only the checkbox is registered as a child click view in MatterAdapter's init; the
        // position is checked against the adapter's current data before use.
        if(view.id == R.id.item_matter_info_lst_checked_iv){
            val size = matterAdapter.data.size
            if(size != 0){
                if(position >= 0 && position < size){
                    val removed = matterAdapter.getItem(position)
                    // A status of 0 means the matter is not done, so the tap asks to finish it;
                    // any other status asks to reopen it.
                    toggleMatterStatus(removed, view as CheckBox, removed.status == 0)
                }
            }
        }
    }

    private fun toggleMatterStatus(
        bean: MatterInfo,
        cb: CheckBox,
        isFinish: Boolean
    ) {
        if(modifying.get()) return
        modifying.set(true)
        // The change is made on a copy, so the displayed bean keeps its old status until the
        // server confirms.
        val modify = bean.copyBak()
        modify.status = if (isFinish) 1 else 0
        launchStart({
            HttpService.finishMatterInfo2(modify)
        }, { it ->
            if(it != null && it){
                val anim: AnimationDrawable
                if(isFinish){
                    anim = ContextCompat.getDrawable(AppConstants.context, R.drawable.anim_lst_matter_cb_bg_checked) as AnimationDrawable
                }else {
                    anim = ContextCompat.getDrawable(AppConstants.context, R.drawable.anim_lst_matter_cb_bg_normal) as AnimationDrawable
                }
                cb.background = anim
                // Total animation length is the sum of all frame durations; ten frames of 30ms
                // each give a 300ms delay before the final state is applied.
                var duration = 0L
                val num = anim.numberOfFrames
                for (i in 0 until num){
                    duration += anim.getDuration(i).toLong()
                }
                // After the animation, the selector background comes back, the checkbox and bean
                // take the new status, and a change event is posted; this fragment handles that
                // event itself and reloads without the loading overlay.
                BusUtil.get().postDelay(duration) {
                    cb.background = ContextCompat.getDrawable(AppConstants.context, R.drawable.sl_check_box_bg_for_matter_status)
                    cb.isChecked = isFinish
                    bean.status = modify.status
                    BusUtil.get().postEvent(OnMatterLstChangedEvent(2,bean,0))
                }
                anim.start()
            }else {
                // A false or null result puts the checkbox back to its state before the tap.
                cb.isChecked = !isFinish
                ToastHelper.showFailToast("")
            }
        }, {
            DebugLog.error(TAG,"modifyStatus_error(),errMsg=${it.message}")
            cb.isChecked = !isFinish
            ToastHelper.showFailToast("")
        }, {
            DebugLog.error(TAG,"modifyStatus_pre()")
        }) {
            // Runs after success or failure, so a failed request does not leave the guard set.
            modifying.set(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnMatterLstChangedEvent(evt: OnMatterLstChangedEvent){
        // Quiet reload; if a load is already running, this call is dropped by the loading guard.
        loadMatters(settingEvent,false)
    }

    override fun showLoading() {
        mBinding.loadingLayout.root.visibility = View.VISIBLE
    }

    override fun loadingComplete() {
        mBinding.loadingLayout.root.visibility = View.GONE
    }

    override fun onMonthChange(year: Int, month: Int) {
        onYearMonthChanged(year,month)
        // Paging months redraws only the marks; the day list stays on the selected date.
        updateSchemeDates(year,month)
    }

    override fun onYearMonthChanged(year: Int, month: Int) {
        mBinding.calendarYmdTv.text = String.format(Locale.getDefault(),"",year,month)
    }

    @JvmName("getEmptyBindingValue") private fun getEmptyBinding(): EmptyCalendarWidgetBinding {
        return emptyBinding
    }
    private fun createEmptyBinding(): EmptyCalendarWidgetBinding{
        val cb = EmptyCalendarWidgetBinding.inflate(
            layoutInflater
        )
        return cb
    }

    //切换月视图与周视图
    private fun toggleCalendarExpand(){
        if(expanded.get()){
            expanded.set(false)
            // In the collapsed state the down arrow is shown, the week pager is refreshed and
            // revealed, and the month pager is hidden.
            mBinding.calendarExpandIv
                .apply {
                    setImageResource(R.mipmap.icon_event_calendar_arrow_down)
                }
            mBinding.calendarV.run {
                weekViewPager?.let {
                    // The week pager's adapter is refreshed before it is revealed so it draws
                    // current pages.
                    it.adapter?.notifyDataSetChanged()
                    it.visibility = View.VISIBLE
                }
                monthViewPager?.visibility = View.GONE
            }
        }else {
            expanded.set(true)
            mBinding.calendarExpandIv
                .apply {
                    setImageResource(R.mipmap.icon_event_calendar_arrow_up)
                }
            mBinding.calendarV.run {
                weekViewPager?.visibility = View.GONE
                monthViewPager?.visibility = View.VISIBLE
            }
        }
    }

    //事项列表适配器
    inner class MatterAdapter: BaseQuickAdapter<MatterInfo, BaseViewHolder>(
        R.layout.item_matter_info_lst) {
        init {
            // Registering the checkbox id is what routes its taps to onItemChildClick instead of
            // onItemClick.
            addChildClickViewIds(R.id.item_matter_info_lst_checked_iv)
        }
        override fun convert(holder: BaseViewHolder, item: MatterInfo) {
            holder.run {
                getView<TextView>(R.id.item_matter_info_lst_title_tv).apply {
                    text = item.emojiTitle()
                    setTextColor(Color.BLACK)
                }
                getView<TextView>(R.id.item_matter_info_lst_remind_tv).apply {
                    setTextColor(Color.parseColor("#B4B4B4"))
                    text = item.getPlanText()
                }
                getView<CheckBox>(R.id.item_matter_info_lst_checked_iv).apply {
                    // The selector background is reset on every bind, because toggleMatterStatus
                    // swaps it for an animation on recycled views.
                    background = ContextCompat.getDrawable(AppConstants.context, R.drawable.sl_check_box_bg_for_matter_status)
                    // Only a status of 1 shows as checked.
                    isChecked = item.status == 1
                }

                (getView<ViewGroup>(R.id.item_matter_info_cons_layout)).setBackgroundResource(
                    R.drawable.sh_matter_item_left_bg_a)

                getView<TextView>(R.id.item_matter_info_lst_tx_tv).text = RemindEvent.getRemindTypeStrByType(item.remindType, 0)
                // INVISIBLE rather than GONE keeps the row layout the same whether or not a remind
                // type (non-zero) is set.
                getView<Group>(R.id.item_matter_info_lst_tx_group).visibility = if (item.remindType == 0) View.INVISIBLE else View.VISIBLE
                setImageResource(R.id.item_matter_info_lst_priority_iv,item.getMatterPriority().pResIdA)
            }
        }
    }

    /**
     * Callers pass the month and the day, in that order, despite the parameter names.
     */
    private fun updateTitle(y: Int, m: Int) {
        val title = String.format(
            Locale.getDefault(),
            "%d月%d日待办事项",
            y,
            m
        )
        mBinding.rvTitleTv.text = title
    }

    private fun updateMatterList(y: Int, m: Int, d: Int) {
        // The adapter is emptied first, so the empty view shows whenever nothing matches,
        // including when the cache or the filtered list is empty.
        matterAdapter.setNewInstance(ArrayList<MatterInfo>())
        if (matterList.isEmpty()) {
            return
        }
        // Only matters with a non-zero planType are placed on dates; matters with planType 0 never
        // appear in the day list or as marks.
        val filterSupplement = matterList.filter { it.planType != 0 }
        if (filterSupplement.isEmpty()) {
            return
        }
        //过滤选中那天
        val filterPlanSelectedDay = arrayListOf<MatterInfo>()
        for (plan in filterSupplement) {
            // extCalcHasMatterByYMD decides whether the plan falls on this day, so repeating plans
            // can match more than one date.
            val isPlanHasMatter = plan.extCalcHasMatterByYMD(y, m, d)
            if (isPlanHasMatter) {
                filterPlanSelectedDay.add(plan)
            }
        }

        //填入事项列表.
        matterAdapter.addData(filterPlanSelectedDay)
    }

    private fun updateSchemeDates(y: Int, m: Int) {
        // Old marks are cleared first, so early returns leave the month unmarked instead of
        // showing stale dates.
        mBinding.calendarV.clearSchemeDate()
        if (matterList.isEmpty()) {
            return
        }
        val filterSupplement = matterList.filter { it.planType != 0 }
        if (filterSupplement.isEmpty()) {
            return
        }
        //过滤选中本月事项
        val filterPlanSelectedMonth = filterSupplement.map {
            // extCalcPlanCalendar gives the occurrence dates of each plan within this month; plans
            // with no occurrences are dropped before flattening.
            it.extCalcPlanCalendar(y, m)
        }.filter { it.isNotEmpty() }.flatMap {
            it
        }

        if (filterPlanSelectedMonth.isEmpty()) {
            return
        }
        // The per-date style lookups run one after another on the IO dispatcher, and the finished
        // map is set on the view in a single call.
        mainScope.launch {
            val selectedDateMap = mutableMapOf<String, com.haibin.calendarview.Calendar>()
            filterPlanSelectedMonth.forEach {
                val year  = it!!.get(java.util.Calendar.YEAR)
                // MONTH is zero-based here, which is why month + 1 is passed to makeSchemeCalendar
                // below.
                val month  = it!!.get(java.util.Calendar.MONTH)
                val day  = it!!.get(java.util.Calendar.DAY_OF_MONTH)

                val format = TimeUtils.millis2String(it!!.timeInMillis,"yyyy-MM-dd")


                val typeStr = withContext(Dispatchers.IO){
                    // Dates with no saved style, or whose lookup throws, get the "DEFAULT" type
                    // name.
                    var type = "DEFAULT"
                    try {
                        val styleItem = CalendarStyleItemDao.getInstance().queryByDateStr(format,moduleType)
                        if (styleItem != null) {
                            type = CalendarStyleItem.getCalendarResTypeByTypeValue(styleItem.resType).name
                        }
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                    type
                }
                val calendar = makeSchemeCalendar(
                    year,
                    month + 1,
                    day,
                    text = typeStr
                )
                // Keyed by the scheme calendar's string form, so several plans on the same date
                // collapse into one mark, and the last one processed sets its style text.
                selectedDateMap[calendar.toString()] = calendar
            }
            mBinding.calendarV.setSchemeDate(selectedDateMap)
        }
    }

    private fun setupEmptyView() {
        // Shown by the adapter whenever updateMatterList leaves its data empty.
        matterAdapter.setEmptyView(getEmptyBinding().root)
        getEmptyBinding().emptyCalendarTv.text = "没有待办哦～"
    }

    companion object {
        fun createInstance() = CalendarDisplayFragmentMatter()
    }
}
