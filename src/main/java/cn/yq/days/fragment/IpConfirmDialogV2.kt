/*
 * Shows a single-button confirmation dialog whose title, description and button look come from an
 * optional PublicConfirmModel, and reports its lifecycle to a ConfirmDialogListener. Callers get
 * an instance from Factory.create and must set confirmModel and listener before the view is
 * created, because onViewCreated reads both only once.
 */
package cn.yq.days.fragment

import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager

import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogIpConfirmV2Binding
import cn.yq.days.model.PublicConfirmModel

import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp

/**
 * Ip确认对话框
 */
class IpConfirmDialogV2 : SupperDialogFragment<NoViewModel, DialogIpConfirmV2Binding>() {

    companion object Factory {
        /**
         * The FragmentManager is stored through the base class before the instance is returned.
         */
        fun create(manager: FragmentManager): IpConfirmDialogV2 {
            return IpConfirmDialogV2().apply { bindManager(manager) }
        }
    }

    var listener: ConfirmDialogListener? = null
    var confirmModel: PublicConfirmModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With a null confirmModel the layout's default texts stay, but the click handler and
        // onDisplayed still run.
        confirmModel?.let {
            mBinding.dialogIpConfirmTitleTv.text = it.title
            mBinding.dialogIpConfirmLeftBtn.text = it.leftBtnText
            mBinding.dialogIpConfirmLeftBtn.setTextColor(it.leftBtnTextColor)
            mBinding.dialogIpConfirmLeftBtn.background = GradientDrawable().apply {
                // Rounds the button's background to 18 dp, converted to pixels by the dp
                // extension.
                cornerRadius = 18f.dp
                setColor(it.leftBtnBgColor)
            }
            mBinding.dialogIpConfirmDescTv.text = it.content
        }
        mBinding.dialogIpConfirmLeftBtn.setOnClickListener(::handleLeftClick)
        listener?.onDisplayed()
    }

    private fun handleLeftClick(v: View) {
        // This dismiss also leads to onDismiss, so the listener gets onDismissed(null) as well as
        // onConfirmLeftClick.
        dismiss()
        listener?.onConfirmLeftClick()
    }

    private fun bindManager(manager: FragmentManager) {
        setFragmentManager(manager)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismissed(null)
    }

}
