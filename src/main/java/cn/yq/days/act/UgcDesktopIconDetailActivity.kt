/*
 * Shows one user-made set of desktop icons, identified by the id in the launching intent, as a
 * horizontal gallery of pages, and offers like, collect, share, preview and apply actions for it.
 * On creation it sends three independent requests through launchStart: one loads the set's detail,
 * one fetches the collect state and one fetches the like state. When the detail arrives, the icon
 * list is built, icons without a package name are given unused names from a fixed table, and the
 * icons are split into pages. The like and collect buttons stay locked until their state request
 * has answered, and only one toggle request of each kind can run at a time. The loading view is
 * shown in the pre callback and hidden in complete, which also decides whether the empty view
 * appears.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActUgcDesktopIconDetailBinding
import cn.yq.days.fragment.ShareFragment
import cn.yq.days.holder.UgcDeskTopIconDetailHolder
import cn.yq.days.http.HttpService
import cn.yq.days.model.AppIconByOtherItem
import cn.yq.days.model.AppIconByOtherItemResult
import cn.yq.days.model.AppInfoV2
import cn.yq.days.model.ugc.UgcRawSource
import cn.yq.days.share.ShareActionType
import cn.yq.days.share.ShareParam
import cn.yq.days.widget.gallery.GalleryAdapterHelper
import cn.yq.days.widget.gallery.GalleryItemSelectedListener
import cn.yq.days.widget.gallery.GalleryScrollHelper
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt
import com.kj.core.util.StatusBarUtil
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widget2.DebugLog
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.roundToInt

/**
 * Handles its own button clicks through onClick and receives gallery page selections from
 * GalleryScrollHelper through onItemSelected.
 */
class UgcDesktopIconDetailActivity :
    SupperActivity<NoViewModel, ActUgcDesktopIconDetailBinding>(),
    View.OnClickListener, GalleryItemSelectedListener {

    companion object {
        /**
         * Used as the page argument and as the prefix of every event name sent to FailStatReporter
         * on this screen.
         */
        const val pageName="321_Featured_detail"
        const val categoryName="桌面图标"

        /**
         * The two extra keys set here are the ones readScId and readCardTitle read back; the title
         * may be null.
         */
        fun createIntent(context: Context, ugcScId:String,ugcCardTitle:String?):Intent{
            val intent = Intent(context, UgcDesktopIconDetailActivity::class.java)
            intent.putExtra("ugc_sc_id",ugcScId)
            intent.putExtra("ugc_card_title",ugcCardTitle)
            return intent
        }

        /**
         * Maps package names to display names, and mapOf keeps them in the order written.
         * onDataLoaded hands out the entries in that order to icons that have no package name, so
         * reordering this table changes which names those icons receive.
         */
        fun getAppNameMap(): Map<String, String> {
            return mapOf(
                "com.tencent.mobileqq" to "QQ",
                "com.tencent.mm" to "微信",
                "com.tencent.qqmusic" to "QQ音乐",
                "com.taobao.taobao" to "淘宝",
                "com.ss.android.ugc.aweme" to "抖音",
                "com.smile.gifmaker" to "快手",
                "com.autonavi.minimap" to "高德地图",
                "com.netease.cloudmusic" to "网易云音乐",
                "com.sina.weibo" to "微博",
                "com.sina.news" to "新浪新闻",
                "com.meitu.meiyancamera" to "美颜相机",
                "com.tencent.tmgp.pubgmhd" to "和平精英",
                "com.baidu.homework" to "作业帮",
                "com.tencent.tmgp.sgame" to "王者荣耀",
                "com.happyelements.AndroidAnimal" to "开心消消乐",
                "com.xunmeng.pinduoduo" to "拼多多",
                "com.fenbi.android.solar" to "小猿搜题",
                "com.alibaba.android.rimet" to "钉钉",
                "com.tencent.wemeet.app" to "腾讯会议",
                "com.UCMobile" to "UC浏览器",
                "com.sankuai.meituan" to "美团",
                "me.ele" to "饿了么",
                "com.eg.android.AlipayGphone" to "支付宝",
                "com.lemon.lv" to "剪映",
                "com.mt.mtxx.mtxx" to "美图秀秀",
                "com.gorgeous.lite" to "轻颜相机",
                "com.t3go.passenger" to "T3出行",
                "cn.caocaokeji.user" to "曹操出行",
                "cn.soulapp.android" to "Soul",
                "com.sina.oasis" to "绿洲",
                "com.jd.jrapp" to "京东金融",
                "com.sx.xiaoai" to "moo日记",
                "com.youqi.miaomiao" to "喵喵记账",
                "com.suning.mobile.ebuy" to "苏宁易购",
                "com.jingdong.app.mall" to "京东",
                "com.shizhuang.duapp" to "得物（毒）",
                "com.zhihu.android" to "知乎",
                "com.douban.book.reader" to "豆瓣阅读",
                "com.youku.phone" to "优酷",
                "com.hunantv.imgo.activity" to "芒果Tv",
                "com.qiyi.video" to "爱奇艺",
                "tv.danmaku.bili" to "哔哩哔哩",
                "com.baidu.netdisk" to "百度网盘",
                "tv.hanju.lite" to "韩剧Tv",
                "com.korean.tv" to "韩剧大全",
                "com.tencent.qqlive" to "腾讯视频",
                "com.xunlei.downloadprovider" to "迅雷",
                "com.xingin.xhs" to "小红书",
                "com.changba" to "唱吧",
                "com.ss.android.lark" to "飞书",
                "com.tencent.androidqqmail" to "QQ邮箱",
                "com.ss.android.article.news" to "今日头条",
                "com.duowan.kiwi" to "虎牙直播",
                "com.lemon.faceu" to "Faceu激萌",
                "com.campmobile.snowcamera" to "B612咔叽",
                "com.tencent.mtt" to "QQ浏览器",
                "com.tencent.karaoke" to "全民K歌",
                "cn.kuwo.player" to "酷我音乐",
                "com.kugou.android" to "酷狗音乐",
                "com.quark.browser" to "夸克",
                "com.taou.maimai" to "脉脉",
                "com.by.butter.camera" to "黄油相机",
                "com.duowan.mobile" to "YY语音",
                "air.tv.douyu.android" to "斗鱼",
                "com.larksuite.meeting.cn" to "飞书会议",
                "com.tencent.qqpim" to "QQ同步助手",
                "com.baidu.tieba" to "百度贴吧",
                "com.baidu.BaiduMap" to "百度地图",
                "com.tencent.tim" to "TIM",
                "com.xt.retouch" to "醒图",
                "com.dianping.v1" to "大众点评",
                "com.taobao.idlefish" to "闲鱼",
                "com.ximalaya.ting.android" to "喜马拉雅",
                "cn.yq.days" to "倒数321",
                "com.netease.mail" to "网易邮箱大师",
                "com.cainiao.wireless" to "菜鸟",
                "com.tencent.wework" to "企业微信",
                "cn.wps.moffice_eng" to "WPS Office",
                "com.tmri.app.main" to "交管12123",
                "com.android.miaoa.achai" to "阿柴记账",
                "com.MobileTicket" to "铁路12306",
                "com.umetrip.android.msky.app" to "航旅纵横",
                "com.taobao.trip" to "飞猪旅行",
                "com.sankuai.meituan.takeoutnew" to "美团外卖",
                "com.android.icredit" to "企查查",
                "com.huajiao" to "花椒直播",
                "com.moji.mjweather" to "墨迹天气",
                "com.miHoYo.ys.mi" to "原神",
                "com.alibaba.wireless" to "阿里巴巴",
                "com.wuba" to "58同城",
                "com.Qunar" to "去哪儿旅行",
                "com.achievo.vipshop" to "唯品会",
                "ctrip.android.view" to "携程旅行",
                "com.netease.newsreader.activity" to "网易新闻",
                "com.sohu.sohuvideo" to "搜狐视频",
                "com.jingyao.easybike" to "哈啰出行",
                "com.xiaomi.hm.health" to "小米运动",
                "com.gotokeep.keep" to "Keep",
                "com.tencent.weishi" to "腾讯微视"
            )
        }
    }

    /**
     * Stays null until a detail load succeeds. The apply button does nothing while it is null, and
     * the like and collect toggles change their counts only once it is set.
     */
    private var rawSource:UgcRawSource? = null
    /**
     * Replaced with a new instance each time setupIconList runs, so callers reach it through ?.
     * and see null before the first load.
     */
    private var iconAdapter: DesktopIconAdapter? = null
    private var detailHolder:UgcDeskTopIconDetailHolder? = null
    /**
     * Read from the intent on first use; only the apply button reads it, and it passes an empty
     * string when the extra is missing.
     */
    private val cardTitle by lazy {
        readCardTitle()
    }

    private val scId by lazy {
        readScId()
    }

    /**
     * Holds the status bar height, which doOnCreate sets before any load can finish; setupIconList
     * subtracts it when placing the list.
     */
    private val notchWidth: AtomicInteger = AtomicInteger(0)
    private val likeState: AtomicInteger = AtomicInteger(0) // 0: unknown, 1: liked, 2: not liked
    private val likeCount: AtomicInteger = AtomicInteger(0)
    /**
     * Set through compareAndSet in toggleLike and cleared in that request's complete callback, so
     * repeated taps cannot start overlapping like requests.
     */
    private val likeInFlight: AtomicBoolean = AtomicBoolean(false)

    private val collectState:AtomicInteger = AtomicInteger(0) // 0: unknown, 1: collect, 2: cancel collect
    private val collectCount:AtomicInteger = AtomicInteger(0)
    /**
     * Does the same for collect requests inside toggleCollect.
     */
    private val collectInFlight: AtomicBoolean = AtomicBoolean(false)

    private fun readCardTitle() = intent?.getStringExtra("ugc_card_title")

    private fun readScId() = intent?.getStringExtra("ugc_sc_id")

    private fun hideEmptyView(){
        mBinding.actUgcDesktopEmptyLayout.visibility = View.GONE
    }

    private fun showEmptyView(){
        mBinding.actUgcDesktopEmptyLayout.visibility = View.VISIBLE
    }

    private fun closeLoadingView(){
        mBinding.actUgcLoadingLayout.visibility = View.GONE
    }

    private fun showLoadingView(){
        mBinding.actUgcLoadingLayout.visibility = View.VISIBLE
    }

    /**
     * Sizes and places the gallery from the screen size. With a 1080 by 2340 screen, rvWidth is
     * 732, rvHeight is 732 * 434 / 244 = 1302, and iBeginY is (2340 - 1302) * 0.368, which rounds
     * to 382. The top margin is 382 minus 76dp in pixels minus notchWidth. It must run before the
     * pages are built, because it creates the adapter that receives them.
     */
    private fun setupIconList(rawSource: UgcRawSource){
        val context = AppConstants.context
        val rvWidth = (ScreenUtils.getScreenWidth() * 0.678f).roundToInt()
        val marginLeft = context.resources.getDimensionPixelSize(R.dimen.desk_top_item_padding_left)
        iconAdapter = DesktopIconAdapter(rvWidth,marginLeft)

        // One holder binds every page item; onDataLoaded later gives it the page count for its
        // indicator.
        detailHolder = UgcDeskTopIconDetailHolder(rawSource)
        iconAdapter?.addItemBinder(AppIconByOtherItemResult::class.java, detailHolder!!)

        val rv = mBinding.actUgcDesktopIconRv
        val rvHeight = (rvWidth * 434 / 244.0f).roundToInt()
        val iBeginY = ((ScreenUtils.getScreenHeight() - rvHeight) * 0.368f).roundToInt()
        val mTop = iBeginY - (76f.dpInt + notchWidth.get())
        // The list's existing layout params are reused. The top margin is applied only when they
        // are RelativeLayout params; other types are reassigned unchanged.
        val layoutParams = rv.layoutParams ?: RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        if(layoutParams is RelativeLayout.LayoutParams){
            layoutParams.topMargin = mTop
        }
        rv.layoutParams = layoutParams
        val layoutManager = LinearLayoutManager(getThis()).apply {
            this.orientation = LinearLayoutManager.HORIZONTAL
        }
        rv.layoutManager = layoutManager
        rv.adapter = iconAdapter

        // The helper reports page changes back to this activity through onItemSelected.
        val scrollHelper = GalleryScrollHelper()
        scrollHelper.attachToRecyclerView(rv,this)
    }

    /**
     * Along with wiring the clicks, this records the three view events once, when the screen is
     * created.
     */
    private fun bindListeners(){
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener{
            onBackClick(it)
        }
        mBinding.actPubInfoLayout.setOnClickListener(this)
        mBinding.actPubLikeLayout.setOnClickListener(this)
        mBinding.actPubShareLayout.setOnClickListener(this)
        mBinding.actPubUgcBtnPreviewTv.setOnClickListener(this)
        mBinding.actPubUgcBtnApplyTv.setOnClickListener(this)
        FailStatReporter.addEvent(pageName, "${pageName}_view", categoryName)
        FailStatReporter.addEvent(pageName, "${pageName}_preview_view", categoryName)
        FailStatReporter.addEvent(pageName, "${pageName}_same-icon_view", categoryName)
    }

    private fun onBackClick(view: View?) {
        FailStatReporter.addEvent(pageName,"${pageName}_back_click", categoryName)
        finish()
    }

    /**
     * Shares an image and text card that links to this set, and returns when the id is missing or
     * blank. The image file in the base directory is reused if it exists. Otherwise the launcher
     * icon is decoded, written there, and checked again. The share sheet opens only when the block
     * reports that the file exists.
     */
    private fun shareIcons(){
        val ugcScId = scId?.trim()
        if (ugcScId.isNullOrEmpty()) return
        val dPath = AppConstants.baseDirPath
        val smallToolShareImgPath = File(dPath,"share_small_tools_icon.png")
        val localPath = smallToolShareImgPath.absolutePath
        launchStart(block = {
            if(FileUtils.isFileExists(localPath)){
                true
            }else{
                val drawable = BitmapFactory.decodeResource(resources,R.mipmap.ic_launcher)
                val bitmapBytes = ConvertUtils.bitmap2Bytes(drawable)
                FileIOUtils.writeFileFromBytesByStream(localPath,bitmapBytes)
                FileUtils.isFileExists(localPath)
            }
        }, success = {
            if (it == true) {
                val shareParam = ShareParam(ShareActionType.IMAGE_TEXT)
                    .setImgFilePath(localPath)
                    .setTitle("桌面图标分享")
                    .setContent("这组图标也太好看了吧，和你一样好看...戳进来~")
                    .setTargetURL(AppConstants.buildShareTargetUrl(ugcScId))
                val analysisExt = mapOf("type" to "桌面图标")
                ShareFragment.create(supportFragmentManager,shareParam,analysisExt,"桌面图标详情页").show()
            }
        })
    }

    /**
     * Sends no request and shows no loading view when the intent had no id. Otherwise pre shows
     * the loading view, success passes a non-null result to onDataLoaded, error logs, and complete
     * runs in every case to settle the final view.
     */
    private fun loadData(){
        DebugLog.info(TAG,"startLoadData(),ugcScId=${scId}")
        val ugcScId = scId ?: return
        launchStart(block = {
            HttpService.loadScDetail2(ugcScId)
        }, success = {
            it?.let { rawSource ->
                onDataLoaded(rawSource)
            }
        }, error = {
            onLoadError(it)
        }, pre = {
            onLoadStart()
        }, complete = {
            onLoadFinally()
        })
    }

    /**
     * Keeps the source, seeds the like and collect counts from it, and builds the list before any
     * pages are added. The pages are created only when the source has an icon list.
     */
    private fun onDataLoaded(source: UgcRawSource) {
        rawSource = source
        mBinding.actionBar.recommendInfoLayout.attachUgcRawSource(source)
            setupIconList(source)
            mBinding.actPubUsrInfoLayout.attachUgcRawSource(source)
        likeCount.set(source.likeCount)
        collectCount.set(source.collectCount)
            source.icons?.let { icons ->
                var itemCache = mutableListOf<AppIconByOtherItem>()
                val itemResult = mutableListOf<Any>()
                // A copy of the name table in its original order. Packages the set already
                // contains, after trimming, are removed so that filled-in names never repeat an
                // existing icon.
                val queueItem = LinkedHashMap<String,String>() //队列
                val appNameMap = getAppNameMap()
                queueItem.putAll(appNameMap)
                icons.forEach { item ->
                    item.appPackage?.trim()?.let {
                        if(appNameMap.containsKey(it)){
                            queueItem.remove(it)
                        }
                    }
                }
                // The remaining table entries in order. Each icon whose package is null or empty
                // takes the next entry. Once the queue runs out, poll returns null and those icons
                // keep their empty fields. A blank package such as a single space is not replaced,
                // because only the presence check trims.
                val appNameQueue:LinkedBlockingQueue<Pair<String,String>>
                        = LinkedBlockingQueue()
                queueItem.entries.forEach { item ->
                    appNameQueue.add(Pair(item.key,item.value))
                }
                icons.forEach {
                    val appPkg = it.appPackage
                    if(appPkg.isNullOrEmpty()){
                        appNameQueue.poll()?.let { appNameValue ->
                            it.appPackage = appNameValue.first
                            it.appName = appNameValue.second
                        }
                    }
                    itemCache.add(it)
                    // The first page holds 16 icons and each later page holds 20. For example, 50
                    // icons become pages of 16, 20 and 14, which gives an indicator count of 3.
                    val checkSize = if (itemResult.isEmpty()) 16 else 20
                    if(itemCache.size >= checkSize){
                        val cacheResult = AppIconByOtherItemResult(itemCache,source.blackImg)
                        itemResult.add(cacheResult)
                        itemCache = mutableListOf()
                    }
                }
                // Any icons left after the last full page form a smaller final page.
                if(itemCache.isNotEmpty()){
                    val cacheResult = AppIconByOtherItemResult(itemCache,source.blackImg)
                    itemResult.add(cacheResult)
                }
                // Sets the indicator count before the pages reach the adapter.
                detailHolder?.setIndicatorNum(itemResult.size)
                iconAdapter?.setNewInstance(itemResult)
            }
    }

    /**
     * Only logs. The complete callback still runs afterwards and shows the empty view, because no
     * adapter exists yet.
     */
    private fun onLoadError(it: Exception) {
        DebugLog.error(TAG,"startLoadData(),errMsg=${it.message}")
    }

    private fun onLoadStart() {
        showLoadingView()
    }

    /**
     * Shows the empty view when the adapter was never created, as after a failed load, or when it
     * holds no pages. It also refreshes both counters, since the counts are seeded in
     * onDataLoaded.
     */
    private fun onLoadFinally() {
        closeLoadingView()
            iconAdapter?.data?.let {result ->
                if(result.isEmpty())
                    showEmptyView()
                else
                    hideEmptyView()
            } ?: kotlin.run {
                showEmptyView()
            }
        updateCollectView()
        updateLikeView()
    }

    /**
     * A count of zero or below shows the fixed text label instead of a number. Only state 1 shows
     * the filled icon, so an unknown state looks the same as not collected.
     */
    private fun updateCollectView() {
        val value = collectCount.get()
        mBinding.actPubCollectTv.text = if (value <= 0) "收藏" else value.toString()
        if (collectState.get() == 1) {
            mBinding.actPubCollectIv.setImageResource(R.mipmap.ic_collection_yes)
        } else {
            mBinding.actPubCollectIv.setImageResource(R.mipmap.ic_collection_no)
        }
    }

    private fun updateLikeView() {
        val value = likeCount.get()
        mBinding.actPubLikeTv.text = if (value <= 0) "点赞" else value.toString()
        if (likeState.get() == 1) {
            mBinding.actPubLikeIv.setImageResource(R.mipmap.ugc_pub_icon_like_y)
        } else {
            mBinding.actPubLikeIv.setImageResource(R.mipmap.ugc_pub_icon_like)
        }
    }

    /**
     * Does nothing until checkCollected has set a state, or while another collect request is
     * running.
     */
    private fun toggleCollect(scId:String?){
        if (scId.isNullOrEmpty()) return
        if (collectState.get() == 0) {
            return
        }
        if (!collectInFlight.compareAndSet(false, true)) {
            return
        }

        // In state 1 the request is sent with true, and on success the state becomes 2 and the
        // count drops by one. In state 2 it is sent with false, and the state becomes 1 and the
        // count rises by one. When the request returns false, the state and count are left as they
        // were. The in-flight flag is cleared in complete whatever the outcome.
        launchStart(block = {
            val currentState = collectState.get()
            val shouldCollect = currentState == 1
            val success = HttpService.addOrCancelCollect2(scId, shouldCollect)
            if (!success) {
                return@launchStart
            }
            if(shouldCollect){
                collectState.set(2)
                if(rawSource != null){
                    collectCount.decrementAndGet()
                }
            }else{
                collectState.set(1)
                if(rawSource != null){
                    collectCount.incrementAndGet()
                }
            }
        }, success = {
            updateCollectView()
        }, complete = {
            collectInFlight.set(false)
        })
    }

    /**
     * Like toggleCollect, ignored until checkLiked has reported a state (0 means unknown). Only
     * state 1 counts as liked, so state 2 sends an add request.
     */
    private fun toggleLike(){
        val ugcScId = scId
        if (ugcScId.isNullOrEmpty()) return
        if (likeState.get() == 0) return

        // 忽略无效点击
        if (!likeInFlight.compareAndSet(false, true)) {
            return
        }
        launchStart(block = {
            val currentState = likeState.get()
            val shouldLike = currentState == 1
            try {
                val success = HttpService.addOrCancelPraise2(ugcScId, shouldLike)
                if (!success) {
                    return@launchStart
                }
                if(shouldLike){
                    likeState.set(2)
                    if(rawSource != null){
                        likeCount.decrementAndGet()
                    }
                }else{
                    likeState.set(1)
                    if(rawSource != null){
                        likeCount.incrementAndGet()
                    }
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
        }, success = {
            updateLikeView()
        }, complete = {
            likeInFlight.set(false)
        })
    }

    private fun checkCollected(scId:String?){
        if (scId.isNullOrEmpty()) return
        // A failed check leaves the state unknown, so toggleCollect stays locked.
        launchStart({
            HttpService.isCollect2(scId)
        },{
            onCollectStatus(it)
        })
    }

    /**
     * Null and false both become state 2. Any answer therefore unlocks toggleCollect, and only
     * true shows the item as collected.
     */
    private fun onCollectStatus(it: Boolean?) {
        collectState.set(if (it == true) 1 else 2)
        updateCollectView()
    }

    /**
     * Unlike checkCollected, an exception here becomes false, so a failed check still moves the
     * state to 2 and unlocks toggleLike.
     */
    private fun checkLiked(scId: String?){
        if (scId.isNullOrEmpty()) return
        launchStart(block = {
            try {
                HttpService.isLiked2(scId)
            }catch (e:Exception){
                false
            }
        }, success = {
            onLikeStatus(it)
        })
    }

    private fun onLikeStatus(it: Boolean?) {
        likeState.set(if (it == true) 1 else 2)
        updateLikeView()
    }

    /**
     * The status bar height is stored before the three requests start. The like and collect status
     * may arrive before or after the detail, and onLoadFinally refreshes both views again once the
     * detail request completes.
     */
    override fun doOnCreate(savedInstanceState: Bundle?) {
        super.doOnCreate(savedInstanceState)

        val statusBarLayout = mBinding.actionBar.layoutActionBarStatusBarView
        handNotchWidget(statusBarLayout)
        val width = StatusBarUtil.getStatusBarHeight(this)
        notchWidth.set(width)

        bindListeners()
        loadData()
        checkCollected(scId)
        checkLiked(scId)
    }

    /**
     * Chooses the action by comparing the clicked view with each bound view.
     */
    override fun onClick(view: View?) {
        if(view == mBinding.actPubUgcBtnApplyTv){
            FailStatReporter.addEvent(pageName,"${pageName}_same-icon_click", categoryName)
            // Needs a loaded source with an icon list. Every icon becomes an app entry, including
            // the names filled in by onDataLoaded, and the list is handed over through a static
            // setter before the next screen starts.
            val ugcRawSource = rawSource ?: return
            val icons = ugcRawSource.icons ?: return
            val appList = mutableListOf<AppInfoV2>()
            for (iconItem in icons) {
                val app = AppInfoV2(iconItem.appPackage, iconItem.appName, iconItem.iconUrl, true)
                appList.add(app)
            }
            UgcDeskTopIconLstActivity.setInfoV2Lst(appList)
            startActivity(
                UgcDeskTopIconLstActivity.createIntent(
                    this,
                    cardTitle.orEmpty(),
                    rawSource?.scId,
                )
            )
        }else if(view == mBinding.actPubInfoLayout){
            FailStatReporter.addEvent(pageName, "${pageName}_collection_click", categoryName)
            toggleCollect(scId)
        }else if(view == mBinding.actPubLikeLayout){
            FailStatReporter.addEvent(pageName, "${pageName}_admire_click", categoryName)
            toggleLike()
        }else if(view == mBinding.actPubShareLayout){
            FailStatReporter.addEvent(pageName, "${pageName}_share_click", categoryName)
            shareIcons()
        }else if(view == mBinding.actPubUgcBtnPreviewTv){
            FailStatReporter.addEvent(pageName, "${pageName}_preview_click", categoryName)
            // At most 8 icon URLs, taken from the pages' icons in order, are passed to the preview
            // screen. Icons that have no URL are skipped.
            val previews = ArrayList<String>()
            iconAdapter?.data?.let {list ->
                for (iconItem in list.flatMap { (it as? AppIconByOtherItemResult)?.itemLst.orEmpty() }) {
                    iconItem.iconUrl?.let { url ->
                        if (previews.size < 8) {
                            previews.add(url)
                        }
                    }
                }
            }
            // The preview screen still opens when no URLs were collected, receiving an empty list.
            startActivity(UgcDesktopIconPreviewActivity.createIntent(this, previews))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Only logs the selected page position; selection changes nothing else here.
     */
    override fun onItemSelected(recyclerView: RecyclerView?, item: View?, position: Int) {
        DebugLog.info(TAG,"onItemSelected(),position=${position}")
    }

    /**
     * Each item in this adapter is one page of icons. The second argument that setupIconList
     * passes is the left padding dimension, which GalleryAdapterHelper receives together with the
     * list width.
     */
    class DesktopIconAdapter(rvWidth:Int,
                                     width: Int
    ) : BaseBinderAdapter(){

        private val galleryHelper = GalleryAdapterHelper(rvWidth,width)

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            // The helper adjusts the item view from its position and the total item count before
            // the registered binder fills in the page content.
            galleryHelper.onBindViewHolder(holder.itemView,position,itemCount)
            super.onBindViewHolder(holder,position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val holder = super.onCreateViewHolder(parent, viewType)
            // The helper receives each new item view right after the base adapter creates it,
            // before the first bind.
            galleryHelper.onCreateViewHolder(parent,holder.itemView)
            return holder
        }
    }
}
