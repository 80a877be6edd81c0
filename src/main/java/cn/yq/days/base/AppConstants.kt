/*
 * Holds app-wide constants and process-wide shared state: fonts, version strings, URLs, user
 * identity and channel lookups, lock-screen flags and startup flags. initApp runs SDK
 * initialisation on mainScope, sets appInitState to 1 on success, sets appStarted, and then calls
 * initOAID. initOAID asks the Umeng SDK for the OAID, which comes back through onGetOaid into
 * arOAID. Most mutable state is kept in atomic fields, while channelName and getBrand read
 * preferences again on each access. context comes from Utils.getApp(), so that must be ready
 * before the fonts, the user agent or the paths are used.
 */
package cn.yq.days.base

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Looper
import android.webkit.WebSettings

import cn.yq.days.act.GuideActivity
import cn.yq.days.model.IPForm
import cn.yq.days.util.MySharePrefUtil

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.kj.core.base.NetWordRequest
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.exception.ErrorCodeException
import com.umeng.analytics.util.notch.isEmptyText
import com.umeng.analytics.util.notch.isNotEmptyText
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.DeviceIdentifier
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.listener.OnGetOaidListener

import cn.yq.days.R

import java.io.File
import java.io.InputStream
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.launch

object AppConstants : NetWordRequest, OnGetOaidListener {
	//测试模式
	val isTestMode: Boolean
		get() = false

	//测试模式下保留存活状态
	fun isTestKeepSystemAlive(): Boolean {
		if (isDebug) {
			//系统保活逻辑，无论何时都不做拦截
			return false
		}
		return false
	}

	/**
	 * Loaded lazily from assets on first access, so the Application must exist by then; Kotlin's
	 * default lazy is synchronized, so only one Typeface is created.
	 */
	val typeFaceByBuDing: Typeface by lazy {
		Typeface.createFromAsset(context.assets, "fonts/bu_ding.ttf")
	}

	val typeFaceByHuangYou: Typeface by lazy {
		Typeface.createFromAsset(context.assets, "fonts/subfont.ttf")
	}

	val TAG = AppConstants.javaClass.simpleName
	//服务端版本号
	fun getVersionServer() = "2.5.0"

	fun getVersionCode() = "2550"

	fun getVersionName() = "2.5.5"

	//应用名称
	val appName: String
		get() = Utils.getApp().resources.getString(R.string.app_name)

	const val EVENT_TITLE_LENGTH = 24
	const val APK_DOWNLOAD_URL = "https://sj.qq.com/myapp/detail.htm?apkName=cn.yq.days"
	internal const val IP8 = "CATTLE_V2"
	fun getIP8() = IP8

	//数据缓冲
	private val uaStr = AtomicReference("")

	/**
	 * The user agent is cached in uaStr. If the platform returns an empty value, the cache stays
	 * empty and every later call queries WebSettings again.
	 */
	fun getUserAgent(): String {
		if (uaStr.get().isNotEmptyText()) {
			return uaStr.get()
		}
		val tmp = WebSettings.getDefaultUserAgent(context) ?: ""
		uaStr.set(tmp)
		return uaStr.get()
	}

	const val ay1 = "dm-img.site-b.example"
	const val ay2 = "aimage.site-b.example"
	const val ay3 = "c.site-b.example"
	const val h5_host = "nact.site-c.example" //h5 page
	const val dym = "www.site-a.example" //h5 page
	const val dym_nact = "nact.site-a.example" //h5 page

	const val DESK_U_INVITE = "https://nact.site-a.example/ds-invite/"

	/**
	 * Returns without doing anything when the Application is not a SuperApplication; appInitState
	 * is never changed here.
	 */
	fun initAppNoAgree(from: String, activity: Activity? = null) {
		DebugLog.info(TAG, "initAppNoAgree(),begin,from=$from")
		val app = context as? SuperApplication ?: return
		val status = app.initSdkByDisagreed(from, activity)
		DebugLog.info(TAG, "initAppNoAgree(),end,from=$from,initSuc=$status,appStarted=${appStarted}")
	}

	fun initApp(from: String, activity: Activity? = null) {
		if (appIsInitSuc()) {
			//防止多次初始化
			initOAID()
			return
		}
		DebugLog.info(TAG, "initApp(),begin,from=$from")
		val app = context as? SuperApplication ?: return
		// appStarted is set to true even when initSdkByAgreed fails, so appStarted does not imply
		// appIsInitSuc. initOAID runs last because it returns early unless appInitState is already
		// 1.
		mainScope.launch {
			val initSuc = app.initSdkByAgreed(from, activity)
			if (initSuc) {
				appInitState.set(1)
			}
			setAppStarted(true, "初始化App")
			DebugLog.info(
				TAG,
				"initApp(),end,from=$from,initSuc=$initSuc,appStarted=${appStarted}"
			)
			initOAID()
		}
	}

	private val appInitState = AtomicInteger(0)
	fun appIsInitSuc(): Boolean = appInitState.get() == 1

	private val chnMap = setOf("huawei", "xiaomi", "oppo", "vivo")
	/**
	 * Channels in chnMap must match exactly in lower case, while mei_zu and samsung match ignoring
	 * case. For example, the channel "Huawei" misses the set and returns "normol".
	 */
	fun getBrand(): String {
		val chn = channelName
		if (chnMap.contains(chn)) {
			return chn
		}
		if (chn.equals("mei_zu", true)) {
			return "meizu"
		}
		if (chn.equals("samsung", true)) {
			return "sanxing"
		}
		return "normol"
	}

	internal val pwdLockStatus = AtomicInteger(0)

	/**
	 * 修改锁屏状态
	 * 0 等待检测锁屏
	 * 1 完成密码锁屏
	 */
	fun setPwdLockStatus(status: Int) {
		pwdLockStatus.set(status)
	}

	/**
	 * The lock page is needed only for a VIP user who has set a password and whose pwdLockStatus
	 * is not 1. Setting the status to 1 suppresses it until it is set back to 0.
	 */
	fun needShowLockActivity(): Boolean {
		val userInfo = MySharePrefUtil
		if (!userInfo.isVip()) {
			//会员状态
			return false
		}
		if (userInfo.getPassword().isEmptyText()) {
			//没设置密码
			return false
		}
		return pwdLockStatus.get() != 1
	}

	private val lockPageIsShow = AtomicBoolean(false)

	/**
	 * 设置锁屏页展示状态
	 */
	var lockPageShow: Boolean
		get() = lockPageIsShow.get()
		set(aa) {
			lockPageIsShow.set(aa)
		}

	fun getPushPlatform(): Int {
		return 60
	}

	val context: Application
		get() = Utils.getApp()

	val isDebug: Boolean
		get() = false

	//是否小米包
	fun isXiaoMiPackage(): Boolean {
		if (isDebug) {
			return false
		}
		if ("xiaomi".equals(channelName, true)) {
			return true
		}
		return false
	}

	/**
	 * Prefers the stored user id and falls back to the Android ID. It returns "" when both are
	 * blank, so the result is never null.
	 */
	fun getUserID(): String {
		var userId: String? = null
		val userInfoEntity = MySharePrefUtil.getUserInfo()
		if (userInfoEntity != null) {
			userId = userInfoEntity.userId
		}
		if (userId.isEmptyText()) {
			userId = DeviceIdentifier.getAndroidId2()
		}
		return if (userId.isNullOrBlank()) "" else userId
	}

	fun umengUsePreInit(): Boolean {
		return true
	}

	val baseDirPath: File?
		get() = Utils.getApp().getExternalFilesDir("")

	/**
	 * Returns null when the external files directory is unavailable. With autoMake false, the
	 * returned File may point to a directory that does not exist.
	 */
	fun getCacheDirPath(autoMake: Boolean = true): File? {
		val base = baseDirPath ?: return null
		val f = File(base, "cache_dirs")
		if (!(FileUtils.isFileExists(f)) && autoMake) {
			FileUtils.createOrExistsDir(f)
		}
		return f
	}

	/**
	 * Reads the whole asset as UTF-8 and returns null on any exception, such as a missing file.
	 */
	fun getAssetsFileText(fileName: String): String? {
		try {
			val inputStream: InputStream = context.assets.open(fileName)
			return ConvertUtils.inputStream2String(inputStream, "UTF-8")
		} catch (exception: Exception) {
			exception.printStackTrace()
		}
		return null
	}

	//生成UUID
	fun buildUUID(): String {
		// A 36-character UUID loses its four dashes, leaving 32 hex characters.
		return UUID.randomUUID().toString().replace("-", "")
	}

	//获取渠道名
	val channelName: String
		get() {
		// A null preference becomes "", and the value is trimmed, so getBrand and isXiaoMiPackage
		// compare it without surrounding spaces.
		var channel = MySharePrefUtil.getChannelName()
		if (channel == null) {
			channel = ""
		}
		return channel.trim()
		}

	/**
	 * Only a null context, or an Activity that is destroyed or finishing, fails; any other
	 * Context, such as the Application, passes.
	 */
	fun checkContextIsValid(context: Context?): Boolean {
		if (context == null) {
			return false
		}
		if (context is Activity) {
			if (context.isDestroyed) {
				return false
			}
			if (context.isFinishing) {
				return false
			}
		}
		return true
	}


	fun checkCanFreeUseVIP(): Boolean {
		if (MySharePrefUtil.isVip()) {
			return true
		}
		// A non-VIP user may use VIP features only with at least one ad-earned free use; a count
		// of 0 returns false.
		if (MySharePrefUtil.getAdVipFreeCount() < 1) {
			return false
		}
		return true
	}

	//上一次设置启动状态的标识
	private var mLastSetFlag = ""

	/**
	 * 更换图标：企鹅对应 cn.yq.days.act.GuideActivity，
	 * 其余形态对应 cn.yq.days.act.GuideActivityBy + 形态名
	 */
	fun changeLauncher(newForm: IPForm): Boolean {
		// The icon is switched by disabling the old launcher component and then enabling the new
		// one. A form named X maps to cn.yq.days.act.GuideActivityByX, and PENGUIN maps to
		// GuideActivity. Both names must be declared components, or the call throws and false is
		// returned. The preference is saved only after both calls succeed.
		val old = MySharePrefUtil.getAppIconName()
		DebugLog.info(TAG, "changeLauncher(),oldForm=${old.name},newForm=${newForm.name}")
		if (old == newForm) {
			return false
		}
		try {
			var oldName: String
			oldName = if (old == IPForm.PENGUIN) {
				GuideActivity::class.java.name
			} else {
				"cn.yq.days.act.GuideActivityBy${old.name}"
			}
			var newName: String
			newName = if (newForm == IPForm.PENGUIN) {
				GuideActivity::class.java.name
			} else {
				"cn.yq.days.act.GuideActivityBy${newForm.name}"
			}
			val packageManager = context.packageManager
			packageManager.setComponentEnabledSetting(
				ComponentName(context, oldName),
				PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP
			)
			packageManager.setComponentEnabledSetting(
				ComponentName(context, newName),
				PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP
			)
			MySharePrefUtil.setAppIconName(newForm)
			return true
		} catch (exception: Exception) {
			exception.printStackTrace()
		}
		return false
	}

	private val appStartStatus = AtomicBoolean(false)
	val appStarted: Boolean
		get() = appStartStatus.get()
	fun setAppStarted(start: Boolean, from: String) {
		// The from_start pair is compared ignoring case. Logging and resetInitStatus run only when
		// the pair differs from the previous call, so two calls of setAppStarted(true, "A") reset
		// once, but the started flag is always written.
		val aa = "${from}_${start}"
		if (!aa.equals(mLastSetFlag, true)) {
			DebugLog.info(TAG, "setAppStarted($start),from=$from")
			mLastSetFlag = aa
			FailStatReporter.resetInitStatus()
		}
		appStartStatus.set(start)
	}


	fun getAndroidID(): String {
		return DeviceIdentifier.getAndroidId2()
	}

	//判断app是否启动中,完成全量启动后才会返回真
	fun checkAppIsRunning(): Boolean {
		// This returns true only after successful init and after the new-user guide has been
		// shown; only then is AppUtils asked whether the package is running.
		if (!appIsInitSuc()) {
			return false
		}
		val userName = MySharePrefUtil.isNewUserGuideShown()
		if (!userName) {
			//第一次进入新手引导的时候，不性能判断
			return false
		}
		return AppUtils.isAppRunning(pkgName)
	}

	fun checkNeedToast(err: Exception): Boolean {
		return (err is ErrorCodeException)
	}

	fun checkRunOnMainThread(msg: String? = null) {
		val curThread = Thread.currentThread()
		val mainThread = Looper.getMainLooper().thread
		// The current thread is compared with the main Looper's thread, and a RuntimeException
		// carrying msg or the default text is thrown whenever they differ.
		if (curThread != mainThread) {
			val txt = if (msg.isNullOrBlank()) "请不要在UI线程执行" else msg
			throw RuntimeException(txt)
		}
	}

	fun buildShareTargetUrl(scId: String): String {
		return "https://nact.site-a.example/daoshu_share?id=$scId"
	}

	val pkgName: String
		get() = context.packageName

	/**
	 * 自动发帖用户集合
	 */
	val templateUploadUsers: List<String> = listOf("449118", "10007", "3620249", "5299772")

	/**
	 * 修饰模板的地址
	 */
	const val MZSM_URL_BY_TEMPLATE = "https://www.site-a.example/ds/ds-mbmz.html"

	//小组件-申明
	const val MZSM_URL_BY_SMALL_TOOL = "https://www.site-a.example/ds/ds-widget-declare.html"

	/**主题模板声明*/
	const val MZSM_URL_BY_DESKTOP_ICON = "https://www.site-a.example/ds/ds-mbmztb.html"

	/*隐私协议*/
	const val URL_PRIVACY = "https://www.site-a.example/ds/ds-privacy-protocol.html"

	/*用户协议*/
	const val URL_POLICY = "https://www.site-a.example/ds/ds-user-protocol.html"

	/*等级守护声明*/
	const val LV_GUARD_TIP_URL = "https://www.site-a.example/ds/ds-gurad-marked.html"

	/**
	 * 创作者服务协议
	 */
	const val AUTHOR_QY_PROTOCOL = "https://www.site-a.example/ds/ds-Creator-service-agreement.html"

	/**协议分割*/
	const val sep = "," //分割的字符

	const val SPILT_STR_FLAG = "--==--==--==--"

	fun getShareImageFilePath(): String? {
		// When baseDirPath is null, the path is just the bare file name.
		val file = File(baseDirPath, "share_app_v3.png")
		return file.absolutePath
	}

	/**
	 * 权限检测
	 */
	val storagePermissionArray = arrayOf(
		Manifest.permission.WRITE_EXTERNAL_STORAGE,
		Manifest.permission.READ_EXTERNAL_STORAGE
	)



	//会员服务协议
	const val VIP_SERVICE_PROTOCOL = "http://www.site-a.example/ds/ds-menber-protocol.html"
	const val VIP_OPEN_FAIL_REASON = "笨蛋熊起摸摸自己秃秃的头顶，实在想不出你取消订单的原因，请主人明示~"
	const val VIP_OPEN_FAIL_ANSWER = "价格不合适#点错了#随便点点看看#价格或支付方式选错了"


	override fun onGetOaid(oaid: String?) {
		// A null or empty OAID is ignored, so any earlier value in arOAID is kept.
		if (!oaid.isNullOrEmpty()) {
			DebugLog.info(TAG, "onGetOaid(),oaid=$oaid")
			arOAID.set(oaid)
		}
	}

	fun getOAID(): String? {
		// Returns an empty string, never null, when no OAID has arrived yet.
		val aa = arOAID.get() ?: ""
		return aa.trim()
	}

	fun initAdSdk(ctx: Context, from: String) {
	}

	private val fetchCountByOAID = AtomicInteger(0)
	fun initOAID() {
		if (!appIsInitSuc()) {
			return
		}
		//最多获取两次
		if (fetchCountByOAID.get() >= 2) {
			return
		}
		val aa = arOAID.get()
		if (aa.isNullOrEmpty()) {
			UMConfigure.getOaid(context, this)
			fetchCountByOAID.incrementAndGet()
		}
	}

	/**
	 * Written from the onGetOaid callback and read by getOAID and initOAID, hence the atomic
	 * reference.
	 */
	private val arOAID = AtomicReference<String?>()
}
