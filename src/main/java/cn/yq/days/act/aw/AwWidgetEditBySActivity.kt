/*
 * Edits a shortcut-type home-screen widget. Candidate templates appear in a snapping horizontal
 * gallery. The user picks a cell, assigns an app or image and a background, and the chosen
 * template is saved as a widget config row linked to the app widget id. The intent action picks
 * the data source: the widget-edit path decodes a stored config into one item, while the normal
 * path loads UGC sources and maps each one's first template to an item. selectedPos and each
 * item's tempSelectedViewId hold the selection shared by the click handlers, the gallery callback
 * and the editor layout, and cachedShortcuts keeps clones for reset.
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
import cn.yq.days.act.AppInstalledLstActivity
import cn.yq.days.act.MembershipIntents
import cn.yq.days.act.UgcWidgetPreviewActivity
import cn.yq.days.assembly.AwPageType
import cn.yq.days.assembly.appwidget.AwBaseDaysAppWidget
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.assembly.aw.config.AwWidgetType
import cn.yq.days.assembly.editer.EditorView
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityAwSWidgetEditBinding
import cn.yq.days.db.AwWidgetConfigDao
import cn.yq.days.db.AwWidgetMappingDao
import cn.yq.days.event.OnAppInfoSelectedEvent
import cn.yq.days.http.HttpService
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.AwWidgetMappingInfo
import cn.yq.days.model.MyAppInfo
import cn.yq.days.model.OssModuleType
import cn.yq.days.model.aw.AwShortcutItem
import cn.yq.days.model.aw.AwTemplateConfByShortcut
import cn.yq.days.model.ugc.UgcRawSource
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.util.MySharePrefUtil
import cn.yq.days.widget.gallery.GalleryItemSelectedListener
import cn.yq.days.widget.gallery.GalleryScrollHelper
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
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
import com.umeng.analytics.util.X0.Shortcut2x2Style01Binder
import com.umeng.analytics.util.X0.Shortcut2x2Style02Binder
import com.umeng.analytics.util.X0.Shortcut2x2Style03Binder
import com.umeng.analytics.util.X0.Shortcut4x2Style01Binder
import com.umeng.analytics.util.X0.Shortcut4x2Style02Binder
import com.umeng.analytics.util.widget.WidgetStyle4x2S03Provider
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.OssUploader
import com.umeng.analytics.util.s0.AwShortcutLayouts
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the listener interfaces so one object receives view clicks and long clicks, gallery
 * snap selection, item and child clicks, editor actions from actTypeSLayout, and the media
 * picker's result. processIntent must run before these handlers, because most of them call
 * checkAdapterReady, which throws while the adapter is null.
 */
class AwWidgetEditBySActivity : SupperActivity<NoViewModel, ActivityAwSWidgetEditBinding>(), View.OnClickListener, EditorView, GalleryItemSelectedListener, OnItemClickListener, OnItemChildClickListener,
    View.OnLongClickListener , AwEditActions, OnResultCallbackListener<LocalMedia> {

    /**
     * Both factory methods put the size style and app widget id into the intent, and both apply
     * MainActivity.addClearTopFlags. The action string they set decides which branch
     * getAwWidgetConfig and startLoadData5 take.
     */
    companion object IntentHelper{

        private const val ACTION_EDIT_BY_NORMAL = "EDIT_BY_NORMAL" // 正常编辑态

        private const val ACTION_EDIT_BY_WIDGET = "EDIT_BY_WIDGET" // 从小组件内跳转进入编辑态

        /**
         * Only this intent carries the serializable UgcRawSource and its scId, and loadUgcData and
         * getUgcRawSource need them. getAwWidgetConfig returns null for this action.
         */
        fun createNormalEditIntent(context: Context, awSize: AwWidgetSize, ugcRawSource: UgcRawSource, appWidgetId: Int): Intent {
            val intent = Intent(context, AwWidgetEditBySActivity::class.java)
            intent.action = ACTION_EDIT_BY_NORMAL
            intent.putExtra("_size_style_", awSize.dbValue)
            intent.putExtra("_ugc_raw_source_id_", ugcRawSource.scId)
            intent.putExtra("_ugc_raw_source_", ugcRawSource)
            intent.putExtra("_app_widget_id_", appWidgetId)
            MainActivity.addClearTopFlags(intent)
            return intent
        }

        /**
         * The config travels as Gson JSON. getAwWidgetConfig decodes it again on every call, so
         * each call yields a freshly parsed object rather than a shared one.
         */
        fun createWidgetEditIntent(context: Context, awWidgetConfig: AwWidgetConfig, appWidgetId: Int): Intent {
            val intent = Intent(context, AwWidgetEditBySActivity::class.java)
            intent.action = ACTION_EDIT_BY_WIDGET
            intent.putExtra("_size_style_", awWidgetConfig.sizeStyle)
            intent.putExtra("_aw_widget_config_", MyGsonUtil.getGson().toJson(awWidgetConfig))
            intent.putExtra("_app_widget_id_", appWidgetId)
            MainActivity.addClearTopFlags(intent)
            return intent
        }
        
    }

    /**
     * getShortcutAt(-1) and the save, preview, background and picker handlers resolve the current
     * item through this index. Clicks and gallery snaps set it, and onNewIntent resets it to 0.
     */
    private var selectedPos = 0 // 当前选择的item的pos

    /**
     * Stays null until processIntent assigns a freshly built adapter. processIntent builds a new
     * one for each intent.
     */
    private var adapter : AwTemplateConfByPubAdapter? = null

    private var pickedImagePath : String? = null
    private var pickedAppInfo: MyAppInfo? = null

    /**
     * Holds the list that applyUgcList maps into adapter items and that showUgcInfo indexes.
     * loadUgcData sets it to the single intent source, or onUgcListLoaded sets it to the fetched
     * list; a null or empty value leads to the empty view.
     */
    private var ugcSources: List<UgcRawSource>? = null
    /**
     * Per-index clones of the adapter items, taken by cacheTemplates. handResetClick restores from
     * them using the same index as the live item.
     */
    private val cachedShortcuts = mutableListOf<AwTemplateConfByShortcut>()

    override val TAG: String get() {
        return "Aw_Widget_EditByS_Activity"
    }

    override fun getPageId(): String {
       return "快捷方式"
    }

    /**
     * Logs and then throws a RuntimeException naming the caller. It guards every method below that
     * dereferences adapter with !!, so calling one of those before processIntent crashes instead
     * of silently doing nothing.
     */
    private fun checkAdapterReady(s : String){
        if(adapter == null){
            val msgExtra = "$s(),mAdapter is null"
            DebugLog.error(TAG,msgExtra)
            throw  RuntimeException(msgExtra)
        }
    }

    /**
     * The tips view shows only on the normal path, where no stored config exists. Clicking it
     * opens the UGC info dialog through showUgcInfo.
     */
    private fun updatePubVersionTips() {
        mBinding.actAwPubVersionTips.visibility = if (getAwWidgetConfig() != null) View.GONE else View.VISIBLE
    }

    /**
     * Builds the style adapter and registers six binders, each given the WIDGET_EDIT page type and
     * the intent's size. The small size reads the 2x2 holder dimensions and every other size reads
     * the 4x2 ones.
     */
    private fun createAdapter(): AwTemplateConfByPubAdapter {
        val pageType = AwPageType.WIDGET_EDIT
        val widgetSize = getAwSize()
        val spaceWidth: Int
        val paddingLeftOffset : Int
        val paddingRightOffset: Int
        if (isSmallWidget()) {
            spaceWidth = resources.getDimensionPixelSize(R.dimen.aw_2x2_holder_width)
            paddingLeftOffset = resources.getDimensionPixelSize(R.dimen.aw_2x2_holder_padding_left)
            paddingRightOffset = resources.getDimensionPixelSize(R.dimen.aw_2x2_holder_padding_right)
        } else {
            spaceWidth = resources.getDimensionPixelSize(R.dimen.aw_4x2_holder_width)
            paddingLeftOffset = resources.getDimensionPixelSize(R.dimen.aw_4x2_holder_padding_left)
            paddingRightOffset = resources.getDimensionPixelSize(R.dimen.aw_4x2_holder_padding_right)
        }
        // The first argument is the full item width: the holder width plus both paddings. For
        // example, 300 px + 10 px + 12 px gives 322 px.
        val adapter = AwTemplateConfByPubAdapter(spaceWidth + paddingLeftOffset + paddingRightOffset, 0)
        adapter.addItemProvider(Shortcut2x2Style01Binder(pageType, widgetSize))
        adapter.addItemProvider(Shortcut2x2Style02Binder(pageType, widgetSize))
        adapter.addItemProvider(Shortcut2x2Style03Binder(pageType, widgetSize))
        adapter.addItemProvider(Shortcut4x2Style01Binder(pageType, widgetSize))
        adapter.addItemProvider(Shortcut4x2Style02Binder(pageType, widgetSize))
        adapter.addItemProvider(WidgetStyle4x2S03Provider(pageType, widgetSize))
        return adapter
    }

    /**
     * Returns 0 when the extra is missing. saveWidget writes a widget mapping only when this value
     * is greater than 0.
     */
    private fun getAppWidgetId(): Int {
        return intent?.getIntExtra("_app_widget_id_", 0) ?: 0
    }

    /**
     * Only EDIT_BY_WIDGET yields a config; every other action gives null, which sends loading down
     * the UGC path. Gson returns null when the JSON extra is absent.
     */
    private fun getAwWidgetConfig(): AwWidgetConfig? {
        return when (intent.action) {
            ACTION_EDIT_BY_NORMAL -> {
                null
            }
            ACTION_EDIT_BY_WIDGET -> {
                MyGsonUtil.getGson().fromJson(intent.getStringExtra("_aw_widget_config_"), object : TypeToken<AwWidgetConfig>() {}.type)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Passing -1 means the current selectedPos. The result is null when the adapter is not built,
     * the index is out of range, or the item is not an AwTemplateConfByShortcut. Example: with 3
     * items, position 3 gives null.
     */
    fun getShortcutAt(position: Int): AwTemplateConfByShortcut? {
        if (adapter == null) {
            return null
        }
        val curPos = if (position == -1) getSelectedPos() else position
        val dataList = adapter!!.data
        if (curPos in dataList.indices) {
            val adapter = adapter!!
            val item = adapter.getItem(curPos)
            if (item is AwTemplateConfByShortcut) {
                return item
            }
        }
        return null
    }

    private fun getSelectedPos() = selectedPos

    /**
     * A result of 0 means no cell of the selected item is chosen. The app, picture and event
     * handlers then show a toast and stop.
     */
    private fun getSelectedChildViewId(): Int {
        checkAdapterReady("getCurSelectPosViewId")
        return getShortcutAt(-1)?.tempSelectedViewId ?: 0
    }

    /**
     * Falls back to SMALL's dbValue when the extra or the intent is missing, then maps the stored
     * int back through fromDbValue.
     */
    private fun getAwSize(): AwWidgetSize {
        val styleValue = intent?.getIntExtra("_size_style_", AwWidgetSize.SMALL.dbValue) ?: AwWidgetSize.SMALL.dbValue
        return AwWidgetSize.fromDbValue(styleValue)
    }

    /**
     * The unchecked cast fails when the extra is absent, so this works only for intents built by
     * createNormalEditIntent.
     */
    private fun getUgcRawSource(): UgcRawSource {
        return intent.getSerializableExtra("_ugc_raw_source_") as UgcRawSource
    }

    private fun getUgcRawSourceId(): String? {
        return intent?.getStringExtra("_ugc_raw_source_id_")
    }

    /**
     * Calls onNameChanged first, then needs a selected shortcut; with none it returns without a
     * toast. In the background block, the item is serialized to JSON and wrapped by
     * proxyEncodeToStr into conf. Then either the decoded config is updated in place or a new
     * config is built, and addOrUpdate stores it. The row result goes to onSaveResult, and
     * exceptions go to onSaveError.
     */
    private fun saveWidget() {
        getCallback().onNameChanged(getUgcRawSourceId())
        checkAdapterReady("handBtnSave")
        val dataModel = getShortcutAt(-1) ?: return

        launchStart<Long?>({
            val gsonModel = MyGsonUtil.getGson().toJson(dataModel)
            val proxyInfo = AwWidgetConfig.proxyEncodeToStr(gsonModel)
            val existingData = getAwWidgetConfig()
            val opMode: String
            // The edit path changes only size, type, layout style and conf on the decoded object;
            // its other fields keep their decoded values. opMode is used only in the log line.
            val configData = if (existingData != null) {
                opMode = "修改"
                existingData.apply {
                    sizeStyle = dataModel.sizeStyle
                    widgetType = AwWidgetType.SHORTCUT.dbValue
                    layoutStyle = dataModel.layoutStyle
                    conf = proxyInfo
                }
            } else {
                opMode = "新增"
                AwWidgetConfig(sizeStyle = dataModel.sizeStyle, widgetType = AwWidgetType.SHORTCUT.dbValue, layoutStyle = dataModel.layoutStyle, conf = proxyInfo)
            }

            val dbResult = AwWidgetConfigDao.getInstance().addOrUpdate(configData)
            val activeWidgetId = getAppWidgetId()
            // A mapping is written only when the row was stored and a real widget id (> 0) came in
            // the intent. An existing mapping for the widget id takes configData.aId. Otherwise a
            // new one links the id to configData.aId.
            if (dbResult > 0 && activeWidgetId > 0) {
                val existingMapping = AwWidgetMappingDao.getInstance().queryByWidgetId(activeWidgetId)
                val mappingEntity = existingMapping ?: AwWidgetMappingInfo.createNew(activeWidgetId, configData.aId)
                mappingEntity.configId = configData.aId
                AwWidgetMappingDao.getInstance().addOrUpdate(mappingEntity)
            }

            DebugLog.info(TAG, "handBtnSave(),row=$dbResult,opMode=$opMode")
            // This row count becomes the block's result and decides success in onSaveResult.
            dbResult
        }, {
            onSaveResult(it)
        }, {
            onSaveError(it)
        })
    }

    /**
     * Success requires a non-null result greater than 0. Only then does it update the ad/VIP free
     * count, refresh the widgets through finishToWidget, and finish the activity. A null or 0
     * result shows a failure toast and keeps the editor open.
     */
    private fun onSaveResult(dbRes: Long?) {
        val prompt = if (dbRes != null && dbRes > 0) {
            MySharePrefUtil.updateAdVipFreeCount(false, "DIY小组件_快捷方式")
            finishToWidget()
            finish()
            "保存成功"
        } else {
            "保存失败"
        }
        DebugLog.info(TAG, "handBtnSave(),$prompt")
        if (dbRes != null && dbRes > 0) ToastHelper.showSuccessToast(prompt) else ToastHelper.showFailToast(prompt)
    }

    /**
     * The exception itself is ignored; the user sees only the generic failure toast.
     */
    private fun onSaveError(err: Exception) = ToastHelper.showFailToast("保存失败~")

    /**
     * Registers the child view ids that AwShortcutLayouts.getViewIds2 returns for the size, so
     * taps on those cells reach onItemChildClick rather than onItemClick. The adapter is assigned
     * before startLoadData5, because loading calls checkAdapterReady. The gallery helper receives
     * this activity, so snapped positions come back through onItemSelected.
     */
    private fun processIntent(from: String) {
        DebugLog.info(TAG, "handIntent(),from=$from")
        val styleAdapter = createAdapter()

        val childViewIds2 = AwShortcutLayouts.getViewIds2(getAwSize())
        for (id in childViewIds2) {
            styleAdapter.addChildClickViewIds(id)
        }

        styleAdapter.setOnItemChildClickListener(this)
        styleAdapter.setOnItemClickListener(this)
        this.adapter = styleAdapter
        val recyclerView = mBinding.actTypeSRv
        // The RecyclerView height follows the size: 2x2 holder height for small widgets, 4x2
        // holder height otherwise, with width matching the parent.
        MyViewUtils.setLayoutParamsByPX(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, if (isSmallWidget()) resources.getDimensionPixelSize(R.dimen.aw_2x2_holder_height) else resources.getDimensionPixelSize(R.dimen.aw_4x2_holder_height))
        recyclerView.adapter = styleAdapter
        val scrollHelper = GalleryScrollHelper()
        scrollHelper.attachToRecyclerView(recyclerView, this)
        startLoadData5()
    }

    private fun showUgcInfo() {
        val dataList = ugcSources ?: return
        // Indexes the sources that applyUgcList turned into adapter items by the adapter selection.
        val shownList = dataList.filter { it.templates?.firstOrNull()?.toAwTemplateConfByShortcut() != null }
        // getOrNull gives null when selectedPos is past the shown list, and then no dialog opens.
        val selectedData = shownList.getOrNull(getSelectedPos())
        if (selectedData != null) {
            showUgcInfoDialog(selectedData)
        }
    }

    /**
     * Needs both a selected item and a style holder for it, or it does nothing. tempPreviewFlag is
     * set before rendering and is not cleared here. The bitmap is rendered on mainScope, and the
     * PNG is written on the IO dispatcher to the item's imageTempSavePath. The loading view is
     * closed in finally, even after a caught exception.
     */
    private fun previewWidget() {
        val configModel = getShortcutAt(-1) ?: return
        val styleAdapter = adapter ?: return
        val styleHolder = styleAdapter.getStyleHolder(configModel)
        if (styleHolder != null) {
            mainScope.launch {
                try {
                    configModel.tempPreviewFlag = true
                    val timeStart = System.currentTimeMillis()
                    showLoading("图片生成中~")
                    val renderedBitmap = styleHolder.renderToBitmap(configModel)
                    if (renderedBitmap != null) {
                        val savePath = getShortcutAt(-1)?.imageTempSavePath
                        withContext(Dispatchers.IO) {
                            ImageUtils.save(renderedBitmap, savePath, Bitmap.CompressFormat.PNG)
                            val elapsedTime = System.currentTimeMillis() - timeStart
                            // keep the loading view visible for at least 300ms
                            if (elapsedTime < 300) {
                                delay(300L)
                            }
                        }
                        // Both checks must pass before the !! on savePath. A failed save, a null
                        // path or a missing file skips the preview screen.
                        if (StringHelper.isNotEmptyText(savePath) && FileUtils.isFileExists(savePath)) {
                            UgcWidgetPreviewActivity.createIntent(getThis(), getAwSize(), savePath!!)
                                .run {
                                    startActivity(this)
                                }
                        }
                    }
                } catch (err: Exception) {
                    err.printStackTrace()
                } finally {
                    closeLoadingView()
                }
            }
        }
    }

    /**
     * Only the selected item keeps a chosen cell. It keeps its current tempSelectedViewId or gets
     * its first view id, and every other item is reset to 0. Example: with 3 items and position 1
     * selected, items 0 and 2 get 0. The position argument affects only the dots. A non-shortcut
     * item makes the method return early, skipping the refresh and the editor sync.
     */
    private fun updateLayoutAndDots(position: Int, from: String) {
        checkAdapterReady("updateLayoutAndDots")
        val itemCount = adapter!!.itemCount
        if (itemCount <= 0) {
            return
        }
        val selectedPosition = getSelectedPos()
        for (index in 0 until itemCount) {
            val cItem = getShortcutAt(index) ?: return
            val isSelected = (index == selectedPosition)
            if (isSelected) {
                if (cItem.tempSelectedViewId == 0) {
                    cItem.tempSelectedViewId = cItem.getFirstViewId()
                }
            } else {
                cItem.tempSelectedViewId = 0
            }
        }

        notifyAdapterDataChanged(-1, "item切换")
        updateIndicatorDots(position)
        updateTypeSAdapterItem2("handOnItemSelected_$from()", true)
    }

    /**
     * Turns each source's first template into an adapter item and drops sources without one, so
     * adapter indexes can be lower than source indexes. The indicator dots and the reset snapshot
     * are rebuilt only after the new data is set.
     */
    private fun applyUgcList() {
        val dataList = ugcSources
        if (dataList != null && dataList.isNotEmpty()) {
            val newDataList = ArrayList<AwTemplateConfByShortcut>()
            val sourceList = ugcSources
            if (sourceList != null) {
                for (source in sourceList) {
                    val templateItem = source.templates?.firstOrNull()
                    val templateConfig = templateItem?.toAwTemplateConfByShortcut()
                    if (templateConfig != null) {
                        newDataList.add(templateConfig)
                    }
                }
            }
            adapter?.setNewInstance(newDataList.toMutableList())
            initIndicator()
            updateLayoutAndDots(getSelectedPos(),"handUgcLst()")
            // On a reload such as a retry, a nonzero selectedPos survives, so the gallery scrolls
            // back to it. A first load stays at 0.
            if (getSelectedPos() != 0) {
                mBinding.actTypeSRv.smoothScrollToPosition(getSelectedPos())
            }
        } else {
            // A null or empty source list hides the tips and shows the empty view, whose retry
            // button calls loadUgcData.
            mBinding.actAwPubVersionTips.visibility = View.GONE
            showEmptyView()
        }
    }

    /**
     * Runs from a long click on the preview text. First, if preImageUrl is a non-blank value
     * without an http prefix (checked in lowercase) and the temp image exists, it uploads the temp
     * image and stores the remote URL. Next, it uploads each built item's local iconFgUrl file.
     * Last, it posts toUploadTemplate through uploadTemplateData2, whose boolean result goes to
     * onUploadResult.
     */
    private fun uploadShortcut() {
        val shortcutItem = getShortcutAt(-1) ?: return
        launchStart({
            val previewUrl = shortcutItem.preImageUrl
            val tempSavePath = shortcutItem.imageTempSavePath
            if (!previewUrl.isNullOrBlank() && !previewUrl.lowercase(Locale.getDefault()).startsWith("http")
                && StringHelper.isNotEmptyText(tempSavePath) && FileUtils.isFileExists(tempSavePath)
            ) {
                val remoteUrl = OssUploader.getInstance().getRemoteUrl(tempSavePath, OssModuleType.Widget)
                shortcutItem.preImageUrl = remoteUrl
            }
            for (itemConfig in shortcutItem.buildToNewItemLst()) {
                val foregroundUrl = itemConfig?.iconFgUrl
                if (foregroundUrl.isNullOrBlank() || foregroundUrl.lowercase(Locale.getDefault()).startsWith("http")) {
                    continue
                }
                if (StringHelper.isNotEmptyText(foregroundUrl) && FileUtils.isFileExists(foregroundUrl)) {
                    itemConfig?.iconFgUrl = OssUploader.getInstance().getRemoteUrl(foregroundUrl, OssModuleType.Widget)
                }
            }
            val uploadParams = shortcutItem.toUploadTemplate()
            HttpService.uploadTemplateData2(uploadParams)
        }, {
            onUploadResult(it)
        }, {
            onUploadError(it)
        }, {
            onUploadStart()
        }, {
            onUploadEnd()
        })
    }

    /**
     * A null result counts as a failure, the same as false.
     */
    private fun onUploadResult(isUploaded: Boolean?) {
        if (isUploaded != null && isUploaded) {
            ToastHelper.showSuccessToast("上传成功~")
        } else {
            ToastHelper.showFailToast("上传失败~")
        }
    }

    private fun onUploadError(err: Exception) {
        ToastHelper.showFailToast("上传失败,errMsg=${err.message}")
    }

    private fun onUploadStart() {
        showLoading(null)
    }

    private fun onUploadEnd() {
        closeLoadingView()
    }

    private fun closeLoadingView() {
        mBinding.fgToolsLoadingLayout.visibility = View.GONE
    }

    private fun hideEmptyView() {
        mBinding.fgToolsEmptyView.visibility = View.GONE
    }

    /**
     * Removes all old dots, then adds one 17 dp dot with 5 dp padding per item, but only when
     * there are at least two items. A single item shows no dots. The reset snapshot is taken last,
     * after the adapter data is in place.
     */
    private fun initIndicator() {
        checkAdapterReady("initIndicator")
        val indicatorLayout = mBinding.actTypeXInd
        if (indicatorLayout.childCount > 0) {
            indicatorLayout.removeAllViews()
        }

        val itemCount = adapter?.data?.size ?: 0
        if (itemCount > 1) {
            val totalItems = adapter!!.data.size
            for (i in 0 until totalItems) {
                val imageView = ImageView(this)
                imageView.setImageResource(R.drawable.aw_widget_dots_oval_normal)
                val padding = 5f.dpInt
                imageView.setPadding(padding, padding, padding, padding)
                val layoutParams = LinearLayout.LayoutParams(17f.dpInt, 17f.dpInt)
                indicatorLayout.addView(imageView, layoutParams)
            }
        }
        cacheTemplates()
    }

    /**
     * The snapshot is filled only once per intent, from whatever the adapter held at the first
     * initIndicator call. Later reloads keep that first snapshot; onNewIntent clears it. Every
     * adapter item must be an AwTemplateConfByShortcut or the cast throws.
     */
    private fun cacheTemplates() {
        if (cachedShortcuts.isNotEmpty()) return
        val adapter = adapter ?: return
        for (index in 0 until adapter.itemCount) {
            val originalItem = adapter.getItem(index) as AwTemplateConfByShortcut
            val clonedItem = originalItem.cloneSelf()
            cachedShortcuts.add(clonedItem)
        }
    }

    /**
     * The right-hand text acts as the preview button: a click previews and a long click uploads.
     * The right-hand icon stays hidden.
     */
    private fun initActionBar() {
        val statusBarView = mBinding.actionBar.layoutActionBarStatusBarView
        handNotchWidget(statusBarView)

        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
        mBinding.actionBar.layoutActionBarRightIv.visibility = View.GONE
        val rightTv = mBinding.actionBar.layoutActionBarRightTv
        rightTv.text = "预览"
        rightTv.visibility = View.VISIBLE
        rightTv.setOnClickListener(this)
        rightTv.setOnLongClickListener(this)
        mBinding.actionBar.layoutActionBarTitleTv.text = getPageId()

        // The editor layout receives this activity as its action listener for the current size, so
        // its background, transparency, reset, save and picker actions call back into the
        // overrides below.
        mBinding.actTypeSLayout.attachActionListener(this, getAwSize())
        mBinding.actAwPubVersionTips.setOnClickListener(this)
        mBinding.dialogEmptyLayout.itemEmptyViewRetryBtnLayout.setOnClickListener { onRetryClick(it) }

    }

    /**
     * A retry reruns only the UGC load, using the same intent extras.
     */
    private fun onRetryClick(v: View) {
        loadUgcData()
    }

    private fun isSmallWidget(): Boolean {
        return getAwSize() == AwWidgetSize.SMALL
    }

    /**
     * Returns without notifying when the RecyclerView is computing a layout, because RecyclerView
     * rejects adapter notifications at that time. It also skips, with an error log, while the user
     * is dragging. A position of -1 refreshes the whole list; any other value refreshes that one
     * item.
     */
    private fun notifyAdapterDataChanged(position: Int, from: String) {
        checkAdapterReady("proxyNotifyDataChanged")

        if (mBinding.actTypeSRv.isComputingLayout) return

        val rvState = mBinding.actTypeSRv.scrollState
        if (rvState == RecyclerView.SCROLL_STATE_DRAGGING) {
            DebugLog.error(TAG, "proxyNotifyDataChanged(),rvState=$rvState,from=$from")
            return
        }
        DebugLog.info(TAG, "proxyNotifyDataChanged(),from=$from")
        if (position != -1) {
            adapter!!.notifyItemChanged(position)
        } else {
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Posts the widget event with the app widget id, then broadcasts to the 2x2 widgets for the
     * small size or to the large widgets for any other size.
     */
    private fun finishToWidget() {
        val appWidgetId = getAppWidgetId()
        AwMyWidgetActivity.postWidgetEvent("shortCut-edit", appWidgetId)
        if(isSmallWidget()){
            AwBaseDaysAppWidget.broadcastTo2x2Widgets(this)
        }else{
            AwBaseDaysAppWidget.broadcastToLargeWidgets(this)
        }
    }

    /**
     * A null text keeps whatever label the progress text already shows.
     */
    private fun showLoading(text : String?){
        mBinding.fgToolsLoadingLayout.visibility = View.VISIBLE
        if(text != null){
            mBinding.progressTv.text = text
        }
    }

    private fun showEmptyView(){
        mBinding.fgToolsEmptyView.visibility = View.VISIBLE
    }

    /**
     * Opens the picker for images only, with cropping at the given size and the same aspect ratio.
     * The picked media comes back through onResult on this activity.
     */
    private fun openImagePicker(cropWidth: Int, cropHeight: Int) {
        SystemMediaPicker.open(this, PictureMimeType.ofImage())
            .isEnableCrop(true)
            .cropImageWideHigh(cropWidth, cropHeight)
            .withAspectRatio(cropWidth, cropHeight)
            .forResult(this)
    }

    
    /**
     * On the widget-edit path, the stored config becomes at most one item, with its first cell
     * preselected. If toConfByS returns null, the adapter gets an empty list and
     * updateLayoutAndDots stops at zero items. Any other action goes to loadUgcData.
     */
    private fun startLoadData5() {
        checkAdapterReady("startLoadData")
        updatePubVersionTips()

        val existingWidget = getAwWidgetConfig()
        if (existingWidget != null) {
            val pauseDataList = ArrayList<AwTemplateConfByShortcut>()
            val webInfo = existingWidget.toConfByS()
            if (webInfo != null) {
                webInfo.tempSelectedViewId = webInfo.getFirstViewId()
                pauseDataList.add(webInfo)
            }
            adapter?.setNewInstance(pauseDataList.toMutableList())
            initIndicator()
            updateLayoutAndDots(getSelectedPos(),"startLoadData()")
        } else {
           loadUgcData()
        }
    }

    /**
     * When scType is not 1, the intent's own source is used alone and applied at once. When scType
     * is 1, the source detail and the hot shortcut widgets for this size are fetched in parallel
     * and merged.
     */
    private fun loadUgcData() {
        val source = getUgcRawSource()
        if (source.scType != 1) {
            this.ugcSources = mutableListOf(source)
            applyUgcList()
        } else {
            val sourceId = getUgcRawSourceId()
            launchStart<MutableList<UgcRawSource>>({
                val loadDetailTask: Deferred<UgcRawSource?> = async {
                    withContext(Dispatchers.IO) {
                        // The detail request runs only for a non-blank id; otherwise the detail
                        // result is null.
                        if (!sourceId.isNullOrBlank()) HttpService.loadScDetail2(sourceId) else null
                    }
                }
                val loadListTask: Deferred<List<UgcRawSource>?> = async {
                    withContext(Dispatchers.IO) {
                        HttpService.loadHotWidgets(getAwSize(), AwWidgetType.SHORTCUT)
                    }
                }
                val remoteSource = loadDetailTask.await()
                val dataList = loadListTask.await()
                val combinedList = ArrayList<UgcRawSource>()
                var matchIndex = -1

                // Finds the first hot-list entry whose scId equals the requested id. For example,
                // with [A, B, C] and id B, matchIndex becomes 1.
                if (dataList != null) {
                    for (i in dataList.indices) {
                        if (dataList[i].scId == sourceId) {
                            matchIndex = i
                            break
                        }
                    }
                }

                // the requested source is moved to the front of the list
                if (matchIndex >= 0) {
                    // Every entry with the requested id is inserted at index 0 and the rest keep
                    // their order, so [A, B, C] with id B becomes [B, A, C]. If the id appears
                    // twice, the later copy ends up first.
                    dataList?.let { list ->
                        for (item in list) {
                            if (item.scId == sourceId) {
                                combinedList.add(0, item)
                            } else {
                                combinedList.add(item)
                            }
                        }
                    }
                } else {
                    // When the id is not in the hot list, the fetched detail (if any) goes in
                    // front. For example, detail D with [A, B] gives [D, A, B], and a null detail
                    // leaves [A, B].
                    if (remoteSource != null) {
                        combinedList.add(remoteSource)
                    }
                    dataList?.let { combinedList.addAll(it) }
                }
                combinedList
            }, {
                onUgcListLoaded(it)
            }, {
                onUgcListError(it)
            }, {
                onUgcLoadStart()
            }, {
                onUgcLoadEnd()
            })
        }
    }

    /**
     * A null list keeps the previous ugcSources. The list is applied by onUgcLoadEnd, not here.
     */
    private fun onUgcListLoaded(dataList: MutableList<UgcRawSource>?) {
        if (dataList != null) {
            this.ugcSources = dataList
        }
    }

    /**
     * The error is only logged. When ugcSources stays null or empty, applyUgcList shows the empty
     * view.
     */
    private fun onUgcListError(err: Exception) {
        DebugLog.error(TAG, "startLoadUgcLst(),errMsg=${err.message}")
    }

    /**
     * Hides the empty view so that a retry shows the loading view instead.
     */
    private fun onUgcLoadStart() {
        showLoading(null)
        hideEmptyView()
    }

    /**
     * Closes the loading view, then applies whatever list ugcSources holds at that point.
     */
    private fun onUgcLoadEnd() {
        closeLoadingView()
        applyUgcList()
    }

    /**
     * Only the dot at newPos gets the checked drawable. A position past the dot count, or a list
     * with no dots, leaves every dot unchecked.
     */
    private fun updateIndicatorDots(newPos: Int) {
        val indicatorLayout = mBinding.actTypeXInd
        val dotCount = indicatorLayout.childCount
        for (index in 0 until dotCount) {
            val indicatorView = indicatorLayout.getChildAt(index)
            (indicatorView as ImageView).setImageResource(if (newPos == index) R.drawable.aw_widget_dots_oval_checked else R.drawable.aw_widget_dots_oval_normal)
        }
    }

    /**
     * Syncs the editor layout with the selected item; the pos it reads is always selectedPos. With
     * no chosen cell, the app choice is cleared. With a chosen cell, the cell's app is shown only
     * if getAppItemByViewId finds one; otherwise the previous display stays. isSnap is true after
     * a snap or a reset and false after a tap.
     */
    private fun updateTypeSAdapterItem2(from: String, isSnap: Boolean) {
        checkAdapterReady("updateTypeSAdapterItem")
        val pos = getSelectedPos()
        DebugLog.info(TAG, "updateTypeSAdapterItem(),pos=$pos,from=$from")
        val configData = getShortcutAt(pos) ?: return
        if (configData.tempSelectedViewId == 0) {
            mBinding.actTypeSLayout.handOnAppChoice(null, null)
        } else {
            val shortcutItem = configData.getAppItemByViewId()
            if (shortcutItem != null) {
                mBinding.actTypeSLayout.handOnAppChoice(shortcutItem.appActName, shortcutItem.appPkgName)
            }
        }
        mBinding.actTypeSLayout.handOnItemScrollChanged(configData, isSnap)
    }


    /**
     * Returns this activity, so calls such as onNameChanged or onBackClick go to its AwEditActions
     * methods; those not overridden here use the interface's own bodies.
     */
    fun getCallback(): AwEditActions = this


    fun onValueChanged(value: String) {
    }

    /**
     * Precedence: a value from localImageUrl that StringHelper.isNotEmptyText accepts wins, then a
     * positive imgItemId, then a URL from widgetBgItem. When the URL is null or blank, the background
     * fields stay unchanged.
     */
    override fun onBgSelectChange(bgItem: TempBgSelect) {
        DebugLog.error(TAG, "onBgSelectChange()")
        checkAdapterReady("onBgSelectChange")
        val configData = getShortcutAt(-1) ?: return
        val localImageUrl = bgItem.localImageUrl

        if (StringHelper.isNotEmptyText(localImageUrl)) {
            DebugLog.info(TAG, "onBgSelectChange_2a(),选择了相册图片,localImageUrl=$localImageUrl")
            configData.awPicItemId = 0
            configData.bgImgUrl = localImageUrl
        } else if (bgItem.imgItemId > 0) {
            DebugLog.info(TAG, "onBgSelectChange_2b(),选择了App内的纯色图片,awPicItemId=${bgItem.imgItemId}")
            configData.awPicItemId = bgItem.imgItemId
            configData.bgImgUrl = null
        } else {
            val selectedBgItem = bgItem.widgetBgItem
            if (selectedBgItem != null) {
                // The elvis operator binds inside the else branch: small widgets use ttUrl only,
                // while other sizes use tsUrl and fall back to tfUrl.
                val targetUrl = if (getAwSize() == AwWidgetSize.SMALL) selectedBgItem.ttUrl else selectedBgItem.tsUrl ?: selectedBgItem.tfUrl
                if (targetUrl != null && !targetUrl.isBlank()) {
                    configData.awPicItemId = 0
                    configData.bgImgUrl = targetUrl
                    DebugLog.info(TAG, "onBgSelectChange_2c(),选择了网络图片,httpUrl=$targetUrl")
                } else {
                    DebugLog.error(TAG, "onBgSelectChange_2c(),背景选择的URL为空")
                }
            }
        }

        // Any background image or picture id forces transparency off and updates the layout's
        // toggle. This also happens when the network URL was blank but earlier background fields
        // were still set.
        if (StringHelper.isNotEmptyText(configData.bgImgUrl) || configData.awPicItemId > 0) {
            configData.bgIsTrans = false
            mBinding.actTypeSLayout.handOnBgTransChanged(configData.bgIsTrans)
        }
        notifyAdapterDataChanged(getSelectedPos(), "背景选择")
    }

    /**
     * Changes only the transparency flag. The background URL and picture id are kept, and only the
     * selected item is redrawn.
     */
    override fun onBgTransCheckedChange(item: BgTransState) {
        DebugLog.error(TAG, "onBgTransCheckedChange(),item.checked=${item.isTransparent}")
        checkAdapterReady("onBgTransCheckedChange")
        val configData = getShortcutAt(-1) ?: return
        configData.bgIsTrans = item.isTransparent
        notifyAdapterDataChanged(getSelectedPos(), "背景透明回调")
    }

    /**
     * Restores the background fields and all six app slots from the snapshot at the same index as
     * the selected item. App items are restored through cloneSelf rather than by assigning the
     * snapshot's own objects. An empty snapshot, or an index outside it, leaves the item
     * unchanged.
     */
    override fun handResetClick() {
        val shortcutItem = getShortcutAt(-1) ?: return
        val itemIndex = getSelectedPos()
        if (itemIndex < 0 || itemIndex >= cachedShortcuts.size) return

        val clonedData = cachedShortcuts[itemIndex]
        shortcutItem.bgImgUrl = clonedData.bgImgUrl
        shortcutItem.bgIsTrans = clonedData.bgIsTrans
        shortcutItem.awPicItemId = clonedData.awPicItemId
        shortcutItem.appItem0 = clonedData.appItem0?.cloneSelf()
        shortcutItem.appItem1 = clonedData.appItem1?.cloneSelf()
        shortcutItem.appItem2 = clonedData.appItem2?.cloneSelf()
        shortcutItem.appItem3 = clonedData.appItem3?.cloneSelf()
        shortcutItem.appItem4 = clonedData.appItem4?.cloneSelf()
        shortcutItem.appItem5 = clonedData.appItem5?.cloneSelf()

        // Notifies the adapter directly, without the dragging and layout checks in
        // notifyAdapterDataChanged.
        adapter?.notifyItemChanged(itemIndex)
        updateTypeSAdapterItem2("重置", true)
    }

    /**
     * When checkCanFreeUseVIP fails, it informs the callback, opens the membership screen with the
     * source id, and does not save.
     */
    override fun handSaveClick() {
        DebugLog.info(TAG, "handSaveClick()")
        if (!AppConstants.checkCanFreeUseVIP()) {
            getCallback().onFreeLimitReached(getAppWidgetId(),this)
            val membershipIntent = MembershipIntents.createIntent(this, 1, source = getUgcRawSourceId())
            startActivity(membershipIntent)
            return
        }
        saveWidget()
    }

    override fun onCancel() {
    }

    /**
     * The back button notifies the callback before finishing. The preview text notifies it before
     * rendering. The tips view opens the UGC info dialog.
     */
    override fun onClick(view: View?) {
        when (view) {
            mBinding.actionBar.layoutActionBarBackIv -> {
                getCallback().onBackClick()
                finish()
            }

            mBinding.actionBar.layoutActionBarRightTv -> {
                getCallback().onPreviewClick()
                previewWidget()
            }

            mBinding.actAwPubVersionTips -> {
                showUgcInfo()
            }
        }
    }

    /**
     * The selection is stored at once. Tapping the already selected item refreshes only that item;
     * tapping another item scrolls the gallery to it. The editor is synced without the snap flag.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        DebugLog.info(TAG, "onItemClick(),position=$position")
        val prevPos = selectedPos
        selectedPos = position
        if (prevPos == position) {
            notifyAdapterDataChanged(position, "item点击")
        } else {
            mBinding.actTypeSRv.smoothScrollToPosition(position)
        }
        updateTypeSAdapterItem2("onItemClick()", false)
    }

    /**
     * The tapped view's id becomes the item's chosen cell before the refresh or scroll. Example:
     * tapping a cell in item 2 while item 0 is selected sets selectedPos to 2 and stores the cell
     * id in item 2. Other items keep their ids until updateLayoutAndDots runs.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        DebugLog.info(TAG, "onItemChildClick(),position=$position")
        checkAdapterReady("onItemChildClick")
        val prevPos = selectedPos
        selectedPos = position
        val configData = getShortcutAt(position)
        configData?.tempSelectedViewId = view.id

        if (prevPos == position) {
            notifyAdapterDataChanged(position, "item子View点击")
        } else {
            mBinding.actTypeSRv.smoothScrollToPosition(position)
        }
        updateTypeSAdapterItem2("onItemChildClick()", false)
    }

    /**
     * Called when the gallery reports the item it settled on. It updates the selection and then
     * rebuilds the cell choices, the dots and the editor state.
     */
    override fun onItemSelected(parent: RecyclerView?, view: View, position: Int) {
        DebugLog.info(TAG, "onItemSelected(),pos=$position")
        checkAdapterReady("onItemSelected")
        selectedPos = position
        updateLayoutAndDots(position,"onItemSelected()")
    }

    /**
     * Only the preview text reacts to a long click; every other view returns false, so the long
     * click is not consumed.
     */
    override fun onLongClick(view: View?): Boolean {
        var isHandled = false
        if (view == null) {
            return false
        }
        if (view == mBinding.actionBar.layoutActionBarRightTv) {
            uploadShortcut()
            isHandled = true
        }
        return isHandled
    }

    override fun useEventBus(): Boolean {
       return true
    }

    /**
     * Needs a chosen cell in the selected item, else shows a toast. Installed-app choices are
     * applied when an OnAppInfoSelectedEvent arrives in handOnAppInfoSelectedEvent.
     */
    override fun onClickStartChoiceApp() {
        val pos = getSelectedChildViewId()
        if (pos == 0) {
            DebugLog.error(TAG, "onClickStartChoiceApp(),mCurSelectChildViewId == 0")
            ToastHelper.showFailToast("请选择一个子View")
            return
        }
        DebugLog.info(TAG, "onClickStartChoiceApp()")
        val intent = AppInstalledLstActivity.createIntent(getThis())
        startActivity(intent)
    }

    /**
     * The crop size and aspect ratio come from AwShortcutLayouts.getCropWidthHeight for the
     * selected child view.
     */
    override fun onClickStartChoicePic() {
        val pos = getSelectedChildViewId()
        if (pos == 0) {
            DebugLog.error(TAG, "onClickStartChoicePic(),mCurSelectChildViewId == 0")
            ToastHelper.showFailToast("请选择一个子View")
            return
        }
        DebugLog.info(TAG, "onClickStartChoicePic()")
        checkAdapterReady("onClickStartChoicePic")
        val dataModel = getShortcutAt(-1) ?: return
        val (width, height) = AwShortcutLayouts.getCropWidthHeight(dataModel, pos)
        openImagePicker(width, height)
    }

    /**
     * The action bar and the editor layout listener are wired before processIntent builds the
     * adapter and starts loading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DebugLog.info(TAG, "onCreate(),action=${intent.action}")
        getCallback().onInitialized()
        initActionBar()
        processIntent("onCreate()")
    }

    /**
     * setIntent makes the getters read the new extras before the adapter is rebuilt. selectedPos
     * and the reset snapshot start again for the new intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        selectedPos = 0
        cachedShortcuts.clear()
        processIntent("onNewIntent()")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnAppInfoSelectedEvent(event: OnAppInfoSelectedEvent) {
        val curSelectViewId = getSelectedChildViewId()
        if (curSelectViewId == 0) {
            DebugLog.error(TAG, "handOnAppInfoSelectedEvent(),mCurSelectChildViewId == 0")
            ToastHelper.showFailToast("请选择一个子View")
            return
        }
        val appInfo = event.info
        val curSelectPos = getSelectedPos()
        DebugLog.info(TAG, "handOnAppInfoSelectedEvent(),curSelPos=$curSelectPos,app.name=${appInfo.name},app.pkgName=${appInfo.packageName}")
        pickedAppInfo = appInfo

        checkAdapterReady("handOnAppInfoSelectedEvent")
        val configData = getShortcutAt(curSelectPos) ?: return
        val shortcutItem = AwShortcutItem(appActName = appInfo.name, appPkgName = appInfo.packageName)
        AwShortcutLayouts.bindShortcutItem(configData, curSelectViewId, shortcutItem, 2)
        notifyAdapterDataChanged(curSelectPos, "App选择回调")
        mBinding.actTypeSLayout.handOnAppChoice(appInfo.name, appInfo.packageName)
    }


    /**
     * Only the first picked item is used. The cut path wins when isCut is set and StringHelper.isNotEmptyText accepts it.
     * Otherwise a path accepted by StringHelper.isNotEmptyText from androidQToPath is used. The compressed path survives
     * only when neither of those applies. Example: compressed, not cut, with androidQToPath set
     * gives androidQToPath.
     */
    override fun onResult(result: MutableList<LocalMedia>?) {
        val mediaItem = result?.firstOrNull() ?: return
        if (AppConstants.isDebug) {
            DebugLog.info(TAG, "onResult()=${MyGsonUtil.getGson().toJson(mediaItem)}")
        }
        var finalPath: String? = null

        if (mediaItem.isCompressed && StringHelper.isNotEmptyText(mediaItem.compressPath)) {
            finalPath = mediaItem.compressPath
        }
        if (mediaItem.isCut && StringHelper.isNotEmptyText(mediaItem.cutPath)) {
            finalPath = mediaItem.cutPath
        } else if (StringHelper.isNotEmptyText(mediaItem.androidQToPath)) {
            finalPath = mediaItem.androidQToPath
        }

        if (AppConstants.isDebug) {
            DebugLog.info(TAG, "onResult(),result=${MyGsonUtil.getGson().toJson(result)}")
        }

        checkAdapterReady("onResult")
        // A null path leaves the item unchanged. Otherwise the local path is bound as the cell's
        // iconFgUrl; uploadShortcut later uploads such non-http paths when the file exists.
        if (finalPath != null) {
            pickedImagePath = finalPath
            val curSelectViewId = getSelectedChildViewId()
            val configData = getShortcutAt(-1) ?: return
            val shortcutItem = AwShortcutItem(iconFgUrl = finalPath)
            AwShortcutLayouts.bindShortcutItem(configData, curSelectViewId, shortcutItem, 4)
            notifyAdapterDataChanged(getSelectedPos(), "图片选择回调")
        }
    }
}
