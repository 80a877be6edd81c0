/*
 * Shows a paged list of icon packages for one card. It requests pages through
 * HttpService.loadDeskIconMore2 and flattens each package into a title row, rows of at most four
 * icons, and two spacer rows, then appends them to a multi-binder adapter. cardResp keeps the
 * latest response, and its isEnd flag decides whether load-more goes on. pageIndex keeps the last
 * appended page, so the next load-more asks for one after it. Loads of page 1 drive the loading
 * and empty views, and later pages drive the adapter's load-more footer.
 */
package cn.yq.days.act

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActUgcDesktopIconMoreBinding
import cn.yq.days.http.HttpService
import cn.yq.days.model.AppIconByOtherItem
import cn.yq.days.model.RowItemByEmptyLine
import cn.yq.days.model.RowItemByEmptyWhiteLine
import cn.yq.days.model.UgcDesktopIconMoreChildBean
import cn.yq.days.model.UgcDesktopIconMoreRespBean
import cn.yq.days.model.UgcDesktopIconMoreTitleBean
import cn.yq.days.model.ugc.TempUgcCardByDesktopMoreResp
import cn.yq.days.model.ugc.UgcCard
import cn.yq.days.model.ugc.UgcRawSource
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.kj.core.base.vm.NoViewModel
import com.kj.core.util.MyViewUtils
import com.kj.core.util.StatusBarUtil
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widget.EmptyLineBinder
import com.umeng.analytics.util.X0.WhiteEmptyLineBinder
import com.umeng.analytics.util.widget.UgcIconChildBinder
import com.umeng.analytics.util.widget.UgcMoreTitleBinder
import com.umeng.analytics.util.notch.RomDetector
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.RecyclerScroller
import java.util.concurrent.atomic.AtomicInteger

/**
 * 桌面图标更多。
 *
 * - 分组结构：标题行 + 4 个一组的图标行。
 */
class UgcDesktopIconMoreActivity : SupperActivity<NoViewModel, ActUgcDesktopIconMoreBinding>() {

    /**
     * Without a non-empty card id, startLoadData2 returns before any request, so the list stays
     * empty and neither the loading view nor the empty view changes.
     */
    private val cardId by lazy { intent?.getStringExtra("ugc_card_id") }
    private val cardTitle by lazy { intent?.getStringExtra("ugc_card_title") }

    /**
     * Each row is drawn by the binder registered for its class, and appendPackages emits only
     * these four classes.
     */
    private val adapter: MyUgcDesktopAdapter = MyUgcDesktopAdapter().apply {
        addItemBinder(RowItemByEmptyLine::class.java, EmptyLineBinder())
        addItemBinder(RowItemByEmptyWhiteLine::class.java, WhiteEmptyLineBinder())
        addItemBinder(UgcDesktopIconMoreTitleBean::class.java, UgcMoreTitleBinder())
        addItemBinder(UgcDesktopIconMoreChildBean::class.java, UgcIconChildBinder())
    }
    /**
     * Starts at 1 to match the first request. It changes only after a response that carries
     * packages, so after a failed page the next load-more asks for the same page number again.
     */
    private val pageIndex = AtomicInteger(1)
    /**
     * Overwritten by each successful response, even one without packages. While it is still null,
     * the load-more listener does nothing.
     */
    private var cardResp: TempUgcCardByDesktopMoreResp? = null

    override fun doOnCreate(savedInstanceState: Bundle?) {
        super.doOnCreate(savedInstanceState)
        if (RomDetector.supportsImmersiveStatusBar(this@UgcDesktopIconMoreActivity)) {
            val statusBarHeight = StatusBarUtil.getStatusBarHeight(this@UgcDesktopIconMoreActivity)
            if (statusBarHeight > 0) {
                // -1 gives the status-bar placeholder full width, and its height becomes the
                // measured status bar height. A height of 0 or less leaves the view as it is.
                MyViewUtils.setLayoutParamsByPX(
                    mBinding.actionBar.layoutActionBarStatusBarView, -1, statusBarHeight
                )
            }
        }
        mBinding.actionBar.root.setBackgroundColor(Color.parseColor("#F7F2FF"))
        setupViews()
        startLoadData2(1, "doOnCreate()")
    }

    @SuppressLint("SetTextI18n")
    private fun setupViews() {
        mBinding.actionBar.layoutActionBarTitleTv.text = cardTitle
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener {
            FailStatReporter.addEvent(
                TRACK_PAGE_NAME, "321_Featured_more_back_click", "桌面图标"
            )
            finish()
        }
        val rv = mBinding.actUgcDesktopIconRv
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        rv.layoutManager = manager
        rv.adapter = adapter

        // 列表项曝光统计，每个 scId 只上报一次
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Keys are scIds already reported. The map lives as long as the listener, so each scId
            // is reported at most once per screen.
            val tjMap = mutableMapOf<String, String>()
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = manager
                val firstPos = layoutManager.findFirstVisibleItemPosition()
                val lastPos = layoutManager.findLastVisibleItemPosition()
                val headerCount = adapter.headerLayoutCount
                val dataSize = adapter.data.size
                val itemCount = adapter.itemCount
                // With no data rows there is nothing to report, even if headers or a footer are
                // visible.
                if (dataSize <= 0) return
                for (i in firstPos..lastPos) {
                    // Visible positions can be -1 when nothing is laid out, and itemCount also
                    // counts headers and the footer, so out-of-range positions are skipped.
                    if (i < itemCount && i >= 0) {
                        if (headerCount <= 0 || i > headerCount - 1) {
                            // Adapter positions include header rows. With 1 header, position 3
                            // maps to data index 2, and header positions themselves are skipped.
                            val dataIndex = i - headerCount
                            if (dataIndex < dataSize) {
                                // A failing lookup is only logged, so scrolling is not
                                // interrupted.
                                try {
                                    val item = adapter.getItem(dataIndex)
                                    if (item is UgcRawSource) {
                                        val tag = item.scId
                                        if (!tjMap.containsKey(tag)) {
                                            FailStatReporter.addEvent(
                                                TRACK_PAGE_NAME,
                                                "321_Featured_more_data_item_view",
                                                "桌面图标-${item.scId}"
                                            )
                                            tjMap[tag] = tag
                                        }
                                    }
                                } catch (e: Exception) {
                                    DebugLog.errorWithThrowable(TAG, "errMsg=", e)
                                }
                            }
                        }
                    }
                }
            }
        })

        // Retry hides the empty view and reloads from page 1.
        mBinding.dialogEmptyLayout.itemEmptyViewRetryBtnLayout.setOnClickListener {
            hideEmptyView()
            startLoadData2(1, "点击重试")
        }
        // Auto load-more fires near the list end, but not while the first page is too short to
        // fill the screen.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        adapter.loadMoreModule.isAutoLoadMore = true
        adapter.loadMoreModule.setOnLoadMoreListener {
            val resp = cardResp
            if (resp != null) {
                // A response already marked as the end only closes the footer's loading state and
                // sends no new request.
                if (resp.isEnd) {
                    adapter.loadMoreModule.loadMoreComplete()
                } else {
                    startLoadData2(pageIndex.get() + 1, "上拉加载更多~")
                }
            }
        }
        FailStatReporter.addEvent(TRACK_PAGE_NAME, "321_Featured_more_view", "桌面图标")
    }

    /**
     * Each package adds a title row, its icons in rows of four, then a white spacer and a plain
     * spacer. For example, 10 icons give rows of 4, 4 and 2, and a package with null or empty
     * icons gets only the title and the spacers.
     */
    private fun appendPackages(packages: List<UgcDesktopIconMoreRespBean>, page: Int) {
        val newList = ArrayList<Any>()
        for (p in packages) {
            val desc = p.title.toString()
            newList.add(UgcDesktopIconMoreTitleBean(desc, p.author))
            val wrapList = ArrayList<AppIconByOtherItem>()
            p.icons?.let { src ->
                wrapList.addAll(src)
            }
            if (wrapList.isNotEmpty()) {
                var itemList = ArrayList<AppIconByOtherItem>()
                for (o in wrapList) {
                    itemList.add(o)
                    if (itemList.size >= 4) {
                        newList.add(UgcDesktopIconMoreChildBean(p.scId, desc, itemList))
                        // A new list starts after each full row, so a finished row is not filled
                        // any further.
                        itemList = ArrayList()
                    }
                }
                if (itemList.size > 0) {
                    newList.add(UgcDesktopIconMoreChildBean(p.scId, desc, itemList))
                }
            }
            newList.add(RowItemByEmptyWhiteLine())
            newList.add(RowItemByEmptyLine())
        }
        // Page 0 clears the adapter first; any other page value appends to the rows already shown.
        if (page == 0) {
            adapter.setNewInstance(java.util.ArrayList())
        }
        adapter.addData(newList)
        pageIndex.set(page)
    }

    /**
     * page is sent to the server and chooses between the loading view (page 1) and the load-more
     * footer (later pages); from is used only in the log line.
     */
    private fun startLoadData2(page: Int, from: String) {
        DebugLog.info(TAG, "startLoadData(),from=$from,cardId=$cardId,cardTitle=$cardTitle")
        val id = cardId
        // The null-or-empty check also lets id be used as a non-null String in the request.
        if (id.isNullOrEmpty()) return
        launchStart(block = {
            HttpService.loadDeskIconMore2(id, page)
        }, success = { result ->
            if (page > 1) adapter.loadMoreModule.loadMoreComplete()
            cardResp = result
            val packages = result?.packges
            if (result != null && packages != null) {
                DebugLog.info(TAG, "startLoadData(),success(),result有数据")
                appendPackages(packages, page)
            } else {
                DebugLog.info(TAG, "startLoadData(),success(),result没有数据")
            }
        }, error = { e ->
            if (page > 1) adapter.loadMoreModule.loadMoreFail()
            DebugLog.info(TAG, "startLoadData(),error(),errMsg=${e.message}")
        }, pre = {
            if (page == 1) showLoadingView()
        }, complete = {
            if (page == 1) closeLoadingView()
            if (adapter.data.isNotEmpty()) {
                // After a load, success or error, the empty view is shown whenever the adapter
                // still holds no rows, and a first page that has rows scrolls back to the top.
                hideEmptyView()
                if (page == 1) {
                    RecyclerScroller.scrollToPositionSmoothly(mBinding.actUgcDesktopIconRv, 0)
                }
            } else {
                showEmptyView()
            }
            val r = cardResp
            if (r != null && r.isEnd) {
                // Once the server reports the end, load-more is switched off, and
                // loadMoreEnd(true) hides the end footer instead of showing it.
                adapter.loadMoreModule.isEnableLoadMore = false
                adapter.loadMoreModule.loadMoreEnd(true)
            }
        })
    }

    private fun showLoadingView() {
        mBinding.actUgcLoadingLayout.visibility = View.VISIBLE
    }

    private fun closeLoadingView() {
        mBinding.actUgcLoadingLayout.visibility = View.GONE
    }

    private fun showEmptyView() {
        mBinding.actUgcDesktopEmptyLayout.visibility = View.VISIBLE
    }

    private fun hideEmptyView() {
        mBinding.actUgcDesktopEmptyLayout.visibility = View.GONE
    }

    /**
     * Implementing LoadMoreModule is what gives this adapter the loadMoreModule used for paging.
     */
    class MyUgcDesktopAdapter : BaseBinderAdapter(), LoadMoreModule

    companion object {
        /**
         * Page name passed as the first argument of every tracking event in this screen.
         */
        const val TRACK_PAGE_NAME = "321_Featured_more"

        fun buildIntent(context: Context, ugcCard: UgcCard): Intent {
            return Intent(context, UgcDesktopIconMoreActivity::class.java).apply {
                // The id and title keys match the ones cardId and cardTitle read back.
                putExtra("ugc_card_id", ugcCard.id)
                putExtra("ugc_card_type", ugcCard.cardType)
                putExtra("ugc_card_title", ugcCard.title)
            }
        }
    }
}
