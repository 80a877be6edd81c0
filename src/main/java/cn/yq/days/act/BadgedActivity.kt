/*
 * Acts as a pass-through screen that reads the launching Intent, performs one action and then
 * finishes itself, on both onCreate and onNewIntent. handleIntent tries, in order, an audio action
 * that starts WidgetPlayAudioService, a _schema_url_ extra opened as a mini program or a VIEW
 * intent, and then a package launch. Package launches are throttled per package and activity pair
 * through a map shared by all instances in the process. They are then tried through the app's
 * launch intent, a vendor-specific dialer component and an explicit exported component.
 */
package cn.yq.days.act

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cn.yq.days.R
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.service.WidgetPlayAudioService
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.IntentUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.util.notch.RomDetector
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import java.util.LinkedHashMap

open class BadgedActivity : AppCompatActivity() {
    /**
     * Taken from BadgedActivity::class, so subclasses also log under this name.
     */
    private val logTag = BadgedActivity::class.java.simpleName

    companion object {
        /**
         * Held in the companion, so entries outlive each activity instance for the life of the
         * process; keys are never removed, and LinkedHashMap keeps insertion order.
         */
        private val lastLaunchTimes: MutableMap<String, Long> = LinkedHashMap()

        const val ACTION_PLAY_AUDIO = "ACTION_PLAY_AUDIO"
        /**
         * Returns the same map object under a read-only type, so callers see later updates.
         */
        fun getLaunchRecords(): Map<String, Long> {
            return lastLaunchTimes
        }
    }

    /**
     * 构建启动指定组件的 Intent
     */
    private fun buildComponentIntent(pkg: String, cls: String): Intent {
        // ACTION_MAIN with an explicit component; used both by the dialer fallback and by the
        // act_name step.
        return Intent(Intent.ACTION_MAIN).apply {
            component = ComponentName(pkg, cls)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    /**
     * 判断 Intent 指向的 Activity 是否对外公开
     */
    private fun isExportedActivity(intent: Intent): Boolean {
        // An intent that resolves to no activity counts as not exported.
        val info = packageManager.resolveActivity(intent, 0)?.activityInfo ?: return false
        return info.exported
    }

    /**
     * 微信小程序启动逻辑
     */
    private fun launchWeChatMiniProgram(userName: String?, path: String?) {
        val appId = "YOUR_WECHAT_APP_ID" // 微信开放平台应用 AppID
        // A new API object is created on every call; the request goes out through sendReq, and its
        // return value is ignored.
        val api = WXAPIFactory.createWXAPI(this, appId, true)
        val req = WXLaunchMiniProgram.Req()
        req.userName = userName // 填小程序原始id
        if (!path.isNullOrBlank()) {
            req.path = path // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        }
        req.miniprogramType = 0 // 可选打开 开发版，体验版和正式版
        api.sendReq(req)
    }

    // 处理 Intent 的核心逻辑
    private fun handleIntent(intent: Intent) {
        // Every return inside this try still runs the finally block, so the activity finishes
        // after any outcome, including exceptions, unless it is already finishing or destroyed.
        try {
            // 1. 处理特殊 Action
            if (handleAudioAction(intent)) return

            // 2. 处理 _schema_url_
            if (handleQrCodeUrl(intent)) return
            // 3. 处理包名和组件名
            val pkgName = intent.getStringExtra("pkg_name")
            val actName = intent.getStringExtra("act_name")
            // Without pkg_name nothing is launched; only the finish in the finally block runs.
            if (pkgName.isNullOrEmpty()) return

            // 4. 验证应用安装状态
            val appName = intent.getStringExtra("app_name")
            // The install check runs only when StringHelper.isNotEmptyText(appName) holds. Otherwise an absent package
            // falls through to the launch attempts.
            if (StringHelper.isNotEmptyText(appName) && !AppUtils.isAppInstalled(pkgName)) {
                ToastHelper.showInfoToastWithDuration("${appName}未安装~")
                return
            }
            // 5. 防重复启动检查
            val launchKey = "${pkgName}_$actName"
            // Throttle example: with act_name missing the key is "pkg_null". A second request
            // 2,500 ms after the first is dropped, while one at 3,000 ms passes and stores a new
            // time. The time is saved before any launch attempt, so a failed attempt still blocks
            // retries for three seconds.
            val currentTimeMillis: Long = System.currentTimeMillis()
            if (lastLaunchTimes.containsKey(launchKey) &&
                currentTimeMillis - (lastLaunchTimes[launchKey] as Long) < 3000
            ) {
                return
            }
            lastLaunchTimes[launchKey] = currentTimeMillis
            DebugLog.info(logTag, "handIntent(),pkgName=$pkgName,actName=$actName")
            // 6. 尝试启动策略链，按优先级执行
            var handled = false
            // 6.a 方式1：标准启动路径
            IntentUtils.getLaunchAppIntent(pkgName)?.let {
                startActivity(it)
                handled = true
                DebugLog.info(logTag, "handIntent(),step1,handled=$handled")
            }
            // 6.b 方式2：拨号界面兜底逻辑
            if (!handled) {
                // launchDialerFallback returns true only when it has actually called
                // startActivity.
                handled = launchDialerFallback(pkgName)
                DebugLog.info(logTag, "handIntent(),step2,handled=$handled")
            }
            // 6.c 方式3：使用明确的 Component
            if (!handled && actName != null) {
                // Shadows the method parameter. The explicit intent is started only when it
                // resolves and its activity is exported; otherwise handled stays false and nothing
                // opens.
                val intent = buildComponentIntent(pkgName, actName)
                if (IntentUtils.isIntentAvailable(intent) && isExportedActivity(intent)) {
                    startActivity(intent)
                    handled = true
                }
                DebugLog.info(logTag, "handIntent(),step3,handled=$handled")
            }
        } catch (e: Exception) {
            // Exceptions from any step, including startActivity, end up here, so a failed launch
            // only prints a stack trace.
            e.printStackTrace()
        } finally {
            if (!isDestroyed && !isFinishing) {
                finish()
            }
        }
    }

    // 7.1 处理音频播放
    private fun handleAudioAction(intent: Intent): Boolean {
        if (intent.action != ACTION_PLAY_AUDIO) return false
        // Reads from the intent parameter. Without a serializable
        // AwWidgetConfig under this key, the action is not handled.
        val widgetConfig = intent.getSerializableExtra(
            "key_extra_aw_conf"
        ) as? AwWidgetConfig ?: return false

        // A missing widget id defaults to 0. The config and the id are passed unchanged to
        // WidgetPlayAudioService, and returning true stops handleIntent before the URL and package
        // steps.
        val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
        Intent(this, WidgetPlayAudioService::class.java).apply {
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            putExtra("key_extra_aw_conf", widgetConfig)
        }.also {
            startService(it)
        }
        return true
    }

    // 7.2 处理跳转二维码的 _schema_url_
    private fun handleQrCodeUrl(intent: Intent): Boolean {
        // The extra is trimmed before parsing; a missing or blank value makes this return false,
        // so package handling continues.
        val codeUrl = intent.getStringExtra("_schema_url_")?.trim()
        DebugLog.info(logTag, "handQrCodeUrl(),codeUrl=$codeUrl")
        if (codeUrl.isNullOrEmpty()) return false
        val uri = try {
            Uri.parse(codeUrl)
        } catch (e: Exception) {
            null
        }
        if (uri == null) return false
        // The scheme is lowercased and matched by prefix. "weixin…" goes to the mini-program
        // launch, while "alipay" and "http" (which also matches "https") open a VIEW intent. Any
        // other scheme returns false, and the package step runs.
        val scheme = uri.scheme?.lowercase()
        if (scheme.isNullOrEmpty()) return false
        when {
            scheme.startsWith("weixin") -> {
                val uri = Uri.parse(codeUrl)
                // userName and path come from the URL's query parameters; an absent path leaves
                // req.path unset.
                val userName = uri.getQueryParameter("userName")
                val path = uri.getQueryParameter("path")
                launchWeChatMiniProgram(userName, path)
                return true
            }
            scheme.startsWith("alipay") || scheme.startsWith("http") -> {
                Intent(Intent.ACTION_VIEW).apply {
                    try {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        data = Uri.parse(codeUrl)
                        startActivity(this)
                    } catch (e: Exception) {
                        DebugLog.error(logTag, "handIntent(),errMsg=${e.message}")
                    }
                }
                // Returns true even when startActivity threw, because that error is only logged;
                // handleIntent then stops here.
                return true
            }
        }
        return false
    }

    // 7.3 启动拨号页面
    private fun launchDialerFallback(pkgName: String?): Boolean {
        // Only the first branch whose RomDetector check holds is tried. If its package does not match, the
        // method returns false without trying later branches.
        when {
            RomDetector.isXiaomi() -> {
                // Package names are compared ignoring case; a null pkgName never matches, so the
                // method falls through to return false.
                if ("com.android.incallui".equals(pkgName, ignoreCase = true)) {
                    startActivity(
                        buildComponentIntent(
                            "com.android.contacts",
                            "com.android.contacts" + ".activities.TwelveKeyDialer"
                        )
                    )
                    return true
                }
            }
            RomDetector.isHuawei() -> {
                if ("com.android.incallui".equals(pkgName, ignoreCase = true)) {
                    startActivity(
                        buildComponentIntent(
                            "com.android.contacts",
                            "com.android.contacts" + ".activities.DialtactsActivity"
                        )
                    )
                    return true
                }
            }
            RomDetector.isOppo() -> {
                if ("com.android.incallui".equals(pkgName, ignoreCase = true)) {
                    startActivity(
                        buildComponentIntent(
                            "com.android.contacts",
                            "com.android.contacts" + ".DialtactsActivityAlias"
                        )
                    )
                    return true
                }
            }
            RomDetector.isVivo() -> {
                // Unlike the other branches, this one matches two packages and targets
                // com.android.dialer instead of com.android.contacts.
                if ("com.android.phone".equals(
                        pkgName,
                        ignoreCase = true
                    ) || "com.android.providers.telephony".equals(pkgName, ignoreCase = true)
                ) {
                    startActivity(
                        buildComponentIntent(
                            "com.android.dialer",
                            "com.android.dialer" + ".TwelveKeyDialer"
                        )
                    )
                    return true
                }
            }
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set before handleIntent, even though the screen finishes right after
        // handling.
        setContentView(R.layout.activity_shortcut)
        DebugLog.info(logTag, "onCreate()")
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null new intent is ignored, and the activity is not finished in that case.
        intent?.let { handleIntent(it) }
    }
}
