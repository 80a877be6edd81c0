/*
 * Shows the privacy-policy and user-agreement consent screen and sends the user on to the main
 * screen whichever choice they make. On create it records view statistics, builds a consent
 * sentence with two tappable links that open pages in a web view, and wires the two buttons.
 * Disagreeing turns on browse mode and runs the no-consent initialization. Agreeing marks the
 * guide as done, turns browse mode off and runs full initialization. Both paths start the main
 * screen and finish this one, so back does not return to the consent screen.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import cn.yq.days.MainActivity
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.WebViewActivity
import cn.yq.days.databinding.ActivityNewUserGuideBinding
import cn.yq.days.tj.StatActionType
import cn.yq.days.util.MySharePrefUtil

import com.blankj.utilcode.util.SpanUtils
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.upload.RecordUploader

class NewUserGuideActivity : SupperActivity<NoViewModel, ActivityNewUserGuideBinding>() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, NewUserGuideActivity::class.java)
        }
    }

    override fun doOnCreate(savedInstanceState: Bundle?) {
        super.doOnCreate(savedInstanceState)
        // Two view events go to the failure-stat reporter and one page-view record is queued in
        // the upload database before any UI is built.
        FailStatReporter.addEvent("321_new","321_new_view")
        FailStatReporter.addEvent("321_new","321_new_privacy_view")
        RecordUploader.addToDB(makePageCenterSR(StatActionType.view,"隐私弹窗"));
        // The builder appends plain and clickable segments in order, and create() applies the
        // result to the title view, so the link spans cover only the two bracketed titles.
        SpanUtils.with(mBinding.dialogIpConfirmTitleTv)
            .append("欢迎使用「倒数321」，为了更好的保护您的隐私和个人信息安全，我们根据国家相关法律规定拟定了")
            .append("《隐私政策》")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    this@NewUserGuideActivity.startActivity(WebViewActivity.createIntent(this@NewUserGuideActivity, "https://www.app-docs.example/ds/ds-privacy-protocol.html", "隐私政策"))
                }

                // Overrides the default link styling without calling super, so the link text gets
                // this fixed color and no underline; the second span repeats the same style.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = -0x89ea
                    ds.isUnderlineText = false
                }
            })
            .append("和").append("《用户协议》")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    this@NewUserGuideActivity.startActivity(WebViewActivity.createIntent(this@NewUserGuideActivity, "https://www.app-docs.example/ds/ds-user-protocol.html", "用户协议"))
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = -0x89ea
                    ds.isUnderlineText = false
                }
            })
            .append("，请您在使用前仔细阅读并同意。")
            .create()
        mBinding.dialogIpPrivacyEscTv.setOnClickListener {
            onDisagreeClick(this)
        }
        mBinding.dialogIpPrivacyOkRtv.setOnClickListener {
            onAgreeClick(this)
        }
    }

    /**
     * Everything is inside a try block, so if any step throws, the error is only printed and the
     * screen stays open without navigating.
     */
    private fun onDisagreeClick(activity: NewUserGuideActivity) {
        try {
            FailStatReporter.addEvent("321_new","321_new_disagree_click")
            RecordUploader.addToDB(activity.makePageCenterSR(StatActionType.click,"不同意协议_button"));
            // Browse mode is stored before the no-consent initialization runs and the main screen
            // opens.
            MySharePrefUtil.setBrowseMode(true)
            AppConstants.initAppNoAgree("不同意协议", activity)
            activity.startActivity(MainActivity.createIntent(activity))
            activity.finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This path catches no exceptions. It saves the guide as completed and clears browse mode,
     * then runs full initialization and goes to the main screen.
     */
    private fun onAgreeClick(activity: NewUserGuideActivity) {
        FailStatReporter.addEvent("321_new","321_new_agree_click")
        MySharePrefUtil.setNewUserGuideState(true)
        MySharePrefUtil.setBrowseMode(false)
        AppConstants.initApp("点击同意协议", activity)
        activity.startActivity(MainActivity.createIntent(activity))
        activity.finish()
    }
}
