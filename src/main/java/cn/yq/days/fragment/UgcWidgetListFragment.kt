/*
 * Shows one card's widget templates in a paged grid: a card and a widget type come in through the
 * arguments, and the grid layout and request parameters depend on that type. `loadData` fetches
 * pages from `HttpService`, drops templates the device cannot render, and feeds the rest to the
 * inner adapter. The adapter's load-more callback asks for `page + 1`, and the retry button on the
 * empty view restarts from page 1. An atomic flag keeps requests from overlapping. Exposure events
 * fire at most once per `scId` for cells in view, and a tap opens the widget editor.
 */
package cn.yq.days.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.R
import cn.yq.days.assembly.appwidget.AbstractWidgetStyleHolder
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.assembly.aw.config.AwWidgetType
import cn.yq.days.base.SupperFragment
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.EmptyPublicLayoutBinding
import cn.yq.days.databinding.FragmentWidgetListBinding
import cn.yq.days.http.HttpService
import cn.yq.days.model.BaseLoadingImpl
import cn.yq.days.model.ugc.UgcCard
import cn.yq.days.model.ugc.UgcRawSource
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csdn.roundview.RoundImageView
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widgetsupport.WidgetEditRouter
import kotlinx.coroutines.delay
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt

class UgcWidgetListFragment: SupperFragment<NoViewModel, FragmentWidgetListBinding>(), OnItemClickListener, BaseLoadingImpl {

    companion object{
        private const val WIDGET_TYPE_ARG = "ARG_WIDGET_TYPE"
        private const val CARD_ITEM_ARG = "ARG_CARD_ITEM"
        const val WIDGET_LABEL = "小组件"
        /**
         * Both values travel through the argument bundle, so they are still there when the
         * fragment is recreated; the card must be `Serializable` for `putSerializable`.
         */
        fun newInstance(widgetType: Int, cardItem: UgcCard): UgcWidgetListFragment{
            val fragment = UgcWidgetListFragment()
            val bundle = Bundle()
            bundle.putInt(WIDGET_TYPE_ARG, widgetType)
            bundle.putSerializable(CARD_ITEM_ARG, cardItem)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * With no argument this reads 0, which `setupRecyclerView` treats like any value other than 1.
     */
    private val widgetType: Int by lazy {
        requireArguments().getInt(WIDGET_TYPE_ARG, 0)
    }
    private val cardItem: UgcCard? by lazy {
        requireArguments().getSerializable(CARD_ITEM_ARG) as? UgcCard
    }

    private val adapter: UgcWidgetListTemplateAdapter = UgcWidgetListTemplateAdapter()
    @Suppress("PropertyName")
    private var page: Int = 1
    /**
     * Set by the start block of `launchStart` and cleared by the finish block; `loadData` returns
     * early while it is set.
     */
    private val loading: AtomicBoolean = AtomicBoolean(false)
    private val emptyBinding: EmptyPublicLayoutBinding by lazy { EmptyPublicLayoutBinding.inflate(LayoutInflater.from(activity)) }

    override fun configWidgetEvent() {
        super.configWidgetEvent()
        setupRecyclerView()
    }

    override fun doOnCreate(view: View, savedInstanceState: Bundle?) {
        super.doOnCreate(view, savedInstanceState)
        loadData(page, true)
    }

    private fun setupRecyclerView() {
        // A type of 1 gives 2 columns with 10dp side margins on the list; any other type gives 3
        // columns with 7dp margins.
        val spanCountByArguments = if (widgetType == 1) 2 else 3
        if (widgetType == 1) {
            val widgetProperty = ConstraintSet()
            widgetProperty.clone(mBinding.root)
            widgetProperty.setMargin(
                mBinding.ugcWidgetListRv.id,
                ConstraintSet.START,
                10F.dpInt
            )
            widgetProperty.setMargin(
                mBinding.ugcWidgetListRv.id,
                ConstraintSet.END,
                10F.dpInt
            )
            widgetProperty.applyTo(mBinding.root)
        } else {
            val widgetProperty = ConstraintSet()
            widgetProperty.clone(mBinding.root)
            widgetProperty.setMargin(
                mBinding.ugcWidgetListRv.id,
                ConstraintSet.START,
                7F.dpInt
            )
            widgetProperty.setMargin(
                mBinding.ugcWidgetListRv.id,
                ConstraintSet.END,
                7F.dpInt
            )
            widgetProperty.applyTo(mBinding.root)
        }
        val gridLayoutManager = GridLayoutManager(activity, spanCountByArguments)
        mBinding.ugcWidgetListRv.layoutManager = gridLayoutManager
        mBinding.ugcWidgetListRv.adapter = adapter
        mBinding.ugcWidgetListRv.addOnScrollListener(scrollListener)
        adapter.setEmptyView(emptyBinding.root)
        // With this off, load-more does not run while the first page fills less than a screen;
        // with auto load on, reaching the end requests `page + 1`.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        adapter.loadMoreModule.isAutoLoadMore = true
        adapter.loadMoreModule.setOnLoadMoreListener {
            loadData(page + 1, false)
        }
        adapter.setOnItemClickListener(this)
    }

    private val scrollListener: RecyclerView.OnScrollListener =  object :RecyclerView.OnScrollListener(){
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            reportVisibleItems()
        }
    }

    /**
     * Walks from the first partly visible cell to the last fully visible one, so a half-shown cell
     * at the bottom is not counted yet. The range check skips positions that fall outside the
     * data, such as -1 when nothing is laid out.
     */
    private fun reportVisibleItems(){
        if(adapter.data.isNullOrEmpty()) return
        try {
            val gridLayoutManager = mBinding.ugcWidgetListRv.layoutManager as GridLayoutManager
            val firstVisiblePosition = gridLayoutManager.findFirstVisibleItemPosition()
            val lastVisiblePosition = gridLayoutManager.findLastCompletelyVisibleItemPosition()
            if(firstVisiblePosition > lastVisiblePosition) return
            for (i in firstVisiblePosition .. lastVisiblePosition) {
                try {
                    if(i < 0 || i >= adapter.data.size) continue
                    val currentData: UgcRawSource = adapter.getItem(i)
                    // `exposedScIds` works only as a set; each `scId` is reported once for the
                    // life of this fragment instance, however often it scrolls back into view.
                    if(!exposedScIds.containsKey(currentData.scId)){
                        trackEvent("321_Featured_more_data_item_view")
                        exposedScIds[currentData.scId] = ""
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Declared below its first use, but it is a property initialised when the fragment is
     * constructed, before any scroll callback can run.
     */
    private val exposedScIds: MutableMap<String, String> = mutableMapOf()

    /**
     * Does nothing when the card id is missing or blank, or while a request is in flight. `_page`
     * is the page wanted; `withLoading` shows the full-screen loading view and applies the minimum
     * display time.
     */
    private fun loadData(_page: Int, withLoading: Boolean) {
        val cardId = cardItem?.id ?: ""
        if(cardId.isBlank()) return
        if(loading.get()) return
        // The request uses 1 when the argument type is 0 and 2 for every other value.
        val widgetType = if(widgetType == 0) 1 else 2
        hideEmptyV()
        launchStart(
            {
                val startTime = System.currentTimeMillis()
                val resp = HttpService.loadCardMore2(cardId, _page, 20, widgetType)
                val endTime = System.currentTimeMillis()
                // keep the loading indicator visible for at least 300 ms
                if (withLoading && endTime - startTime < 300L) {
                    // This waits the full 300 ms, not the remainder: a 120 ms response is
                    // delivered after about 420 ms.
                    delay(300L)
                }
                resp
            },
            { resp ->
                if(resp != null){
                    val matterQos : List<UgcRawSource> = resp.matterQos ?: emptyList()
                    val filterResp = mutableListOf<UgcRawSource>()
                    matterQos.forEach {
                        val templateType = AwWidgetSize.fromDbValue(it.templateType)
                        val widgetType = AwWidgetType.fromDbValue(it.widgetType)
                        // Templates whose size, type and layout combination fails
                        // `checkWidgetSupported` are only logged, so a page can add fewer than 20
                        // items, or none.
                        if (UgcRawSource.checkWidgetSupported(templateType, widgetType, it.layoutType)) {
                            filterResp.add(it)
                        } else {
                            DebugLog.error(
                                TAG,
                                "handResp(),已忽略: ${templateType.name}_${widgetType.name}_${it.layoutType}"
                            )
                        }
                    }
                    if(_page == 1){
                        // Page 1 replaces the list, so a retry or reload does not duplicate items;
                        // later pages append.
                        adapter.setNewInstance(mutableListOf())
                    }
                    adapter.addData(filterResp)
                    if(resp.isEnd){
                        // The argument `true` is passed when the server marks the last page, so no
                        // further pages are requested.
                        adapter.loadMoreModule.loadMoreEnd(true)
                    }
                    page = _page
                }
                adapter.loadMoreModule.loadMoreComplete()
            },
            { e ->
                adapter.loadMoreModule.loadMoreFail()
            },
            {
                loading.set(true)
                if(withLoading) showLoading()
            },
            {
                // Runs after both success and failure, so the empty view shows whenever the list
                // is still empty, including after a failed first load.
                loading.set(false)
                if(withLoading) loadingComplete()
                if(adapter.data.isNullOrEmpty()){
                    showEmptyV()
                }else{
                    hideEmptyV()
                }
            }
        )
    }

    override fun loadingComplete() {
        mBinding.loadingV.root.visibility = View.GONE
    }

    override fun showLoading() {
        mBinding.loadingV.root.visibility = View.VISIBLE
    }

    override fun showEmptyV() {
        adapter.setEmptyView(emptyBinding.root)
        // Retry goes back to page 1, and that result replaces whatever the list holds.
        emptyBinding.retryTv.setOnClickListener {
            page = 1
            loadData(page, true)
        }
    }

    override fun hideEmptyV() {
        adapter.removeEmptyView()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is changed in place: its `templateType` is overwritten before it is passed to
        // the editor, so the stored list entry keeps that size too.
        val widgetData = this.adapter.getItem(position)
        val context = activity ?: return
        trackEvent("321_Featured_more_data_item_click")
        // A type of 1 opens the editor at MIDDLE size and every other type at SMALL, which matches
        // the column choice in `setupRecyclerView`.
        widgetData.templateType = if(widgetType == 1) AwWidgetSize.MIDDLE.dbValue else AwWidgetSize.SMALL.dbValue
        WidgetEditRouter.launchEditor(context, widgetData)
    }

    private fun trackEvent(desc: String){
        // Every event shares one category and the label `WIDGET_LABEL`; only `desc` varies.
        FailStatReporter.addEvent("321_Featured_more", desc, WIDGET_LABEL)
    }

    override fun onResume() {
        super.onResume()
        // Reports again on return, since cells visible on resume trigger no scroll-state change.
        reportVisibleItems()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is a fragment property that outlives the view, so it is detached here to
        // avoid holding a stale RecyclerView.
        mBinding.ugcWidgetListRv.removeOnScrollListener(scrollListener)
    }

    /**
     * An inner class, so `convert` can reach the fragment-level imports; each cell's image size is
     * set from the screen width on every bind.
     */
    inner class UgcWidgetListTemplateAdapter : BaseQuickAdapter<UgcRawSource, BaseViewHolder>(R.layout.item_ugc_widget_list), LoadMoreModule {

        override fun convert(holder: BaseViewHolder, item: UgcRawSource) {
            val itemRootView: ConstraintLayout = holder.getView(R.id.item_ugc_list_root)
            val widgetIconIv: RoundImageView = holder.getView(R.id.item_ugc_widget_list_icon_iv)
            val widgetProperty = ConstraintSet()
            widgetProperty.clone(itemRootView)
            // Spec 1 is a square cell in a three-column row. For example, on a 1080 px screen at
            // density 3, 50dp is 150 px, so the width is (1080 − 150) / 3 = 310 px and the height
            // is also 310 px.
            if(item.scImgSpec == 1){
                val imageWidth = ((ScreenUtils.getAppScreenWidth() - 50F.dpInt) / 3F)
                val imageHeight = (imageWidth / 1F).roundToInt()
                widgetProperty.constrainWidth(R.id.item_ugc_widget_list_icon_iv, imageWidth.toInt())
                widgetProperty.constrainHeight(R.id.item_ugc_widget_list_icon_iv, imageHeight)
            }else{
                // Other specs fill half the row, after 40dp is taken off the screen width. The
                // height keeps the MIDDLE widget's aspect ratio: on the same screen the width is
                // (1080 − 120) / 2 = 480 px, and a widget twice as wide as tall gives a height of
                // 240 px.
                val imageWidth = ((ScreenUtils.getAppScreenWidth() - 40F.dpInt) / 2F)
                val widgetWidth = AbstractWidgetStyleHolder.getWidgetWidth(AwWidgetSize.MIDDLE)
                val imageHeight = (AbstractWidgetStyleHolder.getWidgetHeight(AwWidgetSize.MIDDLE) * imageWidth / widgetWidth).roundToInt()
                widgetProperty.constrainWidth(R.id.item_ugc_widget_list_icon_iv, imageWidth.toInt())
                widgetProperty.constrainHeight(R.id.item_ugc_widget_list_icon_iv, imageHeight)
            }
            widgetProperty.applyTo(itemRootView)
            // The same placeholder image is shown while loading and when the load fails.
            GlideApp.with(context)
                .load(item.scImgUrl)
                .placeholder(R.mipmap.default_res_by_mei_tu)
                .error(R.mipmap.default_res_by_mei_tu)
                .into(widgetIconIv)
        }

    }
}
