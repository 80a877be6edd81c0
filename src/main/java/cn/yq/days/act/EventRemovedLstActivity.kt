/*
 * Shows the events in the recycle bin, lets the user tick some or all of them, and then either
 * deletes them for good or restores them. Each load clears the adapter, fetches the list through
 * HttpService.loadRemindEventList and rebuilds it as check rows with Divider rows in between.
 * Remove and recover each collect the ticked rows, run the request through launchStart and reload
 * the list on success. Recover also writes the restored events back into the local EventManager
 * store and posts a change event. Removing first asks for confirmation in a dialog.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import cn.yq.days.R
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityEvtRemovedLstBinding
import cn.yq.days.db.EventManager
import cn.yq.days.event.OnRemindEventChangedEvent
import cn.yq.days.fragment.ConfirmDialogListener
import cn.yq.days.fragment.IpConfirmDialog
import cn.yq.days.http.HttpService
import cn.yq.days.model.Divider
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.lover.RemindEventCheckModel
import cn.yq.days.util.MySharePrefUtil
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper

/**
 * Listens both to view clicks and to row and row-child clicks from the list adapter.
 */
class EventRemovedLstActivity : SupperActivity<NoViewModel, ActivityEvtRemovedLstBinding>(), View.OnClickListener,
    OnItemClickListener, OnItemChildClickListener {

    /**
     * pageName is the page key passed to every FailStatReporter.addEvent call in this activity.
     */
    companion object Navigator {

        const val pageName = "321_recycle"

        fun createIntent(context: Context): Intent {
            return Intent(context, EventRemovedLstActivity::class.java)
        }
    }

    /**
     * Holds a mixed list of RemindEventCheckModel and Divider items, so positions count dividers
     * too. Taps on the checkbox layout go to onItemChildClick, and taps anywhere else on a row go
     * to onItemClick.
     */
    private val adapter = BaseBinderAdapter().apply {
        addChildClickViewIds(R.id.item_lv_mark_day_cb_layout)
        addItemBinder(RemindEventCheckModel::class.java, com.umeng.analytics.util.markday.MarkDayEventBinder())
        addItemBinder(Divider::class.java, com.umeng.analytics.util.markday.DividerBinder())
    }

    override fun doOnCreate(savedInstanceState: Bundle?) {
        super.doOnCreate(savedInstanceState)

        FailStatReporter.addEvent(pageName, "321_recycle_view")

        val layoutActionBarStatusBarView = mBinding.actionBar.layoutActionBarStatusBarView
        handNotchWidget(layoutActionBarStatusBarView)

        // 返回键
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
        // 标题
        mBinding.actionBar.layoutActionBarTitleTv.text = "已删除的事件"
        mBinding.actionBar.layoutActionBarTitleTv.typeface = Typeface.DEFAULT_BOLD

        adapter.setOnItemClickListener(this)
        adapter.setOnItemChildClickListener(this)
        mBinding.lvMarkDayRv.adapter = adapter

        mBinding.actEvtRemovedBottomLeft.setOnClickListener(this)
        mBinding.actEvtRemovedBottomRemove.setOnClickListener(this)
        mBinding.actEvtRemovedBottomRecover.setOnClickListener(this)
        // The "select all" checkbox pushes its new state to every row, whether the user taps the
        // box itself or the bottom-left area.
        mBinding.actEvtRemovedBottomCb.setOnCheckedChangeListener { _, isChecked -> setAllChecked(isChecked) }

        val arguments = MySharePrefUtil.getOnlineArgument()
        val evtSaveDays = arguments.evtSaveDays
        // Puts the number of days in bold, for example evtSaveDays = 30 gives a bold "30" followed
        // by the notice text.
        SpanUtils.with(mBinding.actEvtRemovedTipsTv1)
            .append(evtSaveDays.toString())
            .setBold()
            .setFontSize(15, true)
            .append("天后回收站自动删除倒数事件~恢复要趁快！")
            .create()

        loadData("onCreate()")
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.actionBar.layoutActionBarBackIv -> {
                FailStatReporter.addEvent(pageName, "321_recycle_back_click")
                finish()
            }
            // Toggling the checkbox fires its change listener, so this also runs setAllChecked.
            mBinding.actEvtRemovedBottomLeft -> mBinding.actEvtRemovedBottomCb.toggle()
            mBinding.actEvtRemovedBottomRemove -> onClickRemove()
            mBinding.actEvtRemovedBottomRecover -> onClickRecover()
        }
    }

    /**
     * Only checks the selection and asks for confirmation. The actual deletion is in
     * handBtnRemove, which collects the ticked rows again when the user confirms.
     */
    private fun onClickRemove() {
        FailStatReporter.addEvent(pageName, "321_recycle_delete_click")

        // 将所有已选的事件id找到
        val eList: MutableList<RemindEvent> = ArrayList()
        val uuidList: MutableList<String> = ArrayList()
        // itemCount includes dividers, so the type check skips them. For example, three events
        // give five items, and positions 1 and 3 are Divider.
        val size = adapter.itemCount
        for (index in 0 until size) {
            val itemAt = adapter.getItem(index)
            if (itemAt is RemindEventCheckModel) {
                if (itemAt.checkState) {
                    eList.add(itemAt.remindEvent)
                    val uuid = itemAt.remindEvent.uuid
                    uuidList.add(uuid)
                }
            }
        }

        // With nothing ticked, a toast is shown and no dialog opens.
        if (uuidList.isEmpty()) {
            ToastHelper.showInfoToastWithDuration("请选择要删除的事件~")
            return
        }

        // 弹出提示框
        val dialog = IpConfirmDialog.create(this.supportFragmentManager)
        // Only the message text is set. The other fields are left as empty strings and -1.
        val confirmModel = PublicConfirmModel(
            "",
            "删除之后将不能再恢复哦~，确认要删除吗？",
            "", -1,
            "", -1
        )
        dialog.confirmModel = confirmModel
        dialog.listener = object : ConfirmDialogListener {
            override fun onConfirmLeftClick() {
                super.onConfirmLeftClick()
                dialog.dismiss()
            }

            // The right button confirms the deletion. The left button only closes the dialog.
            override fun onConfirmRightClick() {
                handBtnRemove()
                dialog.dismiss()
            }

            override fun onDisplayed() {

            }

            override fun onDismissed(extras: Bundle?) {
                super.onDismissed(extras)

            }
        }
        dialog.show()
    }

    private fun onClickRecover() {
        FailStatReporter.addEvent(pageName, "321_recycle_recovery_click")

        // 将所有已选的事件id找到
        val eList: MutableList<RemindEvent> = ArrayList()
        val uuidList: MutableList<String> = ArrayList()
        val size = adapter.itemCount
        for (index in 0 until size) {
            val itemAt = adapter.getItem(index)
            if (itemAt is RemindEventCheckModel) {
                if (itemAt.checkState) {
                    eList.add(itemAt.remindEvent)
                    val uuid = itemAt.remindEvent.uuid
                    uuidList.add(uuid)
                }
            }
        }

        if (uuidList.isEmpty()) {
            ToastHelper.showInfoToastWithDuration("请选择要恢复的事件~")
            return
        }

        // The first lambda does the work and its result goes to the second lambda. The third
        // lambda receives any thrown exception. The last two lambdas are empty here, so no loading
        // dialog is shown.
        launchStart({
            val resId = HttpService.recoverEvents(uuidList)
            // Local records are restored only when the request returns true. Each event gets
            // syncStatus 1 and is added to EventManager. An exception here is only printed, so
            // true is still returned.
            if (resId) {
                // 本地也恢复
                try {
                    eList.forEach {
                        it.syncStatus = 1
                        EventManager.get().add(it)
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            resId
        }, { isOk ->
            if (isOk == true) {
                ToastHelper.showSuccessToast("")

                // 清空并从新加载
                loadData("handBtnRecover()", false)

                // 通知事件已变更
                val onLoverEventChangedEvent = OnRemindEventChangedEvent("")
                BusUtil.get().postEvent(onLoverEventChangedEvent)

            } else {
                ToastHelper.showFailToast("")
            }
        }, { exception ->
            DebugLog.error(TAG, "handBtnRemove(),errMsg=${exception.message}")
            ToastHelper.showFailToast("")
        }, { }, { })
    }

    private fun handBtnRemove() {
        // 将所有已选的事件id找到
        val eList: MutableList<RemindEvent> = ArrayList()
        val uuidList: MutableList<String> = ArrayList()
        val size = adapter.itemCount
        for (index in 0 until size) {
            val itemAt = adapter.getItem(index)
            if (itemAt is RemindEventCheckModel) {
                if (itemAt.checkState) {
                    eList.add(itemAt.remindEvent)
                    val uuid = itemAt.remindEvent.uuid
                    uuidList.add(uuid)
                }
            }
        }

        if (uuidList.isEmpty()) {
            ToastHelper.showInfoToastWithDuration("请选择要删除的事件~")
            return
        }

        launchStart({
            // The result goes to the next lambda as isOk, and only true counts as success.
            HttpService.deleteEventsForever(uuidList)
        }, { isOk ->
            if (isOk == true) {
                // 清空并从新加载
                loadData("handBtnRemove()", false)
            } else {
                ToastHelper.showFailToast("")
            }
        }, { exception ->
            DebugLog.error(TAG, "handBtnRemove(),errMsg=${exception.message}")
            ToastHelper.showFailToast("")
        }, { }, { })
    }

    /**
     * The adapter is emptied before the request starts. If the request fails, the error is only
     * logged and the list stays empty. from is used only in the log line.
     */
    private fun loadData(from: String, isShowLoading: Boolean = true) {
        DebugLog.info(TAG, "startLoadData(),from=$from")
        adapter.setNewInstance(ArrayList())
        launchStart({
            HttpService.loadRemindEventList()
        }, { eList ->
            setDataList(eList)
        }, { exception ->
            DebugLog.error(TAG, "error(),errMsg=${exception.message}")
        }, { if (isShowLoading) showLoadingDialog() }, { if (isShowLoading) closeLoadingDialog() })
    }

    /**
     * A null list leaves the adapter empty. Dividers go only between events, so [A, B, C] becomes
     * A, Divider, B, Divider, C. Every row starts unticked.
     */
    private fun setDataList(eventList: List<RemindEvent>?) {
        if (null != eventList) {
            // 事件之间插入分隔线
            val tempList: MutableList<Any> = ArrayList()
            for (index in eventList.indices) {
                val event = eventList[index]
                tempList.add(RemindEventCheckModel.createByEvent(event, false))
                if (index < eventList.size - 1) {
                    tempList.add(Divider())
                }
            }

            // Appends to the list that loadData just cleared.
            adapter.addData(tempList)
        }
    }

    /**
     * Flips the tick on this one row and redraws only that row. The bottom "select all" checkbox
     * is not changed.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val itemAt = this.adapter.getItem(position)
        if (itemAt is RemindEventCheckModel) {
            itemAt.checkState = !itemAt.checkState
            this.adapter.notifyItemChanged(position)
        }
    }

    /**
     * Tapping a row outside its checkbox opens the detail screen for that event.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val itemAt = this.adapter.getItem(position)
        if (itemAt is RemindEventCheckModel) {
            startActivity(LoverEventDetailActivity.createIntent(this, itemAt.remindEvent))
        }
    }

    override fun useEventBus(): Boolean {
        return false
    }

    /**
     * Sets every event row to the same state and skips dividers. Then the whole list is redrawn,
     * because many rows may have changed.
     */
    private fun setAllChecked(isChecked: Boolean) {
        // 将所有事件设为同一选中状态
        val size = adapter.itemCount
        for (index in 0 until size) {
            val itemAt = adapter.getItem(index)
            if (itemAt is RemindEventCheckModel) {
                itemAt.checkState = isChecked
            }
        }

        adapter.notifyDataSetChanged()
    }
}
