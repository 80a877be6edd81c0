/*
 * Shows the confirming step of the unsubscribe flow as a centred dialog. Its description names the
 * subscription. The left button sends the unsubscribe request through launchStart: a true result
 * shows a success toast and notifies the confirm listener, and a failure shows a fail toast. The
 * right button only dismisses. The caller must set the listener, because this dialog does not
 * close itself after a successful unsubscribe.
 */
package cn.yq.days.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogBySubscribe2Binding
import cn.yq.days.http.HttpService
import cn.yq.days.model.SubscribeInfo
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SpanUtils
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.widget2.ToastHelper

class DialogUnSubscribeStep2Fragment : SupperDialogFragment<NoViewModel, DialogBySubscribe2Binding>(),
    View.OnClickListener {

    companion object Factory {
        fun newInstance(fm: FragmentManager, subscribeInfo: SubscribeInfo): DialogUnSubscribeStep2Fragment {
            val fragment = DialogUnSubscribeStep2Fragment()
            fragment.setFragmentManager(fm)
            fragment.subscribeInfo = subscribeInfo
            return fragment
        }
    }

    private var subscribeInfo: SubscribeInfo? = null

    private var confirmListener: ConfirmLeftListener? = null


    fun setConfirmListener(listener: ConfirmLeftListener?) {
        confirmListener = listener
    }

    fun getConfirmListener(): ConfirmLeftListener? {
        return confirmListener
    }

    override fun onClick(v: View?) {
        if (v == mBinding.dialogIpConfirmLeftBtn) {
            //确认取消订阅。。。
            cancelSubscription()
        } else if (v == mBinding.dialogIpConfirmRightBtn) {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ClickUtils.applySingleDebouncing(mBinding.dialogIpConfirmLeftBtn, this)
        ClickUtils.applySingleDebouncing(mBinding.dialogIpConfirmRightBtn, this)
        // The text is built from three spans: black lead text, the subscription name in the accent
        // colour (empty when subscribeInfo or its name is null), and a black trailing span.
        SpanUtils.with(mBinding.dialogIpConfirmDescTv)
            .append("确定要狠心取消")
            .setForegroundColor(Color.BLACK)
            .append("${subscribeInfo?.name ?: ""}")
            .setForegroundColor(Color.parseColor("#ed6863"))
            .append("")
            .setForegroundColor(Color.BLACK)
            .create()
    }


    override fun getGravity(): Int {
        return Gravity.CENTER
    }


    private fun cancelSubscription() {
        // Three blocks are passed: the request itself, a handler that receives its result as it,
        // and a handler that shows the failure toast.
        launchStart(
            {
                HttpService.unsubscribe()
            },
            {
                // The result is compared as a nullable Boolean, so both null and false skip the
                // toast and the listener, leaving the dialog open with no message.
                if (true == it){
                    ToastHelper.showSuccessToast("已成功取消订阅")
                    confirmListener?.onConfirmLeftClick()
                }
            },
            {
                ToastHelper.showFailToast("")
            }
        )
    }
}
