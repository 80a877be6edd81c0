/*
 * Shows a bottom sheet that edits one LvThing. It displays the item's title, its description
 * (capped at 50 characters), its finish date and its image, and offers picking a new image,
 * picking a date, moving, deleting or saving. newInstance stores the item, and onViewCreated wires
 * the clicks, fills the views through updateView3 and posts a request to focus the description.
 * Three fields carry state between the handlers: imagePath holds a locally picked image,
 * finishTime holds the chosen date truncated to a day, and the keyboard height and visibility come
 * from a layout listener that onDismiss removes. Saving uploads any local image first, then
 * updates the item with status 1 and posts a list-change event; deleting asks for confirmation
 * before calling the server.
 */
package cn.yq.days.fragment

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import cn.yq.days.R
import cn.yq.days.act.LvThingLstActivity
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.DialogLvThingUpdateBinding
import cn.yq.days.event.LvThingMoveEvent
import cn.yq.days.event.OnLvThingLstChangedEvent
import cn.yq.days.http.HttpService
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.lover.LvThing
import cn.yq.days.model.remarks.RemarkImage
import cn.yq.days.util.MyGsonUtil
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.contrarywind.view.WheelView
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt
import com.luck.picture.lib.SystemMediaPicker
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.DateUtil
import com.umeng.analytics.util.widget2.KeyboardHeightHelper
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implements the picker's result callback, so openImagePicker passes this instance and the chosen
 * media arrive in onResult.
 */
class LvThingUpdateDialog: SupperDialogFragment<NoViewModel, DialogLvThingUpdateBinding>(),
    OnResultCallbackListener<LocalMedia> {

    companion object {
        /**
         * Sets the item on the new instance directly, so call this before showing; every handler
         * reads thing and does nothing when it is null.
         */
        fun newInstance(manager: FragmentManager,
                        thingItem: LvThing): LvThingUpdateDialog{
            val dialog = LvThingUpdateDialog()
            dialog.setFragmentManager(manager)
            dialog.thing = thingItem
            return dialog
        }
    }


    /**
     * The item being edited; saveThing mutates it in place before sending it to the server.
     */
    private var thing: LvThing? = null
    /**
     * Local file path from onResult; when it is non-empty, saveThing uploads it and uses the
     * returned URL as the item's image.
     */
    private var imagePath: String? = null
    /**
     * Zero whenever the keyboard is reported hidden; setEditFocus only hides the keyboard when
     * this is positive.
     */
    private var keyboardHeight: Int = 0
    private var keyboardShown:Boolean = false
    /**
     * Kept so that onDismiss can unregister the listener that focusDescriptionField adds.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Rebuilt on every call to showEndDayPicker, so the wheels always start at today.
     */
    private var timePickerView: TimePickerView? = null
    /**
     * Day-truncated millis set by setFinishTimeValue; it stays 0 until updateView3 runs.
     */
    private var finishTime: Long = 0L


    /**
     * Lazy caches whatever the first access returns, including null when the dialog has no
     * activity at that moment.
     */
    private val inputMethodManager: InputMethodManager? by lazy {
        createInputMethodManager()
    }


    /**
     * returnData delivers the wheel selection to onTimeSelect, so it has to run before dismiss.
     */
    private fun confirmTimePicker(view: View) {
        timePickerView?.returnData()
        timePickerView?.dismiss()
    }

    /**
     * With false it only clears focus, and it hides the keyboard only if the tracked height says
     * the keyboard is up.
     */
    private fun setEditFocus(needFocus:Boolean, editText: EditText, from:String){
        DebugLog.debug(TAG,"needFocus(),focus=${needFocus},from=${from}")
        if(needFocus){
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            editText.setCursorVisible(true)
            editText.requestFocus()
            showSoftInput(editText)
        }else{
            editText.clearFocus()
            if(keyboardHeight > 0){
                hideSoftInput(editText)
            }
        }
    }

    private fun onAddImageClick(view: View) {
        openImagePicker()
    }

    /**
     * Picks the analytics event from the item's finished state before saving; saveThing then does
     * the work and any validation.
     */
    private fun onSaveClick(view: View) {
        thing?.apply {
            if(isFinished()){
                FailStatReporter.addEvent("321_lovers_trifle", "321_lovers_trifle_edit_save_click")
            }else{
                FailStatReporter.addEvent("321_lovers_trifle", "321_lovers_trifle_detail_finish_click")
            }
        }
        saveThing()
    }

    private fun onDeleteClick(view: View) {
        FailStatReporter.addEvent("321_lovers_trifle", "321_lovers_trifle_edit_delete_click")
        showDeleteConfirm()
    }

    private fun focusDescription(){
        focusDescriptionField()
    }

    private fun onDateClick(view: View){
        editFinishTime()
    }

    /**
     * Closes this dialog first, then posts the move event with the current item.
     */
    private fun onMoveClick(it: View) {
        thing?.also { event ->
            dismiss()
            BusUtil.get().postEvent(LvThingMoveEvent(event))
        }
    }

    /**
     * Stores the truncated value so that the saved finishTime and the label always show the same
     * day.
     */
    private fun setFinishTimeValue(targetTime: Long, from:String){
        if(AppConstants.isDebug) DebugLog.info(TAG,"setEndDayTimeValue(),targetTime=${DateUtil.formatDate(targetTime)},from=${from}")
        var truncateTime = DateUtil.truncateToDay(targetTime)
        finishTime = truncateTime
        mBinding.dialogIpDateTv.text = DateUtil.formatDate(truncateTime)
    }

    /**
     * Does nothing without a host activity; otherwise it builds a fresh picker and shows it.
     */
    private fun showEndDayPicker(from:String){
        activity?.also { pActivity ->
            initEndDayPickerView2(pActivity, from)
            timePickerView?.show()
        }
    }
    /**
     * Crops to a 75×63 dp box with the same aspect ratio; the picked file comes back through
     * onResult.
     */
    private fun openImagePicker() {
        SystemMediaPicker.open(this@LvThingUpdateDialog, PictureMimeType.ofImage())
            .isEnableCrop(true)
            .cropImageWideHigh(75f.dpInt, 63f.dpInt)
            .withAspectRatio(75f.dpInt, 63f.dpInt)
            .forResult(this)
    }

    /**
     * Fills every view from thing and imagePath; it runs once from onViewCreated.
     */
    private fun updateView3() {
        var targetImgUrl:String? = null
        thing?.also { event ->
            if(event.type == 0 || event.isFinished() || StringHelper.isNotEmptyText(imagePath)){
                mBinding.dialogIpAddIv.setBackgroundColor(Color.parseColor("#F7E7F1"))
            }

            mBinding.evtTitle.text = event.emojiTitle()
            var evtDesc = mBinding.evtDesc
            var eventDesc = event.emojiDesc()
            try {
                // Shows at most the first 50 characters with the cursor at the end, e.g. an
                // 80-character description shows characters 0–49 and the cursor sits at 50.
                if(eventDesc.length <= 50){
                    evtDesc.setText(eventDesc)
                    evtDesc.setSelection(eventDesc.length)
                }else{
                    val subSequence = eventDesc.substring(0, 50)
                    evtDesc.setText(subSequence)
                    evtDesc.setSelection(subSequence.length)
                }
            }catch (exp:Exception){
                DebugLog.error(TAG,"updateView(),errMsg=${exp.message}")
            }

            // A finish time of zero or less falls back to now, so the label always shows a date
            // and finishTime becomes positive.
            setFinishTimeValue(if(event.finishTime > 0) event.finishTime else System.currentTimeMillis(), "")

            // targetImgUrl records that a remote image exists, which the tips-visibility check
            // below needs.
            if(StringHelper.isNotEmptyText(event.imgUrl)){
                targetImgUrl = event.imgUrl
                GlideApp.with(this)
                    .load(event.imgUrl)
                    .into(mBinding.dialogIpAddIv)

                mBinding.dialogPicDescTv.text = "点击上图可更换图片"
            }

            // Finished items get the save icon; unfinished ones get the finish icon, matching the
            // event that onSaveClick reports.
            if(event.isFinished()){
                mBinding.dialogIpConfirmSaveBtn.setImageResource(R.mipmap.ic_lv_thing_btn_save)
            }else{
                mBinding.dialogIpConfirmSaveBtn.setImageResource(R.mipmap.ic_lv_thing_btn_finish)
            }
        }

        // Shows the change-image hint when either a local or a remote image exists; INVISIBLE
        // keeps the hint's layout space.
        if(StringHelper.isNotEmptyText(imagePath) || StringHelper.isNotEmptyText(targetImgUrl)){
            mBinding.dialogIpChangeIconTipsLayout.visibility = View.VISIBLE
        }else{
            mBinding.dialogIpChangeIconTipsLayout.visibility = View.INVISIBLE
        }
    }

    private fun createInputMethodManager(): InputMethodManager? {
        val ipMgr = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        return ipMgr
    }
    private fun hideSoftInput(editText: EditText){
        inputMethodManager?.apply {
            hideSoftInputFromWindow(editText.windowToken, 0)
        }
    }

    /**
     * Returns silently without an id. The AtomicBoolean carries the server's answer from the
     * result lambda to the last lambda, which closes the loading dialog that the fourth lambda
     * opened.
     */
    private fun deleteThing() {
        val id = thing?.id
        if(id.isNullOrEmpty()){
            return
        }

        var isSuccess = AtomicBoolean(false)
        launchStart({
            HttpService.deleteSmallEvent(id)
        },{
            it?.also {
                isSuccess.set(it)
            }
        },{
            ToastHelper.showFailToast("")
        },{
            showLoadingDialog("")
        },{
            closeLoadingDialog()
            // Only a true answer dismisses the dialog and posts list-change code 2 with the item;
            // false or null leaves the dialog open.
            if(isSuccess.get()){
                dismiss()
                thing?.also {
                    BusUtil.get().postEvent(OnLvThingLstChangedEvent(2, it))
                }

            }

        })
    }

    /**
     * Does nothing if the item has no id or if the host LvThingLstActivity reports
     * isEnabledByDefault as true.
     */
    private fun showDeleteConfirm(){
        if(thing?.id.isNullOrEmpty()){
            return
        }
        var activity = activity as? LvThingLstActivity
        activity?.also {
            if(it.isEnabledByDefault()){
                return
            }
        }

        var confirmDialog:IpConfirmDialog = IpConfirmDialog.create(childFragmentManager)
        confirmDialog.confirmModel = PublicConfirmModel("", "删除后不可恢复哦~，确认要删除吗？","",-1,"",-1)
        // The left button only closes the confirm dialog; the right button starts deleteThing and
        // then closes it.
        confirmDialog.listener = object : ConfirmDialogListener {
            override fun onConfirmLeftClick() {
                super.onConfirmLeftClick()
                confirmDialog.dismiss()
            }

            override fun onConfirmRightClick() {
                deleteThing()
                confirmDialog.dismiss()
            }

            override fun onDismissed(bundle: Bundle?) {
                super.onDismissed(bundle)
            }

            override fun onDisplayed() {
            }
        }
        confirmDialog.show()
    }

    /**
     * Returns early when there is no item or the host activity's isEnabledByDefault is true. An
     * item whose type is not 0 and that is not finished needs either an existing imgUrl or a
     * picked imagePath.
     */
    private fun saveThing(){
        if (thing == null) return
        var activity = activity as? LvThingLstActivity
        activity?.also {
            if(it.isEnabledByDefault()){
                return
            }
        }
        var target = thing!!
        if(target.type != 0 && !target.isFinished()){
            if(StringHelper.isEmptyText(target.imgUrl) && StringHelper.isEmptyText(imagePath)){
                ToastHelper.showInfoToastWithDuration("图片不能为空~")
                return
            }
        }
        // The description and the old status are read here, before the request lambda runs and
        // before the item's status is overwritten to 1.
        var evtDesc = mBinding.evtDesc
        var desc = evtDesc.text.toString()
        var oldStatus: Int = target.status

        launchStart(
            {

                var targetImgUrl:String? = null
                // If the upload returns no images, the exception goes to the error lambda, which
                // shows the failure toast, so the item is not updated.
                if(StringHelper.isNotEmptyText(imagePath)){
                    var images = ArrayList<RemarkImage>()
                    images.add(RemarkImage.createInstance(imagePath.toString()))
                    var uploadRemarkImageResult = HttpService.uploadRemarkImages(images)
                    if(uploadRemarkImageResult?.imageList.isNullOrEmpty()){
                        throw RuntimeException("图片上传失败~")
                    }
                    targetImgUrl = uploadRemarkImageResult!!.imageList!!.first().img
                }

                thing?.also {
                    item ->
                    if(StringHelper.isNotEmptyText(targetImgUrl)){
                        item.imgUrl = targetImgUrl!!
                    }
                    // The description is stored emoji-encoded, the counterpart of the emojiDesc
                    // display in updateView3.
                    item.desc = StringHelper.encodeEmoji(desc)
                    // Precedence: the picked finishTime first, then the item's existing
                    // finishTime, then the current time.
                    if(finishTime > 0){
                        item.finishTime = finishTime
                    }else{
                        if(thing != null && thing!!.finishTime > 0){
                            item.finishTime = thing!!.finishTime
                        }else{
                            item.finishTime = System.currentTimeMillis()
                        }
                    }
                    item.status = 1

                    HttpService.addOrUpdateSmallEvent2(item)
                }
            },{
                // A null response leaves the dialog open; otherwise a previous status of 0 posts
                // code 4 and any other status posts code 3.
                it?.also {
                    dismiss()
                    thing?.also { event ->
                        if(oldStatus == 0){
                            BusUtil.get().postEvent(OnLvThingLstChangedEvent(4,event))
                        }else{
                            BusUtil.get().postEvent(OnLvThingLstChangedEvent(3,event))
                        }
                    }
                }
            },{
                exp ->
                ToastHelper.showFailToast("")
                DebugLog.error(TAG,"handBtnSave_err(),errMsg=${exp.message}")
            },{
            },{
            }
        )
    }

    private fun showSoftInput(editText: EditText){
        inputMethodManager?.apply {
            showSoftInput(editText, 0)
        }
    }

    private fun editFinishTime(){
        showEndDayPicker("handEditTime()")
    }

    /**
     * Shows the keyboard first and then registers the height listener, whose handle is kept for
     * removal in onDismiss.
     */
    private fun focusDescriptionField(){
        mBinding.evtDesc.also {
            item ->
            setEditFocus(true, item,"")
            globalLayoutListener = KeyboardHeightHelper.addKeyboardListener(activity) { height, shown ->
                onKeyboardVisibilityChanged(item, height, shown)
            }
        }

    }

    /**
     * The cursor is visible only while the keyboard is shown, and the stored height resets to 0 on
     * hide.
     */
    private fun onKeyboardVisibilityChanged(editText: EditText, keyboardHeight:Int, keyboardShown:Boolean){
        this@LvThingUpdateDialog.keyboardShown = keyboardShown
        this@LvThingUpdateDialog.keyboardHeight = if(keyboardShown){
            keyboardHeight
        }else{
            0
        }
        editText.setCursorVisible(keyboardShown)
    }

    /**
     * Preselects today rather than the item's current finishTime. The range runs from 1 Jan 1971
     * to 31 Dec 2099, with months 0-based in Calendar.set, so 11 means December.
     */
    private fun initEndDayPickerView2(activity: Activity, from:String) {
        DebugLog.debug(TAG, "initEndDayPickerView(),from=${from}")
        val selectedDate = Calendar.getInstance()
        selectedDate.timeInMillis = System.currentTimeMillis()
        //选择当前时间
        val startDate = Calendar.getInstance()//起始时间
        startDate[1971, 0] = 1
        val endDate = Calendar.getInstance()//终止时间
        endDate[2099, 11] = 31
        // A confirmed date goes through setFinishTimeValue, which truncates it and updates the
        // label.
        timePickerView = TimePickerBuilder(activity, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date, v: View) {
                setFinishTimeValue(date.time, "")
            }
        })
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLayoutRes(R.layout.pickerview_end_day) { view ->
                view.findViewById<TextView>(R.id.tv_finish)
                    .setOnClickListener { v ->
                        confirmTimePicker(v)
                    }
                view.findViewById<TextView>(R.id.tv_title_desc).text = "请选择完成日期"
            }
            .setLunarCalendar(false)
            .setType(booleanArrayOf(true, true, true, false, false, false)) //年月日时分秒 的显示与否
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .setDividerColor(Color.parseColor("#FFd8d8d8")) //设置分割线的颜色
            .setTextColorCenter(Color.BLACK) // 滚轮文字的颜色
            .setTextColorOut(Color.parseColor("#A4A4A4")) //设置分割线以外文字的颜色
            .setLineSpacingMultiplier(2.3f) //行距
            .setOutSideColor(Color.WHITE)
            .setItemVisibleCount(5) //设置要在界面上显示的项目数
            .setContentTextSize(17) //设置轮子上文本的大小
            .setOutSideCancelable(true)
            .isAlphaGradient(false)
            .setDividerType(WheelView.DividerType.FILL)//设置分隔线的类型
            .isDialog(true)
            .build()
    }

    /**
     * Anchors the dialog to the bottom at full width and content height.
     */
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Left empty; cancelling needs no cleanup beyond what onDismiss does.
     */
    override fun onCancel() {

    }

    /**
     * Hides the keyboard, applies the soft-input leak fix and unregisters the keyboard listener,
     * so no callbacks reach this dialog after it closes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        var editDesText = mBinding.evtDesc
        hideSoftInput(editDesText)

        activity?.also {
            pActivity ->
            KeyboardUtils.fixSoftInputLeaks(pActivity)

            globalLayoutListener?.also {
                listener ->
                KeyboardHeightHelper.removeKeyboardListener(pActivity, listener)
            }
        }
    }

    /**
     * Uses only the first item. A compressed path is taken first, a cut path overrides it, and
     * otherwise a non-empty Android Q path overrides it. For example, a compressed, uncut image
     * with both paths set ends up using the Android Q path.
     */
    override fun onResult(result: MutableList<LocalMedia>?) {
        result?.also {
            var localMedia = result.firstOrNull()
            if (null != localMedia){
                if (AppConstants.isDebug) DebugLog.info(TAG, "onResult()=${MyGsonUtil.getGson().toJson(localMedia)}")
                var targetPath:String? = null
                if (localMedia.isCompressed && StringHelper.isNotEmptyText(localMedia.compressPath)){
                    targetPath = localMedia.compressPath
                }

                if (localMedia.isCut && StringHelper.isNotEmptyText(localMedia.cutPath)){
                    targetPath = localMedia.cutPath
                } else if(StringHelper.isNotEmptyText(localMedia.getAndroidQToPath())){
                    targetPath = localMedia.androidQToPath;
                }
                if (AppConstants.isDebug) DebugLog.info(TAG, "onResult(),result=${MyGsonUtil.getGson().toJson(result)}")
                activity?.also {
                    pActivity ->
                    if (AppConstants.checkContextIsValid(pActivity) && null != targetPath){
                        imagePath = targetPath
                        GlideApp.with(pActivity)
                            .load(targetPath)
                            .into(mBinding.dialogIpAddIv)
                        mBinding.dialogIpAddIv.setBackgroundColor(Color.parseColor("#F7E7F1"))
                    }
                }
            }
        }
    }

    /**
     * Focusing the description is posted so that it runs after the first layout pass, when the
     * keyboard can be shown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.dialogIpAddIvLayout.setOnClickListener { onAddImageClick(it) }
        mBinding.dialogIpConfirmSaveBtn.setOnClickListener { onSaveClick(it) }
        mBinding.dialogIpConfirmDelBtn.setOnClickListener { onDeleteClick(it) }
        mBinding.evtTitle.post(object : Runnable{
            override fun run() {
                focusDescription()
            }

        })
        mBinding.dialogIpDateLayout.setOnClickListener { onDateClick(it) }
        mBinding.moveToOtherCategory.setOnClickListener { onMoveClick(it) }

        updateView3()
    }
}
