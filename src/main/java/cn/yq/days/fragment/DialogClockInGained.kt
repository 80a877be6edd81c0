/*
 * Shows a bottom sheet for one habit check-in, where the user writes a note and may attach one
 * cropped image. The caller sets clockId, habit and callback on the instance made by newInstance.
 * initView fills the header from habit and wires three clicks. Picking an image goes from
 * openPicker to onResult, which keeps the chosen file path in imagePath. Submitting runs
 * addClockGained, which uploads that file first and then sends the note with the returned image
 * address. The pop-up switch instead clears habit.isPop, tells the callback and saves the habit,
 * then closes.
 */
package cn.yq.days.fragment

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.DialogClockInGainedLayoutBinding
import cn.yq.days.http.HttpService
import cn.yq.days.model.ClockInHabitItem
import cn.yq.days.model.remarks.RemarkImage
import cn.yq.days.util.MyGsonUtil
import com.blankj.utilcode.util.TimeUtils
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt
import com.luck.picture.lib.SystemMediaPicker
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.umeng.analytics.util.U0.HabitGainedCallback
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper

/**
 * 习惯打卡，添加打卡心得和图片
 */
class DialogClockInGained:SupperDialogFragment<NoViewModel,DialogClockInGainedLayoutBinding>(),
    OnResultCallbackListener<LocalMedia> {

    /**
     * Check-in record id; while it is null or blank, addClockGained only logs an error and does
     * nothing else.
     */
    var clockId:String?=null
    /**
     * Supplies the header icon, name and date, and the habit id used when saving; initView reads
     * it, so it must be set before the view is built.
     */
    var habit: ClockInHabitItem? = null
    /**
     * Told when the pop-up setting is switched off and after a note is saved; it may stay null.
     */
    var callback:HabitGainedCallback?=null


    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        habit?.let {
            GlideApp.with(this)
                .load(it.iconUrl)
                .error(R.mipmap.default_clock_in_habit_icon)
                .into(mBinding.habitGainedIconCiv)
            mBinding.habitNameTv.text=it.emojiTitle()
            // startDate is read as epoch milliseconds and shown as year, month and day joined by
            // dots.
            mBinding.clockInTimeTv.text=TimeUtils.millis2String(it.startDate,"yyyy.MM.dd")
        }
        mBinding.addPicLayout.setOnClickListener {
            openPicker()
        }
        mBinding.submitIv.setOnClickListener {
            addClockGained()
        }

        mBinding.cancelShowPopTv.setOnClickListener {
            //设置为不弹出
            habit?.isPop=0
            callback?.onPopSettingChanged(0)
            // deleteHabit sends the habit, now carrying isPop 0, to saveClockInHabit and closes
            // the dialog afterwards.
            deleteHabit()
        }
    }

    override fun onCancel() {
    }

    /**
     * Only the first picked item is used; a null or empty list leaves any earlier image in place.
     */
    override fun onResult(result: MutableList<LocalMedia>?) {
        result?.let {
            if(it.isNotEmpty()){
                it[0]?.let {media->
                    if (AppConstants.isDebug) {
                        DebugLog.info(
                            TAG,
                            "onResult()=" + MyGsonUtil.getGson()
                                .toJson(media)
                        )
                    }
                    var path: String? = null
                    // Start from the compressed file only when compression ran and produced a
                    // non-empty path.
                    path = if (media.isCompressed && StringHelper.isNotEmptyText(media.compressPath)) {
                        media.compressPath
                    } else {
                        null
                    }
                    // Precedence: a cut path replaces the compressed one; failing that,
                    // androidQToPath replaces it when StringHelper.isNotEmptyText accepts it. A cropped and compressed
                    // pick therefore ends on cutPath.
                    if (media.isCut && StringHelper.isNotEmptyText(media.cutPath)) {
                        path = media.cutPath
                    } else if (StringHelper.isNotEmptyText(media.androidQToPath)) {
                        path = media.androidQToPath
                    }
                    if (AppConstants.isDebug) {
                        DebugLog.info(
                            TAG,
                            "onResult(),result=" + MyGsonUtil.getGson().toJson(result)
                        )
                    }
                    // With no usable path, imagePath and the preview stay as they were.
                    if (path != null) {
                        imagePath = path
                        GlideApp.with(this)
                            .load(imagePath)
                            .into(mBinding.clockInGainedAddPicIv)

                        mBinding.clockInGainedAddPicIv.setBackgroundColor(Color.parseColor("#F7E7F1"))
                    }
                }
            }
        }
    }

    /**
     * Local path of the chosen image; addClockGained uploads it, and a non-blank value combined
     * with a blank note stops the submit.
     */
    private var imagePath:String?=null

    /**
     * 添加打卡心得
     */
    private fun addClockGained(){
        // Both ids must be non-blank; otherwise the failure is only logged and the dialog stays
        // open.
        if (!clockId.isNullOrBlank()){
            val habitId=habit?.id
            if(!habitId.isNullOrBlank()){
                val gainedContent=mBinding.clockInGainedEdi.text.toString()
                // A blank note with no image just closes the dialog; a blank note with an image
                // asks for text, so an image is never sent alone.
                if (gainedContent.isBlank()){
                    if(imagePath.isNullOrBlank()){
                        dismiss()
                    }else{
                        ToastHelper.showInfoToastWithDuration("请输入心得内容哦～")
                    }
                }else{
                    launchStart({
                        // images holds at most one uploaded address.
                        val images:MutableList<String> = mutableListOf()
                        if(StringHelper.isNotEmptyText(imagePath)){
                            val remarkImages:MutableList<RemarkImage> = mutableListOf()
                            remarkImages.add(RemarkImage.createInstance(imagePath ?: ""))
                            //上传图片
                            val result= HttpService.uploadRemarkImages(remarkImages)
                            // A missing response or an empty imageList throws here, so the note is
                            // not saved without its image.
                            val imageRespItem=result?.imageList?.firstOrNull()
                                ?: throw RuntimeException("图片上传失败~")
                            val img=imageRespItem.img
                            // An upload item whose img is empty is skipped, and the note is then
                            // sent with no image.
                            if(StringHelper.isNotEmptyText(img)){
                                images.add(img!!)
                            }
                        }
                        // The note text passes through StringHelper.encodeEmoji before sending;
                        // clockId was checked non-blank above.
                        HttpService.addClockGained2(habitId,clockId!!,StringHelper.encodeEmoji(gainedContent),images)
                    },{
                        onSaveResult(it)
                    },{
                        onSaveError(it)
                    },{

                    })
                }
            }else{
                DebugLog.error(TAG,"doAddClockGained habitId is null")
            }
        }else{
            DebugLog.error(TAG,"doAddClockGained clockId is null")
        }
    }

    private fun onSaveResult(result:Boolean?){
        // A null result shows nothing and keeps the dialog open; false shows a failure toast.
        result?.let {
            if (it){
                onSaveSuccess()
            }else{
                ToastHelper.showInfoToastWithDuration("保存失败，请稍后再试～")
            }
        }
    }

    private fun onSaveError(error:Exception){
        ToastHelper.showInfoToastWithDuration("保存异常，请稍后再试～")
    }


    private fun deleteHabit(){
        if (habit==null){
            return
        }
        // dismiss comes from the last callback; onDeleteResult and onDeleteError only tell of a
        // failure.
        launchStart({
            HttpService.saveClockInHabit(habit!!)
        },{
            onDeleteResult(it)
        },{
            onDeleteError(it)
        },{},{
            dismiss()
        })
    }

    /**
     * Unlike onSaveResult, a null result here counts as a failure.
     */
    private fun onDeleteResult(result:Boolean?){
        if (result != true){
            ToastHelper.showInfoToastWithDuration("保存失败，请稍后再试～")
        }
    }

    private fun onDeleteError(error:Exception){
        ToastHelper.showInfoToastWithDuration("保存异常，请稍后再试～")
    }

    private fun onSaveSuccess() {
        ToastHelper.showInfoToastWithDuration("保存成功")
        // The callback is told before the dialog closes.
        callback?.onGainedSaved()
        dismiss()
    }

    private fun openPicker() {
        // The crop is a square with 64 dp per side, converted to pixels, so the aspect ratio is
        // 1:1; the result comes back through onResult because this fragment is the listener.
        val w: Int = 64f.dpInt
        val h: Int = 64f.dpInt
        SystemMediaPicker.open(this, PictureMimeType.ofImage())
            .isEnableCrop(true)
            .cropImageWideHigh(w, h)
            .withAspectRatio(w, h)
            .forResult(this)
    }

    companion object {

        /**
         * Only the fragment manager is set here; the caller assigns clockId, habit and callback on
         * the returned instance.
         */
        fun newInstance(fmManager: FragmentManager): DialogClockInGained {
            return DialogClockInGained().apply {
                setFragmentManager(fmManager)
            }
        }
    }
}
