/*
 * Shows a four-column grid of installed apps so the user can pick one, then posts the pick on the
 * event bus and closes. onCreate sets up the grid and its header first, then loads the app list
 * through launchStart while a loading dialog is shown; the complete callback closes that dialog.
 * onAppsLoaded sorts the apps into two buckets and appends them to the adapter. onItemClick turns
 * the tapped AppUtils.AppInfo into an OnAppInfoSelectedEvent before finishing.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActInstallLstBinding
import cn.yq.days.event.OnAppInfoSelectedEvent
import cn.yq.days.model.MyAppInfo
import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt
import com.kj.core.util.MyViewUtils
import com.kj.core.util.StatusBarUtil
import com.umeng.analytics.util.widget.AppInfoBinder
import com.umeng.analytics.util.notch.RomDetector
import com.umeng.analytics.util.widget2.DebugLog

class AppInstalledLstActivity : SupperActivity<NoViewModel, ActInstallLstBinding>(),
    OnItemClickListener {
    /**
     * The adapter and the binder are built on first access through the getters below, so
     * setupViews is where both come into existence.
     */
    private val adapterLazy = lazy { createAdapter() }
    private val itemBinderLazy = lazy { createItemBinder() }

    companion object {
        /**
         * Read only by isExcludedApp, where a system app whose package is in this set is dropped
         * from the grid.
         */
        private val allowedSystemPackages = setOf("com.android.providers.telephony")
        fun createIntent(context: Context): Intent {
            return Intent(context, AppInstalledLstActivity::class.java)
        }

        /**
         * Comma-separated display names; a system app is shown only if its trimmed name equals one
         * of these exactly.
         */
        private fun loadSystemAppNames(): Set<String> {
            return "相册,图库,相机,时钟,日历,设置,备忘录,计算器,天气,浏览器,文件管理,手机管家,应用商店,应用市场,电话,拔号,短信,信息,联系人,通讯录与拨号,主题,电子邮件".split(",").toSet()
        }

        /**
         * Comma-separated display names of non-system apps that are placed ahead of all other
         * non-system apps.
         */
        private fun loadPopularAppNames(): Set<String> {
            return "拼多多,微信,交管12123,抖音,剪映,支付宝,QQ,淘宝,百度,小红书,高德地图,美团外卖,快手,京东,酷狗音乐,腾讯视频,爱奇艺,QQ音乐,网易云音乐,闲鱼,美团,企业微信,得物,个人所得税,铁路12306,王者荣耀,钉钉,百度网盘,中国工商银行,美图秀秀,哔哩哔哩,携程旅行,QQ邮箱,58同城,QQ浏览器,优酷,和平精英,中国建设银行,WiFi万能钥匙,喜马拉雅,百度地图,微博,大众点评,知乎,饿了么".split(
                ","
            ).toSet()
        }
    }

    private fun createAdapter(): BaseBinderAdapter {
        return BaseBinderAdapter()
    }

    private fun createItemBinder(): AppInfoBinder {
        return AppInfoBinder()
    }

    private val adapter: BaseBinderAdapter
        get() {
            return adapterLazy.value
        }

    private val itemBinder: AppInfoBinder
        get() {
            return itemBinderLazy.value
        }

    /**
     * The null or empty check runs first, so the length check never sees null. Only onAppsLoaded
     * calls this, and only for system apps; a false result still needs a match in
     * loadSystemAppNames before the app is shown.
     */
    private fun isExcludedApp(appName: String?, packageName: String): Boolean {
        if (appName.isNullOrEmpty()) {
            return true
        }
        // 排除名称超过6个字符的系统应用
        if (appName.length > 6) {
            return true
        }
        // 包名在 allowedSystemPackages 集合中的系统应用同样排除
        if (allowedSystemPackages.contains(packageName)) {
            return true
        }
        return false
    }

    // MARK: VIEWS RELATE.

    private fun setupViews() {
        // The status-bar spacer is resized only when immersive mode is supported and a positive
        // height is reported; otherwise it keeps its layout height.
        if (RomDetector.supportsImmersiveStatusBar(this)) {
            val statusBarHeight: Int = StatusBarUtil.getStatusBarHeight(this)
            if (statusBarHeight > 0) {
                MyViewUtils.setLayoutParamsByPX(
                    mBinding.actionBar.layoutActionBarStatusBarView, LayoutParams.MATCH_PARENT,
                    statusBarHeight
                )
            }
        }
        mBinding.actionBar.layoutActionBarTitleTv.text = "选择应用"
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener { closeOnBack(it) }
        adapter.setOnItemClickListener(this)
        // Items must be AppUtils.AppInfo, which is also the type onItemClick checks for.
        adapter.addItemBinder(AppUtils.AppInfo::class.java, itemBinder, null)
        val headerView: View = LayoutInflater.from(AppConstants.context)
            .inflate(R.layout.layout_header_by_row_item_splash, null)
        // The header is a fixed 7dp-high spacer inserted at position 0 above the grid items.
        headerView.layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 7f.dpInt)
        adapter.addHeaderView(headerView, 0, LinearLayout.VERTICAL)
        val recyclerView: RecyclerView = mBinding.actShortcutRecyclerView
        recyclerView.layoutManager = GridLayoutManager(getThis(), 4)
        recyclerView.adapter = adapter
    }

    private fun closeOnBack(view: View) {
        this.finish()
    }

    private fun loadAppInstalledList() {
        DebugLog.info(TAG, "loadAppInstalledLst()")
        // The dialog opened here is closed by dismissLoadingOnEnd from the complete callback of
        // launchStart.
        showLoadingDialog()
        launchStart(
            block = {
                AppUtils.getAppsInfo()
            },
            success = { appList ->
                onAppsLoaded(appList)
            },
            complete = {
                dismissLoadingOnEnd()
            },
        )
    }

    private fun onAppsLoaded(appList: List<AppUtils.AppInfo>?) {
        // list collects matching system apps and popular non-system apps, and list2 collects every
        // other non-system app. Because list is added first, its apps come ahead, each group in
        // the order getAppsInfo returned. For example, a non-system app whose name is not in
        // loadPopularAppNames lands in list2, after every popular app.
        val list = mutableListOf<AppUtils.AppInfo>()
        val list2 = mutableListOf<AppUtils.AppInfo>()
        val popularLst = loadPopularAppNames()
        val systemAppNames = loadSystemAppNames()

        // A null appList leaves both buckets empty, so the adapter is not changed.
        appList?.forEach { appInfo ->
            val appName = appInfo.name?.trim()?.toString()
            if (appInfo.isSystem) {
                // 检查是否为需要排除的系统应用
                if (!isExcludedApp(appName, appInfo.packageName)) {
                    if (systemAppNames.contains(appName)) {
                        list.add(appInfo)
                    }
                }
            } else {
                if (popularLst.contains(appName)) {
                    list.add(appInfo)
                } else {
                    list2.add(appInfo)
                }
            }
        }
        if (list.isNotEmpty()) {
            adapter.addData(list)
        }
        if (list2.isNotEmpty()) {
            adapter.addData(list2)
        }
    }

    private fun dismissLoadingOnEnd() {
        closeLoadingDialog()
    }

    // MARK: LIFE CYCLE.

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        loadAppInstalledList()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val itemAty = this.adapter.getItem(position)
        // Anything other than an AppUtils.AppInfo at that position is ignored, and the screen
        // stays open.
        if (itemAty !is AppUtils.AppInfo) {
            return
        }
        // The choice reaches other screens only through this bus event; no result Intent is set
        // before finishing.
        BusUtil.get().postEvent(OnAppInfoSelectedEvent(MyAppInfo(itemAty)))
        this.finish()
    }
}
