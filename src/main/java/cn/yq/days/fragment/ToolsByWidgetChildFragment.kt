/*
 * Shows a scrollable list of widget templates for one size, small or middle, which it reads from
 * the fragment arguments. Data comes from HttpService when the view is created and when retry is
 * tapped. handleResponse filters each card's raw sources by support and by scImgSpec, turns each
 * kept card into a title row, a matching-size group row and spacer rows, then replaces the adapter
 * data. The load callbacks switch the loading and empty views and scroll back to the top. A scroll
 * listener reports a view event once per visible item, skipping the guide header, which exists
 * only when no positive widget id was passed.
 */
package cn.yq.days.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.R
import cn.yq.days.act.DeskUSendActivity
import cn.yq.days.act.DesktopWidgetGuideActivity
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.assembly.aw.config.AwWidgetType
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperFragment
import cn.yq.days.databinding.FgWidgetChildBinding
import cn.yq.days.holder.UgcStyle2Holder
import cn.yq.days.holder.UgcStyle3Holder
import cn.yq.days.http.HttpService
import cn.yq.days.model.RowItemByEmptyLine
import cn.yq.days.model.RowItemByEmptyWhiteLine
import cn.yq.days.model.SmallToolsRespV2
import cn.yq.days.model.UgcRawSourceStyle2Lst
import cn.yq.days.model.UgcRawSourceStyle3Lst
import cn.yq.days.model.ugc.UgcCard
import cn.yq.days.model.ugc.UgcRawSource
import cn.yq.days.util.MySharePrefUtil
import com.chad.library.adapter.base.BaseBinderAdapter
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widget.UgcCardBinder
import com.umeng.analytics.util.widget.EmptyLineBinder
import com.umeng.analytics.util.X0.WhiteEmptyLineBinder
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.RecyclerScroller
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * 小组件列表 - 子Fragment
 *
 * 1, 数据加载成功后, 筛选出 小号内容[scImgSpec=1] 与 中号内容[scImgSpec=2]
 *
 */
class ToolsByWidgetChildFragment : SupperFragment<NoViewModel, FgWidgetChildBinding>() {

    // region AwWidget - 参数读取
    /** 组件尺寸 .小号/中号 */
    private val widgetSize: AwWidgetSize by lazy { resolveWidgetSize() }

    private fun resolveWidgetSize(): AwWidgetSize {
        // Only a null arguments bundle falls back to SMALL's dbValue; a bundle without the key
        // gives getInt's default 0, which goes to fromDbValue as is.
        val tmpPos = arguments?.getInt("aw_widget_size")?:AwWidgetSize.SMALL.dbValue
        return AwWidgetSize.fromDbValue(tmpPos)
    }

    /** 组件尺寸 .小号/中号 */
    @JvmName("getWidgetSizeValue") private fun getWidgetSize(): AwWidgetSize {
        return widgetSize
    }

    /** 用户创建组件的widgetId */
    private fun getWidgetId(): Int {
        // A value of 0 or less makes createAdapter add the guide header; the same id is passed to
        // both holders through setStyle.
        return arguments?.getInt("_app_widget_id_", 0) ?: 0
    }
    // endregion

    companion object {
        /** 埋点 .页面标识 */
        const val featuredPageId = "321_Featured"
    }

    // region 自定义实例字段
    /** Tab 位置 .[pagePos=0,1] */
    private val tabPos: Int by lazy { resolveTabPos() }

    private fun resolveTabPos(): Int {
        // Read from "tab_pos" with default 0; it only feeds tabName, which appears in log lines.
        return arguments?.getInt("tab_pos") ?: 0
    }

    /** Tab 标识 */
    private val tabId = "Widget"

    /** Tab 名称 */
    private val tabName: String by lazy { buildTabName() }

    private fun buildTabName(): String {
        // Position 0 gives the "小号" suffix, any other position gives "中号"; this depends on tabPos,
        // not on widgetSize.
        return "小组件_"+ if(tabPos == 0) "小号" else "中号"
    }

    /** 列表适配器 */
    private val adapter: BaseBinderAdapter by lazy { createAdapter() }
    // endregion

    // region 生命周期函数 .关闭统计/EventBus
    /**
     * 关闭自动统计
     */
    override fun useAutoStat(): Boolean {
        return false
    }

    /**
     * 关闭 EventBus
     */
    override fun useEventBus(): Boolean {
        return false
    }
    // endregion

    // region 重写函数
    override fun doOnCreate(view: View, savedInstanceState: Bundle?) {
        super.doOnCreate(view, savedInstanceState)

        // TempScrollListener casts this layout manager to LinearLayoutManager, so it must stay a
        // LinearLayoutManager.
        mBinding.fragmentToolRv.layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        mBinding.fragmentToolRv.adapter = adapter
        mBinding.fragmentToolRv.addOnScrollListener(TempScrollListener())
        // Retry hides the empty view and shows loading before reloading, so the previous empty
        // state does not stay on screen during the request.
        mBinding.dialogEmptyLayout.itemEmptyViewRetryBtnLayout.setOnClickListener {
            hideEmptyView()
            showLoading()
            startLoadData9("点击重试")
        }

        // First load runs when the view is created; the adapter is already built by this point,
        // because setting it above forced the lazy value.
        startLoadData9("001")
    }
    // endregion

    // region 创建适配器函数
    /**
     * 初始化适配器(ListAdapter)
     */
    private fun createAdapter(): BaseBinderAdapter {
        // 创建列表适配器,并 添加item绑定器
        val ret = BaseBinderAdapter()
        // 添加绑定器：空行
        ret.addItemBinder(RowItemByEmptyLine::class.java, EmptyLineBinder())
        // 添加绑定器：空行(带白色背景)
        ret.addItemBinder(RowItemByEmptyWhiteLine::class.java, WhiteEmptyLineBinder())
        // 添加绑定器：小组件/中组件分类
        ret.addItemBinder(UgcCard::class.java, UgcCardBinder())
        // 添加绑定器：中组件
        ret.addItemBinder(UgcRawSourceStyle2Lst::class.java, UgcStyle2Holder().apply {
            // Both holders get the same widget id, so the small and middle rows are styled from
            // the same argument.
            setStyle(getWidgetId())
        })
        // 添加绑定器：小组件
        ret.addItemBinder(UgcRawSourceStyle3Lst::class.java, UgcStyle3Holder().apply {
            setStyle(getWidgetId())
        })

        // 设置列表头
        // 加载引导布局文件, 创建header视图
        if (getWidgetId() <= 0) {
            // It is inflated with a null parent, so it gets no layout params from a parent; they
            // are set explicitly below.
            val headerView = LayoutInflater.from(AppConstants.context).inflate(R.layout.layout_header_widget_child, null)
            headerView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Once the header is added, headerLayoutCount becomes nonzero, and the scroll listener
            // subtracts it from adapter positions.
            ret.addHeaderView(headerView, 0, LinearLayout.VERTICAL)
            // This view event fires when the adapter is built, not when the header scrolls into
            // view.
            FailStatReporter.addEvent("321_widgets", "321_widgets_widget-img_view")
            // 1: 跳转 DeskU 美化发送页
            headerView.findViewById<View>(R.id.layout_header_widget_iv_1).setOnClickListener {
                FailStatReporter.addEvent("321_widgets", "321_widgets_widget-img_click")
                val context2 = it.context
                startActivity(DeskUSendActivity.createIntent(context2, "美化"))
            }
            // 2: 跳转小组件教程页面
            headerView.findViewById<View>(R.id.layout_header_widget_iv_2).setOnClickListener {
                FailStatReporter.addEvent("321_widgets", "321_widgets_course_click")
                val context2 = it.context
                startActivity(DesktopWidgetGuideActivity.createIntent(context2))
            }
        }

        return ret
    }
    // endregion

    // region loading 与 空界面的 显示/隐藏函数
    /**
     * 隐藏Loading视图
     */
    private fun hideLoading() {
        mBinding.fgToolsLoadingLayout.visibility = View.GONE
    }

    /**
     * 显示Loading视图
     */
    private fun showLoading() {
        mBinding.fgToolsLoadingLayout.visibility = View.VISIBLE
    }

    /**
     * 隐藏空数据视图
     */
    private fun hideEmptyView() {
        mBinding.fgToolsEmptyView.visibility = View.GONE
    }

    /**
     * 显示空数据列表
     */
    private fun showEmptyView() {
        mBinding.fgToolsEmptyView.visibility = View.VISIBLE
    }
    // endregion

    // region 加载网络数据 - 处理响应
    /**
     *  处理流程1, 处理业务响应数据 .成功加载分类数据
     */
    private fun handleResponse(ret: SmallToolsRespV2) {
        // 定义新集合
        val newLst: ArrayList<Any> = ArrayList()

        // 遍历数据
        ret.scCardLst?.indices?.forEach { idx ->
            // 当前分类
            val card = ret.scCardLst!![idx]

            // 过滤: 过滤小组件/中组件列表中某项的组件类型
            var itemXhLst: ArrayList<UgcRawSource> = ArrayList()
            var itemZhLst: ArrayList<UgcRawSource> = ArrayList()
            // scType is set on every raw source, including those the support check below skips.
            card.rawSourceLst?.forEach {
                it.scType = 1
                // 获取小组件/中组件尺寸
                val tmpSize =  AwWidgetSize.fromDbValue(it.templateType)
                val tmpType =  AwWidgetType.fromDbValue(it.widgetType)
                // Combinations of size, type and layout that are not supported are logged and left
                // out of both lists.
                if (!UgcRawSource.checkWidgetSupported(tmpSize, tmpType, it.layoutType)) {
                    DebugLog.error(TAG, "handResp(),已忽略: ${tmpSize.name}_${tmpType.name}_${it.layoutType}")
                    return@forEach
                }

                // scImgSpec 1 goes to the small list, 2 to the middle list, and any other value is
                // dropped.
                if ( it.scImgSpec == 1 ) {
                    itemXhLst.add(it)
                }else if ( it.scImgSpec == 2 ) {
                    itemZhLst.add(it)
                }
            }

            // 小组件/中组件列表至少存在一个, 才纳入显示范围
            if (itemXhLst.isNullOrEmpty() && itemZhLst.isNullOrEmpty()) {
                // A skipped card adds no rows at all. Spacing below still compares idx with the
                // full scCardLst size, so if the last card is skipped, the card before it keeps
                // its grey spacer. For example, with 3 cards and the third skipped, card 2 gets
                // both spacers.
                return@forEach
            }

            // 添加到新集合中
            newLst.add(card)

            // region 数据列表, 如果是小号组件, 插入首位"DeskU美化"
            if (itemXhLst.isNotEmpty() && getWidgetSize() == AwWidgetSize.SMALL) {
                // WIDGETS(热门)首位添加DESKU
                var tmpTitle = card.title?.trim()?.toString()
                // The title is trimmed and compared with "热门" ignoring case; a null title never
                // matches.
                if (tmpTitle?.equals("热门", true) == true) {
                    val miuiImgUrl = MySharePrefUtil.getOnlineArgument().deskUItemImgUrl ?: ""
                    // The DeskU entry needs a URL that passes StringHelper.isNotEmptyText and starts with "https";
                    // otherwise the hot card keeps its normal items only.
                    if (StringHelper.isNotEmptyText(miuiImgUrl) && miuiImgUrl.startsWith("https")) {
                        // The DeskU entry is created from the first small item. The list is known
                        // to be non-empty here, so first() cannot throw, and the entry goes in at
                        // index 0.
                        val deskUItem = itemXhLst.first().createUgcByDeskU(miuiImgUrl)
                        itemXhLst.add(0, deskUItem)
                    }
                }

                // In SMALL mode, a card with only middle items still adds its title row and
                // spacers, but no group row.
                newLst.add(UgcRawSourceStyle3Lst(itemXhLst, card))
            }
            // endregion

            // 添加: 中组件 模块
            if (itemZhLst.isNotEmpty() && getWidgetSize() == AwWidgetSize.MIDDLE) {
                // The middle group is added only in MIDDLE mode, so each card shows at most one
                // group row.
                newLst.add(UgcRawSourceStyle2Lst(itemZhLst, card))
            }

            // region 添加空行
            val itemBgWhite = RowItemByEmptyWhiteLine()
            // Every kept card ends with a white spacer. A grey spacer follows unless idx is the
            // last index of the server list.
            newLst.add(itemBgWhite) // 添加: 白色背景 空行
            if (idx != ret.scCardLst!!.size - 1) {
                val itemBgWhite2 = RowItemByEmptyLine() // 添加: 空行
                newLst.add(itemBgWhite2)
            }
            // endregion
        }

        // 将新数据, 更新到数据列表
        adapter.setNewInstance(ArrayList())
        // The data is cleared first and then newLst is appended, so the old rows are replaced
        // rather than merged.
        adapter.addData(newLst)
    }
    // endregion

    // region 启动加载数据
    /**
     * 启动加载数据的执行入口
     */
    private fun startLoadData9(from: String) {
        DebugLog.info(TAG, "startLoadData(),from=$from,tabId=$tabId,tabName=$tabName")
        // As used here, the lambdas are the background block, success, error, a step that shows
        // loading, and a last step that settles the views.
        launchStart({
            val result = SmallToolsRespV2()
            val ret = async {
                withContext(Dispatchers.IO) {
                    // Any size other than SMALL is requested as MIDDLE.
                    var paramSize = when(getWidgetSize()) {
                        AwWidgetSize.SMALL -> AwWidgetSize.SMALL
                        else -> AwWidgetSize.MIDDLE
                    }

                    // The request sends the fixed tab id "Widget" and the dbValue of the chosen
                    // size.
                    HttpService.loadCards2(tabId, paramSize.dbValue, 2)
                }
            }.await()
            // A null response leaves scCardLst null, so the success step logs "no data" and does
            // not touch the adapter.
            ret?.let {
                DebugLog.info(TAG, "startLoadData(),block()_卡片列表加载成功!=${ret.size}")
                result.scCardLst = ret
            }
            result
        }, { ret ->
            ret?.scCardLst?.takeIf { it.isNotEmpty() }?.let {
                adapter.setNewInstance(ArrayList())
                handleResponse(ret)
            }?:let {
                DebugLog.info(TAG, "startLoadData(),success(),tabId=${tabId},tabName=${tabName},result没有数据")
            }
        }, { it: Exception ->
            DebugLog.info(TAG, "startLoadData(),error(),tabId=$tabId,tabName=$tabName,errMsg=${it.message}")
        }, {
            showLoading()
        }, {
            // The empty view depends on what the adapter holds, not on this request. A failed
            // reload after an earlier success keeps the old list visible.
            if (adapter.data.isEmpty()) {
                showEmptyView()
            } else {
                hideEmptyView()
            }
            hideLoading()

            // 将列表重置到顶部.
            val initPos = 0
            val titleRv = mBinding.fragmentToolRv
            // The list returns to the top after each load, whether or not the data changed.
            RecyclerScroller.scrollToPositionSmoothly(titleRv, initPos)
        })
    }
    // endregion

    // region 内部类 - 临时滚动监听(for 统计列表元素显示)
    private inner class TempScrollListener : RecyclerView.OnScrollListener() {

        /**
         * Keys are item hashCode strings. The map lives as long as this listener, so an item with
         * the same hash is reported only once, even across reloads.
         */
        val tjMap = mutableMapOf<String,String> ()
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // 定义变量
            val layoutManager = mBinding.fragmentToolRv.layoutManager as LinearLayoutManager
            // These are partly visible positions despite the names, so an item is counted as soon
            // as any part of it shows.
            val firstCompletePos: Int = layoutManager.findFirstVisibleItemPosition()
            val lastCompletePos: Int = layoutManager.findLastVisibleItemPosition()
            val localImgCount = adapter.headerLayoutCount
            // 数据量
            val dataSize = adapter.data.size
            val xAdapterCount = adapter.itemCount

            // With no data rows there is nothing to report, even if the header is visible.
            if (dataSize <= 0) {
                return
            }

            // 目标: 仅对已有元素的position
            for (xPos in firstCompletePos ..lastCompletePos) {
                // This guards against -1, which the layout manager returns when nothing is
                // visible, and against positions past the adapter's item count.
                if (xPos >= xAdapterCount || xPos < 0) {
                    continue
                }

                // 跳过: 列表头
                if (localImgCount > 0) {
                    // With one header, position 0 is skipped and position 1 maps to data index 0.
                    if (xPos <= localImgCount -1) {
                        continue // 跳过: 列表头区域
                    }
                }

                // 计算实际检查的下标位置 = xPos - localImgCount (列表头占用位置)
                val realCheckPos = xPos - localImgCount
                // Later positions in this range are larger, so none of them can map to a data item
                // either.
                if (realCheckPos >= dataSize) {
                    break
                }
                try {
                    val tmpItem = adapter.getItem(realCheckPos)
                    // Spacer rows get keys too, so the map grows by one entry per distinct item
                    // seen.
                    val tmpStringId = tmpItem.hashCode().toString()
                    val isContains = tjMap.containsKey(tmpStringId)
                    if (!isContains) {
                        when (tmpItem) {
                            is UgcCard -> {
                                // 埋点_分类显示
                                proxyAdd(featuredPageId, "321_Featured_card_view", tmpItem.title)
                            }
                            is UgcRawSourceStyle2Lst -> {
                                // 添加统计_卡片View
                                tmpItem.dataLst?.forEach {
                                    // 埋点_小组件/中组件 图片显示
                                    proxyAdd(featuredPageId, "321_Featured_widget_item_view", it.scId)
                                }
                            }
                            is UgcRawSourceStyle3Lst -> {
                                // 添加统计_卡片View
                                tmpItem.dataLst?.forEach {
                                    // 埋点_小组件/中组件 图片显示
                                    proxyAdd(featuredPageId, "321_Featured_widget_item_view", it.scId)
                                }
                            }
                            else -> {

                            }
                        }

                        // The key is stored even for types that send no event, so those items are
                        // not checked again.
                        tjMap.put(tmpStringId, tmpStringId)
                    }
                } catch (e: Exception) {
                    // A failure on one item is logged, and the loop goes on with the next
                    // position.
                    DebugLog.errorWithThrowable(TAG, "errMsg=", e)
                }
            }
        }
    }
    // endregion

}
