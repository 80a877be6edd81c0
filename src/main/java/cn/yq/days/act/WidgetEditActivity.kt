package cn.yq.days.act

import cn.yq.days.databinding.ActivityWidgetEditBinding
import cn.yq.days.model.WidgetBgAndStickerResult
import cn.yq.days.widget.WidgetAllInfo
import cn.yq.days.widget.WidgetSaveItem
import cn.yq.days.widget.WidgetType

import com.umeng.analytics.util.widget2.DebugLog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class WidgetEditActivity {
    private suspend fun CoroutineScope.runLoadWidgetData(source: Int, withLoadingDlg: Boolean) {
        if (withLoadingDlg) {
            showLoadingDialog()
        }

        val bgAndStickerJob = async(Dispatchers.IO) {
            // 加载背景、贴纸装饰数据
            loadBgStickerResultCoroutine(source)
        }

        val widgetDfJob = async(Dispatchers.IO) {
            // 加载桌面组件列表
            loadWidgetListCoroutine()
        }

        var bgStickerResult : WidgetBgAndStickerResult? = null
        var widgetList: List<WidgetAllInfo>?=null

        withContext(Dispatchers.IO) {
            // 等待两个请求执行完成
            widgetList = widgetDfJob.await()
            bgStickerResult = bgAndStickerJob.await()
        }

        // Hidden before the source 2 early return below, so the dialog is closed on every path
        // that reaches this point.
        if (withLoadingDlg) {
            hideLoadingDialog()
        }

        // A source 2 reload only rebuilds the screen when the two version counters differ;
        // otherwise the current list and selection stay as they are.
        if (source == 2) {
            // 数据没有发生变化时，不需要再次刷新界面
            if (activityVersionA.get() != activityVersionB.get()) {
                DebugLog.info(TAG, "startLoadData(),数据已经发生了变化，需要重新刷新个界面~")
            } else {
                DebugLog.info(TAG, "startLoadData(),数据没有发生变化，不需要再次刷新界面~")
                return
            }
        }

        // Both maps are rebuilt from scratch and keyed by widgetId, so a repeated widgetId keeps
        // only its last entry.
        widgetSaveItemMap.clear()
        widgetConfigMap.clear()
        widgetListAdapter.setNewInstance(ArrayList())
        val widgetDfList = widgetList ?: ArrayList()
        if (widgetDfList.isNotEmpty()) {
            // 隐藏空提示状态
            runHideEmptyHint()
            widgetDfList.forEach {
                val widgetId = it.widgetSize.widgetId
                val wdc = it.widgetConfig
                val wsv = WidgetSaveItem(wdc.vipKey(), wdc.oriKey())
                widgetSaveItemMap[widgetId] = wsv
                widgetConfigMap[widgetId] = wdc
            }
            widgetListAdapter.addData(widgetDfList)
            // 检查用户是否需要长按提示
            runLongClickGuide()
        } else {
            // 显示空提示状态：
            showEmptyState()
        }

        // 背景和贴纸都是统一加载
        val bgItemList = bgStickerResult?.bgItems ?: ArrayList()
        if (bgItemList.isNullOrEmpty()) {
            DebugLog.debug(TAG, "bg item list is null or empty")
        }
        (mBinding as ActivityWidgetEditBinding).editContainerV.attachBgData(bgItemList)

        val stickersItemList = bgStickerResult?.tagItems ?: ArrayList()
        if (stickersItemList.isNullOrEmpty()) {
            DebugLog.debug(TAG, "stickers item list is null or empty")
        }
        (mBinding as ActivityWidgetEditBinding).editContainerV.attachStickerData(stickersItemList)

        // 列表不为空时，定位默认选中组件
        if (widgetListAdapter.data.isNotEmpty()) {
            val selectedPosition = if (appWidgetId != 0) {
                // 指定了组件ID时，定位到对应的组件
                widgetListAdapter.data.indexOfFirst {
                    it.widgetSize.widgetId == appWidgetId
                }.apply {
                    resetPendingArgsBridge()
                }.coerceAtLeast(0)
            } else if(hasUgcSource()) {
                // 存在UGC来源时，按首个模板的组件样式定位
                val selectSizeType = ugcRawSource!!.templates!!.first().template2WidgetType()
                widgetListAdapter.data.indexOfFirst {
                    it.widgetSize.widgetType == selectSizeType
                }.coerceAtLeast(0)
            } else {
                // 自动定位选中第一个
                0
            }
            checkedPosition = selectedPosition
            val selectWidgetInfo = widgetListAdapter.getItem(checkedPosition)
            // 更新widget选中状态
            selectWidgetInfo.checkState = true
            widgetListAdapter.notifyDataSetChanged()
            // 定位：列表中选中的组件
            scheduleScrollToChecked()
            // 选择Widget，初始化设置对应的Widget样式
            selectWidget(selectWidgetInfo)
        }

        // 模板切换列表刷新
        if (!choiceChanged.get()) {
            // Any position outside the adapter's range, including the -1 default, falls back to
            // STYLE3X2.
            val checkedWidgetType = if (checkedPosition != -1 && checkedPosition>=0 && checkedPosition < widgetListAdapter.data.size) {
                widgetListAdapter.getItem(checkedPosition).widgetSize.widgetType
            } else {
                WidgetType.STYLE3X2
            }

            val newUgcRawSource = if (hasUgcSource()) ugcRawSource!!.makeNewInstance() else null
            val templateContainerV = (mBinding as ActivityWidgetEditBinding).editContainerV.attachTemplateContainerV()
            templateContainerV.startLoadTemplateTabData(supportFragmentManager, newUgcRawSource)
            runFirstRunGuide()
            // Set after loading, so the template tabs and first-run guide run at most once while
            // this flag stays true.
            choiceChanged.set(true)
        }

        // 首次加载后，按背景数据的数量再加载一次
        if (source == 1 && versionCounter.get() == 1) {
            var packageDfSize = 0
            packageDfSize += bgStickerResult?.bgItems?.size ?: 0

            val needExclude = packageDfSize > 0
            loadWidgetData(2, !needExclude)
        }
    }
}
