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
import cn.yq.days.assembly.editer.ExtendedEditListener
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityAwCxWidgetEditBinding
import cn.yq.days.db.AwWidgetConfigDao
import cn.yq.days.db.AwWidgetMappingDao
import cn.yq.days.http.HttpService
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.AwWidgetMappingInfo
import cn.yq.days.model.OssModuleType
import cn.yq.days.model.aw.AwTemplateConfByCX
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
import com.umeng.analytics.util.notch.isNotEmptyText
import com.umeng.analytics.util.widget.CxStyle2x2Binder
import com.umeng.analytics.util.widget.CxWidget
import com.umeng.analytics.util.X0.Cx4x2Style01Binder
import com.umeng.analytics.util.X0.Cx4x2Style02Binder
import com.umeng.analytics.util.widgetbg.BgTransState
import com.umeng.analytics.util.widgetbg.TempBgSelect
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.OssUploader
import com.umeng.analytics.util.widget2.ToastHelper
import java.lang.reflect.Type
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * DIY创建小组件_面板X
 */
class AwWidgetEditByCXActivity : SupperActivity<NoViewModel, ActivityAwCxWidgetEditBinding>(),
    View.OnClickListener, ExtendedEditListener, GalleryItemSelectedListener, View.OnLongClickListener,
    OnResultCallbackListener<LocalMedia>, AwEditActions, OnItemClickListener {

    /**
     * Adapter assigned in setupRecycler and null before that. checkAdapter throws for the methods
     * that need it, so setupRecycler must run before any loading or edit callback.
     */
    private var templateAdapter: AwTemplateConfByPubAdapter? = null
    /**
     * Position of the template currently selected in the gallery. onItemSelected sets it,
     * onNewIntent resets it to 0, and getTemplateAt uses it whenever it is passed -1.
     */
    private var selectedIndex: Int = 0
    /**
     * onResult stores the picked image path here and then refreshes the selected item. Nothing
     * else in this class reads it.
     */
    private var pendingImagePath: String? = null
    /**
     * Sources behind the gallery list. applyUgcSources builds one template from each source whose
     * first template converts. showUgcInfo filters the same way, so its index lines up with the
     * gallery position.
     */
    private var ugcSources: List<UgcRawSource>? = null; //仅展示

    override fun getPageId(): String {
        return "星座"
    }

    override val TAG: String get() {
        return "Aw_Widget_Edit_By_CX_Activity"
    }

    fun getAwEditActions(): AwEditActions {
        return this
    }

    //******************************************************* Config *******************************************************

    private val widgetType: AwWidgetType = AwWidgetType.CONSTELLATION
    /**
     * Reset baseline used by handResetClick. Entry i is a clone of adapter item i at the moment
     * ensureTemplateCopies filled the list. onNewIntent clears it so the next load takes a fresh
     * snapshot.
     */
    private val templateConfs = ArrayList<AwTemplateConfByCX>()

    //******************************************************* Util *******************************************************

    private fun checkAdapter(s: String) {
        // Fails fast with a logged RuntimeException when the adapter is missing. The caller's
        // label goes into the message, e.g. "onResult(),mAdapter is null".
        templateAdapter ?: let {
            val msg = "$s(),mAdapter is null"
            DebugLog.error(TAG, msg)
            throw RuntimeException(msg)
        }
    }

    private fun updateVersionTips() {
        //判断Intent获取的布局配置，是否存在(修改、编辑)？
        val intentWidgetConfig: AwWidgetConfig? = getIntentWidgetConfig()
        // Tips are hidden when editing an existing widget config (EDIT_BY_WIDGET action) and shown
        // when creating from a UGC source.
        mBinding.actAwPubVersionTips.visibility = if (null != intentWidgetConfig) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }


    private fun createAdapter(): AwTemplateConfByPubAdapter {
        val awPageType = AwPageType.WIDGET_EDIT
        val awWidgetSize = widgetSize
        val bodyWidth: Int
        val bodyPaddingStart: Int
        val bodyPaddingEnd: Int
        // Item width is the holder width plus both side paddings for the size class. For example,
        // 300 px with 10 px on each side gives 320 px for the adapter.
        if (isSmallSize()) {
            bodyWidth = resources.getDimensionPixelSize(R.dimen.aw_2x2_holder_width)
            bodyPaddingStart = resources.getDimensionPixelSize(R.dimen.aw_2x2_holder_padding_left)
            bodyPaddingEnd = resources.getDimensionPixelSize(R.dimen.aw_2x2_holder_padding_right)
        } else {
            bodyWidth = resources.getDimensionPixelSize(R.dimen.aw_4x2_holder_width)
            bodyPaddingStart = resources.getDimensionPixelSize(R.dimen.aw_4x2_holder_padding_left)
            bodyPaddingEnd = resources.getDimensionPixelSize(R.dimen.aw_4x2_holder_padding_right)
        }
        val mAdapter = AwTemplateConfByPubAdapter(
            bodyWidth + bodyPaddingStart + bodyPaddingEnd, 0
        )
        // All four providers get the edit page type and the size read from the Intent, so every
        // rendered item matches the widget size being configured.
        mAdapter.addItemProvider(CxWidget(awPageType, awWidgetSize))
        mAdapter.addItemProvider(CxStyle2x2Binder(awPageType, awWidgetSize))
        mAdapter.addItemProvider(Cx4x2Style01Binder(awPageType, awWidgetSize))
        mAdapter.addItemProvider(Cx4x2Style02Binder(awPageType, awWidgetSize))
        return mAdapter
    }

    //******************************************************* Intent *******************************************************

    /**
     * 用于区分来源，Intent
     */
    companion object Companion {

        /**
         * The action string records which factory built the Intent. getIntentWidgetConfig parses a
         * config only when the action is EDIT_BY_WIDGET.
         */
        private const val ACTION_EDIT_BY_NORMAL = "EDIT_BY_NORMAL"

        /**
         * 创建Intent，根据UGC素材编辑
         */
        fun createEditByNormalIntent(
            context: Context,
            awSize: AwWidgetSize,
            ugcRawSource: UgcRawSource,
            appWidgetId: Int
        ): Intent {
            val intent = Intent(context, AwWidgetEditByCXActivity::class.java)
            intent.action = ACTION_EDIT_BY_NORMAL
            // These extra keys are read back by widgetSize, ugcRawSourceId, ugcRawSource and
            // getAppWidgetId. The whole source object is also sent, so loadUgcSource can show a
            // non-type-1 source without a network call.
            intent.putExtra("_size_style_", awSize.dbValue)
            intent.putExtra("_ugc_raw_source_id_", ugcRawSource.scId)
            intent.putExtra("_ugc_raw_source_", ugcRawSource)//Intent传入Serializable序列化对象
            intent.putExtra("_app_widget_id_", appWidgetId)
            MainActivity.addClearTopFlags(intent)
            return intent
        }

        private const val ACTION_EDIT_BY_WIDGET = "EDIT_BY_WIDGET"

        /**
         * 创建Intent，根据已有小组件配置编辑
         */
        fun createEditByWidgetIntent(
            context: Context,
            awWidgetConfig: AwWidgetConfig,
            appWidgetId: Int
        ): Intent {
            val intent = Intent(context, AwWidgetEditByCXActivity::class.java)
            intent.action = ACTION_EDIT_BY_WIDGET
            intent.putExtra("_size_style_", awWidgetConfig.sizeStyle)
            // The config travels as Gson JSON text. getIntentWidgetConfig deserializes it with the
            // same Gson.
            intent.putExtra("_aw_widget_config_", MyGsonUtil.getGson().toJson(awWidgetConfig))
            intent.putExtra("_app_widget_id_", appWidgetId)
            MainActivity.addClearTopFlags(intent)
            return intent
        }

    }

    private fun getAppWidgetId(): Int {
        // 0 stands for no host widget. saveTemplate writes the widget-to-config mapping only when
        // this id is positive.
        return intent?.getIntExtra("_app_widget_id_", 0) ?: 0
    }

    private fun getIntentWidgetConfig(): AwWidgetConfig? {
        // Each call parses the extra again and returns a new object, so changes made to one result
        // are not seen by later calls. saveTemplate therefore fetches it once and keeps that
        // instance.
        return when (intent.action) {
            ACTION_EDIT_BY_WIDGET -> {
                val awWidgetConfigStr = intent.getStringExtra("_aw_widget_config_")
                val type: Type = object : TypeToken<AwWidgetConfig?>() {}.type
                MyGsonUtil.getGson().fromJson(awWidgetConfigStr, type)
            }

            else -> {
                null
            }
        }
    }

    fun getTemplateAt(pos: Int): AwTemplateConfByCX? { //获取模版
        // -1 means the selected template. An index out of range, or an item that is not
        // AwTemplateConfByCX, gives null. For example, pos 5 with 3 items returns null.
        val index = if (pos == -1) selectedIndex else pos
        var template: AwTemplateConfByCX? = null
        if (templateAdapter != null && index >= 0 && index < templateAdapter!!.data.size) {
            val data = templateAdapter!!.getItem(index)
            if (data is AwTemplateConfByCX) {
                template = data
            }
        }
        return template ?: null
    }


    private val widgetSize: AwWidgetSize
        get() {
            // With no size extra the default is SMALL's db value, so the page uses the 2x2
            // dimensions.
            val intentSize =
                intent?.getIntExtra("_size_style_", AwWidgetSize.SMALL.dbValue)
                    ?: AwWidgetSize.SMALL.dbValue
            return AwWidgetSize.fromDbValue(intentSize)
        }

    private val ugcRawSource: UgcRawSource?
        get() {
            // as? gives null when the extra is absent or has another type. loadUgcSource then
            // returns without loading anything.
            return intent.getSerializableExtra("_ugc_raw_source_") as? UgcRawSource
        }

    private val ugcRawSourceId: String?
        get() {
            return intent?.getStringExtra("_ugc_raw_source_id_")
        }

    private fun saveTemplate() {
        getAwEditActions().onTextChanged(ugcRawSourceId)
        checkAdapter("handBtnSave")
        // If no template is selected, nothing is saved and no toast is shown.
        val template = getTemplateAt(-1) ?: return
        // The first block returns the database row id, the second block receives it, and the third
        // block shows a failure toast if the work fails.
        launchStart({
            val templateConfStr = MyGsonUtil.getGson().toJson(template)
            // The stored conf is the template's Gson JSON passed through proxyEncodeToStr. Loading
            // reverses this through the config's toConfByCX.
            val templateConf = AwWidgetConfig.proxyEncodeToStr(templateConfStr)
            var awWidgetConfig: AwWidgetConfig? = getIntentWidgetConfig()
            val opMode: String
            // In edit mode, the fields are overwritten on the config parsed from the Intent, so
            // addOrUpdate targets that existing record instead of adding a new one.
            if (awWidgetConfig != null) {  //编辑模式
                awWidgetConfig.sizeStyle = template.sizeStyle
                awWidgetConfig.widgetType = (widgetType.dbValue)
                awWidgetConfig.layoutStyle = template.layoutStyle
                awWidgetConfig.conf = templateConf
                opMode = "修改"
            } else {
                opMode = "新增"
                awWidgetConfig = AwWidgetConfig(
                    sizeStyle = template.sizeStyle,
                    widgetType = widgetType.dbValue,
                    layoutStyle = template.layoutStyle,
                    conf = templateConf
                )
            }
            val newId = AwWidgetConfigDao.getInstance().addOrUpdate(awWidgetConfig)
            val widgetId = getAppWidgetId()
            // Both ids must be positive. An existing mapping row for the host widget is reused,
            // otherwise a new one is created, and in either case it is pointed at this config's
            // aId.
            if (newId > 0 && widgetId > 0) {
                var info = AwWidgetMappingDao.getInstance().queryByWidgetId(widgetId)
                if (info == null) {
                    info = AwWidgetMappingInfo.createNew(widgetId, awWidgetConfig.aId)
                }
                info.configId = awWidgetConfig.aId
                AwWidgetMappingDao.getInstance().addOrUpdate(info)
            }
            DebugLog.info(TAG, "handBtnSave(),row=$newId,opMode=$opMode")
            newId
        }, {
            var resultStr = "保存失败"
            // A row id above 0 counts as success. The code then updates the free-use count,
            // broadcasts a widget refresh, finishes the page and shows a success toast. A null or
            // non-positive id shows the failure toast.
            if (it != null && it > 0) {
                MySharePrefUtil.updateAdVipFreeCount(false, "DIY小组件_星座")
                refreshWidgetAndExit()
                finish()
                resultStr = "保存成功"
            }
            DebugLog.info(TAG, "handBtnSave()," + resultStr)
            if (it != null && it > 0) ToastHelper.showSuccessToast(resultStr) else ToastHelper.showFailToast(resultStr)
        }, {
            ToastHelper.showFailToast("保存失败~")
        })
    }

    //******************************************************* Init *******************************************************

    /**
     * 初始化RecyclerView
     */
    private fun setupRecycler(from: String?) {
        DebugLog.info(TAG, "handIntent(),from=$from")
        val mAdapter = createAdapter()
        mAdapter.setOnItemClickListener(this)
        templateAdapter = mAdapter
        val widgetRecyclerView = mBinding.actTypeXRv
        // Width -1 is MATCH_PARENT. The height comes from the holder-height dimen for the current
        // size class.
        MyViewUtils.setLayoutParamsByPX(
            widgetRecyclerView, -1,
            if (isSmallSize()) resources.getDimensionPixelSize(R.dimen.aw_2x2_holder_height)
            else resources.getDimensionPixelSize(R.dimen.aw_4x2_holder_height)
        )
        widgetRecyclerView.adapter = templateAdapter
        // The helper reports the centred item through onItemSelected, which is what updates
        // selectedIndex.
        GalleryScrollHelper().attachToRecyclerView(widgetRecyclerView, this)
        // Loading comes last because loadInitialData calls checkAdapter, which needs the adapter
        // assigned just above.
        loadInitialData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The action bar is set up before the list so the retry button and edit-layout listener
        // are already wired when loading shows the empty view or the first item.
        getAwEditActions().onPrepared()
        setupActionBar()
        setupRecycler("onCreate()")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes the getters read the new extras. Clearing templateConfs lets
        // ensureTemplateCopies take a snapshot of the new list, and selectedIndex goes back to the
        // first item.
        setIntent(intent)
        templateConfs.clear()
        selectedIndex = 0
        setupRecycler("onNewIntent()")
    }

    private fun showUgcInfo() {
        // Uses the same filter as applyUgcSources. For example, with sources [A without templates,
        // B, C] the gallery shows B and C, and selectedIndex 1 opens C's info.
        ugcSources?.filter { it.templates?.firstOrNull()?.toAwTemplateConfByCX() != null }?.getOrNull(selectedIndex)?.let {
            showUgcInfoDialog(it)
        }
    }

    private fun previewTemplate() {
        val template = getTemplateAt(-1) ?: return
        val holder = templateAdapter?.getStyleHolder(template) ?: return
        mainScope.launch {
            // The flag is set on the template before rendering and is not cleared in this method.
            template.tempPreviewFlag = true
            val startTime = System.currentTimeMillis()
            try {
                showLoading("图片生成中~")
                val resultBitmap: Bitmap? = holder.renderToBitmap(template)
                if (null != resultBitmap) {
                    // The save path is read again from the selected template. The render result is
                    // written there as PNG on the IO dispatcher.
                    val previewPath = getTemplateAt(-1)?.imageTempSavePath
                    withContext(Dispatchers.IO) {
                        ImageUtils.save(
                            resultBitmap, previewPath,
                            Bitmap.CompressFormat.PNG
                        )
                        val useTime = System.currentTimeMillis() - startTime
                        // Any render-and-save faster than 300 ms waits a full extra 300 ms. For
                        // example, 120 ms elapsed gives about 420 ms in total.
                        if (useTime < 300) {
                            delay(300)
                        }
                    }
                    // The preview page opens only if the saved file exists. Exceptions are
                    // printed, and finally always hides the loading overlay.
                    if (previewPath.isNotEmptyText() && FileUtils.isFileExists(previewPath)) {
                        startActivity(
                            UgcWidgetPreviewActivity.createIntent(getThis(), widgetSize, previewPath!!)
                        )
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                closeLoadingView()
            }
        }
    }

    private fun applyUgcSources() {
        var scLst = ugcSources
        // An empty or null list hides the tips and shows the empty view, leaving the adapter's
        // current data in place.
        if (scLst.isNullOrEmpty()) {
            mBinding.actAwPubVersionTips.visibility = View.GONE
            showEmptyView()
            return
        }
        val newList = ArrayList<AwTemplateConfByCX>()
        // Sources whose first template fails to convert are skipped, so list positions can be
        // lower than ugcSources indexes.
        for (source in ugcSources ?: listOf()) {
            val item = source.templates?.firstOrNull()?.toAwTemplateConfByCX()
            item?.let {
                newList.add(it)
            }
        }
        // After the data is replaced, refreshIndicator rebuilds the dots and the reset baseline.
        // onTemplateSelected then highlights the dot and sends the item to the edit panel, and the
        // list scrolls only when the selection is not the first item.
        templateAdapter?.setNewInstance(newList.toMutableList())
        refreshIndicator()
        onTemplateSelected(selectedIndex, "handUgcLst()")
        if (selectedIndex != 0) {
            mBinding.actTypeXRv.smoothScrollToPosition(selectedIndex)
        }
    }

    private fun uploadTemplate() {
        val template = getTemplateAt(-1) ?: return
        launchStart({
            //+++++++++++++++++++++++++++++++ 上传预览图片 +++++++++++++++++++++++++++++++
            if (template.preImageUrl?.isNotBlank() == true && !template.preImageUrl!!.lowercase(
                    Locale.getDefault()
                ).startsWith("http")
            ) {
                if (template.imageTempSavePath.isNotEmptyText()
                    && FileUtils.isFileExists(template.imageTempSavePath)
                ) {
                    template.preImageUrl = OssUploader.getInstance()
                        .getRemoteUrl(template.imageTempSavePath!!, OssModuleType.Widget)
                }
            }
            //+++++++++++++++++++++++++++++++ 上传数据模版数据 +++++++++++++++++++++++++++++++
            val uploadTemplate = template.toUploadTemplate()
            // The block result is whatever uploadTemplateData2 returns. The next block treats only
            // true as success.
            HttpService.uploadTemplateData2(uploadTemplate)
        }, {
            if (it == true) {
                ToastHelper.showSuccessToast("上传成功~")
            } else {
                ToastHelper.showFailToast("上传失败~")
            }
        }, {
            ToastHelper.showFailToast("上传失败,errMsg=" + it.message)
        }, {
            // These last two blocks show and then hide the loading overlay around the upload.
            showLoading(null)
        }, {
            closeLoadingView()
        })
    }

    //******************************************************* Flow *******************************************************


    /**
     * 隐藏空视图
     */
    private fun hideEmptyView() {
        mBinding.fgToolsEmptyView.visibility = View.GONE
    }

    /**
     * 刷新指示器
     */
    private fun refreshIndicator() {
        checkAdapter("initIndicator")
        val group = mBinding.actTypeXInd
        // The dots are rebuilt from scratch on every call, one per adapter item.
        if (group.childCount > 0) {
            group.removeAllViews()
        }
        //计算指示器数值的个数。如果大于一个，就显示指示器列表
        val indicatorSize = templateAdapter?.data?.size ?: 0
        // A single item gets no dots. The edit-by-widget list holds at most one item, so it never
        // shows dots.
        if (indicatorSize > 1) { //当个数大于一个时，显示指示器
            val size = templateAdapter!!.data.size
            for (i in 0 until size) {
                val oval_normal = ImageView(this)
                oval_normal.setImageResource(R.drawable.aw_widget_dots_oval_normal)
                // Each dot is a 17 dp square with 5 dp padding on all sides.
                val ps = 5f.dpInt
                oval_normal.setPadding(ps, ps, ps, ps)
                val layoutParams = LinearLayout.LayoutParams(
                    17f.dpInt,
                    17f.dpInt
                )
                group.addView(oval_normal, layoutParams)
            }
        }
        // This runs after every list load, but the baseline is filled only once per Intent.
        ensureTemplateCopies()
    }

    private fun closeLoadingView() {
        mBinding.fgToolsLoadingLayout.visibility = View.GONE
    }

    /**
     * Keeps a cloned snapshot of each loaded template as the reset baseline for handResetClick.
     * Once filled, it is refilled only after a new Intent clears it, so later loads keep the first snapshot.
     */
    private fun ensureTemplateCopies() {
        // The early return keeps the first snapshot taken after each Intent, even when a retry or
        // reload replaces the list.
        if (templateConfs.isNotEmpty()) {
            return
        }
        val adapter = templateAdapter ?: return
        val size = adapter.itemCount
        for (i in 0 until size) {
            val item = adapter.getItem(i)
            // Every adapter item must be an AwTemplateConfByCX, because this cast is unchecked.
            val local = item as AwTemplateConfByCX
            // Clones are stored so that later edits to the adapter's items cannot change the reset
            // baseline.
            templateConfs.add(local.cloneSelf())
        }
    }

    private fun setupActionBar() {
        handNotchWidget(mBinding.actionBar.layoutActionBarStatusBarView)
        mBinding.actionBar.layoutActionBarBackIv.let {
            it.setOnClickListener(this)
        }
        mBinding.actionBar.layoutActionBarRightIv.let {
            it.visibility = View.GONE
        }
        mBinding.actionBar.layoutActionBarRightTv.let {
            it.text = "预览"
            it.visibility = View.VISIBLE
            it.setOnClickListener(this)
            it.setOnLongClickListener(this)
        }
        mBinding.actionBar.layoutActionBarTitleTv.let {
            it.text = "X面板"
        }
        // The edit layout gets this activity as its listener and the widget size. Its callbacks
        // come back as onBgSelectChange, onTextColorChange, handSaveClick and the rest.
        mBinding.actTypeXLayout.attachActionListener(this, widgetSize)
        mBinding.actAwPubVersionTips.setOnClickListener(this)
        // Retry repeats only the UGC-source load. It is not used for the edit-by-widget path.
        mBinding.dialogEmptyLayout.itemEmptyViewRetryBtnLayout.setOnClickListener {
            this.loadUgcSource()
        }
    }

    private fun isSmallSize(): Boolean {
        return (widgetSize == AwWidgetSize.SMALL)
    }

    private fun notifyTemplateChanged(from: String, pos: Int) {
        checkAdapter("proxyNotifyDataChanged")
        // The notify is skipped while the RecyclerView is laying out or not idle. The edit is
        // still stored on the template object and shows on a later rebind.
        if (mBinding.actTypeXRv.isComputingLayout) {
            return
        }
        if (mBinding.actTypeXRv.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            return
        }
        DebugLog.info(TAG, "from=$from,pos=$pos")
        // -1 triggers a full data-set refresh. Any other position refreshes only that item.
        if (pos != -1) {
            templateAdapter?.notifyItemChanged(pos)
        } else {
            templateAdapter?.notifyDataSetChanged()
        }
    }

    private fun refreshWidgetAndExit() {
        val widgetId = getAppWidgetId()
        // Posts the widget event for this widget id, then broadcasts to either the 2x2 widgets or
        // the large widgets depending on the size class.
        AwMyWidgetActivity.postWidgetEvent("X-edit", widgetId)
        if (isSmallSize()) {
            AwBaseDaysAppWidget.broadcastTo2x2Widgets(this)
        } else {
            AwBaseDaysAppWidget.broadcastToLargeWidgets(this)
        }
    }

    private fun showLoading(progressText: String?) {
        mBinding.fgToolsLoadingLayout.visibility = View.VISIBLE
        progressText?.let {
            mBinding.progressTv.text = it
        }
    }


    private fun showEmptyView() {
        mBinding.fgToolsEmptyView.visibility = View.VISIBLE
    }

    private fun pickCroppedImage(width: Int, height: Int) {
        // The crop box and aspect ratio both use the template's image size. The picked media
        // arrives in onResult, and a cancel arrives in onCancel.
        SystemMediaPicker.open(this, PictureMimeType.ofImage())
            .isEnableCrop(true)
            .cropImageWideHigh(width, height)
            .withAspectRatio(width, height)
            .forResult(this)
    }

    private fun loadInitialData() {
        checkAdapter("startLoadData")
        updateVersionTips()
        // Edit mode shows one template built from the stored config. Otherwise the list comes from
        // the UGC source.
        val conf = getIntentWidgetConfig()
        if (conf != null) {
            val list = ArrayList<AwTemplateConfByCX>()
            conf.toConfByCX()?.let {
                list.add(it)
            }
            templateAdapter?.setNewInstance(list.toMutableList())
            refreshIndicator()
            onTemplateSelected(selectedIndex, "startLoadData()")
        } else {
            loadUgcSource()
        }
    }

    private fun loadUgcSource() {
        // Without a source nothing loads. A scType other than 1 shows just the Intent's source.
        // Type 1 fetches the source detail and the hot-widget list in parallel on IO.
        val ugcRawSource = ugcRawSource ?: return
        if (ugcRawSource.scType != 1) {
            ugcSources = arrayListOf(ugcRawSource)
            applyUgcSources()
            return
        }
        //加载数据，绑定数据
        val scId = ugcRawSourceId
        launchStart({
            val resultSc = ArrayList<UgcRawSource>()
            val task1 = async {
                withContext(Dispatchers.IO) {
                    // A blank id skips the detail request, so only the hot list can supply items.
                    if (scId.isNullOrBlank()) {
                        return@withContext null
                    }
                    return@withContext HttpService.loadScDetail2(scId!!)
                }
            }
            val task2 = async {
                withContext(Dispatchers.IO) {
                    HttpService.loadHotWidgets(widgetSize, widgetType)
                }
            }
            val current = task1.await();
            var lst = task2.await()
            // If the hot list contains scId, the list keeps its own items with the match moved to
            // the front and the fetched detail unused. For example, [X,S,Y] becomes [S,X,Y]. If
            // there is no match, the detail goes first and the hot list follows, e.g. D then [X,Y]
            // gives [D,X,Y].
            val matchIndex = lst?.indexOfFirst { it.scId == scId } ?: -1
            if (matchIndex >= 0) {
                lst?.forEach {
                    if (it.scId == scId) {
                        // Each match is inserted at index 0, so if scId appears more than once,
                        // the last one ends up first.
                        resultSc.add(0, it)
                    } else {
                        resultSc.add(it)
                    }
                }
            } else {
                current?.let {
                    resultSc.add(it)
                }
                lst?.let {
                    resultSc.addAll(it)
                }
            }
            resultSc
        }, {
            // A null result leaves the previous ugcSources unchanged.
            it?.let {
                ugcSources = it
            }
        }, {
            DebugLog.error(TAG, "startLoadUgcLst(),errMsg=" + it.message)
        }, {
            showLoading(null)
            hideEmptyView()
        }, {
            closeLoadingView()
            applyUgcSources()
        })
    }

    /**
     * 根据传入的index，更新指示器样式
     */
    private fun updateIndicatorDots(index: Int) {
        val group = mBinding.actTypeXInd
        val count = group.childCount
        var child: View
        for (i in 0 until count) {
            child = group.getChildAt(i)
            // The cast relies on refreshIndicator adding only ImageViews to this group.
            val view = child as ImageView
            view.setImageResource(if (index == i) R.drawable.aw_widget_dots_oval_checked else R.drawable.aw_widget_dots_oval_normal)
        }
    }

    /**
     * The dot is highlighted first, then the edit panel shows the selected template.
     */
    private fun onTemplateSelected(curIndex: Int, from: String) {
        updateIndicatorDots(curIndex)
        updateTemplateItem("handOnItemSelected_${from}()")
    }

    private fun updateTemplateItem(from: String) {
        checkAdapter("updateTypeXAdapterItem")
        // The position comes from selectedIndex, not from the index passed to onTemplateSelected.
        // The two match for every caller in this class.
        val pos = selectedIndex
        DebugLog.info(TAG, "updateTypeXAdapterItem(),pos=$pos,from=$from")
        val item = getTemplateAt(pos) ?: return
        // The edit panel receives the selected template so its controls reflect that item's
        // settings.
        mBinding.actTypeXLayout.handOnItemScrollChanged(item)
    }

    //******************************************************* Callback *******************************************************

    override fun onClick(v: View?) {
        when (v) {
            mBinding.actionBar.layoutActionBarBackIv -> {
                getAwEditActions().onBackClicked()
                finish()
            }

            mBinding.actionBar.layoutActionBarRightTv -> {
                getAwEditActions().onPreviewClicked()
                previewTemplate()
            }

            mBinding.actAwPubVersionTips -> {
                showUgcInfo()
            }
        }
    }


    override fun onCancel() {
    }

    override fun onResult(result: MutableList<LocalMedia>?) {
        // Path priority: the compressed path is the starting choice. A cut path replaces it. If
        // there is no cut path, androidQToPath replaces it when present. For example, compressed
        // plus cut gives cutPath.
        result?.firstOrNull()?.let {
            if (AppConstants.isDebug) {
                DebugLog.info(TAG, "onResult()=" + MyGsonUtil.getGson().toJson(it))
            }
            var selPath: String? = null
            if (it.isCompressed && it.compressPath.isNotEmptyText()) {
                selPath = it.compressPath
            }
            if (it.isCut && it.cutPath.isNotEmptyText()) {
                selPath = it.cutPath
            } else if (it.androidQToPath.isNotEmptyText()) {
                selPath = it.androidQToPath
            }
            if (AppConstants.isDebug) {
                DebugLog.info(TAG, "onResult(),result=" + MyGsonUtil.getGson().toJson(result))
            }
            checkAdapter("onResult")
            selPath?.let {
                pendingImagePath = it
                if (getTemplateAt(-1) != null) {
                    notifyTemplateChanged("图片选择回调", selectedIndex)
                }
            }
        }
    }

    override fun onBgSelectChange(bgItem: TempBgSelect) {
        DebugLog.info(TAG, "onBgSelectChange_1(),背景切换回调")
        checkAdapter("onBgSelectChange")
        val templateAt = getTemplateAt(-1) ?: return
        val localImageUrl2 = bgItem.localImageUrl
        // There are three cases. A local album image clears the in-app picture id. An in-app
        // picture id clears the URL. Otherwise the network image URL is used.
        if (localImageUrl2.isNotEmptyText()) { //选择相册图片
            DebugLog.info(TAG, "onBgSelectChange_2a(),选择了相册图片,localImageUrl=" + localImageUrl2)
            templateAt.awPicItemId = 0
            templateAt.bgImgUrl = localImageUrl2
        } else if (bgItem.imgItemId > 0) { //选择了APP内的纯色图片
            DebugLog.info(
                TAG,
                "onBgSelectChange_2b(),选择了App内的纯色图片,awPicItemId=" + bgItem.imgItemId
            )
            templateAt.awPicItemId = bgItem.imgItemId
            templateAt.bgImgUrl = null
        } else { //选择了网络图片
            val widgetBgItem = bgItem.widgetBgItem
            widgetBgItem?.let {
                // The when has no else, so SMALL and MIDDLE cover every AwWidgetSize value. SMALL
                // uses ttUrl, and MIDDLE uses tsUrl falling back to tfUrl.
                val httpUrl = when (widgetSize) {
                    AwWidgetSize.SMALL -> {
                        widgetBgItem.ttUrl
                    }

                    AwWidgetSize.MIDDLE -> {
                        widgetBgItem.tsUrl ?: widgetBgItem.tfUrl
                    }

                }
                // A blank URL is only logged and the template keeps its previous background. The
                // notify below still runs.
                if (httpUrl.isNullOrBlank()) {
                    DebugLog.error(TAG, "onBgSelectChange_2c(),背景选择的URL为空")
                } else {
                    templateAt.awPicItemId = 0
                    templateAt.bgImgUrl = httpUrl
                    DebugLog.info(TAG, "onBgSelectChange_2c(),选择了网络图片,httpUrl=$httpUrl")
                }
            }
        }
        // Any background, whether a URL or an in-app picture id, turns transparency off and syncs
        // the toggle in the edit panel.
        if (templateAt.bgImgUrl.isNotEmptyText() || templateAt.awPicItemId > 0) {
            templateAt.bgIsTrans = false
            mBinding.actTypeXLayout.handOnBgTransChanged(false)
        }
        notifyTemplateChanged("背景选择", selectedIndex)
    }

    override fun onBgTransCheckedChange(bgTrans: BgTransState) {
        DebugLog.error(TAG, "onBgTransCheckedChange(),item.checked=${bgTrans.isTransparent}")
        checkAdapter("onBgTransCheckedChange")
        val templateAt = getTemplateAt(-1) ?: return
        // Only the transparency flag changes. The background URL and picture id are kept, so
        // turning transparency off brings the old background back.
        templateAt.bgIsTrans = bgTrans.isTransparent
        notifyTemplateChanged("透明切换", selectedIndex)
    }

    override fun onTextColorChange(selColor: Int) {
        DebugLog.error(TAG, "onTextColorChange()")
        checkAdapter("onTextColorChange")
        val conf = getTemplateAt(-1) ?: return
        conf.textColor = selColor
        DebugLog.error(TAG, "onTextColorChange(),selColor=${selColor}")
        notifyTemplateChanged("颜色切换", selectedIndex)
    }

    override fun onTitleChanged(text: String?) {
    }

    override fun onClickStartChoicePic() {
        DebugLog.info(TAG, "onClickStartChoicePic()")
        checkAdapter("onClickStartChoicePic")
        // Passing selectedIndex has the same effect as -1 in getTemplateAt.
        val template = getTemplateAt(selectedIndex) ?: return
        val widthHeightSizeDp = template.getImageWidthHeightSize()
        // Both dimensions must be positive. Otherwise a failure toast is shown and no picker
        // opens.
        if (widthHeightSizeDp.first > 0 && widthHeightSizeDp.second > 0) {
            pickCroppedImage(widthHeightSizeDp.first, widthHeightSizeDp.second)
        } else {
            ToastHelper.showFailToast("未获取到图片的剪切比例~")
        }

    }

    override fun onLongClick(v: View?): Boolean {
        v ?: return false
        when (v) {
            mBinding.actionBar.layoutActionBarRightTv -> {
                // A long press on the preview text uploads the template. Returning true consumes
                // the press, so the click handler does not also run a preview.
                uploadTemplate()
                return true
            }

            else -> {

            }
        }
        return false
    }

    override fun handSaveClick() {
        DebugLog.info(TAG, "handSaveClick()")
        // Without free VIP use, the page change is reported and the membership page opens. The
        // method then returns without saving.
        if (!AppConstants.checkCanFreeUseVIP()) {
            getAwEditActions().onPageChanged(getAppWidgetId(), this)
            startActivity(MembershipIntents.createIntent(this, 1, null, ugcRawSourceId))
            return
        }
        saveTemplate()
    }

    override fun handResetClick() {
        val template = getTemplateAt(-1) ?: return
        // The baseline can hold fewer entries than the adapter, because a later reload with more
        // items does not refill it. Positions past its end are not reset.
        if (selectedIndex < 0 || selectedIndex >= templateConfs.size) {
            return
        }
        val defaultTemplate = templateConfs[selectedIndex]
        // Only the background URL, transparency, picture id and text color are restored. The item
        // is refreshed directly without the idle check used by notifyTemplateChanged, and then the
        // edit panel is updated.
        template.bgImgUrl = defaultTemplate.bgImgUrl
        template.bgIsTrans = defaultTemplate.bgIsTrans
        template.awPicItemId = defaultTemplate.awPicItemId
        template.textColor = defaultTemplate.textColor
        templateAdapter?.notifyItemChanged(selectedIndex)
        updateTemplateItem("重置")
    }

    override fun onItemSelected(parent: RecyclerView?, view: View?, position: Int) {
        DebugLog.info(TAG, "onItemSelected(),pos=$position")
        // selectedIndex must be set before onTemplateSelected, because updateTemplateItem reads
        // it.
        selectedIndex = position
        onTemplateSelected(position, "onItemSelected()")
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        DebugLog.info(TAG, "onItemClick(),position=" + position)
        // Clicking an item that is not selected only scrolls to it. The selection changes later,
        // when the gallery helper reports onItemSelected.
        if (selectedIndex != position) {
            mBinding.actTypeXRv.smoothScrollToPosition(position)
        }
    }


}
