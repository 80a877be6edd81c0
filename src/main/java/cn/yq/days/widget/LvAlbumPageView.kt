/*
 * Shows a paged photo-album view: it fetches finished events from HttpService in batches of 50,
 * feeds them to mPageHelper, and shows one page view at a time inside containerLayout. Loading
 * starts in the constructor with batch 1; when that first request finishes, loadDataComplete
 * builds the view for pagePos. nextPage and prePage add the target page on top and call
 * doPageChangeAnim, which cross-fades, removes the old child and only then moves pagePos. Moving
 * forward calls checkLoadMore, which asks for the next batch once fewer than three full pages
 * remain. Empty and failed first loads swap the content for an empty view or a retry view.
 */
package cn.yq.days.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.animation.doOnEnd
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import cn.yq.days.databinding.LayoutAlbumPageVBinding
import cn.yq.days.http.HttpService
import cn.yq.days.model.lover.LvThing
import cn.yq.days.model.lover.LvThingLstResp
import cn.yq.days.util.MySharePrefUtil
import com.kj.core.base.NetWordRequest
import com.umeng.analytics.util.j1.LvAlbumPageHelper
import com.umeng.analytics.util.widget2.ToastHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 相册大页view
 */
class LvAlbumPageView : FrameLayout, NetWordRequest, LifecycleObserver,
    OnLvAlbumPageRetryEventListener {
    companion object {
        /**
         * Used both as the request page size and as the helper's item count per small page.
         */
        private const val PAGE_SIZE = 50 //小页-item数量
        private const val DURATION_DISPLAY = 300L
        private const val DURATION_DISMISS = 300L
    }

    private val mBinding: LayoutAlbumPageVBinding
    private var mPageHelper: LvAlbumPageHelper<LvThing>? = null

    /**
     * Taken from each response's total and passed to the helper when it is first created.
     */
    private var totalCount = 0 //数量
    /**
     * Last batch number that succeeded; checkLoadMore requests pageIndex + 1 next.
     */
    private var pageIndex = 1 //页码
    /**
     * Set from the response's isEnd flag; once true, loadThingsData and checkLoadMore stop
     * requesting.
     */
    private val pageEndState = AtomicBoolean(false) //分页结束状态
    /**
     * Every event received so far, across all batches; loadDataComplete rebuilds the helper from
     * this list.
     */
    private val thingsDataList: MutableList<LvThing> = mutableListOf()
    /**
     * Blocks a second request while one is in flight; cleared in launchStart's last block.
     */
    private val loadingState = AtomicBoolean(false) //加载状态

    /**
     * Keys are batch numbers whose request succeeded; checkLoadMore will not request a key already
     * present.
     */
    private val pageLoadStateMap: MutableMap<Int, Boolean> = mutableMapOf()

    private var pagePos: Int = 0 //当前页面下标(最小 0)

    /**
     * True from the start of doPageChangeAnim until the fade-in ends; nextPage and prePage return
     * early while it is set.
     */
    private val animRunningState = AtomicBoolean(false)

    private var retryV: LvAlbumPageRetryV? = null

    private val matchLLp = LayoutParams(
        LayoutParams.MATCH_PARENT,
        LayoutParams.MATCH_PARENT
    )

    var mOnLvAlbumPageViewEventListener: OnLvAlbumPageViewEventListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mBinding = LayoutAlbumPageVBinding.inflate(LayoutInflater.from(context))
        addView(
            mBinding.root, LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        )
        // The first batch is requested as soon as the view is built, not when it is attached.
        loadThingsData(1)
    }

    //加载-页面指示器
    private fun applyPageIndicatorChange() {
        val pages = mPageHelper?.getPageCount() ?: 0
        // pagePos is zero-based, so with pagePos 0 and 4 pages the label reads "1/4".
        mBinding.pageIndicatorTv.text = String.format(Locale.getDefault(), "%d/%d", pagePos + 1, pages)
    }

    //检查预加载
    private fun checkLoadMore() {
        if (pageEndState.get()) {
            return
        }
        val helper = mPageHelper ?: return
        val loadedPages = helper.getFullPageCount()
        // Pages still ahead of the current one, e.g. 5 full pages at pagePos 2 leaves 2, which
        // triggers a load; at pagePos 1 it leaves 3 and returns.
        val remainPages = loadedPages - (pagePos + 1)
        if (remainPages >= 3) {
            return
        }
        val loadPageIndex = pageIndex + 1
        // A batch already recorded as loaded is not requested again; a failed batch is never
        // recorded, so the next check asks for it again.
        if (pageLoadStateMap.containsKey(loadPageIndex)) {
            return
        }
        loadThingsData(loadPageIndex)
    }

    //attach动画
    private fun doPageChangeAnim(isPreAnim: Boolean) {
        animRunningState.set(true)

        // Child 0 is the page now on screen; nextPage and prePage have just added the target page
        // as child 1.
        val alphaAnimation1 = ObjectAnimator.ofFloat(mBinding.containerLayout.getChildAt(0), "alpha", 1.0f, 0.0f)
        alphaAnimation1.duration = DURATION_DISMISS
        alphaAnimation1.start()

        var flipAnimDuration = 0L //翻页动画执行时长
        // For switch values 0 and 1 the listener plays a flip animation and returns its length;
        // for any other value the duration stays 0.
        val albumFlipVersionSwitch = MySharePrefUtil.getOnlineArgument().albumFlipVersionSwitch
        if (albumFlipVersionSwitch == 0) {
            flipAnimDuration = mOnLvAlbumPageViewEventListener?.onShowFlipAnim(isPreAnim) ?: 0L
        } else if (albumFlipVersionSwitch == 1) {
            flipAnimDuration = mOnLvAlbumPageViewEventListener?.onShowFlipAnim(isPreAnim) ?: 0L
        }

        val alphaAnimation2 = ObjectAnimator.ofFloat(mBinding.containerLayout.getChildAt(1), "alpha", 0.0f, 1.0f)
        alphaAnimation2.duration = DURATION_DISPLAY
        // The delay counts from when the fade-out ends, so a 600 ms flip starts the fade-in 300 ms
        // later, 900 ms in total.
        alphaAnimation2.startDelay = flipAnimDuration / 2

        //旧页淡出结束后，新页淡入
        alphaAnimation1.doOnEnd {
            alphaAnimation2.start()
        }
        alphaAnimation2.doOnEnd {
            animRunningState.set(false)
            // Dropping the old page leaves the new one as child 0, ready for the next change.
            mBinding.containerLayout.removeViewAt(0)
            if (isPreAnim) {
                pagePos--
            } else {
                // Runs before pagePos++ so the remaining-pages check still uses the old position.
                checkLoadMore()
                pagePos++
            }
            applyPageIndicatorChange()
            mOnLvAlbumPageViewEventListener?.onPageChanged(hasNextPage(), hasPrePage())
        }
    }

    //是否具有下一页
    private fun hasNextPage(): Boolean {
        val pageCount: Int = mPageHelper?.getPageCount() ?: return false
        // With 4 pages, pagePos 3 has no next page; an empty helper reports none in either
        // direction.
        return pageCount > 0 && pagePos < pageCount - 1
    }

    //是否具有上一页
    private fun hasPrePage(): Boolean {
        val pageCount: Int = mPageHelper?.getPageCount() ?: return false
        return pageCount > 0 && pagePos > 0
    }

    //初始化页面计算
    private fun initPageHelper() {
        mPageHelper = LvAlbumPageHelper<LvThing>(totalCount, PAGE_SIZE).also {
            it.initPages() //初始化小页
        }
        mPageHelper?.addItems(thingsDataList)
    }

    private fun loadDataComplete() {
        if (thingsDataList.isEmpty()) {
            return
        }
        // The first call creates the helper; otherwise its items are cleared and then refilled
        // from thingsDataList, so each item is added once.
        if (mPageHelper == null) {
            mPageHelper = LvAlbumPageHelper<LvThing>(totalCount, PAGE_SIZE).also {
                it.initPages() //初始化小页
            }
        } else {
            mPageHelper?.clearItems()
        }
        mPageHelper?.addItems(thingsDataList)
        //加载当前页数据
        val firstPage = mPageHelper?.getPage(pagePos)
        if (firstPage != null) {
            val viewType = firstPage.getPageStyle()
            val pageView = LvAlbumPageFactory.instance.makePage(context, viewType)
            val itemDataList = firstPage.getItemList()
            pageView.attachThingList(itemDataList)
            mBinding.containerLayout.addView(
                pageView.getView(), LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
            )
            applyPageIndicatorChange()
            // The previous-page flag is passed as false because this method only runs after the
            // first batch.
            mOnLvAlbumPageViewEventListener?.onPageChanged(hasNextPage(),false)
        }
    }

    //加载数据
    private fun loadThingsData(loadPage: Int) {
        if (loadingState.get()) {
            return
        }
        if (pageEndState.get()) {
            return
        }
        loadingState.set(true)

        // A first-batch load, including a retry, empties the container so the empty, retry or
        // first page view replaces whatever was shown.
        if (loadPage == 1) {
            mBinding.containerLayout.removeAllViews()
        }

        launchStart(
            {
                HttpService.loadFinishedSmallEvents(
                    loadPage,
                    PAGE_SIZE
                )
            },
            { data: LvThingLstResp? ->
                data?.let {
                    // Total, end flag, pageIndex and the map entry are all recorded even when the
                    // batch has no events; a null response records nothing.
                    val dataList = it.events ?: emptyList()
                    if (dataList.isNotEmpty()) {
                        thingsDataList.addAll(dataList)
                        mPageHelper?.addItems(dataList)
                    } else {
                        //空数据，且第一页，显示空view
                        if (loadPage == 1) {
                            showEmptyV()
                        }
                    }
                    totalCount = it.total
                    pageEndState.set(it.isEnd)
                    pageIndex = loadPage
                    //记录-加载状态
                    pageLoadStateMap.put(loadPage,true)
                }
            },
            { error: Exception ->
                //异常-加载错误
                if (loadPage == 1) {
                    showRetryV(true)
                }
            },
            { },
            {
                loadingState.set(false)
                // Only a first-page load builds the first view; later page loads that fail leave
                // pageIndex at 1 but must not report init again.
                if (loadPage == 1 && pageIndex == 1) { //第一页，通知第一页填充完毕
                    // Reports whether any event exists before loadDataComplete builds a view; with
                    // an empty list loadDataComplete returns at once and the empty view stays.
                    mOnLvAlbumPageViewEventListener?.onPageInitComplete(thingsDataList.isNotEmpty())
                    loadDataComplete()
                }
            })
    }

    //页面-空态
    private fun showEmptyV() {
        mOnLvAlbumPageViewEventListener?.onPageShowEmptyV(true)
        mBinding.containerLayout.removeAllViews()
        // The empty state always uses LvAlbumPageTemplate1 with one placeholder item from
        // LvThing.createEmptyItem.
        val pageView = LvAlbumPageTemplate1(context)
        val itemDataList = listOf(LvThing.createEmptyItem())
        pageView.attachThingList(itemDataList)
        mBinding.containerLayout.addView(pageView.getView(), LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        ))
    }

    //页面-重试态
    private fun showRetryV(isInit: Boolean = true) {
        mBinding.containerLayout.removeAllViews()
        retryV = LvAlbumPageRetryV(context)
        retryV?.let {
            // Retry clicks come back to onRetryClick in this view.
            it.mOnLvAlbumPageRetryEventListener = (this)
            it.readyUI(isInit)
            mBinding.containerLayout.addView(retryV,matchLLp)
        }
    }

    //重试-点击
    override fun onRetryClick() {
        // Batch 1 is requested again, which clears the container and, on success, rebuilds the
        // first view.
        pageIndex = 1
        loadThingsData(pageIndex)
    }

    override val mainScope: CoroutineScope = MainScope()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun handDestroy() {
        // Cancelling the scope stops requests started through launchStart.
        mainScope.cancel()
    }

    /**
     * 翻下一页
     * 新的view添加到containerLayout，透明度渐变进入
     */
    fun nextPage() {
        if (animRunningState.get()) {
            return
        }
        if (!hasNextPage()) {
            ToastHelper.showInfoToastWithDuration("没有下一页哦～")
            return
        }
        val pageTargetPos = pagePos + 1
        // The target page's style chooses the page view from the factory, and its item list fills
        // it.
        val firstPage = mPageHelper?.getPage(pageTargetPos)
        if (firstPage != null) {
            val viewType = firstPage.getPageStyle()
            val pageView = LvAlbumPageFactory.instance.makePage(context, viewType)
            val itemDataList = firstPage.getItemList()
            pageView.attachThingList(itemDataList)
            // Starts invisible so doPageChangeAnim can fade it in after the current page fades
            // out.
            pageView.getView().alpha = 0.0f
            mBinding.containerLayout.addView(
                pageView.getView(), LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
            )
            doPageChangeAnim(false)
        }
    }

    //回调-翻页动画执行结果
    fun onFlipAnimComplete(complete: Boolean) {
    }

    //翻上一页
    fun prePage() {
        if (animRunningState.get()) {
            return
        }
        if (!hasPrePage()) {
            ToastHelper.showInfoToastWithDuration("没有上一页哦～")
            return
        }
        val pageTargetPos = pagePos - 1
        // Building the previous page follows the same steps as nextPage; doPageChangeAnim(true)
        // decrements pagePos once the fade-in ends.
        val firstPage = mPageHelper?.getPage(pageTargetPos)
        if (firstPage != null) {
            val viewType = firstPage.getPageStyle()
            val pageView = LvAlbumPageFactory.instance.makePage(context, viewType)
            val itemDataList = firstPage.getItemList()
            pageView.attachThingList(itemDataList)
            pageView.getView().alpha = 0.0f
            mBinding.containerLayout.addView(
                pageView.getView(), LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
            )
            doPageChangeAnim(true)
        }
    }
}
