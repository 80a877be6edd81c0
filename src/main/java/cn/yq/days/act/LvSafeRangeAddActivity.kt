/*
 * Lets the user add a new care range or edit an existing one. The screen edits one LvSafeRangeItem
 * in memory: the title field, scope picker, location event, description dialog and switch each
 * write into it. refreshViews copies the item back into the views. The save button sends the item
 * to HttpService; on success it posts LvSafeRangeChangeEvent and closes. configWidgetEvent must
 * run before the other handlers, because it creates that item.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import cn.yq.days.R
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityLvSafeRangeAddBinding
import cn.yq.days.fragment.DialogLvSafeRangeDesc
import cn.yq.days.http.HttpService
import cn.yq.days.model.lover.LvSafeRangeAddLocationChangeEvent
import cn.yq.days.model.lover.LvSafeRangeChangeEvent
import cn.yq.days.model.lover.LvSafeRangeItem
import cn.yq.days.model.lover.LvUserInfo
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.U0.SafeRangeDescCallback
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/**
 * Des：添加/编辑关怀范围
 */
class LvSafeRangeAddActivity :
    SupperActivity<NoViewModel, ActivityLvSafeRangeAddBinding>(),
    View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {
    companion object {
        private const val KEY_SAFE_RANGE = "ARG_SAFE_RANGE"
        private const val KEY_LOVER_USER = "ARG_LOVER_USER"

        /**
         * The range extra is written only when item is non-null, and that absence is what later
         * selects add mode. The user extra is always written, even when null.
         */
        fun createIntent(
            context: Context,
            item: LvSafeRangeItem?,
            user: LvUserInfo?,
        ): Intent {
            val intent = Intent(context, LvSafeRangeAddActivity::class.java)
            item?.let {
                intent.putExtra(KEY_SAFE_RANGE, it)
            }
            intent.putExtra(KEY_LOVER_USER, user)
            return intent
        }
    }

    // 1: 添加, 2: 修改
    private val actionType = AtomicInteger(1)
    /**
     * Stays null until initPicker builds it at the end of configWidgetEvent, which is why every
     * use goes through the safe-call operator.
     */
    private var pickerView: OptionsPickerView<String>? = null

    /**
     * Assigned once in configWidgetEvent, either to a fresh default or to the range from the
     * intent. Any handler that runs before that would throw UninitializedPropertyAccessException.
     */
    private lateinit var mSafeRangeItem: LvSafeRangeItem

    /**
     * Both lazies read the intent only on first access and return that cached result afterwards.
     */
    private val safeRangeLazy by lazy {
        readSafeRange()
    }
    private val loverUserLazy by lazy {
        readLoverUser()
    }

    private fun getLoverUser(): LvUserInfo? {
        return loverUserLazy
    }

    private fun getIntentSafeRange(): LvSafeRangeItem? {
        return safeRangeLazy
    }

    private fun readSafeRange(): LvSafeRangeItem? {
        return intent.getSerializableExtra(KEY_SAFE_RANGE) as? LvSafeRangeItem
    }

    private fun readLoverUser(): LvUserInfo? {
        return intent.getSerializableExtra(KEY_LOVER_USER) as? LvUserInfo
    }

    override fun configWidgetEvent() {
        super.configWidgetEvent()
        handNotchWidget(mBinding.actionBar.layoutActionBarStatusBarView)
        mBinding.actionBar.layoutActionBarRightTv.visibility = View.VISIBLE
        mBinding.actionBar.layoutActionBarRightTv.text = ""
        // the shared bar's save has no word here: a placeholder gives it a size to tap
        mBinding.actionBar.layoutActionBarRightTv.setBackgroundResource(R.drawable.sh_placeholder_control)
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
        mBinding.actionBar.layoutActionBarRightTv.setOnClickListener(this)

        // A missing range extra means add mode. In add mode a default item is bound to the
        // partner's userId, which may be null if no user was passed.
        if (getIntentSafeRange() == null) {
            // 添加模式
            actionType.set(1)
            mSafeRangeItem = LvSafeRangeItem.createDefault()
            mSafeRangeItem.targetUserId = getLoverUser()?.userId
            mBinding.actionBar.layoutActionBarTitleTv.text = ""
        } else {
            // 修改模式
            actionType.set(2)
            // The lazy returns the same cached value it just returned to the null check, so the
            // non-null assertion holds.
            mSafeRangeItem = getIntentSafeRange()!!
            mBinding.actionBar.layoutActionBarTitleTv.text = ""
        }

        // 名称编辑
        mBinding.lvSafeRangeTitleEdi.addTextChangedListener(titleWatcher)
        // The title watcher is attached first, so this forced setText also fills the character
        // counter. The switch listener is attached afterwards, so setting isChecked here does not
        // trigger a cancel report.
        refreshViews(forceRefTitle = true)
        mBinding.rangeTitleTv.setOnClickListener(this)
        mBinding.rangeValueTv.setOnClickListener(this)
        mBinding.locationTv.setOnClickListener(this)
        mBinding.locationValueTv.setOnClickListener(this)
        mBinding.descTv.setOnClickListener(this)
        mBinding.descValueTv.setOnClickListener(this)
        mBinding.switchTb.setOnCheckedChangeListener(this)
        // 选择弹出框
        initPicker()
    }

    /**
     * Runs on the main thread for each LvSafeRangeAddLocationChangeEvent. A null poiItem or point
     * sets both coordinates to 0.0 and the location text to blank.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handLocationChangeEvent(event: LvSafeRangeAddLocationChangeEvent) {
        val poiItem = event.poiItem
        mSafeRangeItem.latitude = poiItem?.latLonPoint?.latitude ?: 0.0
        mSafeRangeItem.longitude = poiItem?.latLonPoint?.longitude ?: 0.0
        mSafeRangeItem.location = poiItem?.title
        refreshViews()
        DebugLog.debug(TAG, "handLocationChangeEvent $poiItem")
    }

    /**
     * Later calls to refreshViews assign the same isChecked value, and CompoundButton only
     * notifies on a real change, so this fires for user toggles. Only turning the switch off is
     * reported; the report key depends on whether the item already has an id, meaning edit versus
     * add.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (!isChecked) {
            // 关闭改范围
            val key = if (mSafeRangeItem.id.isNullOrBlank()) {
                ""
            } else {
                ""
            }
            FailStatReporter.addEvent("321_lovers_care", "321_lovers_care_region_add_cancel_click", key)
        }
        // Stored as 1 or 0, matching the isOpen == 1 test in refreshViews.
        mSafeRangeItem.isOpen = if (isChecked) 1 else 0
    }

    override fun onClick(v: View?) {
        if (v == mBinding.actionBar.layoutActionBarBackIv) {
            finish()
        } else if (v == mBinding.actionBar.layoutActionBarRightTv) {
            handSaveClick()
        } else {
            // Each row's label and value view share one action, so either tap opens the same
            // picker or dialog.
            when (v) {
                mBinding.rangeTitleTv, mBinding.rangeValueTv -> {
                    showScopePicker()
                }

                mBinding.locationTv, mBinding.locationValueTv -> {
                    openLocationChoice()
                }

                mBinding.descTv, mBinding.descValueTv -> {
                    showDescDialog()
                }
            }
        }
    }

    private fun handSaveClick() {
        val titleStr = mBinding.lvSafeRangeTitleEdi.text.toString()
        // A blank or whitespace-only title stops the save before any report or request is made.
        if (titleStr.isBlank()) {
            ToastHelper.showInfoToastWithDuration("")
            return
        }
        // 保存统计
        val key = if (mSafeRangeItem.id.isNullOrBlank()) {
            ""
        } else {
            ""
        }
        FailStatReporter.addEvent("321_lovers_care", "321_lovers_care_region_add_save_click", key)
        // The title is written into the item before the request, so it stays changed even if the
        // save fails.
        mSafeRangeItem.title = StringHelper.encodeEmoji(titleStr)
        // 保存操作
        launchStart(
            {
                HttpService.addOrUpdateSafeRange(mSafeRangeItem)
            },
            {
                when (it) {
                    true -> {
                        ToastHelper.showInfoToastWithDuration("")
                        // 上报状态
                        BusUtil.get().postEvent(LvSafeRangeChangeEvent())
                        finish()
                    }

                    false -> {
                        ToastHelper.showInfoToastWithDuration("")
                    }

                    else -> {}
                }
            },
            {
                ToastHelper.showFailToast("")
            })
    }

    private fun showDescDialog() {
        KeyboardUtils.showSoftInput(mBinding.lvSafeRangeTitleEdi)
        DialogLvSafeRangeDesc.create(supportFragmentManager).apply {
            // The dialog receives the decoded text, while the callback stores descStr unchanged
            // and decodes it only for display.
            setDesc(StringHelper.decodeEmoji(mSafeRangeItem.safeDesc ?: ""))
            callback = (object : SafeRangeDescCallback {
                override fun onDescEntered(descStr: String) {
                    mBinding.descValueTv.setText(StringHelper.decodeEmoji(descStr))
                    mSafeRangeItem.safeDesc = descStr
                }
            })
        }.show()
    }

    /**
     * No result is read back from the started screen. The location fields change only through
     * handLocationChangeEvent.
     */
    private fun openLocationChoice() {
        KeyboardUtils.hideSoftInput(mBinding.lvSafeRangeTitleEdi)
        startActivity(LvSafeRangeLocationChoiceActivity.createIntent(this))
    }

    private fun showScopePicker() {
        KeyboardUtils.hideSoftInput(mBinding.lvSafeRangeTitleEdi)
        pickerView?.show()
    }

    /**
     * scopeLabels and scopeValues are matched by index, with five entries each. Picker index 2
     * selects the label at index 2 and a scope of 1000.
     */
    val scopeLabels = listOf("", "", "", "", "")
    val scopeValues = listOf(100, 500, 1000, 2000, 3000)

    private fun initPicker() {
        // The selected index is applied to both lists. refreshViews then rewrites rangeValueTv
        // from the stored scope, so the formatted scope is what stays on screen.
        pickerView = OptionsPickerBuilder(this) { options1, _, _, _ ->
            // 返回的分别是三个级别的选中位置
            val tx = scopeLabels[options1]
            mBinding.rangeValueTv.setText(tx)
            mSafeRangeItem.scope = scopeValues[options1]
            refreshViews()
        }
            .setOptionsSelectChangeListener { options1, _, _ ->
                // 当前选中范围的文字获取
                val tx = scopeLabels[options1]
                (pickerView?.findViewById(R.id.tvTitle) as? TextView)?.setText(tx)
            }
            .setLayoutRes(R.layout.pickerview_custom_option) { v ->
                // 绑定监听器
                val btnSubmit = v.findViewById<View>(R.id.btnSubmit) as TextView
                // returnData fires the select callback above, then dismiss closes the picker. The
                // cancel button gets no listener here.
                btnSubmit.setOnClickListener {
                    pickerView?.returnData()
                    pickerView?.dismiss()
                }
                val btnCancel: TextView = v.findViewById(R.id.btnCancel)
                btnCancel.setText("")
            }
            .setDividerColor(Color.parseColor("#FFd8d8d8"))
            .setTextColorCenter(Color.BLACK)
            .setTextColorOut(Color.parseColor("#A4A4A4"))
            .setLineSpacingMultiplier(2.3f)
            .setItemVisibleCount(5)
            .build()
        pickerView?.setPicker(scopeLabels)
        // The wheel always starts at index 0, whatever scope an edited item already holds.
        setPickerSelection(0, 0, 0)
    }

    private fun setPickerSelection(option1: Int, option2: Int = 0, option3: Int = 0) {
        // Any exception from setSelectOptions is printed and ignored, so a bad index cannot crash
        // setup.
        try {
            pickerView?.setSelectOptions(option1, option2, option3)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private val titleWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        // The counter is rebuilt from the full current length on every change, including the
        // programmatic setText in refreshViews.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s?.let {
                val countTx = String.format(Locale.getDefault(), "", it.length)
                mBinding.lvSafeRangeNameCountTv.text = countTx
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the watcher that was added in configWidgetEvent.
        mBinding.lvSafeRangeTitleEdi.removeTextChangedListener(titleWatcher)
    }

    /**
     * Returns true so handLocationChangeEvent can receive location events.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * forceRefTitle is passed only from configWidgetEvent, so later refreshes leave the user's
     * typing alone.
     */
    private fun refreshViews(forceRefTitle: Boolean = false) {
        val safeRangeItem = mSafeRangeItem
        if (forceRefTitle) {
            mBinding.lvSafeRangeTitleEdi.setText(StringHelper.decodeEmoji(safeRangeItem.title))
            try {
                // The cursor goes to the length of the stored title, not the decoded text. If
                // decoding makes the text shorter, setSelection goes past the end and throws
                // IndexOutOfBoundsException, which is caught here.
                mBinding.lvSafeRangeTitleEdi.setSelection(safeRangeItem.title?.length ?: 0)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        mBinding.rangeValueTv.text =
            String.format(Locale.getDefault(), "", safeRangeItem.scope)
        mBinding.locationValueTv.text = safeRangeItem.location ?: ""
        val descStr = safeRangeItem.safeDesc
        // A null or blank description clears the value view instead of decoding.
        if (descStr.isNullOrBlank()) {
            mBinding.descValueTv.text = ""
        } else {
            mBinding.descValueTv.setText(StringHelper.decodeEmoji(descStr))
        }
        mBinding.switchTb.isChecked = safeRangeItem.isOpen == 1
    }
}
