/*
 * Shows a four-column grid of the apps handed in through setInfoV2Lst, with installed apps first,
 * and turns the checked installed ones into home-screen shortcuts. Data flows from the companion's
 * pendingAppList, through loadInstalledApps, into the adapter. The apply button passes through the
 * AdPopupHelper step, then createShortcutsForSelection, which fills pendingQueue. createShortcut
 * takes one queued app, loads its icon with Glide on an IO coroutine, then builds the shortcut on
 * the main thread. A long press stores currentPosition, and the later icon-selected EventBus event
 * writes its new icon onto that item.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.ActUgcDeskTopIconLstBinding
import cn.yq.days.event.OnUgcDesktopIconSelectedEvent
import cn.yq.days.fragment.AppIconChangeByOtherFragment
import cn.yq.days.fragment.ShortcutCreateDialog
import cn.yq.days.fragment.StatementDialogListener
import cn.yq.days.fragment.UgcDesktopIconChoiceDialog
import cn.yq.days.model.AppInfoV2
import cn.yq.days.util.MySharePrefUtil
import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.kj.core.base.vm.NoViewModel
import com.muugi.shortcut.setting.ShortcutPermission
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widget.AppInfoBinder2
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.ShortcutHelper
import com.umeng.analytics.util.adpopup.AdExtParam
import com.umeng.analytics.util.adpopup.AdPopupHelper
import com.umeng.analytics.util.adpopup.ConfirmCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.LinkedBlockingQueue

/**
 * UGC 桌面图标列表，批量创建“快捷方式”
 */
class UgcDeskTopIconLstActivity : SupperActivity<NoViewModel, ActUgcDeskTopIconLstBinding>(),
        OnItemClickListener, View.OnClickListener, OnItemLongClickListener {

    /**
     * Set only by a long press on an installed item and never reset, so later icon events keep
     * updating that same position; -1 makes the event handler do nothing.
     */
    var currentPosition: Int = -1 // 当前长按操作的Position

    companion object {
        private const val LOG_TAG = "UgcDeskTopIconLstActivity"

        /**
         * Shared by every instance of this screen; if it is still null when the screen loads, the
         * grid stays empty.
         */
        private var pendingAppList: List<AppInfoV2>? = null
        /**
         * Holds the selected apps waiting for shortcut creation; each createShortcut call removes
         * at most one entry.
         */
        private val pendingQueue = LinkedBlockingQueue<AppInfoV2>()

        /**
         * Clearing first keeps entries from an earlier selection out of the new run; the apps keep
         * their list order.
         */
        private fun replaceQueue(apps: List<AppInfoV2>) {
            pendingQueue.clear()
            apps.forEach { app ->
                pendingQueue += app
            }
        }

        /**
         * The two extra keys are the ones read back by the lazy titleStr and ugcRawId properties;
         * a null ugcRawId is read back as an empty string.
         */
        fun createIntent(context: Context, titleStr: String, ugcRawId: String? = null): Intent {
            var intent = Intent(context, UgcDeskTopIconLstActivity::class.java)
            intent.putExtra("_title_", titleStr)
            intent.putExtra("_ugc_raw_id_", ugcRawId)
            return intent
        }

        fun getInfoV2Lst(): List<AppInfoV2>? {
            return pendingAppList
        }

        /**
         * 1.创建快捷方式
         * 2.添加到历史记录,方便后续设置
         */
        fun createShortcut(from: String) {
            // An empty queue makes the call a no-op. Only the head is taken, so with three apps
            // queued one call handles one app and two stay queued.
            val info = pendingQueue.poll() ?: return
            DebugLog.info(LOG_TAG, "handCreateShortcut(),begin,from=${from}")
            // submit().get() blocks until the bitmap is ready, which is why the load runs on
            // Dispatchers.IO.
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val appIcon: Bitmap? = GlideApp
                            .with(AppConstants.context)
                            .asBitmap()
                            .load(info.iconUrl)
                            .submit()
                            .get()
                    // A null bitmap skips the history entry and the shortcut without logging
                    // anything.
                    if (appIcon != null) {
                        DebugLog.info(LOG_TAG, "handCreateShortcut(),pkgName=${info.packageName},info.appName=${info.name},bmp.wxh=${appIcon.width}x${appIcon.height},bmp.size=${appIcon.byteCount}")
                        // The history entry is added before the shortcut call and is kept whatever
                        // ShortcutHelper.createShortcut2 returns.
                        AppIconChangeByOtherFragment.addToHistory(info.toOtherItem())
                        // 回到主线程来处理
                        withContext(Dispatchers.Main) {
                            // ShortcutHelper.createShortcut2 is run on the main thread. The feature flag is
                            // cleared only when it reports success.
                            val result = ShortcutHelper.createShortcut2(
                                    AppConstants.context,
                                    info.packageName,
                                    info.name,
                                    appIcon,
                                    false
                            )
                            // The toast and the feature flag change happen only when
                            // ShortcutHelper.createShortcut2 returns true.
                            if (result) {
                                ToastHelper.showToast("设置成功~")
                                MySharePrefUtil.setFeatureFlag(false, "App图标_一键设置")
                            }
                        }
                    }
                } catch (e: Exception) {
                    // The app was already polled from the queue, so after a load or shortcut
                    // failure it is not retried.
                    DebugLog.error(LOG_TAG, "handCreateShortcut(),errMsg=${e.message}")
                }
            }
        }

        /**
         * Must be called before the screen starts, because loadInstalledApps reads the list once
         * from onCreate.
         */
        fun setInfoV2Lst(infoV2Lst: List<AppInfoV2>) {
            pendingAppList = infoV2Lst
        }
    }

    private val titleStr: String? by lazy {
        intent?.getStringExtra("_title_")
    }
    /**
     * Passed as the source to the membership screen and to AppIconChangeActivity.
     */
    private val ugcRawId: String by lazy {
        intent?.getStringExtra("_ugc_raw_id_") ?: ""
    }
    /**
     * onResume calls resumeAd on it, so the helper is built on the first resume if the apply
     * button has not built it earlier.
     */
    private val permissionHelper: AdPopupHelper by lazy { createPermissionHelper() }
    /**
     * First touched in initViews, which creates the single adapter that registers AppInfoBinder2
     * for AppInfoV2 rows.
     */
    private val adapter by lazy { createAdapter() }

    /**
     * 创建快捷方式
     */
    private fun createShortcutsForSelection() {
        if (adapter.data.size == 0) {
            return
        }
        // The installed check matters because setAllChecked marks uninstalled rows as checked too,
        // even though tapping cannot check them.
        val selectedApps = adapter.data
            .mapNotNull { it as? AppInfoV2 }
            .filter { it.isChecked && it.isInstalled }
        if (selectedApps.isEmpty()) {
            ToastHelper.showInfoToastWithDuration("请选择需要设置的图标~")
            return
        }
        // A user without VIP access is sent to the membership screen and the queue is left
        // unchanged.
        if (!AppConstants.checkCanFreeUseVIP()) {
            startActivity(MembershipIntents.createIntent(this, 4, source = ugcRawId))
            return
        }
        // The queue is filled before the permission check so that the dialog's left button later
        // finds the apps waiting.
        replaceQueue(selectedApps)
        // A nonzero result shows ShortcutCreateDialog, whose left confirm button calls
        // createShortcut; zero creates the shortcut at once.
        if (ShortcutPermission.check(this) != 0) {
            ShortcutCreateDialog.create(supportFragmentManager).apply {
                callback = (ShortcutDialogListener())
            }.show()
        } else {
            createShortcut("界面")
        }
    }

    private fun initViews() {
        // 刘海边距适应
        mBinding.actionBar.apply {
            handNotchWidget(layoutActionBarStatusBarView)
            layoutActionBarTitleTv.text = titleStr
            layoutActionBarRightTv.apply {
                visibility = View.VISIBLE
                // The adapter has no items yet at this point, so only the label and tag change
                // here.
                setAllChecked(true)
                setOnClickListener(this@UgcDeskTopIconLstActivity)
            }
            layoutActionBarBackIv.setOnClickListener {
                FailStatReporter.addEvent("321_batch_app-icon", "321_batch_app-icon_back_click")
                finish()
            }
        }
        mBinding.actPubUgcBtnApplyTv.setOnClickListener(this)
        mBinding.actPubUgcBtnOtherTv.setOnClickListener(this)
        adapter.apply {
            setOnItemClickListener(this@UgcDeskTopIconLstActivity) // 设置选中或者不选中
            setOnItemLongClickListener(this@UgcDeskTopIconLstActivity) // 长按弹出操作框
        }
        mBinding.actShortcutRecyclerView.apply {
            layoutManager = GridLayoutManager(getThis(), 4)
            adapter = this@UgcDeskTopIconLstActivity.adapter
        }
    }

    /**
     * The tag stores the state as the string "true" or "false", which onClick reads to decide the
     * next toggle.
     */
    private fun setAllChecked(check: Boolean) {
        mBinding.actionBar.layoutActionBarRightTv.apply {
            if (check) {
                text = "取消全选"
                tag = "true"
            } else {
                text = "全选"
                tag = "false"
            }
        }
        val size = adapter.itemCount
        for (i in 0 until size) {
            val item = adapter.getItem(i) as? AppInfoV2
            item?.run {
                isChecked = check
            }
        }
        // The refresh is skipped when the list is empty.
        if (size > 0) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 已安装的应用放在前面，未安装的应用放在后面
     */
    private fun loadInstalledApps() {
        DebugLog.info(TAG, "loadAppInstalledLst()")
        launchStart(
            {
                // 传过来的APP相关信息列表
                val appInfoLst = mutableListOf<Any>()
                val appInfoLst2 = mutableListOf<AppInfoV2>() // 已安装
                val appInfoLst3 = mutableListOf<AppInfoV2>() // 未安装

                // The isInstalled flag and later check or icon edits are set on the cloneSelf
                // result, not on the entry held in pendingAppList.
                pendingAppList?.forEach { origin ->
                    val info = origin.cloneSelf()
                    val appInstalled = AppUtils.isAppInstalled(info.packageName)
                    info.isInstalled = appInstalled
                    if (appInstalled) {
                        appInfoLst2.add(info)
                    } else {
                        appInfoLst3.add(info)
                    }
                }
                // The installed apps come first and each group keeps its order, so [A installed, B
                // missing, C installed] becomes [A, C, B].
                appInfoLst.addAll(appInfoLst2)
                appInfoLst.addAll(appInfoLst3)
                // 返回
                appInfoLst
            },
            { infoLst ->
                adapter.setNewInstance(infoLst)
            }
        )
    }

    private fun createPermissionHelper(): AdPopupHelper {
        return AdPopupHelper(AdExtParam.create("App图标_1"))
    }

    private fun createAdapter(): BaseBinderAdapter {
        return BaseBinderAdapter().apply {
            addItemBinder(AppInfoV2::class.java, AppInfoBinder2())
        }
    }

    /**
     * Runs on the main thread because useEventBus returns true and the mode is MAIN; it relies on
     * currentPosition still pointing into the current data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnUgcDesktopIconSelectedEvent(evt: OnUgcDesktopIconSelectedEvent) {
        if (currentPosition < 0) {
            return
        }
        // The cast is unchecked; the long-press path only stores positions of AppInfoV2 rows.
        val item = adapter.getItem(currentPosition) as AppInfoV2
        item.iconUrl = evt.imgUrl
        adapter.notifyItemChanged(currentPosition)
    }

    /**
     *
     * 应用图标点击选中或者取消选中
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val size = this.adapter.data.size
        // The bounds check stops getItem from being called with a position outside the data.
        if (size != 0 && position in 0 until size) {
            val item = this.adapter.getItem(position) as AppInfoV2
            // Uninstalled apps cannot be toggled, so they never become selected through a tap.
            if (!item.isInstalled) {
                return
            }
            item.isChecked = !item.isChecked
            this.adapter.notifyItemChanged(position)
        }
    }

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        val size = this.adapter.data.size
        if (size != 0 && position in 0 until size) {
            val item = this.adapter.getItem(position) as? AppInfoV2
            // Long presses on uninstalled apps are consumed (true) without opening the icon
            // dialog.
            if (item?.isInstalled != true) {
                return true
            }
            currentPosition = position
            UgcDesktopIconChoiceDialog.newInstance(supportFragmentManager)
                .show() // 显示选择图标对话框
        }
        return true
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        if (v == mBinding.actionBar.layoutActionBarRightTv) { // 全选&&取消全选
            // A tag of "true" means all items are checked, so false is passed and the next press
            // clears them all.
            setAllChecked((v.tag?.toString() == "true").not())
        }
        // 应用图标功能(应用设置)
        else if (v == mBinding.actPubUgcBtnApplyTv) { // 应用图标
            applySelection()
        }
        // 其它来源(应用设置)
        else if (v == mBinding.actPubUgcBtnOtherTv) {// 其它来源
            // The source id is stored statically before the next screen starts, since createIntent
            // takes no id.
            AppIconChangeActivity.setUgcRawSourceId(ugcRawId)
            startActivity(AppIconChangeActivity.createIntent(this))
        }
    }

    private fun applySelection() {
        // showAdPopup reports whether a permission step is needed. If it is, the selection runs later
        // from callback onConfirm. If not, it runs here.
        val needPermission = permissionHelper.showAdPopup(
                getThis(),
                supportFragmentManager,
                object : ConfirmCallback {
                    override fun onConfirm() {
                        createShortcutsForSelection()
                    }
                }
        )
        // When showAdPopup returns true, creation waits for onConfirm; otherwise it runs here, so
        // each press runs it once.
        if (needPermission.not()) {
            createShortcutsForSelection()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FailStatReporter.addEvent("321_batch_app-icon", "321_batch_app-icon_view")
        initViews()
        loadInstalledApps()
    }

    override fun onResume() {
        super.onResume()
        permissionHelper.resumeAd()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun useEventBus() = true

    /**
     * A nested class, not an inner one, so it keeps no reference to the activity and reaches the
     * queue only through the companion createShortcut.
     */
    class ShortcutDialogListener : StatementDialogListener {
        override fun onDisplayed() {

        }

        override fun onDismissed(obj: Bundle?) {
            super.onDismissed(obj)
        }

        /**
         * Called after the permission dialog's left button; it processes one queued app, just like
         * the direct path.
         */
        override fun onConfirmLeftClick() {
            createShortcut("界面")
        }

        override fun onConfirmRightClick() {

        }
    }
}
