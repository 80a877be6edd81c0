/*
 * Shows a paged list of UGC cards for one widget size, using a source tag and a target user ID
 * taken from the fragment arguments. doOnCreate sets up the load-more adapter, the RecyclerView
 * and the retry button, then requests page 1. On success, loadData groups the cards by image spec
 * through splitResults, then either replaces the adapter rows (page 1) or appends to them (later
 * pages). lastResponse and pageIndex are shared state. onLoadMore and updateLoadMoreEnd read
 * lastResponse.isEnd to decide whether to fetch pageIndex + 1 or stop load-more, and pageIndex
 * only advances after a non-empty page.
 */
package cn.yq.days.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.base.SupperFragment
import cn.yq.days.databinding.FgWidgetChildFollowBinding
import cn.yq.days.holder.UgcStyle2Holder
import cn.yq.days.holder.UgcStyle3Holder
import cn.yq.days.http.HttpService
import cn.yq.days.model.UgcRawSourceStyle2Lst
import cn.yq.days.model.UgcRawSourceStyle3Lst
import cn.yq.days.model.ugc.TempUgcCardByNormalMoreResp
import cn.yq.days.model.ugc.UgcRawSource
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.widget2.DebugLog
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * 【桌面】Fragment：子列表（为我的组件创建）
 */
class UgcMyWidgetChildFragment : SupperFragment<NoViewModel,FgWidgetChildFollowBinding>() {


    /**★☆★☆★☆★☆★ 下面申明变量 ★☆★☆★☆★☆★**/

    private val widgetSize by lazy { readWidgetSize() }
    /**
     * Each lazy value reads the arguments on first access, so the arguments must be set before
     * loadData first runs; later changes to the arguments are not seen.
     */
    private val reqSourceType: String? by lazy { readReqSourceType() }
    private val targetUserId: String? by lazy { readTargetUserId() }
    /**
     * Created once; getChildAdapter returns this same instance to the load-more setup, the
     * RecyclerView and every loadData callback.
     */
    private val childAdapter by lazy { createAdapter() }
    /**
     * 换页ID，默认为1
     */
    private val pageIndex: AtomicInteger = AtomicInteger(1)
    /**
     * Holds the latest successful response, or null before the first success; a success that
     * delivers null also stores null here. Its isEnd flag drives onLoadMore and updateLoadMoreEnd.
     */
    private var lastResponse: TempUgcCardByNormalMoreResp? = null


    /**★☆★☆★☆★☆★ 下面是重写函数 ★☆★☆★☆★☆★**/


    override fun useAutoStat(): Boolean {
        return false
    }

    override fun doOnCreate(rootView: View, savedInstanceState: Bundle?) {
        super.doOnCreate(rootView, savedInstanceState)


        //adapter
        val mAdapter = getChildAdapter()
        mAdapter.loadMoreModule.also {
            it.isEnableLoadMoreIfNotFullPage = false// 控件未充满父布局时不触发上拉加载更多
            it.isAutoLoadMore = true// 自动加载更多
            // Scrolling to the end calls onLoadMore, which uses lastResponse to decide whether to
            // fetch the next page.
            it.setOnLoadMoreListener {
                onLoadMore(mAdapter)
            }//▲加载更多
        }//▲Adapter

        //RecyclerView
        mBinding.fragmentToolRv.also {
            it.layoutManager = LinearLayoutManager(activity).apply {
                orientation = LinearLayoutManager.VERTICAL
            }//▲LayoutManager
            // The same adapter instance whose loadMoreModule was configured above.
            it.adapter = getChildAdapter()
        }//▲RecyclerView

        //重试
        mBinding.dialogEmptyLayout.also {
            it.itemEmptyViewRetryBtnLayout.setOnClickListener {
                onRetryClick(it)
            }
        }//▲重试 END

        //开始获取数据
        loadData(tempPageIndex = 1, from="001")

    }

    /**★☆★☆★☆★☆★ 下面是初始化方法 ★☆★☆★☆★☆★**/


    private fun readWidgetSize(): AwWidgetSize{
        //size
        val widgetSizeId = this.arguments?.getInt(KEY_AW_WIDGET_SIZE)?:AwWidgetSize.SMALL.dbValue
        val widgetSize = AwWidgetSize.fromDbValue(widgetSizeId)
        return widgetSize
    }

    /**
     * Null when there are no arguments or no such key; the value is sent as the request tag.
     */
    private fun readReqSourceType(): String?{
        return this.arguments?.getString(KEY_REQ_SOURCE_TYPE)
    }

    private fun readTargetUserId(): String?{
        return this.arguments?.getString(KEY_TARGET_USR_ID)
    }

    /**
     * 创建Adapter适配器
     */
    private fun createAdapter(): UgcMyFragmentChildAdapter{
        // Each binder renders one grouped row type built by splitResults, where a
        // UgcRawSourceStyle2Lst or UgcRawSourceStyle3Lst wraps a list of cards, so one adapter row
        // holds several cards.
        val mAdapter = UgcMyFragmentChildAdapter()
        mAdapter.addItemBinder(UgcRawSourceStyle2Lst::class.java, UgcStyle2Holder())
        mAdapter.addItemBinder(UgcRawSourceStyle3Lst::class.java, UgcStyle3Holder())

        return mAdapter
    }

    /**
     * JvmName gives these private getters their own JVM names so they do not clash with the
     * accessors generated for the lazy properties of the same name.
     */
    @JvmName("getWidgetSizeValue") private fun getWidgetSize(): AwWidgetSize{
        return this.widgetSize
    }

    @JvmName("getChildAdapterValue") private fun getChildAdapter(): UgcMyFragmentChildAdapter{
        return this.childAdapter
    }

    @JvmName("getReqSourceTypeValue") private fun getReqSourceType(): String?{
        return this.reqSourceType
    }

    @JvmName("getTargetUserIdValue") private fun getTargetUserId(): String? {
        return this.targetUserId
    }

    /**★☆★☆★☆★☆★ 下面是Function ★☆★☆★☆★☆★**/

    private fun onLoadMore(mAdapter: UgcMyFragmentChildAdapter){
        // Nothing is requested before the first response arrives. Example: after page 2 loads with
        // isEnd false, pageIndex is 2 and this asks for page 3; once isEnd is true, the footer is
        // closed instead.
        if(lastResponse != null){
            if (lastResponse!!.isEnd) {
                mAdapter.loadMoreModule.loadMoreComplete()
                updateLoadMoreEnd()
            } else {
                loadData(tempPageIndex = pageIndex.get() + 1, from="上拉加载更多~")
            }

        }
    }

    /**
     * 点击重试
     */
    private fun onRetryClick(view: View) {
        // Clears the error view and shows loading before reloading page 1 from scratch.
        hideEmptyView()
        showLoading()
        loadData(tempPageIndex = 1, from="点击重试")
    }

    /**
     * Every card gets scType 1. Cards with scImgSpec 1 go into one Style3 group and cards with 2
     * into one Style2 group; any other spec is left out. Example: specs [1,2,1,3] give two rows,
     * Style3 with 2 cards then Style2 with 1, and the spec-3 card is dropped. A null or empty
     * matterQos gives an empty list.
     */
    private fun splitResults(response: TempUgcCardByNormalMoreResp): MutableList<Any>{
        val result = mutableListOf<Any>()
        val tmpResult = response.matterQos
        if(tmpResult != null){
            val tmpResultStyle3 = mutableListOf<UgcRawSource>()
            val tmpResultStyle2 = mutableListOf<UgcRawSource>()
            tmpResult.forEach {
                it.scType = 1
                if(it.scImgSpec == 1){
                    tmpResultStyle3.add(it)
                }else if(it.scImgSpec == 2){
                    tmpResultStyle2.add(it)
                }
            }
            //汇总
            if(tmpResultStyle3.isNotEmpty()){
                // The Style3 group is added before the Style2 group, so each page adds at most two
                // rows, in that order.
                result.add(
                    UgcRawSourceStyle3Lst(tmpResultStyle3)
                )
            }
            //汇总
            if(tmpResultStyle2.isNotEmpty()){
                result.add(
                    UgcRawSourceStyle2Lst(tmpResultStyle2)
                )
            }

        }
        return result
    }

    /**
     * 开始获取数据
     */
    private fun loadData(tempPageIndex: Int, from: String) {
        DebugLog.info(TAG,"startLoadData_begin(),from=$from，tempPageIndex=$tempPageIndex")
        // Set in success or error and read in complete, this carries the outcome of one request
        // between its callbacks.
        val isSuccessful = AtomicBoolean(false)
        // Fetches page tempPageIndex with 50 cards per page and bizType 1, filtered by the request
        // tag, the widget size's dbValue and the target user ID. lastResponse is replaced on every
        // success, even one with no cards.
        launchStart(
            block = {
                val response = HttpService.loadMyCollectOrLikeCards(
                    bizType = 1,
                    pageIndex = tempPageIndex,
                    pageSize = 50,
                    tag = getReqSourceType(),
                    templateType = getWidgetSize().dbValue,
                    objId = getTargetUserId()
                )
                response
            },
            success = {

                isSuccessful.set(true)
                this.lastResponse = it
                val tmpResult = it?.matterQos
                if(it == null || tmpResult.isNullOrEmpty()){//结果为空
                    // An empty page leaves pageIndex unchanged. On page 1 the list is cleared so
                    // no old rows remain; on later pages nothing is appended.
                    DebugLog.info(TAG,"startLoadData_success(),result is null or empty")
                    if (tempPageIndex == 1) getChildAdapter().setNewInstance(mutableListOf())
                    return@launchStart
                }

                //数据拆分
                val splitResult = splitResults(it)
                DebugLog.info(TAG,"startLoadData_success(),tmpResult.size()=${tmpResult.size},spiltResult.size()=${splitResult.size}")

                if (tempPageIndex == 1) {// 加载的是第一页数据
                    // Page 1 replaces all rows, which is how a retry discards earlier data.
                    getChildAdapter().setNewInstance(splitResult)
                } else {// 滚动加载更多数据
                    // A later page's groups are appended as new rows, not merged into the groups
                    // of earlier pages.
                    getChildAdapter().addData(splitResult)
                }

                //记录当前页
                pageIndex.set(tempPageIndex)


            },
            error = {
                isSuccessful.set(false)
                DebugLog.info(TAG,"startLoadData_error(),errMsg=${it.message}")
            },
            pre = {
                // 只有第一页数据显示loading
                if (tempPageIndex == 1) {
                    showLoading()
                }

            },
            complete = {//加载完成
                DebugLog.info(TAG,"startLoadData_complete()")
                //关闭Loading
                hideLoading()

                if (isSuccessful.get()) {//成功
                    //不是第一页数据加载完毕，结束加载更多
                    if(tempPageIndex > 1){
                        // Ends the footer's loading state so a further load-more can fire.
                        getChildAdapter().loadMoreModule.loadMoreComplete()
                    }
                    //隐藏空View
                    hideEmptyView()
                    // No-data is judged on all adapter rows, so an empty later page keeps the
                    // earlier rows visible.
                    if (getChildAdapter().data.isNullOrEmpty()) {//NoData
                        showNoData()
                    } else {
                        hideNoData()
                    }

                } else {//失败
                    if(tempPageIndex > 1){// 失败时显示重试
                        // A failed later page leaves the footer in its failed state, while a
                        // failed page 1 shows the empty view, whose retry button calls
                        // onRetryClick.
                        getChildAdapter().loadMoreModule.loadMoreFail()
                    }
                    if (tempPageIndex == 1) {// 首页错误
                        showEmptyView()
                    }
                    hideNoData()
                }
                //结束loadMoreEnd判断
                updateLoadMoreEnd()
            }
        )
    }


    /**
     * 更新加载更多结束
     */
    private fun updateLoadMoreEnd(){
        // Runs after every request and from onLoadMore. When the last response reports isEnd,
        // load-more is switched off and loadMoreEnd(true) is called; a null lastResponse leaves
        // load-more enabled.
        if(lastResponse != null
            && lastResponse?.isEnd == true){
            getChildAdapter().loadMoreModule.isEnableLoadMore = false
            getChildAdapter().loadMoreModule.loadMoreEnd(true)
        }
    }

    private fun showLoading(){
        mBinding.fgToolsLoadingLayout.visibility = View.VISIBLE
    }

    private fun hideLoading(){
        mBinding.fgToolsLoadingLayout.visibility = View.GONE
    }

    private fun showEmptyView(){
        mBinding.fgToolsEmptyView.visibility = View.VISIBLE
    }

    private fun hideEmptyView(){
        mBinding.fgToolsEmptyView.visibility = View.GONE
    }

    private fun showNoData(){
        mBinding.fgToolsNoDataLayout.visibility = View.VISIBLE
    }

    private fun hideNoData(){
        mBinding.fgToolsNoDataLayout.visibility = View.GONE
    }

    /**
     * Implementing LoadMoreModule is what gives this adapter the loadMoreModule used throughout;
     * the class adds nothing else.
     */
    private class UgcMyFragmentChildAdapter: BaseBinderAdapter(), LoadMoreModule {
    }

    /**
     * These key strings must equal the same-named keys in UgcMyWidgetFragment, which builds this
     * fragment's arguments.
     */
    companion object{


        /**★☆★☆★☆★☆★ 伴生变量区域 ★☆★☆★☆★☆★**/

        /**
         * 组件大小
         */
        private const val KEY_AW_WIDGET_SIZE = "aw_widget_size"

        /**
         * 请求源
         */
        private const val KEY_REQ_SOURCE_TYPE = "_REQ_SOURCE_TYPE_"

        /**
         * 目标用户ID
         */
        private const val KEY_TARGET_USR_ID = "_TARGET_USR_ID_"


    }

}
