/*
 * Runs the launch screen: it routes the starting intent (widget actions, push or deep-link URIs,
 * plain launcher starts) to workers and start-type statistics, then chooses the new-user guide, a
 * custom splash image with a skip countdown, or an immediate jump to the main screen. Every route
 * ends in jumpAct, where canJump, hasJumped and jumpResult allow at most one navigation and let a
 * jump that was blocked while paused be replayed in onResume. Two timers race toward that jump: a
 * per-second runnable posted on the main handler once the splash image has loaded, and an
 * 11-second CountDownTimer started as a fallback. Companion state, such as the time of the last
 * splash, lasts for the whole process and limits how often a warm start shows the splash again.
 */
package cn.yq.days.act

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import cn.yq.days.MainActivity
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.ActGuideBinding
import cn.yq.days.model.OnAppStatusChangedWatcher
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.SplashItem
import cn.yq.days.model.StartFromType
import cn.yq.days.model.worker.WorkManager
import cn.yq.days.model.worker.WorkerByNotice
import cn.yq.days.model.worker.WorkerByWidget
import cn.yq.days.model.worker.WorkerByWidgetEdit
import cn.yq.days.tj.StatActionType
import cn.yq.days.tj.StatRecord
import cn.yq.days.util.MySharePrefUtil
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.EventTracker
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

open class GuideActivity : SupperActivity<NoViewModel, ActGuideBinding>() {
    companion object Companion {
        private val splashLabel = "开屏"
        private val splashLabelCopy = "开屏"
        /**
         * Set true in onCreate and onNewIntent and never reset here, so once any instance has been
         * created in this process it stays true.
         */
        private val appStarted: AtomicBoolean = AtomicBoolean(false)
        private val downloadCallback = com.umeng.analytics.util.download.AppInstallTaskListener(splashLabel, splashLabelCopy)
        /**
         * Epoch milliseconds of the latest splash start, 0 until the first doOnCreate; doOnCreate
         * reads the old value before overwriting it, to measure the warm-start interval.
         */
        private val splashStartTimeInner = AtomicLong(0)

        /**
         * Extras from bundle are copied first, then the enum name is stored under
         * "start_from_type", replacing any same key from bundle; getStartFromType reads it back.
         */
        fun createLaunchIntent(
            ctx: Context,
            bundle: Bundle? = null,
            fromType: StartFromType = StartFromType.LAUNCHER
        ): Intent {
            val intent = Intent(ctx, GuideActivity::class.java)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            intent.putExtra("start_from_type", fromType.name)
            return intent
        }

        /**
         * The caller's intent object gets the new-task flags added to it, then it is serialized
         * with toURI into "_target_intent_url_"; jumpAct rebuilds it later with Intent.parseUri.
         */
        fun createUrlIntent(ctx: Context, intent: Intent): Intent {
            MainActivity.addNewTaskFlags(intent)

            val mIntent = Intent(ctx, GuideActivity::class.java)
            mIntent.putExtra("_target_intent_url_", intent.toURI())
            return mIntent
        }

        fun getDownloadCallback(): com.umeng.analytics.util.download.AppInstallTaskListener {
            return downloadCallback
        }

        val splashStartTime: Long
            get() {
                return splashStartTimeInner.get()
            }

        fun createLayout(activity: Activity?): LinearLayout {
            val layout = LinearLayout(activity)
            layout.orientation = LinearLayout.VERTICAL
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            layout.layoutParams = layoutParams
            return layout
        }

        fun isAppStarted(): Boolean {
            return appStarted.get()
        }

        fun setSplashStartTime(value: Long, from: String) {
            splashStartTimeInner.set(value)
        }

        /**
         * Status is "success" or "fail" from success, then each entry of params becomes an extra
         * action parameter; null or empty params add only the status. The record is handed to
         * RecordUploader.addToDB2.
         */
        fun reportAdStat(
            target: String, action: StatActionType, page: String, success: Boolean,
            params: Map<String, Any>?
        ) {
            val sr = StatRecord.getNewAdvInstance().apply {
                setPage(page)
                setAction(action.name)
                setTarget(target)
                addParamForAction("status", if (success) "success" else "fail")
                if (params != null && params.isNotEmpty()) {
                    for (key in params.keys) {
                        addParamForAction(key, params[key])
                    }
                }
            }
            com.umeng.analytics.util.upload.RecordUploader.addToDB2(sr)
        }

        /**
         * Called with the loaded splash item: a non-null item shows the custom image and null
         * jumps straight on. Both branches log the reason and start the fallback timer, so an
         * image load that never completes still ends in a jump.
         */
        private fun doOnCreate_3(
            pageLabel: String,
            activity: GuideActivity,
            it: SplashItem?,
        ) {
            val pvTag: String
            if (it != null) {
                pvTag = "$splashLabelCopy-$pageLabel-显示定制开屏"
                activity.reportNoAdRequest("会员-定制开屏")
                activity.showCustomSplash(it)
            } else {
                pvTag = "$splashLabelCopy-$pageLabel-会员不显示广告"
                activity.reportNoAdRequest("会员-不显示广告")
                activity.jumpAct("doOnCreate_1()")
            }
            activity.startCountDown()
            DebugLog.info(activity.TAG, "doOnCreate_4(),pv=$pvTag")
            FailStatReporter.addEvent("321_splash_ad", "splash_ad_really_page_view", pvTag)
        }
        /**
         * The weak reference keeps a posted runnable from holding a finished activity reachable.
         */
        private fun newTimerHolder(activity: GuideActivity): Runnable {
            return CountdownRunnable(WeakReference(activity))
        }
        private fun onAdSkipClick(activity: GuideActivity, vz: View) {
            // Forced true first because onPause may have cleared it, and jumpAct would otherwise
            // record -1 and do nothing.
            activity.setCanJump2(true, "onAdSkip_定制开屏()")
            activity.jumpAct("onAdSkip_定制开屏()")
        }
    }

    private val createTime: AtomicLong = AtomicLong(0)
    /**
     * 0 means exposure not yet reported, 1 means addEvent returned true, 2 means it returned
     * false; updateSplashState retries unless the value is 1.
     */
    private val splashState: AtomicInteger = AtomicInteger(0)
    /**
     * Cleared in onPause and after a jump; set true again by onResume, the countdown and the skip
     * click. jumpAct refuses to navigate while it is false.
     */
    private val canJump = AtomicBoolean(true)
    /**
     * Set once jumpAct navigates, so later timer or listener callbacks cannot navigate a second
     * time; it also makes SplashCountDownTimer cancel itself.
     */
    private val hasJumped = AtomicBoolean(false)
    private val jumpTag = "GuideActivity_JUMP"
    /**
     * Outcome of the last jumpAct: 0 none yet, 1 navigated, -1 blocked by canJump (onResume
     * retries this case), -2 already jumped.
     */
    private val jumpResult = AtomicInteger(0)
    private val handTag = "GuideActivity_HAND"
    /**
     * -1 means not yet seeded; the first updateCountdown call replaces it with the configured
     * maximum in seconds.
     */
    private val remainSeconds = AtomicLong(-1)
    /**
     * Lazy, so the same runnable instance is both posted and removed; removeCallbacks matches only
     * that object, so a new instance per tick would leave earlier posts pending.
     */
    private val timerHolder: Runnable by lazy {
        newTimerHolder(this)
    }

    // Installs the apk if it is already downloaded, otherwise queues or follows its download
    private fun downloadOrInstallApk(url: String) {
        val fileName = com.umeng.analytics.util.widget2.Md5Util.md5Hex(url)
        val apkPath = File(AppConstants.baseDirPath, "$fileName.apk").absolutePath
        if (com.umeng.analytics.util.download.DownLoadManager.getInstance().isTaskRunning(fileName)) {
            ToastHelper.showInfoToastWithDuration("下载中~", false)
            com.umeng.analytics.util.download.DownLoadManager.getInstance().addTaskListener(fileName, downloadCallback)
            return
        }
        if (FileUtils.isFileExists(apkPath)) {
            AppUtils.installApp(apkPath)
            return
        }
        com.umeng.analytics.util.download.DownLoadManager.getInstance().startDownload(fileName, url, apkPath, downloadCallback)
        ToastHelper.showInfoToastWithDuration("已加入到下载列表~", false)
    }

    /**
     * Clamps the online-configured seconds to 3..10 and converts to milliseconds: 1 gives 3000, 5
     * gives 5000, 15 gives 10000.
     */
    private fun getAdMaxShowTimeMillis(): Long {
        val settings = MySharePrefUtil.getOnlineArgument()
        var adMaxShowTimeInner = settings.adMaxShowTime
        if (adMaxShowTimeInner < 3) {
            adMaxShowTimeInner = 3
        } else if (adMaxShowTimeInner > 10) {
            adMaxShowTimeInner = 10
        }
        return adMaxShowTimeInner * 1000L
    }

    /**
     * A missing or empty extra yields LAUNCHER; an unknown name makes valueOf throw, and the catch
     * also returns LAUNCHER.
     */
    private fun getStartFromType(): StartFromType {
        val type = intent?.getStringExtra("start_from_type")
        try {
            return StartFromType.valueOf(
                if (type.isNullOrEmpty()) StartFromType.LAUNCHER.name else type
            )
        } catch (e: Exception) {
            return StartFromType.LAUNCHER
        }
    }

    private fun getTargetUrl(): String? {
        return intent?.getStringExtra("_target_intent_url_")
    }

    /**
     * The widget-edit action queues an edit worker and returns without recording start statistics.
     * The detail action queues a widget worker only when the extra is a RemindEvent. Any other
     * intent is searched for a push or deep-link URI. Start-type statistics are recorded only when
     * MainActivity was absent from the stack at the top of this method.
     */
    private fun handIntent(intent: Intent?) {
        val handStart = MainActivity.isActivityExistsInStack()
        var type: String? = null
        if (intent != null && "action_go_to_widget_edit".equals(intent.action, true)
        ) {
            //从小组件启动或唤醒
            val widgetId = intent.getIntExtra("_widget_id_", 0)

            val wp = WorkerByWidgetEdit(widgetId)
            WorkManager.addWorker(wp).doNextWorker("小组件编辑")
            return
        } else if (intent != null && "action_go_to_detail_activity".equals(
                intent.action,
                true
            )
        ) {
            //从小组件启动或唤醒
            type = "小组件"

            val evtPara = intent.getSerializableExtra("_evt_")
            val widgetId = intent.getIntExtra("_widget_id_", 0)

            if (evtPara is RemindEvent) {
                val wp = WorkerByWidget(evtPara, widgetId)
                WorkManager.addWorker(wp).doNextWorker(type)
            }

            if (!handStart) {
                DebugLog.info(TAG, "handIntent(),startType=$type")
                FailStatReporter.addEvent("321_launch", "321_launch_widget")
                val sr: StatRecord = makePageCenterSR(StatActionType.click, "启动方式")
                sr.addParamForAction("type", type)
                com.umeng.analytics.util.upload.RecordUploader.addToDB2(sr)
            }
            return
        }


        // The data URI is kept only if MainActivity.isValidScheme accepts it; otherwise it is
        // dropped, so the extras fallback below can supply one.
        var uri: Uri? = intent?.data
        if (uri != null) {
            DebugLog.debug(handTag, "handIntent_1(),uri=$uri")
            if (!MainActivity.isValidScheme(uri)) {
                uri = null
            }
        }

        // Fallback for a target carried as an "intent_uri" string extra. A parse error is logged
        // and leaves uri null, and a scheme that is not accepted is ignored.
        if (uri == null && intent != null && intent.extras != null) {
            val extras = intent.extras!!
            val value = extras.getString("intent_uri")
            if (value != null) {
                try {
                    val mUri = Uri.parse(value)
                    DebugLog.debug(handTag, "handIntent_2(),from umeng,uriStr=$value")
                    if (MainActivity.isValidScheme(mUri)) {
                        uri = mUri
                    }
                } catch (e: Exception) {
                    DebugLog.errorWithThrowable(
                        handTag,
                        "handIntent_3(),from umeng,parseUri error,errMsg=",
                        e
                    )
                }

            }
            if (AppConstants.isDebug) {
                val set = extras.keySet()
                for (key in set) {
                    DebugLog.debug(handTag, "handIntent_4(),key=$key,value=${extras[key]}")
                }
            }
        }

        val eventLabel: String
        // A valid URI marks a notification start and queues a WorkerByNotice; without one the
        // start is counted as a desktop icon launch.
        if (uri != null) {
            eventLabel = "321_launch_push"
            type = "通知栏"
            WorkManager.addWorker(WorkerByNotice(uri, intent, TAG))
                .doNextWorker(type)
        } else {
            eventLabel = "321_launch_logo"
            type = "桌面"
        }
        DebugLog.info(handTag, "handIntent_5(),startType=$type,appIsStarted=$handStart")

        if (!handStart) {
            FailStatReporter.addEvent("321_launch", eventLabel)
            val sr: StatRecord = makePageCenterSR(StatActionType.click, "启动方式")
            sr.addParamForAction("type", type)
            com.umeng.analytics.util.upload.RecordUploader.addToDB2(sr)
        }
    }

    /**
     * The prefix depends on whether MainActivity is in the stack, plus the VIP status tag. An
     * exception is printed and leaves the state unchanged, so a later call tries again.
     */
    private fun updateSplashState() {
        if (splashState.get() == 1) return
        try {
            val start =
                if (MainActivity.isActivityExistsInStack()) "热启动-" else "冷启动-"
            val userAttr = SupperActivity.vipUserStatus()
            //开屏曝光
            val sTag = start + userAttr
            val tag = FailStatReporter.addEvent("321_splash", "321_splash_view", sTag)
            splashState.set(if (tag) 1 else 2)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs for each new intent so the exposure can be reported again and one new navigation is
     * allowed; jumpResult and remainSeconds keep their values.
     */
    private fun resetState() {
        splashState.set(0)
        canJump.set(true)
        hasJumped.set(false)
    }


    /**
     * Returning true for these keys consumes them, so the default back handling does not run while
     * the splash is up.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_HOME -> return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun hideBottomLayout2(from: String) {
        DebugLog.info(TAG, "hideBottomLayout(),from=$from")
    }

    private fun isCanJump2(): Boolean {
        return canJump.get()
    }

    /**
     * The guards are checked before hasJumped and canJump change. With a target URL, an existing
     * MainActivity gets the parsed intent directly; otherwise MainActivity.createTargetUrlIntent
     * wraps the URL. With no URL and no MainActivity, the lock status is set to 0 and the main
     * screen is started. With no URL and an existing MainActivity, nothing is started. Every call
     * that passes the guards finishes this activity.
     */
    private fun jumpAct(from: String) {
        val canJump = isCanJump2()
        val fromType = getStartFromType()
        DebugLog.info(jumpTag, "jumpAct(),canJump=$canJump,was_jumped=${hasJumped},from=$from,startFromType=$fromType")
        if (!canJump) {
            jumpResult.set(-1)
            return
        }
        if (hasJumped.get()) {
            jumpResult.set(-2)
            return
        }
        jumpResult.set(1)
        hasJumped.set(true)
        this.canJump.set(false)
        val isExists = MainActivity.isActivityExistsInStack()
        val urlStr = getTargetUrl() ?: ""
        DebugLog.info(
            TAG,
            "jumpAct(),from=$from,mainActIsExists=$isExists,targetUrl=$urlStr,taskId=$taskId,hashCode=${hashCode()}"
        )
        var intent: Intent? = null
        if (urlStr.isNotEmpty()) {
            intent = restrictParsedIntent(Intent.parseUri(urlStr, 0))
            if (!isExists) {
                intent = MainActivity.createTargetUrlIntent(this, urlStr)
            }
        } else if (!isExists) {
            AppConstants.setPwdLockStatus(0)
            intent = MainActivity.createIntent(this)
        }
        intent?.run {
            startActivity(intent)
        }
        finish()
    }

    /**
     * Clears the selector and clip data and removes the four URI-grant flags from the parsed
     * intent, so the started intent carries no URI permission grants and no selector.
     */
    private fun restrictParsedIntent(parsed: Intent): Intent {
        parsed.selector = null
        parsed.clipData = null
        parsed.flags = parsed.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
        return parsed
    }

    override fun needShowStatusBar(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the flag already reads true during the base class's
        // creation work.
        appStarted.set(true)
        super.onCreate(savedInstanceState)
    }

    override fun needShowLock(): Boolean {
        return false
    }


    override fun onDestroy() {
        super.onDestroy()
        // After destruction the exposure report gets one last try; then every pending callback and
        // message on the shared main handler is removed, including the countdown runnable.
        updateSplashState()
        com.umeng.analytics.util.o1.MainHandler.get().removeCallbacksAndMessages(null)
    }

    override fun onNewIntent(intent: Intent?) {
        appStarted.set(true)
        super.onNewIntent(intent)
        if (AppConstants.isDebug) {
            DebugLog.info(TAG, "onNewIntent()")
        }
        // setIntent runs before handIntent, so getTargetUrl and getStartFromType read the new
        // extras; resetState then re-arms the jump guards, while the splash decision in doOnCreate
        // is not run again.
        setIntent(intent)
        handIntent(intent)
        resetState()
    }

    override fun onPause() {
        super.onPause()
        DebugLog.info(TAG, "onPause()")
        // While paused, a timer that fires records -1 instead of navigating; onResume replays that
        // jump.
        setCanJump2(false, "onPause()")
    }

    override fun onResume() {
        super.onResume()


        updateSplashState()

        DebugLog.info(TAG, "onResume(),isCanJump()=${isCanJump2()}")
        // A jump blocked while paused (-1) gets canJump restored and is retried; canJump is then
        // left true in every case.
        if (jumpResult.get() == -1) {
            setCanJump2(true, "onResume_A()")
        }
        if (jumpResult.get() == -1) {
            jumpAct("13_B")
        }
        setCanJump2(true, "onResume_B()")
    }


    override val TAG: String
        get() = "Guide_Activity"

    /**
     * Order matters: lastTime is read before setSplashStartTime replaces it. The sequence is:
     * browse status -1 opens the new-user guide and finishes; the app is then initialized with or
     * without agreement; if the guide was not yet shown, it jumps with no ad; a warm start inside
     * the interval jumps; otherwise the custom splash is loaded.
     */
    override fun doOnCreate(savedInstanceState: Bundle?) {
        super.doOnCreate(savedInstanceState)
        handIntent(intent)
        resetState()
        // This local value shadows the companion flag and means MainActivity is already in the
        // stack, that is, a warm start.
        val appStarted = MainActivity.isActivityExistsInStack()
        val uitl = MySharePrefUtil
        val isVipUser = uitl.isVip()
        val userTag = vipUserStatus()
        if (!isVipUser) {
            FailStatReporter.addEvent("321_splash_usr_normal", "321_splash_view")
        } else {
            FailStatReporter.addEvent("321_splash_usr_vip", "321_splash_view")
        }

        val pvTag = (if (appStarted) "热启动-" else "冷启动-") + userTag
        //开屏曝光
        val tag = FailStatReporter.addEvent("321_splash", "321_splash_view", pvTag)

        val map = LinkedHashMap<String, Any>()
        map["start_type"] = pvTag
        EventTracker.trackEventWithExt("321_splash", splashLabelCopy, map)

        splashState.set(if (tag) 1 else 2)

        val lastTime = splashStartTime
        val currentTime = System.currentTimeMillis()
        createTime.set(currentTime)
        setSplashStartTime(currentTime, "doOnCreate()")

        if (uitl.getBrowseModeStatus() == -1) {
            val pvTag2 = splashLabelCopy + "-" + pvTag + "-不显示广告-引导页"
            reportNoAdRequest("显示引导页_1")
            FailStatReporter.addEvent("321_splash_ad", "splash_ad_really_page_view", pvTag2)
            val intent = NewUserGuideActivity.createIntent(getThis())
            startActivity(intent)
            finish()
            return
        }
        if (uitl.isBrowseMode()) {
            AppConstants.initAppNoAgree(TAG, this)
        } else {
            AppConstants.initApp(TAG, getThis())
        }
        if (!uitl.isNewUserGuideShown()) {
            val pvTag2 = "${splashLabelCopy}-$pvTag-未同意协议_选择了浏览模式"
            reportNoAdRequest(pvTag2)
            jumpAct("doOnCreate_2b()")
            FailStatReporter.addEvent("321_splash_ad", "splash_ad_really_page_view", pvTag2)
            return
        }
        var needShowAdv = true
        // Cold starts always qualify. Warm starts qualify only when the interval is positive and
        // has passed: with a 30000 ms interval, a previous start 45000 ms ago shows the splash and
        // one 20000 ms ago skips it. A zero or negative interval turns off the warm-start splash.
        if (appStarted) {
            val intervalTime: Long = OnAppStatusChangedWatcher.showSplashIntervalTime()
            needShowAdv = intervalTime > 0
                    && currentTime - lastTime > intervalTime
        }
        val fromType = getStartFromType()
        DebugLog.info(
            TAG,
            "doOnCreate(),startFromType=${fromType.name},needShowAdv=$needShowAdv"
        )
        if (needShowAdv) {
            val pageLabel = pvTag
            // The first lambda's result is passed as it to the second, and doOnCreate_3 then
            // chooses between the custom splash and a jump.
            launchStart(
                { CustomSplashNewActivity.getUserSplashItemFromFile() },
                { doOnCreate_3(pageLabel, this, it) }
            )
            return
        }

        val pvTag2 = splashLabelCopy + "-" + pvTag + "-不显示广告-B"
        reportNoAdRequest("热启动")
        jumpAct("doOnCreate_2()")
        FailStatReporter.addEvent("321_splash_ad", "splash_ad_really_page_view", pvTag2)
        return
    }

    /**
     * Shows the current value, decrements it and reposts itself after 1 s while the shown value
     * was above 0; after showing 0 it forces canJump and jumps. With a 5 s setting the label reads
     * 5, 4, 3, 2, 1, 0 and the jump fires on the 0 tick, about 5 s after the image appeared. Any
     * pending post is removed before reposting, so only one chain runs.
     */
    private fun updateCountdown() {

        if (remainSeconds.get() == -1L) {
            remainSeconds.set(getAdMaxShowTimeMillis() / 1000)
        }

        try {

            val v = remainSeconds.get()

            mBinding.actGuideSkipTv.run {
                text = String.format(Locale.getDefault(), "%d s 跳过", v)
                if (visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                }
            }

            mBinding.actGuideLogoIv.apply {
                if (visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                }
            }
            remainSeconds.decrementAndGet()
            com.umeng.analytics.util.o1.MainHandler.get().removeCallbacks(timerHolder)
            if (v > 0) {
                com.umeng.analytics.util.o1.MainHandler.get().postDelayed(timerHolder, 1000)
            } else {
                setCanJump2(true, "onAdDismissed_定制开屏()")
                jumpAct("onAdDismissed_定制开屏()")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asynchronous load failures arrive through ImageLoadListener; this catch covers only
     * exceptions thrown while building the request. The skip label can trigger the jump at any
     * time.
     */
    private fun showCustomSplash(item: SplashItem) {
        try {
            GlideApp.with(getThis())
                .load(item.bigIcon)
                .addListener(ImageLoadListener(WeakReference(this)))
                .into(mBinding.actGuideIv)
        } catch (e: Exception) {
            jumpAct("startShowCustomSplash(),定制开屏_图片加载失败A")
            e.printStackTrace()
        }
        mBinding.actGuideSkipTv.run {
            setOnClickListener {
                onAdSkipClick(this@GuideActivity, it)
            }

        }
    }


    private fun setCanJump2(yes: Boolean, from: String) {
        DebugLog.info(jumpTag, "setCanJump(),canJump=$yes,from=$from")
        canJump.set(yes)
    }

    /**
     * Sends the reason under "NO_AD_REQ_A" to both event trackers and logs it at error level.
     */
    private fun reportNoAdRequest(reason: String) {
        val map = LinkedHashMap<String, Any>()
        map["reason"] = reason
        EventTracker.trackEventWithExt("NO_AD_REQ_A", "开屏", map)
        FailStatReporter.addEventMap("NO_AD_REQ_A", map)
        DebugLog.error(TAG, "addNoAdReq(),reason=${reason}")
    }

    /**
     * The 11000 ms default is longer than the 10 s countdown maximum, so the visible countdown
     * normally jumps first; this timer covers an image that never finishes loading.
     */
    private fun startCountDown(maxTime: Long = 11000L) {
        val timer = SplashCountDownTimer(maxTime, 1000, this)
        timer.start()
    }

    class SplashCountDownTimer(
        millisInFuture: Long,
        countDownInterval: Long,
        ga: GuideActivity,
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        private val activityRef: WeakReference<GuideActivity> = WeakReference(ga)
        /**
         * Cancels once a jump has happened, the activity is destroyed or the weak reference is
         * cleared.
         */
        override fun onTick(millisUntilFinished: Long) {
            activityRef.get()?.run {
                if (hasJumped.get() || isDestroyed) {
                    cancel()
                }
            } ?: cancel()
        }

        /**
         * If nothing has jumped yet and the activity is alive, canJump is forced true, so the jump
         * happens even if onPause had blocked it.
         */
        override fun onFinish() {
            activityRef.get()?.run {
                if (!hasJumped.get() && !isDestroyed) {
                    val aTag = "onFinish()"
                    setCanJump2(true, aTag)
                    jumpAct(aTag)
                } else {
                    cancel()
                }
            } ?: cancel()
        }
    }

    private class CountdownRunnable(
        val activityRef: WeakReference<GuideActivity>
    ) : Runnable {

        override fun run() {
            activityRef.get()?.run {
                updateCountdown()
            }
        }
    }

    /**
     * Both callbacks return false, which lets Glide carry on with its default handling of the
     * target.
     */
    private class ImageLoadListener(
        val activityRef: WeakReference<GuideActivity>,
    ) : RequestListener<Drawable> {

        override fun onLoadFailed(
            e: GlideException?, model: Any?,
            target: Target<Drawable>?, isFirstResource: Boolean,
        ): Boolean {
            activityRef.get()?.run {
                jumpAct("定制开屏_图片加载失败B")
            }
            return false
        }

        /**
         * The countdown starts only when the image is ready, so the visible timer measures how
         * long the image is shown, not how long it took to load.
         */
        override fun onResourceReady(
            resource: Drawable?, model: Any?,
            target: Target<Drawable>?, dataSource: DataSource?,
            isFirstResource: Boolean,
        ): Boolean {
            activityRef.get()?.run {
                updateCountdown()
                hideBottomLayout2("onResourceReady()")
            }
            return false
        }
    }

}
