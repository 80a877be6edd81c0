/*
 * Shows a diagnostics screen listing app, user, device, push and network details as text rows in a
 * vertical list. doOnCreate builds the rows once, some from values computed here and some from
 * helper objects, and then asynchronously appends the external IP as a final row when it arrives.
 * Long-pressing a row copies its text. Event-bus handlers and a location request exist alongside
 * the list: onCreate posts a sticky event and then registers, and onDestroy unregisters.
 */
package cn.yq.days.act

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityAboutBinding
import cn.yq.days.fragment.IpConfirmDialog
import cn.yq.days.fragment.VideoPlayDialogV3
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.temp.TempParams
import cn.yq.days.util.IpUtil
import cn.yq.days.util.MySharePrefUtil
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.RomUtils
import com.bytedance.hume.readapk.HumeSDK
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.base.vm.NoViewModel
import com.kj.core.util.MyViewUtils
import com.kj.core.util.StatusBarUtil
import com.umeng.analytics.util.notch.RomDetector
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.StringUtils2
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.DeviceIdentifier
import com.umeng.analytics.util.widget2.DateUtil
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.statistics.common.DeviceConfig
import pub.devrel.easypermissions.EasyPermissions

/**
 * Holds one adapter instance for the activity's lifetime, so rows added before or after the list
 * is wired go to the same data set.
 */
class AboutActivity : SupperActivity<NoViewModel, ActivityAboutBinding>() {
    private val adapter = AboutAdapter()
    /**
     * Created lazily by requestAddress and reused on later calls instead of being rebuilt.
     */
    private var addressLoader: com.umeng.analytics.util.location2.LocationHelper? = null
    companion object {
        private const val tagNoParam = "TagNoParam"
        private const val tagOneParam = "TagOneParam"
        private const val tagStickyParam = "TagStickyParam"
        private const val testApiItem = "TestAPI"
        private const val testAnyItem = "TestAny"
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, AboutActivity::class.java)
            return intent
        }
        /**
         * Returns a two-element array of formatted times, with the first install at index 0 and
         * the last update at index 1. It returns null if reading the package info throws, so
         * callers must null-check the array before indexing it.
         */
        fun getInstallTimes(ctx: Context): Array <String?>? {
            var installTimes: Array<String?>? = null
            try {
                val mInfo = ctx.packageManager.getPackageInfo(ctx.packageName, 0)
                val oldInstallTime = mInfo.firstInstallTime
                val newInstallTime = mInfo.lastUpdateTime
                val date2Str = "yyyy-MM-dd HH:mm:ss"
                // The array is allocated only after getPackageInfo succeeds, so a failure there
                // leaves installTimes null rather than holding null entries.
                installTimes = arrayOfNulls(2)
                installTimes[0] = DateUtil.formatTime(oldInstallTime, date2Str)
                installTimes[1] = DateUtil.formatTime(newInstallTime, date2Str)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return installTimes
        }
    }
    private fun initRecyclerView() {
        mBinding.actAboutRv.layoutManager = LinearLayoutManager(this).apply { orientation = LinearLayoutManager.VERTICAL }
        mBinding.actAboutRv.adapter = adapter
        // Returning true consumes the long press, so a plain click is not also delivered for the
        // same gesture.
        adapter.setOnItemLongClickListener { _, _, position ->
            ClipboardUtils.copyText(adapter.getItem(position))
            ToastHelper.showSuccessToast(String.format(DateUtil.getLocale(),"【%s】已复制到剪贴板~", adapter.getItem(position)))
            true
        }
        adapter.setOnItemClickListener{_, _, position ->
            when(adapter.getItem(position)){
                testApiItem -> testApi(if(System.currentTimeMillis() % 2 == 0L) 50 else 60)
                testAnyItem -> {
                    // no action for this entry
                }
            }

        }
    }
    private fun testApi(type: Int) {
        launchStart(
            block = {
                com.umeng.analytics.util.p1.OrderApiProbe.createOrder(type)
            },
            success = { result ->
                DebugLog.info(TAG, "testAPI(),result=$result")
                if(!isDestroyed){
                    IpConfirmDialog.create(supportFragmentManager).also { dialog ->
                        dialog.confirmModel = (PublicConfirmModel("订单接口测试", result!!))
                    }.show()
                }
            },
            pre = { showLoadingDialog() },
            complete = {closeLoadingDialog()}
        )
    }

    /**
     * Location starts only when both fine and coarse permissions are held. Otherwise the helper
     * asks for them, and a grant comes back through onPermissionsGranted, which calls this method
     * again.
     */
    private fun requestAddress() {
        if(EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION)){
            if(addressLoader == null){
                addressLoader = com.umeng.analytics.util.location2.LocationHelper()
            }
            addressLoader?.startLocation3 {adr ->
                DebugLog.info(TAG, "adr=$adr")
            }
        }else{
            com.umeng.analytics.util.location2.LocationHelper.requestPermissions(this)
        }
    }

    private fun showVideoDialog(){
        VideoPlayDialogV3.create(supportFragmentManager, "关于").show()
    }
    @SuppressLint("MissingPermission")
    override fun doOnCreate(savedInstanceState: Bundle?) {
        super.doOnCreate(savedInstanceState)
        // Sizes the action bar's spacer view to the real status bar height, using -1
        // (MATCH_PARENT) as the width. The height is applied only when it is positive, so a zero
        // height keeps the layout's own size.
        if(RomDetector.supportsImmersiveStatusBar(this)){
            val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
            if(statusBarHeight > 0){
                MyViewUtils.setLayoutParamsByPX(mBinding.actionBar.layoutActionBarStatusBarView, -1, statusBarHeight)
            }
        }
        mBinding.actionBar.layoutActionBarTitleTv.text = "关于"
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener { finish() }
        // May be null. The safe calls on the install-time rows then make the string template print
        // "null" instead of throwing.
        val installTime = getInstallTimes(getThis())
        val tempParams = buildTempParams()
        // Rows are plain "label：value" strings. The same string is what the long-press handler
        // copies to the clipboard.
        val infoStr = mutableListOf<String>().apply {
            add("AppVersionName：${AppConstants.getVersionName()}")
            add("AppVersionCode：2550")
            add("ServerVersionName：2.5.0")
            add("包名：$packageName")
            add("是否为测试包：${AppConstants.isDebug}")
            add("渠道名称：${AppConstants.channelName}")
            add("头条分包渠号：${HumeSDK.getChannel(getThis())}")
            add("构建时间：2026-11-27 18:20:43")
            add("首次安装时间：${installTime?.get(0)}")
            add("最近更新时间：${installTime?.get(1)}")
            add("AndroidID：${DeviceIdentifier.getAndroidId2()}")
            add("OAID：${AppConstants.getOAID()}")
            // If getUserInfo() returns null, the template renders the suffix after the underscore
            // as "null".
            add("UserID：${AppConstants.getUserID() + "_" + MySharePrefUtil.getUserInfo()?.userNum}")
            // Unlike the row above, a missing user or creation date yields an empty value here,
            // not "null".
            add("注册时间：" + (MySharePrefUtil.getUserInfo()?.createDate ?: ""))
            add("友盟DeviceID：${tempParams.stringValueA}")
            add("友盟Mac：${tempParams.stringValueB}")
            add("推送平台：${com.umeng.analytics.util.push.PushHelperManager.getInstance().pushType}(60)")
            add("推送Token：${com.umeng.analytics.util.push.PushHelperManager.getInstance().getToken(getThis(), null)}")
            add("手机型号：${Build.MODEL}")
            add("RomInfo.name：${RomUtils.getRomInfo().name}")
            add("Brand_Manufacturer：[${Build.BRAND}]_[${Build.MANUFACTURER}]")
            add("系统版本：${Build.VERSION.RELEASE}(${Build.VERSION.SDK_INT})")
            add("ABIS：${StringUtils2.join(DeviceUtils.getABIs(), ",")}")
            add("UA：${AppConstants.getUserAgent()}")
            add("内网IP：${NetworkUtils.getIPAddress(true)}")
            // This extra row is listed only in debug or test-mode builds.
            if(AppConstants.isDebug || AppConstants.isTestMode){
                add(testAnyItem)
            }
        }
        // Data is added before the adapter is attached in initRecyclerView. That is harmless
        // because the adapter is a field and the list shows its full contents once attached.
        adapter.addData(infoStr)
        initRecyclerView()
        // The external IP arrives later through a callback and is appended after every synchronous
        // row, so it is always last. On a null result only an error is logged and no row is added.
        IpUtil.fetchIp { ip ->
            if(ip != null){
                DebugLog.info(TAG, "外网IP=$ip")

                adapter.addData("外网IP：$ip")
            }else{
                DebugLog.error(TAG, "外网IP地址获取失败~")
            }
        }
    }
    /**
     * Both lookups share one try block. If the first succeeds and the second throws, stringValueA
     * keeps its value and stringValueB keeps whatever TempParams initialised it to.
     */
    private fun buildTempParams(): TempParams{
        return TempParams().also {
            try {
                it.stringValueA = UMConfigure.getUMIDString(this)
                it.stringValueB = DeviceConfig.getMac(getThis())
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sticky event is posted before registering. On registration, the sticky handler
        // oneParamStickyFun still receives this stored value.
        BusUtils.postSticky(tagStickyParam, "测试参数")
        BusUtils.register(this)
    }
    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops bus events from reaching this activity after it is destroyed.
        BusUtils.unregister(this)
    }
    /**
     * Each bus handler is bound to a tag constant from the companion object. With ThreadMode.MAIN,
     * the handlers run on the main thread whichever thread posts the event.
     */
    @BusUtils.Bus(tag = tagNoParam, threadMode = BusUtils.ThreadMode.MAIN)
    fun noParamFun(){
        DebugLog.debug(TAG, "noParamFun()")
    }
    @BusUtils.Bus(tag = tagOneParam, threadMode = BusUtils.ThreadMode.MAIN)
    fun oneParamFun(param: Any?){
        DebugLog.debug(TAG, "oneParamFun(),param=$param")
    }
    @BusUtils.Bus(tag = tagStickyParam, sticky = true, threadMode = BusUtils.ThreadMode.MAIN)
    fun oneParamStickyFun(param: Any?){
        DebugLog.debug(TAG, "oneParamStickyFun(),param=$param")
    }
    /**
     * Any permission grant reported here re-runs requestAddress, which checks again that both
     * location permissions are held before starting.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        super.onPermissionsGranted(requestCode, perms)
        requestAddress()
    }
    /**
     * An inner class, so it can reach the activity's members. Each row binds only its string to a
     * single text view.
     */
    private inner class AboutAdapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_about_adapter) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.item_about_adapter_tv, item)
        }
    }

}
