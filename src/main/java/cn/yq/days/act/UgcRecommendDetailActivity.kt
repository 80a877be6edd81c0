/*
 * Shows one recommended theme, whose id and card title come from the launching intent, and lets
 * the user like, collect, share, apply or set it as wallpaper. On creation the screen asks the
 * server for three things at the same time: the full UgcRawSource, whether it is liked and whether
 * it is collected. Each reply sets its own state and redraws its own button. The atomic fields
 * keep that state between taps. The busy flags let only one like or collect request run at a time,
 * and adWatchState gates wallpaper setting on an ad-completion event. Wallpaper setting downloads
 * the first background image through Glide and, when the file has no image extension, copies it to
 * a .jpeg file before handing the path to SetWallpaperUtils. RecommendVpAdapter turns each
 * RecommendDetailVpItem into one pager page by type.
 */
package cn.yq.days.act

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.ActivityRecommendDetailBinding
import cn.yq.days.databinding.ItemRecommendDetailVpBinding
import cn.yq.days.event.UgcAdWatchSucEvent
import cn.yq.days.fragment.ShareFragment
import cn.yq.days.fragment.UgcDetailOneKeySettingDialog
import cn.yq.days.http.HttpService
import cn.yq.days.model.RecommendDetailItemType
import cn.yq.days.model.RecommendDetailVpItem
import cn.yq.days.model.ugc.UgcRawSource
import cn.yq.days.share.ShareActionType
import cn.yq.days.share.ShareParam
import cn.yq.days.wallpaper.SetWallpaperUtils
import cn.yq.days.widget.UgcRecommendDetailDeskV
import cn.yq.days.widget.UgcRecommendDetailWidgetV

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.csdn.roundview.RoundImageView
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.Md5Util
import com.umeng.analytics.util.widget2.ToastHelper

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 推荐详情页
 */
class UgcRecommendDetailActivity : SupperActivity<NoViewModel, ActivityRecommendDetailBinding>(),
    View.OnClickListener, ViewPager.OnPageChangeListener {
    companion object {
        const val defaultTitle = "推荐"
        private const val scIdExtraKey = "ARG_SC_ID"
        private const val cardTitleExtraKey = "ARG_CARD_TITLE"

        /**
         * Builds the launch intent; both extras are read lazily later, so they must be present
         * before the activity first calls getScIdText or getCardTitleText.
         */
        fun createIntent(context: Context, scId: String, cardTitle: String = "推荐详情"): Intent {
            val intent = Intent(context, UgcRecommendDetailActivity::class.java)
            intent.putExtra(scIdExtraKey, scId)
            intent.putExtra(cardTitleExtraKey, cardTitle)
            return intent
        }
    }


    /*--------- - 数据拉取与缓存 - ---------*/

    /** 当前推荐详情的完整数据（拉取后赋值） */
    private var rawSource: UgcRawSource? = null

    /**
     * Calling toString on a missing extra gives the text "null" rather than null or an empty
     * string, so the isNullOrEmpty checks further down let it through.
     */
    private val scIdLazy by lazy {
        intent.getStringExtra(scIdExtraKey).toString()
    }

    private fun getScIdText(): String {
        return scIdLazy
    }

    /*--------- - 卡片标题 - ---------*/
    private val cardTitleLazy by lazy {
        intent.getStringExtra(cardTitleExtraKey).toString()
    }

    private fun getCardTitleText(): String {
        return cardTitleLazy
    }

    /*--------- - RecommendDetailVp相关的内容 - ---------*/
    /** VP的数据 */
    private val vpItems = arrayListOf<RecommendDetailVpItem>()

    /*--------- - 用户状态与原子标志 - ---------*/

    /** 广告观看状态：0=初始，1=等待广告完成 */
    private val adWatchState = AtomicInteger(0)

    /**
     * 收藏状态：0=未知,1=已收藏,2=未收藏
     */
    private val collectState = AtomicInteger(0)

    /** 收藏操作互斥与防抖 */
    private val collectBusy = AtomicBoolean(false)

    /** 点赞标记 */
    private val likedFlag = AtomicBoolean(false)

    /** 点赞本地 +1/-1 的基数 */
    private var likeCount: Int = 0

    /** 点赞操作互斥 */
    private val likeBusy = AtomicBoolean(false)

    /*--------- - 生命周期与初始化 - ---------*/

    //开启 EventBus
    override fun useEventBus(): Boolean {
        return true
    }

    override fun configWidgetEvent() {
        super.configWidgetEvent()
        // Records one view event each time the screen is set up; every event goes through
        // trackEvent, which shares one category and label.
        trackEvent("321_Featured_detail_view")
        //适配刘海屏状态栏
        val viewTopStatusBar = mBinding.actionBar.layoutActionBarStatusBarView
        handNotchWidget(viewTopStatusBar)

        //返回事件
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)


        //点赞相关
        mBinding.recommendDetailLoveTv.setOnClickListener(this)

        //分享事件
        mBinding.recommendDetailShareTv.setOnClickListener(this)

        //收藏事件
        mBinding.recommendDetailCollectTv.setOnClickListener(this)

        mBinding.useThemeTv.setOnClickListener(this)
        //拉取推荐详情核心信息
        loadUgcSource()

        //同步点赞/收藏状态
        checkLiked(getScIdText())
        // The like and collect checks use the intent id directly, so they run without waiting for
        // loadUgcSource to finish.
        checkCollected(getScIdText())
    }

    /** 拉取推荐详情并绑定 */
    private fun loadUgcSource() {
        // The loading dialog opens in pre and closes in complete, so an error reply, which is
        // otherwise ignored, still clears it.
        launchStart(
            pre = {
                showLoadingDialog("加载中...")
            }, block = {
                val fadDtlItem = HttpService.loadScDetail2(getScIdText())
                fadDtlItem
            }, success = { ugcSource ->
                if (ugcSource != null) {
                    // Stored before binding because toggleLike, shareImage, the use-theme button
                    // and setWallpaperFromBg all read rawSource and quietly do nothing while it is
                    // still null.
                    this.rawSource = ugcSource
                    bindUgcSource(ugcSource)
                }
            }, error = {
            }, complete = {
                closeLoadingDialog()
            })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindUgcSource(ugcSource: UgcRawSource) {
        /*****
         * 图标轮播
         */
        buildVpItems(ugcSource)

        mBinding.detailEffectIv.setBorderRadius(7f.dp)

        /** 初始化尾部的底部按钮 */
        this.mBinding.actionBar.recommendInfoLayout.attachUgcRawSource(ugcSource)

        /**顶部预览图*/
        val scImgUrl = ugcSource.scImgUrl
        GlideApp.with(this).load(scImgUrl)
            .into(mBinding.detailEffectIv)

        /**点赞数*/
        likeCount = ugcSource.likeCount
        refreshLikeView()
    }

    //判断是否收藏了
    private fun checkCollected(scId: String?) {
        if (scId.isNullOrEmpty()) {
            return
        }

        //从服务器查询
        // A failed query leaves the state at 0, so collect taps are ignored.
        launchStart(block = {
            HttpService.isCollect2(scId)
        }, success = { isYesCollected ->
            collectState.set(if (isYesCollected == true) 1 else 2)
            refreshCollectView()
        })
    }

    //判断是否点赞了
    private fun checkLiked(scId: String?) {
        if (scId.isNullOrEmpty()) {
            return
        }
        //从服务器查询
        launchStart(block = {
            var isYesLiked = false
            try {
                // Any exception is swallowed and leaves false, so a failed query shows the button
                // as not liked instead of leaving it undetermined.
                isYesLiked = HttpService.isLiked2(scId)
            } catch (ex: Exception) {
            }
            isYesLiked
        }, success = { isYesLiked ->
            likedFlag.set(isYesLiked == true)
            refreshLikeView()
        })
    }

    /*--------- - 事件通道：广告完成 - ---------*/

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnUgcAdWatchSucEvent(event: UgcAdWatchSucEvent) {
        //等待广告完成时，继续设置壁纸
        if (adWatchState.get() == 1) {
            // Reset to 0 before starting the download, so a second event arriving during the
            // download does not start another one.
            adWatchState.set(0)
            setWallpaperFromBg()
        }
    }


    /** 用第一张背景图设置壁纸 */
    private fun setWallpaperFromBg() {

        val bgImgs = rawSource?.bgImgs
        var imgUrl: String? = null;
        if (!bgImgs.isNullOrEmpty()) {
            // Only the first background image is used, and only its bigIcon URL; an empty or
            // missing list leads to the log line at the end of this method.
            imgUrl = bgImgs[0].bigIcon
        }
        if (!imgUrl.isNullOrEmpty()) {
            if (AppConstants.isDebug) {
                DebugLog.info(TAG, "handClickByLauncherBg(),imgUrl =${imgUrl}")
            }
            // The Glide future is waited on with get inside the block, so the download occupies
            // the block until the file is on disk.
            launchStart(block = {

                val downloadFuture =
                    Glide.with(AppConstants.context)
                        .asFile()
                        .load(imgUrl)
                        .submit()

                //阻塞等待下载完成
                var originalFile = downloadFuture.get();
                var targetFile: File? = null;

                if (null != originalFile) {
                    // 1) 没有图片扩展名时，复制成 .jpeg 文件
                    val fillName = originalFile.name.trim().lowercase();
                    // The name was lowercased first, so the extension check ignores case: "a.PNG"
                    // counts as having an extension, while a bare cache name such as "a1b2" does
                    // not.
                    val hasExt =
                        fillName.endsWith(".jpg") || fillName.endsWith(".jpeg") || fillName.endsWith(
                            ".png"
                        );
                    if (hasExt) {
                        targetFile = originalFile
                    } else {
                        // 2) 构建目标文件路径
                        val targetPath = originalFile.parentFile?.absolutePath
                        // The new name is the MD5 hex of the original lowercased name plus
                        // ".jpeg", placed in the same directory, so the same cached file always
                        // maps to the same target.
                        val targetFileName = Md5Util.md5Hex(fillName) + ".jpeg"
                        targetFile = File(targetPath, targetFileName)
                        //3 文件复制
                        val copyFileSuc = FileUtils.copy(originalFile, targetFile)
                        // The copy counts as good only if FileUtils reports success and the sizes
                        // match byte for byte.
                        if (copyFileSuc && targetFile.length() == originalFile.length()) {
                            DebugLog.info(
                                TAG,
                                "handClickByLauncherBg(),文件复制成功,原始路径=${originalFile.absolutePath}"
                            )
                            DebugLog.info(
                                TAG,
                                "handClickByLauncherBg(),文件复制成功,目录路径=${targetFile.absolutePath}"
                            )
                        } else {
                            // Throwing here abandons the job instead of handing an unverified file
                            // to the wallpaper setter.
                            throw RuntimeException("文件复制失败~");
                        }
                        // Waits 500 ms after a verified copy before returning the file; files that
                        // already had an extension return at once.
                        SystemClock.sleep(500);
                    }
                }
                targetFile
            }, success = { targetFile ->
                if (targetFile != null) {
                    // Only the absolute path is passed on; a null file, which happens when Glide
                    // returned null, sets nothing.
                    SetWallpaperUtils.setWallpaper(this, targetFile.absolutePath)
                }
            }, error = {
                ToastHelper.showFailToast("图片下载失败")
            }, complete = {
                closeLoadingDialog()
            }, pre = {
                showLoadingDialog()
            }
            )
        } else {
            DebugLog.info(TAG, "handClickByLauncherBg(),imgUrl is null")
        }
    }

    /** 设置壁纸 */
    private fun startWallpaperSet() {
        setWallpaperFromBg()
    }

    /**
     * The cover page always comes first, followed by widget, icon and wallpaper pages in that
     * order, each only when its list is non-empty. For example, with no templates, three icons and
     * two backgrounds the list becomes COVER, ICON, WALLPAPER.
     */
    private fun buildVpItems(source: UgcRawSource) {
        /***
         * 封面
         */
        val coverItem = RecommendDetailVpItem(
            RecommendDetailItemType.COVER, getCardTitleText(), source.scImgUrl
        )
        vpItems.add(coverItem)
        /***
         * 小控件
         */
        val widgetTemplates = source.templates
        if (!widgetTemplates.isNullOrEmpty()) {
            val widgetItem = RecommendDetailVpItem(
                RecommendDetailItemType.WIDGET,
                "小组件",
                pageTipRes = R.mipmap.icon_recommend_detail_widget_flag,
                templates = widgetTemplates.toMutableList()
            )
            vpItems.add(widgetItem)
        }

        /***
         * 图标/桌面
         */
        val iconItems = source.icons
        if (!iconItems.isNullOrEmpty()) {
            val iconItem = RecommendDetailVpItem(
                RecommendDetailItemType.ICON,
                "图标",
                pageTipRes = R.mipmap.icon_recommend_detail_icon_flag,
                icons = iconItems.toMutableList()
            )
            vpItems.add(iconItem)
        }

        /***
         * 壁纸图片
         */
        val bgImgItems = source.bgImgs
        if (!bgImgItems.isNullOrEmpty()) {
            val wallPaperItem = RecommendDetailVpItem(
                RecommendDetailItemType.WALLPAPER,
                "壁纸",
                pageTipRes = R.mipmap.icon_recommend_detail_wallpaper_flag,
                bgImgs = bgImgItems.toMutableList()
            )
            vpItems.add(wallPaperItem)
        }

    }


    /*--------- - 点赞 - ---------*/

    /*****
     * 点赞，喜欢
     */
    private fun refreshLikeView() {
        val drawableLeft: Drawable?
        if (likedFlag.get()) {
            val likeDrawable = ImageUtils.getBitmap(R.mipmap.ugc_pub_icon_like_y)
            drawableLeft = ImageUtils.bitmap2Drawable(likeDrawable)
        } else {
            val likeDrawable = ImageUtils.getBitmap(R.mipmap.icon_ugc_love)
            drawableLeft = ImageUtils.bitmap2Drawable(likeDrawable)
        }
        mBinding.recommendDetailLoveTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
            drawableLeft, null, null, null
        )
        // A count of zero or less shows the label "点赞" instead of a number; for example, 0 shows
        // the label and 5 shows "5".
        val likeCountText = if (likeCount > 0) {
            likeCount.toString()
        } else {
            "点赞"
        }
        mBinding.recommendDetailLoveTv.text = likeCountText
    }

    private fun refreshCollectView() {
        val drawableLeft: Drawable?
        val collectState = collectState.get()
        // Only state 1 draws the filled icon; state 0 (unknown) and state 2 (not collected) both
        // draw the empty one.
        if (collectState == 1) {
            val colelctBitmap = ImageUtils.getBitmap(R.mipmap.ic_collection_yes)

            drawableLeft = ImageUtils.bitmap2Drawable(colelctBitmap)
        } else {
            val colelctBitmap = ImageUtils.getBitmap(R.mipmap.ic_collection_no)
            drawableLeft = ImageUtils.bitmap2Drawable(colelctBitmap)
        }

        mBinding.recommendDetailCollectTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
            drawableLeft, null, null, null
        )
    }

    private fun toggleCollect(scId: String?) {
        if (scId.isNullOrEmpty()) {
            return;
        }

        // State 0 means checkCollected has not answered yet, so there is no known state to invert.
        if (collectState.get() == 0) {
            //处于初始化状态
            return
        }
        // compareAndSet both tests and claims the flag, so a second tap while a request is running
        // returns here; complete clears the flag.
        if (!collectBusy.compareAndSet(false, true)) return
        // The second argument sent to the server is the state before the tap, which is the same
        // convention toggleLike uses.
        launchStart(block = {
            val oldCollected = collectState.get() == 1
            val targetCollected = !oldCollected
            val addOrOrCale = HttpService.addOrCancelCollect2(scId, oldCollected);
            if (addOrOrCale) {
                // The state flips only when the server returns true. On false it stays unchanged,
                // and success redraws the same icon.
                if (oldCollected) {
                    collectState.set(2)
                } else {
                    collectState.set(1)
                }
            }
        }, success = {
            //刷新收藏视图
            refreshCollectView()
        }, complete = {
            collectBusy.set(false)
        })
    }

    private fun toggleLike() {
        //1 拿到数据
        val url = rawSource?.scId

        if (url.isNullOrEmpty()) {
            return;
        }
        // Flag and count flip before the server call, and a failed call flips them back.
        // Only one request at a time; extra taps while busy are dropped.
        if (!likeBusy.compareAndSet(false, true)) return
        // The local state is changed first, so the button responds before the server replies. The
        // view is redrawn on Dispatchers.Main because refreshLikeView touches views.
        launchStart(block = {
            //1 更新本地状态
            val targetTagState = !likedFlag.get()
            likedFlag.set(targetTagState);

            //点赞数+1/-1
            likeCount += if (targetTagState) 1 else -1
            //2 切到主线程更新视图
            withContext(Dispatchers.Main) {
                refreshLikeView()
            }
            //3 更新服务器点赞数
            try {
                // The state before the tap, which is the opposite of the target, is sent to the
                // server.
                HttpService.addOrCancelPraise2(url, !targetTagState)
            } catch (e: Exception) {
                e.printStackTrace()
                likedFlag.set(!targetTagState)
                // Undoes the earlier step exactly: liking from 10 makes 11, and a failure here
                // brings it back to 10; unliking from 11 makes 10, and a failure restores 11.
                likeCount += if (targetTagState) -1 else 1
                withContext(Dispatchers.Main) {
                    refreshLikeView()
                }
            }
        }, success = {
        }, complete = {
            likeBusy.set(false)
        })
    }

    /*********
     * 页面事件
     */
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
        position: Int, positionOffset: Float, positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        vpItems[position].pageTipRes
    }

    /**
     * Dispatches by comparing the clicked view with each bound view. Only the back button leaves
     * the screen.
     */
    override fun onClick(v: View?) {
        if (v == mBinding.actionBar.layoutActionBarBackIv) {
            trackEvent("321_Featured_detail_back_click")
            finish()
        } else if (v == mBinding.recommendDetailLoveTv) {
            trackEvent("321_Featured_detail_admire_click")
            toggleLike()
        } else if (v == mBinding.recommendDetailShareTv) {
            trackEvent("321_Featured_detail_share_click")
            shareImage()
            //收藏事件
        } else if (v == mBinding.recommendDetailCollectTv) {
            toggleCollect(getScIdText())
            // Use this theme button
        } else if (v == mBinding.useThemeTv) {
            // Read into a local first, so the null check and the dialog both see the same source.
            val ugcRawSource = this.rawSource
            if (ugcRawSource != null) {
                trackEvent("321_Featured_detail_set_click")
                UgcDetailOneKeySettingDialog.create(supportFragmentManager, ugcRawSource)
                    .show()
            }
        }
    }

    /**
     * 分享
     */
    private fun shareImage() {
        val scId = this.rawSource?.scId;
        if (scId.isNullOrEmpty()) {
            return
        }
        // A fixed file under baseDirPath is reused for every share, so the launcher-icon image is
        // written once and then only checked for existence.
        val imgFilePath =
            File(
                AppConstants.baseDirPath, "share_small_tools_icon.png"
            ).absolutePath
        val scIdText = scId
        launchStart(block = {

            if (FileUtils.isFileExists(imgFilePath)) {
                //文件存在，直接可以去分享了
                true
            } else {
                //把应用图标写成分享用的图片文件
                val drawableBitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
                // The launcher icon is decoded and turned into bytes, then written to the fixed
                // path.
                val bytes = ConvertUtils.bitmap2Bytes(drawableBitmap)
                //写入文件
                FileIOUtils.writeFileFromBytesByStream(imgFilePath, bytes)
                //判断写入是否成功
                val ok = FileUtils.isFileExists(imgFilePath)
                // Success is judged by whether the file exists after the write, not by the return
                // value of the write call.
                ok
            }
        }, success = { ok ->
            if (ok == true) {
                //对数据进行分享
                val shParam =
                    ShareParam(ShareActionType.IMAGE_TEXT).setImgFilePath(imgFilePath)
                        .setTitle("小组件/桌面图标搭配美图").setContent("我发现了一套敲敲敲好看的美图搭配，臭宝快来看！")
                        .setTargetURL(AppConstants.buildShareTargetUrl(scIdText))
                // The event map and source label go to ShareFragment together with the share
                // parameters.
                val eventMap = mapOf("type" to "推荐详情");
                val shareFragment =
                    ShareFragment.create(supportFragmentManager, shParam, eventMap, "推荐详情页")
                //显示
                shareFragment.show()
            }
        })


    }

    /** 追踪事件 */
    fun trackEvent(pid: String) {

        // All detail-screen events share the "321_Featured_detail" category and the "推荐" label;
        // only pid varies.
        FailStatReporter.addEvent("321_Featured_detail", pid, "推荐")
    }

    /**
     * Inner class, so pages can call the activity's trackEvent and startWallpaperSet. It reads
     * pages from the list passed in, not from the activity's field.
     */
    inner class RecommendVpAdapter(
        private val context: Context,
        private val ugcRawSource: UgcRawSource,
        private val vpItems: List<RecommendDetailVpItem>
    ) : PagerAdapter() {

        /**
         * Each page object is the item's root view itself, so removal casts it back to View, and
         * isViewFromObject compares identity.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun getCount(): Int = vpItems.size

        /**
         * A new item binding is inflated for every call. The chosen child view goes into its
         * container, and the root is added to the pager.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            //1 创建条目视图
            val itemBinding = ItemRecommendDetailVpBinding.inflate(LayoutInflater.from(context))

            //2 Vp的子视图
            val lpMath = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            // One instance serves both the WIDGET and ICON branches; only one branch runs per
            // call, so the gravity and margin are never applied twice.
            val lpWRap = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )

            val recommendDetailVpItem = vpItems[position]

            // 3) 根据条目类型添加子视图
            when (recommendDetailVpItem.itemType) {
                RecommendDetailItemType.COVER -> {
                    val imageView = RoundImageView(context)
                    val cornerRadius = 7f.dp
                    imageView.setRadius(cornerRadius)
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    if (recommendDetailVpItem.imgUrl != null) {
                        GlideApp.with(imageView).load(recommendDetailVpItem.imgUrl).into(imageView)
                    }
                    itemBinding.ugcRecommendDetailVpContainer.addView(imageView, lpMath)
                }

                RecommendDetailItemType.WIDGET -> {
                    val widgetV =
                        UgcRecommendDetailWidgetV(context)
                    widgetV.parentUgcRawSource = (ugcRawSource)
                    //绘制小组件
                    val tpItems = recommendDetailVpItem.templates
                    // A null template list becomes an empty one, so the widget view is still
                    // added, just with nothing in it.
                    widgetV.applyTemplateItems(tpItems ?: emptyList())
                    lpWRap.gravity = Gravity.CENTER
                    // Integer division rounds down, so a value of 45 px becomes a 22 px top
                    // margin.
                    lpWRap.topMargin = 15f.dpInt / 2
                    itemBinding.ugcRecommendDetailVpContainer.addView(widgetV, lpWRap)
                }

                RecommendDetailItemType.ICON -> {
                    val recommendDetailDeskV =
                        UgcRecommendDetailDeskV(context)
                    recommendDetailDeskV.applyIconItems(
                        recommendDetailVpItem.icons ?: emptyList()
                    )
                    lpWRap.gravity = Gravity.CENTER
                    lpWRap.topMargin = 15f.dpInt / 2
                    itemBinding.ugcRecommendDetailVpContainer.addView(recommendDetailDeskV, lpWRap)
                }

                RecommendDetailItemType.WALLPAPER -> {
                    val imageView = RoundImageView(context)
                    val cornerRadius = 7f.dp
                    imageView.setRadius(cornerRadius)
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    if (!recommendDetailVpItem.bgImgs.isNullOrEmpty()) {
                        // Like setWallpaperFromBg, the page shows only the first background's
                        // bigIcon.
                        GlideApp.with(imageView).load(recommendDetailVpItem.bgImgs?.firstOrNull()?.bigIcon)
                            .into(imageView)
                    }
                    // Tapping the wallpaper page calls startWallpaperSet, which reads the
                    // activity's rawSource rather than this adapter's ugcRawSource.
                    imageView.setOnClickListener {
                        trackEvent("321_Featured_detail_matching-img_click")
                        startWallpaperSet()
                    }
                    itemBinding.ugcRecommendDetailVpContainer.addView(imageView, lpMath)
                }

            }

            container.addView(itemBinding.root)
            return itemBinding.root
        }

        /**
         * Identity comparison is correct here because instantiateItem returns the very view it
         * adds to the container.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

    }
}
