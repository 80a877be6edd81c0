/*
 * Shows one priority bucket of matters in a list, choosing the bucket from the "pos" argument and
 * loading its first page from HttpService.loadMatterInfos when the view is created. The adapter
 * holds MatterInfo rows, with TempDashLine separators inserted between them when no matter
 * background is set. Tapping a row's checkbox sends a toggled copy of the matter to the server,
 * plays a frame animation, then patches the local item and broadcasts OnMatterLstChangedEvent.
 * EventBus subscribers restyle the list when backgrounds change, patch a single row, or reload
 * page 1 when the list or settings change elsewhere.
 */
package cn.yq.days.fragment

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import cn.yq.days.R
import cn.yq.days.act.MatterListActivity
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperFragment
import cn.yq.days.databinding.FragmentMatterBChildBinding
import cn.yq.days.event.OnMatterBgCheckedEvent
import cn.yq.days.event.OnMatterBgLoadedEvent
import cn.yq.days.event.OnMatterLstChangedEvent
import cn.yq.days.event.OnMatterSettingChangedEvent
import cn.yq.days.http.HttpService
import cn.yq.days.model.MatterInfo
import cn.yq.days.model.MatterPriority
import cn.yq.days.model.TempDashLine
import cn.yq.days.model.lover.MatterInfoLstResp
import cn.yq.days.util.MySharePrefUtil
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget.MatterItemBBinder
import com.umeng.analytics.util.widget.TempDashLineBinder
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MatterFragmentBChild : SupperFragment<NoViewModel, FragmentMatterBChildBinding>(), View.OnClickListener {


    //region Var
    private val posLazy: Lazy<Int> = lazy { readPos() }
    /**
     * Both lazies read arguments on first use, so getPos and getPriority must not be called before
     * the fragment's arguments are set.
     */
    private val priorityLazy: Lazy<MatterPriority> = lazy { createPriority() }
    /**
     * One settings event is created per fragment and reused for every load; its hideFinish is
     * updated in place by handOnMatterSettingChangedEvent, while its priority stays fixed.
     */
    private val settingEventLazy = lazy { createSettingEvent() }

    private val adapter: MyMatterInfoAdapter = MyMatterInfoAdapter()
    /**
     * Holds the last page number whose load returned rows; it starts at 1 and is what the retry
     * button requests.
     */
    private val pageIndex = AtomicInteger(1)
    /**
     * Guards modifyStatus so that only one status request runs at a time; it is cleared only in
     * the request's complete callback.
     */
    private val modifying: AtomicBoolean = AtomicBoolean(false)

    //最近一次网络请求返回的数据
    private var lastResp: MatterInfoLstResp? = null
    //endregion Var

    //region Init
    init {
        //添加条目布局 添加业务数据布局
        adapter.addItemBinder(
            MatterInfo::class.java,
            MatterItemBBinder(),
            null
        )

        //添加条目布局 添加虚线布局
        adapter.addItemBinder(
            TempDashLine::class.java,
            TempDashLineBinder(),
            null
        )

    }
    //endregion Init

    //region Inner

    private fun readPos(): Int {
        val bundle = arguments
        // Missing arguments or a missing key both yield 0, which maps to MatterPriority.ONE.
        val pos = bundle?.getInt("pos") ?: 0
        return pos
    }

    private fun createPriority(): MatterPriority {
        val pos = getPos()
        // Any position above 2 or below 0 falls through to FOUR, e.g. pos 3 or -1 both give FOUR.
        return when (pos) {
            0 -> MatterPriority.ONE
            1 -> MatterPriority.TWO
            2 -> MatterPriority.THREE
            else -> MatterPriority.FOUR
        }
    }

    /*
    获取当前MatterFragment的优先级
     */
    private fun getPriority(): MatterPriority = priorityLazy.value

    /*
    获取Fragment所对应的索引（来自arguments）
     */
    private fun getPos() = posLazy.value

    private fun getSettingEvent() = settingEventLazy.value

    private fun initViews() {

        // Title, icon and title-bar colour all come from the priority, so each of the four tabs
        // looks different with the same layout.
        mBinding.fgMatterBChildTitleIv.text=getPriority().pName
        mBinding.fgMatterBChildPriorityIv.setImageResource(getPriority().pResIdA)
        mBinding.fgMatterBChildTitleLayout.setBackgroundColor(getPriority().pColor)

        mBinding.itemEmptyViewRetryBtnLayout.setOnClickListener(this)

        // 设置根控件样式
        applyRootStyle()
        // 设置列表条目点击
        adapter.setOnItemClickListener { _, _, position ->

            val maxPos = getAdapterOf().data.size
            // Positions can be stale when a click arrives after the data changed, so out-of-range
            // positions are dropped instead of calling getItem.
            if (maxPos == 0) return@setOnItemClickListener
            if (position !in 0 until maxPos) return@setOnItemClickListener

            val item: Any = getAdapterOf().getItem(position)
            // Separator rows are not MatterInfo and are ignored here.
            val info = item as? MatterInfo ?: return@setOnItemClickListener
            // Finished matters open a read-only detail dialog; unfinished ones open the edit
            // dialog.
            if (info.isFinish()) {
                MatterDialogDetail
                    .newInstance(
                        childFragmentManager,
                        info
                    )
                    .show()
            } else {
                MatterDialogUpdate
                    .newInstance(
                        childFragmentManager, info
                    )
                    .show()
            }
        }
        // Registering the checkbox id routes its taps to the child-click listener below instead of
        // the row click.
        adapter.addChildClickViewIds(R.id.item_matter_info_lst_checked_iv)
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.item_matter_info_lst_checked_iv) {
                val maxPos = adapter.data.size
                if (maxPos == 0) return@setOnItemChildClickListener
                if (position !in 0 until maxPos) return@setOnItemChildClickListener

                val info = adapter.getItem(position) as MatterInfo
                val status = info.status
                // Status 0 is treated as unchecked, so tapping sends status 1; any other status
                // sends 0.
                val check = status == 0
                val cb = view as CheckBox
                modifyStatus(info, cb, check)
            }
        }

        mBinding.fgMatterBChildSrv.setAdapter(adapter)

    }

    private fun getAdapterOf() = adapter as MyMatterInfoAdapter

    /**
     * Called at setup and again from both background events, so the root follows the current
     * preference each time. With no background it gets a black stroke on white; otherwise a
     * transparent stroke and a colour parsed from a string.
     */
    private fun applyRootStyle() {
        val rootLayout = mBinding.fgMatterBChildRootLayout
        if (MySharePrefUtil.hasNoMatterBg()) {
            rootLayout.setStrokeColor(Color.BLACK)
            rootLayout.setBackgroundColor(Color.WHITE)
        } else {
            rootLayout.setStrokeColor(Color.TRANSPARENT)
            rootLayout.setBackgroundColor(
                Color.parseColor(
                    ""
                )
            )
        }
    }

    /**
     * A second tap while a request is in flight returns at once and changes nothing.
     */
    private fun modifyStatus(info: MatterInfo, box: CheckBox, check: Boolean) {
        if (modifying.get()) {
            return
        }
        modifying.set(true)
        // The request is built from a copy so the shown item keeps its old status until the server
        // confirms and the animation ends.
        val bak: MatterInfo = info.copyBak()
        bak.status = if (check) 1 else 0
        launchStart(
            block = { HttpService.finishMatterInfo2(bak) },
            success = { s -> onStatusModified(check, box, info, bak, s) },
            error = { e -> onModifyStatusError(e, box, check) },
            pre = { onModifyStatusPre() },
            complete = { onModifyStatusDone() }
        )
    }


    /*
    网络请求数据修改状态成功后的回调业务
     */
    private fun onStatusModified(
        check: Boolean,
        box: CheckBox,
        info: MatterInfo,
        bak: MatterInfo,
        result: Boolean?
    ) {

        // A null or false result counts as failure, the same as an exception: the checkbox is set
        // back to the opposite of the requested state.
        if (result == true) {
            val drawable: AnimationDrawable
            if (check) {
                drawable = ContextCompat.getDrawable(
                    AppConstants.context,
                    R.drawable.anim_lst_matter_cb_bg_checked
                ) as AnimationDrawable
            } else {
                drawable = ContextCompat.getDrawable(
                    AppConstants.context,
                    R.drawable.anim_lst_matter_cb_bg_normal
                ) as AnimationDrawable
            }
            // 设置帧动画为背景
            box.background = drawable
            // 等帧动画播放完成后，恢复原来的背景并更新状态
            val duration = (0 until drawable.numberOfFrames).fold(0L) { acc, index ->
                acc + drawable.getDuration(index)
            }
            // The final checkbox state and the item's status are applied only after the animation,
            // so both change together when it finishes.
            BusUtil.get().postDelay(duration) {
                box.background = ContextCompat.getDrawable(
                    AppConstants.context,
                    R.drawable.sl_check_box_bg_for_matter_status
                )
                box.isChecked = check
                info.status = bak.status
                // 通知列表条目已变更
                BusUtil.get().postEvent(
                    OnMatterLstChangedEvent(
                        2,
                        info,
                        1
                    )
                )

            }
            // Started after the delayed reset is scheduled; both measure from roughly the same
            // moment.
            drawable.start()

        } else {
            box.isChecked = !check
            ToastHelper.showFailToast("")
        }

    }

    /**
     * Runs when the request throws; the checkbox reverts so it keeps showing the unchanged server
     * state.
     */
    private fun onModifyStatusError(e: Exception, box: CheckBox, check: Boolean) {
        DebugLog.error(TAG, "modifyStatus_error(),errMsg=${e.message}")
        box.isChecked = !check
        ToastHelper.showFailToast("")
    }

    private fun onModifyStatusPre() {
        DebugLog.error(TAG, "modifyStatus_pre()")
    }

    private fun onModifyStatusDone() {
        // Releases the modifying guard whether the request succeeded or failed.
        modifying.set(false)
    }


    private fun updateItemStatus(info: MatterInfo) {
        var index = -1
        val count: Int = adapter.itemCount
        for (i in 0 until count) {
            val item: Any = adapter.getItem(i)
            val sample = item as? MatterInfo ?: continue
            if (sample.id == info.id && StringHelper.isNotEmptyText(info.id)) {
                sample.status = info.status
                index = i
                break
            }

        }
        if (index != -1) {
            adapter.notifyItemChanged(index)
        }
    }

    private fun createSettingEvent() =
        OnMatterSettingChangedEvent(
            pri = getPriority()
        )

    /*
        加载列表数据，pageIndex为1且showLoadingLayout为true时显示加载中布局
    */
    private fun startLoadData(
        pageIndex: Int,
        from: String,
        event: OnMatterSettingChangedEvent,
        showLoadingLayout: Boolean
    ) {
        DebugLog.info(TAG, "startLoadData_begin(),from=$from")
        // Created per request so the success or error callback of this load reports to its own
        // complete callback; it stays false unless success runs.
        var result: AtomicBoolean = AtomicBoolean(false)

        launchStart(
            block = {
                HttpService.loadMatterInfos(
                    pageIndex,
                    event,
                )
            },
            success = { f ->
                onLoadSuccess(result, pageIndex, f)
            },
            error = { it -> onLoadError(result, it) },
            pre = { onLoadPre(pageIndex, showLoadingLayout) },
            complete = { onLoadComplete(result, pageIndex) }
        )

    }

    /**
     * Ends every load: the loading overlay is hidden, then either the no-data view or the retry
     * view is chosen from this request's outcome.
     */
    private fun onLoadComplete(
        result: AtomicBoolean,
        pageIndex: Int
    ): Unit {
        DebugLog.info(TAG, "startLoadData_complete()")
        hideLoading()
        if (result.get()) {
            if (pageIndex > 1) {
                adapter.loadMoreModule.loadMoreComplete()
            }
            hideEmptyView()
            val data = adapter.data
            // After success the no-data view depends on the adapter's contents, not on this page's
            // size, so an empty later page does not show it while earlier rows remain.
            if (data != null && data.isNotEmpty()) {
                hideNoData()
            } else {
                showNoData()
            }
        } else {
            if (pageIndex > 1) {
                //加载更多失败
                adapter.loadMoreModule.loadMoreFail()
            }
            // The retry view is shown only when the first page fails; a failed later page is left
            // to the load-more footer.
            if (pageIndex == 1) {
                showEmptyView()
            }

            hideNoData()
        }

        //判断是否已经到最后一页了
        val resp = lastResp
        if (resp != null && resp.isEnd) {
            adapter.loadMoreModule.isEnableLoadMore = false
            adapter.loadMoreModule.loadMoreEnd(true)
        }

    }

    private fun onLoadSuccess(
        result: AtomicBoolean,
        pageIndex: Int,
        f: MatterInfoLstResp?
    ) {
        result.set(true)
        // Kept for onLoadComplete's end-of-list check.
        lastResp = f
        val list = mutableListOf<Any>()
        val dataList = f?.lists
        dataList?.let {
            val hasNoBg = MySharePrefUtil.hasNoMatterBg()
            for (index in it.indices) {
                list.add(it[index])
                // Separators go between rows only, e.g. three matters A, B, C become A, dash, B,
                // dash, C, five entries.
                if (hasNoBg && index != it.size - 1) {
                    list.add(TempDashLine())
                }
            }
        }


        // A null response, null lists or an empty list all replace the adapter contents with an
        // empty list, and pageIndex is left unchanged.
        if (list.isNullOrEmpty()) {
            DebugLog.info(TAG, "startLoadData_success(),result is null or empty")
            adapter.setNewInstance(mutableListOf<Any>())
        } else {
            DebugLog.info(TAG, "startLoadData_success(),result.size()=${list.size}")
            // Page 1 replaces everything; later pages are appended after the existing rows.
            if (pageIndex == 1) {
                adapter.setNewInstance(list)
            } else {
                adapter.addData(list)
            }
            this@MatterFragmentBChild.pageIndex.set(pageIndex)
        }
    }

    private fun onLoadError(result: AtomicBoolean, it: Exception) {
        result.set(false)
        DebugLog.info(TAG, "startLoadData_error(),errMsg=${it.message}")
    }

    private fun onLoadPre(pageIndex: Int, showLoadingLayout: Boolean) {
        // Only the first page of an initial load shows the full-screen loading layout; reloads and
        // retries refresh without it.
        if (pageIndex == 1 && showLoadingLayout) {
            showLoading()
        }
    }

    /*
    显示首次加载中布局
     */
    private fun showLoading() {
        mBinding.fgToolsLoadingLayout.visibility = View.VISIBLE
    }

    /*
    隐藏首次加载中布局
     */
    private fun hideLoading() {
        mBinding.fgToolsLoadingLayout.visibility = View.GONE
    }

    /*
    显示没有数据的布局
     */
    private fun showNoData() {
        mBinding.fgToolsNoDataLayout.visibility = View.VISIBLE
    }

    /*
    隐藏没有数据的布局
     */
    private fun hideNoData() {
        mBinding.fgToolsNoDataLayout.visibility = View.GONE
    }

    /*
    显示加载失败后的重试布局
     */
    private fun showEmptyView() {
        mBinding.fgToolsEmptyView.visibility = View.VISIBLE
    }

    /*
    隐藏加载失败后的重试布局
     */
    private fun hideEmptyView() {
        mBinding.fgToolsEmptyView.visibility = View.GONE
    }
    //endregion Inner

    //region Override
    override fun doOnCreate(view: View, bundle: Bundle?) {
        super.doOnCreate(view, bundle)
        initViews()
        // Page 1 is loaded with the loading layout shown.
        startLoadData(
            1,
            "001",
            getSettingEvent(),
            true
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnMatterBgCheckedEvent(evt: OnMatterBgCheckedEvent) {
        // 更新数据布局的背景
        if (adapter.data.size > 0) {
            // Rebinding every row lets the binders pick up the new background setting; separators
            // already in the list are not added or removed.
            adapter.notifyDataSetChanged()
        }
        applyRootStyle()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnMatterBgLoadedEvent(evt: OnMatterBgLoadedEvent) {
        // 更新数据布局的背景
        if (adapter.data.size > 0) {
            adapter.notifyDataSetChanged()
        }
        applyRootStyle()
    }

    /*
    事项列表变更时，更新对应条目或重新加载列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnMatterLstChangedEvent(evt: OnMatterLstChangedEvent) {

        // Action type 2 patches one matching row in place; any other action reloads page 1 without
        // the loading layout.
        when (evt.actionType) {
            2 -> {
                // Events posted with notNotifyPos 1 come from modifyStatus, which has already
                // changed the item itself.
                if (evt.notNotifyPos == 1) return
                val count = adapter.data.size
                var pos = -1
                for (index in 0 until count) {
                    val item = adapter.getItem(index)
                    val info = item as? MatterInfo

                    if (info == null) {
                        continue
                    }
                    // The first MatterInfo with the same id is updated from the event's info and
                    // redrawn; if none matches, nothing changes.
                    if (info.id == evt.info.id) {
                        info.setNewValue(evt.info)
                        pos = index
                        break
                    }
                }

                if (pos >= 0) {
                    adapter.notifyItemChanged(pos)
                }
            }

            else -> {
                //重新加载第一页数据
                startLoadData(
                    1,
                    "003",
                    getSettingEvent(),
                    false
                )
            }
        }

    }

    /*
    设置发生变更后重新加载列表的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnMatterSettingChangedEvent(evt: OnMatterSettingChangedEvent) {
        val act = activity
        // Only reacts when hosted by MatterListActivity with tab index 1 selected; otherwise the
        // setting change is ignored here.
        if (act == null || act !is MatterListActivity || act.getCurrentTabIndex() != 1) {
            return
        }

        //记录隐藏设置项
        getSettingEvent().hideFinish = evt.hideFinish

        startLoadData(
            1,
            "002",
            getSettingEvent(),
            false
        )
    }


    override fun useEventBus(): Boolean {
        return true
    }

    override fun onClick(v: View?) {
        if (v == mBinding.itemEmptyViewRetryBtnLayout) {
            // Retries the last page that loaded with data, or page 1 if none has, reusing the
            // current settings event.
            startLoadData(
                pageIndex.get(),
                "",
                getSettingEvent(),
                false
            )
        }
    }
    //endregion Override
}
