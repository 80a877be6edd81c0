/*
 * Shows the submission guide screen: an action bar, a disclaimer line whose linked part opens a
 * web page, and a button that starts a mail composer. The button builds a mailto intent addressed
 * to the posEmailAddress from the online arguments, with the user's number in the subject. If no
 * app can handle that intent, a toast asks the user to install a mail client instead.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import cn.yq.days.base.SupperActivity
import cn.yq.days.base.WebViewActivity
import cn.yq.days.databinding.ActivityUgcPostCourseBinding
import cn.yq.days.util.MySharePrefUtil

import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.SpanUtils
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.widget2.ToastHelper

import java.util.Locale

/**
 * 投稿教程
 * */
class UgcPostCourseActivity : SupperActivity<NoViewModel, ActivityUgcPostCourseBinding>() {

    companion object {

        /**
         * 生成Intent
         * */
        fun createIntent(context: Context): Intent {
            return Intent(context, UgcPostCourseActivity::class.java)
        }

    }

    override fun configWidgetEvent() {
        super.configWidgetEvent()

        handNotchWidget(mBinding.actionBar.layoutActionBarStatusBarView)
        mBinding.actionBar.layoutActionBarTitleTv.text = "投稿"
        mBinding.actionBar.layoutActionBarRightTv.visibility = View.INVISIBLE
        mBinding.actionBar.layoutActionBarRightIv.visibility = View.INVISIBLE
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this@UgcPostCourseActivity::onBackClick)
        mBinding.goPostBtn.setOnClickListener(this@UgcPostCourseActivity::onPostClick)
        //投稿提示
        SpanUtils.with(mBinding.postTipTv)
            .append("*投稿前，请仔细阅读").append("《倒数321美化工具免责声明》")
            .setClickSpan(object : ClickableSpan() {
                // Opens the disclaimer page in WebViewActivity with "免责声明" as its title.
                override fun onClick(widget: View) {
                    startActivity(WebViewActivity.createIntent(this@UgcPostCourseActivity,
                        "https://www.widget-app.example/ds/ds-widget-declare.html","免责声明"))
                }
                // Keeps the link blue and drops the default underline, so it matches the
                // foreground colour set on the same span.
                override fun updateDrawState(textPaint: TextPaint) {
                    textPaint.color = Color.parseColor("#2981F1")
                    textPaint.isUnderlineText = false
                }
            }).setForegroundColor(Color.parseColor("#2981F1"))
            .append("保证投稿内容符合相关规定").create()
    }

    /**
     * 返回
     * */
    private fun onBackClick(view: View?) {
        finish()
    }

    /**
     * 跳转投稿
     * */
    private fun onPostClick(view: View?) {
        val intent = buildMailIntent()
        // Without this check, startActivity would throw when no app accepts ACTION_SENDTO with a
        // mailto URI.
        if (IntentUtils.isIntentAvailable(intent).not()) {
            ToastHelper.showInfoToastWithDuration("请先安装邮件客户端哦～", false)
        } else {
            startActivity(intent)
        }
    }

    /**
     * 用户选择邮件
     * */
    private fun buildMailIntent(): Intent {
        // ACTION_SENDTO with a mailto: URI limits the matches to mail apps rather than every share
        // target.
        val data = Intent(Intent.ACTION_SENDTO)
        val videoMailReceiver = MySharePrefUtil.getOnlineArgument().posEmailAddress
        val uriStr = String.format(Locale.getDefault(), "mailto:%s", videoMailReceiver)
        val user = MySharePrefUtil.getUserInfo()
        // A missing user or user number leaves the subject's last bracket empty, giving
        // "【投稿】+【作品名称】+【】".
        val usrNum = user?.userNum ?: ""
        data.data = Uri.parse(uriStr)
        data.putExtra(Intent.EXTRA_SUBJECT, "【投稿】+【作品名称】+【${usrNum}】")
        data.putExtra(Intent.EXTRA_TEXT, "内容")
        return data
    }

}
