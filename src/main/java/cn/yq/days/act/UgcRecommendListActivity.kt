/*
 * Shows a paged grid of the items that belong to one UgcCard passed in the launch Intent, fetching
 * pages with HttpService.loadCardMore2 and appending them to the inner adapter, which loads more
 * pages on its own. Every fetch goes through requestPage: page 1 comes from configWidgetEvent,
 * later pages from the load-more listener, and the retry button starts again at page 1. The shared
 * loading flag makes requestPage skip a call while a fetch is still in progress. After each fetch
 * the empty view is shown or hidden by whether the adapter holds any data, and scroll changes and
 * item clicks send analytics events.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.R
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.ActivityRecommendListBinding
import cn.yq.days.databinding.EmptyPublicLayoutBinding
import cn.yq.days.http.HttpService
import cn.yq.days.model.BaseLoadingImpl
import cn.yq.days.model.ugc.TempUgcCardByNormalMoreResp
import cn.yq.days.model.ugc.UgcCard
import cn.yq.days.model.ugc.UgcRawSource
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widget2.ToastHelper
import java.util.concurrent.atomic.AtomicBoolean

class UgcRecommendListActivity : SupperActivity<NoViewModel, ActivityRecommendListBinding>(),
    View.OnClickListener, OnItemClickListener, BaseLoadingImpl {

    companion object Launcher {
        private const val ARG_CARD_ITEM_KEY = "ARG_CARD_ITEM"

        const val EMPTY_STRING = ""

        /**
         * The card is read back by readCardItem with getSerializableExtra, so a missing extra or
         * one that is not a UgcCard leaves cardItem null, and requestPage then throws.
         */
        fun createIntent(context: Context, cardItem: UgcCard): Intent {
            val intent = Intent(context, UgcRecommendListActivity::class.java)
            intent.putExtra(ARG_CARD_ITEM_KEY, cardItem)
            return intent
        }
    }

    private val emptyBinding: EmptyPublicLayoutBinding by lazy { inflateEmptyBinding() }

    /**
     * Lazy, so the intent is read on first use, which is the title set in configWidgetEvent.
     */
    private val cardItem: UgcCard? by lazy { readCardItem() }

    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 获取当前显示的 item 的索引范围
                val firstVisibleItem: Int
                val lastVisibleItem: Int

                // Any failure here, such as a layout manager that is not a GridLayoutManager, only
                // skips this scroll event.
                try {
                    if (adapter.data.isEmpty()) {
                        return
                    }
                    val layoutManager = mBinding.recommendListRv.layoutManager as GridLayoutManager
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                    // The last position counts only fully visible items, so a partly shown bottom
                    // row is reported later. If nothing is fully visible this is -1, and a range
                    // such as 3..-1 is empty, so nothing is reported.
                    lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                    return
                }
                try {
                    // 遍历当前显示的 item，每个 scId 只上报一次曝光
                    for (index in firstVisibleItem..lastVisibleItem) {
                        try {
                            // Guards against -1 from findFirstVisibleItemPosition and against
                            // positions past the current data.
                            if (index in adapter.data.indices) {
                                val item = adapter.getItem(index)
                                val scId = item.scId
                                // The map works as a set of scIds already reported for this
                                // activity instance. The value stored is always the empty string.
                                if (!viewedScIds.containsKey(scId)) {
                                    viewedScIds[scId] = EMPTY_STRING
                                    reportEvent("321_Featured_more_data_item_view")
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                }
            }
        }

    /**
     * The last page that loaded successfully. Only onPageLoaded advances it, so a failed load-more
     * asks for the same next page again.
     */
    private var page = 1

    private val loading = AtomicBoolean(false)

    private val viewedScIds: MutableMap<String, String> = mutableMapOf()

    private val adapter = RecommendListAdapter()

    private fun inflateEmptyBinding(): EmptyPublicLayoutBinding {
        return EmptyPublicLayoutBinding.inflate(LayoutInflater.from(this))
    }

    override fun configWidgetEvent() {
        super.configWidgetEvent()
        reportEvent("321_Featured_more_view")

        handNotchWidget(mBinding.actionBar.layoutActionBarStatusBarView)

        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
        mBinding.actionBar.layoutActionBarTitleTv.text = cardItem?.title

        mBinding.recommendListRv.adapter = adapter
        mBinding.recommendListRv.addOnScrollListener(scrollListener)
        adapter.setOnItemClickListener(this)

        adapter.loadMoreModule.let {
            // With this off, load-more does not fire when the first page does not fill the screen.
            it.isEnableLoadMoreIfNotFullPage = false
            it.isAutoLoadMore = true
            it.setOnLoadMoreListener { loadNextPage() }
        }
        
        requestPage(page, true)
    }

    private fun loadNextPage() {
        requestPage(page + 1)
    }

    private fun requestPage(pageNo: Int, showDialog: Boolean = false) {
       if(loading.get()) return
        val ugcCard = cardItem
        val ugcCardId: String = ugcCard?.id ?: EMPTY_STRING
        // The check runs after the loading check, so a blank card id throws only when no fetch is
        // running.
        if(ugcCard == null || ugcCard.id.isNullOrBlank()) throw IllegalArgumentException("ugcCard or ugcCard.id is nullOrBlank")
        launchStart(
            {
                HttpService.loadCardMore2(ugcCardId, pageNo)
            },
            {
                // loadMoreComplete runs after onPageLoaded, so it also runs when the response was
                // null.
                onPageLoaded(pageNo, it)
                adapter.loadMoreModule.loadMoreComplete()
            },
            {
                onLoadError(it)
            },
            { onLoadStart(showDialog) },
            { onLoadFinish(showDialog) }
        )
    }

    private fun onPageLoaded(pageNo: Int, resp: TempUgcCardByNormalMoreResp?) {
        // A null response changes neither the list nor page.
        if (resp == null) return
        val data = resp.matterQos ?: emptyList()
        // Page 1 replaces the list, so a retry shows fresh data and does not add duplicates. For
        // example, with pages 1 and 2 loaded, load-more asks for page 3, appends it and sets page
        // to 3.
        if (pageNo == 1) adapter.setNewInstance(mutableListOf())
        this.page = pageNo
        adapter.addData(data)
        // 是否有更多数据
        if (resp.isEnd) adapter.loadMoreModule.loadMoreEnd(true)
    }

    private fun onLoadError(it: Exception) {
        ToastHelper.showFailToast(EMPTY_STRING)
        // Marks the load-more footer as failed, so the same page can be asked for again.
        adapter.loadMoreModule.loadMoreFail()
    }

    private fun onLoadStart(showDialog: Boolean) {
        loading.set(true)
        if (showDialog) showLoading()
    }

    private fun onLoadFinish(showDialog: Boolean) {
        loading.set(false)
        if (showDialog) loadingComplete()

        // Runs after success and after failure alike, using the data gathered so far, so a failed
        // load-more does not hide items that already loaded.
        if (adapter.data.isNotEmpty()) {
            hideEmptyV()
        } else {
            showEmptyV()
        }
    }

    override fun hideEmptyV() {
        adapter.removeEmptyView()
    }

    override fun loadingComplete() {
        closeLoadingDialog()
    }

    override fun onClick(v: View?) {
        if (v == mBinding.actionBar.layoutActionBarBackIv) {
            reportEvent("321_Featured_more_back_click")
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.recommendListRv.removeOnScrollListener(scrollListener)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Uses the activity's own adapter field. This is the same instance that was registered
        // with setOnItemClickListener in configWidgetEvent.
        val id = this.adapter.getItem(position).scId
        reportEvent("321_Featured_more_data_item_click")
        startActivity(
            UgcRecommendDetailActivity.createIntent(
                this,
                id,
                cardItem?.title ?: EMPTY_STRING
            )
        )
    }

    override fun showEmptyV() {
        adapter.setEmptyView(emptyBinding.root)
        // The retry listener is set again each time the empty view is shown.
        emptyBinding.retryTv.setOnClickListener(::onRetryClick)
    }

    private fun onRetryClick(v: View?) {
        // Resets page so that load-more after a retry counts on from page 1.
        page = 1
        requestPage(page, true)
    }

    override fun showLoading() {
        showLoadingDialog(EMPTY_STRING)
    }

    private fun readCardItem(): UgcCard? {
        return intent.getSerializableExtra(ARG_CARD_ITEM_KEY) as? UgcCard
    }

    /**
     * Every event is filed under the same group key.
     */
    private fun reportEvent(it: String) {
        FailStatReporter.addEvent("321_Featured_more", it, EMPTY_STRING)
    }

    inner class RecommendListAdapter :
        BaseQuickAdapter<UgcRawSource, BaseViewHolder>(R.layout.item_recommend_list),
        LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: UgcRawSource) {
            val icon = holder.getView<ImageView>(R.id.item_recommend_list_icon_iv)
            // The icon width is the screen width minus 60f.dp, split into three columns, and the
            // height is 178% of the width. For example, if the screen width is 1080 and 60f.dp
            // yields 180, each icon is 300 wide and 534 tall.
            val iconWidth = (ScreenUtils.getAppScreenWidth() - 60f.dp) / 3f
            icon.layoutParams = FrameLayout.LayoutParams(
                iconWidth.toInt(),
                (iconWidth * 178 / 100).toInt()
            )
            // When there is no URL, the pending Glide request is cleared first, so a recycled view
            // does not end up showing the previous item's image over the default picture.
            item.scImgUrl?.let {
                GlideApp.with(icon)
                    .load(it)
                    .placeholder(R.mipmap.default_res_by_mei_tu)
                    .error(R.mipmap.default_res_by_mei_tu)
                    .into(icon)
            } ?: run {
                GlideApp.with(icon).clear(icon)
                icon.setImageResource(R.mipmap.default_res_by_mei_tu)
            }
        }
    }

}
