/*
 * Shows the privacy consent dialog. Once the view is created it records a view event with
 * FailStatReporter and RecordUploader, then builds the title text with two tappable links that
 * open the privacy policy and the user agreement in WebViewActivity. Disagreeing turns browse mode
 * on and records a click. Agreeing initialises the app through AppConstants.initApp, records a
 * click, sets the new-user guide state and turns browse mode off. Both choices dismiss the dialog,
 * and Factory.create binds the FragmentManager first.
 */
package cn.yq.days.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.fragment.app.FragmentManager

import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.base.WebViewActivity
import cn.yq.days.databinding.DialogIpPrivacyPolicyBinding
import cn.yq.days.tj.StatActionType
import cn.yq.days.util.MySharePrefUtil

import com.blankj.utilcode.util.SpanUtils
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.upload.RecordUploader

/**
 * Ip隐私授权对话框
 */
class IpPrivacyPolicyDialog : SupperDialogFragment<NoViewModel, DialogIpPrivacyPolicyBinding>() {

    companion object Factory {
        fun create(manager: FragmentManager): IpPrivacyPolicyDialog {
            return IpPrivacyPolicyDialog().apply { bindManager(manager) }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view event is queued every time the view is created, not only the first time the
        // dialog is shown.
        FailStatReporter.addEvent("321_new", "321_new_privacy_view")
        RecordUploader.addToDB(
            makePageCenterSR(
                StatActionType.view,
                "隐私弹窗"
            )
        )

        // SpanUtils collects the appended pieces in order. Each setClickSpan applies to the piece
        // appended just before it, so the first span covers the privacy-policy title and the
        // second covers the user-agreement title. create() sets the result on the title TextView.
        SpanUtils.with(mBinding.dialogIpConfirmTitleTv)
            .append("欢迎使用「倒数321」，为了更好的保护您的隐私和个人信息安全，我们根据国家相关法律规定拟定了")
            .append("《隐私政策》")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(
                        WebViewActivity.createIntent(
                            activity!!,
                            "https://www.app-site.example/ds/ds-privacy-protocol.html",
                            "隐私政策"
                        )
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    // 0xFFFF7616 is a fully opaque ARGB colour written as a Long literal, so
                    // toInt() narrows it to the Int that TextPaint.color takes.
                    ds.color = 0xFFFF7616.toInt()
                    ds.isUnderlineText = false   //去掉下划线
                }

            })
            .append("和")
            .append("《用户协议》").setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(
                        WebViewActivity.createIntent(
                            activity!!,
                            "https://www.app-site.example/ds/ds-user-protocol.html",
                            "用户协议"
                        )
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    // The agreement link uses the same colour and underline settings as the policy
                    // link.
                    ds.color = 0xFFFF7616.toInt()
                    ds.isUnderlineText = false
                }
            })
            .append("，请您在使用前仔细阅读并同意。")
            .create()
        // A transparent highlight stops a tapped link from flashing a background colour.
        mBinding.dialogIpConfirmTitleTv.highlightColor = Color.TRANSPARENT
        mBinding.dialogIpPrivacyEscTv.setOnClickListener(::onDisagreeClick)
        mBinding.dialogIpPrivacyOkRtv.setOnClickListener(::onAgreeClick)
    }

    private fun onDisagreeClick(v: View) {
        // If saving the mode or recording the stats throws, the exception is only printed.
        // dismiss() is then skipped, so the dialog stays open.
        try {
            MySharePrefUtil.setBrowseMode(true)
            FailStatReporter.addEvent("321_new", "321_new_disagree_click")
            RecordUploader.addToDB(
                makePageCenterSR(
                    StatActionType.click,
                    "不同意协议_button"
                )
            )
            dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onAgreeClick(v: View) {
        FailStatReporter.addEvent("321_new", "321_new_agree_click")
        // initApp runs before the click is recorded and before the preference flags are written.
        // It receives the host activity, which may be null.
        AppConstants.initApp("点击同意协议", activity)
        RecordUploader.addToDB(
            makePageCenterSR(
                StatActionType.click,
                "同意协议_button"
            )
        )
        MySharePrefUtil.setNewUserGuideState(true)
        // Clearing browse mode here undoes an earlier disagree choice that set it to true.
        MySharePrefUtil.setBrowseMode(false)
        dismiss()
    }

    private fun bindManager(manager: FragmentManager) {
        this.setFragmentManager(manager)
    }

    /**
     * Replaces the base class's dim amount with 0.6.
     */
    override fun getDimAmount() = 0.6f

}
