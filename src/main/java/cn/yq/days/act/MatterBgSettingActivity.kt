/*
 * Lets the user pick a background image for matters, either from server-provided tabs of images or
 * from the system image picker, then previews it with a sharp copy and a blurred copy and saves
 * it. onCreate builds the views and loads the tab list; when that load completes, the default
 * source is previewed, which is the intent extra or, for VIP users, the item saved on disk. The
 * tab fragments post events over the event bus: add opens the picker, click previews an item, and
 * remove clears the preview and flags a pending removal. currentSource and the removed flag are
 * the state those handlers share with handleSaveClick. Saving either clears the stored data or
 * uploads a local image if needed, registers the URL with the server, and persists it to
 * preferences and a per-user JSON file.
 */
package cn.yq.days.act

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.ActivityMatterBgSettingBinding
import cn.yq.days.event.OnMatterBgCheckedEvent
import cn.yq.days.event.SplashItemAddEvent
import cn.yq.days.event.SplashItemClickEvent
import cn.yq.days.event.SplashItemRemoveEvent
import cn.yq.days.fragment.ConfirmDialogListener
import cn.yq.days.fragment.CustomSplashFragment
import cn.yq.days.fragment.IpConfirmDialogV2
import cn.yq.days.http.HttpService
import cn.yq.days.model.ImageRespItem
import cn.yq.days.model.OtherTabItem
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.SplashItem
import cn.yq.days.model.UploadRemarkImageResult
import cn.yq.days.model.remarks.RemarkImage
import cn.yq.days.model.ugc.UgcRawSource
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.util.MySharePrefUtil
import cn.yq.days.widget.vp.BaseTabPagerAdapter
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.util.MyViewUtils
import com.kj.core.util.StatusBarUtil
import com.luck.picture.lib.SystemMediaPicker
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.notch.RomDetector
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 设置事项背景
 */
class MatterBgSettingActivity : SupperActivity<NoViewModel, ActivityMatterBgSettingBinding>(),
    OnResultCallbackListener<LocalMedia> {
    //标签列表数据
    private var tabItems: MutableList<OtherTabItem>? = null

    //UGC源数据
    private var currentSource: UgcRawSource? = null

    /**
     * Read once from the intent; when present it takes precedence over the locally saved item in
     * getDefaultSource.
     */
    private val initialSource: UgcRawSource? by lazy {
        intent?.getSerializableExtra("ugc_raw_source") as? UgcRawSource
    }

    /**
     * 预览图片资源id
     */
    private val previewResId: Int? by lazy {
        // Falls back to the first preview drawable when the extra is absent, which is also the
        // case whenever createIntent is called without a source.
        intent?.getIntExtra("pre_res_id", R.mipmap.ic_matter_bg_preview_1)
    }
    //是否处理清除操作
    private val removed = AtomicBoolean(false)

    override fun onCancel() {

    }

    /**
     * Selecting a tab also moves the pager to it and bolds its label; unselecting only restores
     * the normal typeface. The null checks let tabs without the custom view or label pass
     * silently.
     */
    private fun setTabSelected(tab: TabLayout.Tab?, selected: Boolean) {
        tab?.let {
            if (selected) {
                mBinding.actViewPager.currentItem = it.position
            }

            val customView = it.customView
            if (customView != null) {
                val tvTab = customView.findViewById<TextView>(R.id.tv_tab)
                if (tvTab != null) {
                    if (selected) {
                        tvTab.typeface = Typeface.DEFAULT_BOLD
                    } else {
                        tvTab.typeface = Typeface.DEFAULT
                    }
                }
            }
        }
    }

    /**
     * 自动选择用户之前选择过的项
     * @param from 标识符
     */
    private fun autoCheckUserItem(from: String) {
        //先判断页面是否被销毁
        if (!isDestroyed && !isFinishing) {
            // Going through loadIcon means the default item is previewed exactly as a clicked item
            // would be, including the Glide load and the loading dialog.
            val item = getDefaultSource()
            item?.let { loadIcon(item, "autoCheckedUserItem()") }
        }
    }

    /**
     * Must run after the adapter exists; it wires the pager to the tab layout, then replaces each
     * generated tab with an inflated custom view that carries the background, title and colour
     * state list.
     */
    private fun setupViewPager(adapter: ViewPagerAdapter) {
        mBinding.actViewPager.apply {
            this.adapter = adapter
        }.also { viewPager ->
            mBinding.actTabLayout.apply {
                setupWithViewPager(viewPager, true)
            }.also { tabLayout ->
                //设置预加载数量3个
                viewPager.offscreenPageLimit = 3
                // Runs after setupWithViewPager so that the tabs it created are available from
                // getTabAt.
                for (i in 0 until adapter.count) {
                    tabLayout.getTabAt(i)?.let {
                        val view = layoutInflater.inflate(adapter.getTabLayoutId(), null)
                        view.background = adapter.getPageBackground(i)
                        it.customView = view
                        val textView = view.findViewById<TextView>(R.id.tv_tab)
                        //设置文字颜色变化
                        textView.setTextColor(tabLayout.tabTextColors)
                        val pageTitle = adapter.getPageTitle(i)
                        textView.text = pageTitle

                        //设置颜色
                        textView.setTextColor(adapter.getTextColorStateList())
                        // The selection listener is only added after this loop, so the initial
                        // first-tab selection is bolded and reported here rather than through
                        // onTabSelected.
                        if (i == 0) {
                            FailStatReporter.addEvent(PAGE_ID, "321_start-up_type_click", textView.text.toString())
                            setTabSelected(it, true)
                        }
                    }
                }
                tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabReselected(tab: TabLayout.Tab) {
                    }

                    override fun onTabSelected(tab: TabLayout.Tab) {
                        setTabSelected(tab, true)
                        FailStatReporter.addEvent(PAGE_ID, "321_start-up_type_click", adapter.getPageTitle(tab.position).toString())
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {
                        setTabSelected(tab, false)
                    }
                })
            }
        }
    }

    /**
     * 获取压缩后的保存位置
     */
    private fun getCompressSavePath(): String {
        // The file name is fixed, so each compressed pick overwrites the previous output at the
        // same path.
        return File(AppConstants.baseDirPath, "splash_by_compress.png").absolutePath
    }

    /**
     * 获取默认选中项
     */
    private fun getDefaultSource(): UgcRawSource? {
        // An intent-supplied source always wins; the saved item is used only when no source was
        // passed in.
        return when {
            initialSource != null -> initialSource
            else -> {
                val savedItem = getSavedItem()
                savedItem?.let {
                    // Only the saved bigIcon URL is carried over, with scType 3; type is left at
                    // the UgcRawSource default, so a restored item is not treated as a local
                    // upload.
                    UgcRawSource(scType = 3, scImgUrl = it.bigIcon)
                }
            }
        }
    }

    private fun handleSaveClick() {
        // A pending removal takes priority over any selection: the stored data is cleared,
        // listeners get a null background, and the screen closes without contacting the server.
        if (removed.get()) {
            launchStart({
                clearSavedData()
            }, {
                BusUtil.get().postEvent(OnMatterBgCheckedEvent(null, "清除背景"))
                finish()
            })
            return
        }
        // After a removal with no new pick, or before any load finishes, there is nothing to save.
        if (currentSource == null) {
            ToastHelper.showFailToast("请先选择图片~")
            return
        }
        if (AppConstants.isDebug) {
            DebugLog.info(
                TAG, "handClickByBtnSave(),item=${
                    MyGsonUtil.getGson().toJson(currentSource)
                }"
            )
        }
        // Validated before starting background work, so an item without an image URL never shows
        // the saving dialog.
        val bigIconUrl = currentSource!!.scImgUrl
        if (bigIconUrl.isNullOrBlank()) {
            ToastHelper.showFailToast("bigIconUrl is null")
            return
        }
        launchStart({
            val currentRawSource = currentSource!!
            //如果是本地图片，要先上传图片获取在线图片链接
            val bigIconUrl = if (currentRawSource.type == 1) {
                // A type 1 source holds a local file path set by onResult, so it is uploaded first
                // and the returned remote URL replaces it.
                val images = ArrayList<RemarkImage>()
                images.add(RemarkImage.createInstance(bigIconUrl))
                val result: UploadRemarkImageResult? =
                    HttpService.uploadRemarkImages(images)
                // Only the first returned image is used; a missing result or an empty list is
                // thrown as a failure, which ends in the save-failed toast.
                val remarkImage: ImageRespItem? = result?.imageList?.firstOrNull()
                if (remarkImage == null) {
                    throw  RuntimeException("图片上传失败~")
                } else {
                    (remarkImage.img)
                }
            } else {
                currentSource!!.scImgUrl
            }
            // Guards against the upload or the source yielding an empty URL before it is sent to
            // the server.
            if (StringHelper.isEmptyText(bigIconUrl)) {
                throw RuntimeException("icon Url is empty~")
            }
            val splashItem =
                SplashItem(bigIcon = bigIconUrl, type = currentSource!!.type)
            // The item is persisted locally only after the server reports success; a false result
            // throws, so neither the preferences nor the file change.
            val ret = HttpService.addMatterBg2(bigIconUrl!!)
            if (!ret) {
                throw RuntimeException("添加失败~")
            } else {
                saveItem(splashItem)
            }
            splashItem
        }, {
            // On success the saved SplashItem is broadcast to listeners, and the success dialog
            // finishes the activity when its button is tapped.
            it?.let {
                showSuccessDialog()
                BusUtil.get().postEvent(OnMatterBgCheckedEvent(it, "选择了新背景"))
            }
        }, {
            DebugLog.error(TAG, "handClickByBtnSave(),errMsg=${it.message}")
            ToastHelper.showFailToast("保存失败~")
        }, {
            showLoadingDialog("保存中...")
        }, {
            closeLoadingDialog()
        })

    }

    private fun hideEmptyView() {
        mBinding.actEmptyViewInclude.root.visibility = View.GONE
    }

    /**
     * Sets up the action bar texts and click handlers; the retry button on the empty view reruns
     * loadTabData.
     */
    private fun initViews() {
        //设置状态栏
        if (RomDetector.supportsImmersiveStatusBar(this)) {
            // Sizes the status-bar spacer view to the real status bar height only on ROMs that
            // support an immersive status bar and report a positive height.
            val statusBarHeight: Int = StatusBarUtil.getStatusBarHeight(this)
            if (statusBarHeight > 0) {
                MyViewUtils.setLayoutParamsByPX(
                    mBinding.actionBar.layoutActionBarStatusBarView,
                    ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight
                )
            }
        }
        mBinding.actionBar.layoutActionBarTitleTv.text = "设置事项背景"
        previewResId?.let { mBinding.actMatterFg1Iv.setImageResource(it) }
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener {
            FailStatReporter.addEvent(PAGE_ID, "321_start-up_back_click")
            finish()
        }
        mBinding.actionBar.layoutActionBarRightTv.apply {
            text = "保存"
            visibility = View.VISIBLE
        }.setOnClickListener {
            FailStatReporter.addEvent(PAGE_ID, "321_start-up_save_click")
            handleSaveClick()
        }
        // Retry reloads the whole tab list, which rebuilds the adapter and tabs on success.
        mBinding.actEmptyViewInclude.itemEmptyViewRetryBtnLayout.setOnClickListener {
            loadTabData()
        }
    }

    /**
     * 加载选中项的图片
     */
    private fun loadIcon(source: UgcRawSource, from: String) {
        // The from tag is only logged; all preview work happens in setResultSource.
        DebugLog.info(TAG, "loadIconUrl(),from=$from")
        setResultSource(source)
    }

    /**
     * 清除当前选中项并显示上传提示
     */
    private fun recycleBitmap2() {
        // Clearing currentSource makes a later save show the select-image toast unless the removed
        // flag routes it to clearing instead.
        currentSource = null
        setTipsVisibility(true, "recycleBitmap()")
        mBinding.actCustomMiddleLayout.visibility = View.INVISIBLE
    }

    /**
     * 对Bitmap进行模糊处理
     * 并将处理后的Bitmap设置到ImageView上
     * 使用 Kotlin 协程进行处理
     */
    private fun blurBitmap(bitmap: Bitmap?) {
        // 检查是否需要处理
        bitmap ?: return

        // The blur runs inside launchStart and its bitmap goes to the background image view, while
        // actSplashIv keeps the sharp image that Glide loads.
        launchStart({
            // 对 Bitmap 进行模糊处理
            ImageUtils.fastBlur(bitmap, 0.4F, 25f)
        }, { bitmap ->
            // 如果模糊处理后的 Bitmap 不为空，设置到 ImageView 上
            bitmap?.let {
                mBinding.actMatterBg2Iv.setImageBitmap(it)
            }
        })
    }

    /**
     * 选择图片成功
     */
    private fun setResultSource(resultSource: UgcRawSource) {
        // currentSource is assigned before the destroyed check, so the selection is recorded even
        // if the UI update is skipped.
        currentSource = resultSource
        setTipsVisibility(false, "setResultBitmap()")
        mBinding.actCustomMiddleLayout.visibility = View.VISIBLE

        // 检查 Activity 是否被销毁
        if (isDestroyed || isFinishing) return

        // 更新 UI
        mBinding.actionBar.layoutActionBarTitleTv.setTextColor(Color.WHITE)
        mBinding.actionBar.layoutActionBarRightTv.setTextColor(Color.WHITE)
        mBinding.actionBar.layoutActionBarBackIv.setColorFilter(Color.WHITE)
        // This dialog is closed by MatterBgImageListener on both load success and load failure.
        showLoadingDialog("图片下载中...")

        // 加载高清图片
        GlideApp.with(this).load(resultSource.scImgUrl)
            .addListener(
                MatterBgImageListener(WeakReference(this)),
            )
            .into(mBinding.actSplashIv)
    }

    /**
     * 设置上传提示Visibility
     * @param show
     */
    private fun setTipsVisibility(show: Boolean, from: String) {
        // show and the background view are inverse: the upload tip is visible exactly when the
        // blurred background is hidden.
        DebugLog.info(TAG, "setTipsIvGoneOrVisible(),show=$show,from=$from")
        mBinding.actCustomTipsIv.visibility =
            if (show) View.VISIBLE else View.INVISIBLE
        if (show) {
            mBinding.actMatterBg2Iv.visibility = View.INVISIBLE
        } else {
            mBinding.actMatterBg2Iv.visibility = View.VISIBLE
        }
    }

    private fun showEmptyView() {
        mBinding.actEmptyViewInclude.root.visibility = View.VISIBLE
    }

    /**
     * 显示成功弹窗
     */
    private fun showSuccessDialog() {
        // Its only active button dismisses the dialog and finishes the activity; the right-button
        // and display callbacks do nothing.
        val dialog = IpConfirmDialogV2.create(supportFragmentManager)
        dialog.confirmModel = (
            PublicConfirmModel(
                title = "定制成功",
                content = "『事项背景』已定制成功\n快去看看鸭",
                leftBtnText = "知道啦",
                leftBtnTextColor = -1,
                leftBtnBgColor = Color.BLACK
            )
        )
        dialog.listener = (object : ConfirmDialogListener {
            override fun onConfirmLeftClick() {
                super.onConfirmLeftClick()
                dialog.dismiss()
                finish()
            }

            override fun onConfirmRightClick() {
            }

            override fun onDisplayed() {
            }
        })
        dialog.show()
    }

    /**
     * 打开图片选择器
     */
    private fun openMediaPicker() {
        // Crops to a 170:300 aspect ratio and writes compressed output to the fixed path; because
        // this activity is the result listener, the chosen media arrives in onResult.
        SystemMediaPicker.open(this, PictureMimeType.ofImage()).isCompress(true)
            .minimumCompressSize(500)
            .isEnableCrop(true).withAspectRatio(170, 300)
            .compressSavePath(
                getCompressSavePath()
            ).forResult(this)
    }

    private fun loadTabData() {
        launchStart({
            val data = mutableListOf<OtherTabItem>()
            // Each card becomes one tab, with its title as the name and its id as the tab id; a
            // null card list yields an empty list.
            HttpService.loadCards2("WallPaper")?.let { cards ->
                cards.forEach {
                    data.add(OtherTabItem(it.title.toString(), it.id.toString()))
                }
            }
            data
        }, {
            // The adapter is handed the default source so each tab fragment receives it as its
            // temporary selection.
            it?.let { items ->
                tabItems = items
                DebugLog.info(TAG, "startLoadDataFromServer(),it.size()=" + items.size)
                val adapter = ViewPagerAdapter(
                    supportFragmentManager, items, getDefaultSource()
                )
                setupViewPager(adapter)
            }
        }, pre = {
            showLoadingDialog()
        }, complete = {
            closeLoadingDialog()
            autoCheckUserItem("startLoadDataFromServer()")
            if (tabItems.isNullOrEmpty()) {
                // tabItems is only assigned in the success block, so an empty list, or a load that
                // never reaches that block, leaves the empty view with its retry button showing.
                showEmptyView()
            } else {
                hideEmptyView()
            }
        })
    }

    /**
     * Posted by a tab fragment when the user asks to add their own image.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handSplashItemAddEvent(evt: SplashItemAddEvent) {
        DebugLog.debug(TAG, "handSplashItemAddEvent()")
        openMediaPicker()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handSplashItemClickEvent(evt: SplashItemClickEvent) {
        DebugLog.debug(TAG, "handSplashItemClickEvent()")
        // Any item click cancels a pending removal, so a later save stores the clicked item
        // instead of clearing.
        removed.set(false)
        //点击的是选中的item
        //展开显示详情内容
        if (evt.ugcItem.scImgUrl == currentSource?.scImgUrl) {
            // Clicking the item that is already selected, matched by image URL, also opens its
            // info dialog; it is previewed again either way.
            FailStatReporter.addEvent(PAGE_ID, "321_start-up_info_click")
            showUgcInfoDialog(evt.ugcItem)
        }
        loadIcon(evt.ugcItem, "handSplashItemClickEvent()")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handSplashItemRemoveEvent(evt: SplashItemRemoveEvent) {
        DebugLog.debug(TAG, "handSplashItemRemoveEvent()")
        // Clears the preview and marks the removal so that the next save clears the saved
        // background; nothing is deleted until the user saves.
        recycleBitmap2()
        removed.set(true)
        ToastHelper.showInfoToastWithDuration("你已经取消了『事项背景』图奥~记得保存一下")
    }


    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * initViews runs before loadTabData so the title, buttons and retry listener exist before the
     * loading dialog and the results appear.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FailStatReporter.addEvent(PAGE_ID, "321_start-up_view", "${vipUserStatus()}-${getOrderSourceValue()}")

        initViews()
        loadTabData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the selection and preview views as the activity is destroyed.
        recycleBitmap2()
    }

    override fun onResult(list: MutableList<LocalMedia>?) {
        list?.let {
            it.firstOrNull()?.let { media ->
                if (AppConstants.isDebug) {
                    DebugLog.info(
                        TAG,
                        "onResult()=${
                            MyGsonUtil.getGson().toJson(media)
                        }"
                    )
                }
                // Only the first picked item is used; when no usable path is found, nothing
                // changes and any pending removal stays in place.
                var resultPath: String? = null
                // Paths are checked in order. A valid crop path overrides the compressed one, and the
                // original path is used only when neither is set.
                if (media.isCompressed && StringHelper.isNotEmptyText(media.compressPath)) {
                    //压缩后的图片
                    resultPath = media.compressPath
                }
                // Example: a compressed item with compressPath "a" and no crop keeps "a", because
                // the else-if requires resultPath to be null; with cutPath "b" as well, the result
                // is "b".
                if (media.isCut && StringHelper.isNotEmptyText(media.cutPath)) {
                    //裁剪后的图片
                    resultPath = media.cutPath
                } else if (resultPath == null && StringHelper.isNotEmptyText(media.androidQToPath)) {
                    //原图
                    resultPath = media.androidQToPath
                }
                if (AppConstants.isDebug) {
                    DebugLog.info(
                        TAG,
                        "onResult(),result=${
                            MyGsonUtil.getGson().toJson(it)
                        }"
                    )
                }
                resultPath?.let {
                    removed.set(false)
                    // type 1 marks the source as a local file, which is what makes handleSaveClick
                    // upload it before saving.
                    setResultSource(UgcRawSource(scType = 3, scImgUrl = it, type = 1))
                }
            }
        }
    }

    /**
     * Holds the activity weakly so that a pending Glide request does not keep a finished activity
     * reachable; callbacks after collection do nothing.
     */
    private class MatterBgImageListener(
        val activityRef: WeakReference<MatterBgSettingActivity>
    ) :
        RequestListener<Drawable> {

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // On success the dialog is closed and the drawable is converted to a bitmap for the
            // blurred background copy.
            activityRef.get()?.let { activity ->
                // 关闭加载对话框
                activity.closeLoadingDialog()
                // 处理图片加载完成的逻辑
                resource?.let {
                    // 应用模糊处理后的Bitmap
                    activity.blurBitmap(ConvertUtils.drawable2Bitmap(it))
                }
            }
            // 返回 false 表示仍由 Glide 将资源设置到目标上
            return false
        }

        /**
         * Failure only closes the loading dialog; the background and the selection stay as they
         * were, so a save would still use the failed URL.
         */
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            // 关闭加载对话框
            activityRef.get()?.closeLoadingDialog()
            // 处理图片加载失败的逻辑
            // 返回 false 表示未处理该资源，将使用默认错误占位符
            return false
        }

    }

    /**
     * 引导页标签ViewPager Adapter
     * @param fm
     * @param tabItems
     * @param source
     * @constructor
     */
    private class ViewPagerAdapter(
        fm: FragmentManager,
        val tabItems: MutableList<OtherTabItem>,
        val source: UgcRawSource?
    ) : BaseTabPagerAdapter(fm) {
        /**
         * One page per loaded tab item.
         */
        override fun getCount(): Int {
            return tabItems.size
        }

        /**
         * Each page is a new CustomSplashFragment whose arguments carry the tab id and name, plus
         * the default source when there is one.
         */
        override fun getItem(position: Int): Fragment {
            val fragment = CustomSplashFragment()
            val item: OtherTabItem = tabItems[position]
            val bundle = Bundle()
            bundle.putString("tab_id", item.tabId)
            bundle.putString("tab_name", item.name)
            source?.let {
                bundle.putSerializable("tmp_select_item", it)
            }
            fragment.arguments = bundle
            return fragment
        }

        fun getTabLayoutId(): Int {
            return R.layout.item_tab_layout_by_custom_splash
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        override fun getPageBackground(position: Int): Drawable? {
            // Every tab gets a fresh copy of the same background drawable, so position is ignored.
            return AppConstants.context.getDrawable(R.drawable.sh_tab_layout_custom_splash_bg)
        }

        override fun getPageImage(position: Int): Drawable? {
            return null
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabItems[position].name
        }

        override fun getTextColorStateList(): ColorStateList {
            return AppCompatResources.getColorStateList(
                AppConstants.context,
                R.color.tab_layout_by_icon_change
            )
        }
    }


    companion object {
        /**
         * Prefix for all analytics events sent from this screen.
         */
        const val PAGE_ID = "321_start-up"
        // 获取 Intent
        fun createIntent(
            context: Context,
            source: UgcRawSource? = null,
            @DrawableRes previewResId: Int = R.mipmap.ic_matter_bg_preview_1
        ): Intent {
            // previewResId is put only together with a non-null source; without a source the
            // intent carries no extras and the activity uses its defaults.
            return Intent(context, MatterBgSettingActivity::class.java).apply {
                source?.let {
                    putExtra("ugc_raw_source", it)
                    putExtra("pre_res_id", previewResId)
                }
            }
        }

        /**
         * 清除之前保存的数据
         */
        private fun clearSavedData() {
            // Clears both stores written by saveItem, the preference URL and the per-user JSON
            // file.
            MySharePrefUtil.clearMatterBg()
            FileUtils.delete(getSavedFilePath())
        }

        /**
         * 获取本地保存数据的文件地址
         */
        private fun getSavedFilePath(): String {
            // The file name includes the user ID, so each account on the device has its own saved
            // background.
            return File(
                AppConstants.baseDirPath,
                "ma_${AppConstants.getUserID()}.data"
            ).absolutePath
        }

        /**
         * 获取本地保存的项
         */
        fun getSavedItem(): SplashItem? {
            // Returns null for non-VIP users, for a missing file, or when reading or parsing
            // fails; exceptions are printed and never reach the caller.
            try {
                if (!MySharePrefUtil.isVip()) {
                    return null
                }
                val filePath = getSavedFilePath()
                if (FileUtils.isFileExists(filePath)) {
                    try {
                        return MyGsonUtil.getGson().fromJson(
                            FileIOUtils.readFile2String(filePath),
                            object : TypeToken<SplashItem>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * 保存项
         */
        fun saveItem(item: SplashItem) {
            // Does nothing for non-VIP users or for items without bigIcon; write errors are
            // printed and swallowed, so a failed write still leaves handleSaveClick reporting
            // success.
            if (!MySharePrefUtil.isVip()) {
                return
            }
            val bigIconUrl = item.bigIcon ?: return
            try {
                MySharePrefUtil.saveMatterBgUrl(bigIconUrl, "保存")
                FileIOUtils.writeFileFromString(
                    getSavedFilePath(),
                    MyGsonUtil.getGson().toJson(item)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
