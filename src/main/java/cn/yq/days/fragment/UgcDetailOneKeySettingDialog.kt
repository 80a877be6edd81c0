/*
 * Offers one-tap actions for a UGC item handed in through create: saving its widget templates as
 * widget configs, passing its icons to the desktop icon list screen, and setting its first
 * background image as wallpaper. When the view is built, any section whose source list is empty is
 * hidden, and the icons are copied into a companion list that other screens can read. Saving
 * widgets first checks for an ad popup, then a free-use or VIP gate, and writes configs inside a
 * launchStart block. After a save succeeds, the same button opens my widgets. Setting wallpaper
 * requires VIP, loads the image through Glide, and makes a .jpeg copy of any file that is not jpg,
 * jpeg or png before applying it.
 */
package cn.yq.days.fragment

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import cn.yq.days.act.MembershipIntents
import cn.yq.days.act.UgcDeskTopIconLstActivity
import cn.yq.days.act.UgcDesktopIconDetailActivity
import cn.yq.days.act.aw.AwMyWidgetActivity
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogUgcDetailOneKeySettingBinding
import cn.yq.days.db.AwWidgetConfigDao
import cn.yq.days.event.UgcAdWatchSucEvent
import cn.yq.days.model.AppIconByOtherItem
import cn.yq.days.model.AppInfoV2
import cn.yq.days.model.ugc.UgcRawSource
import cn.yq.days.util.MySharePrefUtil
import cn.yq.days.wallpaper.SetWallpaperUtils
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.Md5Util
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.adpopup.AdExtParam
import com.umeng.analytics.util.adpopup.AdPopupHelper
import com.umeng.analytics.util.adpopup.ConfirmCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicInteger

/**
 * The dialog is its own click listener, so one onClick tells the three save buttons apart by
 * comparing the clicked view with each binding field.
 */
class UgcDetailOneKeySettingDialog: SupperDialogFragment<NoViewModel, DialogUgcDetailOneKeySettingBinding>(),View.OnClickListener{

    private val logger: AdPopupHelper by lazy { AdPopupHelper(AdExtParam.create("DIY小组件")) }
    /**
     * 0 means the templates have not been saved in this view yet, and 1 means a save succeeded.
     * The value picks both the widget button text and what tapping that button does.
     */
    private val widgetSaved = AtomicInteger(0)
    /**
     * A wallpaper is applied on the ad-watched event only while this is 1. It is reset to 0 first,
     * so one armed state applies the wallpaper at most once.
     */
    private val adWatchState = AtomicInteger(0)

    /**
     * This is set only through create. While it is null, every list read falls back to empty, so
     * all three sections are hidden.
     */
    private var rawSource: UgcRawSource? = null


    companion object Factory{

        /**
         * The fragment manager and source are assigned before the dialog is returned, so initView
         * can already read rawSource.
         */
        fun create(fmManager: FragmentManager,detailUgcRawSource: UgcRawSource): UgcDetailOneKeySettingDialog {
            val dialog = UgcDetailOneKeySettingDialog()
            dialog.setFragmentManager(fmManager)
            dialog.rawSource = detailUgcRawSource
            return dialog
        }

        /**
         * Living in the companion, this list is shared by every instance. Each initView replaces
         * its content, so it holds the icons of the most recently initialized dialog.
         */
        private val iconList: MutableList<AppIconByOtherItem> = mutableListOf()

        fun getSharedIcons(): List<AppIconByOtherItem> {
            return iconList
        }

    }

    override fun getHeight() : Int{
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnUgcAdWatchSucEvent(event: UgcAdWatchSucEvent) {

        // Events that arrive while the state is 0 are ignored.
        if (adWatchState.get() == 1){
            adWatchState.set(0)

            applyBackgroundWallpaper()
        }

    }

    override fun initView(rootView: View) {
        super.initView(rootView)

        mBinding.widgetSaveBtn.setOnClickListener(this)
        mBinding.iconSaveBtn.setOnClickListener(this)
        mBinding.wallpaperSaveBtn.setOnClickListener(this)

        updateContainerVisibility()

    }


    private fun updateContainerVisibility() {

        val widgetList = rawSource?.templates ?: mutableListOf()
        val wallpaperList = rawSource?.bgImgs ?: mutableListOf()
        val iconList = rawSource?.icons ?: mutableListOf()

        // Widget 区域
        val showWidget = widgetList.isNotEmpty()
        mBinding.widgetContainerLayout.visibility = if (showWidget) View.VISIBLE else View.GONE
        if (showWidget){
            // The flag is reset whenever the view is built, so a recreated view shows the save
            // text again, even after an earlier save.
            widgetSaved.set(0)
            updateSaveButtonText()
        }

        // 壁纸区域
        mBinding.wallpaperContainerLayout.visibility = if (wallpaperList.isNotEmpty()) View.VISIBLE else View.GONE

        // 图标区域
        mBinding.iconContainerLayout.visibility = if (iconList.isNotEmpty()) View.VISIBLE else View.GONE

        // The list is cleared before adding, so icons from an earlier source never remain.
        Factory.iconList.clear()
        Factory.iconList.addAll(iconList)


    }

    private fun updateSaveButtonText() {

        if (widgetSaved.get() == 0){
            mBinding.widgetSaveBtn.text = "一键保存"
        }else{
            mBinding.widgetSaveBtn.text = "去我的小组件"
        }

    }

    override fun onClick(v: View?) {

        if (v == mBinding.widgetSaveBtn){

            if (widgetSaved.get() == 0){
                // 一键保存 小组件
                checkAdAndSave()

                FailStatReporter.addEvent("321_Featured_detail", "321_Featured_detail_set_widgets_click", "save")

            }else{
                // 去我的小组件
                activity?.startActivity(
                    AwMyWidgetActivity.createIntent(
                        requireActivity()))

                FailStatReporter.addEvent("321_Featured_detail", "321_Featured_detail_set_widgets_click", "goWidgetPage")

            }



        }else if (v == mBinding.wallpaperSaveBtn){

            onWallpaperSaveClick()

            FailStatReporter.addEvent("321_Featured_detail", "321_Featured_detail_set_img_click")

        }else if (v == mBinding.iconSaveBtn){

            // 一键保存 图标
            FailStatReporter.addEvent("321_Featured_detail", "321_Featured_detail_set_app-icon_click")

            // Icons that have no package borrow default apps that no other icon already uses. For
            // example, with defaults {a, b, c} and icons [b, empty, empty], the queue holds a and
            // c, so the second icon gets a and the third gets c.
            rawSource?.icons?.let { icons ->

                val defaultMap = mutableMapOf<String, String>()

                // The default app map is copied, so removing entries below leaves the original map
                // untouched.
                val defaultIconMap = UgcDesktopIconDetailActivity.getAppNameMap()

                defaultMap.putAll(defaultIconMap)

                icons.forEach { item ->

                    val keyStr = item.appPackage?.trim()
                    // The trimmed package is used only for this lookup, and the item keeps its
                    // stored value.
                    if (keyStr != null && defaultIconMap.containsKey(keyStr) ){

                        defaultMap.remove(keyStr)
                    }

                }

                // The queue hands out leftover defaults in the map's iteration order. poll returns
                // null once the queue is empty, and then the icon stays without a package.
                val linkedBlockingQueue = LinkedBlockingQueue<Pair<String,String>>()

                defaultMap.forEach { (key, value) ->
                   linkedBlockingQueue.add(Pair(key,value))
                }

                val resultList = mutableListOf<AppInfoV2>()

                icons.forEach { item ->

                    if (item.appPackage.isNullOrEmpty()){
                        val pair = linkedBlockingQueue.poll()
                        if (pair != null){
                            item.appPackage = pair.first
                            item.appName = pair.second
                        }

                    }

                    // Every icon is added, including one still without a package after the queue
                    // runs out.
                    resultList.add(AppInfoV2(
                        item.appPackage,
                        item.appName,
                        item.iconUrl,
                        true))

                }

                // The list is stored statically before the activity starts, because that activity
                // receives it this way and not through the intent.
                UgcDeskTopIconLstActivity.setInfoV2Lst(resultList)

                setOrderSourceStr("桌面图标")

                activity?.startActivity(
                    UgcDeskTopIconLstActivity.createIntent(
                        requireActivity(),
                        rawSource?.title ?: "",
                        rawSource?.scId
                    )
                )
            }

        }
    }
    private fun checkAdAndSave() {

        activity?.let { hostAt ->

            val isAdPop = logger.showAdPopup(hostAt ,
                childFragmentManager,
                object : ConfirmCallback {
                    override fun onConfirm() {
                        saveWidgetTemplates()
                    }
                })

            // 未弹出广告时直接保存
            if (!isAdPop) {
                saveWidgetTemplates()
            }
        }

    }

    private fun saveWidgetTemplates() {

        val templateList = rawSource?.templates ?: mutableListOf()

        if (templateList.isEmpty()){
            return
        }

        // Without free VIP use, the user is sent to the membership screen with argument 1 and
        // nothing is saved.
        if (!AppConstants.checkCanFreeUseVIP()){
            setOrderSourceStr("小组件")

            activity?.let { hostAt ->
                hostAt.startActivity(MembershipIntents.createIntent(hostAt, 1))
            }
            return
        }

        MySharePrefUtil.updateAdVipFreeCount(false,"一键保存")

        launchStart({

            // Templates whose toAwWidgetConfig returns null are skipped, and the others are added
            // or updated one at a time.
            templateList.forEach { templateItem ->

                val awWidgetConfig = templateItem.toAwWidgetConfig()

                if (null != awWidgetConfig){
                    AwWidgetConfigDao.getInstance().addOrUpdate(awWidgetConfig)
                }

            }

            // The block returns true once the loop finishes, so a failure reaches the user only
            // through the exception callback.
            true

        }, {

            if (it != null) {
                //保存成功
                if (it) {

                    ToastHelper.showInfoToastWithDuration("保存成功,点击前往我的小组件查看～")

                    // The flag is set before the text refresh, so the button switches to opening
                    // my widgets.
                    widgetSaved.set(1)

                    updateSaveButtonText()

                } else {

                    ToastHelper.showInfoToastWithDuration("保存失败，请稍后再试~")

                }
            }

        }, {

            //保存异常
            ToastHelper.showInfoToastWithDuration("保存异常，请稍后再试～")

        })

    }

    private fun applyBackgroundWallpaper() {

        val bgList = rawSource?.bgImgs ?: mutableListOf()

        // Only the first background image is used. A missing URL returns before the loading dialog
        // is shown.
        val imgUrl = bgList.firstOrNull()?.bigIcon
        if (imgUrl.isNullOrEmpty()) {
            DebugLog.info(TAG, "handClickByLauncherBg(),imgUrl is null")
            return
        }
        if (AppConstants.isDebug) {
            DebugLog.info(TAG, "handClickByLauncherBg(),imgUrl =$imgUrl")
        }

        launchStart({

            // The get call below waits until Glide delivers the file, or throws if loading fails.
            val fileReq = Glide.with(AppConstants.context).asFile().load(imgUrl).submit()

            var outFile: File? = fileReq.get()

            if (outFile != null) {

                //获取真实后缀名
                val nameStr = outFile.name.trim().lowercase(Locale.ROOT)

                //不是 .jpg .jpeg .png 复制为.jpeg
                if (!nameStr.endsWith(".jpg") && !nameStr.endsWith(".jpeg") && !nameStr.endsWith(".png") ){

                    // Any other extension is copied beside the file under a new .jpeg name.
                    // Example: "abc.webp" becomes Md5Util.md5Hex("abc.webp") + ".jpeg".
                    val md5Name = Md5Util.md5Hex(nameStr) + ".jpeg"

                    // The copy is placed in the same directory as the loaded file.
                    val newFile = File(outFile.parentFile?.absolutePath , md5Name)

                    // A copy whose length differs from the source counts as a failure. The throw
                    // ends the block, so no wallpaper is set.
                    if (!FileUtils.copy(outFile ,newFile) || newFile.length() != outFile.length()) {
                        throw RuntimeException("文件复制失败~")
                    }

                    DebugLog.info(TAG, "handClickByLauncherBg(),文件复制成功,原始路径=${outFile.absolutePath}")
                    DebugLog.info(TAG, "handClickByLauncherBg(),文件复制成功,目录路径=${newFile.absolutePath}")

                    outFile = newFile

                    SystemClock.sleep(500)

                }
            }


            // Either the original file, when its extension is accepted, or the renamed copy is
            // handed on.
            outFile

        }, {

            if (null != it){

                SetWallpaperUtils.setWallpaper(context, it.absolutePath)

            }


        }, pre = {
            //开启对话框
            showLoadingDialog()
        }, complete = {
            //结束对话框
            closeLoadingDialog()
        })
    }

    private fun onWallpaperSaveClick() {

        //判断是否能直接使用 ,美图
        if (!MySharePrefUtil.isVip()){

            setOrderSourceStr("美图")
            activity?.startActivity(
                MembershipIntents.createIntent(
                    requireActivity(),
                    30,
                    source = rawSource?.scId
                )
            )

            return
        }

        applyBackgroundWallpaper()
    }

}
