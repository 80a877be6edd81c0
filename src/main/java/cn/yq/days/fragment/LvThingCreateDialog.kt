/*
 * Creates a new small thing in the category passed to newInstance. An optional PublicConfirmModel
 * restyles the title and both buttons when the view is created. The left button dismisses the
 * dialog and the right one runs submitThing. submitThing checks the title, records a click event,
 * and sends an LvThing to HttpService inside launchStart. On success it dismisses the dialog and
 * posts OnLvThingLstChangedEvent with action 1.
 */
package cn.yq.days.fragment

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogLvThingCreateBinding
import cn.yq.days.event.OnLvThingLstChangedEvent
import cn.yq.days.http.HttpService
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.lover.LvThing
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper

/**
 * 新建小事(放入指定分类)
 */
class LvThingCreateDialog : SupperDialogFragment<NoViewModel, DialogLvThingCreateBinding>() {

    /**
     * Read only in onViewCreated, so setConfirmModel has to be called before the view is created
     * to take effect.
     */
    private var confirmModel: PublicConfirmModel? = null

    /**
     * Becomes the new thing's categoryId.
     */
    private var categoryId: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no model, the title, the button texts and the colours come from the layout
        // unchanged.
        confirmModel?.let {
            mBinding.dialogIpConfirmTitleTv.text = it.title
            mBinding.dialogIpConfirmLeftBtn.text = it.leftBtnText
            mBinding.dialogIpConfirmLeftBtn.setTextColor(it.leftBtnTextColor)
            mBinding.dialogIpConfirmLeftBtn.background = GradientDrawable().apply {
                // Both buttons get a solid fill in the model's colour with 18dp rounded corners.
                cornerRadius = 18f.dp
                setColor(it.leftBtnBgColor)
            }
            mBinding.dialogIpConfirmRightBtn.text = it.rightBtnText
            mBinding.dialogIpConfirmRightBtn.setTextColor(it.rightBtnTextColor)
            mBinding.dialogIpConfirmRightBtn.background = GradientDrawable().apply {
                cornerRadius = 18f.dp
                setColor(it.rightBtnBgColor)
            }
        }
        mBinding.dialogIpConfirmLeftBtn.setOnClickListener { dismiss() }
        mBinding.dialogIpConfirmRightBtn.setOnClickListener { submitThing() }
    }

    override fun getHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    override fun getGravity(): Int = Gravity.CENTER

    private fun submitThing() {
        // Trimmed first, so a title made only of spaces counts as empty.
        val title = StringHelper.trimOrEmpty(mBinding.evtTitle.text.toString())
        // An empty title shows a toast and returns before any network call.
        if (StringHelper.isEmptyText(title)) {
            ToastHelper.showFailToast("小事名字不能为空~")
            return
        }
        FailStatReporter.addEvent("321_lovers_trifle", "321_lovers_trifle_add_confirm_click")
        launchStart({
            // A new thing is sent with an empty id, type 1 and the current time in milliseconds as
            // createTime.
            val entity = LvThing(id = "", type = 1, title = title, createTime = System.currentTimeMillis(), categoryId = categoryId)
            // A false reply from the service becomes null, which the next lambda treats as no
            // result, so the dialog stays open and no toast is shown.
            if (HttpService.addOrUpdateSmallEvent2(entity)) entity else null
        }, { entity ->
            // Only a successful create dismisses the dialog and posts the list-changed event.
            if (entity != null) {
                dismiss()
                BusUtil.get().postEvent(OnLvThingLstChangedEvent(1, entity))
            }
        }, {
            // Thrown errors are logged and shown in a toast; the dialog stays open for another
            // try.
            DebugLog.error(TAG, "submitThing(),errMsg=${it.message}")
            ToastHelper.showFailToast("创建失败，请重试~")
        }, {
            // The loading dialog is shown before the work and closed after it.
            showLoadingDialog()
        }, {
            closeLoadingDialog()
        })
    }

    fun setConfirmModel(value: PublicConfirmModel?) {
        confirmModel = value
    }

    companion object {
        /**
         * The instance is not shown; the caller still has to show it.
         */
        fun newInstance(manager: FragmentManager, categoryId: String): LvThingCreateDialog {
            val dialog = LvThingCreateDialog()
            dialog.setFragmentManager(manager)
            dialog.categoryId = categoryId
            return dialog
        }
    }
}
