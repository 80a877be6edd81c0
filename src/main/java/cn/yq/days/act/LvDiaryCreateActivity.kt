/*
 * Lets the user write a new diary entry, or edit one passed in through the launching intent. The
 * entry text sits in a header view, a grid of up to nine pictures sits below it, and the save and
 * delete buttons sit in a footer. The adapter's data holds the picture items followed by at most
 * one add tile. The add tile opens the media picker, and the picked images are inserted at the
 * front. Tapping the title opens a date picker that writes selectedTime. Saving first uploads
 * pictures that exist only locally, then creates or updates the LvDiaryItem through HttpService.
 * Both saving and deleting post a bus event and close the screen when they succeed.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.yq.days.R
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.ActivityLvDiaryCreateBinding
import cn.yq.days.databinding.FooterLvDiaryCreateBinding
import cn.yq.days.databinding.HeaderLvDiaryCreateBinding
import cn.yq.days.fragment.IpConfirmDialog
import cn.yq.days.fragment.StatementDialogListener
import cn.yq.days.http.HttpService
import cn.yq.days.model.OssModuleType
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.lover.LvDiaryCreateAddItem
import cn.yq.days.model.lover.LvDiaryCreatePicItem
import cn.yq.days.model.lover.LvDiaryItem
import cn.yq.days.model.lover.OnDiaryChangeEvent
import cn.yq.days.model.lover.OnDiaryDeleteEvent
import cn.yq.days.util.MySharePrefUtil

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.contrarywind.view.WheelView
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.luck.picture.lib.SystemMediaPicker
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.OssUploader

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/**
 * Acts as the listener for its own clicks, for adapter item and child clicks, and for the media
 * picker result, so each of these callbacks routes back into this class.
 */
class LvDiaryCreateActivity : SupperActivity<NoViewModel, ActivityLvDiaryCreateBinding>(),
    View.OnClickListener, OnItemClickListener, OnResultCallbackListener<LocalMedia>, OnItemChildClickListener {

    companion object {
        private const val MAX_PIC_COUNT = 9
        private const val EXTRA_DIARY_ITEM = "ARG_DIARY_ITEM"

        /**
         * A null diaryItem leaves the extra unset, so loadDiaryItem returns null and the screen
         * opens in create mode instead of edit mode.
         */
        fun newIntent(context: Context, diaryItem: LvDiaryItem?): Intent {
            val intent = Intent(context, LvDiaryCreateActivity::class.java)
            if (diaryItem != null) {
                intent.putExtra(EXTRA_DIARY_ITEM, diaryItem)
            }
            return intent
        }
    }

    /**
     * Read lazily from the intent. Null means create mode, and every create-versus-edit branch
     * below checks this value.
     */
    private val diaryItem: LvDiaryItem? by lazy { loadDiaryItem() }
    /**
     * The header and footer are inflated lazily on first access, so the first of setupHeader,
     * setupFooter, loadContent or inputWatcher to touch them creates them.
     */
    private val headerBinding by lazy { inflateHeader() }
    private val footerBinding by lazy { inflateFooter() }
    /**
     * The delete icon is the only child view registered for clicks, so onItemChildClick always
     * means "remove this picture". Each item class gets its own binder, and the binders share one
     * layout.
     */
    private val adapter = BaseBinderAdapter().apply {
        addChildClickViewIds(R.id.item_diary_create_pic_delete_iv)
        addItemBinder(LvDiaryCreateAddItem::class.java, AddItemBinder())
        addItemBinder(LvDiaryCreatePicItem::class.java, PicItemBinder())
    }
    private val requestCounter = AtomicInteger(1)
    /**
     * Zero means no time has been chosen yet. loadContent replaces it with the entry's addTime or
     * the current time.
     */
    private var selectedTime: Long = 0L
    private lateinit var timePicker: TimePickerView

    private val inputWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        // Blank text disables both save buttons and the footer delete button, and greys out the
        // delete text. Any non-blank text enables them and restores the delete colour. Setting the
        // text in loadContent triggers this as well.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s.isNullOrBlank()){
                footerBinding.footerLvDiaryDeleteTv.isEnabled = false
                footerBinding.footerLvDiaryDeleteTv.setTextColor(0xFFCCCCCC.toInt())
                footerBinding.footerLvDiarySaveTv.isEnabled = false
                mBinding.actionBar.layoutActionBarRightTv.isEnabled = false
            }else{
                footerBinding.footerLvDiaryDeleteTv.isEnabled = true
                footerBinding.footerLvDiaryDeleteTv.setTextColor(0xFFED6863.toInt())
                footerBinding.footerLvDiarySaveTv.isEnabled = true
                mBinding.actionBar.layoutActionBarRightTv.isEnabled = true
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    override fun configWidgetEvent() {
        super.configWidgetEvent()
        // The action bar is reused for this screen: its right image is hidden and its right text
        // becomes the save button. The title text shows the time and opens the date picker.
        handNotchWidget(mBinding.actionBar.layoutActionBarStatusBarView)
        mBinding.actionBar.layoutActionBarTitleTv.setTextColor(Color.BLACK)
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
        mBinding.actionBar.layoutActionBarRightIv.visibility = View.GONE
        mBinding.actionBar.layoutActionBarRightTv.visibility = View.VISIBLE
        mBinding.actionBar.layoutActionBarRightTv.text = "保存"
        mBinding.actionBar.layoutActionBarRightTv.setOnClickListener(this)
        mBinding.actionBar.layoutActionBarTitleTv.setOnClickListener(this)
        setupHeader()
        setupFooter()
    }

    /**
     * loadContent runs before initTimePicker so that selectedTime is already set when the picker
     * takes its initial date.
     */
    override fun doOnCreate(savedInstanceState: Bundle?) {
        super.doOnCreate(savedInstanceState)
        mBinding.diaryInputRv.adapter = adapter
        adapter.setOnItemClickListener(this)
        adapter.setOnItemChildClickListener(this)
        loadContent()
        initTimePicker()
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.actionBar.layoutActionBarBackIv -> {
                finish()
            }

            // Records a separate analytics event for add and for edit, then validates and saves
            // through handSaveClick.
            mBinding.actionBar.layoutActionBarRightTv -> {
                if (diaryItem == null) {
                    FailStatReporter.addEvent("321_lovers_diary", "321_lovers_diary_add_save_click")
                }else{
                    FailStatReporter.addEvent("321_lovers_diary", "321_lovers_diary_edit_save_click")
                }
                handSaveClick()
            }
            // Hides the keyboard so the picker is not covered by it. The picker is re-seeded from
            // selectedTime on each open, because the date chosen last time may differ from the
            // date given at build time.
            mBinding.actionBar.layoutActionBarTitleTv -> {
                KeyboardUtils.hideSoftInput(headerBinding.diaryCreateInputEdi)
                val calendar = Calendar.getInstance()
                if (selectedTime != 0L) {
                    calendar.timeInMillis = selectedTime
                }
                timePicker.setDate(calendar)
                timePicker.show()
            }
            // Forwards to the action-bar save button, so both buttons share the same analytics and
            // save path. The bottom-button event is recorded after the forwarded one.
            footerBinding.footerLvDiarySaveTv -> {
                //保存
                mBinding.actionBar.layoutActionBarRightTv.performClick()
                FailStatReporter.addEvent("321_lovers_diary", "321_lovers_diary_edit_save_bottom_click")
            }
            footerBinding.footerLvDiaryDeleteTv -> {
                //删除
                FailStatReporter.addEvent("321_lovers_diary", "321_lovers_diary_edit_delete_click")
                showDeleteConfirm()
            }
        }
    }

    /**
     * Removing a picture can leave the grid without an add tile when it was full, as in onResult's
     * trim. The tile is appended again only if none is present, so at most one ever exists.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        this.adapter.removeAt(position)
        val picDataList = this.adapter.data.filterIsInstance<LvDiaryCreateAddItem>()
        if (picDataList.isEmpty()) {
            this.adapter.addData(LvDiaryCreateAddItem())
        }
    }

    /**
     * Only the add tile reacts to a tap; tapping a picture does nothing.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.getItem(position)
        when (item) {
            is LvDiaryCreateAddItem -> openPicturePicker()
            else -> {

            }
        }
    }

    /**
     * Picks one path per media item. The crop path overrides the compressed path. The
     * androidQToPath overrides the compressed path only when no crop path was used. Example: a
     * compressed, uncropped item that also has androidQToPath ends up with androidQToPath. Items
     * with no path at all are dropped.
     */
    override fun onResult(result: MutableList<LocalMedia>?) {
        if (!result.isNullOrEmpty()) {
            val insertItems = result.mapNotNull { media ->
                //图片路径
                var path = media.path
                if (media.isCompressed && StringHelper.isNotEmptyText(media.compressPath)) {
                    path = media.compressPath
                }
                if (media.isCut && StringHelper.isNotEmptyText(media.cutPath)) {
                    path = media.cutPath
                } else if (StringHelper.isNotEmptyText(media.androidQToPath)) {
                    path = media.androidQToPath
                }
                path?.let { LvDiaryCreatePicItem.createLocalInstance(it) }
            }
            // New pictures go in front of the first existing picture. When there is none, they go
            // at index 0, ahead of the add tile. Example: data [picA, add] plus two picks gives
            // [new1, new2, picA, add].
            val insertIndex = adapter.data.indexOfFirst { it is LvDiaryCreatePicItem }.let { finalInsertIndex ->
                if (finalInsertIndex == -1) 0 else finalInsertIndex
            }
            adapter.addData(insertIndex, insertItems)
            // The picker was capped at the free slots, so the overflow is only the add tile.
            // Example: 7 pictures, add tile and 2 picks give 10 items, and removing the last one
            // drops the tile, leaving exactly nine pictures.
            if (adapter.data.size > MAX_PIC_COUNT) {
                //移除最后一位
                adapter.removeAt(adapter.data.size - 1)
            }
        }
    }

    override fun onCancel() {

    }

    /**
     * Detaches the watcher so the edit text no longer calls back into this activity's footer and
     * action bar.
     */
    override fun onDestroy() {
        super.onDestroy()
        headerBinding.diaryCreateInputEdi.removeTextChangedListener(inputWatcher)
    }

    /**
     * Keeps the picked date as millis and refreshes the title. The time of day in the title comes
     * from the date the picker returns.
     */
    private fun onDateSelected(date: Date, v: View) {
        selectedTime = date.time
        updateTitle(selectedTime)
    }

    private fun initTimePicker() {
        val selectedDate = Calendar.getInstance()
        if (selectedTime != 0L) {
            selectedDate.timeInMillis = selectedTime
        }
        //起始时间
        val startDate = Calendar.getInstance()
        // Calendar.set(year, month, day) with zero-based months makes the range run from January
        // 1, 1900 to December 31, 2099. The time of day is left as the current time.
        startDate[1900, 0] = 1
        //结束时间
        val endDate = Calendar.getInstance()
        endDate[2099, 11] = 31
        // The type array turns on only the first three of the picker's six wheels. The custom
        // layout supplies its own finish button, wired up in bindPickerLayout.
        timePicker = TimePickerBuilder(this) { date, v ->
            onDateSelected(date, v)
        }.setDate(selectedDate).setRangDate(startDate, endDate).setLayoutRes(
                R.layout.pickerview_custom_lunar
            ) { v: View ->
                bindPickerLayout(v)
            }.setType(booleanArrayOf(true, true, true, false, false, false)).isCenterLabel(false)
            .setDividerColor(Color.parseColor("#FFd8d8d8")).setTextColorCenter(Color.BLACK)
            .setTextColorOut(Color.parseColor("#A4A4A4")).setLineSpacingMultiplier(2.3f)
            .setOutSideColor(Color.WHITE).setItemVisibleCount(5).setContentTextSize(17)
            .setOutSideCancelable(true).isAlphaGradient(false).setDividerType(WheelView.DividerType.FILL)
            .isDialog(false).setLunarCalendar(false).build()
    }

    private fun bindPickerLayout(v: View) {
        // The custom layout replaces the picker's built-in buttons, so confirming has to be wired
        // up here by hand.
        v.findViewById<TextView>(R.id.tv_finish).setOnClickListener { v ->
            onPickerConfirm(v)
        }
    }

    /**
     * returnData pushes the wheel values into the select callback, which is onDateSelected;
     * dismiss then closes the picker.
     */
    private fun onPickerConfirm(v: View) {
        timePicker.returnData()
        timePicker.dismiss()
    }

    private fun inflateHeader(): HeaderLvDiaryCreateBinding {
        return HeaderLvDiaryCreateBinding.inflate(LayoutInflater.from(this))
    }

    private fun inflateFooter(): FooterLvDiaryCreateBinding {
        return FooterLvDiaryCreateBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Any extra that is missing or of another type is treated as create mode.
     */
    private fun loadDiaryItem(): LvDiaryItem? {
        val serializableExtra = intent.getSerializableExtra(EXTRA_DIARY_ITEM)
        return if (serializableExtra is LvDiaryItem) {
            serializableExtra
        } else {
            null
        }
    }

    /**
     * The header is added to the adapter, so the input scrolls with the picture grid. The hint
     * changes only when the stored star mode id is "2".
     */
    private fun setupHeader() {
        adapter.addHeaderView(headerBinding.root)
        if (MySharePrefUtil.getStarModeId() == "2") {
            headerBinding.diaryCreateInputEdi.hint = "记录你的点点滴滴"
        }
        headerBinding.diaryCreateInputEdi.addTextChangedListener(inputWatcher)
    }

    private fun setupFooter() {
        adapter.addFooterView(footerBinding.root)
        footerBinding.footerLvDiarySaveTv.setOnClickListener(this)
        footerBinding.footerLvDiaryDeleteTv.setOnClickListener(this)
    }

    /**
     * Only edit mode shows the delete button. In create mode there is no id to delete.
     */
    private fun loadContent() {
        if (diaryItem != null) {
            requestCounter.set(2)
            footerBinding.footerLvDiaryDeleteTv.visibility = View.VISIBLE
        } else {
            footerBinding.footerLvDiaryDeleteTv.visibility = View.GONE
        }
        // An existing entry keeps its original addTime. A new entry starts at the current moment.
        selectedTime = diaryItem?.addTime ?: System.currentTimeMillis()
        updateTitle(selectedTime)
        val items = diaryItem?.imgList ?: emptyList()
        if (items.isNotEmpty()) {
            val picItems = items.map { item ->
                LvDiaryCreatePicItem(item)
            }
            adapter.addData(picItems)
            // Saved images fill slots in order, and the add tile appears only while fewer than
            // nine exist. Example: nine saved images give nine items and no tile; three give four
            // items.
            if (picItems.size < MAX_PIC_COUNT) {
                adapter.addData(LvDiaryCreateAddItem())
            }
        } else {
            adapter.addData(LvDiaryCreateAddItem())
        }
        // Restores the emoji-decoded text and places the cursor after it. The selection call is
        // guarded because a failure there would otherwise crash the screen during creation.
        if (diaryItem?.noteContent != null) {
            val content = diaryItem?.emojiDiaryContent() ?: ""
            headerBinding.diaryCreateInputEdi.setText(content)
            try {
                headerBinding.diaryCreateInputEdi.setSelection(content.length)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    private fun updateTitle(time: Long) {
        // The single space between date and time is replaced by the weekday wrapped in spaces. The
        // title therefore reads date, weekday, time.
        val date = TimeUtils.millis2String(time, SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()))
        val week = TimeUtils.getChineseWeek(time)
        mBinding.actionBar.layoutActionBarTitleTv.text = date.replace(" ", " $week ")
    }

    private fun openPicturePicker() {
        // The remaining slots, nine minus the current pictures, are passed as the picker's
        // maximum, so a pick can never exceed the limit. This is why onResult only has to trim the
        // add tile.
        val picItems = adapter.data.filterIsInstance<LvDiaryCreatePicItem>()
        //可用的
        val availableCount = MAX_PIC_COUNT - picItems.size
        SystemMediaPicker.open(this, PictureMimeType.ofImage()).apply {
            selectionMode(2)
            maxSelectNum(availableCount)
        }.forResult(this)
    }

    /**
     * The emptiness check duplicates the disabled-button state, because save can also be reached
     * through performClick from the footer.
     */
    private fun handSaveClick() {
        val input = headerBinding.diaryCreateInputEdi.text.toString()
        if (input.isBlank()) {
            ToastHelper.showInfoToastWithDuration("日记内容不能为空哦～")
            return
        }
        val noteContent = StringHelper.encodeEmoji(input)
        // launchStart is given, in order, the work block, the success callback, the error
        // callback, a start hook and an end hook. The block's return value reaches onSaveResult.
        launchStart({
            //先保存上传照片
            val diaryPicItems = adapter.data.filterIsInstance<LvDiaryCreatePicItem>()
            if (diaryPicItems.isNotEmpty()) {
                diaryPicItems.forEach { item ->
                    //只上传还没有线上地址的本地图片
                    val filePath = item.fileUrl ?: ""
                    // Only items that are local and not yet uploaded are sent: no remote URL, a
                    // non-blank file path and an existing file. Items uploaded during an earlier
                    // failed attempt keep their imgUrl, so a retry skips them.
                    if (item.imgUrl.isNullOrBlank() && filePath.isNotBlank() && FileUtils.isFileExists(filePath)) {
                        //content 地址先转存为缓存目录下的文件
                        val realFilePath = if (filePath.startsWith("content")) {
                            try {
                                val bitmap = GlideApp.with(this@LvDiaryCreateActivity).asBitmap().load(filePath).submit().get()
                                val fileName = "${System.currentTimeMillis()}.jpg"
                                val externalFilePath = PathUtils.getExternalAppCachePath() + File.separator + fileName
                                ImageUtils.save(bitmap, externalFilePath, Bitmap.CompressFormat.JPEG)
                                externalFilePath
                            } catch (e: Exception) {
                                e.printStackTrace()
                                filePath
                            }
                        } else {
                            filePath
                        }
                        // A path that still starts with content, meaning conversion failed, is not
                        // uploaded.
                        if (!realFilePath.startsWith("content")) {
                            val remoteUrl = OssUploader.getInstance().getRemoteUrl(realFilePath, OssModuleType.Diary)
                            // A blank URL throws, which aborts the whole save inside launchStart
                            // before the request is sent.
                            if (remoteUrl.isNullOrBlank()) {
                                throw IllegalArgumentException("上传失败")
                            } else {
                                // Clearing fileUrl marks the item as uploaded. PicItemBinder then
                                // shows imgUrl.
                                item.fileUrl = null
                                item.imgUrl = remoteUrl
                            }
                        }
                    }
                }
            }
            // Only items with a non-blank remote URL are sent as the image list.
            val picUrlList = diaryPicItems.mapNotNull { it.imgUrl }.filter { it.isNotBlank() }
            val result = if (diaryItem == null) {
                LvDiaryItem.createAddInstance(selectedTime, noteContent!!, picUrlList)
            } else {
                // Edit mode changes the entry deserialised from the intent in place, refreshing
                // updateTime and replacing the text and images.
                diaryItem?.apply {
                    addTime = selectedTime
                    updateTime = System.currentTimeMillis()
                    this.noteContent = noteContent
                    imgList = picUrlList
                }
            }
            HttpService.addOrUpdateLvDiary(result!!)
        }, {
            onSaveResult(it)
        }, {
            onSaveError(it)
        }, {
            showSaveLoading()
        }, {
            hideSaveLoading()
        })
    }

    private fun showSaveLoading() {
        showLoadingDialog()
    }

    private fun hideSaveLoading() {
        closeLoadingDialog()
    }

    /**
     * A null result shows nothing and keeps the screen open. A true result notifies listeners
     * through the bus and closes the screen. A false result only shows a toast.
     */
    private fun onSaveResult(data: Boolean?) {
        if (data != null) {
            if (data) {
                ToastHelper.showInfoToastWithDuration("保存成功")
                BusUtil.get().postEvent(OnDiaryChangeEvent())
                finish()
            } else {
                ToastHelper.showInfoToastWithDuration("保存失败，请稍后再试～")
            }
        }
    }

    private fun onSaveError(e: Exception) {
        ToastHelper.showInfoToastWithDuration("保存异常，请稍后再试～")
    }

    private fun showDeleteConfirm() {
        val dialog = IpConfirmDialog.create(supportFragmentManager)
        // The colour arguments and the empty first argument are passed through to
        // PublicConfirmModel as given.
        dialog.confirmModel = (
            PublicConfirmModel(
                "",
                "是否确认删除当前笔记?",
                leftBtnTextColor = -1,
                rightBtnTextColor = -1
            )
        )
        dialog.listener = (object : StatementDialogListener {

            // Only the right button starts the deletion; the other callbacks just defer to the
            // interface defaults.
            override fun onConfirmRightClick() {
                deleteDiaryItem()
            }

            override fun onConfirmLeftClick() {
                super.onConfirmLeftClick()
            }

            override fun onDisplayed() {
                super.onDisplayed()
            }

            override fun onDismissed(model: Bundle?) {
                super.onDismissed(model)
            }
        })
        dialog.show()
    }

    private fun deleteDiaryItem() {
        // Without an id nothing happens. Inside apply, this@apply is the id string, and the same
        // id is passed to onDeleteResult for the bus event.
        diaryItem?.id?.apply {
            launchStart({
                HttpService.deleteLvDiary(this@apply)
            }, {
                onDeleteResult(this, it)
            }, {
                onDeleteError(it)
            }, {
                showDeleteLoading()
            }, {
                hideDeleteLoading()
            })
        }
    }

    private fun showDeleteLoading() {
        showLoadingDialog()
    }

    private fun hideDeleteLoading() {
        closeLoadingDialog()
    }

    /**
     * Mirrors onSaveResult, but the event posted carries the deleted id.
     */
    private fun onDeleteResult(id: String, data: Boolean?) {
        if (data != null) {
            if (data) {
                ToastHelper.showInfoToastWithDuration("删除成功")
                BusUtil.get().postEvent(OnDiaryDeleteEvent(id))
                finish()
            } else {
                ToastHelper.showInfoToastWithDuration("删除失败，请稍后再试～")
            }
        }
    }

    private fun onDeleteError(e: Exception) {
        ToastHelper.showInfoToastWithDuration("删除异常，请稍后再试～")
    }

    /**
     * Shows the remote URL when there is one, otherwise the local path, so a picture keeps its
     * preview before and after upload.
     */
    inner class PicItemBinder : QuickItemBinder<LvDiaryCreatePicItem>() {

        override fun getLayoutId(): Int {
            return R.layout.item_lv_diary_create_pic_layout
        }

        override fun convert(holder: BaseViewHolder, data: LvDiaryCreatePicItem) {
            val picIv = holder.getView<ImageView>(R.id.item_diary_create_pic_iv)
            val url = data.imgUrl ?: data.fileUrl
            GlideApp.with(picIv).load(url).into(picIv)
        }
    }

    /**
     * Uses the picture layout but hides the delete icon, so the add tile cannot fire the
     * registered child click.
     */
    inner class AddItemBinder : QuickItemBinder<LvDiaryCreateAddItem>() {

        override fun getLayoutId(): Int {
            return R.layout.item_lv_diary_create_pic_layout
        }

        override fun convert(holder: BaseViewHolder, data: LvDiaryCreateAddItem) {
            holder.setGone(R.id.item_diary_create_pic_delete_iv, true)
        }
    }
}
