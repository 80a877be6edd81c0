/*
 * Hosts a two-tab screen whose tabs, single-shot and merge, sit on a ViewPager2 linked to a
 * TabLayout, and builds that pager only once the camera permissions are held. It loads an
 * LvHomePageModel, from a cache on the first load and from the network afterwards, and applies it
 * to the scene icon view; the invite dialog, the invite tip and the scene clicks read the bound
 * state from that model. Inside MainActivity, setup waits until setUserVisibleHint finds this page
 * visible; under any other host, configWidgetEvent sets up at once. Bind, unbind, login and
 * user-refresh bus events each force a reload. The pager can be reached from visibility, a
 * permission grant or a return from settings, and isSetupVp makes every call after the first do
 * nothing.
 */
package cn.yq.days.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.yq.days.MainActivity
import cn.yq.days.R
import cn.yq.days.act.DeskUCourseActivity
import cn.yq.days.act.DeskUHistoryActivity
import cn.yq.days.act.DeskUHomePageActivity
import cn.yq.days.act.LvUserDataActivity
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperFragment
import cn.yq.days.databinding.CustomTabDeskUHpBinding
import cn.yq.days.databinding.FragmentDeskUHpBinding
import cn.yq.days.event.DeskUSingleTakePhotoGuideEvent
import cn.yq.days.event.OnUserLoginSucEvent
import cn.yq.days.event.RefreshUserEvent
import cn.yq.days.http.HttpService
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.lover.BindLoverSuccessEvent
import cn.yq.days.model.lover.LvHomePageModel
import cn.yq.days.model.lover.OnUnbindLoverEvent
import cn.yq.days.share.ShareActionType
import cn.yq.days.share.ShareParam
import cn.yq.days.util.MySharePrefUtil
import cn.yq.days.widget.lover.OnLvHomePageSceneEventListener

import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.google.android.material.tabs.TabLayoutMediator
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.U0.LoverInviteCallback
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.r1.LocationUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * @Description：【拍立传】关于我的主页面
 */
class DeskUHomePageFragment : SupperFragment<NoViewModel, FragmentDeskUHpBinding>()
    , OnLvHomePageSceneEventListener, View.OnClickListener {


    /**
     * Holds the last non-null model loaded and stays null until a load succeeds, so until then
     * isLoverBound reports unbound and onSceneIconClick ignores taps.
     */
    private var homePageModel: LvHomePageModel? = null
    /**
     * Set once setupActionBar has run. Inside MainActivity it decides whether a visible-hint load
     * may use the cache (action 1) or must refresh (action 2), and it gates the reload in
     * onResume.
     */
    private val isInitDataFinish = AtomicBoolean(false)
    /**
     * The order of this list fixes the pager positions: 0 is the single-shot page and 1 the merge
     * page, which other code checks by number. Its size is both the adapter's item count and the
     * range updateTabStyles walks.
     */
    private val tabTitles = mutableListOf("拍立传", "合拍")

    override fun useEventBus(): Boolean {
        return true
    }
    /**
     * Read lazily, once, from the arguments written by newInstance; it falls back to 0 when there
     * are no arguments.
     */
    private val initTabPosition: Int by lazy {
        arguments?.getInt(initTabPosKey, 0) ?: 0
    }
    /**
     * Guards setupViewPager so the adapter, the mediator and the tab listener are attached at most
     * once, whichever path calls it first.
     */
    private val isSetupVp = AtomicBoolean(false)
    /**
     * On each selection it reports a view event when the merge tab (1) is chosen, restyles the
     * tabs and hides the keyboard. It returns early, without restyling, when the fragment has no
     * activity or window.
     */
    private val tabSelectedListener = object : OnTabSelectedListener{
        override fun onTabSelected(tab: Tab?) {
            val currentAct = activity?:return
            val mWindow = currentAct.window?:return
            if (mBinding.tabV.getSelectedTabPosition() == 1) {
                //321_widget_img_connect_view	【拍立穿】使用详情页-合拍合拍界面浏览数
                FailStatReporter.addEvent("321_widget_img","321_widget_img_connect_view")
            }
            updateTabStyles()
            KeyboardUtils.hideSoftInput(mWindow)
        }

        override fun onTabUnselected(tab: Tab?) {
        }

        override fun onTabReselected(tab: Tab?) {
        }
    }


    /**
     * Running flag set from outside; the indicator icon shows only while it is true and the merge
     * tab is not selected.
     */
    internal val tabRunning : AtomicBoolean = AtomicBoolean(false)

    companion object HomePageFactory {
        private const val initTabPosKey = "ARG_INIT_TAB_POS"

        /**
         * @param initTabPos 0拍立传/1合拍
         */
        fun newInstance(initTabPos : Int = 0): DeskUHomePageFragment {
            // The initial tab goes into the arguments bundle under initTabPosKey, where the lazy
            // initTabPosition reads it back.
            val mFragment = DeskUHomePageFragment()
            val arguments = Bundle()
            arguments.putInt(initTabPosKey, initTabPos)
            mFragment.setArguments(arguments)
            return mFragment
        }
    }


    /**
     * 应用组件化参数
     */
    private fun applyHomePageModel(){
        // Only reached with a non-null model, from onLvPageModelLoaded.
        mBinding.sceneLeftIconV.applyWidgetByHomePageModel(homePageModel)
    }

    /**
     * Refreshes the indicator right away so the icon follows every change made through this
     * method.
     */
    fun setTabRunning(isRunning:Boolean){
        tabRunning.set(isRunning)
        updateRunningStateIcon()
    }

    /**
     * Example: with the flag true, the icon is visible when tab 0 is selected and gone when tab 1
     * is selected.
     */
    private fun updateRunningStateIcon(){
        if (!isMergeTabSelected() && tabRunning.get()){
            mBinding.tabRunningStateIv.visibility = View.VISIBLE
        }else{
            mBinding.tabRunningStateIv.visibility = View.GONE
        }
    }

    /**
     * Hands out the live AtomicBoolean itself; a change made through it does not refresh the icon
     * until setTabRunning or updateTabStyles runs.
     */
    fun getTabRunning() : AtomicBoolean{
        return tabRunning
    }
    /**
     * When no tab is selected, TabLayout returns -1, so both this check and isSingleTabSelected
     * are false.
     */
    fun isMergeTabSelected():Boolean{
        return mBinding.tabV.getSelectedTabPosition() == 1
    }

    fun isSingleTabSelected():Boolean{
        return mBinding.tabV.getSelectedTabPosition() == 0
    }
    /**
     * Returns false when the fragment is detached, so requireActivity below cannot throw; the
     * permission list comes from DeskUHomePageActivity.permissions().
     */
    private fun hasCameraPermissions(): Boolean {
        if(activity==null) return false
        return EasyPermissions.hasPermissions(
            requireActivity(),
            *DeskUHomePageActivity.permissions()
        )
    }

    override fun onMenuClick(type: Int) {
    }
    /**
     * MainActivity path. On the first visible hint it sets up the action bar and loads with action
     * 1, which may use the cache; on later hints it loads with action 2, which forces the network.
     * Every visible hint re-checks permissions, so the dialog comes back while they are still
     * missing, and once they are granted the pager setup does nothing after its first run.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (pageIsVisible() && this.activity is MainActivity) {
            var loadP = 1
            if (!isInitDataFinish.get()){
                //ActionBar组件设置点击事件
                setupActionBar()
                isInitDataFinish.set(true)
            }else{
                loadP= 2
            }
            checkPermissionsAndSetup()
            loadLvHomePageModel(loadP,"setUserVisibleHint" )
        }
    }


    /**
     * Inside MainActivity the page counts as visible only when the host's current tab title is
     * "拍立传" and the base check also passes.
     */
    override fun pageIsVisible(): Boolean {
        if (activity is MainActivity){
            return (activity as MainActivity).getCurrentTabTitle() == "拍立传"
                    && super.pageIsVisible()
        }
        return super.pageIsVisible()
    }
    override fun onResume() {
        super.onResume()
        // Only refreshes after first initialization and only inside MainActivity; under other
        // hosts nothing reloads on resume.
        if (isInitDataFinish.get() && pageIsVisible() && this.activity is MainActivity) {
           loadLvHomePageModel(2,"onResume" )
        }
    }

    fun isFeatureDisabled(): Boolean {
        return false
    }
    /**
     * Adjusts the status-bar anchor for the notch. Outside MainActivity no visible hint drives
     * setup, so the action bar, permissions and the first (cache-allowed) load all happen here.
     */
    override fun configWidgetEvent() {
        super.configWidgetEvent()
        val mAnchorV = mBinding.layoutActionBarStatusBarView
        handNotchWidget(mAnchorV)

        //  Fragment初始化时，判断是否需要自动请求总接口
        if (activity !is MainActivity){
            setupActionBar()
            checkPermissionsAndSetup()
            isInitDataFinish.set(true)
            loadLvHomePageModel(1,"onCreate()" )
        }
    }

    /**
     * @param action 1初始化首个请求/2非首次请求
     */
    private fun loadLvHomePageModel(action: Int,from : String){
        // Action 1 tries LvHomePageFragment's cached model and goes to the network only if that is
        // null; action 2 always goes to the network. Example: action 1 with a cached model makes
        // no request. The from argument is used only in this log line.
        DebugLog.info(TAG, "startLoadLvPageModel(),from=$from")
        launchStart({
            var cacheModel : LvHomePageModel?= null
            if (action == 1){
                cacheModel = LvHomePageFragment.getCachedHomePageModel()
            }
            //判断是否需要强制刷新
            if (cacheModel == null || action == 2){
                HttpService.loadLoveHomePage2()
            }else{
                //缓存中获取
                cacheModel
            }
        },{
            //请求成功后应用实体对象
            onLvPageModelLoaded(it)
        },{
           onLvPageLoadFailed(it)
        })
    }

    /**
     * A null result is ignored, so the previous model and UI stay as they were.
     */
    private fun onLvPageModelLoaded(model : LvHomePageModel?){
        if (model != null) {
            homePageModel = model
            applyHomePageModel()
        }
    }
    /**
     * A failure changes nothing; the screen keeps whatever model it last applied.
     */
    private fun onLvPageLoadFailed(e : Exception) {

    }

    /**
     * Without permission it shows the dialog only, and the pager stays unbuilt until a grant or a
     * return from settings.
     */
    private fun checkPermissionsAndSetup(){
        if (hasCameraPermissions()){
            setupViewPager()
        }else{
            showCameraPermissionDialog()
        }
    }
    private fun requestPermissions(perms: Array<String>?) {
        // A null or empty list requests nothing. Request code 100002 must match the checks in
        // onPermissionsGranted and onPermissionsDenied.
        if(perms!=null && perms.isNotEmpty()){
            val request = PermissionRequest.Builder(this, 100002, *perms)
                .setRationale("该功能需要使用「相机」权限，用于拍摄图片发送给好友，请开启此权限。")
                .setPositiveButtonText("去开启")
                .setNegativeButtonText("取消")
                .build()
            EasyPermissions.requestPermissions(request)
        }
    }


    /**
     * The left button ("去开启") starts the system request and then dismisses; the right button only
     * dismisses and leaves the pager unbuilt.
     */
    private fun showCameraPermissionDialog(){
        val dialog = IpConfirmDialog.create(childFragmentManager)
        dialog.confirmModel = (
            PublicConfirmModel(
                "权限申请",
                "该功能需要使用「相机」权限，用于拍摄图片发送给好友，请开启此权限。",
                "去开启",
                -1,
                "取消",
                -1,
                Color.parseColor("#ed6863"),
                Color.parseColor("#585858")
            )
        )
        dialog.listener = (object : ConfirmDialogListener{
            override fun onConfirmLeftClick() {
                requestPermissions(DeskUHomePageActivity.permissions())
                dialog.dismiss()
            }

            override fun onConfirmRightClick() {
                dialog.dismiss()
            }

            override fun onDisplayed() {
            }
        })
        dialog.show()
    }

    /**
     * Tabs without a custom view are skipped; bindTabView supplies that view through the mediator.
     * The selected tab gets bold black text and a visible divider; the others get a normal grey
     * style with an invisible divider, which keeps its space.
     */
    private fun updateTabStyles() {
        val selectedPos = mBinding.tabV.getSelectedTabPosition()
        for (i in 0 until tabTitles.size) {
            val tab = mBinding.tabV.getTabAt(i) ?: continue
            val target = tab.customView
            if (target != null) {
                val tabTitle = target.findViewById<TextView>(R.id.tab_title_tv)
                val tabTitleDivider: View =
                    target.findViewById<TextView>(R.id.tab_title_divider_tv)

                if (i == selectedPos) {
                    // 设置选中样式
                    tabTitle.setTypeface(Typeface.DEFAULT_BOLD)
                    tabTitle.setTextColor(Color.BLACK)
                    tabTitleDivider.setVisibility(View.VISIBLE) // 显示下划线
                } else {
                    // 设置未选中样式
                    tabTitle.setTypeface(Typeface.DEFAULT)
                    tabTitle.setTextColor(Color.parseColor("#7B7B88"))
                    tabTitleDivider.setVisibility(View.INVISIBLE) // 隐藏下划线
                }
            }
        }

        //更新运行状态图标
        updateRunningStateIcon()
    }
    /**
     * Inside MainActivity the back icon is INVISIBLE, keeping its space, and the tab status view
     * is shown; under other hosts the back icon is shown and the tab status view is GONE.
     */
    private fun setupActionBar(){
        mBinding.layoutActionBarBackIv.visibility = if (this.activity is MainActivity)View.INVISIBLE else View.VISIBLE
        mBinding.tabStatusV.visibility = if (this.activity is MainActivity)View.VISIBLE else View.GONE
        mBinding.layoutActionBarBackIv.setOnClickListener(this)
        mBinding.layoutActionBarRightIv.visibility = View.VISIBLE
        mBinding.layoutActionBarRightIv.setImageResource(R.mipmap.ic_desk_u_top_right)
        mBinding.layoutActionBarRightIv.setOnClickListener(this)
        mBinding.sceneLeftIconV.mOnLvHomePageSceneEventListener = (this)
        mBinding.actDeskUHistoryTv.setOnClickListener(this)
        //禁止ViewPager2滑动
        mBinding.deskUVp2.setUserInputEnabled(false)
    }
    /**
     * Dispatches by view identity. Back reports an event and finishes the host. The right icon
     * reports an event, adds a second one for the merge tab, opens the course page with that tab
     * flag and marks it as shown. The history text reports an event and opens the history page.
     */
    override fun onClick(v: View?) {
        if (v == null) return
        if (v === mBinding.layoutActionBarBackIv){
            //321_widget_img_back_click
            FailStatReporter.addEvent("321_widget_img","321_widget_img_back_click")
            activity?.finish()
        }else if (v === mBinding.layoutActionBarRightIv){
            //321_widget_img_course_click【拍立穿】点击「?」查看教程的次数（tab分开统计）
            FailStatReporter.addEvent("321_widget_img","321_widget_img_course_click")
            val currentTab = mBinding.tabV.getSelectedTabPosition() == 1
            if (currentTab){
                //321_widget_img_connect_course_click
                FailStatReporter.addEvent("321_widget_img","321_widget_img_connect_course_click")
            }
            activity?.startActivity(DeskUCourseActivity.createIntent(requireActivity(),currentTab))
            MySharePrefUtil.markDeskUShowed()
        }else if (v === mBinding.actDeskUHistoryTv){
            //321_widget_img_all-photos_click	【拍立穿】点击查看全部拍立穿按钮的次数
            FailStatReporter.addEvent("321_widget_img","321_widget_img_all-photos_click")
            activity?.startActivity(DeskUHistoryActivity.createIntent(requireActivity()))
        }
    }
    /**
     * Holds the activity weakly, so a share request that arrives after the activity is gone
     * returns without showing anything.
     */
    private inner class InviteCallback(paramAct : FragmentActivity) : LoverInviteCallback{

        private val activityRef = WeakReference<FragmentActivity>(paramAct)

        override fun onShareInviteCode(userNum: String) {
            val mAct = activityRef.get()?:return
            // Falls back to a built-in store link when the online argument has none.
            var  apkYyBUrl = MySharePrefUtil.getOnlineArgument().apkYyBUrl
            if (apkYyBUrl == null){
                apkYyBUrl = "https://sj.qq.com/myapp/detail.htm?apkName=cn.yq.days"
            }
            // The invite title and hint are built differently when the merge tab (1) is selected.
            val isContactTab = mBinding.tabV.getSelectedTabPosition() == 1
            val invitemessage = LvInviteCodeDialog.buildInviteMessage(userNum,true, isContactTab)
            val inviteInfo = LvInviteCodeDialog.buildInviteHint(true,isContactTab)
            val shareParam = ShareParam(ShareActionType.IMAGE_TEXT)
                .setTitle(invitemessage)
                .setImgResourceId(R.mipmap.ic_launcher)
                .setContent(inviteInfo)
                .setTargetURL(apkYyBUrl)

            val map = mapOf("type" to "邀请码")
            //  分享视图
            ShareFragment.create(
                mAct.supportFragmentManager,
                shareParam, map,"拍立传"
            ).show()
        }

        /**
         * Only reports an event and shows a toast; this callback does not reload the model.
         */
        override fun onLoverBound() {
            //321_desk_u_click_add_suc【拍立传】邀请成功（好友绑定）的次数
            FailStatReporter.addEvent("321_widget_img","321_desk_u_click_add_suc")
            ToastHelper.showSuccessToast("绑定成功~")
        }

        override fun onExperienceModeEntered() {
        }
    }


    /**
     * The order matters. When the user is already bound, the auto-show flag is marked first, so
     * the check below skips the dialog. An unbound first visit marks the flag and then shows the
     * dialog with the tip enabled; later visits do nothing.
     */
    fun checkInviteDialog(){
        //已绑定则不再自动弹出邀请弹窗
        if (isLoverBound()){
            MySharePrefUtil.markDeskUAutoShowBindDialog()
        }
        //首次进入，自动弹出邀请弹窗
        if (!MySharePrefUtil.isDeskUAutoShowBindDialog()){
            MySharePrefUtil.markDeskUAutoShowBindDialog()
            showInviteDialog(true)
        }
    }

    /**
     * Returns false without showing anything when bound. Otherwise it opens the dialog, full
     * screen on the merge tab, and returns true. When isShowTip is set, closing the dialog leads
     * on to showInviteTipIfNeeded.
     */
    fun showInviteDialog(isShowTip : Boolean = false) : Boolean{
        if (isLoverBound()){
            //已绑定情况不允许弹窗
            return false
        }
        val isMergeNeed2FullScreen = mBinding.tabV.getSelectedTabPosition() == 1
        DeskUInviteFriendDialog
            .newInstance(childFragmentManager,isMergeNeed2FullScreen)
            .makeDismissListener {
                //首次进入弹窗关闭的情况需要显示提示
                if (isShowTip){
                    showInviteTipIfNeeded()
                }
            }
            .show()
        //【拍立传】邀请弹窗的仅展示数
        FailStatReporter.addEvent("321_widget_img","321_desk_u_bind_dialog_show")
        return true
    }
    private fun isLoverBound(): Boolean {
        // Reports unbound while no model has loaded yet.
        return homePageModel?.isBind()?:false
    }
    /**
     * Opens the profile of the lover or of oneself; the tap is ignored when the model or the
     * chosen user is missing.
     */
    override fun onSceneIconClick(isLover: Boolean) {
        val lvPageModel = homePageModel?:return
        if (isLover){
            val loveUserModel = lvPageModel.lover?:return
            activity?.startActivity(LvUserDataActivity.createIntent(requireActivity(), loveUserModel, lvPageModel,true))
        }else {
            val oneSelfModel = lvPageModel.oneSelf?:return
            activity?.startActivity(LvUserDataActivity.createIntent(requireActivity(), oneSelfModel, lvPageModel,true))
        }
    }

    override fun onSceneLoverCardReceiveClick() {
    }

    override fun onSceneLoverCardCloseClick() {
    }

    override fun onSceneLoverCertificateClick() {
    }

    override fun onSceneEventClick() {
    }

    /**
     * Hides the tip for good before offering the invite dialog.
     */
    override fun onSceneAddClick() {
        //321_desk_u_click_add_friend	【拍立传】点击添加按钮进入组件化弹窗的次数
        FailStatReporter.addEvent("321_widget_img","321_desk_u_click_add_friend")
        dismissInviteTip()
        //邀请好友
        showInviteDialog()
    }
    /**
     * Hides the tip and stores the guide flag so showInviteTipIfNeeded never shows it again, then
     * posts an event asking the single-shot page to show its guide.
     */
    private fun dismissInviteTip(){
        mBinding.inviteTip.visibility = View.GONE
        MySharePrefUtil.markDeskUInviteFriendGuide()
        //通知单拍页面展示引导
        BusUtil.get().postEvent(DeskUSingleTakePhotoGuideEvent())
    }
    private fun showInviteTipIfNeeded() {
        // A bound user gets the dismissal path, which also stores the flag and posts the guide
        // event. An unbound user who has never seen the tip gets it shown, and tapping the tip
        // dismisses it.
        if ( isLoverBound()){
            //已绑定
            dismissInviteTip()
        } else if (!MySharePrefUtil.isDeskUInviteFriendGuide()) {
            //未绑定且未展示过提示
            mBinding.inviteTip.visibility = View.VISIBLE
            mBinding.inviteTip.setOnClickListener(this::onInviteTipClick)
        }
    }
    private fun onInviteTipClick(v: View?) {
        dismissInviteTip()
    }
    override fun onSceneAlbumClick() {
    }

    override fun onSceneBgChangeClick() {
    }


    /**
     * An offscreen limit of 2 keeps both pages alive. The mediator calls bindTabView for each
     * position. The tab listener is added before moving to the initial tab, so that move, made
     * without animation, passes through it; updateTabStyles also runs once explicitly for the
     * starting selection.
     */
    private fun setupViewPager() {
        if(isSetupVp.get())return
        mBinding.deskUVp2.setOffscreenPageLimit(2)
        mBinding.deskUVp2.setAdapter(DeskUHpViewPagerAdapter())
        TabLayoutMediator(mBinding.tabV, mBinding.deskUVp2) { tab, position ->
            bindTabView(tab, position)
        }.attach()
        mBinding.tabV.addOnTabSelectedListener(tabSelectedListener)
        updateTabStyles()
        mBinding.deskUVp2.setCurrentItem(getInitTabPosition(), false)
        isSetupVp.set(true)
    }

    @JvmName("getInitTabPositionValue") private fun getInitTabPosition():Int{
        return initTabPosition
    }

    /**
     * Inflates a fresh custom view for each tab the mediator binds, with its title from tabTitles
     * by position; updateTabStyles later finds its views by id.
     */
    private fun bindTabView(tab: Tab, i: Int) {
        val tabBinding = CustomTabDeskUHpBinding.inflate(layoutInflater)
        tab.setCustomView(tabBinding.getRoot())
        val tabTitleStr: String = tabTitles[i]
        tabBinding.tabTitleTv.setText(tabTitleStr)
    }

    override fun needSelfHandByDenied(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the tab listener added in setupViewPager.
        mBinding.tabV.removeOnTabSelectedListener(tabSelectedListener)
    }
    private inner class DeskUHpViewPagerAdapter() :
        FragmentStateAdapter(this@DeskUHomePageFragment) {
        override fun createFragment(position: Int): Fragment {
            // Position 0 is the single-shot page; every other position is the merge page. The
            // count follows tabTitles.
            return if (position == 0) DeskUPhotoSingleFragment() else DeskUPhotoMergeFragment()
        }

        override fun getItemCount(): Int {
            return tabTitles.size
        }
    }
    /**
     * This and the three bus handlers below all force a network reload with action 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handBindLoverSuccessEvent(event: BindLoverSuccessEvent) {
        //重新拉取首页组件化接口
        loadLvHomePageModel(2,"绑定成功")
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handLvUserInfoChangeEvent(event: RefreshUserEvent) {
        //重新拉取首页组件化接口
        loadLvHomePageModel(2,"UserInfoChangeEvent")
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnLoginSucEvent(sucEvent: OnUserLoginSucEvent) {
        //首页组件化接口
        loadLvHomePageModel(2,"handOnLoginSucEvent")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handUnbindLoverEvent(event: OnUnbindLoverEvent) {
        //重新拉取首页组件化接口
        loadLvHomePageModel(2,"解绑成功")
    }
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Builds the pager only when all the required permissions are now held; a partial grant
        // does nothing.
        if (hasCameraPermissions() && requestCode == 100002) {
            setupViewPager()
        }
    }

    /**
     * Sorts each denied permission: one with a rationale, or one not permanently denied, can be
     * requested again; a permanently denied one needs the settings screen.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (requestCode!=100002)return
        val needReqList= mutableListOf<String>()
        val needToSettingList= mutableListOf<String>()
        perms.forEach{
            val permsList= mutableListOf<String>().apply { add(it) }
            if(shouldShowRequestPermissionRationale(it)){
                needReqList.add(it)
            }else if (EasyPermissions.somePermissionPermanentlyDenied(this,permsList)){
                needToSettingList.add(it)
            }else{
                needReqList.add(it)
            }

        }
        // The settings dialog appears only when every denied permission needs the settings screen.
        // The set removes duplicates, and the labels are joined with no separator into the title.
        if(needReqList.isEmpty() && needToSettingList.isNotEmpty()) {
            //存在权限被拒绝的情况
            val mSet= mutableSetOf<String>()
            needToSettingList.forEach{
                mSet.add(it)
            }
            val builder=StringBuilder()
            mSet.forEach{
                builder.append(LocationUtils.getPermissionLabel(it))
            }
            val ipDialog = IpConfirmDialog.create(childFragmentManager)
            ipDialog.confirmModel = (PublicConfirmModel(
                "请在设置中开启${builder}权限",
                "",
                "算了吧",
                -1,
                "去授权",
                -1
            ))
            ipDialog.listener = (object : ConfirmDialogListener {

                override fun onConfirmLeftClick() {
                    super.onConfirmLeftClick()
                    ipDialog.dismiss()
                }

                override fun onConfirmRightClick() {

                    // Opens this app's details settings with code 2233, which onActivityResult
                    // checks for.
                    val appDetailSettingIntent = IntentUtils.getLaunchAppDetailsSettingsIntent(
                        AppConstants.context.getPackageName()
                    )
                    this@DeskUHomePageFragment.startActivityForResult(appDetailSettingIntent, 2233)
                }

                override fun onDisplayed() {
                }
            })
            ipDialog.show()
        }

    }


    /**
     * On a return from settings it re-checks the permissions and builds the pager if they are now
     * held; the result code is not used.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2233) {
            //从设置中返回判断授权情况
            if(hasCameraPermissions()) {
                setupViewPager()
            }
        }
    }
}
