/*
 * Shows a user's collected or liked cards as a paged, vertical list. It requests pages of 50 from
 * HttpService, using the source type and target user id read from the fragment arguments.
 * buildItems turns each returned package into one list item. The first page loads when the
 * fragment is created while visible, or later when it becomes visible with an empty list. Further
 * pages load through the adapter's load-more footer. lastResponse and pageIndex carry paging state
 * between loadData, onLoadMore and updateLoadMoreState. The loading, no-data and empty views are
 * switched only in the complete callback, based on whether the request succeeded.
 */
package cn.yq.days.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.base.SupperFragment
import cn.yq.days.databinding.FragmentToolsFollowBinding
import cn.yq.days.http.HttpService
import cn.yq.days.model.UgcRawSourceStyle4Lst
import cn.yq.days.model.ugc.TempUgcCardByNormalMoreResp
import cn.yq.days.model.ugc.UgcCard
import cn.yq.days.model.ugc.UgcRawSource
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.widget.UgcStyle4Binder
import com.umeng.analytics.util.widget2.DebugLog
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class UgcMyDesktopChildFragment : SupperFragment<NoViewModel, FragmentToolsFollowBinding>() {

    /**
     * Set by every successful response, even a null or empty one. onLoadMore and
     * updateLoadMoreState read its isEnd flag, so an empty last page still stops paging.
     */
    private var lastResponse: TempUgcCardByNormalMoreResp? = null
    
    /**
     * Read from the arguments once, on first use, and sent as the request tag; later changes to
     * the arguments are not seen.
     */
    private val reqSourceType: String? by lazy { readReqSourceType() }

    private fun readReqSourceType(): String? = arguments?.getString("_REQ_SOURCE_TYPE_")

    /**
     * Sent as the request objId.
     */
    private val targetUserId: String? by lazy { readTargetUserId() }

    private fun readTargetUserId(): String? = arguments?.getString("_TARGET_USR_ID_")

    private val adapter by lazy { createAdapter() }

    /**
     * Only one binder is registered, for UgcRawSourceStyle4Lst. That is fine because buildItems
     * produces items of only that type.
     */
    private fun createAdapter(): UgcMyFragmentChildAdapter {
        val adapter = UgcMyFragmentChildAdapter()
        adapter.addItemBinder(
            UgcRawSourceStyle4Lst::class.java,
            UgcStyle4Binder(),
            null
        )
        return adapter
    }

    /**
     * Holds the last page number that returned data. onLoadMore asks for this value plus one. An
     * empty page does not advance it, so the next load-more asks for the same number again.
     */
    private val pageIndex by lazy { AtomicInteger(1) }
    
    override fun doOnCreate(view: View, bundle: Bundle?) {
        super.doOnCreate(view, bundle)
        // Load-more only triggers once the list fills the screen, and then triggers automatically
        // when the user scrolls to the end.
        adapter.loadMoreModule.apply {
            isEnableLoadMoreIfNotFullPage = false
            isAutoLoadMore = true
            setOnLoadMoreListener {
                onLoadMore()
            }
        }
        
        mBinding.fragmentToolRv.apply {
            layoutManager = LinearLayoutManager(activity).apply { orientation = RecyclerView.VERTICAL }
            adapter = this@UgcMyDesktopChildFragment.adapter
        }

        mBinding.dialogEmptyLayout.apply {
            itemEmptyViewRetryBtnLayout.setOnClickListener { onRetryClick(it) }
        }
        // When the page is hidden at creation, setUserVisibleHint starts the first load instead.
        if (pageIsVisible()) loadData(1, "doOnCreate()")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Also runs after a failed or empty first load, so returning to the tab retries page 1.
        if (pageIsVisible() && adapter.data.size == 0) {
            loadData(1, "setUserVisibleHint()")
        }
    }

    override fun useAutoStat(): Boolean = false

    /**
     * Makes one UgcRawSourceStyle4Lst per package, holding at most four icon sources. Each source
     * copies the package's fields plus one icon URL. For example, a package with 6 icons gives 4
     * sources, and one with null icons gives an item with an empty source list. Null packages give
     * an empty result.
     */
    private fun buildItems(resp:TempUgcCardByNormalMoreResp):MutableList<Any>{
        val tempList = mutableListOf<Any>()
        val packages = resp.packges
        packages?.forEach { itemUgc ->
            val rawRources = mutableListOf<UgcRawSource>()
            itemUgc.icons?.forEach {
                // Icons past the fourth are still iterated but skipped.
                if (rawRources.size < 4) {
                    rawRources.add(
                        UgcRawSource(
                            scImgUrl = it.iconUrl,
                            title = itemUgc.title,
                            scImgSpec = itemUgc.scImgSpec,
                            scId = itemUgc.scId,
                            scType = itemUgc.scType,
                            templateType = itemUgc.templateType
                        )
                    )
                }
            }

            val card = UgcCard(
                title = itemUgc.title
            )

            val ugcStyle4Lst = UgcRawSourceStyle4Lst(
                rawRources,
                card
            )
            tempList.add(ugcStyle4Lst)
        }
        return tempList
    }

    /**
     * A tempPageIndex of 1 replaces the list; any higher page is appended.
     */
    private fun loadData(tempPageIndex:Int, loadReason:String?){
        DebugLog.info(TAG,"startLoadData_begin(),from=${loadReason}，tempPageIndex=$tempPageIndex")
        // Set in the result callback and read in the complete callback, which chooses the views
        // from it.
        val askSuccess = AtomicBoolean(false)
        launchStart({
            HttpService.loadMyCollectOrLikeCards(
                bizType = 2, pageIndex = tempPageIndex, pageSize = 50,
                tag = reqSourceType,
                objId = targetUserId
            )
        }, { tmpResult ->
            askSuccess.set(true)
            this.lastResponse = tmpResult
            val packages = tmpResult?.packges
            if (tmpResult == null || packages.isNullOrEmpty()) {
                DebugLog.info(TAG,"startLoadData_success(),result is null or empty")
                // An empty first page clears the list. An empty later page leaves both the list
                // and pageIndex as they were.
                if (tempPageIndex == 1) {
                    adapter.setNewInstance(mutableListOf())
                }
            } else {
                val spiltResult: MutableList<Any> = buildItems(tmpResult)
                DebugLog.info(TAG,"startLoadData_success(),tmpResult.size()=${packages.size},spiltResult.size()=${spiltResult.size}")
                if (tempPageIndex == 1) {
                    adapter.setNewInstance(spiltResult)
                } else {
                    adapter.addData(spiltResult)
                }
                // For example, with pageIndex at 2, a non-empty page 3 moves it to 3.
                pageIndex.set(tempPageIndex)
            }
        }, {
            askSuccess.set(false)

            DebugLog.info(TAG,"startLoadData_error(),errMsg=${it.message}")
        }, {
            // Only the first page shows the full loading layout; later pages rely on the load-more
            // footer.
            if (tempPageIndex == 1) {
                showLoading()
            }
        }, {
            DebugLog.info(TAG,"startLoadData_complete()")
            hideLoading()
            // On success, pages after the first close the footer, the error view hides, and
            // no-data shows only if the list ended up empty. On failure, later pages mark the
            // footer as failed so the user can tap to retry, and page 1 shows the empty view.
            if (askSuccess.get()){
                if (tempPageIndex > 1){
                    adapter.loadMoreModule.loadMoreComplete()
                }
                hideEmptyView()
                if (!adapter.data.isNullOrEmpty()){
                    hideNoData()
                } else {
                    showNoData()
                }
            } else {
                if (tempPageIndex > 1){
                    adapter.loadMoreModule.loadMoreFail()
                }
                if (tempPageIndex == 1){
                    showEmptyView()
                }
                hideNoData()
            }
            // Runs after both outcomes, so reaching isEnd disables load-more straight away.
            updateLoadMoreState()
        })
    }

    /**
     * Does nothing until a first response has arrived.
     */
    private fun onLoadMore(){
        val tempResponse = lastResponse
        if (tempResponse != null) {
            if (tempResponse.isEnd) {
                adapter.loadMoreModule.loadMoreComplete()
                updateLoadMoreState()
            } else {
                loadData(pageIndex.get() + 1,"上拉加载更多~")
            }
        }
    }

    /**
     * Reloads page 1; the empty view stays up until the complete callback sees a success.
     */
    private fun onRetryClick(view: View){
        hideNoData()
        showLoading()
        loadData(1,"点击重试")
    }

    // Once the last page is reached, stop further load-more requests
    private fun updateLoadMoreState(){
        // Passing true to loadMoreEnd hides the "no more data" footer instead of showing it.
        val tempResponse = lastResponse
        if (tempResponse != null && tempResponse.isEnd) {
            adapter.loadMoreModule.isEnableLoadMore = false
            adapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    /**
     * Loading, no-data and empty are three separate layouts, each toggled on its own.
     */
    private fun showLoading(){
        mBinding.fgToolsLoadingLayout.visibility = View.VISIBLE
    }

    private fun showNoData(){
        mBinding.fgToolsNoDataLayout.visibility = View.VISIBLE
    }

    private fun hideLoading(){
        mBinding.fgToolsLoadingLayout.visibility = View.GONE
    }

    private fun hideNoData(){
        mBinding.fgToolsNoDataLayout.visibility = View.GONE
    }

    private fun showEmptyView(){
        mBinding.fgToolsEmptyView.visibility = View.VISIBLE
    }

    private fun hideEmptyView(){
        mBinding.fgToolsEmptyView.visibility = View.GONE
    }

    /**
     * Implementing LoadMoreModule is what makes BaseBinderAdapter supply the loadMoreModule used
     * above.
     */
    private class UgcMyFragmentChildAdapter : BaseBinderAdapter(), LoadMoreModule
}
