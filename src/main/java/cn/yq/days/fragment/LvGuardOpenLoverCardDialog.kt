/*
 * Shows a prompt whose center image depends on isTravelMode, with a close button and an open
 * button. Build it with Factory.create, which attaches the fragment manager. Set isTravelMode
 * before the view is initialized, because the image is chosen only once there. confirmListener is
 * read only when the open button is tapped.
 */
package cn.yq.days.fragment

import android.view.View
import androidx.fragment.app.FragmentManager
import cn.yq.days.R
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogLvGuardOpenLoverCardBinding
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.U0.OpenLoverCardCallback

class LvGuardOpenLoverCardDialog : SupperDialogFragment<NoViewModel, DialogLvGuardOpenLoverCardBinding>() {
    var confirmListener: OpenLoverCardCallback? = null
    var isTravelMode = true

    override fun initView(rootView: View) {
        super.initView(rootView)

        // The default, true, picks the travel flag; false picks the safe flag.
        val resId = if (isTravelMode) R.mipmap.lv_guard_open_card_dialog_travel_flag
        else R.mipmap.lv_guard_open_card_dialog_safe_flag
        mBinding.centerFlagIv.setImageResource(resId)

        mBinding.closeIv.setOnClickListener {
            dismiss()
        }
        mBinding.openTv.setOnClickListener {
            // The callback runs before dismiss, so the caller hears the tap even though the dialog
            // then closes.
            confirmListener?.onOpenClick()
            dismiss()
        }
    }

    companion object Factory {
        fun create(fmManger: FragmentManager): LvGuardOpenLoverCardDialog {
            val dialog = LvGuardOpenLoverCardDialog()
            dialog.setFragmentManager(fmManger)
            return dialog
        }
    }
}
