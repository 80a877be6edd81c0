/*
 * Edits the settings of a clock-style home screen widget in a horizontally snapping gallery of
 * templates, then saves them. setupFromIntent builds a new adapter sized for small or larger
 * widgets. startLoadData then fills it in one of two ways: from a JSON-encoded AwWidgetConfig
 * carried by the intent when opened from the home screen, or from UGC sources, which are fetched
 * over the network when scType is 1. currentPosition is set by gallery selection, and every edit
 * handler reads it through getTemplateConf(-1); templateList holds clones of the first-loaded
 * templates so reset can restore them. Saving writes the config row and the widget mapping, then
 * broadcasts a refresh to widgets of the matching size, and a long press on the preview button
 * uploads the current template.
 */
package cn.yq.days.act.aw

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.MainActivity
import cn.yq.days.R
import cn.yq.days.act.MembershipIntents
import cn.yq.days.act.UgcWidgetPreviewActivity
import cn.yq.days.assembly.AwPageType
import cn.yq.days.assembly.appwidget.AwBaseDaysAppWidget
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.assembly.aw.config.AwWidgetType
import cn.yq.days.assembly.editer.EditorScreen
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityAwTimeClockWidgetEditBinding
import cn.yq.days.db.AwWidgetConfigDao
import cn.yq.days.db.AwWidgetMappingDao
import cn.yq.days.http.HttpService
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.AwWidgetMappingInfo
import cn.yq.days.model.OssModuleType
import cn.yq.days.model.aw.AwTemplateConfByTimeClock
import cn.yq.days.model.ugc.UgcRawSource
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.util.MySharePrefUtil
import cn.yq.days.widget.gallery.GalleryItemSelectedListener
import cn.yq.days.widget.gallery.GalleryScrollHelper
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.reflect.TypeToken
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt
import com.kj.core.util.MyViewUtils
import com.umeng.analytics.util.widgetbg.TempBgSelect
import com.umeng.analytics.util.widgetbg.BgTransState
import com.umeng.analytics.util.widget.TimeClock2x2Style01Binder
import com.umeng.analytics.util.widget.TimeClock2x2Style02Binder
import com.umeng.analytics.util.widget.TimeClock2x2Style03Binder
import com.umeng.analytics.util.widget.TimeClock04Style
import com.umeng.analytics.util.widget.Clock2x2Binder
import com.umeng.analytics.util.widget.WidgetStyle4x2TimeClockProvider
import com.umeng.analytics.util.widget.TimeClock02Widget
import com.umeng.analytics.util.widget.TimeClock03Widget
import com.umeng.analytics.util.widget.TimeClock4x2Binder
import com.umeng.analytics.util.X0.TimeClock4x2Style05Binder
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.OssUploader
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 时钟类桌面小组件的编辑页面
 * 从桌面进入时加载已有的配置，从应用内进入时加载UGC模版；
 * 保存后写入配置表与映射表，并通知桌面小组件刷新
 */
class AwWidgetEditByTimeClockActivity : SupperActivity<NoViewModel, ActivityAwTimeClockWidgetEditBinding>()
    , View.OnClickListener
    , OnItemClickListener
    , GalleryItemSelectedListener
    , View.OnLongClickListener
    , AwEditActions
    , EditorScreen {

    override fun getPageId(): String = ""

    override val TAG: String get() = "Aw_Widget_Edit_By_Matter_Activity"
    // Fixed widget kind, written into the saved config's widgetType and passed to the hot-widget
    // request.
    private val widgetType: AwWidgetType = AwWidgetType.TIME_CLOCK
    // Index of the selected gallery item, shared by every edit, save and preview path.
    // setupFromIntent resets it to 0, and loadFromSource can move it to the current UGC's index in
    // the hot list.
    private var currentPosition = 0
    private var adapter: AwTemplateConfByPubAdapter? = null
    // Stays null until UGC data is loaded. While it is null or empty, loadUgcTemplates shows the
    // empty view instead of a list.
    private var ugcSources: List<UgcRawSource>? = null
    // Filled once per setup by cloneTemplates and cleared by setupFromIntent. Its indexes line up
    // with adapter positions, which lets handResetClick look up the original of the item at
    // currentPosition.
    private val templateList = mutableListOf<AwTemplateConfByTimeClock>()

    // Only the ACTION_EDIT_BY_WIDGET action yields a config, parsed from the JSON extra on every
    // call, so each call returns a new object. Any other action gives null, and callers read null
    // as "opened from inside the app".
    private fun getAwWidgetConfig(): AwWidgetConfig? {
        return when (intent.action) {
            ACTION_EDIT_BY_WIDGET -> {
                val str = intent.getStringExtra("_aw_widget_config_")
                val tt = object : TypeToken<AwWidgetConfig>() {}.type
                MyGsonUtil.getGson().fromJson<AwWidgetConfig?>(str, tt)
            }
            else -> null
        }
    }

    // Falls back to 0 when the extra or the intent is missing. saveWidget writes a mapping only
    // for ids above 0.
    private val appWidgetId: Int get() = intent?.getIntExtra("_app_widget_id_", 0) ?: 0
    override fun setWidgetId(value: String) {}

    // A missing extra defaults to SMALL's dbValue, so an intent without a size is treated as
    // small.
    private fun parseWidgetSize(): AwWidgetSize {
        val sizeValue = intent?.getIntExtra("_size_style_", AwWidgetSize.SMALL.dbValue) ?: AwWidgetSize.SMALL.dbValue
        return AwWidgetSize.fromDbValue(sizeValue)
    }

    // Returns this activity typed as AwEditActions, so that interface's statistics and
    // order-source methods can be called on it.
    fun asEditActions(): AwEditActions = this

    // The safe cast gives null when the extra is absent or of another type. loadFromSource then
    // returns without loading anything.
    private val ugcRawSource: UgcRawSource?
        get() = intent.getSerializableExtra("_ugc_raw_source_") as? UgcRawSource

    private val ugcRawSourceId: String?
        get() = intent?.getStringExtra("_ugc_raw_source_id_")

    // checkAdapterReady throws if no adapter exists yet. When no template is selected,
    // getTemplateConf returns null and the save stops before any database work.
    private fun saveWidget() {
        asEditActions().statSaveClick(ugcRawSourceId)
        checkAdapterReady("handBtnSave")
        val templateConf = getTemplateConf(-1) ?: return

        // 异步执行保存操作
        launchStart(
            block = {
                // 编码配置内容
                val jsonStr = MyGsonUtil.getGson().toJson(templateConf)
                val encodedConf = AwWidgetConfig.proxyEncodeToStr(jsonStr)
                val savedConfig = getAwWidgetConfig()
                val opMode: String
                val config = if (savedConfig != null) {
                    opMode = ""
                    // 使用引用的方式进行修改
                    savedConfig.also {
                        it.sizeStyle = templateConf.sizeStyle
                        it.widgetType = widgetType.dbValue
                        it.layoutStyle = templateConf.layoutStyle
                        it.conf = encodedConf
                    }
                } else {
                    opMode = ""
                    AwWidgetConfig(
                        sizeStyle = templateConf.sizeStyle,
                        widgetType = widgetType.dbValue,
                        layoutStyle = templateConf.layoutStyle,
                        conf = encodedConf
                    )
                }

                // 执行数据库操作
                val row = AwWidgetConfigDao.getInstance().addOrUpdate(config)

                // 保存到映射表
                val widgetId = appWidgetId
                if (row > 0 && widgetId > 0) {
                    val mappingDao = AwWidgetMappingDao.getInstance()
                    val mappingInfo = mappingDao.queryByWidgetId(widgetId).let { info ->
                        info
                            ?: AwWidgetMappingInfo.createNew(widgetId, config.aId)
                    }
                    mappingInfo.configId = config.aId
                    mappingDao.addOrUpdate(mappingInfo)
                }

                DebugLog.info(TAG, "handBtnSave(),row=$row,opMode=$opMode")
                row
            },
            success = { row ->
                onSaveResult(row)
            },
            error = { e ->
                onSaveError(e)
            }
        )

    }

    // A null row or a row of 0 or less only shows the failure toast. On success it updates the
    // ad/VIP free count and broadcasts the widget refresh before finishing, so the refresh goes
    // out while the activity still exists.
    private fun onSaveResult(row: Long?) {
        var msg = ""

        if (null != row && row > 0) {
            MySharePrefUtil.updateAdVipFreeCount(false, "")

            finishWithWidgetUpdate()
            // 关闭当前页面
            finish()
            msg = ""
        }
        DebugLog.info(TAG, "handBtnSave()," + msg)
        if (null != row && row > 0) com.umeng.analytics.util.widget2.ToastHelper.showSuccessToast(msg) else com.umeng.analytics.util.widget2.ToastHelper.showFailToast(msg)
    }

    // Reached for any exception thrown by the save block, including database errors; the page
    // stays open.
    private fun onSaveError(error: Exception) {
        com.umeng.analytics.util.widget2.ToastHelper.showFailToast("")
    }

    companion object {
        private const val ACTION_EDIT_BY_WIDGET = "EDIT_BY_WIDGET"
        private const val ACTION_EDIT_BY_NORMAL = "EDIT_BY_NORMAL"

        /**
         * Builds the intent used from the home screen. The whole config is serialized to JSON, and
         * the size extra is copied from the config's sizeStyle so parseWidgetSize matches the
         * saved widget. If an existing instance receives this intent, onNewIntent rebuilds the
         * page from it.
         */
        fun createWidgetIntent(context: Context, awWidgetConfig: AwWidgetConfig, appWidgetId: Int): Intent {
            return Intent(context, AwWidgetEditByTimeClockActivity::class.java).apply {
                this.action = ACTION_EDIT_BY_WIDGET

                putExtra("_size_style_", awWidgetConfig.sizeStyle)
                val info = MyGsonUtil.getGson().toJson(awWidgetConfig)
                putExtra("_aw_widget_config_", info)

                putExtra("_app_widget_id_", appWidgetId)

                MainActivity.addClearTopFlags(this)
            }
        }

        /**
         * Builds the intent used inside the app. The source goes in whole as a Serializable and
         * also as its scId. The scId alone serves statistics, the membership source, and finding
         * the item in the hot list.
         */
        fun createIntent(context: Context, awSize: AwWidgetSize, ugcRawSource: UgcRawSource, appWidgetId: Int): Intent {
            return Intent(context, AwWidgetEditByTimeClockActivity::class.java).apply {
                this.action = ACTION_EDIT_BY_NORMAL
                putExtra("_size_style_", awSize.dbValue)
                putExtra("_ugc_raw_source_id_", ugcRawSource.scId)
                putExtra("_ugc_raw_source_", ugcRawSource)
                putExtra("_app_widget_id_", appWidgetId)

                MainActivity.addClearTopFlags(this)
            }
        }
    }

    // Read from the intent on every access. Any size other than SMALL takes the larger dimensions
    // and the large-widget broadcast.
    private val isSmallSize: Boolean get() = parseWidgetSize() == AwWidgetSize.SMALL

    /** 通知适配器更新时检查状态，防止在布局计算时调用 */
    private fun notifyAdapterChanged(type: String, pos: Int) {
        checkAdapterReady("proxyNotifyDataChanged")
        // 【防崩溃】如果 RecyclerView 正在计算布局，直接返回，不要刷新
        if (mBinding.actTypeXRv.isComputingLayout) return
        if (mBinding.actTypeXRv.scrollState != RecyclerView.SCROLL_STATE_IDLE) return
        DebugLog.info(TAG, "from=$type,pos=$pos")
        if (pos == -1)
            adapter?.notifyDataSetChanged()
        else
            adapter?.notifyItemChanged(pos)
    }

    /** 保存成功后通知桌面小组件刷新 */
    private fun finishWithWidgetUpdate() {
        // Posts the edit event with appWidgetId, which is 0 when the intent carried no id.
        AwMyWidgetActivity.postWidgetEvent("Matter-edit", appWidgetId)

        // 更新Widget
        if (isSmallSize) {
            AwBaseDaysAppWidget.broadcastTo2x2Widgets(this)
        } else {
            AwBaseDaysAppWidget.broadcastToLargeWidgets(this)
        }
    }

    /** 检查显示UGC弹窗*/
    private fun showUgcInfo() {
        // Filters the sources the same way loadUgcTemplates builds adapter items, so
        // currentPosition points at the right source. For example, with sources [A without a
        // template, B, C] the adapter holds [B, C], and position 1 maps to C.
        val ugcList = ugcSources ?: return
        val ugc = ugcList.filter { it.templates?.firstOrNull()?.toAwTemplateConfByTimeClock() != null }.getOrNull(currentPosition) ?: return
        showUgcInfoDialog(ugc)
    }

    /** 查看当前选中模版和图片，跳转预览界面进行预览*/
    private fun previewTemplate() {
        // Needs both a selected template and a matching style holder from the adapter.
        // tempPreviewFlag is set before rendering, so the holder renders in preview mode.
        val template = getTemplateConf(-1) ?: return
        val holder = adapter?.getStyleHolder(template) ?: return
        mainScope.launch {
            template.tempPreviewFlag = true
            val timeStart = System.currentTimeMillis()

            try {
                showLoadingView("")
                // If rendering fails, the coroutine returns early, but the finally block still
                // hides the loading view.
                val bitmap = holder.renderToBitmap(template) ?: return@launch

                val tmpPath = getTemplateConf(-1)?.imageTempSavePath
                // 1.写图片到本地
                withContext(Dispatchers.IO) {
                    ImageUtils.save(bitmap, tmpPath, Bitmap.CompressFormat.PNG)
                    // 耗时不足300ms时，再等待300ms
                    if ((System.currentTimeMillis() - timeStart) < 300L) delay(300L)
                }

                // 2.开始跳转到预览界面
                if (StringHelper.isNotEmptyText(tmpPath) && FileUtils.isFileExists(tmpPath)) {
                    val intent = UgcWidgetPreviewActivity.createIntent(
                        getThis(), parseWidgetSize(), tmpPath!!
                    )
                    startActivity(intent)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                closeLoadingView()
            }
        }
    }

    /** 将UGC数据转换为模版并刷新列表，没有数据时显示空页面*/
    private fun loadUgcTemplates() {
        if (ugcSources == null || ugcSources!!.isEmpty()) {
            mBinding.actAwPubVersionTips.visibility = View.GONE
            showEmptyView()
            return
        }

        val ugcList = mutableListOf<MultiItemEntity>()
        ugcSources?.forEach {
            it.templates?.firstOrNull()?.toAwTemplateConfByTimeClock()?.let { ugcList.add(it) }
        }
        adapter?.setNewInstance(ugcList)
        initIndicator()
        onItemSelectedChanged(currentPosition, "")
        if (currentPosition != 0) {
            mBinding.actTypeXRv.smoothScrollToPosition(currentPosition)
        }
    }

    /**
     * 长按右上角按钮：上传预览图，然后把当前模版上传到服务器
     */
    private fun runLongClickAction() {
        // Exits when nothing is selected. The loading view is shown in pre and hidden in complete,
        // whatever the outcome.
        val tempConf = getTemplateConf(-1) ?: return

        launchStart(
            block = {
                // 1.图片上传
                val imgUrl = tempConf.preImageUrl
                val tempSavePath = tempConf.imageTempSavePath
                if (!imgUrl.isNullOrBlank() && !imgUrl.lowercase(Locale.getDefault()).startsWith("http")) {
                    // 上传图片到OSS
                    if (StringHelper.isNotEmptyText(tempSavePath) && FileUtils.isFileExists(tempSavePath)) {
                        val net =
                            OssUploader.getInstance().getRemoteUrl(tempSavePath, OssModuleType.Widget)
                        tempConf.preImageUrl = net
                    }
                }

                val template = tempConf.toUploadTemplate()
                HttpService.uploadTemplateData2(template)
            },
            success = { onLongActionResult(it) },
            error = { onLongActionError(it) },
            pre = { onLongActionStart() },
            complete = { onLongActionFinish() },
        )
    }

    // Only an explicit true counts as success; false and null both show the failure toast.
    private fun onLongActionResult(isSuccess: Boolean?) {
        if (isSuccess == true) {
            com.umeng.analytics.util.widget2.ToastHelper.showSuccessToast("")
        } else {
            com.umeng.analytics.util.widget2.ToastHelper.showFailToast("")
        }
    }

    // Shows the exception's message, which may print as null when the exception has none.
    private fun onLongActionError(error: Exception) {
        com.umeng.analytics.util.widget2.ToastHelper.showFailToast("${error.message}")
    }

    private fun onLongActionStart() {
        showLoadingView(null)
    }

    private fun onLongActionFinish() {
        closeLoadingView()
    }

    // With a home-screen config, the adapter holds that single converted template; if conversion
    // returns null, the list is empty but dots and selection are still refreshed. Without a
    // config, data comes from the UGC source.
    private fun startLoadData() {
        checkAdapterReady("startLoadData")
        updatePubVersionTips()
        val conf = getAwWidgetConfig()
        if(conf != null) {
            val modelList = mutableListOf<MultiItemEntity>()
            val obj = conf.toConfByTimeClock()
            obj?.let { modelList.add(obj) }
            adapter?.setNewInstance(modelList)
            initIndicator()
            onItemSelectedChanged(currentPosition, "startLoadData()")
        } else {
            loadFromSource()
        }
    }

    // Also called by the retry button. When scType is not 1, the single passed source is shown
    // directly and no network request is made.
    private fun loadFromSource() {
        val mUgcRawSource = ugcRawSource ?: return
        if(mUgcRawSource.scType != 1) {
            ugcSources = mutableListOf(mUgcRawSource)
            loadUgcTemplates()
            return
        }
        val tId = ugcRawSourceId
        // 并发请求收藏夹详情和热点数据
        launchStart(
            block = {
                val tmpList = mutableListOf<UgcRawSource>()
                val detailDef = async {
                    withContext(Dispatchers.IO) {
                        if (!tId.isNullOrBlank()) {
                            HttpService.loadScDetail2(tId)
                        } else null
                    }
                }
                val hotDef = async {
                    withContext(Dispatchers.IO) {
                        HttpService.loadHotWidgets(parseWidgetSize(), widgetType)
                    }
                }
                // 等待两个请求都完成
                val detailData = detailDef.await()
                val hotList = hotDef.await()
                // 在[hotList]中查找当前的UGC
                val ugcIndex = hotList?.indexOfFirst { it.scId == tId } ?: -1
                // 找到时切换主线程更新选中位置
                if(ugcIndex >= 0) {
                    // currentPosition is written on the main thread because the UI-side handlers
                    // read it there.
                    withContext(Dispatchers.Main) {
                        currentPosition = ugcIndex
                    }
                }
                // 没找到时，把详情数据放在最前面
                if(ugcIndex < 0 && detailData != null) tmpList.add(detailData)

                if(hotList != null) tmpList.addAll(hotList)

                tmpList
            },
            success = { ugcList ->
                onUgcListLoaded(ugcList)
            },
            error = { error ->
                onUgcListError(error)
            },
            pre = {
                onUgcLoadStart()
            },
            complete = {
                onUgcLoadFinished()
            }
        )
    }

    // A null result leaves the previous ugcSources unchanged.
    private fun onUgcListLoaded(ugcList: List<UgcRawSource>?) {
        if(ugcList != null) {
            this.ugcSources = ugcList
        }
    }

    // Failures are only logged. The complete callback still renders whatever ugcSources holds,
    // which leads to the empty view if nothing was ever loaded.
    private fun onUgcListError(error: Exception) {
        DebugLog.error(TAG, "startLoadUgcLst(),errMsg=${error.message}")
    }

    private fun onUgcLoadStart() {
        showLoadingView(null)
        hideEmptyView()
    }

    // The list is rendered in the complete callback, so both a first load and a retry end in
    // loadUgcTemplates.
    private fun onUgcLoadFinished() {
        closeLoadingView()
        loadUgcTemplates()
    }

    /** 有桌面配置时隐藏版本提示 */
    private fun updatePubVersionTips() {
        // The version tip shows only in the in-app UGC flow, where no home-screen config is
        // present.
        mBinding.actAwPubVersionTips.visibility = if(getAwWidgetConfig() != null) View.GONE else View.VISIBLE
    }

    private fun showEmptyView() {
        mBinding.fgToolsEmptyView.visibility = View.VISIBLE
    }

    private fun hideEmptyView() {
        mBinding.fgToolsEmptyView.visibility = View.GONE
    }

    // A null text keeps the label's current text and only shows the layout.
    private fun showLoadingView(txt: String?) {
        mBinding.fgToolsLoadingLayout.visibility = View.VISIBLE
        if (txt != null) mBinding.progressTv.text = txt
    }
    private fun closeLoadingView() {
        mBinding.fgToolsLoadingLayout.visibility = View.GONE
    }

    /** 更新小圆点的选中状态*/
    private fun updateIndicatorState(position: Int) {
        // Every child is cast to ImageView, which holds because initIndicator adds only
        // ImageViews. A position with no matching child leaves every dot unchecked.
        val container = mBinding.actTypeXInd
        for (i in 0 until container.childCount) {
            (container.getChildAt(i) as ImageView).setImageResource(
                if (position == i) R.drawable.aw_widget_dots_oval_checked else
                    R.drawable.aw_widget_dots_oval_normal
            )
        }
    }

    /**
     * 绘制小圆点
     */
    private fun initIndicator() {
        // 1.检查adapter
        checkAdapterReady("initIndicator")

        // 2.清理现有的子View
        mBinding.actTypeXInd.let { indicator ->
            if (indicator.childCount > 0) indicator.removeAllViews()
        }
        // 3.开始设置
        if ((adapter?.data?.size ?: 0) > 1) {
            for (i in 0 until adapter!!.data.size) {
                val dotImage = ImageView(this).apply {
                    setImageResource(R.drawable.aw_widget_dots_oval_normal)
                    val padding = 5f.dpInt
                    setPadding(padding, padding, padding, padding)
                }
                val layoutParams = LinearLayout.LayoutParams(
                    17f.dpInt, 17f.dpInt
                )

                // 添加到容器
                mBinding.actTypeXInd.addView(dotImage, layoutParams)
            }
        }

        // Called at the end so the clones reflect the freshly loaded items before any edit.
        cloneTemplates()
    }

    /** 克隆所有的模版配置，作为初始化的重设数据*/
    private fun cloneTemplates() {
        // Runs only while templateList is empty, so within one setup the first non-empty load
        // fixes the reset baseline. The cast assumes every adapter item is an
        // AwTemplateConfByTimeClock.
        if (!templateList.isNullOrEmpty()) return
        adapter?.let {
            val cnt = it.itemCount
            for (i in 0 until cnt) {
                val objConf = it.getItem(i) as AwTemplateConfByTimeClock
                templateList.add(objConf.cloneSelf())
            }
        }
    }

    /**
     * 重置当前模版的背景图片、背景透明、内置图片和文字颜色为初始配置
     */
    override fun handResetClick() {
        val config = getTemplateConf(-1) ?: return
        val pos = currentPosition
        if (pos >= 0 && pos < templateList.size) {
            val curItem = templateList[pos]
            config.bgImgUrl = curItem.bgImgUrl
            config.bgIsTrans = curItem.bgIsTrans
            config.awPicItemId = curItem.awPicItemId
            config.textColor = curItem.textColor
            adapter?.notifyItemChanged(pos)
            updateCurrentItem("reset")
        }
    }

    /**
     * 保存：不能免费使用会员功能时跳转到会员页面，否则保存当前配置
     */
    override fun handSaveClick() {
        // When checkCanFreeUseVIP returns false, the order source is recorded and the membership
        // page opens, and nothing is saved. Otherwise the save runs.
        DebugLog.info(TAG, "handSaveClick()")
        val isEditVip = AppConstants.checkCanFreeUseVIP()
        if (!isEditVip) {
            asEditActions().setOrderSourceDefault(appWidgetId, this)

            val intent = MembershipIntents.createIntent(this, 1, source = ugcRawSourceId)
            startActivity(intent)
            return
        }

        saveWidget()
    }

    override fun onClick(v: View?) {
        // A null view is ignored, as is any view not matched below.
        when (v == null) {
            true -> null
            else -> when {
                v === mBinding.actionBar.layoutActionBarBackIv -> {
                    // 统计返回点击，然后关闭界面
                    asEditActions().statBackClick()
                    finish()
                }
                v === mBinding.actionBar.layoutActionBarRightTv -> {
                    asEditActions().statPreviewClick()
                    previewTemplate()
                }
                v === mBinding.actAwPubVersionTips -> {
                    showUgcInfo()
                }
                else -> {
                }
            }
        }
    }

    override fun onClickStartChoicePic() {
        DebugLog.info(TAG, "onClickStartChoicePic()")
    }

    // Only scrolls the gallery; currentPosition changes later, in onItemSelected.
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        DebugLog.info(TAG, "onItemClick(),position=" + position)
        if (currentPosition != position)
            mBinding.actTypeXRv.smoothScrollToPosition(position)
    }

    // The action bar listeners are attached once here, while setupFromIntent runs again for every
    // new intent.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        asEditActions().onPageReady()

        initActionBar()
        setupFromIntent("onCreate()")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The intent is replaced first because every intent-derived getter reads the current
        // intent during the setup that follows.
        setIntent(intent)
        setupFromIntent("onNewIntent()")
    }

    /** 检查adapter*/
    private fun checkAdapterReady(from: String) {
        // Throws rather than returning, so any caller that runs before setupFromIntent has created
        // the adapter crashes with the caller's name in the message.
        if (adapter == null) {
            val msg = "$from(),mAdapter is null"
            DebugLog.error(TAG, msg)
            throw RuntimeException(msg)
        }
    }

    private fun onRetryClick(view: View) {
        loadFromSource()
    }

    // Resets the selection and the reset clones, then builds a new adapter so items sized for a
    // previous intent are dropped. It sets the gallery height from the widget size and attaches
    // GalleryScrollHelper with this activity as the selection listener before loading data.
    private fun setupFromIntent(from: String) {
        DebugLog.info(TAG, "handIntent(),from=$from")
        currentPosition = 0
        templateList.clear()
        adapter = createAdapter().also {
            it.setOnItemClickListener(this)
        }
        // 根据[styleSize]的不同，设置高度
        mBinding.actTypeXRv.let {
            MyViewUtils.setLayoutParamsByPX(
                it, -1, if (isSmallSize) {
                    resources.getDimensionPixelSize(R.dimen.aw_2x2_holder_height)
                } else {
                    resources.getDimensionPixelSize(R.dimen.aw_4x2_holder_height)
                }

            )
            it.adapter = adapter
        }

        GalleryScrollHelper().attachToRecyclerView(mBinding.actTypeXRv, this)

        startLoadData()
    }

    private fun initActionBar() {
        val mStatusBarView: View = mBinding.actionBar.layoutActionBarStatusBarView
        handNotchWidget(mStatusBarView)

        // 默认是返回事件，其他事件需要手动调整
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)

        // 隐藏右边的图标，显示右边的文字按钮
        mBinding.actionBar.layoutActionBarRightIv.visibility = View.GONE
        mBinding.actionBar.layoutActionBarRightTv.let { tv ->
            tv.text = ""
            tv.visibility = View.VISIBLE
            // the preview button has no word here: a placeholder gives it a size to tap
            tv.setBackgroundResource(R.drawable.sh_placeholder_control)
            tv.setOnClickListener(this)
            tv.setOnLongClickListener(this)
        }

        // 设置标题，
        mBinding.actionBar.layoutActionBarTitleTv.text = ""

        // 设置UI回调的事件监听
        mBinding.actTypeXLayout.attachActionListener(this, parseWidgetSize())

        // 设置版本提示的点击事件
        mBinding.actAwPubVersionTips.setOnClickListener(this)

        // 设置空数据界面的点击事件
        mBinding.dialogEmptyLayout.itemEmptyViewRetryBtnLayout.setOnClickListener(::onRetryClick)
    }

    // Called by GalleryScrollHelper when the gallery settles on an item; it updates the shared
    // position before refreshing dots and the panel.
    override fun onItemSelected(recyclerView: RecyclerView?, itemView: View?, pos: Int) {
        DebugLog.info(TAG, "onItemSelected(),pos=" + pos)
        currentPosition = pos
        onItemSelectedChanged(pos, "onItemSelected()")
    }

    /**
     * 1.更新指示器
     * 2.通知【actTypeXLayout】当前选中的模版
     */
    private fun onItemSelectedChanged(pos: Int, from: String?) {
        updateIndicatorState(pos)
        updateCurrentItem("handOnItemSelected_${from}()")
    }

    /** 更新当前选中的Item-数据绑定*/
    private fun updateCurrentItem(from: String) {
        checkAdapterReady("updateTypeXAdapterItem")
        val pos = currentPosition
        DebugLog.info(TAG, "updateTypeXAdapterItem(),pos=$pos,from=$from")
        val obj = getTemplateConf(pos) ?: return
        mBinding.actTypeXLayout.handOnItemScrollChanged(obj)
    }

    // Checks in order: a local album path, then a built-in picture id above 0, then an online
    // item. Each branch sets either bgImgUrl or awPicItemId and clears the other. For example, an
    // item with no local path and imgItemId 3 gets awPicItemId 3 and a null bgImgUrl.
    override fun onBgSelectChange(bgItem: TempBgSelect) {
        DebugLog.info(TAG, "")
        checkAdapterReady("onBgSelectChange")
        val template = getTemplateConf(-1) ?: return

        val localImageUrl = bgItem.localImageUrl
        // 2.1 如果选择的是相册的图片，设置图片路径，然后执行刷新操作
        if (StringHelper.isNotEmptyText(localImageUrl)) {
            DebugLog.info(TAG, "onBgSelectChange_2a(),选择了相册图片,localImageUrl=$localImageUrl")
            // 刷新列表,更新item
            template.awPicItemId = 0
            template.bgImgUrl = localImageUrl
        } else {
            if (bgItem.imgItemId > 0) {
                // 2.2 如果选择的是APP内置的纯色图片，设置图片id，然后执行刷新操作
                DebugLog.info(TAG, "onBgSelectChange_2b(),选择了App内的纯色图片,awPicItemId=${bgItem.imgItemId}")
                template.awPicItemId = bgItem.imgItemId
                template.bgImgUrl = null
            } else {
                // 2.3 这里是在线图片的地址，保存图片的URL，然后执行刷新操作
                val itemModel = bgItem.widgetBgItem
                if (itemModel != null) {
                    // 根据样式的大小，设置对应的URL路径
                    val httpUrl: String? = when (parseWidgetSize()) {
                        // 小尺寸使用ttUrl
                        AwWidgetSize.SMALL -> {
                            itemModel.ttUrl
                        }
                        // 中尺寸优先使用tsUrl，为空时使用tfUrl
                        AwWidgetSize.MIDDLE -> {
                            itemModel.tsUrl ?: itemModel.tfUrl
                        }
                    }
                    // 选择了网络背景图片
                    if (!httpUrl.isNullOrBlank()) {
                        template.awPicItemId = 0
                        template.bgImgUrl = httpUrl
                        DebugLog.info(TAG, "onBgSelectChange_2c(),选择了网络图片,httpUrl=$httpUrl")
                    } else {
                        DebugLog.error(TAG, "onBgSelectChange_2c(),背景选择的URL为空")
                    }
                }
            }
        }
        // Choosing any background turns transparency off and syncs the panel's switch to match.
        if (StringHelper.isNotEmptyText(template.bgImgUrl) || template.awPicItemId > 0) {
            template.bgIsTrans = false
            mBinding.actTypeXLayout.handOnBgTransChanged(template.bgIsTrans)
        }
        notifyAdapterChanged("", currentPosition)
    }

    /** 背景透明度改变*/
    override fun onBgTransCheckedChange(bgTrans: BgTransState) {
        DebugLog.error(TAG, "onBgTransCheckedChange(),item.checked=" + bgTrans.isTransparent)
        checkAdapterReady("onBgTransCheckedChange")
        val template = getTemplateConf(-1) ?: return
        template.bgIsTrans = bgTrans.isTransparent
        notifyAdapterChanged("", currentPosition)
    }

    /** 字体颜色改变*/
    override fun onTextColorChange(selColor: Int) {
        DebugLog.error(TAG, "onTextColorChange()")
        checkAdapterReady("onTextColorChange")
        val template = getTemplateConf(-1) ?: return
        template.textColor = selColor
        DebugLog.error(TAG, "onTextColorChange(),selColor=$selColor")
        notifyAdapterChanged("", currentPosition)
    }

    /**
     * 获取指定位置的模版配置，pos为-1时取当前选中的位置
     */
    private fun getTemplateConf(pos: Int): AwTemplateConfByTimeClock? {
        var getPosition = pos
        if (getPosition == -1) getPosition = currentPosition

        if (adapter == null) return null
        if (getPosition < 0 || getPosition >= adapter!!.data.size) return null

        return adapter?.getItem(getPosition) as? AwTemplateConfByTimeClock
    }

    // Returns true only for the preview text button; that consumes the long press, so its click
    // does not also fire.
    override fun onLongClick(v: View?): Boolean {
        if (v == null) return false
        if (v == mBinding.actionBar.layoutActionBarRightTv) {
            runLongClickAction()
            return true
        }
        return false
    }

    // space is the size-specific holder width plus its left and right padding, in pixels. All ten
    // style providers are built with the WIDGET_EDIT page type and the current widget size.
    private fun createAdapter(): AwTemplateConfByPubAdapter {
        val pageType = AwPageType.WIDGET_EDIT
        val size = parseWidgetSize()
        // 计算占用空间，
        val space = (if (isSmallSize) {
            R.dimen.aw_2x2_holder_width
        } else {
            R.dimen.aw_4x2_holder_width
        }).let {
            resources.getDimensionPixelSize(it)
        } + (if (isSmallSize) {
            R.dimen.aw_2x2_holder_padding_left
        } else {
            R.dimen.aw_4x2_holder_padding_left
        }).let {
            resources.getDimensionPixelSize(it)
        } + (if (isSmallSize) {
            R.dimen.aw_2x2_holder_padding_right
        } else {
            R.dimen.aw_4x2_holder_padding_right
        }).let {
            resources.getDimensionPixelSize(it)
        }
        val adapter = AwTemplateConfByPubAdapter(space, 0)

        adapter.addItemProvider(TimeClock2x2Style01Binder(pageType, size))
        adapter.addItemProvider(TimeClock2x2Style02Binder(pageType, size))
        adapter.addItemProvider(TimeClock2x2Style03Binder(pageType, size))
        adapter.addItemProvider(TimeClock04Style(pageType, size))
        adapter.addItemProvider(Clock2x2Binder(pageType, size))
        adapter.addItemProvider(WidgetStyle4x2TimeClockProvider(pageType, size))
        adapter.addItemProvider(TimeClock02Widget(pageType, size))
        adapter.addItemProvider(TimeClock03Widget(pageType, size))
        adapter.addItemProvider(TimeClock4x2Binder(pageType, size))
        adapter.addItemProvider(TimeClock4x2Style05Binder(pageType, size))

        return adapter
    }
}
