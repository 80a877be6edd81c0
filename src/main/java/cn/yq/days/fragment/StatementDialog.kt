/*
 * Shows a statement dialog with a left cancel button and a right agree button, and reports user
 * actions to an optional StatementDialogListener. Each button dismisses the dialog and then calls
 * its own listener method. Every dismissal also reaches onDismissed(null) through onDismiss.
 * onDisplayed runs from a runnable posted to the right button, and tapping the statement text
 * opens a page in WebViewActivity.
 */
package cn.yq.days.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import cn.yq.days.R
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.base.WebViewActivity
import cn.yq.days.databinding.DialogStatementBinding
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp

class StatementDialog : SupperDialogFragment<NoViewModel, DialogStatementBinding>() {

    /**
     * Every callback is skipped while this is null, so it should be set before the view is created
     * if onDisplayed is wanted.
     */
    var listener: StatementDialogListener? = null

    override fun getStyle(): Int {
        return R.style.SideFromTopDialog_V2
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismissed(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.dialogIpConfirmLeftBtn.text = "取消"
        mBinding.dialogIpConfirmLeftBtn.setTextColor(Color.WHITE)
        // Both buttons get backgrounds built in code with an 18dp corner radius, converted to
        // pixels by the dp extension.
        mBinding.dialogIpConfirmLeftBtn.background = GradientDrawable().apply {
            cornerRadius = 18f.dp
            setColor(Color.BLACK)
        }


        mBinding.dialogIpConfirmRightBtn.text = "同意"
        mBinding.dialogIpConfirmRightBtn.setTextColor(Color.WHITE)
        mBinding.dialogIpConfirmRightBtn.background = GradientDrawable().apply {
            cornerRadius = 18f.dp
            setColor(Color.parseColor("#6088de"))
        }
        mBinding.dialogIpConfirmLeftBtn.setOnClickListener {
            dismiss()
            listener?.onConfirmLeftClick()
        }
        mBinding.dialogIpConfirmRightBtn.setOnClickListener {
            dismiss()
            listener?.onConfirmRightClick()
        }
        mBinding.dialogIpConfirmRightBtn.post {
            listener?.onDisplayed()
        }

        mBinding.dialogStatementTv.setOnClickListener {
            activity?.let {
                startActivity(WebViewActivity.createIntent(it, "https://app.example/ds/ds-mbmz.html", "免责声明"))
            }
        }
    }

    companion object Factory {

        /**
         * Only creates the dialog and passes the manager to setFragmentManager. It returns the
         * instance so the caller can set the listener.
         */
        fun show(manager: FragmentManager): StatementDialog {
            return StatementDialog().apply { setFragmentManager(manager) }
        }
    }
}
