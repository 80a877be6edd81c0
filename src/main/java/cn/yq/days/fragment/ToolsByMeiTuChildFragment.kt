/*
 * Loads one tab's cards page by page with HttpService.loadCardMore2, 30 per page, and shows them
 * in a three-column grid with pull-up paging. It also reports a view event once per distinct item
 * as it scrolls into sight, and a click event before opening the detail screen. doOnCreate builds
 * the adapter and listeners. A page-1 load starts from doOnCreate, from a tab-change event or from
 * setUserVisibleHint, but only while the page counts as visible and, for the latter two, while the
 * grid is empty. Each response passes through handleResp, which sets pageIndex; lastResp keeps the
 * latest response, and its isEnd flag stops further paging. mAdapter is lateinit and assigned in
 * doOnCreate, so every path that reads it relies on doOnCreate having run.
 */
package cn.yq.days.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.MainActivity
import cn.yq.days.act.UgcBzDetailActivity
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.SupperFragment
import cn.yq.days.databinding.FgMeiTuChildBinding
import cn.yq.days.event.OnTabChangedEvent
import cn.yq.days.http.HttpService
import cn.yq.days.model.ugc.TempUgcCardByNormalMoreResp
import cn.yq.days.model.ugc.UgcRawSource
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widget.UgcStyle5ChildBinder
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.RecyclerScroller
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger

class ToolsByMeiTuChildFragment : SupperFragment<NoViewModel, FgMeiTuChildBinding>() {

    companion object {

        /**
         * Used as the event tag for every stat report here, whichever tab this fragment shows.
         */
        const val FEATURED_TAB_ID = "321_Featured"

    }

    private val tabName by lazy { arguments?.getString("tab_name") }

    private val tabId by lazy { arguments?.getString("tab_id") }

    /**
     * Unlike tabName this is never null, because toString on a null String gives the text "null".
     */
    private val pageType by lazy { arguments?.getString("tab_name").toString() }

    private lateinit var mAdapter: MyUgcMeiTuAdapter

    /**
     * Latest response from any page, set to null when the body was null; the load-more listener
     * and the final callback read its isEnd flag.
     */
    private var lastResp: TempUgcCardByNormalMoreResp? = null

    /**
     * Last page that handleResp applied, not the page in flight, so a load-more asks for this plus
     * one.
     */
    private val pageIndex = AtomicInteger(1)

    private fun hideLoading() {
        mBinding.fgToolsLoadingLayout.visibility = View.GONE
    }

    private fun hideEmpty() {
        mBinding.fgToolsEmptyView.visibility = View.GONE
    }

    private fun showEmpty() {
        mBinding.fgToolsEmptyView.visibility = View.VISIBLE
    }

    private fun showLoading() {
        mBinding.fgToolsLoadingLayout.visibility = View.VISIBLE
    }

    /**
     * Passes launchStart five lambdas in order: the request, the response handler, the error
     * handler, then two that show and hide the loading overlay for page 1, the last of which also
     * sets the empty view and end state. A null or empty tabId returns before any of them, leaving
     * the views as they were.
     */
    private fun startLoadData8(pi: Int, reason: String?) {
        DebugLog.info(TAG, "startLoadData(),from=${reason},pageIndex=${pi},cardId=${tabId},cardTitle=${tabName}")
        val cardId = tabId
        if (cardId.isNullOrEmpty()) {
            return
        }
        launchStart({
            HttpService.loadCardMore2(cardId, pi, 30)
        }, { resp: TempUgcCardByNormalMoreResp? ->
            if (pi > 1) {
                mAdapter.loadMoreModule.loadMoreComplete()
            }
            lastResp = resp
            val matterQos = resp?.matterQos
            // With no matterQos the adapter and pageIndex stay as they were, so the next load-more
            // asks for the same page again.
            if (null != matterQos) {
                DebugLog.info(TAG, "startLoadData(),success(),pageIndex=${pi},result.size()=${matterQos.size}")
                handleResp(matterQos, pi)
            } else {
                DebugLog.info(TAG, "startLoadData(),success(),pageIndex=${pi},result没有数据")
            }

        }, {
            DebugLog.info(TAG, "startLoadData(),error(),errMsg=${it.message}")
            if (pi > 1) {
                mAdapter.loadMoreModule.loadMoreFail()
            }
        }, {
            if (pi == 1) {
                showLoading()
            }
        }, {
            if (pi == 1) {
                hideLoading()
            }
            // Chooses the empty view from what the adapter holds rather than from this response.
            if (mAdapter.data.isNotEmpty()) {
                hideEmpty()
                if (pi == 1) {
                    RecyclerScroller.scrollToPositionSmoothly(mBinding.fragmentToolRv, 0)
                }
            } else {
                showEmpty()
            }
            // After the last page, paging is switched off and loadMoreEnd(true) is called, which
            // hides the footer.
            if (null != lastResp && lastResp!!.isEnd) {
                mAdapter.loadMoreModule.isEnableLoadMore = false
                mAdapter.loadMoreModule.loadMoreEnd(true)
            }
        })
    }

    /**
     * Page 1 clears the adapter first, so a refresh replaces the list. For example, page 1 with 30
     * items and then page 2 with 30 leaves 60 items and pageIndex 2, while an empty page 1 leaves
     * the grid empty.
     */
    private fun handleResp(result: List<UgcRawSource>, pageIndex: Int) {
        val tempResult = mutableListOf<UgcRawSource>()
        if (result.isNotEmpty()) {
            result.forEach {
                tempResult.add(it)
            }
        }
        if (pageIndex == 1) {
            mAdapter.setNewInstance(mutableListOf())
        }
        mAdapter.addData(tempResult)
        DebugLog.info(TAG, "handResp(),pageIndex=${pageIndex},mAdapter.size()=${mAdapter.data.size}")
        this.pageIndex.set(pageIndex)
    }

    override fun doOnCreate(view: View, savedInstanceState: Bundle?) {
        super.doOnCreate(view, savedInstanceState)
        mAdapter = MyUgcMeiTuAdapter()
        // Only UgcRawSource items have a binder registered.
        mAdapter.addItemBinder(UgcRawSource::class.java, UgcStyle5ChildBinder(this), null)
        activity?.let {
            val layoutManager = GridLayoutManager(it, 3)
            mBinding.fragmentToolRv.layoutManager = layoutManager
            mBinding.fragmentToolRv.adapter = mAdapter
            mBinding.fragmentToolRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                //已上报过曝光的条目
                val tjMap = mutableMapOf<String, String>()
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    var firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    val headerCount = mAdapter.headerLayoutCount
                    val dsCount = mAdapter.data.size
                    val iCount = mAdapter.itemCount
                    // When nothing is visible, both positions are -1, and the bounds check below
                    // skips that index.
                    if (dsCount > 0) {
                        for (index in firstVisibleItemPosition..lastVisibleItemPosition) {
                            if (index < iCount && index >= 0) {
                                //header的显示情况
                                if (headerCount > 0 && index <= headerCount - 1) {

                                } else {
                                    val dPosition = index - headerCount
                                    //数据
                                    if (dPosition < dsCount) {
                                        try {
                                            val liveCard = mAdapter.getItem(dPosition)
                                            if (liveCard is UgcRawSource) {
                                                val hash = "${liveCard.hashCode()}"
                                                if (!tjMap.containsKey(hash)) {
                                                    //数据上报
                                                    val tag = FEATURED_TAB_ID
                                                    proxyAdd(
                                                        tag,
                                                        "${tag}_img_item_view"
                                                    )
                                                    tjMap[hash] = hash
                                                }
                                            }
                                        } catch (e: Exception) {
                                            DebugLog.errorWithThrowable(TAG, "errMsg=", e)
                                        }
                                    }
                                }
                            }
                            if (index == lastVisibleItemPosition) {
                                break
                            }
                        }
                    }
                }
            })
        }
        // Retry always restarts from page 1.
        mBinding.dialogEmptyLayout.itemEmptyViewRetryBtnLayout.setOnClickListener {
            hideEmpty()
            showLoading()
            startLoadData8(1, "点击重试")
        }
        //上拉加载
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        mAdapter.loadMoreModule.isAutoLoadMore = true
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // Before any response, or after a null one, the request is ignored; once isEnd is set
            // it only closes the footer.
            if (null != lastResp) {
                if (lastResp!!.isEnd) {
                    mAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    startLoadData8(pageIndex.get() + 1, "上拉加载更多~")
                }
            }
        }
        mAdapter.setOnItemClickListener(FragmentItemClickListener(this))
        // The page view event is sent on every creation, visible or not, with pageType as an extra
        // argument.
        proxyAdd(FEATURED_TAB_ID, "${FEATURED_TAB_ID}_view", pageType)
        // A hidden page waits for the tab event or setUserVisibleHint to load.
        if (pageIsVisible()) {
            startLoadData8(1, "doOnCreate()")
        }
    }

    override fun useAutoStat() = false

    override val TAG: String
        get() = "${super.TAG}_${tabName}"

    /**
     * Needed for handOnTabChangedEvent to receive events.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Runs on the main thread and uses event.index only for logging. A visible page calls
     * proxyAddRetry every time, but it fetches only when the grid is empty, so returning to the
     * tab keeps the loaded items.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnTabChangedEvent(event: OnTabChangedEvent) {
        DebugLog.info(
            TAG,
            "handOnTabChangedEvent(),newIndex=${event.index},pageType=${pageType}"
        )
        if (pageIsVisible()) {
            proxyAddRetry("handOnTabChangedEvent()")
            if (mAdapter.data.size == 0) {
                startLoadData8(1, "handOnTabChangedEvent()")
            }
        }
    }

    /**
     * Inside MainActivity the page is visible only when the current tab title matches this literal
     * and the base check also passes; any other host uses the base check alone.
     */
    override fun pageIsVisible(): Boolean {
        activity?.apply {
            if (this is MainActivity) {
                return getCurrentTabTitle() == "美化" && super.pageIsVisible()
            }
        }
        return super.pageIsVisible()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (pageIsVisible()) {
            if (mAdapter.data.size == 0) {
                startLoadData8(1, "setUserVisibleHint()")
            }
        }
    }

    /**
     * Mixing in LoadMoreModule is what gives the adapter the loadMoreModule used above.
     */
    class MyUgcMeiTuAdapter : BaseBinderAdapter(), LoadMoreModule

    /**
     * Holds the fragment weakly, and a click is dropped once the fragment is gone or no activity
     * can be found from the view.
     */
    private class FragmentItemClickListener(child: ToolsByMeiTuChildFragment) : OnItemClickListener {

        private val fragmentRef = WeakReference(child)

        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val fragment = fragmentRef.get() ?: return
            val hostActivity = ToolsFragment.findActivity(view.context) ?: return
            // The position is used directly as a data index, with no header offset.
            val ugcRaw = fragment.mAdapter.getItem(position)
            if (ugcRaw is UgcRawSource) {
                if (hostActivity is SupperActivity<*, *>) {
                    // The order source is set before the detail screen opens, and only on
                    // SupperActivity hosts.
                    hostActivity.setOrderSourceValue("精选-美图")
                }
                hostActivity.startActivity(
                    UgcBzDetailActivity.createIntent(hostActivity, ugcRaw.scId, fragment.tabName)
                )
                //数据上报
                val tag = FEATURED_TAB_ID
                FailStatReporter.addEvent(
                    tag,
                    "${tag}_img_item_click",
                    ugcRaw.scId
                )
            }
        }
    }
}
