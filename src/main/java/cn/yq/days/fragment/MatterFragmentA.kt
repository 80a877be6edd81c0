/*
 * Shows one page-based list of matter items fetched through HttpService.loadMatterInfos, where a
 * tap opens a detail or update dialog, a right swipe menu offers edit and delete, and a checkbox
 * toggles the item's status on the server. EventBus handlers drive the reloads: a settings change
 * or a list change without actionType 2 reloads page 1 through loadData, while actionType 2
 * patches a single row in place. loadData's completion callback decides which of the loading,
 * error-retry and no-data panels is visible. The shared settingEvent object holds the current
 * filter and is passed to every load and to the settings dialog, and isModifying lets only one
 * status request run at a time.
 */
package cn.yq.days.fragment

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import cn.yq.days.R
import cn.yq.days.act.MatterCreateActivity
import cn.yq.days.act.MatterListActivity
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperFragment
import cn.yq.days.databinding.FragmentMatterABinding
import cn.yq.days.event.OnMatterBgCheckedEvent
import cn.yq.days.event.OnMatterBgLoadedEvent
import cn.yq.days.event.OnMatterLstChangedEvent
import cn.yq.days.event.OnMatterSettingChangedEvent
import cn.yq.days.event.OnMatterSettingClickEvent
import cn.yq.days.http.HttpService
import cn.yq.days.model.Divider
import cn.yq.days.model.MatterInfo
import cn.yq.days.model.MatterPriority
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.lover.MatterInfoLstResp
import cn.yq.days.util.MySharePrefUtil

import com.blankj.utilcode.util.KeyboardUtils
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.widget.MatterInfoListBinder
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MatterFragmentA: SupperFragment<NoViewModel, FragmentMatterABinding>(), SwipeMenuCreator,
    OnItemMenuClickListener, View.OnClickListener {

    /**
     * Set only when a load succeeds, so the completion step of a failed load still reads the
     * previous response.
     */
    private var lstResp: MatterInfoLstResp? = null
    private val adapter: MyMatterInfoAdapter = MyMatterInfoAdapter()
    /**
     * Last page that returned at least one item; it starts at 1, and the retry button reloads this
     * page.
     */
    private val pageNo = AtomicInteger(1)
    /**
     * Mutable filter shared by every loadData call and handed to MatterDialogMore; the sort type
     * starts from the stored preference, and the settings handler later changes only hideFinish
     * and sortType, never pri.
     */
    private val settingEvent = OnMatterSettingChangedEvent(
        sortType = MySharePrefUtil.getMatterSortType(),
        pri = MatterPriority.ALL
    )
    /**
     * Set before a status request starts and cleared only in launchStart's last callback, so taps
     * on a checkbox while a request is in flight are ignored.
     */
    private val isModifying = AtomicBoolean(false)

    init {
        adapter.addItemBinder(MatterInfo::class.java, MatterInfoListBinder())
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnMatterSettingChangedEvent(evt: OnMatterSettingClickEvent) {
        // Only position 0 opens the settings dialog; any other position is ignored here.
        if (evt.pos == 0) {
            MatterDialogMore.Companion.newInstance(childFragmentManager, settingEvent).show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnMatterSettingChangedEvent(evt: OnMatterSettingChangedEvent) {
        getActivity()?.let { aa->
            if (aa is MatterListActivity) {
                // Both this and other tabs may receive the event, so the settings are applied and
                // page 1 reloaded only while tab 0 is showing.
                if (aa.getCurrentTabIndex() == 0) {
                    settingEvent.hideFinish = evt.hideFinish
                    settingEvent.sortType = evt.sortType
                    MySharePrefUtil.setMatterSortType(evt.sortType)
                    loadData(1, "002", settingEvent)
                }
            }
        }
    }

    private fun hideLoading() {
        mBinding.fgToolsLoadingLayout.visibility = View.GONE
    }


    private fun refreshNoDataTips() {
        // Redraws existing rows so they can react to a changed background; the no-data image below
        // is updated in either case.
        if (adapter.itemCount>0) {
            adapter.notifyDataSetChanged()
        }
        if (MySharePrefUtil.hasNoMatterBg()) {
            mBinding.fgToolsNoDataTipsIv.setImageResource(R.mipmap.ic_matter_no_data_a)
        } else {
            mBinding.fgToolsNoDataTipsIv.setImageResource(R.mipmap.ic_matter_no_data_b)
        }
    }

    private fun deleteMatter(info: MatterInfo) {
        val id = info.id
        if (id.isNullOrEmpty()) {
            ToastHelper.showFailToast("id is null")
            return
        }
        val ab = AtomicBoolean(false)
        launchStart({
            HttpService.deleteRecord(id)
        }, { b ->
            if (b == true) {
                ab.set(true)
                // The list-changed event reloads page 1 through handOnMatterLstChangedEvent; it is
                // posted only when the call returns a true result.
                BusUtil.get().postEvent(OnMatterLstChangedEvent(3, info))
            } else {
                ToastHelper.showFailToast("删除失败，请重试~")
            }
        }, { e ->
            ToastHelper.showFailToast("删除失败，请重试~")
        }, {}, {})
    }

    private fun confirmDelete(b: MatterInfo?) {
        // A null b also lands here, because b?.id is then null, which is why the later b!! cannot
        // fail.
        if (b?.id.isNullOrEmpty()) {
            ToastHelper.showInfoToastWithDuration("id is null")
            return
        }
        val dialog = IpConfirmDialog.create(childFragmentManager)
        // Left button "think again", right button "confirm delete"; only the right button calls
        // deleteMatter, and both dismiss the dialog.
        dialog.confirmModel = PublicConfirmModel("温馨提示", "删除后不可恢复哦~，确认要删除吗？",
            "我再想想", -1, "确认删除", -1)
        dialog.listener = (object: ConfirmDialogListener {
            override fun onConfirmRightClick() {
                deleteMatter(b!!)
                dialog.dismiss()
            }

            override fun onConfirmLeftClick() {
                super.onConfirmLeftClick()
                dialog.dismiss()
            }

            override fun onDismissed(bundle: Bundle?) {
                super.onDismissed(bundle)
            }

            override fun onDisplayed() {
            }
        })
        dialog.show()
    }

    private fun openEditAt(i: Int) {
        val size = adapter.data.size
        // Swipe-menu positions can point past the data, for example at the footer, so anything
        // outside 0 until size is dropped.
        if (size == 0 || i < 0 || i >= size) {
            return
        }
        val info = (adapter.getItem(i)) as MatterInfo
        getActivity()?.let {
            startActivity(MatterCreateActivity.newEditIntent(it, info))
        }
    }

    private fun deleteItemAt(i: Int) {
        val size = adapter.data.size
        if (size == 0 || i < 0 || i >= size) {
            return
        }
        val info = (adapter.getItem(i)) as MatterInfo
        confirmDelete(info)
    }

    private fun hideNoDataView() {
        mBinding.fgToolsNoDataLayout.visibility = View.GONE
    }

    private fun hideEmptyView() {
        mBinding.fgToolsEmptyView.visibility = View.GONE
    }

    private fun initList() {
        refreshNoDataTips()
        mBinding.fgMatterSrv.setSwipeMenuCreator(this)
        mBinding.fgMatterSrv.setOnItemMenuClickListener(this)
        mBinding.fgMatterSrv.setItemViewSwipeEnabled(false)
        mBinding.dialogEmptyLayout.itemEmptyViewRetryBtnLayout.setOnClickListener(this)
        // Inflated without a parent and added as a vertical footer below all rows.
        val headerView = LayoutInflater.from(context).inflate(R.layout.footer_matter_for_fga, null)
        adapter.addFooterView(headerView, orientation = LinearLayout.VERTICAL)
        adapter.setOnItemClickListener { a, v, p ->
            val size = adapter.data.size
            if (size == 0 || p < 0 || p >= size) {
                return@setOnItemClickListener
            }
            val info = (adapter.getItem(p)) as MatterInfo
            // Finished items open a read-only detail dialog, and unfinished ones open the update
            // dialog.
            if (info.isFinish()) {
                MatterDialogDetail.newInstance(childFragmentManager, info).show()
            } else {
                MatterDialogUpdate.newInstance(childFragmentManager, info).show()
            }
        }
        adapter.addChildClickViewIds(R.id.item_matter_info_lst_checked_iv)
        adapter.setOnItemChildClickListener { a, v, p ->
            if (v.id == R.id.item_matter_info_lst_checked_iv) {
                val size = adapter.data.size
                if (size == 0 || p < 0 || p >= size) {
                    return@setOnItemChildClickListener
                }
                val info = (adapter.getItem(p)) as MatterInfo
                // The third argument is true when the item is currently unfinished (status 0),
                // meaning the tap asks to mark it finished.
                modifyStatus(info, v as CheckBox, info.status ==0)
            }
        }
        mBinding.fgMatterSrv.setAdapter(adapter)
    }

    /**
     * z is the requested finished state. Example: status 0 gives z = true, so bakInfo.status = 1
     * is sent; on failure the box goes back to !z. info.status itself is assigned only inside the
     * delayed block after the animation.
     */
    private fun modifyStatus(info: MatterInfo, box: CheckBox, z: Boolean) {
        if (isModifying.get()) {
            return
        }
        isModifying.set(true)
        val bakInfo = info.copyBak()
        bakInfo.status = if (z) 1 else 0
        launchStart({
            HttpService.finishMatterInfo2(bakInfo)
        }, { b ->
            if (b == null || !b) {
                box.isChecked = !z
                ToastHelper.showFailToast("修改失败~")
            } else {
                val anim: AnimationDrawable = if (z) {
                    ContextCompat.getDrawable(AppConstants.context, R.drawable.anim_lst_matter_cb_bg_checked) as AnimationDrawable
                } else {
                    ContextCompat.getDrawable(AppConstants.context, R.drawable.anim_lst_matter_cb_bg_normal) as AnimationDrawable
                }
                box.background = anim
                // wait for the whole animation before switching back to the static background
                var delayTime = 0L
                // Adds up every frame's duration to get the delay. For example, three frames of
                // 100 ms give 300 ms before the static selector background returns.
                for (i in 0 until anim.numberOfFrames) {
                    delayTime += anim.getDuration(i)
                }
                BusUtil.get().postDelay(delayTime) {
                    box.background = ContextCompat.getDrawable(AppConstants.context, R.drawable.sl_check_box_bg_for_matter_status)
                    box.isChecked = z
                    info.status = (bakInfo.status)


                    // notNotifyPos = 0 makes handOnMatterLstChangedEvent in this fragment return
                    // early, since the row's status was already set just above. Other subscribers
                    // still receive the item.
                    BusUtil.get().postEvent(OnMatterLstChangedEvent(
                        actionType = 2,
                        info = info,
                        notNotifyPos = 0
                    ))

                }
                // The delay is counted from roughly when the animation starts.
                anim.start()
            }
        }, { t ->
            DebugLog.error(TAG, "modifyStatus_error(),errMsg=${t.message}")
            box.isChecked = !z
            ToastHelper.showFailToast("修改失败~")
        }, {
            DebugLog.error(TAG, "modifyStatus_pre()")
        }) {
            // This last callback, which loadData logs as completion, clears the guard; it is the
            // only place the guard is released.
            isModifying.set(false)
        }
    }

    private fun updateItemStatus(info: MatterInfo) {
        val count = adapter.itemCount
        var position = -1
        for (i in 0 until count) {
            val info3 = adapter.getItem(i) as? MatterInfo
            // Matches by id and also requires StringHelper.isNotEmptyText(info.id); only the matched row is redrawn.
            if (info3 != null && info3.id == info.id && StringHelper.isNotEmptyText(
                    info.id
                )) {
                info3.status = (info.status)
                position = i
                break
            }
        }
        if (position != -1) {
            adapter.notifyItemChanged(position)
        }
    }

    private fun showNoDataView() {
        mBinding.fgToolsNoDataLayout.visibility = View.VISIBLE
    }

    private fun showLoading() {
        mBinding.fgToolsLoadingLayout.visibility = View.VISIBLE
    }

    private fun showEmptyView() {
        mBinding.fgToolsEmptyView.visibility = View.VISIBLE
    }

    /**
     * pIndex 1 replaces the list and a higher page appends to it. The pre-request callback shows
     * the full loading panel only for page 1 with showLoading set, which only the first load in
     * onViewCreated passes. from is used only for logging.
     */
    private fun loadData(pIndex: Int, from: String, event: OnMatterSettingChangedEvent, showLoading: Boolean = false) {
        DebugLog.info(TAG, "startLoadData_begin(),from=${from}")
        // Records whether the request succeeded, so the completion callback can tell success from
        // error.
        val ab = AtomicBoolean(false)
        launchStart({
            HttpService.loadMatterInfos(pIndex, event)
        }, { r ->
            ab.set(true)
            this.lstResp = r
            val list = mutableListOf<MatterInfo>()
            r?.lists?.let {
                for (i in it) {
                    list.add(i)
                }
            }
            // An empty result clears the adapter whatever pIndex is, and pageNo keeps its old
            // value.
            if (list.isEmpty()) {
                DebugLog.info(TAG, "startLoadData_success(),result is null or empty")
                adapter.setNewInstance(mutableListOf())
            } else {
                DebugLog.info(TAG, "startLoadData_success(),result.size()=${list.size}")
                if (pIndex == 1) {
                    adapter.setNewInstance(list.toMutableList())
                } else {
                    adapter.addData(list)
                }
                // Advanced only when rows arrived, so a retry after a failure asks for the same
                // page again.
                pageNo.set(pIndex)
            }
        }, { t ->
            ab.set(false)
            DebugLog.info(TAG, "startLoadData_error(),errMsg=${t.message}")
        }, {
            if (pIndex == 1 && showLoading) {
                this@MatterFragmentA.showLoading()
            }
        }, {
            DebugLog.info(TAG, "startLoadData_complete()")
            hideLoading()
            // Success hides the error view and shows the no-data panel only if the adapter ends up
            // empty. Failure shows the retry view only for page 1 and always hides the no-data
            // panel.
            if (ab.get()) {
                if (pIndex > 1) {
                    adapter.loadMoreModule.loadMoreComplete()
                }
                hideEmptyView()
                if (adapter.data.isNotEmpty()) {
                    hideNoDataView()
                } else {
                    showNoDataView()
                }
            } else{
                if (pIndex > 1) {
                    adapter.loadMoreModule.loadMoreFail()
                }
                if (pIndex == 1) {
                    showEmptyView()
                }
                hideNoDataView()
            }
            // Runs after both success and failure whenever any response has been stored. The
            // activity theme is refreshed, and an isEnd response turns off further load-more for
            // the rest of the fragment's life, because nothing shown here turns it back on.
            lstResp?.let {
                getActivity()?.let { aa->
                    if (aa is MatterListActivity) {
                        aa.refreshThemeByBg("02")
                    }
                }
                if (it.isEnd) {
                    adapter.loadMoreModule.isEnableLoadMore = false
                    adapter.loadMoreModule.loadMoreEnd(true)
                }
            }
        })

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnMatterBgCheckedEvent(evt: OnMatterBgCheckedEvent) {
        refreshNoDataTips()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnMatterBgLoadedEvent(evt: OnMatterBgLoadedEvent) {
        refreshNoDataTips()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnMatterLstChangedEvent(evt: OnMatterLstChangedEvent) {
        when (evt.actionType) {
            2 -> {
                // Zero marks an event this fragment produced itself in modifyStatus, where the row
                // was already updated.
                if (evt.notNotifyPos == 0) {
                    return
                }
                val count = adapter.data.size
                var pos = -1
                for (i in 0 until count) {
                    val info = (adapter.getItem(i)) as? MatterInfo
                    // Finds the first row with the same id, copies the new values into it through
                    // setNewValue, and redraws only that row; if no id matches, nothing changes.
                    if (info != null && info.id == evt.info.id) {
                        info.setNewValue(evt.info)
                        pos = i
                        break
                    }
                }
                if (pos >= 0) {
                    adapter.notifyItemChanged(pos)
                }
            }
            else -> {
                // Every other action type, including 3 from deleteMatter, reloads from page 1 with
                // the current settings.
                loadData(1, "003", settingEvent)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initList()
        // The list must be set up first, because loadData's callbacks use the adapter's
        // loadMoreModule and the panels bound in initList.
        loadData(1, "001", settingEvent, showLoading = true)
    }

    override fun useEventBus(): Boolean {
        // Turns on registration of the @Subscribe handlers in this class.
        return true
    }

    override fun onClick(v: View?) {
        if (v == mBinding.dialogEmptyLayout.itemEmptyViewRetryBtnLayout) {
            loadData(pageNo.get(), "重试",settingEvent)
        }
    }

    override fun onCreateMenu(swipeLeftMenu: SwipeMenu?, swipeRightMenu: SwipeMenu?, viewType: Int) {
        // Returning before any item is added leaves that row with no swipe menu.
        if (adapter.data.isEmpty()) {
            return
        }
        if (adapter.hasHeaderLayout()) {
            val hc = adapter.headerLayoutCount
            // viewType is compared with header count and data size as if it were a row index.
            if (viewType < hc) {
                return
            }
        }
        if (viewType >= adapter.data.size) {
            return
        }
        // Divider rows get no menu.
        if (adapter.getItem(viewType) is Divider) {
            return
        }
        val editItem = SwipeMenuItem(context)
        editItem.setText("编辑")
        editItem.setTextSize(12)
        editItem.setWidth(51f.dpInt)
        editItem.setHeight(51f.dpInt)
        editItem.setBackground(ResourcesCompat.getDrawable(
            resources,
            R.drawable.sh_matter_fga_menu_bg_edit,
            null
        ))
        // -1 is the ARGB int for opaque white.
        editItem.setTextColor(-1)
        val delItem = SwipeMenuItem(context)
        delItem.setText("删除")
        delItem.setTextSize(12)
        delItem.setWidth(51f.dpInt)
        delItem.setHeight(51f.dpInt)
        delItem.setBackground(ResourcesCompat.getDrawable(
            resources,
            R.drawable.sh_matter_fga_menu_bg_remove,
            null
        ))
        delItem.setTextColor(-1)
        // The order of adding matters: onItemClick maps menu position 0 to edit and 1 to delete.
        swipeRightMenu?.addMenuItem(editItem)
        swipeRightMenu?.addMenuItem(delItem)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getActivity()?.let {
            try {
                // Any exception from the keyboard leak fix is only printed, so tearing down the
                // view still goes on.
                KeyboardUtils.fixSoftInputLeaks(it)
            }catch (ee: Exception) {
                ee.printStackTrace()
            }
        }
    }

    override fun onItemClick(menuBridge: SwipeMenuBridge?, adapterPosition: Int) {
        menuBridge?.let {
            // The menu is closed before the direction check, so it closes even when the tap is
            // then ignored.
            it.closeMenu()
            // Only direction -1 is handled, the side onCreateMenu fills through swipeRightMenu.
            if (it.direction != -1) {
                return
            }
            when (it.position) {
                0 -> {//编辑
                    openEditAt(adapterPosition)
                }
                1 -> { //删除
                    deleteItemAt(adapterPosition)
                }
            }
        }
    }
}
