/*
 * Generic base activity that builds its view binding from the VB type argument by reflection, sets
 * it as the content view in onCreate, and then runs the doOnCreate and configWidgetEvent hooks.
 * Around the lifecycle it reports page start and end to MobclickAgent, opens PwdSetActivity on
 * resume when the lock conditions hold, and tags each started intent aimed at this app's package
 * with this page's simple name, which the next page reads back through genFromPage. Permission
 * results pass through EasyPermissions, and permissions that are permanently denied lead to a
 * dialog pointing to the settings. Payments go through startPay, which creates an order with
 * HttpService.createOrder2 inside launchStart and hands the reply to the matching SXPay or to
 * WebViewActivity; an OnPaySucEvent received by handOnPayEndEvent is then split into handOnPaySuc
 * and handOnPayFail.
 */
package cn.yq.days.base

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import cn.yq.days.act.PwdSetActivity
import cn.yq.days.fragment.ConfirmDialogListener
import cn.yq.days.fragment.IpConfirmDialog
import cn.yq.days.fragment.IpConfirmDialogByUgcInfo
import cn.yq.days.model.ugc.UgcRawSource
import com.umeng.analytics.util.widget2.DateUtil
import cn.yq.days.http.HttpService
import cn.yq.days.model.PayExtParam
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.tj.StatActionType
import cn.yq.days.tj.StatRecord
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.util.MySharePrefUtil
import cn.yq.pay.OnPaySucEvent
import cn.yq.pay.OnPaySuccessCallback
import cn.yq.pay.OrderRespResult
import cn.yq.pay.PayUtil
import cn.yq.pay.SXPay
import cn.yq.pay.order.OrderInfo
import cn.yq.pay.order.Order_Type
import cn.yq.pay.order.Pay_Method
import cn.yq.qqpay.PayImplByQQWallet
import com.blankj.utilcode.util.IntentUtils
import com.kj.core.base.BaseActivity
import com.kj.core.base.vm.BaseViewModel
import com.kj.core.util.MyViewUtils
import com.kj.core.util.StatusBarUtil
import com.luck.picture.lib.SystemMediaPicker
import com.umeng.analytics.MobclickAgent
import com.umeng.analytics.util.events.AppEvents
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.constants.PageInfo
import com.umeng.analytics.util.constants.UserAttrInfo
import com.umeng.analytics.util.notch.RomDetector
import com.umeng.analytics.util.upload.PageNameMapper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.r1.LocationUtils
import java.lang.reflect.ParameterizedType
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * 基类
 */
abstract class SupperActivity<VM : BaseViewModel, VB : ViewBinding> : BaseActivity<VM>(),
    EasyPermissions.PermissionCallbacks, SystemMediaPicker.Host {

    /**
     * 使用 ActivityResultLauncher 实现的图片选择
     */
    private val registeredMediaLauncher = SystemMediaPicker.registerHost(this)
    /**
     * Open and taken from the runtime class, so a subclass logs under its own simple name, as in
     * startPay's error messages.
     */
    open val TAG: String = javaClass.simpleName

    /**
     * Built once, on first read. onCreate reads it for setContentView, so the binding exists
     * before doOnCreate runs.
     */
    val mBinding: VB by lazy {
        getTargetViewBinding()
    }

    // 通过反射调用泛型 VB 的 inflate(LayoutInflater) 创建 ViewBinding
    @Suppress("UNCHECKED_CAST")
    protected open fun getTargetViewBinding(): VB {
        // The first generic superclass on the way up is SupperActivity<VM, VB>; index 1 is VB.
        var type = javaClass.genericSuperclass
        var clazz: Class<*>? = javaClass.superclass
        // The loop stops at the first ParameterizedType; clazz holds the class whose generic
        // superclass is read next. Example: for B : A with A : SupperActivity<VM, XBinding>, B's
        // generic superclass is the plain class A, so one turn of the loop reads A's generic
        // superclass, which is parameterized.
        while (type !is ParameterizedType && clazz != null) {
            type = clazz.genericSuperclass
            clazz = clazz.superclass
        }
        val types = (type as ParameterizedType).actualTypeArguments
        // as? gives null when the type argument is not a plain Class, such as a type variable.
        val vbClass = types[1] as? Class<*> ?: ViewBinding::class.java
        // Only the one-argument inflate is looked up. A generated binding such as
        // ActivityPwdSetBinding provides it and forwards to inflate(inflater, null, false).
        val method = Class.forName(vbClass.name).getDeclaredMethod("inflate", LayoutInflater::class.java)
        // inflate is static on generated bindings, so the receiver is null.
        return method.invoke(null, layoutInflater) as VB
    }

    /**
     * Final, so every subclass hands SystemMediaPicker the launcher that was registered for this
     * instance when its fields were initialized.
     */
    final override fun getSystemMediaLauncher(): ActivityResultLauncher<Intent> {
        return registeredMediaLauncher
    }

    fun getThis(): AppCompatActivity = this

    /**
     * 订单来源(统计用)
     */
    private var orderSource: String = ""

    fun setOrderSourceValue(value: String) {
        orderSource = value
    }

    /**
     * Returns the empty string until setOrderSourceValue is called.
     */
    open fun getOrderSourceValue(): String? = orderSource

    /**
     * The fullscreen flag is added before the content view is set. mBinding is first read on the
     * next line, which inflates the binding just before it becomes the content view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!needShowStatusBar()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        setContentView(mBinding.root)
        doOnCreate(savedInstanceState)
    }

    /**
     * A subclass that overrides this without calling super skips configWidgetEvent.
     */
    protected open fun doOnCreate(savedInstanceState: Bundle?) {
        configWidgetEvent()
    }

    /*****************************界面控件事件绑定*************************************/
    protected open fun configWidgetEvent() {

    }

    protected open fun handNotchWidget(v: View) {
        // Nothing changes on a ROM that RomDetector reports as having no immersive status bar
        // support.
        if (RomDetector.supportsImmersiveStatusBar(this)) {
            val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
            // The height is applied only when a positive status bar height is reported.
            if (statusBarHeight > 0) {
                MyViewUtils.setLayoutParamsByPX(v, -1, statusBarHeight)
            }
        }
    }

    private fun getThisClassName(): String {
        return this::class.java.name
    }

    /**
     * 埋点必要参数
     * @param action 操作类型
     * @param target 操作目标(生成的code,新建地址)
     * @param pageName 页面名称
     * @param actionParams 动作参数
     * @param pageParams 本页面加载时所需参数
     */
    protected fun makePageCenterSR(
        action: StatActionType,
        target: String,
        pageName: String? = null,
        actionParams: Any? = null,
        pageParams: Any? = getPageParams()
    ): StatRecord {
        val sr = StatRecord.getNewInstance()
        sr.apply {
            this.action = action.name
            this.target = target
            // An empty or null pageName falls back to this class's fully qualified name, not the
            // simple name that genPageName uses; either one is mapped through PageNameMapper.
            page = if (pageName.isNullOrEmpty()) PageNameMapper.getPage(getThisClassName()) else PageNameMapper.getPage(pageName)
            // actionParams and pageParams are stored as Gson JSON only when they are non-null.
            // pageParams defaults to getPageParams() evaluated at the call, which is null unless a
            // subclass overrides it.
            actionParams?.let {
                sr.actionParams = MyGsonUtil.getGson().toJson(it)
            }
            pageParams?.let {
                sr.pageParams = MyGsonUtil.getGson().toJson(it)
            }
        }
        return sr
    }

    /**
     * 本页面加载时所需参数(统计用)
     */
    protected open fun getPageParams(): Map<String, Any>? = null

    /*****************************生命周期*************************************/

    override fun onResume() {
        super.onResume()
        // onPageStart here pairs with onPageEnd in onPause under the same simple name; a subclass
        // that returns false from useAutoStat skips both.
        if (useAutoStat()) {
            MobclickAgent.onPageStart(javaClass.simpleName)
        }
        // 会员设置了密码锁时，先显示解锁页
        if (needShowLock() && !AppConstants.lockPageShow && AppConstants.needShowLockActivity()) {
            // The flag is set before the lock page starts, so another onResume while it is still
            // true does not open a second one.
            AppConstants.lockPageShow = true
            startActivity(PwdSetActivity.createIntent(this, 2))
        }
    }

    /**
     * 本页是否受密码锁保护(启动页、密码页等返回false)
     */
    protected open fun needShowLock(): Boolean = true

    /**
     * 是否显示状态栏
     */
    protected open fun needShowStatusBar(): Boolean = true

    override fun onPause() {
        super.onPause()
        if (useAutoStat()) {
            MobclickAgent.onPageEnd(javaClass.simpleName)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Reading qqPay here creates the lazy SXPay if it does not exist yet; the same holds in
        // onActivityResult.
        intent?.let { qqPay.onNewIntent(it) }
    }

    protected open fun useAutoStat(): Boolean {
        return true
    }

    private fun packIntent(intent: Intent?) {
        intent?.apply {
            // An intent without a component, that is an implicit one, yields from = "" and is left
            // untagged.
            val from = component?.packageName ?: ""
            val self = packageName?.trim() ?: ""//自己
            if (from == self) {
                // Only intents aimed at this app's own package carry the source page name.
                putExtra("_key_from_page_", genPageName())
            }
        }
    }

    override fun startActivity(intent: Intent, options: Bundle?) {
        // Both this and startActivityForResult tag the intent. putExtra replaces the value under
        // the same key, so an intent that passes through both still carries one page name.
        packIntent(intent)
        super.startActivity(intent, options)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        packIntent(intent)
        super.startActivityForResult(intent, requestCode, options)
    }

    /*****************************EasyPermissions 实现（错误处理）*************************************/
    protected open fun needSelfHandByDenied(): Boolean {
        return false
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // A subclass returning true handles denial itself and gets no settings dialog.
        if (needSelfHandByDenied()) {
            return
        }
        handOnPermissionsDenied(perms)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions dispatches the result back to onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    private fun handOnPermissionsDenied(perms: MutableList<String>) {
        // Only permissions that are permanently denied are named in the settings dialog.
        val denied = perms.filter {
            // Example: a permission denied with the system's don't-ask-again choice has no
            // rationale to show and counts as permanently denied, so it is kept; a first plain
            // denial is dropped.
            !shouldShowRequestPermissionRationale(it) && EasyPermissions.permissionPermanentlyDenied(this, it)
        }
        // No dialog appears when every denied permission can still be asked for again.
        if (denied.isEmpty()) {
            return
        }
        // distinct drops repeated labels, so permissions labeled A, A and B produce "[A],[B]".
        val labels = denied.map { LocationUtils.getPermissionLabel(it) }.distinct().joinToString(",") { "[$it]" }
        val dialog = IpConfirmDialog.create(supportFragmentManager)
        dialog.confirmModel = PublicConfirmModel(
            "使用此功能,需要${labels}权限,请在设置中去开启吧?",
            "",
            "算了吧",
            -1,
            "去授权",
            -1
        )
        dialog.listener = object : ConfirmDialogListener {
            override fun onDisplayed() {
            }

            // The left button carries "算了吧" and only closes the dialog. The right one, "去授权",
            // opens this app's details settings when some activity can handle that intent.
            override fun onConfirmLeftClick() {
                dialog.dismiss()
            }

            override fun onConfirmRightClick() {
                val intent = IntentUtils.getLaunchAppDetailsSettingsIntent(packageName, true)
                if (IntentUtils.isIntentAvailable(intent)) {
                    startActivity(intent)
                }
            }
        }
        dialog.show()
    }

    fun checkHasPerArray(perArray: Array<String>): Boolean {
        // True only when every permission in the array is already granted.
        return EasyPermissions.hasPermissions(this, *perArray)
    }

    /**
     * Request code for the request built in showAskDialogByPerArray; the results for it arrive at
     * onPermissionsGranted and onPermissionsDenied.
     */
    val ACT_REQ_CODE_BY_STORAGE = 778

    /**
     * msg is shown both as the dialog body and as the EasyPermissions rationale.
     */
    fun showAskDialogByPerArray(
        perArray: Array<String>,
        msg: String = "该功能需要使用「储存」权限，用于保存图片到相册，请开启此权限"
    ) {
        val dialog = IpConfirmDialog.create(supportFragmentManager)
        dialog.confirmModel = PublicConfirmModel(
            "权限申请",
            msg,
            "去开启",
            -1,
            "取消",
            -1,
            Color.parseColor("#ed6863"),
            Color.parseColor("#585858")
        )
        dialog.listener = object : ConfirmDialogListener {
            override fun onDisplayed() {
            }

            // The left button is "去开启" and starts the request; the right one only dismisses.
            override fun onConfirmLeftClick() {
                // With an empty array, the button only dismisses the dialog.
                if (perArray.isNotEmpty()) {
                    EasyPermissions.requestPermissions(
                        PermissionRequest.Builder(this@SupperActivity, ACT_REQ_CODE_BY_STORAGE, *perArray)
                            .setRationale(msg)
                            .setPositiveButtonText("去开启")
                            .setNegativeButtonText("取消")
                            .build()
                    )
                }
                dialog.dismiss()
            }

            override fun onConfirmRightClick() {
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * 显示UGC作品的上传者信息
     */
    fun showUgcInfoDialog(ugc: UgcRawSource) {
        // Only the left button, "知道啦", has a label, and it dismisses the dialog; the upload time
        // is printed as yyyy.MM.dd.
        val dialog = IpConfirmDialogByUgcInfo.create(supportFragmentManager, ugc)
        dialog.confirmModel = PublicConfirmModel(
            "上传者：${ugc.userNickName}",
            "上传时间：${DateUtil.formatTime(ugc.createTime, "yyyy.MM.dd")}",
            "知道啦",
            -1,
            "",
            0,
            -16777216
        )
        dialog.listener = object : ConfirmDialogListener {
            override fun onConfirmLeftClick() {
                dialog.dismiss()
            }

            override fun onDisplayed() {
            }
        }
        dialog.show()
    }

    /*****************************友盟用户统计*************************************/
    open fun genPageName(): String {
        // This simple name is what packIntent writes under "_key_from_page_" for the next page.
        return this::class.java.simpleName
    }

    fun genFromPage(): String {
        // Example: when FooActivity in this app starts this page, this returns "FooActivity"; a
        // page opened by an untagged intent gets "unknown".
        return intent?.getStringExtra("_key_from_page_") ?: "unknown"
    }

    fun createStatInfoByClick(elementName: String, map: MutableMap<String, Any> = mutableMapOf()): PageInfo {
        // Click records and launch records both carry this page's name and the name of the page
        // that opened it.
        return PageInfo.createUiClick(genPageName(), genFromPage(), elementName, map)
    }

    fun createStatInfoByView(): PageInfo {
        return PageInfo.createLaunch(genPageName(), genFromPage())
    }

    fun proxyAdd(eventId: String, paramId: String, data: String? = "view") {
        // data defaults to "view"; onOrderCreateFail passes the payment method name instead.
        FailStatReporter.addEvent(eventId, paramId, data)
    }

    fun statUserAttrInfo(): UserAttrInfo {
        return MySharePrefUtil.getUserStatAttrInfo()
    }

    /*****************************支付*************************************/
    private val qqPay: SXPay by lazy { PayUtil.getSXPayByQQ(this) }

    /**
     * The first call creates the lazy qqPay.
     */
    fun getQQPay(): SXPay? = qqPay

    fun startPayByWx(money: Float, orderExt: PayExtParam) {
        // Each of these four entry points only fixes the Pay_Method passed to startPay.
        startPay(Pay_Method.WX, money, orderExt)
    }

    fun startPayByZfb(money: Float, orderExt: PayExtParam) {
        startPay(Pay_Method.ZFB, money, orderExt)
    }

    fun startPayByQQ(money: Float, orderExt: PayExtParam) {
        startPay(Pay_Method.QQ, money, orderExt)
    }

    fun startPayByWap(money: Float, orderExt: PayExtParam) {
        startPay(Pay_Method.WAP, money, orderExt)
    }

    /**
     * 下单后交给对应的支付方式; 结果由 OnPaySuccessCallback / OnPaySucEvent 通知
     */
    private fun startPay(method: Pay_Method, money: Float, orderExt: PayExtParam) {
        // Pay_Method.WAP has no SXPay and stays null. Any method outside the three listed also
        // maps to null and then ends at the check below.
        val pay: SXPay? = when (method) {
            Pay_Method.WX -> PayUtil.getSXPayByWx(this)
            Pay_Method.ZFB -> PayUtil.getSXPayByZFB(this)
            Pay_Method.QQ -> qqPay
            else -> null
        }
        // A missing SXPay stops the order for every method except WAP, before any request is sent.
        if (pay == null && method != Pay_Method.WAP) {
            DebugLog.error(TAG, "startPay(),${method.name} pay is null")
            return
        }
        val type = orderExt.orderType
        // launchStart gets five lambdas: the order request, the handler for its result, the error
        // handler, and two that show and close the loading dialog.
        launchStart({
            val result = HttpService.createOrder2(method, type, money, orderExt.requestMap)
            // Only ZFB pays inside this block, and only with a non-blank body. Its outcome goes to
            // OnPaySuccessCallback on the main thread, while the block still returns the order
            // result.
            if (method == Pay_Method.ZFB && pay != null && !result?.body.isNullOrBlank()) {
                // 支付宝的支付调用会阻塞, 在IO线程执行
                val zfb = pay.startPay(result!!.body)
                val orderId = result.orderId
                val orderInfo = OrderInfo(orderId, orderId, AppConstants.appName, money, type, Pay_Method.ZFB)
                // isStatus is true only when the payment result's string is exactly "9000"; a null
                // result gives false and a null resultMsg.
                orderInfo.isStatus = zfb != null && zfb.toString() == "9000"
                orderInfo.resultMsg = zfb?.toString()
                kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
                    OnPaySuccessCallback.onPaySuccess(orderInfo)
                }
            }
            result
        }, { result ->
            onOrderResult(method, type, money, pay, result)
        }, {
            DebugLog.error(TAG, "startPay(),${method.name} error=${it.message}")
            onOrderCreateFail(method)
        }, {
            showLoadingDialog()
        }, {
            closeLoadingDialog()
        })
    }

    private fun onOrderResult(method: Pay_Method, type: Order_Type, money: Float, pay: SXPay?, result: OrderRespResult?) {
        // WAP opens the returned HTML in WebViewActivity, and WX and QQ start their SXPay with the
        // prepay id. Any other method, ZFB included, only checks that the body was not empty,
        // because the ZFB payment already ran in the request block.
        when (method) {
            Pay_Method.WAP -> {
                val html = result?.html
                if (html.isNullOrEmpty()) {
                    onOrderCreateFail(method)
                    return
                }
                startActivity(WebViewActivity.createIntent(this, html, "支付"))
            }

            Pay_Method.WX, Pay_Method.QQ -> {
                val tokenId = result?.prepayId
                // The order counts as failed when the reply, its prepayId or the SXPay is missing.
                if (result == null || tokenId.isNullOrBlank() || pay == null) {
                    onOrderCreateFail(method)
                    return
                }
                // The order is registered under its prepay id before the payment starts.
                OrderInfo.addOrderToMap(OrderInfo(tokenId, result.orderId, AppConstants.appName, money, type, method))
                if (method == Pay_Method.QQ) {
                    pay.startPay(Bundle().apply { putString("tokenId", tokenId) })
                } else {
                    val dataMap = mutableMapOf<String, Any>()
                    dataMap["UserId"] = AppConstants.getUserID() ?: ""
                    // putAll runs after the UserId entry is set, so a UserId key in result.toMap()
                    // replaces it.
                    dataMap.putAll(result.toMap())
                    pay.startPay(dataMap)
                }
            }

            else -> {
                if (result?.body.isNullOrEmpty()) {
                    onOrderCreateFail(method)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is forwarded to the QQ SXPay, whatever its request code.
        qqPay.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 统计页面事记录ID (下单失败时上报)
     */
    open fun getStatEventID(): String = AppEvents.MembershipEvents.MEMBERSHIP

    open fun getStatParamID(): String = AppEvents.MembershipEvents.Actions.MEMBERSHIP_ORDER_CREATE_FAIL

    private fun onOrderCreateFail(method: Pay_Method) {
        // The method name is reported as data under the overridable event and parameter IDs,
        // before the failure toast is shown.
        proxyAdd(getStatEventID(), getStatParamID(), method.name)
        ToastHelper.showFailToast("下单失败")
    }

    /**
     * 支付结束(OnPaySucEvent, 仅 useEventBus() 返回 true 的页面收到): 成功交给 handOnPaySuc, 否则 handOnPayFail
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnPayEndEvent(evt: OnPaySucEvent) {
        val orderInfo = evt.orderInfo ?: return
        // Pay_Method.valueOf throws IllegalArgumentException when payMethod is not an exact
        // Pay_Method name.
        val payMethod = Pay_Method.valueOf(orderInfo.payMethod)
        // Both hooks are empty here; a subclass overrides them to react.
        if (orderInfo.isStatus) handOnPaySuc(orderInfo, payMethod) else handOnPayFail(orderInfo, payMethod)
    }

    protected open fun handOnPaySuc(orderInfo: OrderInfo, payMethod: Pay_Method) {
    }

    protected open fun handOnPayFail(orderInfo: OrderInfo, payMethod: Pay_Method) {
    }

    /**
     * vipUserStatus reads the VIP flag from MySharePrefUtil on each call and needs no instance.
     */
    companion object {
        /**
         * 统计用的会员状态
         */
        fun vipUserStatus(): String = if (MySharePrefUtil.isVip()) "是会员" else "非会员"
    }
}
