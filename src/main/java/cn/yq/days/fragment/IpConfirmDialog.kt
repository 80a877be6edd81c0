/*
 * A two-button confirmation dialog that takes its title, description, button labels and colors
 * from a PublicConfirmModel and reports clicks, display and dismissal to a ConfirmDialogListener.
 * The caller gets an instance from create and then assigns confirmModel and listener. Both must be
 * set before the view is created, because onViewCreated reads them only once. Either button
 * dismisses the dialog and then fires its own callback, and any dismissal also fires onDismissed.
 */
package cn.yq.days.fragment

import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogIpConfirmBinding
import cn.yq.days.model.PublicConfirmModel

import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp
import java.util.concurrent.atomic.AtomicBoolean

class IpConfirmDialog : SupperDialogFragment<NoViewModel, DialogIpConfirmBinding>() {

    companion object Factory {

        /**
         * Passes the manager to the base class through setFragmentManager. The model and listener
         * are not set here, so the caller assigns them afterwards.
         */
        fun create(manager: FragmentManager): IpConfirmDialog {
            val dialog = IpConfirmDialog()
            dialog.setFragmentManager(manager)
            return dialog
        }
    }

    var confirmModel: PublicConfirmModel? = null
    var listener: ConfirmDialogListener? = null

    /**
     * Set by the matter dialogs that show this confirmation over themselves.
     */
    val needBeHindFlag = AtomicBoolean(false)

    /**
     * Gives callers the description TextView so they can adjust the content directly. It reads
     * through mBinding, so it is only usable once the view binding exists.
     */
    val descView: TextView
        get() = mBinding.dialogIpConfirmDescTv

    /**
     * Runs on every dismissal, whether from a button or not, and always reports it with a null
     * argument.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismissed(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When confirmModel is null, the texts and colors from the layout stay unchanged.
        confirmModel?.let {
            mBinding.dialogIpConfirmTitleTv.text = it.title
            mBinding.dialogIpConfirmLeftBtn.text = it.leftBtnText
            mBinding.dialogIpConfirmLeftBtn.setTextColor(it.leftBtnTextColor)
            // Each button gets its own new GradientDrawable with 18dp corners, tinted with the
            // model's background color.
            mBinding.dialogIpConfirmLeftBtn.background = GradientDrawable().apply {
                cornerRadius = 18f.dp
                setColor(it.leftBtnBgColor)
            }
            //set desc
            mBinding.dialogIpConfirmDescTv.text = it.content
            //set right btn
            mBinding.dialogIpConfirmRightBtn.text = it.rightBtnText
            mBinding.dialogIpConfirmRightBtn.setTextColor(it.rightBtnTextColor)
            mBinding.dialogIpConfirmRightBtn.background = GradientDrawable().apply {
                cornerRadius = 18f.dp
                setColor(it.rightBtnBgColor)
            }
        }

        mBinding.dialogIpConfirmLeftBtn.setOnClickListener() {
            onLeftClick()
        }
        mBinding.dialogIpConfirmRightBtn.setOnClickListener() {
            onRightClick()
        }

        // Posting to the button queues the callback behind the current layout pass. As a result
        // onDisplayed fires once the view is attached, not in the middle of creation.
        mBinding.dialogIpConfirmRightBtn.post() {
            onPostDisplayed()
        }
    }

    /**
     * Dismisses first and then notifies, so the click callback runs while the dialog is already
     * closing.
     */
    private fun onLeftClick() {
        dismiss()
        listener?.onConfirmLeftClick()
    }

    private fun onRightClick() {
        dismiss()
        listener?.onConfirmRightClick()
    }

    private fun onPostDisplayed() {
        listener?.onDisplayed()
    }

}
