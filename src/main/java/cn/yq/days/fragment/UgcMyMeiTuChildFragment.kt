/*
 * Shows a three-column grid of the user's UGC items, fetched 50 per page through HttpService, with
 * loading and no-data overlays, automatic load-more and a confirm dialog for removing an item or
 * cancelling its review. doOnCreate builds the adapter, wires the click and load-more listeners,
 * and loads page 1 if the page is visible. loadData runs each request through launchStart's pre,
 * success, error and complete callbacks. appendPage replaces or extends the adapter data and
 * records the page number. The isEnd flag of lastResult decides when load-more is switched off.
 * The event bus is used only in "My_Works" mode, where an OnUgcUploadChangedEvent can reload page
 * 1.
 */
package cn.yq.days.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import cn.yq.days.R
import cn.yq.days.act.UgcBzDetailActivity
import cn.yq.days.base.SupperFragment
import cn.yq.days.databinding.FgMeiTuChildFollowBinding
import cn.yq.days.event.OnUgcUploadChangedEvent
import cn.yq.days.http.HttpService
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.ugc.TempUgcCardByNormalMoreResp
import cn.yq.days.model.ugc.UgcRawSource
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.widget.UgcStyle5MyFollowBinder
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.OssUploader
import com.umeng.analytics.util.widget2.RecyclerScroller
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UgcMyMeiTuChildFragment() : SupperFragment<NoViewModel, FgMeiTuChildFollowBinding>(), OnItemChildClickListener {
    /**
     * Holds 1 while a confirmed remove or cancel request is running and 0 otherwise, so
     * runConfirmedAction ignores a second confirmation made before the first request finishes.
     */
    private val loadingState = AtomicInteger(0)
    /**
     * Read lazily from the fragment arguments; it is null when no arguments or no such key are
     * set.
     */
    private val reqSourceType: String? by lazy { arguments?.getString("_REQ_SOURCE_TYPE_") }
    private val targetUsrId: String? by lazy { arguments?.getString("_TARGET_USR_ID_") }
    /**
     * The last page that was actually appended, starting at 1; load-more asks for this plus one,
     * so after pages 1 and 2 it holds 2 and the next request is page 3.
     */
    private val pageIndex = AtomicInteger(1)
    /**
     * The most recent successful response; while it is null the load-more listener does nothing.
     */
    private var lastResult: TempUgcCardByNormalMoreResp? = null
    private lateinit var adapter : MyUgcMeiTuAdapter
    override fun useAutoStat(): Boolean {
        return false
    }

    override fun useEventBus(): Boolean {
        // Only "My_Works" mode registers with the bus, so the subscriber below receives events
        // only then.
        return "My_Works" == reqSourceType
    }

    override fun doOnCreate(view: View, savedInstanceState: Bundle?) {
        super.doOnCreate(view, savedInstanceState)
        adapter = MyUgcMeiTuAdapter().apply {
            addItemBinder(UgcRawSource::class.java, UgcStyle5MyFollowBinder(this@UgcMyMeiTuChildFragment, reqSourceType))
        }
        // Registering these child ids routes their clicks to onItemChildClick instead of the item
        // click listener.
        adapter.addChildClickViewIds(R.id.verify_cancel_tv, R.id.verify_remove_iv)
        adapter.setOnItemChildClickListener(this)

        val mRecyclerView = mBinding.fragmentToolRv
        activity?.let {
            mRecyclerView.layoutManager = GridLayoutManager(it, 3)
            mRecyclerView.adapter = adapter
        }

        // Retry always starts over from page 1.
        mBinding.dialogEmptyLayout.itemEmptyViewRetryBtnLayout.setOnClickListener {
            hideNoData()
            showLoading()
            loadData(1, "点击重试")
        }
        // Load-more is not triggered when the first page doesn't fill the screen; otherwise it
        // fires automatically on reaching the end.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        adapter.loadMoreModule.isAutoLoadMore = true
        adapter.loadMoreModule.setOnLoadMoreListener {
            if (lastResult != null) {
                // Past the last page, the pending load-more is completed and loading is switched
                // off instead of sending another request.
                if (lastResult!!.isEnd) {
                    adapter.loadMoreModule.loadMoreComplete()
                    updateLoadMoreEnd()
                } else {
                    loadData(pageIndex.get() + 1, "上拉加载更多~")
                }
            }
        }
        // The listener holds the fragment only weakly, so the adapter does not keep a destroyed
        // fragment alive.
        adapter.setOnItemClickListener(WeakItemClickListener(this))
        // A hidden page skips this load; setUserVisibleHint loads it later when it becomes visible
        // with no data.
        if (pageIsVisible()) {
            loadData(1, "doOnCreate()")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnUgcUploadChangedEvent(evt: OnUgcUploadChangedEvent) {
        DebugLog.info(TAG, "handOnUgcUploadChangedEvent(),evt.scType=${evt.scType},actionType=${evt.actionType}")
        // Only scType 3 with actionType 1 reloads; the (3, 2) event this fragment posts after a
        // removal does not.
        if (evt.scType == 3) {
            if (evt.actionType == 1) {
                loadData(1, "handOnUgcUploadChangedEvent()")
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (pageIsVisible()) {
            // The empty-data check keeps repeated visibility changes from refetching a list that
            // is already loaded.
            if (adapter.data.size == 0) {
                loadData(1, "setUserVisibleHint()")
            }
        }
    }

    /**
     * The parameter shadows the field, and the field changes only in appendPage after a successful
     * page, so a failed request never advances paging.
     */
    private fun loadData(pageIndex: Int, from: String?) {
        DebugLog.info(TAG, "startLoadData(),from=$from,pageIndex=$pageIndex")
        launchStart(
            block = { HttpService.loadMyCollectOrLikeCards(3, pageIndex, 50, reqSourceType, objId = targetUsrId) },
            success = { result ->
                if (pageIndex > 1) {
                    // Only load-more requests have a footer to complete; page 1 uses the
                    // full-screen loading overlay instead.
                    adapter.loadMoreModule.loadMoreComplete()
                }
                lastResult = result
                val matterQos = result?.matterQos
                if (matterQos != null) {
                    DebugLog.info(TAG, "startLoadData(),success(),pageIndex=$pageIndex,result.size()=${matterQos.size}")
                    appendPage(matterQos, pageIndex)
                } else {
                    DebugLog.info(TAG,"startLoadData(),success(),pageIndex=$pageIndex,result没有数据")
                }
            },
            error = {
                DebugLog.info(TAG, "startLoadData(),error(),errMsg=${it.message}")
                if (pageIndex > 1) {
                    // Marking the footer as failed lets the user trigger the same page again.
                    adapter.loadMoreModule.loadMoreFail()
                }
            },
            pre = {
                if (pageIndex == 1) {
                    showLoading()
                }
            },
            complete = {
                if (pageIndex == 1) {
                    hideLoading()
                }
                if (adapter.data.isNotEmpty()) {
                    hideNoData()
                    if (pageIndex == 1) {
                        // After a fresh first page the grid scrolls back to the top.
                        RecyclerScroller.scrollToPositionSmoothly(mBinding.fragmentToolRv, 0)
                    }
                } else {
                    showNoData()
                }
                updateLoadMoreEnd()
            }
        )
    }

    private fun showEmptyView() {
        mBinding.fgToolsEmptyView.visibility = View.VISIBLE
    }

    private fun showLoading() {
        mBinding.fgToolsLoadingLayout.visibility = View.VISIBLE
    }

    private fun hideEmptyView() {
        mBinding.fgToolsEmptyView.visibility = View.GONE

    }

    private fun showNoData() {
        mBinding.fgToolsNoDataLayout.visibility = View.VISIBLE
    }

    private fun hideNoData() {
        mBinding.fgToolsNoDataLayout.visibility = View.GONE
    }

    private fun hideLoading() {
        mBinding.fgToolsLoadingLayout.visibility = View.GONE

    }

    /**
     * Page 1 replaces the adapter contents and later pages append: 50 items on page 1 then 20 on
     * page 2 leave 70 items and pageIndex 2.
     */
    private fun appendPage(results: List<UgcRawSource>, pageIndex: Int) {
        val newList = mutableListOf<UgcRawSource>()
        if (results.isNotEmpty()) {
            for (bean in results) {
                newList.add(bean)
            }
        }
        if (pageIndex == 1) {
            adapter.setNewInstance(ArrayList())
        }
        adapter.addData(newList)
        DebugLog.info(TAG, "handResp(),pageIndex=$pageIndex,mAdapter.size()=${adapter.data.size}")
        this.pageIndex.set(pageIndex)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val viewId = view.id
        // The cancel text maps to action 2 and the remove icon maps to action 1, each with its own
        // confirm message.
        if (viewId == R.id.verify_cancel_tv) {
            showConfirmDialog(position, "确认要取消审核吗？", "确认", 2)
        } else if (viewId == R.id.verify_remove_iv) {
            showConfirmDialog(position, "删除后不可恢复哦~，确认要删除吗？", "确认删除", 1)
        }
    }
    /**
     * @param actionType 1表示删除，2表示取消审核
     */
    private fun showConfirmDialog(position: Int, msg: String, btnText: String?, actionType : Int) {
        IpConfirmDialog.create(childFragmentManager).apply {
            confirmModel = (PublicConfirmModel("温馨提示", msg, "我再想想", rightBtnText = btnText, rightBtnTextColor = -1, rightBtnBgColor = -1))
            listener = (object : ConfirmDialogListener {
                override fun onConfirmRightClick() {
                    // The request starts asynchronously and the dialog closes at once without
                    // waiting for the result.
                    runConfirmedAction(this@UgcMyMeiTuChildFragment, position, actionType)
                    dismiss()
                }

                override fun onConfirmLeftClick() {
                    super.onConfirmLeftClick()
                    dismiss()
                }

                override fun onDisplayed() {
                }
            })
        }.show()
    }

    /**
     * @param actionType 1表示删除，2表示取消审核
     */
    private fun runConfirmedAction(fragment: UgcMyMeiTuChildFragment, position: Int, actionType: Int) {
        // Returns early while another action request is in flight.
        if (fragment.loadingState.get() == 1) {
            return
        }
        // The item is looked up when the user confirms; if it is not a UgcRawSource, nothing is
        // done.
        val model = fragment.adapter.getItem(position) as? UgcRawSource ?: return
        // The same delete request runs for both action types; actionType only picks the word shown
        // in the toasts.
        val actionText = if (actionType == 1) "删除" else "取消"
        fragment.launchStart(
            block = { HttpService.ugcUploadMeiTuDelete(model.scId) },
            success = { success ->
                if (success == true) {
                    // Removing by model instead of position targets the right item even if the
                    // list moved while the request ran.
                    fragment.adapter.remove(model)
                    ToastHelper.showSuccessToast("${actionText}成功~")
                    // After a successful removal, the image URL is handed to OssUploader and an
                    // event is posted for other subscribers.
                    OssUploader.getInstance().uploadUrl(model.scImgUrl)
                    val uploadEvent = OnUgcUploadChangedEvent(3, 2)
                    BusUtil.get().postEvent(uploadEvent)
                } else {
                    ToastHelper.showFailToast("${actionText}失败~")
                }
            },
            error = {
                ToastHelper.showFailToast("${actionText}出错，请稍后再试~")
            },
            pre = {
                fragment.loadingState.set(1)
            },
            complete = {
                fragment.loadingState.set(0)
            }
        )
    }

    private fun updateLoadMoreEnd() {
        // Once the server reports the end, load-more is disabled and the library's end state is
        // set, with true hiding the end footer.
        if (lastResult != null && lastResult!!.isEnd) {
            adapter.loadMoreModule.isEnableLoadMore = false
            adapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    /**
     * Mixing in LoadMoreModule gives the adapter the loadMoreModule that this fragment configures.
     */
    class MyUgcMeiTuAdapter : BaseBinderAdapter(), LoadMoreModule

    private class WeakItemClickListener(host: UgcMyMeiTuChildFragment) : OnItemClickListener {
        private val hostRef = WeakReference(host)

        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // Clicks are ignored once the fragment has been collected or no activity can be found
            // from the view's context.
            val host = hostRef.get() ?: return
            val context = view.context
            val activity = ToolsFragment.findActivity(context) ?: return
            val model = host.adapter.getItem(position) as? UgcRawSource ?: return
            // In "My_Works" mode only items whose verifySuc() returns true open the detail screen;
            // in every other mode any item opens it.
            if (hostRef.get()?.reqSourceType == "My_Works") {
                if (model.verifySuc()) {
                    activity.startActivity(UgcBzDetailActivity.createIntent(activity, model.scId, "壁纸收藏"))
                }
            } else {
                activity.startActivity(UgcBzDetailActivity.createIntent(activity, model.scId, "壁纸收藏"))
            }
        }
    }
}
