/*
 * Shows a centered, content-high payment-success dialog with the title text and image resource
 * passed to its constructor, plus a share button. Tapping share stores "is_click_share_btn" as
 * "true" through putStringExtra before dismissing the dialog.
 */
package cn.yq.days.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogFragmentForPaySucBinding
import com.kj.core.base.vm.NoViewModel

class PaySucFragmentDialog(val title: String = "", val iconResId: Int = 0) : SupperDialogFragment<NoViewModel, DialogFragmentForPaySucBinding>() {

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.dialogFgRewardTv.text = title
        mBinding.dialogFgRewardSucBigIv.setImageResource(iconResId)
        mBinding.dialogFgRewardSucShareIv.setOnClickListener {
            onShareClicked(it)
        }
    }

    private fun onShareClicked(view: View) {
        putStringExtra("is_click_share_btn", "true")
        dismiss()
    }

    override fun useEventBus(): Boolean = false

    override fun getGravity(): Int = Gravity.CENTER

    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    companion object Factory {
        /**
         * Builds the dialog, passing i as iconResId, and hands it the manager. Callers continue
         * from the returned instance.
         */
        fun show(manager: FragmentManager, title: String, i: Int): PaySucFragmentDialog {
            val dialog = PaySucFragmentDialog(title, i)
            dialog.setFragmentManager(manager)
            return dialog
        }

    }

}
