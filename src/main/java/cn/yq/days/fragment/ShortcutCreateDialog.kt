/*
 * Shows a centered, content-height dialog explaining that shortcut and background pop-up
 * permissions are needed. Its clickable "去开启" line starts an AllRequest for the host activity. The
 * OK button dismisses the dialog and then reports the confirm to the optional callback. Every
 * dismissal, however it happens, also reports onDismissed with null.
 */
package cn.yq.days.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogShortcutCreateBinding

import com.blankj.utilcode.util.SpanUtils
import com.kj.core.base.vm.NoViewModel
import com.muugi.shortcut.setting.AllRequest

class ShortcutCreateDialog : SupperDialogFragment<NoViewModel, DialogShortcutCreateBinding>() {
    /**
     * Optional; when null, neither the confirm nor the dismissal is reported.
     */
    var callback: ConfirmDialogListener? = null

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Runs for every dismissal, including the OK button, so a confirming caller also receives
     * onDismissed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.onDismissed(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // SpanUtils applies each setter to the segment appended just before it. The click span
        // applies only to "\n去开启", and the grey color applies only to the last line.
        SpanUtils.with(mBinding.dialogIpConfirmDescTv)
            .append("需要开启「桌面快捷方式」及「后台弹出界面」权限哟~")
            .append("\n去开启")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openShortcutSettings()
                }

                // Replaces the default link styling with a blue, underlined look.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.BLUE
                    ds.isUnderlineText = true
                }
            })
            .append("\n(如已开启请忽略此消息)")
            .setForegroundColor(Color.parseColor("#919191"))
            .create()
        // 确定
        mBinding.dialogIpConfirmOkBtn.setOnClickListener {
            dismiss()
            callback?.onConfirmLeftClick()
        }
    }

    /**
     * 点击「去开启」时，通过 AllRequest 发起权限设置请求
     */
    private fun openShortcutSettings() {
        // If the fragment is no longer attached, activity is null and the tap does nothing.
        activity?.apply {
            AllRequest(this).start()
        }
    }

    companion object {
        /**
         * The callback is not set here; callers assign it on the returned dialog.
         */
        fun create(fragmentManager: FragmentManager): ShortcutCreateDialog {
            val dialog = ShortcutCreateDialog()
            dialog.setFragmentManager(fragmentManager)
            return dialog
        }
    }
}
