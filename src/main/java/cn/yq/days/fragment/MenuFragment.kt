/*
 * Builds the app's side menu page: one RecyclerView (mainAdapter) that carries two inflated header
 * layouts above a short fixed list of switch and link rows. The first header holds the profile
 * area, the VIP panels and a grid of feature entries (topAdapter). The second header holds a list
 * of operation entries (operateAdapter) that the server extends at runtime. Clicks from all three
 * adapters reach handleMenuClick, which dispatches on the counter-generated IDs. Network loads,
 * EventBus events and lifecycle callbacks keep calling refreshHeader, which rebuilds the header
 * from stored user info and the shared personalCenterRef.
 */
package cn.yq.days.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import cn.yq.days.R
import cn.yq.days.act.AboutUSActivity
import cn.yq.days.act.AppIconChangeActivity
import cn.yq.days.act.ClockInHomePageActivity
import cn.yq.days.act.CustomSplashNewActivity
import cn.yq.days.act.DeskUSendActivity
import cn.yq.days.act.DesktopWidgetGuideActivity
import cn.yq.days.act.EventRemovedLstActivity
import cn.yq.days.act.LoginActivity
import cn.yq.days.act.MatterListActivity
import cn.yq.days.act.MembershipIntents
import cn.yq.days.act.PwdManageActivity
import cn.yq.days.act.PwdSetActivity
import cn.yq.days.act.RewardActivity
import cn.yq.days.act.SmallDecisionHomePageActivity
import cn.yq.days.act.UgcMyFollowActivity
import cn.yq.days.act.UserSettingActivity
import cn.yq.days.act.aw.AwToolsByWidgetActivity
import cn.yq.days.act.bill.BillLstActivity
import cn.yq.days.act.kcb.KcbHomePageActivity
import cn.yq.days.assembly.BaseDaysAppWidget
import cn.yq.days.assembly.appwidget.AwBaseDaysAppWidget
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperFragment
import cn.yq.days.base.WebViewActivity
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.FragmentMenuBinding
import cn.yq.days.databinding.LayoutMenuHeaderView2Binding
import cn.yq.days.databinding.LayoutMenuHeaderViewBinding
import cn.yq.days.event.EventShowTypeChangedEvent
import cn.yq.days.event.OnPwdChangedEvent
import cn.yq.days.event.OnRemindEventSyncSucEvent
import cn.yq.days.event.OnUserLoginSucEvent
import cn.yq.days.event.RefreshUserEvent
import cn.yq.days.event.SortTypeChangEventFromHome
import cn.yq.days.event.SortTypeChangEventFromMenu
import cn.yq.days.http.HttpService
import cn.yq.days.model.AppUpdateInfo
import cn.yq.days.model.IPForm
import cn.yq.days.model.MenuInfo
import cn.yq.days.model.MenuInfo2
import cn.yq.days.model.MenuInfo3
import cn.yq.days.model.MenuInfoByEmptyLine
import cn.yq.days.model.OpByPersonalCenter
import cn.yq.days.model.OpLocation
import cn.yq.days.model.SyncResult
import cn.yq.days.model.UserCenterItem
import cn.yq.days.model.UserInfo
import cn.yq.days.model.extIPName
import cn.yq.days.model.worker.WorkManager
import cn.yq.days.model.worker.WorkerByUpdateDialog
import cn.yq.days.tj.StatActionType
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.util.MySharePrefUtil
import cn.yq.days.widget.OnCountDownTimeViewEventListener
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.util.MyViewUtils
import com.kj.core.util.StatusBarUtil
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widget.MenuEmptyLineBinder
import com.umeng.analytics.util.X0.MenuByNormalBinder
import com.umeng.analytics.util.widget.MenuItemBinder
import com.umeng.analytics.util.notch.RomDetector
import com.umeng.analytics.util.bgupload.RemindCategorySync
import com.umeng.analytics.util.bgupload.RemindEventSync
import com.umeng.analytics.util.upload.RecordUploader
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.DeviceIdentifier
import com.umeng.analytics.util.widget2.DateUtil
import org.apache.commons.lang3.exception.ExceptionUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/**
 * 主页—侧边菜单（设置）
 */
class MenuFragment : SupperFragment<NoViewModel, FragmentMenuBinding>() {
    ///////////////////////////////页面配置///////////////////////////////
    override fun useAutoStat(): Boolean {
        // Opts out of the base class's useAutoStat hook; this page reports its events by hand
        // through FailStatReporter, RecordUploader and proxyAdd.
        return false
    }

    ///////////////////////////////数据///////////////////////////////
    companion object {
        // 菜单项ID依次自增生成
        private val idCounter = AtomicInteger(0)

        /**
         * All IDs come from one shared counter in declaration order, so idDesktopWidget is 1,
         * idAboutUs 2, and so on up to idExtra at 14; reordering these lines renumbers every
         * entry.
         */
        private val idDesktopWidget = idCounter.incrementAndGet()
        private val idAboutUs = idCounter.incrementAndGet()
        private val idAutoSort = idCounter.incrementAndGet()
        private val idShowAlready = idCounter.incrementAndGet()
        private val idShengMi = idCounter.incrementAndGet()
        private val idRecycleBin = idCounter.incrementAndGet()
        private val idOperateItem = idCounter.incrementAndGet()
        private val idTimetable = idCounter.incrementAndGet()
        private val idDecision = idCounter.incrementAndGet()
        private val idMatter = idCounter.incrementAndGet()
        private val idBill = idCounter.incrementAndGet()
        private val idHabit = idCounter.incrementAndGet()
        private val idSetting = idCounter.incrementAndGet()
        private val idExtra = idCounter.incrementAndGet()

        /**
         * Lives in the companion, so it is shared by every instance; refreshHeader and
         * updateVipOpView read it to decide whether the promotion layout replaces the VIP layouts.
         */
        private val personalCenterRef = AtomicReference<OpByPersonalCenter?>()
        /**
         * Last user id seen by onSyncEventsResult; it starts as "-", so the first real id compared
         * against it counts as a change.
         */
        private val userIdRef = AtomicReference<String>("-")

        /**
         * Read-only access to the generated IDs, so other code can compare against the same
         * numbers the menu items carry.
         */
        public fun getIdAboutUs(): Int = idAboutUs

        public fun getIdOperateItem(): Int = idOperateItem

        public fun getIdHabit(): Int = idHabit

        public fun getIdDesktopWidget(): Int = idDesktopWidget

        public fun getIdShowAlready(): Int = idShowAlready

        public fun getIdRecycleBin(): Int = idRecycleBin

        public fun getIdBill(): Int = idBill

        public fun getIdTimetable(): Int = idTimetable

        public fun getIdMatter(): Int = idMatter

        public fun getIdSetting(): Int = idSetting

        public fun getIdShengMi(): Int = idShengMi

        public fun getIdAutoSort(): Int = idAutoSort

        public fun getIdDecision(): Int = idDecision

        public fun getIdExtra(): Int = idExtra

        private fun currentUserId(): String {
            return userIdRef.get()
        }

        public fun setUserId(usrId: String) {
            userIdRef.set(usrId)
        }

        /**
         * Null and invalid centres are both stored as null, so the slot only ever receives a
         * centre that passed isValid() when it was set; readers still call isValid() again when
         * they use it.
         */
        public fun setPersonalCenterOp(center: OpByPersonalCenter?) {
            if (center == null) {
                personalCenterRef.set(null)
            } else if (center.isValid()) {
                personalCenterRef.set(center)
            } else {
                personalCenterRef.set(null)
            }
        }
    }

    /**
     * Statistics page key, passed as the first argument of the header and feature-entry events.
     */
    private val pageId = "321_set"

    /**
     * Both bindings are created in initViews and stay null if no activity was attached at that
     * moment; every use goes through a null-safe call.
     */
    private var headerBinding: LayoutMenuHeaderViewBinding? = null
    private var header2Binding: LayoutMenuHeaderView2Binding? = null

    /**
     * Root of headerBinding once it has been added to mainAdapter; while it is null, refreshHeader
     * only logs.
     */
    var headerView: View? = null//头部布局

    /**
     * Kept only when the update check asks for a red dot instead of a dialog.
     */
    private var updateInfo: AppUpdateInfo? = null

    /**
     * Rows of the main list below both headers: two switch rows, a spacer, then the widget
     * tutorial and About-us links. updateRedPoint finds About-us among these rows by its ID, and
     * handleMenuClick deliberately does nothing for the two switch IDs.
     */
    private val menuItems: MutableList<Any> = mutableListOf(
        MenuInfo2(idShowAlready, "显示已经还有", R.mipmap.icon_menu_display),
        MenuInfo2(idAutoSort, "自动排序", R.mipmap.icon_menu_sort, false),
        MenuInfoByEmptyLine(2),
        MenuInfo(idDesktopWidget, "桌面小组件教程", R.mipmap.icon_menu_desk_top),
        MenuInfo(idAboutUs, "关于我们", R.mipmap.icon_menu_about_us, 0, showDivider = false)
    )

    /**
     * Grid of feature entries inside the first header; it is filled in setupHeaderView, and its
     * clicks go through onTopMenuItemClick to handleMenuClick.
     */
    private val topAdapter = BaseBinderAdapter().apply {
        this.addItemBinder(MenuInfo::class.java, MenuInfoBinder())
        this.addItemBinder(MenuInfo3::class.java, MenuInfo3Binder())
    }

    /**
     * List inside the second header: three fixed entries, plus server-provided operation entries
     * that onOperateItemsLoaded inserts at its top.
     */
    private val operateAdapter = BaseBinderAdapter().apply {
        this.addItemBinder(MenuInfo::class.java, MenuInfoBinder())
        this.addItemBinder(MenuInfo3::class.java, MenuInfo3Binder())
    }

    //新的列表
    private val mainAdapter = BaseBinderAdapter().apply {
        // The outer list shown by fragmentMenuRv; each entry type gets its own binder, and
        // onMainItemClick reads the clicked item back from this adapter.
        this.addItemBinder(MenuInfo::class.java, MenuByNormalBinder())
        this.addItemBinder(MenuInfo2::class.java, MenuItemBinder())
        this.addItemBinder(MenuInfoByEmptyLine::class.java, MenuEmptyLineBinder())
    }

    ///////////////////////////////初始化///////////////////////////////
    private fun setupHeaderView() {
        // headerView is assigned only when headerBinding exists. The root was inflated without a
        // parent, so it gets explicit params: full width (-1) and wrap-content height (-2).
        headerView = headerBinding?.root?.also { uiView ->
            uiView.layoutParams = LinearLayout.LayoutParams(-1, -2)
            // Tapping the profile area goes to onLoginClick, which chooses between the login page
            // and the user's follow page.
            headerBinding?.headerTopLayout?.setOnClickListener(
                this@MenuFragment::onLoginClick
            )
            // When RomDetector.supportsImmersiveStatusBar(activity) is true and the status bar height is positive, the placeholder
            // view is sized to that height and made visible, so the header content starts below
            // it.
            if (RomDetector.supportsImmersiveStatusBar(this.activity)) {
                val statusH0 = StatusBarUtil.getStatusBarHeight(this.activity)
                if (statusH0 > 0) {
                    headerBinding?.headerTopZanWeiView?.let {
                        MyViewUtils.setLayoutParamsByPX(it, -1, statusH0)
                        if (it.visibility != View.VISIBLE) {
                            it.visibility = View.VISIBLE
                        }
                    }
                }
            }
            // Added first, so this header sits above the one that setupOperateList adds later.
            mainAdapter.addHeaderView(uiView)
        }

        headerBinding?.also { uiView ->

            uiView.layoutMenuVipItem1.setOnClickListener(
                this@MenuFragment::onDiyWidgetClick
            )

            uiView.layoutMenuVipItem4.setOnClickListener(
                this@MenuFragment::onVipSplashClick
            )

            uiView.layoutMenuVipItem2.setOnClickListener(
                this@MenuFragment::onPasswordLockClick
            )

            uiView.headerQuKanKanView.setOnClickListener(
                this@MenuFragment::onOpeningClick
            )

            uiView.headerVipLayout.setOnClickListener(
                this@MenuFragment::onVipHeaderClick
            )

            uiView.layoutMenuVipItem3Normal.setOnClickListener(
                this@MenuFragment::onAppIconClick
            )

            // Picks which of the two icon entries is visible before either can be tapped;
            // refreshHeader calls this again whenever the VIP state may have changed.
            updateVipItemVisibility()

            uiView.layoutMenuVipItem3DeskU.setOnClickListener(
                this@MenuFragment::onWidgetImgClick
            )

            // Each entry shows its red dot until the matching preference flag has been marked;
            // handleMenuClick marks the flag and clears the dot on the first click. For example,
            // while isRedPointKcb() is false, the timetable entry shows its dot.
            val topArrayList = mutableListOf<Any>()

            topArrayList.add(
                MenuInfo(
                    idMatter, "待办事项", R.mipmap.icon_menu_clock_in
                ).apply {
                    this.showReadPoint = !MySharePrefUtil.isRedPointMatter()
                }
            )

            topArrayList.add(
                MenuInfo(
                    idHabit, "习惯打卡", R.mipmap.icon_menu_matter
                ).apply {
                    this.showReadPoint = !MySharePrefUtil.isRedPointClockIn()
                }
            )

            topArrayList.add(
                MenuInfo(
                    idTimetable, "课程表", R.mipmap.icon_menu_kcb
                ).apply {
                    this.showReadPoint = !MySharePrefUtil.isRedPointKcb()
                }
            )

            topArrayList.add(
                MenuInfo(
                    idDecision, "小决定", R.mipmap.icon_menu_xiao_jue_ding
                ).apply {
                    this.showReadPoint = !MySharePrefUtil.isRedPointXiaoJueDing()
                }
            )

            topArrayList.add(
                MenuInfo(
                    idBill, "记账", R.mipmap.icon_menu_jz
                ).apply {
                    this.showReadPoint = !MySharePrefUtil.isJiZhangShown()
                }
            )

            topAdapter.setOnItemClickListener { adapter, view, position ->
                this@MenuFragment.onTopMenuItemClick(adapter, view, position)
            }

            uiView.layoutMenuVip1Rv.adapter = topAdapter
            // handleMenuClick later changes these same MenuInfo objects and calls
            // notifyDataSetChanged, so the dots redraw without the list being rebuilt.
            topAdapter.setNewInstance(topArrayList)
        }

        // menuItems feeds the main list; setupOperateList adds the second header afterwards.
        mBinding.fragmentMenuRv.adapter = mainAdapter
        mainAdapter.setNewInstance(menuItems)
    }

    private fun onVipSplashClick(view: View) {
        // Records where a later order started before leaving the page; the same pattern appears in
        // the other VIP entry handlers.
        setOrderSourceStr("个人中心-开屏定制")
        FailStatReporter.addEvent(pageId, "321_set_vip_splash_click")
        this.activity?.let { ac ->
            this.startActivity(CustomSplashNewActivity.createIntent(ac))
        }
    }

    /**
     * setting页面：点击密码锁
     */
    private fun onPasswordLockClick(view: View) {
        setOrderSourceStr("个人中心-密码锁")
        FailStatReporter.addEvent(pageId, "321_set_vip_password_click")
        // Only a VIP with a non-blank stored password goes to password management. Everyone else,
        // whether a VIP without a password or a non-VIP, lands on the setup page.
        val isVip = this.isVip()
        if (isVip) {
            if (this.hasPwdSet()) {//已经开启密码锁
                this.gotoPwdManage()
            } else {//去开启
                this.gotoPwdSet()
            }
        } else {//非VIP用户
            this.gotoPwdSet()
        }
    }

    /**
     * setting页面：点击`去瞧瞧`
     */
    private fun onOpeningClick(view: View) {
        setOrderSourceStr("个人中心-去瞧瞧")
        FailStatReporter.addEvent(pageId, "321_set_vip_opening_click")
        // onVipHeaderClick below sends the same source label, stat event and vip type 6, so the
        // button and the whole VIP header behave identically.
        gotoVipOpenPage2("去瞧瞧", 6)
    }

    private fun onVipHeaderClick(view: View) {
        setOrderSourceStr("个人中心-去瞧瞧")
        FailStatReporter.addEvent(pageId, "321_set_vip_opening_click")
        gotoVipOpenPage2("去瞧瞧", 6)
    }

    /**
     * setting页面：点击`桌面图标`
     */
    private fun onAppIconClick(view: View) {
        setOrderSourceStr("个人中心-桌面图标")
        FailStatReporter.addEvent(pageId, "321_set_vip_appicon_click")
        // The package check chooses between showing a confirmation dialog first and going straight
        // to icon switching.
        if (AppConstants.isXiaoMiPackage()) {
            IpDeskIconAskDialog.create(this.childFragmentManager).show()
        } else {
            gotoAppIconChange()
        }
    }

    /**
     * 渠道为：小米
     */
    private fun onWidgetImgClick(view: View) {
        FailStatReporter.addEvent(pageId, "321_set_vip_widget_img_click")
        // Uses the clicked view's context, so this entry does not depend on the fragment's
        // activity being non-null.
        val ctx = view.context
        startActivity(DeskUSendActivity.createIntent(ctx, "小米-我的"))
    }


    private fun onTopMenuItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // Reads from topAdapter rather than from the adapter parameter; both are the same adapter
        // because this listener is only installed on topAdapter. Only MenuInfo entries act, so
        // MenuInfo3 entries are ignored.
        val item = topAdapter.getItem(position)
        if (item is MenuInfo) {
            this.handleMenuClick(item.itemId, item)
        }
    }


    /**
     * 点击`小组件`
     */
    private fun onDiyWidgetClick(view: View) {
        setOrderSourceStr("个人中心-小组件")
        FailStatReporter.addEvent(pageId, "321_set_vip_diywidget_click")
        this.gotoAwTools()
    }

    /**
     * 点击登录
     */
    private fun onLoginClick(view: View) {
        // When the fragment is detached, nothing happens, statistics included.
        this.activity?.let { ac ->
            val st_status: String
            val usr = MySharePrefUtil.getUserInfo()
            // A stored user who is not bound to any account counts as logged out, the same as
            // having no stored user.
            if (usr == null || usr.isNotBindAnyForUserID()) {
                //未登录
                startActivity(LoginActivity.createIntent(ac))
                st_status = "未登录"
            } else {
                st_status = "已登录"
                // A null user id opens the follow page with an empty id.
                val userID = usr.userId
                startActivity(
                    UgcMyFollowActivity.createIntent(
                        ac,
                        userID ?: ""
                    )
                )
            }
            //页面信息
            val sr = this.makePageCenterSR(StatActionType.click, "登录_button")
                .addParamForAction("status", st_status)
            // Each tap produces two records carrying the login status: a page record stored
            // through RecordUploader and a FailStatReporter event.
            RecordUploader.addToDB(sr)

            //开始统计
            FailStatReporter.addEvent("321_set", "321_set_login_click", st_status)
        }
    }

    /**
     * setting页面：设置
     */
    private fun setupOperateList() {
        // The root is added to mainAdapter after the first header, so it appears below that header
        // and above menuItems.
        header2Binding?.also {
            val headerView = it.root
            mainAdapter.addHeaderView(headerView)
            // This local list shadows the menuItems field. Its three fixed entries end up last
            // once onOperateItemsLoaded inserts server entries at index 0.
            val menuItems = mutableListOf<Any>()
            menuItems.add(
                MenuInfo(
                    idShengMi, "神秘入口", R.mipmap.icon_menu_sheng_mi_2
                )
            )
            menuItems.add(
                MenuInfo(
                    idRecycleBin, "事件回收站", R.mipmap.icon_menu_hui_shou_2
                )
            )
            menuItems.add(
                MenuInfo(
                    idSetting, "设置", R.mipmap.icon_menu_setting
                )
            )
            operateAdapter.setOnItemClickListener { adapter, view, position ->
                this@MenuFragment.onOperateItemClick(adapter, view, position)
            }
            it.operateRv.adapter = operateAdapter
            operateAdapter.setNewInstance(menuItems)
        }
    }

    /**
     * 点击`功能项`
     */
    private fun onOperateItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Follows the same pattern as onTopMenuItemClick: the item comes from operateAdapter, and
        // only MenuInfo entries reach handleMenuClick.
        val item = operateAdapter.getItem(position)
        if (item is MenuInfo) {
            this.handleMenuClick(item.itemId, item)
        }
    }

    /**
     * 处理主菜单的点击
     */
    private fun onMainItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Switch rows and the spacer either fail the type check or carry IDs that handleMenuClick
        // ignores, so only the link rows lead anywhere.
        val item = mainAdapter.getItem(position)
        if (item is MenuInfo) {
            this.handleMenuClick(item.itemId, item)
        }
    }

    //////////////////////// 按钮处理//////////////////////////////////////
    /**
     * 跳转桌面图标切换
     */
    private fun gotoAppIconChange() {
        this.activity?.let { ac ->
            this.startActivity(AppIconChangeActivity.createIntent(ac))
        }
    }

    /**
     * setting页面：`密码管理`
     */
    private fun gotoPwdManage() {
        this.activity?.also {
            val intent = PwdManageActivity.createIntent(it)
            this.startActivity(intent)
        }
    }

    /**
     * setting页面：`密码设置`(开启密码锁)
     */
    private fun gotoPwdSet() {
        this.activity?.let {
            val intent = PwdSetActivity.createIntent(it, 1)
            this.startActivity(intent)
        }
    }

    /**
     * 去会员开通页，from:标记来源
     */
    private fun gotoVipOpenPage2(from: String?, vipType: Int) {
        // from is used only in the log line; vipType is the only value that reaches the membership
        // intent.
        DebugLog.info(TAG, "gotoVipOpenPage(),from=" + from)
        this.activity?.let { ac ->
            this.startActivity(MembershipIntents.createIntent(ac, vipType))
        }
    }

    /**
     * setting页面：小组件
     */
    private fun gotoAwTools() {
        this.activity?.let { ac ->
            this.startActivity(
                AwToolsByWidgetActivity.createIntent(
                    ac, 0, "个人中心"
                )
            )
        }
    }

    /**
     * 用户中心项点击
     */
    private fun onUserCenterItemClick(item: UserCenterItem?) {
        // Null items and isBxm items do nothing. onOperateItemsLoaded already filters isBxm out,
        // so this check guards items arriving by any other path.
        if (item == null) {
            return
        }
        if (item.isBxm()) {
            return
        }
        this.activity?.let { ac ->
            //开始统计
            FailStatReporter.addEvent(
                "321_set",
                "321_set_operate_item_click",
                item.content
            )
            // Placeholders in the item URL are replaced literally: [OPENUDID] with the Android id
            // and [WNLUSERID] with the app user id. For example, "…?u=[WNLUSERID]" with user id 42
            // becomes "…?u=42".
            val intentUrl2 = item.intentUrl.toString()
            val oppId = DeviceIdentifier.getAndroidId2()!!
            val usrId = AppConstants.getUserID()
            val newUrlStr = intentUrl2.replace("[OPENUDID]", oppId)
                .replace("[WNLUSERID]", usrId)
            DebugLog.info(TAG, "configWidgetEvent(),newUrlStr=$newUrlStr")

            // themeColor stays 0 for every title except two. One gets -0x1, which is 0xFFFFFFFF,
            // opaque white; the other gets a parsed hex color.
            var themeColor = 0
            val title = item.content.toString()
            if (title == "星座评测") {
                //白色
                themeColor = -0x1
            } else if (title == "找另一半") {
                themeColor = Color.parseColor("#F6B58A")//橘黄色
            }

            this.startActivity(
                WebViewActivity.createIntent(
                    ac,
                    newUrlStr,
                    item.content,
                    themeColor
                )
            )
        }
    }

    /**
     * 点击菜单
     * @param itemId 菜单项ID
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun handleMenuClick(itemId: Int, info: MenuInfo? = null) {
        // Dispatch compares against the generated IDs; an ID that matches no branch has no effect.
        if (itemId == idDesktopWidget) {//桌面小组件
            this.activity?.also {
                this.startActivity(DesktopWidgetGuideActivity.createIntent(it))
                FailStatReporter.addEvent("321_set", "321_set_widget_click")
            }
        } else if (itemId == idAutoSort || itemId == idShowAlready) {
            // 开关项，不处理点击
        } else if (itemId == idShengMi) {//神秘入口
            this.activity?.also {
                this.startActivity(
                    RewardActivity.createIntent(
                        it
                    )
                )

                FailStatReporter.addEvent("321_set", "321_set_reward_click")
            }
        } else if (itemId == idRecycleBin) {//事件回收站
            this.activity?.also {
                setOrderSourceStr("个人中心-事件回收站")
                this.startActivity(EventRemovedLstActivity.createIntent(it))
                FailStatReporter.addEvent("321_set", "321_set_recycleBin_click")
            }
        } else if (itemId == idSetting) {//设置中心
            this.activity?.let {
                startActivity(UserSettingActivity.createIntent(it))
            }
        } else if (itemId == idAboutUs) {
            // The About-us dot is cleared only on the first click after an update was found (state
            // 1 → 2), so later clicks skip this. A new check that sets state 1 again can bring the
            // dot back through onUpdateDone.
            if (this.updateState.get() == 1) {
                updateState.set(2)//标记已点击
                this.updateRedPoint(false)
            }
            this.activity?.also {
                this.startActivity(AboutUSActivity.createIntent(it))
            }
        } else if (itemId == idOperateItem) {//功能项
            // Every server-provided entry shares idOperateItem, so the real target comes from the
            // UserCenterItem carried in extObj. A missing or differently typed extObj becomes null
            // and is ignored by onUserCenterItemClick.
            this.onUserCenterItemClick(info?.extObj as? UserCenterItem?)
        } else if (itemId == idMatter) {//待办事项
            FailStatReporter.addEvent(pageId, "321_set_vip_matter_click")
            // Clearing the flag changes the MenuInfo held by topAdapter, and the preference mark
            // keeps the dot hidden the next time setupHeaderView builds the grid. The null check
            // skips both when the call comes without an item; the branches below repeat this for
            // their own flags.
            if (info != null) {
                info.showReadPoint = false
                topAdapter.notifyDataSetChanged()
                MySharePrefUtil.markRedPointMatter()
            }
            this.activity?.also {
                this.startActivity(MatterListActivity.createIntent(it))
            }
        } else if (itemId == idHabit) {//习惯打卡
            FailStatReporter.addEvent(pageId, "321_set_vip_habit_click")
            if (info != null) {
                info.showReadPoint = false
                topAdapter.notifyDataSetChanged()
                MySharePrefUtil.markRedPointClockIn()
            }
            this.activity?.also {
                this.startActivity(
                    ClockInHomePageActivity.createIntent(
                        it
                    )
                )
            }
        } else if (itemId == idDecision) {//小决定
            FailStatReporter.addEvent(pageId, "321_set_decision_click")
            if (info != null) {
                info.showReadPoint = false
                topAdapter.notifyDataSetChanged()
                MySharePrefUtil.markRedPointXiaoJueDing()
            }
            this.activity?.also {
                this.startActivity(SmallDecisionHomePageActivity.createIntent(it))
            }
        } else if (itemId == idBill) {//记账
            FailStatReporter.addEvent(pageId, "321_set_bill_click")
            if (info != null) {
                info.showReadPoint = false
                topAdapter.notifyDataSetChanged()
                MySharePrefUtil.markJiZhangShown()
            }
            this.activity?.also {
                this.startActivity(BillLstActivity.createIntent(it))
            }
        } else if (itemId == idTimetable) {//课程表
            FailStatReporter.addEvent(pageId, "321_set_timetable_click")
            if (info != null) {
                info.showReadPoint = false
                topAdapter.notifyDataSetChanged()
                MySharePrefUtil.markRedPointKcb()
            }
            this.activity?.also {
                val usrInfo = MySharePrefUtil
                // Opens the timetable home with the current timetable id kept in preferences.
                this.startActivity(KcbHomePageActivity.createIntent(it, usrInfo.getCurKcbId()))
            }
        }
    }

    ///////////////////////////////初始化View///////////////////////////////
    private fun initViews() {
        // Bindings are replaced only when an activity is attached; otherwise the earlier bindings,
        // or null, remain.
        this.activity?.also {
            headerBinding = LayoutMenuHeaderViewBinding.inflate(
                LayoutInflater.from(it)
            )
            header2Binding = LayoutMenuHeaderView2Binding.inflate(
                LayoutInflater.from(it)
            )
        }
        // A recreated view (the tab pager re-attaching the page) brings new headers, not a second set.
        mainAdapter.removeAllHeaderView()
        this.setupHeaderView()
        this.setupOperateList()
    }

    ///////////////////////////////UI逻辑///////////////////////////////

    /**
     * 是否开通会员
     */
    private fun isVip(): Boolean {
        // VIP state here comes from preferences, not from the user object loaded by
        // refreshUserInfo.
        return MySharePrefUtil.isVip()
    }

    /**
     * 加载运营位配置
     * @param from 记录加载来源信息，调试打印日志
     */
    private fun loadOpLocation(from: String) {
        // Clearing the slot first means that refreshHeader falls back to the VIP or non-VIP
        // layouts until a new valid centre is stored. onOpLocationLoaded does not read the
        // response; it only refreshes the header from whatever personalCenterRef holds at that
        // moment.
        setPersonalCenterOp(null)
        this.launchStart(
            {
                HttpService.getOpLocationConfig2()
            },
            {
                this.onOpLocationLoaded(from, it)
            },
            {
                this.onOpLocationError(it)
            }
        )
    }

    private fun onOpLocationLoaded(from: String, response: OpLocation?) {
        val msg = "loadOpLocationConfigs()_" + from
        this.refreshHeader(msg)
    }

    private fun onOpLocationError(it: Exception) {
        DebugLog.error(TAG, "loadAdConfigs(),errMsg=" + it.message)
    }

    /**
     * 重新获取用户信息
     */
    private fun refreshUserInfo() {
        this.launchStart(
            {
                //重新获取用户的信息
                var userInfo = HttpService.loadUserInfo3()
                // The recharge check runs only when user info came back. Any exception inside it
                // is printed and swallowed, so the loaded userInfo is still returned to
                // onUserInfoLoaded.
                if (userInfo != null) {
                    try {
                        val vipRechargeInfo = MySharePrefUtil.getVipRechargedFlag(
                            userInfo.userId
                        )
                        if (vipRechargeInfo != null) {
                            val now = System.currentTimeMillis()
                            // A recharge flag is judged only once at least 20000 ms have passed
                            // since rechargeTime. Recharged 25 s ago and still not VIP: one help
                            // event is reported and the flag is cleared. Recharged 5 s ago: the
                            // flag is kept for a later refresh.
                            if (now - vipRechargeInfo.rechargeTime >= 20000) {
                                if (!userInfo.isVip()) {//充值后仍非VIP，上报统计
                                    FailStatReporter.addEvent(
                                        "321_vip_recharge_help",
                                        "321_vip_recharge_help_view",
                                        MyGsonUtil.getGson().toJson(vipRechargeInfo)
                                    )
                                }
                                MySharePrefUtil.clearVipRecharge(userInfo.userId)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                userInfo
            },
            {
                this.onUserInfoLoaded(it)
            },
            {
                this.onUserInfoError(it)
            },
            {},
            {
                this.onUserInfoFinally()
            }
        )
    }

    private fun onUserInfoLoaded(it: UserInfo?) {
        // A null result leaves the header as it is; "切换TAB" is only the log label passed to
        // refreshHeader.
        if (it != null) {
            this@MenuFragment.refreshHeader("切换TAB")
        }
    }

    private fun onUserInfoError(it: Exception) {
        DebugLog.error(TAG, "loadUserInfo()_error,errMsg=" + ExceptionUtils.getMessage(it))
    }

    private fun onUserInfoFinally() {

    }

    /**
     * 是否开通密码锁
     */
    private fun hasPwdSet(): Boolean {
        // A password made only of whitespace counts as not set, both for the password-lock click
        // and for the status label.
        val pwd = MySharePrefUtil.getPassword()
        return pwd.trim().isNotEmpty()
    }

    /**
     * 刷新头部信息
     *
     * @param from 标记刷新的来源
     */
    @SuppressLint("SetTextI18n")
    private fun refreshHeader(from: String?) {
        // The refresh needs both headerView and headerBinding; if either is null, only the debug
        // line at the end runs.
        if (this.headerView != null) {
            headerBinding?.also { uiView ->
                val txt_user_name = uiView.headerTitleView
                val img_user_logo = uiView.headerImageView

                val mySharePrefUtil = MySharePrefUtil
                val mUserInfo = mySharePrefUtil.getUserInfo()
                // Icon-entry visibility is refreshed on every call, whatever the login state.
                this.updateVipItemVisibility()

                val msgTip5: String

                // With no stored user, the header shows the login prompt and the default avatar,
                // hides the VIP flag while keeping its space (INVISIBLE), and shows only the
                // non-VIP layout.
                if (mUserInfo == null) {//尚未登陆
                    val msgTip3 = "去登录"
                    txt_user_name.text = msgTip3
                    msgTip5 = "usr is null,from=$from"
                    DebugLog.info(TAG, "refreshHeaderLayout_1(),$msgTip5")
                    headerBinding?.apply {
                        this.headerTopVipFlagView.visibility = View.INVISIBLE
                        this.headerVipOpLayout.visibility = View.GONE
                        this.headerVipYesLayout.visibility = View.GONE
                        this.headerVipNoLayout.visibility = View.VISIBLE
                    }
                    img_user_logo.setImageResource(R.mipmap.ic_user_tmp)
                } else {
                    var msgTip3 = "" + mUserInfo.emojiNickName()
                    // An unbound stored user still gets the login prompt as the displayed name,
                    // but the rest of this branch runs with their stored data.
                    if (mUserInfo.isNotBindAnyForUserID()) {
                        msgTip3 = "去登录"
                    }
                    txt_user_name.text = msgTip3

                    // Names longer than 10 characters drop to 18dp: an 11-character name gets
                    // 18dp, a 10-character one 20dp.
                    if (msgTip3.length > 10) {
                        txt_user_name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                    } else {
                        txt_user_name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                    }

                    val userIconUrl = mUserInfo.userIconUrl
                    if (userIconUrl.isNullOrEmpty()) {
                        img_user_logo.setImageResource(R.mipmap.ic_user_tmp)
                    } else {
                        // When the fragment is detached, the avatar load is skipped and the
                        // previous image stays.
                        this.activity?.also { ac ->
                            GlideApp.with(ac)
                                .load(mUserInfo.userIconUrl)
                                .into(img_user_logo)
                        }
                    }

                    val isVip = this.isVip()

                    msgTip5 = "usr=${mUserInfo.nickName},from=$from,isVip=$isVip"

                    headerBinding?.apply {
                        // A present and still-valid operation centre takes priority over both VIP
                        // layouts; otherwise the VIP state picks between the yes and no layouts.
                        val op_activity_binding = personalCenterRef.get()
                        this.headerTopVipFlagView.visibility = if (isVip) View.VISIBLE else View.GONE
                        this.headerDescView.text = if (isVip) "VIP用户" else "普通用户"
                        this.headerQuKanKanView.text = if (isVip) "查看会员权益" else "立即开通"
                        if (op_activity_binding == null || !op_activity_binding.isValid()) {
                            this.headerVipOpLayout.visibility = View.GONE
                            if (!isVip) {//非VIP
                                DebugLog.info(TAG, "refreshHeaderLayout_4(),$msgTip5")
                                this.headerVipYesLayout.visibility = View.GONE
                                this.headerVipNoLayout.visibility = View.VISIBLE
                            } else {//是VIP
                                DebugLog.info(TAG, "refreshHeaderLayout_3(),$msgTip5")
                                this.headerVipYesLayout.visibility = View.VISIBLE
                                this.headerVipNoLayout.visibility = View.GONE
                                val now = System.currentTimeMillis()
                                if (mUserInfo.isLongVip()) {
                                    this.headerVipFreeCountDay.text = "永久会员"
                                    this.headerVipEndTime.text = "到期时间：永久"
                                } else {
                                    var endTime = mUserInfo.userVIP?.vipEndTime ?: 0L
                                    // A missing or non-positive end time is replaced by now plus
                                    // 15 calendar days, so the remaining-days text and the end
                                    // date point 15 days ahead.
                                    if (endTime <= 0) {//兜底：按15天计
                                        endTime = Calendar.getInstance().apply {
                                            add(Calendar.DAY_OF_MONTH, 15)
                                        }.timeInMillis
                                    }
                                    val dayCount = DateUtil.daysBetween(now, endTime)
                                    // A negative day count from DateUtil.daysBetween marks the
                                    // membership as expired; 0 or more shows the remaining count.
                                    if (dayCount < 0) {
                                        this.headerVipFreeCountDay.text = "已过期"
                                    } else {
                                        this.headerVipFreeCountDay.text = "还有${dayCount}天到期"
                                    }
                                    this.headerVipEndTime.text =
                                        "到期时间：${
                                            DateUtil.formatTime(
                                                endTime,
                                                "yyyy-MM-dd"
                                            )
                                        }"
                                }

                                //密码锁状态
                                val pwdStatus =
                                    if (this@MenuFragment.hasPwdSet()) "已开启" else "未开启"
                                // The password-lock and IP-name labels are filled only in the VIP
                                // branch without an operation centre.
                                this.layoutMenuVipPwdStatusTv.text = pwdStatus
                                //当前Ip形象
                                val ipFrom: IPForm = mySharePrefUtil.getAppIconName()
                                this.layoutMenuVipIpNameTv.text = ipFrom.extIPName()
                            }
                        } else {//运营位的状态
                            DebugLog.info(TAG, "refreshHeaderLayout_2(),$msgTip5")
                            this.headerVipYesLayout.visibility = View.GONE
                            this.headerVipNoLayout.visibility = View.GONE
                            this.headerVipOpLayout.visibility = View.VISIBLE
                            // updateVipOpView reads personalCenterRef again to fill the title and
                            // the countdown.
                            this@MenuFragment.updateVipOpView()
                        }
                    }
                }
                // Returning here keeps the debug line for the case where the header was never
                // built.
                return
            }
        }
        DebugLog.debug(TAG, "refreshHeaderLayout(),mHeaderView is null")
    }

    /**
     * 检查更新
     */
    private fun startCheckUpdate2() {
        // The fetched info goes to onUpdateInfoLoaded; the last lambda, onUpdateDone, turns a
        // stored red-dot request into the visible dot.
        this.launchStart(
            {
                HttpService.checkAppUpdate()
            },
            {
                this.onUpdateInfoLoaded(it)
            },
            {},
            {},
            {
                this.onUpdateDone()
            }
        )
    }

    private fun onUpdateInfoLoaded(j: AppUpdateInfo?) {
        if (j == null) {
            return
        }
        val hasUpdate = j.hasUpdate()
        DebugLog.info(TAG, "startCheckUpdate(),hasUpdate=$hasUpdate")
        if (!hasUpdate) {
            return
        }
        // updateModel 0 queues an update dialog on the app's WorkManager, using the child fragment
        // manager. Any other value only stores the info and sets state 1, which onUpdateDone turns
        // into the About-us red dot.
        if (j.updateModel == 0) {//弹窗提示更新
            WorkManager.addWorker(WorkerByUpdateDialog(this.childFragmentManager, j))
        } else {//以红点提示更新
            this.updateInfo = j
            this.updateState.set(1)
        }
    }

    private fun onUpdateDone() {
        if (this.updateState.get() == 1) {// show red point
            this.updateRedPoint(true)
        }
    }

    /**
     * 加载运营配置项
     */
    private fun loadOperateItems() {
        this.launchStart(
            {
                HttpService.loadBusinessEntrance2()
            },
            {
                this.onOperateItemsLoaded(it)
            },
            {},
            {},
            {
                this.onOperateItemsDone()
            }
        )
    }

    private fun onOperateItemsLoaded(list: List<UserCenterItem>?) {
        // A null or empty response leaves the three fixed entries untouched.
        if (list.isNullOrEmpty()) {
            return
        }
        val items = ArrayList<MenuInfo>()
        val size = list.size
        for (i in list.indices) {
            val item = list[i]
            if (item.isBxm()) {//不显示
                continue
            }
            // Each entry carries its UserCenterItem in extObj for onUserCenterItemClick.
            // MenuInfoBinder loads leftResUrl when it is non-empty and otherwise shows the bundled
            // icon resource.
            val info = MenuInfo(
                idOperateItem, "" + item.content,
                R.mipmap.icon_menu_sheng_mi,
                leftResUrl = "${item.imgUrl}",
                extObj = item
            ).apply {
                // For a list of three items at indexes 0, 1 and 2, only index 2 hides its divider.
                this.showDivider = i != size - 1//最后一项不显示分隔线
            }
            items.add(info)
            //统计
            proxyAdd(
                "321_set",
                "321_set_operate_item_view",
                info.itemTitle
            )
        }
        // Inserting at index 0 puts the server entries above the three fixed entries built in
        // setupOperateList.
        operateAdapter.addData(0, items)
    }

    private fun onOperateItemsDone() {

    }

    private fun startSyncCategories() {
        DebugLog.debug(TAG, "startSyncCategoryLst()_begin")
        // Start time for the elapsed-time log in onCategorySyncEnd.
        val startTime = System.currentTimeMillis()
        //分类表的同步
        RemindCategorySync().startSync(
            {
                this.onCategorySyncEnd(startTime, it)
            },
            {
                this.onCategorySyncDone()
            }
        )
    }

    /**
     * Logs the milliseconds elapsed since startSyncCategories began.
     */
    private fun onCategorySyncEnd(startTime: Long, result: SyncResult?) {
        DebugLog.debug(
            TAG,
            "startSyncCategoryLst()_end,累计耗时=" + (System.currentTimeMillis() - startTime)
        )
    }

    private fun onCategorySyncDone() {

    }

    private fun startSyncEvents2() {
        val startTime = System.currentTimeMillis()
        DebugLog.debug(TAG, "startSyncEvents()_begin")
        RemindEventSync().startSync3(
            {
                this.onSyncEventsResult(it)
            },
            {
                this.onSyncEventsEnd(startTime)
            }
        )
    }

    private fun onSyncEventsResult(result: SyncResult?) {
        if (result != null) {
            val tempUserId = AppConstants.getUserID()
            var isChanged = false
            if (tempUserId != null) {
                val oldUsr = currentUserId()
                // The comparison ignores case. Because the initial value is "-", the first
                // non-null id counts as a change: stored "-" and getUserID() "u1" gives isChanged
                // true, and the event is posted even if the sync found nothing.
                isChanged = !tempUserId.equals(oldUsr, ignoreCase = true)
                setUserId(tempUserId)
            }

            //同步结果处理
            val ret = result.insertCount > 0 || result.updateCount > 0 ||
                    result.localDeletedCount > 0 || result.localTotalCount == 0 || isChanged
            // The event is posted when anything was inserted, updated or deleted locally, when no
            // local events exist at all, or when the user changed. Example: 0 inserted, 0 updated,
            // 0 deleted, 5 total, same user → nothing is posted.
            if (ret) {//有变化
                val event = OnRemindEventSyncSucEvent(2, true)
                BusUtil.get().postEvent(event)
            }
        }
    }

    private fun onSyncEventsEnd(startTime: Long) {
        DebugLog.debug(
            TAG,
            "startSyncEvents()_end,累计耗时=" + (System.currentTimeMillis() - startTime)
        );
    }

    /**
     * 更新桌面图标入口表现
     */
    private fun updateVipItemVisibility() {
        headerBinding?.apply {
            val isVip = MySharePrefUtil.isVip()
            // Exactly one of the two icon entries is visible at a time; the DeskU entry appears
            // only when the package check passes for a non-VIP user.
            if (AppConstants.isXiaoMiPackage() && !isVip) {//小米渠道且非VIP时显示引导入口
                this.layoutMenuVipItem3Normal.visibility = View.GONE
                this.layoutMenuVipItem3DeskU.visibility = View.VISIBLE
            } else {
                this.layoutMenuVipItem3Normal.visibility = View.VISIBLE
                this.layoutMenuVipItem3DeskU.visibility = View.GONE
            }
        }
    }

    /**
     * 运营位
     */
    private fun updateVipOpView() {
        val op_activity = personalCenterRef.get()
        if (op_activity == null) {
            // With no centre stored, the layout is left exactly as refreshHeader set it.
            return
        }
        headerBinding?.also { uiView ->
            uiView.headerVipOpTitleTv.text = op_activity.copy
            if (op_activity.isValid()) {//有效
                val strEventDesc = op_activity.buildDesc()
                proxyAdd(pageId, "321_set_activity_view", strEventDesc)

                if (uiView.headerVipOpLayout.visibility != View.VISIBLE) {
                    uiView.headerVipOpLayout.visibility = View.VISIBLE
                }

                val headerVipOpDjsTv = uiView.headerVipOpDjsTv
                // The countdown is shown only when hasDaoJiShi() is true and counts toward
                // testExpireTime; when it finishes, CountDownListener reacts.
                if (op_activity.hasDaoJiShi()) {
                    uiView.headerVipOpDjsLayout.visibility = View.VISIBLE
                    headerVipOpDjsTv.attachTimeConfig(op_activity.testExpireTime)
                } else {
                    uiView.headerVipOpDjsLayout.visibility = View.GONE
                }
            } else {//无效
                uiView.headerVipOpLayout.visibility = View.GONE
            }
        }
    }

    /**
     * 更新`关于我们`的红点
     */
    private fun updateRedPoint(show: Boolean) {
        // Finds the About-us row by its ID rather than by position, so it still works if rows
        // move; when no row matches, nothing is redrawn.
        var itemPos = -1
        val size: Int = mainAdapter.itemCount
        for (i in 0 until size) {
            val item = mainAdapter.getItem(i)
            if (item is MenuInfo && item.itemId == idAboutUs) {
                item.showReadPoint = show
                itemPos = i
                break
            }
        }
        if (itemPos >= 0) {
            mainAdapter.notifyDataSetChanged()
        }
    }

    ///////////////////////////////事件监听///////////////////////////////
    private val updateState = AtomicInteger(0)//0初始状态，1有更新提示，2已点击

    override fun configWidgetEvent() {
        super.configWidgetEvent()

        // Main-list clicks go through onMainItemClick; topAdapter and operateAdapter get their
        // listeners during header setup.
        mainAdapter.setOnItemClickListener { adapter, view, position ->
            this.onMainItemClick(adapter, view, position)
        }
    }

    override fun doOnCreate(view: View, savedInstanceState: Bundle?) {
        // initViews must run before refreshHeader, which does nothing useful until headerView is
        // set; the update check and the operation-item load then run through launchStart.
        super.doOnCreate(view, savedInstanceState)

        //页面信息
        proxyAdd("321_set", "321_set_recycleBin_view")

        this.initViews()

        //刷新首页布局
        this.refreshHeader("初始化")

        //检查更新
        this.startCheckUpdate2()

        //加载用户中心-功能项
        this.loadOperateItems()

        // The listener holds the fragment only through a WeakReference, so the countdown view does
        // not keep the fragment reachable; onDestroyView detaches it.
        headerBinding?.apply {
            this.headerVipOpDjsTv.mOnCountDownTimeViewEventListener = CountDownListener(
                WeakReference<MenuFragment>(this@MenuFragment)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the listener and lets the countdown view release its own work through
        // handOnDestroy.
        headerBinding?.headerVipOpDjsTv?.apply {
            this.mOnCountDownTimeViewEventListener = null
            this.handOnDestroy()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with handOnResume in onResume, so the countdown only runs while the page is
        // resumed.
        headerBinding?.headerVipOpDjsTv?.handOnStop()
    }

    override fun onResume() {
        super.onResume()
        headerBinding?.headerVipOpDjsTv?.handOnResume()
        // Every resume reloads user info and the operation slot; loadOpLocation clears the slot
        // before fetching.
        this.refreshUserInfo()
        this.loadOpLocation("onResume()")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Reloads user info when base-class visibility (pageIsVisible) says the page is now shown,
        // for example on a tab switch.
        if (pageIsVisible()) {
            this.refreshUserInfo()
        }
    }

    ///////////////////////////////EventBus///////////////////////////////
    override fun useEventBus(): Boolean {
        return true
    }


    // 显示已经还有Switch事件监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnEventShowTypeChangedEvent(stc: EventShowTypeChangedEvent) {
        // The status label reflects the new switch value; after recording it, both kinds of
        // home-screen widget are told to redraw.
        val isShow = stc.isShowAlready
        val showFlag = if (isShow) "开启" else "关闭"

        RecordUploader.addToDB(
            this.makePageCenterSR(
                StatActionType.click,
                "显示已经还有_button",
                null, mapOf("status" to showFlag)
            )
        )

        FailStatReporter.addEvent("321_set", "321_set_already_click")
        //刷新小部件
        this.activity?.let {
            BaseDaysAppWidget.sendEventTopChange(it, null)
            AwBaseDaysAppWidget.broadcastToAllWidgets(it, "cn.yq.days.aw.widget.event.change")
        }
    }

    /**
     * 登录成功的事件监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnLoginSucEvent(sucEvent: OnUserLoginSucEvent) {
        DebugLog.debug(TAG, "handLoginSucEvent()")
        // The header is refreshed first; the event sync that follows may post
        // OnRemindEventSyncSucEvent through onSyncEventsResult.
        this.refreshHeader("登录成功")

        //刷新事件
        startSyncEvents2()

        //刷新分类
        startSyncCategories()
    }

    // 密码修改成功事件监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnPwdChangedEvent(pwdChangedEvent: OnPwdChangedEvent) {
        DebugLog.debug(TAG, "handOnPwdChangedEvent(),处理密码修改成功的逻辑")
        this.refreshHeader("密码修改成功")
    }

    /**
     * 用户信息刷新事件的监听
     * @param event 用户刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnRefreshUserEvent(event: RefreshUserEvent) {
        DebugLog.debug(TAG, "handOnRefreshUserEvent(),from=" + event.from)
        //刷新个人信息
        this.refreshHeader("用户刷新")

        // The operation slot is reloaded only when the event asks for it; otherwise the current
        // personalCenterRef is kept.
        if (event.needRefreshOpera) {
            //加载运营位配置
            this.loadOpLocation("handOnRefreshUserEvent()")
        }
    }

    /**
     * 来自首页的自动排序更改事件
     * @param event 自动排序更改事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnSortTypeChangeEventA(event: SortTypeChangEventFromHome) {
        // Rebinds the main rows so the auto-sort switch reflects a change made on the home page.
        mainAdapter.notifyDataSetChanged()
    }

    /**
     * 来自菜单的自动排序更改事件
     * @param stc 自动排序更改事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnSortTypeChangedEventB(stc: SortTypeChangEventFromMenu) {
        // Only records statistics; the change came from this menu's own switch.
        val isAutoSort: Boolean = stc.isAutoSort

        val state = if (isAutoSort) "开启" else "关闭"
        RecordUploader.addToDB(
            this.makePageCenterSR(
                StatActionType.click,
                "自动排序_button",
                null, mapOf("status" to state)
            )
        )

        //开始统计
        FailStatReporter.addEvent("321_set", "321_set_sort_click")
    }


    /**
     * A nested, not inner, class with a WeakReference, so the countdown view never holds the
     * fragment strongly.
     */
    private class CountDownListener(val fragmentRef: WeakReference<MenuFragment>) :
        OnCountDownTimeViewEventListener {

        override fun onTimeFinish() {
            val fragment = fragmentRef.get()
            if (fragment != null) {
                // Hides the promotion layout at once, then lets refreshHeader decide again from
                // personalCenterRef and the VIP state.
                fragment.headerBinding?.also { uiView ->
                    uiView.headerVipOpLayout?.visibility = View.GONE
                }
                fragment.refreshHeader("运营位倒计时结束")
            }
        }

    }

    ///////////////////////////////工具类///////////////////////////////
    /**
     * 菜单绑定器
     */
    inner class MenuInfoBinder : QuickItemBinder<MenuInfo>() {
        /**
         * Used by both topAdapter and operateAdapter, so fixed entries and server entries share
         * one row layout.
         */
        override fun getLayoutId(): Int {
            return R.layout.item_operate_menu
        }

        override fun convert(holder: BaseViewHolder, data: MenuInfo) {
            holder.setText(R.id.item_menu_title_tv, data.itemTitle)
            val url = data.leftResUrl
            val logoView = holder.getView<ImageView>(R.id.item_menu_left_iv)
            if (url.isNullOrEmpty()) {
                logoView.setImageResource(data.leftRes)
            } else {
                // A URL ending in ".gif" is loaded as an animation and any other as a bitmap; the
                // check is case-sensitive.
                if (url.endsWith(".gif")) {
                    GlideApp.with(AppConstants.context)
                        .asGif()
                        .load(url)
                        .into(logoView)
                } else {
                    GlideApp.with(AppConstants.context)
                        .asBitmap()
                        .load(url)
                        .into(logoView)
                }
            }
            // The decision entry shows showReadPoint as the "new" flag image, every other entry as
            // the red dot; the unused indicator is always hidden.
            if (data.itemId == getIdDecision()) {
                holder.setVisible(R.id.item_menu_new_flag_iv, data.showReadPoint)
                holder.setVisible(R.id.item_menu_red_point_view, false)
            } else {
                holder.setVisible(R.id.item_menu_new_flag_iv, false)
                holder.setVisible(R.id.item_menu_red_point_view, data.showReadPoint)
            }
        }
    }

    /**
     * MenuInfo3 rows only get their title set.
     */
    inner class MenuInfo3Binder : QuickItemBinder<MenuInfo3>() {
        override fun getLayoutId(): Int {
            return R.layout.item_operate_menu_3
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun convert(holder: BaseViewHolder, data: MenuInfo3) {
            holder.setText(R.id.item_menu_title_tv, data.itemTitle)
        }
    }


}
