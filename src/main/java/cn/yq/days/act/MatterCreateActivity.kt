/*
 * Lets the user create a new matter or edit an existing one, with the mode chosen by the launching
 * intent's action. On start it loads a three-level reminder table from an asset JSON file into a
 * linked three-column options picker. It then binds the incoming or fresh MatterInfo to the title,
 * plan, priority and reminder views, and gives the title field focus and the keyboard when
 * creating. Plan time and priority come back as EventBus events from dialogs, and the reminder
 * comes from the picker callback; all are held in fields and copied into the MatterInfo when
 * saving. Saving calls HttpService add or update behind an AtomicBoolean guard, then posts a
 * list-changed event and finishes.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActMatterCreateBinding
import cn.yq.days.event.OnMatterLstChangedEvent
import cn.yq.days.event.OnMatterPlanTimeCheckedEvent
import cn.yq.days.event.OnMatterPlanTimeClearEvent
import cn.yq.days.event.OnMatterPriorityCheckedEvent
import cn.yq.days.fragment.ConfirmDialogListener
import cn.yq.days.fragment.IpConfirmDialog
import cn.yq.days.fragment.MatterDialogPlan
import cn.yq.days.fragment.MatterDialogPriority
import cn.yq.days.http.HttpService
import cn.yq.days.model.MatterInfo
import cn.yq.days.model.MatterPriority
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.RemindOptionA
import cn.yq.days.model.RemindOptionB
import cn.yq.days.model.RemindOptionC
import cn.yq.days.model.bean.JsonBean
import cn.yq.days.util.MyGsonUtil
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.google.gson.reflect.TypeToken
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.NotificationPermission
import com.umeng.analytics.util.widget2.DateUtil
import com.umeng.analytics.util.widget2.KeyboardHeightHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs

/**
 * 创建/修改事件
 */
class MatterCreateActivity : SupperActivity<NoViewModel, ActMatterCreateBinding>() {

    /**
     * Holds the intent factories and the reminder formatter used when binding a stored matter.
     */
    companion object {

        /**
         * Reminder types that get no hour and minute suffix in formatRemindSummary;
         * buildRemindTypeText and addPresetRemindItems use the same three values as literals.
         */
        private const val ALT_TYPE_6 = 6
        private const val ALT_TYPE_7 = 7
        private const val ALT_TYPE_8 = 8

        /**
         * Intent action for create mode, compared case-insensitively by isCreateAction.
         */
        private const val ACTION_CREATE_MATTER_KEY = "ACTION_BY_CREATE_MATTER"

        private const val ACTION_EDIT_MATTER_KEY = "ACTION_BY_EDIT_MATTER"

        /**
         * Builds the reminder label from stored fields: the type's picker text, then hour and
         * minute joined by ":" for any type other than 0, 6, 7 and 8. Each option lookup is forced
         * with !!, so a null from createRemindOption or setCustomDays throws here.
         */
        private fun formatRemindSummary(info: MatterInfo): String {
            val sb = StringBuilder()
            val typeA = RemindOptionA.createRemindOption(info.remindType).setCustomDays(0)!!
            sb.append(typeA.pickerViewText)
            val remindType = typeA.remindType
            if (remindType != 0 && remindType != ALT_TYPE_6 && remindType != ALT_TYPE_7 && remindType != ALT_TYPE_8) {
                sb.append("")
                val typeB = RemindOptionB.createRemindOption(info.remindAtHour)!!
                sb.append(typeB.pickerViewText.replace("", ""))
                sb.append(":")
                val typeC = RemindOptionC.createRemindOption(info.remindAtMinute)!!
                sb.append(typeC.pickerViewText.replace("", ""))
            }
            return sb.toString()
        }

        /**
         * Sets only the action with no extra, so initialInfo yields a new empty MatterInfo.
         */
        fun newCreateIntent(ctx: Context): Intent {
            val intent = Intent(ctx, MatterCreateActivity::class.java)
            intent.action = ACTION_CREATE_MATTER_KEY
            return intent
        }

        /**
         * info不可为null
         */
        fun newEditIntent(ctx: Context, info: MatterInfo): Intent {
            // The info goes in as the Serializable extra "old_info", which initialInfo reads back
            // with getSerializableExtra.
            val intent = Intent(ctx, MatterCreateActivity::class.java)
            intent.action = ACTION_EDIT_MATTER_KEY
            intent.putExtra("old_info", info)
            return intent
        }

    }

    /**
     * 是否已获得输入框焦点
     */
    private var titleFocused = false

    /**
     * Registered in setupTitleFocus and removed in onDestroy.
     */
    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * 键盘高度，键盘未显示时为0
     */
    private var inputFocusIndex = 0

    /**
     * 键盘管理类
     */
    private var inputMethodManager: InputMethodManager? = null
    /**
     * Assigned in setupRemindPicker; setRemindTypeText and selectRemindOptions use it, so bindInfo
     * must run after setupRemindPicker, as initViews orders them.
     */
    private lateinit var pickerView: OptionsPickerView<Any>

    /**
     * 提醒类型
     */
    private var remindTypeOption: RemindOptionA? = null

    /**
     * 提醒点A
     */
    private var remindTimeOption: RemindOptionB? = null

    /**
     * 提醒点B
     */
    private var remindMinuteOption: RemindOptionC? = null

    /**
     * 数据源
     */
    private lateinit var remindJsonList: List<JsonBean>

    /**
     * Reference time for the day difference that filters reminder types in refreshRemindOptions;
     * it starts at 0L.
     */
    private var createTime = 0L

    /**
     * Current plan, replaced by bindInfo and by the checked event, and zeroed in place by the
     * clear event.
     */
    private var planTime = OnMatterPlanTimeCheckedEvent(0L, 0L, 0)

    /**
     * Create mode gives a new MatterInfo. Edit mode gives the deserialized extra, or a new
     * MatterInfo if the extra is missing or not a MatterInfo. Lazy evaluation returns the same
     * instance every time, so changes made through getMatterInfo persist until save.
     */
    private val initialInfo: MatterInfo? by lazy {
        if (isCreateAction()) MatterInfo() else intent?.getSerializableExtra("old_info") as? MatterInfo
            ?: MatterInfo()
    }

    /**
     * Set true just before the request and cleared in complete, so taps on save while a request
     * runs return early.
     */
    private val saving = AtomicBoolean(false)

    /**
     * First picker column; refreshRemindOptions replaces its contents with a filtered copy of
     * remindJsonList.
     */
    private val remindTypeItems = ArrayList<JsonBean>()
    /**
     * Second column: hour names per type, built in the order of remindJsonList.
     */
    private val remindHourItems = ArrayList<ArrayList<String>>()
    /**
     * Third column: minute lists per hour per type, parallel to remindHourItems.
     */
    private val remindMinuteItems = ArrayList<ArrayList<ArrayList<String>>>()
    /**
     * Filled with four entries of types 0, 6, 7 and 8 by addPresetRemindItems.
     */
    private val presetRemindItems = ArrayList<JsonBean>()

    private var priority = MatterPriority.ONE

    /**
     * The soft input mode is set before super.onCreate so the window opens with the keyboard in
     * create mode. Title focus is posted so it runs after the title view is attached and laid out.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (isCreateAction()) {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
        super.onCreate(savedInstanceState)
        // Kept for showKeyboard and hideKeyboard.
        inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        mBinding.actMatterCreateEvtTitle.post { setupTitleFocus() }
        initViews()
    }

    /**
     * The action bar title text depends on edit versus create mode.
     */
    private fun initViews() {
        mBinding.actionBarTitle.text = if (isEditAction()) "" else ""
        val zanweiView = mBinding.topZanWeiView
        // Passes the top placeholder view to handNotchWidget.
        handNotchWidget(zanweiView)
        setupRemindPicker()
        bindInfo()
    }

    /**
     * Builds the column data, then the picker. Its select callback turns the wheel indices into
     * option objects. For example, indices 2, 9, 1 take the type from remindTypeItems[2], the hour
     * from parsing the name at cityList[9], and the minute from parsing area[1] of that entry.
     */
    private fun setupRemindPicker() {
        initRemindJsonData()
        addPresetRemindItems()
        pickerView = OptionsPickerBuilder(this) { options1, options2, options3,
                                                  _ ->
            remindTypeOption = RemindOptionA.createRemindOption(remindTypeItems[options1].type)
            // At first-column index 0 the hour and minute options are not touched, so their
            // previous values stay in place.
            if (options1 > 0) {
                if (remindTypeItems[options1].cityList != null) {
                    val city1 = remindTypeItems[options1].cityList[options2].name
                    remindTimeOption =
                        RemindOptionB.createRemindOption(
                            city1.replace(
                                "",
                                ""
                            ).toInt()
                        )
                    val city3s = remindTypeItems[options1].cityList[options2].area
                    // Without an area list, remindMinuteOption keeps its previous value.
                    if (city3s != null) {
                        val city3 = city3s[options3]
                        remindMinuteOption =
                            RemindOptionC.createRemindOption(
                                city3.replace(
                                    "",
                                    ""
                                ).toInt()
                            )
                    }
                }
            }
            // 参数1保存文本内容，参数2来自调用的源调试用的
            setRemindTypeText(buildRemindOptionText(options1, options2, options3), "002")
        }
            .setOptionsSelectChangeListener { options1, options2, options3 ->
                (pickerView.findViewById(R.id.tvTitle) as TextView)
                    .text = buildRemindOptionText(options1, options2, options3)
            }
            .setLayoutRes(R.layout.pickerview_custom_option) { v ->
                val submitBtn = v.findViewById<TextView>(R.id.btnSubmit)
                // The custom submit button calls returnData, which runs the select callback above
                // and commits the choice, then closes the picker.
                submitBtn.setOnClickListener {
                    pickerView.returnData()
                    pickerView.dismiss() // 关闭提醒类型弹窗
                }
            }.setDividerColor(Color.parseColor("#FFd8d8d8"))
            .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
            .setTextColorOut(Color.parseColor("#A4A4A4"))
            .setLineSpacingMultiplier(2.3f)
            .setItemVisibleCount(5) //设置可见内容列表数
            .build()
        // The first setup uses the unfiltered type list and resets the wheels to the first type.
        pickerView.setPicker(remindTypeItems, remindHourItems, remindMinuteItems)
        selectRemindOptions(0)
    }

    /**
     * Four fixed entries with types 0, 6 and 7, then 8, each with a display name.
     */
    private fun addPresetRemindItems() {
        var typeA = JsonBean()
        typeA.name = ""
        typeA.type = 0
        presetRemindItems.add(typeA)
        val typeB = JsonBean()
        typeB.name = ""
        typeB.type = 6
        presetRemindItems.add(typeB)
        val typeC = JsonBean()
        typeC.name = ""
        typeC.type = 7
        presetRemindItems.add(typeC)
        val typeD = JsonBean()
        typeD.name = ""
        typeD.type = 8
        presetRemindItems.add(typeD)
    }

    /**
     * Parses the asset data.json into JsonBean entries. For each type it collects the hour names
     * and, for each hour, a copy of its minute strings, which is the nested shape
     * OptionsPickerView needs for linked columns. Every entry must have a non-null cityList, and
     * every city a non-null area, or the loops throw.
     */
    private fun initRemindJsonData() {
        val jsonData = AppConstants.getAssetsFileText("data.json")
        val tt = object : TypeToken<List<JsonBean>>() {}.type
        remindJsonList = MyGsonUtil.getGson().fromJson(jsonData, tt)
        remindTypeItems.clear()
        remindHourItems.clear()
        remindMinuteItems.clear()
        remindTypeItems.addAll(remindJsonList)
        for (i in remindJsonList.indices) { //遍历提醒类型
            val cityList = ArrayList<String>()
            val provinceAreaList = ArrayList<ArrayList<String>>()
            val provinceAreaItem = remindJsonList[i]
            for (c in provinceAreaItem.cityList.indices) { //遍历该类型下的所有小时
                cityList.add(provinceAreaItem.cityList[c].name)
                val cityAreaList = ArrayList<String>()
                cityAreaList.addAll(provinceAreaItem.cityList[c].area)
                provinceAreaList.add(cityAreaList)
            }
            remindHourItems.add(cityList)
            remindMinuteItems.add(provinceAreaList)
        }
    }

    /**
     * Drops title focus first so the keyboard does not cover the picker, then refilters the types.
     * If notifications are enabled it positions the wheels on the current reminder and shows the
     * picker; otherwise it asks the user to open the notification settings.
     */
    private fun showRemindPicker() {
        if (titleFocused) {
            requestTitleFocus(false, mBinding.actMatterCreateEvtTitle, "")
        }
        refreshRemindOptions("")
        if (NotificationPermission.isEnabled(getThis())) {
            remindTypeOption?.let { opt ->
                val remindTypeInfo = remindTypeItems.firstOrNull { it.type == opt.remindType }
                // Stays 0 when the current type is not in the filtered list.
                var index1 = 0
                if (remindTypeInfo != null) {
                    index1 = remindTypeItems.indexOf(remindTypeInfo)
                }
                // -1 means there is nothing to restore. Only when both hour and minute are known
                // are all three wheels positioned; otherwise only the type wheel is.
                var index2 = -1
                var index3 = -1
                if (index1 > 0) {
                    remindTimeOption?.let {
                        index2 = it.hour
                        // The minute maps to a wheel position: 0 goes to position 0 and any other
                        // value to position 1. For example, type at index 3, hour 8 and minute 30
                        // give selectRemindOptions(3, 8, 1).
                        remindMinuteOption?.let { min -> index3 = if (min.minute == 0) 0 else 1 }
                    }
                }
                if (index1 >= 0 && index2 >= 0 && index3 >= 0) {
                    selectRemindOptions(index1, index2, index3)
                } else {
                    selectRemindOptions(index1)
                }
            }
            pickerView.show()
        } else {
            // 未开启通知权限
            val m = PublicConfirmModel(
                "提醒功能需要到系统设置页面去开启『通知』权限，是否前往开启？",
                "",
                "",
                -1,
                "",
                -1
            )
            // The right button opens the system settings; the left one only dismisses.
            val dialog = IpConfirmDialog.create(supportFragmentManager)
            dialog.confirmModel = (m)
            dialog.listener = (object : ConfirmDialogListener {
                override fun onConfirmRightClick() {
                    NotificationPermission.openSettings(getThis())
                }

                override fun onConfirmLeftClick() {
                    super.onConfirmLeftClick()
                    dialog.dismiss()
                }
            })
            dialog.show()
        }
    }

    /**
     * Rebuilds the first column from remindJsonList. Types 0 and 9 are always kept, and types 1 to
     * 5 only when the day difference reaches 1, 2, 4, 8 and 367. For example, a difference of 5
     * keeps 0, 9, 1, 2 and 3 and drops 4 and 5. If the current type was dropped, or needReset is
     * true, the selection falls back to type 0, and the label is rebuilt.
     */
    private fun refreshRemindOptions(from: String, needReset: Boolean = false) {
        DebugLog.debug(
            TAG,
            "checkRemindTypeResult(),from=$from,needReset=$needReset,============================begin====================="
        )
        val now = System.currentTimeMillis()
        // The absolute value makes the order of the two times irrelevant.
        val diff = abs(DateUtil.daysBetween(createTime, now))
        remindTypeItems.clear()
        remindJsonList.forEach {
            if (it.type == 0 || it.type == 9) {
                remindTypeItems.add(it)
            } else {
                if (it.type == 1 && diff >= 1) {
                    remindTypeItems.add(it)
                } else if (it.type == 2 && diff >= 2) {
                    remindTypeItems.add(it)
                } else if (it.type == 3 && diff >= 4) {
                    remindTypeItems.add(it)
                } else if (it.type == 4 && diff >= 8) {
                    remindTypeItems.add(it)
                } else if (it.type == 5 && diff >= 367) {
                    remindTypeItems.add(it)
                }
            }
        }
        // The picker must be given the new list again, or it keeps showing the old first column.
        pickerView.setPicker(remindTypeItems, remindHourItems, remindMinuteItems)
        selectRemindOptions(0)
        remindTypeOption?.let { opt ->
            var canSelected = false
            remindTypeItems.forEach {
                if (opt.remindType == it.type) canSelected = true
            }
            if (!canSelected) {
                remindTypeOption = RemindOptionA.createRemindOption(0)
            }
        }
        if (needReset) {
            remindTypeOption = RemindOptionA.createRemindOption(0)
        }
        setRemindTypeText(buildRemindTypeText(), "003_$from")
    }

    /**
     * 设置键盘隐藏监听
     */
    private fun setupTitleFocus() {
        // In create mode the title takes focus and the keyboard at once. In edit mode it starts
        // unfocused and takes focus when clicked. The keyboard listener keeps titleFocused, the
        // keyboard height and the cursor visibility in step with the keyboard.
        val inputEditText = mBinding.actMatterCreateEvtTitle
        if (isCreateAction()) {
            requestTitleFocus(true, inputEditText, "")
        } else {
            requestTitleFocus(false, inputEditText, "")
            inputEditText.setOnClickListener {
                requestTitleFocus(true, inputEditText, "点击EditText")
            }
        }
        keyboardListener = KeyboardHeightHelper.addKeyboardListener(getThis()) { height, b ->
            //键盘是否显示
            titleFocused = b
            //如果已显示
            inputFocusIndex = if (!b) 0 else {
                height
            }
            inputEditText.isCursorVisible = b
        }
    }

    /**
     * Gaining focus makes the field focusable and shows the keyboard. Losing focus clears focus,
     * and hides the keyboard only if a nonzero height was last reported.
     */
    private fun requestTitleFocus(focus: Boolean, editText: EditText, from: String) {
        DebugLog.debug(TAG, "needFocus(),focus=$focus,from=$from")
        if (focus) {
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            editText.isCursorVisible = true
            editText.requestFocus()
            showKeyboard(editText)
        } else {
            editText.clearFocus()
            if (inputFocusIndex > 0) {
                hideKeyboard(editText)
            }
        }
    }

    /**
     * Exceptions from setSelectOptions, such as for indices outside the current columns, are
     * printed and ignored, so the picker keeps its previous position.
     */
    private fun selectRemindOptions(index: Int, hour: Int = 0, minute: Int = 0) {
        try {
            pickerView.setSelectOptions(index, hour, minute)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * No option or type 0 gives RemindEvent's text for type 0 with -1. Types 6, 7 and 8 return
     * RemindEvent's text with the custom days. Any other type gives the picker text, then the hour
     * and ":" plus the minute for each option that is set.
     */
    private fun buildRemindTypeText(): String {
        val sb = StringBuilder()
        remindTypeOption?.let {
            if (it.remindType != 0) {
                val remindType = it.remindType
                val customDays = it.customDays
                if (remindType == 6 || remindType == 7 || remindType == 8) {
                    return RemindEvent.getRemindTypeStrByType(remindType, customDays)
                } else {
                    sb.append(it.pickerViewText)
                    remindTimeOption?.let { h -> sb.append("").append(h.pickerViewText.replace("", "")) }
                    remindMinuteOption?.let { m -> sb.append(":").append(m.pickerViewText.replace("", "")) }
                    return sb.toString()
                }
            }
        }
        return RemindEvent.getRemindTypeStrByType(0, -1)
    }

    /**
     * Builds the picker title for wheel indices. A first index past the list gives "", and index 0
     * gives only the type name. Otherwise it gives the name, hour, ":" and minute. Because tx1 is
     * appended only after both lookups, an index failure there returns "".
     */
    private fun buildRemindOptionText(options1: Int, option2: Int, option3: Int): String {
        if (options1 >= remindTypeItems.size) {
            DebugLog.error(TAG, "buildRemindTypeStrByOption(),options1Items 的数据源错误~")
            return ""
        }
        val tx1 = remindTypeItems[options1].name
        if (options1 == 0) {
            return tx1
        }
        if (remindTypeItems[options1].cityList != null && remindTypeItems[options1].cityList.isNotEmpty()) {
            var tx2: String? = null
            var tx3: String? = null
            val sb = StringBuilder()
            try {
                tx2 = remindTypeItems[options1].cityList[option2].name
                tx2 = tx2?.replace("", "")
                tx3 = remindTypeItems[options1].cityList[option2].area[option3]
                tx3 = tx3?.replace("", "")
                // Pads a one-character minute so it shows as two characters.
                if (tx3 != null && tx3.length < 2) {
                    // 如果分钟只有个位数
                    tx3 = "" + tx3
                }
                sb.append(tx1)
                if (!tx2.isNullOrEmpty()) {
                    sb.append("")
                    sb.append(tx2)
                }
                if (!tx3.isNullOrEmpty()) {
                    sb.append(":")
                    sb.append(tx3)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return sb.toString()
        }
        return tx1
    }

    /**
     * Keeps the on-screen label and the picker title identical.
     */
    private fun setRemindTypeText(str: String, from: String) {
        DebugLog.info(TAG, "setRemindTypeText(),str=$str,from=$from")
        mBinding.actMatterCreateRemindTv.text = str
        pickerView.setTitleText(str)
    }

    /**
     * 保存事件
     */
    private fun saveMatter() {
        // A save already running makes this call a no-op.
        if (saving.get()) {
            return
        }
        // Trimmed and emoji-encoded first, so a title of only spaces counts as empty and aborts
        // with a toast.
        val title = StringHelper.encodeEmoji(mBinding.actMatterCreateEvtTitle.text.toString().trim())
        if (StringHelper.isEmptyText(title)) {
            ToastHelper.showInfoToastWithDuration("")
            return
        }
        // Writes into the shared info instance, so the edits stay on it even if the request fails.
        getMatterInfo()?.let {
            it.title = title
            it.wdLevel = priority.pValue
        }
        val info = getMatterInfo() ?: MatterInfo(title, priority.pValue)
        info.planType = planTime.type
        info.startTime = planTime.startTime
        info.endTime = planTime.endTime
        // A null option leaves the info's existing reminder field unchanged.
        remindTypeOption?.let {
            info.remindType = it.remindType
        }
        remindTimeOption?.let {
            info.remindAtHour = it.hour
        }
        remindMinuteOption?.run {
            info.remindAtMinute = minute
        }
        // Set only after validation passes, so an early return never leaves the flag stuck.
        saving.set(true)
        // The request is add in create mode and update in edit mode. Only a result of true shows
        // success, posts the change event (1 for create, 2 for edit) and closes the screen; false
        // and errors show a failure toast. complete clears the guard in both cases.
        launchStart(
            block = {
                if (isCreateAction()) HttpService.addMatterInfo2(info)
                else HttpService.updateMatterInfo2(info)
            },
            success = {
                if (it == true) {
                    ToastHelper.showSuccessToast("")
                    val postEvent = OnMatterLstChangedEvent(
                        if (isCreateAction()) 1 else 2, info
                    )
                    BusUtil.get().postEvent(postEvent)
                    finish()
                } else ToastHelper.showFailToast("")
            },
            error = {
                DebugLog.error(TAG, "handSave(),errMsg=${it.message}")
                ToastHelper.showFailToast("")
            },
            pre = {
            },
            complete = {
                saving.set(false)
            },
        )
    }

    private fun showKeyboard(editText: EditText) {
        inputMethodManager?.showSoftInput(editText, 0)
    }

    private fun hideKeyboard(editText: EditText) {
        inputMethodManager?.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    /**
     * Unregisters the keyboard listener and releases input method references to this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        keyboardListener?.run { KeyboardHeightHelper.removeKeyboardListener(getThis(), this) }
        KeyboardUtils.fixSoftInputLeaks(getThis())
    }

    override fun useEventBus(): Boolean {
        return true
    }

    fun onClickByBack(v: View) {
        finish()
    }

    /**
     * Result of the plan dialog. It replaces planTime, refreshes the label and mirrors the plan
     * into the shared info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnMatterPlanTimeCheckedEvent(evt: OnMatterPlanTimeCheckedEvent) {
        planTime = evt
        updatePlanText()
        getMatterInfo()?.let { info ->
            info.startTime = planTime.startTime
            info.endTime = planTime.endTime
            info.planType = planTime.type
        }
    }

    /**
     * Zeroes the current plan in place rather than replacing the object, then mirrors it to the
     * info as the checked handler does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnMatterPlanTimeClearEvent(evt: OnMatterPlanTimeClearEvent) {
        planTime.startTime = 0
        planTime.endTime = 0
        planTime.type = 0
        updatePlanText()
        getMatterInfo()?.let { info ->
            info.startTime = planTime.startTime
            info.endTime = planTime.endTime
            info.planType = planTime.type
        }
    }

    /**
     * Always the lazily built initialInfo instance.
     */
    private fun getMatterInfo(): MatterInfo? {
        return initialInfo
    }

    /**
     * Result of the priority dialog; it is stored in info only at save.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnMatterPriorityCheckedEvent(evt: OnMatterPriorityCheckedEvent) {
        priority = evt.pb
        updatePriorityText()
    }

    /**
     * Copies the info's plan, priority, title and reminder fields into the screen state, then
     * draws the reminder label with formatRemindSummary.
     */
    private fun bindInfo() {
        getMatterInfo()?.let { info ->
            planTime = OnMatterPlanTimeCheckedEvent(info.startTime, info.endTime, info.planType)
            priority = info.getMatterPriority()
            mBinding.actMatterCreateEvtTitle.setText(info.emojiTitle())
            remindTypeOption = RemindOptionA.createRemindOption(info.remindType)
            remindTimeOption = RemindOptionB.createRemindOption(info.remindAtHour)
            remindMinuteOption = RemindOptionC.createRemindOption(info.remindAtMinute)
            setRemindTypeText(formatRemindSummary(info), "001")
        }
        updatePriorityText()
        updatePlanText()
    }

    /**
     * A throwaway MatterInfo with placeholder title "xx" is built only to reuse getPlanText for
     * the label.
     */
    private fun updatePlanText() {
        val info = MatterInfo(
            "xx", priority.pValue, planTime.type,
            startTime = planTime.startTime,
            endTime = planTime.endTime
        )
        mBinding.actMatterCreatePlanTv.text = info.getPlanText()
    }

    private fun updatePriorityText() {
        mBinding.actMatterCreatePriTv.text = priority.pName
    }

    /**
     * Case-insensitive match; a null action makes both mode checks false.
     */
    private fun isCreateAction(): Boolean {
        return ACTION_CREATE_MATTER_KEY.equals(intent.action, true)
    }

    private fun isEditAction(): Boolean {
        return ACTION_EDIT_MATTER_KEY.equals(intent.action, true)
    }

    /**
     * The dialog gets the shared info, and its choice comes back through
     * handOnMatterPlanTimeCheckedEvent.
     */
    fun onClickByPlanType(v: android.view.View) {
        MatterDialogPlan.create(supportFragmentManager, getMatterInfo()).show()
    }

    fun onClickByPriority(v: android.view.View) {
        // Opens with the current priority; the choice returns through
        // handOnMatterPriorityCheckedEvent.
        MatterDialogPriority.create(supportFragmentManager, priority).show()
    }

    fun onClickByRemindType(v: android.view.View) {
        showRemindPicker()
    }

    fun onClickBySave(v: android.view.View) {
        saveMatter()
    }

}
