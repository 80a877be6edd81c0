/*
 * Lets the user pair an installed app with an icon image and create a home-screen shortcut for it,
 * and keeps a JSON history file of used icon URLs. The chosen app and icon arrive as event-bus
 * events from the app picker, the icon dialog or the "ugc_icon_url" argument, and the handlers
 * store them in selectedAppInfo and selectedIconItem. The OK click goes through the popup helper
 * and then createShortcut, which checks free-VIP use, both selections and shortcut permission. It
 * then loads the icon bitmap with Glide, creates the shortcut and appends the icon to the history.
 * Both selections are saved to instance state as JSON and replayed through the same handlers when
 * the view is recreated.
 */
package cn.yq.days.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import cn.yq.days.act.AppInstalledLstActivity
import cn.yq.days.act.MembershipIntents
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperFragment
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.FgIconChangeByOtherBinding
import cn.yq.days.event.OnAppIconSelectedEvent
import cn.yq.days.event.OnAppInfoSelectedEvent
import cn.yq.days.event.OnUserLoginSucEvent
import cn.yq.days.model.AppIconByOtherItem
import cn.yq.days.model.MyAppInfo
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.util.MySharePrefUtil
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.reflect.TypeToken
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.muugi.shortcut.setting.ShortcutPermission
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.notch.isEmptyText
import com.umeng.analytics.util.notch.isNotEmptyText
import com.umeng.analytics.util.notch.trimOrEmpty
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.ShortcutHelper
import com.umeng.analytics.util.adpopup.AdExtParam
import com.umeng.analytics.util.adpopup.AdPopupHelper
import com.umeng.analytics.util.adpopup.ConfirmCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

/**
 * 第三方图标更换fragment
 */
class AppIconChangeByOtherFragment : SupperFragment<NoViewModel, FgIconChangeByOtherBinding>() {

    companion object {
        const val pageId: String = "321_desktop_icon";

        /**
         * Single fixed file under AppConstants.baseDirPath, shared by getIconLstFromFile and
         * addToHistory.
         */
        private fun getHistoryFilePath() : String{
            val dataPath = File(
                AppConstants.baseDirPath,
                "icon_history_lst.data"
            );

            return dataPath.absolutePath;
        }

        /**
         * 获取快捷方式历史
         */
        fun getIconLstFromFile() : MutableList<AppIconByOtherItem>{
            // Without free-VIP use the history looks empty to callers, even if the file holds
            // entries.
            if(!AppConstants.checkCanFreeUseVIP()){
                return mutableListOf();
            }

            val path = getHistoryFilePath();
            val resultLst = mutableListOf<AppIconByOtherItem>();

            // The file stores items oldest first. Unreadable JSON, or an empty file (Gson then
            // yields null and the non-null assignment throws), is caught and leaves resultLst
            // empty.
            if(FileUtils.isFileExists(path) ) {
                try {
                    val tt = object : TypeToken<List<AppIconByOtherItem>>() {}.type;
                    val datString: String? = FileIOUtils.readFile2String(path);

                    val tmpValue: List<AppIconByOtherItem> = MyGsonUtil.getGson().fromJson(datString, tt);
                    if( tmpValue.isNotEmpty() ){
                        resultLst.addAll(tmpValue);
                    }
                }
                catch (e : java.lang.Exception){
                    e.printStackTrace();
                }
            }

            // Newest first for display: a file holding [A, B, C] returns [C, B, A].
            resultLst.reverse();    //反向，图标最近创建的再前面

            return resultLst;
        }

        /**
         * 添加到创建快捷方式历史中
         */
        fun addToHistory( item : AppIconByOtherItem ){
            if(!AppConstants.checkCanFreeUseVIP()){
                return;
            }

            // Items without a usable URL are never recorded.
            if( item.iconUrl == null || item.iconUrl.isNullOrBlank() ){
                return;
            }

            try {
                val path = getHistoryFilePath();
                // getIconLstFromFile returns newest first, so it is reversed back before
                // appending.
                val resultLst = getIconLstFromFile();
                //恢复文件中的顺序（最早的在前面）
                resultLst.reverse();

                // Duplicates are matched on the trimmed URL, ignoring case. The return inside the
                // inline forEach leaves addToHistory itself, so the file is not rewritten.
                val toAddUrl = item.iconUrl.trimOrEmpty();
                //重复不添加
                resultLst.forEach { tmpItem ->
                    if( toAddUrl.equals(tmpItem.iconUrl.trimOrEmpty(), true) ){
                        return;
                    }
                }

                //添加
                resultLst.add(item);
                // Caps the history at 10: when a file of 10 gains an 11th item, the oldest (index
                // 0) is dropped and the new one stays at the end.
                if( resultLst.size > 10 ){
                    //去除第一个
                    resultLst.removeFirst();
                }

                // The whole list is rewritten each time rather than appended.
                val datString = MyGsonUtil.getGson().toJson(resultLst);
                FileIOUtils.writeFileFromString(path, datString);
            }
            catch (e : java.lang.Exception){
                e.printStackTrace();
            }
        }
    }

    /**
     * 待创建快捷方式的包名信息
     */
    private var selectedAppInfo : MyAppInfo? = null

    /**
     * 待创建快捷方式的图标信息
     */
    private var selectedIconItem : AppIconByOtherItem? = null

    /**
     * When this argument is non-empty, the icon is fixed: initViews2 adds no icon click listener
     * and onViewCreated preselects it.
     */
    private val iconUrlArg : String? by lazy {
        arguments?.getString("ugc_icon_url")
    }

    /**
     * 创建快捷方式前的弹窗辅助
     */
    private val iconHelper by lazy {
        AdPopupHelper(AdExtParam.create(""));
    }

    /**
     * 快捷方式加载图标，最终创建快捷方式
     */
    private fun loadIconAndCreateShortcut( pkgName: String,  shortcutName : String ){
        // The icon is read when this runs, not when the permission dialog was opened.
        val tmpIcon = this.selectedIconItem;
        if( tmpIcon == null ){
            ToastHelper.showFailToast("");

            return;
        }

        //加载图标
        val iconTarget = GlideApp.with(AppConstants.context)
            .asBitmap()
            .load(tmpIcon.iconUrl)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    tmpBitmap: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // If the fragment has lost its activity by the time the bitmap is ready, no
                    // shortcut is created and no history is saved.
                    val context = this@AppIconChangeByOtherFragment.activity ?: return;

                    // Only a successful creation updates the free-use count. saveIconHistory runs
                    // whatever the result.
                    if(ShortcutHelper.createShortcut2(
                        context,
                        pkgName,
                        shortcutName,
                        tmpBitmap,
                        true
                    )){
                        //创建成功后更新
                        MySharePrefUtil.updateAdVipFreeCount(false, "");
                    }

                    //保存图标到历史中
                    this@AppIconChangeByOtherFragment.saveIconHistory();
                }
            });
    }

    /**
     * 打开应用选择器
     */
    private fun openAppPicker(){
        // Nothing is read back here; the fragment changes the chosen app only in
        // handOnAppInfoSelectedEvent.
        activity?.let {
            val intent = AppInstalledLstActivity.createIntent( it );
            startActivity(intent);
        }
    }

    /**
     * 显示图标选择对话框
     */
    private fun showIconChoiceDialog(){
        // No result is handled here; the fragment changes its icon only in
        // handOnAppIconSelectedEvent.
        val dialog = AppIconChangeByChoiceDialog.create(childFragmentManager);
        dialog.show();
    }

    /**
     * 执行创建快捷方式操作
     */
    private  fun createShortcut() {
        // The badge visibility set by refreshVipState decides which click statistic is logged.
        if( mBinding!!.otherUsrVipYesIv.visibility == View.VISIBLE ){
            //点击统计
            FailStatReporter.addEvent(pageId,"321_desktop_icon_shortcut_replase_click");
        }
        else {
            //点击统计
            FailStatReporter.addEvent(pageId,"321_desktop_icon_shortcut_vip_click");
        }

        // Users without free-VIP use go to the membership screen, and the selections are not
        // checked at all.
        if (!AppConstants.checkCanFreeUseVIP()) {
            //非vip不能免费使用
            activity?.let {
                val intent = MembershipIntents.createIntent(
                    it,
                    4
                )
                startActivity(intent);
            }
            return;
        }

        //包名
        val tmpAppInfo = this.selectedAppInfo;
        // The app is checked before the icon, so with neither chosen only the first toast shows.
        if(tmpAppInfo == null){
            ToastHelper.showInfoToastWithDuration("");
            return
        }

        val tmpIcon = this.selectedIconItem;
        if( tmpIcon == null ){
            ToastHelper.showInfoToastWithDuration("");
            return
        }

        val pkgName = tmpAppInfo.packageName;
        // The name comes from the editable field, which handOnAppInfoSelectedEvent prefills with
        // the app name, so the user's edits are used.
        val appName : String = mBinding!!.otherShortcutName.text.toString();

        val hasPermission = ShortcutPermission.check( AppConstants.context );
        // A non-zero permission check shows the statement dialog first. Only its left button goes
        // on to create the shortcut; the right button does nothing.
        if( hasPermission != 0 ) {
            //这里可能会弹出权限引导界面
            val statementDialog = ShortcutCreateDialog.create(childFragmentManager);
            statementDialog.callback = (object : StatementDialogListener {
                override fun onConfirmLeftClick() {
                    //加载图标并创建
                    loadIconAndCreateShortcut(pkgName!!, appName);
                }

                override fun onConfirmRightClick() {
                }

                override fun onDisplayed() {

                }
            });

            statementDialog.show();
        }
        else {
            //加载图标
            loadIconAndCreateShortcut(pkgName!!, appName);
        }
    }

    /**
     * 初始化界面控件
     */
    private fun initViews2() {
        DebugLog.info(TAG, "initViews()");

        // Debouncing stops a quick double tap from running the popup and creation twice.
        ClickUtils.applySingleDebouncing( mBinding!!.otherBtnOkLayout) { onOkClicked() };
        mBinding!!.otherChoiceAppLayout.setOnClickListener {
            //选择应用
            openAppPicker();
        }

        // With an icon URL argument, the icon area stays without a click listener.
        if(iconUrlArg.isEmptyText() ) {
            mBinding!!.otherChoiceIconLayout.setOnClickListener {
                //选择图标
                showIconChoiceDialog();
            }
        }

        initExtras();
    }

    private fun initExtras() {
    }

    private fun onOkClicked() {
        val activity = this.activity ?: return;
        // If the popup is shown, createShortcut runs later from onConfirm. If showAdPopup returns
        // false, it runs at once below.
        val canShow = iconHelper.showAdPopup(
            activity,
            childFragmentManager,
            object : ConfirmCallback {
                override fun onConfirm (){
                    this@AppIconChangeByOtherFragment.createShortcut();
                }
            }
        )

        if( !canShow ){
            this.createShortcut();
        }
    }

    /**
     * 保存到图标历史中
     */
    private fun saveIconHistory(){
        // selectedIconItem is read when the block runs, not when saveIconHistory is called. The
        // second lambda is empty, so failures there go unhandled here.
        launchStart( {
            val currentIcon = selectedIconItem;
            if( currentIcon != null ){
                addToHistory( currentIcon );
            }
        }, {

        });
    }

    /**
     * 更新VIP显示状态
     */
    private fun refreshVipState(){
        // Runs from onResume and after login, so the matching view statistic is logged on each
        // resume.
        if( MySharePrefUtil.isVip() ){
            mBinding!!.otherUsrVipYesIv.setVisibility(View.VISIBLE);
            mBinding!!.otherUsrVipNoIv.setVisibility(View.GONE);

            FailStatReporter.addEvent(pageId,"321_desktop_icon_shortcut_replase_view");
        }
        else {
            mBinding!!.otherUsrVipYesIv.setVisibility(View.GONE);
            mBinding!!.otherUsrVipNoIv.setVisibility(View.VISIBLE);

            FailStatReporter.addEvent(pageId,"321_desktop_icon_shortcut_vip_view");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN )
    fun handOnAppIconSelectedEvent( event : OnAppIconSelectedEvent){
        // The selection is stored before the isDetached check, so it is kept for createShortcut
        // even when the view is not updated.
        this.selectedIconItem = event.appIcon;

        if( this.isDetached ){
            return;
        }

        // Raising the icon's parent keeps the loaded icon above its sibling views in that
        // container.
        GlideApp.with(AppConstants.context)
            .load( event.appIcon.iconUrl )
            .into( mBinding!!.otherShortcutIcon );

        mBinding!!.otherShortcutIconParent.bringToFront();
    }

    @Subscribe(threadMode = ThreadMode.MAIN )
    fun handOnAppInfoSelectedEvent( event : OnAppInfoSelectedEvent){
        this.selectedAppInfo = event.info;

        // A null icon, for example for an uninstalled package, leaves the previous image in place.
        val tmpValue = AppUtils.getAppIcon(event.info.packageName);
        if(tmpValue != null) {
            mBinding!!.otherAppIconIv.setImageDrawable( tmpValue );
        }

        // Overwrites any name the user typed earlier.
        mBinding!!.otherShortcutName.setText( event.info.name );

        mBinding!!.otherAppIconIvParent.bringToFront();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnLoginSucEvent(sucEvent: OnUserLoginSucEvent) {
        DebugLog.debug(TAG, "handLoginSucEvent()");

        refreshVipState();
    }

    override fun useAutoStat(): Boolean {
        return false;
    }

    override fun useEventBus(): Boolean {
        return true;
    }

    override fun onDestroy() {
        super.onDestroy();

        this.activity?.let {
            KeyboardUtils.fixSoftInputLeaks(it);
        }
    }

    override fun onResume() {
        super.onResume();
        refreshVipState();
        this.iconHelper.resumeAd();
    }

    /**
     * Both selections are stored as JSON strings under keys that onViewCreated reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        //保存图标信息
        val tmpIcon = this.selectedIconItem;
        if( tmpIcon != null ){
            val iconString = MyGsonUtil.getGson().toJson(tmpIcon);
            outState.putString("icon_selected_item", iconString);
        }

        //保存应用信息
        val appInfo = this.selectedAppInfo;
        if( appInfo != null ){
            val inforStr = MyGsonUtil.getGson().toJson(appInfo);
            outState.putString("my_app_info", inforStr);
        }

        super.onSaveInstanceState(outState);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);

        // The saved values are replayed through the event handlers, so the views update as they
        // would for a live selection. Each key has its own try, so a bad icon string does not stop
        // the app info from being restored.
        if(savedInstanceState != null ){
            try{
                val iconString = savedInstanceState.getString("icon_selected_item");
                if( iconString.isNotEmptyText() ){
                    val type = object : TypeToken<AppIconByOtherItem>() {}.type;
                    val tmpIcon = MyGsonUtil.getGson().fromJson<AppIconByOtherItem>(iconString, type);
                    this.handOnAppIconSelectedEvent(
                        OnAppIconSelectedEvent(tmpIcon)
                    );
                }
            }
            catch(e: Exception){
                e.printStackTrace();
            }

            try{
                val appInforStr = savedInstanceState.getString("my_app_info");
                if( appInforStr.isNotEmptyText() ){
                    val type = object : TypeToken<MyAppInfo>() {}.type;
                    val tmpInfo = MyGsonUtil.getGson().fromJson<MyAppInfo>(appInforStr, type);
                    this.handOnAppInfoSelectedEvent(
                        OnAppInfoSelectedEvent(tmpInfo)
                    );
                }
            }
            catch(e: Exception){
                e.printStackTrace();
            }
        }

        DebugLog.info(TAG, "onViewCreated()");

        initViews2();

        // This is posted after the saved state is restored, so when the event is delivered, the
        // argument icon replaces any restored icon.
        val tmpIconUrl = this.iconUrlArg;
        if( tmpIconUrl != null && tmpIconUrl.isNotEmptyText() ){
            val icon = AppIconByOtherItem(tmpIconUrl, 2)
            BusUtil.get().postEvent(
                OnAppIconSelectedEvent( icon )
            );
        }
    }
}
