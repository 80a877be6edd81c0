/*
 * Shows one MatterInfo in a bottom sheet (title, description, plan and remind text, first image)
 * and lets the user attach a cropped image, mark the item finished with an edited description,
 * delete it after a confirmation, or open the full edit screen. Create it through newInstance,
 * because `matter` must be set before onViewCreated calls updateView2; otherwise the save, delete
 * and edit buttons do nothing or only show a toast. A picked image reaches onResult, which stores
 * its path in imagePath. saveMatter later uploads that path before sending the finished record. A
 * successful save or delete posts OnMatterLstChangedEvent on the bus and then dismisses the
 * dialog.
 */
package cn.yq.days.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import cn.yq.days.act.MatterCreateActivity
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.DialogMatterUpdateBinding
import cn.yq.days.event.OnMatterLstChangedEvent
import cn.yq.days.http.HttpService
import cn.yq.days.model.MatterInfo
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.remarks.RemarkImage
import cn.yq.days.util.MyGsonUtil
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt
import com.luck.picture.lib.SystemMediaPicker
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.notch.isNotEmptyText
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

class MatterDialogUpdate : SupperDialogFragment<NoViewModel, DialogMatterUpdateBinding>(),
    OnResultCallbackListener<LocalMedia> {

    companion object {

        const val ANALYTICS_KEY = "XXX"

        /**
         * Stores the manager and the matter on a new instance and returns it, so the caller can
         * call show() on the result.
         */
        fun newInstance(manager: FragmentManager, info: MatterInfo): MatterDialogUpdate {
            MatterDialogUpdate().let {
                it.setFragmentManager(manager)
                it.matter = info
                return it
            }
        }
    }

    private var matter: MatterInfo? = null
    /**
     * Local path of the image chosen in onResult. It stays null until the user picks one, and only
     * a non-empty value makes saveMatter upload anything.
     */
    private var imagePath: String? = null

    private fun deleteMatter() {
        val id = matter?.id
        if (id.isNullOrEmpty()) {
            ToastHelper.showFailToast("id is null")
            return
        }
        // Set from the success callback so that complete dismisses the dialog only when the server
        // returned true; a false result or an error leaves it open.
        val ab = AtomicBoolean(false)
        launchStart(block = { HttpService.deleteRecord(id) },
            success = {
                if (it == true) {
                    ab.set(true)
                    matter?.run {
                        // Type 3 marks a deletion for list listeners; saveMatter posts type 2 for
                        // a finished item.
                        BusUtil.get()
                            .postEvent(OnMatterLstChangedEvent(3, this))
                    }
                } else {
                    ToastHelper.showFailToast("删除失败，请重试~")
                }
            },
            error = { ToastHelper.showFailToast("删除失败，请重试~") },
            pre = { },
            complete = { if (ab.get()) dismiss() }
        )
    }


    private fun showDeleteConfirm() {
        val id = matter?.id
        if (id.isNullOrEmpty()) {
            ToastHelper.showInfoToastWithDuration("id is null")
            return
        }
        // In the listener, dismiss() resolves to this confirm dialog, so the left button closes
        // only the prompt. The right button starts deleteMatter, which closes this dialog itself
        // on success.
        IpConfirmDialog.create(childFragmentManager).apply {
            needBeHindFlag.set(true)
            confirmModel = PublicConfirmModel(
                "温馨提示", "删除后不可恢复哦~，确认要删除吗？",
                "我再想想", -1, "确认删除", -1
            )
            this.listener = object : ConfirmDialogListener {
                override fun onConfirmLeftClick() {
                    super.onConfirmLeftClick()
                    dismiss()
                }

                override fun onConfirmRightClick() {
                    deleteMatter()
                }

                override fun onDisplayed() {
                }

            }
            this.show()
        }
    }

    private fun saveMatter(s: MatterInfo) {
        // The block changes the passed MatterInfo in place: status 1, the trimmed description from
        // evtDesc with emoji encoded, and imgList. The same object is then posted with type 2 on
        // success.
        launchStart(
            block = {
                val imgList = mutableListOf<String>()
                if (imagePath.isNotEmptyText()) {
                    // Exactly one image is uploaded, and imgList ends with at most one URL. It is
                    // empty when no new image was picked or when the upload returned a blank img.
                    val images = mutableListOf<RemarkImage>()
                    images.add(RemarkImage.createInstance(imagePath.toString()))
                    val rs = HttpService.uploadRemarkImages(images)
                    // A null response or an empty imageList throws, so finishMatterInfo2 is
                    // skipped and the error callback shows 操作失败[02].
                    val rst = rs?.imageList?.firstOrNull() ?: throw
                    RuntimeException("图片上传失败~")
                    if (rst.img.isNotEmptyText()) {
                        imgList.add(rst.img!!)
                    }
                }
                s.status = 1
                s.wdContent = StringHelper.encodeEmoji(mBinding.evtDesc.text.toString().trim())
                s.imgList = imgList
                HttpService.finishMatterInfo2(s)
            }, success = {
                DebugLog.error(TAG, "handBtnSaveProxy_success(),result=$it")
                if (it == true) {
                    // 发送到任务列表更新UI
                    BusUtil.get().postEvent(
                        OnMatterLstChangedEvent(2, s)
                    )
                    // 关闭提示框，返回
                    dismiss()
                } else {
                    // [01] means the server answered with something other than true; [02] is used
                    // for thrown errors.
                    ToastHelper.showFailToast("操作失败[01]")
                }
            },
            error = {
                DebugLog.error(TAG, "handBtnSaveProxy_error(),errMsg=${it.message}")
                ToastHelper.showFailToast("操作失败[02]")
            },
            pre = {},
            complete = {})
    }

    override fun onCancel() {
    }

    private fun onImageClick(view: View) {
        pickImage()
    }

    private fun onEditClick(view: View) {
        FailStatReporter.addEvent(ANALYTICS_KEY, "321_lovers_trifle_edit_click")
        val ml = matter
        if (ml != null) {
            saveMatter(ml)
        }
    }

    private fun onDeleteClick(view: View) {
        FailStatReporter.addEvent(ANALYTICS_KEY, "321_lovers_trifle_edit_delete_click")
        showDeleteConfirm()
    }

    private fun onCreateEditClick(view: View) {
        // Leaves this dialog for the full edit screen; the dialog is dismissed right after the
        // activity starts.
        val m = matter ?: return
        startActivity(MatterCreateActivity.newEditIntent(view.context, m))
        dismiss()
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onResult(result: MutableList<LocalMedia>?) {
        // Only the first selected item is used; a null or empty result leaves the current image
        // unchanged.
        val firstResult = result?.firstOrNull() ?: return
        if (AppConstants.isDebug)
            DebugLog.info(TAG, "onResult()=" + MyGsonUtil.getGson().toJson(firstResult))
        // Cropped path wins over the Android Q copy, which wins over the compressed one
        val finalPath = when {
            firstResult.isCut && firstResult.cutPath.isNotEmptyText() -> firstResult.cutPath
            firstResult.androidQToPath.isNotEmptyText() -> firstResult.androidQToPath
            firstResult.isCompressed && firstResult.compressPath.isNotEmptyText() -> firstResult.compressPath
            else -> null
        }
        if (AppConstants.isDebug)
            DebugLog.info(TAG, "onResult(),result=${MyGsonUtil.getGson().toJson(result)}")
        // If none of the three paths is set, imagePath keeps its earlier value and the preview is
        // not redrawn.
        if (finalPath != null) {
            imagePath = finalPath
            val imgView = mBinding.dialogIpAddIv
            GlideApp.with(this).load(finalPath).into(imgView)
            // The background colour is applied only after a local image has been chosen.
            imgView.setBackgroundColor(Color.parseColor("#F7E7F1"))
        }
    }

    private fun pickImage() {
        // 75dp converted to pixels sets both the crop output size and a 1:1 aspect ratio. The
        // picker returns to this fragment through onResult.
        val whInt = 75f.dpInt
        SystemMediaPicker.open(this, PictureMimeType.ofImage())
            .isEnableCrop(true).cropImageWideHigh(whInt, whInt).withAspectRatio(whInt, whInt)
            .forResult(this)
    }

    @SuppressLint("SetTextI18n")
    private fun updateView2() {
        val ml = matter ?: return
        mBinding.evtTitle.setText(ml.emojiTitle())
        val desc = ml.emojiDesc()
        mBinding.evtDesc.setText(desc)
        // The cursor goes to the end of the text but never past 50: a 20-character desc puts it at
        // 20, an 80-character one at 50. This also keeps it within the text length.
        mBinding.evtDesc.setSelection(min(desc.length, 50))
        with(ml) {
            mBinding.evtPlanTimeTv.text = "规划时间：" + getPlanText()
            mBinding.evtRemindTimeTv.text = "提醒时间：" + getRemindText()
        }
        val imgUrl = ml.imgList?.firstOrNull()
        DebugLog.info(TAG, "updateView(),desc=$desc,imgUrl=$imgUrl")
        // Only the stored first URL is displayed; imagePath stays null, so a save without a new
        // pick uploads nothing.
        if (imgUrl.isNotEmptyText()) {
            GlideApp.with(this).load(imgUrl).into(mBinding.dialogIpAddIv)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FailStatReporter.addEvent("321_lovers_trifle", "321_lovers_trifle_detail_view")
        mBinding.dialogIpAddIv.setOnClickListener { onImageClick(it) }
        mBinding.dialogIpConfirmEditBtn.setOnClickListener { onEditClick(it) }
        mBinding.dialogIpConfirmDelBtn.setOnClickListener { onDeleteClick(it) }
        mBinding.dialogIpEditIv.setOnClickListener { onCreateEditClick(it) }
        // Fills the views after the listeners are attached, using the matter set by newInstance.
        updateView2()
    }

}
