/*
 * Shows reminder events as swipeable pages, opening on the event passed in the launch intent, and
 * loads either every stored event or only those of the category given in the intent. handleIntent
 * runs on create and on each new intent. It reads the intent, draws the passed event at once, then
 * reloads the list off the main path. After that, showPageAt keeps the background view, bottom
 * menu, title and bar colors in line with the selected page. EventBus handlers change the
 * adapter's list in place when events are created, updated, removed or get a new background, so
 * storage is not re-queried. A server-driven bottom banner is rechecked on every resume.
 */
package cn.yq.days.act

import android.Manifest
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.yq.days.MainActivity
import cn.yq.days.R
import cn.yq.days.act.aw.AwToolsByWidgetActivity
import cn.yq.days.act.aw.AwWidgetEditByEventActivity
import cn.yq.days.assembly.aw.config.AwWidgetType
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.ActivityEventDetailBinding
import cn.yq.days.db.AwWidgetAttributeInfoDao
import cn.yq.days.db.AwWidgetConfigDao
import cn.yq.days.db.AwWidgetMappingDao
import cn.yq.days.db.DialogShowRecordDao
import cn.yq.days.db.EventManager
import cn.yq.days.event.EventBackGroundChangeEvent
import cn.yq.days.event.OnRemindEventCreatedEvent
import cn.yq.days.event.OnRemindEventRemovedEvent
import cn.yq.days.event.OnRemindEventUpdatedEvent
import cn.yq.days.fragment.ConfirmDialogListener
import cn.yq.days.fragment.EventDetailFragment
import cn.yq.days.fragment.IpConfirmDialog
import cn.yq.days.fragment.IpPrivacyPolicyDialog
import cn.yq.days.fragment.ShareFragment
import cn.yq.days.http.HttpService
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.DialogShowRecord
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.RemindEvent
import cn.yq.days.share.ShareActionType
import cn.yq.days.share.ShareParam
import cn.yq.days.tj.StatActionType
import cn.yq.days.util.AppWidgetHelper
import cn.yq.days.util.MySharePrefUtil
import cn.yq.days.widget.OnCountDownTimeViewEventListener
import cn.yq.days.widget.OnEventDetailBottomMenuListener
import cn.yq.days.widget.OperateConfig
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ScreenUtils
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.Otherwise
import com.kj.core.ext.WithData
import com.kj.core.ext.dpInt
import com.kj.core.util.MyViewUtils
import com.kj.core.util.StatusBarUtil
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.ext.getTargetDayText
import com.umeng.analytics.util.upload.RecordUploader
import com.umeng.analytics.util.U0.ShareResultListener
import com.umeng.analytics.util.notch.RomDetector
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.ImageSaver
import com.umeng.analytics.util.widget2.DateUtil
import java.io.Serializable
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * 事件详情界面：按页展示事件
 */
class EventDetailActivity : SupperActivity<NoViewModel, ActivityEventDetailBinding>(),
    View.OnClickListener, ViewPager.OnPageChangeListener,
    OnEventDetailBottomMenuListener {

    /**
     * Stays -1 unless a widget opened the page. reportWidgetClick and onBgSettingClick only act
     * when it differs from -1.
     */
    private var appWidgetId = -1// 传入的appWidgetId，没有的话为-1

    /**
     * 从Intent传入的事件
     */
    private lateinit var remindEvent: RemindEvent

    /**
     * Change key of the banner config last bound. showOperaBanner compares against it, so a resume
     * with an unchanged config neither rebinds the views nor logs another banner view.
     */
    private var lastOperaKey = ""

    /***需要显示的events列表*/
    private val pagerAdapter = RemindEventViewPagerAdapter<RemindEvent>(
        supportFragmentManager, ArrayList()
    )

    /** AppWidgetManager实例 */
    private val appWidgetManager: AppWidgetManager by lazy { AppWidgetManager.getInstance(this) }

    /** 小组件组件名 */
    private val widgetComponent: ComponentName by lazy {
        ComponentName(
            this, AppWidgetHelper.widget2x2ClassName
        )
    }

    /** 小组件组件名（2x2图片） */
    private val widgetReceiverComponent: ComponentName by lazy {
        ComponentName(
            this, AppWidgetHelper.widgetPic2x2ClassName
        )
    }

    /** 防止重复请求标识 */
    private val widgetRequesting = AtomicBoolean(false)

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Sets up the view once, then passes the launch intent to handleIntent, the same path
     * onNewIntent uses later.
     */
    override fun doOnCreate(savedInstanceState: Bundle?) {
        // 调整状态栏占位高度
        if (RomDetector.supportsImmersiveStatusBar(this@EventDetailActivity)) {
            val barHeight = StatusBarUtil.getStatusBarHeight(this@EventDetailActivity)
            // A height of 0 or less leaves the placeholder at its layout size.
            if (barHeight > 0) {
                MyViewUtils.setLayoutParamsByPX(
                    mBinding.actionBar.layoutActionBarStatusBarView, -1, barHeight
                )
            }
        }
        // Lets the bottom menu follow this activity's lifecycle.
        lifecycle.addObserver(mBinding.eventDetailBottomMenuView)
        FailStatReporter.addEvent("321_event_detail", "321_event_detail_view")
        mBinding.eventDetailBgV.attachLifecycle(lifecycle)
        handleIntent(intent, "doOnCreate")
    }

    /**
     * Must rebuild all per-intent state, because onNewIntent reuses this activity. The intent has
     * to carry a RemindEvent under EVENT_DETAIL_ARG, and a missing widget id becomes -1.
     */
    private fun handleIntent(intent: Intent, from: String) {
        appWidgetId = intent.getIntExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID, -1
        )
        remindEvent = intent.getSerializableExtra(EVENT_DETAIL_ARG) as RemindEvent
        DebugLog.info(
            TAG,
            "handIntent(), from = ${from} uuid=${remindEvent.uuid},title=${remindEvent.title}"
        )

        // showMode 0 is the default background style. In that mode the banner image gets a 2px
        // black stroke, and any other mode clears the stroke.
        val showEventDemoView = remindEvent.backgroundURL.showMode == 0

        mBinding.eventDetailOperaConfigBgIv.apply {
            if (showEventDemoView) {
                setStrokeWidth(2f)
                setStrokeColor(Color.BLACK)
            } else {
                setStrokeWidth(0f)
                setStrokeColor(0)
            }
        }
        // The passed event is drawn first, so the page shows it before the async list load
        // finishes and replaces the pager contents.
        configWidgetEvent()
        loadEvents(from)// 开始加载最新的数据
        reportWidgetClick()// 上报wid的点击
        postRemarkGuideUpdate()
    }


    /**
     * Posted to the bottom menu's queue, so the guide visibility is applied after the current
     * layout work rather than inside handleIntent.
     */
    private fun postRemarkGuideUpdate() {
        mBinding.eventDetailBottomMenuView.post {
            updateRemarkGuide()
        }
    }

    /**
     * Once onRemarkClick has stored the flag in preferences, the guide stays hidden on every later
     * visit.
     */
    private fun updateRemarkGuide() {
        val hasShow = MySharePrefUtil.isEventDetailRemarkGuideShown()
        if (hasShow) {
            mBinding.eventDetailBottomRemarkGuideIv.visibility = View.GONE
        } else {
            mBinding.eventDetailBottomRemarkGuideIv.visibility = View.VISIBLE
        }
    }

    /**
     * 根据传入的event刷新背景、底部菜单，并设置菜单栏和监听
     */
    override fun configWidgetEvent() {
        // 1. 刷新
        mBinding.eventDetailBgV.notifyBgDisPlayByEvent(
            remindEvent, "EventDetail-configWidgetEvent"
        )
        mBinding.eventDetailBottomMenuView.notifyWidgetByRemindEvent(
            remindEvent
        )
        updateActionBarColor(remindEvent)
        mBinding.eventDetailBottomMenuView.setMOnEventDetailBottomMenuListener(this)
        // 2. 设置菜单栏的icon
        mBinding.actionBar.layoutActionBarRightIv.setImageResource(
            R.mipmap.icon_event_detail_edit
        )
        mBinding.actionBar.layoutActionBarRightIv2.setImageResource(
            R.mipmap.icon_event_detail_action_bar_save
        )
        // 3. 添加监听事件
        mBinding.actionBar.layoutActionBarRightIv2.setOnClickListener(this)
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
        mBinding.actionBar.layoutActionBarRightIv.setOnClickListener(this)
        mBinding.eventDetailVp.addOnPageChangeListener(this)
        mBinding.addEventTv.setOnClickListener(this)
        // The layer consumes taps so they do not fall through to the views beneath it.
        mBinding.eventDetailScreenHideKeyLayer.setOnClickListener { ignoreClick(it) }
    }

    /**
     * 更新菜单栏颜色
     */
    private fun updateActionBarColor(evt: RemindEvent) {
        // Bar tint rules: showMode 0 is always black. Otherwise textColor exactly "WHITE" gives
        // white, and any other value, including null or a different case, gives black.
        val showEventDemoView = evt.backgroundURL.showMode == 0
        if (showEventDemoView) {// 默认的情况
            mBinding.actionBar.layoutActionBarBackIv.setColorFilter(Color.BLACK)
            mBinding.actionBar.layoutActionBarTitleTv.setTextColor(Color.BLACK)
            mBinding.actionBar.layoutActionBarRightIv.setColorFilter(Color.BLACK)
            mBinding.actionBar.layoutActionBarRightIv2.setColorFilter(Color.BLACK)
        } else {
            if (evt.backgroundURL.textColor == "WHITE") {
                mBinding.actionBar.layoutActionBarBackIv.setColorFilter(Color.WHITE)
                mBinding.actionBar.layoutActionBarTitleTv.setTextColor(Color.WHITE)
                mBinding.actionBar.layoutActionBarRightIv.setColorFilter(Color.WHITE)
                mBinding.actionBar.layoutActionBarRightIv2.setColorFilter(Color.WHITE)
            } else {
                mBinding.actionBar.layoutActionBarBackIv.setColorFilter(Color.BLACK)
                mBinding.actionBar.layoutActionBarTitleTv.setTextColor(Color.BLACK)
                mBinding.actionBar.layoutActionBarRightIv.setColorFilter(Color.BLACK)
                mBinding.actionBar.layoutActionBarRightIv2.setColorFilter(Color.BLACK)
            }
        }
    }

    /**
     * 开始加载数据
     */
    private fun loadEvents(from: String) {
        // The first launchStart block picks the source list: the category's events when the intent
        // has a non-empty category id, else all events. The second block rebuilds the pager from
        // the result and does nothing if it is null.
        DebugLog.info(TAG, "startLoadData(),from=$from")
        launchStart({
            val categoryId = readCategoryIdFromIntent()
            if (!categoryId.isNullOrEmpty()) {
                EventManager.get()
                    .getLstByCategoryId(categoryId)
            } else EventManager.get().all
        }, { all ->
            if (all != null) {
                // 找到传入事件的位置，置顶事件移到首位
                var index =
                    all.indexOfFirst { event -> event.uuid == remindEvent.uuid }
                val found: Boolean
                if (index != -1) {
                    found = true
                    if (remindEvent.isTopEvent == true) {
                        all.add(0, all.removeAt(index))
                        index = 0
                    }
                } else {
                    index = 0
                    found = false
                }
                // The list is cleared before adding, so a second handleIntent replaces the pages
                // instead of appending duplicates.
                pagerAdapter.clear()
                pagerAdapter.addEvents(all)
                // Assigning the adapter again makes the ViewPager rebuild its pages from the new
                // list.
                mBinding.eventDetailVp.adapter = pagerAdapter
                mBinding.eventDetailVp.currentItem = index
                updateEmptyState()
                if (pagerAdapter.hasEvents()) {
                    // found is passed as doNotifyAdapter. When the passed event is on screen,
                    // configWidgetEvent already drew it, so only the title changes. When it was
                    // not found, page 0 holds another event and gets a full redraw.
                    showPageAt(
                        index.coerceAtLeast(0), "EventDetail-startLoadData", found
                    )
                }
            }
        }, { }, { }, { })
    }

    /** 根据是否有事件，切换空状态界面 */
    private fun updateEmptyState() {
        // With no events, the pager, background, bottom menu and bar buttons are hidden. The empty
        // tip appears only when the page was opened for a category.
        if (pagerAdapter.isEmpty()) {
            mBinding.emptyLayout.visibility = View.VISIBLE
            mBinding.eventDetailVp.visibility = View.GONE
            mBinding.actionBar.layoutActionBarRightIv2.visibility = View.GONE
            mBinding.eventDetailBottomMenuView.visibility =
                View.GONE
            mBinding.actionBar.layoutActionBarRightIv.visibility = View.GONE
            mBinding.actionBar.layoutActionBarTitleTv.visibility = View.GONE
            mBinding.eventDetailBgV.visibility = View.GONE
            if (StringHelper.isNotEmptyText(readCategoryIdFromIntent())) {
                mBinding.emptyTips.visibility = View.VISIBLE
            } else {
                mBinding.emptyTips.visibility = View.GONE
            }
            // 将返回图标颜色设置为黑色，便于在白色的空页面展示
            mBinding.actionBar.layoutActionBarBackIv.setColorFilter(Color.BLACK)
        } else {
            mBinding.emptyLayout.visibility = View.GONE
            // 有事件的时候需要显示所有的
            mBinding.eventDetailVp.visibility =
                View.VISIBLE
            mBinding.eventDetailBgV.visibility = View.VISIBLE
            mBinding.actionBar.layoutActionBarRightIv2.visibility = View.VISIBLE
            mBinding.eventDetailBottomMenuView.visibility =
                View.VISIBLE
            mBinding.actionBar.layoutActionBarTitleTv.visibility = View.VISIBLE
            mBinding.actionBar.layoutActionBarRightIv.visibility = View.VISIBLE
        }
    }

    /**
     * Logs stats only when a widget opened the page. Any exception is caught and printed, so a
     * stats failure never stops the page from showing.
     */
    private fun reportWidgetClick() {
        try {
            // 统计来自小组件的点击
            if (appWidgetId != -1) {
                // A non-empty custom background URL counts as an image event for both stat records
                // below.
                val isImage = !remindEvent.customBgUrl.isNullOrEmpty()
                val eventDesc = remindEvent.getTargetDayText() + (if (remindEvent.targetDayShowType == 0) "" else "")
                RecordUploader.addToDB(
                    makePageCenterSR(
                        StatActionType.click, "", "", mapOf(
                            "title" to remindEvent.title,
                            "date" to eventDesc,
                            "top" to if (remindEvent.isTopEvent) "1" else "0",
                            "is_image" to if (isImage) "1" else ""
                        )
                    )
                )
                val pageType = StringBuilder()
                if (isImage) {
                    pageType.append("")
                    pageType.append("-")
                    pageType.append(if (remindEvent.backgroundURL.showMode == 0) "" else "")
                }
                FailStatReporter.addEvent("321_widget", "321_widget_click", pageType.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 显示指定页码
     * @param position 跳转到的页码
     * @param from 来自哪里的调用
     * @param doNotifyAdapter 为true时只更新标题，不刷新背景、底部菜单和菜单栏颜色
     */
    private fun showPageAt(position: Int, from: String, doNotifyAdapter: Boolean) {
        if (pagerAdapter.isEmpty()) return// 没有数据
        // Guards against a stale position after the list shrinks; out-of-range calls change
        // nothing.
        if (position < 0 || position >= pagerAdapter.count) return// 超出范围
        val evtToShow = pagerAdapter.getEvent(position)
        // 更新标题
        mBinding.actionBar.layoutActionBarTitleTv.text =
            String.format(Locale.getDefault(), "", position + 1, pagerAdapter.count)
        if (!doNotifyAdapter) {
            // 触发界面的刷新
            mBinding.eventDetailBgV.notifyBgDisPlayByEvent(
                evtToShow, "EventDetail-notifyPageWidget-$from"
            )
            mBinding.eventDetailBottomMenuView.notifyWidgetByRemindEvent(
                evtToShow
            )
            updateActionBarColor(evtToShow)
        }
    }

    /**
     * ViewPager页码位置变化回调
     * @param position 当前页码位置
     */
    override fun onPageSelected(position: Int) {
        // User swipes always get a full redraw of background, menu and bar colors.
        showPageAt(position, "EventDetail-onPageSelected", false)
    }

    /**
     * 处理事件背景变化事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handEventBackGroundChangeEvent(event: EventBackGroundChangeEvent) {
        // 更新当前可见页面的数据并刷新
        val curIndex = mBinding.eventDetailVp.currentItem
        // The new background fields are copied into whatever event is currently on screen,
        // changing the adapter's object in place. Only the background view, menu and bar are
        // redrawn. The page fragments are not recreated, since notifyDataSetChanged is not called.
        if (curIndex >= 0 && curIndex < pagerAdapter.count) {
            pagerAdapter.getEvent(curIndex).apply {
                backgroundURL = event.remindEvent.backgroundURL
                customBgUrl = event.remindEvent.customBgUrl
            }
            showPageAt(mBinding.eventDetailVp.currentItem, "EventDetail-handEventBackGroundChangeEvent", false)

        }
    }

    /**
     * 处理新增事件后的列表更新
     * @param event 新增事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnRemindEventCreated(event: OnRemindEventCreatedEvent) {
        // New events go to the end of the list, so the current page stays put. If the list was
        // empty, updateEmptyState brings the pager back before the redraw.
        pagerAdapter.addEvent(event.evt)
        updateEmptyState()
        if (pagerAdapter.hasEvents()) {
            pagerAdapter.notifyDataSetChanged()
            showPageAt(mBinding.eventDetailVp.currentItem, "EventDetail-handOnRemindEventCreated", false)
        }
    }

    /**
     * 处理删除事件
     * @param event 删除事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnRemindEventRemoved(event: OnRemindEventRemovedEvent) {
        // 根据被删除事件的 uuid 找到其所在页删除
        val curIndex = mBinding.eventDetailVp.currentItem
        // Linear search by uuid. An event not in this list, for example one from another category,
        // is ignored.
        val removeIndex = (0 until pagerAdapter.count).indexOfFirst { pagerAdapter.getEvent(it).uuid == event.evt.uuid }
        if (removeIndex < 0) return
        pagerAdapter.removeEventAt(removeIndex)
        // 删除的是前面的页时当前事件前移一页；删除的是最后一页时回到第一页
        val moveToIndex = if (removeIndex < curIndex) curIndex - 1 else if (curIndex >= pagerAdapter.count) 0 else curIndex
        updateEmptyState()
        pagerAdapter.notifyDataSetChanged()
        mBinding.eventDetailVp.currentItem = moveToIndex
        showPageAt(moveToIndex, "EventDetail-handOnRemindEventRemoved", false)
    }

    /**
     * 处理事件更新
     * @param event 更新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnRemindEventUpdated(event: OnRemindEventUpdatedEvent) {
        // Matched by uuid. The adapter slot is replaced with the incoming object, and the pager
        // then jumps to that page.
        val updateIndex = (0 until pagerAdapter.count).indexOfFirst { pagerAdapter.getEvent(it).uuid == event.evt.uuid }
        DebugLog.info(
            TAG,
            "handOnRemindEventUpdated(),updateIndex=${updateIndex},event.evt.title=${event.evt.title}"
        )
        if (updateIndex < 0) return

        // 处理更新
        pagerAdapter.update(updateIndex, event.evt)
        mBinding.eventDetailVp.currentItem = updateIndex
        // Because getItemPosition returns POSITION_NONE, this recreates every page fragment, so
        // the edited event's page is rebuilt with the new data.
        pagerAdapter.notifyDataSetChanged()
        showPageAt(updateIndex, "EventDetail-handOnRemindEventUpdated", false)
    }

    /**
     * Dispatches on view identity. Every button except back opens the privacy dialog instead of
     * acting while browse mode is on.
     */
    override fun onClick(v: View?) {
        when (v) {
            mBinding.actionBar.layoutActionBarBackIv -> {
                FailStatReporter.addEvent("321_event_detail", "321_event_detail_back_click")
                RecordUploader.addToDB(makePageCenterSR(StatActionType.click, ""))
                finish()
            }

            mBinding.actionBar.layoutActionBarRightIv -> {
                if (MySharePrefUtil.isBrowseMode()) {
                    IpPrivacyPolicyDialog.create(supportFragmentManager).show()
                    return
                }
                // 没有数据的情况下无法进行编辑
                val updateIndex = mBinding.eventDetailVp.currentItem

                // Editing needs a current page that is still inside the list.
                if (pagerAdapter.hasEvents() && updateIndex < pagerAdapter.count) {
                    FailStatReporter.addEvent("321_event_detail", "321_event_detail_edit_click")
                    RecordUploader.addToDB(makePageCenterSR(StatActionType.click, ""))
                    val event = pagerAdapter.getEvent(updateIndex)
                    startActivity(
                        EventCreateActivity.createEditIntent(
                            getThis(), event.uuid, event, appWidgetId
                        )
                    )
                }
            }

            mBinding.addEventTv -> {
                if (MySharePrefUtil.isBrowseMode()) {
                    IpPrivacyPolicyDialog.create(supportFragmentManager).show()
                    return
                }
                // Passes the intent's category id, which may be null, on to the create screen.
                startActivity(
                    EventCreateActivity.createCreateIntent(
                        this, readCategoryIdFromIntent()
                    )
                )

                RecordUploader.addToDB(makePageCenterSR(StatActionType.click, ""))
                FailStatReporter.addEvent("321_event_detail", "321_event_detail_add_click")
            }

            mBinding.actionBar.layoutActionBarRightIv2 -> {
                if (MySharePrefUtil.isBrowseMode()) {
                    IpPrivacyPolicyDialog.create(supportFragmentManager).show()
                    return
                }
                // getEvent would throw on an empty list, hence the early return.
                if (pagerAdapter.isEmpty()) return// 没有数据
                startActivity(
                    SaveMapActivity.createIntent(
                        this, pagerAdapter.getEvent(mBinding.eventDetailVp.currentItem)
                    )
                )
                RecordUploader.addToDB(makePageCenterSR(StatActionType.click, ""))
                FailStatReporter.addEvent("321_event_detail", "321_event_detail_share_click")
            }
        }
    }

    /** 忽略点击事件（用于拦截点击穿透） */
    private fun ignoreClick(view: View?) {
    }

    /** 从Intent中读取分类ID */
    private fun readCategoryIdFromIntent(): String? {
        // Reads from the activity's current intent, which onNewIntent replaces, so it reflects the
        // latest launch. Null when no category was given.
        return intent?.getStringExtra(CATEGORY_ID_ARG)
    }

    /**
     * Finds a widget already bound to the current event, or opens the widget picker.
     * widgetRequesting is set before the lookup and cleared in complete, so taps during a lookup
     * are dropped. Lookup path: all mappings, then their config ids, then configs of EVENT type
     * with createFrom 0. The last config whose attribute record, found by decodeConfig read as a
     * Long id, has eventId equal to the event's uuid wins. A failed parse or query counts as no
     * match.
     */
    override fun onWidgetClick() {
        if (MySharePrefUtil.isBrowseMode()) {
            IpPrivacyPolicyDialog.create(supportFragmentManager).show()
            return
        }
        if (pagerAdapter.isEmpty()) return

        // 防止重复请求
        if (widgetRequesting.get()) return
        FailStatReporter.addEvent("321_event_detail", "321_event_detail_widget_click")
        widgetRequesting.set(true)

        // Captured before the async lookup, so the result belongs to the page visible at tap time
        // even if the user swipes meanwhile.
        val currentEvent = pagerAdapter.getEvent(mBinding.eventDetailVp.currentItem)

        launchStart({
            // 1. 查询 mapping
            val mappings = AwWidgetMappingDao.getInstance().all
            // No mappings yields null, which leads to the widget picker.
            if (mappings.isEmpty()) return@launchStart null

            // 2. 收集所有映射的 configId
            val mappedConfigIds = mappings.map { it.configId }
            if (mappedConfigIds.isEmpty()) return@launchStart null

            // 3. 按 configId 批量查询 config
            val allConfigs = AwWidgetConfigDao.getInstance()
                .queryByConfigIdArray(mappedConfigIds.toLongArray())

            // 4. 过滤：Event 类型、createFrom 为 0，且属性中的事件为当前事件（取最后一个匹配）
            val candidates = allConfigs
                .filter { it.toAwWidgetType() == AwWidgetType.EVENT && it.createFrom == 0 }
                .lastOrNull { config ->
                    val attr = try {
                        AwWidgetAttributeInfoDao.get().queryById(config.decodeConfig().toLong())
                    } catch (_: Exception) {
                        null
                    }
                    attr != null && attr.eventId == currentEvent.uuid
                }
            candidates
        }, {
            openWidgetEditor(this@EventDetailActivity, it)
        }, complete = {
            widgetRequesting.set(false)
        })
    }

    /**
     * A null config opens the widget tool list. Otherwise the editor opens for that config. Both
     * branches set the same order source first.
     */
    private fun openWidgetEditor(ctx: EventDetailActivity, workConfig: AwWidgetConfig?) {
        if (workConfig == null) {
            val intent = AwToolsByWidgetActivity.createIntent(
                ctx, 0, ""
            )
            ctx.setOrderSourceValue("事件详情页-小组件")
            ctx.startActivity(intent)
        } else {
            ctx.setOrderSourceValue("事件详情页-小组件")
            ctx.startActivity(
                AwWidgetEditByEventActivity.createIntent(
                    ctx, workConfig
                )
            )
        }

    }

    /**
     * page滚动状态变化回调
     * @param state 滚动状态
     */
    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * viewPage滚动事件
     * @param position 当前页码位置
     * @param positionOffset 目标页 相对于 [当前位置]停泊时的百分比
     * @param positionOffsetPixels 目标页 相对于 [当前位置]偏移像素量
     */
    override fun onPageScrolled(
        position: Int, positionOffset: Float, positionOffsetPixels: Int
    ) {
    }

    /**
     * setIntent must come before handleIntent, so readCategoryIdFromIntent sees the new category.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) return
        setIntent(intent)
        handleIntent(intent, "onNewIntent")
    }

    /**
     * The banner countdown is only told to stop when the banner is visible, matching how onPause
     * and onResume treat it.
     */
    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.fixSoftInputLeaks(this)
        if (mBinding.eventDetailOperaConfigV.visibility == View.VISIBLE) {
            mBinding.eventDetailOperaConfigTimeTv.handOnDestroy()
        }
    }

    /**
     * Opens background settings for the current page. The widget id is forwarded only when a
     * widget opened this page.
     */
    override fun onBgSettingClick() {
        if (MySharePrefUtil.isBrowseMode()) {
            IpPrivacyPolicyDialog.create(supportFragmentManager).show()
            return
        }
        if (pagerAdapter.isEmpty()) return// 没有数据
        FailStatReporter.addEvent("321_event_detail", "321_event_detail_background_click")
        RecordUploader.addToDB(makePageCenterSR(StatActionType.click, ""))
        val currentIndex = mBinding.eventDetailVp.currentItem
        if (currentIndex >= 0 && currentIndex < pagerAdapter.count) {
            setOrderSourceValue("")
            val event = pagerAdapter.getEvent(currentIndex)
            val intent =
                EventBackgroundSettingActivity.IntentFactory.createIntent2(this, event)
            if (appWidgetId != -1) {
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            }
            startActivity(intent)
        }
    }

    /**
     * Tapping remarks stores the guide as shown permanently and hides it right away, so
     * updateRemarkGuide keeps it hidden later.
     */
    override fun onRemarkClick() {
        if (MySharePrefUtil.isBrowseMode()) {
            IpPrivacyPolicyDialog.create(supportFragmentManager).show()
            return
        }
        if (pagerAdapter.isEmpty()) return
        MySharePrefUtil.markEventDetailRemarkGuide()
        mBinding.eventDetailBottomRemarkGuideIv.visibility = View.GONE
        val event = pagerAdapter.getEvent(mBinding.eventDetailVp.currentItem)
        startActivity(RemarkListActivity.createIntent(this, event))
        FailStatReporter.addEvent("321_event_detail", "321_event_detail_notes0_click")
    }

    /**
     * Pauses the banner countdown while the page is in the background; onResume restarts it.
     */
    override fun onPause() {
        super.onPause()
        if (mBinding.eventDetailOperaConfigV.visibility == View.VISIBLE) {
            mBinding.eventDetailOperaConfigTimeTv.handOnStop()
        }
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume, so the banner follows server changes and close records made
        // elsewhere.
        checkOperaBanner()
        if (mBinding.eventDetailOperaConfigV.visibility == View.VISIBLE) {
            mBinding.eventDetailOperaConfigTimeTv.handOnResume()
        }
    }

    /**
     * 检查是否需要显示底部Banner
     */
    private fun checkOperaBanner() {
        // Loads the config on IO; a thrown error becomes null and hides the banner. toastType 1
        // hides it if the stored record's time falls on today's date, compared as formatted date
        // strings. toastType 2 hides it once any record exists. Other types always show. Records
        // are written only when the user closes the banner.
        mainScope.launch {
            val operateConfig = withContext(Dispatchers.IO) {
                try {
                    HttpService.loadOperateConfig2(2)
                } catch (ex: Exception) {
                    null
                }
            }
            if (operateConfig == null || operateConfig.isInvalid()) {
                hideOperaBanner()
            } else {
                var needToast = true
                // toastType为1或2时，根据上次展示时间判断是否展示
                if (operateConfig.toastType == 1 || operateConfig.toastType == 2) {
                    val dialogShowRecord = withContext(Dispatchers.IO) {
                        try {
                            DialogShowRecordDao.get().getById(
                                operateConfig.id
                            )
                        } catch (ex: Exception) {
                            null
                        }
                    }
                    if (dialogShowRecord != null) {
                        val lastShowTime = dialogShowRecord.lastShowTime
                        val nowShowTime = System.currentTimeMillis()
                        if (operateConfig.toastType == 1) {// 一天的展示
                            val lastShowDay = DateUtil.formatDate(lastShowTime)
                            val nowShowDay = DateUtil.formatDate(nowShowTime)
                            if (nowShowDay.equals(lastShowDay, true)) {
                                // 已经显示了
                                needToast = false
                            }
                        } else if (operateConfig.toastType == 2) {
                            // 一次性，已经显示了
                            needToast = false
                        }
                    }
                }
                if (!needToast) {
                    hideOperaBanner()
                    DebugLog.debug(TAG, "float opera needToast is false")
                } else {
                    showOperaBanner(operateConfig)
                }
            }
        }
    }

    /**
     * 展示底部活动Banner
     */
    private fun showOperaBanner(operateConfig: OperateConfig) {
        // Example: on two resumes with the same change key, the second only logs "no change".
        // Hiding does not reset lastOperaKey, so after a countdown ends the same config is not
        // bound again until its key changes.
        val changeKey = operateConfig.changeKey()
        if (changeKey == lastOperaKey) {
            DebugLog.debug(TAG, "showOperaBanner no change")
        } else {
            lastOperaKey = changeKey
            FailStatReporter.addEvent("321_event_detail", "321_event_detail_banner_view", operateConfig.statVal())
            mBinding.eventDetailOperaConfigV.visibility = View.VISIBLE
            // 设置倒计时
            val expireTime = operateConfig.expireTime
            // An expire time of 0 means no countdown. INVISIBLE keeps the layout space.
            if (expireTime == 0L) {
                mBinding.eventDetailOperaConfigTimeLayout.visibility = View.INVISIBLE
            } else {
                mBinding.eventDetailOperaConfigTimeLayout.visibility =
                    View.VISIBLE
                mBinding.eventDetailOperaConfigTimeTv.attachTimeConfig(
                    expireTime
                )
                mBinding.eventDetailOperaConfigTimeTv.mOnCountDownTimeViewEventListener = (object :
                    OnCountDownTimeViewEventListener {
                    override fun onTimeFinish() {
                        hideOperaBanner()
                    }

                })
            }

            val imgUrl = operateConfig.imgUrl
            // Glide rejects loads bound to a destroyed activity, and this runs after a suspending
            // network call, so the activity may already be gone.
            if (imgUrl != null && !isDestroyed) {
                GlideApp.with(this).load(imgUrl).into(mBinding.eventDetailOperaConfigBgIv)
            }
            // Closing hides the banner first. It then inserts or updates the show record with the
            // current time on IO, which is what checkOperaBanner reads to decide later visibility.
            // Storage errors are only printed.
            mBinding.eventDetailOperaConfigCloseIv.setOnClickListener {
                mainScope.launch {
                    FailStatReporter.addEvent("321_event_detail", "321_event_detail_banner_close_click", operateConfig.statVal())
                    hideOperaBanner()
                    withContext(Dispatchers.IO) {
                        var dialogShowRecord = try {
                            DialogShowRecordDao.get().getById(operateConfig.id)
                        } catch (ex: Exception) {
                            null
                        }
                        try {
                            if (dialogShowRecord == null) {
                                dialogShowRecord = DialogShowRecord(
                                    operateConfig.id, lastShowTime = System.currentTimeMillis()
                                )
                            } else {
                                dialogShowRecord.lastShowTime = System.currentTimeMillis()
                            }
                            DialogShowRecordDao.get().addOrUpdate(dialogShowRecord)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            mBinding.eventDetailOperaConfigV.setOnClickListener {
                FailStatReporter.addEvent("321_event_detail", "321_event_detail_banner_click", operateConfig.statVal())
                // A banner without an intentUrl logs the click and does nothing else.
                operateConfig.intentUrl?.let { intentUrl ->
                    setOrderSourceValue("")
                    val uri: Uri = Uri.parse(intentUrl)
                    MainActivity.handUri(
                        uri, null, "Event-detail-banner", this, 17
                    )
                }
            }
        }
    }

    /**
     * 隐藏底部活动Banner
     */
    private fun hideOperaBanner() {
        // INVISIBLE rather than GONE, so the layout does not shift when the banner comes and goes.
        mBinding.eventDetailOperaConfigV.visibility = View.INVISIBLE
    }

    /**
     * 合成背景、事件页和底部图标，生成分享图
     */
    private fun captureShareBitmap(): Bitmap {
        // The background view is drawn first, then the pager on top at the origin, then the share
        // icon centered horizontally, 50dp above the screen bottom. For example, a 1080px wide
        // screen and a 200px icon put the icon at x 440. Source bitmaps are recycled after
        // drawing, and the caller owns the result.
        val rootBitmap = ImageUtils.view2Bitmap(mBinding.eventDetailBgV)
        val totalBitmap = Bitmap.createBitmap(rootBitmap.width, rootBitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(totalBitmap)// 画布
        canvas.drawBitmap(rootBitmap, Matrix(), null)// 画bg
        recycleBitmap(rootBitmap)

        val childViewBitmap = ImageUtils.view2Bitmap(mBinding.eventDetailVp)
        canvas.drawBitmap(childViewBitmap, Matrix(), null)
        recycleBitmap(childViewBitmap)

        var layerBitmap = ImageUtils.getBitmap(R.mipmap.icon_share_down_icon)
        canvas.drawBitmap(
            layerBitmap,
            (ScreenUtils.getAppScreenWidth() - layerBitmap.width) / 2f,
            (ScreenUtils.getAppScreenHeight() - 50f.dpInt - layerBitmap.height).toFloat(),
            null
        )
        recycleBitmap(layerBitmap)
        return totalBitmap
    }

    /** 回收未回收的Bitmap */
    private fun recycleBitmap(bitmap: Bitmap?) {
        // Skips null and already recycled bitmaps. Errors are printed and swallowed.
        try {
            if (bitmap != null && !bitmap.isRecycled) {
                bitmap.recycle()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun shareImage() {
        // Pages with a dynamic background are refused with a toast and never captured.
        if (pagerAdapter.getEvent(mBinding.eventDetailVp.currentItem).backgroundURL.useDynamicBg()) {
            ToastHelper.showInfoToastWithDuration("动态背景暂不支持分享与存图")
            return
        }
        val act = this
        launchStart({
            // 截屏
            val totalBitmap = captureShareBitmap()
            val name = String.format(
                Locale.getDefault(), "%s%d.jpg", resources.getString(R.string.app_name),
                System.currentTimeMillis()
            )
            val fullPath = PathUtils.getExternalAppCachePath() + "/" + name
            // The last argument asks ImageUtils to recycle the bitmap after writing. A failed
            // write throws, so the share sheet opens only when a file exists at fullPath.
            if (!ImageUtils.save(totalBitmap, fullPath, Bitmap.CompressFormat.JPEG, true)) {
                throw IllegalStateException("save share image failed: $fullPath")
            }
            fullPath
        }, {
            val sf = act.supportFragmentManager
            val sp = ShareParam(ShareActionType.IMAGE).setImgFilePath(it).setShowSaveView(true)
            with(
                ShareFragment.create(
                    sf,
                    sp,
                    mapOf("type" to "分享事件详情"),
                    "分享事件详情"
                )
            ) {
                setShareResultListener(object : ShareResultListener {
                    override fun onSaveImage(fragment: DialogFragment?) {
                        // The share sheet's save button goes through the same permission check as
                        // a direct save.
                        act.saveOrRequestPermission()
                    }

                    override fun onShareResult(
                        param: ShareParam, fragment: DialogFragment?
                    ) {
                    }
                })
                show()
            }

        })

    }

    /**
     * 保存图片到相册
     */
    private fun saveOrRequestPermission() {
        // Logs the save tap, then saves at once when write storage permission is held, or explains
        // the permission first.
        FailStatReporter.addEvent("321_event_detail", "321_event_detail_save_click")
        RecordUploader.addToDB(makePageCenterSR(StatActionType.click, ""))
        if (EasyPermissions.hasPermissions(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            saveImageToGallery()
        } else {
            showStoragePermissionDialog()
        }
    }

    /**
     * 显示存储权限说明弹框
     */
    private fun showStoragePermissionDialog() {
        // The left button requests the permission and closes the dialog; the right button only
        // closes it.
        val dialog = IpConfirmDialog.create(supportFragmentManager)
        val confirmModel = PublicConfirmModel(
            "", "该功能需要使用「储存」权限，用于保存图片到相册，请开启此权限。",
            "去开启", -1, "取消", -1, Color.parseColor("#ed6863"), Color.parseColor("#585858")
        )
        dialog.confirmModel = (confirmModel)
        dialog.listener = (object : ConfirmDialogListener {
            override fun onDisplayed() {
            }

            override fun onConfirmLeftClick() {
                requestStoragePermissionFrom(
                    this@EventDetailActivity,
                    AppConstants.storagePermissionArray
                )
                dialog.dismiss()
            }

            override fun onConfirmRightClick() {
                dialog.dismiss()
            }

        })
        dialog.show()
    }

    /**
     * 保存图片到系统相册
     */
    private fun saveImageToGallery() {
        // Captures a new composite instead of reusing the share file, then writes it to the
        // gallery under the app name plus the current millis.
        launchStart({
            // 截屏
            val totalBitmap = captureShareBitmap()
            val name = String.format(
                Locale.getDefault(), "%s%d.jpg", resources.getString(R.string.app_name),
                System.currentTimeMillis()
            )
            ImageSaver.saveBitmapToGallery(this@EventDetailActivity, totalBitmap, name)
        }, { result ->
            onSaveResult(result)
        })
    }

    /**
     * 处理保存结果
     */
    private fun onSaveResult(result: Boolean?) {
        // A null result shows nothing. true shows the success toast and false the failure toast,
        // routed through the WithData/Otherwise split.
        if (result != null) {
            val ext = if (result) {
                // 保存成功
                ToastHelper.showSuccessToast("保存成功,可前往【相册-Pictures目录】查看")
                WithData(Unit)
            } else {// 保存失败
                Otherwise.INSTANCE
            }
            when (ext) {
                is Otherwise -> ToastHelper.showFailToast("")
                is WithData<*> -> ext.data
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 1002 is the request code used by requestStoragePermissionFrom. When the permission is
        // granted, saving restarts through saveOrRequestPermission, which logs the save stats
        // again. A denial does nothing.
        if (requestCode == 1002) {
            if (EasyPermissions.hasPermissions(
                    this@EventDetailActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                saveOrRequestPermission()
            }
        }
    }

    /**
     * 请求存储权限
     */
    private fun requestStoragePermissionFrom(act: EventDetailActivity, ss: Array<String>?) {
        // A null or empty permission array skips the request.
        if (ss.isNullOrEmpty()) return
        val builder = PermissionRequest.Builder(
            act, 1002, *ss
        ).setRationale(
            "该功能需要使用「储存」权限，用于保存图片到相册，请开启此权限。"
        ).setPositiveButtonText(
            ""
        ).setNegativeButtonText(
            ""
        )
        EasyPermissions.requestPermissions(builder.build())
    }

    /**
     * Builds launch intents. The event goes under EVENT_DETAIL_ARG, which handleIntent requires;
     * the category id is optional.
     */
    companion object IntentFactory {
        const val EVENT_DETAIL_ARG = "KEY_ARG_EVENT_DETAIL"
        private const val CATEGORY_ID_ARG = "KEY_ARG_CATEGORY_ID"

        /**
         * 创建打开事件详情页的Intent
         */
        fun createIntent(
            context: Context, remindEvent: RemindEvent, cid: String? = null
        ): Intent {
            val intent = Intent(context, EventDetailActivity::class.java)
            intent.putExtra(
                EVENT_DETAIL_ARG, remindEvent
            )
            // A null cid adds no extra, so the page falls back to showing all events.
            cid?.let {
                intent.putExtra(CATEGORY_ID_ARG, it)
            }
            MainActivity.addNewTaskFlags(intent)
            return intent
        }
    }

    /**
     * Pager adapter over a mutable list of Serializable items. Each page is a new
     * EventDetailFragment that receives its item under "KEY_REMIND_EVENT". Because getItemPosition
     * returns POSITION_NONE, every notifyDataSetChanged recreates all pages, which is how in-place
     * edits to the list reach the screen.
     */
    class RemindEventViewPagerAdapter<T : Serializable>(manager: FragmentManager, eventList: MutableList<T>) :
        FragmentStatePagerAdapter(
            manager, BEHAVIOR_SET_USER_VISIBLE_HINT
        ) {

        /**
         * The list handed in is used directly, not copied, so outside changes to it also change
         * the pages.
         */
        private val events: MutableList<T> = eventList

        fun addEvent(data: T) {
            events.add(data)
        }

        fun addEvents(dataLst: List<T>) {
            events.addAll(dataLst)
        }

        fun getEvent(index: Int): T {
            return events[index]
        }

        fun clear() {
            events.clear()
        }

        fun isEmpty(): Boolean {
            // Both checks read getCount, so they always agree with the list size.
            return count == 0
        }

        fun hasEvents(): Boolean {
            return count > 0
        }

        fun removeEvent(data: T) {
            // Removes the first element equal to data by equals, if any.
            events.remove(data)
        }

        fun removeEventAt(index: Int) {
            events.removeAt(index)
        }

        override fun getCount(): Int {
            return events.size
        }

        override fun getItem(position: Int): Fragment {
            val evt: Serializable = events[position]
            val fragment: Fragment = EventDetailFragment()
            val bundle = Bundle()
            bundle.putSerializable("KEY_REMIND_EVENT", evt)
            fragment.arguments = bundle
            return fragment
        }

        override fun getItemPosition(fg: Any): Int {
            // Tells the ViewPager to treat every page as changed, at the cost of rebuilding all
            // fragments on each refresh.
            return FragmentStatePagerAdapter.POSITION_NONE
        }

        fun update(takeIndex: Int, data: T) {
            // takeIndex must be within 0 until count, or the list throws
            // IndexOutOfBoundsException.
            events[takeIndex] = data
        }
    }
}
