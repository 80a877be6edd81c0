/*
 * Shows the user's clock-in habits as a paged list that can be filtered by status, inside a
 * swipe-menu RecyclerView whose rows offer edit and delete buttons. Every fetch goes through
 * loadHabits: page 1 replaces the adapter data, and later pages are appended. The load-more
 * listener asks for pageIndex + 1 until a response reports the end. The filter status, pageIndex,
 * isEnd, isLoading and loadSeq are shared by the filter dialog, the EventBus handlers and the
 * load-more callback, and each habit-change event or status choice restarts from page 1. Deleting
 * runs from the confirm dialog to deleteHabit, which posts OnDeleteHabitItemEvent; this fragment
 * also subscribes to that event, so a successful delete reloads its own list.
 */
package cn.yq.days.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import cn.yq.days.R
import cn.yq.days.act.ClockInHabitCreateActivity
import cn.yq.days.act.ClockInHabitDetailActivity
import cn.yq.days.act.ClockInHomePageActivity
import cn.yq.days.base.SupperFragment
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.FragmentClockInAllBinding
import cn.yq.days.http.HttpService
import cn.yq.days.model.BaseLoadingImpl
import cn.yq.days.model.ClockInHabitItem
import cn.yq.days.model.ClockInHabitStatus
import cn.yq.days.model.OnClockInHabitChangeEvent
import cn.yq.days.model.OnClockInHabitDetailCancelClockEvent
import cn.yq.days.model.OnClockInHabitDetailClockEvent
import cn.yq.days.model.OnClockInHabitStatusChangeEvent
import cn.yq.days.model.OnClockInHabitTodayCancelClockEvent
import cn.yq.days.model.OnClockInHabitTodayClockEvent
import cn.yq.days.model.OnDeleteHabitItemEvent
import cn.yq.days.model.PublicConfirmModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csdn.roundview.CircleImageView
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.U0.ClockInFilterCallback
import com.umeng.analytics.util.widget2.ToastHelper
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ClockInAllFragment : SupperFragment<NoViewModel, FragmentClockInAllBinding>(), View.OnClickListener, OnItemClickListener, BaseLoadingImpl, OnItemMenuClickListener {

    companion object Factory{
        fun newInstance(): ClockInAllFragment{
            return ClockInAllFragment()
        }
    }

    /**
     * Holds every loaded page in request order, and load-more appends to it.
     */
    private val adapter = ClockInAllAdapter()

    /**
     * Sent with every page request; only the filter dialog changes it.
     */
    private var status: ClockInHabitStatus = ClockInHabitStatus.ENABLE

    /**
     * The last page whose response was applied; it is updated only in the success callback of the
     * newest request, so a failed load-more retries the same page next time.
     */
    private var pageIndex: Int = 1

    /**
     * isEnd comes from the last applied response. isLoading blocks overlapping load-mores. loadSeq
     * is bumped by each request, and callbacks compare the value they captured with it. Example: a
     * page-2 load is in flight with seq 3 when an event starts a page-1 reload with seq 4; when
     * the page-2 response arrives, 3 != 4, so the adapter is left untouched.
     */
    private val isEnd = AtomicBoolean(false)
    private val isLoading = AtomicBoolean(false)
    private var loadSeq = 0

    private val swipeMenuCreator = SwipeMenuCreator { swipeLeftMenu: SwipeMenu, swipeRightMenu: SwipeMenu, viewType: Int ->
        createSwipeMenu(swipeLeftMenu, swipeRightMenu, viewType)
    }

    /**
     * The request block returns a nullable Boolean: true shows success and posts
     * OnDeleteHabitItemEvent, false shows a failure toast, and null shows nothing. The fourth
     * block shows the loading dialog and the fifth closes it.
     */
    private fun deleteHabit(habitId: String) {
        launchStart({
            HttpService.deleteClockInHabit2(habitId)
        }, {
            it?.let {
                if(it){
                    ToastHelper.showInfoToastWithDuration("删除成功")
                    BusUtil.get().postEvent(OnDeleteHabitItemEvent(habitId))
                }else{
                    ToastHelper.showInfoToastWithDuration("删除失败，请稍后再试～")
                }
            }
        }, {
            ToastHelper.showInfoToastWithDuration("删除异常，请稍后再试～")
        }, {
            showLoadingDialog()
        }, {
            closeLoadingDialog()
        })
    }
    /**
     * Builds the same two buttons for every row, whatever viewType is. Edit is added first and
     * Delete second, and this order is what gives them menu positions 0 and 1 in
     * onItemClick(menuBridge). When the fragment is detached it returns with no buttons, because
     * requireActivity would throw.
     */
    private fun createSwipeMenu(swipeLeftMenu: SwipeMenu, swipeRightMenu: SwipeMenu, viewType: Int) {
        if(activity == null) return
        val rightEditItem = SwipeMenuItem(requireActivity())
        rightEditItem.setText("编辑")
        rightEditItem.setTextColor(Color.WHITE)
        rightEditItem.setTextSize(12)
        rightEditItem.setWidth(56F.dpInt)
        rightEditItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)

        //设置item圆角
        val mEditLeftDr = GradientDrawable()
        val initR = 10F.dp
        mEditLeftDr.setColor(Color.parseColor("#85B0FB"))
        // The radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the left corners of Edit are rounded. Delete rounds only its right corners, and the
        // two buttons together form one rounded block.
        mEditLeftDr.cornerRadii = floatArrayOf(initR, initR, 0F, 0F, 0F, 0F, initR, initR)
        // This 20dp bottom inset matches the card inset in convert, so the button lines up with
        // the card and not with the gap below it.
        val iedt = InsetDrawable(mEditLeftDr, 0, 0, 0, 20F.dpInt)
        rightEditItem.setBackground(iedt)

        swipeRightMenu.addMenuItem(rightEditItem)

        val rightDeleteItem = SwipeMenuItem(requireActivity())
        rightDeleteItem.setText("删除")
        rightDeleteItem.setTextColor(Color.WHITE)
        rightDeleteItem.setTextSize(12)
        rightDeleteItem.setWidth(56F.dpInt)
        rightDeleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)

        //设置item圆角
        val mRightDeleteDr = GradientDrawable()
        val fnr = 10F.dp
        mRightDeleteDr.setColor(Color.parseColor("#E06363"))
        mRightDeleteDr.cornerRadii = floatArrayOf(0F, 0F, fnr, fnr, fnr, fnr, 0F, 0F)
        val idt = InsetDrawable(mRightDeleteDr, 0, 0, 0, 20F.dpInt)
        rightDeleteItem.setBackground(idt)

        swipeRightMenu.addMenuItem(rightDeleteItem)

    }

    private fun initRecyclerView(){
        mBinding.clockInSrv.setOnItemMenuClickListener(this)
        mBinding.clockInSrv.setSwipeItemMenuEnabled(true)
        mBinding.clockInSrv.setLongPressDragEnabled(false)
        mBinding.clockInSrv.setSwipeMenuCreator(swipeMenuCreator)

        // Load-more may fire even when the first page does not fill the screen. When isEnd is
        // already set, the listener just completes without making a request.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        adapter.loadMoreModule.isAutoLoadMore = true
        adapter.loadMoreModule.setOnLoadMoreListener {
            if(this.isEnd.get()){
                this.adapter.loadMoreModule.loadMoreComplete()
            }else{
                loadHabits(this.pageIndex + 1)
            }
        }
        val footer = LayoutInflater.from(context).inflate(R.layout.footer_matter_for_fga, null)
        adapter.addFooterView(footer, orientation = LinearLayout.VERTICAL)

        this.mBinding.clockInSrv.adapter = adapter

        this.refreshStateText()

        this.adapter.setOnItemClickListener(this)
        // This first load is the only call that passes showLoading = true, so only it shows the
        // full loading layout.
        this.loadHabits(1, true)
    }

    private fun refreshStateText() {
        this.mBinding.changeStateTv.text = this.status.desc
    }

    override fun configWidgetEvent() {
        this.initRecyclerView()
        this.mBinding.changeStateTv.setOnClickListener(this)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Like every handler below, it resets to page 1 and reloads. A page-1 load is never dropped by
     * the isLoading guard, and it makes any older in-flight response stale.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handHabitDeleteEvent(event: OnDeleteHabitItemEvent){
        this.pageIndex = 1
        this.loadHabits(this.pageIndex)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handHabitStatusChangeEvent(event: OnClockInHabitStatusChangeEvent){
        this.pageIndex = 1
        this.loadHabits(this.pageIndex)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnClockHabitItemChangeEvent(event: OnClockInHabitChangeEvent){
        this.pageIndex = 1
        this.loadHabits(this.pageIndex)
    }

    /**
     * Reloads always go through here. The isLoading guard drops a load-more made while a request
     * is in flight. A page-1 refresh still runs, and responses of older requests are then ignored.
     */
    private fun loadHabits(page: Int, showLoading: Boolean = false) {
        // Only load-mores are dropped while busy; a page-1 refresh always goes ahead.
        if(this.isLoading.get() && page != 1){
            return
        }
        this.isLoading.set(true)
        val seq = ++this.loadSeq
        var failed = false
        launchStart({
            HttpService.loadAllClockInHabitItems(page, status)
        }, {
            // A null result is treated as no data: the list is not cleared, and the final block
            // still marks load-more complete because failed stays false.
            if(it != null && seq == this.loadSeq) {
                // The old rows are cleared only when the new page-1 data arrives, so they stay
                // visible while the request runs.
                if (page == 1) this.adapter.setNewInstance(ArrayList())
                // Passes totalCount to the host only when it is ClockInHomePageActivity.
                if(activity is ClockInHomePageActivity){
                    (activity as? ClockInHomePageActivity)?.hideVipAddButton(it.totalCount)
                }
                val lists = it.lists ?: listOf()
                this.adapter.addData(lists)
                this.pageIndex = page
                this.isEnd.set(it.isEnd)
            }
        }, {
            failed = true
            // A stale failure does not touch the load-more state of the newer request.
            if(seq == this.loadSeq) this.adapter.loadMoreModule.loadMoreFail()
        }, {
            if(showLoading){
                this.showLoading()
            }

            // The empty view is hidden when a page-1 load starts and is shown again in the final
            // block if the newest page-1 load leaves the adapter empty, which also happens after a
            // failure.
            if(page == 1){
                this.hideEmptyV()
            }
        }, {
            if(showLoading){
                this.loadingComplete()
            }

            // isLoading is cleared here by the latest request, in the callback that runs after
            // success or failure, so the guard is always released.
            if(seq == this.loadSeq) this.isLoading.set(false)
            if(!failed && seq == this.loadSeq) {
                this.adapter.loadMoreModule.loadMoreComplete()
                // This is called after loadMoreComplete and marks the end state from the latest
                // response. A failed load keeps its fail state instead.
                if(this.isEnd.get()) this.adapter.loadMoreModule.loadMoreEnd()
            }

            if(page == 1 && seq == this.loadSeq && this.adapter.data.isEmpty())
                this.showEmptyV()
        })
    }

    /**
     * Handles taps on the status label. While the filter dialog is open, the label is white with
     * an up arrow, and dismissing the dialog restores black text and a down arrow. The label's
     * on-screen position is passed to the dialog as margins. Choosing a status updates the label
     * and reloads from page 1; isEnd is then replaced by the page-1 response.
     */
    override fun onClick(view: View?) {
        if(view == this.mBinding.changeStateTv){
            FailStatReporter.addEvent("321_tool_habit", "321_tool_habit_state_click")
            this.mBinding.changeStateTv.setTextColor(Color.WHITE)
            this.mBinding.changeStateTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_clock_in_arrow_up, 0)
            val filterDialog = DialogClockInAllFilter.create(childFragmentManager)
            filterDialog.status = this.status
            val margin = intArrayOf(0, 0)
            this.mBinding.changeStateTv.getLocationOnScreen(margin)
            filterDialog.margins = margin
            filterDialog.listener = object: ClockInFilterCallback {
                override fun onStatusChosen(status: ClockInHabitStatus) {
                    this@ClockInAllFragment.status = status
                    this@ClockInAllFragment.refreshStateText()
                    this@ClockInAllFragment.pageIndex = 1
                    this@ClockInAllFragment.loadHabits(this@ClockInAllFragment.pageIndex)
                }

            }
            filterDialog.makeDismissListener{
                this.mBinding.changeStateTv.setTextColor(Color.BLACK)
                this.mBinding.changeStateTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_clock_in_arrow_down, 0)
            }.show()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.getItem(position)
        // A habit with a null id opens the detail screen with an empty string.
        activity?.startActivity(ClockInHabitDetailActivity.create2(
            requireActivity(),
            item.id ?: ""
        ))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handTodayClockSuccessEvent(event: OnClockInHabitTodayCancelClockEvent){
        this.pageIndex = 1
        this.loadHabits(this.pageIndex)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handClockSuccessEvent(event: OnClockInHabitDetailCancelClockEvent){
        this.pageIndex = 1
        this.loadHabits(this.pageIndex)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handTodayClockSuccessEvent(event: OnClockInHabitTodayClockEvent){
        this.pageIndex = 1
        this.loadHabits(this.pageIndex)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handClockSuccessEvent(event: OnClockInHabitDetailClockEvent){
        this.pageIndex = 1
        this.loadHabits(this.pageIndex)
    }

    override fun showEmptyV() {
        this.mBinding.emptyLayout.root.visibility = View.VISIBLE
    }

    override fun hideEmptyV() {
        this.mBinding.emptyLayout.root.visibility = View.GONE
    }

    override fun showLoading() {
        this.mBinding.loadingLayout.root.visibility = View.VISIBLE
    }

    override fun loadingComplete() {
        this.mBinding.loadingLayout.root.visibility = View.GONE
    }

    /**
     * Handles taps on a swipe button. The menu is closed first. The row position is reduced by one
     * when the adapter has a header, and out-of-range positions are ignored. menuBridge.position
     * is the button index from createSwipeMenu: 0 is Edit and 1 is Delete.
     */
    override fun onItemClick(menuBridge: SwipeMenuBridge?, position: Int) {
        if (menuBridge == null) return
        menuBridge.closeMenu()

        var rPos = position
        if(this.adapter.hasHeaderLayout()){
            rPos -= 1
        }
        if(rPos < 0 || rPos >= this.adapter.data.size) return

        val item = this.adapter.getItem(rPos)

        if(menuBridge.position == 0){
            //编辑
            activity?.startActivity(ClockInHabitCreateActivity.createIntent(requireActivity(), item))
        }else if(menuBridge.position == 1){
            //删除
            showDeleteConfirm(item)
        }
    }

    private fun showDeleteConfirm(habit: ClockInHabitItem) {
        // A habit without an id gets no dialog. Otherwise deleteHabit runs only from the dialog's
        // right-hand (confirm) button.
        val itemId = habit.id?: return
        val dialog = IpConfirmDialog.create(childFragmentManager)
        dialog.confirmModel = (PublicConfirmModel("",
            "删除习惯后将无法还原，请慎重考虑~", "取消", Color.BLACK, "确认", Color.WHITE, Color.parseColor("#E4E4E4"), Color.BLACK
        ))
        dialog.listener = (object: ConfirmDialogListener {
            override fun onConfirmRightClick() {
                this@ClockInAllFragment.deleteHabit(itemId)
            }
        })
        dialog.show()
    }

    /**
     * Binds each habit row. Every bind builds a new card background: a 2dp black stroke, 10dp
     * corners, a tinted fill when item.isClock() is true, and a 20dp bottom inset that spaces the
     * cards and matches the swipe buttons.
     */
    inner class ClockInAllAdapter: BaseQuickAdapter<ClockInHabitItem, BaseViewHolder>(R.layout.item_clock_in_all_layout), LoadMoreModule{
        override fun convert(holder: BaseViewHolder, item: ClockInHabitItem) {
            val rootLayout = holder.getView<ConstraintLayout>(R.id.root_layout)
            val mRightEditDr = GradientDrawable()
            mRightEditDr.setStroke(2F.dpInt, Color.BLACK)
            mRightEditDr.setColor(if(item.isClock()) Color.parseColor("#FDF2D7") else Color.WHITE)
            val ffInitR = 10F.dp
            mRightEditDr.cornerRadius = ffInitR
            val ientDt = InsetDrawable(mRightEditDr, 0, 0, 0, 20F.dpInt)
            rootLayout.background = ientDt

            holder.setText(R.id.habit_name_tv, item.emojiTitle())
            val civ = holder.getView<CircleImageView>(R.id.habit_icon_civ)
            civ.setStrokeColor(Color.WHITE)
            civ.setStrokeWidth(2F)
            // If the icon fails to load, Glide shows the default habit icon.
            GlideApp.with(this@ClockInAllFragment).load(item.iconUrl).error(R.mipmap.default_clock_in_habit_icon).into(civ)
            holder.setText(R.id.habit_cycle_tv, item.cycleDesc())
            // Shows clockNum followed by " Day", for example 12 becomes "12 Day".
            holder.setText(R.id.habit_day_clock_num_tv, "${item.clockNum} Day")
        }

    }
}
