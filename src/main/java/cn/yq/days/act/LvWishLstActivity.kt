/*
 * Shows a paged list of wishes under two tabs, loading pages from HttpService into a load-more
 * adapter and switching loading, error and no-data layouts around each request. onCreate wires the
 * views, then calls loadWishes for the current tab and loadHomePage. Tab changes, retries,
 * scrolling to the end and EventBus events all lead back to loadWishes, which shares selectedTab,
 * pageIndex, lastLoadedType and lastResp with the other handlers. A reply whose type no longer
 * matches selectedTab is dropped, so a late reply for the old tab cannot overwrite the new one.
 * LvWishEventCallback sends invite results back to the activity through a weak reference.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.yq.days.R
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActLvWishLstBinding
import cn.yq.days.event.OnLoverBindSucEvent
import cn.yq.days.event.OnLvWishEditEvent
import cn.yq.days.event.OnLvWishLstChangedEvent
import cn.yq.days.event.OnLvWishShareEvent
import cn.yq.days.fragment.LvHomePageFragment
import cn.yq.days.fragment.LvInviteCodeDialog
import cn.yq.days.fragment.LvWishCreateOrUpdateDialog
import cn.yq.days.fragment.LvWishDetailDialog
import cn.yq.days.fragment.ShareFragment
import cn.yq.days.http.HttpService
import cn.yq.days.model.lover.LvHomePageModel
import cn.yq.days.model.lover.LvWish
import cn.yq.days.model.lover.LvWishLstResp
import cn.yq.days.share.ShareActionType
import cn.yq.days.share.ShareParam
import cn.yq.days.util.MySharePrefUtil
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.kj.core.base.vm.NoViewModel
import com.kj.core.util.MyViewUtils
import com.kj.core.util.StatusBarUtil
import com.umeng.analytics.util.U0.LoverInviteCallback
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.notch.RomDetector
import com.umeng.analytics.util.widget.WishItemBinder
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class LvWishLstActivity : SupperActivity<NoViewModel, ActLvWishLstBinding>() {

    companion object {
        /**
         * Page key passed with every FailStatReporter.addEvent call in this class.
         */
        const val PAGE_NAME = "321_lovers_wishes"
        fun createIntent(context: Context): Intent {
            return Intent(context, LvWishLstActivity::class.java)
        }
    }

    /**
     * Adds LoadMoreModule to the binder adapter, which is what makes wishAdapter.loadMoreModule
     * available for paging.
     */
    class MyLvWishAdapter : BaseBinderAdapter(), LoadMoreModule

    /**
     * Latest response for the selected tab; onLoadMore and the end-of-list check read its isEnd,
     * and updateCompleteCount reads its finishCount. It is null until the first reply arrives, so
     * onLoadMore does nothing before then.
     */
    private var lastResp: LvWishLstResp? = null
    private var homePageModel: LvHomePageModel? = null
    private val wishAdapter = MyLvWishAdapter()
    /**
     * 1 is the list tab and 2 the completed tab; loadWishes reads it in its callbacks to discard
     * replies for a tab no longer shown.
     */
    private val selectedTab = AtomicInteger(1)
    /**
     * Last page that came back with items; an empty page does not advance it, so the next
     * load-more asks for the same page number again.
     */
    private val pageIndex = AtomicInteger(1)
    /**
     * Starts at -1 so the first loadWishes call always clears the list.
     */
    private var lastLoadedType = -1

    init {
        // Each LvWish in the adapter's data is drawn by WishItemBinder.
        wishAdapter.addItemBinder(LvWish::class.java, WishItemBinder())
    }

    fun canAddWish(): Boolean {
        return false
    }

    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnLoverBindSucEvent(evt: OnLoverBindSucEvent) {
        // After binding, page 1 of the current tab is reloaded, which replaces the list.
        loadWishes(1, selectedTab.get(), "绑定成功~")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnLvWishEditEvent(evt: OnLvWishEditEvent) {
        // Passes 2 together with the wish to edit, while onAddClick passes 1 and no item.
        LvWishCreateOrUpdateDialog.create(supportFragmentManager, 2, evt.item).show()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnLvWishLstChangedEvent(evt: OnLvWishLstChangedEvent) {
        loadWishes(1, selectedTab.get(), "愿望发生变化_" + evt.type)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnLvWishShareEvent(evt: OnLvWishShareEvent) {
        // Shares the image file at evt.imgPath; the map and label tag the share as coming from the
        // wish detail.
        val param = ShareParam(ShareActionType.IMAGE).setImgFilePath(evt.imgPath)
        ShareFragment.create(supportFragmentManager, param, mapOf("type" to "愿望详情"), "愿望详情").show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FailStatReporter.addEvent(PAGE_NAME, "321_lovers_wishes_view")
        // On notched screens the status bar spacer is resized to the measured status bar height,
        // and only when that height is positive.
        if (RomDetector.hasNotch(this)) {
            val statusBh = StatusBarUtil.getStatusBarHeight(this)
            if (statusBh > 0) {
                MyViewUtils.setLayoutParamsByPX(mBinding.actionBar.layoutActionBarStatusBarView, -1, statusBh)
            }
        }
        mBinding.actionBar.layoutActionBarTitleTv.text = ""
        mBinding.actionBar.layoutActionBarBackIv.setColorFilter(Color.WHITE)
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener { v -> onBackClick(v) }
        mBinding.dialogEmptyLayout.itemEmptyViewRetryBtnLayout.setOnClickListener { v -> onRetryClick(v) }
        // Load-more does not fire while the list is shorter than the screen; once it is full,
        // reaching the end calls onLoadMore.
        wishAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        wishAdapter.loadMoreModule.isAutoLoadMore = true
        wishAdapter.loadMoreModule.setOnLoadMoreListener { onLoadMore() }
        mBinding.actLvWishAddBtn.setOnClickListener { v -> onAddClick(v) }
        mBinding.actLvWishRadioGroup.setOnCheckedChangeListener { group, checkedId -> onTabChecked(group, checkedId) }

        mBinding.actLvPhotoAlbumRv.apply {
            layoutManager = LinearLayoutManager(this@LvWishLstActivity).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = wishAdapter
        }
        wishAdapter.setOnItemClickListener { adapter, view, position -> onWishItemClick(adapter, view, position) }
        // Both requests start together; loadHomePage only fills homePageModel and never touches
        // the list.
        loadWishes(1, selectedTab.get(), "onCreate()")
        loadHomePage(1)

        // Star mode "2" swaps the header images and renames the list tab.
        if (MySharePrefUtil.getStarModeId() == "2") {
            mBinding.actLvPhotoTopBg.setImageResource(R.mipmap.ic_lv_wish_header_secret)
            mBinding.actLvPhotoTopTips.setImageResource(R.mipmap.ic_lv_wish_top_tips_secret)
            mBinding.actLvWishRadioBtnLst.text = "我的愿望"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun onTabChecked(group: RadioGroup, checkedId: Int) {
        // Any checked id other than the list button maps to tab 2. Because the type then differs
        // from lastLoadedType, loadWishes clears the list before page 1 arrives.
        if (checkedId == R.id.act_lv_wish_radio_btn_lst) {
            selectedTab.set(1)
        } else {
            selectedTab.set(2)
        }
        loadWishes(1, selectedTab.get(), "切换Tab")
    }

    private fun onWishItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        FailStatReporter.addEvent(PAGE_NAME, "321_lovers_wishes_item_click")
        // Guards against taps at positions the current data no longer holds.
        val dataLen = wishAdapter.data.size
        if (dataLen == 0) {
            return
        }
        if (position < 0 || position >= dataLen) {
            return
        }
        val item = wishAdapter.getItem(position)
        if (item !is LvWish) {
            return
        }
        val wish = item as LvWish
        LvWishDetailDialog.create(supportFragmentManager, wish).show()
    }

    private fun onAddClick(v: View) {
        FailStatReporter.addEvent(PAGE_NAME, "321_lovers_wishes_add_click")
        if (canAddWish()) {
            return
        }
        LvWishCreateOrUpdateDialog.create(supportFragmentManager, 1).show()
    }

    /**
     * Example: with page 3 loaded, pageIndex is 3 and page 4 is requested for the selected tab.
     */
    private fun onLoadMore() {
        if (lastResp == null) {
            return
        }
        // On the last page, load-more is marked complete so its footer stops loading without a
        // request.
        if (lastResp!!.isEnd) {
            wishAdapter.loadMoreModule.loadMoreComplete()
            return
        }
        loadWishes(pageIndex.get()+1, selectedTab.get(), "上拉加载更多~")
    }

    private fun onRetryClick(v: View) {
        // The error view is hidden before reloading; page 1 also shows the loading view again from
        // loadWishes' start callback.
        hideEmptyView()
        showLoadingView()
        loadWishes(1, selectedTab.get(), "重试")
    }

    private fun onBackClick(v: View) {
        FailStatReporter.addEvent(PAGE_NAME, "321_lovers_wishes_back_click")
        finish()
    }

    /**
     * Loads one page of the given tab. Page 1 replaces the list and later pages append. Type 1
     * calls loadWishs and any other type calls loadFinishedWishs.
     */
    private fun loadWishes(page: Int, type: Int, critical: String) {
        DebugLog.info(TAG, "startLoadData_begin(),from=" + critical + "，type=" + type)
        // 切换 type 时清空列表
        if (lastLoadedType != type) {
            wishAdapter.setNewInstance(ArrayList())
        }
        lastLoadedType = type
        // Set by the success callback and read by the completion callback to choose between the
        // success and failure layouts.
        val loadResult = AtomicBoolean(false)
        // The blocks here serve as the request, success, error, start and completion handlers, in
        // that order.
        launchStart({
            if (type == 1) {
                HttpService.loadWishs(page)
            } else {
                HttpService.loadFinishedWishs(page)
            }
        }, { result ->
            if (type != selectedTab.get()) {
                return@launchStart
            }
            loadResult.set(true)
            lastResp = result
            val wishList = ArrayList<Any>()
            val wishs = result?.wishs
            if (wishs != null) {
                for (wish in wishs) {
                    wishList.add(wish)
                }
            }
            // An empty reply leaves pageIndex unchanged and clears the list only on page 1.
            if (wishList.isEmpty()) {
                DebugLog.info(TAG, "startLoadData_success(),result is null or empty")
                // 加载更多时返回空页不清空已有列表
                if (page == 1) {
                    wishAdapter.setNewInstance(ArrayList())
                }
                return@launchStart
            }
            DebugLog.info(TAG, "startLoadData_success(),result.size()=" + wishList.size)

            // Page 1 replaces the data and later pages append; pageIndex is set only after items
            // were added.
            if (page == 1) {
                wishAdapter.setNewInstance(wishList)
            } else {
                wishAdapter.addData(wishList)
            }
            pageIndex.set(page)
        }, { exception ->
            loadResult.set(false)
            DebugLog.info(TAG, "startLoadData_error()," + "errMsg=" + exception.message)
        }, {
            // Only the first page shows the full loading layout; later pages use the load-more
            // footer.
            if (page == 1) {
                showLoadingView()
            }
        }, {
            // Same stale-tab check as the success callback, so layouts are not changed for a tab
            // that is no longer shown.
            if (type != selectedTab.get()) {
                return@launchStart
            }
            DebugLog.info(TAG, "startLoadData_complete()")
            closeLoadingView()
            // Success path: finish the footer for later pages, then choose the no-data image by
            // tab when the list is empty.
            if (loadResult.get()) {
                if (page > 1) {
                    wishAdapter.loadMoreModule.loadMoreComplete()
                }
                hideEmptyView()

                if (wishAdapter.data.isNotEmpty()) {
                    mBinding.fgToolsNoDataLayout.visibility = View.INVISIBLE
                } else {
                    val noDataResId = if (type == 1) {
                        R.mipmap.ic_wish_no_data_by_all
                    } else {
                        R.mipmap.ic_wish_no_data_by_complet
                    }
                    mBinding.fgToolsNoDataIv.setImageResource(noDataResId)
                    mBinding.fgToolsNoDataLayout.visibility = View.VISIBLE
                }

            } else {
                // Failure path: a later page marks the footer failed so it can be retried, while
                // page 1 shows the empty view whose button calls onRetryClick.
                if (page > 1) {
                    wishAdapter.loadMoreModule.loadMoreFail()
                }
                if (page == 1) {
                    showEmptyView()
                }
                mBinding.fgToolsNoDataLayout.visibility = View.INVISIBLE
            }

            // When the server reports the end, load-more is turned off and loadMoreEnd(true) hides
            // the end footer.
            if (lastResp != null && lastResp!!.isEnd) {
                wishAdapter.loadMoreModule.isEnableLoadMore = false
                wishAdapter.loadMoreModule.loadMoreEnd(true)
            }
            // Runs after every completed load for the current tab, success or failure, so the
            // label may reflect an earlier lastResp.
            updateCompleteCount()
        })
    }

    private fun updateCompleteCount() {
        // Example: a finishCount of 5 labels the completed tab "已完成(5)"; nothing changes while
        // lastResp is null.
        val resp = lastResp
        if (resp != null) {
            val n = if (lastLoadedType == 1) resp.finishCount else resp.finishCount
            mBinding.actLvWishRadioBtnComplete.text = "已完成(" + n + ")"
        }
    }

    private fun closeLoadingView() {
        mBinding.fgToolsLoadingLayout.visibility = View.GONE
    }

    private fun showLoadingView() {
        mBinding.fgToolsLoadingLayout.visibility = View.VISIBLE
    }

    private fun showEmptyView() {
        mBinding.fgToolsEmptyView.visibility = View.VISIBLE
    }

    private fun hideEmptyView() {
        mBinding.fgToolsEmptyView.visibility = View.GONE
    }

    /**
     * 加载情侣首页数据
     */
    private fun loadHomePage(page: Int) {
        launchStart({
            // page 为 1 时优先使用首页缓存，page 为 2 或无缓存时请求接口
            val cachedModel = if (page == 1) LvHomePageFragment.getCachedHomePageModel() else null
            
            // Page 2 always calls the interface; page 1 uses the home page cache when one exists.
            if (cachedModel == null || page == 2) {
                HttpService.loadLoveHomePage2()
            } else {
                cachedModel
            }
        }, { result ->
            if (result != null) {
                homePageModel = result
            }
        })
    }

    /**
     * Holds the activity weakly so the callback does not keep a finished activity alive; each
     * method does nothing once the activity is gone.
     */
    private class LvWishEventCallback(paramAct: LvWishLstActivity) : LoverInviteCallback {
        private val activityRef: WeakReference<LvWishLstActivity> = WeakReference(paramAct)

        override fun onLoverBound() {
            // The toast is shown even when the activity has already been collected.
            ToastHelper.showSuccessToast("绑定成功~")
            val act = activityRef.get()
            if (act != null) {
                act.loadHomePage(2) // page=2 强制请求接口
            }
        }

        override fun onExperienceModeEntered() {
            val act = activityRef.get()
            if (act != null) {
                // Entering experience mode reloads page 1 of the tab currently selected.
                act.loadWishes(1, act.selectedTab.get(), "进入体验模式")
            }
        }

        override fun onShareInviteCode(userNum: String) {
            val act = activityRef.get()
            if (act != null) {
                // The fixed address is used when the online arguments have no apkYyBUrl.
                val downUrl = MySharePrefUtil.getOnlineArgument().apkYyBUrl ?: "https://sj.qq.com/myapp/detail.htm?apkName=cn.yq.days"
                val msg = LvInviteCodeDialog.buildInviteMessage(userNum)
                val content = LvInviteCodeDialog.buildInviteHint()
                val param = ShareParam(ShareActionType.IMAGE_TEXT)
                    .setTitle(msg)
                    .setImgResourceId(R.mipmap.ic_launcher)
                    .setContent(content)
                    .setTargetURL(downUrl)
                // Opens an image-and-text share carrying the invite message, the app icon and the
                // download address.
                ShareFragment.create(act.supportFragmentManager, param, mapOf("type" to "邀请码"), "愿望清单").show()
            }
        }
    }
}
