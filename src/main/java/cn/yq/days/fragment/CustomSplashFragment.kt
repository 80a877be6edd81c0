/*
 * Shows a paged, four-column grid of splash image sources for one tab, loaded 30 per page from
 * HttpService.loadCardMore2 and bound through one UgcSourceBinder that also holds the selected
 * scId. Page 1 begins with an add tile (opType 1) and, when
 * CustomSplashNewActivity.getUserSplashItemFromFile() returns non-null, a remove tile (opType 2).
 * Later pages are appended through the adapter's load-more module, and lastResp.isEnd decides when
 * paging stops. Loading starts from onViewCreated or setUserVisibleHint only while pageIsVisible()
 * is true. Tile clicks post add or remove events on the bus, other clicks select the item and post
 * a click event, and a received remove event clears the selection.
 */
package cn.yq.days.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.yq.days.act.CustomSplashNewActivity
import cn.yq.days.base.SupperFragment
import cn.yq.days.databinding.FgCustomSplashBinding
import cn.yq.days.event.SplashItemAddEvent
import cn.yq.days.event.SplashItemClickEvent
import cn.yq.days.event.SplashItemRemoveEvent
import cn.yq.days.http.HttpService
import cn.yq.days.model.ugc.TempUgcCardByNormalMoreResp
import cn.yq.days.model.ugc.UgcRawSource

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.widget.UgcSourceBinder
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.RecyclerScroller

import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicInteger

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CustomSplashFragment : SupperFragment<NoViewModel, FgCustomSplashBinding>(), OnItemClickListener {

    /**
     * createAdapter reads helper, so the first access here also creates the binder.
     */
    private val adapter by lazy { createAdapter() }
    private val helper by lazy { createHelper() }
    /**
     * Null until a request succeeds; while null, onLoadMore does nothing.
     */
    private var lastResp: TempUgcCardByNormalMoreResp? = null
    private val tabId by lazy { arguments?.getString("tab_id") }
    private val tabName by lazy { arguments?.getString("tab_name") }
    /**
     * Matched against loaded items by scImgUrl, ignoring case, in refreshSelection.
     */
    private val tmpSelectItem by lazy { arguments?.getSerializable("tmp_select_item") as? UgcRawSource }
    /**
     * Last page number that actually added items; onLoadMore requests this value plus one.
     */
    private val pageIndex = AtomicInteger(1)

    /**
     * Mixing in LoadMoreModule is what makes adapter.loadMoreModule available for paging.
     */
    class MyUgcSplashAdapter : BaseBinderAdapter(), LoadMoreModule

    private fun initViews() {
        val lam = GridLayoutManager(activity, 4)
        mBinding.actSplashRv.apply {
            this.layoutManager = lam
            this.adapter = this@CustomSplashFragment.adapter
        }
        mBinding.actSplashRv.apply {
            val self=this@CustomSplashFragment
            this@apply.addOnScrollListener(object :RecyclerView.OnScrollListener(){
                val tjMap=LinkedHashMap<String,String>()//埋点，将item id进行存储，去重

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Positions are adapter positions, header rows included, so they are mapped to
                    // data indexes below.
                    val firstVisibleItemPosition = lam.findFirstVisibleItemPosition()
                    val lastVisibleItemPosition = lam.findLastVisibleItemPosition()
                    val headerCount = self.adapter.headerLayoutCount
                    val dataSize = self.adapter.data.size
                    val adapterItemCount = self.adapter.itemCount
                    if (dataSize <= 0) return
                    //循环曝光
                    for (temp in firstVisibleItemPosition..lastVisibleItemPosition) {
                        if (temp >= adapterItemCount || temp < 0) continue//越界、负数
                        // With one header and visible positions 0..8, position 0 is skipped and
                        // position 5 reads data index 4.
                        if (headerCount > 0 && temp <= headerCount - 1) continue//头部
                        val itemPosition=temp-headerCount
                        if (itemPosition >=dataSize) continue
                        try {
                            val item=self.adapter.getItem(itemPosition)
                            if (item is UgcRawSource) {
                                val dataKey=item.scId
                                // The map belongs to this listener, and initViews adds a new one
                                // for each created view, so a recreated view reports its items
                                // again.
                                if(!tjMap.containsKey(dataKey)){
                                    self.proxyAdd("321_start-up","321_start-up_img_item_view",item.scId)
                                    tjMap[dataKey] = dataKey
                                }
                            }
                        } catch (e: Exception) {
                            DebugLog.errorWithThrowable(self.TAG, "errMsg=", e)
                        }
                    }
                }
            })
        }
        mBinding.actEmptyViewInclude.itemEmptyViewRetryBtnLayout.setOnClickListener {
            // Retry reloads from page 1 with the loading overlay.
            startLoadData6(1, "点击重试()", true)
        }
        adapter.setOnItemClickListener(this)
        adapter.loadMoreModule.apply {
            // No automatic load-more while page 1 does not fill the screen.
            this.isEnableLoadMoreIfNotFullPage = false
            this.isAutoLoadMore = true
            this.setOnLoadMoreListener {
                onLoadMore()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter.setOnItemClickListener(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Invisible pages wait for setUserVisibleHint to load.
        if (pageIsVisible()) {
            startLoadData6(1, "onViewCreated()", true)
        }
    }

    private fun onLoadMore() {
        lastResp?.let {
            // At the end, only the loading footer is closed; otherwise the next page loads without
            // the overlay.
            if (it.isEnd) adapter.loadMoreModule.loadMoreComplete()
            else startLoadData6(this@CustomSplashFragment.pageIndex.get() + 1, "上拉加载更多~", false)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (pageIsVisible()) {
            // 可见，但还没有数据，去获取第一页
            if (adapter.data.size == 0) {
                startLoadData6(1, "setUserVisibleHint()", true)
            }
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override val TAG: String
        get() = super.TAG+"_"+tabName

    private fun startLoadData6(tempPageIndex: Int, from: String, showLoading: Boolean) {
        DebugLog.info(TAG, "startLoadData(),tempPageIndex=${tempPageIndex},from=${from},showLoading=${showLoading}")
        launchStart({
            // A null tabId becomes the string "null" here.
            HttpService.loadCardMore2(tabId.toString(), tempPageIndex, 30)
        }, {
            // A null response also replaces the cached one, which makes onLoadMore a no-op.
            lastResp = it//缓存（控制是否加载完毕）
            // Only pages after the first go through the load-more footer, so only they close it.
            if (tempPageIndex > 1) adapter.loadMoreModule.loadMoreComplete()
            it?.let { resp ->
                //构建数据源(美日图)
                val adLst = mutableListOf<UgcRawSource>()
                resp.matterQos?.let { m ->
                    if (m.isNotEmpty()) {
                        // Example: page 1 with 10 items and a saved user splash gives 12 entries
                        // (add, remove, 10); page 2 with 10 items appends just those 10.
                        if (tempPageIndex == 1) {
                            adLst.add(UgcRawSource(scType = 3, status = 3, opType = 1)) //添加item
                            if (CustomSplashNewActivity.getUserSplashItemFromFile() != null) {
                                adLst.add(UgcRawSource(scType = 3, status = 3, opType = 2)) //移除item
                            }
                        }
                        adLst.addAll(m)
                    }
                }
                // An empty page leaves the list and pageIndex unchanged, so the next load-more
                // asks for the same page number again.
                if (adLst.isNotEmpty()) {
                    DebugLog.debug(TAG, "startLoadData(),adLst.size()=${adLst.size}")
                    // Page 1 replaces everything loaded before, tiles included.
                    if (tempPageIndex == 1) adapter.setNewInstance(mutableListOf()) //第1页，清空之前数据
                    adapter.addData(adLst)//添加至适配器
                    refreshSelection("startLoadData()")
                    this@CustomSplashFragment.pageIndex.set(tempPageIndex)
                }
            }
        }, {
            // A failed first page only leaves the current list; the empty view is still decided in
            // the last callback.
            if (tempPageIndex > 1) adapter.loadMoreModule.loadMoreFail()
        }, {
            if (showLoading) showLoading()
        }, {
            if (showLoading) hideLoading()
            // Runs after both outcomes, so the empty view reflects whatever the adapter now holds.
            val isEmptyData = adapter.data.isNullOrEmpty()
            if (isEmptyData) showEmptyView() else {
                hideEmptyView()
                if (tempPageIndex == 1) RecyclerScroller.scrollToPositionSmoothly(mBinding.actSplashRv, 0)
                lastResp?.let {
                    if (it.isEnd) {
                        // Disabling load-more stops further requests, and loadMoreEnd(true) hides
                        // the end footer.
                        adapter.loadMoreModule.isEnableLoadMore = false
                        adapter.loadMoreModule.loadMoreEnd(true)
                    }
                }
            }
        })
    }

    private fun createHelper(): UgcSourceBinder {
        return UgcSourceBinder()
    }

    private fun createAdapter(): MyUgcSplashAdapter {
        return MyUgcSplashAdapter().apply {
            setOnItemClickListener(this@CustomSplashFragment)
            addItemBinder(UgcRawSource::class.java, this@CustomSplashFragment.helper)
        }
    }

    private fun refreshSelection(from: String?) {
        // Stops at the first item whose image URL matches; if nothing matches, the binder keeps
        // its current selection.
        tmpSelectItem?.let { selected ->
            for (i in adapter.data.indices) {
                val item = adapter.data[i]
                (item as? UgcRawSource)?.let { source ->
                    if (source.scImgUrl.equals(selected.scImgUrl, true)) {
                        helper.setSelectedScId(source.scId)
                        adapter.notifyDataSetChanged()
                        return@refreshSelection
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handSplashItemRemoveEvent(evt: SplashItemRemoveEvent) {
        DebugLog.debug(TAG,"handSplashItemRemoveEvent()")
        // Every subscribed instance of this fragment clears its selection, not only the one that
        // posted the event.
        helper.setSelectedScId(null)
        adapter.notifyDataSetChanged()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads from the fragment's own adapter, the same one that reported the click.
        val item = this.adapter.getItem(position)
        (item as? UgcRawSource)?.let { source ->
            if (source.opType == 1) {
                BusUtil.get().postEvent(SplashItemAddEvent())
            } else if (source.opType == 2) {
                BusUtil.get().postEvent(SplashItemRemoveEvent())
            } else {
                // Logs the click under the scId, then redraws with the new selection before
                // notifying listeners.
                proxyAdd("321_start-up", "321_start-up_img_item_click", source.scId)
                helper.setSelectedScId(source.scId)
                this.adapter.notifyDataSetChanged()
                BusUtil.get().postEvent(SplashItemClickEvent(source))
            }
        }
    }

    private fun showEmptyView() {
        mBinding.actEmptyViewLayout.visibility = View.VISIBLE
        val em = mBinding.actEmptyViewInclude
        // Hides this one child of the included empty layout.
        em.itemEmptyViewTmp1.visibility = View.GONE
    }

    private fun hideEmptyView() {
        mBinding.actEmptyViewLayout.visibility = View.GONE
    }

    private fun showLoading() {
        mBinding.fgToolsLoadingLayout.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        mBinding.fgToolsLoadingLayout.visibility = View.GONE
    }
}
