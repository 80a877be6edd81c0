/*
 * Shows a two-column, paged grid of recommended items with an optional top banner. startLoadData
 * fetches the banner config and one page of cards in parallel. loadData and handResp then put that
 * page into the adapter: page 1 replaces the data and later pages are appended. pageIndex and
 * lastResp record the last page handled, so the load-more listener can ask for the next page or
 * stop once a response reports isEnd. Loads start on view creation, tab-change events and
 * visibility changes, but only while pageIsVisible() holds; the last two also need an empty list.
 * The banner config is fetched once and cached in operateConfig, and handOperaConfig uses stored
 * show records to decide whether the banner appears.
 */
package cn.yq.days.fragment

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.MainActivity
import cn.yq.days.act.UgcRecommendDetailActivity
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.SupperFragment
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.FgTjChildBinding
import cn.yq.days.db.DialogShowRecordDao
import cn.yq.days.event.OnTabChangedEvent
import cn.yq.days.http.HttpService
import cn.yq.days.model.ugc.TempUgcCardByNormalMoreResp
import cn.yq.days.model.ugc.UgcRawSource
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.widget.OperateConfig
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.X0.UgcStyle6ChildBinder
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.RecyclerScroller
import com.umeng.analytics.util.widget2.DateUtil
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Desc 精选-推荐
 */
class ToolsByTuiJiangFragment : SupperFragment<NoViewModel, FgTjChildBinding>() {

    /**
     * Created with the fragment, not the view, so its data outlives view recreation; UgcRawSource
     * items are drawn by the binder registered in init.
     */
    private val adapter = MyUgcMeiTuAdapter()
    /**
     * Holds the page number of the last response that handResp applied, starting at 1; after page
     * 2 is shown, load-more requests page 3.
     */
    private val pageIndex = AtomicInteger(1)
    /**
     * Overwritten by every response passed to loadData, including a null one; while it is null the
     * load-more listener requests nothing.
     */
    private var lastResp: TempUgcCardByNormalMoreResp? = null

    //顶部 Banner 相关：
    @Volatile
    private var operateConfig: OperateConfig? = null
    /**
     * Read from the "tab_name" argument and used in TAG, log lines and as the title handed to the
     * detail screen.
     */
    private val cardTitle by lazy { arguments?.getString("tab_name").toString() }
    /**
     * startLoadData returns early when this is null or empty, and otherwise sends it as the card
     * identifier to loadCardMore2.
     */
    private val cardId: String? by lazy { "Recommended" }
    private val tabName by lazy { arguments?.getString("tab_name").toString() } //输出总共的TAB名称

    init {
        // Registered in init so the binder exists before the adapter is attached to the
        // RecyclerView in doOnCreate.
        adapter.addItemBinder(
            UgcRawSource::class.java,
            UgcStyle6ChildBinder(this),
            null
        )
    }

    override fun doOnCreate(view: View, savedInstanceState: Bundle?) {
        super.doOnCreate(view, savedInstanceState)
        mBinding.fragmentToolRv.let {
            val manager = GridLayoutManager(activity, 2)
            it.layoutManager = manager
            it.adapter = adapter
            //列表项曝光统计：
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Keys of items whose view has already been reported; it lives as long as this
                // listener, so scrolling back over an item does not report it again.
                val tjMap: MutableMap<String, String> = LinkedHashMap()

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Both positions can be NO_POSITION (-1) when nothing is laid out; the range
                    // check inside the loop then skips them.
                    val first = manager.findFirstVisibleItemPosition()
                    val last = manager.findLastVisibleItemPosition()
                    val headerCount = adapter.headerLayoutCount
                    val dataSize = adapter.data.size
                    // With no data only headers or the footer can be visible, so nothing is
                    // reported.
                    if (dataSize <= 0) {
                        return
                    }
                    for (i in first..last) {
                        if (i >= adapter.itemCount || i < 0) {
                            continue
                        }
                        //position > header
                        if (headerCount > 0 && i <= headerCount - 1) {
                            // Header positions are skipped; with headerCount 1, position 0 is
                            // skipped and position 3 maps to data index 2.
                            continue
                        }
                        //position > data.size
                        val finalPos = i - headerCount
                        // Positions past the data, such as the load-more footer, are skipped.
                        if (finalPos >= dataSize) {
                            continue
                        }
                        try {
                            val pojo: UgcRawSource? =
                                adapter.getItem(finalPos) as? UgcRawSource
                            if (pojo != null) {
                                // The key is the item's hashCode, so two items with equal hash
                                // codes count as a single view.
                                val tjKey = pojo.hashCode().toString()
                                if (!tjMap.containsKey(tjKey)) {
                                    proxyAdd(PAGE_ID, PAGE_ID + "_recommend_item_view")
                                    tjMap[tjKey] = tjKey
                                }
                            }
                        } catch (e: java.lang.Exception) {
                            DebugLog.errorWithThrowable(TAG, "errMsg=", e)
                        }
                    }
                }
            })
        }
        //空布局的重试按钮：
        mBinding.dialogEmptyLayout.itemEmptyViewRetryBtnLayout.setOnClickListener {
            // Hides the empty view before showing the loading layout, then reloads from page 1.
            hideEmptyView()
            showLoading()
            startLoadData(1, "点击重试")
        }
        // Load-more does not fire while the first page doesn't fill the screen, and fires by
        // itself when the end of the list is reached.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        adapter.loadMoreModule.isAutoLoadMore = true
        adapter.loadMoreModule.setOnLoadMoreListener {
            val respT = lastResp
            if (respT != null) {
                // The last response was the final page, so the footer is completed without another
                // request.
                if (respT.isEnd) {
                    adapter.loadMoreModule.loadMoreComplete()
                } else {
                    // Asks for the page after the last one handled; pageIndex only advances once
                    // handResp applies that page.
                    startLoadData(pageIndex.get() + 1, "上拉加载更多~")
                }
            }
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val act = ToolsFragment.findActivity(view.context)
            if (act != null) {
                val pojo: UgcRawSource? =
                    this@ToolsByTuiJiangFragment.adapter.getItem(position) as? UgcRawSource
                if (pojo != null) {
                    (act as? SupperActivity<*, *>)?.setOrderSourceValue("精选-推荐")
                    FailStatReporter.addEvent(PAGE_ID, PAGE_ID + "_recommend_item_click", pojo.scId)
                    val intent = UgcRecommendDetailActivity.createIntent(act, pojo.scId, cardTitle)
                    act.startActivity(intent)
                }
            }
        }
        // The page view is reported once per view creation, tagged with tabName.
        proxyAdd(
            PAGE_ID,
            PAGE_ID + "_view",
            tabName
        )
        // When the page is hidden, loading waits for a tab-change event or setUserVisibleHint.
        if (pageIsVisible()) {
            startLoadData(1, "doOnCreate()")
        }
    }

    /**
     * Runs on the main thread through EventBus, which useEventBus() enables. It reports a retry on
     * every visible tab change but loads only while the list is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun handOnTabChangedEvent(event: OnTabChangedEvent) {
        DebugLog.info(TAG, "handOnTabChangedEvent(),newIndex=${event.index},pageType=${tabName}")
        if (pageIsVisible()) {
            proxyAddRetry("handOnTabChangedEvent()")
            if (adapter.data.size == 0) {
                startLoadData(1, "handOnTabChangedEvent()")
            }
        }
    }

    override fun pageIsVisible(): Boolean {
        val act = activity
        // Inside MainActivity, the page counts as visible only when that activity's current tab
        // title equals this literal and the base check also passes; other hosts use the base check
        // alone.
        return if (act is MainActivity) {
            return act.getCurrentTabTitle() == "美化" && super.pageIsVisible()
        } else {
            super.pageIsVisible()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // A page created while hidden loads its first page here when it becomes visible with no
        // data.
        if (pageIsVisible() && adapter.data.size == 0) {
            startLoadData(1, "setUserVisibleHint()")
        }
    }

    override val TAG: String
        get() = super.TAG + "_" + cardTitle

    /**
     * Automatic statistics are off; the views and clicks above are reported by hand through
     * proxyAdd.
     */
    override fun useAutoStat(): Boolean {
        return false
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * 开始数据加载：
     */
    private fun startLoadData(pageIndex: Int, from: String) {
        // The lambdas given to launchStart do the following, in argument order. The first fetches
        // both results, and the second passes the page to loadData. The third logs the error and
        // fails the load-more footer for later pages. The fourth shows loading for page 1, and the
        // fifth refreshes the loading, banner, empty and footer state.
        DebugLog.info(
            TAG,
            "startLoadData(),from=${from},pageIndex=${pageIndex},cardId=${cardId},cardTitle=${cardTitle}"
        )
        if (cardId.isNullOrEmpty()) {
            return
        }
        val startTime = System.currentTimeMillis()
        launchStart({
            // A cached config is reused, otherwise it is fetched. Any exception becomes null, so a
            // banner failure cannot fail the page load.
            val tempDeferred1 = async {
                withContext(Dispatchers.IO) {
                    try {
                        if (operateConfig == null) {
                            HttpService.loadOperateConfig2(3)
                        } else {
                            operateConfig
                        }
                    } catch (e: Exception) {
                        null
                    }
                }
            }
            val tempDeferred2 = async {
                withContext(Dispatchers.IO) {
                    // Exceptions here are not caught, so they leave the work block and the page
                    // result is not delivered.
                    HttpService.loadCardMore2(cardId!!, pageIndex, 30)
                }
            }
            // The config is awaited before the page. It is written on the main thread only if the
            // cache is still empty, so a config cached by an overlapping load is kept.
            val config: OperateConfig? = tempDeferred1.await()
            withContext(Dispatchers.Main) {
                if (operateConfig == null) {
                    operateConfig = config
                }
            }
            // The page response is the block's result and is what the second lambda hands to
            // loadData.
            tempDeferred2.await()
        }, {
            loadData(pageIndex, it)
        }, {
            DebugLog.info(TAG, "startLoadData(),error(),errMsg=${it.message}")
            // Only load-more requests report failure to the footer; a failed page 1 leaves the
            // current list as it was.
            if (pageIndex > 1) {
                adapter.loadMoreModule.loadMoreFail()
            }
        }, {
            if (pageIndex == 1) {
                showLoading()
            }
        }, {
            DebugLog.info(
                TAG,
                "startLoadData(),complete(),tempPageIndex=${pageIndex},usedTime=${System.currentTimeMillis() - startTime}"
            )
            // The banner decision runs only after first-page loads, so paging never re-evaluates
            // it.
            if (pageIndex == 1) {
                hideLoading()
                handOperaConfig()
            }
            val resultList = adapter.data
            // The empty view follows the adapter contents, not the response; a page 1 whose items
            // all fail checkTuiJiangSupported still shows it.
            if (resultList.isNullOrEmpty()) {
                showEmptyView()
            } else {
                hideEmptyView()
                if (pageIndex == 1) { //切换滚动到第一位
                    RecyclerScroller.scrollToPositionSmoothly(mBinding.fragmentToolRv, 0)
                }
            }
            val respT = lastResp
            // Once the stored response reports isEnd, load-more is switched off and the footer is
            // set to its end state.
            if (respT != null && respT.isEnd) {
                adapter.loadMoreModule.isEnableLoadMore = false
                adapter.loadMoreModule.loadMoreEnd(true)
            }
        })
    }

    private fun loadData(pageIndex: Int, result: TempUgcCardByNormalMoreResp?) {
        // The load-more footer is released before the data is handled, even when the result is
        // null.
        if (pageIndex > 1) { //加载更多
            adapter.loadMoreModule.loadMoreComplete()
        }
        lastResp = result
        // When matterQos is null, handResp is not called, so the list and pageIndex stay unchanged
        // and the next load-more retries the same page.
        val resultList: List<UgcRawSource>? = result?.matterQos
        if (resultList != null) {
            DebugLog.info(
                TAG,
                "startLoadData(),success(),pageIndex=${pageIndex},result.size()=${resultList.size}"
            )
            handResp(resultList, pageIndex)
        } else {
            DebugLog.info(TAG, "startLoadData(),success(),pageIndex=${pageIndex},result没有数据")
        }
    }

    /**
     * 处理响应
     */
    private fun handResp(list: List<UgcRawSource>, pageIndex: Int) {
        val resultList = ArrayList<UgcRawSource>()
        if (!list.isNullOrEmpty()) {
            for (pojo in list) {
                // Unsupported items are dropped; for example, 30 items with 4 rejected append 26.
                if (UgcRawSource.checkTuiJiangSupported(pojo)) { //检查数据
                    resultList.add(pojo)
                }
            }
        }
        if (pageIndex == 1) {
            // Page 1 starts from a fresh empty list, so a refresh replaces the old items instead
            // of appending to them.
            adapter.setNewInstance(ArrayList())
        }
        adapter.addData(resultList)
        DebugLog.info(TAG, "handResp(),pageIndex=${pageIndex},mAdapter.size()=${adapter.data.size}")
        // Recorded only after the items are added, so load-more always builds on the last page
        // actually shown.
        this.pageIndex.set(pageIndex)
    }


    //处理运营跳转的相关操作
    private fun handOperaConfig() {
        // A missing or invalid config hides the banner.
        if (operateConfig == null || operateConfig?.isInvalid() == true) {
            DebugLog.warn(TAG, "handOperaConfig_1(),mOperateConfig is null")
            setTopBannerVisible(false)
        } else {
            if (AppConstants.isDebug) {
                DebugLog.info(
                    TAG,
                    "handOperaConfig_2(),mOperateConfig=${MyGsonUtil.getGson().toJson(operateConfig)}"
                )
            }
            // The config is read again inside the coroutine and the launch returns if it has
            // become null.
            mainScope.launch {
                val config: OperateConfig =
                    operateConfig ?: return@launch
                //判断，是否需要展示：
                var needToast = true
                // Only types 1 and 2 consult the stored show record for config.id; every other
                // type always shows the banner. A database error counts as having no record.
                if (config.toastType == 1
                    || config.toastType == 2
                ) {
                    val showData = withContext(Dispatchers.IO) {
                        try {
                            DialogShowRecordDao.get().getById(config.id)
                        } catch (e: Exception) {
                            null
                        }
                    }
                    if (showData == null) {
                        DebugLog.warn(TAG, "handOperaConfig_3(),showData is null")
                    }
                    if (showData != null) {
                        val lastShowTime = showData.lastShowTime
                        val nowTime = System.currentTimeMillis()
                        // For type 1, a record whose formatted date equals today's hides the
                        // banner; a record from yesterday lets it show.
                        if (config.toastType == 1) {
                            //每日只显示一次：
                            val lastDate = DateUtil.formatDate(lastShowTime)
                            val nowDate = DateUtil.formatDate(nowTime)
                            if (nowDate.equals(lastDate, true)) {
                                needToast = false
                            }
                        } else if (config.toastType == 2) {
                            // For type 2, any existing record hides the banner.
                            needToast = false
                        }
                    }
                }
                DebugLog.info(TAG, "handOperaConfig_4(),needToast=$needToast")
                if (needToast) {
                    showTopBanner2(config)
                } else {
                    setTopBannerVisible(false)
                }
            }
        }
    }


    private fun showEmptyView() {
        mBinding.fgToolsEmptyView.isVisible = true
    }

    private fun hideEmptyView() {
        mBinding.fgToolsEmptyView.isVisible = false
    }

    private fun showTopBanner2(config: OperateConfig) {
        if (!AppConstants.checkContextIsValid(activity)) {
            DebugLog.warn(TAG, "showTopBanner(),act not valid")
            return
        }
        DebugLog.info(TAG, "showTopBanner(),config.title=${config.title}")
        // The view is made visible before the image loads; BannerRequestListener then keeps it
        // visible or hides it depending on the result.
        if (!isTopBannerShown()) {
            setTopBannerVisible(true)
        }
        //展示图片
        GlideApp.with(mBinding.fragmentTopBannerIv)
            .load(config.imgUrl)
            .addListener(BannerRequestListener(WeakReference(this)))
            .into(mBinding.fragmentTopBannerIv)
        mBinding.fragmentTopBannerIv.setOnClickListener {
            onBannerClick(it)
        }
    }

    private fun onBannerClick(it: View) {
        proxyAdd(PAGE_ID, PAGE_ID + "_banner_click")
        // Nothing happens beyond the click report when there is no intentUrl or the fragment has
        // no activity.
        operateConfig?.intentUrl?.also { intentUrl ->
            //根据 intent_url 跳转
            val ctx = this.activity ?: return@also
            MainActivity.handUri(
                Uri.parse(intentUrl),
                null,
                "ugc-tj-banner",
                ctx,
                24
            )
        }
        return
    }

    private fun setTopBannerVisible(visible: Boolean) {
        mBinding.fragmentTopBannerIv.isVisible = visible
    }

    private fun isTopBannerShown(): Boolean {
        return mBinding.fragmentTopBannerIv.isVisible
    }


    private fun showLoading() {
        mBinding.fgToolsLoadingLayout.isVisible = true
    }

    private fun hideLoading() {
        mBinding.fgToolsLoadingLayout.isVisible = false
    }

    companion object {
        const val PAGE_ID = "321_Featured"
    }

    /**
     * Holds the fragment weakly, so a pending Glide request does not keep the fragment reachable.
     */
    private class BannerRequestListener(val fragmentRef: WeakReference<ToolsByTuiJiangFragment>) :
        RequestListener<Drawable> {

        override fun onResourceReady(
            p0: Drawable?,
            p1: Any?,
            p2: Target<Drawable>?,
            p3: DataSource?,
            p4: Boolean
        ): Boolean {
            DebugLog.info(
                ToolsByTuiJiangFragment::class.java.simpleName,
                "onResourceReady()"
            )
            // Each successful image load reports a banner view, if the fragment is still
            // reachable.
            fragmentRef.get()?.apply {
                setTopBannerVisible(true)
                //补充曝光：
                proxyAdd(PAGE_ID, PAGE_ID + "_banner_view")
            }
            // Returning false lets Glide put the drawable into the ImageView itself.
            return false
        }

        override fun onLoadFailed(
            p0: GlideException?,
            p1: Any?,
            p2: Target<Drawable>?,
            p3: Boolean
        ): Boolean {
            DebugLog.error(
                ToolsByTuiJiangFragment::class.java.simpleName,
                "onLoadFailed()"
            )
            // A failed image load hides the banner.
            fragmentRef.get()?.setTopBannerVisible(false)
            return false
        }
    }

    /**
     * Mixing in LoadMoreModule is what gives the adapter the loadMoreModule used for paging.
     */
    class MyUgcMeiTuAdapter : BaseBinderAdapter(), LoadMoreModule
}
