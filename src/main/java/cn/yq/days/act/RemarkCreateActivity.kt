/*
 * Screen for creating, viewing and editing a rich-text remark tied to a RemindEvent, with mood,
 * weather, background, date and a picture grid. The mode in `mode` drives nearly everything:
 * loadRemark picks add (1) when no remark id was passed and detail (2) otherwise, applyModeState
 * then shows or hides widgets, and tapping the right action-bar text in detail mode switches to
 * edit (3). Typed text goes through ContentWatcher to applyStylesToEditor, which stamps the font
 * menu's active styles on the inserted range. Caret moves run the other way: onSelectionChanged
 * reads spans back into the menu. Saving serializes the editor to HTML, writes the database, then
 * uploads. Saving and deleting both post a RemarkChangeEvent and finish.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Layout
import android.text.ParcelableSpan
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.BackgroundColorSpan
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.ActivityRemarkCreateBinding
import cn.yq.days.databinding.FooterRemarkCreateListBinding
import cn.yq.days.databinding.HeaderRemarkCreateListBinding
import cn.yq.days.db.RemarkInfoDao
import cn.yq.days.event.RemarkChangeEvent
import cn.yq.days.fragment.ConfirmDialogListener
import cn.yq.days.fragment.IpConfirmDialog
import cn.yq.days.fragment.MoodChoiceDialog
import cn.yq.days.fragment.WeatherChoiceDialog
import cn.yq.days.http.HttpService
import cn.yq.days.model.MarkCreatePicItem
import cn.yq.days.model.MoodItem
import cn.yq.days.model.OperaMarkBgItem
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.WeatherItem
import cn.yq.days.model.extMoodDesc
import cn.yq.days.model.extMoodDisplayResId
import cn.yq.days.model.extRes
import cn.yq.days.model.extWeatherDesc
import cn.yq.days.model.extWeatherDisplayResId
import cn.yq.days.model.remarks.RemarkImage
import cn.yq.days.model.remarks.RemarkInfo
import cn.yq.days.util.MySharePrefUtil
import cn.yq.days.widget.OnMenuOperationListener
import cn.yq.days.widget.OnOperaFontEventListener
import cn.yq.days.widget.OnSelectionChangeListener
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.contrarywind.view.WheelView
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt
import com.luck.picture.lib.SystemMediaPicker
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.N1.BaseFontStyle
import com.umeng.analytics.util.U0.MoodChoiceCallback
import com.umeng.analytics.util.U0.WeatherChoiceCallback
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.HtmlConverter
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.delay
import kotlin.ranges.coerceAtLeast

/**
 * One instance receives every callback the screen needs: view clicks, keyboard height changes,
 * menu and font-menu events, mood and weather dialog results, picker results, and adapter item and
 * child clicks.
 */
class RemarkCreateActivity : SupperActivity<NoViewModel, ActivityRemarkCreateBinding>(),
    View.OnClickListener, KeyboardUtils.OnSoftInputChangedListener,
    OnMenuOperationListener, MoodChoiceCallback, WeatherChoiceCallback,
    OnOperaFontEventListener, OnSelectionChangeListener, OnItemClickListener,
    OnResultCallbackListener<LocalMedia>, OnItemChildClickListener {
    companion object Launcher {
        /**
         * Picture cap for members. Non-members are held to a single picture in openImagePicker,
         * onResult and onItemChildClick.
         */
        private const val MAX_PIC_COUNT = 9

        private const val EXTRA_REMARK = "KEY_ARG_EVENT_REMARK"

        /**
         * A null remarkId makes loadRemark enter add mode. A non-null id loads that remark and
         * opens it in detail mode.
         */
        fun createIntent(context: Context, event: RemindEvent, remarkId: String? = null): Intent {
            val intent = Intent(context, RemarkCreateActivity::class.java)
            // This literal key must match the one read in readRemindEventExtra.
            intent.putExtra("KEY_ARG_EVENT_DETAIL", event)
            intent.putExtra(EXTRA_REMARK, remarkId)
            return intent
        }

        private val ICON_SIZE = 36f.dpInt

        /**
         * Companion-level single instance, so every activity instance shares it and its mutable
         * showVipFlag. Each call to addPicAddButton overwrites the flag before adding the
         * instance.
         */
        private val ADD_PIC_ITEM = MarkCreatePicItem(R.mipmap.icon_mark_add_pic)
    }

    /**
     * The cast runs on first access and throws if the extra is absent or of another type.
     */
    private val remindEvent by lazy { readRemindEventExtra() }

    private val remarkId by lazy { readRemarkIdExtra() }
    /**
     * Assigned only in bindRemark. It stays null in add mode, and saveRemark asserts it is
     * non-null in any other mode.
     */
    private var remarkInfo: RemarkInfo? = null

    /**
     * 0 初始
     * 1 新建
     * 2 详情
     * 3 编辑
     */
    private val mode = AtomicInteger(0)

    /**
     * Inflated lazily and installed as the adapter header in initHeader, so the content editor,
     * mood chip and weather chip scroll together with the picture grid.
     */
    private val headerBinding by lazy { HeaderRemarkCreateListBinding.inflate(LayoutInflater.from(this)) }

    private val footBinding by lazy {
        createFooterBinding()
    }

    /**
     * Single watcher instance: registered in initHeader and removed in onDestroy.
     */
    private val contentWatcher = ContentWatcher()

    /**
     * Mixes two row types: MarkCreatePicItem for the add-picture tile and RemarkImage for
     * pictures. Registering the delete icon id routes its taps to onItemChildClick instead of
     * onItemClick.
     */
    private val adapter by lazy {
        val adapter2 = BaseBinderAdapter()
        adapter2.addChildClickViewIds(R.id.item_mark_pic_delete_iv)
        adapter2.addItemBinder(MarkCreatePicItem::class.java, PicItemBinder())
        adapter2.addItemBinder(RemarkImage::class.java, ImageItemBinder())
        return@lazy adapter2
    }

    /**
     * Re-entry guard for saveRemark. It is cleared either in the launchStart complete hook or in
     * saveRemark's catch block.
     */
    private val saving = AtomicBoolean(false)

    /**
     * Zero means no time chosen yet. The id fields below use zero for none and are written out as
     * strings on save.
     */
    private var selectedTime: Long = 0
    private var bgId: Int = 0
    private var weatherId: Int = 0
    private var moonId: Int = 0

    /**
     * Assigned in initTimePicker during doOnCreate, before any click can reach the title handler
     * that shows it.
     */
    private lateinit var timePicker: TimePickerView

    /**
     * A random UUID with its dashes removed (32 hex characters). It is used as the remarkId only
     * for a remark created in add mode.
     */
    private val tempRemarkId = UUID.randomUUID().toString().replace("-", "")

    /**
     * Directory under the app's external cache. openImagePicker creates it when it does not exist.
     */
    private val compressDir = PathUtils.getExternalAppCachePath() + File.separator + "compressSave"

    /**
     * Attached to the editor only in add and edit modes, so the editor can keep a drag gesture for
     * itself instead of the enclosing list taking it.
     */
    private val touchListener = ParentInterceptTouchListener()

    private fun readRemindEventExtra(): RemindEvent {
        return intent.getSerializableExtra("KEY_ARG_EVENT_DETAIL") as RemindEvent
    }

    private fun readRemarkIdExtra(): String? {
        return intent.getStringExtra(EXTRA_REMARK)
    }

    private fun isAddMode() = mode.get() == 1
    private fun isDetailMode() = mode.get() == 2
    private fun isEditMode() = mode.get() == 3

    /**
     * Only add and detail have their own names. Edit mode and the initial mode 0 both report the
     * edit name.
     */
    private fun trackBackClick() {
        val action = when {
            isAddMode() -> "321_notes_add_back_click"
            isDetailMode() -> "321_notes_detail_back_click"
            else -> "321_notes_edit_back_click"
        }
        FailStatReporter.addEvent(trackPrefix, action)
    }

    /**
     * The mood, weather, image, color, backdrop and bottom-save trackers below share one pattern:
     * nothing is reported in detail mode, and the add or edit event name is chosen otherwise.
     */
    private fun trackMoodClick() {
        if (isDetailMode()) {
            return
        }
        val action = if (isAddMode()) {
            "321_notes_add_mood_click"
        } else {
            "321_notes_edit_mood_click"
        }
        FailStatReporter.addEvent(trackPrefix, action)
    }

    private fun trackWeatherClick() {
        if (isDetailMode()) {
            return
        }
        val action = if (isAddMode()) {
            "321_notes_add_weather_click"
        } else {
            "321_notes_edit_weather_click"
        }
        FailStatReporter.addEvent(trackPrefix, action)
    }

    private fun trackImageClick() {
        if (isDetailMode()) {
            return
        }
        val action = if (isAddMode()) {
            "321_notes_add_image_click"
        } else {
            "321_notes_edit_image_click"
        }
        FailStatReporter.addEvent(trackPrefix, action)
    }

    /**
     * Public, unlike its neighbours, and it attaches memberStatus as an extra event value.
     */
    fun trackWordsColorClick() {
        if (isDetailMode()) {
            return
        }
        val action = if (isAddMode()) {
            "321_notes_add_words_color_click"
        } else {
            "321_notes_edit_words_color_click"
        }
        FailStatReporter.addEvent(trackPrefix, action, memberStatus)
    }

    fun trackWordsBottomColorClick() {
        if (isDetailMode()) {
            return
        }
        val action = if (isAddMode()) {
            "321_notes_add_words_bottomColor_click"
        } else {
            "321_notes_edit_words_bottomColor_click"
        }
        FailStatReporter.addEvent(trackPrefix, action, memberStatus)
    }

    private fun trackBackdropClick(backdropId: String) {
        if (isDetailMode()) {
            return
        }
        val action = if (isAddMode()) {
            "321_notes_add_backdrop_item_click"
        } else {
            "321_notes_edit_backdrop_item_click"
        }
        FailStatReporter.addEvent(trackPrefix, action, backdropId)
    }

    /**
     * In detail mode the right button reads as edit rather than save, hence the detail edit event
     * name here.
     */
    private fun trackSaveClick() {
        val action = when {
            isAddMode() -> "321_notes_add_save_click"
            isDetailMode() -> "321_notes_detail_edit_click"
            else -> "321_notes_edit_save_click"
        }
        FailStatReporter.addEvent(trackPrefix, action, memberStatus)
    }

    private fun trackSaveBottomClick() {
        if (isDetailMode()) {
            return
        }
        val action = if (isAddMode()) {
            "321_notes_add_save_bottom_click"
        } else {
            "321_notes_edit_save_bottom_click"
        }
        FailStatReporter.addEvent(trackPrefix, action)
    }

    private fun trackPageView() {
        FailStatReporter.addEvent(trackPrefix, viewEventName, memberStatus)
    }

    private val viewEventName: String
        get() = when {
            isAddMode() -> "321_notes_add_view"
            isDetailMode() -> "321_notes_detail_view"
            else -> "321_notes_edit_view"
        }

    /**
     * Reads the VIP flag on every access, so events carry the membership state as it stands at
     * send time.
     */
    private val memberStatus: String
        get() = if (MySharePrefUtil.isVip()) "是会员" else "非会员"

    private val trackPrefix: String
        get() = when {
            isAddMode() -> "321_notes_add"
            isDetailMode() -> "321_notes_detail"
            else -> "321_notes_edit"
        }

    /**
     * Does nothing in detail mode or mode 0. The tile is appended at the end, and later code
     * relies on it being the last data item. It does not check for a tile already present, so
     * callers test for one first.
     */
    private fun addPicAddButton(showVipFlag: Boolean = false) {
        if (isAddMode() || isEditMode()) {
            ADD_PIC_ITEM.showVipFlag = showVipFlag
            adapter.addData(ADD_PIC_ITEM)
        }
    }

    private fun createFooterBinding(): FooterRemarkCreateListBinding {
        return FooterRemarkCreateListBinding.inflate(LayoutInflater.from(this))
    }

    private fun initHeader() {
        adapter.addHeaderView(headerBinding.root)
        headerBinding.markCreateMoodLl.setOnClickListener(this)
        headerBinding.markCreateWeatherLl.setOnClickListener(this)

        // The editor is wired here, so its watcher and selection listener exist before loadRemark
        // fills the text.
        headerBinding.markContentEdi.lineColor = Color.LTGRAY
        headerBinding.markContentEdi.addTextChangedListener(contentWatcher)
        headerBinding.markContentEdi.mOnSelectionChangeListener = (this)
        mBinding.actionBar.layoutActionBarTitleTv.setOnClickListener(this)
        mBinding.actionBar.layoutActionBarTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        mBinding.actionBar.layoutActionBarTitleTv.setTextColor(Color.parseColor("#6e6e6e"))
    }

    /**
     * The initial footer visibility depends only on whether an id was passed. applyModeState later
     * sets it again for the actual mode.
     */
    private fun initFooter() {
        adapter.addFooterView(footBinding.root)
        footBinding.deleteRemarkTv.setOnClickListener(this)
        footBinding.saveRemarkTv.setOnClickListener(this)

        if (remarkId.isNullOrEmpty()) {
            footBinding.root.visibility = View.GONE
        } else {
            footBinding.root.visibility = View.VISIBLE
        }
    }

    /**
     * The keyboard listener registered at the end is unregistered in onDestroy.
     */
    override fun configWidgetEvent() {
        val statusBar = mBinding.actionBar.layoutActionBarStatusBarView
        handNotchWidget(statusBar)

        // The right action-bar text replaces the icon and acts as the save or edit button,
        // depending on the mode.
        mBinding.actionBar.layoutActionBarRightIv.visibility = View.GONE
        mBinding.actionBar.layoutActionBarRightTv.visibility = View.VISIBLE
        mBinding.actionBar.layoutActionBarRightTv.setOnClickListener(this)

        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)

        mBinding.markCreateMenuV.mOnMenuOperationListener = (this)
        mBinding.markCreateMenuV.attachFontOperaV().mOnOperaFontEventListener = (this)

        initHeader()
        initFooter()

        KeyboardUtils.registerSoftInputChangedListener(this, this)
    }

    /**
     * The adapter must be attached before loadRemark adds rows. selectedTime is still 0 when
     * initTimePicker runs, so the picker starts at the current time, and the title click re-seeds
     * it later. loadRemark sets the mode before trackPageView, so the page-view name matches.
     */
    override fun doOnCreate(savedInstanceState: Bundle?) {
        super.doOnCreate(savedInstanceState)
        mBinding.markPicRv.adapter = adapter
        adapter.setOnItemClickListener(this)
        adapter.setOnItemChildClickListener(this)

        initTimePicker()

        loadRemark()

        postInitState()

        trackPageView()
    }

    /**
     * Defers applyModeState by 100 ms on the editor's queue. It is called again after a
     * detail-to-edit switch so that the widgets follow the new mode.
     */
    private fun postInitState() {
        headerBinding.markContentEdi.postDelayed({
            applyModeState()
        }, 100)
    }

    /**
     * Add mode shows the keyboard and a footer without delete. Detail mode hides the menu and
     * footer and disables the editor. Edit mode shows everything, delete included. Mode 0 only
     * reaches the final button setup.
     */
    private fun applyModeState() {
        val isDetail: Boolean
        val topText: String
        if (isAddMode()) {
            showSoftInput("handOpState_新建()")
            footBinding.root.visibility = View.VISIBLE
            footBinding.deleteRemarkTv.visibility = View.INVISIBLE
            headerBinding.markContentEdi.setOnTouchListener(touchListener)
            isDetail = false
            topText = "保存"
        } else {
            if (isDetailMode()) {
                if (softInputOpen) {
                    hideSoftInput("handOpState_详情()")
                }
                mBinding.markCreateMenuV.visibility = View.GONE
                footBinding.root.visibility = View.GONE
                headerBinding.markContentEdi.isEnabled = false
                topText = "编辑"
                isDetail = true
            } else {
                //编辑模式
                if (isEditMode()) {
                    headerBinding.markContentEdi.setOnTouchListener(touchListener)
                    mBinding.markCreateMenuV.visibility = View.VISIBLE
                    footBinding.root.visibility = View.VISIBLE
                    footBinding.deleteRemarkTv.visibility = View.VISIBLE
                    showSoftInput("handOpState_编辑()")
                    headerBinding.markContentEdi.isEnabled = true
                }
                isDetail = false
                topText = "保存"
            }
        }
        applyMaxHeight()
        // The right button is enabled only in detail mode, where it means edit. In add and edit
        // modes it starts grey and disabled until updateSaveButtonState sees non-blank text.
        mBinding.actionBar.layoutActionBarRightTv.isEnabled = isDetail
        mBinding.actionBar.layoutActionBarRightTv.setTextColor(if (isDetail) Color.BLACK else Color.LTGRAY)
        mBinding.actionBar.layoutActionBarRightTv.text = topText
    }

    /**---------------------------------------心情---------------------------------------**/
    override fun onMoodChosen(moodId: Int) {
        updateSaveButtonState()
        bindMood(moodId)
    }

    /**
     * Also stores the id that saveRemark writes. Id 0 hides the chip in detail mode and shows a
     * small 10 dp add placeholder with a black stroke elsewhere. Any other id shows the 24 dp mood
     * icon and label with no visible stroke.
     */
    private fun bindMood(moodId: Int) {
        moonId = moodId
        if (moodId == 0) {
            if (isDetailMode()) {
                headerBinding.markCreateMoodLl.visibility = View.GONE
            } else {
                headerBinding.markCreateMoodLl.visibility = View.VISIBLE
                val layoutParams = headerBinding.markCreateMoodIv.layoutParams
                layoutParams.width = 10f.dpInt
                layoutParams.height = 10f.dpInt
                headerBinding.markCreateMoodIv.layoutParams = layoutParams
                headerBinding.markCreateMoodIv.setImageResource(R.mipmap.icon_home_add)
                headerBinding.markCreateMoodDesc.text = "心情"
                headerBinding.markCreateMoodLl.strokeColor = Color.BLACK
            }
        } else {
            val moodItem = MoodItem(moodId)
            val icon = moodItem.extMoodDisplayResId()
            val desc = moodItem.extMoodDesc()
            val layoutParams = headerBinding.markCreateMoodIv.layoutParams
            layoutParams.width = 24f.dpInt
            layoutParams.height = 24f.dpInt
            headerBinding.markCreateMoodIv.layoutParams = layoutParams
            headerBinding.markCreateMoodIv.setImageResource(icon)
            headerBinding.markCreateMoodDesc.text = desc
            headerBinding.markCreateMoodLl.strokeColor = Color.TRANSPARENT
        }
    }

    /**---------------------------------------天气---------------------------------------**/
    override fun onWeatherChosen(weatherId: Int) {
        updateSaveButtonState()
        bindWeather(weatherId)
    }

    /**
     * Same rules as bindMood, applied to weather. The parameter has a different name because the
     * body assigns the field.
     */
    private fun bindWeather(weatherIdValue: Int) {
        weatherId = weatherIdValue
        if (weatherId == 0) {
            if (isDetailMode()) {
                headerBinding.markCreateWeatherLl.visibility = View.GONE
            } else {
                headerBinding.markCreateWeatherLl.visibility = View.VISIBLE
                val layoutParams = headerBinding.markCreateWeatherIv.layoutParams
                layoutParams.width = 10f.dpInt
                layoutParams.height = 10f.dpInt
                headerBinding.markCreateWeatherIv.layoutParams = layoutParams
                headerBinding.markCreateWeatherIv.setImageResource(R.mipmap.icon_home_add)
                headerBinding.markCreateWeatherDesc.text = "天气"
                headerBinding.markCreateWeatherLl.strokeColor = Color.BLACK
            }
        } else {
            val weatherItem = WeatherItem(weatherId)
            val icon = weatherItem.extWeatherDisplayResId()
            val desc = weatherItem.extWeatherDesc()
            val layoutParams = headerBinding.markCreateWeatherIv.layoutParams
            layoutParams.width = 24f.dpInt
            layoutParams.height = 24f.dpInt
            headerBinding.markCreateWeatherIv.layoutParams = layoutParams
            headerBinding.markCreateWeatherIv.setImageResource(icon)
            headerBinding.markCreateWeatherDesc.text = desc
            headerBinding.markCreateWeatherLl.strokeColor = Color.TRANSPARENT
        }
    }

    /**---------------------------------------时间---------------------------------------**/
    private fun initTimePicker() {
        val pvTime = Calendar.getInstance()
        if (selectedTime != 0L) {
            pvTime.timeInMillis = selectedTime
        }

        val startDate = Calendar.getInstance()
        startDate[1900, 0] = 1

        val endDate = Calendar.getInstance()
        endDate[2099, 11] = 31

        timePicker = TimePickerBuilder(this) { date: Date, _: View? ->
            onDateSelected(date)
        }.setDate(pvTime)
            .setRangDate(startDate, endDate)
            .setLayoutRes(R.layout.pickerview_custom_lunar, CustomListener { v: View ->
                val tvSubmit = v.findViewById<View>(R.id.tv_finish) as TextView
                // returnData delivers the wheel selection to the builder callback, onDateSelected.
                // The picker is then dismissed explicitly.
                tvSubmit.setOnClickListener {
                    timePicker.returnData()
                    timePicker.dismiss()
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
            .setLunarCalendar(false)
            .build()
    }

    private fun onDateSelected(_date: Date) {
        updateSaveButtonState()
        selectedTime = _date.time
        bindTitleTime(selectedTime)
    }

    /**
     * The single space between the date and time parts becomes the Chinese week name surrounded by
     * spaces, giving the shape yyyy-MM-dd week HH:mm.
     */
    private fun bindTitleTime(time: Long) {
        val timeStr = TimeUtils.millis2String(time, SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()))
        val weekStr = TimeUtils.getChineseWeek(time)
        mBinding.actionBar.layoutActionBarTitleTv.text = StringBuilder().append(timeStr!!.replace(" ", " $weekStr "))
    }

    /**---------------------------------------背景---------------------------------------**/
    override fun onBgChoice(bgItem: OperaMarkBgItem) {
        trackBackdropClick(bgItem.bgId.toString())
        updateSaveButtonState()
        bgId = bgItem.bgId
        mBinding.remarkBgIv.setImageResource(bgItem.extRes())
    }

    fun onBgItemView(bgItemId: String) {
        if (isDetailMode()) {
            return
        }
        val action = if (isAddMode()) {
            "321_notes_add_backdrop_item_view"
        } else {
            "321_notes_edit_backdrop_item_view"
        }
        FailStatReporter.addEvent(trackPrefix, action, bgItemId)
    }

    /**
     * The origin argument is ignored. Each membership entry point on this screen passes its own
     * number to MembershipIntents.createIntent: 7 here, 8 in openImagePicker and 9 in onVipOpen.
     */
    override fun onBgOperaVipOpen(from: String) {
        setOrderSourceValue("小记录")
        startActivity(MembershipIntents.createIntent(this, 7))
    }

    /**---------------------------------------图片---------------------------------------**/
    private fun openImagePicker() {
        val memberOk = MySharePrefUtil.isVip()
        val addPicCount = if (adapter.data.any { it is MarkCreatePicItem }) 1 else 0
        val imageCount = adapter.data.size - addPicCount
        if (!memberOk && imageCount >= 1) {
            setOrderSourceValue("小记录")
            startActivity(MembershipIntents.createIntent(this, 8))
            return
        }
        if (!FileUtils.isFileExists(compressDir)) {
            File(compressDir).mkdirs()
        }
        // Reaches zero for a member who already has 9 pictures, and the return below then skips
        // the picker.
        val canSelectCount = if (memberOk) MAX_PIC_COUNT - imageCount else 1 - imageCount

        if (canSelectCount <= 0) {
            return
        }
        trackImageClick()
        // 2 = multiple selection
        SystemMediaPicker.open(this, PictureMimeType.ofImage())
            .selectionMode(2)
            .maxSelectNum(canSelectCount)
            .forResult(this)
    }

    override fun onCancel() {
        DebugLog.debug(TAG, "pic choice onCancel")
    }

    override fun onResult(result: MutableList<LocalMedia>?) {
        if (result.isNullOrEmpty()) {
            DebugLog.debug(TAG, "pic choice onResult result is empty")
            return
        }
        updateSaveButtonState()
        val picList = mutableListOf<RemarkImage>()
        for (media in result) {
            var path = media.path
            // Later checks override earlier ones. A cut path accepted by StringHelper.isNotEmptyText wins; otherwise
            // androidQToPath; otherwise the compressed path; otherwise the original path. Media
            // whose path ends up null are dropped.
            if (media.isCompressed && StringHelper.isNotEmptyText(media.compressPath)) {
                path = media.compressPath
            }
            if (media.isCut && StringHelper.isNotEmptyText(media.cutPath)) {
                path = media.cutPath
            } else if (StringHelper.isNotEmptyText(media.androidQToPath)) {
                path = media.androidQToPath
            }
            path?.let {
                val image = RemarkImage.createInstance(it)
                picList.add(image)
            }
        }
        // New pictures go in just before the add tile so the tile stays last. Position 0 is used
        // when there is no tile.
        var addPosition = adapter.data.indexOfFirst { item ->
            item is MarkCreatePicItem
        }
        if (addPosition == -1) {
            addPosition = 0
        }
        adapter.addData(addPosition, picList)

        // Example: a member with 6 pictures plus the tile picks 3, leaving 10 items. The last one,
        // the tile, is removed because the grid is full.
        if (MySharePrefUtil.isVip()) {
            if (adapter.data.size > MAX_PIC_COUNT) {
                adapter.removeAt(adapter.data.size - 1)
            }
        } else {
            // For non-members the last item is expected to be the tile, which gets its VIP badge.
            // If it is not the tile, the cast throws, and the exception is caught and printed.
            try {
                val addPic = adapter.getItem(adapter.data.size - 1) as MarkCreatePicItem
                addPic.showVipFlag = true
                adapter.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**---------------------------------------图片列表---------------------------------------**/

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val image = adapter.getItem(position)
        if (image is RemarkImage) {
            remarkInfo?.removeImageByMd5(image.md5)
        }
        adapter.removeAt(position)

        updateSaveButtonState()
        val hasAddPic = adapter.data.any { it is MarkCreatePicItem }

        val isMember = MySharePrefUtil.isVip()
        // Example: a non-member who deletes their only picture has 0 pictures left, so the badge
        // turns off and the picker opens again.
        val showVipFlag = !isMember && adapter.data.filter { it !is MarkCreatePicItem }.size >= 1

        if (!hasAddPic) {
            addPicAddButton(showVipFlag)
        } else {
            try {
                val addPic = adapter.data.last() as MarkCreatePicItem
                addPic.showVipFlag = showVipFlag
                adapter.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Tapping a picture opens the gallery with the selectUrl of every picture and the tapped one's
     * index. Overriding the pending transition with 0, 0 leaves only the shared-element transition
     * named image.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position)
        if (item is MarkCreatePicItem) {
            openImagePicker()
        } else if (item is RemarkImage) {
            val imageUrl = item.selectUrl() ?: return
            val imageList = ArrayList<String?>()
            adapter.data.filter { it is RemarkImage }.forEach {
                imageList.add((it as RemarkImage).selectUrl())
            }
            var index = imageList.indexOf(imageUrl)
            if (index < 0) {
                index = -1
            }
            val intent = PicGarryActivity.createIntent(this, imageList, index)
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, "image")
            startActivity(intent, options.toBundle())
            overridePendingTransition(0, 0)
        }
    }

    override fun onOpenStateChange(openState: Boolean) {
        DebugLog.error("ABXDXYZB", "onOpenStateChange(),openState=$openState")
    }

    /**---------------------------------------菜单操作---------------------------------------**/
    override fun onBaseOperaStyleChange(baseStyleList: List<BaseFontStyle>) {
        DebugLog.debug(TAG, "onBaseOperaStyleChange styleCount = ${baseStyleList.size}")
        if (baseStyleList.isEmpty()) {
            return
        }
        val content = headerBinding.markContentEdi.text
        if (content == null || content.isEmpty() || headerBinding.markContentEdi.layout == null) {
            return
        }
        updateSaveButtonState()
        val start = headerBinding.markContentEdi.selectionStart
        val end = headerBinding.markContentEdi.selectionEnd
        baseStyleList.forEach {
            it.applyTo(content, start, end)
        }
    }

    /**---------------------------------------对齐方式---------------------------------------**/
    override fun onAlignmentStyleChange(alignStyle: ParcelableSpan) {
        LogUtils.d(TAG, "onAlignmentStyleChange ${alignStyle.javaClass.name}")
        val content = headerBinding.markContentEdi.text ?: return
        val editLayout = headerBinding.markContentEdi.layout ?: return
        val currentLineNumber = editLayout.getLineForOffset(headerBinding.markContentEdi.selectionStart)
        val lineStart = editLayout.getLineStart(currentLineNumber)
        val lineEnd = editLayout.getLineEnd(currentLineNumber)

        val spans = content.getSpans(lineStart, lineEnd, alignStyle.javaClass)
        spans.forEach {
            content.removeSpan(it)
        }
        content.setSpan(alignStyle, lineStart, lineEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * The keyboard listener is unregistered before the window goes away. The text watcher is
     * detached after super.onDestroy.
     */
    override fun onDestroy() {
        KeyboardUtils.unregisterSoftInputChangedListener(window)
        KeyboardUtils.fixSoftInputLeaks(this)
        super.onDestroy()

        headerBinding.markContentEdi.removeTextChangedListener(contentWatcher)
    }

    /**
     * The first back press is consumed and sent to confirmExit. Auto-repeat events from a held key
     * fall through to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event!!.repeatCount == 0) {
                confirmExit()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Dispatches by view identity. The right button saves in add and edit modes. In detail mode it
     * switches to edit: the mode state is re-applied, the tile is re-added when there are fewer
     * than 9 items, rows are redrawn to reveal delete icons, and empty mood and weather chips
     * reappear as placeholders.
     */
    override fun onClick(v: View?) {
        if (v == mBinding.actionBar.layoutActionBarBackIv) {
            trackBackClick()
            confirmExit()
        } else if (v == mBinding.actionBar.layoutActionBarRightTv) {
            trackSaveClick()
            if (isAddMode() || isEditMode()) {
                saveRemark()
            } else if (isDetailMode()) {
                mode.set(3)
                postInitState()

                val isMember = MySharePrefUtil.isVip()
                if (adapter.data.size < MAX_PIC_COUNT) {
                    addPicAddButton(!isMember && adapter.data.size >= 1)
                }

                adapter.notifyDataSetChanged()
                bindMood(moonId)
                bindWeather(weatherId)

                trackPageView()
            }
        } else if (v == mBinding.actionBar.layoutActionBarTitleTv) {
            // The date picker opens only while editing. In debug builds the current HTML is logged
            // in any mode.
            if (isEditMode() || isAddMode()) {
                FailStatReporter.addEvent("321_notes_add", "321_notes_add_time_click")
                val calendar = Calendar.getInstance()
                if (selectedTime != 0L) {
                    calendar.timeInMillis = selectedTime
                }
                timePicker.setDate(calendar)
                timePicker.show()
                hideSoftInput("time-select")
            }
            if (AppConstants.isDebug) {
                headerBinding.markContentEdi.text?.let {
                    LogUtils.d(HtmlConverter.serializeHtml(it))
                }
            }
        } else if (v == headerBinding.markCreateMoodLl) {
            if (isDetailMode()) {
                return
            }
            trackMoodClick()
            MoodChoiceDialog.create(supportFragmentManager, moonId)
                .apply {
                    setListener(this@RemarkCreateActivity)
                }.show()
        } else if (v == headerBinding.markCreateWeatherLl) {
            if (isDetailMode()) {
                return
            }
            trackWeatherClick()
            WeatherChoiceDialog.create(supportFragmentManager, weatherId)
                .apply {
                    listener = (this@RemarkCreateActivity)
                }.show()
        } else if (v == footBinding.saveRemarkTv) {
            // The footer save runs the same path as the right button, including its mode checks
            // and tracking.
            mBinding.actionBar.layoutActionBarRightTv.performClick()
            trackSaveBottomClick()
        } else if (v == footBinding.deleteRemarkTv) {
            confirmDeleteRemark()
        }
    }

    /**---------------------------------------软键盘+菜单---------------------------------------**/
    /**
     * 软键盘事件
     */
    private var softInputOpen = false
    private var softInputHeight = 0
    /**
     * The keyboard height is the larger of the reported height and the app screen height minus the
     * visible frame height. Example: screen 2000 and visible frame 1200 give 800, even if 760 was
     * reported. When the keyboard closes while the menu's keyboard tab is checked, the menu
     * switches tab 1 off.
     */
    override fun onSoftInputChanged(height: Int) {
        DebugLog.error("ABXDXYZB", "onSoftInputChanged(),height=$height")
        if (height > 0) {
            val rect = Rect()
            window.decorView.getWindowVisibleDisplayFrame(rect)
            val realSoftKeyboardHeight = rect.bottom - rect.top
            val screenAppHeight = ScreenUtils.getAppScreenHeight()
            val softKeyboardHeight = height.coerceAtLeast(screenAppHeight - realSoftKeyboardHeight)
            softInputMaxHeight.set(softKeyboardHeight)
            mBinding.markCreateMenuV.updateSoftSelectStatus(softKeyboardHeight)
            applyMaxHeight()
        } else {
            //键盘收回的时候
            if (mBinding.markCreateMenuV.checkedStatusBySoft()) {
                mBinding.markCreateMenuV.handBtnClick(1, false, from = "键盘收回")
            }
        }
        // The cursor shows only while the keyboard is open, and the editor regains focus each time
        // the keyboard opens.
        softInputOpen = height > 0
        softInputHeight = if (softInputOpen) softInputMaxHeight.get() else 0
        headerBinding.markContentEdi.isCursorVisible = softInputOpen
        if (softInputOpen) {
            requestEditFocus(true, headerBinding.markContentEdi, "0")
        }
    }

    /**
     * Last measured keyboard height. It stays 0 until the keyboard first opens, which keeps
     * applyMaxHeight from acting.
     */
    private val softInputMaxHeight = AtomicInteger(0)
    /**
     * One-shot flag, so the 180 dp cap on the editor is applied at most once per activity.
     */
    private val maxHeightSet = AtomicBoolean(false)

    /**
     * Written only by updateSaveButtonState and read by confirmExit. It records non-blank text,
     * not whether anything changed.
     */
    private val contentEdited = AtomicBoolean(false)

    /**
     * The footer save always follows whether the text is blank. The right button is updated only
     * in add and edit modes, because in detail mode it is the edit button.
     */
    private fun updateSaveButtonState() {
        val content = headerBinding.markContentEdi.text
        if (content.isNullOrBlank()) {
            contentEdited.set(false)
            footBinding.saveRemarkTv.isEnabled = false
            if (isAddMode() || isEditMode()) {
                mBinding.actionBar.layoutActionBarRightTv.isEnabled = false
                mBinding.actionBar.layoutActionBarRightTv.setTextColor(Color.LTGRAY)
            }
        } else {
            contentEdited.set(true)
            footBinding.saveRemarkTv.isEnabled = true
            if (isAddMode() || isEditMode()) {
                mBinding.actionBar.layoutActionBarRightTv.isEnabled = true
                mBinding.actionBar.layoutActionBarRightTv.setTextColor(Color.BLACK)
            }
        }
    }

    /**
     * Needs a known keyboard height, so the first call that passes is the one that runs after the
     * keyboard has been measured.
     */
    private fun applyMaxHeight() {
        if (maxHeightSet.get() || softInputMaxHeight.get() <= 0) {
            return
        }
        maxHeightSet.set(true)
        val maxHeightPx = 180f.dpInt
        if (isAddMode()) {
            headerBinding.markContentEdi.maxHeight = maxHeightPx
        } else if (!isDetailMode() && isEditMode()) {
            headerBinding.markContentEdi.maxHeight = maxHeightPx
        }
    }

    private fun requestEditFocus(needFocus: Boolean, edit: EditText, from: String) {
        DebugLog.debug("ABXDXYZB", "needFocus(),focus=$needFocus,from=$from")
        if (needFocus) {
            edit.isFocusable = true
            edit.isFocusableInTouchMode = true
            edit.isCursorVisible = true
            edit.requestFocus()
        } else {
            edit.clearFocus()
        }
    }

    private fun showSoftInput(from: String) {
        DebugLog.error("ABXDXYZB", "showSoft(),from=$from")
        KeyboardUtils.showSoftInput(headerBinding.markContentEdi)
    }

    private fun hideSoftInput(from: String) {
        DebugLog.error("ABXDXYZB", "hideSoft(),from=$from")
        KeyboardUtils.hideSoftInput(headerBinding.markContentEdi)
    }

    /**
     * The font menu asks for the keyboard to be shown or hidden, for example when switching
     * between its own panel and typing.
     */
    override fun onSoftOperaChange(showOrHideSoftSelect: Boolean) {
        DebugLog.error("ABXDXYZB", "onSoftOperaChange(),showOrHide=$showOrHideSoftSelect")
        if (showOrHideSoftSelect) {
            showSoftInput("A")
        } else {
            hideSoftInput("A")
        }
    }

    /**---------------------------------------会员---------------------------------------**/
    override fun onVipOpen(from: String) {
        setOrderSourceValue("小记录")
        startActivity(MembershipIntents.createIntent(this, 9))
    }

    /**
     * Reflects the styles around the caret back into the font menu. The alignment button is
     * updated only when the caret's line has an AlignmentSpan.Standard, and it is not reset when
     * there is none.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        LogUtils.e(TAG, "onSelectionChanged $selStart : $selEnd")
        val content = headerBinding.markContentEdi.text
        if (content == null) {
            LogUtils.e(TAG, "onSelectionChanged content is null")
            return
        }
        val editLayout = headerBinding.markContentEdi.layout
        var currentAlignmentStyle = Layout.Alignment.ALIGN_NORMAL
        if (editLayout != null) {
            val currentLineNumber = editLayout.getLineForOffset(selStart)
            val alignSpan = content.getSpans(
                editLayout.getLineStart(currentLineNumber),
                editLayout.getLineEnd(currentLineNumber),
                AlignmentSpan.Standard::class.java
            )
            val alignmentStandard = alignSpan.firstOrNull()
            if (alignmentStandard != null) {
                currentAlignmentStyle = alignmentStandard.alignment
                mBinding.markCreateMenuV.attachFontOperaV().applyAlignmentStyle(currentAlignmentStyle)
            }
        }
        // With a collapsed caret after the first character, the spans on the character just before
        // the caret are used, so the menu shows what the next typed character would get. A caret
        // at 0 or a range selection uses the else branch.
        val styles = if (selStart > 0 && selStart == selEnd) {
            content.getSpans(selStart - 1, selStart, CharacterStyle::class.java)
        } else {
            content.getSpans(selStart, selEnd, CharacterStyle::class.java)
        }

        var baseStyle: StyleSpan? = null
        var underlineSpan: UnderlineSpan? = null
        var strikeThrBold: StrikethroughSpan? = null
        var backColorSpan: BackgroundColorSpan? = null
        var foreColorSpan: ForegroundColorSpan? = null
        var textSize = 0

        for (span in styles) {
            // For a range, only spans covering the whole selection count. Example: selecting 2 to
            // 8 accepts a bold span over 0 to 10 but skips one over 3 to 8. For each kind, the
            // last matching span wins, and textSize stays 0 when no size span is found.
            if (selStart > 0 && selStart == selEnd) {
                // matched previous character
            } else if (!(content.getSpanStart(span) <= selStart && content.getSpanEnd(span) >= selEnd)) {
                continue
            }
            if (span is StyleSpan) {
                when (span.style) {
                    Typeface.BOLD -> {
                        baseStyle = StyleSpan(Typeface.BOLD)
                    }

                    Typeface.ITALIC -> {
                        baseStyle = StyleSpan(Typeface.ITALIC)
                    }

                    Typeface.BOLD_ITALIC -> {
                        baseStyle = StyleSpan(Typeface.BOLD_ITALIC)
                    }
                }
            } else if (span is UnderlineSpan) {
                underlineSpan = UnderlineSpan()
            } else if (span is StrikethroughSpan) {
                strikeThrBold = StrikethroughSpan()
            } else if (span is BackgroundColorSpan) {
                backColorSpan = BackgroundColorSpan(span.backgroundColor)
            } else if (span is ForegroundColorSpan) {
                foreColorSpan = ForegroundColorSpan(span.foregroundColor)
            } else if (span is AbsoluteSizeSpan) {
                textSize = span.size
            }
        }
        mBinding.markCreateMenuV.attachFontOperaV().applyBaseStyle(
            baseStyle,
            underlineSpan,
            strikeThrBold,
            textSize,
            foreColorSpan,
            backColorSpan
        )
    }

    /**
     * Detail mode and mode 0 finish at once. In add or edit mode with non-blank text, a dialog
     * offers to exit or to save. Example: opening a remark, switching to edit and leaving without
     * typing exits without the dialog, because loading set the text with the watcher suppressed.
     */
    private fun confirmExit() {
        if (!isEditMode() && !isAddMode()) {
            finish()
        } else {
            if (contentEdited.get()) {
                val dialog = IpConfirmDialog.create(supportFragmentManager)
                dialog.confirmModel = (
                    PublicConfirmModel(
                        "提示信息",
                        "小可爱有内容未保存奥~退出会消失哒，是否要保存呢？", "退出", -1, "保存", -1
                    )
                )
                dialog.listener = (object : ConfirmDialogListener {
                    override fun onConfirmLeftClick() {
                        finish()
                    }

                    override fun onConfirmRightClick() {
                        saveRemark()
                    }
                })
                dialog.show()
            } else {
                finish()
            }
        }
    }

    /**---------------------------------------加载-保存---------------------------------------**/
    private fun loadRemark() {
        if (remarkId.isNullOrBlank()) {
            mode.set(1)
        } else {
            mode.set(2)
        }
        if (remarkId.isNullOrEmpty()) {
            addPicAddButton(false)
            selectedTime = System.currentTimeMillis()
            bindTitleTime(selectedTime)
        } else {
            launchStart<RemarkInfo?>(
                {
                    val startTime = System.currentTimeMillis()
                    val localDb = RemarkInfoDao.get().getRemarkByRemarkId(remarkId)
                    var serverDb: RemarkInfo? = null
                    var httpError: Throwable? = null
                    try {
                        serverDb = HttpService.loadRemark2(remarkId!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        httpError = e
                    }
                    // The newer lastModifyTime wins, and a tie keeps the local copy. Example:
                    // local 1000 and server 2000 returns the server copy. When only one side
                    // exists that side is used, and when neither exists the result is null.
                    val remarkInfo = when {
                        (localDb != null && serverDb != null) -> {
                            if (localDb.lastModifyTime < serverDb.lastModifyTime) {
                                serverDb
                            } else {
                                localDb
                            }
                        }

                        (localDb == null) -> {
                            serverDb
                        }

                        else -> {
                            localDb
                        }
                    }
                    // The HTTP error is rethrown only when no copy at all was found. Otherwise a
                    // network failure silently falls back to the local remark.
                    if (remarkInfo == null && httpError != null) {
                        throw httpError
                    }
                    val loadTime = System.currentTimeMillis() - startTime
                    // Example: a load finishing in 150 ms waits 200 ms more, about 350 ms in
                    // total, so the loading dialog does not just flash.
                    if (loadTime < 400L) {
                        delay(200)
                    }
                    remarkInfo
                },
                {
                    bindRemark(it)
                },
                pre = {
                    showLoadRemarkLoading()
                },
                complete = {
                    hideLoadRemarkLoading()
                })
        }
    }

    private fun showLoadRemarkLoading() {
        showLoadingDialog()
    }

    private fun hideLoadRemarkLoading() {
        closeLoadingDialog()
    }

    /**
     * A null result binds nothing, leaving detail mode over an empty screen. A background id that
     * is empty or 0 shows the no-background image and leaves this.bgId unchanged.
     */
    private fun bindRemark(remarkInfo: RemarkInfo?) {
        if (remarkInfo == null) {
            return
        }
        this.remarkInfo = remarkInfo
        val bgId = remarkInfo.bgId ?: ""
        if (bgId.isEmpty() || bgId.toInt() == 0) {
            mBinding.remarkBgIv.setImageResource(R.mipmap.bg_opera_style_none)
        } else {
            this.bgId = bgId.toInt()
            mBinding.remarkBgIv.setImageResource(OperaMarkBgItem(bgId.toInt()).extRes())
        }
        remarkInfo.weatherId?.let {
            bindWeather(it.toInt())
        }
        remarkInfo.moonId?.let {
            bindMood(it.toInt())
        }
        selectedTime = remarkInfo.createTime
        bindTitleTime(selectedTime)
        val contentHtml = remarkInfo.remarkContentHtml
        if (contentHtml != null) {
            val html = HtmlConverter.parseHtml(contentHtml)
            // Makes the watcher skip the single afterTextChanged caused by setText, so the loaded
            // HTML is neither restyled nor counted as an edit.
            suppressWatch.set(true)
            headerBinding.markContentEdi.setText(html)
        }
        val imageList = remarkInfo.imgInfo?.imgLst
        if (!imageList.isNullOrEmpty()) {
            val picList = mutableListOf<Any>()
            for (item in imageList) {
                picList.add(item)
            }

            adapter.addData(picList)
            val isMember = MySharePrefUtil.isVip()
            // The tile is added only when the grid has room, and it is badged for non-members who
            // already have a picture.
            if (picList.size < MAX_PIC_COUNT) {
                addPicAddButton(!isMember && picList.size >= 1)
            }

        } else {
            addPicAddButton(false)
        }
    }

    /**
     * The local row is removed only after the server reports success. On success the screen
     * toasts, posts a RemarkChangeEvent and closes. On failure it toasts and stays.
     */
    private fun deleteRemark(remarkId: String) {
        launchStart<Boolean>(
            {
                val deleteIds = mutableListOf(remarkId)
                val success = HttpService.removeRemarks(deleteIds)
                if (success) {
                    RemarkInfoDao.get().removeByRemarkId(deleteIds[0])
                }
                success
            },
            {
                if (it) {
                    ToastHelper.showInfoToastWithDuration("删除成功")
                    BusUtil.get().postEvent(RemarkChangeEvent(remarkId, remindEvent))
                    finish()
                } else {
                    ToastHelper.showFailToast("删除失败")
                }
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
     * Blank text is rejected, and a save already in flight makes later taps no-ops. Add mode
     * builds a new RemarkInfo with the temp id and both timestamps set to selectedTime. Other
     * modes mutate the loaded remarkInfo in place and stamp lastModifyTime with the current time.
     */
    private fun saveRemark() {
        val content = headerBinding.markContentEdi.text
        if (content == null) {
            ToastHelper.showFailToast("小记录内容不能为空！")
            return
        }
        if (content.isNullOrBlank()) {
            ToastHelper.showFailToast("小记录内容不能为空！")
            return
        }
        if (saving.get()) {
            return
        }
        saving.set(true)

        try {
            val wRemarkInfo = if (isAddMode()) {
                RemarkInfo().apply {
                    eventId = remindEvent.uuid
                    createTime = selectedTime
                    remarkId = tempRemarkId
                    lastModifyTime = selectedTime
                }
            } else {
                remarkInfo!!.apply {
                    createTime = selectedTime
                    lastModifyTime = System.currentTimeMillis()
                }
            }
            // Unset mood, weather and background are saved as "0". The content is stored twice: as
            // HTML and as emoji-encoded plain text.
            wRemarkInfo.moonId = moonId.toString()
            wRemarkInfo.weatherId = weatherId.toString()
            val contentHtml = HtmlConverter.serializeHtml(content)
            DebugLog.info(TAG, "handSave(),contentHtml=$contentHtml")
            wRemarkInfo.remarkContentHtml = contentHtml
            wRemarkInfo.remarkContentNormal = StringHelper.encodeEmoji(content.toString())
            wRemarkInfo.bgId = bgId.toString()

            // Only pictures without an httpUrl are added. Pictures already uploaded stay in the
            // loaded imgLst unless they were deleted through onItemChildClick.
            adapter.data.forEach {
                if (it is RemarkImage) {
                    if (it.httpUrl.isNullOrEmpty()) {
                        wRemarkInfo.addImage(it.fileUrl)
                    }
                }
            }
            val remarkInfo = wRemarkInfo
            launchStart<Boolean?>(
                {
                    // The local write comes first. If the upload throws, the record is written
                    // again with syncStatus 1, and the rethrow keeps the success handler from
                    // running.
                    RemarkInfoDao.get().addOrUpdate(remarkInfo)
                    try {
                        remarkInfo.syncStatus = 0
                        HttpService.addRemark2(remarkInfo)
                    } catch (e: Exception) {
                        remarkInfo.syncStatus = 1
                        RemarkInfoDao.get().addOrUpdate(remarkInfo)
                        throw e
                    }
                },
                {
                    // A null upload result shows nothing and leaves the screen open. Finishing
                    // also requires a remarkId.
                    if (it != null) {
                        ToastHelper.showSuccessToast("保存成功！")
                        val remarkId = remarkInfo.remarkId
                        if (remarkId != null) {
                            BusUtil.get()
                                .postEvent(RemarkChangeEvent(remarkId, remindEvent))
                            finish()
                        }
                    }
                },
                pre = {
                    showLoadingDialog()
                }, complete = {
                    closeLoadingDialog()
                    saving.set(false)
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
            ToastHelper.showFailToast("保存失败")
            saving.set(false)
        }
    }

    /**---------------------------------------删除---------------------------------------**/
    private fun confirmDeleteRemark() {
        // The click is tracked before the guards, so it is reported even when no loaded remark or
        // id exists and nothing else happens.
        FailStatReporter.addEvent(trackPrefix, "notes_edit_delete_click", vipUserStatus())
        val localRemarkInfo = remarkInfo ?: return
        val remarkId = localRemarkInfo.remarkId ?: return
        val dialog = IpConfirmDialog.create(supportFragmentManager)
        dialog.confirmModel = (PublicConfirmModel("删除提示", "是否确认删除这条小记录！"))
        dialog.listener = (object : ConfirmDialogListener {
            override fun onConfirmLeftClick() {
                FailStatReporter.addEvent(trackPrefix, "notes_edit_delete_cancel_click", vipUserStatus())
            }

            override fun onConfirmRightClick() {
                FailStatReporter.addEvent(trackPrefix, "notes_edit_delete_confirm_click", vipUserStatus())
                deleteRemark(remarkId)
            }
        })
        dialog.show()
    }

    /**
     * onTextChanged records the range just inserted, from start to start + count, for
     * afterTextChanged to style. Example: pasting two characters at offset 3 gives 3 to 5, and a
     * pure deletion gives an empty range.
     */
    inner class ContentWatcher : TextWatcher {
        var start = 0
        var end = 0
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            DebugLog.debug(
                TAG,
                "ContentEdiWatcher beforeTextChanged start = $start  count = $count after = $after"
            )
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            DebugLog.debug(
                TAG,
                "ContentEdiWatcher onTextChanged start = $start  before = $before count = $count"
            )
            this.start = start
            this.end = start + count
        }

        override fun afterTextChanged(s: Editable?) {
            // The flag is consumed by the first change after it is set, so it skips exactly one
            // callback.
            if (suppressWatch.get()) {
                suppressWatch.set(false)
                return
            }

            updateSaveButtonState()
            s?.let {
                applyStylesToEditor(it, start, end)
            }
        }
    }

    /**
     * Fixes the caret line's alignment first, then applies the menu's current font styles to the
     * inserted range, so new text takes on the active styles.
     */
    private fun applyStylesToEditor(editor: Editable, start: Int, end: Int) {
        applyAlignmentSpan(editor)
        val opFontView = mBinding.markCreateMenuV.attachFontOperaV()
        val fontStyles = opFontView.getCurrFontBaseStyle2()
        for (fontStyle in fontStyles) {
            fontStyle.applyTo(editor, start, end)
        }
    }

    /**
     * Keeps an AlignmentSpan on the caret's line. When the first span found there starts on an
     * earlier line, a copy is confined to that earlier line, the caret line gets ALIGN_NORMAL, and
     * the original span is removed. A line without any alignment span gets ALIGN_NORMAL.
     */
    private fun applyAlignmentSpan(editor: Editable) {
        val editLayout = headerBinding.markContentEdi.layout ?: return
        val currentLineNumber = editLayout.getLineForOffset(headerBinding.markContentEdi.selectionStart)
        val lineStart = editLayout.getLineStart(currentLineNumber)
        val lineEnd = editLayout.getLineEnd(currentLineNumber)
        val spans = editor.getSpans(lineStart, lineEnd, AlignmentSpan.Standard::class.java)
        var hasAlignSpan = false
        spans.firstOrNull()?.let {
            hasAlignSpan = true
            val alignStart = editor.getSpanStart(it)
            val alignLine = editLayout.getLineForOffset(alignStart)
            if (alignLine != currentLineNumber) {
                val oldLineStart = editLayout.getLineStart(alignLine)
                val oldLineEnd = editLayout.getLineEnd(alignLine)
                val old = AlignmentSpan.Standard(it.alignment)
                editor.setSpan(old, oldLineStart, oldLineEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val newAlignSpan = AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL)
                editor.setSpan(newAlignSpan, lineStart, lineEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                editor.removeSpan(it)
            }
        }
        if (!hasAlignSpan) {
            val newAlignSpan = AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL)
            editor.setSpan(newAlignSpan, lineStart, lineEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Set only in bindRemark and cleared by the watcher.
     */
    private val suppressWatch = AtomicBoolean(false)

    inner class PicItemBinder : QuickItemBinder<MarkCreatePicItem>() {
        override fun getLayoutId(): Int {
            return R.layout.item_mark_pic_layout
        }

        // The add tile never shows the delete icon. Its VIP badge follows the shared showVipFlag.
        override fun convert(holder: BaseViewHolder, data: MarkCreatePicItem) {
            holder.setGone(R.id.item_mark_pic_delete_iv, true)
            holder.setVisible(R.id.item_mark_pic_vip_iv, data.showVipFlag)
            val imageView = holder.getView<ImageView>(R.id.item_mark_pic_iv)
            imageView.setImageResource(data.resId)
        }
    }

    inner class ImageItemBinder : QuickItemBinder<RemarkImage>() {
        override fun getLayoutId(): Int {
            return R.layout.item_mark_pic_layout
        }

        /**
         * Delete icons appear only in add and edit modes, which is why rows are redrawn after the
         * detail-to-edit switch. An empty selectUrl shows the error image without a Glide load.
         */
        override fun convert(holder: BaseViewHolder, data: RemarkImage) {
            holder.setGone(R.id.item_mark_pic_vip_iv, true)
            holder.setVisible(R.id.item_mark_pic_delete_iv, isAddMode() || isEditMode())

            val imageView = holder.getView<ImageView>(R.id.item_mark_pic_iv)
            val selectUrl = data.selectUrl()
            if (!selectUrl.isNullOrEmpty()) {
                GlideApp.with(context)
                    .load(selectUrl)
                    .transform(RoundedCorners(12f.dpInt))
                    .placeholder(R.mipmap.mark_pic_default)
                    .error(R.mipmap.mark_pic_error)
                    .into(imageView)
            } else {
                imageView.setImageResource(R.mipmap.mark_pic_error)
            }
        }
    }
}
