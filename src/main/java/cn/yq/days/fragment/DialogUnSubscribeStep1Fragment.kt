/*
 * Shows the first step of an unsubscribe flow as a dialog. The factory stores the fragment manager
 * and the subscription before the dialog is shown. onViewCreated then fills the name, next
 * deduction time, formatted amount and payment text from that subscription. Debounced clicks all
 * go to onClick: the right-hand text view hands control to the caller's confirm listener, and the
 * root layout dismisses the dialog.
 */
package cn.yq.days.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogBySubscribe1Binding
import cn.yq.days.model.SubscribeInfo
import com.blankj.utilcode.util.ClickUtils
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.widget2.DecimalUtil

class DialogUnSubscribeStep1Fragment : SupperDialogFragment<NoViewModel, DialogBySubscribe1Binding>(),
    View.OnClickListener {

    companion object Factory {
        /**
         * The subscription is kept in a plain field rather than in fragment arguments; when it is
         * null, the let block in onViewCreated skips every label and the layout's own texts stay.
         */
        fun newInstance(fm: FragmentManager, subscribeInfo: SubscribeInfo): DialogUnSubscribeStep1Fragment {
            val fragment = DialogUnSubscribeStep1Fragment()
            fragment.setFragmentManager(fm)
            fragment.subscribeInfo = subscribeInfo
            return fragment
        }
    }

    private var subscribeInfo: SubscribeInfo? = null

    /**
     * Set by the caller, which decides what happens after confirmation; this class never dismisses
     * itself on confirm.
     */
    private var confirmListener: ConfirmLeftListener? = null


    fun setConfirmListener(listener: ConfirmLeftListener?) {
        confirmListener = listener
    }

    fun getConfirmListener(): ConfirmLeftListener? {
        return confirmListener
    }

    override fun onClick(v: View?) {
        if (v == mBinding.actVipSubSepManageRightTv) {
            confirmListener?.onConfirmLeftClick()
        } else if (v == mBinding.dgSubRootLayout) {
            // The root layout is the area around the body, so a tap outside the body closes the
            // dialog.
            dismiss()
        } else if (v == mBinding.dgSubBodyLayout) {
            // a click inside the body does nothing
        }
    }

    @SuppressLint("")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ClickUtils.applySingleDebouncing(mBinding.actVipSubSepManageRightTv, this)
        // The body gets a listener too so that taps on it are consumed there and do not reach the
        // root layout's dismiss.
        ClickUtils.applySingleDebouncing(mBinding.dgSubBodyLayout, this)
        ClickUtils.applySingleDebouncing(mBinding.dgSubRootLayout, this)

        subscribeInfo?.let {
            mBinding.actVipSubVipNameVv.text = "${it.name}"
            mBinding.actVipSubSepDateRightTv.text = it.nextDeductionTime
            mBinding.actVipSubSepPriceRightTv.text = "${DecimalUtil.formatFloat(it.money)}"
            mBinding.actVipSubSepPtRightTv.text = it.payText()
        }
    }


}
