/*
 * Runs the login screen, which offers three routes: carrier one-click login through the GY SDK,
 * login by SMS code with a resend cooldown that survives restarts, and QQ, Weibo or WeChat login
 * through ShareUtil, whose result comes back in onResultForGetUserInfo. One-click work is tied to
 * a session number that resetLoginState bumps, so callbacks from an abandoned attempt fail
 * isCurrentSession and do nothing. The flags busy, smsMode, sendingCode and verifying decide which
 * controls are enabled through setLoginControlsEnabled and refreshCooldownUi. Each route registers
 * the user with HttpService.registerUser2; on success it records stats, posts OnUserLoginSucEvent
 * and finishes with RESULT_OK.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.text.Editable
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.WebViewActivity
import cn.yq.days.databinding.ActLoginBinding
import cn.yq.days.event.OnUserLoginSucEvent
import cn.yq.days.http.HttpService
import cn.yq.days.model.UserBindParam
import cn.yq.days.model.UserInfo
import cn.yq.days.model.UserType
import cn.yq.days.share.CallbackForGetUserInfo
import cn.yq.days.share.ParamsForGetUserInfo
import cn.yq.days.share.ResultForGetUserInfo
import cn.yq.days.share.ShareImplByWX
import cn.yq.days.share.ShareUtil
import cn.yq.days.tj.StatActionType
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.util.MySharePrefUtil
import com.blankj.utilcode.util.SpanUtils
import com.g.gysdk.EloginActivityParam
import com.g.gysdk.GYManager
import com.g.gysdk.GYResponse
import com.g.gysdk.GyCallBack
import com.g.gysdk.GyConfig
import com.g.gysdk.GyErrorCode
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.util.MyViewUtils
import com.kj.core.util.StatusBarUtil
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.exception.ErrorCodeException
import com.umeng.analytics.util.notch.RomDetector
import com.umeng.analytics.util.bgupload.LoginCallbackRegistry
import com.umeng.analytics.util.upload.RecordUploader
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import org.apache.commons.lang3.exception.ExceptionUtils
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.text.Regex

/**
 * Implements CallbackForGetUserInfo so that third-party login results started from the click
 * handlers are delivered back to onResultForGetUserInfo.
 */
class LoginActivity : SupperActivity<NoViewModel, ActLoginBinding>(),
    CallbackForGetUserInfo {

    /**
     * createIntent stores the enum name of the given UserType under "login_type". doOnCreate
     * compares it without regard to case against "Wx", "QQ" and "Wb" and clicks the matching
     * button. Any other non-null name only pre-checks the agreement switch.
     */
    companion object intentFactory {

        /**
         * Used as the event group for every FailStatReporter call on this screen.
         */
        private const val LOG_TAG = "321_login"

        fun createIntent(ctx: Context, type: UserType? = null): Intent {
            val intent = Intent(ctx, LoginActivity::class.java)
            if (type != null) {
                intent.putExtra("login_type", type.name)
            }
            return intent
        }

    }

    val agreementTip = "请勾选同意后再登录"
    /**
     * Timeout in milliseconds, passed as an Int both to ePreLogin and to eAccountLogin.
     */
    private val preLoginTimeoutMs = 15_000
    /**
     * Once the one-click button is accepted, a credential must be submitted within 55 seconds.
     * Otherwise showAuthTimeout replaces the attempt with the unknown-result error.
     */
    private val authTimeoutMs = 55_000L
    /**
     * Bundle key that keeps smsMode across activity recreation.
     */
    private val smsModeKey = "login_sms_mode"
    /**
     * True once a credential has been taken for the current attempt or the attempt was reset.
     * submitGyCredential uses compareAndSet(false, true) so that a credential is handled at most
     * once, and onFailed shows no error after completion.
     */
    private val authCompleted = AtomicBoolean(false)
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Minimum gap between two SMS sends. It is also the upper bound that getCooldownRemainingMs
     * clamps to.
     */
    private val cooldownMs = 60_000L
    /**
     * Opened on first use, when the cooldown is first read or written.
     */
    private val cooldownPrefs by lazy { createCooldownPrefs() }
    /**
     * Both sent_at and deadline hold SystemClock.elapsedRealtime values, which are only comparable
     * within one boot. The stored boot count lets a reboot be detected.
     */
    private val sentAtKey = "sent_at_elapsed"
    private val deadlineKey = "deadline_elapsed"
    private val bootCountKey = "boot_count"
    /**
     * Each tick calls refreshCooldownUi, and that call schedules the next tick while cooldown time
     * remains.
     */
    private val cooldownTicker = Runnable { refreshCooldownUi() }
    /**
     * Incremented by resetLoginState. Each one-click callback captures the value at its start and
     * compares it through isCurrentSession.
     */
    private var sessionId = 0
    /**
     * True while a one-click authorization or an SMS verification is in flight. It disables most
     * controls and blocks switching modes.
     */
    private var busy = false
    private var smsMode = false
    /**
     * Set once eAccountLogin has been called for the current session so that initOneClickAuth
     * cannot start it twice.
     */
    private var preLoginStarted = false
    private var timeoutRunnable: Runnable? = null
    private var sendingCode = false
    private var verifying = false
    /**
     * lastPhone is the normalized number last seen by the phone watcher. phoneChangeCount counts
     * real number changes so an in-flight code request can tell whether the number was edited
     * meanwhile.
     */
    private var lastPhone: String? = null
    private var phoneChangeCount = 0

    /**
     * For the QQ request code the result is forwarded to Tencent.onActivityResultData. The
     * listener only logs, and on error shows a toast; it does not log the user in itself. super is
     * called for every request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // QQ 登录请求码
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, object : IUiListener {
                override fun onCancel() {
                    DebugLog.error(TAG,"onCancel(),登录取消")

                }

                override fun onComplete(response: Any?) {

                    if(response == null){
                        DebugLog.error(TAG,"onComplete(),登录失败")
                        return
                    }

                    val jsonResponse = response as JSONObject

                    if (jsonResponse.length() == 0) {
                        DebugLog.error(TAG,"登录失败")
                        return
                    }

                    DebugLog.error(TAG,"登录成功")
                }

                override fun onError(error: UiError?) {
                    DebugLog.error(TAG,"onError(),登录出错,code="+error?.errorCode
                        +",errMsg="+error?.errorMessage+",errDetail="+error?.errorDetail)
                    if(error != null) ToastHelper.showFailToast("登录出错：${error.errorMessage}")
                }

                override fun onWarning(code: Int) {
                   DebugLog.warn(TAG,"onWarning(),p0=$code")
                }

            })
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Stops with a toast unless the agreement switch is checked. It clears earlier ShareUtil
     * parameters and results, then asks ShareUtil for QQ user info with this activity as callback.
     * Click stats are recorded only after the request has been issued.
     */
    fun onClickByQQ(v: View) {
        if (!mBinding.actLoginUserAgreementSwitch.isChecked) {
            ToastHelper.showFailToast(agreementTip)
            return
        }

        ShareUtil.getInstance().clearParamsAndResult()

        val param = ParamsForGetUserInfo("QQ",this)
        param.setActivity(this)

        ShareUtil.getInstance().getUserInfo(param)

        //埋点
        RecordUploader.addToDB(
            makePageCenterSR(
                StatActionType.click,
                "登录_button"
            ).addParamForAction("type", "QQ")
        )
        FailStatReporter.addEvent(LOG_TAG,"321_login_click","QQ")
    }


    /**
     * Same flow as onClickByQQ with the "SINA" platform; stats record the type as 微博.
     */
    fun onClickBySina(v: View) {
        if (!mBinding.actLoginUserAgreementSwitch.isChecked) {
            ToastHelper.showFailToast(agreementTip)
            return
        }
        DebugLog.debug(TAG,"onClickBySina()")

        ShareUtil.getInstance().clearParamsAndResult()

        val param = ParamsForGetUserInfo("SINA",this)
        param.setActivity(this)

        ShareUtil.getInstance().getUserInfo(param)

        //埋点
        RecordUploader.addToDB(
            makePageCenterSR(
                StatActionType.click,
                "登录_button"
            ).addParamForAction("type", "微博")
        )
        FailStatReporter.addEvent(LOG_TAG,"321_login_click","微博")
    }

    /**
     * Same flow for WeChat, but it stops with a toast when ShareImplByWX reports WeChat as not
     * installed, before any ShareUtil state is cleared.
     */
    fun onClickByWX(v: View) {
        if (!mBinding.actLoginUserAgreementSwitch.isChecked) {
            ToastHelper.showFailToast(agreementTip)
            return
        }

        if(!ShareImplByWX.getInstance().isInstalled){
            ToastHelper.showFailToast("请先安装微信~")
            return
        }

        ShareUtil.getInstance().clearParamsAndResult()

        val param = ParamsForGetUserInfo("WX",this)

        ShareUtil.getInstance().getUserInfo(param)

        //埋点
        RecordUploader.addToDB(
            makePageCenterSR(
                StatActionType.click,
                "登录_button"
            ).addParamForAction("type", "微信")
        )
        FailStatReporter.addEvent(LOG_TAG,"321_login_click","微信")
    }

    /**
     * Lets a tap on the surrounding view flip the agreement switch.
     */
    fun onClickFroCheckBox(v: View) {
        mBinding.actLoginUserAgreementSwitch.toggle()
    }

    override fun doOnCreate(savedInstanceState: Bundle?) {
        super.doOnCreate(savedInstanceState)
        FailStatReporter.addEvent(LOG_TAG, "321_login_view")

        val actionBar = mBinding.actionBar

        actionBar.layoutActionBarTitleTv.setText("登录账户")

        // The status-bar spacer is sized to the real status bar height and shown, and the
        // right-hand icon is hidden, only on ROMs that RomDetector reports as supporting an
        // immersive status bar.
        if (RomDetector.supportsImmersiveStatusBar(this)) {
            val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)

            MyViewUtils.setLayoutParamsByPX(actionBar.layoutActionBarStatusBarView, -1, statusBarHeight)
            actionBar.layoutActionBarStatusBarView.visibility = View.VISIBLE

            //隐藏更多view
            actionBar.layoutActionBarRightIv.visibility = View.GONE

        }

        actionBar.layoutActionBarBackIv.setOnClickListener(this::onBackClick)

        // When a login type was requested, the switch is checked first so the agreement guard in
        // the click handler passes. performClick then runs the same path as a user tap.
        val loginTypeName = intent.getStringExtra("login_type")
        if (loginTypeName != null) {
            mBinding.actLoginUserAgreementSwitch.isChecked = true

            if (loginTypeName.equals("Wx", ignoreCase = true)) {
                mBinding.actLoginBtnWx.performClick()
            }
            if (loginTypeName.equals("QQ", ignoreCase = true)) {
                mBinding.actLoginBtnQq.performClick()
            }
            if (loginTypeName.equals("Wb", ignoreCase = true)) {
                mBinding.actLoginBtnSina.performClick()
            }
        }

        // Builds the agreement sentence with two clickable spans, each opening its document in
        // WebViewActivity. The spans are drawn as coloured text without an underline.
        SpanUtils.with(mBinding.actLoginAgreementTv)
            .append("登录即代表您已阅读并同意")
            .append("《隐私政策》").setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(
                        WebViewActivity.createIntent(
                            this@LoginActivity.getThis(),
                            "https://www.app-docs.example/ds/ds-privacy-protocol.html", "隐私政策"
                        )
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = 0xFF3E5FFF.toInt()
                    ds.isUnderlineText = false
                }
            }).append("和").append("《用户协议》").setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(
                        WebViewActivity.createIntent(
                            this@LoginActivity.getThis(),
                            "https://www.app-docs.example/ds/ds-user-protocol.html", "用户协议"
                        )
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = 0xFF3E5FFF.toInt()
                    ds.isUnderlineText = false
                }
            }).create()
    }

    /**
     * Removes the login_type extra after super.onCreate, so later reads of this intent no longer
     * find it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.removeExtra("login_type")
        mBinding.actLoginUserAgreementLayout.isBaselineAligned = false
        val agreementTextView = mBinding.actLoginAgreementTv
        // The listener returns the result of adjustGravity. A false result cancels the current
        // draw once the gravity has just changed, so the text is drawn again with the new gravity.
        agreementTextView.viewTreeObserver.addOnPreDrawListener {
            adjustGravity(agreementTextView)
        }
        // A null bundle or a missing key gives false, so a fresh start begins with one-click
        // login.
        smsMode = savedInstanceState?.getBoolean(smsModeKey) == true

        // On destroy the session is bumped and the timeout removed, so SDK or network callbacks
        // still pending are ignored.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) resetLoginState()
        })

        mBinding.actLoginOtherPhoneBtn.setOnClickListener { switchToSmsLogin() }

        // Blank name and URL produce only the two fixed agreements, without a carrier term.
        setAgreementText("", "")

        if (smsMode) {
            switchToSmsLogin()
        } else {
            startOneClickLogin()
        }
    }

    /**
     * Text of two or more lines is centred; a single line is aligned to the start and centred
     * vertically. Returning false tells the pre-draw listener that the gravity was just changed.
     * For example, lineCount 2 with start gravity switches to CENTER and returns false.
     */
    private fun adjustGravity(view:TextView) : Boolean{
        val lineCount = view.lineCount
        val gravity = if(lineCount > 1) Gravity.CENTER else (Gravity.START+Gravity.CENTER_VERTICAL)
        if(view.gravity != gravity){
            view.gravity = gravity
            return false
        }
        return true
    }

    /**
     * resetLoginState runs first so callbacks from any earlier attempt stop matching. Controls
     * stay disabled until initOneClickAuth enables them or an error view appears. A still-valid
     * pre-login result skips SDK init. Otherwise preInit, init and ePreLogin run, and both
     * ePreLogin callbacks move to the UI thread before touching views.
     */
    private  fun startOneClickLogin() {
        if (smsMode || busy || isFinishing || isDestroyed) return
        resetLoginState()
        val session = sessionId
        mBinding.actLoginNumberTv.text = ""
        mBinding.actLoginOperatorTv.setText(R.string.login_detecting_phone)
        mBinding.actLoginOneClickBtn.setText(R.string.login_one_click)
        setLoginControlsEnabled(false)

        // While MySharePrefUtil reports the browse mode as undecided, the SDK is not touched and
        // the error view is shown instead.
        if (MySharePrefUtil.isBrowseModeUndecided()) {
            showOneClickError(session, getString(R.string.login_need_app_privacy))
            return
        }

        try {
            val manager = GYManager.getInstance()
            if (manager.isPreLoginResultValid) {
                initOneClickAuth(session)
                return
            }
            manager.preInit(applicationContext)
            manager.init(
                GyConfig.with(applicationContext)
                    .preLoginUseCache(true)
                    .channel(AppConstants.channelName)
                    .debug(false)
                    .eLoginDebug(false)
                    .build()
            )
            manager.ePreLogin(preLoginTimeoutMs, object : GyCallBack {
                override fun onSuccess(response: GYResponse?) {
                    runOnUiThread {
                        // A response that arrives in onSuccess but is not successful is handled
                        // like a failure, with the no-SIM check first.
                        if (response?.isSuccess == true) {
                            initOneClickAuth(session)
                        } else if (!handleNoSimCard(session, response)) {
                            showOneClickError(
                                session,
                                getString(R.string.login_one_click_unavailable)
                            )
                        }
                    }
                }

                override fun onFailed(response: GYResponse?) {
                    runOnUiThread {
                        if (!handleNoSimCard(session, response)) {
                            showOneClickError(
                                session,
                                getString(R.string.login_one_click_unavailable)
                            )
                        }
                    }
                }
            })
        } catch (e: RuntimeException) {
            DebugLog.warn(TAG, "一键登录预登录异常：${e.javaClass.simpleName}")
            showOneClickError(session, getString(R.string.login_one_click_unavailable))
        }
    }

    /**
     * A session stays current only while its number matches, the screen is in one-click mode and
     * the activity is neither finishing nor destroyed.
     */
    private fun isCurrentSession(session: Int): Boolean {
        return session == sessionId && !smsMode && !isFinishing && !isDestroyed
    }

    private fun isSmsMode(): Boolean {
        return smsMode && !isFinishing && !isDestroyed
    }

    /**
     * Setting authCompleted to true makes a later credential fail the compareAndSet in
     * submitGyCredential. It also stops onFailed from showing an error for a finished attempt.
     */
    private fun resetLoginState() {
        sessionId += 1
        busy = false
        authCompleted.set(true)
        preLoginStarted = false
        timeoutRunnable?.let(mainHandler::removeCallbacks)
        timeoutRunnable = null
        closeLoadingDialog()
    }

    private fun initOneClickAuth(session: Int) {
        if (!isCurrentSession(session) || preLoginStarted) return
        val manager = GYManager.getInstance()
        val preResult = manager.getPreLoginResult()
        val privacyName = preResult?.privacyName ?: ""
        val privacyUrl = (preResult?.privacyUrl ?: "")
        val privacyUri = Uri.parse(privacyUrl)
        if (!manager.isPreLoginResultValid ||
            preResult?.isValid != true ||
            privacyName.isBlank() ||
            privacyUri.host.isNullOrBlank() ||
            privacyUri.scheme !in listOf("http", "https")
        ) {
            showOneClickError(session, getString(R.string.login_one_click_unavailable))
            return
        }
        setAgreementText(privacyName, privacyUrl)
        preLoginStarted = true
        authCompleted.set(false)
        manager.eAccountLogin(
            EloginActivityParam()
                .setActivity(this)
                .setNumberTextview(mBinding.actLoginNumberTv)
                .setSloganTextview(mBinding.actLoginOperatorTv)
                .setLoginButton(mBinding.actLoginOneClickBtn)
                .setPrivacyCheckbox(mBinding.actLoginUserAgreementSwitch)
                .setPrivacyTextview(mBinding.actLoginAgreementTv)
                .setLoginOnClickListener { onLoginButtonClick(session, it) }
                .setUiErrorListener { onAuthUiErrorEvent(session, it) },
            preLoginTimeoutMs,
            object : GyCallBack {
                override fun onSuccess(response: GYResponse?) {
                    runOnUiThread { submitGyCredential(session, response) }
                }

                override fun onFailed(response: GYResponse?) {
                    runOnUiThread {
                        if (!authCompleted.get() && !handleNoSimCard(session, response)) {
                            showOneClickError(session, getString(R.string.login_one_click_unavailable))
                        }
                    }
                }
            },
        )
        // runOnUiThread runs at once when already on the main thread, so an SDK callback during
        // eAccountLogin can have reset the session already. Controls are enabled only if it is
        // still current.
        if (!isCurrentSession(session)) return
        setLoginControlsEnabled(true)
    }

    /**
     * Moves to the UI thread before any view is touched; the error text itself is not used.
     */
    private fun onAuthUiErrorEvent(session:Int, error: String?):Unit {
        runOnUiThread { handleAuthUiError(session) }
    }

    private fun onLoginButtonClick(session: Int, view: View?) {
        startAuthorization(session)
    }

    /**
     * With the agreement checked or an attempt in flight, the SDK UI is treated as broken and the
     * retry view is shown. Otherwise only a toast asks for the agreement, and the session stays
     * usable.
     */
    private fun handleAuthUiError(session: Int) {
        if (!isCurrentSession(session)) return
        if (mBinding.actLoginUserAgreementSwitch.isChecked || busy) {
            showOneClickError(session, getString(R.string.login_authorization_ui_invalid))
        } else {
            ToastHelper.showFailToast(getString(R.string.login_check_agreement))
        }
    }

    // 抛出异常以中止 SDK 的登录点击处理
    private fun startAuthorization(session: Int) {
        // An illegal state here aborts the SDK click for a stale session or one already in flight.
        if (!isCurrentSession(session) || busy) throw IllegalStateException("当前授权轮次不可用")
        if (!isAgreementChecked()) throw IllegalStateException("用户尚未同意协议")
        if (!GYManager.getInstance().isPreLoginResultValid) {
            // The error view is shown before throwing, so the session is already reset when the
            // SDK sees the exception.
            showOneClickError(session, getString(R.string.login_credential_invalid))
            throw IllegalStateException("预登录已失效")
        }
        // Marks the attempt as in flight, blocks controls, shows the loading dialog and arms the
        // 55-second timeout. The timeout is ignored if the session has moved on by then.
        authCompleted.set(false)
        busy = true
        setLoginControlsEnabled(false)
        showLoadingDialog()
        timeoutRunnable = Runnable { showAuthTimeout(session) }
        mainHandler.postDelayed(timeoutRunnable!!, authTimeoutMs)
    }

    private fun submitGyCredential(
        session: Int,
        result: GYResponse?,
    ) {
        // Only a current session that passed startAuthorization may submit, and compareAndSet lets
        // only the first credential through.
        if (!isCurrentSession(session) || !busy) return
        if (!authCompleted.compareAndSet(false, true)) return
        if (!mBinding.actLoginUserAgreementSwitch.isChecked) {
            showOneClickError(session, getString(R.string.login_check_agreement))
            return
        }
        if(result == null || !result.isSuccess) {
            showOneClickError(session, getString(R.string.login_credential_invalid))
            return
        }
        // JSONObject and getJSONObject throw JSONException when msg is not JSON or has no data
        // object, which shows the retry view.
        val (json, data) = try {
            val parsed = JSONObject(result.msg.orEmpty())
            parsed to parsed.getJSONObject("data")
        } catch (e: JSONException) {
            showOneClickError(session, getString(R.string.login_credential_invalid))
            return
        }
        // The uid comes from the response itself, not from the parsed msg.
        val gyuid = result.gyuid.orEmpty().trim()
        val token = data.opt("token") as? String
            ?: run {
                showOneClickError(session, getString(R.string.login_credential_invalid))
                return
            }
        DebugLog.info(TAG,"submitLoginByGy(),gyuid=[$gyuid],token=[***]")
        // The uid must be 1 to 256 characters without whitespace, and the token 1 to 8192
        // characters without whitespace.
        val validUid = json.optInt("errorCode", -1) == 0 &&
            gyuid.isNotBlank() && gyuid.length <= 256 && gyuid.none(Char::isWhitespace)
        val validToken = validUid &&
            token.isNotBlank() && token.length <= 8192 && token.none(Char::isWhitespace)
        // A missing expiredTime reads as 0 and is therefore always treated as expired.
        if (!validToken || data.optLong("expiredTime", 0L) <= System.currentTimeMillis()) {
            showOneClickError(session, getString(R.string.login_credential_invalid))
            return
        }
        // The carrier uid is sent as unionId and the token as openId, with the phone platform
        // value. A null user means the account was rejected. An ErrorCodeException shows the
        // rejected message; any other error shows the unknown-result message.
        launchStart(
            block = {
                HttpService.registerUser2(
                    UserBindParam(
                        unionId = gyuid,
                        platform = UserType.Tel.value,
                        openId = token,
                    ),
                )
            },
            success = {
                DebugLog.info(TAG,"submitLoginByGy(),登录成功")

                if(it == null) showOneClickError(session, getString(R.string.login_account_rejected))
                else loginWithUserInfo(session, it)
           },
            error = { e ->
                DebugLog.error(TAG,"submitLoginByGy(),errMsg="+e.message)

                showOneClickError(
                    session,
                    getString(
                        if (e is ErrorCodeException) R.string.login_account_rejected
                        else R.string.login_result_unknown,
                    ),
                )
            },
        )
    }

    /**
     * Requires busy, so it only completes an attempt still in flight. The SMS route reaches it
     * after clearing smsMode, because isCurrentSession rejects SMS mode. resetLoginState runs
     * before finishing to remove the timeout and close the dialog.
     */
    private fun loginWithUserInfo(session: Int, userInfo: UserInfo) {
        if (!isCurrentSession(session) || !busy) return
        val userId = userInfo.userId
        val userNum = userInfo.userNum
        // Both userId and userNum must be non-blank, or the account counts as rejected.
        if (userId.isNullOrBlank() || userNum.isNullOrBlank()) {
            showOneClickError(session, getString(R.string.login_account_rejected))
            return
        }
        if (!mBinding.actLoginUserAgreementSwitch.isChecked) {
            showOneClickError(session, getString(R.string.login_check_agreement))
            return
        }
        resetLoginState()
        val userType = UserType.Tel
        MySharePrefUtil.setLastLoginType(userType)
        RecordUploader.addToDB(
            makePageCenterSR(StatActionType.click, "登录成功")
                .addParamForAction("type", UserType.getTypeStr(userType)),
        )
        FailStatReporter.addEvent(LOG_TAG, "321_login_done", UserType.getTypeStr(userType))

        BusUtil.get().postEvent(OnUserLoginSucEvent(userInfo, userType))
        setResult(android.app.Activity.RESULT_OK)
        finish()
    }

    private fun showAuthTimeout(session: Int) {
        // Fires only from the timeout runnable; showOneClickError drops it if the session has
        // changed.
        showOneClickError(session, getString(R.string.login_result_unknown))
    }

    /**
     * Does nothing for a stale session. Otherwise it resets the attempt and shows the message
     * where the operator text was. The button is turned into a retry that restarts
     * startOneClickLogin, and the carrier term is removed from the agreement.
     */
    private fun showOneClickError(session: Int, message: String) {
        if (!isCurrentSession(session)) return
        resetLoginState()
        mBinding.actLoginNumberTv.text = ""
        mBinding.actLoginOperatorTv.text = message
        mBinding.actLoginOneClickBtn.setText(R.string.login_one_click_retry)
        mBinding.actLoginOneClickBtn.setOnClickListener { startOneClickLogin() }
        setAgreementText("", "")
        setLoginControlsEnabled(true)
    }

    /**
     * Shows the agreement toast as a side effect when the switch is unchecked.
     */
    private fun isAgreementChecked(): Boolean {
        if (mBinding.actLoginUserAgreementSwitch.isChecked) return true
        ToastHelper.showFailToast(getString(R.string.login_check_agreement))
        return false
    }

    /**
     * The two fixed agreements are always present. A third, carrier-supplied term joined with 及 is
     * added only when both its name and URL are non-blank. The switch's content description is set
     * to the resulting text.
     */
    private fun setAgreementText(privacyName: String, privacyUrl: String) {
        val builder = SpanUtils.with(mBinding.actLoginAgreementTv)
            .append("我已阅读并同意").append("《隐私政策》")
            .setClickSpan(createAgreementSpan("https://www.app-docs.example/ds/ds-privacy-protocol.html", "隐私政策")).append("和").append("《用户协议》")
            .setClickSpan(createAgreementSpan("https://www.app-docs.example/ds/ds-user-protocol.html", "用户协议"))
        if (privacyName.isNotBlank() && privacyUrl.isNotBlank()) {
            builder.append("及")
                .append("《" + privacyName + "》")
                .setClickSpan(createAgreementSpan(privacyUrl, privacyName))
        }
        builder.create()
        mBinding.actLoginUserAgreementSwitch.contentDescription = mBinding.actLoginAgreementTv.text
    }

    /**
     * Taps are ignored while an attempt is busy, so the web page cannot be opened over an
     * in-flight login.
     */
    private  fun createAgreementSpan(url: String, title: String) = object : ClickableSpan() {

        override fun onClick(view: View) {
            if (busy) return@onClick
            startActivity(WebViewActivity.createIntent(this@LoginActivity.getThis(), url, title))
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = 0xFF3E5FFF.toInt()
            ds.isUnderlineText = false
        }
    }

    /**
     * Private preferences file holding only the SMS cooldown values.
     */
    private fun createCooldownPrefs(): SharedPreferences {
        return applicationContext.getSharedPreferences("login_sms_cooldown", MODE_PRIVATE)
    }

    /**
     * Removing the pending tick first keeps at most one ticker scheduled. Seconds are rounded up:
     * 1500 ms remaining shows 2 and 1 ms shows 1. The next tick comes after min(1000, remaining),
     * so 400 ms left re-enables the button after 400 ms. Ticking stops below STARTED and resumes
     * on ON_START.
     */
    private fun refreshCooldownUi() {
        mainHandler.removeCallbacks(cooldownTicker)
        if (!isSmsMode()) return
        val remaining = getCooldownRemainingMs()
        mBinding.actLoginGetCodeBtn.run {
            isEnabled = !sendingCode && !verifying && remaining == 0L
            alpha = if (isEnabled) 1f else 0.6f
            text = when {
                sendingCode -> "发送中…"
                remaining > 0L -> "${(remaining + 999L) / 1000L}秒后重发"
                else -> getString(R.string.login_get_code)
            }
        }
        mBinding.actLoginPhoneLoginBtn.run {
            isEnabled = !sendingCode && !verifying
            alpha = if (isEnabled) 1f else 0.6f
        }
        mBinding.actLoginPhoneEt.isEnabled = !verifying
        mBinding.actLoginCodeEt.isEnabled = !verifying
        // Also brings the shared controls back in line with busy whenever the SMS state is
        // redrawn.
        setLoginControlsEnabled(true)
        if (remaining > 0L && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            mainHandler.postDelayed(cooldownTicker, minOf(1_000L, remaining))
        }
    }

    /**
     * A deadline of 0 means no cooldown. A changed boot count or a clock below sent_at means the
     * stored values are from another boot, so a full cooldown starts from now. Otherwise deadline
     * minus now is clamped to 0..60000. For example, sent at 100000 with deadline 160000 and now
     * 130500 gives 29500. On reaching 0 the file is cleared.
     */
    private fun getCooldownRemainingMs(): Long {
        val deadline = cooldownPrefs.getLong(deadlineKey, 0L)
        if (deadline == 0L) return 0L
        val now = SystemClock.elapsedRealtime()
        // Settings.Global boot_count with -1 as default; when it cannot be read, stored and
        // current values are both -1 and match.
        val boot = Settings.Global.getInt(contentResolver, bootCountKey, -1)
        if (cooldownPrefs.getInt(bootCountKey, -1) != boot ||
            now < cooldownPrefs.getLong(sentAtKey, 0L)
        ) {
            saveCooldownStatic()
            return cooldownMs
        }
        val remaining = (deadline - now).coerceIn(0L, cooldownMs)
        if (remaining == 0L) cooldownPrefs.edit().clear().apply()
        return remaining
    }

    /**
     * Starts a full cooldown from the current elapsed time and records the boot count it belongs
     * to; apply writes asynchronously.
     */
    private fun saveCooldownStatic() {
        val now = SystemClock.elapsedRealtime()
        val boot = Settings.Global.getInt(contentResolver, bootCountKey, -1)
        cooldownPrefs.edit()
            .putLong(sentAtKey, now)
            .putLong(deadlineKey, now + cooldownMs)
            .putInt(bootCountKey, boot)
            .apply()
    }

    /**
     * Runs from onPostCreate, after onCreate has set its listeners. The watcher compares
     * normalized numbers, so "138 0013 8000" and "13800138000" count as the same. Edits that keep
     * the number invalid also normalize to null and count as unchanged. A real change clears the
     * code field and increments phoneChangeCount.
     */
    private fun setupViews() {
        lastPhone = normalizePhoneStatic(mBinding.actLoginPhoneEt.text.toString())
        mBinding.actLoginGetCodeBtn.setOnClickListener { requestSmsCode() }
        mBinding.actLoginPhoneLoginBtn.setOnClickListener { submitSmsLogin() }
        mBinding.actLoginPhoneEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                val phone = normalizePhoneStatic(s.toString())
                if (phone != lastPhone) {
                    lastPhone = phone
                    phoneChangeCount += 1
                    mBinding.actLoginCodeEt.text?.clear()
                }
            }
        })
        // The cooldown ticker runs only while the screen is started.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> refreshCooldownUi()
                Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_DESTROY -> {
                    mainHandler.removeCallbacks(cooldownTicker)
                }
                else -> Unit
            }
        })

        // Replaces the listener set in onCreate with one that also redraws the cooldown state
        // after switching.
        mBinding.actLoginOtherPhoneBtn.setOnClickListener(this::onOtherPhoneClick)

        refreshCooldownUi()
    }

    private fun onOtherPhoneClick(view: View?) {
        switchToSmsLogin()

        refreshCooldownUi()
    }

    /**
     * Requires SMS mode, no send or verify in flight, the agreement checked and a valid mainland
     * number. Inside the cooldown it only redraws. The cooldown is saved only when the server
     * reports the code as sent. On success the code field is cleared only if the number was not
     * changed meanwhile. A CancellationException is rethrown rather than shown.
     */
    private fun requestSmsCode() {
        if (!isSmsMode() || sendingCode || verifying || !isAgreementChecked()) return
        val unionId = normalizePhoneStatic(mBinding.actLoginPhoneEt.text.toString()) ?: run {
            ToastHelper.showFailToast("请输入正确的中国大陆手机号")
            return
        }
        if (getCooldownRemainingMs() > 0L) {
            refreshCooldownUi()
            return
        }
        val requestPhoneChangeCount = phoneChangeCount
        sendingCode = true
        refreshCooldownUi()
        launchStart(
            block = {
                val sent = HttpService.sendSmsCode2(unionId)
                if (sent) saveCooldownStatic()
                sent
            },
            success = {
                sendingCode = false
                if (!isSmsMode()) return@launchStart
                refreshCooldownUi()
                if (it == true) {
                    if (requestPhoneChangeCount == phoneChangeCount) {
                        mBinding.actLoginCodeEt.text?.clear()
                    }
                    ToastHelper.showInfoToastWithDuration("验证码请求成功，请留意短信")
                } else ToastHelper.showFailToast("验证码发送未成功，请稍后重试")
            },
            error = {
                if (it is CancellationException) throw it
                sendingCode = false
                if (isSmsMode()) {
                    refreshCooldownUi()
                    ToastHelper.showFailToast(toErrorMessage(it))
                }
            },
        )
    }

    /**
     * The code must be exactly six ASCII digits. The phone becomes unionId and the code openId.
     * verifying and busy disable the inputs and buttons until a result arrives.
     */
    private fun submitSmsLogin() {
        if (!isSmsMode() || sendingCode || verifying || !isAgreementChecked()) return
        val unionId = normalizePhoneStatic(mBinding.actLoginPhoneEt.text.toString()) ?: run {
            ToastHelper.showFailToast("请输入正确的中国大陆手机号")
            return
        }
        val openId = mBinding.actLoginCodeEt.text.toString()
        if (!isValidSmsCode(openId)) {
            ToastHelper.showFailToast("请输入6位数字验证码")
            return
        }
        verifying = true
        busy = true
        refreshCooldownUi()
        showLoadingDialog()

        DebugLog.info(TAG,"submitLoginBySms(),unionId=$unionId,openId=***")

        launchStart(
            block = {
                HttpService.registerUser2(
                    UserBindParam(unionId = unionId, platform = UserType.Tel.value, openId = openId),
                )
            },
            success = {
                DebugLog.info(TAG,"submitLoginBySms(),登录成功")

                onVerifiedUserInfo(it)
            },
            error = { e ->
                DebugLog.error(TAG,"submitLoginBySms(),errMsg="+e.message)
                if (e is CancellationException) throw e

                if (isSmsMode()) {
                    // Only an ErrorCodeException whose message contains 验证码 together with 过期 or 失效
                    // counts as an expired code; its field is cleared so a new code is requested.
                    val message = toErrorMessage(e)
                    // Expiry is recognised only from the message text of errors of type ErrorCodeException:
                    // it must mention 验证码 together with 过期 or 失效.
                    if (e is ErrorCodeException && message.contains("验证码") &&
                        (message.contains("过期") || message.contains("失效"))
                    ) {
                        mBinding.actLoginCodeEt.text?.clear()
                        showErrorAndReset("验证码已过期，请重新获取")
                    } else showErrorAndReset(message)
                }
            },
        )
    }

    /**
     * Ignored if the screen left SMS mode or no verification is pending. The returned user must
     * have a non-blank userId and userNum. The switch must still be checked, and the locally
     * stored user must have the same userId, or the account-changed message is shown. Clearing
     * smsMode lets loginWithUserInfo pass isCurrentSession with the current sessionId while busy
     * is still true.
     */
    private fun onVerifiedUserInfo(userInfo: UserInfo?) {
        if (!isSmsMode() || !verifying) return
        if (userInfo == null || userInfo.userId.isNullOrBlank() || userInfo.userNum.isNullOrBlank()) {
            showErrorAndReset(getString(R.string.login_account_rejected))
            return
        }
        if (!mBinding.actLoginUserAgreementSwitch.isChecked ||
            MySharePrefUtil.getUserInfo()?.userId != userInfo.userId
        ) {
            showErrorAndReset(getString(R.string.login_account_changed))
            return
        }
        verifying = false
        smsMode = false
        loginWithUserInfo(sessionId, userInfo)
    }

    /**
     * SMS counterpart of showOneClickError; it leaves sessionId and smsMode unchanged.
     */
    private fun showErrorAndReset(message: String) {
        verifying = false
        busy = false
        closeLoadingDialog()
        refreshCooldownUi()
        ToastHelper.showFailToast(message)
    }

    /**
     * Ignored while an attempt is busy. resetLoginState cancels any one-click session before the
     * SMS layout replaces the one-click layout, and the carrier term is dropped from the
     * agreement.
     */
    private fun switchToSmsLogin() {
        if (busy) return
        resetLoginState()
        smsMode = true
        mBinding.actLoginOneClickLayout.visibility = View.GONE
        mBinding.actLoginSmsLayout.visibility = View.VISIBLE
        setAgreementText("", "")
    }

    /**
     * Returns true only after it has switched to SMS login for a no-SIM error. False tells the
     * caller to show its own error. The errorCode is read from msg as JSON, and a missing code
     * reads as 0. busy is cleared first because switchToSmsLogin returns early while busy.
     */
    private fun handleNoSimCard(session: Int, response: GYResponse?): Boolean {
        if (!isCurrentSession(session) || response == null || response.isSuccess) return false
        // 凭证已收到时不再处理无卡状态
        if (busy && authCompleted.get()) return false
        val code = try {
            JSONObject(response.msg.orEmpty()).optInt("errorCode", 0)
        } catch (e: JSONException) {
            // 解析失败时保留原失败处理
            DebugLog.warn(TAG, "个验无卡状态解析失败，保留原失败处理：${e.javaClass.simpleName}")
            return false
        }
        if (code != GyErrorCode.NO_SIM_CARD.value) return false
        busy = false
        switchToSmsLogin()
        refreshCooldownUi()
        return true
    }

    /**
     * The one-click button needs both enabled and not busy. For example, enabled true with busy
     * true gives a disabled button at 0.6 alpha. Every other control depends on busy alone.
     */
    private fun setLoginControlsEnabled(enabled: Boolean) {
        mBinding.actLoginOneClickBtn.isEnabled = enabled && !busy
        mBinding.actLoginOneClickBtn.alpha = if (enabled && !busy) 1f else 0.6f
        mBinding.actLoginOtherPhoneBtn.isEnabled = !busy
        mBinding.actLoginBtnWx.isEnabled = !busy
        mBinding.actLoginBtnQq.isEnabled = !busy
        mBinding.actLoginBtnSina.isEnabled = !busy
        mBinding.actLoginUserAgreementSwitch.isEnabled = !busy
        mBinding.actLoginAgreementTv.isEnabled = !busy
    }

    private fun toErrorMessage(e: Throwable): String {
        // Non-blank messages of ErrorCodeException errors are shown as they are. Everything else gets a
        // generic text.
        return if (e is ErrorCodeException) {
            e.message?.takeIf { it.isNotBlank() } ?: getString(R.string.login_account_rejected)
        } else {
            getString(R.string.login_result_unknown)
        }
    }

    /**
     * "12345" fails on length and full-width digits fail the '0'..'9' range.
     */
    private fun isValidSmsCode(code: String): Boolean {
        return code.length == 6 && code.all { it in '0'..'9' }
    }

    /**
     * Strips whitespace and hyphens, then one +86 or 0086 prefix, and accepts only 11 digits
     * starting with 1 and a second digit of 3 to 9. For example, "+86 138-0013-8000" becomes
     * "13800138000". "12800138000" returns null.
     */
    private fun normalizePhoneStatic(raw: String): String? {
        val compact = buildString {
            raw.forEach { if (!it.isWhitespace() && it != '-') append(it) }
        }
        val value = when {
            compact.startsWith("+86") -> compact.removePrefix("+86")
            compact.startsWith("0086") -> compact.removePrefix("0086")
            else -> compact
        }
        return value.takeIf { it.matches(Regex("1[3-9][0-9]{9}")) }
    }

    private fun onBackClick(view: View?) {
        // Records the back tap before closing the screen.
        FailStatReporter.addEvent(LOG_TAG, "321_login_back_click")

        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Keeps the SMS view across recreation; onCreate reads it back.
        outState.putBoolean(smsModeKey, smsMode)
        super.onSaveInstanceState(outState)
    }


    /**
     * Clears ShareUtil state. If the starting intent carried a LOCK_ID, that lock is released. If
     * it carried a LOCK_CALLBACK_ID, the registered callback receives the stored user info, which
     * may be null.
     */
    override fun onDestroy() {
        super.onDestroy()

        ShareUtil.getInstance().clearParamsAndResult()

        val lockId = intent.getStringExtra("LOCK_ID")
        if (lockId != null) {
            com.umeng.analytics.util.bgupload.LoginWaitTask.releaseLock(lockId)
        }
        val callbackId = intent.getStringExtra("LOCK_CALLBACK_ID")
        if (callbackId != null) {
            val callback = com.umeng.analytics.util.bgupload.LoginCallbackRegistry.getCallback(callbackId)
            callback?.onUserInfo(MySharePrefUtil.getUserInfo())
        }
    }

    /**
     * A null result is ignored. The whole result is logged only in debug builds. The loading
     * dialog is shown before the request and closed in complete, whatever the outcome.
     */
    override fun onResultForGetUserInfo(result: ResultForGetUserInfo?) {

        if(result != null && AppConstants.isDebug) {
            DebugLog.debug(TAG,"onResultForGetUserInfo(),result="+MyGsonUtil.getGson().toJson(result))
        }

        if (result != null) {
            launchStart(
                block = {
                    val gender = try {
                        // A non-numeric sex value such as an empty string falls back to 0.
                        Integer.parseInt(result.sex)
                    } catch (e: Exception) {
                        e.printStackTrace(); 0
                    }
                    val loginType =
                        if (result.isWx) 1 else if (result.isQQ) 2 else if(result.isSina) 4 else 1
                    val userBindParam = UserBindParam(
                        result.unionId,
                        result.nickname,
                        result.headimgurl,
                        gender,
                        loginType,
                    ).apply {
                            birthDay = result.birthday
                            this.openId = result.openId
                    }
                    HttpService.registerUser2(userBindParam)
                },
                pre = {
                    showUserInfoLoading()
                },
                success = {
                    handleUserInfoSuccess(result, it)
                },
                error = {
                    handleUserInfoError(it)
                },
                complete = {
                    hideUserInfoLoading()
                }
            )
        }
    }

    private fun showUserInfoLoading() {
        showLoadingDialog()
    }

    private fun hideUserInfoLoading() {
        closeLoadingDialog()
    }

    private fun handleUserInfoError(e: Exception) {
        DebugLog.error(TAG,"onResultForGetUserInfo()->onError(),errMsg="+ExceptionUtils.getMessage(e))

        ToastHelper.showFailToast("登录失败，请稍后再试~")
    }

    /**
     * A null userInfo leaves the screen open with no message. Otherwise the login type is taken
     * from the result flags, with Temp when no flag is set, before stats, the login event and the
     * OK result.
     */
    private fun handleUserInfoSuccess(result:ResultForGetUserInfo,userInfo: UserInfo?) {
        if (userInfo != null) {

            val userType = if (result.isWx) UserType.Wx
            else if (result.isQQ) UserType.QQ
            else if (result.isSina) UserType.Wb
            else UserType.Temp

            MySharePrefUtil.setLastLoginType(userType)
            RecordUploader.addToDB(
                makePageCenterSR(StatActionType.click,
                    "登录成功").addParamForAction("type", UserType.getTypeStr(userType))
            )
            FailStatReporter.addEvent(LOG_TAG,"321_login_done",UserType.getTypeStr(userType))

            BusUtil.get().postEvent(
                OnUserLoginSucEvent(
                    userInfo,
                    userType
                )
            )
            setResult(RESULT_OK)
            finish()
            return
        }
    }

    /**
     * setupViews runs here, after onCreate, so its listeners replace those set during onCreate.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setupViews()
    }

    /**
     * Opens the user agreement page in WebViewActivity.
     */
    fun onUserAgreementClick(v: View) {
        startActivity(
            WebViewActivity.createIntent(
                this.getThis(),
                "https://www.app-docs.example/ds/ds-user-protocol.html", "用户协议"
            )
        )
    }

}
