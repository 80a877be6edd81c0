/*
 * Shows one category's items in a two-column grid, loading them page by page from HttpService and
 * reloading when EventBus events arrive. onViewCreated sets up retry, load-more, item clicks and a
 * scroll listener, then requests page 1. startLoadData handles every load and switches the
 * loading, empty and no-data layouts from its callbacks. The load-more listener and the success
 * callback share lastResult and pageIndex: the listener asks for pageIndex + 1 only after a result
 * exists and that result is not marked as the end. Page 1 always replaces the adapter data and
 * puts a synthetic add item first, while later pages are appended.
 */
package cn.yq.days.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.act.LvThingLstActivity
import cn.yq.days.base.SupperFragment
import cn.yq.days.databinding.FgLvThingLstBinding
import cn.yq.days.event.LvThingQueryEvent
import cn.yq.days.event.OnLvThingLstChangedEvent
import cn.yq.days.http.HttpService
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.lover.LvThing
import cn.yq.days.model.lover.LvThingLstResp
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widget.LoverThingBinder
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class LvThingLstFragment : SupperFragment<NoViewModel, FgLvThingLstBinding>() {

    /**
     * Holds the last successful response. It stays null until the first load succeeds, which keeps
     * the load-more listener idle until then. Its isEnd flag decides whether another page is
     * requested.
     */
    private var lastResult: LvThingLstResp? = null

    /**
     * Holds the page number of the data last applied to the adapter. It is set only after a
     * success that produced items, so if page 3 fails it stays at 2 and the next load-more asks
     * for page 3 again.
     */
    private val pageIndex = AtomicInteger(1)

    private val adapter = MyLvThingAdapter().apply {
        addItemBinder(LvThing::class.java, LoverThingBinder())
    }

    /**
     * Reads the category id lazily from the "tab_id" argument. It is null when the argument is
     * absent, and startLoadData then refuses to load.
     */
    private val categoryIdLazy = lazy {
        arguments?.getString("tab_id")
    }

    private val categoryId3:String? by categoryIdLazy

    /**
     * Read again on every call from LvThingLstActivity, so each load uses the status index that is
     * selected at that moment.
     */
    private val listType:Int
        get() = LvThingLstActivity.getSelectedIndex()

    /**
     * Implementing LoadMoreModule is what gives this adapter its loadMoreModule, which the paging
     * code below relies on.
     */
    class MyLvThingAdapter: BaseBinderAdapter(), LoadMoreModule{

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DebugLog.info(TAG, "onViewCreated()")

        // A retry hides the empty view and shows the loading layout before reloading from page 1.
        mBinding.dialogEmptyLayout.itemEmptyViewRetryBtnLayout.setOnClickListener {
            hideEmptyView()
            showLoadingLayout()
            startLoadData(1,listType,"重试")
        }

        //上拉加载更多
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        adapter.loadMoreModule.isAutoLoadMore = true
        adapter.loadMoreModule.setOnLoadMoreListener {
            // Scrolling to the bottom before any load has succeeded does nothing.
            if(lastResult == null){
                return@setOnLoadMoreListener
            }
            if (lastResult!!.isEnd){
                adapter.loadMoreModule.loadMoreComplete()
            }else{
                startLoadData(pageIndex.get() + 1, listType,"上拉加载更多~")
            }
        }


        val rv = mBinding.actLvPhotoAlbumRv
        val manager = GridLayoutManager(context, 2)
        rv.layoutManager = manager
        rv.adapter = adapter
        rv.addOnScrollListener(ScrollTrackListener(manager))

        // The size and range checks guard against a click arriving while the data is empty or has
        // just been replaced.
        adapter.setOnItemClickListener { adpt, view1, position ->
            val dataSize = adapter.data.size
            if(dataSize == 0){
                return@setOnItemClickListener
            }
            if (position < 0 || position >= dataSize){
                return@setOnItemClickListener
            }

            val item = adapter.getItem(position)
            if(item is LvThing){
                // A tap on the add item is ignored when the host activity reports
                // isEnabledByDefault. Otherwise it opens the create dialog for this category.
                if(item.isAddItem()){
                    FailStatReporter.addEvent(LvThingLstFragment.EVENT_PREFIX, "321_lovers_trifle_add_click")
                    val act = activity
                    if (act is LvThingLstActivity){
                        val isEnabledByDefault = act.isEnabledByDefault()
                        if(isEnabledByDefault){
                            return@setOnItemClickListener
                        }
                    }

                    val dialog = LvThingCreateDialog.newInstance(childFragmentManager, categoryId3.toString())
                    dialog.setConfirmModel(PublicConfirmModel(
                        "新建小事",
                        "",
                        "取消",
                        -1,
                        "确认",
                        -1,
                        Color.parseColor("#FF585858"),
                        Color.parseColor("#FFED769A")
                    )
                    )
                    dialog.show()
                }else{
                    FailStatReporter.addEvent(LvThingLstFragment.EVENT_PREFIX, "321_lovers_trifle_item_click")
                    // Finished items open LvThingDetailDialog, and all other items open
                    // LvThingUpdateDialog.
                    if (item.isFinished()){
                        LvThingDetailDialog.newInstance(childFragmentManager, item).show()
                    }else{
                        LvThingUpdateDialog.newInstance(childFragmentManager, item).show()
                    }
                }
            }
        }

        startLoadData(1,listType,"onCreate()")
    }

    private fun startLoadData(
        loadFlag: Int,
        type:Int,
        fromWhere: String
    ) {
        // Both a null id and an empty id stop the load before any request is made.
        if(categoryId3 == null || categoryId3?.isEmpty() == true){
            DebugLog.error(TAG,"startLoadData_begin(),from=${fromWhere}，type=${type},分类列表为空")
            return
        }

        DebugLog.info(TAG,"startLoadData_begin(),from=${fromWhere}，type=${type},curCategoryId=${categoryId3}")
        // Carries the outcome from the success or error callback to the final callback, which
        // picks the layouts to show from it.
        val isSuccess = AtomicBoolean(false)

        launchStart({
            HttpService.loadUserSmallEventsByCategory(pageIndex = loadFlag, cat = categoryId3.toString(), status = type)
        }, { value ->
            isSuccess.set(true)
            lastResult = value
            val result = mutableListOf<Any>()
            // For example, page 1 with three events produces four entries, the add item followed
            // by the events. Page 2 with three events appends just those three.
            if(loadFlag == 1){
                result.add(LvThing.createAddItem())
            }
            value?.events?.forEach {
                result.add(it)
            }
            // An empty result can only occur on a later page whose response has no events. In that
            // case the adapter data and pageIndex stay as they are.
            if(result.isNullOrEmpty()){
                DebugLog.info(TAG,"startLoadData_success(),result is null or empty")
                if (loadFlag == 1){
                    adapter.setNewInstance(mutableListOf())
                }
            }else{
                DebugLog.info(TAG,"startLoadData_success(),result.size()=${result.size}")
                if (loadFlag == 1){
                    adapter.setNewInstance(result)
                }else{
                    adapter.addData(result)
                }
                this.pageIndex.set(loadFlag)
            }
        }, {
            isSuccess.set(false)
            DebugLog.info(TAG,"startLoadData_error(),errMsg=${it.message}")
        }, {
            // The loading layout is shown only for page 1. Later pages rely on the load-more
            // footer instead.
            if(loadFlag == 1){
                showLoadingLayout()
            }
        },{
            DebugLog.info(TAG,"startLoadData_complete()")
            hideLoadingLayout()
            // On success, the no-data layout is shown only if the adapter ended up empty. On
            // failure, a later page marks load-more as failed so the user can retry it, and only
            // page 1 shows the empty view.
            if (isSuccess.get()){
                if(loadFlag > 1) {
                    adapter.loadMoreModule.loadMoreComplete()
                }
                hideEmptyView()
                if(adapter.data.isNullOrEmpty()){
                    mBinding.fgToolsNoDataLayout.visibility = View.VISIBLE
                }else{
                    mBinding.fgToolsNoDataLayout.visibility = View.INVISIBLE
                }
            }else{
                if(loadFlag > 1) {
                    adapter.loadMoreModule.loadMoreFail()
                }
                if(loadFlag == 1){
                    showEmptyView()
                }
                mBinding.fgToolsNoDataLayout.visibility = View.INVISIBLE
            }
            // isEnd is read from lastResult, which a failed request does not overwrite, so after a
            // failure the flag from the previous successful page applies. Once the end is reached,
            // load-more is disabled and the end state is shown.
            val isEndVal = lastResult?.isEnd ?: false
            if (isEndVal){
                //数据全部加载完毕
                adapter.loadMoreModule.isEnableLoadMore = false
                adapter.loadMoreModule.loadMoreEnd(true)
            }
        })
    }

    private fun showEmptyView() {
        mBinding.fgToolsEmptyView.visibility = View.VISIBLE
    }

    private fun showLoadingLayout() {
        mBinding.fgToolsLoadingLayout.visibility = View.VISIBLE
    }

    private fun hideEmptyView() {
        mBinding.fgToolsEmptyView.visibility = View.GONE
    }

    private fun hideLoadingLayout() {
        mBinding.fgToolsLoadingLayout.visibility = View.GONE
    }

    /**
     * Reports one item_view event for each distinct item id that becomes visible. tjMap remembers
     * the ids already reported for as long as this listener lives.
     */
    inner class ScrollTrackListener(private val manager:GridLayoutManager) : RecyclerView.OnScrollListener(){
        val tjMap = mutableMapOf<String,String>()
        //循环滑动的过程，回调多次
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val firstPos = manager.findFirstVisibleItemPosition()
            val lastPos = manager.findLastVisibleItemPosition()
            val headerLayoutCount = adapter.headerLayoutCount
            val fullItemSize = adapter.data.size
            val fullItemCount = adapter.itemCount
            if(fullItemSize <= 0){
                return
            }
            // Each adapter position is turned into a data index by subtracting the header count,
            // and header positions are skipped. For example, with one header, position 3 maps to
            // data index 2.
            for (i in firstPos..lastPos){
                if(i < fullItemCount && i >= 0){
                    if(headerLayoutCount > 0 ){
                        if(i <= (headerLayoutCount - 1)){
                            continue
                        }
                    }
                    val dataIndex = i - headerLayoutCount
                    if(dataIndex >= fullItemSize){
                        continue
                    }
                    try {
                        val item = adapter.getItem(dataIndex)
                        if(item is LvThing){
                            val id = item.id
                            // Items with an empty id are never reported, and ids already in tjMap
                            // are skipped, so scrolling back and forth does not report an item
                            // twice.
                            if(StringHelper.isEmptyText(id)){
                                continue
                            }
                            if(tjMap.containsKey(id)){
                                continue
                            }
                            FailStatReporter.addEvent(LvThingLstFragment.EVENT_PREFIX, "321_lovers_trifle_item_view")
                            tjMap[id] = id
                        }
                    }catch (e:Exception){
                        // An exception for one position is logged, and the remaining visible
                        // positions are still processed.
                        DebugLog.errorWithThrowable(TAG,"errMsg=",e)
                    }
                }
            }
        }
    }

    // 收到 OnLvThingLstChangedEvent 事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnLvThingLstChangedEvent(evt: OnLvThingLstChangedEvent) {
        val modifyType = evt.type
        //类型5时同时检查新旧分类
        val isContained = if(5 == modifyType){
            categoryId3.equals(evt.oldCategoryId, ignoreCase = true) ||
                    categoryId3.equals(evt.newCategoryId, ignoreCase = true)
        }else{
            // The id comparison ignores case, and a null categoryId3 never matches.
            categoryId3.equals(evt.data.categoryId, ignoreCase = true)
        }
        DebugLog.info(TAG,"handOnLvThingLstChangedEvent(),evt.type=${modifyType},evt.categoryId=${evt.data.categoryId},curCategoryId=${categoryId3}")
        if(isContained){
            //加载该分类的事件数据
            startLoadData(1,listType, "小事发生变化_${evt.type}")
        }
    }

    // 收到 LvThingQueryEvent 事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnLvThingQueryEvent(evt: LvThingQueryEvent) {
        // A query change reloads page 1 using the current listType, whatever category this
        // fragment shows.
        startLoadData(1,listType,"查询类型变化_${evt.type}")
    }

    override fun useEventBus(): Boolean {
        return true
    }


    companion object {
        /**
         * Passed as the first argument to every FailStatReporter.addEvent call in this class.
         */
        const val EVENT_PREFIX = "321_lovers_trifle"
    }
}
