/*
 * Shows the forgot-password help dialog with a QQ group entry and a customer-service phone entry,
 * both taken from MySharePrefUtil's online arguments. Each label is mirrored into a second line
 * view. The QQ entry opens a group link through AboutUSActivity.launchUriSafely, the phone entry
 * calls or dials, and the button closes the dialog. Factory.create binds the FragmentManager
 * before handing out the instance.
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
import cn.yq.days.databinding.DialogIpForgotPwdBinding
import cn.yq.days.util.MySharePrefUtil

import com.blankj.utilcode.util.IntentUtils
import com.kj.core.base.vm.NoViewModel

import pub.devrel.easypermissions.EasyPermissions

class IpForgotPwdDialog : SupperDialogFragment<NoViewModel, DialogIpForgotPwdBinding>() {

    companion object Factory {
        fun create(manager: FragmentManager): IpForgotPwdDialog {
            return IpForgotPwdDialog().apply { bindManager(manager) }
        }
    }

    private fun bindManager(manager: FragmentManager) {
        this.setFragmentManager(manager)
    }


    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The receiver is the online-argument object, and the two contact values are read from it
        // once per view creation.
        MySharePrefUtil.getOnlineArgument().apply {
            val forgotPwd_qq = qqNumByForgotPwd
            val forgotPwd_tel = telNumByForgotPwd
            mBinding.dialogIpForgotTv1.apply {
                text = "QQ群：$forgotPwd_qq"
                // Copies the label just set, including its prefix, into the line view.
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
        // The group link comes from the qq argument, not from the displayed qqNumByForgotPwd. It
        // falls back to the built-in constant when null or empty.
        val group = MySharePrefUtil.getOnlineArgument().qq.let {
            if (it.isNullOrEmpty()) {
                "-RJdTQ0NggVDLRrYA-1DbzwPOryj8dVe"
            } else it
        }
        // This is skipped if the fragment has already detached from its activity.
        activity?.let { AboutUSActivity.launchUriSafely(group, it) }
    }

    private fun callService(tel: String?, view: View) {
        // The call intent is used only when CALL_PHONE is granted. Without it the dial intent just
        // opens the dialer with the number filled in.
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
