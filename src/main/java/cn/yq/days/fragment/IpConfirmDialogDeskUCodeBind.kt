/*
 * A centered, content-height confirmation with a single button that fills its title and button
 * from confirmModel. It reports display, the left click and dismissal to the listener.
 * confirmModel and listener must be assigned after create and before the view is built. Here
 * onDisplayed is called synchronously at the end of onViewCreated rather than posted, so it runs
 * before layout.
 */
package cn.yq.days.fragment

import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import androidx.fragment.app.FragmentManager

import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogIpConfirmDeskUBindBinding
import cn.yq.days.model.PublicConfirmModel

import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp

class IpConfirmDialogDeskUCodeBind : SupperDialogFragment<NoViewModel, DialogIpConfirmDeskUBindBinding>() {
    companion object Factory {

        fun create(manager: FragmentManager): IpConfirmDialogDeskUCodeBind {
            val dialog = IpConfirmDialogDeskUCodeBind()
            dialog.setFragmentManager(manager)
            return dialog
        }
    }

    var confirmModel: PublicConfirmModel? = null

    var listener: ConfirmDialogListener? = null

    override fun getHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismissed(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no confirmModel, the layout's default title and button appearance remain.
        confirmModel?.let {
            mBinding.dialogIpConfirmTitleTv.text = it.title
            mBinding.dialogIpConfirmLeftBtn.text = it.leftBtnText
            mBinding.dialogIpConfirmLeftBtn.setTextColor(it.leftBtnTextColor)
            mBinding.dialogIpConfirmLeftBtn.background = GradientDrawable().apply {
                cornerRadius = 18f.dp
                setColor(it.leftBtnBgColor)
            }
        }
        mBinding.dialogIpConfirmLeftBtn.setOnClickListener() {
            onLeftClick()
        }
        // Called directly during view creation, before the dialog has been measured or shown.
        listener?.onDisplayed()
    }

    /**
     * Dismisses before notifying, and the dismissal also produces a separate onDismissed callback.
     */
    private fun onLeftClick() {
        dismiss()
        listener?.onConfirmLeftClick()
    }
}
