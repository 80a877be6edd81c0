/*
 * Shows a two-column, paged grid of UGC cards fetched by HttpService.loadMyCollectOrLikeCards,
 * using the source type and target user id from the fragment arguments. loadPage runs every
 * request: page 1 clears the list and drives the loading and no-data layouts, while later pages
 * are appended and report back to the adapter's load-more module. pageIndex and lastResp are
 * shared by loadPage, the load-more listener and updateLoadMoreState, so both the next page number
 * and the decision to stop paging come from earlier successful responses. The first load starts
 * from doOnCreate or setUserVisibleHint, and only while pageIsVisible() is true.
 */
package cn.yq.days.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import cn.yq.days.act.UgcRecommendDetailActivity
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.SupperFragment
import cn.yq.days.databinding.FgTjChildFollowBinding
import cn.yq.days.http.HttpService
import cn.yq.days.model.ugc.TempUgcCardByNormalMoreResp
import cn.yq.days.model.ugc.UgcRawSource
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.X0.UgcStyle6ChildBinder
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.RecyclerScroller
import java.util.concurrent.atomic.AtomicInteger

class UgcMyTuiJiangChildFragment : SupperFragment<NoViewModel, FgTjChildFollowBinding>() {

    private class MyUgcMeiTuAdapter() :
        BaseBinderAdapter(), LoadMoreModule

    private val sourceType: String? by lazy { arguments?.getString("_REQ_SOURCE_TYPE_") }
    private val targetUserId: String? by lazy { arguments?.getString("_TARGET_USR_ID_") }
    private val adapter = MyUgcMeiTuAdapter()
    /**
     * Last page actually appended; it changes only in appendResult, so a failed or empty request
     * leaves it as is and the next load-more asks for the same page again (page 2 fails, pageIndex
     * stays 1, the retry requests 2 again).
     */
    private val pageIndex = AtomicInteger(1)

    /**
     * Latest successful response; until the first one arrives it is null and the load-more
     * listener does nothing.
     */
    private var lastResp: TempUgcCardByNormalMoreResp? = null


    init {
        // Registered in the constructor, before doOnCreate hands the adapter to the RecyclerView,
        // so every UgcRawSource item is drawn by UgcStyle6ChildBinder.
        adapter.addItemBinder(UgcRawSource::class.java, UgcStyle6ChildBinder(this))
    }

    /**
     * 隐藏预加载页面
     */
    private fun hideLoading() {
        mBinding.fgToolsLoadingLayout.isGone = true
    }

    /**
     * 追加结果
     */
    private fun appendResult(result: List<UgcRawSource>, tempPageIndex: Int) {
        val data = mutableListOf<UgcRawSource>()
        if (result.isNotEmpty()) {
            result.forEach {
                data.add(it)
            }
        }
        if (tempPageIndex == 1) {
            // Page 1 empties the adapter first, so a retry or a reload replaces the cards instead
            // of appending duplicates.
            adapter.setNewInstance(mutableListOf())
        }
        adapter.addData(data)
        DebugLog.info(TAG, "handResp(),pageIndex=$tempPageIndex,mAdapter.size()=${adapter.data.size}")
        // Set after the data is added, so pageIndex always matches the last page that reached the
        // list.
        pageIndex.set(tempPageIndex)
    }

    /**
     * 隐藏无数据页面
     */
    private fun hideNoData() {
        mBinding.fgToolsNoDataLayout.isGone = true
    }

    /**
     * 隐藏空页面
     */
    private fun hideEmptyView() {
        mBinding.fgToolsEmptyView.isGone = true
    }


    /**
     * 显示无数据页面
     */
    private fun showNoData() {
        mBinding.fgToolsNoDataLayout.isVisible = true
    }

    /**
     * 显示预加载页面
     */
    private fun showLoading() {
        mBinding.fgToolsLoadingLayout.isVisible = true
    }

    /**
     * 显示空页面
     */
    private fun showEmptyView() {
        mBinding.fgToolsEmptyView.isVisible = true
    }

    /**
     * 加载数据
     */
    private fun loadPage(tempPageIndex: Int, from: String) {
        DebugLog.info(TAG, "startLoadData(),from=$from,pageIndex=$tempPageIndex")
        val startTime = System.currentTimeMillis()
        launchStart(block = {
            HttpService.loadMyCollectOrLikeCards(
                4,
                tempPageIndex,
                50,
                sourceType,
                objId = targetUserId,
            )
        }, success = { result ->
            if (tempPageIndex > 1) {
                // Only load-more pages notify the load-more module; page 1 uses the full-screen
                // loading layout instead.
                adapter.loadMoreModule.loadMoreComplete()
            }
            lastResp = result
            result?.matterQos?.let { ugc ->
                DebugLog.info(TAG, "startLoadData(),success(),pageIndex=$tempPageIndex,result.size()=${ugc.size}")
                appendResult(ugc, tempPageIndex)
            } ?: run {
                DebugLog.info(TAG, "startLoadData(),success(),pageIndex=$tempPageIndex,result没有数据")
            }
        }, error = { errResp ->
            DebugLog.info(TAG, "startLoadData(),error(),errMsg=${errResp.message}")
            if (tempPageIndex > 1) {
                adapter.loadMoreModule.loadMoreFail()
            }
        }, pre = {
            if (tempPageIndex == 1) {
                showLoading()
            }
        }, complete = {
            val usedTime = System.currentTimeMillis() - startTime
            DebugLog.info(TAG, "startLoadData(),complete(),tempPageIndex=$tempPageIndex,usedTime=${usedTime}")
            if (tempPageIndex == 1) {
                hideLoading()
            }
            if (adapter.data.isNullOrEmpty()) {
                showNoData()
            } else {
                hideNoData()
                if (tempPageIndex == 1) {
                    // Only a first-page load scrolls back to the top; appended pages keep the
                    // user's position.
                    RecyclerScroller.scrollToPositionSmoothly(mBinding.fragmentToolRv, 0)
                }
            }
            updateLoadMoreState()
        })
    }

    private fun updateLoadMoreState() {
        // Only ever switches load-more off; nothing in this fragment turns it back on after isEnd
        // has been seen.
        lastResp?.let {
            if (it.isEnd) {
                adapter.loadMoreModule.isEnableLoadMore = false
                adapter.loadMoreModule.loadMoreEnd(gone = true)
            }
        }
    }

    override fun doOnCreate(view: View, savedInstanceState: Bundle?) {
        super.doOnCreate(view, savedInstanceState)
        mBinding.fragmentTopBannerIv.isGone = true
        mBinding.fragmentToolRv.apply {
            layoutManager = GridLayoutManager(activity, 2)
            adapter = this@UgcMyTuiJiangChildFragment.adapter
        }
        // Retry always restarts at page 1, which also clears any cards already shown.
        mBinding.dialogEmptyLayout.itemEmptyViewRetryBtnLayout.setOnClickListener {
            hideNoData()
            showLoading()
            loadPage(1, "点击重试")
        }

        adapter.loadMoreModule.apply {
            // Load-more does not fire while page 1 is too short to fill the screen.
            isEnableLoadMoreIfNotFullPage = false
            isAutoLoadMore = true
            setOnLoadMoreListener {
                // One past the last appended page, e.g. pageIndex 2 requests page 3.
                val tempPage = pageIndex.get() + 1
                lastResp?.let {
                    if (it.isEnd) {
                        // Closes the spinner the module just showed, then hides the load-more
                        // footer via updateLoadMoreState.
                        adapter.loadMoreModule.loadMoreComplete()
                        updateLoadMoreState()
                        return@setOnLoadMoreListener
                    }
                    loadPage(tempPage, "上拉加载更多~")
                }
            }
        }

        adapter.setOnItemClickListener { adapter, view, position ->
            val act = ToolsFragment.findActivity(view.context)
            act?.let {
                (adapter.getItem(position) as? UgcRawSource)?.let { source ->
                    if (it is SupperActivity<*, *>)
                        // The order source is set only when the host is a SupperActivity; other
                        // hosts still open the detail screen.
                        it.setOrderSourceValue("精选-推荐")
                    FailStatReporter.addEvent("321_Featured", "321_Featured_recommend_item_click", source.scId)
                    val intent = UgcRecommendDetailActivity.createIntent(it, source.scId, "主题")
                    it.startActivity(intent)
                }
            }
        }

        // A page that is not yet visible waits for setUserVisibleHint to trigger its first load.
        if (pageIsVisible()) {
            loadPage(1, "doOnCreate()")
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (pageIsVisible()) {
            val dataSize = adapter.data.size
            // Loads only when nothing is shown yet, so returning to this page keeps the cards it
            // already loaded.
            if (dataSize == 0) {
                loadPage(1, "setUserVisibleHint()")
            }
        }
    }

    override fun useAutoStat(): Boolean {
        return false
    }
}
