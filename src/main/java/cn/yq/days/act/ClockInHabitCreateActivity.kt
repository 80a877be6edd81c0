/*
 * Lets the user create a new clock-in habit, or edit one passed in the launch Intent, and then
 * sends it to the server. configWidgetEvent wires the listeners and builds the start-date and
 * reminder wheel pickers before loadHabitData fills the form. The initializing flag stays true
 * until that load ends, so the cycle-tab callback cannot rebuild the prefilled day list. Chosen
 * days live in the checkState of cached week and month ClockInDayItem lists shown by the inner
 * adapter, while the picker callbacks write startDateMillis and remindOptionA/B/C. saveHabit reads
 * all of this state, checks it, sends the save request, and on success posts a change event,
 * notifies the app widgets and closes the screen.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import cn.yq.days.http.HttpService
import cn.yq.days.R
import cn.yq.days.assembly.appwidget.AwBaseDaysAppWidget
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.ActivityClockInCreateBinding
import cn.yq.days.fragment.DialogClockInCreateHabitIcon
import cn.yq.days.fragment.DialogClockInCreateHabitSample
import cn.yq.days.fragment.IpConfirmDialog
import cn.yq.days.fragment.StatementDialogListener
import cn.yq.days.model.ClockInCycleMode
import cn.yq.days.model.ClockInDayItem
import cn.yq.days.model.ClockInHabitItem
import cn.yq.days.model.ClockInHabitLibraryItem
import cn.yq.days.model.ClockInIconItem
import cn.yq.days.model.ClockInTimeMode
import cn.yq.days.model.OnClockInHabitChangeEvent
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.RemindOptionA
import cn.yq.days.model.RemindOptionB
import cn.yq.days.model.RemindOptionC
import cn.yq.days.model.bean.JsonBean
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.widget.OnClockInCreateTimeTabChangeListener
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.contrarywind.view.WheelView
import com.google.gson.reflect.TypeToken
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.U0.HabitIconCallback
import com.umeng.analytics.util.U0.HabitSampleCallback
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.NotificationPermission
import com.umeng.analytics.util.widget2.DateUtil
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.absoluteValue

/**
 * 【打卡】添加&编辑习惯
 */
class ClockInHabitCreateActivity : SupperActivity<NoViewModel, ActivityClockInCreateBinding>(),
    View.OnClickListener, OnClockInCreateTimeTabChangeListener, OnItemClickListener,
    RadioGroup.OnCheckedChangeListener {

    /**
     * 内部intent
     */
    companion object {
        //习惯实体
        private const val EXTRA_KEY_HABIT_ITEM = "ARG_KEY_HABIT_ITEM"

        /**
         * 创建启动Intent
         */
        fun createIntent(context: Context, item: ClockInHabitItem? = null): Intent {
            val intent = Intent(context, ClockInHabitCreateActivity::class.java)
            // The extra is added only for a non-null item; without it the screen opens in add
            // mode, because habitItemLazy then yields null.
            if (item != null) {
                intent.putExtra(EXTRA_KEY_HABIT_ITEM, item)
            }
            return intent
        }
    }

    /**
     * 习惯Item
     */
    private val habitItemLazy: Lazy<ClockInHabitItem?> = lazy {
        // This is read once, on first access. The as? cast gives null when the extra is absent or
        // is not a ClockInHabitItem, and loadHabitData and saveHabit treat null as add mode.
        intent?.getSerializableExtra(EXTRA_KEY_HABIT_ITEM) as? ClockInHabitItem
    }

    /**
     * 月日期
     */
    private val monthDaysLazy: Lazy<List<ClockInDayItem>> = lazy {
        // Builds one item for each day 1 to 31, with only day 1 checked at the start. The lazy
        // keeps this same list, so checkState changes survive switching between week and month
        // cycles.
        val monthDays = mutableListOf<ClockInDayItem>()
        for (day in 1..31) {
            val item = ClockInDayItem(day.toString(), day, day == 1)
            monthDays.add(item)
        }
        return@lazy monthDays
    }

    /**
     * 周日期
     */
    private val weekDaysLazy: Lazy<List<ClockInDayItem>> = lazy {
        // Labels run Monday first, and each label is paired with the number in weekCounts at the
        // same index. For example "日" is paired with 0 and "一" with 1, and those numbers are what
        // saveHabit sends. Only the first item, Monday, starts checked.
        val weekDays = mutableListOf<ClockInDayItem>()
        val weekStr =
            arrayOf("一", "二", "三", "四", "五", "六", "日")
        //周一开始算起，周日结束
        val weekCounts = arrayOf(1, 2, 3, 4, 5, 6, 0)
        for (index in weekStr.indices) {
            val item = ClockInDayItem(weekStr[index], weekCounts[index], index == 0)
            weekDays.add(item)
        }
        return@lazy weekDays
    }

    //日期Adapter
    private val dayAdapter: ClockInDayAdapter = ClockInDayAdapter()

    //是否正在初始化
    private val initializing: AtomicBoolean = AtomicBoolean(true)

    //是否是编辑习惯
    private val editMode: AtomicBoolean = AtomicBoolean(false)

    //图标url
    private var iconUrl: String? =
        "https://cdn.example/images/2021-12-16/3a00d45f6488c6feae0c8d6504a91607.png"

    //timeMode
    private var timeMode: ClockInTimeMode = ClockInTimeMode.AM

    //习惯生效时间
    private var startDateMillis: Long = System.currentTimeMillis()

    //开始日期选择器
    private lateinit var pvCustomLunar: TimePickerView

    // 滚轮选择器
    private lateinit var pvOptions: OptionsPickerView<Any>

    //提醒选择A --->提醒类型
    private var remindOptionA: RemindOptionA? = null

    //提醒选择B --->小时
    private var remindOptionB: RemindOptionB? = null

    //提醒选择C --->分钟
    private var remindOptionC: RemindOptionC? = null

    //Json
    private lateinit var jsonBeanLst: List<JsonBean>

    //提醒类型选择列表
    private val firstLevelItems = mutableListOf<JsonBean>()
    /**
     * Holds, for each first-level entry in jsonBeanLst order, the names of its cityList items.
     * This is the picker's second wheel.
     */
    private val secondLevelItems = mutableListOf<ArrayList<String>>()
    /**
     * Holds, for each first-level entry and each of its cityList items, a copy of that item's area
     * strings. This is the picker's third wheel, index-aligned with secondLevelItems.
     */
    private val thirdLevelItems = mutableListOf<ArrayList<ArrayList<String>>>()

    private val extraJsonBeans = mutableListOf<JsonBean>()

    //基准时间毫秒时间戳
    private var anchorTimeMillis: Long = 0


    /**
     * Sets up the action bar with a "保存" text button in place of the right icon, then binds every
     * click, item, tab and radio listener to this activity.
     */
    override fun configWidgetEvent() {
        this.handNotchWidget(mBinding.actionBar.layoutActionBarStatusBarView)
        this.mBinding.actionBar.layoutActionBarRightTv.text = "保存"
        this.mBinding.actionBar.layoutActionBarRightIv.visibility = View.GONE
        this.mBinding.actionBar.layoutActionBarRightTv.visibility = View.VISIBLE
        this.mBinding.actionBar.layoutActionBarRightTv.setOnClickListener(this)
        this.mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
        this.mBinding.clockInCompleteRv.adapter = dayAdapter
        this.dayAdapter.setOnItemClickListener(this)
        this.mBinding.clockInCompleteTimeTab.mOnClockInCreateTimeTabChangeListener = (this)
        this.mBinding.timeOfDayRg.setOnCheckedChangeListener(this)
        this.mBinding.startTimeIntroTv.setOnClickListener(this)
        this.mBinding.remindTimeIntroTv.setOnClickListener(this)
        this.mBinding.clockInLibraryTv.setOnClickListener(this)
        this.mBinding.clockIconEditIv.setOnClickListener(this)
        this.mBinding.clockInIconIv.setOnClickListener(this)
        // Both pickers must be built before loadHabitData, because the edit path calls
        // setRemindTypeText2, which uses the lateinit pvOptions.
        this.initLunarPicker()
        this.initRemindPicker()
        loadHabitData()
    }

    /**
     * 加载习惯数据
     */
    private fun loadHabitData() {
        // In add mode the title is "添加习惯" and the week list is shown with Monday checked. The
        // start date shows the current time that startDateMillis was initialised with.
        if (null == getHabitItem()) {
            this.mBinding.actionBar.layoutActionBarTitleTv.text = "添加习惯"
            this.dayAdapter.addData(getWeekDayItems())
            refreshStartTimeText()
        } else {
            getHabitItem()?.let { habitItem ->
                this.editMode.set(true)
                this.iconUrl = habitItem.iconUrl
                loadIcon()
                this.mBinding.clockInNameEdi.setText(habitItem.emojiTitle())
                this.refreshNameEdit()
                // The cycle comes from the server's repeatType, and only WEEK uses the week list;
                // every other mode shows the month days.
                val cycleMode = ClockInHabitItem.getCycleModeByServerValue(habitItem.repeatType)
                val dayItems = if (cycleMode == ClockInCycleMode.WEEK) {
                    getWeekDayItems()
                } else {
                    getMonthDayItems()
                }
                //针对dayItems进行标注
                val choiceDays = habitItem.dayList ?: listOf<Int>()
                // An empty or null dayList leaves the cached defaults as they are (Monday or day 1
                // checked). Otherwise each item is checked exactly when its dayCount is in the
                // list. For example, dayList [1, 3] on the week list checks "一" and "三" and
                // unchecks the rest.
                if (choiceDays.isNotEmpty()) {
                    dayItems.forEach {
                        it.checkState = choiceDays.contains(it.dayCount)
                    }
                }
                this.dayAdapter.addData(dayItems)
                // If setting the mode fires onClockCycleChanged, initializing is still true here,
                // so that callback returns without replacing the list just filled.
                this.mBinding.clockInCompleteTimeTab.choiceCycleMode = (cycleMode)
                val timeMode = ClockInHabitItem.getClockInTimeModeByWhenType(habitItem.whenType)
                // The local timeMode only picks the radio button. RadioGroup.check fires
                // onCheckedChanged, and that callback is what stores the field timeMode used by
                // saveHabit.
                when (timeMode) {
                    ClockInTimeMode.AM -> this.mBinding.timeOfDayRg.check(mBinding.timeOfDayMorningRb.id)
                    ClockInTimeMode.PM -> this.mBinding.timeOfDayRg.check(mBinding.timeOfDayAfternoonRb.id)
                    ClockInTimeMode.NIGHT -> this.mBinding.timeOfDayRg.check(mBinding.timeOfDayNightRb.id)
                }
                this.startDateMillis = habitItem.startDate
                refreshStartTimeText()
                // The apply blocks run only if the option objects already exist; when they are
                // null, the stored values are instead picked up by saveHabit's fallback chain.
                this.remindOptionA?.apply {
                    this.remindType = habitItem.remindType
                }
                this.remindOptionB?.apply {
                    this.hour = habitItem.remindAtHour
                }
                this.remindOptionC?.apply {
                    this.minute = habitItem.remindAtMinute
                }
                // The row shows the habit's own reminder text, and "002" only tags the log line.
                setRemindTypeText2(habitItem.getRemindText(), "002")
                this.mBinding.clockInSucShowDescTb.isChecked = (habitItem.isPop == 1)
            }
        }
        // From here on, cycle-tab changes rebuild the day list.
        this.initializing.set(false)
    }

    /**
     * 加载图标
     */
    private fun loadIcon() {
        // Glide loads iconUrl into the icon view and shows the default habit icon when the load
        // fails.
        GlideApp.with(this).load(iconUrl)
            .error(R.mipmap.default_clock_in_habit_icon)
            .into(mBinding.clockInIconIv)
    }

    /**
     * 刷新StartTime text的内容
     */
    private fun refreshStartTimeText() {
        // Formats startDateMillis as year.month.day in the device's default time zone.
        val startTimeStr = TimeUtils.millis2String(
            startDateMillis,
            "yyyy.MM.dd"
        )
        this.mBinding.startTimeIntroTv.text = startTimeStr
    }


    /**
     * After the adapter is cleared with a fresh empty list, the cached list for the new mode is
     * added back. Because those are the same objects as before, any checks made earlier in that
     * mode reappear.
     */
    override fun onClockCycleChanged(cycleMode: ClockInCycleMode) {
        if (this.initializing.get()) return
        this.dayAdapter.setNewInstance(mutableListOf<ClockInDayItem>())
        val dayItems = if (cycleMode == ClockInCycleMode.WEEK) {
            getWeekDayItems()
        } else {
            getMonthDayItems()
        }
        this.dayAdapter.addData(dayItems)
    }

    /**
     * 【打卡】日期 列表Adapter
     */
    inner class ClockInDayAdapter :
        BaseQuickAdapter<ClockInDayItem, BaseViewHolder>(R.layout.item_clock_in_day) {

        /**
         * Each bind builds a new oval background. A checked day gets a pale fill with a 1dp black
         * ring. An unchecked day uses the same color for fill and stroke, so its ring does not
         * show.
         */
        override fun convert(holder: BaseViewHolder, item: ClockInDayItem) {
            val tv = holder.getView<TextView>(R.id.item_clock_in_day_tv)
            holder.setText(R.id.item_clock_in_day_tv, item.dayStr)
            val mGradientDrawable = GradientDrawable()
            mGradientDrawable.shape = GradientDrawable.OVAL
            if (item.checkState) {
                mGradientDrawable.setColor(Color.parseColor("#FAEFD3"))
                mGradientDrawable.setStroke(1f.dpInt, Color.BLACK)
            } else {
                mGradientDrawable.setColor(Color.parseColor("#F8F8F8"))
                mGradientDrawable.setStroke(1f.dpInt, Color.parseColor("#F8F8F8"))
            }
            tv.background = mGradientDrawable
        }
    }

    /**
     * Toggles the item in place and redraws only that row. Nothing stops every day from being
     * unchecked; saveHabit rejects that case.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.dayAdapter.getItem(position)
        item.checkState = !item.checkState
        this.dayAdapter.notifyItemChanged(position)
    }

    /**
     * Dispatches by comparing the clicked view with each bound view; any other view is ignored.
     */
    override fun onClick(v: View?) {
        if (v == mBinding.actionBar.layoutActionBarBackIv) {
            finish()
        } else if (v == mBinding.actionBar.layoutActionBarRightTv) {
            saveHabit()
        } else if (v == mBinding.startTimeIntroTv) {
            // The date wheel opens at the current startDateMillis, or at now when that is 0.
            val selectedDate = Calendar.getInstance()
            if (this.startDateMillis != 0L) {
                selectedDate.timeInMillis = startDateMillis
            }
            pvCustomLunar.setDate(selectedDate)
            pvCustomLunar.show()
            // The keyboard is hidden so that the one from the name field does not stay over the
            // date wheel.
            hideSoftKeyboard("startTime-select")
        } else if (v == mBinding.remindTimeIntroTv) {
            //显示数据选择器
            showRemindPicker()
        } else if (v == mBinding.clockInLibraryTv) {
            //样例弹框
            DialogClockInCreateHabitSample.create(supportFragmentManager)
                .apply {
                    this.callback = (object :
                        HabitSampleCallback {
                        // Choosing a sample replaces both the icon and the name, and moves the
                        // cursor to the end of the new name.
                        override fun onSampleChosen(choiceItem: ClockInHabitLibraryItem) {
                            this@ClockInHabitCreateActivity.iconUrl = choiceItem.iconUrl
                            this@ClockInHabitCreateActivity.mBinding.clockInNameEdi.setText(choiceItem.title)
                            refreshNameEdit()
                            loadIcon()
                        }

                    })
                }
                .show()
        } else if (v == mBinding.clockIconEditIv || v == mBinding.clockInIconIv) {
            //选择图片
            //编辑图标的点击
            FailStatReporter.addEvent("321_tool_habit", "321_tool_habit_add_icon_click")
            DialogClockInCreateHabitIcon.create(supportFragmentManager)
                .apply {
                    // The dialog receives the current iconUrl before it is shown.
                    this.iconUrl = (this@ClockInHabitCreateActivity.iconUrl)
                    this.listener = (object :
                        HabitIconCallback {
                        override fun onIconChosen(item: ClockInIconItem?) {
                            // A null choice leaves the current icon unchanged.
                            if (null != item) {
                                this@ClockInHabitCreateActivity.iconUrl = item.url
                                loadIcon()
                            }
                        }

                    })
                }
                .show()
        }
    }

    /**
     * 刷新命名edit
     */
    private fun refreshNameEdit() {
        // Puts the cursor after the last character. Any exception from setSelection is printed and
        // not rethrown, so a failure here never stops the caller.
        try {
            this.mBinding.clockInNameEdi.setSelection(this.mBinding.clockInNameEdi.text.toString().length)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getHabitItem(): ClockInHabitItem? {
        // Every call returns the same lazily read value, so add or edit mode is fixed for the life
        // of the activity.
        return this.habitItemLazy.value
    }

    /**
     * 获取月日期Item
     */
    private fun getMonthDayItems(): List<ClockInDayItem> {
        // Returns the one cached list, so checkState changes made through it are shared with the
        // adapter.
        return this.monthDaysLazy.value
    }

    /**
     * 获取周日期Item
     */
    private fun getWeekDayItems(): List<ClockInDayItem> {
        return this.weekDaysLazy.value
    }

    /**
     * 显示提醒周期选择器
     */
    private fun showRemindPicker() {
        // Re-filters the first wheel against the day gap first, with needReset false. If the
        // current type is no longer offered, remindOptionA falls back to type 0 before the wheels
        // are positioned below.
        this.checkRemindTypeResult2("C", false)
        if (NotificationPermission.isEnabled(getThis())) {
            //判断提醒类型，是否需要选择时间
            remindOptionA?.apply {
                // Finds the position of the current type in the filtered list, falling back to 0
                // when it is absent.
                val targetItem = firstLevelItems.firstOrNull { it.type==this.remindType }
                val firstIndex = if (targetItem == null) {
                    0
                } else {
                    firstLevelItems.indexOf(targetItem)
                }
                var secondIndex = -1
                var thirdIndex = -1
                // Hour and minute are restored only for entries after index 0. The hour is used
                // directly as the second-wheel index, and the minute maps to index 0 when it is 0
                // and to 1 otherwise, so minute 30 selects the second minute entry.
                if (firstIndex > 0) {
                    remindOptionB?.apply {
                        secondIndex = this.hour
                    }
                    remindOptionC?.apply {
                        thirdIndex = if (this.minute == 0) 0 else 1
                    }
                }
                // When the first index is 0, the other two indexes stay -1, so only the first
                // wheel is set and the others default to 0.
                if (firstIndex >= 0 && secondIndex >= 0 && thirdIndex >= 0) {
                    setRemindSelection(firstIndex, secondIndex, thirdIndex)
                } else {
                    setRemindSelection(firstIndex)
                }
            }
            //且有权限，显示选择器
            pvOptions.show()
        } else {
            //请求通知权限弹框
            IpConfirmDialog.create(supportFragmentManager).apply {
                // The dialog shows when notifications are disabled. The left button dismisses it,
                // and the right button opens the system notification settings without dismissing
                // it here.
                this.confirmModel = (
                    PublicConfirmModel("提醒功能需要到系统设置页面去开启『通知』权限，是否前往开启？", "", "取消", -1, "去开启", -1)
                )
                this.listener = (object :
                    StatementDialogListener {
                    override fun onConfirmLeftClick() {
                        super.onConfirmLeftClick()
                        this@apply.dismiss()
                    }

                    override fun onConfirmRightClick() {
                        //打开设置
                        NotificationPermission.openSettings(this@ClockInHabitCreateActivity.getThis())
                    }
                })
            }.show()
        }
    }

    /**
     * 保存习惯
     */
    private fun saveHabit() {
        //基础，名称+周期
        val habitName = this.mBinding.clockInNameEdi.text.toString()
        // isBlank also rejects names made only of whitespace.
        if (habitName.isBlank()) {
            ToastHelper.showInfoToastWithDuration("请输入习惯名称～")
            return
        }
        // The cycle sent to the server is read from the tab, not from the list currently shown.
        val cycleMode = this.mBinding.clockInCompleteTimeTab.choiceCycleMode
        val serverValue = cycleMode.serverValue
        //检测打卡日期
        val dayCounts = mutableListOf<Int>()
        // Collects checked dayCount values in list order. For example, checking Monday and
        // Wednesday on the week list gives [1, 3], and Sunday adds 0.
        for (item in this.dayAdapter.data) {
            if (!item.checkState) continue
            dayCounts.add(item.dayCount)
        }
        if (dayCounts.isEmpty()) {
            ToastHelper.showInfoToastWithDuration("请选择打卡周期的具体日期~")
            return
        }
        //检测时间类型
        val whenType = this.timeMode.serverValue
        //检测习惯开始时间
        if (this.startDateMillis == 0L) {
            ToastHelper.showInfoToastWithDuration("请选择习惯开始时间")
            return
        }
        //检测提醒
        val remindType = remindOptionA?.remindType ?: getHabitItem()?.remindType ?: 0
        val remindHour = remindOptionB?.hour ?: getHabitItem()?.remindAtHour ?: 0
        val remindMinute = remindOptionC?.minute ?: getHabitItem()?.remindAtMinute ?: 0
        //是否显示描述
        val sucShowDesc = if (mBinding.clockInSucShowDescTb.isChecked) 1 else 0
        //保存
        val habitItem = if (this.editMode.get()) {
            getHabitItem()
        } else {
            ClockInHabitItem.createInStanceByTitle(habitName)
        }
        habitItem?.apply {
            this.title = habitName
            this.iconUrl = this@ClockInHabitCreateActivity.iconUrl
            this.repeatType = serverValue
            this.startDate = this@ClockInHabitCreateActivity.startDateMillis
            this.dayList = dayCounts
            this.remindType = remindType
            this.remindAtHour = remindHour
            this.remindAtMinute = remindMinute
            this.isPop = sucShowDesc
            this.whenType = whenType
        }
        // The request runs through launchStart. The last two lambdas show and close the loading
        // dialog, and the third shows the "保存异常" toast.
        this@ClockInHabitCreateActivity.launchStart({ HttpService.saveClockInHabit(habitItem!!) },
            { result ->
                if (result != null) {
                    if (result) {
                        ToastHelper.showInfoToastWithDuration("保存成功")
                        //通知习惯变更
                        BusUtil.get().postEvent(OnClockInHabitChangeEvent(habitItem!!))
                        AwBaseDaysAppWidget.broadcastToAllWidgets(
                            this@ClockInHabitCreateActivity,
                            "cn.yq.days.aw.widget.clock.in.change"
                        )
                        finish()
                    } else {
                        ToastHelper.showInfoToastWithDuration("保存失败")
                    }
                }

            },
            { ToastHelper.showInfoToastWithDuration("保存异常") },
            { this@ClockInHabitCreateActivity.showLoadingDialog() },
            { this@ClockInHabitCreateActivity.closeLoadingDialog() })
    }

    /**
     * 默认隐藏键盘
     */
    private fun hideSoftKeyboard(from: String) {
        // Logs which caller asked, then hides any keyboard opened from the name field.
        DebugLog.error(
            "ABXDXYZB",
            "hideSoft(),from=${from}"
        )
        KeyboardUtils.hideSoftInput(this.mBinding.clockInNameEdi)
    }

    //------------------------------------------->提醒功能
    /**
     *  初始化提醒
     */
    private fun initRemindJsonData() {
        //设置选项默认数据
        val remindJson = AppConstants.getAssetsFileText("data.json")
        // A TypeToken is needed because Gson cannot learn the element type of List<JsonBean> from
        // a plain class.
        val remindListType = object : TypeToken<List<JsonBean>>() {}.type
        jsonBeanLst = MyGsonUtil.getGson().fromJson(remindJson, remindListType)
        // Clearing all three lists lets this run again without duplicating entries.
        firstLevelItems.clear()
        secondLevelItems.clear()
        thirdLevelItems.clear()
        firstLevelItems.addAll(jsonBeanLst)
        //加载三级数据
        for (i in 0 until jsonBeanLst.size) {
            val cityList = ArrayList<String>() //该省的城市列表（第二级）
            val proList = ArrayList<ArrayList<String>>() //该省的所有地区列表（第三极）
            for (c in 0 until jsonBeanLst[i].cityList.size) { //遍历该省份的所有城市
                val cityName = jsonBeanLst[i].cityList[c].name
                cityList.add(cityName) //添加城市
                val cityAreaList = ArrayList<String>() //该城市的所有地区列表
                cityAreaList.addAll(jsonBeanLst[i].cityList[c].area)
                proList.add(cityAreaList) //添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            secondLevelItems.add(cityList)
            /**
             * 添加地区数据
             */
            thirdLevelItems.add(proList)
        }
    }

    /**
     * 初始化提醒
     */
    private fun initRemindPicker() {
        //解析data类
        initRemindJsonData()
        // On confirm, remindOptionA takes the type of the chosen first-level entry. For any entry
        // after index 0, the hour is parsed from the second-level name with "时" stripped, so "8时"
        // gives 8, and the minute from the third-level string with "分" stripped. For index 0, B
        // and C keep their previous values.
        pvOptions = OptionsPickerBuilder(this,
            OnOptionsSelectListener { options1, option2, options3, v ->
                val tx: String = buildRemindLabel(options1, option2, options3)
                //类型
                remindOptionA = RemindOptionA.createRemindOption(firstLevelItems[options1].type)
                if (options1 > 0) {//有选择时间
                    val item2 = firstLevelItems[options1].cityList
                    if (null != item2) {
                        remindOptionB =
                            RemindOptionB.createRemindOption(
                                item2[option2].name.replace("时", "").toInt()
                            )
                        val item3 = item2[option2].area
                        if (null != item3) {
                            remindOptionC =
                                RemindOptionC.createRemindOption(
                                    item3[options3].replace("分", "")
                                        .toInt()
                                )
                        }
                    }
                }
                setRemindTypeText2(tx, from = "002")
            })
            //加载视图
            .setLayoutRes(R.layout.pickerview_custom_option) { v ->
                val tvTitle: TextView = v.findViewById(R.id.btnSubmit)
                tvTitle.setOnClickListener { v ->
                    pvOptions.returnData()
                    pvOptions.dismiss()
                }
            }.setOptionsSelectChangeListener { options1, option2, option3 -> //返回第一级菜单选中项
                val tvTitle = pvOptions.findViewById(R.id.tvTitle) as TextView
                val tx: String = buildRemindLabel(options1, option2, option3)
                tvTitle.text = tx
            }
            .setDividerColor(Color.parseColor("#FFd8d8d8"))
            .setTextColorCenter(Color.BLACK)
            .setTextColorOut(Color.parseColor("#A4A4A4"))
            .setLineSpacingMultiplier(2.3f)
            .setItemVisibleCount(5)
            .build()
        // The first load uses the full unfiltered list; showRemindPicker narrows it later.
        pvOptions.setPicker(
            firstLevelItems,
            secondLevelItems,
            thirdLevelItems
        )
        setRemindSelection(0, 0, 0)
    }

    /**
     * 构建提醒
     */
    private fun buildRemindLabel(
        options1: Int,
        option2: Int,
        options3: Int
    ): String {
        // An out-of-range first index logs an error and gives an empty label.
        if (options1 >= firstLevelItems.size) {
            DebugLog.error(
                TAG,
                "buildRemindTypeStrByOption(),options1Items 的数据源错误~"
            )
            return ""
        }
        val label1 = firstLevelItems[options1].name
        // Index 0, or an entry with no cityList items, shows only the entry's name without a time.
        if (options1 == 0) {
            return label1
        }
        val label2 = firstLevelItems[options1].cityList
        if (null == label2 || label2.isEmpty()) {
            return label1
        }
        //开始构建分隔
        val resultBuilder = StringBuilder()
        // Builds name + "的" + hour + ":" + minute, with one-digit minutes padded, so "5分" becomes
        // "05". Any exception comes from the lookups before anything is appended, so the label is
        // then empty.
        try {
            val timeStr = firstLevelItems[options1].cityList[option2].name?.replace("时", "")
            val minuteStr =
                firstLevelItems[options1].cityList[option2].area[options3]?.replace("分", "")
            val time2 = if (minuteStr == null) {
                null
            } else if (minuteStr.length < 2) {
                "0${minuteStr}"
            } else {
                minuteStr
            }

            resultBuilder.append(label1)
            if (!timeStr.isNullOrEmpty()) {
                resultBuilder.append("的")
                resultBuilder.append(timeStr)
            }
            if (!time2.isNullOrEmpty()) {
                resultBuilder.append(":")
                resultBuilder.append(time2)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return resultBuilder.toString()
    }

    /**
     * 构建提醒类型文字
     */
    private fun buildRemindTypeText(): String {
        val resultBuilder = StringBuilder()
        // A missing option or type 0 falls through to RemindEvent's text for type 0. Otherwise the
        // text joins A, "的", B without "时", ":" and C without "分", for whichever of B and C exist.
        remindOptionA?.let {
            if (it.remindType != 0) {
                val remindType = it.remindType
                val customInt = it.customDays
                //拼接文字方式==>周一的10:20
                resultBuilder.append(it.pickerViewText)
                remindOptionB?.also {
                    resultBuilder.append("的")
                    resultBuilder.append(it.pickerViewText.replace("时", ""))
                }
                remindOptionC?.also {
                    resultBuilder.append(":")
                    resultBuilder.append(it.pickerViewText.replace("分", ""))
                }
                return resultBuilder.toString()
            }
        }
        return RemindEvent.getRemindTypeStrByType(0, -1)
    }

    /**
     * 设置滚轮
     */
    private fun setRemindSelection(index1: Int, index2: Int = 0, index3: Int = 0) {
        // Exceptions from setSelectOptions, such as indexes that do not fit the current data, are
        // printed and ignored so opening the picker goes on.
        try {
            pvOptions.setSelectOptions(index1, index2, index3)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 检查提醒类型选择viewHolder
     * @param needReset 是否需要重置
     */
    private fun checkRemindTypeResult2(from: String, needReset: Boolean) {
        // Logs the caller and needReset at the start of the check.
        DebugLog.debug(
            TAG,
            "${"checkRemindTypeResult(),from=" + from + ",needReset=" + needReset + ",============================begin====================="}"
        )
        //检测提醒类型
        val nowTime = System.currentTimeMillis()
        // abs is the absolute value that DateUtil.daysBetween returns for the anchor and now. The thresholds below
        // are compared against it: types 0 and 9 are always offered, type 1 needs at least 1, type
        // 2 at least 2, type 3 at least 4, type 4 at least 8 and type 5 at least 367.
        val abs = DateUtil.daysBetween(anchorTimeMillis, nowTime).absoluteValue
        // The first wheel is rebuilt from the full jsonBeanLst on every call, so types hidden
        // earlier come back once the gap is large enough.
        this.firstLevelItems.clear()
        for (item in jsonBeanLst) {
            if (item.type == 0 || item.type == 9) {
                //类型0和9 默认加载
                firstLevelItems.add(item)
            } else if (item.type == 1 && abs >= 1) {
                //超过1天
                firstLevelItems.add(item)
            } else if (item.type == 2 && abs >= 2) {
                //超过2天
                firstLevelItems.add(item)
            } else if (item.type == 3 && abs >= 4) {
                //超过4天
                firstLevelItems.add(item)
            } else if (item.type == 4 && abs >= 8) {
                //超过8天
                firstLevelItems.add(item)
            } else if (item.type == 5 && abs >= 367) {
                //超过367天
                firstLevelItems.add(item)
            }
        }
        // New data is pushed to the picker and the wheels are reset to the first position.
        pvOptions.setPicker(
            firstLevelItems,
            secondLevelItems,
            thirdLevelItems
        )
        setRemindSelection(0, 0, 0)
        //当前提醒类型不在可选列表中时重置
        remindOptionA?.let {
            val jsonBean =
                firstLevelItems.firstOrNull { kn -> kn.type == it.remindType }
            if (null == jsonBean) {
                remindOptionA = RemindOptionA.createRemindOption(0)
            }
        }
        if (needReset) {
            remindOptionA = RemindOptionA.createRemindOption(0)
        }
        // Refreshes the visible reminder text from the resulting options, tagging the log with
        // "003_" plus the caller.
        setRemindTypeText2(buildRemindTypeText(), "003_$from")
    }

    /**
     * 设置提醒类型文字
     */
    private fun setRemindTypeText2(typeStr: String?, from: String) {
        // Writes the same text to the reminder row and to the picker title.
        DebugLog.info(TAG, "setRemindTypeText(),str=$typeStr,from=$from")
        //更新提醒文字
        mBinding.remindTimeIntroTv.text = typeStr
        pvOptions.setTitleText(typeStr)
    }

    /**
     * Maps the checked radio id to timeMode; other groups and unknown ids leave it unchanged.
     */
    override fun onCheckedChanged(group: RadioGroup?, i: Int) {
        if (null == group) return
        if (group == mBinding.timeOfDayRg) {
            when (i) {
                mBinding.timeOfDayMorningRb.id -> this.timeMode = ClockInTimeMode.AM
                mBinding.timeOfDayAfternoonRb.id -> this.timeMode = ClockInTimeMode.PM
                mBinding.timeOfDayNightRb.id -> this.timeMode = ClockInTimeMode.NIGHT
            }
        }
    }

    //------------------------------------------>开始日期
    /**
     * 初始化开始日期选择
     */
    private fun initLunarPicker() {
        // The picker starts at startDateMillis, or now when that is 0.
        val selectedDate: Calendar = Calendar.getInstance()
        //默认选中习惯开始时间
        if (this.startDateMillis != 0L) {
            selectedDate.timeInMillis = startDateMillis
        }
        val startDate = Calendar.getInstance()
        // Kotlin's indexed assignment calls Calendar.set(year, month, day) with a zero-based
        // month, so this sets the lower bound of the picker range to the first day of year 1900,
        // with the time of day kept from now.
        startDate[1900, 0] = 1
        val endDate = Calendar.getInstance()
        // Month 11 is December in zero-based months, so this sets the upper bound to the last day
        // of year 2099.
        endDate[2099, 11] = 31
        // On confirm, startDateMillis takes the chosen date's millis, and the text row is
        // refreshed.
        pvCustomLunar = TimePickerBuilder(
            this
        ) { date, v -> //选中事件回调
            startDateMillis = date.time
            refreshStartTimeText()
        }
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLayoutRes(
                R.layout.pickerview_custom_lunar,
                object : CustomListener {
                    override fun customLayout(v: View) {
                        // The finish button returns the selected date to the callback above, then
                        // closes the picker.
                        val tvFinish = v.findViewById<View>(R.id.tv_finish) as TextView
                        tvFinish.setOnClickListener {
                            pvCustomLunar.returnData()
                            pvCustomLunar.dismiss()
                        }
                    }
                }
            ).setType(booleanArrayOf(true, true, true, false, false, false)) //只显示年月日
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
            .build()
    }
}
