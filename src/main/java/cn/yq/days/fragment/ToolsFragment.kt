/*
 * Shows one tab of a beautify section as a vertical list of mixed rows, built from a server card
 * list and a locally read desktop icon usage list. startLoadData10 fetches both concurrently,
 * buildItems flattens them into typed row objects, and the shared BaseBinderAdapter renders each
 * object with the binder registered for its class. Loading starts from view creation, from the
 * visibility hint and from tab-change events, the last two only while the adapter is still empty.
 * A scroll listener reports each visible row once per listener, and the retry button on the empty
 * view restarts the load.
 */
package cn.yq.days.fragment

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.MainActivity
import cn.yq.days.assembly.DaysAppWidget2x2
import cn.yq.days.assembly.DaysAppWidget3x2
import cn.yq.days.assembly.DaysAppWidgetPic2x2
import cn.yq.days.assembly.DaysAppWidgetPic3x2
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperFragment
import cn.yq.days.databinding.FragmentToolsBinding
import cn.yq.days.db.WidgetConfigDao
import cn.yq.days.event.OnTabChangedEvent
import cn.yq.days.holder.UgcStyle2Holder
import cn.yq.days.holder.UgcStyle3Holder
import cn.yq.days.http.HttpService
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.RowItemByDeskTopUsed
import cn.yq.days.model.RowItemByEmptyLine
import cn.yq.days.model.RowItemByEmptyWhiteLine
import cn.yq.days.model.RowItemBySubTitle
import cn.yq.days.model.SmallToolsRespV2
import cn.yq.days.model.TempDesktopEmpty
import cn.yq.days.model.UgcRawSourceStyle2Lst
import cn.yq.days.model.UgcRawSourceStyle3Lst
import cn.yq.days.model.UgcRawSourceStyle4Lst
import cn.yq.days.model.WidgetConfig
import cn.yq.days.model.WidgetSizeInfo
import cn.yq.days.model.ugc.UgcCard
import cn.yq.days.model.ugc.UgcRawSource
import cn.yq.days.util.AppWidgetHelper
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.widget.UgcCardBinder
import com.umeng.analytics.util.widget.DesktopUsedRowBinder
import com.umeng.analytics.util.widget.DesktopEmptyBinder
import com.umeng.analytics.util.widget.EmptyLineBinder
import com.umeng.analytics.util.X0.WhiteEmptyLineBinder
import com.umeng.analytics.util.X0.SubTitleRowBinder
import com.umeng.analytics.util.widget.UgcStyle4Binder
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.RecyclerScroller
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ToolsFragment : SupperFragment<NoViewModel, FragmentToolsBinding>() {

    companion object {
        const val PAGE_KEY = "321_Featured" //美化

        /**
         * Resolves the activity behind the given context and falls back to the activity currently
         * on top when that yields null, so the result can still be null if neither exists.
         */
        fun findActivity(context: Context?): Activity? {
            var activity = ActivityUtils.getActivityByContext(context)
            if (activity == null) {
                activity = ActivityUtils.getTopActivity()
            }
            return activity
        }
    }


    //region tabName
    private val tabName: String? by lazy {
        // Read from the fragment arguments on first access; it stays null when the arguments or
        // the key are missing, and then appears as "null" in TAG.
        arguments?.getString("tab_name")
    }
    //endregion

    //region tabId
    private val tabId: String? by lazy {
        arguments?.getString("tab_id")
    }
    //endregion

    //region RecyclerView
    private val adapter: BaseBinderAdapter = run {
        // Every row class added to the list needs a binder registered here. The adapter is a
        // fragment field, so its data outlives view recreation, and it is what the empty-adapter
        // checks look at.
        val mAdapter = BaseBinderAdapter()
        mAdapter.addItemBinder(RowItemBySubTitle::class.java, SubTitleRowBinder())
        mAdapter.addItemBinder(RowItemByDeskTopUsed::class.java, DesktopUsedRowBinder())
        mAdapter.addItemBinder(RowItemByEmptyLine::class.java, EmptyLineBinder())
        mAdapter.addItemBinder(RowItemByEmptyWhiteLine::class.java, WhiteEmptyLineBinder())
        mAdapter.addItemBinder(UgcCard::class.java, UgcCardBinder())
        mAdapter.addItemBinder(UgcRawSourceStyle2Lst::class.java, UgcStyle2Holder())
        mAdapter.addItemBinder(UgcRawSourceStyle3Lst::class.java, UgcStyle3Holder())
        mAdapter.addItemBinder(UgcRawSourceStyle4Lst::class.java, UgcStyle4Binder())
        mAdapter.addItemBinder(TempDesktopEmpty::class.java, DesktopEmptyBinder())
        mAdapter
    }
    //endregion

    //region 小挂件-AppWidgetManager
    private val appWidgetManager: AppWidgetManager by lazy {
        AppWidgetManager.getInstance(AppConstants.context)
    }
    //endregion

    //region 小挂件-2x2-组件信息
    private val widget2x2Component: ComponentName by lazy {
        ComponentName(AppConstants.context, DaysAppWidget2x2::class.java)
    }
    //endregion

    //region 小挂件-3x2-组件信息
    private val widget3x2Component: ComponentName by lazy {
        ComponentName(AppConstants.context, DaysAppWidget3x2::class.java)
    }
    //endregion

    //region 小挂件-2x2-组件信息-图片类型
    private val widgetPic2x2Component: ComponentName by lazy {
        ComponentName(AppConstants.context, DaysAppWidgetPic2x2::class.java)
    }
    //endregion

    //region 小挂件-3x2-组件信息-图片类型
    private val widgetPic3x2Component: ComponentName by lazy {
        ComponentName(AppConstants.context, DaysAppWidgetPic3x2::class.java)
    }
    //endregion


    override fun useEventBus(): Boolean {
        return true
    }

    override fun useAutoStat(): Boolean {
        return false
    }

    /**
     * Suffixing the tab name keeps the log lines of several instances of this fragment apart.
     */
    override val TAG: String
        get() = super.TAG + "_" + tabName

    /**
     * ThreadMode.MAIN delivers this on the main thread. When the page counts as visible, it
     * records the tab event and loads data only if the adapter holds no rows, so switching back to
     * a filled tab does not refetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnTabChangedEvent(event: OnTabChangedEvent) {
        DebugLog.info(TAG, "handOnTabChangedEvent(),newIndex=" + event.index + ",pageType=" + pageType)
        if (pageIsVisible()) {
            // 埋点-美化-Tab
            proxyAddRetry("handOnTabChangedEvent()")
            if (this@ToolsFragment.adapter.data.size == 0) {
                startLoadData10("handOnTabChangedEvent()")
            }
        }
    }

    //region 统计-页面类型
    private val pageType: String by lazy {
        // Uses the same argument as tabName, but toString turns a missing value into the text
        // "null", so the stat value is never null.
        arguments?.getString("tab_name").toString()
    }
    //endregion

    override fun doOnCreate(view: View, savedInstanceState: Bundle?) {
        super.doOnCreate(view, savedInstanceState)

        //region 数据加载-RecyclerView-Helper
        mBinding.fragmentToolRv.adapter = adapter
        val recyclerView = mBinding.fragmentToolRv
        // The layout manager is kept in a local so the scroll listener can query the first and
        // last visible positions from it.
        val linearLayout = LinearLayoutManager(activity)
        linearLayout.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = linearLayout
        // Reports exposure of the rows currently on screen. It runs on every scroll callback, but
        // each item is reported at most once, keyed in tjMap by its hashCode, so two items with
        // equal hash codes share one entry.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstPos = linearLayout.findFirstVisibleItemPosition()
                val lastPos = linearLayout.findLastVisibleItemPosition()

                // Adapter positions include header views while adapter.data does not, so positions
                // are shifted by headerLayoutCount. For example, with one header and positions 0
                // to 3 visible, position 0 is skipped and data indices 0 to 2 are checked.
                val headerLayoutCount = adapter.headerLayoutCount
                val dataCount = adapter.data.size
                val totalCount = adapter.itemCount
                if (dataCount <= 0) {
                    return
                }
                var i = firstPos
                while (i <= lastPos) {
                    val mPos = i
                    i++
                    if (!(mPos >= totalCount || mPos < 0 || (headerLayoutCount > 0 && mPos <= headerLayoutCount - 1))) {
                        val dataIndex = mPos - headerLayoutCount
                        if (dataIndex >= dataCount) {
                            continue
                        }
                        try {
                            val item = adapter.getItem(dataIndex)
                            // The key is stored only after the when block completes. If anything
                            // in the block throws, the catch logs it and the item stays unmarked,
                            // so it is tried again on the next scroll.
                            val uniqueFlag = item.hashCode().toString()
                            if (!tjMap.containsKey(uniqueFlag)) {
                                // Card rows report their title once, while list rows report every
                                // source they carry by scId, with icon-style lists using a
                                // separate event name.
                                when (item) {
                                    is UgcCard -> {
                                        proxyAdd(PAGE_KEY, PAGE_KEY + "_card_view", item.title)
                                    }

                                    is UgcRawSourceStyle2Lst -> {
                                        for (temp in item.dataLst) {
                                            proxyAdd(PAGE_KEY, PAGE_KEY + "_widget_item_view", temp.scId)
                                        }
                                    }

                                    is UgcRawSourceStyle3Lst -> {
                                        for (temp in item.dataLst) {
                                            proxyAdd(PAGE_KEY, PAGE_KEY + "_widget_item_view", temp.scId)
                                        }
                                    }

                                    is UgcRawSourceStyle4Lst -> {
                                        for (temp in item.dataLst) {
                                            proxyAdd(PAGE_KEY, PAGE_KEY + "_app-icon_item_view", temp.scId)
                                        }
                                    }
                                }
                                tjMap[uniqueFlag] = uniqueFlag
                            }
                        } catch (e: Exception) {
                            DebugLog.errorWithThrowable(TAG, "errMsg=", e)
                        }
                    }
                }
            }

            // Lives as long as this listener object. A new map is created with each doOnCreate,
            // and it is not cleared when startLoadData10 replaces the list.
            val tjMap = mutableMapOf<String, String>()
        }
        )
        //endregion

        //region 异常-错误、无数据

        mBinding.dialogEmptyLayout.itemEmptyViewRetryBtnLayout.setOnClickListener {
            // Hides the empty view and shows the loading layout before refetching, so progress
            // replaces the old empty state.
            hideEmptyView()
            showLoading()
            startLoadData10("点击重试")
        }

        //endregion

        // 埋点-美化
        proxyAdd(PAGE_KEY, PAGE_KEY + "_view", pageType)

        // Unlike the other two load triggers, this call does not check whether the adapter already
        // holds rows.
        if (pageIsVisible()) {
            startLoadData10("doOnCreate()")
        }
    }

    private fun hideLoading() {
        mBinding.fgToolsLoadingLayout.visibility = View.GONE
    }

    private fun hideEmptyView() {
        mBinding.fgToolsEmptyView.visibility = View.GONE
    }

    private fun showEmptyView() {
        mBinding.fgToolsEmptyView.visibility = View.VISIBLE
    }


    private fun showLoading() {
        mBinding.fgToolsLoadingLayout.visibility = View.VISIBLE
    }

    /**
     * Flattens the response into adapter rows. It adds an optional desktop-icon header block
     * first. Then, for each card, it adds the card itself, its sources grouped into style rows, a
     * white spacer and, between cards, a separator line.
     */
    private fun buildItems(it: SmallToolsRespV2) {
        val items = ArrayList<Any>()
        val mCardLst = it.scCardLst
        val shortCutUsedLst = it.tmpShortCutUsedLst
        // For the DeskTopIcon tab, the header row is followed by the used-shortcut row, or by the
        // empty placeholder row when the usage list is null or empty.
        if (tabId == "DeskTopIcon") { //如果是桌面图标
            items.add(
                RowItemBySubTitle(
                    subTitle = "我的桌面图标",
                    showRightArrow = true,
                    dataType = 2
                )
            )
            if (shortCutUsedLst != null && shortCutUsedLst.isNotEmpty()) {
                items.add(RowItemByDeskTopUsed(shortCutUsedLst))
            } else {
                items.add(TempDesktopEmpty())
            }
        }
        if (mCardLst != null) {
            var listSize = mCardLst.size
            var index = -1
            for (temp in mCardLst) {
                index++
                items.add(temp)
                // 3个源,用于存储不同的类型
                val style2LstTemp: MutableList<UgcRawSource> = mutableListOf()
                val style3LstTemp: MutableList<UgcRawSource> = mutableListOf()
                val style4LstTemp: MutableList<UgcRawSource> = mutableListOf()
                val ugcLst = temp.rawSourceLst
                if (!ugcLst.isNullOrEmpty()) {
                    for (ugc in ugcLst) {
                        // The tab overrides each source's scImgSpec and scType in place on the
                        // response objects; any tab other than these four keeps the values from
                        // the server.
                        if (tabId == "DeskTopIcon") {//如果是桌面图标
                            ugc.scImgSpec = 4
                            ugc.scType = 2
                        } else if (tabId == "WallPaper") { //如果是壁纸
                            ugc.scImgSpec = 3
                            ugc.scType = 3
                        } else if (tabId == "Widget") {
                            ugc.scType = 1
                        } else if (tabId == "Recommended") {
                            ugc.scType = 4
                        }
                        // Only specs 1, 2 and 4 are routed to a row list. Styles 3 and 2 each
                        // become at most one row per card, added in the order style 3, style 2,
                        // style 4.
                        if (ugc.scImgSpec == 1) {
                            style3LstTemp.add(ugc)
                        } else if (ugc.scImgSpec == 2) {
                            style2LstTemp.add(ugc)
                        } else if (ugc.scImgSpec == 4) {
                            style4LstTemp.add(ugc)
                        }
                    }
                }
                if (style3LstTemp.isNotEmpty()) {
                    items.add(UgcRawSourceStyle3Lst(style3LstTemp, temp))
                }
                if (style2LstTemp.isNotEmpty()) {
                    items.add(UgcRawSourceStyle2Lst(style2LstTemp, temp))
                }
                if (style4LstTemp.isNotEmpty()) {
                    var itemLstSize = style4LstTemp.size
                    if (itemLstSize > 0) {
                        var tempStyle4LstTemp = mutableListOf<UgcRawSource>()
                        for (ugcTemp in style4LstTemp) {
                            tempStyle4LstTemp.add(ugcTemp)
                            // Style 4 sources are split into rows of at most four. For example,
                            // ten sources give rows of 4, 4 and 2, and each row keeps a reference
                            // to its card.
                            if (tempStyle4LstTemp.size >= 4) {
                                items.add(UgcRawSourceStyle4Lst(tempStyle4LstTemp, temp))
                                tempStyle4LstTemp = mutableListOf()
                            }
                        }
                        if (tempStyle4LstTemp.size > 0) {
                            items.add(UgcRawSourceStyle4Lst(tempStyle4LstTemp, temp))
                        }
                    }
                }
                items.add(RowItemByEmptyWhiteLine())
                // listSize is the card count, so the separator line is skipped after the last
                // card, while the white spacer is still added after every card.
                if (index != listSize - 1) {
                    items.add(RowItemByEmptyLine())
                }
            }
        }
        // Clearing first and then adding the whole list leaves the adapter showing only this
        // build's rows.
        adapter.setNewInstance(mutableListOf())
        adapter.addData(items)
    }

    /**
     * Passes launchStart a work block plus four callbacks. One handles the result, one logs the
     * error, one shows the loading layout, and one settles the empty view, hides loading and asks
     * RecyclerScroller for position 0.
     */
    private fun startLoadData10(from: String?) {
        DebugLog.info(TAG, "startLoadData(),from=" + from + ",tabId=" + tabId + ",tabName=" + tabName)
        launchStart({
            val result = SmallToolsRespV2()
            //region 找出APP中，桌面图标的使用记录
            val mShortCutUsedLstDefer = async {
                withContext(Dispatchers.IO) {
                    AppIconChangeByOtherFragment.getIconLstFromFile()
                }
            }
            //endregion
            //region 加载卡片数据
            val mCardLstDefer = async {
                withContext(Dispatchers.IO) {
                    HttpService.loadCards2(tabId!!)
                }
            }
            //endregion

            val tmpShortCutUsedLst = mShortCutUsedLstDefer.await()
            DebugLog.info(TAG, "startLoadData(),block()_快捷方式的使用记录=" + tmpShortCutUsedLst.size)
            result.tmpShortCutUsedLst = tmpShortCutUsedLst
            val mCardLst = mCardLstDefer.await()
            if (mCardLst != null) {
                DebugLog.info(TAG, "startLoadData(),block()_卡片列表加载成功!=" + mCardLst.size)
                result.scCardLst = mCardLst
            }
            result
        }, {
            // The adapter is rebuilt only when cards arrived. A null result or an empty card list
            // keeps whatever rows were already shown.
            if (it != null && !it.scCardLst.isNullOrEmpty()) {
                adapter.setNewInstance(mutableListOf())
                buildItems(it)
            } else {
                DebugLog.info(TAG, "startLoadData(),success(),tabId=" + tabId + ",tabName=" + tabName + ",result没有数据")
            }
        }, {
            DebugLog.info(TAG, "startLoadData(),error(),tabId=" + tabId + ",tabName=" + tabName + ",errMsg=" + it.message)
        }, {
            showLoading()
        }, {
            // The choice rests on the adapter contents rather than on the response, so rows from
            // an earlier load keep the empty view hidden even when this response had no cards.
            if (adapter.data.isEmpty()) {
                showEmptyView()
            } else {
                hideEmptyView()
            }
            hideLoading()
            RecyclerScroller.scrollToPositionSmoothly(mBinding.fragmentToolRv, 0)
        }
        )
    }

    /**
     * Inside MainActivity, the page also requires the current tab title to equal the beautify
     * tab's title. The base check alone is therefore not enough while another main tab is
     * selected.
     */
    override fun pageIsVisible(): Boolean {
        if (activity is MainActivity) {
            val mainActivity = activity as MainActivity
            return mainActivity.getCurrentTabTitle() == "美化" && super.pageIsVisible()
        }
        return super.pageIsVisible()
    }

    /**
     * Reacts to the pager visibility hint; once the page counts as visible, it loads only if no
     * rows exist yet.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (pageIsVisible()) {
            if (this@ToolsFragment.adapter.data.size == 0) {
                startLoadData10("setUserVisibleHint()")
            }
        }
    }

    /**
     * Returns the config stored in the database for widgetId when there is one. Otherwise it
     * builds a new config from the event and size info through AppWidgetHelper, without storing it
     * here.
     */
    private suspend fun loadWidgetConfig(
        widgetId: Int,
        event: RemindEvent,
        info: WidgetSizeInfo
    ): WidgetConfig? {
        // 先尝试从数据库加载已保存的配置
        val savedConfig = withContext(Dispatchers.IO) {
            // Any exception from the database read becomes null, so a failed read falls through to
            // building a fresh config instead of failing the call.
            try {
                WidgetConfigDao.get().getWidgetConfigByWidgetId(widgetId)
            } catch (e: Exception) {
                null
            }
        }
        
        // 如果有保存的配置，直接使用
        if (savedConfig != null) {
            return savedConfig
        }
        
        // 如果没有保存的配置，构建新的WidgetConfig
        return AppWidgetHelper.instance.buildWidgetConfig(
            AppConstants.context, 
            widgetId, 
            event, 
            info
        )
    }

}
