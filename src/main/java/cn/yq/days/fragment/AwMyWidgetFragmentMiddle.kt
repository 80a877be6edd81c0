/*
 * Shows the saved middle-size widget configurations in a swipeable grid, and either opens the
 * matching editor or binds a configuration to a home-screen widget. loadWidgets reads every config
 * off the main thread and skips small ones. Configs with createFrom 0 go into the main grid, where
 * they can be deleted from a swipe menu; the rest go into a separate footer grid. The appWidgetId
 * argument sets the mode. When it is valid, taps go to handleWidgetAdd, which saves a
 * widget-to-config mapping and finishes the activity; when it is invalid, taps open an editor for
 * the config's type. A config-change event reloads both grids.
 */
package cn.yq.days.fragment

import android.appwidget.AppWidgetManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import cn.yq.days.R
import cn.yq.days.act.aw.AwMyWidgetActivity
import cn.yq.days.act.aw.AwWidgetEditByCXActivity
import cn.yq.days.act.aw.AwWidgetEditByClockInActivity
import cn.yq.days.act.aw.AwWidgetEditByEventActivity
import cn.yq.days.act.aw.AwWidgetEditByJZActivity
import cn.yq.days.act.aw.AwWidgetEditByKcbActivity
import cn.yq.days.act.aw.AwWidgetEditByMSActivity
import cn.yq.days.act.aw.AwWidgetEditByMatterActivity
import cn.yq.days.act.aw.AwWidgetEditByMoodActivity
import cn.yq.days.act.aw.AwWidgetEditByPhotoWallActivity
import cn.yq.days.act.aw.AwWidgetEditByPictureActivity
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
import cn.yq.days.databinding.FragmentAwMyWidgetMiddleBinding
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
import com.umeng.analytics.util.X0.Cx4x2Style01Binder
import com.umeng.analytics.util.X0.Cx4x2Style02Binder
import com.umeng.analytics.util.X0.ClockIn4x2Style01Binder
import com.umeng.analytics.util.widget.Jz4x2Style01Widget
import com.umeng.analytics.util.widget.Jz4x2Style02Widget
import com.umeng.analytics.util.widget.Kcb4x2WidgetBinder
import com.umeng.analytics.util.widget.KcbWidget4x2Binder
import com.umeng.analytics.util.widget.Style4x2MsBinder
import com.umeng.analytics.util.widget.StyleFourByTwoMsProvider
import com.umeng.analytics.util.widget.MatterWidgetStyle2x2
import com.umeng.analytics.util.widget.Matter4x2Binder
import com.umeng.analytics.util.widget.MatterWidget4x2Holder
import com.umeng.analytics.util.X0.Mood4x2Style01Binder
import com.umeng.analytics.util.X0.Rl4x2Style01Binder
import com.umeng.analytics.util.X0.Rl4x2Style02Binder
import com.umeng.analytics.util.X0.WidgetDividerProvider
import com.umeng.analytics.util.X0.Shortcut4x2Style01Binder
import com.umeng.analytics.util.X0.MyWidgetTemplateProvider
import com.umeng.analytics.util.X0.Shortcut4x2Style02Binder
import com.umeng.analytics.util.widget.WidgetTemplateProvider
import com.umeng.analytics.util.widget.WidgetStyle4x2S03Provider
import com.umeng.analytics.util.widget.WidgetStyle4x2TimeClockProvider
import com.umeng.analytics.util.widget.TimeClock02Widget
import com.umeng.analytics.util.widget.TimeClock03Widget
import com.umeng.analytics.util.widget.TimeClock4x2Binder
import com.umeng.analytics.util.X0.TimeClock4x2Style05Binder
import com.umeng.analytics.util.widget.Style4x2X01Provider
import com.umeng.analytics.util.X0.X4x2Style02Binder
import com.umeng.analytics.util.widget.AwStyle2x2TemplateProvider
import com.umeng.analytics.util.widget.AwStyle4x2XBinder
import com.umeng.analytics.util.widget.AwStyle4x2X05Holder
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widgetsupport.AwWidgetConfigChangeEvent
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/*
* 我的小组件
* */
class AwMyWidgetFragmentMiddle : SupperFragment<NoViewModel, FragmentAwMyWidgetMiddleBinding>(), OnItemClickListener, OnItemChildClickListener, OnItemMenuClickListener {

    /**
     * appWidgetId
     */
    private val appWidgetId by lazy { readAppWidgetId() }

    /**
     * pageType and widgetSize must stay declared above middleAdapter, because property
     * initializers run in order and the providers below receive these values at construction.
     */
    private val pageType: AwPageType = AwPageType.WIDGET_MY
    private val widgetSize: AwWidgetSize = AwWidgetSize.MIDDLE

    /**
     * Main grid adapter: each entity's itemType picks the provider that renders it. Divider and
     * template rows use their own providers, and every style binder shares this fragment's
     * pageType and widgetSize.
     */
    private val middleAdapter = AwMultiMiddleAdapter().apply {
        addItemProvider(WidgetDividerProvider())
        addItemProvider(MyWidgetTemplateProvider())

        addItemProvider(Shortcut4x2Style01Binder(pageType, widgetSize))
        addItemProvider(Shortcut4x2Style02Binder(pageType, widgetSize))
        addItemProvider(WidgetStyle4x2S03Provider(pageType, widgetSize))

        addItemProvider(Style4x2X01Provider(pageType, widgetSize))
        addItemProvider(X4x2Style02Binder(pageType, widgetSize))
        addItemProvider(AwStyle2x2TemplateProvider(pageType, widgetSize))

        addItemProvider(Kcb4x2WidgetBinder(pageType, widgetSize))
        addItemProvider(KcbWidget4x2Binder(pageType, widgetSize))

        addItemProvider(MatterWidgetStyle2x2(pageType, widgetSize))
        addItemProvider(Matter4x2Binder(pageType, widgetSize))
        addItemProvider(MatterWidget4x2Holder(pageType, widgetSize))

        addItemProvider(ClockIn4x2Style01Binder(pageType, widgetSize))
        addItemProvider(WidgetStyle4x2TimeClockProvider(pageType, widgetSize))
        addItemProvider(TimeClock02Widget(pageType, widgetSize))
        addItemProvider(TimeClock03Widget(pageType, widgetSize))
        addItemProvider(TimeClock4x2Binder(pageType, widgetSize))
        addItemProvider(TimeClock4x2Style05Binder(pageType, widgetSize))

        addItemProvider(AwStyle4x2XBinder(pageType, widgetSize))
        addItemProvider(AwStyle4x2X05Holder(pageType, widgetSize))

        addItemProvider(Rl4x2Style01Binder(pageType, widgetSize))
        addItemProvider(Rl4x2Style02Binder(pageType, widgetSize))

        addItemProvider(Mood4x2Style01Binder(pageType, widgetSize))

        addItemProvider(Cx4x2Style01Binder(pageType, widgetSize))
        addItemProvider(Cx4x2Style02Binder(pageType, widgetSize))

        addItemProvider(Jz4x2Style01Widget(pageType, widgetSize))
        addItemProvider(Jz4x2Style02Widget(pageType, widgetSize))

        addItemProvider(Style4x2MsBinder(pageType, widgetSize))
        addItemProvider(StyleFourByTwoMsProvider(pageType, widgetSize))
    }
    
    // 删除菜单
    private val swipeMenuCreator = 
        SwipeMenuCreator { leftMenu, rightMenu, position ->
            createDeleteMenu(leftMenu, rightMenu, position)
        }

    /**
     * The footer grid only renders template rows. It shares this fragment's click listeners, so
     * each handler first checks which adapter an event came from.
     */
    private val footerAdapter = AwMultiMiddleAdapter().apply {
        addItemProvider(WidgetTemplateProvider())
    }
    /**
     * Inflated on first use with the fragment's layoutInflater, so the first access in setupFooter
     * or updateFooterList must happen while the fragment is attached.
     */
    private val footerBinding by lazy { inflateFooter() }

    /**
     * Handles a tap on a swipe-menu item. The menu is closed first so the row does not stay open.
     * Nothing happens in add mode, for an out-of-range position, or when the row is not a
     * createFrom 0 config. Only those configs open the confirm dialog.
     */
    override fun onItemClick(swipeMenuBridge: SwipeMenuBridge?, position: Int) {
        swipeMenuBridge?.closeMenu()
        if (hasAppWidgetId()) {
            return
        }

        // Guards against a stale position if the grid was cleared or reloaded while the menu was
        // open.
        if (position < 0 || position >= middleAdapter.data.size) {
            return
        }

        val awWidgetConfig = middleAdapter.getItem(position)
        if (awWidgetConfig is AwWidgetConfig && awWidgetConfig.createFrom == 0) {
            confirmDelete(awWidgetConfig, position)
        }
    }

    /**
     * Handles a row tap from either adapter, checking identity because both adapters share this
     * listener. Divider rows and other non-config entities are ignored, and config types with no
     * branch below fall through to the empty else.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = if (adapter === middleAdapter) {
            middleAdapter.getItem(position)
        } else {
            footerAdapter.getItem(position)
        }

        if (data !is AwWidgetConfig) {
            return
        }

        when (data.toAwWidgetType()) {
            AwWidgetType.EVENT -> openEventEditor(data)
            AwWidgetType.CALENDAR -> openRlEditor(data)
            AwWidgetType.XPanel -> openXEditor(data)
            AwWidgetType.PIC -> openPictureEditor(data)
            AwWidgetType.SHORTCUT -> openSEditor(data)
            AwWidgetType.PHOTO_WALL -> openPhotoWallEditor(data)
            AwWidgetType.KCB -> openKcbEditor(data)
            AwWidgetType.MATTER -> openMatterEditor(data)

            AwWidgetType.MOOD -> openMoodEditor(data)
            AwWidgetType.CLOCK_IN -> openClockInEditor(data)
            AwWidgetType.TIME_CLOCK -> openTimeClockEditor(data)
            AwWidgetType.CONSTELLATION -> openCxEditor(data)
            AwWidgetType.JZ -> openJzEditor(data)
            AwWidgetType.MENSTRUATION -> openMsEditor(data)
            else -> {}
        }
    }
    
    /**
     * Replaces the footer grid's contents and hides the footer when the list is empty. Clearing
     * with a fresh list before addData keeps rows from a previous load from piling up.
     */
    private fun updateFooterList(list: List<AwWidgetConfig>) {
        if(list.isNullOrEmpty()) {
            footerBinding.root.visibility = View.GONE
        } else {
            footerBinding.root.visibility = View.VISIBLE
        }
        footerAdapter.setNewInstance(mutableListOf())
        footerAdapter.addData(list)
    }

    /**
     * Attaches the adapters and listeners before the first load, so the load's results have
     * somewhere to go.
     */
    override fun configWidgetEvent() {
        super.configWidgetEvent()
        initRecyclerView()
        loadWidgets()
    }
    /**
     * A config change anywhere triggers a full reload of both grids on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnAwWidgetConfigChangeEvent(event: AwWidgetConfigChangeEvent){
        loadWidgets()
    }
    
    /**
     * 加载小组件数据
     */
    private fun loadWidgets() {
        // The grid is cleared first, and onWidgetsLoaded replaces its contents with the result.
        middleAdapter.setNewInstance(mutableListOf())

        // The block runs off the main thread and returns the grid's rows; success and error come
        // back through launchStart.
        launchStart(
            block = {
                val allGridWidget = ArrayList<MultiItemEntity>()

                val awWidgetConfigList = AwWidgetConfigDao.getInstance().getAll()

                if (awWidgetConfigList.isEmpty()) {
                    // With no configs at all, the grid result is empty and updateFooterList is not
                    // called, so the footer keeps whatever it held before.
                    return@launchStart allGridWidget
                }

                // 用户自主添加
                val launcherWidgetConfigList = mutableListOf<AwWidgetConfig>()

                // 用户新建的列表
                val newUserWidgetConfigList = mutableListOf<AwWidgetConfig>()

                // 处理数据
                awWidgetConfigList.forEach {
                    // Small widgets belong to a different size page and are left out of both
                    // grids.
                    if(it.toAwWidgetSize() == AwWidgetSize.SMALL){
                        return@forEach
                    }
                    if (it.createFrom == 0) {
                        launcherWidgetConfigList.add(it)
                    } else {
                        // position holds each footer config's index within the footer list. For
                        // example, the third non-zero config gets position 2.
                        it.position = newUserWidgetConfigList.size
                        newUserWidgetConfigList.add(it)
                    }
                }

                allGridWidget.addAll(launcherWidgetConfigList)

                if (launcherWidgetConfigList.isNotEmpty() && newUserWidgetConfigList.isNotEmpty()) {
                    // The divider is added only when both groups have items. Because it is
                    // appended after the createFrom 0 configs, it always sits last in the main
                    // grid.
                    allGridWidget.add(Divider())
                }

                withContext(Dispatchers.Main) {
                    // The footer is updated on the main thread from inside the block, so it
                    // changes before the main grid is replaced in success.
                    updateFooterList(newUserWidgetConfigList)
                }

                allGridWidget
            },
            success = { result ->
                onWidgetsLoaded(result)
            },
            error = { error ->
                onWidgetsLoadError(error)
            }
        )
    }

    /**
     * 小组件加载完成回调
     */
    private fun onWidgetsLoaded(widgets: List<MultiItemEntity>?) {
        // A null result leaves the grid as loadWidgets cleared it, which is empty.
        widgets?.let {
            middleAdapter.setNewInstance(it.toMutableList())
        }
    }

    /**
     * 小组件加载错误回调
     */
    private fun onWidgetsLoadError(error: Exception) {
        // Any load failure shows a single generic toast, and the grid stays empty.
        ToastHelper.showInfoToastWithDuration("加载失败")
    }

    /**
     * 创建删除菜单
     */
    private fun createDeleteMenu(swipeLeftMenu: SwipeMenu, swipeRightMenu: SwipeMenu, position: Int) {
        // No delete menu is built in add mode, so swiping there shows nothing.
        if (hasAppWidgetId()) return
        // Header and footer positions are not data rows, so getItem must not be called with them.
        if (middleAdapter.hasHeaderLayout() && position < middleAdapter.headerLayoutCount) return
        if (middleAdapter.hasFooterLayout() && position >= middleAdapter.footerViewPosition) return
        // 分隔线条目不可删除
        if (middleAdapter.getItem(position).itemType == 202) return

        // A single delete button is placed in the right-side menu; onItemClick(SwipeMenuBridge,
        // Int) receives its tap.
        val deleteItem = SwipeMenuItem(activity)
        deleteItem.setText("删除")
        deleteItem.setTextSize(14)
        deleteItem.setWidth(HomeFragment.MENU_WIDTH)
        deleteItem.setHeight(-1)
        deleteItem.setBackground(ColorDrawable(Color.parseColor("#ED6863")))
        deleteItem.setTextColor(Color.WHITE)

        swipeRightMenu.addMenuItem(deleteItem)
    }

    /**
     * The footer grid is nested inside the main grid as a footer view, with its own 2-column
     * layout. If activity is null, that grid is left without a layout manager.
     */
    private fun setupFooter() {
        val footerRoot = footerBinding.root
        middleAdapter.addFooterView(footerRoot)
        activity?.let {
            footerBinding.footerRv.layoutManager = GridLayoutManager(it, 2)
        }
        footerBinding.footerRv.adapter = footerAdapter
        footerAdapter.setOnItemClickListener(this)
        footerAdapter.setOnItemChildClickListener(this)
    }

    /**
     * 读取appWidgetId参数
     */
    private fun readAppWidgetId(): Int {
        // Returns INVALID_APPWIDGET_ID when there are no arguments or no "appWidgetId" key. This
        // is how create4 instances end up in management mode rather than add mode.
        return arguments?.getInt("appWidgetId", AppWidgetManager.INVALID_APPWIDGET_ID)
            ?: AppWidgetManager.INVALID_APPWIDGET_ID
    }

    /**
     * 处理小组件添加逻辑
     */
    private fun handleWidgetAdd(awWidgetConfig: AwWidgetConfig) {
        // Outside add mode, there is no widget to bind to, so a dialog is shown instead.
        if (!hasAppWidgetId()) {
            VideoPlayDialogV3.create(childFragmentManager, "我的小组件-Middle").show()
            return
        }

        // The DAO reads and writes run on Dispatchers.IO, while the toasts and finish() run back
        // on the main-scope coroutine.
        mainScope.launch {
            // 检查是否已配置
            val addedWidgetInfo = withContext(Dispatchers.IO) {
                AwWidgetMappingDao.getInstance().queryByWidgetId(appWidgetId)
            }

            // If this widget id is already mapped, the method returns and no second mapping is
            // created.
            addedWidgetInfo?.let {
                AwWidgetConfigDao.getInstance().queryConfigById(it.configId)?.let { existingConfig ->
                    existingConfig.aId
                }
                return@launch
            }

            val awWidgetConfigId = awWidgetConfig.aId

            // 创建小组件和配置的绑定记录
            val newMappingInfo: AwWidgetMappingInfo = AwWidgetMappingInfo.createNew(appWidgetId, awWidgetConfigId)

            val mappingNewMappingInfoResult = withContext(Dispatchers.IO) {
                AwWidgetMappingDao.getInstance().addOrUpdate(newMappingInfo)
            }

            // When the save succeeds, every widget is refreshed and the host activity is closed,
            // which ends the add flow. When it fails, the activity stays open for another try.
            if (mappingNewMappingInfoResult) {
                activity?.let { AwBaseDaysAppWidget.broadcastToAllWidgets(it) }
                ToastHelper.showInfoToastWithDuration("添加成功")
                activity?.finish()
            } else {
                ToastHelper.showInfoToastWithDuration("添加失败")
            }
        }
    }

    /**
     * 删除小组件
     */
    private fun deleteWidget(model: AwWidgetConfig, index: Int) {
        // Loading dialog wraps the work: pre shows it and complete hides it. The block's last
        // expression, deleteByAId's result, becomes the Boolean passed to onDeleteResult.
        launchStart(
            block = {
                // 有可能存在多个小组件添加属于同一个配置的情况
                val mappingList = AwWidgetMappingDao.getInstance().queryByConfigId(model.aId)
                if (mappingList.isNotEmpty()) {
                    // Every mapping that points to this config is removed before the config
                    // itself, so no widget is left referencing a deleted config.
                    AwWidgetMappingDao.getInstance().deleteByMappingInfoList(mappingList)
                }

                // 删除关联的事件配置信息
                val awWidgetType = model.toAwWidgetType()
                if (awWidgetType == AwWidgetType.EVENT || awWidgetType == AwWidgetType.PIC) {
                    // For EVENT and PIC configs, the decoded config text is read as an
                    // attribute-info id. Text that cannot be parsed becomes -1L, and the attribute
                    // cleanup is skipped.
                    val attributeInfoId = try {
                        model.decodeConfig().toLong()
                    } catch (ignore: Exception) {
                        -1L
                    }
                    if (attributeInfoId != -1L) {
                        AwWidgetAttributeInfoDao.get().queryById(attributeInfoId)?.let {
                            AwWidgetAttributeInfoDao.get().deleteById(it.attrId)
                        }
                    }
                }

                // 删除小组件配置
                AwWidgetConfigDao.getInstance().deleteByAId(model.aId)
            },
            success = { result ->
                onDeleteResult(index, result)
            },
            error = { error ->
                onDeleteError(error)
            },
            pre = {
                showDeleteLoading()
            },
            complete = {
                hideDeleteLoading()
            }
        )
    }

    /**
     * 删除操作结果回调
     */
    private fun onDeleteResult(index: Int, deleteResult: Boolean?) {
        // A null result is ignored. index is the position captured when the menu was tapped, so it
        // assumes the grid was not reloaded while the confirm dialog was open.
        deleteResult?.let {
            if (it) {
                ToastHelper.showInfoToastWithDuration("删除成功")
                // Large widgets are refreshed only while the fragment still has an activity.
                if(activity!=null) AwBaseDaysAppWidget.broadcastToLargeWidgets(requireActivity())
                middleAdapter.removeAt(index)
                // 不再有类型 203 的条目时移除分隔线
                val widgetPos = middleAdapter.data.indexOfFirst { item -> item.itemType == 203 }
                if (widgetPos == -1) {
                    val dividerPos = middleAdapter.data.indexOfFirst { item -> item.itemType == 202 }
                    if (dividerPos != -1) {
                        // Removing the divider here keeps it from sitting alone once the last
                        // deletable config is gone.
                        middleAdapter.removeAt(dividerPos)
                    }
                }
            } else {
                ToastHelper.showInfoToastWithDuration("删除失败")
            }
        }
    }

    /**
     * 删除操作错误回调
     */
    private fun onDeleteError(error: Exception) {
        // Any exception from the block shows the same toast as a false result, and the grid is
        // left unchanged.
        ToastHelper.showInfoToastWithDuration("删除失败")
    }

    /**
     * 显示删除加载对话框
     */
    private fun showDeleteLoading() {
        showLoadingDialog()
    }

    /**
     * 隐藏删除加载对话框
     */
    private fun hideDeleteLoading() {
        closeLoadingDialog()
    }

    private fun inflateFooter(): FooterAwMyWidgetLayoutBinding {
        return FooterAwMyWidgetLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Public accessor for the fixed middle size used to build this fragment's providers.
     */
    fun getWidgetSize(): AwWidgetSize {
        return widgetSize
    }

    /**
     * Public accessor for the fixed page type passed to every style provider.
     */
    fun getPageType(): AwPageType {
        return pageType
    }

    /**
     * The delete runs only from the right button. Dismissing the dialog in any other way leaves
     * the config in place.
     */
    private fun confirmDelete(awWidgetConfig: AwWidgetConfig, position: Int) {
        val ipConfirmDialog = IpConfirmDialog.create(childFragmentManager)
        ipConfirmDialog.confirmModel =
            PublicConfirmModel("删除提示", "是否确认删除该条模版?", leftBtnTextColor = -1, rightBtnTextColor = -1)
        ipConfirmDialog.listener = object : ConfirmDialogListener {
            override fun onConfirmRightClick() {
                deleteWidget(awWidgetConfig, position)
            }
        }
        ipConfirmDialog.show()
    }

    /**
     * In add mode, a config that is not an IP config is bound directly. On an Oppo ROM, an IP
     * config is handed to a hosting AwMyWidgetActivity instead. In every other case, including an
     * IP config on another ROM in add mode, the event editor opens with the current appWidgetId.
     */
    private fun openEventEditor(data: AwWidgetConfig) {
        // 添加小组件到桌面
        if (hasAppWidgetId() && !data.extIsIpConfig()) {
            handleWidgetAdd(data)
            return
        }

        // Oppo special
        if (hasAppWidgetId() && data.extIsIpConfig() && RomUtils.isOppo()) {
            (activity as? AwMyWidgetActivity)?.let {
                it.setWidgetConfig(data)
            }
            return
        }

        activity?.let {
            it.startActivity(AwWidgetEditByEventActivity.createIntent(requireActivity(), data, appWidgetId))
        }
    }

    /**
     * Shared pattern for the editors: return if the context is not valid, bind directly in add
     * mode, and otherwise open the editor. On that last path, appWidgetId is always
     * INVALID_APPWIDGET_ID.
     */
    private fun openRlEditor(data: AwWidgetConfig) {
        if (!AppConstants.checkContextIsValid(activity)) {
            return
        }

        // 添加小组件到桌面
        if (hasAppWidgetId()) {
            handleWidgetAdd(data)
            return
        }

        // activity ?: return leaves the method if the activity has gone between the validity check
        // and here.
        startActivity(
            AwWidgetEditByRLActivity.createConfigIntent(
                activity ?: return,
                data,
                appWidgetId
            )
        )
    }

    private fun openXEditor(data: AwWidgetConfig) {
        if (!AppConstants.checkContextIsValid(activity)) {
            return
        }

        // 添加小组件到桌面
        if (hasAppWidgetId()) {
            handleWidgetAdd(data)
            return
        }

        startActivity(
            AwWidgetEditByXActivity.Companion.createWidgetIntent(
                activity ?: return,
                data,
                appWidgetId
            )
        )
    }

    /**
     * 验证是否需要作为组件添加到桌面
     */
    private fun hasAppWidgetId(): Boolean {
        // True only when a real widget id was passed in the arguments; this is what separates add
        // mode from management mode.
        return appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID
    }

    /**
     * Swipe menus are enabled and long-press drag is off. The swipe settings and the footer are
     * configured before middleAdapter is attached to the list.
     */
    private fun initRecyclerView() {
        val currentRv = mBinding.middleWidgetRv
        currentRv.setLongPressDragEnabled(false)
        currentRv.setSwipeItemMenuEnabled(true)
        currentRv.setSwipeMenuCreator(swipeMenuCreator)
        currentRv.setOnItemMenuClickListener(this)

        setupFooter()
        mBinding.middleWidgetRv.adapter = middleAdapter

        middleAdapter.setOnItemClickListener(this)
        middleAdapter.setOnItemChildClickListener(this)
    }

    /**
     * Only the add-state view on a template row triggers binding. Outside add mode,
     * handleWidgetAdd shows its dialog instead.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.item_my_widget_template_add_state_tv) {
            val item =
                if (adapter === middleAdapter) middleAdapter.getItem(position) else footerAdapter.getItem(
                    position
                )
            if (item is AwWidgetConfig) {
                handleWidgetAdd(item)
            }
        }
    }

    /**
     * Turns on the event bus for this fragment, so handOnAwWidgetConfigChangeEvent can receive
     * config-change events.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * 小组件适配器
     */
    class AwMultiMiddleAdapter : BaseProviderMultiAdapter<MultiItemEntity>() {
        /**
         * Registering this id lets taps on the add-state view reach onItemChildClick instead of
         * onItemClick.
         */
        init {
            addChildClickViewIds(R.id.item_my_widget_template_add_state_tv)
        }

        /**
         * The entity's own itemType picks the provider, so an item type with no registered
         * provider has nothing to render it.
         */
        override fun getItemType(data: List<MultiItemEntity>, position: Int): Int {
            return data[position].itemType
        }
    }

    /**
     * Unlike most editors, this one has no context validity check; activity?.let alone stops the
     * launch when the fragment is detached.
     */
    private fun openPictureEditor(data: AwWidgetConfig) {
        // 添加小组件到桌面
        if (hasAppWidgetId()) {
            handleWidgetAdd(data)
            return
        }

        activity?.let {
            it.startActivity(
                AwWidgetEditByPictureActivity
                    .createIntent(requireActivity(), data, appWidgetId)
            )
        }
    }

    /**
     * Follows the same valid-context, add-mode, editor order as openRlEditor.
     */
    private fun openSEditor(data: AwWidgetConfig) {
        if (!AppConstants.checkContextIsValid(activity)) {
            return
        }

        // 添加小组件到桌面
        if (hasAppWidgetId()) {
            handleWidgetAdd(data)
            return
        }

        startActivity(
            AwWidgetEditBySActivity.createWidgetEditIntent(
                activity ?: return,
                data,
                appWidgetId
            )
        )
    }

    /**
     * 添加照片墙小部件
     */
    private fun openPhotoWallEditor(data: AwWidgetConfig) {
        // 添加小组件到桌面
        if (hasAppWidgetId()) {
            handleWidgetAdd(data)
            return
        }

        activity?.let {
            it.startActivity(
                AwWidgetEditByPhotoWallActivity.createConfigIntent(requireActivity(), data, appWidgetId)
            )
        }
    }

    /**
     * Same three-step order as the other editors; the editor receives INVALID_APPWIDGET_ID on this
     * path.
     */
    private fun openKcbEditor(data: AwWidgetConfig) {
        if (!AppConstants.checkContextIsValid(activity)) {
            return
        }

        // 添加小组件到桌面
        if (hasAppWidgetId()) {
            handleWidgetAdd(data)
            return
        }

        startActivity(
            AwWidgetEditByKcbActivity.Companion.createWidgetIntent(
                activity ?: return,
                data,
                appWidgetId
            )
        )
    }

    /**
     * Same valid-context, add-mode, editor order as openKcbEditor.
     */
    private fun openMatterEditor(data: AwWidgetConfig) {
        if (!AppConstants.checkContextIsValid(activity)) {
            return
        }

        // 添加小组件到桌面
        if (hasAppWidgetId()) {
            handleWidgetAdd(data)
            return
        }

        startActivity(
            AwWidgetEditByMatterActivity.Companion.createWidgetIntent(
                activity ?: return,
                data,
                appWidgetId
            )
        )
    }

    /**
     * Same three-step order; in add mode the mood config is bound rather than edited.
     */
    private fun openMoodEditor(data: AwWidgetConfig) {
        if (!AppConstants.checkContextIsValid(activity)) {
            return
        }

        // 添加小组件到桌面
        if (hasAppWidgetId()) {
            handleWidgetAdd(data)
            return
        }

        startActivity(
            AwWidgetEditByMoodActivity.createEditByWidgetIntent(
                activity ?: return,
                data,
                appWidgetId
            )
        )
    }

    /**
     * Same three-step order, opening the CX editor outside add mode.
     */
    private fun openCxEditor(data: AwWidgetConfig) {
        if (!AppConstants.checkContextIsValid(activity)) {
            return
        }

        // 添加小组件到桌面
        if (hasAppWidgetId()) {
            handleWidgetAdd(data)
            return
        }

        startActivity(
            AwWidgetEditByCXActivity.createEditByWidgetIntent(
                activity ?: return,
                data,
                appWidgetId
            )
        )
    }

    /**
     * Same three-step order, opening the JZ editor outside add mode.
     */
    private fun openJzEditor(data: AwWidgetConfig) {
        if (!AppConstants.checkContextIsValid(activity)) {
            return
        }

        // 添加小组件到桌面
        if (hasAppWidgetId()) {
            handleWidgetAdd(data)
            return
        }

        startActivity(
            AwWidgetEditByJZActivity.createIntent(
                activity ?: return,
                data,
                appWidgetId
            )
        )
    }

    /**
     * Same three-step order, opening the clock-in editor outside add mode.
     */
    private fun openClockInEditor(data: AwWidgetConfig) {
        if (!AppConstants.checkContextIsValid(activity)) {
            return
        }

        // 添加小组件到桌面
        if (hasAppWidgetId()) {
            handleWidgetAdd(data)
            return
        }

        startActivity(
            AwWidgetEditByClockInActivity.createEditByWidgetIntent(
                activity ?: return,
                data,
                appWidgetId
            )
        )
    }

    /**
     * Same three-step order, opening the time-clock editor outside add mode.
     */
    private fun openTimeClockEditor(data: AwWidgetConfig) {
        if (!AppConstants.checkContextIsValid(activity)) {
            return
        }

        // 添加小组件到桌面
        if (hasAppWidgetId()) {
            handleWidgetAdd(data)
            return
        }

        startActivity(
            AwWidgetEditByTimeClockActivity.createWidgetIntent(
                activity ?: return,
                data,
                appWidgetId
            )
        )
    }

    /**
     * Same three-step order, opening the MS editor through createIntentByLocal outside add mode.
     */
    private fun openMsEditor(data: AwWidgetConfig) {
        if (!AppConstants.checkContextIsValid(activity)) {
            return
        }

        // 添加小组件到桌面
        if (hasAppWidgetId()) {
            handleWidgetAdd(data)
            return
        }

        startActivity(
            AwWidgetEditByMSActivity.createIntentByLocal(
                activity ?: return,
                data,
                appWidgetId
            )
        )
    }

    companion object {
        /**
         * Creates the fragment with no arguments, so appWidgetId resolves to INVALID_APPWIDGET_ID
         * and the fragment runs in management mode.
         */
        fun create4(): AwMyWidgetFragmentMiddle {
            val fragment = AwMyWidgetFragmentMiddle()
            return fragment
        }
    }
}
