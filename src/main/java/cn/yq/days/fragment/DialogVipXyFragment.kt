/*
 * Shows a dialog for the VIP and auto-renewal agreement, with close, confirm and agreement-link
 * views. onViewCreated registers debounced click handlers and then tells the listener the dialog
 * is displayed. A confirm click goes to the listener, close dismisses the dialog, and the link
 * opens the agreement page in WebViewActivity. Every dismissal reports onDismissed(null).
 */
package cn.yq.days.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.base.WebViewActivity
import cn.yq.days.databinding.DialogVipByXyBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.kj.core.base.vm.NoViewModel

/**
 * 协议dialog
 */
class DialogVipXyFragment : SupperDialogFragment<NoViewModel, DialogVipByXyBinding>(), View.OnClickListener {

    companion object {

        /**
         * Only stores the manager; listener must be set before the view is created in order to
         * receive onDisplayed.
         */
        fun create(manager: FragmentManager): DialogVipXyFragment = DialogVipXyFragment().apply {
            fragmentManager = manager
        }
    }

    var listener: ConfirmDialogListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ClickUtils.applySingleDebouncing(mBinding.dgVipOpenCloseIv, this)
        ClickUtils.applySingleDebouncing(mBinding.dgVipOpenBtnOkTv, this)
        ClickUtils.applySingleDebouncing(mBinding.dgVipOpenXyTv, this)
        listener?.onDisplayed()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismissed(null)
    }

    override fun onClick(v: View?) {
        val activity = this.activity ?: return
        if (!ActivityUtils.isActivityAlive(activity)) return

        when (v) {
            mBinding.dgVipOpenCloseIv -> {
                dismiss()
            }

            mBinding.dgVipOpenBtnOkTv -> {
                // Confirm does not dismiss the dialog here; closing is left to the listener.
                listener?.onConfirmLeftClick()
            }

            mBinding.dgVipOpenXyTv -> {
                // The agreement page opens with its title in the in-app web view, and this dialog
                // is not dismissed.
                startActivity(
                    WebViewActivity.createIntent(
                        activity,
                        "http://www.vendor.example/ds/ds-menber-protocol.html",
                        "会员及自动续费服务协议"
                    )
                )
            }
        }
    }
}
