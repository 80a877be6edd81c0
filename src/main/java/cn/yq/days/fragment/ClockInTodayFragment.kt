/*
 * Shows today's clock-in habits in a sectioned grid and lets the user clock in or cancel a
 * clock-in from each card. loadData fills habitItems from the server. refreshList then turns that
 * list into adapter rows: morning, afternoon and night sections, each with a title, its cards and
 * dividers between sections. Tapping a card's state button starts an IO request and then a chained
 * flip animation, and the result is only applied to the card when the animation ends. Bus events
 * delete habits, change their status, toggle hiding of completed habits, or trigger a full reload,
 * and each path ends by rechecking the empty view.
 */
package cn.yq.days.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import cn.yq.days.R
import cn.yq.days.act.ClockInHabitDetailActivity
import cn.yq.days.base.SupperFragment
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.FragmentClockInTodayBinding
import cn.yq.days.http.HttpService
import cn.yq.days.model.BaseLoadingImpl
import cn.yq.days.model.ClockInDividerItem
import cn.yq.days.model.ClockInHabitItem
import cn.yq.days.model.ClockInHabitStatus
import cn.yq.days.model.ClockInTimeMode
import cn.yq.days.model.ClockInTitleItem
import cn.yq.days.model.ClockInTodayShowCompleteEvent
import cn.yq.days.model.OnClockInHabitChangeEvent
import cn.yq.days.model.OnClockInHabitDetailCancelClockEvent
import cn.yq.days.model.OnClockInHabitDetailClockEvent
import cn.yq.days.model.OnClockInHabitStatusChangeEvent
import cn.yq.days.model.OnClockInHabitTodayCancelClockEvent
import cn.yq.days.model.OnClockInHabitTodayClockEvent
import cn.yq.days.model.OnDeleteHabitItemEvent
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csdn.roundview.CircleImageView
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp
import com.umeng.analytics.util.widget2.ToastHelper
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 今日打卡
 *
 */
class ClockInTodayFragment : SupperFragment<NoViewModel, FragmentClockInTodayBinding>(),
    OnItemClickListener, BaseLoadingImpl,
    OnItemChildClickListener {

    /**
     * One adapter holds three row types, each drawn by its own binder, so adapter.data can mix
     * titles, habit cards and dividers. Code that reads rows by position must check the item type
     * first.
     */
    private val adapter = BaseBinderAdapter().apply {
        //打卡状态按钮的点击交给 onItemChildClick 处理
        this.addChildClickViewIds(R.id.item_clock_in_today_state_iv)
        // Each item class needs a binder registered here, or the adapter cannot create a view for
        // that row type.
        addItemBinder(ClockInHabitItem::class.java, HabitBinder())
        addItemBinder(ClockInTitleItem::class.java, TitleBinder())
        addItemBinder(ClockInDividerItem::class.java, DividerBinder())
    }

    /**
     * When true, refreshList leaves clocked-in habits out of every section. It is set only by the
     * ClockInTodayFragment show-complete event.
     */
    private val hideCompleteClock = AtomicBoolean(false)
    /**
     * Master copy of today's habits as last loaded from the server. The adapter rows are rebuilt
     * from it, so edits must go here before calling refreshList or they will be lost on the next
     * rebuild.
     */
    private val habitItems = mutableListOf<ClockInHabitItem>()
    /**
     * Ids of habits whose clock-in request or animation is still running. An id is added when
     * clockInHabit starts and removed when the animation ends or throws, which blocks a second tap
     * on the same habit meanwhile.
     */
    private val clockingHabitIds = mutableSetOf<String>()

    companion object {
        fun newInstance(): ClockInTodayFragment {
            return ClockInTodayFragment()
        }

    }

    override fun configWidgetEvent() {
        super.configWidgetEvent()
        (mBinding.clockInTodayRv.layoutManager as GridLayoutManager).spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Looks up the row's data to choose its width. Habit cards take one span each
                    // so they sit side by side, and titles and dividers take two so they fill a
                    // row.
                    val itemBinder = this@ClockInTodayFragment.adapter.getItem(position)
                    return if (itemBinder is ClockInHabitItem) {
                        1 // 打卡事项占一个单位
                    } else {
                        2 // 其余占满一行
                    }
                }
            }

        //底部footer占位
        val bottomFooter = LayoutInflater.from(context)
            .inflate(R.layout.footer_matter_for_fga, null)
        // Added as a footer, so it is not part of adapter.data and does not count toward the
        // empty-state check.
        adapter.addFooterView(bottomFooter, orientation = LinearLayout.VERTICAL)

        // The click listeners and the first load are set up after the adapter is attached, so the
        // first rows arrive into a list that is already bound.
        mBinding.clockInTodayRv.adapter = adapter
        adapter.setOnItemClickListener(this)
        adapter.setOnItemChildClickListener(this)
        loadData()
    }

    /**
     * 首页重新加载打卡事项
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handClockSuccessEvent(event: OnClockInHabitDetailClockEvent) {
        // A clock-in made on the detail screen changes today's list, so the whole list is fetched
        // again instead of patching one card.
        loadData()
    }

    /**
     * 首页重新加载打卡事项
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handClockSuccessEvent(event: OnClockInHabitDetailCancelClockEvent) {
        // Cancelling a clock-in on the detail screen is handled the same way, with a full reload
        // from the server.
        loadData()
    }


    override fun showLoading() {
        mBinding.loadingLayout.root.visibility = View.VISIBLE
    }

    override fun loadingComplete() {
        mBinding.loadingLayout.root.visibility = View.GONE
    }

    override fun showEmptyV() {
        mBinding.emptyLayout.root.visibility = View.VISIBLE
    }

    override fun hideEmptyV() {
        mBinding.emptyLayout.root.visibility = View.GONE
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        val itemData = this.adapter.getItem(position)
        if (itemData is ClockInHabitItem) {
            // The click arrives on the state image, and its parent is the card root. The animation
            // looks up the box, the state button and the two animation images inside that root by
            // id.
            val rootView = view.parent as View
            // An item with a clock id counts as clocked in, so a tap toggles: cancel if already
            // clocked in, otherwise clock in.
            if (itemData.isClock()) {
                //取消打卡
                cancelClock(itemData, rootView, position)
            } else {
                //打卡
                clockInHabit(itemData, rootView, position)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val itemData = this.adapter.getItem(position)
        if (itemData is ClockInHabitItem) {
            // Cards without an id cannot open the detail screen, so the tap is ignored.
            if (itemData.id == null) {
                return
            }
            activity?.startActivity(
                ClockInHabitDetailActivity.create2(
                    requireActivity(), itemData.id!!
                )
            )
        }
    }

    /**
     * 处理事件
     */
    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun handHabitDeleteEvent(event: OnDeleteHabitItemEvent) {
        //删除
        val index = habitItems.indexOfFirst { it.id == event.deleteHabitId }
        // An id that is not in the list (index -1) is ignored. A match is removed and the sections
        // are rebuilt, so a section left empty loses its title and divider.
        if (index != -1) {
            habitItems.removeAt(index)
            refreshList()
            updateEmptyState()
        }
    }

    /**
     * 处理事件
     */
    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun handHabitStatusChangeEvent(event: OnClockInHabitStatusChangeEvent) {
        val index = habitItems.indexOfFirst { it.id == event.changeHabitId }
        if (index != -1) {
            // Only the status field changes. refreshList keeps only habits whose status maps to
            // ENABLE, so a habit switched off disappears from the list but stays in habitItems.
            habitItems[index].status = event.newStatus.serverValue
            refreshList()
            //有可能状态由开启变成关闭状态列表数据未发生变化，此处调用主要是为了校正空页面的状态
            updateEmptyState()
        }
    }

    /**
     * 处理是否隐藏
     */
    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun handHideClockInCompleteStateChane(event: ClockInTodayShowCompleteEvent) {
        // The flag alone does not change the rows. refreshList must run afterwards to rebuild the
        // sections with or without completed habits.
        hideCompleteClock.set(event.hideCompleteClock)
        refreshList()
        updateEmptyState()
    }

    /**
     * 打卡事项变化，重新加载
     */
    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun handOnClockHabitItemChangeEvent(event: OnClockInHabitChangeEvent) {
        // A habit was added or edited, so the list is fetched again from the server.
        loadData()
    }

    /**
     * 打卡
     */
    private fun clockInHabit(itemData: ClockInHabitItem, view: View, position: Int) {
        // A missing id becomes an empty string, and it is rejected together with blank ids before
        // any request is made.
        val itervalId = itemData.id ?: ""
        if (itervalId.isBlank()){
            ToastHelper.showInfoToastWithDuration("unknown habit id")
            return
        }
        // add returns false when the id is already in the set, meaning a clock-in for this habit
        // is in progress, so repeated taps do nothing.
        if (!clockingHabitIds.add(itervalId)) return
        mainScope.launch {
            // The network call runs on the IO dispatcher while the coroutine resumes on mainScope,
            // so animateClock and its view changes run back on the main side.
            val clockResult = withContext(Dispatchers.IO) {
                try {
                    HttpService.clockIn2(itervalId, System.currentTimeMillis())
                } catch (e: Exception) {
                     // A failed request becomes null and then an empty clockId, so the animation
                     // still plays and its end shows the failure toast instead of recording a
                     // clock.
                     null
                }
            }
            // An empty string here tells animateClock that the clock-in did not succeed.
            val clockId = clockResult?.id ?: ""
            // The result is applied only when the animation ends, so the card keeps its unclocked
            // look until then.
            animateClock(itemData,view,position,clockId)
        }
    }

    /**
     * 取消打卡
     */
    private fun cancelClock(itemData: ClockInHabitItem, view: View, position: Int) {

        // Cancelling needs both the habit id and the clock id of today's record, and each missing
        // value is reported with its own toast.
        val itervalId = itemData.id ?: ""
        if (itervalId.isBlank()){
            ToastHelper.showInfoToastWithDuration("habitId is null")
            return
        }
        val clockId = itemData.clockId ?: ""
        if (clockId.isBlank()){
            ToastHelper.showInfoToastWithDuration("clockId is null")
            return
        }

        // Unlike clockInHabit, there is no in-flight guard here, so each tap sends another cancel
        // request.
        mainScope.launch {
            // Null means the request threw and false means it was refused. Both leave clockId as it
            // was and show a failure message.
            var clockResult = withContext(Dispatchers.IO) {
                try {
                    HttpService.cancelClockIn2(itervalId, clockId)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            if (clockResult != null) {
                //重置id=null，让其校验是否可以打卡
                if (clockResult) {
                    // Clearing clockId makes isClock false, so rebinding this position shows the
                    // unclocked icon and white background again. The card stays in its section
                    // until the next refreshList.
                    itemData.clockId = null
                    adapter.notifyItemChanged(position)
                    // Other screens learn of the cancellation through this event, which carries
                    // the habit id.
                    BusUtil.get()
                        .postEvent(OnClockInHabitTodayCancelClockEvent(itervalId))
                    ToastHelper.showInfoToastWithDuration("取消打卡成功！")
                } else {
                    ToastHelper.showInfoToastWithDuration("取消打卡失败，请稍后再试！")
                }
            } else {
                ToastHelper.showInfoToastWithDuration("取消打卡失败，请稍后再试！")
            }
        }

    }

    /**
     * 加载打卡事项
     */
    private fun loadData(show: Boolean = true) {
        // launchStart runs pre, then block, then success or error, then complete. The loading view
        // is shown and hidden around the request only when show is true.
        launchStart(
            block = {
                HttpService.loadTodayClockInHabitItems()
            }, success = {
                if (it != null) {
                    // A null response leaves the previous habitItems and rows untouched. A
                    // non-null response replaces the list completely.
                    habitItems.clear()
                    // A null lists counts as empty. habitItems is already cleared at this point,
                    // and refreshList runs for an empty list too.
                    val newItems = it.lists ?: emptyList()
                    if (newItems.isNotEmpty()) {
                        habitItems.addAll(newItems)
                    }
                    // Runs even when the new list is empty, so the adapter is cleared and the
                    // empty view can appear.
                    refreshList()
                }
            },
            error = {
            }, pre = {
                if (show) {
                    //开始--显示loading
                    showLoading()
                }
            }, complete = {
                if (show) {
                    //完成--隐藏loading
                    loadingComplete()
                }
                //清楚loading状态，检查状态
                updateEmptyState()
            })
    }

    /**
     * 更新
     */
    private fun updateEmptyState() {
        //校验是否是空页面
        if (adapter.data.isNotEmpty()) {
            // The check uses the adapter rows, not habitItems. Example: two habits that are both
            // completed, with hideCompleteClock true, give zero rows, so the empty view shows
            // although habitItems has two entries.
            hideEmptyV()
        } else {
            //界面是否是空页面
            showEmptyV()
        }
    }

    /**
     * 刷新列表
     */
    private fun refreshList() {
        //刷新列表
        adapter.setNewInstance(mutableListOf())
        // The adapter is cleared first, so an empty master list leaves an empty adapter rather
        // than the old rows.
        if (habitItems.isEmpty()) {
            return
        }
        //过滤可用的 和 过滤判断是否完成和未完成
        val enableItems = mutableListOf<ClockInHabitItem>()
        // Only habits whose status maps to ENABLE are shown, and other statuses are dropped before
        // grouping by time.
        habitItems.forEach {
            val stateTag = ClockInHabitItem.getHabitStatusByStatus(it.status)
            if (stateTag == ClockInHabitStatus.ENABLE) {
                enableItems.add(it)
            }
        }

        //过滤时间
        val amHabitItems = mutableListOf<ClockInHabitItem>()
        // Clocked-in habits go to these separate lists so they can be placed after the unclocked
        // ones in the same section, or left out when hiding is on.
        val amCli_HabitItems = mutableListOf<ClockInHabitItem>()

        val pmHabitItems = mutableListOf<ClockInHabitItem>()
        val pmCli_HabitItems = mutableListOf<ClockInHabitItem>()

        val nightHabitItems = mutableListOf<ClockInHabitItem>()
        val nightCli_HabitItems = mutableListOf<ClockInHabitItem>()

        enableItems.forEach {
            // Each enabled habit goes to the morning, afternoon or night group according to its
            // whenType.
            when (ClockInHabitItem.getClockInTimeModeByWhenType(it.whenType)) {
                ClockInTimeMode.AM -> {
                    if (!it.isClock()) {
                        //未打卡
                        amHabitItems.add(it)
                    } else {
                        //完成打卡
                        amCli_HabitItems.add(it)
                    }
                }
                ClockInTimeMode.PM -> {
                    if (!it.isClock()) {
                        //未打卡
                        pmHabitItems.add(it)
                    } else {
                        //完成打卡
                        pmCli_HabitItems.add(it)
                    }
                }
                ClockInTimeMode.NIGHT -> {
                    if (!it.isClock()) {
                        nightHabitItems.add(it)
                    } else {
                        nightCli_HabitItems.add(it)
                    }
                }
            }
        }

        // Appending the clocked lists keeps unclocked habits first in each section. Example:
        // morning unclocked [A], clocked [B] gives A, B, but with hiding on only A.
        if (!hideCompleteClock.get()) {
            //显示完成打卡
            amHabitItems.addAll(amCli_HabitItems)
            pmHabitItems.addAll(pmCli_HabitItems)
            nightHabitItems.addAll(nightCli_HabitItems)
        }

        // Sections are added in the fixed order morning, afternoon, night. A section is added only
        // when it has cards.
        if (amHabitItems.isNotEmpty()) {
            adapter.addData(ClockInTitleItem("上午"))
            adapter.addData(amHabitItems)
            // A divider follows a section only if some later section is non-empty. Example:
            // morning 2 cards, afternoon 0, night 1 gives rows title, 2 cards, divider, title, 1
            // card, with no divider before an empty afternoon.
            if (pmHabitItems.isNotEmpty() || nightHabitItems.isNotEmpty()) {
                adapter.addData(ClockInDividerItem())
            }
        }
        if (pmHabitItems.isNotEmpty()) {
            adapter.addData(ClockInTitleItem("下午"))
            adapter.addData(pmHabitItems)
            if (nightHabitItems.isNotEmpty()) {
                adapter.addData(ClockInDividerItem())
            }
        }
        // Night is the last section, so it never gets a trailing divider.
        if (nightHabitItems.isNotEmpty()) {
            adapter.addData(ClockInTitleItem("晚上"))
            adapter.addData(nightHabitItems)
        }
    }

    /**
     * 打卡成功动画
     */
    private fun animateClock(
        itemData: ClockInHabitItem,
        itemView: View,
        position: Int,
        clockId: String
    ) {
        // Any failure while finding the views or building the animators goes to the catch, which
        // releases the habit id so the card can be tapped again.
        try {
            //item_clock_in_today_item_box
            val itemBoxLayout =
                itemView.findViewById<ConstraintLayout>(R.id.item_clock_in_today_item_box)

            //打卡按钮
            val clockBtn = itemView.findViewById<ImageView>(R.id.item_clock_in_today_state_iv)
            val clockBottomBtn = itemView.findViewById<ImageView>(R.id.anim_cz_b_iv)
            val clockTopDispBtn = itemView.findViewById<ImageView>(R.id.anim_cz_t_iv)
            //显示动画按钮
            clockTopDispBtn.visibility = View.VISIBLE
            // The two animation images show only while the card flips, and the real state button
            // is hidden so it does not flip along with the card.
            clockBottomBtn.visibility = View.VISIBLE

            //启动动画前，隐藏打卡按钮
            clockBtn.visibility = View.INVISIBLE

            // A negative translationY moves the box up, by 25 dp here.
            val rotationHeight = (-25f).dp
            //第一阶段：顺时针翻转--消失
            val rotationXAnim = ObjectAnimator.ofFloat(itemBoxLayout, "rotationX", 0f, 70f)
            // Phase one flips the card to 70 degrees on the X axis while shrinking its width to 90
            // percent, both over 500 ms.
            val rotationXSca = ObjectAnimator.ofFloat(itemBoxLayout, "scaleX", 1f, 0.9f)
            val showAnimSet = AnimatorSet().apply {
                playTogether(rotationXAnim, rotationXSca) // 同时执行
            }
            showAnimSet.duration = 500
            showAnimSet.start()

            //向上移动动画
            val translationYAnimDown =
                ObjectAnimator.ofFloat(itemBoxLayout, "translationY", 0f, rotationHeight)
            // Despite its name, this animator lifts the box to the negative offset in 300 ms,
            // starting when phase one ends.
            translationYAnimDown.duration = 300

            val translationYAnimUp =
                ObjectAnimator.ofFloat(itemBoxLayout, "translationY", rotationHeight, 0f)
            translationYAnimUp.duration = 300
            // The box holds at the raised position for 800 ms before dropping back over 300 ms.
            // The whole chain lasts about 500+300+800+300+500 = 2400 ms.
            translationYAnimUp.startDelay = 800 //延迟播放

            //第二阶段：逆时针翻转--显示
            val roReverInTop = ObjectAnimator.ofFloat(itemBoxLayout, "rotationX", 70f, 0f)
            val roReverSca = ObjectAnimator.ofFloat(itemBoxLayout, "scaleX", 0.9f, 1f)
            val roReverAnimSet = AnimatorSet().apply {
                playTogether(roReverInTop, roReverSca) // 同时执行
            }
            // The last phase reverses phase one, back to 0 degrees and full width, over 500 ms.
            roReverAnimSet.duration = 500

            // The animators are chained by listeners instead of one AnimatorSet sequence. Each
            // onAnimationEnd starts the next step, so the translation and the reverse flip run
            // only after the step before them finishes.
            showAnimSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {

                }

                override fun onAnimationEnd(p0: Animator) {
                    //执行上移动画
                    translationYAnimDown.start()
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }
            })
            translationYAnimDown.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

                override fun onAnimationEnd(p0: Animator) {
                    //执行回落动画
                    translationYAnimUp.start()
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }
            })
            translationYAnimUp.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    //回落完成后，执行逆时针翻转
                    roReverAnimSet.start()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            // At the start of the reverse flip, the temporary images are hidden so only the card
            // itself turns back.
            roReverAnimSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    //隐藏动画按钮
                    clockTopDispBtn.visibility = View.INVISIBLE
                    clockBottomBtn.visibility = View.INVISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })

            // A second listener on the same set, which also fires. Its end callback runs once the
            // card is upright again.
            roReverAnimSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    //执行结束动画，显示打卡按钮
                    clockBtn.visibility = View.VISIBLE
                    // The habit id is released here, after the whole animation, so taps during the
                    // animation are still blocked by clockingHabitIds.
                    clockingHabitIds.remove(itemData.id ?: "")
                    //更新数据
                    if (clockId.isNotBlank()){
                        //记录打卡id
                        itemData.clockId = clockId
                        adapter.notifyItemChanged(position)
                        // Only a successful clock-in reaches the follow-up event and the
                        // reflection dialog.
                        showClockInGained(itemData,clockId)
                    } else {
                        ToastHelper.showInfoToastWithDuration("打卡失败，请稍后再试哦～")
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }catch (e:Exception){
            // Also released on failure, or the habit could never be clocked in again while this
            // fragment lives.
            clockingHabitIds.remove(itemData.id ?: "")
            e.printStackTrace()
        }
    }

    /**
     * 显示打卡感想
     */
    private fun showClockInGained(itemData: ClockInHabitItem, clickId: String) {
        //发送今日打卡事件
        BusUtil.get().postEvent(OnClockInHabitTodayClockEvent(itemData.id ?: ""))
        //是否允许显示打卡弹窗
        val isPop = itemData.isPop == 1 //1-显示弹窗
        //弹窗显示逻辑
        if (isPop && isAdded) {
            //成功--显示打卡感想
            DialogClockInGained.newInstance(childFragmentManager).apply {
                // The dialog gets the new clock id and the habit item itself, the same object that
                // is held in habitItems.
                this.clockId = clickId
                this.habit = itemData
            }.show()
        } else {
            //吐司显示已打卡
            ToastHelper.showInfoToastWithDuration("打卡成功~")
        }
    }

    inner class TitleBinder : QuickItemBinder<ClockInTitleItem>() {
        override fun getLayoutId(): Int {
            return R.layout.item_clock_in_today_title
        }

        override fun convert(holder: BaseViewHolder, data: ClockInTitleItem) {
            // Title rows show only their section label, as passed in by refreshList.
            holder.setText(R.id.item_clock_in_title_tv, data.title)
        }
    }

    inner class HabitBinder : QuickItemBinder<ClockInHabitItem>() {
        override fun getLayoutId(): Int {
            return R.layout.item_clock_in_today_clock
        }

        override fun convert(holder: BaseViewHolder, data: ClockInHabitItem) {
            // Cards are fully rebound on every notifyItemChanged, so the icon and background below
            // always follow the item's current clock state.
            holder.setText(R.id.clock_in_name_tv, data.emojiTitle())
            val imgIv = holder.getView<CircleImageView>(R.id.clock_in_img_iv)
            // If the habit's icon URL fails to load, Glide falls back to the default habit icon.
            GlideApp.with(context)
                .load(data.iconUrl)
                .error(R.mipmap.default_clock_in_habit_icon)
                .into(imgIv)
            imgIv.strokeColor = Color.WHITE
            imgIv.strokeWidth = 2f
            //更新按钮状态
            holder.setImageResource(
                R.id.item_clock_in_today_state_iv,
                if (data.isClock()) R.mipmap.icon_clock_in_state_s else R.mipmap.icon_clock_in_state_n
            )
            //更新item背景
            val itemStateIv =
                holder.getView<TextView>(R.id.item_clock_in_today_item_state_layer)
            // A new rounded drawable is built on each bind, highlighted when clocked in and white
            // otherwise, with 6 dp corners.
            val shape = GradientDrawable()
            if (data.isClock()) {
                shape.setColor(Color.parseColor("#FDF2D7"))
            } else {
                shape.setColor(Color.WHITE)
            }
            shape.cornerRadius = 6f.dp
            itemStateIv.background = shape
        }
    }

    inner class DividerBinder : QuickItemBinder<ClockInDividerItem>() {
        override fun getLayoutId(): Int {
            return R.layout.item_clock_in_today_divider
        }

        /**
         * Divider rows have no data to bind, and their look comes only from the layout.
         */
        override fun convert(holder: BaseViewHolder, data: ClockInDividerItem) {
        }
    }

}
