/*
 * Edits one desktop voice widget of the menstruation type and saves it as a stored widget
 * configuration. The intent's action picks the source: a saved config passed as JSON, or a UGC
 * source whose first template per entry becomes one page in a horizontally paged RecyclerView. The
 * gallery helper reports the selected page into currentPos. The edit panel callbacks change that
 * page's AwTemplateConfByMS in place and redraw it. Save, preview and the long-press upload all
 * read that same object, and a cloned snapshot taken after the first load is what reset restores
 * from. onCreate has to run initViews before handleIntent, because every adapter-dependent method
 * throws until handleIntent has created the adapter.
 */
package cn.yq.days.act.aw

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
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
import cn.yq.days.assembly.editer.AudioEditListener
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityAwMsWidgetEditBinding
import cn.yq.days.db.AwWidgetConfigDao
import cn.yq.days.db.AwWidgetMappingDao
import cn.yq.days.http.HttpService
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.AwWidgetMappingInfo
import cn.yq.days.model.OssModuleType
import cn.yq.days.model.aw.AwTemplateConfByMS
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
import com.luck.picture.lib.SystemMediaPicker
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.umeng.analytics.util.widgetbg.TempBgSelect
import com.umeng.analytics.util.widgetbg.BgTransState
import com.umeng.analytics.util.widget.Style4x2MsBinder
import com.umeng.analytics.util.widget.StyleFourByTwoMsProvider
import com.umeng.analytics.util.X0.Ms2x2Style01Binder
import com.umeng.analytics.util.widget.AwStyle2x2MsBinder
import com.umeng.analytics.util.download.DownLoadManager
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.OssUploader
import com.umeng.analytics.util.widget2.AudioDurationHelper
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 编辑经期类型桌面小组件的Activity
 * 可通过UGC数据源进入，也可通过已保存的小组件配置再次编辑进入
 */
class AwWidgetEditByMSActivity : SupperActivity<NoViewModel, ActivityAwMsWidgetEditBinding>()
    , View.OnClickListener
    , AudioEditListener
    , AwEditActions
    , GalleryItemSelectedListener
    , OnItemClickListener
    , View.OnLongClickListener
    , OnResultCallbackListener<LocalMedia> {


    /**原始数据，用于点击重置时还原*/
    private val originalConfigs: MutableList<AwTemplateConfByMS> = mutableListOf()

    /**小组件类型*/
    private val widgetType: AwWidgetType = AwWidgetType.MENSTRUATION

    override val TAG: String get() {
            return "Aw_Widget_Edit_ByMS_Activity"
        }

    /**返回编辑动作监听*/
    fun getActionListener(): AwEditActions {
        // Returns this activity, so calls made through it, such as onPickImage, onRequestActivity,
        // onCloseClick, onPreviewClick and onStartCallback, go to this class's own AwEditActions
        // members.
        return this
    }

    /**组件的尺寸风格*/
    private fun getWidgetSizeFromIntent(): AwWidgetSize {
        // A missing extra or a null intent both fall back to SMALL's dbValue, so the size defaults
        // to small before fromDbValue maps the stored int back to an AwWidgetSize.
        val sizeStyle = intent?.getIntExtra(
            "_size_style_", AwWidgetSize.SMALL.dbValue
        ) ?: AwWidgetSize.SMALL.dbValue
        return AwWidgetSize.fromDbValue(sizeStyle)
    }

    //用于获取UgcSource对应的Id
    private fun getUgcSourceIdFromIntent(): String? {
        return intent?.getStringExtra("_ugc_raw_source_id_")
    }

    //用于获取UgcSource对象信息
    private fun getUgcSourceFromIntent(): UgcRawSource? {
        // The safe cast yields null when the extra is absent or has another type, and
        // loadUgcSource then returns without loading anything.
        return intent.getSerializableExtra("_ugc_raw_source_") as? UgcRawSource
    }

    //桌面小组件的Id
    private fun getWidgetIdFromIntent(): Int {
        // Returns 0 when no widget id was passed; saveWidget only writes a widget mapping for ids
        // above 0.
        return intent?.getIntExtra("_app_widget_id_", 0) ?: 0
    }

    /**
     * 获取配置(仅再次编辑已有小组件时存在)
     */
    private fun getAwWidgetConfig(): AwWidgetConfig? {
        var config: AwWidgetConfig? = null
        // Only the action set by createIntentByLocal produces a config; EDIT_BY_NORMAL or any
        // other action returns null, which sends loadData down the UGC path and shows the version
        // tips. Each call parses the extra again, so saveWidget edits a fresh object rather than
        // one shared with loadData.
        when (intent.action) {
            ACTION_EDIT_BY_WIDGET -> {
                //再次编辑时，传递条目的配置信息
                val confJson = intent.getStringExtra("_aw_widget_config_")
                val tt = object : TypeToken<AwWidgetConfig>() {}.type
                // With no JSON extra Gson gets a null string and returns null, so a widget-edit
                // intent without the config behaves like a UGC intent.
                config = MyGsonUtil.getGson().fromJson(confJson, tt)
            }
        }
        return config
    }

    private var pubAdapter: AwTemplateConfByPubAdapter? = null

    // Runs on create and again on every new intent, each time building a new adapter, sizing the
    // list for the widget size and attaching a gallery helper that reports page changes through
    // onItemSelected before data is loaded.
    private fun handleIntent(from: String) {
        DebugLog.info(TAG, "handIntent(),from=$from")
        pubAdapter = createTypeAdapter()
        pubAdapter?.setOnItemClickListener(this)
        val rv = mBinding.actTypeXRv
        val rvHeight = if (isSmallSize()) {
            R.dimen.aw_2x2_holder_height
        } else {
            R.dimen.aw_4x2_holder_height
        }
        // A width of -1 is MATCH_PARENT; the height is the pixel size of the 2x2 or 4x2 holder
        // dimension.
        MyViewUtils.setLayoutParamsByPX(rv, -1, resources.getDimensionPixelSize(rvHeight))
        rv.adapter = pubAdapter
        //为RecyclerView添加滑动切换效果
        val scrollHelper = GalleryScrollHelper()
        scrollHelper.attachToRecyclerView(rv, this)
        loadData()
    }

    /**
     * 类型切换时：更新指示器，并将adapter[pos]的数据同步到编辑面板
     * @param pos Int
     */
    private fun onTypeSelected(pos: Int, from: String) {
        // The dots are updated from the given position, while the panel sync reads currentPos, so
        // callers must set currentPos first.
        updateIndicator(pos)
        updateTypeXAdapterItem("handOnItemSelected_$from()")
    }

    private fun isSmallSize(): Boolean {
        return getWidgetSizeFromIntent() == AwWidgetSize.SMALL
    }

    private fun initViews() {
        lifecycle.addObserver(mBinding.actTypeMsLayout)
        handNotchWidget(mBinding.actionBar.layoutActionBarStatusBarView)
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
        mBinding.actionBar.layoutActionBarRightIv.visibility = View.GONE
        mBinding.actionBar.layoutActionBarRightTv.apply {
            text = "预览"
            visibility = View.VISIBLE
            setOnClickListener(this@AwWidgetEditByMSActivity)
            setOnLongClickListener(this@AwWidgetEditByMSActivity)
        }
        mBinding.actionBar.layoutActionBarTitleTv.setText("桌面语音")

        // Hands this activity to the edit panel as its listener, together with the widget size the
        // panel is laid out for.
        mBinding.actTypeMsLayout.attachLifecycle(lifecycle)
            .attachActionListener(this, getWidgetSizeFromIntent())
        mBinding.actAwPubVersionTips.setOnClickListener(this)
        // Retry only reruns the UGC request, not loadData, so it does nothing on the saved-config
        // path where the UGC extra is absent.
        mBinding.dialogEmptyLayout.itemEmptyViewRetryBtnLayout.setOnClickListener {
            loadUgcSource()
        }
        mBinding.actionBar.layoutActionBarRightIv2.setOnClickListener {
            startActivity(AwAudioCourseActivity.createIntent(this@AwWidgetEditByMSActivity))
        }
    }

    // Works only on dots built by initIndicator; with one item or fewer there are no children and
    // the loop does nothing.
    private fun updateIndicator(selIndex: Int) {
        val indicator: ViewGroup = mBinding.actTypeXInd
        val chdCount = indicator.childCount
        val sres = R.drawable.aw_widget_dots_oval_checked
        val nres = R.drawable.aw_widget_dots_oval_normal
        for (pos in 0 until chdCount) {
            // The cast holds because initIndicator adds only ImageViews to this container.
            val imageView = indicator.getChildAt(pos) as ImageView
            val res = if (pos == selIndex) sres else nres
            imageView.setImageResource(res)
        }
    }

    // Index of the selected page in the adapter data; set by onItemSelected, reset to 0 on a new
    // intent, and used whenever getTemplateAt is called with -1.
    private var currentPos = 0

    /**
     * 将当前选中的模板同步到编辑面板
     * @param key String
     */
    private fun updateTypeXAdapterItem(key: String) {
        checkAdapterReady("updateTypeXAdapterItem")
        val pos: Int = this.currentPos
        DebugLog.info(TAG, "updateTypeXAdapterItem(),pos=${pos},from=${key}")
        // An out-of-range position leaves the edit panel showing its previous values.
        val styleData = getTemplateAt(pos) ?: return
        mBinding.actTypeMsLayout.handOnItemScrollChanged(styleData)
    }


    override fun onItemSelected(recyclerView: RecyclerView?, item: View?, position: Int) {
        DebugLog.info(TAG, "onItemSelected(),pos=${position}")
        // Stored before onTypeSelected because the panel sync reads currentPos rather than the
        // position parameter.
        this.currentPos = position
        onTypeSelected(position, "onItemSelected()")
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        DebugLog.info(TAG, "onItemClick(),position=$position")
        // Clicking another page only scrolls to it; currentPos is not changed here but through the
        // gallery helper's onItemSelected callback.
        if (currentPos != position) {
            mBinding.actTypeXRv.smoothScrollToPosition(position)
        }
    }

    private var localImagePath: String? = null
    // Picks the path of the cropped image and writes it to the current template. For example, with
    // both a compressed and a cut path the cut path wins; with a compressed path and
    // androidQToPath set, androidQToPath wins; with only a compressed path, that path is used.
    override fun onResult(result: MutableList<LocalMedia>?) {
        if (result != null) {
            val media = result.firstOrNull() ?: return
            if (AppConstants.isDebug) {
                DebugLog.info(TAG, "onResult()=${MyGsonUtil.getGson().toJson(media)}")
            }
            var finalPath = if (media.isCompressed && StringHelper.isNotEmptyText(media.compressPath)) {
                media.compressPath
            } else {
                null
            }
            // Priority is cut path, then androidQToPath, then the compressed path chosen above,
            // which may still be null.
            finalPath = if (media.isCut && StringHelper.isNotEmptyText(media.cutPath)) {
                media.cutPath
            } else if (StringHelper.isNotEmptyText(media.androidQToPath)) {
                media.androidQToPath
            } else {
                finalPath
            }
            if (AppConstants.isDebug) {
                DebugLog.info(TAG, "onResult(),result=${MyGsonUtil.getGson().toJson(result)}")
            }
            checkAdapterReady("onResult")
            // With no usable path nothing changes and the template keeps its previous child image.
            if (finalPath != null) {
                this.localImagePath = finalPath
                val curStyleData = getTemplateAt()
                if (curStyleData != null) {
                    // Only the current page is redrawn, since the edit touches only that template.
                    curStyleData.xChildImgUrl = this.localImagePath
                    notifyAdapterChanged("图片选择回调", currentPos)
                }
            }
        }
    }

    private fun loadData() {
        checkAdapterReady("startLoadData")
        updateVersionTips()
        val config = getAwWidgetConfig()
        if (config != null) {
            val dataList = mutableListOf<MultiItemEntity>()
            //再次编辑时，使用条目的配置信息
            val styleData = config.toConfByMS()
            if (styleData != null) {
                dataList.add(styleData)
            }
            pubAdapter?.setNewInstance(dataList)
            initIndicator()
            onTypeSelected(currentPos, "startLoadData()")
        } else {
            loadUgcSource()
        }
    }

    private fun updateVersionTips() {
        // The tips view, whose click opens the UGC info dialog, is hidden when editing a saved
        // config because there is no UGC list behind it.
        if (getAwWidgetConfig() != null) {
            mBinding.actAwPubVersionTips.visibility = View.GONE
        } else {
            mBinding.actAwPubVersionTips.visibility = View.VISIBLE
        }
    }

    // List of sources in page order; showUgcInfo indexes it by currentPos after filtering it the
    // same way handleUgcList filters it.
    private var ugcSources: MutableList<UgcRawSource>? = null
    private fun loadUgcSource() {
        val rawSource = getUgcSourceFromIntent() ?: return
        // Any scType other than 1 uses the intent's source as the only page, without a network
        // request.
        if (rawSource.scType != 1) {
            ugcSources = mutableListOf(rawSource)
            handleUgcList()
            return
        }
        //scType为1时，同时请求当前UGC详情与热门列表
        val scId = getUgcSourceIdFromIntent()
        val activity = this@AwWidgetEditByMSActivity
        activity.launchStart({
            val ugcLst: MutableList<UgcRawSource> = mutableListOf()
            // Both async jobs start before either is awaited, so the detail and hot-list requests
            // run at the same time.
            val ugcJob = async {
                withContext(Dispatchers.IO) {
                    // A blank source id skips the detail request and leaves that job's result
                    // null.
                    if (scId.isNullOrBlank()) {
                        null
                    } else {
                        HttpService.loadScDetail2(scId)
                    }
                }
            }

            val hotJob = async {
                withContext(Dispatchers.IO) {
                    HttpService.loadHotWidgets(getWidgetSizeFromIntent(), widgetType)
                }
            }

            val ugcItem = ugcJob.await()
            val hotUgcLst = hotJob.await()

            // Puts the current source first. For example, hot list [A, B, C] with scId B gives [B,
            // A, C] and the fetched detail is not used; if B is missing it gives [detail, A, B,
            // C]; a null hot list gives just the detail, or an empty list when that is null too.
            val folderIndex = hotUgcLst?.indexOfFirst { it.scId == scId } ?: -1
            if (folderIndex >= 0) {
                hotUgcLst?.forEach { item ->
                    if (item.scId == scId) {
                        ugcLst.add(0, item)
                    } else {
                        ugcLst.add(item)
                    }
                }
            } else {
                ugcItem?.let { ugcLst.add(it) }
                hotUgcLst?.let { ugcLst.addAll(it) }
            }
            ugcLst

        }, { ugcList: MutableList<UgcRawSource>? ->
            if (ugcList != null) {
                // A null result keeps whatever ugcSources held before, so a failed retry still
                // shows the earlier list.
                ugcSources = ugcList
            }
        }, {
            DebugLog.error(TAG, "startLoadUgcLst(),errMsg=${it.message}")
        }, {
            showLoading(null)
            hideEmptyView()
        }) {
            // The trailing block hides the loading view and then builds the pages from ugcSources,
            // showing the empty view when nothing was loaded.
            closeLoadingView()
            handleUgcList()
        }
    }

    private fun handleUgcList() {
        // On an empty list the tips are hidden and the empty view shown; the adapter keeps its
        // previous data.
        if (ugcSources.isNullOrEmpty()) {
            mBinding.actAwPubVersionTips.visibility = View.GONE
            showEmptyView()
            return
        }
        //取出结果集，生成新的数据
        val dataList = mutableListOf<MultiItemEntity>()
        ugcSources?.forEach { sourceItem ->
            val templates = sourceItem.templates
            //只取出每个模板的第一个数据即可
            val find = templates?.firstOrNull()
            val finalItem = find?.toAwTemplateConfByMS()
            finalItem?.let { dataList.add(it) }
        }
        pubAdapter?.setNewInstance(dataList)
        initIndicator()
        onTypeSelected(currentPos, "handUgcLst()")
        // After a retry currentPos can be above 0, so the list scrolls back to the page that was
        // selected.
        if (currentPos != 0) {
            mBinding.actTypeXRv.smoothScrollToPosition(currentPos)
        }
    }

    private fun showUgcInfo() {
        //显示Ugc的基本信息
        val ugcItem = this.ugcSources?.filter {
            it.templates?.firstOrNull()?.toAwTemplateConfByMS() != null
        }?.get(currentPos) ?: return
        showUgcInfoDialog(ugcItem)
    }

    override fun getPageId(): String {
        return "经期"
    }

    fun onValueChange(value: String) {
    }


    /**
     * 保存Widget
     */
    private fun saveWidget() {
        this.getActionListener().onPickImage(getUgcSourceIdFromIntent())
        checkAdapterReady("handBtnSave")
        // -1 selects the current page, so the template being saved is the one on screen with all
        // unsaved edits.
        val latestData = getTemplateAt(-1) ?: return
        val activity = this@AwWidgetEditByMSActivity
        activity.launchStart({
            // The template is stored as Gson JSON passed through AwWidgetConfig.proxyEncodeToStr,
            // and this string becomes the config's conf field.
            val styleInfo = MyGsonUtil.getGson().toJson(latestData)
            val safeInfo = AwWidgetConfig.proxyEncodeToStr(styleInfo)
            var awConfig = getAwWidgetConfig()
            val op: String
            // When re-editing, the config parsed from the intent is updated in place, so it is
            // written back as the same row; otherwise a new config is built from the template.
            if (awConfig != null) {
                awConfig.sizeStyle = latestData.sizeStyle
                awConfig.widgetType = widgetType.dbValue
                awConfig.layoutStyle = latestData.layoutStyle
                awConfig.conf = safeInfo
                op = "修改"
            } else {
                awConfig = AwWidgetConfig(
                    sizeStyle = latestData.sizeStyle,
                    widgetType = widgetType.dbValue,
                    layoutStyle = latestData.layoutStyle,
                    conf = safeInfo,
                )
                op = "新增"
            }
            // A result above 0 counts as success both for writing the mapping below and in the
            // result callback.
            val confRow = AwWidgetConfigDao.getInstance()
                .addOrUpdate(awConfig)
            val curWidgetId = getWidgetIdFromIntent()
            // The mapping is written only when the config row was saved and a widget id was
            // passed; 0 is the default when the extra is missing. Only a missing mapping is
            // created here, and a found one is pointed at the saved config.
            if (confRow > 0 && curWidgetId > 0) {
                var mappingInfo = AwWidgetMappingDao.getInstance().queryByWidgetId(
                    curWidgetId
                )
                if (mappingInfo == null) {
                    mappingInfo = AwWidgetMappingInfo.createNew(curWidgetId, awConfig.aId)
                }
                // A mapping found for this widget id is pointed at the saved config just like a
                // new one.
                mappingInfo.configId = awConfig.aId
                AwWidgetMappingDao.getInstance().addOrUpdate(mappingInfo)
            }
            DebugLog.info(TAG, "handBtnSave(),row=${confRow},opMode=$op")
            confRow  //保存结果
        }, { row ->
            var resultMsg = "保存失败"
            // On success the audio is cached, the free-use count updated, the widgets refreshed
            // and the screen finished before the success toast.
            if (row != null && row > 0) {
                val audioUrl = latestData.audioUrl
                // A null audio URL becomes an empty string, which fails the http check so nothing
                // is downloaded.
                downloadAudioIfNeeded(audioUrl ?: "")
                MySharePrefUtil.updateAdVipFreeCount(false, "DIY小组件_经期")
                refreshWidget()
                finish() //成功之后需要finish
                resultMsg = "保存成功"
            }
            DebugLog.info(TAG, "handBtnSave()," + resultMsg)
            if (row != null && row > 0) ToastHelper.showSuccessToast(resultMsg) else ToastHelper.showFailToast(resultMsg)
        }, {
            ToastHelper.showFailToast("保存失败~")
        })
    }

    private fun downloadAudioIfNeeded(audioUrl: String) {
        // Only remote URLs are cached; the check is case-sensitive and also matches https. Local
        // recordings and files already in the cache path are skipped.
        if (!audioUrl.startsWith("http")) {
            return
        }
        val localPath = AudioDurationHelper.getCachePath(audioUrl)
        val isFileExist = FileUtils.isFileExists(localPath)
        if (isFileExist) {
            return
        }
        DebugLog.error(TAG, "checkAudioFileNeedDownLoad-download-url = $audioUrl")
        DownLoadManager.getInstance().startDownload(localPath, audioUrl, localPath, null)
    }

    /**
     * 通知小组件列表并刷新桌面上的小组件
     */
    private fun refreshWidget() {
        // Posts an edit event with the widget id, which is 0 when none was passed, then broadcasts
        // to the 2x2 or the larger widgets depending on the size.
        val appId = getWidgetIdFromIntent()
        AwMyWidgetActivity.postWidgetEvent("X-edit", appId)
        if (isSmallSize()) {
            AwBaseDaysAppWidget.broadcastTo2x2Widgets(this)
        } else {
            AwBaseDaysAppWidget.broadcastToLargeWidgets(this)
        }
    }

    /**
     * 点击【重置】按钮
     */
    override fun handResetClick() {
        // Copies nine fields back from the snapshot at the same index; other fields, such as the
        // picked child image, keep their edits. The page is redrawn and the panel is resynced so
        // its controls show the restored values.
        val latestData = getTemplateAt(-1) ?: return
        //从原始数据里还原当前模板，并通知适配器更新
        val pos = currentPos
        if (pos >= 0 && pos < originalConfigs.size) {
            val originalItem = originalConfigs[pos]
            latestData.apply {
                bgImgUrl = originalItem.bgImgUrl
                bgIsTrans = originalItem.bgIsTrans
                awPicItemId = originalItem.awPicItemId
                textColor = originalItem.textColor
                iconUrl = originalItem.iconUrl
                audioUrl = originalItem.audioUrl
                titleTxt = originalItem.titleTxt
                encourageTxt = originalItem.encourageTxt
                audioFileName = originalItem.audioFileName
            }
            // Calls the adapter directly, so unlike notifyAdapterChanged the redraw is not skipped
            // while the list is scrolling.
            pubAdapter?.notifyItemChanged(pos)
            updateTypeXAdapterItem("重置")
        }
    }

    /**
     * 点击【保存】按钮，未能免费使用VIP时先跳转会员页
     */
    override fun handSaveClick() {
        DebugLog.info(TAG, "handSaveClick()")
        // Without free VIP use the membership page opens and nothing is saved; saving needs
        // another tap after returning.
        if (!AppConstants.checkCanFreeUseVIP()) {
            getActionListener().onRequestActivity(getWidgetIdFromIntent(), this)
            startActivity(MembershipIntents.createIntent(this, 1, source = getUgcSourceIdFromIntent()))
            return
        }
        saveWidget()
    }

    override fun onClick(v: View?) {
        // Matches the clicked view by identity against the back button, the preview text and the
        // version tips.
        when (v) {
            mBinding.actionBar.layoutActionBarBackIv -> {
                getActionListener().onCloseClick()
                finish()
            }
            mBinding.actionBar.layoutActionBarRightTv -> {
                getActionListener().onPreviewClick()
                previewWidget()
            }
            mBinding.actAwPubVersionTips -> {
                showUgcInfo()
            }
        }
    }

    //预览展示widget
    private fun previewWidget() {
        val latestData = this.getTemplateAt(-1) ?: return
        val styleUtils = this.pubAdapter?.getStyleHolder(latestData) ?: return
        val activity = this@AwWidgetEditByMSActivity
        activity.mainScope.launch {
            // The preview flag is set on the live template and is not cleared here, so the
            // template keeps it after the preview.
            latestData.tempPreviewFlag = true //标记为预览状态
            val startTime = System.currentTimeMillis()
            try {
                activity.showLoading("图片生成中~")
                // A null bitmap leaves the coroutine early; the finally block still hides the
                // loading view.
                val bitmap = styleUtils.renderToBitmap(latestData) ?: return@launch
                val imagePath =
                    this@AwWidgetEditByMSActivity.getTemplateAt(-1)?.imageTempSavePath
                withContext(Dispatchers.IO) {
                    ImageUtils.save(bitmap, imagePath, Bitmap.CompressFormat.PNG)
                    // The delay is a fixed 300 ms, not the remainder: if rendering and saving took
                    // 120 ms the total is about 420 ms, while 350 ms adds no delay.
                    val time = System.currentTimeMillis() - startTime
                    if (time < 300) { //至少300ms的耗时，防止闪烁
                        delay(300)
                    }
                }
                // The preview screen opens only when the PNG was actually written to the
                // template's temp path.
                if (StringHelper.isNotEmptyText(imagePath) && FileUtils.isFileExists(imagePath)) {
                    val wSize = activity.getWidgetSizeFromIntent()
                    activity.startActivity(
                        UgcWidgetPreviewActivity.createIntent(activity.getThis(), wSize, imagePath!!)
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                activity.closeLoadingView()
            }
        }
    }

    //取消时调用
    override fun onCancel() {

    }

    override fun onLongClick(v: View?): Boolean {
        // Only a long press on the preview text starts an upload; any other view returns false so
        // the press is not consumed.
        if (v == null) return false
        return when (v) {
            mBinding.actionBar.layoutActionBarRightTv -> {
                this.uploadTemplate()
                true
            }
            else -> false
        }
    }

    /**
     * 上传模板-长按右上角的预览触发
     */
    private fun uploadTemplate() {
        // Replaces local image paths with remote URLs before uploading. A non-http preImageUrl is
        // replaced by the upload of the temp preview file, not of the path it held. A non-http
        // child image is uploaded from its own path. The check is done on a lowercased copy, so
        // "HTTP" also counts as remote.
        val latestData = this.getTemplateAt(-1) ?: return
        val activity = this@AwWidgetEditByMSActivity
        activity.launchStart({
            val picUrl = latestData.preImageUrl
            val picTmpFile = latestData.imageTempSavePath
            if (!picUrl.isNullOrBlank()) {
                if (!picUrl.lowercase(Locale.getDefault()).startsWith("http")
                    && StringHelper.isNotEmptyText(picTmpFile) && FileUtils.isFileExists(picTmpFile)
                ) {
                    latestData.preImageUrl = OssUploader.getInstance().getRemoteUrl(picTmpFile, OssModuleType.Widget)
                }
            }
            val childImgUrl = latestData.xChildImgUrl
            if (!childImgUrl.isNullOrBlank()) {
                if (!childImgUrl.lowercase(Locale.getDefault()).startsWith("http")
                    && FileUtils.isFileExists(childImgUrl)
                ) {
                    latestData.xChildImgUrl = OssUploader.getInstance().getRemoteUrl(childImgUrl, OssModuleType.Widget)
                }
            }
            val uploadData = latestData.toUploadTemplate()
            HttpService.uploadTemplateData2(uploadData)
        }, {
            // Comparing to true also treats a null result as failure.
            if (it == true) {
                ToastHelper.showSuccessToast("上传成功~")
            } else {
                ToastHelper.showFailToast("上传失败~")
            }
        }, {
            ToastHelper.showFailToast("上传失败,errMsg=${it.message}")
        }, {
            showLoading(null)
        }) {
            closeLoadingView()
        }
    }

    // A null text keeps whatever text the progress view already shows.
    private fun showLoading(progressTxt: String? = null) {
        mBinding.fgToolsLoadingLayout.visibility = View.VISIBLE
        if (progressTxt != null) {
            mBinding.progressTv.text = progressTxt
        }
    }

    private fun closeLoadingView() {
        mBinding.fgToolsLoadingLayout.visibility = View.GONE
    }

    private fun showEmptyView() {
        mBinding.fgToolsEmptyView.visibility = View.VISIBLE
    }

    private fun hideEmptyView() {
        mBinding.fgToolsEmptyView.visibility = View.GONE
    }

    /**创建类型Adapter*/
    private fun createTypeAdapter(): AwTemplateConfByPubAdapter {
        // Each page's width is the holder width plus its left and right padding; for example 160 +
        // 10 + 10 gives 180 px. Four item binders are registered for the widget size.
        val sourceType = AwPageType.WIDGET_EDIT
        val wSize = this.getWidgetSizeFromIntent()
        val itemWidGet: Int
        val padLeft: Int
        val padRight: Int
        if (isSmallSize()) {
            itemWidGet = resources.getDimensionPixelSize(R.dimen.aw_2x2_holder_width)
            padLeft = resources.getDimensionPixelSize(R.dimen.aw_2x2_holder_padding_left)
            padRight = resources.getDimensionPixelSize(R.dimen.aw_2x2_holder_padding_right)
        } else {
            itemWidGet = resources.getDimensionPixelSize(R.dimen.aw_4x2_holder_width)
            padLeft = resources.getDimensionPixelSize(R.dimen.aw_4x2_holder_padding_left)
            padRight = resources.getDimensionPixelSize(R.dimen.aw_4x2_holder_padding_right)
        }
        val itemWidth = itemWidGet + padLeft + padRight
        val argViewType = 0
        val waList = AwTemplateConfByPubAdapter(itemWidth, argViewType) // 总宽度
        waList.addItemProvider(Ms2x2Style01Binder(sourceType, wSize))
        waList.addItemProvider(AwStyle2x2MsBinder(sourceType, wSize))
        waList.addItemProvider(Style4x2MsBinder(sourceType, wSize))
        waList.addItemProvider(StyleFourByTwoMsProvider(sourceType, wSize))
        return waList
    }


    /**
     * 数据加载完成后初始化指示器
     */
    private fun initIndicator() {
        // Rebuilds the dots, adding one per page only when there is more than one page; all start
        // unchecked, and the caller's later onTypeSelected checks the selected one.
        checkAdapterReady("initIndicator")
        val indicator: ViewGroup = mBinding.actTypeXInd
        if (indicator.childCount > 0) {
            indicator.removeAllViews()
        }
        val dataCount = pubAdapter?.data?.size ?: 0
        if (dataCount > 1) {
            for (index in 0 until pubAdapter!!.data.size) {
                val imageView = ImageView(this@AwWidgetEditByMSActivity)
                imageView.setImageResource(R.drawable.aw_widget_dots_oval_normal)
                // A 5 dp padding inside a 17 dp square gives each dot a 7 dp drawing area.
                val padding = 5f.dpInt
                imageView.setPadding(padding, padding, padding, padding)
                val layoutParams =
                    LinearLayout.LayoutParams(17f.dpInt, 17f.dpInt)
                indicator.addView(imageView, layoutParams)
            }
        }
        // Snapshot is taken here, after the adapter has its data, so it matches the page order
        // reset relies on.
        cacheTemplates()
    }

    /**
     * 缓存原始的数据列表，用于重置时还原
     */
    private fun cacheTemplates() {
        // The snapshot is taken once per intent, and later loads from retry keep it. A first load
        // with no items leaves it empty, so the next load fills
        // it.
        if (originalConfigs.isNotEmpty()) { //原始数据是否有值
            return  //不再重复赋值
        }
        //缓存全部的原始数据
        val adapter = pubAdapter
        if (adapter != null) {
            // Every item is cast to AwTemplateConfByMS, which holds because both loaders add only
            // such items. cloneSelf keeps later in-place edits out of the snapshot.
            val itemCount = adapter.itemCount
            for (pos in 0 until itemCount) {
                val styleItem: AwTemplateConfByMS = adapter.getItem(pos) as AwTemplateConfByMS
                val clonedItem = styleItem.cloneSelf()
                originalConfigs.add(clonedItem)
            }
        }
    }

    /**
     * 点击选择照片
     */
    override fun onClickStartChoicePic() {
        DebugLog.info(TAG, "onClickStartChoicePic()")
        checkAdapterReady("onClickStartChoicePic")
        // The crop ratio comes from the current template; a non-positive width or height shows a
        // toast instead of opening the picker.
        val config = getTemplateAt(currentPos) ?: return
        val whSize = config.getImageWidthHeightSize()
        if (whSize.first > 0 && whSize.second > 0) {
            openImagePicker(whSize.first, whSize.second)
        } else {
            ToastHelper.showFailToast("未获取到图片的剪切比例~")
        }
    }

    private fun checkAdapterReady(from: String) {
        // Throws instead of returning, so any caller that runs before handleIntent creates the
        // adapter ends with an exception.
        if (pubAdapter == null) {
            val complete = "${from}(),mAdapter is null"
            DebugLog.error(TAG, complete)
            throw RuntimeException(complete)
        }
    }

    private fun openImagePicker(width: Int, height: Int) {
        // Crop size and aspect ratio both use the template's width and height; the picked image
        // comes back through onResult.
        SystemMediaPicker
            .open(this, PictureMimeType.ofImage())
            .isEnableCrop(true)
            .cropImageWideHigh(width, height)
            .withAspectRatio(width, height)
            .forResult(this)
    }


    //获取adapter中指定位置的数据(默认当前位置)，其中可能有尚未保存的修改
    fun getTemplateAt(pos: Int = -1): AwTemplateConfByMS? {
        // -1 means currentPos. A null adapter or an out-of-range index returns null; for example,
        // with 3 pages, index 3 gives null. The returned object is the adapter's own item, so
        // changes to it are the edits that save and preview read.
        val mAdapter = pubAdapter
        val curPos = if (pos == -1) currentPos else pos
        val rst = if (mAdapter != null && curPos >= 0 && curPos < mAdapter.data.size) {
            pubAdapter?.getItem(curPos) as? AwTemplateConfByMS
        } else null
        return rst
    }

    private fun notifyAdapterChanged(flag: String, pos: Int = -1) {
        checkAdapterReady("proxyNotifyDataChanged")
        // While layout is computing or the list is scrolling the redraw is skipped, but the
        // template has already been changed, so the next bind of that page shows it.
        if (mBinding.actTypeXRv.isComputingLayout) {
            return
        }
        if (mBinding.actTypeXRv.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            return  //滚动过程中不刷新，避免Holder位置判断不准
        }
        DebugLog.info(TAG, "from=$flag,pos=$pos")
        // With -1 the whole list is redrawn; audio file changes use that path.
        if (pos != -1) {
            pubAdapter?.notifyItemChanged(pos)
        } else {
            pubAdapter?.notifyDataSetChanged()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent must be set before handleIntent so every intent getter reads the new
        // extras; clearing the snapshot lets cacheTemplates take a fresh one.
        this.setIntent(intent)
        currentPos = 0
        originalConfigs.clear()
        handleIntent("onNewIntent()")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Views and listeners are set up before handleIntent, which needs the bound list and
        // indicator.
        super.onCreate(savedInstanceState)
        this.getActionListener().onStartCallback()
        initViews()
        handleIntent("onCreate()")
    }

    /**
     * 头像选择回调
     */
    override fun onAudioIconChange(iconUrl: String) {
        checkAdapterReady("onAudioIconChange")
        val styleData = getTemplateAt(-1) ?: return
        // Like every edit callback here, this changes the current template in place and redraws
        // only the current page.
        styleData.iconUrl = iconUrl
        this.notifyAdapterChanged("头像选择", currentPos)
    }


    override fun onAudioEncourageTitleChange(titleTxt: String) {
        checkAdapterReady("onAudioEncourageTitleChange")
        val styleData = getTemplateAt(-1) ?: return
        styleData.titleTxt = titleTxt
        this.notifyAdapterChanged("标题变化", currentPos)
    }


    /**
     * 鼓励内容变化
     */
    override fun onAudioEncourageContentChange(contentTxt: String) {
        checkAdapterReady("onAudioEncourageTitleChange")
        val styleData = getTemplateAt(-1) ?: return
        styleData.encourageTxt = contentTxt
        this.notifyAdapterChanged("标题变化", currentPos)
    }

    /**
     * @param audioFileUrl String 录音文件 或者 系统中音频文件
     * @param audioName String? 音频的名字
     */
    override fun onAudioFileChange(audioFileUrl: String, audioName: String?) {
        checkAdapterReady("onAudioFileChange")
        val lastData = getTemplateAt(-1) ?: return
        lastData.audioUrl = audioFileUrl
        lastData.audioFileName = audioName
        // No position is passed, so the whole list is redrawn.
        notifyAdapterChanged("音频文件变化")
    }

    /**
     * 背景切换选中回调
     * @param bgItem 背景选择项
     */
    override fun onBgSelectChange(bgItem: TempBgSelect) {

        DebugLog.info(TAG, "onBgSelectChange_1(),背景切换回调")
        checkAdapterReady("onBgSelectChange")
        val styleData = getTemplateAt(-1) ?: return

        // Background priority is local image, then in-app picture id, then wallpaper URL. For
        // example, a local image with imgItemId 5 still stores awPicItemId 0 and the local path.
        // Small widgets use ttUrl; middle ones use tsUrl, falling back to tfUrl.
        val localImageUrl = bgItem.localImageUrl
        if (StringHelper.isNotEmptyText(localImageUrl)) {
            DebugLog.info(
                TAG, "onBgSelectChange_2a(),选择了相册图片,localImageUrl=$localImageUrl"
            )
            styleData.awPicItemId = 0
            styleData.bgImgUrl = localImageUrl
        } else if (bgItem.imgItemId > 0) {
            DebugLog.info(
                TAG, "onBgSelectChange_2b(),选择了App内的纯色图片,awPicItemId=${bgItem.imgItemId}"
            )
            styleData.awPicItemId = bgItem.imgItemId
            styleData.bgImgUrl = null
        } else {
            val wallpaper = bgItem.widgetBgItem
            if (wallpaper != null) {
                val httpUrl = when (getWidgetSizeFromIntent()) {
                    AwWidgetSize.SMALL -> {
                        wallpaper.ttUrl
                    }
                    AwWidgetSize.MIDDLE -> {
                        wallpaper.tsUrl ?: wallpaper.tfUrl
                    }
                }
                // A blank wallpaper URL leaves the template's previous background unchanged.
                if (!httpUrl.isNullOrBlank()) {
                    styleData.awPicItemId = 0
                    styleData.bgImgUrl = httpUrl
                    DebugLog.info(
                        TAG, "onBgSelectChange_2c(),选择了网络图片,httpUrl=$httpUrl"
                    )
                } else {
                    DebugLog.error(TAG, "onBgSelectChange_2c(),背景选择的URL为空")
                }
            }
        }

        // Whenever a background image or picture id is present, transparency is switched off and
        // the panel's switch is told to match.
        if (StringHelper.isNotEmptyText(styleData.bgImgUrl) || styleData.awPicItemId > 0) {
            styleData.bgIsTrans = false
            mBinding.actTypeMsLayout.handOnBgTransChanged(styleData.bgIsTrans) //背景变化时，切换背景透明开关
        }

        this.notifyAdapterChanged("背景选择", currentPos)
    }


    /**
     * 点击背景透明切换后回调
     * @param bgTrans BgTransState
     */
    override fun onBgTransCheckedChange(bgTrans: BgTransState) {
        DebugLog.error(TAG, "onBgTransCheckedChange(),item.checked=${bgTrans.isTransparent}")
        checkAdapterReady("onBgTransCheckedChange")
        val styleData = getTemplateAt(-1) ?: return
        //更新当前值
        styleData.bgIsTrans = bgTrans.isTransparent

        this.notifyAdapterChanged("透明切换", currentPos)
    }

    /**
     * 文字颜色切换回调
     * @param textColor Int
     */
    override fun onTextColorChange(textColor: Int) {
        DebugLog.error(TAG, "onTextColorChange()")
        checkAdapterReady("onTextColorChange")
        val styleData = getTemplateAt(-1) ?: return
        // The colour int is stored as received and the current page is redrawn.
        styleData.textColor = textColor
        DebugLog.error(TAG, "onTextColorChange(),selColor=$textColor")
        this.notifyAdapterChanged("颜色切换", currentPos)
    }

    companion object {
        /**
         * getAwWidgetConfig reads the config extra only for this action; the normal action below
         * leads to the UGC path.
         */
        private const val ACTION_EDIT_BY_WIDGET = "EDIT_BY_WIDGET"
        private const val ACTION_EDIT_BY_NORMAL = "EDIT_BY_NORMAL"

        /**
         * 返回一个打开当前界面的Intent(适用UGC)
         */
        fun createIntent(context: Context, awSize: AwWidgetSize, ugcRawSource: UgcRawSource, widgetId: Int): Intent {
            // Extras use the same keys the intent getters read; the source is passed both by id
            // and as a serialized object, and the id is what the hot list is matched against.
            val intent = Intent(context, AwWidgetEditByMSActivity::class.java)
            intent.action = ACTION_EDIT_BY_NORMAL
            intent.putExtra("_size_style_", awSize.dbValue)
            intent.putExtra("_ugc_raw_source_id_", ugcRawSource.scId)
            intent.putExtra("_ugc_raw_source_", ugcRawSource)  //Ugc数据
            intent.putExtra("_app_widget_id_", widgetId)   //小组件的Id
            MainActivity.addClearTopFlags(intent)
            return intent
        }

        /**
         * 返回一个打开当前界面的Intent(适用本地配置)
         * @param context Context
         * @param awWidgetConfig AwWidgetConfig
         * @param widgetId Int 小组件的Id
         * @return Intent
         */
        fun createIntentByLocal(context: Context, awWidgetConfig: AwWidgetConfig, widgetId: Int): Intent {
            // The size comes from the stored config and no UGC extras are added, so this screen
            // loads only the single saved page.
            val intent = Intent(context, AwWidgetEditByMSActivity::class.java)
            intent.action = ACTION_EDIT_BY_WIDGET
            intent.putExtra("_size_style_", awWidgetConfig.sizeStyle) //组件的尺寸风格
            intent.putExtra("_aw_widget_config_", MyGsonUtil.getGson().toJson(awWidgetConfig)) //配置信息
            intent.putExtra("_app_widget_id_", widgetId)   //小组件的Id
            MainActivity.addClearTopFlags(intent)
            return intent
        }
    }
}
