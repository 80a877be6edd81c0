/*
 * Shows the couple's shared photo albums as a two-column grid whose last cell is always a "create
 * album" entry, with a header summarising storage use. Albums and usage info are fetched in
 * parallel by loadAlbumData; usage is stored in usedInfo and fed to the grid binder before the
 * album list arrives. refreshHeader reads usedInfo, so it runs after both the album load and the
 * usage-only reload that onRestart starts. Album clicks, event-bus notifications and the invite
 * callback all lead back into loadAlbumData or loadHomePage. The companion object saves and reads
 * the album response as a JSON file and builds the launch intent.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActLvPhotoAlbumBinding
import cn.yq.days.event.OnLoverBindSucEvent
import cn.yq.days.event.OnLvPhotoAlbumLstChangedEvent
import cn.yq.days.fragment.LvHomePageFragment
import cn.yq.days.fragment.LvInviteCodeDialog
import cn.yq.days.fragment.LvPhotoAlbumCreateDialog
import cn.yq.days.fragment.ShareFragment
import cn.yq.days.http.HttpService
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.lover.LvHomePageModel
import cn.yq.days.model.lover.LvPhotoAlbum
import cn.yq.days.model.lover.LvPhotoAlbumResp
import cn.yq.days.model.lover.LvPhotoAlbumUsedInfo
import cn.yq.days.share.ShareActionType
import cn.yq.days.share.ShareParam
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.util.MySharePrefUtil

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.google.gson.reflect.TypeToken
import com.kj.core.base.vm.NoViewModel
import com.kj.core.util.MyViewUtils
import com.kj.core.util.StatusBarUtil
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.U0.LoverInviteCallback
import com.umeng.analytics.util.widget.PhotoAlbumBinder
import com.umeng.analytics.util.notch.RomDetector
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.io.File
import java.lang.ref.WeakReference

class LvPhotoAlbumLstActivity : SupperActivity<NoViewModel, ActLvPhotoAlbumBinding>() {

    /**
     * Reacts to the lover-invite flow. It holds the activity through a WeakReference, so the
     * callback does not keep a finished activity alive; every use goes through get() and does
     * nothing once the activity is collected.
     */
    private class InviteCallback(paramAct: LvPhotoAlbumLstActivity) : LoverInviteCallback {

        private val activityRef = WeakReference(paramAct)

        override fun onExperienceModeEntered() {
            activityRef.get()?.loadAlbumData("进入体验模式")
        }

        /**
         * Shares an image-text invite built from userNum. The target link is the online-config
         * store URL, or a built-in default when that value is null.
         */
        override fun onShareInviteCode(userNum: String) {
            val activity = activityRef.get()
            activity?.let {
                val actionApkUrl = MySharePrefUtil.getOnlineArgument().apkYyBUrl ?: "https://sj.qq.com/myapp/detail.htm?apkName=cn.yq.days"
                val inviteMessage = LvInviteCodeDialog.buildInviteMessage(userNum)
                val inviteCopyHint = LvInviteCodeDialog.buildInviteHint()
                val shareParam = ShareParam(ShareActionType.IMAGE_TEXT).setTitle(inviteMessage)
                    .setImgResourceId(cn.yq.days.R.mipmap.ic_launcher).setContent(inviteCopyHint).setTargetURL(actionApkUrl)
                val shareFragment = ShareFragment.create(it.supportFragmentManager, shareParam, mapOf("type" to "邀请码"), "相册")
                shareFragment.show()
            }
        }

        /**
         * The success toast is shown even when the activity is gone. loadHomePage(2) skips the
         * cached home page and always fetches fresh data after binding.
         */
        override fun onLoverBound() {
            ToastHelper.showSuccessToast("绑定成功~")
            activityRef.get()?.let {
                it.loadHomePage(2)
            }
        }
    }

    private var albumResp: LvPhotoAlbumResp? = null
    private var usedInfo: LvPhotoAlbumUsedInfo? = null
    private var homePageModel: LvHomePageModel? = null

    /**
     * Declared before adapter on purpose: Kotlin runs property initializers in order, and
     * adapter's initializer calls getAdapterBinder(). If this delegate came later, it would still
     * be null at that point.
     */
    private val adapterBinderLazy by lazy {
        createAdapterBinder()
    }

    private fun getAdapterBinder(): PhotoAlbumBinder {
        return adapterBinderLazy
    }

    /**
     * 创建一个adapter
     */
    private val adapter = BaseBinderAdapter().apply {
        // Only LvPhotoAlbum items have a binder, so every entry in the list, the trailing add item
        // included, must be a LvPhotoAlbum.
        addItemBinder(LvPhotoAlbum::class.java, getAdapterBinder(), null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records the page-view event under ALBUM_PAGE_ID before any UI setup.
        FailStatReporter.addEvent(ALBUM_PAGE_ID, "321_lovers_album_view")
        // Resizes the status-bar spacer to the real status bar height, only on ROMs that allow an
        // immersive status bar and only when the height reported is positive.
        if (RomDetector.supportsImmersiveStatusBar(this)) {
            val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
            if (statusBarHeight > 0) {
                MyViewUtils.setLayoutParamsByPX(mBinding.actionBar.layoutActionBarStatusBarView, -1, statusBarHeight)
            }
        }
        mBinding.actionBar.layoutActionBarTitleTv.text = ""

        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this::onBackClicked)
        mBinding.dialogEmptyLayout.itemEmptyViewRetryBtnLayout.setOnClickListener(this::onRetryClicked)
        mBinding.actLvPhotoAlbumRightTv.setOnClickListener(this::onBannerClicked)

        mBinding.actLvPhotoAlbumRv.apply {
            layoutManager = GridLayoutManager(this@LvPhotoAlbumLstActivity, 2)
            adapter = this@LvPhotoAlbumLstActivity.adapter
        }

        onItemClickListener(adapter)
        // Starts the album load and the home-page load together. loadHomePage(1) may be served
        // from LvHomePageFragment's cache.
        loadAlbumData("onCreate()")
        loadHomePage(1)
        // Star mode "2" swaps the header background and tips images. Other values keep the ones
        // set in the layout.
        if (MySharePrefUtil.getStarModeId() == "2") {
            mBinding.actLvPhotoTopBg.setImageResource(cn.yq.days.R.mipmap.ic_lv_photo_album_header_secret)
            mBinding.actLvPhotoTopTips.setImageResource(cn.yq.days.R.mipmap.ic_lv_photo_album_top_tips_secret)
        }
    }

    /**
     * 相册创建是否被拦截
     */
    fun isCreateBlocked(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onRestart() {
        super.onRestart()
        // Reloads only the usage info, not the album list; onUsedInfoFinish then redraws the
        // header.
        loadUsedInfo("onRestart()")
    }

    //----------------------数据加载------------------------------------------
    /**
     * 加载数据
     */
    private fun loadAlbumData(from: String) {
        DebugLog.info(TAG, "startLoadData_begin(),from=$from")
        // The five lambdas are handed in this order: the work block, then onAlbumLoaded,
        // onAlbumLoadError, onAlbumLoadStart and onAlbumLoadFinish.
        this.launchStart(
            {
                // Both requests are started before either is awaited, so they run at the same time
                // on the IO dispatcher.
                val asyncListDeferred = async {
                    withContext(Dispatchers.IO) {
                        HttpService.loadAlbums()
                    }
                }
                val asyncUsedInfoDeferred = async {
                    withContext(Dispatchers.IO) {
                        HttpService.loadUserAlbumSize2()
                    }
                }
                // A null usage result throws, so the load goes to the error path and shows the
                // empty view even if the album list would have loaded.
                val usedInfo = asyncUsedInfoDeferred.await()
                    ?: throw RuntimeException("使用信息加载失败~")
                // Stores usedInfo and passes nowAlbumSize to the binder on the main thread, before
                // the album list is awaited, so the binder has its count when the grid is filled.
                withContext(Dispatchers.Main) {
                    this@LvPhotoAlbumLstActivity.usedInfo = usedInfo
                    getAdapterBinder().setCheckedCount(usedInfo.nowAlbumSize)
                }

                // The album response may be null; onAlbumLoaded still handles that case.
                val listVO = asyncListDeferred.await()
                listVO
            },
            {
                onAlbumLoaded(it)
            },
            {
                onAlbumLoadError(it)
            },
            {
                onAlbumLoadStart()
            },
            {
                onAlbumLoadFinish()
            }
        )
    }

    /**
     * 加载到相册信息后
     */
    private fun onAlbumLoaded(albums: LvPhotoAlbumResp?) {
        // Always holds at least the add item. For example, 3 albums give 4 cells, and a null
        // response gives just the add cell.
        val result: MutableList<Any> = mutableListOf()
        if (albums != null) {
            // albumResp is only replaced when a response arrives. After a null response it keeps
            // its earlier value, which may be null; showCreateAlbumDialog and onBannerClicked then
            // do nothing.
            this@LvPhotoAlbumLstActivity.albumResp = albums
            albums.albums?.let { list ->
                result.addAll(list)
            }
        }

        //将"创建新相册"按钮放到最后面
        result.add(LvPhotoAlbum.createAddItem())
        DebugLog.info(TAG, "startLoadData_success(),result.size()=${result.size}")
        // Replaces the whole adapter list rather than merging into it.
        adapter.setNewInstance(result)
    }

    /**
     * 加载时出错
     */
    private fun onAlbumLoadError(e: Exception) {
        DebugLog.info(TAG, "startLoadData_error(),errMsg=${e.message}")
        // Only the retry click hides the empty view again. A later successful load through another
        // path leaves it visible.
        showEmptyView()
    }

    /**
     * 加载数据开始
     */
    private fun onAlbumLoadStart() {
        showLoadingView()
    }

    /**
     * 加载完成时
     */
    private fun onAlbumLoadFinish() {
        closeLoadingView()
        // Redraws the header from usedInfo, which the work block set before the album list was
        // awaited.
        refreshHeader()
    }

    /**
     * 加载恋人主页数据，type为1时优先使用缓存
     */
    private fun loadHomePage(type: Int) {
        this.launchStart(
            {
                // With type 1 the cached model is used when one exists. With type 2, or with no
                // cache, loadLoveHomePage2 is called.
                val lvHomePageModel = if (type == 1) {
                    LvHomePageFragment.getCachedHomePageModel()
                } else {
                    null
                }
                if (lvHomePageModel == null || type == 2) {
                    HttpService.loadLoveHomePage2()
                } else {
                    lvHomePageModel
                }
            },
            {
                onHomePageLoaded(it)
            }
        )
    }

    private fun onHomePageLoaded(model: LvHomePageModel?) {
        // A null result keeps the previous homePageModel.
        if (model != null) {
            this@LvPhotoAlbumLstActivity.homePageModel = model
        }
    }

    /**
     * 加载相册使用信息
     */
    private fun loadUsedInfo(from: String) {
        DebugLog.info(TAG, "startLoadUsedInfo_begin(),from=$from")
        // Same callback order as loadAlbumData, but the work block makes only the usage request.
        this.launchStart(
            {
                HttpService.loadUserAlbumSize2()
            },
            {
                onUsedInfoLoaded(it)
            },
            {
                onUsedInfoError(it)
            },
            {
                onUsedInfoStart()
            },
            {
                onUsedInfoFinish()
            }
        )
    }

    /**
     * 使用信息加载后
     */
    private fun onUsedInfoLoaded(usedInfo: LvPhotoAlbumUsedInfo?) {
        // A null result keeps the earlier usedInfo, so the header shows the last known usage.
        if (usedInfo != null) {
            this@LvPhotoAlbumLstActivity.usedInfo = usedInfo
        }
        DebugLog.info(TAG, "startLoadUsedInfo_success()")
    }

    /**
     * 使用信息加载失败
     */
    private fun onUsedInfoError(e: Exception) {
        DebugLog.info(TAG, "startLoadUsedInfo_error(),errMsg=${e.message}")
    }

    /**
     * 加载开始
     */
    private fun onUsedInfoStart() {

    }

    /**
     * 加载结束
     */
    private fun onUsedInfoFinish() {
        refreshHeader()
    }

    /**
     * Does nothing until usedInfo is loaded, and the header layout stays in its layout-defined
     * visibility until then.
     */
    private fun refreshHeader() {
        this.usedInfo?.let { info ->
            mBinding.actLvPhotoAlbumFreeSize.text = info.tipStr()
            // Maps openStatus to the banner text: 0 and 1 get an upgrade prompt, while 2 and any
            // other value clear the text.
            mBinding.actLvPhotoAlbumRightTv.text = when (info.openStatus()) {
                0 -> {
                    "解锁无限空间、相册"
                }

                1 -> {
                    "续费无限空间"
                }

                2 -> {
                    ""
                }

                else -> {
                    ""
                }
            }
            mBinding.actLvPhotoAlbumHeaderLayout.run {
                visibility = View.VISIBLE
                // Status 2 gets its own background colour; every other status shares the second
                // colour.
                if (info.openStatus() == 2) {
                    setBackgroundColor(Color.parseColor("#2EB6DFFB"))
                } else {
                    setBackgroundColor(Color.parseColor("#FFF2F3"))
                }
            }
        }
    }

    //---------------------------UI状态处理------------------------------------

    private fun closeLoadingView() {
        mBinding.fgToolsLoadingLayout.visibility = View.GONE
    }

    /**
     * 显示空数据界面
     */
    private fun showEmptyView() {
        mBinding.fgToolsEmptyView.visibility = View.VISIBLE
    }

    private fun hideEmptyView() {
        mBinding.fgToolsEmptyView.visibility = View.GONE
    }

    private fun showLoadingView() {
        mBinding.fgToolsLoadingLayout.visibility = View.VISIBLE
    }

    //--------------------事件监听------------------------------------------------------------------
    /**
     * ①相册项的点击
     */
    private fun onItemClickListener(adapter: BaseBinderAdapter) {
        // The callback reads this.adapter rather than its parameter; both are the same instance
        // here.
        adapter.setOnItemClickListener { _, _, position ->
            val allCount = this.adapter.data.size
            if (allCount == 0) {
                return@setOnItemClickListener
            }
            // Positions outside the current list are ignored, which guards against clicks that
            // arrive while the list is being replaced.
            if (position < 0 || position >= allCount) {
                return@setOnItemClickListener
            }
            try {
                val obj: Any = this.adapter.getItem(position)
                val lvPhotoAlbum = obj as? LvPhotoAlbum
                if (lvPhotoAlbum != null) {
                    // The add item leads to creation; any other album opens its detail page.
                    if (lvPhotoAlbum.isAddItem()) {
                        FailStatReporter.addEvent(ALBUM_PAGE_ID, "321_lovers_album_add_click")
                        if (!this.isCreateBlocked()) {
                            this.showCreateAlbumDialog()
                        }
                    } else {
                        FailStatReporter.addEvent(ALBUM_PAGE_ID, "321_lovers_album_item_click")
                        // The detail page opens only after usedInfo has loaded, because it needs
                        // freeSize(). Before that, clicks on albums do nothing.
                        this.usedInfo?.let { info ->
                            val intent: Intent = LvPhotoAlbumDetailActivity.newIntent(
                                this@LvPhotoAlbumLstActivity,
                                lvPhotoAlbum,
                                0,
                                info.freeSize()
                            )
                            this.startActivity(intent)
                        }
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    /**
     * 弹出可创建相册的对话框
     */
    private fun showCreateAlbumDialog() {
        // Needs a loaded album response. Without one, the click does nothing.
        if (albumResp == null) {
            return
        }
        //如果是免费用户的话，最多只能创建2个相册
        if (!MySharePrefUtil.isLoverCardActive() && albumResp?.albums?.size?:0 >= 2) {
            this.startActivity(
                LoversVipIntents.createIntent(
                    this,
                    1
                )
            )
            return
        }
        val model: PublicConfirmModel = PublicConfirmModel(
            "新建相册",
            "",
            "取消", -1,
            "确认", -1,
            Color.parseColor("#ff585858"),
            Color.parseColor("#ff6088de")
        )
        // The dialog gets its confirm texts and colours from model.
        val alertDialog = LvPhotoAlbumCreateDialog.create(this.supportFragmentManager)
        alertDialog.confirmModel = (model)
        alertDialog.show()
    }

    /**
     * 回退
     */
    private fun onBackClicked(view: View?) {
        FailStatReporter.addEvent(ALBUM_PAGE_ID, "321_lovers_album_back_click")
        this.finish()
    }

    /**
     * 相册加载重试的点击监听
     */
    private fun onRetryClicked(view: View?) {
        // Swaps the empty view for the loading view right away, then reloads.
        this.hideEmptyView()
        this.showLoadingView()
        this.loadAlbumData("重试")
    }

    /**
     * 头部事件点击
     */
    private fun onBannerClicked(view: View?) {
        // The banner does nothing until an album response has loaded.
        if (this.albumResp != null) {
            FailStatReporter.addEvent(ALBUM_PAGE_ID, "321_lovers_album_banner_click")
            this.startActivity(
                LoversVipIntents.createIntent(
                    this,
                    1
                )
            )
        }
    }

    private fun createAdapterBinder(): PhotoAlbumBinder {
        // Built once through adapterBinderLazy, so setCheckedCount and the adapter work on the
        // same binder instance.
        val binder = PhotoAlbumBinder(1)
        return binder
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnLoverBindSucEvent(evt: OnLoverBindSucEvent) {
        // A new lover binding changes the album set, so the whole list and usage info are
        // reloaded.
        this.loadAlbumData("绑定成功~")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnLvPhotoAlbumLstChangedEvent(evt: OnLvPhotoAlbumLstChangedEvent) {
        // Every change reloads the list. Type 1 also opens the detail page of evt.data with mode
        // 1, but only when usedInfo is already known.
        this.loadAlbumData("相册发生变化_${evt.type}")
        if (evt.type == 1) {
            this.usedInfo?.let { usedInfo ->
                startActivity(
                    LvPhotoAlbumDetailActivity.newIntent(
                        this@LvPhotoAlbumLstActivity,
                        evt.data,
                        1,
                        usedInfo.freeSize()
                    )
                )
            }
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    companion object {

        const val ALBUM_PAGE_ID = "321_lovers_album"

        /**
         * Cache file name under AppConstants.baseDirPath. loadCachedResp and saveResp both use
         * this path.
         */
        private fun getRespFilePath(): String {
            val dirPath = AppConstants.baseDirPath
            val respFile = File(dirPath, "lv_photo_album_resp.data")
            return respFile.absolutePath
        }

        fun createIntent(context: Context): Intent {
            val intent = Intent(context, LvPhotoAlbumLstActivity::class.java)
            return intent
        }

        /**
         * 从缓存中获取相册列表数据
         */
        fun loadCachedResp(): LvPhotoAlbumResp? {
            val respFilePath = getRespFilePath()
            if (!FileUtils.isFileExists(respFilePath)) {
                return null
            }
            return try {
                val type = object : TypeToken<LvPhotoAlbumResp>() {}.type
                val msgJson = FileIOUtils.readFile2String(respFilePath)
                val respObj: LvPhotoAlbumResp? = MyGsonUtil.getGson().fromJson(msgJson, type)
                respObj
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * 存储相册列表数据
         */
        fun saveResp(resp: LvPhotoAlbumResp) {
            // Write and serialisation errors are only printed, so a failed save leaves the earlier
            // file, if any, in place.
            try {
                val respObjJson = MyGsonUtil.getGson().toJson(resp)
                FileIOUtils.writeFileFromString(getRespFilePath(), respObjJson)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
