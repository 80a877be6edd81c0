/*
 * Abstract base for dialog fragments that inflates its view binding by reflection, shows a
 * reusable loading dialog, records page statistics, reports to WorkManager and handles runtime
 * permissions through EasyPermissions. In onCreateView the binding root becomes the view. Once the
 * view exists, the fragment registers on the event bus if asked to, calls the listener's
 * onDisplayed and stores a page-start record. onDestroyView unregisters from the bus, hands the
 * putStringExtra extras to onDismissed and stores a page-end record with the elapsed time. When
 * checkWorkState is true it then clears the dialog flag that show() set and asks WorkManager for
 * the next worker. Permission results go from onRequestPermissionsResult through EasyPermissions
 * back into onPermissionsDenied, which can open a prompt pointing to app settings.
 */
package cn.yq.days.base

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import cn.yq.days.R
import cn.yq.days.fragment.ConfirmDialogListener
import cn.yq.days.fragment.DialogLifecycleListener
import cn.yq.days.fragment.IpConfirmDialog
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.worker.WorkManager
import cn.yq.days.tj.StatActionType
import cn.yq.days.tj.StatRecord
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.util.MySharePrefUtil
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.blankj.utilcode.util.IntentUtils
import com.kj.core.base.BaseDialogFragment
import com.kj.core.base.BusUtil
import com.kj.core.base.CustomDialogBehavior
import com.kj.core.base.vm.BaseViewModel
import com.luck.picture.lib.SystemMediaPicker
import com.umeng.analytics.MobclickAgent
import com.umeng.analytics.util.constants.PageInfo
import com.umeng.analytics.util.constants.UserAttrInfo
import com.umeng.analytics.util.upload.RecordUploader
import com.umeng.analytics.util.upload.PageNameMapper
import com.umeng.analytics.util.r1.LocationUtils
import java.lang.reflect.ParameterizedType
import java.util.concurrent.atomic.AtomicBoolean
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * VM is passed on to BaseDialogFragment. VB must be a concrete binding class with a static
 * inflate(LayoutInflater), because initViewBinding finds that method by reflection.
 */
abstract class SupperDialogFragment<VM : BaseViewModel, VB : ViewBinding> : BaseDialogFragment<VM>(),
    EasyPermissions.PermissionCallbacks, SystemMediaPicker.Host {

    /**
     * Set only by initViewBinding during onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mBinding: VB

    /**
     * Used as the key in both show() and onDestroyView, so an override changes both WorkManager
     * calls together.
     */
    open val TAG: String = javaClass.simpleName

    var mChangeListener: DialogLifecycleListener? = null

    /**
     * Built on the first showLoadingDialog call and kept for every later show and dismiss.
     */
    private var mDialog: MaterialDialog? = null

    /**
     * 启动系统选择器(系统图库)
     */
    private val registeredMediaLauncher =
        SystemMediaPicker.registerHost(this)

    /**
     * 控制页面退出时，是否要把弹窗优先级更新
     */
    protected open val checkWorkState = AtomicBoolean(true)

    /**
     * 扩展多个额外字段
     */
    private val bdExtra = Bundle()

    /**
     * 注册事件
     */
    private fun checkRegisterEventBus() {
        // Register and unregister both call useEventBus, so its answer must stay the same between
        // onViewCreated and onDestroyView.
        if (useEventBus()) {
            BusUtil.get().register(this)
        }
    }

    /**
     * 是否注册事件总线，默认不注册
     */
    protected open fun useEventBus(): Boolean {
        return false
    }

    /**
     * 取消注册事件
     */
    private fun checkUnRegisterEventBus() {
        if (useEventBus()) {
            BusUtil.get().unRegister(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The result of super is discarded; the returned view is always the binding root.
        super.onCreateView(inflater, container, savedInstanceState)
        initViewBinding()
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkRegisterEventBus()

        //弹窗显示回调
        mChangeListener?.onDisplayed()

        //推送一个进入页面的统计数据
        RecordUploader.addToDB(makePageStartSR())
    }

    /**
     * Reads the second type argument of the first generic superclass up the chain, so a subclass
     * of a subclass of SupperDialogFragment<VM, VB> works too. Any exception is printed and
     * swallowed, which leaves mBinding unset, and then onCreateView fails on mBinding.root.
     */
    private fun initViewBinding() {
        try {
            var argument = javaClass.genericSuperclass
            while (argument is Class<*>) argument = argument.genericSuperclass
            if (argument is ParameterizedType) {
                // If the type argument is not a Class, as with a type variable, this is null and
                // the fallback is the ViewBinding interface. That interface has no inflate method,
                // so getDeclaredMethod throws and the catch below handles it.
                val vbClass = argument.actualTypeArguments[1] as? Class<*>
                val vbClz = (vbClass ?: ViewBinding::class.java).let {
                    Class.forName(it.name)
                }
                // A null receiver works because inflate is static. The single-argument overload
                // does not attach the view to a parent.
                val inflateObj = vbClz.getDeclaredMethod("inflate", LayoutInflater::class.java)
                    .invoke(null, layoutInflater)
                mBinding = inflateObj as VB
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected open fun showLoadingDialog(msg: String? = null) {
        val ctx = activity ?: return
        // Returns without showing anything when the fragment is detached or its activity is
        // finishing or destroyed.
        if (ctx.isFinishing || ctx.isDestroyed) return

        // msg is applied only when the dialog is first built. For example, showLoadingDialog("A")
        // and later showLoadingDialog("B") both show "A".
        if (mDialog == null) {
            val loadingView =
                LayoutInflater.from(ctx).inflate(R.layout.custom_progress_dialog_view, null)
            msg?.let { txt ->
                if (txt.isNotBlank()) {
                    loadingView.findViewById<TextView>(R.id.tvTip)?.apply {
                        text = txt
                    }
                }
            }
            // The dialog is not cancelable, so only closeLoadingDialog or the lifecycle owner set
            // here can close it.
            mDialog = MaterialDialog(ctx, CustomDialogBehavior)
                .cornerRadius(8f)
                .maxWidth(R.dimen.dialog_width)
                .cancelable(false)
                .customView(view = loadingView, noVerticalPadding = true)
                .lifecycleOwner(this)
        }

        mDialog?.show()

    }

    protected open fun closeLoadingDialog() {
        // Only hides the dialog; mDialog is kept so the next showLoadingDialog reuses it.
        mDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
    }

    //region 页面统计实现
    /**
     * 页面的唯一标识
     */
    open fun genPageName(): String = javaClass.simpleName

    open fun genFromPage(): String {
        // The parent fragment's name comes first, then the activity's. For example, a dialog whose
        // parent fragment reports "Home" yields "Home", while one with no parent fragment, hosted
        // by an activity that is not a SupperActivity, yields "unknown". An empty name from a
        // parent also falls through to the next source.
        var fromPage = ""
        (parentFragment as? SupperFragment<*, *>)?.let {
            fromPage = it.genPageName()
        }

        //如果【fromPage】没有值，尝试去拿Activity
        if (fromPage.isEmpty()) {
            (activity as? SupperActivity<*, *>)?.let {
                fromPage = it.genPageName()
            }
        }

        if (fromPage.isEmpty()) {
            fromPage = "unknown"
        }

        return fromPage
    }

    /**
     * 用户可以设置当前页面的额外参数
     */
    protected open val pageParamMap: MutableMap<String, Any>?
        get() = null

    /**
     * 用户可以设置当前View交互事件的额外参数
     */
    protected open val actionParamMap: MutableMap<String, Any>?
        get() = null

    protected open fun makePageStartSR(): StatRecord? {
        // The page is resolved through PageNameMapper from the fully qualified class name.
        // pageParamMap and actionParamMap are null by default, so no extra parameters are added
        // unless a subclass overrides them.
        val onView = StatRecord.getNewInstance()
        onView.setTarget("page_self")
        onView.setPage(PageNameMapper.getPage(thisClassName))
        onView.setAction("view")
        pageParamMap?.let {
            onView.addParamForPage(it)
        }

        actionParamMap?.let {
            onView.addParamForAction(it)
        }

        return onView
    }

    protected open fun makePageEndSR(): StatRecord? {
        val onView = StatRecord.getNewInstance()
        onView.setTarget("page_end")
        onView.setPage(PageNameMapper.getPage(thisClassName))
        onView.setAction("view")
        // The duration counts from pageDurationTime, which is set when the instance is
        // constructed, not when it is shown. Constructed at 1000 ms and destroyed at 6000 ms gives
        // 5000.
        onView.addParamForAction("duration", getPageDurationTime())
        return onView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This order fires the dismiss callback before the end record and the WorkManager handoff.
        checkUnRegisterEventBus()

        // The bundle holds every key added by putStringExtra during this instance's life.
        mChangeListener?.onDismissed(bdExtra)

        //推送页面视图时长统计
        makePageEndSR()?.let {
            RecordUploader.addToDB2(it)
        }

        // Pairs with setDialogShow(true) in show(). A subclass that sets checkWorkState to false
        // skips both the reset and doNextWorker.
        if (checkWorkState.get()) {
            WorkManager.setDialogShow(false, TAG)
            WorkManager.doNextWorker(TAG + "->onDestroyView()")
        }

    }

    /**
     * Both stat builders use the simple class name from genPageName, not the fully qualified
     * thisClassName.
     */
    fun createStatInfoByView(): PageInfo = PageInfo.createLaunch(genPageName(), genFromPage())

    fun createStatInfoByClick(
        elementName: String,
        map: MutableMap<String, Any> = mutableMapOf(),
    ): PageInfo =
        PageInfo.createUiClick(genPageName(), genFromPage(), elementName, map)

    override fun onResume() {
        super.onResume()
        // Keyed by the simple class name, and matched by onPageEnd in onPause.
        MobclickAgent.onPageStart(javaClass.simpleName) //自定义页面统计
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(javaClass.simpleName) //自定义页面统计结束
    }

    //endregion

    /**
     * 统计用户属性
     */
    fun statUserAttrInfo(): UserAttrInfo = MySharePrefUtil.getUserStatAttrInfo()

    //region 页面时长统计实现
    private var pageDurationTime = System.currentTimeMillis()

    /**
     * Elapsed milliseconds since construction; this value is read when makePageEndSR runs.
     */
    private fun getPageDurationTime(): Long =
        System.currentTimeMillis() - pageDurationTime

    //endregion

    //region 弹窗匹配实现

    override fun getContentView(): Int = -1

    /**
     * A dim of 0.8 darkens the window behind the dialog by 80 percent.
     */
    override fun getDimAmount(): Float = 0.8f

    override fun show(manager: FragmentManager, tag: String?) {
        // The flag is set before the fragment transaction. Only this show overload reports to
        // WorkManager.
        WorkManager.setDialogShow(true, this.TAG)
        super.show(manager, tag)
    }

    //endregion

    /**
     * 弹窗关闭时回调(携带 putStringExtra 放入的参数)
     */
    fun makeDismissListener(block: (Bundle?) -> Unit): SupperDialogFragment<VM, VB> {
        // Replaces any listener set earlier, including one assigned directly to mChangeListener.
        // Only onDismissed forwards to the block.
        mChangeListener = object : DialogLifecycleListener {
            override fun onDismissed(extMap: Bundle?) {
                block(extMap)
            }
        }
        return this
    }

    fun putStringExtra(k: String, v: String) {
        // A repeated key overwrites the earlier value.
        bdExtra.putString(k, v)
    }

    //region 活动相关实现

    fun setOrderSourceStr(value: String) {
        (activity as? SupperActivity<*, *>)?.setOrderSourceValue(value)
    }

    //endregion

    final override fun getSystemMediaLauncher(): ActivityResultLauncher<Intent> =
        registeredMediaLauncher


    //region 权限相关实现

    /**
     * true: 子类自行处理权限被拒绝的情况
     * false: 由本类统一处理
     */
    protected open fun needSelfHandByDenied(): Boolean = false

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // When a subclass returns true from needSelfHandByDenied, nothing is shown here.
        if (!needSelfHandByDenied()) {
            handOnPermissionsDenied(perms)
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied on this
        // fragment.
        EasyPermissions.onRequestPermissionsResult(
            requestCode, permissions, grantResults,
            this
        )
    }

    private fun handOnPermissionsDenied(perms: MutableList<String>) {
        // 1、检查拒绝的权限里面是否有 「拒绝且不再询问权限」
        val granteed = mutableListOf<String>()
        val denied = mutableListOf<String>()

        // Each permission is checked alone. If the system would still show a rationale, the user
        // can be asked again, so only a permission with no rationale that EasyPermissions reports
        // as permanently denied goes into denied.
        perms.forEach { perm ->
            val denieds = mutableListOf<String>()
            denieds.add(perm)
            if (shouldShowRequestPermissionRationale(perm)) {
                granteed.add(perm)
            } else if (EasyPermissions.somePermissionPermanentlyDenied(this, denieds)) {
                denied.add(perm)
            } else {
                granteed.add(perm)
            }
        }

        // With no permanently denied permission there is nothing to send to settings, so no prompt
        // appears.
        if (denied.isEmpty()) {
            return
        }

        // 开始处理拒绝且不再询问权限
        val showContent = StringBuilder()
        var temp = ""
        val showPers = mutableSetOf<String>()
        denied.forEach { perm ->
            val permissionLabel = LocationUtils.getPermissionLabel(perm)
            // Labels are deduplicated. For example, two permissions that share label "L" plus one
            // labelled "M" give "[L],[M],", and the trailing comma is removed below.
            if (!showPers.contains(permissionLabel)) {
                showPers.add(permissionLabel)
                showContent.append("[${permissionLabel}]").append(",")
            }
        }

        if (showContent.endsWith(",")) {
            showContent.deleteCharAt(showContent.length - 1)
        }

        temp = showContent.toString()

        val dialog = IpConfirmDialog.create(childFragmentManager)
        dialog.confirmModel = (
            PublicConfirmModel(
                "使用此功能,需要${temp}权限,请在设置中去开启吧?",
                "",
                "算了吧",
                -1,
                "去授权",
                -1
            )
        )

        dialog.listener = (object : ConfirmDialogListener {
            override fun onDisplayed() {

            }

            override fun onConfirmLeftClick() {
                super.onConfirmLeftClick()
                dialog.dismiss()
            }

            // Opens this app's settings details page when an activity can handle it. The prompt
            // stays open afterwards.
            override fun onConfirmRightClick() {
                val intent =
                    IntentUtils.getLaunchAppDetailsSettingsIntent(
                        AppConstants.context.packageName,
                        true
                    )
                if (IntentUtils.isIntentAvailable(intent)) {
                    dialog.startActivity(intent)
                }
            }

            override fun onDismissed(bd: Bundle?) {
                super.onDismissed(bd)
            }
        })

        dialog.show()
    }

    fun checkHasPerArray(
        perArray: Array<String>,
    ): Boolean {
        // A detached fragment reports false without querying permissions.
        val ctx = activity ?: return false

        return EasyPermissions.hasPermissions(ctx, *perArray)
    }

    /**
     * Every request made here uses this code, whatever permissions it asks for.
     */
    val DG_REQ_CODE_BY_STORAGE = 888

    /**
     * 统一权限申请
     */
    fun showAskDialogByPerArray(
        perArray: Array<String>,
        msg: String = "该功能需要使用「储存」权限，用于保存图片到相册，请开启此权限",
    ) {

        // The left button requests the permissions and then dismisses; the right button only
        // dismisses.
        val askDialog = IpConfirmDialog.create(childFragmentManager)
        askDialog.confirmModel = (
            PublicConfirmModel(
                "权限申请",
                msg,
                "去开启",
                -1,
                "取消",
                -1,
                Color.parseColor("#ed6863"), //红色
                Color.parseColor("#585858")//黑色
            )
        )

        askDialog.listener = (object : ConfirmDialogListener {
            override fun onDisplayed() {
            }

            override fun onConfirmLeftClick() {
                startRequestPerArray(perArray, msg)
                askDialog.dismiss()
            }

            override fun onConfirmRightClick() {
                askDialog.dismiss()
            }

            override fun onDismissed(bundle: Bundle?) {
                super.onDismissed(bundle)
            }
        })

        askDialog.show()

    }

    /**
     * 触发系统权限申请框
     * @param ss 权限 Array<String>
     * @param rationale 申请理由
     */
    private fun startRequestPerArray(ss: Array<String>, rationale: String) {
        // An empty array makes no request.
        if (ss.isEmpty()) return

        // EasyPermissions may show its own rationale dialog using the given text and button labels
        // before the system prompt. The result returns through onRequestPermissionsResult.
        val request = PermissionRequest.Builder(this, DG_REQ_CODE_BY_STORAGE, *ss)
            .setRationale(
                rationale
            )
            .setPositiveButtonText("去开启")
            .setNegativeButtonText("取消")
            .build()

        // Request the permission
        EasyPermissions.requestPermissions(request)
    }

    //endregion

    /**
     * 当前类名称
     */
    protected val thisClassName: String
        get() {
            // Fully qualified, unlike the simple name used by genPageName and TAG.
            return this.javaClass.name
        }

    //region 注入【extra】参数
    private fun packIntent(intent: Intent?) {
        if (intent == null) return
        // An implicit intent has no component, so target is empty and the intent is never tagged.
        val target = intent.component?.packageName ?: ""

        // Only explicit intents aimed at this app's own package receive the page name of the
        // source.
        if (target == requireActivity().packageName.trim()) {
            //包内跳转
            intent.putExtra("_key_from_page_", genPageName())

        }
    }

    override fun startActivity(intent: Intent, options: Bundle?) {
        // Both overridden start paths tag the intent before it is dispatched.
        packIntent(intent)
        super.startActivity(intent, options)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        packIntent(intent)
        super.startActivityForResult(intent, requestCode, options)
    }
    //endregion

    /**
     * 页面跳转相关信息统计
     */
    protected fun makePageCenterSR(
        action: StatActionType,
        target: String,
        page: String? = null,
        actionParams: Any? = null,
        pageParams: Any? = null,
    ): StatRecord {
        val record = StatRecord.getNewInstance()
        record.setAction(action.name)
        record.setTarget(target)

        // A null or empty page falls back to the raw fully qualified class name. It is not mapped
        // through PageNameMapper, unlike the start and end records.
        if (page.isNullOrEmpty()) {
            record.setPage(javaClass.name)
        } else {
            record.setPage(page)
        }

        actionParams?.let {
            // The parameter objects are stored as JSON strings produced by the shared Gson
            // instance.
            record.setActionParams(MyGsonUtil.getGson().toJson(it))
        }
        pageParams?.let {
            record.setPageParams(MyGsonUtil.getGson().toJson(it))
        }
        return record
    }
}
