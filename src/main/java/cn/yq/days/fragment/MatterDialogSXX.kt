/*
 * Shows a small centred dialog with one button, which starts the membership screen built by
 * MembershipIntents with the argument 28. Because the dialog closes itself in onPause, leaving the
 * screen, for example to open the membership screen, also dismisses it.
 */
package cn.yq.days.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import cn.yq.days.act.MembershipIntents
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogMatterSxxBinding
import com.kj.core.base.vm.NoViewModel

class MatterDialogSXX : SupperDialogFragment<NoViewModel, DialogMatterSxxBinding>(),
    View.OnClickListener {

    companion object Factory {
        fun create(manager: FragmentManager): MatterDialogSXX {
            val inst = MatterDialogSXX()
            inst.setFragmentManager(manager)
            return inst
        }
    }

    override fun getDimAmount(): Float = 0.6f

    override fun getWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getGravity(): Int = Gravity.CENTER

    /**
     * Nothing happens if the fragment is no longer attached to an activity.
     */
    override fun onClick(v: View?) {
        if (v == mBinding.actMatterSxxBtn) {
            activity?.let {
                startActivity(MembershipIntents.createIntent(it, 28))
            }
        }
    }

    /**
     * Any pause of the host, including the one caused by the membership activity starting, closes
     * the dialog.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.actMatterSxxBtn.setOnClickListener(this)
    }

}
