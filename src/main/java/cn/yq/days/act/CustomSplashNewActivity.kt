/*
 * Lets the user pick, preview and save a custom launch image. On create it fetches the "WallPaper"
 * card list, builds one tab and one CustomSplashFragment page per card, then preselects either the
 * source passed in the intent or one rebuilt from the local config file. Fragment events arrive
 * over EventBus: an add event opens the system image picker, a click event previews an item and a
 * remove event clears the choice. Previewing stores the item in selectedSource, which the save
 * button later reads, but a pending clear tracked by clearRequested takes priority over any
 * selection at save time.
 */
package cn.yq.days.act

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.ActivityCustomSplashNewBinding
import cn.yq.days.event.SplashItemAddEvent
import cn.yq.days.event.SplashItemClickEvent
import cn.yq.days.event.SplashItemRemoveEvent
import cn.yq.days.fragment.ConfirmDialogListener
import cn.yq.days.fragment.CustomSplashFragment
import cn.yq.days.fragment.IpConfirmDialogV2
import cn.yq.days.http.HttpService
import cn.yq.days.model.OtherTabItem
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.SplashItem
import cn.yq.days.model.remarks.RemarkImage
import cn.yq.days.model.ugc.UgcRawSource
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.util.MySharePrefUtil
import cn.yq.days.widget.vp.BaseTabPagerAdapter
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken
import com.kj.core.base.vm.NoViewModel
import com.kj.core.util.MyViewUtils
import com.kj.core.util.StatusBarUtil
import com.luck.picture.lib.SystemMediaPicker
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.notch.RomDetector
import com.umeng.analytics.util.notch.isEmptyText
import com.umeng.analytics.util.notch.isNotEmptyText
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implementing OnResultCallbackListener lets the activity itself be handed to the picker in
 * openImagePicker, so picked images come back through onResult and onCancel.
 */
class CustomSplashNewActivity : SupperActivity<NoViewModel, ActivityCustomSplashNewBinding>(),
    OnResultCallbackListener<LocalMedia> {

    /**
     * Read lazily from the same "ugc_raw_source" key that createIntent writes; null when the
     * activity was started without a source or the extra is not a UgcRawSource.
     */
    private val initialSource: UgcRawSource? by lazy {
        intent?.getSerializableExtra("ugc_raw_source") as? UgcRawSource
    }
    /**
     * Null until the first successful tab load; a later failed retry keeps the earlier list, so
     * the empty view check in complete reflects the last good load.
     */
    private var tabItems: List<OtherTabItem>? = null
    /**
     * The item currently previewed; saveSplashIcon refuses to save while it is null unless a clear
     * is pending.
     */
    private var selectedSource: UgcRawSource? = null
    /**
     * Set by a remove event and reset by any click event; while true, saving deletes the stored
     * config and turns the custom image off instead of uploading anything.
     */
    private val clearRequested = AtomicBoolean(false)

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FailStatReporter.addEvent(PAGE_KEY, "321_start-up_view", vipUserStatus() + "-" + getOrderSourceValue())
        //初始化状态栏
        initActionBar()

        // The empty view's retry button calls this again, so it has to work on repeated calls.
        loadTabItems() //加载分类

    }

    private fun initActionBar() {
        val actionBar = mBinding.actionBar
        if (RomDetector.supportsImmersiveStatusBar(this)) {
            val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
            // Only a positive height is applied; otherwise the status bar spacer keeps its layout
            // size.
            if (statusBarHeight > 0) {
                MyViewUtils.setLayoutParamsByPX(
                    mBinding.actionBar.layoutActionBarStatusBarView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    statusBarHeight
                )
            }
        }
        actionBar.layoutActionBarTitleTv.text = "定制APP启动图"
        actionBar.layoutActionBarBackIv.setOnClickListener {
            FailStatReporter.addEvent(PAGE_KEY, "321_start-up_back_click")
            finish()
        }
        actionBar.layoutActionBarRightTv.apply {
            text = "保存"
            visibility = View.VISIBLE
            setOnClickListener {
                FailStatReporter.addEvent(PAGE_KEY, "321_start-up_save_click")
                saveSplashIcon()
            }
        }
        mBinding.actEmptyViewInclude.itemEmptyViewRetryBtnLayout.setOnClickListener {
            loadTabItems()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        clearSelectedSource()
    }

    private fun loadTabItems() {
        launchStart<List<OtherTabItem>?>(
            block = {
                val result = ArrayList<OtherTabItem>()
                val cardList = HttpService.loadCards2("WallPaper")
                cardList?.forEach { card ->
                    result.add(
                        OtherTabItem(
                            "${card.title}",
                            "${card.id}"
                        )
                    )
                }
                result
            }, success = {
                it?.let {
                    tabItems = it
                    DebugLog.info(TAG, "startLoadDataFromServer(),it.size()=" + it.size)
                    // The resolved initial source goes into the adapter so every page fragment
                    // receives it as "tmp_select_item".
                    setupViewPager(ViewPagerAdapter(supportFragmentManager, it, resolveInitialSource()))
                }
            }, pre = {
                showLoadingDialog()
            }, complete = {
                closeLoadingDialog()
                autoSelectUserItem("startLoadDataFromServer()")
                //检查是否显示空视图
                tabItems.let { tabs ->
                    if (!tabs.isNullOrEmpty()) {
                        hideEmptyView()
                    } else {
                        showEmptyView()
                    }
                }
            }
        )
    }

    private fun setupViewPager(adapter: ViewPagerAdapter) {
        val vp = mBinding.actViewPager
        vp!!.adapter = adapter
        val tabLayout = mBinding.actTabLayout
        // Removing earlier listeners before setupWithViewPager keeps a reload from the retry
        // button from stacking a second copy of the listener added below.
        tabLayout!!.clearOnTabSelectedListeners()
        tabLayout!!.setupWithViewPager(vp, true)
        // Keeps up to three pages on each side of the current one alive, so switching between
        // nearby categories does not rebuild their fragments.
        vp.offscreenPageLimit = 3 //设置缓存大小
        val pageCount = adapter.count
        for (i in 0 until pageCount) {
            val tab = tabLayout.getTabAt(i)
            if (tab != null) {
                // Each tab gets its own inflated custom view; updateTabState later finds its
                // tv_tab text to switch bold on and off.
                val view = layoutInflater.inflate(adapter.getLayoutResId(), null)
                view.background = adapter.getPageBackground(i)
                tab.customView = view
                val titleTV: TextView = view.findViewById(R.id.tv_tab)
                titleTV.setTextColor(tabLayout.tabTextColors)
                titleTV.text = adapter.getPageTitle(i)
                titleTV.setTextColor(adapter.getTextColorStateList())
                // setupWithViewPager selects tab 0 before the listener below is attached, so the
                // first tab's stat event and bold style are applied here by hand.
                if (i == 0) {
                    FailStatReporter.addEvent(
                        PAGE_KEY,
                        "321_start-up_type_click",
                        titleTV.text.toString()
                    )
                    updateTabState(tab, true)
                }
            }
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Passing true also moves the pager to the selected tab's position.
                updateTabState(tab, true)
                val titlePath = adapter.getPageTitle(tab.position).toString()
                FailStatReporter.addEvent(PAGE_KEY, "321_start-up_type_click", titlePath)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabState(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun autoSelectUserItem(source: String?) {
        if (isDestroyed || isFinishing) {
            return
        }
        // Preselects the intent source first, else one built from the saved config; nothing
        // happens when both are null. Because this goes through setSplashIcon it fills
        // selectedSource, so saving works without a fresh pick.
        resolveInitialSource()?.let { targetItem ->
            loadIconUrl2(targetItem, "autoCheckedUserItem()")
        }
    }

    private class ViewPagerAdapter(
        fm: FragmentManager,
        val tabItems: List<OtherTabItem>,
        val source: UgcRawSource?
    ) : BaseTabPagerAdapter(fm) {

        /**
         * Builds a new fragment on each call; "tmp_select_item" is only put in the bundle when a
         * source exists, so the fragment sees no such argument otherwise.
         */
        override fun getItem(i: Int): Fragment {
            val fragment: Fragment = CustomSplashFragment()
            val tabItem = tabItems[i]
            val bundle = Bundle()
            bundle.putString("tab_id", tabItem.tabId)
            bundle.putString("tab_name", tabItem.name)
            if (source != null) {
                bundle.putSerializable("tmp_select_item", source)
            }
            fragment.arguments = bundle
            return fragment
        }

        override fun getCount(): Int {
            return tabItems.size
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        override fun getPageBackground(i: Int): Drawable? {
            return AppConstants.context.getDrawable(R.drawable.sh_tab_layout_custom_splash_bg)
        }

        override fun getPageImage(i: Int): Drawable? {
            return null
        }

        override fun getPageTitle(i: Int): CharSequence {
            return tabItems[i].name
        }

        override fun getTextColorStateList(): ColorStateList {
            return AppCompatResources.getColorStateList(
                AppConstants.context,
                R.color.tab_layout_by_icon_change
            )
        }

        fun getLayoutResId(): Int {
            return R.layout.item_tab_layout_by_custom_splash
        }
    }

    override fun onResult(result: List<LocalMedia>?) {
        // Only the first picked item is used; a null or empty result changes nothing.
        result?.firstOrNull()?.let {
            if (AppConstants.isDebug) {
                DebugLog.info(TAG, "onResult()=" + MyGsonUtil.getGson().toJson(it))
            }
            // Path priority is cut path, then androidQToPath, then compressed path. Example: a
            // pick with cutPath "a.jpg" and compressPath "b.jpg" uses "a.jpg"; with no crop and an
            // empty androidQToPath it uses "b.jpg"; if none apply, nothing is selected.
            val path =
                if (it.isCompressed && it.compressPath.isNotEmptyText()) it.compressPath else null
            val finalPath = if (it.isCut && it.cutPath.isNotEmptyText()) it.cutPath else {
                if (it.androidQToPath.isNotEmptyText()) it.androidQToPath else path
            }
            if (AppConstants.isDebug) {
                DebugLog.info(TAG, "onResult(),result=" + MyGsonUtil.getGson().toJson(result))
            }
            // A picked image becomes a type 1 (local) source, which the save step uploads first.
            finalPath?.let { imgUrl ->
                setSplashIcon(
                    UgcRawSource(
                        scType = 3,
                        scImgUrl = imgUrl,
                        type = 1
                    )
                )
            }
        }
    }

    /**
     * Cancelling the picker leaves the current selection as it was.
     */
    override fun onCancel() {
    }

    private fun openImagePicker() {
        // Images only, compression for files above the 500 minimum, cropping at a 170:300 aspect
        // ratio, compressed output written to the fixed path from getCompressSavePath, and the
        // result delivered back to this activity.
        SystemMediaPicker
            .open(this, PictureMimeType.ofImage())
            .isCompress(true)
            .minimumCompressSize(500)
            .isEnableCrop(true)
            .withAspectRatio(170, 300)
            .compressSavePath(getCompressSavePath())
            .forResult(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun handSplashItemAddEvent(event: SplashItemAddEvent) {
        DebugLog.debug(TAG, "handSplashItemAddEvent()")
        openImagePicker()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handSplashItemClickEvent(event: SplashItemClickEvent) {
        DebugLog.debug(TAG, "handSplashItemClickEvent()")
        // A click undoes a pending clear, so the next save uploads the clicked item instead of
        // deleting the config.
        clearRequested.set(false)
        // Clicking the item already being previewed, matched by image url, also opens its info
        // dialog; the item is reloaded into the preview either way.
        if (event.ugcItem.scImgUrl == selectedSource?.scImgUrl) { //显示详情
            FailStatReporter.addEvent(PAGE_KEY, "321_start-up_info_click")
            showUgcInfoDialog(event.ugcItem)
        }

        loadIconUrl2(event.ugcItem, "handSplashItemClickEvent()")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handSplashItemRemoveEvent(event: SplashItemRemoveEvent) {
        DebugLog.debug(TAG, "handSplashItemRemoveEvent()")
        //设置状态
        clearSelectedSource()
        clearRequested.set(true)
        ToastHelper.showInfoToastWithDuration("你已经取消了app启动图奥~记得保存一下")
    }

    private fun clearSelectedSource() {
        // With selectedSource null, save shows the pick-an-image toast unless clearRequested is
        // set.
        selectedSource = null
        setTipsVisible(true, "recycleBitmap()")
        mBinding.actCustomMiddleLayout.visibility = View.INVISIBLE
    }

    /**
     * PS:url 可以是网络url,也可以是本地地址
     */
    private fun loadIconUrl2(item: UgcRawSource, from: String) {
        // Only logs the caller name and delegates; item.scImgUrl may be a network url or a local
        // file path, and Glide loads either.
        DebugLog.info(TAG, "loadIconUrl(),from=$from")
        setSplashIcon(item)
    }

    private fun setSplashIcon(item: UgcRawSource) {
        // State and views are updated before the destroyed check, so selectedSource is set even
        // when no image request is started.
        selectedSource = item
        setTipsVisible(false, "setResultBitmap()")
        mBinding.actCustomMiddleLayout.visibility = View.VISIBLE
        if (isDestroyed || isFinishing) {
            return
        }
        // The loading dialog is closed by IconLoadListener on both success and failure.
        showLoadingDialog("图片下载中...")
        val reqBuilder = GlideApp
            .with(this)
            .load(item.scImgUrl)
            .addListener(IconLoadListener(WeakReference(this)))
        reqBuilder.into(mBinding.actSplashIv)
    }

    /**
     * Holds the activity weakly, so a pending Glide request does not keep a finished activity
     * reachable; if it is gone, closing the dialog is simply skipped.
     */
    private class IconLoadListener(
        val activityRef: WeakReference<CustomSplashNewActivity>
    ) : RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            activityRef.get()?.let { activity ->
                activity.closeLoadingDialog()
            }
            // Returning false lets Glide go on with its normal handling and set the drawable into
            // actSplashIv.
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            activityRef.get()?.closeLoadingDialog()
            // Returning false lets Glide pass the failure on to the target as usual.
            return false
        }
    }

    private fun hideEmptyView() {
        mBinding.actEmptyViewInclude.root.visibility = View.GONE
    }

    private fun showEmptyView() {
        mBinding.actEmptyViewInclude.root.visibility = View.VISIBLE
    }

    private fun saveSplashIcon() {
        // The clear path runs before every other check: it deletes the config, disables the custom
        // image and finishes without any network call or VIP check.
        if (clearRequested.get()) {
            deleteConfigFile()
            MySharePrefUtil.setCustomSplashEnabled(false)
            finish()
            return
        }

        if (selectedSource == null) {
            ToastHelper.showFailToast("请先选择图片~")
            return
        }

        if (AppConstants.isDebug) {
            DebugLog.info(
                TAG,
                "handClickByBtnSave(),item=${MyGsonUtil.getGson().toJson(selectedSource)}"
            )
        }
        val bigIconUrl = selectedSource!!.scImgUrl
        // A blank url stops the save here with a toast.
        if (bigIconUrl.isNullOrBlank()) {
            ToastHelper.showFailToast("bigIconUrl is null")
            return
        }
        val isVip = MySharePrefUtil.isVip()
        // Non-VIP users are sent to the membership page with code 11 and the item's scId; nothing
        // is saved and the activity stays open.
        if (!isVip) {
            val intent = MembershipIntents.createIntent(
                this, 11,
                source = selectedSource?.scId
            )
            startActivity(intent)
            return
        }
        launchStart<Boolean>(
            block = {
                MySharePrefUtil.setCustomSplashEnabled(true)
                val type = selectedSource!!.type
                val icon = if (type == 1) {
                    val images: MutableList<RemarkImage> = ArrayList()
                    images.add(RemarkImage.createInstance(bigIconUrl))
                    val resp = HttpService.uploadRemarkImages(images)
                    val uploadImageList = resp?.imageList
                    val imageItem =
                        uploadImageList?.firstOrNull() ?: throw RuntimeException("图片上传失败~")
                    imageItem.img
                } else {
                    selectedSource!!.scImgUrl
                }

                if (!icon.isEmptyText()) {
                    // The SplashItem carries the icon url, null for its second field and the
                    // source's type.
                    val spItem = SplashItem(
                        icon,
                        null,
                        type
                    )
                    val result = HttpService.addSplashItem2(spItem)
                    //同时写入客户端的缓存
                    saveUserSplashItem(spItem)
                    result
                } else {
                    throw RuntimeException("icon Url is empty~")
                }
            },
            success = {
                if (it != null && it) {
                    // The success dialog appears only for a true result; false or null just ends
                    // with the loading dialog closed.
                    showSuccessDialog()
                }
            },
            error = {
                ToastHelper.showFailToast("保存失败,errMsg=${it.message}")
            },
            pre = {
                showLoadingDialog("保存中...")
            },
            complete = {
                closeLoadingDialog()
            })
    }

    private fun showSuccessDialog() {
        val dialogV2 = IpConfirmDialogV2.create(supportFragmentManager)
        val confirmModel = PublicConfirmModel(
            "定制成功",
            "已定制成功开屏启动图啦\n快去看看鸭",
            "知道啦",
            -1,
            null,
            0,
            -0x1000000,
            0
        )
        dialogV2.confirmModel = (confirmModel)
        // Only the left button acts, dismissing the dialog and finishing the activity; the other
        // callbacks add nothing beyond super.
        dialogV2.listener = (object : ConfirmDialogListener {
            override fun onConfirmLeftClick() {
                super.onConfirmLeftClick()
                dialogV2.dismiss()
                finish()
            }

            override fun onConfirmRightClick() {

            }

            override fun onDismissed(params: Bundle?) {
                super.onDismissed(params)
            }

            override fun onDisplayed() {

            }
        })
        dialogV2.show()
    }

    private fun setTipsVisible(show: Boolean, from: String) {
        DebugLog.info(TAG, "setTipsIvGoneOrVisible(),show=${show},from=$from")
        // INVISIBLE rather than GONE keeps the tip's space, so hiding it does not shift the
        // layout.
        mBinding.actCustomTipsIv.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    private fun getCompressSavePath(): String {
        // A single fixed file under the base directory is used for every compression.
        return File(AppConstants.baseDirPath, "splash_by_compress.png").absolutePath
    }

    /**
     * A null tab is ignored; show=true also moves the pager to the tab, and the tab text is bold
     * when shown and regular otherwise.
     */
    private fun updateTabState(tab: TabLayout.Tab?, show: Boolean) {
        if (tab != null) {
            if (show) {
                mBinding.actViewPager.currentItem = tab.position
            }
            val customView = tab.customView
            if (customView != null) {
                val tabTv: TextView? = customView.findViewById(R.id.tv_tab)
                tabTv?.let {
                    if (show) {
                        tabTv.typeface = Typeface.DEFAULT_BOLD
                    } else {
                        tabTv.typeface = Typeface.DEFAULT
                    }
                }

            }
        }
    }

    companion object {
        const val PAGE_KEY = "321_start-up"

        /**
         * The extra is only added for a non-null source, so initialSource stays null otherwise.
         */
        fun createIntent(context: Context, source: UgcRawSource? = null): Intent {
            val intent = Intent(context, CustomSplashNewActivity::class.java)
            if (source != null) {
                intent.putExtra("ugc_raw_source", source)
            }
            return intent
        }

        private fun deleteConfigFile() {
            // Once this file is gone, getUserSplashItemFromFile returns null and
            // resolveInitialSource falls back to nothing.
            FileUtils.delete(getConfigPath())
        }

        private fun getConfigPath(): String {
            return File(AppConstants.baseDirPath, "splash_conf.data").absolutePath
        }

        private fun getCachePath(): String {
            return File(AppConstants.getCacheDirPath(), "splash_result_cache.data").absolutePath
        }

        /**
         * Returns the stored item only when the user is VIP, the custom image is enabled, and the
         * file exists and parses; any exception is printed and null returned.
         */
        fun getUserSplashItemFromFile(): SplashItem? {
            try {
                if (!MySharePrefUtil.isVip()) {
                    return null
                }
                if (!MySharePrefUtil.isCustomSplashEnabled()) {
                    return null
                }
                val configPath = getConfigPath()
                if (FileUtils.isFileExists(configPath)) {
                    try {
                        val tt = object : TypeToken<SplashItem>() {}.type
                        val json = FileIOUtils.readFile2String(configPath)
                        return MyGsonUtil.getGson().fromJson(json, tt)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        fun cacheSplashItems(items: List<SplashItem>) {
            // An empty list returns early, so an existing cache is never overwritten with an empty
            // one.
            if (items.isEmpty()) {
                return
            }
            try {
                val resultPath = getCachePath()
                val json = MyGsonUtil.getGson().toJson(items)
                FileIOUtils.writeFileFromString(resultPath, json)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun saveUserSplashItem(item: SplashItem) {
            // Only VIP users get the file written; it holds one JSON object and is replaced on
            // each save.
            if (!MySharePrefUtil.isVip()) {
                return
            }
            try {
                val configPath = getConfigPath()
                val json = MyGsonUtil.getGson().toJson(item)
                FileIOUtils.writeFileFromString(configPath, json)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun resolveInitialSource(): UgcRawSource? {
        // A saved config item is mapped to scType 3 and type 3 with bigIcon as its url; since type
        // 3 is not 1, saving it again skips the upload and reuses the url.
        return initialSource ?: getUserSplashItemFromFile()?.run {
            UgcRawSource(
                scType = 3,
                scImgUrl = bigIcon,
                type = 3
            )
        }
    }
}
