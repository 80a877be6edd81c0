/*
 * Collects a reminder event's title, target day, repeat cycle, end day, reminder time, guardian
 * star, category, IP figure, remark, background and timing animation, then stores the event
 * locally and sends it to the server. The intent action picks create or edit mode. doOnCreate
 * reads the edited event, initViews builds adapters and pickers, and loadStars ends by calling
 * initModeViews, which fills the views from that event. User choices sit in activity fields that
 * onAlertSave gathers into a RemindEvent before onStartAlertTimer and uploadEventData save it.
 * EventBus handlers update the category, star and background chosen on other screens.
 */
package cn.yq.days.act

import android.annotation.SuppressLint
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.MainActivity
import cn.yq.days.R
import cn.yq.days.act.star.DayMasterStarListActivity
import cn.yq.days.assembly.BaseDaysAppWidget
import cn.yq.days.assembly.appwidget.AwBaseDaysAppWidget
import cn.yq.days.base.ActionCallback
import cn.yq.days.base.AppConstants
import cn.yq.days.base.EvtRemarkDialog
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActEvtCreateBinding
import cn.yq.days.db.EventBackgroundCacheDao
import cn.yq.days.db.EventManager
import cn.yq.days.db.RemindCategoryDao
import cn.yq.days.dm.AnimType
import cn.yq.days.event.CategoryChangeEvent
import cn.yq.days.event.CategoryCheckedEvent
import cn.yq.days.event.CategoryDeleteEvent
import cn.yq.days.event.CategoryOrderNumChangedEvent
import cn.yq.days.event.EventBackgroundTempChoiceBgEvent
import cn.yq.days.event.OnRemindEventRemovedEvent
import cn.yq.days.event.VideoCloseEvent
import cn.yq.days.fragment.ConfirmDialogListener
import cn.yq.days.fragment.CustomDayInputDialog
import cn.yq.days.fragment.IpConfirmDialog
import cn.yq.days.fragment.IpPrivacyPolicyDialog
import cn.yq.days.http.HttpService
import cn.yq.days.model.EventBackgroundCache
import cn.yq.days.model.EventBackgroundModel
import cn.yq.days.model.EvtTimeAnimMode
import cn.yq.days.model.IPForm
import cn.yq.days.model.IPFormConverter
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.RemindCategory
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.RemindOptionA
import cn.yq.days.model.RemindOptionB
import cn.yq.days.model.RemindOptionC
import cn.yq.days.model.bean.JsonBean
import cn.yq.days.model.extIPName
import cn.yq.days.model.lover.OnLoverAddNewEventSuccessEvent
import cn.yq.days.model.star.OnStarChoiceEvent
import cn.yq.days.model.star.StarDescribeItem
import cn.yq.days.tj.StatActionType
import cn.yq.days.tj.StatRecord
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.util.MySharePrefUtil
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.contrarywind.view.WheelView
import com.google.gson.reflect.TypeToken
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt
import com.kj.core.util.MyViewUtils
import com.kj.core.util.StatusBarUtil
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widget.StarDescribeBinder
import com.umeng.analytics.util.widget.EvtTimeAnimBinder
import com.umeng.analytics.util.notch.RomDetector
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.upload.RecordUploader
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.NotificationPermission
import com.umeng.analytics.util.widget2.RecyclerScroller
import com.umeng.analytics.util.widget2.DateUtil
import com.umeng.analytics.util.widget2.KeyboardHeightHelper
import com.umeng.analytics.util.adpopup.ConfirmCallback
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as the item click listener for both categoryAdapter and animAdapter; onItemClick tells
 * them apart by comparing the adapter instance.
 */
class EventCreateActivity : SupperActivity<NoViewModel, ActEvtCreateBinding>(),
    OnItemClickListener {

    private val isFromWidgetChoice: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_FROM_WIDGET_CHOICE, false)
    }

    /**
     * True only when the string extra "is_ji_nian" equals "1", which only createJiNianIntent sets.
     * It controls whether tmpSfxLayout is shown and is passed to setJiNian only on newly created
     * events.
     */
    private val jiNianFlag: Boolean by lazy {
        "1" == intent?.getStringExtra("is_ji_nian")
    }

    /**
     * Built in initRemindPicker. Because it is lateinit, any call to setRemindTypeText3,
     * checkRemindTypeResult or setRemindSelectOptions before initViews runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pvOptions: OptionsPickerView<Any>
    /**
     * Full reminder list parsed from the asset data.json. checkRemindTypeResult copies filtered
     * subsets of it into options1Items, so this list itself is never changed after parsing.
     */
    private lateinit var jsonBeanLst: List<JsonBean>
    /**
     * Null until initEndDayPicker first runs; that method replaces it with a new picker on every
     * call.
     */
    private var endDatePicker: TimePickerView? = null
    /**
     * Kept only so onDestroy can unregister the keyboard listener added in setupTitleInput.
     */
    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Holds one header view followed by StarDescribeItem rows; adapter positions are shifted by
     * headerLayoutCount relative to data indexes.
     */
    private val categoryAdapter: BaseBinderAdapter
    private val starBinder: StarDescribeBinder
    /**
     * Holds the five EvtTimeAnimMode items from initAnimOptions; their checked flags are set by
     * selectAnimType.
     */
    private val animAdapter: BaseBinderAdapter
    private val animBinder: EvtTimeAnimBinder
    /**
     * Resolved once from the intent action and used as the page key for every FailStatReporter
     * event on this screen.
     */
    private val statPageName: String by lazy {
        if (isEditAction) "321_edit_event" else "321_add_event"
    }
    /**
     * Supplied by createTargetTimeIntent; 0 means no preset day. doOnCreate copies a nonzero value
     * into targetDay before initViews builds the target-day picker.
     */
    private val targetTime: Long by lazy {
        intent.getLongExtra(EXTRA_TARGET_TIME, 0L)
    }
    /**
     * -1 when the intent carries no widget id. onCreate only records the widget stat when it
     * differs from -1, and deleteEvent forwards it to BaseDaysAppWidget.sendEventTopChange.
     */
    private val appWidgetId: Int by lazy {
        intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
    }
    /**
     * Created on first use, either when a non-default animation is saved or in onResume, which
     * calls resumeAd on it.
     */
    private val animUnlockHelper: com.umeng.analytics.util.adpopup.AdPopupHelper by lazy {
        com.umeng.analytics.util.adpopup.AdPopupHelper(com.umeng.analytics.util.adpopup.AdExtParam.create("计时动画"))
    }

    /**
     * Runs during construction, before onCreate, so both adapters exist with their binders and
     * click listener before any view is bound; they hold no data until initAnimOptions and
     * loadStars fill them.
     */
    init {
        starBinder = StarDescribeBinder()
        categoryAdapter = BaseBinderAdapter()
        categoryAdapter.setOnItemClickListener(this)
        categoryAdapter.addItemBinder(StarDescribeItem::class.java, starBinder)
        animBinder = EvtTimeAnimBinder()
        animAdapter = BaseBinderAdapter()
        animAdapter.setOnItemClickListener(this)
        animAdapter.addItemBinder(EvtTimeAnimMode::class.java, animBinder)
    }

    /**
     * Enforces the title length limit while the user types; only onTextChanged does any work.
     */
    private val titleWatcher = object : TextWatcher {
        // Last text this watcher wrote back itself. Setting it before setText lets the nested
        // onTextChanged call that setText causes return early, since the trimmed text then equals
        // lastStr.
        private var lastStr: String? = null
        // Counts every onTextChanged call, including the nested ones triggered by the watcher's
        // own setText.
        private val changedCount = AtomicLong(0L)

        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The count rises before the cap check, so from the 520th call on the method returns
            // at once and no longer trims the text.
            changedCount.incrementAndGet()
            val debug = AppConstants.isDebug
            val times = changedCount.get()
            if (debug) {
                DebugLog.debug(TAG, "onTextChanged()_1,mChangedCount=$times,s=$s")
            }
            // Stop handling after too many changes
            if (times >= 520L) {
                return
            }
            val str = s.toString().trim()
            // Compared case-insensitively after trimming; unchanged text, and the echo of a
            // truncation this watcher just wrote, both end here without further work.
            if (str.equals(lastStr, true)) {
                if (debug) {
                    DebugLog.debug(TAG, "onTextChanged()_2A,mChangedCount=$times,相等,will return")
                }
                return
            }
            if (debug) {
                DebugLog.debug(TAG, "onTextChanged()_2B,mChangedCount=$times,str=$str")
            }
            // The limit is 30 as measured by StringHelper.displayLength. Longer text is replaced by StringHelper.cutToDisplayLength(str, 30) and the
            // cursor is moved to its end.
            val strSize = StringHelper.displayLength(str)
            if (strSize > 30) {
                val newStr = StringHelper.cutToDisplayLength(str, 30)
                try {
                    // Assigned before setText so that the re-entrant callback sees equal text and
                    // stops instead of truncating again.
                    lastStr = newStr
                    if (debug) {
                        DebugLog.debug(TAG, "onTextChanged()_3A,mChangedCount=$times,strSize=$strSize,oldStr=$str,newStr=$newStr")
                    }
                    mBinding.evtTitle.setText(newStr)
                    mBinding.evtTitle.setSelection(newStr.length)
                } catch (e: Exception) {
                    DebugLog.errorWithThrowable(TAG, "onTextChanged()_3A,errMsg=", e)
                }
                // The toast is shown even when setText or setSelection threw and the text was left
                // as typed.
                ToastHelper.showFailToast("已超过字数")
            } else if (debug) {
                DebugLog.debug(TAG, "onTextChanged()_3B,mChangedCount=$times,strSize=$strSize,oldStr=$str")
            }
        }
    }

    /**
     * Wires switches, lists and pickers. It runs from doOnCreate after mEvt and targetDay are set,
     * which initCustomLunarPicker and the checkedCChanged setup both read.
     */
    private fun initViews() {
        if (jiNianFlag) {
            mBinding.tmpSfxLayout.visibility = VISIBLE
        } else {
            mBinding.tmpSfxLayout.visibility = GONE
        }

        // Stores 1 for checked and 2 for unchecked. Example: layout switch starts unchecked (2)
        // while the edited event repeats (1); when bindEvent later sets isChecked to true, the
        // listener sees count 0 and differing values, so that programmatic change is not recorded.
        // In create mode checkedCChanged stays 0.
        checkedRChanged.set(if (mBinding.repeatSwitch.isChecked) 1 else 2)
        if (isEditAction) {
            mEvt?.let {
                checkedCChanged.set(if (it.repeatCycle != 0) 1 else 2)
            }
        }
        // In edit mode the stat record and event are skipped only when no earlier change has been
        // counted (read before the increment) and the layout's initial switch state differs from
        // the event's stored repeat state.
        mBinding.repeatSwitch.setOnCheckedChangeListener { _, isChecked ->
            val ignoreSR = isEditAction && repeatSwitchChangedCount.get() == 0L &&
                checkedRChanged.get() != checkedCChanged.get()
            // The record is built before the count is raised, so only the very first callback can
            // be the skipped one.
            val sr = makeStatRecord(StatActionType.click, "重复周期_button")
            repeatSwitchChangedCount.incrementAndGet()
            if (!ignoreSR) {
                sr.addParamForAction("status", if (isChecked) "开启" else "关闭")
                RecordUploader.addToDB(sr)
            }
            if (!ignoreSR) {
                FailStatReporter.addEvent(
                    statPageName,
                    if (isCreateAction) "321_add_event_rep._switch_click" else "321_edit_event_rep._switch_click",
                    if (isChecked) "开" else "关"
                )
            }

            // Repeating events never show the end-date block, so it must be re-evaluated on every
            // toggle.
            updateEndDaySwitchLayout("重复周期开关~发生变化")
            val repeatRadioGroup = mBinding.repeatRadioGroup
            repeatRadioGroup.visibility = if (isChecked) VISIBLE else GONE
            // Re-filters the reminder choices, because the allowed list depends on whether the
            // event repeats.
            checkRemindTypeResult("A")
            // The radio listener is attached only after the switch has changed at least once, and
            // each toggle replaces it with an equivalent listener.
            repeatRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                val sr2 = makeStatRecord(StatActionType.click, "重复周期_item")
                val repetition = when (checkedId) {
                    R.id.repeat_btn_by_month -> "每月"
                    R.id.repeat_btn_by_week -> "每周"
                    R.id.repeat_btn_by_year -> "每年"
                    else -> "other"
                }
                sr2.addParamForAction("repetition", repetition)
                RecordUploader.addToDB(sr2)
                FailStatReporter.addEvent(
                    statPageName,
                    if (isCreateAction) "321_add_event_rep._item_click" else "321_edit_event_rep._item_click",
                    repetition
                )
                // A new repeat cycle changes which reminder types are offered: weekly and monthly
                // drop some entries, see checkRemindTypeResult.
                checkRemindTypeResult("B")
            }
        }

        mBinding.animationRv.adapter = animAdapter
        val lm = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        // lm is also read by the scroll listener below to find the first visible item.
        mBinding.recyclerViewCategory.layoutManager = lm
        mBinding.recyclerViewCategory.adapter = categoryAdapter

        mBinding.recyclerViewCategory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Align the first visible item once scrolling stops
                    RecyclerScroller.scrollToPositionSmoothly(recyclerView, lm.findFirstVisibleItemPosition())
                }
            }
        })

        // Inflated without a parent, so explicit LayoutParams of 40dp width are set before it is
        // added as the first horizontal header.
        val headerView = LayoutInflater.from(getThis())
            .inflate(R.layout.item_category_for_evt_create_header, null)

        val lp: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            40.0f.dpInt,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        headerView.layoutParams = lp
        categoryAdapter.addHeaderView(headerView, 0, LinearLayout.HORIZONTAL)

        mBinding.evtTitle.addTextChangedListener(titleWatcher)

        // Order matters: initRemindPicker creates pvOptions before anything filters reminders, and
        // loadStars must come last because its completion calls initModeViews, which binds the
        // edited event.
        initCustomLunarPicker()
        initRemindPicker()
        initTimeCalcPicker()
        loadStars("初始化")
    }

    /**
     * Runs from loadStars' completion, after star items are in categoryAdapter, so bindEvent can
     * find the event's saved star. It ends with bindEndDateSwitch, so bindEvent's programmatic
     * end-date switch change neither opens the picker nor records a stat.
     */
    private fun initModeViews() {
        val title: String
        if (this.isEditAction) {
            mBinding.removeTv.visibility = VISIBLE
            mBinding.saveTv.visibility = VISIBLE
            // In edit mode with no event extra, nothing is bound and the delete and save buttons
            // are still shown.
            mEvt?.run {
                bindEvent(this)
                loadCategories()
            }
            title = "编辑"
        } else {
            mBinding.removeTv.visibility = GONE
            mBinding.saveTv.visibility = GONE
            // A new event shows brandName, which defaults to "PENGUIN" unless onCreate replaced it
            // from the intent.
            mBinding.ipName.text = toIpForm(brandName).extIPName()
            mBinding.ipImg.setImageResource(getIpIconRes(brandName))

            // targetDay is nonzero here only when the intent supplied a target time.
            if (targetDay != 0L) {
                mBinding.targetByYmd.text = DateUtil.formatDate(targetDay)
                mBinding.targetByWeek.text = DateUtil.getChineseWeekday(targetDay)
            }
            title = "新建"
        }
        mBinding.actionBarTitle.text = title
        bindEndDateSwitch()
    }

    private val repeatSwitchChangedCount = AtomicLong(0L)
    private val checkedRChanged = AtomicInteger(0)
    private val checkedCChanged = AtomicInteger(0)
    /**
     * Reads every category through RemindCategoryDao and selects the one whose categoryId matches
     * the edited event. A DAO exception yields null and leaves the selection unchanged, as does
     * finding no match.
     */
    private fun loadCategories() {
        DebugLog.debug(TAG, "startLoadCategoryLst(),start")

        launchStart(block = {
            DebugLog.debug(TAG, "startLoadCategoryLst(),block()")
            val all = try {
                RemindCategoryDao.get().all
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            DebugLog.debug(TAG, "startLoadCategoryLst(),result.size()=${all?.size}")
            all
        }, success = {
            DebugLog.debug(TAG, "startLoadCategoryLst(),success()")
            if (it != null) {
                for (category in it) {
                    if (mEvt != null) {
                        if (mEvt!!.categoryId == category.categoryId) {
                            setCheckedCategory2(category, "4_分类列表加载成功")
                        }
                    }
                }
            }
        }, error = {
            DebugLog.errorWithThrowable(TAG, "startLoadCategoryLst(),error(),errMsg=", it)
        }, pre = {
        }, complete = {
            DebugLog.debug(TAG, "startLoadCategoryLst(),complete()")
        })
    }

    /**
     * Copies a stored event into views and fields. targetDay and the repeat switch are set before
     * checkRemindTypeResult("D"), because the reminder filter reads both.
     */
    private fun bindEvent(evt: RemindEvent) {
        mBinding.evtTitle.setText(evt.title)
        targetDay = evt.targetDay
        targetDayShowType = evt.targetDayShowType
        // targetDayShowType 1 means the date is shown in the lunar calendar, both here and for the
        // end day.
        if (evt.targetDayShowType == 1) {
            mBinding.targetByYmd.text = RemindEvent.getLunarDate(evt.targetDay)
        } else {
            mBinding.targetByYmd.text = DateUtil.formatDate(evt.targetDay)
        }
        mBinding.targetByWeek.text = DateUtil.getChineseWeekday(evt.targetDay)
        val repeatCycle = evt.repeatCycle
        // Cycle codes: 2 weekly, 3 monthly, 4 yearly, matching the mapping in onAlertSave. Any
        // other positive value turns the switch on without checking a button.
        if (repeatCycle <= 0) {
            mBinding.repeatRadioGroup.visibility = GONE
            mBinding.repeatSwitch.isChecked = false
        } else {
            mBinding.repeatSwitch.isChecked = true
            mBinding.repeatRadioGroup.visibility = VISIBLE
            when (repeatCycle) {
                2 -> mBinding.repeatBtnByWeek.isChecked = true
                3 -> mBinding.repeatBtnByMonth.isChecked = true
                4 -> mBinding.repeatBtnByYear.isChecked = true
                else -> {}
            }
        }

        // buildRemindSummary seeds remindOptionA from the event only when it is still null; the
        // filter that follows may reset it to type 0 and rewrite the label.
        val remindTypeStr = buildRemindSummary(evt)
        setRemindTypeText3(remindTypeStr, "001")
        checkRemindTypeResult("D")
        brandName = evt.brandName
        mBinding.ipName.text = toIpForm(evt.brandName).extIPName()
        mBinding.ipImg.setImageResource(getIpIconRes(evt.brandName))
        mBinding.remarks.setText(evt.desc)
        remarkStr = evt.desc
        animationType = evt.animationType
        // animationType holds an AnimType ordinal; fromOrdinal turns it back into the enum for the
        // list selection.
        val animEnumType = AnimType.fromOrdinal(animationType)
        selectAnimType(animEnumType)

        // 初始化时设置控件选中位置
        val index = findAnimPosition(animEnumType)
        // findAnimPosition returns -1 when the type is absent; only positions 3 and up are
        // scrolled to, since the first items are already in view.
        if (index >= 3) {
            RecyclerScroller.scrollToPositionSmoothly(mBinding.animationRv, index)
        }
        mBinding.bgStatusTv.text = if (isEditAction) "去更换" else "去设置"

        // Aligns the target-day picker with the stored date and calendar mode so reopening it
        // starts from the saved value.
        pvCustomLunar.setLunarCalendar(evt.targetDayShowType == 1)
        pvCustomLunar.setDate(Calendar.getInstance().apply {
            timeInMillis = evt.targetDay
        })

        if (this.isEditAction) {
            mEvt?.run {
                // The end-day block is opened only for events that have an end day;
                // updateEndDaySwitchLayout right after hides the outer block again if the repeat
                // switch is on.
                if (this.hasEndDay()) {
                    if (endDatePicker == null) {
                        initEndDayPicker("编辑模式~首次赋值")
                    }
                    mBinding.actEvtCreateEndDateLayoutAll.visibility = VISIBLE
                    mBinding.endDateSwitch.isChecked = true
                    mBinding.actEvtCreateEndDateLayout.visibility = VISIBLE
                    setEndDayValue(this.endDay, "A03")
                }
            }
        }
        updateEndDaySwitchLayout("编辑模式~首次赋值")

        // Walks adapter positions and subtracts the header count to get data indexes. With one
        // header and N stars, index runs 0..N and position -1..N-1, so the header is skipped. Star
        // ids match case-insensitively and the last match wins.
        val itemCount = categoryAdapter.itemCount
        for (index in 0 until itemCount) {
            val position = index - categoryAdapter.headerLayoutCount
            if (position < 0) continue
            val obj = categoryAdapter.getItem(position)
            if (obj !is StarDescribeItem) continue
            if (obj.starId.equals(mEvt!!.extraB, true)) {
                mSelectStar = obj
            }
        }
        mSelectStar?.run {
            starBinder.setSelectedStar(this)
        }
    }

    /***************************************提醒选择器***************************************/
    private var remindOptionA: RemindOptionA? = null
    /**
     * remindOptionA holds the reminder type, remindOptionB the hour and remindOptionC the minute;
     * B and C are only filled for types that carry a time of day.
     */
    private var remindOptionB: RemindOptionB? = null
    private var remindOptionC: RemindOptionC? = null
    /**
     * Working list shown in the picker's first column. options2Items and options3Items are built
     * once from jsonBeanLst and keep its indexing.
     */
    private val options1Items = ArrayList<JsonBean>()
    private val options2Items = ArrayList<ArrayList<String>>()
    private val options3Items = ArrayList<ArrayList<ArrayList<String>>>()
    /**
     * Fixed choices used when a non-repeating target day is today or already past; filled once by
     * initSpecialRemindData.
     */
    private val specialRemindItems = ArrayList<JsonBean>()

    /**
     * Type codes of the special choices, distinct from the codes read from data.json in the
     * branches below.
     */
    private val remindType100Days = 6
    private val remindType520Days = 7
    private val remindTypeCustom = 8

    /**
     * 根据是否重复及目标日与今天的差值，过滤提醒选项
     */
    private fun checkRemindTypeResult(why: String, filter: Boolean = false) {
        DebugLog.debug(TAG, "checkRemindTypeResult(),from=$why,needReset=$filter,============================begin=====================")
        val now = System.currentTimeMillis()
        val d1 = DateUtil.formatTime(now, "yyyyMMdd").toInt()
        val d2 = DateUtil.formatTime(targetDay, "yyyyMMdd").toInt()

        if (!mBinding.repeatSwitch.isChecked) {
            options1Items.clear()
            // Future, non-repeating target. Types 0 and 9 are always offered; types 1, 2, 3, 4 and
            // 5 need at least 1, 2, 4, 8 and 367 days left. Example: 5 days left offers 0, 9, 1, 2
            // and 3 and drops 4 and 5. Unlisted types are dropped.
            if (d1 < d2) {//目标日还没到
                val diffDays = abs(DateUtil.daysBetween(targetDay, now))
                for (datum in jsonBeanLst) {
                    if (datum.type == 0 || datum.type == 9) {
                        options1Items.add(datum)
                    } else if (datum.type == 1) {
                        if (diffDays >= 1) {
                            options1Items.add(datum)
                        }
                    } else if (datum.type == 2) {
                        if (diffDays >= 2) {
                            options1Items.add(datum)
                        }
                    } else if (datum.type == 3) {
                        if (diffDays >= 4) {
                            options1Items.add(datum)
                        }
                    } else if (datum.type == 4) {
                        if (diffDays >= 8) {
                            options1Items.add(datum)
                        }
                    } else if (datum.type == 5) {
                        if (diffDays >= 367) {
                            options1Items.add(datum)
                        }
                    }
                }
                // Three-column picker: type, hour, minute; selection goes back to the first row of
                // each.
                pvOptions.setPicker(options1Items, options2Items, options3Items)
                setRemindSelectOptions(0, 0, 0)
                // A selected type missing from the filtered list falls back to type 0.
                if (remindOptionA != null) {
                    val find = options1Items.firstOrNull { remindOptionA!!.remindType == it.type }
                    if (find == null) {
                        remindOptionA = RemindOptionA.createRemindOption(0)
                    }
                }
            } else {
                // Target day is today or past, so only special choices are offered: no reminder
                // and custom always, the 100-day item while fewer than 100 days have passed, the
                // 520-day item while fewer than 520. Example: 150 days passed offers no reminder,
                // 520-day and custom.
                val diffDays = abs(DateUtil.daysBetween(targetDay, now))
                for (datum in specialRemindItems) {
                    if (datum.type == 0 || datum.type == remindTypeCustom) {
                        options1Items.add(datum)
                    } else if (datum.type == remindType100Days) {
                        if (diffDays < 100) {
                            options1Items.add(datum)
                        }
                    } else if (datum.type == remindType520Days) {
                        if (diffDays < 520) {
                            options1Items.add(datum)
                        }
                    }
                }

                // When the current type is not offered, types 0, 100-day and 520-day reset to 0,
                // and a negative type resets when its absolute value is below diffDays (type -30
                // with 40 days resets). Any other missing type is kept as it is.
                val optionA = remindOptionA
                if (optionA != null) {
                    val find = options1Items.firstOrNull { optionA.remindType == it.type }
                    if (find == null) {
                        if (optionA.remindType == 0 ||
                            optionA.remindType == remindType100Days ||
                            optionA.remindType == remindType520Days
                        ) {
                            remindOptionA = RemindOptionA.createRemindOption(0)
                        }
                        if (optionA.remindType < 0 && abs(optionA.remindType) < diffDays) {
                            remindOptionA = RemindOptionA.createRemindOption(0)
                        }
                    }
                }
                // Single-column picker here, since the special choices carry no hour or minute.
                setRemindSelectOptions(0)
                pvOptions.setPicker(options1Items)
            }
            // filter is true only when the target day itself changed (from initCustomLunarPicker),
            // so a new target day always clears the reminder back to type 0.
            if (filter) {
                remindOptionA = RemindOptionA.createRemindOption(0)
            }
            setRemindTypeText3(
                buildRemindTypeText(),
                "checkRemindTypeResult_不重复_$why"
            )
            return
        }

        // Repeating events skip the day-count checks: yearly offers all types, monthly drops type
        // 5, weekly drops types 4 and 5. With no button checked, options1Items keeps its previous
        // contents.
        when (mBinding.repeatRadioGroup.checkedRadioButtonId) {
            R.id.repeat_btn_by_year -> {
                options1Items.clear()
                options1Items.addAll(jsonBeanLst)
            }
            R.id.repeat_btn_by_month -> {
                options1Items.clear()
                for (datum in jsonBeanLst) {
                    if (datum.type == 5) {
                        continue
                    }
                    options1Items.add(datum)
                }
            }
            R.id.repeat_btn_by_week -> {
                options1Items.clear()
                for (datum in jsonBeanLst) {
                    if (datum.type == 4 || datum.type == 5) {
                        continue
                    }
                    options1Items.add(datum)
                }
            }
        }
        // Same fallback as above: a type the chosen cycle no longer offers becomes type 0.
        if (remindOptionA != null) {
            val find = options1Items.firstOrNull { remindOptionA!!.remindType == it.type }
            if (find == null) {
                remindOptionA = RemindOptionA.createRemindOption(0)
            }
        }
        setRemindTypeText3(buildRemindTypeText(), "checkRemindTypeResult_重复_$why")
        setRemindSelectOptions(0, 0, 0)
        pvOptions.setPicker(options1Items, options2Items, options3Items)
    }

    /**
     * Parses data.json into jsonBeanLst and derives the lower columns: each entry's cityList names
     * become its hour labels and each city's area its minute labels. Entries without cities still
     * get empty lists so indexes stay aligned with jsonBeanLst.
     */
    private fun initRemindJsonData() {
        val assetsFileText = AppConstants.getAssetsFileText("data.json")
        val tt = object : TypeToken<List<JsonBean>>() {}.type
        jsonBeanLst = MyGsonUtil.getGson().fromJson(assetsFileText, tt)
        options1Items.clear()
        options2Items.clear()
        options3Items.clear()
        options1Items.addAll(jsonBeanLst)
        for (i in jsonBeanLst.indices) {
            val cityList: ArrayList<String> = ArrayList()
            val provinceAreaList: ArrayList<ArrayList<String>> = ArrayList()
            val bean = jsonBeanLst[i]

            for (c in 0 until bean.cityList.size) {
                cityList.add(bean.cityList[c].name)
                val cityAreaList: ArrayList<String> = ArrayList()
                cityAreaList.addAll(bean.cityList[c].area)
                provinceAreaList.add(cityAreaList)
            }

            options2Items.add(cityList)
            options3Items.add(provinceAreaList)
        }
    }

    /**
     * Appends the four special choices; it has no clear step, so it is called once, from
     * initRemindPicker.
     */
    private fun initSpecialRemindData() {
        specialRemindItems.add(JsonBean().apply {
            name = "不提醒"
            type = 0
        })
        specialRemindItems.add(JsonBean().apply {
            name = "第100天提醒"
            type = remindType100Days
        })
        specialRemindItems.add(JsonBean().apply {
            name = "第520天提醒"
            type = remindType520Days
        })
        specialRemindItems.add(JsonBean().apply {
            name = "自定义"
            type = remindTypeCustom
        })
    }

    /**
     * 提醒选择框
     */
    private fun initRemindPicker() {
        // Both data lists must exist before the picker is built and given options1Items.
        initRemindJsonData()
        initSpecialRemindData()

        // Submit handler. options1 indexes the current filtered options1Items. A newly chosen
        // custom type keeps the previous custom day count only if the previous choice was custom
        // too.
        pvOptions = OptionsPickerBuilder(this) { options1, options2, options3, _ ->
            val chosen = RemindOptionA.createRemindOption(options1Items[options1].type)
            if (chosen.remindType == remindTypeCustom) {
                remindOptionA?.takeIf { it.remindType == remindTypeCustom }?.let { chosen.setCustomDays(it.customDays) }
            }
            remindOptionA = chosen
            // Index 0 has no time of day, so the previous hour and minute are kept. Otherwise
            // labels are parsed by stripping the suffixes, for example "8时" becomes 8 and "30分"
            // becomes 30; a non-numeric label throws NumberFormatException.
            if (options1 > 0) {
                val cityList = options1Items[options1].cityList
                if (cityList != null) {
                    val cityName = cityList[options2].name
                    val hour = cityName.replace("时", "").toInt()
                    remindOptionB = RemindOptionB.createRemindOption(hour)
                    val area = cityList[options2].area
                    if (area != null) {
                        val minName = area[options3]
                        val minute = minName.replace("分", "").toInt()
                        remindOptionC = RemindOptionC.createRemindOption(minute)
                    }
                }
            }
            val remindText = buildRemindLabel(options1, options2, options3)
            setRemindTypeText3(remindText, "002")
            val sr = makeStatRecord(StatActionType.click, "提醒设置完成_button")
            sr.addParamForAction("remind", remindText)
            RecordUploader.addToDB(sr)
            FailStatReporter.addEvent(
                statPageName,
                if (isCreateAction) "321_add_event_remind_done_click" else "321_edit_event_remind_done_click",
                remindText
            )
        }.setOptionsSelectChangeListener { options1: Int, options2: Int, options3: Int ->
            (pvOptions.findViewById(R.id.tvTitle) as TextView).text =
                buildRemindLabel(options1, options2, options3)
            if (options1 == options1Items.size - 1 && options1Items[options1].type == remindTypeCustom) {
                showCustomDayDialog()
            }
        }
            .setLayoutRes(R.layout.pickerview_custom_option, object : CustomListener {
                override fun customLayout(v: View) {
                    val submitTv = v.findViewById<View>(R.id.btnSubmit) as TextView
                    submitTv.setOnClickListener {
                        // returnData fires the submit handler above before the picker is
                        // dismissed.
                        pvOptions.returnData()
                        pvOptions.dismiss()
                    }
                }
            })
            .setDividerColor(Color.parseColor("#FFd8d8d8"))
            .setTextColorCenter(Color.BLACK).setTextColorOut(Color.parseColor("#A4A4A4"))
            .setLineSpacingMultiplier(2.3f)
            .setItemVisibleCount(5)
            .build()
        pvOptions.setPicker(options1Items, options2Items, options3Items)
        setRemindSelectOptions(0, 0, 0)
    }

    /**
     * setSelectOptions can throw when an index exceeds the current list, for example after
     * filtering; such failures are printed and the selection is left as it was.
     */
    internal fun setRemindSelectOptions(options1: Int, options2: Int = 0, options3: Int = 0) {
        try {
            pvOptions.setSelectOptions(options1, options2, options3)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The custom layout's finish button fires the picker's select callback, which calls
     * setEndDayValue, then closes it.
     */
    private fun bindEndDayView(v: View) {
        val btnSubmitByEndDate = v.findViewById<View>(R.id.tv_finish) as TextView
        btnSubmitByEndDate.setOnClickListener {
            endDatePicker?.returnData()
            endDatePicker?.dismiss()
        }
    }

    /**
     * Builds a fresh end-day picker each call so its start date and calendar mode follow the
     * current target day. endDate holds the lower bound of the range and calendarD the upper
     * bound; Calendar months are zero-based.
     */
    private fun initEndDayPicker(from: String) {
        DebugLog.debug(TAG, "initEndDayPickerView(),from=${from}")
        val startDate = Calendar.getInstance()
        startDate.timeInMillis = targetDay
        // The wheels start one day after the target day, so by default the end day lies after it.
        startDate.add(Calendar.DAY_OF_MONTH, 1)
        val endDate: Calendar = Calendar.getInstance()
        endDate.set(1900, 0, 1)
        val calendarD: Calendar = Calendar.getInstance()
        calendarD.set(2099, 11, 31)
        endDatePicker = TimePickerBuilder(this) { d, _ ->
            setEndDayValue(d.time, "A02")
        }.setDate(startDate)
            .setRangDate(endDate, calendarD)
            .setLayoutRes(R.layout.pickerview_end_day, object : CustomListener {
                override fun customLayout(v: View) {
                    bindEndDayView(v)
                }
            })
            .setLunarCalendar(targetDayShowType == 1)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .isCenterLabel(false)
            .setDividerColor(Color.parseColor("#FFd8d8d8"))
            .setTextColorCenter(Color.BLACK).setTextColorOut(Color.parseColor("#A4A4A4"))
            .setLineSpacingMultiplier(2.3f)
            .setOutSideColor(Color.WHITE)
            .setItemVisibleCount(5)
            .setContentTextSize(17)
            .setOutSideCancelable(true)
            .isAlphaGradient(false)
            .setDividerType(WheelView.DividerType.FILL)
            .isDialog(false)
            .build()
    }

    /**
     * 0 means no target day yet; updateEndDaySwitchLayout, showEndDayPicker, onAlertSave and
     * buildEventForBgChoice all test for it.
     */
    private var targetDay: Long = 0L
    /**
     * 0 means no end day was picked; any other value has already been passed through
     * DateUtil.truncateToDay.
     */
    private var endDayMillis: Long = 0L

    // 1代表农历格式
    private var targetDayShowType = 0

    private var categoryChecked: RemindCategory? = null
    private var remarkStr: String? = null
    private var backgroundModel: EventBackgroundModel? = null
    /**
     * A null category clears the selection and shows the "请选择" prompt instead of a category name.
     */
    private fun setCheckedCategory2(t: RemindCategory?, from: String) {
        DebugLog.info(TAG, "setCheckedCategory(),from=$from")
        categoryChecked = t
        if (t == null) {
            mBinding.bgStatusTvA.text = "请选择"
        } else {
            mBinding.bgStatusTvA.text = categoryChecked?.categoryName
        }
    }

    private var mSelectStar: StarDescribeItem? = null//选中的星座

    /**
     * Runs from a post on the title view in onCreate, after it is attached. New events get focus
     * and the keyboard at once; edited events only once the title is tapped. The keyboard listener
     * keeps keyboardShown and keyboardHeight current and shows the cursor only while the keyboard
     * is up and isLockCursor is false.
     */
    private fun setupTitleInput() {
        val editText = mBinding.evtTitle

        if (isCreateAction) {
            needFocus(true, editText, "新建")
        } else {
            needFocus(false, editText, "编辑")
            editText.setOnClickListener {
                needFocus(true, editText, "点击EditText")
            }
        }

        keyboardListener = KeyboardHeightHelper.addKeyboardListener(getThis()) { height, isVisible ->
            keyboardShown = isVisible
            keyboardHeight = if (!isVisible) 0 else height
            if (isVisible) {
                editText.isCursorVisible = !isLockCursor.get()
            } else {
                editText.isCursorVisible = false
            }
        }
    }

    private var keyboardHeight = 0
    private var keyboardShown = false
    /**
     * Hiding is attempted only while keyboardHeight is above 0, which the keyboard listener sets
     * only while the keyboard is visible.
     */
    private fun needFocus(focus: Boolean, et: EditText, from: String) {
        DebugLog.debug(TAG, "needFocus(),focus=$focus,from=$from")
        if (focus) {
            et.isFocusable = true
            et.isFocusableInTouchMode = true
            et.isCursorVisible = true
            et.requestFocus()
            showSoftInputFromWindow(et)
        } else {
            et.clearFocus()
            if (keyboardHeight > 0) {
                hideSoftInputFromWindow(et)
            }
        }
    }

    private fun showSoftInputFromWindow(et: EditText) {
        inputMethodManager?.showSoftInput(et, 0)
    }

    private fun hideSoftInputFromWindow(et: EditText) {
        inputMethodManager?.hideSoftInputFromWindow(et.windowToken, 0)
    }

    private var inputMethodManager: InputMethodManager? = null

    /**
     * Stores an AnimType ordinal rather than the enum, the form saved into
     * RemindEvent.animationType.
     */
    private var animationType = AnimType.DEFAULT.ordinal

    /***************************************结束日开关***************************************/

    private fun updateEndDaySwitchLayout(from: String) {
        DebugLog.debug(TAG, "handEndDayLayoutShowOrHide(),from=$from")
        val hasTargetDay = targetDay != 0L
        val isShow = if (mBinding.repeatSwitch.isChecked) false else hasTargetDay
        mBinding.actEvtCreateEndDateLayoutAll.visibility = if (isShow) VISIBLE else GONE
    }

    /**
     * INVISIBLE keeps the end-date row's space when the switch is off. Turning the switch on opens
     * the picker only once a target day exists.
     */
    private fun bindEndDateSwitch() {
        mBinding.endDateSwitch.setOnCheckedChangeListener { _, isChecked ->
            mBinding.actEvtCreateEndDateLayout
                .visibility = if (isChecked) VISIBLE else INVISIBLE
            if (isChecked && targetDay != 0L) {
                showEndDayPicker("打开结束日开关")
            }
            val sr = makeStatRecord(StatActionType.click, "结束日开关_button")
            sr.addParamForAction("status", if (isChecked) "开启" else "关闭")
            RecordUploader.addToDB(sr)
            FailStatReporter.addEvent(
                statPageName,
                if (isCreateAction) "321_add_event_end_date_switch_click" else "321_edit_event_end_date_switch_click",
                if (isChecked) "开" else "关"
            )
        }
    }

    /**
     * Closes the title keyboard first, then refuses without a target day; otherwise the picker is
     * rebuilt so it starts one day after the current target day.
     */
    private fun showEndDayPicker(from: String) {
        if (keyboardShown) {
            needFocus(false, mBinding.evtTitle, "点击结束日")
        }
        if (targetDay == 0L) {
            ToastHelper.showFailToast("请先选择目标日~")
            return
        }
        initEndDayPicker(from)
        endDatePicker?.show()
        RecordUploader.addToDB(makeStatRecord(StatActionType.click, "结束日_button"))
    }

    /**
     * targetTime here is the local parameter, not the lazy intent property of the same name.
     */
    private fun setEndDayValue(targetTime: Long, from: String) {
        if (AppConstants.isDebug) {
            DebugLog.info(TAG, "setEndDayTimeValue(),targetTime=${DateUtil.formatDate(targetTime)},from=$from")
        }

        // Both this value and targetDay go through DateUtil.truncateToDay before onAlertSave compares them.
        endDayMillis = DateUtil.truncateToDay(targetTime)
        if (targetDayShowType == 1) {
            mBinding.endDateByYmdG.text = RemindEvent.getLunarDate(endDayMillis)
        } else {
            mBinding.endDateByYmdG.text = DateUtil.formatDate(endDayMillis)
        }
        mBinding.endDateByWeekG.text = DateUtil.getChineseWeekday(endDayMillis)
    }

    /**
     * 星座的选择列表
     * */
    private fun loadStars(why: String) {
        DebugLog.debug(TAG, "startLoadStarLst(),start,from=$why")
        categoryAdapter.setNewInstance(ArrayList())
        launchStart(block = {
            defaultStarListCoroutine()
        }, success = {
            DebugLog.debug(TAG, "startLoadStarLst(),success(),it.size()=${it?.size}")
            if (it != null) {
                categoryAdapter.addData(it)
                categoryAdapter.notifyDataSetChanged()
            }
        }, error = {
            DebugLog.errorWithThrowable(TAG, "startLoadStarLst(),error(),errMsg=", it)
        }, pre = {
        }, complete = {
            DebugLog.debug(TAG, "startLoadStarLst(),complete()")
            initModeViews()
            RecyclerScroller.scrollToPositionSmoothly(
                mBinding.recyclerViewCategory,
                categoryAdapter.headerLayoutCount
            )
        })
    }

    private fun headerChildCount(): Int {
        return categoryAdapter.headerLayout?.childCount ?: 0
    }

    /***************************************标题输入框***************************************/
    private var isLockCursor = AtomicBoolean(false)
    /**
     * Set by uploadEventData and cleared in its complete handler, so a second save during an
     * upload is ignored.
     */
    private val uploading = AtomicBoolean(false)

    /***************************************事件提醒***************************************/
    private fun setRemindTypeText3(remindText: String, from: String) {
        DebugLog.info(TAG, "setRemindTypeText(),str=${remindText},from=$from")
        mBinding.remindType.text = remindText
        pvOptions.setTitleText(remindText)
    }

    /**
     * Builds the label for picker indexes. Example: entry named N with hour "8时" and minute "5分"
     * gives "N的8:05", the minute padded to two digits. Index 0 or an entry without times gives the
     * name alone; an index past the list gives "" and a logged error.
     */
    internal fun buildRemindLabel(options1: Int, options2: Int = 0, options3: Int = 0): String {
        if (options1 >= options1Items.size) {
            DebugLog.error(TAG, "buildRemindTypeStrByOption(),options1Items 的数据源错误~")
            return ""
        }
        val name = options1Items[options1].name
        if (options1 != 0) {
            val cityList = options1Items[options1].cityList
            if (!cityList.isNullOrEmpty()) {
                val sb = StringBuilder()
                try {
                    val hourStr = options1Items[options1].cityList[options2].name?.replace("时", "")
                    var minStr = options1Items[options1].cityList[options2].area[options3]?.replace("分", "")
                    if (minStr != null && minStr.length < 2) {
                        minStr = "0$minStr"
                    }
                    sb.append(name)
                    if (!hourStr.isNullOrEmpty()) {
                        sb.append("的")
                        sb.append(hourStr)
                    }
                    if (!minStr.isNullOrEmpty()) {
                        sb.append(":")
                        sb.append(minStr)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return sb.toString()
            }
        }
        return name!!
    }

    /**
     * Builds the stored reminder text for an edited event. For types other than 0, 100-day,
     * 520-day and custom it also sets remindOptionB and remindOptionC from the stored hour and
     * minute and appends them as hour:minute; the minute is not padded here.
     */
    private fun buildRemindSummary(evt: RemindEvent): String {
        val sb = StringBuilder()
        if (remindOptionA == null) {
            remindOptionA = RemindOptionA.createRemindOption(evt.remindType).setCustomDays(evt.customDays)
        }
        val optionA = remindOptionA!!
        sb.append(optionA.pickerViewText)
        val remindType = optionA.remindType
        if (remindType != 0 && remindType != remindType100Days &&
            remindType != remindType520Days && remindType != remindTypeCustom
        ) {
            sb.append("的")
            val optionB = RemindOptionB.createRemindOption(evt.remindAtHour)
            remindOptionB = optionB
            sb.append(optionB!!.pickerViewText.replace("时", ""))
            sb.append(":")
            val optionC = RemindOptionC.createRemindOption(evt.remindAtMinute)
            remindOptionC = optionC
            sb.append(optionC!!.pickerViewText.replace("分", ""))
        }
        return sb.toString()
    }

    /**
     * 手动生成选中的文本信息
     */
    private fun buildRemindTypeText(): String {
        val sb: StringBuilder = StringBuilder()
        val extraStr: String = if (remindOptionA != null) {
            val remindType = remindOptionA!!.remindType
            if (remindType == 0) {
                RemindEvent.getRemindTypeStrByType(remindType, -1)
            } else {
                val customDays = remindOptionA!!.customDays
                if (remindType == remindType100Days ||
                    remindType == remindType520Days ||
                    remindType == remindTypeCustom
                ) {
                    RemindEvent.getRemindTypeStrByType(remindType, customDays)
                } else {
                    sb.append(remindOptionA!!.pickerViewText)
                    if (remindOptionB != null) {
                        sb.append("的")
                        sb.append(remindOptionB!!.pickerViewText.replace("时", ""))
                    }
                    if (remindOptionC != null) {
                        sb.append(":")
                        sb.append(remindOptionC!!.pickerViewText.replace("分", ""))
                    }
                    sb.toString()
                }
            }
        } else {
            RemindEvent.getRemindTypeStrByType(0, -1)
        }
        return extraStr
    }

    /***************************************时间计算***************************************/

    private fun initAnimOptions() {
        val lst: MutableList<Any> = ArrayList()
        lst.add(EvtTimeAnimMode(AnimType.DEFAULT, false))
        lst.add(EvtTimeAnimMode(AnimType.FALL, false))
        lst.add(EvtTimeAnimMode(AnimType.RAINBOW, false))
        lst.add(EvtTimeAnimMode(AnimType.EVAPORATE, false))
        lst.add(EvtTimeAnimMode(AnimType.SCALE, false))
        animAdapter.setNewInstance(lst)
    }

    /**
     * Returns the first position whose type matches, or -1 for an empty list or a type not
     * present. Every item is cast to EvtTimeAnimMode.
     */
    private fun findAnimPosition(animType: AnimType): Int {
        var position = -1
        val animCount = animAdapter.data.size
        if (animCount <= 0) return position
        for (i in 0 until animCount) {
            val item = animAdapter.getItem(i) as EvtTimeAnimMode
            if (item.animType == animType) {
                position = i
            }
            if (position != -1) break
        }
        return position
    }

    /****************************************自定义农历日期***************************************/
    private lateinit var pvCustomLunar: TimePickerView
    /**
     * Target-day picker. Its select handler stores the day, takes the calendar mode from the
     * picker's lunar toggle, rebuilds the end-day picker, re-evaluates the end-day block and
     * refilters reminders with a forced reset to type 0.
     */
    private fun initCustomLunarPicker() {
        val selectedDate = Calendar.getInstance()
        if (targetDay != 0L) {
            selectedDate.timeInMillis = targetDay
        }
        val startDate = Calendar.getInstance()
        startDate.set(1900, 0, 1)
        val endDate = Calendar.getInstance()
        endDate.set(2099, 11, 31)
        // Lunar mode starts from the edited event, which doOnCreate reads before initViews calls
        // this.
        val isLunar = if (mEvt != null) mEvt!!.targetDayShowType == 1 else false
        pvCustomLunar = TimePickerBuilder(this) { date, _ ->
            targetDay = date.time
            if (pvCustomLunar.isLunarCalendar) {
                mBinding.targetByYmd.text = RemindEvent.getLunarDate(targetDay)
                targetDayShowType = 1
            } else {
                mBinding.targetByYmd.text = DateUtil.formatDate(targetDay)
                targetDayShowType = 0
            }
            mBinding.targetByWeek.text = DateUtil.getChineseWeekday(targetDay)
            initEndDayPicker("目标日发生变化")
            updateEndDaySwitchLayout("目标日发生变化")
            checkRemindTypeResult("E", true)
        }.setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLayoutRes(R.layout.pickerview_custom_lunar, object : CustomListener {
                override fun customLayout(v: View) {
                    v.findViewById<View>(R.id.tv_finish)?.setOnClickListener {
                        pvCustomLunar.returnData()
                        pvCustomLunar.dismiss()
                    }
                }
            })
            .setType(booleanArrayOf(true, true, true, false, false, false))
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
            .setLunarCalendar(isLunar)
            .build()
    }

    /****************************************个人IP***************************************/
    var brandName = "PENGUIN"

    private val remarkCallback by lazy { RemarksInputCallback(this) }
    /**
     * Seeds the dialog with the current remark text; the result arrives through
     * RemarksInputCallback.onComplete, which updates both the view and remarkStr.
     */
    private fun showRemarkDialog() {
        val dialog = EvtRemarkDialog.create(
            supportFragmentManager,
            remarkCallback,
            inputMethodManager
        )
        dialog.setContentStr(mBinding.remarks.text.toString(), isLockCursor)
        dialog.show()
    }

    private fun setRemark(remark: String) {
        remarkStr = remark
    }

    /**
     * 构建用于背景设置页的事件数据
     */
    private fun buildEventForBgChoice(): RemindEvent {
        val title = mBinding.evtTitle.text.toString()
        val titleStr = StringHelper.encodeEmoji(if (StringHelper.isEmptyText(title)) "情人节" else title)
        var day = targetDay
        if (day == 0L) {
            day = DateUtil.truncateToDay(DateUtil.parseDateMillis("2021-02-14", "yyyy-MM-dd"))
        }

        var checkedCycle = 0
        // The cycle counts only while the radio group is visible, that is while the repeat switch
        // is on.
        if (mBinding.repeatRadioGroup.visibility == VISIBLE) {
            checkedCycle = when (mBinding.repeatRadioGroup.checkedRadioButtonId) {
                R.id.repeat_btn_by_week -> 2
                R.id.repeat_btn_by_month -> 3
                R.id.repeat_btn_by_year -> 4
                else -> 0
            }
        }

        // Without a reminder option the defaults are hour 9 and minute 0; the hour comes from
        // remindOptionB only when it is set.
        var remindType = 0
        var ahour = 9
        var amin = 0
        if (remindOptionA != null) {
            remindType = remindOptionA!!.remindType
            if (remindOptionB != null) {
                ahour = remindOptionB!!.hour
            }
            amin = remindOptionC?.minute ?: 0
        }
        val evt: RemindEvent
        if (mEvt != null) {
            evt = mEvt!!
            evt.title = titleStr
            evt.targetDay = day
            evt.repeatCycle = checkedCycle
            evt.remindType = remindType
        } else {
            evt = RemindEvent.createInstance(titleStr, day, checkedCycle, remindType)
        }

        if (evt.remindType == remindTypeCustom) {
            evt.customDays = remindOptionA?.customDays ?: 0
        }
        evt.targetDayShowType = targetDayShowType
        evt.brandName = brandName
        if (categoryChecked != null) {
            evt.categoryId = categoryChecked!!.categoryId
        }
        evt.extraB = if (mSelectStar != null) mSelectStar!!.starId else ""
        evt.setRemindAtHour(ahour)
        evt.setRemindAtMinute(amin)
        evt.desc = this.remarkStr
        var endDay = if (checkedCycle == 0) {
            val isVisibleLayout = mBinding.actEvtCreateEndDateLayoutAll.visibility == VISIBLE
            val isOpenEvent = mBinding.endDateSwitch.isChecked && mBinding.endDateSwitch.visibility == VISIBLE
            if (isVisibleLayout && isOpenEvent && endDayMillis != 0L) {
                DateUtil.truncateToDay(endDayMillis)
            } else {
                0L
            }
        } else {
            0L
        }
        if (endDay != 0L && endDay < day) {
            ToastHelper.showFailToast("结束日必须大于目标日哦~")
            endDay = day + 604800000
        }
        evt.endDay = endDay
        return evt
    }

    /**
     * 保存事件数据
     */
    private fun onAlertSave() {
        if (MySharePrefUtil.isBrowseMode()) {
            IpPrivacyPolicyDialog.create(supportFragmentManager).show()
            return
        }
        val title = mBinding.evtTitle.text.toString()
        if (StringHelper.isEmptyText(title)) {
            ToastHelper.showFailToast("请输入标题")
            return
        }
        val titleStr: String = StringHelper.encodeEmoji(title)
        if (targetDay == 0L) {
            ToastHelper.showFailToast("请选择目标日")
            return
        }
        // targetDay is passed through DateUtil.truncateToDay before it is stored and compared with
        // the end day, which also went through DateUtil.truncateToDay.
        targetDay = DateUtil.truncateToDay(targetDay)

        var checkedCycle = 0
        if (mBinding.repeatRadioGroup.visibility == VISIBLE) {
            checkedCycle = when (mBinding.repeatRadioGroup.checkedRadioButtonId) {
                R.id.repeat_btn_by_week -> 2
                R.id.repeat_btn_by_month -> 3
                R.id.repeat_btn_by_year -> 4
                else -> 0
            }
        }

        var remindType = 0
        var ahour = 9
        var amin = 0
        if (remindOptionA != null) {
            remindType = remindOptionA!!.remindType
            if (remindOptionB != null) {
                ahour = remindOptionB!!.hour
            }
            amin = remindOptionC?.minute ?: 0
        }
        val evt: RemindEvent
        // Editing changes the passed-in event object in place; a new event is created and also
        // gets the anniversary flag from jiNianFlag.
        if (mEvt != null) {//编辑
            evt = mEvt!!
            evt.title = (titleStr)
            evt.targetDay = (targetDay)
            evt.repeatCycle = (checkedCycle)
            evt.remindType = (remindType)
        } else {
            evt = RemindEvent.createInstance(
                titleStr,
                targetDay,
                checkedCycle,
                remindType
            )
            evt.setJiNian(jiNianFlag)
        }
        // Saved as chosen; whether a non-default animation is allowed is checked later in
        // uploadEventData.
        evt.animationType = animationType

        // Custom day counts are copied only for the custom type, so other types keep whatever
        // customDays the event already had.
        if (evt.remindType == remindTypeCustom) {
            evt.customDays = remindOptionA?.customDays ?: 0
        }

        evt.targetDayShowType = (targetDayShowType)
        evt.brandName = (brandName)
        if (categoryChecked != null) {
            evt.categoryId = (categoryChecked!!.categoryId)
        }
        val starId = if (mSelectStar != null) {
            mSelectStar!!.starId
        } else {
            ""
        }
        evt.extraB = (starId)

        evt.setRemindAtHour(ahour)
        evt.setRemindAtMinute(amin)
        evt.desc = (this.remarkStr)
        // 重复的事件没有结束日
        val closeEndDayReturnZero = if (checkedCycle == 0) {
            // An end day counts only when the outer block is visible, the switch is visible and
            // on, and a value was picked; otherwise 0 is stored.
            val isVisibleLayout = mBinding.actEvtCreateEndDateLayoutAll.visibility == VISIBLE
            val isOpenEvent = mBinding.endDateSwitch.isChecked && mBinding.endDateSwitch.visibility == VISIBLE
            if (isVisibleLayout && isOpenEvent && endDayMillis != 0L) {
                DateUtil.truncateToDay(endDayMillis)
            } else {
                0L
            }
        } else {
            0L
        }
        // The check is strict, so an end day equal to the target day is accepted; one day earlier
        // stops the save with a toast.
        if (closeEndDayReturnZero != 0L) {
            if (closeEndDayReturnZero < targetDay) {
                ToastHelper.showFailToast("结束日必须大于目标日哦~")
                return
            }
        }
        evt.endDay = closeEndDayReturnZero

        onStartAlertTimer(evt)
    }

    /**
     * Default animation saves at once. Other animations go through animUnlockHelper.showAdPopup
     * first.
     */
    private fun onStartAlertTimer(evt: RemindEvent) {
        if (AnimType.fromOrdinal(evt.animationType) == AnimType.DEFAULT) {
            uploadEventData(evt)
            return
        }
        // When showAdPopup returns false the upload runs at once. When it returns true the upload waits for
        // the callback, so nothing is saved until onConfirm() is called.
        if (!animUnlockHelper.showAdPopup(this, supportFragmentManager, object : ConfirmCallback {
                override fun onConfirm() {
                    uploadEventData(evt)
                }
            })
        ) {
            uploadEventData(evt)
        }
    }

    /**
     * Re-entry during an upload is ignored. A non-default animation without free VIP use opens the
     * membership page and returns before saving.
     */
    private fun uploadEventData(evt: RemindEvent) {
        if (uploading.get()) {
            return
        }
        if (animationType != AnimType.DEFAULT.ordinal && !AppConstants.checkCanFreeUseVIP()) {
            startActivity(MembershipIntents.createIntent(this, 18))
            return
        }
        uploading.set(true)
        DebugLog.debug(TAG, "uploadEvtToServer(),start")
        launchStart(block = {
            DebugLog.debug(TAG, "uploadEvtToServer(),block()")
            val model = backgroundModel
            if (model != null) {
                // A local custom background is recorded in the background cache for the event's
                // uuid with syncStatus 1, an empty httpUrl and the custom path, and the event's
                // custom URL is cleared. Server themes and dynamic backgrounds put their URL into
                // customBgUrl instead. uuid must be non-null for a new cache row.
                if (!model.useServerTheme() && !model.useDynamicBg()) {
                    val customUrl = model.customUrl
                    val now = System.currentTimeMillis()
                    evt.setBackgroundURL(model)
                    evt.customBgUrl = ""
                    evt.clearCustomUrl("001")
                    val uuid = evt.uuid
                    var first = EventBackgroundCacheDao.get()
                        .getEventBackgroundCache(uuid)
                    if (first == null) {
                        first = EventBackgroundCache.create(uuid!!, customUrl, 1, "", now)
                    } else {
                        first.apply {
                            filePath = customUrl
                            syncStatus = 1
                            httpUrl = ""
                            lastModifyTime = now
                        }
                    }
                    EventBackgroundCacheDao.get().addOrUpdate(first)
                } else {
                    val finalizedUrl2 = if (model.useServerTheme()) model.severThemeUrl() else model.dynamicVideoUrl()
                    evt.setBackgroundURL(model)
                    evt.customBgUrl = finalizedUrl2
                }
            }
            try {
                // A failed local insert is only printed; the method still runs saveEventCoroutine
                // and the server upload.
                EventManager.get().add(evt)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            withContext(Dispatchers.Main) {
                saveEventCoroutine(evt)
            }
            val result = try {
                // An exception counts as failure, the same as a false result.
                HttpService.addEvent2(evt)
            } catch (e: Exception) {
                DebugLog.errorWithThrowable(TAG, "uploadEvtToServer(),errMsg=", e)
                false
            }
            if (!result) {
                // 上传失败的事件稍后再同步
                try {
                    // syncStatus 1 marks the stored event for a later sync; only a successful
                    // upload posts OnLoverAddNewEventSuccessEvent.
                    evt.syncStatus = 1
                    EventManager.get().update(evt)
                    DebugLog.error(TAG, "uploadEvtToServer(),上传失败，设置syncStatus=1")
                } catch (e2: Exception) {
                    DebugLog.errorWithThrowable(TAG, "uploadEvtToServer(),errMsg2=", e2)
                }
            } else {
                BusUtil.get().postEvent(OnLoverAddNewEventSuccessEvent())
            }
            DebugLog.debug(TAG, "uploadEvtToServer(),result=$result")
            result
        }, success = {
            DebugLog.debug(TAG, "uploadEvtToServer(),result=$it")
        }, error = {
            DebugLog.errorWithThrowable(TAG, "uploadEvtToServer(),error(),errMsg=", it)
        }, pre = {
            DebugLog.debug(TAG, "uploadEvtToServer(),pre()")
        }, complete = {
            uploading.set(false)
            DebugLog.debug(TAG, "uploadEvtToServer(),complete()")
        })
    }

    /**
     * Page name follows the mode; optional action and page parameters are stored as Gson JSON only
     * when non-null.
     */
    private fun makeStatRecord(
        type: StatActionType,
        action: String,
        actionParams: Any? = null,
        pageParams: Any? = null
    ): StatRecord {
        val sr = makePageCenterSR(type, action, if (isEditAction) "编辑事件" else "新建事件")
        if (actionParams != null) {
            sr.actionParams = MyGsonUtil.getGson().toJson(actionParams)
        }
        if (pageParams != null) {
            sr.pageParams = MyGsonUtil.getGson().toJson(pageParams)
        }
        return sr
    }

    private fun stopAlertTimer() {
        animTimer?.cancel()
    }

    /***************************************自定义确认框***************************************/
    private val customDayCallback by lazy { cn.yq.days.act.CustomDaysCallback(this@EventCreateActivity) }
    /**
     * Passes targetDay and the shared cursor lock to the dialog; the day count returns through
     * CustomDaysCallback.
     */
    private fun showCustomDayDialog() {
        val dialog = CustomDayInputDialog.createDialog(
            this.supportFragmentManager,
            customDayCallback, inputMethodManager
        )
        dialog.initParams(
            targetDay,
            isLockCursor
        )
        dialog.show()
    }

    /***************************************动效数据结构***************************************/
    private val options4Items = ArrayList<JsonBean>()
    private var pvAnimTypeOptions: OptionsPickerView<Any>? = null

    /**
     * Animation picker. Scrolling previews the highlighted type through startAnimTimer3;
     * submitting stops the preview and applies the type through handleAnimTypeChange. Closing the
     * picker by any route stops the preview timer.
     */
    private fun initTimeCalcPicker() {
        DebugLog.info(TAG, "initTimeCalcPickerView()")
        buildAnimPickerData()

        pvAnimTypeOptions = OptionsPickerBuilder(this) { options1, _, _, _ ->
            stopAlertTimer()
            handleAnimTypeChange(options4Items[options1].type)

            FailStatReporter.addEvent(
                statPageName,
                if (isCreateAction) "321_add_event_dynamic_save_click" else "321_edit_event_dynamic_save_click"
            )
        }.setOptionsSelectChangeListener { option1: Int, _: Int, _: Int ->
            val item = options4Items[option1]
            // pvAnimTypeOptions is assigned only after build returns, so callbacks fired during
            // building do nothing.
            if (pvAnimTypeOptions != null) {
                startAnimTimer3(item.type)
            }
        }
            .setLayoutRes(R.layout.pickerview_date_style, object : CustomListener {

                override fun customLayout(v: View) {
                    val submit = v.findViewById<View>(R.id.tv_finish) as TextView
                    submit.setOnClickListener {
                        pvAnimTypeOptions?.returnData()
                        pvAnimTypeOptions?.dismiss()
                        stopAlertTimer()
                    }
                    // startAnimTimer3 shows either this icon or the text finish button, never
                    // both, and both do the same work.
                    val ivFinish = v.findViewById<View>(R.id.tv_finish_iv)
                    ivFinish.setOnClickListener {
                        pvAnimTypeOptions?.returnData()
                        pvAnimTypeOptions?.dismiss()
                        stopAlertTimer()
                    }
                }
            })
            .setDividerColor(Color.parseColor("#FFd8d8d8"))
            .setTextColorCenter(Color.BLACK).setTextColorOut(Color.parseColor("#A4A4A4"))
            .setLineSpacingMultiplier(2.3f)
            .setItemVisibleCount(5)
            .build()
        pvAnimTypeOptions?.setPicker(options4Items)

        pvAnimTypeOptions?.setOnDismissListener {
            stopAlertTimer()
        }
    }

    /**
     * VIP users get any type. Others get only the default; any other choice leaves animationType
     * unchanged and opens the membership page with a recorded order source.
     */
    private fun handleAnimTypeChange(animTypeX: Int) {
        if (MySharePrefUtil.isVip()) {
            animationType = animTypeX
        } else {
            if (AnimType.fromOrdinal(animTypeX) == AnimType.DEFAULT) {
                animationType = animTypeX
            } else {
                setOrderSourceValue(if (isCreateAction) "事件新建页-计时动画" else "事件编辑页-计时动画")
                startActivity(MembershipIntents.createIntent(getThis(), 18))
            }
        }
    }

    /**
     * Evaluated from intent.action on every read, case-insensitively; a null action makes both
     * this and isEditAction false.
     */
    private val isCreateAction: Boolean get() = intent.action.equals(ACTION_CREATE, ignoreCase = true)
    private val isEditAction: Boolean get() = intent.action.equals(ACTION_EDIT, ignoreCase = true)
    /**
     * Set in doOnCreate from the serializable "evt" extra; stays null in create mode.
     */
    private var mEvt: RemindEvent? = null

    /**
     * The soft input mode is set before super.onCreate, and only for new events, so the keyboard
     * opens with the screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (isCreateAction) {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
        super.onCreate(savedInstanceState)
        FailStatReporter.addEvent(statPageName, if (isEditAction) "321_edit_event_view" else "321_add_event_view")
        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        mBinding.evtTitle.post {
            setupTitleInput()
        }
        // Records the widget entry stat only for launches carrying a widget id and no category id.
        if (appWidgetId != -1) {
            val categoryId: CharSequence? = intent.getStringExtra("category_id")
            if (categoryId.isNullOrEmpty()) {
                RecordUploader.addToDB(
                    makePageCenterSR(
                        StatActionType.click,
                        "新建事件_button",
                        "zhuo_mian_xiao_zu_jian",
                        pageParams = mapOf("type" to "全部")
                    )
                )
            }
        }
        // Preset title and brand from createNameAndBrandIntent; the title watcher applies to the
        // preset text as well.
        val eventName = intent.getStringExtra(EXTRA_EVENT_NAME)
        if (eventName != null) {
            mBinding.evtTitle.setText(eventName)
        }
        val brand = intent.getStringExtra(EXTRA_BRAND_NAME)
        if (brand != null) {
            brandName = brand
            mBinding.ipName.text = toIpForm(brand).extIPName()
            mBinding.ipImg.setImageResource(getIpIconRes(brandName))
        }
    }

    /**
     * Sizes the status-bar spacer when immersive bars are supported, then reads the edited event
     * and preset day before initViews, which reads both.
     */
    override fun doOnCreate(savedInstanceState: Bundle?) {
        super.doOnCreate(savedInstanceState)
        if (RomDetector.supportsImmersiveStatusBar(this@EventCreateActivity)) {
            val statusBarHeight = StatusBarUtil.getStatusBarHeight(this@EventCreateActivity)
            mBinding.topZanWeiView.also { x ->
                MyViewUtils.setLayoutParamsByPX(
                    x,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    statusBarHeight
                )
                x.visibility = VISIBLE
            }
        }
        MainActivity.updateAllWidgets()
        val evtEvt = intent.getSerializableExtra("evt")
        if (evtEvt is RemindEvent) {
            mEvt = evtEvt
        }
        // targetTime is used as given; DateUtil.truncateToDay is only applied when saving.
        if (targetTime != 0L) {
            targetDay = targetTime
            mBinding.targetByYmd.text = DateUtil.formatDate(targetTime)
        }

        initViews()
        initAnimOptions()
    }

    override fun onResume() {
        super.onResume()
        animUnlockHelper.resumeAd()
    }

    /***************************************删除***************************************/

    private fun deleteEvent() {
        launchStart(block = {
            val evt = mEvt ?: return@launchStart false
            EventManager.get().remove(evt)
            withContext(Dispatchers.Main) {
                finish()
            }
            HttpService.deleteEvent(evt.uuid)
        }, success = {
            DebugLog.debug(TAG, "onClickByRemove(),result=$it")
            if (mEvt != null) {
                BusUtil.get().postEvent(OnRemindEventRemovedEvent(mEvt!!))
            }
            BaseDaysAppWidget.sendEventTopChange(this@EventCreateActivity, mEvt, appWidgetId)
            AwBaseDaysAppWidget.broadcastToAllWidgets(
                this@EventCreateActivity,
                "cn.yq.days.aw.widget.event.change"
            )
        }, error = {
            DebugLog.errorWithThrowable(TAG, "onClickByRemove(),error(),errMsg=", it)
        }, pre = {
            DebugLog.debug(TAG, "onClickByRemove(),pre()")
        }, complete = {
            DebugLog.debug(TAG, "onClickByRemove(),complete()")
        })
    }

    /***************************************事件总线***************************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handCategoryChangeEvent(changeEvent: CategoryChangeEvent) {
        val remindCategory = changeEvent.remindCategory
        val added = changeEvent.isAdded
        DebugLog.debug(TAG, "handCategoryChangeEvent(),changeCategory.name=${remindCategory.categoryName},isAdd=$added")
        if (!added) {
            val checked = categoryChecked
            if (checked != null && changeEvent.remindCategory.categoryId == checked.categoryId) {
                setCheckedCategory2(null, "1_修改")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handCategoryCheckedEvent(evt: CategoryCheckedEvent) {
        setCheckedCategory2(evt.remindCategory, "3_选择")
    }

    /**
     * Deleting the checked category clears the selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handCategoryDeleteEvent(deleteEvent: CategoryDeleteEvent) {
        val checked = categoryChecked
        if (checked != null && deleteEvent.remindCategory.categoryId == checked.categoryId) {
            setCheckedCategory2(null, "2_删除")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handCategoryOrderNumChangedEvent(changedEvent: CategoryOrderNumChangedEvent) {
    }

    /**
     * Kept until uploadEventData reads it; nothing else uses the chosen background model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnBackgroundChoiceResult(evt: EventBackgroundTempChoiceBgEvent) {
        backgroundModel = evt.backgroundModel
        mBinding.bgStatusTv.text = "去更换"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnStarChoiceEvent(evt: OnStarChoiceEvent) {
        DebugLog.info(TAG, "handOnStarChoiceEvent(),evt.startId=${evt.starId},itemCount=${categoryAdapter.itemCount}")
        val itemCount = categoryAdapter.data.size
        for (pos in 0 until itemCount) {
            val item = categoryAdapter.getItem(pos)
            if (item is StarDescribeItem) {
                if (item.starId == evt.starId) {
                    mSelectStar = item
                    starBinder.setSelectedStar(item)
                    categoryAdapter.notifyDataSetChanged()
                    return
                }
            }
        }
    }

    /**
     * Closes this screen whenever a VideoCloseEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handVideoPlayActivityCloseEvent(closeEvent: VideoCloseEvent) {
        finish()
    }

    /***************************************点击事件***************************************/

    fun onClickByAnimationType(v: View) {
    }

    fun onClickByBack(v: View) {
        RecordUploader.addToDB(makeStatRecord(StatActionType.click, "返回_button"))
        FailStatReporter.addEvent(statPageName, if (isCreateAction) "321_add_event_back_click" else "321_edit_event_back_click")
        finish()
    }

    fun onClickByBgChoice(v: View) {
        if (MySharePrefUtil.isBrowseMode()) {
            IpPrivacyPolicyDialog.create(supportFragmentManager).show()
            return
        }
        setOrderSourceValue(if (isCreateAction) "事件新建页-bg" else "事件编辑页-bg")
        startActivity(EventBackgroundSettingActivity.createIntent2(this, buildEventForBgChoice(), true))
        FailStatReporter.addEvent(
            statPageName,
            if (isCreateAction) "321_add_event_background_click" else "321_edit_event_background_click"
        )
    }

    fun onClickByEditCategory(v: View) {
        startActivity(CategoryEditActivity.createIntent(getThis(), true))
        RecordUploader.addToDB(makeStatRecord(StatActionType.click, "编辑分类_button"))
        FailStatReporter.addEvent(statPageName, if (isCreateAction) "321_add_event_type_edit_click" else "321_edit_event_type_edit_click")
    }

    fun onClickByEndDay(v: View) {
        FailStatReporter.addEvent(statPageName, if (isCreateAction) "321_add_event_end_date_click" else "321_edit_event_end_date_click")
        showEndDayPicker("点击结束日")
    }

    /**
     * ipRequestCode lets onActivityResult tell this result apart.
     */
    fun onClickByIpName(v: View) {
        RecordUploader.addToDB(makeStatRecord(StatActionType.click, "守护者_button"))
        startActivityForResult(ChangeIpFromActivity.createIntent(this, brandName, mEvt), ipRequestCode)
        FailStatReporter.addEvent(statPageName, if (isCreateAction) "321_add_event_ip_click" else "321_edit_event_ip_click")
    }

    fun onClickByRemark(v: View) {
        RecordUploader.addToDB(makeStatRecord(StatActionType.click, "备注_button"))
        FailStatReporter.addEvent(statPageName, if (isCreateAction) "321_add_event_remark_click" else "321_edit_event_remark_click")
        showRemarkDialog()
    }

    /**
     * Refilters reminders first, then restores the picker to the current choice before showing it.
     * Example: current type at index 3, hour 8, nonzero minute gives selection (3, 8, 1); the
     * stored hour is used directly as the hour-wheel index. A type not in the list selects index
     * 0.
     */
    fun onClickByRemindType(v: View) {
        if (keyboardShown) {
            needFocus(false, mBinding.evtTitle, "点击定期提醒")
        }
        RecordUploader.addToDB(makeStatRecord(StatActionType.click, "定期提醒_button"))
        FailStatReporter.addEvent(statPageName, if (isCreateAction) "321_add_event_remind_click" else "321_edit_event_remind_click")
        checkRemindTypeResult("C")
        // Without NotificationPermission.isEnabled the picker is not shown, and a dialog offers to open system settings
        // instead.
        if (NotificationPermission.isEnabled(getThis())) {
            val optionA = remindOptionA
            if (optionA != null) {
                val bean = options1Items.firstOrNull { it.type == optionA.remindType }
                val indexOf = if (bean != null) options1Items.indexOf(bean) else 0
                var hourIndex = -1
                val minuteIndex: Int
                val optionB = remindOptionB
                if (indexOf > 0 && optionB != null) {
                    hourIndex = optionB.hour
                    val optionC = remindOptionC
                    minuteIndex = if (optionC != null) {
                        if (optionC.minute != 0) 1 else 0
                    } else {
                        -1
                    }
                } else {
                    minuteIndex = -1
                }
                // When any time index is unknown, only the type column is set.
                if (indexOf >= 0 && hourIndex >= 0 && minuteIndex >= 0) {
                    setRemindSelectOptions(indexOf, hourIndex, minuteIndex)
                } else {
                    setRemindSelectOptions(indexOf)
                }
            }
            pvOptions.show()
            return
        }
        // Without notification permission the picker is not shown; the right button opens system
        // settings.
        val dialog = IpConfirmDialog.create(supportFragmentManager)
        dialog.confirmModel = (
            PublicConfirmModel(
                "提醒功能需要到系统设置页面去开启『通知』权限，是否前往开启？",
                "", "取消", -1, "去开启", -1
            )
        )
        dialog.listener = (object : ConfirmDialogListener {
            override fun onConfirmLeftClick() {
                super.onConfirmLeftClick()
                dialog.dismiss()
            }

            override fun onConfirmRightClick() {
                NotificationPermission.openSettings(getThis())
            }
        })
        dialog.show()
    }

    /**
     * Only edited events can be deleted; in create mode mEvt is null and nothing happens.
     */
    fun onClickByRemove(v: View) {
        if (mEvt == null) {
            return
        }
        RecordUploader.addToDB(makeStatRecord(StatActionType.click, "删除_button"))
        FailStatReporter.addEvent(statPageName, "321_edit_event_delete_click")
        DebugLog.debug(TAG, "onClickByRemove(),start")
        val dialog = IpConfirmDialog.create(supportFragmentManager)
        dialog.confirmModel = (
            PublicConfirmModel("确认要删除这个事件吗？", "", "我再想想", -1, "确认删除", -1)
        )
        dialog.listener = (object : ConfirmDialogListener {
            override fun onConfirmLeftClick() {
                super.onConfirmLeftClick()
                RecordUploader.addToDB(makeStatRecord(StatActionType.click, "取消删除_button"))
                FailStatReporter.addEvent(statPageName, "321_edit_event_delete_cancel_click")
                dialog.dismiss()
            }

            override fun onConfirmRightClick() {
                RecordUploader.addToDB(makeStatRecord(StatActionType.click, "确认删除_button"))
                FailStatReporter.addEvent(statPageName, "321_edit_event_delete_confirm_click")
                deleteEvent()
            }

            override fun onDisplayed() {
                RecordUploader.addToDB(makeStatRecord(StatActionType.view, "确认删除弹窗"))
            }
        })
        dialog.show()
    }

    /**
     * The top and bottom save buttons differ only in the stat names they record; both then run
     * onAlertSave.
     */
    fun onClickBySave(v: View) {
        val action = if (v.id == R.id.action_bar_btn) "保存_button" else "保存_底部_button"
        RecordUploader.addToDB(makeStatRecord(StatActionType.click, action))
        val eventName = if (v.id == R.id.action_bar_btn) {
            if (isCreateAction) "321_add_event_save_click" else "321_edit_event_save_click"
        } else {
            if (isCreateAction) "321_add_event_save_bottom_click" else "321_edit_event_save_bottom_click"
        }
        FailStatReporter.addEvent(statPageName, eventName)
        onAlertSave()
    }

    fun onClickByStarBrowser(v: View) {
        FailStatReporter.addEvent(
            statPageName,
            if (isCreateAction) "321_add_event_guardianStar_edit_click" else "321_edit_event_guardianStar_edit_click"
        )
        // "-1" is sent when no star is selected.
        val starId = if (mSelectStar != null) mSelectStar!!.starId else "-1"
        startActivity(DayMasterStarListActivity.createIntent(this, starId))
    }

    /**
     * Presets the picker to the chosen target day, or to now when none is set.
     */
    fun onClickByTargetDay(v: View) {
        if (keyboardShown) {
            needFocus(false, mBinding.evtTitle, "点击目标日")
        }
        val calendar = Calendar.getInstance()
        if (targetDay != 0L) {
            calendar.timeInMillis = targetDay
        }
        pvCustomLunar.setDate(calendar)
        pvCustomLunar.show()
        RecordUploader.addToDB(makeStatRecord(StatActionType.click, "目标日_button"))
        FailStatReporter.addEvent(statPageName, if (isCreateAction) "321_add_event_target_date_click" else "321_edit_event_target_date_click")
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Animation taps only change the selection; the star list handles the rest.
        if (adapter == animAdapter) {
            val fl = animAdapter.getItem(position) as EvtTimeAnimMode
            val animType = fl.animType
            FailStatReporter.addEvent(
                statPageName,
                if (isCreateAction) "321_add_event_dynamic_click" else "321_edit_event_dynamic_click"
            )
            selectAnimType(animType)
            return
        }
        val cc = categoryAdapter.getItem(position)
        if (cc !is StarDescribeItem) {
            return
        }
        mSelectStar = cc
        starBinder.setSelectedStar(cc)
        categoryAdapter.notifyDataSetChanged()
        // The "none" star is still stored as the selection; only the stat name differs.
        if (cc.isNoneStar) {
            FailStatReporter.addEvent(
                statPageName,
                if (isCreateAction) "321_add_event_guardianStar_nil_click" else "321_edit_event_guardianStar_nil_click"
            )
        } else {
            FailStatReporter.addEvent(
                statPageName,
                if (isCreateAction) "321_add_event_guardianStar_item_click" else "321_edit_event_guardianStar_item_click",
                cc.starMode.zhName
            )
        }
    }

    /**
     * Marks only the matching item checked and records the ordinal. With an empty adapter it
     * returns before updating animationType.
     */
    private fun selectAnimType(animEnumType: AnimType) {
        val animCount = animAdapter.data.size
        if (animCount <= 0) return
        for (i in 0 until animCount) {
            val item = animAdapter.getItem(i) as EvtTimeAnimMode
            item.checked = item.animType == animEnumType
            animationType = animEnumType.ordinal
        }
        animAdapter.notifyItemRangeChanged(0, animCount)
    }

    private var animTimer: com.umeng.analytics.util.timer.RemindCountDownTimer? = null

    /**
     * Cancels any running preview and starts a countdown of 86400000 ms, one day, ticking every
     * 1000 ms on the given view.
     */
    private fun startAlertTimer2(progress: TextView, evt: RemindEvent) {
        DebugLog.info(TAG, "startAnimTimer()")
        animTimer?.cancel()
        progress.bringToFront()
        val timer = com.umeng.analytics.util.timer.RemindCountDownTimer(86400000L, 1000L, progress, evt)
        animTimer = timer
        timer.start()
    }

    /**
     * Picks the preview view for the type in the picker layout; unknown types fall back to the
     * default view. The default type shows the text finish button and other types the icon.
     * createDefaultEvents must return non-null.
     */
    fun startAnimTimer3(animType: Int) {
        stopAlertTimer()
        val picker = pvAnimTypeOptions
        if (picker == null) {
            DebugLog.info(TAG, "proxyStartAnimTimer(),pvAnimTypeOptions is null")
            return
        }
        DebugLog.info(TAG, "proxyStartAnimTimer(),type=$animType")
        val progress: TextView = when (animType) {
            AnimType.EVAPORATE.ordinal -> picker.findViewById(R.id.picker_date_style_tv_evaporate) as TextView
            AnimType.FALL.ordinal -> picker.findViewById(R.id.picker_date_style_tv_fall) as TextView
            AnimType.SCALE.ordinal -> picker.findViewById(R.id.picker_date_style_tv_scale) as TextView
            AnimType.RAINBOW.ordinal -> picker.findViewById(R.id.picker_date_style_tv_rainbow) as TextView
            else -> picker.findViewById(R.id.picker_date_style_tv_default) as TextView
        }
        if (animType == AnimType.DEFAULT.ordinal) {
            picker.findViewById(R.id.tv_finish).visibility = VISIBLE
            picker.findViewById(R.id.tv_finish_iv).visibility = GONE
        } else {
            picker.findViewById(R.id.tv_finish).visibility = GONE
            picker.findViewById(R.id.tv_finish_iv).visibility = VISIBLE
        }
        val evt = com.umeng.analytics.util.bgupload.DefaultEventsTask.createDefaultEvents()!!
        startAlertTimer2(progress, evt)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Stops the preview timer, detaches the title watcher and keyboard listener, then clears input
     * method references to this activity.
     */
    override fun onDestroy() {
        super.onDestroy()

        stopAlertTimer()

        mBinding.evtTitle.removeTextChangedListener(titleWatcher)
        if (keyboardListener != null) {
            KeyboardHeightHelper.removeKeyboardListener(getThis(), keyboardListener!!)
        }

        KeyboardUtils.fixSoftInputLeaks(getThis())
    }

    /****************************************形象选择回调***********************************/
    private val ipRequestCode = 6666

    /**
     * Only successful results are handled. A missing brand extra becomes the text "null", which
     * getIpIconRes maps to its default icon.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (Activity.RESULT_OK != resultCode) {
            return
        }

        when (requestCode) {
            ipRequestCode -> {
                if (data != null) {
                    brandName = data.getStringExtra(EXTRA_BRAND_NAME).toString()
                    mBinding.ipName.text = toIpForm(brandName).extIPName()
                    mBinding.ipImg.setImageResource(getIpIconRes(brandName))
                }
            }
        }
    }

    /****************************************外部跳转***********************************/
    companion object {
        const val ACTION_CREATE = "ACTION_BY_CREATE"
        const val ACTION_EDIT = "ACTION_BY_EDIT"
        const val EXTRA_FROM_WIDGET_CHOICE = "KEY_FROM_WIDGET_EVENT_CHOICE"
        private const val EXTRA_EVENT_NAME = "KEY_EVENT_NAME"
        private const val EXTRA_BRAND_NAME = "KEY_BRAND_NAME"
        private const val EXTRA_TARGET_TIME = "ARG_TARGET_TIME"

        /**
         * category_id is always written, even when null; the widget id is written only when not
         * -1, so appWidgetId otherwise reads its -1 default.
         */
        fun createCreateIntent(
            context: Context,
            categoryId: String? = null,
            appWidgetId: Int = -1,
            fromWidgetChoice: Boolean = false,
        ): Intent {
            val intent = Intent(context, EventCreateActivity::class.java)
            intent.action = ACTION_CREATE
            intent.putExtra("category_id", categoryId)
            intent.putExtra(EXTRA_FROM_WIDGET_CHOICE, fromWidgetChoice)
            if (appWidgetId != -1) {
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            }
            return intent
        }

        fun createNameAndBrandIntent(
            context: Context,
            hopeStr: String,
            brandName: String
        ): Intent {
            val intent = createCreateIntent(context)
            intent.putExtra(EXTRA_EVENT_NAME, hopeStr)
            intent.putExtra(EXTRA_BRAND_NAME, brandName)
            return intent
        }

        fun createTargetTimeIntent(
            context: Context,
            targetTime: Long = 0L
        ): Intent {
            val intent = createCreateIntent(context)
            intent.putExtra(EXTRA_TARGET_TIME, targetTime)
            return intent
        }

        /**
         * Sets only the action and the "1" flag read by jiNianFlag; no widget id or category is
         * added.
         */
        fun createJiNianIntent(context: Context): Intent {
            val intent = Intent(context, EventCreateActivity::class.java)
            intent.action = ACTION_CREATE

            intent.putExtra("is_ji_nian", "1")

            return intent
        }

        /**
         * The event and widget id are written only when an event is supplied; without it the
         * screen opens in edit mode with no event.
         */
        fun createEditIntent(
            context: Context,
            evtID: String,
            event: RemindEvent?,
            appWidgetId: Int = -1
        ): Intent {
            val intent = Intent(context, EventCreateActivity::class.java)
            intent.action = ACTION_EDIT
            if (event != null) {
                intent.putExtra("evt", event)
                if (appWidgetId != -1) {
                    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                }
            }
            return intent
        }

        fun toIpForm(v: String): IPForm {
            return IPFormConverter.extValueOfBy(v)
        }

        /**
         * Unknown names fall back to the duck icon.
         */
        fun getIpIconRes(v: String): Int {
            return when (v) {
                "KEAIPI" -> R.mipmap.icon_change_ip_form_dog_icon
                "RABBIT" -> R.mipmap.icon_change_ip_form_rabbit
                "CAT" -> R.mipmap.icon_change_ip_form_mm_icon
                "FOX" -> R.mipmap.icon_change_ip_form_fox
                "BEAR" -> R.mipmap.icon_change_ip_form_bear
                "BOJI" -> R.mipmap.icon_change_ip_form_squirrel_icon
                "DEER" -> R.mipmap.icon_change_ip_form_deer
                "FROG" -> R.mipmap.icon_change_ip_form_frog
                "PENGUIN" -> R.mipmap.icon_change_ip_form_penguin
                "GOOSE" -> R.mipmap.icon_change_ip_form_goose
                "TIGER" -> R.mipmap.icon_change_ip_form_tiger_icon
                "ZIWUZHU" -> R.mipmap.icon_change_ip_form_pig_icon
                "CATTLE_V2" -> R.mipmap.icon_change_ip_form_cattle_v2
                "CATTLE" -> R.mipmap.icon_change_ip_form_cattle
                "CAT_V2" -> R.mipmap.icon_change_ip_form_mm2_icon
                else -> R.mipmap.icon_change_ip_form_duck
            }
        }

        // Accessors for the listeners and callbacks kept in their own files.
        fun isKeyboardShown(a: EventCreateActivity) = a.keyboardShown
        fun getInputMethodManager(a: EventCreateActivity) = a.inputMethodManager
        fun setRemindOption(a: EventCreateActivity, option: RemindOptionA?) { a.remindOptionA = option }
        fun getRemindTypeCustom(a: EventCreateActivity) = a.remindTypeCustom
        fun getRemindTypeText(a: EventCreateActivity) = a.buildRemindTypeText()
        fun setRemindTypeTextFrom(a: EventCreateActivity, text: String, from: String) = a.setRemindTypeText3(text, from)
        fun getRemindPicker(a: EventCreateActivity) = a.pvOptions
        fun getCustomLunarPicker(a: EventCreateActivity) = a.pvCustomLunar
        fun setRemark(a: EventCreateActivity, remark: String?) { a.remarkStr = remark }
        fun getCategoryAdapter(a: EventCreateActivity) = a.categoryAdapter
        fun isCreateFrom(a: EventCreateActivity) = a.isCreateAction
        fun getStatPagePrefixOf(a: EventCreateActivity) = a.statPageName
        fun getEditingEvent(a: EventCreateActivity) = a.mEvt
        fun getAnimType2(a: EventCreateActivity) = a.animationType
    }

    //计时动画
    private fun buildAnimPickerData() {
        options4Items.clear()
        var bean = JsonBean().apply {
            name = "默认"
            type = AnimType.DEFAULT.ordinal
        }
        options4Items.add(bean)
        bean = JsonBean().apply {
            name = "上升"
            type = AnimType.EVAPORATE.ordinal
        }
        options4Items.add(bean)
        bean = JsonBean().apply {
            name = "旋转"
            type = AnimType.FALL.ordinal
        }
        options4Items.add(bean)
        bean = JsonBean().apply {
            name = "缩放"
            type = AnimType.SCALE.ordinal
        }
        options4Items.add(bean)
        bean = JsonBean().apply {
            name = "彩虹"
            type = AnimType.RAINBOW.ordinal
        }
        options4Items.add(bean)
    }

    /****************************************自定义***********************************/
    private class RemarksInputCallback(f: EventCreateActivity) : ActionCallback {
        private val ref = WeakReference(f)

        // The remark dialog reports its text when it closes.
        override fun onComplete(enteredContent: String?) {
            // A null result becomes an empty remark, which clears the field.
            val content = enteredContent ?: ""
            ref.get()?.mBinding?.remarks?.setText(content)
            ref.get()?.setRemark(content)
        }
    }

    /**
     * Day counts are written into whatever option is current when the dialog closes; the picker's
     * submit handler later copies them into a new custom option only if that current option was
     * already custom.
     */
    private class CustomDaysCallback(f: EventCreateActivity) : CustomDayInputDialog.Callback {
        private val ref = WeakReference(f)
        override fun onClickRight(
            days: Int
        ) {
            super.onClickRight(days)
            if (ref.get()?.remindOptionA != null) {
                ref.get()!!.remindOptionA!!.setCustomDays(days)
            }
        }

        override fun onClickLeft() {
            super.onClickLeft()
            // Cancelling resets the picker to the first entry only when the current type is 0.
            if (ref.get()?.remindOptionA?.remindType == 0) {
                ref.get()!!.setRemindSelectOptions(0)
            }
        }
    }
}
