/*
 * Lets the user pick and edit a QR-code widget template from a horizontal gallery, preview it as
 * an image and save it as a home-screen widget config. The activity starts in one of two modes:
 * with a stored widget config passed as JSON, or with a UGC source that may trigger two parallel
 * network loads. Both modes build a fresh adapter in handleIntent, fill it through startLoadData11
 * and loadTemplates, then draw the indicator dots, cache a reset snapshot and sync the title
 * through onTypeSelected. Edit callbacks change the template at selectedIndex in place and then
 * refresh that item. Saving writes the encoded template to AwWidgetConfigDao, links it to the
 * widget id and broadcasts a refresh.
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
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.MainActivity
import cn.yq.days.R
import cn.yq.days.act.MembershipIntents
import cn.yq.days.act.UgcWidgetPreviewActivity
import cn.yq.days.assembly.AwPageType
import cn.yq.days.assembly.appwidget.AwBaseDaysAppWidget
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.assembly.aw.config.AwWidgetType
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityAwQrCodeWidgetEditBinding
import cn.yq.days.db.AwWidgetConfigDao
import cn.yq.days.db.AwWidgetMappingDao
import cn.yq.days.http.HttpService
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.AwWidgetMappingInfo
import cn.yq.days.model.OssModuleType
import cn.yq.days.model.aw.AwCityItem
import cn.yq.days.model.aw.AwTemplateConfByQrCode
import cn.yq.days.model.ugc.UgcRawSource
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.util.MySharePrefUtil
import cn.yq.days.widget.gallery.GalleryItemSelectedListener
import cn.yq.days.widget.gallery.GalleryScrollHelper
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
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
import com.umeng.analytics.util.location.LocationChoiceListener
import com.umeng.analytics.util.X0.QrStyle06Binder
import com.umeng.analytics.util.widget.QrCodeWidgetStyle
import com.umeng.analytics.util.widget.QrStyle02Binder
import com.umeng.analytics.util.widget.QrStyle03Binder
import com.umeng.analytics.util.widget.AwQr04WidgetProvider
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.OssUploader
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A single instance acts as the click, long-click, gallery-selection, media-result, location,
 * item-click and edit-panel listener, so every user event ends up in a method of this class and
 * acts on the shared selectedIndex and adapter.
 */
class AwWidgetEditByQrCodeActivity:
    SupperActivity<NoViewModel, ActivityAwQrCodeWidgetEditBinding>(),
    View.OnClickListener,
    LocationChoiceListener,
    GalleryItemSelectedListener,
    View.OnLongClickListener,
    OnResultCallbackListener<LocalMedia>,
    AwEditActions,
    OnItemClickListener {



    companion object {
        /**
         * getWidgetConfigFromIntent decodes a config only when the action equals EDIT_BY_WIDGET.
         * Any other action, including EDIT_BY_NORMAL, takes the UGC-source path.
         */
        private const val ACTION_EDIT_BY_WIDGET = "EDIT_BY_WIDGET"
        private const val ACTION_EDIT_BY_NORMAL = "EDIT_BY_NORMAL"

        /**
         * Puts the size dbValue, the source id and the serializable UgcRawSource itself into the
         * intent. appWidgetId defaults to 0, and saveWidget then skips the widget mapping because
         * it requires an id greater than 0.
         */
        fun createNormalIntent(
            context: Context,
            awSize: AwWidgetSize,
            ugcRawSource: UgcRawSource,
            appWidgetId: Int = 0,
        ): Intent {
            val intent = Intent(context, AwWidgetEditByQrCodeActivity::class.java)
            intent.action = ACTION_EDIT_BY_NORMAL
            intent.putExtra("_size_style_", awSize.dbValue)
            intent.putExtra("_ugc_raw_source_id_", ugcRawSource.scId)
            intent.putExtra("_ugc_raw_source_", ugcRawSource)
            intent.putExtra("_app_widget_id_", appWidgetId)
            MainActivity.addClearTopFlags(intent)
            return intent
        }

        /**
         * The config travels as a JSON string, not as a Serializable. No UGC source extra is set,
         * and startLoadData11 returns before loadUgcSources when this config is present.
         */
        fun createWidgetIntent(
            context: Context,
            awWidgetConfig: AwWidgetConfig,
            appWidgetId: Int,
        ): Intent {
            val intent = Intent(context, AwWidgetEditByQrCodeActivity::class.java)
            intent.action = ACTION_EDIT_BY_WIDGET
            intent.putExtra("_size_style_", awWidgetConfig.sizeStyle)
            intent.putExtra("_aw_widget_config_", MyGsonUtil.getGson().toJson(awWidgetConfig))
            intent.putExtra("_app_widget_id_", appWidgetId)
            MainActivity.addClearTopFlags(intent)
            return intent
        }
    }

    /**
     * Used as the log tag for every DebugLog call in this class.
     */
    override val TAG: String get() = "Aw_Widget_Edit_ByX_Activity"

    // UI Data
    private var adapter: AwTemplateConfByPubAdapter? = null
    /**
     * Position of the item the gallery reports as selected. handleIntent resets it to 0 and
     * onItemSelected sets it. getTemplateConfAt(-1) resolves to it, so almost every edit callback
     * acts on this item.
     */
    private var selectedIndex: Int = 0
    /**
     * Receives the chosen image path from onResult.
     */
    private var pendingImagePath: String? = null
    /**
     * Filled by loadUgcSources. Only sources whose first template converts to a QR template become
     * adapter items, so an index into this list can differ from the same index in the adapter.
     */
    private var ugcSources: List<UgcRawSource>? = null
    // 原始配置列表（重置用）
    private val originalConfigs: MutableList<AwTemplateConfByQrCode> = mutableListOf()

    // Func

    fun getActionListener(): AwEditActions = this

    /**
     * Fails fast with a RuntimeException that names the caller when the adapter is null. Code
     * after this call may therefore assume handleIntent has already run.
     */
    private fun checkAdapterReady(from: String) {
        adapter ?: let {
            val msg = "$from(),mAdapter is null"
            DebugLog.error(TAG, msg)
            throw RuntimeException(msg)
        }
    }

    /**
     * The tips view appears only in the UGC mode, when the intent carries no stored widget config.
     */
    private fun updatePubVersionTips() {
        mBinding.actAwPubVersionTips.isVisible = getWidgetConfigFromIntent() == null
    }

    /**
     * Item width is the holder width plus its left and right padding for the widget size. For
     * example, a 2x2 holder 150px wide with 10px padding on each side gives 170px items. One
     * provider is registered per QR layout style, each with the same page type and size.
     */
    private fun createAdapter(): AwTemplateConfByPubAdapter {

        val pageType = AwPageType.WIDGET_EDIT
        val sizeType = getWidgetSize()
        val isSmall = isSmallWidget()
        val widthPx = if (isSmall) {
            resources.getDimensionPixelSize(R.dimen.aw_2x2_holder_width)
        } else {
            resources.getDimensionPixelSize(R.dimen.aw_4x2_holder_width)
        }
        val paddingLeftPx = if (isSmall) {
            resources.getDimensionPixelSize(R.dimen.aw_2x2_holder_padding_left)
        } else {
            resources.getDimensionPixelSize(R.dimen.aw_4x2_holder_padding_left)
        }
        val paddingRightPx = if (isSmall) {
            resources.getDimensionPixelSize(R.dimen.aw_2x2_holder_padding_right)
        } else {
            resources.getDimensionPixelSize(R.dimen.aw_4x2_holder_padding_right)
        }
        val itemWidth = widthPx + paddingLeftPx + paddingRightPx
        val adapter = AwTemplateConfByPubAdapter(itemWidth, 0)
        adapter.addItemProvider(
            QrCodeWidgetStyle(
                pageType,
                sizeType
            )
        )
        adapter.addItemProvider(
            QrStyle02Binder(
                pageType,
                sizeType
            )
        )
        adapter.addItemProvider(
            QrStyle03Binder(
                pageType,
                sizeType
            )
        )
        adapter.addItemProvider(
            AwQr04WidgetProvider(
                pageType,
                sizeType
            )
        )
        adapter.addItemProvider(
            com.umeng.analytics.util.X0.QrStyle05Binder(
                pageType,
                sizeType
            )
        )
        adapter.addItemProvider(
            QrStyle06Binder(
                pageType,
                sizeType
            )
        )
        return adapter
    }

    /**
     * Returns 0 when the intent or the extra is missing.
     */
    private fun getWidgetId(): Int = intent?.getIntExtra("_app_widget_id_", 0) ?: 0

    private fun getWidgetConfigFromIntent(): AwWidgetConfig? {
        // Each call parses the JSON again and returns a new object, so saveWidget changes its own
        // copy and not one held elsewhere.
        return if (ACTION_EDIT_BY_WIDGET == intent.action) {
            val confJstr = intent.getStringExtra("_aw_widget_config_")
            val type = object : TypeToken<AwWidgetConfig>() {}.type
            MyGsonUtil.getGson().fromJson(confJstr, type)
        } else {
            null
        }
    }

    private fun getTemplateConfAt(pos: Int): AwTemplateConfByQrCode? {
        // A position of -1 means the current selection. An out-of-range index or a missing adapter
        // returns null instead of throwing. For example, with 3 items, position 3 gives null. The
        // `as?` cast also gives null for an item of another type.
        val index = if (pos != -1) {
            pos
        } else {
            selectedIndex
        }
        val freshAdapter = adapter
        return if (freshAdapter != null && index in 0 until freshAdapter.data.size) {
            freshAdapter.getItem(index) as? AwTemplateConfByQrCode
        } else {
            null
        }
    }

    private fun getWidgetSize(): AwWidgetSize {
        // Falls back to SMALL when the size extra is absent.
        val size = intent?.getIntExtra(
            "_size_style_",
            AwWidgetSize.SMALL.dbValue
        ) ?: AwWidgetSize.SMALL.dbValue
        return AwWidgetSize.fromDbValue(size)
    }

    private fun getUgcRawSource(): UgcRawSource {
        // The cast throws if the extra is absent, so this must only run for intents built by
        // createNormalIntent.
        return intent.getSerializableExtra("_ugc_raw_source_") as UgcRawSource
    }

    private fun getUgcSourceId(): String? {
        return intent?.getStringExtra("_ugc_raw_source_id_")
    }

    /**
     * Order of steps: record the statistic, require the adapter, then work only on the current
     * template. The template is serialized to JSON and encoded. It either fills a new config or
     * overwrites size, type, layout and conf on the config decoded from the intent. The row count
     * from addOrUpdate comes back as `rows`, and the result block uses it to decide between
     * success and failure.
     */
    private fun saveWidget() {
        val ugcSourceId = getUgcSourceId()
        getActionListener().statSaveClick(ugcSourceId)
        checkAdapterReady("handBtnSave")
        val template = getTemplateConfAt(-1) ?: return
        launchStart({
            val templateJstr = MyGsonUtil.getGson().toJson(template)
            val encodeJstr = AwWidgetConfig.proxyEncodeToStr(templateJstr)
            val existingConfig = getWidgetConfigFromIntent()
            val opMode: String
            val widgetConfig: AwWidgetConfig
            if (existingConfig == null) {
                opMode = ""
                widgetConfig = AwWidgetConfig(
                    sizeStyle = template.sizeStyle,
                    widgetType = AwWidgetType.QR_CODE.dbValue,
                    layoutStyle = template.layoutStyle,
                    conf = encodeJstr
                )
            } else {
                opMode = ""
                widgetConfig = existingConfig
                widgetConfig.sizeStyle = template.sizeStyle
                widgetConfig.widgetType = AwWidgetType.QR_CODE.dbValue
                widgetConfig.layoutStyle = template.layoutStyle
                widgetConfig.conf = encodeJstr
            }
            // The mapping is written after the config and uses widgetConfig.aId as it stands after
            // addOrUpdate.
            val rows = AwWidgetConfigDao.getInstance().addOrUpdate(widgetConfig)
            val widgetId = getWidgetId()
            // Both conditions are needed. A failed write (rows 0) or the default widget id 0 from
            // a normal intent skips the mapping.
            if (rows > 0 && widgetId > 0) {
                val mappingInfo = AwWidgetMappingDao.getInstance().queryByWidgetId(widgetId)
                    ?: AwWidgetMappingInfo.createNew(widgetId, widgetConfig.aId)
                mappingInfo.configId = widgetConfig.aId
                AwWidgetMappingDao.getInstance().addOrUpdate(mappingInfo)
            }
            DebugLog.info(TAG, "handBtnSave(),row=$rows,opMode=$opMode")
            rows
        }, { rows ->
            if (rows != null && rows > 0) {
                // Only a positive row count consumes the free count, sends the widget refresh and
                // closes the page. A null or zero count shows the fail toast and leaves the page
                // open.
                MySharePrefUtil.updateAdVipFreeCount(false, "DIY小组件_二维码")
                finishWithWidgetUpdate()
                finish()
            }
            DebugLog.info(TAG, "handBtnSave(),")
            if (rows != null && rows > 0) ToastHelper.showSuccessToast("") else ToastHelper.showFailToast("")
        }, {
            ToastHelper.showFailToast("")
        })
    }

    /**
     * Runs from both onCreate and onNewIntent and rebuilds everything from the current intent.
     * Clearing originalConfigs is required because cacheOriginalConfigs does nothing while the
     * list is non-empty, which would otherwise keep the previous intent's reset snapshot. The
     * gallery helper reports selection changes to onItemSelected.
     */
    private fun handleIntent(from: String) {
        DebugLog.info(TAG, "handIntent(),from=$from")
        selectedIndex = 0
        originalConfigs.clear()
        val newAdapter = createAdapter()
        newAdapter.setOnItemClickListener(this)
        this.adapter = newAdapter
        mBinding.actTypeXRv.let { rv ->
            MyViewUtils.setLayoutParamsByPX(
                rv,
                ViewGroup.LayoutParams.MATCH_PARENT,
                if (isSmallWidget()) {
                    resources.getDimensionPixelSize(R.dimen.aw_2x2_holder_height)
                } else {
                    resources.getDimensionPixelSize(R.dimen.aw_4x2_holder_height)
                }
            )
            rv.adapter = newAdapter
            GalleryScrollHelper().attachToRecyclerView(rv, this@AwWidgetEditByQrCodeActivity)
        }
        startLoadData11()
    }

    private fun showUgcInfoAtPos() {
        // Applies the same filter as loadTemplates so selectedIndex lines up with adapter
        // positions. For example, with sources [A with no QR template, B, C], the adapter holds B
        // and C, and selectedIndex 1 opens C.
        val freshUgcSources = ugcSources?.filter { it.templates?.firstOrNull()?.toAwTemplateConfByQrCode() != null }
        if (freshUgcSources.isNullOrEmpty() || selectedIndex >= freshUgcSources.size) {
            return
        }
        showUgcInfoDialog(freshUgcSources[selectedIndex])
    }

    /**
     * Renders the current template to a bitmap through its style holder and saves it as PNG to the
     * template's temp path on the IO dispatcher. It opens the preview screen only if that file
     * exists. The finally block closes the loading view even when rendering or saving throws.
     */
    private fun previewWidget() {
        val template = getTemplateConfAt(-1) ?: return
        val holder = adapter?.getStyleHolder(template)
        if (holder == null) return
        mainScope.launch {
            // The flag is set on the template before it is rendered.
            template.tempPreviewFlag = true
            val startTime = System.currentTimeMillis()
            try {
                showLoadingView("")
                val stay = 300L
                val bitmap = holder.renderToBitmap(template)
                if (bitmap != null) {
                    val imageSavePath = getTemplateConfAt(-1)?.imageTempSavePath
                    withContext(Dispatchers.IO) {
                        ImageUtils.save(bitmap, imageSavePath, Bitmap.CompressFormat.PNG)
                        val diff = System.currentTimeMillis() - startTime
                        // Keeps the loading view up for a visible moment. If saving took 120ms,
                        // the diff is below 300, so it waits a further full 300ms and the total is
                        // about 420ms. If the diff is 300ms or more, there is no wait.
                        if (diff < stay) {
                            delay(stay)
                        }
                    }
                    if (StringHelper.isNotEmptyText(imageSavePath) && FileUtils.isFileExists(imageSavePath)) {
                        val widgetSize = getWidgetSize()
                        startActivity(
                            UgcWidgetPreviewActivity.createIntent(
                                getThis(), widgetSize, imageSavePath!!
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                closeLoadingView()
            }
        }
    }

    /**
     * An empty or null source list hides the tips and shows the empty view. Otherwise each source
     * adds at most its first template, converted to the QR type. Then the indicator, reset
     * snapshot and title are rebuilt. The scroll is needed only when the kept selection is not the
     * first item.
     */
    private fun loadTemplates() {
        val freshUgcSources = ugcSources
        if (freshUgcSources.isNullOrEmpty()) {
            mBinding.actAwPubVersionTips.isVisible = false
            showEmptyView()
            return
        }
        val tempLst = mutableListOf<AwTemplateConfByQrCode>()
        ugcSources?.forEach { source ->
            val firstTemplate =
                source.templates?.firstOrNull()?.toAwTemplateConfByQrCode()
            firstTemplate?.let { tempLst.add(it) }
        }
        adapter?.setNewInstance(tempLst.toMutableList())
        initIndicator()
        onTypeSelected(selectedIndex, "")
        if (selectedIndex != 0) {
            mBinding.actTypeXRv.smoothScrollToPosition(selectedIndex)
        }
    }

    private fun previewWidgetWithLoading() {
        val template = getTemplateConfAt(-1) ?: return
        launchStart({
            val preImageUrl = template.preImageUrl
            val imageLocalPath = template.imageTempSavePath
            var shouldUpload = false
            // Upload happens only for a non-blank preImageUrl that does not start with "http" in
            // any letter case, and only when the local temp image exists. A URL beginning "HTTP"
            // is left as it is. The existence check is on imageTempSavePath, not on preImageUrl.
            if (!preImageUrl.isNullOrBlank() && preImageUrl.lowercase(Locale.getDefault()).startsWith("http").not()) {
                if (StringHelper.isNotEmptyText(imageLocalPath)
                    && FileUtils.isFileExists(imageLocalPath)
                ) shouldUpload = true
            }
            if (shouldUpload) {
                val remotePreImageUrl = OssUploader.getInstance()
                    .getRemoteUrl(imageLocalPath!!, OssModuleType.Widget)
                // The template gets the remote URL before the template data is uploaded, so the
                // uploaded data refers to the remote image.
                template.preImageUrl = remotePreImageUrl
            }
            HttpService.uploadTemplateData2(template.toUploadTemplate())
        }, { success ->
            if (success != null && success) {
                ToastHelper.showSuccessToast("")
            } else {
                ToastHelper.showFailToast("")
            }
        }, { t ->
            ToastHelper.showFailToast("${t.message}")
        }, {
            // Loading view is shown when the work starts and closed when it ends.
            showLoadingView(null)
        }, {
            closeLoadingView()
        })
    }

    private fun hideEmptyView() {
        mBinding.fgToolsEmptyView.visibility = View.GONE
    }

    /**
     * Old dots are removed first so a reload does not double them. Dots are added only when there
     * are at least two items, one 17dp square per item with 5dp padding. A single template
     * therefore shows no indicator.
     */
    private fun initIndicator() {
        checkAdapterReady("initIndicator")
        mBinding.actTypeXInd.let { ind ->
            val count = ind.childCount
            if (count > 0) {
                ind.removeAllViews()
            }
            val size = adapter?.data?.size ?: 0
            if (size > 1) {
                for (i in 0 until adapter?.data!!.size) {
                    val imageView = ImageView(this@AwWidgetEditByQrCodeActivity)
                    imageView.setImageResource(R.drawable.aw_widget_dots_oval_normal)
                    val dimension = 5f.dpInt
                    imageView.setPadding(dimension, dimension, dimension, dimension)
                    ind.addView(
                        imageView,
                        LinearLayout.LayoutParams(
                            17f.dpInt,
                            17f.dpInt
                        )
                    )
                }
            }
        }
        // 缓存原始配置（重置用）
        cacheOriginalConfigs()
    }

    /**
     * Clones one item per adapter position, so originalConfigs[i] matches adapter position i and
     * selectedIndex. The early return keeps the first snapshot for the current intent. The hard
     * cast throws if an item is not an AwTemplateConfByQrCode.
     */
    private fun cacheOriginalConfigs() {
        if (originalConfigs.isNotEmpty()) return
        adapter?.let { freshAdapter ->
            for (i in 0 until freshAdapter.itemCount) {
                val item = freshAdapter.getItem(i) as AwTemplateConfByQrCode
                originalConfigs.add(item.cloneSelf())
            }
        }
    }

    private fun closeLoadingView() {
        mBinding.fgToolsLoadingLayout.visibility = View.GONE
    }

    private fun initActionBar() {
        mBinding.actionBar.let { bar ->
            handNotchWidget(bar.layoutActionBarStatusBarView)
            bar.layoutActionBarBackIv.setOnClickListener(this)
            // The right image is hidden, and the right text view serves as the preview button: a
            // tap previews, a long press uploads.
            bar.layoutActionBarRightIv.isVisible = false
            bar.layoutActionBarRightTv.text = ""
            // the preview button has no word here: a placeholder gives it a size to tap
            bar.layoutActionBarRightTv.setBackgroundResource(R.drawable.sh_placeholder_control)
            bar.layoutActionBarRightTv.isVisible = true
            bar.layoutActionBarRightTv.setOnClickListener(this)
            bar.layoutActionBarRightTv.setOnLongClickListener(this)
            bar.layoutActionBarTitleTv.text = ""
        }
        // Hands this activity and the widget size to the edit panel.
        mBinding.actTypeXLayout.attachActionListener(this, getWidgetSize())
        mBinding.actAwPubVersionTips.setOnClickListener(this)
        // 重试时重新加载数据
        mBinding.dialogEmptyLayout.itemEmptyViewRetryBtnLayout.setOnClickListener {
            loadUgcSources()
        }
    }

    private fun isSmallWidget(): Boolean {
        return getWidgetSize() == AwWidgetSize.SMALL
    }

    /**
     * Refreshing is skipped while the RecyclerView is laying out or scrolling, because notifying
     * during layout makes RecyclerView throw. The template has already been changed by then, so
     * the skipped item shows the change when it is next bound. A position of -1 refreshes all
     * items.
     */
    private fun notifyAdapterChanged(from: String, pos: Int) {
        checkAdapterReady("proxyNotifyDataChanged")
        if (mBinding.actTypeXRv.isComputingLayout) return
        if (mBinding.actTypeXRv.scrollState != RecyclerView.SCROLL_STATE_IDLE) return
        DebugLog.info(TAG, "from=$from,pos=$pos")
        if (pos != -1) {
            adapter?.notifyItemChanged(pos)
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Posts the edit event for the widget id, then broadcasts to the 2x2 widgets or the large
     * widgets depending on the widget size.
     */
    private fun finishWithWidgetUpdate() {
        val widgetId = getWidgetId()
        AwMyWidgetActivity.postWidgetEvent("X-edit", widgetId)
        if (isSmallWidget()) {
            AwBaseDaysAppWidget.broadcastTo2x2Widgets(this)
        } else {
            AwBaseDaysAppWidget.broadcastToLargeWidgets(this)
        }
    }

    private fun showLoadingView(txt: String?) {
        mBinding.fgToolsLoadingLayout.visibility = View.VISIBLE
        // A null text keeps the label that is already shown.
        txt?.let { mBinding.progressTv.text = it }
    }

    private fun showEmptyView() {
        mBinding.fgToolsEmptyView.visibility = View.VISIBLE
    }

    private fun openImagePicker(cropWidth: Int, cropHeight: Int) {
        // Crop size and aspect ratio use the same numbers. The picked media comes back to onResult
        // because this activity is the callback.
        SystemMediaPicker.open(this, PictureMimeType.ofImage()).isEnableCrop(true)
            .cropImageWideHigh(cropWidth, cropHeight).withAspectRatio(cropWidth, cropHeight)
            .forResult(this)
    }

    /**
     * Widget-config mode gives at most one item, the stored config converted back, with no network
     * call. A failed conversion leaves the adapter empty.
     */
    private fun startLoadData11() {
        checkAdapterReady("startLoadData")
        updatePubVersionTips()
        // 小组件编辑模式
        val widgetConfig = getWidgetConfigFromIntent()
        if (widgetConfig != null) {
            val tempLst = mutableListOf<AwTemplateConfByQrCode>()
            widgetConfig.toConfByQrCode()?.let { tempLst.add(it) }
            adapter?.setNewInstance(tempLst.toMutableList())
            initIndicator()
            onTypeSelected(selectedIndex, "startLoadData()")
            return
        }
        // 其他模式
        loadUgcSources()
    }

    /**
     * A source whose scType is not 1 is shown alone, with no network call. Otherwise the detail
     * request (skipped when the id is blank) and the hot-widget list run in parallel, and both are
     * awaited before merging.
     */
    private fun loadUgcSources() {
        val source = getUgcRawSource()
        if (source.scType != 1) {
            ugcSources = mutableListOf(source)
            loadTemplates()
            return
        }
        val widgetSourceId = getUgcSourceId()
        launchStart({
            val lst = mutableListOf<UgcRawSource>()
            val detailTask = async {
                withContext(Dispatchers.IO) {
                    if (!widgetSourceId.isNullOrBlank()) {
                        HttpService.loadScDetail2(widgetSourceId)
                    } else {
                        null
                    }
                }
            }
            val hotTask = async {
                withContext(Dispatchers.IO) {
                    HttpService.loadHotWidgets(getWidgetSize(), AwWidgetType.QR_CODE)
                }
            }
            val detailSource: UgcRawSource? = detailTask.await()
            val hotWidgetLst: List<UgcRawSource>? = hotTask.await()
            // When the hot list already contains the source, the detail result is dropped. For
            // example, a hot list [H1, S, H2] becomes [S, H1, H2], with the other items kept in
            // order. If the id appears twice, the later match ends up first.
            val detailSourceIndex = hotWidgetLst?.indexOfFirst { it.scId == widgetSourceId } ?: -1
            val isOriginWidgetAtIndex0 = detailSourceIndex >= 0
            if (isOriginWidgetAtIndex0) {
                if (hotWidgetLst != null) {
                    for (index in 0 until hotWidgetLst.size) {
                        val sourceLoop = hotWidgetLst[index]
                        if (sourceLoop.scId == widgetSourceId) {
                            lst.add(0, sourceLoop)
                        } else {
                            lst.add(sourceLoop)
                        }
                    }
                }
            } else {
                // Source not in the hot list: the detail item, if any, goes first, followed by
                // every hot item.
                detailSource?.let(lst::add)
                hotWidgetLst?.let(lst::addAll)
            }
            lst
        }, {
            // A null result keeps the previous ugcSources.
            if (it != null) {
                ugcSources = it
            }
        }, {
            DebugLog.error(TAG, "startLoadUgcLst(),errMsg=${it.message}")
        }, {
            showLoadingView(null)
            hideEmptyView()
        }, {
            // loadTemplates runs here whether the load succeeded or failed, so a failure still
            // ends with either the old sources or the empty view.
            closeLoadingView()
            loadTemplates()
        })
    }

    /**
     * 更新指示器的选中状态
     */
    private fun updateIndicatorSelection(pos: Int) {
        // A position with no matching dot leaves every dot in the normal state. This also covers
        // the single-item case, which has no dots at all.
        mBinding.actTypeXInd.let { ind ->
            for (i in 0 until ind.childCount) {
                val childAt = ind.getChildAt(i) as ImageView
                childAt.setImageResource(
                    if (pos == i) {
                        R.drawable.aw_widget_dots_oval_checked
                    } else {
                        R.drawable.aw_widget_dots_oval_normal
                    }
                )
            }
        }
    }

    /**
     * 处理类型选择事件
     */
    private fun onTypeSelected(pos: Int, from: String) {
        // Updates the indicator with the given position, but updateTitle reads selectedIndex.
        // Callers therefore set selectedIndex first.
        updateIndicatorSelection(pos)
        updateTitle("handOnItemSelected_${from}()")
    }

    /**
     * 更新编辑面板和标题
     */
    private fun updateTitle(from: String) {
        checkAdapterReady("updateTypeXAdapterItem")
        val curItemPos = selectedIndex
        DebugLog.info(TAG, "updateTypeXAdapterItem(),pos=$curItemPos,from=$from")
        // Returns without changes when nothing is selected, for example when the adapter is empty.
        val item = getTemplateConfAt(curItemPos) ?: return
        // 通知编辑面板当前选中项
        mBinding.actTypeXLayout.handOnItemScrollChanged(item)
        // 更新TopBar的标题
        val title = when (item.layoutStyle) {
            1 -> ""
            2 -> ""
            3 -> ""
            4 -> "支付宝行程码"
            5 -> ""
            6 -> ""
            else -> ""
        }
        mBinding.actionBar.layoutActionBarTitleTv.text = title
    }

    // 重写具体行为

    override fun handResetClick() {
        // Restores only the background image, transparency, in-app picture id and text colour from
        // the snapshot at the same index. QR code data set through location choice is kept. This
        // calls notifyItemChanged directly, so unlike notifyAdapterChanged it does not check the
        // scroll state.
        val template = getTemplateConfAt(-1) ?: return
        val pos = selectedIndex
        if (pos < 0 || pos >= originalConfigs.size) {
            return
        }
        val originalConfig = originalConfigs[pos]
        // 需要复位的字段
        template.bgImgUrl = originalConfig.bgImgUrl
        template.bgIsTrans = originalConfig.bgIsTrans
        template.awPicItemId = originalConfig.awPicItemId
        template.textColor = originalConfig.textColor
        adapter?.notifyItemChanged(pos)
        updateTitle("")
    }

    override fun handSaveClick() {
        DebugLog.info(TAG, "handSaveClick()")
        val template = getTemplateConfAt(-1) ?: return
        // A health-code template cannot be saved before a QR code URL has been chosen through
        // onLocationChanged.
        if (template.isHealthyCode() && template.qrCodeUrl.isNullOrEmpty()) {
            ToastHelper.showInfoToastWithDuration("")
            return
        }
        // 检测当前VIP权益
        val canFreeUseVip = AppConstants.checkCanFreeUseVIP()
        // When VIP use is not free, the order source is recorded and the membership screen opens
        // with opCode 1 and the source id. Nothing is saved in that case, and the user must press
        // save again later.
        if (!canFreeUseVip) {
            val widgetId = getWidgetId()
            // 记录下单来源
            getActionListener().setOrderSourceDefault(widgetId, this)
            val ugcSourceId = getUgcSourceId()
            startActivity(
                MembershipIntents.createIntent(
                    this,
                    opCode = 1,
                    source = ugcSourceId
                )
            )
            return
        }
        saveWidget()
    }

    /**
     * The widget id comes from the intent, so the value passed in here is ignored.
     */
    override fun setWidgetId(value: String) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initActionBar binds the listeners before handleIntent loads data, and handleIntent needs
        // the bound views.
        getActionListener().onPageReady()
        initActionBar()
        handleIntent("onCreate()")
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.actionBar.layoutActionBarBackIv -> {
                // Back reports the finish and closes the page without saving.
                getActionListener().onSaveFinish()
                finish()
            }
            mBinding.actionBar.layoutActionBarRightTv -> {
                getActionListener().onPreviewClick()
                previewWidget()
            }
            mBinding.actAwPubVersionTips -> showUgcInfoAtPos()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        DebugLog.info(TAG, "onItemClick(),position=$position")
        // Only scrolls to the item. selectedIndex changes later, when the gallery helper calls
        // onItemSelected.
        if (selectedIndex != position) {
            mBinding.actTypeXRv.smoothScrollToPosition(position)
        }
    }

    /**
     * 处理Item选项变换事件
     */
    override fun onItemSelected(parent: RecyclerView?, view: View?, pos: Int) {
        DebugLog.info(TAG, "onItemSelected(),pos=$pos")
        // 更新各个指示器的选中状态
        selectedIndex = pos
        onTypeSelected(pos, "onItemSelected()")
    }

    override fun onLongClick(v: View?): Boolean {
        if (null == v) return false
        return when (v) {
            // Returning true consumes the long press, so the preview click does not also fire.
            mBinding.actionBar.layoutActionBarRightTv -> {
                previewWidgetWithLoading()
                true
            }

            else -> {
                false
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent is needed so that getWidgetId, getWidgetSize and the other getters read the
        // new extras before the rebuild.
        setIntent(intent)
        handleIntent("onNewIntent()")
    }
    
    override fun onLocationChanged(awCityItem: AwCityItem) {
        val template = getTemplateConfAt(-1) ?: return
        // Location changes affect only health-code templates. The URL is chosen by the template's
        // isWx flag, and other templates ignore the event.
        if (template.isHealthyCode()) {
            template.qrCodeUrl = awCityItem.getCodeUrl(template.isWx())
            template.qrCodeName = awCityItem.title
            template.qrCityName = awCityItem.city
            notifyAdapterChanged("", selectedIndex)
        }
    }

    override fun onResult(result: MutableList<LocalMedia>?) {
        // 处理单选场景
        result?.getOrNull(0)?.let { media ->
            if (AppConstants.isDebug) {
                DebugLog.info(TAG, "onResult()=" + MyGsonUtil.getGson().toJson(media))
            }
            var finalPath: String? = null
            // The path priority is: cut path first. If the image was not cut, a non-empty
            // androidQToPath replaces the compressed path. The compressed path is kept only when
            // the image was neither cut nor given an androidQToPath. No usable path leaves
            // pendingImagePath unchanged.
            if (media.isCompressed && StringHelper.isNotEmptyText(media.compressPath)) {
                finalPath = media.compressPath
            }
            if (media.isCut && StringHelper.isNotEmptyText(media.cutPath)) {
                finalPath = media.cutPath
            } else if (StringHelper.isNotEmptyText(media.androidQToPath)) {
                finalPath = media.androidQToPath
            }
            if (AppConstants.isDebug) {
                DebugLog.info(TAG, "onResult(),result=${MyGsonUtil.getGson().toJson(result)}")
            }
            checkAdapterReady("onResult")
            finalPath?.let { pendingImagePath = it }
        }
    }

    /**
     * Sets the colour on the selected template and refreshes only that position.
     */
    override fun onTextColorChange(selColor: Int) {
        DebugLog.error(TAG, "onTextColorChange()")
        checkAdapterReady("onTextColorChange")
        val template = getTemplateConfAt(-1) ?: return
        template.textColor = selColor
        DebugLog.error(TAG, "onTextColorChange(),selColor=$selColor")
        notifyAdapterChanged("", selectedIndex)
    }

    override fun onClickStartChoicePic() {
        DebugLog.info(TAG, "onClickStartChoicePic()")
    }

    /**
     * Closing the picker without a choice changes nothing.
     */
    override fun onCancel() = Unit

    /**
     * Three kinds of background, in order: a local image, an in-app picture id, then a network
     * image chosen by widget size. The image URL and the picture id exclude each other, so
     * choosing one clears the other.
     */
    override fun onBgSelectChange(bgItem: TempBgSelect) {
        DebugLog.info(TAG, "")
        checkAdapterReady("onBgSelectChange")
        val template = getTemplateConfAt(-1) ?: return
        val localImageUrl = bgItem.localImageUrl
        if (StringHelper.isNotEmptyText(localImageUrl)) {
            DebugLog.info(TAG, "onBgSelectChange_2a(),选择了相册图片,localImageUrl=$localImageUrl")
            template.awPicItemId = 0
            template.bgImgUrl = localImageUrl
        } else if (bgItem.imgItemId > 0) {
            DebugLog.info(
                TAG,
                "onBgSelectChange_2b(),选择了App内的纯色图片,awPicItemId=${bgItem.imgItemId}"
            )
            template.awPicItemId = bgItem.imgItemId
            template.bgImgUrl = null
        } else {
            val widgetBgItem = bgItem.widgetBgItem
            if (null != widgetBgItem) {
                val httpUrl = when (getWidgetSize()) {
                    AwWidgetSize.SMALL -> widgetBgItem.ttUrl
                    // Medium widgets fall back from tsUrl to tfUrl. A blank result only logs and
                    // keeps the previous background.
                    AwWidgetSize.MIDDLE -> widgetBgItem.tsUrl ?: widgetBgItem.tfUrl
                }
                if (httpUrl.isNullOrBlank()) {
                    DebugLog.error(TAG, "onBgSelectChange_2c(),背景选择的URL为空")
                } else {
                    template.awPicItemId = 0
                    template.bgImgUrl = httpUrl
                    DebugLog.info(TAG, "onBgSelectChange_2c(),选择了网络图片,httpUrl=$httpUrl")
                }
            }
        }
        // Any background turns transparency off, and the panel is told so its switch matches the
        // template.
        if (StringHelper.isNotEmptyText(template.bgImgUrl) || template.awPicItemId > 0) {
            template.bgIsTrans = false
            mBinding.actTypeXLayout.handOnBgTransChanged(template.bgIsTrans)
        }
        notifyAdapterChanged("", selectedIndex)
    }

    override fun onBgTransCheckedChange(bgTrans: BgTransState) {
        DebugLog.error(TAG, "onBgTransCheckedChange(),item.checked=${bgTrans.isTransparent}")
        checkAdapterReady("onBgTransCheckedChange")
        val template = getTemplateConfAt(-1) ?: return
        // Only the flag changes. The background image and picture id stay, so turning transparency
        // off again brings them back.
        template.bgIsTrans = bgTrans.isTransparent
        notifyAdapterChanged("", selectedIndex)
    }

    override fun getPageId(): String {
        // Returns an empty page id.
        return ""
    }
}
