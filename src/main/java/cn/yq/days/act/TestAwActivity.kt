/*
 * Reads a URL typed by the user, checks that it is non-empty and parseable, and forwards accepted
 * schemes to BadgedActivity through an intent that carries the trimmed text under "_schema_url_".
 * onCreate sizes the action bar's status bar view to the status bar height when immersive mode is
 * supported, and wires the back button to finish the screen.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityTestAwBinding
import com.kj.core.base.vm.NoViewModel
import com.kj.core.util.MyViewUtils
import com.kj.core.util.StatusBarUtil
import com.umeng.analytics.util.notch.RomDetector
import com.umeng.analytics.util.widget2.ToastHelper

class TestAwActivity : SupperActivity<NoViewModel, ActivityTestAwBinding>() {

    override fun useEventBus(): Boolean {
        return true;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (RomDetector.supportsImmersiveStatusBar(this)) {
            val pxStatusBar = StatusBarUtil.getStatusBarHeight(this)
            // A height of zero or less leaves the view's layout params as they were.
            if (pxStatusBar > 0) {
                MyViewUtils.setLayoutParamsByPX(mBinding.actionBar.layoutActionBarStatusBarView, ViewGroup.LayoutParams.MATCH_PARENT, pxStatusBar)
            }
        }
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener { view -> finishOnClick(this, view) };
        mBinding.actionBar.layoutActionBarTitleTv.text = "URL验证";
    }

    fun onClickByValidUrl(v: View) {
        val trim = mBinding.actTestAwUrlEt.text.toString().trim();
        if (trim.isEmpty()) {
            ToastHelper.showInfoToastWithDuration(("请输入URL"))
            return
        }
        // A parse failure shows a toast, and the null result returns through the elvis, so nothing
        // is launched.
        val parse = try {
            Uri.parse(trim)
        } catch (e: Exception) {
            ToastHelper.showInfoToastWithDuration("URL错误~")
            null
        } ?: return
        // toString turns a missing scheme into "null", which matches no prefix and reaches the
        // else toast; for example, "example.com" has no scheme.
        val schema = parse.scheme.toString()
        // Only weixin, alipay and http(s) schemes are forwarded to BadgedActivity
        if (schema.startsWith("weixin") || schema.startsWith("alipay") || schema.startsWith("http")) {
            // Because startsWith checks prefixes, "https" also passes; the extra holds the trimmed
            // input, not the parsed Uri.
            val intent = Intent(this@TestAwActivity, BadgedActivity::class.java)
            intent.setAction("cn.yq.days.sc.normal")
            intent.putExtra("_schema_url_", trim)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            startActivity(intent)
        } else {
            ToastHelper.showInfoToastWithDuration("不支持：schema=[$schema]的格式~")
        }
    }

    companion object launcher {
        /**
         * Returns a plain explicit intent with no extras.
         */
        fun createIntent(ctx: Context): Intent {
            return Intent(ctx, TestAwActivity::class.java)
        }

        private fun finishOnClick(activity: TestAwActivity, view: View) {
            activity.finish()
        }
    }
}
