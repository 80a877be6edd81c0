/*
 * Hosts a web page in an AgentWeb view for the URL, title and status bar colour passed through
 * createIntent, and closes itself around external payment hand-offs. shouldOverrideUrlLoading
 * moves myPayStatus to 1 when a payment link is handed to another app, onPause moves 1 to 2, and
 * onResume finishes the screen on 2. A redirect to the checked payment host carrying one of two
 * status codes also finishes it. wnlUrlHandStatus becomes 1 in doOnCreate when the start URL
 * contains a remotely configured flag, and handGoBack then loads a configured main-page URL once
 * instead of closing, marking 2 so that any later back finishes the screen.
 */
package cn.yq.days.base

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import androidx.annotation.RequiresApi

import cn.yq.days.MainActivity
import cn.yq.days.databinding.ActivityWvBinding
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.util.MySharePrefUtil

import com.blankj.utilcode.util.NetworkUtils
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.d1.JsBridgeHost
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.DeviceIdentifier

import java.util.concurrent.atomic.AtomicInteger

class WebViewActivity : SupperActivity<NoViewModel, ActivityWvBinding>(), JsBridgeHost {

    /**
     * Built on first access: the web view is attached to actWbRootLayout with -1 for both sizes,
     * which is MATCH_PARENT, so mBinding must already be inflated before this runs; doOnCreate
     * triggers it.
     */
    private val mAgentWeb by lazy {
        AgentWeb.with(this)
            .setAgentWebParent(mBinding.actWbRootLayout, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator(Color.BLACK) //使用默认进度条
            .createAgentWeb()
            .get()
    }
    private val wnlUrlHandStatus = AtomicInteger(0) //处理万年历Url状态，0基础态，1定位成功态，2悬停返回态
    /**
     * Read from the online arguments on every access, so handGoBack always sees the current
     * configured value, which may be null or blank.
     */
    private val wnlBackUrl: String?
        get() = MySharePrefUtil.getOnlineArgument().wnlMainPageURL
    /**
     * 0 is idle, 1 means a payment link was handed to another app, 2 means this screen was paused
     * after that hand-off; onResume finishes the screen when it finds 2.
     */
    private val myPayStatus = AtomicInteger(0)
    private fun changePayStatus(st: Int, from: String) {
        myPayStatus.set(st)
    }

    private val payStatus: Int
        get() = myPayStatus.get()

    private fun changeHandStatus(st: Int, from: String) {
        DebugLog.info(TAG, "changeHandStatus(),st=${st},from=${from}") //Debug
        wnlUrlHandStatus.set(st)
    }

    /**
     * 拼接用户及设备信息参数
     */
    private fun buildParamStr(): String {
        val info = MySharePrefUtil.getUserInfo()
        val userID = AppConstants.getUserID()
        var nickName: CharSequence = (info?.nickName ?: "").trim()
        // A blank nickname falls back to the fixed prefix plus userNum, e.g. userNum 1024 gives
        // 临时用户_1024, or the bare prefix when no user info is stored.
        if (nickName.isEmpty() || nickName.isBlank()) {
            nickName = "临时用户_" + (info?.userNum ?: "")
        }
        val iconUrl: CharSequence = (info?.userIconUrl ?: "").trim()
        // A blank icon URL is replaced by a fixed default image URL so avatar is never empty.
        val avatar: CharSequence = if (iconUrl.isEmpty() || iconUrl.isBlank()) {
            "https://txc.qq.com/static/desktop/img/products/def-product-logo.png"
        } else {
            iconUrl
        }
        val clientInfo = userID + "_" + AppConstants.channelName
        val clientVersion = AppConstants.getVersionName() + "_" + AppConstants.getVersionCode()
        val os = Build.BRAND + "_" + Build.MODEL
        val osVersion = Build.VERSION.RELEASE + "_" + Build.VERSION.SDK_INT
        val netType = NetworkUtils.getNetworkType().name
        val customInfo = DeviceIdentifier.getAndroidId2().toString()
        val mmp = LinkedHashMap<String, CharSequence>()
        mmp["clientInfo"] = clientInfo
        mmp["clientVersion"] = clientVersion
        mmp["os"] = os
        mmp["osVersion"] = osVersion
        mmp["netType"] = netType
        mmp["customInfo"] = customInfo
        mmp["openid"] = userID
        mmp["nickname"] = nickName
        mmp["avatar"] = avatar
        val sb = StringBuilder()
        var i = 0
        // The separator is written before every pair except the first, so the result has no
        // leading or trailing "&".
        for (key in mmp.keys) {
            if (i > 0) {
                sb.append("&")
            }
            sb.append(key)
            sb.append("=")
            sb.append(mmp[key])
            i++
        }
        if (AppConstants.isDebug) {
            DebugLog.info(TAG, "buildParamStr_1(),mmp=" + MyGsonUtil.getGson().toJson(mmp))
            DebugLog.info(TAG, "buildParamStr_2(),sb=$sb")
        }
        return sb.toString()
    }

    override fun showLoadingView() {
        showLoadingDialog()
    }

    override fun closeLoadingView() {
        closeLoadingDialog()
    }

    //固定Layout、dataBinding布局构造view
    override fun doOnCreate(savedInstanceState: Bundle?) {
        super.doOnCreate(savedInstanceState)
        val statusBarView = mBinding.actionBar.layoutActionBarStatusBarView
        handNotchWidget(statusBarView)
        // createIntent always puts this extra and defaults it to 0, so white applies only to
        // intents built elsewhere; a caller that omits statusBarColor gets 0, a fully transparent
        // colour.
        val statusBarColor = intent?.getIntExtra("status_bar_color", Color.WHITE)?:Color.WHITE
        mBinding.actionBar.rootContentView.setBackgroundColor(statusBarColor)
        mBinding.actionBar.layoutActionBarTitleTv.text = intent.getStringExtra("title")
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener {
            handGoBack()
        }
        val url = "${intent.getStringExtra("url")}"
        if(AppConstants.isDebug){
            DebugLog.info(TAG, "url=${url}") //Debug
        }
        if(StringHelper.isNotEmptyText(url)){
            val fg_url = MySharePrefUtil.getOnlineArgument().wnlDetailPageFLAG
            if(StringHelper.isNotEmptyText(fg_url)){
                // A case-sensitive substring match of the configured flag sets the wnl status to
                // 1, which is the only way handWnlUrlIntercept can later return true.
                if(url.indexOf(fg_url!!, ignoreCase = false) != -1){
                    changeHandStatus(1, "doOnCreate()")
                }
            }
        }

        val jsWebView = mAgentWeb.webCreator.webView
        jsWebView?.loadUrl(url)
        if(System.currentTimeMillis() != 0L){
            // Replaces the WebViewClient on the AgentWeb view, so these overrides decide how every
            // later in-page navigation is handled.
            jsWebView?.webViewClient = object : WebViewClient() {
                // The error callbacks only log after the default handling; they do not change what
                // the page shows.
                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    DebugLog.error(TAG, "onReceivedError_A(),code=$errorCode,msg=$description,url=$failingUrl")
                }

                @RequiresApi(Build.VERSION_CODES.M)
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    DebugLog.error(TAG, "onReceivedError_B(),code=${error?.errorCode},msg=${error?.description},url=${request?.url}")
                }

                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
                ) {
                    super.onReceivedHttpError(view, request, errorResponse)
                    DebugLog.error(TAG, "onReceivedHttpError_C(),code=${errorResponse?.statusCode},msg=${errorResponse?.reasonPhrase},url=${request?.url}")
                }

                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                    super.onReceivedSslError(view, handler, error)
                    DebugLog.error(TAG, "onReceivedSslError_D(),code=${error?.primaryError},url=${error?.url}")
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    DebugLog.info(TAG, "shouldOverrideUrlLoading_0(),url=$url") //Debug
                    val uri = Uri.parse(url)
                    val scheme = uri.scheme
                    val host = uri.host
                    // Read once so every check in this call sees the same payment status.
                    val st = payStatus
                    // The host comparison ignores case, and it is only checked after a payment
                    // hand-off has set the status above 0.
                    if("pay.ipaynow.cn".equals(host, true) && (st > 0)){
                        var trs: String? = null
                        // getQueryParameter throws on non-hierarchical URIs; the exception is
                        // ignored and trs stays null, falling through to the next key.
                        try{
                            trs = uri.getQueryParameter("transStatus")
                        }catch (e: Exception){
                        }
                        if(trs.isNullOrEmpty()){
                            try{
                                trs = uri.getQueryParameter("tradeStatus")
                            }catch (e: Exception){
                            }
                        }
                        // Both status values, which the log calls name as cancelled and successful
                        // payment, close the screen and consume the navigation; any other value
                        // continues to the checks below.
                        if("A004".equals(trs, true)){
                            finish()
                            DebugLog.info(TAG, "shouldOverrideUrlLoading_取消支付()") //Debug
                            return true
                        }
                        if("A001".equals(trs, true)){
                            finish()
                            DebugLog.info(TAG, "shouldOverrideUrlLoading_支付成功()") //Debug
                            return true
                        }
                    }
                    // When PayWapUtils reports it took over the URL, the status moves to 1 so the
                    // following onPause and onResume pair closes this screen.
                    if (PayWapUtils.handleAlipayUrl(view, url)) {
                        changePayStatus(1, "WakeUpV1")
                        DebugLog.info(TAG, "shouldOverrideUrlLoading_即将唤起微信支付()") //Debug
                        return true
                    }
                    // Links with the weixin scheme are opened through an implicit intent carrying
                    // only the URI; if no app can handle it, the status returns to 0 so pausing
                    // will not close the screen.
                    if ("weixin".equals(scheme, ignoreCase = true)) {
                        changePayStatus(1, "WakeUpV2")
                        DebugLog.info(TAG, "shouldOverrideUrlLoading_即将唤起微信支付V2()") //Debug
                        val intent1 = Intent()
                        intent1.data = Uri.parse(url)
                        try {
                            startActivity(intent1)
                        } catch (e: ActivityNotFoundException) {
                            changePayStatus(0, "WakeUpV2")
                        }
                        closeLoadingDialog()
                        return true
                    }
                    // Any other URL falls back to the default behaviour, letting the WebView load
                    // it itself.
                    return super.shouldOverrideUrlLoading(view, url)
                }
            }
        }
    }

    override val TAG: String
        get() = "ACT_WebViewActivity"

    /**
     * Provides the activity and web view that the JS bridge host interface requires.
     */
    override fun getJsActivity(): Activity {
        return getThis()
    }

    override fun getJsWebView(): WebView {
        return mAgentWeb.webCreator.webView
    }

    /**
     * 监听返回按键
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first key event of a press is considered, so holding the key does not step
            // back repeatedly; the event is consumed only when handGoBack reports it handled the
            // press.
            if(event!!.repeatCount == 0 && handGoBack()){
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun handGoBack(): Boolean{
        var handled = false
        // When mAgentWeb.back() returns false, the screen either loads the configured main page
        // once or finishes; when it returns true while the status is 2, the screen finishes as
        // well.
        if (!mAgentWeb.back()) {
            val url = intent.getStringExtra("url")
            val nb = handWnlUrlIntercept(url)
            val wnlURL = wnlBackUrl
            // With no main-page URL configured, the screen is finished here.
            if(!(wnlURL.isNullOrBlank())){
                // nb is true only while the status is 1, so the main page is loaded at most once;
                // setting 2 makes any later back finish the screen.
                if(nb){
                    changeHandStatus(2, "handGoBack()")
                    val jsWebView = mAgentWeb.webCreator.webView
                    jsWebView?.loadUrl(wnlURL)
                    handled = true
                }else{
                    finish()
                }
            }else{
                finish()
            }
        }else{
            if(wnlUrlHandStatus.get() == 2){
                finish()
            }
        }
        // Stays false on every path except loading the main page, including when web history
        // handled the back.
        return handled
    }

    /**
     * Returns true only when the start URL is non-empty, the status is still 1 and the URL
     * contains the non-blank configured flag, repeating the check from doOnCreate against the
     * current configuration.
     */
    private fun handWnlUrlIntercept(url: String?): Boolean{
        if(url.isNullOrEmpty()) return false
        val stNow = wnlUrlHandStatus.get()
        if(stNow != 1) return false
        val fg_url = MySharePrefUtil.getOnlineArgument().wnlDetailPageFLAG
        if(fg_url.isNullOrBlank()) return false
        return url.indexOf(fg_url, ignoreCase = false) != -1
    }

    override fun onPause() {
        mAgentWeb.webLifeCycle.onPause()
        super.onPause()
        val stNow = payStatus
        DebugLog.info(TAG, "onPause(),st=$stNow") //Debug
        // Only a pause that follows a hand-off advances the status, marking that the payment app
        // came to the front.
        if(stNow == 1){
            changePayStatus(2, "onPause()")
        }
    }

    override fun onResume() {
        mAgentWeb.webLifeCycle.onResume()
        super.onResume()
        val stNow = payStatus
        DebugLog.info(TAG, "onResume(),st=$stNow") //Debug
        // Returning from the payment app with status 2 closes this screen instead of showing the
        // page again.
        if(stNow == 2){
            finish()
        }
    }

    override fun onDestroy() {
        mAgentWeb.webLifeCycle.onDestroy()
        // The web view's lifecycle is ended first, then the AgentWeb disk cache is cleared before
        // the activity itself is destroyed.
        AgentWebConfig.clearDiskCache(this)
        super.onDestroy()
    }

    override fun needShowLock(): Boolean {
        return false
    }

    companion object {
        fun createIntent(ctx: Context, url: String?, title: String?, statusBarColor: Int = 0): Intent{
            val intent = Intent(ctx, WebViewActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            intent.putExtra("status_bar_color", statusBarColor)
            // Task flags are added by MainActivity.addNewTaskFlags so the intent can be started
            // from the given context.
            MainActivity.addNewTaskFlags(intent)
            return intent
        }
    }
}
