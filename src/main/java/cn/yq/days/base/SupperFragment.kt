/*
 * Base fragment that builds its view from the ViewBinding type given as its second type argument
 * and gives subclasses a doOnCreate hook that runs once the view exists. It counts the page as
 * visible only while its view exists and the pager's visibility hint is true; statistics events
 * logged while hidden are queued and sent at the next point where both hold. Denied runtime
 * permissions are routed through EasyPermissions to a dialog that opens the app's settings page.
 * Outgoing in-app intents are tagged with this page's name, and page-start and page-end events are
 * reported in onResume and onPause.
 */
package cn.yq.days.base

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.viewbinding.ViewBinding
import cn.yq.days.fragment.ConfirmDialogListener
import cn.yq.days.fragment.IpConfirmDialog
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.tj.StatActionType
import cn.yq.days.tj.StatRecord
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.util.MySharePrefUtil
import com.blankj.utilcode.util.IntentUtils
import com.kj.core.base.BaseFragment
import com.kj.core.base.vm.BaseViewModel
import com.kj.core.util.MyViewUtils
import com.kj.core.util.StatusBarUtil
import com.luck.picture.lib.SystemMediaPicker
import com.umeng.analytics.MobclickAgent
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.notch.RomDetector
import com.umeng.analytics.util.constants.PageInfo
import com.umeng.analytics.util.constants.UserAttrInfo
import com.umeng.analytics.util.upload.PageNameMapper
import com.umeng.analytics.util.upload.StatUmengCache
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.r1.LocationUtils
import java.lang.reflect.ParameterizedType
import java.util.concurrent.atomic.AtomicBoolean
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * 基类
 */
abstract class SupperFragment<VM : BaseViewModel,VB: ViewBinding> : BaseFragment<VM>(), EasyPermissions.PermissionCallbacks,SystemMediaPicker.Host {
    /**
     * 使用 ActivityResultLauncher 实现的图片选择
     */
    private val registeredMediaLauncher = SystemMediaPicker.registerHost(this)
    /**
     * Used as the tag for every debug log line in this class.
     */
    open val TAG: String = javaClass.simpleName


    @Suppress("UNCHECKED_CAST")
    private var bindingLazy = lazy {
        // The binding is created once per view: when the view is recreated (a pager re-attaching
        // the page), onCreateView starts a new one, so doOnCreate sets up fresh views.
        getTargetViewBinding() as VB
    }
    /**
     * Reads the current lazy, so after a view recreation it yields the binding for the new view,
     * not the old one.
     */
    protected val mBinding: VB get() = bindingLazy.value
    /**
     * Stays false until the first onCreateView, so the first call keeps the lazy built at
     * construction.
     */
    private var viewMade = false
    // 通过反射调用泛型 VB 的 inflate(LayoutInflater) 创建 ViewBinding
    private fun getTargetViewBinding(): ViewBinding {
        // Reads the type arguments of the direct superclass, so a subclass must extend
        // SupperFragment directly with concrete types; index 1 is VB.
        val types = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        val clazz = types[1] as? Class<*> ?: ViewBinding::class.java
        // Every generated binding class has a static inflate(LayoutInflater), so invoking it with
        // a null receiver inflates the layout without a parent.
        val method = Class.forName(clazz.name).getDeclaredMethod("inflate", LayoutInflater::class.java)
        return method.invoke(null, layoutInflater) as ViewBinding
    }

    /**
     * Final so the picker always receives the launcher that was registered when the fragment was
     * constructed.
     */
    final override fun getSystemMediaLauncher(): ActivityResultLauncher<Intent> {
        return registeredMediaLauncher
    }

    /**
     * Resizes a placeholder view to the status bar height, but only on ROMs that support an
     * immersive status bar and only when a positive height is reported.
     */
    protected open fun handNotchWidget(v: View) {
        if (RomDetector.supportsImmersiveStatusBar(activity)) {
            val statusBarHeight = StatusBarUtil.getStatusBarHeight(activity)
            if (statusBarHeight > 0) {
                MyViewUtils.setLayoutParamsByPX(v, -1, statusBarHeight)
            }
        }
    }

    override fun getContentView(): Int {
        // The view comes from the binding in onCreateView, so no layout resource id is supplied.
        return -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (viewMade) bindingLazy = lazy { getTargetViewBinding() as VB }
        viewMade = true
        DebugLog.info(TAG, "mBinding=$mBinding")
        return mBinding.root
    }

    /**
     * Runs at the end of onViewCreated, after the visibility flags are set; overrides should call
     * super or configWidgetEvent is skipped.
     */
    protected open fun doOnCreate(view: View, savedInstanceState: Bundle?) {
        configWidgetEvent()
    }

    private fun getThisClassName(): String {
        return this::class.java.name
    }

    /**
     * 埋点必要参数
     * @param action 操作类型
     * @param target 操作目标(生成的code,新建地址)
     * @param pageName 页面名称
     * @param actionParams 动作参数, 如: 本页面加载用到的所有数据,请求参数,上传参数,点击按钮id等
     * @param pageParams 本页面加载时所需参数(包括 页面加载所需参数 和 新建, 编辑页面需上传的参数)
     */
    protected fun makePageCenterSR(
        action: StatActionType,
        target: String,
        pageName: String? = null,
        actionParams: Any? = null,
        pageParams: Any? = null
    ): StatRecord {
        // Page resolution example: with pageName null or empty, the mapper is given this class's
        // fully qualified name; otherwise it is given the pageName string as passed.
        val sr = StatRecord.getNewInstance()
        sr.apply {
            this.action = action.name
            this.target = target
            if (pageName.isNullOrEmpty()) {
                page = PageNameMapper.getPage(getThisClassName())//当前页
            } else {
                page = PageNameMapper.getPage(pageName)//当前页
            }
            // Each parameter object is serialized to a JSON string with the shared Gson instance;
            // a null argument leaves the field unset.
            actionParams?.let {
                sr.actionParams = MyGsonUtil.getGson().toJson(it)
            }
            pageParams?.let {
                sr.pageParams = MyGsonUtil.getGson().toJson(it)
            }
        }
        return sr
    }

    /*****************************生命周期*************************************/

    override fun onResume() {
        super.onResume()
        if(useAutoStat()){
            // Paired with onPageEnd in onPause under the same simple class name, so both calls
            // must agree on useAutoStat.
            MobclickAgent.onPageStart(javaClass.simpleName)
        }

    }

    open fun pageIsVisible(): Boolean {
        // True only between onViewCreated and onDestroyView while the pager's visibility hint is
        // also set.
        return  ab_view_created.get() && ab_is_visible_to_user.get()
    }

    override fun onPause() {
        super.onPause()
        if(useAutoStat()){
            MobclickAgent.onPageEnd(javaClass.simpleName)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ab_view_created.set(true)
        // The flags are set before doOnCreate so that pageIsVisible is already accurate inside
        // subclass setup. A page the pager already marked visible stays visible while its view is
        // not attached yet.
        ab_is_visible_to_user.set(isVisible || ab_is_visible_to_user.get())
        if (pageIsVisible()) {
            proxyAddRetry("onViewCreated()")
        }
        doOnCreate(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing both flags here makes proxyAdd queue its events until the view is created and
        // shown again.
        ab_view_created.set(false)
        ab_is_visible_to_user.set(false)
    }
    /*****************************界面控件事件绑定*************************************/
    protected open fun configWidgetEvent() {

    }

    /**
     * A subclass returns true to handle denials itself, which suppresses the settings dialog.
     */
    protected open fun needSelfHandByDenied(): Boolean {
        return false
    }

    /*****************************EasyPermissions 实现（错误处理）*************************************/
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    private fun packIntent(intent: Intent?) {
        intent?.apply {
            // The extra is added only when the intent's explicit component belongs to this app's
            // own package.
            val from = component?.packageName ?: ""
            val self = requireActivity()?.packageName?.trim() ?: ""//自己
            if (from == self) {
                putExtra("_key_from_page_", genPageName())
            }
        }
    }

    override fun startActivity(intent: Intent, options: Bundle?) {
        // Both start paths tag the intent first, so the opened in-app screen can read
        // "_key_from_page_".
        packIntent(intent)
        super.startActivity(intent, options)
    }
    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        packIntent(intent)
        super.startActivityForResult(intent, requestCode, options)
    }
    private fun handOnPermissionsDenied(perms: MutableList<String>) {
        //步骤
        //1.弹框询问
        //2.跳转到系统设置页面
        //判断是否被永久拒绝了
        val jsArray = perms
        val cs: MutableList<String> = mutableListOf()
        val arrayList = mutableListOf<String>()
        jsArray.forEach {
            it?.let {
                val tempList = mutableListOf<String>().apply {
                    add(it)
                }
                // Only permissions for which no rationale can be shown and which EasyPermissions
                // reports as permanently denied reach arrayList; every other permission goes to
                // cs.
                if (shouldShowRequestPermissionRationale(it)) {
                    cs.add(it)
                } else if(EasyPermissions.somePermissionPermanentlyDenied(this,tempList)){
                    arrayList.add(it)
                }else{
                    cs.add(it)
                }

            }
        }
        // If nothing was permanently denied, no dialog is shown, because the system prompt can
        // still be used.
        if (arrayList.isEmpty()) {
            return
        }

        val sb = StringBuilder()
        val group = mutableSetOf<String>()
        // Labels are deduplicated, so permissions whose labels are A, A and B produce "[A],[B],"
        // and the trailing comma is removed below.
        for (value in arrayList) {
            val temp = LocationUtils.getPermissionLabel(value)
            if(!group.contains(temp)){
                group.add(temp)
                sb.append("["+temp+"]")
                sb.append(",")
            }
        }
        if(sb.endsWith(",")){
            sb.deleteCharAt(sb.length-1)
        }
        val dialog = IpConfirmDialog.create(childFragmentManager)
        dialog.confirmModel = (
            PublicConfirmModel(
                "使用此功能,需要${sb}权限,请在设置中去开启吧?",
                "",
                "算了吧"
                ,
                -1,
                "去授权"
                ,
                -1
            )
        )
        dialog.listener = (object : ConfirmDialogListener {
            override fun onDisplayed() {
            }

            override fun onDismissed(resultBundle: Bundle?) {
                super.onDismissed(resultBundle)
            }

            override fun onConfirmLeftClick() {
                super.onConfirmLeftClick()
                dialog.dismiss()
            }

            override fun onConfirmRightClick() {
                // Opens this app's details page in system settings only if some activity can
                // handle the intent; the dialog stays open.
                val intent =
                    IntentUtils.getLaunchAppDetailsSettingsIntent(AppConstants.context.packageName, true)
                if (IntentUtils.isIntentAvailable(intent)) {
                    dialog.startActivity(intent)
                }
            }
        })
        dialog.show()

    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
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
        // Hands the results to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode,
            permissions,grantResults,this)
    }

    /*****************************友盟用户统计*************************************/
    fun createStatInfoByClick(elementName: String, map: MutableMap<String, Any> = mutableMapOf()): PageInfo {
        return PageInfo.createUiClick(genPageName(), genFromPage(), elementName, map)
    }

    fun createStatInfoByView(): PageInfo {
        return PageInfo.createLaunch(genPageName(), genFromPage())
    }

    fun genFromPage(): String {
        var parentPage = ""
        // Source page lookup: a SupperFragment parent's page name comes first, then the host
        // SupperActivity's page name, then "unknown".
        if (null != parentFragment && parentFragment is SupperFragment<*, *>) {
            parentPage = (parentFragment as? SupperFragment<*, *>)?.genPageName() ?: ""
        }
        if (parentPage.isEmpty()) {
            parentPage = (activity as? SupperActivity<*, *>)?.genPageName() ?: ""
        }
        if (parentPage.isEmpty()) {
            parentPage = "unknown"
        }
        return parentPage
    }

    open fun genPageName(): String {
        return this::class.java.simpleName
    }
    fun proxyAdd(eventId: String,paramId: String, data: String? = "view") {
        // When visible, queued events are flushed before the new one is added, so they are
        // reported in the order they were logged.
        if (pageIsVisible()) {
            proxyAddRetry("proxyAdd()")
            FailStatReporter.addEvent(eventId, paramId, data)
        } else {
            val map = mutableMapOf<String, Any>()
            // Queued example: proxyAdd("e", "p", null) while hidden stores event "e" with map {p:
            // "view"}.
            map[paramId] =  if(data.isNullOrEmpty()) "view" else data
            val data = StatUmengCache(eventId, map)
            needUploadTjMap.add(data)
        }
    }

    /**
     * Called from onViewCreated, setUserVisibleHint and proxyAdd; the from argument only labels
     * the debug log.
     */
    fun proxyAddRetry(from: String) {
        if (needUploadTjMap.isNullOrEmpty()) {
            return
        }
        needUploadTjMap.apply {
            forEach {
                FailStatReporter.addEventMap(it.evtID, it.extMap.toMutableMap())
                if(AppConstants.isDebug) {
                    it.extMap.forEach { entry ->
                        DebugLog.info(TAG, "proxyAddRetry(),from=${from},evtID=${it.evtID},paramId=${entry.key},paramValue=${entry.value}")
                    }
                }
            }
        }
        // Cleared after the loop so each cached event is sent once.
        needUploadTjMap.clear()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The pager sets this hint on its pages, and it may arrive before the view exists, so it
        // is stored and checked again in onViewCreated.
        ab_is_visible_to_user.set(isVisibleToUser)
        if (pageIsVisible()) {
            proxyAddRetry("setUserVisibleHint()")
        }
    }

    protected open fun useAutoStat(): Boolean {
        return true
    }
    /**
     * Holds events logged while the page was not visible, in the order they were logged.
     */
    private val needUploadTjMap by lazy {
        mutableListOf<StatUmengCache>()
    }
    private val ab_view_created = AtomicBoolean(false)
    private val ab_is_visible_to_user = AtomicBoolean(false)

    fun setOrderSourceStr(value: String) {
        (activity as? SupperActivity<*, *>)?.setOrderSourceValue(value)
    }
    /**
     * Returns false while the fragment is not attached to an activity.
     */
    fun checkHasPerArray(perArray: Array<String>): Boolean {
        return activity?.let {
            EasyPermissions.hasPermissions(it, *perArray)
        } ?: kotlin.run {
            false
        }
    }
    /**
     * Used as the request code for every request made by startRequestPerArray, whatever
     * permissions are asked for.
     */
    val FRG_REQ_CODE_BY_STORAGE = 777
    private fun startRequestPerArray(perArray: Array<String>, msg: String) {
        // An empty array starts no request, so no permission callback follows.
        if (perArray.isEmpty()) {
            return
        }
        // EasyPermissions shows msg as the rationale when needed, and the result comes back
        // through onRequestPermissionsResult.
        val builder = PermissionRequest.Builder(this, FRG_REQ_CODE_BY_STORAGE, *perArray)
            .setRationale(msg)
            .setPositiveButtonText("去开启")
            .setNegativeButtonText("取消")
            .build()
        EasyPermissions.requestPermissions(builder)
    }

    fun showAskDialogByPerArray(
        perArray: Array<String>,
        msg: String = "该功能需要使用「储存」权限，用于保存图片到相册，请开启此权限"
    ) {


        // The left button "去开启" starts the system permission request, and the right button "取消"
        // only closes the dialog.
        val dialog = IpConfirmDialog.create(childFragmentManager)
        dialog.confirmModel = (
            PublicConfirmModel(
                "权限申请",
                msg,
                "去开启"
                ,
                -1,
                "取消"
                ,
                -1,
                Color.parseColor("#ed6863"),
                Color.parseColor("#585858")
            )
        )
        dialog.listener = (object : ConfirmDialogListener {
            override fun onDisplayed() {
            }

            override fun onDismissed(resultBundle: Bundle?) {
                super.onDismissed(resultBundle)
            }

            override fun onConfirmLeftClick() {
                startRequestPerArray(perArray, msg)
                dialog.dismiss()
            }

            override fun onConfirmRightClick() {
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    /**
     * 友盟统计
     */
    fun statUserAttrInfo(): UserAttrInfo {
        // Reads the stored user attributes from shared preferences each time it is called.
        return MySharePrefUtil.getUserStatAttrInfo()
    }

}
