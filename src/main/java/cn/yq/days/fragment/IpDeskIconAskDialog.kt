/*
 * Shows a help dialog that lists a QQ group and a customer-service phone number, both read from
 * the online arguments that MySharePrefUtil returns. Each label is copied into a second line view.
 * Tapping the QQ entry opens a group link through AboutUSActivity.launchUriSafely. Tapping the
 * phone entry places a call or opens the dialer, and the button dismisses the dialog.
 */
package cn.yq.days.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager

import cn.yq.days.act.AboutUSActivity
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogIpDeskiconAskBinding
import cn.yq.days.util.MySharePrefUtil

import com.blankj.utilcode.util.IntentUtils
import com.kj.core.base.vm.NoViewModel

import pub.devrel.easypermissions.EasyPermissions

class IpDeskIconAskDialog : SupperDialogFragment<NoViewModel, DialogIpDeskiconAskBinding>() {

    companion object Factory {
        fun create(manager: FragmentManager): IpDeskIconAskDialog {
            return IpDeskIconAskDialog().apply { bindManager(manager) }
        }
    }

    private fun bindManager(manager: FragmentManager) {
        this.setFragmentManager(manager)
    }


    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // apply makes the online-argument object the receiver, so qqNumByForgotPwd and
        // telNumByForgotPwd are its properties, captured once when the view is built.
        MySharePrefUtil.getOnlineArgument().apply {
            val forgotPwd_qq = qqNumByForgotPwd
            val forgotPwd_tel = telNumByForgotPwd
            mBinding.dialogIpForgotTv1.apply {
                text = "加入QQ群：$forgotPwd_qq"
                // Here text is the TextView's text that was just assigned, so the line view
                // repeats the full label.
                mBinding.dialogIpForgotTv1Line.text = text
                setOnClickListener(::joinQqGroup)
            }
            mBinding.dialogIpForgotTv2.apply {
                text = "致电客服：$forgotPwd_tel"
                mBinding.dialogIpForgotTv2Line.text = text
                setOnClickListener {
                    callService(forgotPwd_tel, it)
                }
            }
            mBinding.dialogIpForgotBtn.setOnClickListener(::onCloseClick)
        }
    }

    private fun joinQqGroup(view: View) {
        // The link uses the qq argument, read again at tap time, rather than the qqNumByForgotPwd
        // shown in the label. A null or empty value falls back to the built-in constant.
        val group = MySharePrefUtil.getOnlineArgument().qq.let {
            if (it.isNullOrEmpty()) {
                "-RJdTQ0NggVDLRrYA-1DbzwPOryj8dVe"
            } else it
        }
        // Nothing opens when the fragment is no longer attached to an activity.
        activity?.let { AboutUSActivity.launchUriSafely(group, it) }
    }

    private fun callService(tel: String?, view: View) {
        // With CALL_PHONE granted the number is called directly. Otherwise the dialer opens with
        // the number filled in, which needs no permission.
        startActivity(
            if (EasyPermissions.hasPermissions(
                    AppConstants.context,
                    Manifest.permission.CALL_PHONE
                )
            ) {
                IntentUtils.getCallIntent(tel)
            } else {
                IntentUtils.getDialIntent(tel)
            }
        )
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }


}
