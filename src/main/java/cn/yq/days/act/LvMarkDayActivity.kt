/*
 * Shows the couple's anniversary list and lets the user pick the home-page event, hide an event,
 * or add events. Rows come from HttpService.loadRemarkDayList, are sorted by EventManager, and are
 * reordered so the current home-page event comes first, with Divider rows between events. The
 * current event is taken from checkedEvent if one was picked here, otherwise from the eventInfo of
 * the LvHomePageModel passed in the intent. EventBus events from other screens reload the list or
 * the home page model. Swipe-menu taps go through a confirm dialog before the server delete runs.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import cn.yq.days.R
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityLvMarkDayBinding
import cn.yq.days.databinding.FooterLvMarkDayBinding
import cn.yq.days.db.EventManager
import cn.yq.days.db.RemindEventDao
import cn.yq.days.fragment.ConfirmDialogListener
import cn.yq.days.fragment.HomeFragment
import cn.yq.days.fragment.IpConfirmDialog
import cn.yq.days.fragment.LvInviteCodeDialog
import cn.yq.days.fragment.ShareFragment
import cn.yq.days.http.HttpService
import cn.yq.days.model.Divider
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.lover.BindLoverAddEventCompleteEvent
import cn.yq.days.model.lover.LvHomePageModel
import cn.yq.days.model.lover.OnAddMarkDayEvent
import cn.yq.days.model.lover.OnLoverAddNewEventSuccessEvent
import cn.yq.days.model.lover.OnLoverHomePageEventChangeEvent
import cn.yq.days.model.lover.RemindEventCheckModel
import cn.yq.days.model.star.StarEventNumChangeEvent
import cn.yq.days.share.ShareActionType
import cn.yq.days.share.ShareParam
import cn.yq.days.util.MySharePrefUtil
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.U0.LoverInviteCallback
import com.umeng.analytics.util.widget2.ToastHelper
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the listener for its own buttons, for list row taps, for the row checkbox child taps and
 * for swipe-menu taps, so every callback below is registered with `this`.
 */
class LvMarkDayActivity : SupperActivity<NoViewModel, ActivityLvMarkDayBinding>(), View.OnClickListener,
    OnItemMenuClickListener, OnItemClickListener, OnItemChildClickListener, LoverInviteCallback {

    companion object {
        private const val ARG_HOME_PAGE_MODEL = "ARG_HOME_PAGE_MODEL"

        /**
         * The model is optional; without it no extra is set, so homePageModel stays null and no
         * row starts checked.
         */
        fun createIntent(context: Context, homePageModel: LvHomePageModel? = null): Intent {
            return Intent(context, LvMarkDayActivity::class.java).also { intent ->
                homePageModel?.let { model ->
                    intent.putExtra(ARG_HOME_PAGE_MODEL, model)
                }
            }
        }
    }

    private var homePageModel: LvHomePageModel? = null
    /**
     * This is the home-page event from homePageModel; it is refreshed by refreshHomeState and used
     * only when checkedEvent is null.
     */
    private var eventInfo: RemindEvent? = null
    /**
     * Set only after a successful changeHomeEvent. refreshHomeState never clears it, so it keeps
     * priority over a newer eventInfo for the rest of the activity's life.
     */
    private var checkedEvent: RemindEvent? = null
    /**
     * The adapter holds two row types, event rows and dividers. Taps on the checkbox layout id go
     * to onItemChildClick rather than onItemClick.
     */
    private val adapter: BaseBinderAdapter = BaseBinderAdapter().apply {
        addChildClickViewIds(R.id.item_lv_mark_day_cb_layout)
        addItemBinder(RemindEventCheckModel::class.java, com.umeng.analytics.util.markday.MarkDayEventBinder())
        addItemBinder(Divider::class.java, com.umeng.analytics.util.markday.DividerBinder())
    }
    /**
     * Updated from LvHomePageModel.hashLoverState each time refreshHomeState runs.
     */
    private val loverStateFlag = AtomicBoolean(false)
    /**
     * The footer is inflated lazily and only once, so addFooterToAdapter and the footer branch of
     * onClick refer to the same view instance.
     */
    private val footerBindingLazy = lazy {
        FooterLvMarkDayBinding.inflate(LayoutInflater.from(this))
    }
    /**
     * Builds the right-side swipe menu per row and returns without adding items for rows that must
     * not be swipeable. A row with no menu item cannot be swiped open.
     */
    private val swipeMenuCreator = SwipeMenuCreator { _, rightMenu, position ->
        if (adapter.data.isEmpty()) {
            return@SwipeMenuCreator
        }
        // Header rows get no menu.
        if (adapter.hasHeaderLayout() && position < adapter.headerLayoutCount) {
            return@SwipeMenuCreator
        }
        // Positions past the data, such as the footer row, get no menu.
        if (position >= adapter.data.size) {
            return@SwipeMenuCreator
        }
        val model = adapter.getItem(position)
        // Dividers are plain separators and get no menu.
        if (model is Divider) {
            return@SwipeMenuCreator
        }

        // A single hide button, with a fixed width from HomeFragment and a 60dp height.
        val menuItem = SwipeMenuItem(this@LvMarkDayActivity).apply {
            setText("不再显示")
            setTextSize(14)
            setWidth(HomeFragment.MENU_WIDTH)
            setHeight(60f.dpInt)
            setBackground(GradientDrawable().apply {
                setColor(-1218461)
                cornerRadius = 8f.dp
            })
            setTextColor(-1)
        }

        rightMenu.addMenuItem(menuItem)
    }

    /**
     * Opens the owner's detail screen for the user's own events and the lover detail screen
     * otherwise. If there is no stored user info, userId is null, so the event is treated as the
     * partner's.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val model = this.adapter.getItem(position)
        if (model is RemindEventCheckModel) {
            val event = model.remindEvent
            val userId = MySharePrefUtil.getUserInfo()?.userId
            if (event.userId == userId) {
                startActivity(EventDetailActivity.createIntent(this, event))
            } else {
                startActivity(LoverEventDetailActivity.createIntent(this, event))
            }
        }
    }

    /**
     * The menu is closed before the confirm dialog appears, so the row does not stay open behind
     * it.
     */
    override fun onItemClick(menuBridge: SwipeMenuBridge?, position: Int) {
        menuBridge?.closeMenu()
        FailStatReporter.addEvent("321_lovers_event", "321_lovers_event_NoShow_click")

        // The swipe position counts the header, the adapter data does not
        val index = if (adapter.hasHeaderLayout()) position - 1 else position
        // With a header, swipe position 3 maps to data index 2. Only event rows lead to the
        // confirm dialog.
        val model = adapter.getItem(index)
        if (model is RemindEventCheckModel) {
            showRemoveConfirm(model, index)
        }
    }

    override fun onLoverBound() {

    }

    override fun configWidgetEvent() {
        super.configWidgetEvent()

        // A missing or wrongly typed extra leaves homePageModel null instead of throwing.
        homePageModel = intent?.getSerializableExtra(ARG_HOME_PAGE_MODEL) as? LvHomePageModel

        FailStatReporter.addEvent("321_lovers_event", "321_lovers_event_view")

        handNotchWidget(mBinding.actionBar.layoutActionBarStatusBarView)
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
        mBinding.actionBar.layoutActionBarTitleTv.setText("纪念日")
        mBinding.actionBar.layoutActionBarTitleTv.setTypeface(Typeface.DEFAULT_BOLD)
        mBinding.actionBar.layoutActionBarRightTv.visibility = View.GONE
        mBinding.actionBar.layoutActionBarRightIv.visibility = View.VISIBLE
        mBinding.actionBar.layoutActionBarRightIv.setImageResource(R.mipmap.lv_diary_add_icon)
        mBinding.actionBar.layoutActionBarRightIv.setOnClickListener(this)
        adapter.setOnItemClickListener(this)
        adapter.setOnItemChildClickListener(this)

        // Star mode id "1" selects the first tip image; any other id, including null, selects the
        // secret variant.
        val starModeId = MySharePrefUtil.getStarModeId()
        val markDayTipResId = if (starModeId == "1") {
            R.mipmap.icon_lv_mark_day_tip_1
        } else {
            R.mipmap.icon_lv_mark_day_tip_1_secret
        }
        mBinding.lvMarkDayTitleTipTv.setImageResource(markDayTipResId)
    }

    override fun doOnCreate(savedInstanceState: Bundle?) {
        super.doOnCreate(savedInstanceState)
        // refreshHomeState starts the first list load from the current homePageModel.
        // setupRecyclerView then attaches the footer and the adapter.
        refreshHomeState()
        setupRecyclerView()
    }

    override fun useEventBus(): Boolean = true

    /**
     * After binding completes, the home page model is reloaded and the list is rebuilt. A null
     * response keeps the previous model and the rows as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handBindLoverEventAddComplete(event: BindLoverAddEventCompleteEvent) {
        //刷新home page
        launchStart({
            HttpService.loadLoveHomePage2()
        }, { model ->
            if (model != null) {
                homePageModel = model
                refreshHomeState()
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnAddMarkDayEvent(event: OnAddMarkDayEvent) {
        // Passing true also broadcasts the new event count once the list arrives.
        loadMarkDays(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnAddNewEventSuccess(event: OnLoverAddNewEventSuccessEvent) {
        loadMarkDays(true)
    }

    override fun onClick(view: View?) {
        // Views are matched by identity. Reading footerBindingLazy.value here inflates the footer
        // if it has not been inflated yet.
        when (view) {
            mBinding.actionBar.layoutActionBarBackIv -> {
                FailStatReporter.addEvent("321_lovers_event", "321_lovers_event_back_click")
                finish()
            }
            mBinding.actionBar.layoutActionBarRightIv -> {
                // A null result from either gate aborts the click before analytics or navigation
                // happen.
                if (isActionAllowed() == null) {
                    return
                }

                if (isAddAllowed() == null) {
                    return
                }

                FailStatReporter.addEvent("321_lovers_event", "321_lovers_event_add_click")
                startActivity(EventCreateActivity.createJiNianIntent(this@LvMarkDayActivity))
            }
            footerBindingLazy.value.choiceEventTv -> {
                if (isActionAllowed() == null) {
                    return
                }

                if (isAddAllowed() == null) {
                    return
                }
                // Collects the uuid of every event row now shown; Divider rows are skipped. The
                // list is passed to the selection screen.
                val uuidList = ArrayList<String>()
                adapter.data.forEach {
                    if (it is RemindEventCheckModel) {
                        uuidList.add(it.remindEvent.uuid)
                    }
                }
                startActivity(LvMarkDayEventListActivity.createIntent(this@LvMarkDayActivity, uuidList))
                FailStatReporter.addEvent(
                    "321_lovers_event",
                    "321_lovers_event_select_click"
                )
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val model = this.adapter.getItem(position)
        if (model is RemindEventCheckModel) {
            // Tapping the already checked row does nothing, so no request is sent to set the same
            // home event again.
            if (model.checkState) {
                return
            }
            changeHomeEvent(model, position)
        }
    }

    override fun onShareInviteCode(userNum: String) {
        // Uses the store URL from the online config, falling back to a fixed store page when it is
        // null.
        val apkUrl = MySharePrefUtil.getOnlineArgument().apkYyBUrl
            ?: "https://sj.qq.com/myapp/detail.htm?apkName=cn.yq.days"

        // 图文分享
        val title = LvInviteCodeDialog.buildInviteMessage(userNum)
        val content = LvInviteCodeDialog.buildInviteHint()
        val shareParam = ShareParam(ShareActionType.IMAGE_TEXT)
            .setTitle(title)
            .setImgResourceId(R.mipmap.ic_launcher)
            .setContent(content)
            .setTargetURL(apkUrl)
        val dataMap = mapOf("type" to "邀请码")
        // The invite is shared as an image-and-text card. The map and the label are extra
        // arguments passed to ShareFragment.
        val shareDialog = ShareFragment.create(supportFragmentManager, shareParam, dataMap, "纪念日")
        shareDialog.show()
    }

    /**
     * Reload order matters: loverStateFlag and eventInfo are updated from the new model before
     * loadMarkDays reads getCurrentEvent.
     */
    private fun refreshHomeState() {
        loverStateFlag.set(LvHomePageModel.hashLoverState(homePageModel))
        eventInfo = homePageModel?.eventInfo
        loadMarkDays(false)
    }

    private fun setupRecyclerView() {
        addFooterToAdapter()
        // Drag and item swipe are turned off, so sideways gestures only open the swipe menu.
        mBinding.lvMarkDayRv.setLongPressDragEnabled(false)
        mBinding.lvMarkDayRv.setItemViewSwipeEnabled(false)
        mBinding.lvMarkDayRv.setOnItemMenuClickListener(this)
        mBinding.lvMarkDayRv.setSwipeMenuCreator(swipeMenuCreator)

        mBinding.lvMarkDayRv.adapter = adapter
    }

    private fun addFooterToAdapter() {
        adapter.addFooterView(footerBindingLazy.value.root)
        footerBindingLazy.value.choiceEventTv.setOnClickListener(this)
    }

    private fun loadMarkDays(starChanged: Boolean) {
        // The old rows are cleared at once, so the list is empty while the request runs. Rows stay
        // empty if the result or its events list is null.
        adapter.setNewInstance(mutableListOf())
        launchStart({
            HttpService.loadRemarkDayList()
        }, { result ->
            val events = result?.events
            if (events != null) {
                if (starChanged) {
                    // The new count is posted with the current star mode id, and only for reloads
                    // caused by add events, not for the first load.
                    BusUtil.get().postEvent(StarEventNumChangeEvent(MySharePrefUtil.getStarModeId(), events.size))
                }
                val sortedList = EventManager.autoSortForList(events)
                val currentEvent = getCurrentEvent()
                val currentUuid = currentEvent?.uuid ?: ""
                // The current home page event goes first, the rest keep their sorted order
                val firstEvent = sortedList.firstOrNull { it.uuid == currentUuid }
                val otherEvents = sortedList.filter { it.uuid != currentUuid }
                val orderedList = ArrayList<RemindEvent>()
                if (firstEvent != null) {
                    orderedList.add(firstEvent)
                }
                orderedList.addAll(otherEvents)
                // Example: sorted A, B, C with current B gives ordered B, A, C. The rows become B,
                // Divider, A, Divider, C, with no divider after the last event.
                for (index in 0 until orderedList.size) {
                    val item = orderedList[index]
                    // Only the row whose uuid matches the current event is checked. With no
                    // current event, every row is unchecked.
                    val checked = if (currentEvent == null) false else item.uuid == currentEvent.uuid
                    adapter.addData(RemindEventCheckModel.createByEvent(item, checked))
                    if (index < sortedList.size - 1) {
                        adapter.addData(Divider())
                    }
                }
            }
        }, {
        }, {
            // The last two callbacks show the loading dialog when the request starts and close it
            // when it ends.
            showLoadingDialog()
        }, {
            closeLoadingDialog()
        })
    }

    private fun isAddAllowed(): Boolean? {
        return true
    }

    private fun isActionAllowed(): Boolean? {
        return true
    }

    /**
     * The server delete runs in the background block. On success, an event owned by this user also
     * has its local copy's jiNian flag cleared through RemindEventDao. Partners' events are left
     * alone locally.
     */
    private fun removeEvent(model: RemindEventCheckModel, position: Int) {
        launchStart({
            val event = model.remindEvent
            val result = HttpService.deleteRemarkDay(event.uuid)
            if (result) {
                val userId = model.remindEvent.userId
                val myUserId = MySharePrefUtil.getUserInfo()?.userId
                // A missing user id becomes "", which is then compared with the event's userId.
                val myUserIdNotNull = myUserId ?: ""
                if (myUserIdNotNull == userId) {
                    val localEvent = RemindEventDao.get().getByUUID(event.uuid)
                    localEvent.setJiNian(false)
                    RemindEventDao.get().update(localEvent)
                }
            }
            result
        }, { result ->
            if (result != null) {
                if (result) {
                    ToastHelper.showInfoToastWithDuration("移除成功！")
                    // Trace with rows E0, D, E1, D, E2. Removing E1 at 2 leaves E0, D, D, E2, and
                    // the next branch removes index 2 to give E0, D, E2. Removing E2 at 4 leaves
                    // E0, D, E1, D, and the else branch removes index 3.
                    adapter.removeAt(position)
                    // Also drop the divider that followed the removed item
                    if (position < adapter.data.size - 1) {
                        adapter.removeAt(position)
                    } else if (position > 0 && position == adapter.data.size) {
                        // The last event had no divider after it, so drop the one before it
                        adapter.removeAt(position - 1)
                    }
                    // A full refresh follows the removals, so row positions passed to later swipe
                    // callbacks match the new data.
                    adapter.notifyDataSetChanged()
                } else {
                    ToastHelper.showInfoToastWithDuration("移除失败，请稍后再试～")
                }
            }
        }, {
            ToastHelper.showInfoToastWithDuration("移除异常，请稍后再试～")
        }, {
            showLoadingDialog()
        }, {
            closeLoadingDialog()
        })
    }

    /**
     * Asks the server to make this event the home-page event. The checkmarks change only after the
     * server succeeds.
     */
    private fun changeHomeEvent(model: RemindEventCheckModel, position: Int) {
        if (isActionAllowed() == null) {
            return
        }

        launchStart({
            HttpService.updateLvHomePageEvent(model.remindEvent.uuid)
        }, { result ->
            if (result != null) {
                if (result) {
                    ToastHelper.showInfoToastWithDuration("更换主页事件成功~")
                    // Every event row is rechecked, so only the chosen uuid stays checked.
                    // checkedEvent then makes later reloads put this event first.
                    adapter.data.forEach {
                        if (it is RemindEventCheckModel) {
                            it.checkState = model.remindEvent.uuid == it.remindEvent.uuid
                            checkedEvent = model.remindEvent
                        }
                    }
                    adapter.notifyDataSetChanged()
                    // Lets other screens showing the lover home page know that its event changed.
                    BusUtil.get().postEvent(OnLoverHomePageEventChangeEvent())
                } else {
                    ToastHelper.showInfoToastWithDuration("更换主页事件失败~")
                }
            }
        }, {
        })
    }

    /**
     * A pick made in this screen takes precedence over the event from the home page model.
     */
    private fun getCurrentEvent(): RemindEvent? {
        return checkedEvent ?: eventInfo
    }

    /**
     * Removal starts only from the right button. The position is the data index computed when the
     * swipe menu was tapped.
     */
    private fun showRemoveConfirm(model: RemindEventCheckModel, position: Int) {
        IpConfirmDialog.create(supportFragmentManager).apply {
            confirmModel = (
                PublicConfirmModel(
                    title = "",
                    content = "是否确认移除该纪念日？",
                    leftBtnTextColor = -1,
                    rightBtnTextColor = -1
                )
            )
            listener = (object : ConfirmDialogListener {
                override fun onConfirmRightClick() {
                    removeEvent(model, position)
                }
            })
        }.show()
    }

}
