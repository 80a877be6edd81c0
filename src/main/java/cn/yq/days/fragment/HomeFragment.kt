/*
 * Shows the reminder-event home screen. One "top" event is drawn in a header view and the page
 * background, and the other events sit in a SwipeRecyclerView that can be dragged to reorder and
 * shown as a list or as a two-column grid. startLoadData loads events through EventManager, takes
 * out the top event and fills the adapter. Its complete step calls checkHasData2, which posts
 * SkinChangeEvent on the bus. The fragment receives that event itself in handOnSkinChangeEvent and
 * restyles the view through notifySkinThemeUI2. Most bus handlers end by calling startLoadData
 * again. Drag state is recorded in onItemMove and saved when the drag goes idle. Pinning and
 * deleting update the local store first, then call HttpService, and mark an event with syncStatus
 * 1 when its upload fails.
 */
package cn.yq.days.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.MainActivity
import cn.yq.days.R
import cn.yq.days.act.CalendarHomePageActivity
import cn.yq.days.act.ChangeIpFromActivity
import cn.yq.days.act.EventCreateActivity
import cn.yq.days.act.EventDetailActivity
import cn.yq.days.act.aw.AwToolsByWidgetActivity
import cn.yq.days.assembly.BaseDaysAppWidget
import cn.yq.days.assembly.appwidget.AwBaseDaysAppWidget
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SuperApplication
import cn.yq.days.base.SupperFragment
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.FragmentHomeBinding
import cn.yq.days.databinding.HeaderHomeFgRvOperaBinding
import cn.yq.days.db.EventManager
import cn.yq.days.event.CategoryChangeEvent
import cn.yq.days.event.CategoryDeleteEvent
import cn.yq.days.event.EventBackGroundChangeEvent
import cn.yq.days.event.EventShowTypeChangedEvent
import cn.yq.days.event.IpFromChangeEvent
import cn.yq.days.event.OnRemindCategoryChangedEvent
import cn.yq.days.event.OnRemindEventChangedEvent
import cn.yq.days.event.OnRemindEventCreatedEvent
import cn.yq.days.event.OnRemindEventDateShowStyleChangeEvent
import cn.yq.days.event.OnRemindEventRemovedEvent
import cn.yq.days.event.OnRemindEventSyncSucEvent
import cn.yq.days.event.OnRemindEventUpdatedEvent
import cn.yq.days.event.OnUserLoginSucEvent
import cn.yq.days.event.RefreshUserEvent
import cn.yq.days.event.SkinChangeEvent
import cn.yq.days.event.SortTypeChangEventFromHome
import cn.yq.days.event.SortTypeChangEventFromMenu
import cn.yq.days.event.StyleModeChangeEvent
import cn.yq.days.event.TopCheckEvent
import cn.yq.days.holder.MyHomeEventAdapter
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.RemindEvent
import cn.yq.days.tj.StatActionType
import cn.yq.days.tj.StatRecord
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.util.MySharePrefUtil
import cn.yq.days.widget.OnCountDownTimeViewEventListener
import cn.yq.days.widget.OnToppingEventViewEventListener
import cn.yq.days.widget.OperateConfig
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.RomUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt
import com.kj.core.util.MyViewUtils
import com.kj.core.util.StatusBarUtil
import com.umeng.analytics.MobclickAgent
import com.umeng.analytics.util.events.EventTracker
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.theme.ThemeFactory
import com.umeng.analytics.util.ext.isBackgroundFillMode
import com.umeng.analytics.util.notch.RomDetector
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.upload.RecordUploader
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.ReflectUtil
import com.umeng.analytics.util.widget2.DateUtil
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.yanzhenjie.recyclerview.setPopupStateShow
import com.yanzhenjie.recyclerview.setSmallMoveListener
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import cn.yq.days.db.DialogShowRecordDao
import cn.yq.days.http.HttpService
import cn.yq.days.model.DialogShowRecord
import cn.yq.days.model.TopResult
import kotlinx.coroutines.coroutineScope

/**
 * The fragment implements all five listener interfaces, so it receives item clicks, swipe-menu
 * clicks, ip clicks on the top view, countdown finishes and child clicks. The adapter is replaced
 * when the style changes, so any listener attached to the old adapter has to be attached again to
 * the new one.
 */
@SuppressLint("NotifyDataSetChanged")
class HomeFragment : SupperFragment<NoViewModel, FragmentHomeBinding>(),
    OnItemClickListener,
    OnToppingEventViewEventListener,
    OnItemMenuClickListener,
    OnCountDownTimeViewEventListener,
    OnItemChildClickListener {

    companion object {
        /**
         * Only STYLE_GRID is ever tested. Any other stored style value gets the list layout, the
         * swipe menu and a LinearLayoutManager.
         */
        const val STYLE_LINEAR = 1
        const val STYLE_GRID = 2
        const val MENU_TEXT_SIZE = 14
        private const val REQUEST_CODE_CHANGE_IP = 2001
        /**
         * Converted from dp once, when the companion is first used. All three swipe-menu items
         * share this width.
         */
        val MENU_WIDTH = 68f.dpInt
        /**
         * Generated once per process. EMPTY_EVENT carries this uuid, so notifySkinThemeUI2 can
         * recognise the empty-page placeholder and skip the top view and the list refresh for it.
         */
        val PLACEHOLDER_UUID: String = AppConstants.buildUUID()

        private val EMPTY_EVENT: RemindEvent = RemindEvent.createInstance("1", 1L, 0, 0).apply {
            uuid = PLACEHOLDER_UUID
        }
        val PAGE_ID = "321_home"

        /**
         * The top show mode is passed straight to the adapter, and the style picks the grid or
         * list row layout. The new adapter has no listeners or header yet; callers must add those.
         */
        private fun createAdapter(topShowMode: Int, styleMode: Int): MyHomeEventAdapter {
            val layoutRes = layoutResForStyle(styleMode)
            return MyHomeEventAdapter(topShowMode, styleMode, layoutRes)
        }

        private fun layoutResForStyle(styleMode: Int): Int {
            return if (styleMode == STYLE_GRID) {
                R.layout.item_home_grid_adapter
            } else {
                R.layout.item_home_event_adapter
            }
        }

        /**
         * The preference is read on every call, so the long-click listener and startLoadData's
         * default argument see the current stored style, not the style the RecyclerView was built
         * with.
         */
        fun getStyleMode(): Int {
            return MySharePrefUtil.getStyleMode()
        }
    }

    /**
     * Created with top show mode 0, before any event is loaded. Only the list style registers the
     * "look more style" child view; handOnStyleModeChangeEvent repeats this same setup when it
     * swaps in a new adapter.
     */
    private var adapter: MyHomeEventAdapter = createAdapter(0, getStyleMode()).also { adp ->
        if (adp.styleMode != STYLE_GRID) {
            adp.addChildClickViewIds(R.id.item_home_event_look_more_style_layout)
            adp.setOnItemChildClickListener(this)
        }
    }

    /**
     * Log tag used only by notifyAdapter2, so full-list refreshes can be filtered apart from other
     * logs.
     */
    internal val notifyTag = "TAG_BY_NOTIFY"
    // The background url the skin was last refreshed with (read by checkBgUrl, set by notifySkinTheme).
    internal var curSkinBgUrl: String? = null
    internal val binding: FragmentHomeBinding
        get() = mBinding
    /**
     * Null or empty means every event is shown. A category pick sets it; deleting the current
     * category or a sync that changed data clears it.
     */
    private var categoryId : String? = null
    /**
     * Blocks loadOperaConfig2 from starting a second config load while one is running. It is reset
     * as soon as the IO call returns, before the result is checked.
     */
    private val operaLoading = AtomicBoolean(false)
    /**
     * The event startLoadData took as the top one. It is read by the drag, ip, background and
     * resume handlers. It is null only when the loaded result was empty.
     */
    @Volatile
    private var topEvent : RemindEvent ?= null
    @Volatile
    private var lastSkinFrom: String? = null
    /**
     * Inflated once and reused by every adapter. addOperaHeader detaches it from its old parent
     * before adding it again.
     */
    private var headerBinding : HeaderHomeFgRvOperaBinding ?= null
    /**
     * changeKey of the last banner config that was rendered. A config with the same key is not
     * rendered twice.
     */
    private var lastOperaKey: String = ""
    /**
     * Counts full adapter refreshes made through notifyAdapter2; it is used only in the log line.
     */
    private val notifyCount = AtomicLong(0)
    /**
     * Set while saveSortOrderAsync is writing. A drag that ends during that time is not saved
     * separately; the running save reads the adapter order as it is when the save executes.
     */
    private val dragInProgress = AtomicBoolean(false)
    private val counter = AtomicInteger(0)

    // 列表样式的右侧菜单：置顶、编辑、删除
    private val menuCreator =
        SwipeMenuCreator { _, rightMenu, position ->
            if (adapter.hasHeaderLayout() && position < adapter.headerLayoutCount) {
                // Header rows, such as the banner at position 0, get no right-hand menu.
                return@SwipeMenuCreator
            }
            val width: Int = MENU_WIDTH
            val height = ViewGroup.LayoutParams.MATCH_PARENT

            // The order items are added in fixes the menu positions used by
            // onItemClick(menuBridge): 0 pins, 1 edits, 2 deletes. The labels are empty, so the
            // background drawables carry the look.
            val topItem = SwipeMenuItem(activity)
            topItem.setText("")
            topItem.setWidth(width)
            topItem.setHeight(height)
            topItem.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.sh_home_item_menu_bg_l, null))
            topItem.setTextSize(MENU_TEXT_SIZE)
            topItem.setTextColor(Color.WHITE)
            rightMenu.addMenuItem(topItem)

            val editItem = SwipeMenuItem(activity)
            editItem.setText("")
            editItem.setWidth(width)
            editItem.setHeight(height)
            editItem.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.sh_home_item_menu_bg_m, null))
            editItem.setTextSize(MENU_TEXT_SIZE)
            editItem.setTextColor(Color.WHITE)
            rightMenu.addMenuItem(editItem)

            val removeItem = SwipeMenuItem(activity)
            removeItem.setText("")
            removeItem.setTextSize(MENU_TEXT_SIZE)
            removeItem.setWidth(width)
            removeItem.setHeight(height)
            removeItem.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.sh_home_item_menu_bg_r, null))
            removeItem.setTextColor(Color.WHITE)
            rightMenu.addMenuItem(removeItem)
        }

    /**
     * Attaches listeners to the adapter that exists at call time. After a style change,
     * handOnStyleModeChangeEvent attaches the item click listener itself.
     */
    override fun configWidgetEvent() {
        adapter.setOnItemClickListener(this)
        mBinding.fgHomeTev.mOnToppingEventViewEventListener = this
    }

    /**
     * The click is recorded before the null check, so a tap on a row with no item is still
     * counted. The detail screen receives the current categoryId.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val remindEvent = this.adapter.getItem(position)
        val statRecord = makeStatRecord(StatActionType.click, "", remindEvent, null)
        RecordUploader.addToDB(statRecord)
        FailStatReporter.addEvent(PAGE_ID, "321_home_event_click")
        if (remindEvent != null) {
            startActivity(EventDetailActivity.createIntent(requireActivity(), remindEvent, categoryId))
        }
    }

    /**
     * adapterPosition counts the banner header, so one is subtracted when a header exists. For
     * example, with a header, a tap at adapter position 3 maps to data index 2, the third event. A
     * null bridge closes nothing and matches no menu position.
     */
    override fun onItemClick(menuBridge: SwipeMenuBridge?, adapterPosition: Int) {
        menuBridge?.closeMenu()
        val realPosition = if (adapter.hasHeaderLayout()) adapterPosition - 1 else adapterPosition
        val remindEvent = adapter.getItem(realPosition)
        if (remindEvent == null) {
            return
        }

        when (menuBridge?.position) {
            0 -> setAsTopEvent(remindEvent)
            1 -> {
                val editStatRecord = makeStatRecord(StatActionType.click, "", null, null)
                RecordUploader.addToDB(editStatRecord)
                FailStatReporter.addEvent(PAGE_ID, "321_home_edit_click")
                startActivity(
                    EventCreateActivity.createEditIntent(
                        requireActivity(),
                        remindEvent.uuid,
                        remindEvent
                    )
                )
            }

            2 -> confirmRemoveEvent(remindEvent, realPosition)
        }
    }

    /**
     * Cached sort type. handOnSortTypeChangedEvent compares against it so it only reloads when the
     * type really changes.
     */
    private var sortType = 1
    /**
     * Drag bookkeeping: onItemMove fills these four fields, the item-state listener checks them
     * when the drag goes idle, and clearDragState resets them. dragPosition -1 means no drag has
     * been recorded.
     */
    var curDragEvent: RemindEvent? = null
    var nextDragEvent: RemindEvent? = null
    var prevDragEvent: RemindEvent? = null
    var dragPosition = -1

    /**
     * Called at the start of every onItemMove step and again after a sort save completes.
     */
    private fun clearDragState() {
        curDragEvent = null
        nextDragEvent = null
        prevDragEvent = null
        dragPosition = -1
    }

    /**
     * The status-bar spacer is shown only when the ROM supports an immersive bar and the measured
     * height is positive. If the application already holds a cached top event, its background is
     * drawn before the load finishes. Both branches load with isInit true, which broadcasts to the
     * home-screen widgets when the load completes.
     */
    override fun doOnCreate(root: View, savedInstanceState: Bundle?) {
        super.doOnCreate(root, savedInstanceState)

        // 状态栏占位
        if (RomDetector.supportsImmersiveStatusBar(activity)) {
            val statusBarHeight = StatusBarUtil.getStatusBarHeight(activity)
            if (statusBarHeight > 0) {
                mBinding.fgHomeTopZanWeiView.apply {
                    MyViewUtils.setLayoutParamsByPX(this, ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight)
                    visibility = View.VISIBLE
                }
            }
        }
        // Read before the RecyclerView is set up, so sort-change events are compared against the
        // value stored at creation.
        sortType = EventManager.get().getSortType()
        setupRecyclerView(getStyleMode())
        // 先用缓存的置顶事件显示背景图
        val cachedTopEvent = SuperApplication.mTopEvent.get()
        if (cachedTopEvent != null) {
            mBinding.fragmentHomeBgV.attachLifecycle(lifecycle).notifyBgDisPlayByEvent(cachedTopEvent, TAG + "_doOnCreate()")
            startLoadData("doOnCreate_A()" , categoryId , true)
        } else {
            startLoadData("" , categoryId , true)
        }


        // Every header button shares onClickListener, which dispatches on the view id.
        mBinding.apply {
            fgHomeAddIv.setOnClickListener(onClickListener)
            fgChoiceStyleModeIv.setOnClickListener(onClickListener)
            fgHomeTev.setOnClickListener(onClickListener)
            setTitleText("")
            fgHomeTitleLayout.setOnClickListener(onClickListener)
            fgHomeAddEvtForEmpty.setOnClickListener(onClickListener)
            fgHomeWidgetEditIv.setOnClickListener(onClickListener)
            actMainRightBottomCloseIv.setOnClickListener(onClickListener)
            fgChoiceCalendarIv.setOnClickListener(onClickListener)
        }
        // Applied at creation; the calendar click hides the dot again.
        updateCalendarRedPoint()

    }

    /**
     * Long press starts a drag in both styles. In grid style the long-click listener also shows
     * the edit popup, because the grid has no swipe menu. The item-move listener keeps data
     * indices and adapter positions apart, because of the header.
     */
    private fun setupRecyclerView(styleMode: Int) {
        val fgHomeSrv = mBinding.fgHomeSrv
        fgHomeSrv.isLongPressDragEnabled = true
        fgHomeSrv.isItemViewSwipeEnabled = false
        fgHomeSrv.setOnItemMenuClickListener(this)
        // 设置长按监听器
        fgHomeSrv.setOnItemLongClickListener { view, position ->
            if (getStyleMode() == STYLE_GRID) {
                // 确保位置有效，避免索引越界
                val realPosition = if (adapter.hasHeaderLayout()) position - 1 else position
                // Only the upper bound is checked here. Any exception from getItem or from showing
                // the popup is caught and printed, so a bad long press only fails to show the
                // popup.
                if (realPosition < adapter.data.size) {
                    try {
                        val event = adapter.getItem(realPosition)
                        DebugLog.info(TAG, "onItemLongClick(),pos=$position,evt.title=${event.title}")
                        showEditPopup(view, event, realPosition)
                        // Marks the popup as shown on the RecyclerView, so the small-move listener
                        // below closes it when the finger starts to drift.
                        fgHomeSrv.setPopupStateShow(true)
                    } catch (e: Exception) {
                        e.printStackTrace() // 捕获并打印可能的异常
                    }
                }
            }
        }

        // 小幅移动时关闭弹窗
        fgHomeSrv.setSmallMoveListener {
            closePopupWindow3("onSmallMove()")
        }

        // The swipe menu is attached only in list style. In grid style, pin, edit and delete come
        // from the long-press popup instead.
        if (styleMode != STYLE_GRID) {
            // 列表样式才有侧滑菜单
            fgHomeSrv.setSwipeMenuCreator(menuCreator)
        }

        // 设置拖拽监听器
        fgHomeSrv.setOnItemMoveListener(object : OnItemMoveListener {
            override fun onItemDismiss(srcHolder: RecyclerView.ViewHolder?) {
                // Removes by raw adapter position with no header offset.
                adapter.removeAt(srcHolder!!.adapterPosition)
            }

            // Each reported step is converted to data indices. It records which event is being
            // dragged and its neighbours at the target, then swaps the two data entries. A step
            // that involves the header row (adapter position 0) is refused.
            override fun onItemMove(
                srcHolder: RecyclerView.ViewHolder?,
                targetHolder: RecyclerView.ViewHolder?
            ): Boolean {
                val needDeal = adapter.hasHeaderLayout()
                var fromPos = srcHolder!!.adapterPosition
                var toPos = targetHolder!!.adapterPosition

                DebugLog.info(TAG,"from=$fromPos,toPos=$toPos")

                // 关闭弹窗
                closePopupWindow3("")

                // 确保拖拽状态完全清除
                clearDragState()

                // With a header, adapter position 0 is the banner. For example, a drag from
                // adapter 2 to 3 becomes data 1 to 2.
                if (needDeal) {
                    if (fromPos < 1 || toPos < 1) {
                        return false
                    }
                    fromPos -= 1
                    toPos -= 1
                }

                curDragEvent = adapter.getItem(fromPos)
                dragPosition = fromPos

                // 确定拖拽方向并获取相邻元素
                if (fromPos < toPos) {
                    nextDragEvent = if (toPos + 1 <= adapter.data.size - 1) {
                        adapter.getItem(toPos + 1)
                    } else null
                    prevDragEvent = if (toPos - 1 >= 0) {
                        adapter.getItem(toPos)
                    } else null
                } else if (fromPos > toPos) {
                    nextDragEvent = if (toPos <= adapter.data.size - 1) {
                        adapter.getItem(toPos)
                    } else null
                    prevDragEvent = if (toPos - 1 >= 0) {
                        adapter.getItem(toPos - 1)
                    } else null
                } else {
                    nextDragEvent = if (fromPos + 1 <= adapter.data.size - 1) {
                        adapter.getItem(fromPos + 1)
                    } else null
                    prevDragEvent = if (fromPos - 1 >= 0) {
                        adapter.getItem(fromPos - 1)
                    } else null
                }

                DebugLog.info(
                    TAG,
                    "onItemMove(),curEvent=${curDragEvent?.title},next=${nextDragEvent?.title}${prevDragEvent?.title}"
                )
                // Only the two reported indices are swapped, so a long drag becomes a series of
                // swaps, one per step the touch helper reports.
                Collections.swap(adapter.data, fromPos, toPos)
                // Notified with the raw holder positions, because RecyclerView positions include
                // the header while data indices do not.
                adapter.notifyItemMoved(srcHolder.adapterPosition, targetHolder.adapterPosition)
                return true
            }
        })

        // 设置拖拽状态监听
        fgHomeSrv.setOnItemStateChangedListener { _, actionState ->
            val isAutoSort = MySharePrefUtil.isAutoSortSwitchOn()
            DebugLog.info(TAG,"onSelectedChanged(),actionState=$actionState,curEvent.title=${curDragEvent?.title},curEventPos=$dragPosition,isAutoSort=$isAutoSort")

            // Runs once the drag is released (ACTION_STATE_IDLE) after a move was recorded. A
            // manual order turns automatic sorting off and tells other screens; the new order is
            // then saved and the top event re-checked.
            if (actionState == ItemTouchHelper.ACTION_STATE_IDLE && curDragEvent != null && dragPosition != -1) {
                if (isAutoSort) {
                    MySharePrefUtil.setAutoSortSwitch(false)
                    // Passing false reads the manual sort type, matching the switch that was just
                    // turned off.
                    sortType = EventManager.get().getSortType(false)
                    BusUtil.get().postEvent(SortTypeChangEventFromHome(false))
                }

                saveSortOrderAsync()
                // 考虑刷新顶部事件,因为顶部事件可能发生了变化
                refreshTopEvent()
            }
        }

        // The grid uses two columns; handOnStyleModeChangeEvent makes the same choice.
        fgHomeSrv.layoutManager = if (styleMode == STYLE_GRID) {
            GridLayoutManager(activity, 2)
        } else {
            LinearLayoutManager(activity)
        }

        fgHomeSrv.adapter = adapter
        // The header is added after the adapter is attached, so the banner always sits at adapter
        // position 0.
        addOperaHeader()
    }

    /**
     * At most one popup is tracked; closePopupWindow3 clears the reference when it dismisses a
     * showing popup.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * Inflates the grid edit menu. Each of its three actions closes the popup before pinning,
     * deleting or opening the edit screen, and delete reuses the long-press data index. Any popup
     * already open is closed before the new one is created. The popup is focusable and wraps its
     * content.
     */
    @SuppressLint("InflateParams")
    private fun showEditPopup(targetView: View, event: RemindEvent, position: Int) {
        // 加载弹出窗口布局
        val contentView = layoutInflater.inflate(R.layout.popup_grid_edit, null)

        // 设置菜单项点击事件
        contentView.findViewById<View>(R.id.popup_tv_top).setOnClickListener {
            closePopupWindow3("")
            setAsTopEvent(event)
        }

        contentView.findViewById<View>(R.id.popup_tv_remove).setOnClickListener {
            closePopupWindow3("")
            confirmRemoveEvent(event, position)
        }

        contentView.findViewById<View>(R.id.popup_tv_edit).setOnClickListener {
            closePopupWindow3("")
            startActivity(
                EventCreateActivity.createEditIntent(
                    requireActivity(),
                    event.uuid,
                    event
                )
            )
        }

        // 关闭已显示的弹窗
        closePopupWindow3("")

        val width = LinearLayout.LayoutParams.WRAP_CONTENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        popupWindow = PopupWindow(contentView, width, height, true)
        popupWindow?.setBackgroundDrawable(
            BitmapDrawable(resources, null as Bitmap?)
        )

        // 设置弹窗属性
        popupWindow?.apply {
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            // 添加渐变动画效果
            animationStyle = R.style.PopupWindowAnimation_alpha
            // 允许弹窗超出屏幕范围
            isClippingEnabled = false
        }

        // Placed relative to the pressed cell's window position: x is the cell's left edge plus
        // 15dp, and y is the cell's top minus 130dp, so the menu sits above the cell. For example,
        // a cell top at 400px on a density-2 screen gives y = 400 - 260 = 140. Clipping is off, so
        // the popup may run past the screen edge.
        val location = IntArray(2)
        targetView.getLocationInWindow(location)

        popupWindow?.showAtLocation(
            targetView,
            Gravity.NO_GRAVITY,
            location[0] + 15f.dpInt,
            location[1] - 130f.dpInt
        )
    }
    /**
     * 关闭弹窗
     */
    private fun closePopupWindow3(from: String) {
        // Acts only while the popup is showing. A popup that is already dismissed keeps its
        // reference until the next showEditPopup replaces it.
        popupWindow?.let {
            if (it.isShowing) {
                DebugLog.info(TAG,"closePopupWindow(),from=$from")
                it.dismiss()
                popupWindow = null
            }
        }
    }

    /**
     * The calendar dot is shown until the preference records that it was seen; the calendar button
     * click sets that preference.
     */
    private fun updateCalendarRedPoint() {

        val isHasShown = MySharePrefUtil.isHomeFragmentCalendarEventRedPoint()
        if(isHasShown) {
            mBinding.calendarRedPointV.visibility = View.GONE
            return
        } else {
            mBinding.calendarRedPointV.visibility = View.VISIBLE
        }
    }

    /**
     * Clears the adapter at once, so the list is empty while loading. The top event is the first
     * result flagged isTopEvent, or else the first result; only a flagged top is taken out of the
     * list. The remaining items get tempPos from 1 upward. For example, [A, B(top), C] gives top B
     * and list [A, C] with tempPos 1 and 2. [A, B] with no flag gives top A, and A stays in the
     * list at tempPos 1.
     */
    private fun startLoadData(from: String, categoryId: String? = null, isInit : Boolean = false, styleMode: Int = getStyleMode()) {
        DebugLog.info(TAG,"startLoadData_begin(),from=$from,categoryId=$categoryId,topShowMode=${adapter.showMode}")
        adapter.setNewInstance(ArrayList()) // 清空列表
        launchStart(
            block = {
                if (StringHelper.isEmptyText(categoryId)) {
                    EventManager.get().getAll()
                } else {
                    EventManager.get().getLstByCategoryId(categoryId!!)
                }
            },
            success = { result ->
                var topValue: RemindEvent? = null
                if(!result.isNullOrEmpty()){
                    DebugLog.debug(TAG, "startLoadData_success2(),from=$from,categoryId=$categoryId,respResult.size()=${result.size}")
                    topValue = result.find { it.isTopEvent }  ?: result[0]
                    // 置顶事件不放入列表
                    if (topValue != null && topValue.isTopEvent) {
                        result.remove(topValue)
                    }
                    // 设置tempPos为从1开始递增
                    var pos = 1
                    result.forEach {
                        it.setTempPos(pos++)
                    }
                    adapter.setList(result) // 替换而非追加：重叠的加载各自清空后不会重复添加
                } else{
                    DebugLog.debug(TAG, "startLoadData_success1(),from=$from,categoryId=$categoryId,respResult is empty")
                }
                topEvent = topValue

                if (topValue != null) {
                    // The top event's background show mode decides how the adapter draws its rows.
                    adapter.setNewTopShowMode2(topValue.backgroundURL.showMode , "startLoadData()->$from")
                }
                val title = topEvent?.title
                DebugLog.debug(TAG, "startLoadData_success3(),from=$from,categoryId=$categoryId,currentTopEvent.title=$title, topEvent.showMode = ${topEvent?.backgroundURL?.showMode}")
            },
            error = { ex ->
                ToastHelper.showFailToast("" + ex.message)
            },
            pre = {

            },
            complete = {
                checkHasData2()
                if (isInit) {
                    // Only loads started with isInit tell the home-screen widgets that the top
                    // event and event list may have changed.
                    activity?.let {
                        BaseDaysAppWidget.sendEventTopChange(it, null)
                        AwBaseDaysAppWidget.broadcastToAllWidgets(it, "cn.yq.days.aw.widget.event.change")
                        DebugLog.debug(TAG, "startLoadData_complete1(), sendEventChangeBroadcast")
                    }
                }
                //因为startLoadData会清空数据 所以上传数量放这里
                val cout = adapter.data.size.toString() + "-" + mBinding.fgHomeTitleTv.text
                FailStatReporter.addEvent(PAGE_ID, "321_home_event_cout",cout)

                loadAsyncData()
                val setFlagStr = ""
                if (styleMode == STYLE_GRID) {
                    // Grid style: show mode 0 gets the bordered background, any other mode gets
                    // the transparent one, and with no top event the background is left as it was.
                    // List style is always transparent. styleMode is passed explicitly after a
                    // style change so this choice follows the new style.
                    val currentTop = topEvent
                    if (currentTop == null) {

                    } else if (currentTop.backgroundURL.showMode == 0) {
                        mBinding.fgHomeRvParent.setBackgroundResource(R.drawable.sh_home_border_grid)
                    } else {
                        mBinding.fgHomeRvParent.setBackgroundResource(R.drawable.sh_home_border_trans)
                    }
                } else {
                    mBinding.fgHomeRvParent.setBackgroundResource(R.drawable.sh_home_border_trans)
                }

                DebugLog.debug(TAG,"startLoadData_complete2(),styleMode=$styleMode,setFlagStr=$setFlagStr")
            }
        )
    }


    @SuppressLint("SetTextI18n")
    private fun setTitleText(title : String?){
        // Callers pass either a category name or an empty string.
        mBinding.fgHomeTitleTv.text = "" + title
    }

    /**
     * 加载异步数据
     */
    private fun loadAsyncData() {
        // Loads event tags in the background after each list load. Nothing in this fragment uses
        // the result; the block just waits for the load to finish.
        launchStart(
            block = {
                async { EventManager.get().loadRemindEventTags() }.await()
            },
            success = {

            },
            complete = {

            }
        )
    }

    /**
     * The empty page is shown only when both the list and the top event are empty. In that case
     * the placeholder event is posted as the skin, so the background resets without touching the
     * top view. The "add" tip shows only inside a category. onTopEventChanged then always runs,
     * and a non-empty list opens the swipe-menu guide once, after 500 ms.
     */
    private fun checkHasData2(){
        DebugLog.debug(TAG, "checkHasData(),currentTopEvent.title=${topEvent?.title}")
        // 顶部事件处理
        if (adapter.data.size == 0 && topEvent == null) {
            sendSkinChangeEvent(EMPTY_EVENT, "checkHasData()")
            mBinding.fgHomeEmptyLayout.visibility = View.VISIBLE
            val empStatRecord = makeStatRecord(StatActionType.view, "空白页新建事件_button",null,null)
            RecordUploader.addToDB(empStatRecord)
            FailStatReporter.addEvent(PAGE_ID,"321_home_blank_add_view")
            mBinding.fgHomeContentLayout.setBackgroundColor(Color.WHITE)
            if (StringHelper.isNotEmptyText(categoryId)) {
                mBinding.fgHomeAddEvtEmptyTips.visibility = View.VISIBLE
            } else {
                mBinding.fgHomeAddEvtEmptyTips.visibility = View.INVISIBLE
            }

        } else {
            mBinding.fgHomeEmptyLayout.visibility = View.INVISIBLE
            mBinding.fgHomeContentLayout.setBackgroundColor(Color.TRANSPARENT)
        }
        onTopEventChanged(topEvent)
        if(adapter.data.isNotEmpty() && !MySharePrefUtil.isHomeAutoSwipe()){
            // 首次展示时打开一次侧滑菜单作引导
            try {
                mBinding.fgHomeSrv.run {
                    postDelayed({
                        openLastItemMenu()
                    }, 500)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Skipped on Huawei ROMs. After 800 ms the rating dialog is shown at most once, and only if
     * the market intent resolves. The "shown" flag is written only when the dialog actually
     * appears.
     */
    private fun showMarketScoreDialog() {
        if(RomUtils.isHuawei()){
            return
        }
        mBinding.fgHomeAddIv.postDelayed(
            {
                if (!MySharePrefUtil.isMarketScoreShown()) {
                    val googleIntent =
                        MarketScoreDialog.buildMarketIntent()

                    if (IntentUtils.isIntentAvailable(googleIntent)) {
                        MarketScoreDialog.create(childFragmentManager).show()
                        MySharePrefUtil.markMarketScoreShown()
                    }
                }
            },
            800
        )
    }

    /**
     * The cast also works in grid style, because GridLayoutManager extends LinearLayoutManager.
     * The flag is set even if no item is fully visible, so the guide is attempted only once.
     */
    private fun openLastItemMenu() {
        val layoutManager = mBinding.fgHomeSrv.layoutManager as LinearLayoutManager
        val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        mBinding.fgHomeSrv.smoothOpenRightMenu(lastPosition)
        MySharePrefUtil.markHomeAutoSwipe()
    }

    /**
     * The click is recorded, then setTopAndSync runs through launchStart. Any exception it throws
     * is shown as a failure toast; its result is not used here.
     */
    private fun setAsTopEvent(event: RemindEvent ) {
        // 统计
        val statRecord = makeStatRecord(StatActionType.click, "", null, null)
        RecordUploader.addToDB(statRecord)
        FailStatReporter.addEvent(PAGE_ID,"321_home_top_click")

        launchStart(
            block = { setTopAndSync(event, this@HomeFragment) },
            success = { },
            error = {
                ToastHelper.showFailToast("" + it.message)
            },
            pre = { },
            complete = { }
        )
    }

    /**
     * This fragment subscribes to SkinChangeEvent itself, so each post also comes back into
     * handOnSkinChangeEvent on the main thread.
     */
    private fun sendSkinChangeEvent(event: RemindEvent, from: String) {
        DebugLog.debug(TAG, "sendSkinChangeEvent(),ipName=${event.brandName},from=$from")
        BusUtil.get().postEvent(SkinChangeEvent(event, from))
    }

    /**
     * 刷新卡片皮肤相关 & 顶部状态
     */
    private fun onTopEventChanged(topEvent : RemindEvent?) {
        if (topEvent == null) {
            DebugLog.debug(TAG, "handOnTopEventChanged(),topEvent is null")
            mBinding.fgHomeTev.hideView()
            BusUtil.get().postEvent(TopCheckEvent(false))
            return
        }

        DebugLog.debug(TAG, "handOnTopEventChanged(),topEvent.title=${topEvent.title},topEvent.ipName=${topEvent.brandName}")
        BusUtil.get().postEvent(TopCheckEvent(topEvent.isBackgroundFillMode()))

        sendSkinChangeEvent(topEvent, TAG + "_handOnTopEventChanged()")
    }

    /**
     * Only hides the banner; it stays in the adapter, so hasHeaderLayout remains true and the
     * one-row header offset still applies.
     */
    internal fun hideOperaHeaderView(){
        headerBinding?.root?.visibility = View.GONE
    }

    /**
     * Reuses the single header binding. A view can have only one parent, so it is removed from the
     * old adapter's header container before being added to the current adapter.
     */
    private fun addOperaHeader() {
        if (activity == null) {
            return
        }
        if (headerBinding == null) {
            headerBinding = HeaderHomeFgRvOperaBinding.inflate(LayoutInflater.from(activity))
        }

        headerBinding?.run {
            if (root.parent != null) {
                (root.parent as ViewGroup).removeView(root)
            }

            adapter.addHeaderView(root)
        }
    }

    /**
     * Returns false when detached or when the config key matches the one already shown. Otherwise
     * it shows the banner image, shows a countdown only when an expire time is set, and wires the
     * close and open clicks. Finally it scrolls to position 0 so the banner is visible.
     */
    private fun showEventOperaConfig(operaConfigResult: OperateConfig) : Boolean{
        if (activity == null) {
            return false
        }

        val curKey = operaConfigResult.changeKey()
        if (curKey == lastOperaKey) {
            DebugLog.debug(TAG, "showEventOperaConfig no change")
            return false
        }
        headerBinding?.root?.visibility = View.VISIBLE
        lastOperaKey = curKey
        headerBinding?.run {
            FailStatReporter.addEvent(PAGE_ID, "321_home_banner_view",operaConfigResult.statVal())
            val imgUrl = operaConfigResult.imgUrl
            if(imgUrl != null){
                GlideApp.with(this@HomeFragment).load(imgUrl).into(headerOperaBgIv)
            }
            // An expire time of 0 means there is no countdown. INVISIBLE keeps the space the
            // layout reserves.
            if (operaConfigResult.expireTime == 0L) {
                headerOperaTimeLayout.visibility = View.INVISIBLE
            } else {
                headerOperaTimeLayout.visibility = View.VISIBLE
                headerOperaTimeTv.attachTimeConfig(operaConfigResult.expireTime)
                headerOperaTimeTv.mOnCountDownTimeViewEventListener = this@HomeFragment
            }
            headerOperaCloseIv.setOnClickListener {
                mainScope.launch {
                    FailStatReporter.addEvent(PAGE_ID, "321_home_banner_close_click",operaConfigResult.statVal())
                    hideOperaHeaderView()
                }
            }
            root.setOnClickListener {
                val intentUrl = operaConfigResult.intentUrl
                if (intentUrl != null) {
                    setOrderSourceStr("")
                    FailStatReporter.addEvent(PAGE_ID, "321_home_banner_click",operaConfigResult.statVal())
                    MainActivity.handUri(Uri.parse(intentUrl), null, "home-event-banner", requireActivity(), 15)
                }
            }
            mBinding.fgHomeSrv.smoothScrollToPosition(0)
        }
        return true
    }




    /**
     * Ignored when there is no top event. ipProgress 2 opens the change screen with the ip name
     * supplied by the view; any other value uses the top event's brand name. The result returns
     * through onActivityResult with REQUEST_CODE_CHANGE_IP.
     */
    override fun onIpClick(ipProgress: Int, ipName: String) {
        val tempTopEvent = topEvent ?: return
        ipClickFlag.set(true)
        FailStatReporter.addEvent(PAGE_ID,"321_home_switch_ip_click")
        // 统计
        val statRecord = makeStatRecord(StatActionType.click, "置顶事件更换形象_button", null, null)
        statRecord.addParamForAction("", tempTopEvent.brandName)
        RecordUploader.addToDB(statRecord)

        val ipFrom = if (ipProgress != 2) {
            tempTopEvent.brandName
        } else {
            ipName
        }
        startActivityForResult(ChangeIpFromActivity.createIntent(requireActivity(), ipFrom!! , tempTopEvent) , REQUEST_CODE_CHANGE_IP)
    }

    /**
     * Opens the edit screen for the tapped row and records that the guide was clicked. It then
     * clears the item's extra C value and redraws all rows. The position is used as a data index
     * with no header offset.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.item_home_event_look_more_style_layout) {
            FailStatReporter.addEvent(PAGE_ID, "321_home_dynamic_guide_click")
            val item = this.adapter.getItem(position)
            activity?.let {
                startActivity(
                    EventCreateActivity.createEditIntent(
                        it,
                        item.uuid,
                        item
                    )
                )
                MySharePrefUtil.setLookMoreStyleGuideClicked()
                item.setExtraC(null)
                this.adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The rating prompt is considered only after the change-ip screen returns RESULT_OK.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK != resultCode) {
            return
        }
        if (requestCode == REQUEST_CODE_CHANGE_IP) {
            showMarketScoreDialog()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnRemindEventUpdated(updateEvent: OnRemindEventUpdatedEvent) {
        // isInit true, so an edit also broadcasts to the home-screen widgets.
        startLoadData( "handOnRemindEventUpdated()" , categoryId ,true)
    }

    /**
     * The adapter is detached before the layout manager is swapped. Grid style clears the private
     * mSwipeMenuCreator field by reflection, since grid rows have no swipe menu. The new adapter
     * keeps the old top show mode and gets the header and listeners again before it is attached,
     * and then the data is reloaded for the new style.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(Exception::class)
    fun handOnStyleModeChangeEvent(changeEvent: StyleModeChangeEvent) {
        val curStyleMode = changeEvent.styleMode
        val currentRecyclerView = mBinding.fgHomeSrv
        // 先解除适配器绑定
        currentRecyclerView.adapter = null

        if (curStyleMode == STYLE_GRID) {
            ReflectUtil.setField(
                SwipeRecyclerView::class.java,
                "mSwipeMenuCreator",
                mBinding.fgHomeSrv,
                null
            )
        } else {
            mBinding.fgHomeSrv.setSwipeMenuCreator(menuCreator)
        }
        currentRecyclerView.layoutManager = if (curStyleMode == STYLE_GRID) {
            GridLayoutManager(activity, 2)
        } else {
            LinearLayoutManager(activity)
        }

        adapter = createAdapter(adapter.showMode, curStyleMode)
        if (adapter.styleMode != STYLE_GRID) {
            adapter.addChildClickViewIds(R.id.item_home_event_look_more_style_layout)
            adapter.setOnItemChildClickListener(this)
        }
        addOperaHeader()
        adapter.setOnItemClickListener(this)
        currentRecyclerView.adapter = adapter

        startLoadData("handOnShowStyleChangeEvent()", categoryId ,false , curStyleMode)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnCategoryChangeEvent(changeEvent: CategoryChangeEvent) {
        // New categories do not affect the page; only a rename of the current category updates the
        // title.
        if (changeEvent.isAdded) {
            return
        }
        val remindCategory = changeEvent.remindCategory
        val categoryId = remindCategory.categoryId
        if (this.categoryId == categoryId) {
            setTitleText(remindCategory.categoryName)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnCategoryDeleteEvent(deleteEvent: CategoryDeleteEvent) {
        // The all-events view always reloads after a category is deleted. A category view reloads
        // only when its own category was deleted, and then switches to all events with an empty
        // title.
        if (StringHelper.isEmptyText(this.categoryId)) {
            startLoadData("handCategoryDeleteEvent()_A" , null ,false)
        } else {
            val deleteCategoryId = deleteEvent.remindCategory.categoryId
            if (this.categoryId == deleteCategoryId) {
                this.categoryId = null
                setTitleText("")
                startLoadData("handCategoryDeleteEvent()_B" , null ,false)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnSortTypeChangedEvent(stc: SortTypeChangEventFromMenu) {
        // Reloads only when the sort type for the menu's auto-sort setting differs from the cached
        // one.
        val newSortType = EventManager.get().getSortType(stc.isAutoSort)
        if (sortType != newSortType) {
            sortType = newSortType
            startLoadData( "handSortTypeChangedEvent()" , categoryId ,false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnEventShowTypeChangedEvent(stc: EventShowTypeChangedEvent) {
        DebugLog.debug(TAG, "handEventShowTypeChangedEvent()")
        // Show-type changes only need a redraw of the current rows.
        adapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnRemindEventDateShowStyleChange(event: OnRemindEventDateShowStyleChangeEvent) {
        startLoadData( "handOnRemindEventDateShowStyleChange" , categoryId ,false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnRemindEventRemoved(event: OnRemindEventRemovedEvent) {
        // isInit true, so a removal also notifies the home-screen widgets.
        startLoadData( "handOnRemindEventRemoved()" , categoryId ,true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnRemindEventSyncSuc(event: OnRemindEventSyncSucEvent) {
        DebugLog.info(TAG,"handOnRemindEventSyncSuc(),dataChanged=${event.dataChanged},from=${event.from}")
        // Only a sync that changed data reloads, and it always returns the page to all events.
        if (event.dataChanged) {
            categoryId = null
            startLoadData( "handOnRemindEventSyncSuc()" , null ,false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnRemindCategoryChanged(categoryEvt: OnRemindCategoryChangedEvent) {
        // The picked category is stored before loading, so later reloads keep the filter.
        categoryId = categoryEvt.category.categoryId
        setTitleText(categoryEvt.category.categoryName)
        startLoadData( "handOnRemindCategoryChanged()" , categoryId ,false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnRemindEventChanged(evt: OnRemindEventChangedEvent) {
        startLoadData( "handOnRemindEventChanged()" , categoryId ,false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnRemindEventCreated(event: OnRemindEventCreatedEvent) {
        // Reloads when all events are shown or when the new event's category matches the current
        // one, ignoring case.
        if (StringHelper.isEmptyText(categoryId) || event.evt.categoryId.equals(categoryId, ignoreCase = true)) {
            startLoadData( "handOnRemindEventCreated()" , categoryId ,false)

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnSkinChangeEvent(event: SkinChangeEvent) {

        DebugLog.debug(TAG,"handSkinChangeEvent(),ipName=${event.remindEvent.brandName},from=${event.from}")
        notifySkinThemeUI2(event.remindEvent, event.from)
    }


    /**
     * Returns false and skips the refresh while the list is empty; otherwise it counts the refresh
     * and redraws every row.
     */
    internal fun notifyAdapter2(from: String) : Boolean{
        if(adapter.data.size == 0){
            DebugLog.debug(notifyTag, "notifyAdapter(),mAdapter data is empty ,will return,from=$from")
            return false
        }
        val curCount = notifyCount.incrementAndGet()
        DebugLog.info(notifyTag, "notifyAdapter(),from=$from,notify\u6b21\u6570=$curCount")
        adapter.notifyDataSetChanged()
        return true
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnIpFormChangeEvent(event: IpFromChangeEvent) {
        // Cleared first so the ip click flag resets even when the event is ignored. Only a change
        // to the current top event, matched by uuid ignoring case, updates its brand name and
        // restyles the page.
        ipClickFlag.set(false)
        DebugLog.debug(TAG,"handIpFormChangeEvent()")
        if (topEvent == null) {
            DebugLog.debug(TAG,"handIpFormChangeEvent(),currentTopEvent is null")
            return
        }
        val tmpEvent = event.remindEvent
        if (tmpEvent == null) {
            DebugLog.debug(TAG,"handIpFormChangeEvent(),tmpEvent is null")
            return
        }
        val ipEventUuid = tmpEvent.uuid
        if (ipEventUuid.equals(topEvent?.uuid, ignoreCase = true)) {
            this.topEvent?.brandName = event.brandName
            sendSkinChangeEvent(this.topEvent!!, TAG + "_handIpFormChangeEvent()")
        } else {
            DebugLog.debug(TAG,"handIpFormChangeEvent(),修改的事件不是置顶事件")
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnLoginSucEvent(sucEvent: OnUserLoginSucEvent) {
        DebugLog.debug(TAG,"handLoginSucEvent()")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnRefreshUserEvent(event: RefreshUserEvent) {
        DebugLog.debug(TAG,"handOnRefreshUserEvent(),from=${event.from}")
        // Hides the banner. onResume loads it again, but the same config key is not drawn twice.
        hideOperaHeaderView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handEventBackGroundChangeEvent(event: EventBackGroundChangeEvent) {

        // Without a top event nothing is updated. A change to a list event patches that item's
        // background in place and redraws. A change to the top event patches the local reference,
        // restyles and reloads.
        if (topEvent == null) {
            DebugLog.debug(TAG, "handEventBackGroundChangeEvent currentTopEvent is null")
            return
        }
        // 判断切换事件与当前置顶事件是否一致
        val changeEvent = event.remindEvent
        if (changeEvent.uuid != topEvent?.uuid) {
            DebugLog.debug(TAG, "handEventBackGroundChangeEvent changeEvent is not topEvent")
            val remindEvent = adapter.data.firstOrNull { it?.uuid == changeEvent.uuid }
            if (remindEvent != null) {
                remindEvent.backgroundURL = changeEvent.backgroundURL
                remindEvent.customBgUrl = changeEvent.customBgUrl
                adapter.notifyDataSetChanged()
            }
            return
        }

        // 直接更新本地引用
        topEvent!!.backgroundURL = event.remindEvent.backgroundURL
        topEvent!!.customBgUrl = event.remindEvent.customBgUrl
        // 刷新卡片并重新加载数据
        sendSkinChangeEvent(changeEvent, TAG + "_handEventBackGroundChangeEvent")
        startLoadData(  "handEventBackGroundChangeEvent()" , categoryId ,false)

    }

    /**
     * The placeholder event changes only the background and icon tints. A real top event fills the
     * top view; a non-top event hides it. ipViewShownCount makes the top-view display count once
     * until a non-top event resets it. The adapter's show mode follows the event's background, and
     * the rows are redrawn through launchStart.
     */
    private fun notifySkinThemeUI2(event: RemindEvent, from: String = "unknown") {
        val defShowMode = event.backgroundURL.showMode

        // 空白页占位事件不刷新置顶视图和列表
        if (event.uuid != PLACEHOLDER_UUID) {
            if(event.isTopEvent){
                mBinding.fgHomeTev.attachToppingEvent(event)
                mBinding.fgHomeTev.visibility = View.VISIBLE

                if(ipViewShownCount.get() == 0){
                    FailStatReporter.addEvent(PAGE_ID,"321_home_switch_ip_view")
                    ipViewShownCount.set(1)
                }

            } else {
                ipViewShownCount.set(0)
                mBinding.fgHomeTev.hideView()
            }
            adapter.setNewTopShowMode2(defShowMode , "notifySkinThemeUI()")

            launchStart(
                block = {
                    lastSkinFrom = from
                    notifyAdapter2("notifySkinThemeUI()_$from")
                    Unit
                },
                success = { }
            )
        }
        mBinding.fragmentHomeBgV.notifyBgDisPlayByEvent(event, TAG + "_notifySkinThemeUI()_"+from)


        // Show mode 0 keeps the icons' own colours with black title text; any other mode tints the
        // icons and title white to read against the picture background.
        if(defShowMode == 0){
            mBinding.fgChoiceStyleModeIv.clearColorFilter()
            mBinding.fgHomeTitleRightIv.clearColorFilter()
            mBinding.fgHomeTitleTv.setTextColor(Color.BLACK)
            mBinding.fgHomeAddIv.clearColorFilter()
            mBinding.fgHomeWidgetEditIv.clearColorFilter()
            mBinding.fgChoiceCalendarIv.clearColorFilter()
        } else {
            mBinding.fgChoiceStyleModeIv.setColorFilter(Color.WHITE)
            mBinding.fgHomeTitleRightIv.setColorFilter(Color.WHITE)
            mBinding.fgHomeTitleTv.setTextColor(Color.WHITE)
            mBinding.fgHomeAddIv.setColorFilter(Color.WHITE)
            mBinding.fgHomeWidgetEditIv.setColorFilter(Color.WHITE)
            mBinding.fgChoiceCalendarIv.setColorFilter(Color.WHITE)
        }

    }

    /**
     * Records the delete click, then asks for confirmation. The left button cancels. The right
     * button runs deleteRemindEvent through the dialog's own launchStart and, when it returns
     * true, tells the widgets the top event may have changed. A false result or an exception is
     * logged, with a toast only in debug builds.
     */
    private fun confirmRemoveEvent(tempEvent: RemindEvent  , position : Int) {
        val uuid = tempEvent.uuid
        DebugLog.debug(TAG,"handEventRemove(),start,uuid=${uuid},title=${tempEvent.title}")
        // 1. 埋点记录删除动作
        val removeStatRecord = makeStatRecord(StatActionType.click, "", null, null)
        RecordUploader.addToDB(removeStatRecord)
        FailStatReporter.addEvent(PAGE_ID,"321_home_delete_click")
        // 2. 显示确认对话框
        val dialog: IpConfirmDialog = IpConfirmDialog.create(childFragmentManager)
        // 3. 配置对话框模型
        dialog.confirmModel = (
            PublicConfirmModel(
                String.format(
                    DateUtil.getLocale(),
                    "确认要删除【%s】这个事件吗？",
                    tempEvent.title
                ),
                "",
                "",
                -1,
                "",
                -1
            )
        )
        // 4. 设置监听器
        dialog.listener = (object : OnConfirmListener {
            override fun onConfirmLeftClick() {
                super.onConfirmLeftClick()
                val cancelStatRecord = makeStatRecord(StatActionType.click, "", null, null)
                RecordUploader.addToDB(cancelStatRecord)
                FailStatReporter.addEvent(PAGE_ID, "321_home_delete_cancel_click")
                dialog.dismiss()
            }

            override fun onConfirmRightClick() {
                val deleteStatRecord = makeStatRecord(StatActionType.click, "", null, null)
                RecordUploader.addToDB(deleteStatRecord)
                FailStatReporter.addEvent(PAGE_ID, "321_home_delete_confirm_click")
                dialog.launchStart(
                    block = { deleteRemindEvent(tempEvent, uuid, position, this@HomeFragment) } ,
                    success = { result ->
                        if (result != null && result) {
                            val ctx = activity ?: return@launchStart
                            BaseDaysAppWidget.sendEventTopChange(ctx, null)
                        } else {
                            DebugLog.error(dialog.TAG,"")
                            if (AppConstants.isDebug)
                                ToastHelper.showFailToast("")
                        }
                    },
                    error = {
                        DebugLog.errorWithThrowable(dialog.TAG,"",it)
                        if (AppConstants.isDebug)
                            ToastHelper.showFailToast("" + it.message)
                    } ,
                    pre = { },
                    complete = {  }
                )
            }

            // Records one view when the confirm dialog appears.
            override fun onDisplayed() {
                val confirmStatRecord = makeStatRecord(StatActionType.view, "", null, null)
                RecordUploader.addToDB(confirmStatRecord)
            }

        })
        dialog.show()
    }

    /**
     * Saves the adapter's current order, skipping null items, through resetSortOrderNo. Drag state
     * and the in-progress flag are cleared in complete, whether the save succeeded or failed.
     */
    private fun saveSortOrderAsync() {
        if (dragInProgress.get()) {
            return
        }
        dragInProgress.set(true)
        launchStart(
            block = {
                DebugLog.info(TAG, "handEventDrag(),curEvent=${curDragEvent?.title},next=${nextDragEvent?.title}${prevDragEvent?.title}")
                val size = adapter.data.size
                val list = ArrayList<RemindEvent>()
                for (index in 0 until size) {
                    val item = adapter.getItem(index)
                    if (item != null) {
                        list.add(item)
                    }
                }
                EventManager.get().resetSortOrderNo(list)
                true
            },
            success = { },
            error = {
                ToastHelper.showFailToast("")
                DebugLog.errorWithThrowable(TAG, "handEventDragA(),errMsg=", it)
            },
            pre = { },
            complete = {
                clearDragState()
                dragInProgress.set(false)
            }
        )
    }

    /**
     * Loads the banner config on IO and hides the banner when the config is null or invalid.
     * toastType 1 shows once per day: it is hidden when the saved record's formatted date equals
     * today's. toastType 2 shows only if no record exists. Any other type, or a missing record,
     * always shows. For example, type 1 shown earlier today is hidden until the date changes.
     */
    private fun loadOperaConfig2() {
        if (operaLoading.get()) {
            return
        }
        operaLoading.set(true)
        mainScope.launch {
            // 获取配置
            val operaConfigResult = withContext(Dispatchers.IO) { loadOperaConfig() }
            operaLoading.set(false)

            if (operaConfigResult == null || operaConfigResult.isInvalid()) {
                DebugLog.warn(TAG,"loadOperaConfig(),operaConfigResult is null")
                hideOperaHeaderView()
                return@launch
            }

            var needToast = true
            if (operaConfigResult.toastType == 1 || operaConfigResult.toastType == 2) {
                val operaConfigResultRecord = withContext(Dispatchers.IO) {
                    DialogShowRecordDao.get().getById(operaConfigResult.changeKey())
                }
                operaConfigResultRecord?.let {
                    val lastShowTime = it.lastShowTime
                    val curTime = System.currentTimeMillis()

                    when (operaConfigResult.toastType) {
                        1 -> {
                            // 每天弹出一次规则：检查当前日期是否与上次显示日期不同
                            val todayString = DateUtil.formatDate(lastShowTime)
                            if (DateUtil.formatDate(curTime).equals(todayString, ignoreCase = true)) {
                                needToast = false
                            }
                        }

                        2 -> {
                            // 只弹出1次规则：已经有记录就不再显示
                            needToast = false
                        }
                    }
                }
            }

            if (AppConstants.isDebug) {
                DebugLog.info(  TAG,
                    "loadOperaConfig(),needToast=$needToast,cfg=${
                        MyGsonUtil.getGson().toJson(operaConfigResult)
                    }"
                )
            }

            if (!needToast) {
                hideOperaHeaderView()
                DebugLog.debug(TAG,"event opera needToast is false")
            } else {
                showEventOperaConfig(operaConfigResult = operaConfigResult)
            }

        }
    }

    /**
     * When the banner countdown reaches zero, the banner is hidden.
     */
    override fun onTimeFinish() {
        hideOperaHeaderView()
    }

    /**
     * Each resume resets the ip click flag, asks for the banner config again (guarded by
     * operaLoading and lastOperaKey), restarts a visible countdown and reposts the fill state of
     * the top event.
     */
    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(HomeFragment::class.java.simpleName)
        ipClickFlag.set(false)
        loadOperaConfig2()
        if (headerBinding != null && headerBinding?.root?.visibility == View.VISIBLE) {
            headerBinding?.headerOperaTimeTv?.handOnResume()
        }

        BusUtil.get().postEvent(TopCheckEvent(topEvent?.isBackgroundFillMode() ?: false))

    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(HomeFragment::class.java.simpleName)
        // The countdown is paused only when the adapter holds a header, which is the only case
        // where the timer view is on screen.
        if (adapter.hasHeaderLayout()) {
            headerBinding?.headerOperaTimeTv?.handOnStop()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Destroys the countdown with the view when a header is attached, matching onPause.
        if (adapter.hasHeaderLayout()) {
            headerBinding?.headerOperaTimeTv?.handOnDestroy()
        }
    }

    /**
     * Builds a page-centre record under this class name. Action and page objects are added as JSON
     * only when they are non-null.
     */
    private fun makeStatRecord(actionType: StatActionType ,key : String ,  actionObj: Any? , pageObj: Any?): StatRecord {
        val mStatRecord = makePageCenterSR(
            actionType,
            key,
            HomeFragment::class.java.getName()
        )
        actionObj?.let {
            mStatRecord.setActionParams(MyGsonUtil.getGson().toJson(actionObj))
        }
        pageObj?.let {
            mStatRecord.setPageParams(MyGsonUtil.getGson().toJson(pageObj))
        }
        return mStatRecord
    }

    /**
     * Runs after a drag. A flagged top event stays outside the list, so nothing changes. An
     * unflagged top was only the first list item, so the item now at index 0 becomes the new top
     * and the page is restyled.
     */
    private fun refreshTopEvent(){
        if(topEvent == null){
            return
        }
        if(topEvent?.isTopEvent == true){
            return
        }
        // 寻找顶事件
        topEvent = adapter.getItem(0) as? RemindEvent

        onTopEventChanged(topEvent)
    }

    /**
     * Set by onIpClick and cleared by onResume and IpFromChangeEvent.
     */
    private val ipClickFlag = AtomicBoolean()
    /**
     * 0 or 1: whether the top-view display has been recorded since the top view was last hidden.
     */
    private val ipViewShownCount = AtomicInteger(0)

    /**
     * In browse mode most buttons open the privacy dialog instead of acting. The bottom-right
     * close button and the top event view are not gated.
     */
    private val onClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.fg_choice_calendar_iv -> {
                if (MySharePrefUtil.isBrowseMode()) {
                    IpPrivacyPolicyDialog.create(childFragmentManager).show()
                    return@OnClickListener
                }
                activity?.let {
                    FailStatReporter.addEvent(PAGE_ID,"321_home_calendar_click")
                    // 打开日历
                    it.startActivity(CalendarHomePageActivity.createIntent(it))
                    MySharePrefUtil.markHomeFragmentCalendarEventRedPoint()
                    mBinding.calendarRedPointV.visibility = View.GONE
                }
            }
            R.id.fg_home_add_evt_for_empty -> {
                if (activity == null) return@OnClickListener
                // 页面空白添加事件数据埋点
                val emptyStatRecord = makeStatRecord(StatActionType.click, "空白页新建事件_button",null,null)
                RecordUploader.addToDB(emptyStatRecord)
                FailStatReporter.addEvent(PAGE_ID,"321_home_blank_add_click")
                if (MySharePrefUtil.isBrowseMode()) {
                    IpPrivacyPolicyDialog.create(childFragmentManager).show()
                    return@OnClickListener
                }
                val dialog = EventTypeFragment.create(childFragmentManager, categoryId)
                dialog.show()
            }
            R.id.fg_home_widget_edit_iv->{
                if (MySharePrefUtil.isBrowseMode()) {
                    IpPrivacyPolicyDialog.create(childFragmentManager).show()
                    return@OnClickListener
                }
                activity?.let {
                    setOrderSourceStr("")
                    FailStatReporter.addEvent(PAGE_ID,"321_home_widget_click")
                    startActivity(AwToolsByWidgetActivity.createIntent(it, AppWidgetManager.INVALID_APPWIDGET_ID, ""))

                }

            }
            R.id.fg_home_title_layout -> {
                if (MySharePrefUtil.isBrowseMode()) {
                    IpPrivacyPolicyDialog.create(childFragmentManager).show()
                    return@OnClickListener
                }
                //首页 - 类别选择 - 点击（类别切换按钮点击）
                if (activity != null) {
                    showCategoryPicker()
                }
            }
            R.id.act_main_right_bottom_close_iv ->{
                mBinding.actMainRightBottomLayout.visibility = View.INVISIBLE
            }
            R.id.fg_home_add_iv ->{
                if (MySharePrefUtil.isBrowseMode()) {
                    IpPrivacyPolicyDialog.create(childFragmentManager).show()
                    return@OnClickListener
                }
                if (activity != null) {
                    // 获取页面添加点击数据
                    val addStatRecord = makeStatRecord(StatActionType.click, "", null, null)
                    RecordUploader.addToDB(addStatRecord)
                    FailStatReporter.addEvent(PAGE_ID,"321_home_add_click")
                    val dialog = EventTypeFragment.create(childFragmentManager, categoryId)
                    dialog.show()
                }
            }
            R.id.fg_choice_style_mode_iv -> {
                if (MySharePrefUtil.isBrowseMode()) {
                    IpPrivacyPolicyDialog.create(childFragmentManager).show()
                    return@OnClickListener
                }
                FailStatReporter.addEvent(PAGE_ID,"321_home_typography_click")
                val choiceStyleModeFragment = ChoiceStyleModeFragment.createFragment(childFragmentManager)
                choiceStyleModeFragment.show()
            }
            R.id.fg_home_tev -> {
                val remindEvent = mBinding.fgHomeTev.mRemindEvent
                if (remindEvent != null) {
                    startActivity(EventDetailActivity.createIntent(requireActivity(), remindEvent, categoryId))
                }
            }
        }
    }

    /**
     * Records the click, then opens the category list on the activity's fragment manager, not
     * childFragmentManager, and records one view when it appears.
     */
    private fun showCategoryPicker() {
        val selectCallStat = makeStatRecord(StatActionType.click, "", null, null)
        RecordUploader.addToDB(selectCallStat)
        FailStatReporter.addEvent(PAGE_ID,"321_home_switch_type_click")
        val dialog = CategoryLstFragment.newInstance(requireActivity().supportFragmentManager)
        dialog.mChangeListener = object : OnDialogStateListener {
            override fun onDisplayed() {
                val selectViewStat = makeStatRecord(StatActionType.view, "", null, null)
                RecordUploader.addToDB(selectViewStat)
            }
        }
        dialog.show()
    }


    override fun useEventBus(): Boolean {
        return true
    }

    override fun useAutoStat(): Boolean {
        return false
    }

    /**
     * Restores the saved top-event look before super.onViewCreated runs. Show mode 1 with a path
     * decodes the bitmap on IO for the preview background and restyles the top view. Show mode 0
     * paints the root in the brand theme's tertiary colour. The adapter gets the saved show mode
     * in either case, and any exception is printed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        EventTracker.trackEventWithLabel(PAGE_ID,"")

        mainScope.launch {
            try {
                MySharePrefUtil.getTempTopEventParam()?.run {
                    val bgPath = this.bgPath
                    if (showMode == 1 && StringHelper.isNotEmptyText(bgPath)) {
                        val targetBm = withContext(Dispatchers.IO) {
                            BitmapFactory.decodeFile(bgPath)
                        }
                        targetBm?.let { mBinding.fgHomePreBgIv.setImageBitmap(it) }

                        this.brandName?.let {
                            mBinding.fgHomeTev.notifySkinTheme(showMode, it, TAG + "_onViewCreated()")
                        }
                    } else if (showMode == 0) {
                        this.brandName?.let {
                            val color = ThemeFactory.INSTANCE.getThemeByForm(it).tertiaryColor
                            mBinding.root.setBackgroundColor(color)
                        }
                    }
                    adapter.setNewTopShowMode2(showMode, "onViewCreated()")
                }
            } catch (e : Exception) {
                e.printStackTrace()
            }
        }

        super.onViewCreated(view, savedInstanceState)
    }


    /** 删除倒数日：本地删除并刷新列表，再通知服务器 */
    suspend fun deleteRemindEvent(event: RemindEvent, id: String?, position: Int, fragment: HomeFragment): Boolean {
        EventManager.get().remove(event)
        withContext(Dispatchers.Main) {
            fragment.adapter.removeAt(position)
            if (fragment.adapter.data.size == 0) {
                fragment.startLoadData("handEventRemove()", fragment.categoryId)
            }
        }
        return HttpService.deleteEvent(id!!)
    }

        /**
         * 将指定倒数日设为置顶并同步到服务器
         */
        suspend fun setTopAndSync(event: RemindEvent, fragment: HomeFragment): TopResult? {
            val topResult = EventManager.get().setTop(event)
            if (topResult != null && topResult.isSuc()) {
                withContext(Dispatchers.Main) {
                    fragment.startLoadData("handEventTop()", fragment.categoryId)
                }
            }
            if (topResult == null) {
                return null
            }

            // 上传置顶事件及旧顶置事件到服务器
            coroutineScope {
                val t1 = async { uploadTargetOnIo(topResult, fragment) }
                val t2 = async { uploadOldTopOnIo(topResult, fragment) }
                t1.await()
                t2.await()
            }
            return topResult
        }

        /** 上传目标事件并更新同步状态（IO线程） */
        private suspend fun uploadTargetOnIo(topResult: TopResult, fragment: HomeFragment) = withContext(Dispatchers.IO) {
            val targetEvent = topResult.targetEvent ?: return@withContext
            val suc1 = try {
                HttpService.addEvent2(targetEvent)
            } catch (e: Exception) {
                DebugLog.errorWithThrowable(fragment.TAG, "handEventTop(),errMsg3=", e)
                return@withContext uploadFailed(targetEvent, fragment)
            }
            if (!suc1) {
                uploadFailed(targetEvent, fragment)
            }
        }

        /**
         * Sets syncStatus 1 and saves the event, so a later sync can retry it. A failure while
         * saving is only logged.
         */
        private fun uploadFailed(event: RemindEvent, fragment: HomeFragment) {
            try {
                event.syncStatus = 1
                EventManager.get().update(event)
                DebugLog.error(fragment.TAG, "handEventTop(),上传失败，设置syncStatus=1")
            } catch (e: Exception) {
                DebugLog.errorWithThrowable(fragment.TAG, "handEventTop(),errMsg4=", e)
            }
        }

        /** 上传旧顶置事件并更新同步状态（IO线程） */
        private suspend fun uploadOldTopOnIo(topResult: TopResult, fragment: HomeFragment) = withContext(Dispatchers.IO) {
            val oldList = topResult.oldTopEventLst ?: return@withContext
            for (e in oldList) {
                val suc = try {
                    HttpService.addEvent2(e!!)
                } catch (ex: Exception) {
                    DebugLog.errorWithThrowable(fragment.TAG, "handEventTop(),errMsg1=", ex)
                    false
                }
                if (!suc) {
                    try {
                        e.syncStatus = 1
                        EventManager.get().update(e)
                        DebugLog.error(fragment.TAG, "handEventTop(),上传失败，设置syncStatus=1")
                    } catch (ex: Exception) {
                        DebugLog.errorWithThrowable(fragment.TAG, "handEventTop(),errMsg2=", ex)
                    }
                }
            }
        }

        /**
         * 获取弹窗展示记录（出错时返回null）
         */
        suspend fun loadDialogShowRecord(config: OperateConfig): DialogShowRecord? {
            return try {
                DialogShowRecordDao.get().getById(config.id)
            } catch (e: Exception) {
                null
            }
        }

}
