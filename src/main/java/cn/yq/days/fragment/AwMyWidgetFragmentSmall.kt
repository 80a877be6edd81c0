/*
 * Shows the user's saved small widget configurations and lets them be edited, deleted, or bound to
 * a home-screen widget. loadData reads every config from AwWidgetConfigDao and skips MIDDLE-size
 * ones. Configs with createFrom 0 fill the swipeable main list, and the rest fill a three-column
 * grid in the footer. A nonzero "appWidgetId" argument switches the fragment into binding mode. In
 * that mode taps bind through showPremiumDialog and swipe-delete is disabled. Otherwise taps open
 * a per-type editor activity. An AwWidgetConfigChangeEvent reloads both lists, and
 * configWidgetEvent must set up the recycler, including the footer, before the first load.
 */
package cn.yq.days.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import cn.yq.days.R
import cn.yq.days.act.aw.AwMyWidgetActivity
import cn.yq.days.act.aw.AwWidgetEditByCXActivity
import cn.yq.days.act.aw.AwWidgetEditByClockInActivity
import cn.yq.days.act.aw.AwWidgetEditByEventActivity
import cn.yq.days.act.aw.AwWidgetEditByJZActivity
import cn.yq.days.act.aw.AwWidgetEditByMSActivity
import cn.yq.days.act.aw.AwWidgetEditByMatterActivity
import cn.yq.days.act.aw.AwWidgetEditByMoodActivity
import cn.yq.days.act.aw.AwWidgetEditByPhotoWallActivity
import cn.yq.days.act.aw.AwWidgetEditByPictureActivity
import cn.yq.days.act.aw.AwWidgetEditByQrCodeActivity
import cn.yq.days.act.aw.AwWidgetEditByRLActivity
import cn.yq.days.act.aw.AwWidgetEditBySActivity
import cn.yq.days.act.aw.AwWidgetEditByTimeClockActivity
import cn.yq.days.act.aw.AwWidgetEditByXActivity
import cn.yq.days.assembly.AwPageType
import cn.yq.days.assembly.appwidget.AwBaseDaysAppWidget
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.assembly.aw.config.AwWidgetType
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperFragment
import cn.yq.days.databinding.FooterAwMyWidgetLayoutBinding
import cn.yq.days.databinding.FragmentAwMyWidgetSmallBinding
import cn.yq.days.db.AwWidgetAttributeInfoDao
import cn.yq.days.db.AwWidgetConfigDao
import cn.yq.days.db.AwWidgetMappingDao
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.AwWidgetMappingInfo
import cn.yq.days.model.Divider
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.extIsIpConfig
import com.blankj.utilcode.util.RomUtils
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.X0.QrStyle05Binder
import com.umeng.analytics.util.X0.QrStyle06Binder
import com.umeng.analytics.util.widget.Rl2x2WidgetStyle
import com.umeng.analytics.util.widget.Rl2x2WidgetBinder
import com.umeng.analytics.util.X0.Shortcut2x2Style01Binder
import com.umeng.analytics.util.X0.Shortcut2x2Style02Binder
import com.umeng.analytics.util.X0.Shortcut2x2Style03Binder
import com.umeng.analytics.util.widget.TimeClock2x2Style01Binder
import com.umeng.analytics.util.widget.TimeClock2x2Style02Binder
import com.umeng.analytics.util.widget.TimeClock2x2Style03Binder
import com.umeng.analytics.util.widget.TimeClock04Style
import com.umeng.analytics.util.widget.Clock2x2Binder
import com.umeng.analytics.util.widget.Aw2x2X01Widget
import com.umeng.analytics.util.widget.Aw2x2X02Widget
import com.umeng.analytics.util.widget.Widget2x2Style03
import com.umeng.analytics.util.widget.Widget2x2Style04
import com.umeng.analytics.util.widget.Widget2x2Style05
import com.umeng.analytics.util.X0.WidgetDividerProvider
import com.umeng.analytics.util.X0.MyWidgetTemplateProvider
import com.umeng.analytics.util.widget.WidgetTemplateProvider
import com.umeng.analytics.util.widget.CxWidget
import com.umeng.analytics.util.widget.CxStyle2x2Binder
import com.umeng.analytics.util.X0.ClockIn2x2Style01Binder
import com.umeng.analytics.util.X0.Jz2x2Style01Binder
import com.umeng.analytics.util.X0.Jz2x2Style02Binder
import com.umeng.analytics.util.X0.Ms2x2Style01Binder
import com.umeng.analytics.util.widget.AwStyle2x2MsBinder
import com.umeng.analytics.util.widget.AwStyle2x2MatterHolder
import com.umeng.analytics.util.widget.Matter2x2Holder
import com.umeng.analytics.util.widget.MoodWidgetStyle
import com.umeng.analytics.util.widget.QrCodeWidgetStyle
import com.umeng.analytics.util.widget.QrStyle02Binder
import com.umeng.analytics.util.widget.QrStyle03Binder
import com.umeng.analytics.util.widget.AwQr04WidgetProvider
import com.umeng.analytics.util.widgetsupport.AwWidgetConfigChangeEvent
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the click listener for both adapters and as the swipe-menu click listener, so each
 * handler must work out which source fired.
 */
class AwMyWidgetFragmentSmall : SupperFragment<NoViewModel, FragmentAwMyWidgetSmallBinding>(), OnItemClickListener,
    OnItemChildClickListener, OnItemMenuClickListener {

    /**
     * Read lazily on first use, falling back to 0 when arguments or the key are absent. Every mode
     * check in this class compares against 0: nonzero means binding mode and 0 means
     * list-management mode.
     */
    private val widgetIdLazy = lazy { arguments?.getInt("appWidgetId", 0) ?: 0 }
    private fun getAppWidgetId() = widgetIdLazy.value
    /**
     * These fixed values are passed to every item provider so they all render in the same page
     * context and size.
     */
    private val pageType = AwPageType.WIDGET_MY
    private val widgetSize = AwWidgetSize.SMALL
    fun getWidgetSize() = widgetSize
    fun getPageType() = pageType

    /**
     * BaseProviderMultiAdapter picks a provider by the view type that
     * AwMultiSmallAdapter.getItemType returns, which is each entity's itemType. Every itemType
     * that loadData can produce therefore needs a provider registered here, including the Divider
     * row.
     */
    private val adapter: AwMultiSmallAdapter = AwMultiSmallAdapter().apply {
        addItemProvider(WidgetDividerProvider())
        addItemProvider(MyWidgetTemplateProvider())
        addItemProvider(Shortcut2x2Style01Binder(pageType, widgetSize))
        addItemProvider(Shortcut2x2Style02Binder(pageType, widgetSize))
        addItemProvider(Shortcut2x2Style03Binder(pageType, widgetSize))
        addItemProvider(Aw2x2X01Widget(pageType, widgetSize))
        addItemProvider(Aw2x2X02Widget(pageType, widgetSize))
        addItemProvider(Widget2x2Style03(pageType, widgetSize))
        addItemProvider(QrCodeWidgetStyle(pageType, widgetSize))
        addItemProvider(QrStyle02Binder(pageType, widgetSize))
        addItemProvider(QrStyle03Binder(pageType, widgetSize))
        addItemProvider(AwQr04WidgetProvider(pageType, widgetSize))
        addItemProvider(QrStyle05Binder(pageType, widgetSize))
        addItemProvider(QrStyle06Binder(pageType, widgetSize))
        addItemProvider(AwStyle2x2MatterHolder(pageType, widgetSize))
        addItemProvider(Matter2x2Holder(pageType, widgetSize))
        addItemProvider(ClockIn2x2Style01Binder(pageType, widgetSize))
        addItemProvider(TimeClock2x2Style01Binder(pageType, widgetSize))
        addItemProvider(TimeClock2x2Style02Binder(pageType, widgetSize))
        addItemProvider(TimeClock2x2Style03Binder(pageType, widgetSize))
        addItemProvider(TimeClock04Style(pageType, widgetSize))
        addItemProvider(Clock2x2Binder(pageType, widgetSize))
        addItemProvider(MoodWidgetStyle(pageType, widgetSize))
        addItemProvider(Widget2x2Style04(pageType, widgetSize))
        addItemProvider(Widget2x2Style05(pageType, widgetSize))
        addItemProvider(Rl2x2WidgetStyle(pageType, widgetSize))
        addItemProvider(Rl2x2WidgetBinder(pageType, widgetSize))
        addItemProvider(CxWidget(pageType, widgetSize))
        addItemProvider(CxStyle2x2Binder(pageType, widgetSize))
        addItemProvider(Jz2x2Style01Binder(pageType, widgetSize))
        addItemProvider(Jz2x2Style02Binder(pageType, widgetSize))
        addItemProvider(Ms2x2Style01Binder(pageType, widgetSize))
        addItemProvider(AwStyle2x2MsBinder(pageType, widgetSize))
    }

    /**
     * Holds only the footer grid items, which are the configs with createFrom != 0, and renders
     * them all through the single WidgetTemplateProvider.
     */
    private val footerAdapter = AwMultiSmallAdapter().apply {
        addItemProvider(WidgetTemplateProvider())
    }
    /**
     * Inflated once and reused, so setupFooter and updateFooterList always act on the same footer
     * view that was attached to the main adapter.
     */
    private val footerBindingLazy = lazy {
        FooterAwMyWidgetLayoutBinding.inflate(layoutInflater)
    }

    private fun getFooterBinding() = footerBindingLazy.value

    /**
     * Adds no menu item at all in binding mode, for header or footer rows, or for the excluded
     * item type. The third lambda argument is used as a position in all three checks and as the
     * getItem index.
     */
    private val swipeMenuCreator = SwipeMenuCreator { _, rightMenu, viewType ->
        if (getAppWidgetId() != 0) return@SwipeMenuCreator
        if (adapter.hasHeaderLayout() && viewType < adapter.headerLayoutCount) return@SwipeMenuCreator
        if (adapter.hasFooterLayout() && viewType >= adapter.footerViewPosition) return@SwipeMenuCreator
        // 类型 202 的条目不可删除
        if (adapter.getItem(viewType).itemType == 202) return@SwipeMenuCreator
        // The single menu item is a full-height "删除" (delete) button with white text on a red
        // background, sized by HomeFragment.MENU_WIDTH. Its clicks arrive at onItemClick(bridge,
        // position).
        val item1 = SwipeMenuItem(activity)
        item1.setText("删除")
        item1.setTextSize(14)
        item1.setWidth(HomeFragment.MENU_WIDTH)
        item1.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        item1.setBackground(ColorDrawable(Color.parseColor("#ED6863")))
        item1.setTextColor(Color.WHITE)
        rightMenu.addMenuItem(item1)
    }

    /**
     * Drag-to-reorder is off and the swipe menu is on. setupFooter runs before setAdapter, so the
     * footer view is already in the adapter when the RecyclerView first binds it.
     */
    private fun initRecyclerView() {
        mBinding.smallWidgetRv.setLongPressDragEnabled(false)
        mBinding.smallWidgetRv.setSwipeItemMenuEnabled(true)
        mBinding.smallWidgetRv.setSwipeMenuCreator(swipeMenuCreator)
        mBinding.smallWidgetRv.setOnItemMenuClickListener(this)
        setupFooter()
        mBinding.smallWidgetRv.setAdapter(adapter)
        adapter.setOnItemClickListener(this)
        adapter.setOnItemChildClickListener(this)
    }

    /**
     * Setup comes before loadData because loadData toggles the footer binding that setupFooter
     * attaches.
     */
    override fun configWidgetEvent() {
        super.configWidgetEvent()
        initRecyclerView()
        loadData()
    }

    override fun useEventBus(): Boolean = true

    /**
     * Runs on the main thread because loadData touches the adapters directly. Any config change
     * reloads both lists from scratch instead of patching single rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnAwWidgetConfigChangeEvent(configChangeEvent: AwWidgetConfigChangeEvent) {
        loadData()
    }

    /**
     * Only the add-state view registered in AwMultiSmallAdapter's init reaches here. The position
     * is relative to whichever adapter fired, so the item is fetched from that same adapter.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.item_my_widget_template_add_state_tv) {
            val item =
                if (adapter == this.adapter) this.adapter.getItem(position) else this.footerAdapter.getItem(position)
            if (item is AwWidgetConfig) {
                showPremiumDialog(item)
            }
        }
    }

    /**
     * Divider rows and other non-config entities are ignored. Types with no branch, and types
     * whose editor method fails its context check, do nothing.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item =
            if (adapter == this.adapter) this.adapter.getItem(position) else this.footerAdapter.getItem(position)
        if (item is AwWidgetConfig) {
            when (item.toAwWidgetType()) {
                AwWidgetType.EVENT -> {
                    openEventEditor(item)
                }

                AwWidgetType.PIC -> {
                    openPictureEditor(item)
                }

                AwWidgetType.XPanel -> {
                    openXPanelEditor(item)
                }

                AwWidgetType.SHORTCUT -> {
                    openShortcutEditor(item)
                }

                AwWidgetType.PHOTO_WALL -> {
                    openPhotoWallEditor(item)
                }

                AwWidgetType.QR_CODE -> {
                    //二维码小组件
                    openQrCodeEditor(item)
                }

                AwWidgetType.MATTER -> {
                    //事项小组件
                    openMatterEditor(item)
                }

                AwWidgetType.CALENDAR -> {
                    openRlEditor(item)
                }

                AwWidgetType.CONSTELLATION -> {
                    //星座小组件
                    openCxEditor(item)
                }

                AwWidgetType.JZ -> {
                    openJzEditor(item)
                }

                AwWidgetType.CLOCK_IN -> {
                    //打卡小组件
                    openClockInEditor(item)
                }

                AwWidgetType.TIME_CLOCK -> {
                    openTimeClockEditor(item)
                }

                AwWidgetType.MOOD -> {
                    //心情
                    openMoodEditor(item)
                }

                AwWidgetType.MENSTRUATION -> {
                    //月经
                    openMenstruationEditor(item)
                }

                else -> {
                }
            }
        }
    }

    /**
     * Hides the whole footer, both its title area and its grid, when the list is empty. The footer
     * data is always replaced with a fresh list before the new items are added.
     */
    private fun updateFooterList(list: MutableList<AwWidgetConfig>) {
        if (list.isEmpty()) {
            getFooterBinding().root.visibility = View.GONE
        } else {
            getFooterBinding().root.visibility = View.VISIBLE
        }
        footerAdapter.setNewInstance(arrayListOf())
        footerAdapter.addData(list)
    }

    /**
     * Both lists are cleared before the query, so stale rows never stay on screen while it runs.
     * For example, configs A (createFrom 0), B (createFrom 1), C (MIDDLE) and D (createFrom 2)
     * give a main list of [A, Divider] and a footer of [B at position 0, D at position 1].
     */
    private fun loadData() {
        adapter.setNewInstance(arrayListOf())
        updateFooterList(mutableListOf())
        launchStart({
            val list = arrayListOf<MultiItemEntity>()
            val dbConfig = AwWidgetConfigDao.getInstance().all
            if (dbConfig.isNotEmpty()) {
                val listModels = mutableListOf<AwWidgetConfig>()
                val createFromAppList = mutableListOf<AwWidgetConfig>()
                for (model in dbConfig) {
                    if (model.toAwWidgetSize() == AwWidgetSize.MIDDLE) continue
                    if (model.createFrom == 0) {
                        listModels.add(model)
                    } else {
                        // The position is the config's index within the footer list only, not
                        // within the main adapter.
                        model.position = createFromAppList.size
                        createFromAppList.add(model)
                    }
                }
                list.addAll(listModels)
                // The Divider is appended after the main configs only when both groups are
                // non-empty, so it separates the main list from the footer grid below it.
                if (listModels.isNotEmpty() && createFromAppList.isNotEmpty())
                    list.add(Divider())
                if (createFromAppList.isNotEmpty()) {
                    // The footer is filled here on the main thread. The main list is instead
                    // returned as the block's result and applied in the success callback.
                    withContext(Dispatchers.Main) {
                        updateFooterList(createFromAppList)
                    }
                }
            }
            list
        }, {
            // The returned list replaces the main adapter's data. A null result leaves it empty.
            if (it != null) {
                adapter.setNewInstance(it)
            }
        }, {
            // On failure the lists stay as cleared above, and a "load failed" toast is shown.
            com.umeng.analytics.util.widget2.ToastHelper.showInfoToastWithDuration("加载失败")
        })
    }

    /**
     * The grid layout manager is set only when the fragment is attached to an activity. Both
     * adapters send their clicks back to this fragment.
     */
    private fun setupFooter() {
        val root = getFooterBinding().root
        adapter.addFooterView(root)
        activity?.let {
            val templateLayoutManager = GridLayoutManager(it, 3)
            getFooterBinding().footerRv.layoutManager = templateLayoutManager
        }
        getFooterBinding().footerRv.adapter = footerAdapter
        footerAdapter.setOnItemClickListener(this)
        footerAdapter.setOnItemChildClickListener(this)
    }

    /**
     * The item view type is the entity's own itemType, so provider selection follows the data
     * rather than the position.
     */
    class AwMultiSmallAdapter : BaseProviderMultiAdapter<MultiItemEntity>() {
        init {
            addChildClickViewIds(R.id.item_my_widget_template_add_state_tv)
        }

        override fun getItemType(data: List<MultiItemEntity>, position: Int): Int {
            return data[position].itemType
        }
    }

    /**
     * 未绑定小组件时展示视频弹窗，否则将该配置绑定到当前小组件
     */
    private fun showPremiumDialog(config: AwWidgetConfig) {
        // Without a target widget, tapping a template only shows the video dialog, tagged with
        // this page's name.
        if (getAppWidgetId() == 0) {
            VideoPlayDialogV3.create(childFragmentManager, "我的小组件-Small").show()
        } else {
            // The existing-mapping lookup and the write both run on the IO dispatcher. Binding is
            // skipped without a message if this widget already has a mapping or if the config's
            // aId is -1.
            mainScope.launch {
                //查询是否已经存在当前widget
                val queryByWidgetId = withContext(Dispatchers.IO) {
                    AwWidgetMappingDao.getInstance().queryByWidgetId(getAppWidgetId())
                }
                if (queryByWidgetId != null)
                    return@launch
                if (config.aId == -1L)
                    return@launch
                AwWidgetMappingInfo.createNew(getAppWidgetId(), config.aId).apply {
                    val mappingInfo = this
                    if (withContext(Dispatchers.IO) {
                            AwWidgetMappingDao.getInstance().addOrUpdate(mappingInfo)
                        }) {
                        // After a successful write, every widget is notified, a success toast is
                        // shown, and the host activity is finished.
                        activity?.let { AwBaseDaysAppWidget.broadcastToAllWidgets(it) }
                        com.umeng.analytics.util.widget2.ToastHelper.showInfoToastWithDuration("添加成功")
                        activity?.finish()
                    } else {
                        com.umeng.analytics.util.widget2.ToastHelper.showInfoToastWithDuration("添加失败")
                    }
                }
            }
        }
    }

    /**
     * The menu is closed first in every case. The bounds check uses adapter.data, which excludes
     * the footer view. Only AwWidgetConfig rows with createFrom 0 can be deleted, and every other
     * row is ignored silently.
     */
    override fun onItemClick(bridge: SwipeMenuBridge?, position: Int) {
        bridge?.closeMenu()
        if (getAppWidgetId() != 0) return
        if (position >= 0 && position < adapter.data.size) {
            val item = adapter.getItem(position)
            if (item !is AwWidgetConfig) return
            if (item.createFrom != 0) return
            confirmDelete(item, position)
        }
    }

    /**
     * Deletion starts only from the right-hand confirm button. Dismissing the dialog or using the
     * other button leaves the config untouched.
     */
    private fun confirmDelete(config: AwWidgetConfig, indexInAdapter: Int) {
        IpConfirmDialog.create(childFragmentManager).apply {
            confirmModel = (
                PublicConfirmModel(
                    title = "删除提示",
                    content = "是否确认删除该条模版?",
                    leftBtnTextColor = -1,
                    rightBtnTextColor = -1
                )
            )
            listener = (object : ConfirmDialogListener {
                override fun onConfirmRightClick() {
                    deleteWidget(config, indexInAdapter)
                }
            })
            show()
        }
    }

    /**
     * 删除对应的小组件配置信息
     */
    private fun deleteWidget(config: AwWidgetConfig, indexInAdapter: Int) {
        // Deletion runs in a fixed order: the widget mappings pointing at this config first, then
        // the attribute row for EVENT and PIC configs, then the config itself. The result of
        // deleteByAId becomes the Boolean that the success callback checks.
        launchStart({
            val queryByConfigId = AwWidgetMappingDao.getInstance().queryByConfigId(config.aId)
            if (queryByConfigId.isNotEmpty()) {
                AwWidgetMappingDao.getInstance().deleteByMappingInfoList(queryByConfigId)
            }
            when (config.toAwWidgetType()) {
                AwWidgetType.EVENT, AwWidgetType.PIC -> {
                    //删除事项图片属性配置表
                    val cfgId = try {
                        // The decoded config text is parsed as the attribute id, so "42" gives 42.
                        // Text that is not numeric throws, falls back to -1, and skips the
                        // attribute cleanup.
                        config.decodeConfig().toLong()
                    } catch (e: Exception) {
                        -1L
                    }
                    if (cfgId != -1L) {
                        AwWidgetAttributeInfoDao.get().queryById(cfgId)?.apply {
                            AwWidgetAttributeInfoDao.get().deleteById(attrId)
                        }
                    }
                }

                else -> {
                }
            }
            AwWidgetConfigDao.getInstance().deleteByAId(config.aId)
        }, {
            // A null result shows neither message; an exception shows the failure message.
            if (it != null) {
                if (it) {
                    com.umeng.analytics.util.widget2.ToastHelper.showInfoToastWithDuration("删除成功")
                    activity?.apply {
                        // Tells all placed widgets through AwBaseDaysAppWidget, because any
                        // mappings to this config were removed above.
                        AwBaseDaysAppWidget.broadcastToAllWidgets(requireActivity())
                    }
                    // This index was captured when the swipe menu was tapped. It assumes the
                    // adapter data was not reloaded between that tap and this callback.
                    adapter.removeAt(indexInAdapter)
                    // 已无类型 203 的条目时，移除类型 202 的条目
                    if (adapter.data.indexOfFirst { item -> item.itemType == 203 } == -1) {
                        // Only the first matching row is removed, and the break stops iterating
                        // the list it just changed.
                        for ((index, m) in adapter.data.withIndex()) {
                            if (m.itemType == 202) {
                                adapter.removeAt(index)
                                break
                            }
                        }
                    }
                } else {
                    com.umeng.analytics.util.widget2.ToastHelper.showInfoToastWithDuration("删除失败")
                }
            }
        }, {
            com.umeng.analytics.util.widget2.ToastHelper.showInfoToastWithDuration("删除失败")
        }, {
            // A loading dialog is shown before the database work and closed after it, whatever the
            // outcome.
            showLoadingDialog()
        }, {
            closeLoadingDialog()
        })
    }

    /**
     * 跳转到编辑事项小部件
     */
    private fun openEventEditor(config: AwWidgetConfig) {
        // In binding mode, configs for which extIsIpConfig() is false go to binding. IP configs on
        // an OPPO ROM are handed to the host AwMyWidgetActivity if it is one. Every other case
        // opens the event editor with the current widget id.
        if (hasWidgetId() && !config.extIsIpConfig()) {
            showPremiumDialog(config)
            return
        }
        if (hasWidgetId() && config.extIsIpConfig() && RomUtils.isOppo()) {
            ((activity) as? AwMyWidgetActivity)?.setWidgetConfig(config)
            return
        }
        activity?.apply {
            startActivity(
                AwWidgetEditByEventActivity.createIntent(
                    requireActivity(), config, getAppWidgetId()
                )
            )
        }
    }

    /**
     * 跳转到编辑图片小部件
     */
    private fun openPictureEditor(config: AwWidgetConfig) {
        // Unlike most editors here, the picture editor receives no widget id.
        if (hasWidgetId()) {
            showPremiumDialog(config)
            return
        }
        activity?.apply {
            startActivity(
                AwWidgetEditByPictureActivity.createIntent(
                    requireActivity(), config
                )
            )
        }
    }

    /**
     * 编辑 XPanel 小部件
     */
    private fun openXPanelEditor(config: AwWidgetConfig) {
        // The remaining editor openers share one shape: a context check, a detour to
        // showPremiumDialog in binding mode, and otherwise an editor launch. On that last path
        // getAppWidgetId() is always 0.
        if (!AppConstants.checkContextIsValid(activity)) return
        if (hasWidgetId()) {
            showPremiumDialog(config)
            return
        }

        activity?.let {
            startActivity(AwWidgetEditByXActivity.createWidgetIntent(it, config, getAppWidgetId()))
        }
    }

    /**
     * 快捷方式
     */
    private fun openShortcutEditor(config: AwWidgetConfig) {
        if (!AppConstants.checkContextIsValid(activity)) return
        if (hasWidgetId()) {
            showPremiumDialog(config)
            return
        }

        activity?.let {
            startActivity(AwWidgetEditBySActivity.createWidgetEditIntent(it, config, getAppWidgetId()))
        }
    }

    /**
     * 照片墙
     */
    private fun openPhotoWallEditor(config: AwWidgetConfig) {
        // Unlike its neighbours, this opener has no context-validity check, and like the picture
        // editor it passes no widget id.
        if (hasWidgetId()) {
            showPremiumDialog(config)
            return
        }
        activity?.apply {
            startActivity(
                AwWidgetEditByPhotoWallActivity.createConfigIntent(
                    requireActivity(), config
                )
            )
        }
    }

    /**
     * 计算时间小组件
     */
    private fun openTimeClockEditor(config: AwWidgetConfig) {
        if (!AppConstants.checkContextIsValid(activity)) return
        if (hasWidgetId()) {
            showPremiumDialog(config)
            return
        }

        activity?.let {
            startActivity(AwWidgetEditByTimeClockActivity.createWidgetIntent(it, config, getAppWidgetId()))
        }
    }

    /**
     * 打卡
     */
    private fun openClockInEditor(config: AwWidgetConfig) {
        // Follows the shared pattern: the clock-in editor is launched with a widget id of 0,
        // because binding mode has already returned.
        if (!AppConstants.checkContextIsValid(activity)) return
        if (hasWidgetId()) {
            showPremiumDialog(config)
            return
        }
        activity?.let {
            startActivity(
                AwWidgetEditByClockInActivity.createEditByWidgetIntent(
                    it, config, getAppWidgetId()
                )
            )
        }
    }

    /**
     * 月经
     */
    private fun openMenstruationEditor(config: AwWidgetConfig) {
        if (!AppConstants.checkContextIsValid(activity)) return
        if (hasWidgetId()) {
            showPremiumDialog(config)
            return
        }
        activity?.let {
            startActivity(
                AwWidgetEditByMSActivity.createIntentByLocal(
                    it, config, getAppWidgetId()
                )
            )
        }
    }

    /**
     * 心情
     */
    private fun openMoodEditor(config: AwWidgetConfig) {
        if (!AppConstants.checkContextIsValid(activity)) return
        if (hasWidgetId()) {
            showPremiumDialog(config)
            return
        }
        activity?.let {
            startActivity(
                AwWidgetEditByMoodActivity.createEditByWidgetIntent(
                    it, config, getAppWidgetId()
                )
            )
        }
    }

    /**
     * 星座
     */
    private fun openCxEditor(config: AwWidgetConfig) {
        if (!AppConstants.checkContextIsValid(activity)) return
        if (hasWidgetId()) {
            showPremiumDialog(config)
            return
        }
        activity?.let {
            startActivity(
                AwWidgetEditByCXActivity.createEditByWidgetIntent(
                    it, config, getAppWidgetId()
                )
            )
        }
    }

    /**
     * 事项小组件
     */
    private fun openMatterEditor(config: AwWidgetConfig) {
        if (!AppConstants.checkContextIsValid(activity)) return
        if (hasWidgetId()) {
            showPremiumDialog(config)
            return
        }
        activity?.let {
            startActivity(
                AwWidgetEditByMatterActivity.createWidgetIntent(
                    it, config, getAppWidgetId()
                )
            )
        }
    }

    /**
     * 二维码小组件
     */
    private fun openQrCodeEditor(config: AwWidgetConfig) {
        if (!AppConstants.checkContextIsValid(activity)) return
        if (hasWidgetId()) {
            showPremiumDialog(config)
            return
        }
        activity?.let {
            startActivity(
                AwWidgetEditByQrCodeActivity.createWidgetIntent(
                    it, config, getAppWidgetId()
                )
            )
        }
    }

    /**
     * 日历小组件
     */
    private fun openRlEditor(config: AwWidgetConfig) {
        if (!AppConstants.checkContextIsValid(activity)) return
        if (hasWidgetId()) {
            showPremiumDialog(config)
            return
        }
        activity?.let {
            startActivity(
                AwWidgetEditByRLActivity.createConfigIntent(
                    it, config, getAppWidgetId()
                )
            )
        }
    }

    /**
     * JZ 小组件
     */
    private fun openJzEditor(config: AwWidgetConfig) {
        if (!AppConstants.checkContextIsValid(activity)) return
        if (hasWidgetId()) {
            showPremiumDialog(config)
            return
        }
        activity?.let {
            startActivity(
                AwWidgetEditByJZActivity.createIntent(
                    it, config, getAppWidgetId()
                )
            )
        }
    }

    /**
     * Every binding-mode check in this class goes through this comparison with the argument
     * default of 0.
     */
    private fun hasWidgetId(): Boolean {
        return getAppWidgetId() != 0
    }

    companion object {
        /**
         * The fragment is built without arguments, so appWidgetId reads 0 and it runs in
         * list-management mode, with swipe-delete enabled and taps opening editors.
         */
        fun create5(): AwMyWidgetFragmentSmall {
            return AwMyWidgetFragmentSmall()
        }
    }
}
