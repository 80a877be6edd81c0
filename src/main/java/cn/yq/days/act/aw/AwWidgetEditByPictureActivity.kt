/*
 * Edits a single picture-type home-screen widget, starting either from a stored AwWidgetConfig
 * passed as JSON or from a UgcRawSource, which is fetched again from the server when its scType is
 * 1. handleIntent resets state and parses the extras, then loadPageData builds one
 * AwPictureEditItem in the background, keeps a JSON snapshot of it for reset, and binds it to
 * pictureEditV and the attribute panel. Attribute callbacks write into editItem.attrInfo and
 * forward the change to pictureEditV for live display. Saving commits the view's edits, then
 * writes the attributes, the config and the optional widget mapping on the IO dispatcher before
 * refreshing widgets and finishing. Preview and template upload both read sticker transforms back
 * from pictureEditV.
 */
package cn.yq.days.act.aw

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.View
import androidx.core.view.isVisible
import cn.yq.days.MainActivity
import cn.yq.days.R
import cn.yq.days.act.MembershipIntents
import cn.yq.days.act.UgcWidgetPreviewActivity
import cn.yq.days.assembly.appwidget.AwBaseDaysAppWidget
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.assembly.aw.config.AwWidgetType
import cn.yq.days.assembly.editer.EditorCallbacks
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityAwPicWidgetEditBinding
import cn.yq.days.db.AwWidgetAttributeInfoDao
import cn.yq.days.db.AwWidgetConfigDao
import cn.yq.days.db.AwWidgetMappingDao
import cn.yq.days.fragment.IpConfirmDialogByUgcCopyright
import cn.yq.days.http.HttpService
import cn.yq.days.model.AwPictureEditItem
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.AwWidgetMappingInfo
import cn.yq.days.model.OssModuleType
import cn.yq.days.model.UploadTemplateTagModel
import cn.yq.days.model.WidgetBgAndStickerTagItem
import cn.yq.days.model.WidgetStickerItem
import cn.yq.days.model.aw.WidgetPhotoFrameItem
import cn.yq.days.model.ugc.UgcRawSource
import cn.yq.days.model.extLoadPicAttrInfo
import cn.yq.days.model.extWidgetSize
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.util.MySharePrefUtil
import cn.yq.days.widget.AwPictureWidgetEditView
import com.blankj.utilcode.util.ImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.widgetbg.TempBgSelect
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.OssUploader
import com.umeng.analytics.util.widget2.UrlUtil
import com.umeng.analytics.util.photowall2.WidgetPreviewRenderer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Registers itself with the attribute view through registerActionListener, and receives editor
 * callbacks that keep editItem and the preview view in step.
 */
class AwWidgetEditByPictureActivity :
    SupperActivity<NoViewModel, ActivityAwPicWidgetEditBinding>(), EditorCallbacks,
    View.OnClickListener, AwEditActions {

    companion object {
        /** 小组件配置 */
        private const val KEY_AW_WIDGET_CONFIG = "ARG_KEY_AW_WIDGET_CONFIG"

        /** UgcRawSource 的 SC ID */
        private const val KEY_UGC_RAW_SOURCE_ID = "ARG_KEY_UGC_RAW_SOURCE_ID"

        /** 小组件尺寸 */
        private const val KEY_UGC_RAW_SOURCE_SIZE = "ARG_KEY_UGC_RAW_SOURCE_SIZE"

        /** 自定义可序列化 UgcRawSource 的 KEY */
        private const val KEY_UGC_RAW_SOURCE = "ARG_KEY_UGC_RAW_SOURCE"

        /**
         * The config is carried as a Gson JSON string and parsed again in handleIntent; an
         * appWidgetId of 0 means no home-screen widget is bound, so saving then creates no
         * mapping.
         */
        fun createIntent(context: Context, awWidgetConfig: AwWidgetConfig, appWidgetId: Int = 0): Intent {
            val intent = Intent(context, AwWidgetEditByPictureActivity::class.java)
            intent.putExtra(KEY_AW_WIDGET_CONFIG, MyGsonUtil.getGson().toJson(awWidgetConfig))
            intent.putExtra("appWidgetId", appWidgetId)
            MainActivity.addClearTopFlags(intent)
            return intent
        }

        /**
         * The scId travels both as its own extra and inside the serialized source, and the size
         * travels as its enum name; handleIntent reads the name back with valueOf, so it must
         * match an AwWidgetSize constant.
         */
        fun createSourceIntent(
            context: Context,
            ugcRawSource: UgcRawSource,
            awWidgetSize: AwWidgetSize,
            appWidgetId: Int = 0
        ): Intent {
            val intent = Intent(context, AwWidgetEditByPictureActivity::class.java)
            intent.putExtra(KEY_UGC_RAW_SOURCE_ID, ugcRawSource.scId)
            intent.putExtra(KEY_UGC_RAW_SOURCE, ugcRawSource)
            intent.putExtra(KEY_UGC_RAW_SOURCE_SIZE, awWidgetSize.name)
            intent.putExtra("appWidgetId", appWidgetId)
            MainActivity.addClearTopFlags(intent)
            return intent
        }
    }

    override fun getPageId(): String = "图片"

    /** 小组件配置 */
    private var widgetConfig: AwWidgetConfig? = null

    /** UgcRawSource 的 SC ID */
    private var sourceId: String? = null

    /** 完整的 UgcRawSource 对象 */
    private var ugcRawSource: UgcRawSource? = null

    /**
     * Filled from the intent; 0 skips the widget mapping in saveWidgetToDb and is also passed to
     * postWidgetEvent and showVipDialog.
     */
    private var appWidgetId = 0

    /** 加载时的编辑项 JSON，用于重置 */
    private var lastSavedJson: String? = null

    private var userId: String? = null

    /** 临时保存编辑项 */
    private var editItem: AwPictureEditItem? = null

    /**
     * Each page binds its own AwPictureWidgetEditView to the item's config and attributes and
     * makes it a lifecycle observer. Save, preview and upload read from mBinding.pictureEditV, not
     * from these page views.
     */
    inner class ViewPageAdapter :
        BaseQuickAdapter<AwPictureEditItem, BaseViewHolder>(R.layout.item_aw_pic_edit_vp_layout) {
        override fun convert(holder: BaseViewHolder, item: AwPictureEditItem) {
            val editView = holder.getView<AwPictureWidgetEditView>(R.id.item_aw_pic_edit_vp_edit_v)
            editView.attachAppWidgetId(item.awWidgetConfig, item.attrInfo)
            lifecycle.addObserver(editView)
        }
    }

    private val pageAdapter: ViewPageAdapter = ViewPageAdapter()
    /**
     * Overwritten by every handleIntent call, and read only when building a config from a UGC
     * source; config-based edits take their size from the stored config.
     */
    private var widgetSize: AwWidgetSize = AwWidgetSize.MIDDLE

    /**
     * Blocks a second save while one coroutine is still writing; it is cleared after both success
     * and failure.
     */
    private val isSaving = AtomicBoolean(false)
    private var copyrightHolder: String = ""

    /**
     * True when the attribute panel shows its VIP marker, meaning the current edit uses a paid
     * ability; checked again after a successful save.
     */
    override fun checkCurAbilityOpenVip(): Boolean {
        return mBinding.attributeV.vipFlagIsVisible()
    }

    /**
     * Views are made lifecycle observers and the action listener is registered before handleIntent
     * starts the asynchronous load, so the loaded data goes to views that are already wired.
     */
    override fun configWidgetEvent() {
        super.configWidgetEvent()
        setupStatusBar()
        val statusBarView = mBinding.actionBar.layoutActionBarStatusBarView
        handNotchWidget(statusBarView)
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
        mBinding.actionBar.layoutActionBarRightTv.setOnClickListener(this)
        mBinding.actionBar.layoutActionBarRightIv.visibility = View.GONE
        mBinding.actionBar.layoutActionBarRightTv.visibility = View.VISIBLE
        mBinding.actionBar.layoutActionBarTitleTv.text = "照片"
        mBinding.actionBar.layoutActionBarRightTv.text = "预览"

        // 绑定生命周期，自动管理资源释放
        lifecycle.addObserver(mBinding.attributeV)
        lifecycle.addObserver(mBinding.pictureEditV)

        mBinding.copyrightTv.setOnClickListener(this)

        // 注册 Action 监听器
        mBinding.attributeV.registerActionListener(this)

        handleIntent(intent)
        setupLongClickUpload()
    }

    /**
     * 收到新的 Intent 时，清理旧数据并重新加载编辑数据。
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent is passed in directly because Activity.getIntent keeps returning the old
        // one unless setIntent is called.
        handleIntent(intent)
    }

    /**
     * 处理 Intent 中的数据。
     * 由 configWidgetEvent 和 onNewIntent 调用。
     */
    private fun handleIntent(intent: Intent?) {
        // With editItem cleared, every callback, save, preview and upload is a no-op until
        // loadPageData delivers a new item.
        clearEditItem()
        pageAdapter.setNewInstance(ArrayList())

        // 解析小组件配置，解析失败时保留原值
        intent?.getStringExtra(KEY_AW_WIDGET_CONFIG)?.let {
            try {
                widgetConfig = MyGsonUtil.getGson().fromJson(it, AwWidgetConfig::class.java)
            } catch (e: Exception) {
                DebugLog.error(TAG, "initPageDataByIntent(),errMsg=${e.message}")
            }
        }

        // 解析新的 Intent 数据
        sourceId = intent?.getStringExtra(KEY_UGC_RAW_SOURCE_ID)

        // 获取 UgcRawSource 对象（如果有）
        ugcRawSource = intent?.getSerializableExtra(KEY_UGC_RAW_SOURCE) as? UgcRawSource

        appWidgetId = intent?.getIntExtra("appWidgetId", 0) ?: 0

        // 解析小组件尺寸
        val sizeName = intent?.getStringExtra(KEY_UGC_RAW_SOURCE_SIZE) ?: AwWidgetSize.MIDDLE.name
        // valueOf throws IllegalArgumentException for an unknown name; an absent extra falls back
        // to MIDDLE.
        widgetSize = AwWidgetSize.valueOf(sizeName)

        // 刷新版权区域可见性
        updateCopyrightVisibility()

        // 重新加载页面数据
        loadPageData()
    }

    /**
     * 版权区域可见性：有 sourceId 时显示，否则隐藏。
     */
    private fun updateCopyrightVisibility() {
        mBinding.copyrightTv.isVisible = !sourceId.isNullOrBlank()
    }

    /**
     * Restores the snapshot taken at load time. Deserializing creates fresh objects, so edits made
     * to the old editItem do not leak into the restored one. The adapter page, both views and
     * editItem are all replaced. Nothing happens if no load has completed yet.
     */
    override fun handResetClick() {
        lastSavedJson?.let { item ->
            try {
                val page = MyGsonUtil.getGson().fromJson(item, AwPictureEditItem::class.java)
                pageAdapter.setNewInstance(ArrayList())
                pageAdapter.addData(page)
                mBinding.pictureEditV.attachAppWidgetId(page.awWidgetConfig, page.attrInfo)
                mBinding.attributeV.applyData(page.awWidgetConfig, page.attrInfo)
                editItem = page
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun handSaveClick() {
        // onSourceIdChanged runs before any check, so it is called even when there is nothing to
        // save or a save is already running.
        onSourceIdChanged(sourceId)
        mainScope.launch {
            // The checks run in a fixed order: an edit item must exist, no save may be in flight,
            // and the VIP gate must pass; only then is the busy flag raised.
            if (!hasEditItem()) return@launch
            if (isSaving.get()) return@launch

            if (!checkVipAllowed()) return@launch

            isSaving.set(true)
            val success = saveWidgetToDb()
            if (success) {
                ToastHelper.showInfoToastWithDuration("保存成功")
                // A VIP-marked save only reaches this point when checkCanFreeUseVIP allowed it,
                // and it is then reported through updateAdVipFreeCount.
                if (checkCurAbilityOpenVip()) {
                    MySharePrefUtil.updateAdVipFreeCount(false, "DIY小组件_图片")
                }
                finishWithUpdate()
            } else {
                ToastHelper.showInfoToastWithDuration("保存失败")
            }
            isSaving.set(false)
        }
    }

    /**
     * 检查 VIP 权限，返回 true 表示允许继续保存，false 表示已拦截。
     */
    private fun checkVipAllowed(): Boolean {
        // Example: with the VIP marker visible and free use not allowed, the VIP dialog and the
        // membership page are both opened and false is returned. With the marker visible and free
        // use allowed, or with no marker at all, saving continues.
        if (!hasEditItem()) return false
        val vipFlag = mBinding.attributeV.vipFlagIsVisible()
        val isAbilityFree = AppConstants.checkCanFreeUseVIP()
        if (vipFlag && !isAbilityFree) {
            showVipDialog(appWidgetId, this)
            startActivity(
                MembershipIntents.createIntent(
                    this,
                    1,
                    source = sourceId,
                )
            )
            return false
        }
        return true
    }

    /** 持久化保存：写入配置与属性信息，并在已绑定 appWidgetId 时绑定关系 */
    private suspend fun saveWidgetToDb(): Boolean = withContext(Dispatchers.IO) {
        try {
            // 提交编辑 View 中的实时修改
            mBinding.pictureEditV.respSaveClick()
            val attrDao = AwWidgetAttributeInfoDao.get()
            val attrId = attrDao.addOrUpdate(editItem!!.attrInfo)
            editItem!!.attrInfo.attrId = attrId
            editItem!!.awWidgetConfig.conf = editItem!!.attrInfo.getAwConfigStr()
            val configId = AwWidgetConfigDao.getInstance().addOrUpdate(editItem!!.awWidgetConfig)
            // A mapping is added only for a positive configId, a non-zero appWidgetId and a widget
            // that has no mapping yet, so an already mapped widget keeps its mapping. Example:
            // appWidgetId 0 with configId 7 saves successfully and adds no mapping.
            if (configId > 0 && appWidgetId != 0
                && !AwWidgetMappingDao.getInstance().hasWidgetIdMapping(appWidgetId)
            ) {
                val mapping = AwWidgetMappingInfo(0, appWidgetId, configId)
                AwWidgetMappingDao.getInstance().addOrUpdate(mapping)
            }
            configId > 0
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Like the other attribute callbacks below, it stores the value in attrInfo so that save and
     * preview see it, then pushes it to pictureEditV so the change shows at once.
     */
    override fun onTxtSizeChange(txtSizeSpeed: Float) {
        if (hasEditItem()) {
            editItem?.attrInfo?.txtSizeSpeed = txtSizeSpeed
            mBinding.pictureEditV.respTxtSizeChange(txtSizeSpeed)
        }
    }

    override fun onTextColorChange(textColor: Int) {
        if (hasEditItem()) {
            editItem?.attrInfo?.txtColor = textColor
            mBinding.pictureEditV.respTxtColorChange(textColor)
        }
    }

    override fun onAlignmentChange(alignment: Int) {
        if (hasEditItem()) {
            editItem?.attrInfo?.txtAlignment = alignment
            mBinding.pictureEditV.respTxtAlignmentChange(alignment)
        }
    }

    override fun onTxtContentChange(content: String) {
        if (hasEditItem()) {
            editItem?.attrInfo?.txtContent = content
            mBinding.pictureEditV.respTxtContentChange(content)
        }
    }

    override fun onStickerChanged(stickerItem: WidgetBgAndStickerTagItem) {
        if (hasEditItem()) {
            // Unlike the other callbacks, attrInfo is not touched here; sticker state lives in
            // pictureEditV and is read back with respTemplateSave for preview and upload.
            mBinding.pictureEditV.respStickerChange(stickerItem)
        }
    }

    override fun onPhotoFrameChoice(photoFrameItem: WidgetPhotoFrameItem) {
        if (hasEditItem()) {
            editItem?.attrInfo?.photoFrame = photoFrameItem
            mBinding.pictureEditV.respPhotoFrameChange(photoFrameItem)
        }
    }

    override fun onBgCustomColor(color: Int) {
        if (hasEditItem()) {
            editItem?.attrInfo?.apply {
                // Clearing bgUrl leaves the solid color as the only background source.
                this.bgColor = color
                this.bgUrl = null
            }
            mBinding.pictureEditV.respBgColorChange(color)
        }
    }

    override fun onBgCustomColorCancelClick(bgColor: Int, bgUrl: String?) {
        if (hasEditItem()) {
            editItem?.attrInfo?.apply {
                // Puts back the color and URL that were active before the color picker opened, as
                // supplied by the caller.
                this.bgColor = bgColor
                this.bgUrl = bgUrl
            }
            mBinding.pictureEditV.respBgColorChoiceCancel(bgColor, bgUrl)
        }
    }

    override fun onBgSelectChange(bgItem: TempBgSelect) {
        if (hasEditItem()) {
            // bgUrl is set even when the local path is blank, which is the case for a built-in
            // background item.
            editItem?.attrInfo?.bgColor = 0 // 透明色
            editItem?.attrInfo?.bgUrl = bgItem.localImageUrl
            val localUrl = bgItem.localImageUrl
            // A blank local path means a built-in background, which is handed over as the item
            // from `widgetBgItem`. Otherwise the path is a user-picked local picture.
            if (localUrl.isBlank()) {
                bgItem.widgetBgItem?.let {
                    mBinding.pictureEditV.respBgItemClick(it)
                }
            } else { // 自定义本地图片
                mBinding.pictureEditV.respLocalPicChange(localUrl)
            }
        }
    }

    /** 根据小组件配置加载现有属性 */
    private suspend fun loadEditItemFromConfig(): AwPictureEditItem? {
        // Returns null without a config; otherwise it loads the saved picture attributes for that
        // config through extLoadPicAttrInfo.
        val config = widgetConfig ?: return null
        val attrInfo = config.extLoadPicAttrInfo()
        return AwPictureEditItem(widgetConfig!!, attrInfo)
    }

    /** 从 UgcRawSource 的第一条 WidgetTemplateItem 转换为编辑项 */
    private fun buildItemFromSource(source: UgcRawSource?): AwPictureEditItem? {
        if (source == null) return null
        copyrightHolder = source.userNickName ?: ""
        userId = source.userId
        val first = source.templates?.firstOrNull() ?: return null
        // Only the first template is used; the new config has id 0, the size from the intent, the
        // PIC type and the template's layout type.
        val generatedConfig = AwWidgetConfig(
            0,
            widgetSize.dbValue,
            AwWidgetType.PIC.dbValue,
            first.layoutType
        )
        val attrInfo = first.toAwWidgetAttributeInfo(generatedConfig)
        return AwPictureEditItem(generatedConfig, attrInfo)
    }

    /** 加载 UGC 来源并转换为编辑项 */
    private suspend fun loadUgcSource(): AwPictureEditItem? {
        // For scType 1 the detail is fetched by sourceId on the IO dispatcher, and a failed
        // request gives null, so no item is loaded; any other scType uses the object passed in the
        // intent.
        val source = when (ugcRawSource!!.scType) {
            1 -> {
                // scType 为 1 时从服务器获取详情
                withContext(Dispatchers.IO) {
                    try {
                        HttpService.loadScDetail2(sourceId!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
            }

            else -> ugcRawSource
        }
        return buildItemFromSource(source)
    }

    /** 保存成功后通知并刷新对应的小组件，然后关闭页面 */
    private fun finishWithUpdate() {
        // The edit event is posted first; SMALL configs refresh the 2x2 widgets and every other
        // size refreshes the large widgets.
        AwMyWidgetActivity.postWidgetEvent("pic-edit", appWidgetId)
        // 根据尺寸刷新对应的小组件
        when (editItem!!.awWidgetConfig.toAwWidgetSize()) {
            AwWidgetSize.SMALL -> AwBaseDaysAppWidget.broadcastTo2x2Widgets(this)
            else -> AwBaseDaysAppWidget.broadcastToLargeWidgets(this)
        }

        finish()
    }

    /** 加载界面数据 */
    private fun loadPageData() {
        // A non-blank sourceId takes priority over widgetConfig. The first lambda produces the
        // item and the second receives it; a null item leaves the page empty and editItem null.
        launchStart({
            if (!sourceId.isNullOrBlank()) {
                return@launchStart loadUgcSource()
            } else {
                return@launchStart loadEditItemFromConfig()
            }
        }, { item ->
            item?.let {
                // The snapshot is taken before anything is bound, so a later reset returns to
                // exactly this loaded state.
                lastSavedJson = MyGsonUtil.getGson().toJson(it)
                // 设置界面中各个部分的值
                pageAdapter.addData(item)
                mBinding.pictureEditV.attachAppWidgetId(item.awWidgetConfig, item.attrInfo)
                mBinding.attributeV.applyData(item.awWidgetConfig, item.attrInfo)
                editItem = it
            }
        })
    }

    /** 清除小组件编辑项 */
    private fun clearEditItem() {
        editItem = null
    }

    private fun hasEditItem(): Boolean = editItem != null

    private fun previewWidget() {
        if (!hasEditItem()) return
        // 创建属性信息的副本，用于预览
        val cloneAttr = editItem!!.attrInfo.cloneNew()
        val stickerMap = mBinding.pictureEditV.respTemplateSave()
        // The clone's sticker list is always replaced with the stickers the view currently holds.
        if (stickerMap.size > 0) {
            val stickerList = mutableListOf<WidgetStickerItem>()
            // Each sticker's 3x3 matrix is read as 9 floats, and scale, translation and skew are
            // copied onto a clone of its item together with the flip state and angle. Example:
            // scale 1.5 and translation (40, 20) give scaleX=1.5, transX=40 and transY=20.
            stickerMap.forEach { t, u ->
                val values = FloatArray(9)
                t.matrix.getValues(values)
                val finalItem = u.cloneNew().also { item ->
                    item.scaleX = values[Matrix.MSCALE_X]
                    item.scaleY = values[Matrix.MSCALE_Y]
                    item.transX = values[Matrix.MTRANS_X]
                    item.transY = values[Matrix.MTRANS_Y]
                    item.skewX = values[Matrix.MSKEW_X]
                    item.skewY = values[Matrix.MSKEW_Y]
                    item.stickerFlipState = t.isFlippedHorizontally
                    item.rotationDegrees = t.currentAngle
                }
                stickerList.add(finalItem)
            }
            cloneAttr.stickerList = stickerList
        } else {
            cloneAttr.stickerList = mutableListOf<WidgetStickerItem>()
        }
        launchStart({
            val renderer = com.umeng.analytics.util.photowall2.WidgetRendererFactory.createRenderer(
                this@AwWidgetEditByPictureActivity,
                editItem!!.awWidgetConfig,
                cloneAttr
            )

            // The rendered bitmap is written as a PNG to previewPath; if writing fails the result
            // is null and no preview page opens.
            val widgetBitmap = renderer.toBitmap()
            val previewRenderer = WidgetPreviewRenderer
            if (ImageUtils.save(widgetBitmap, previewRenderer.previewPath, Bitmap.CompressFormat.PNG)) previewRenderer.previewPath else null
        }, { result ->
            result?.let {
                // This local value comes from the edited config and shadows the widgetSize field.
                val widgetSize = editItem!!.awWidgetConfig.toAwWidgetSize()
                startActivity(
                    UgcWidgetPreviewActivity.createIntent(
                        this,
                        widgetSize,
                        result
                    )
                )
            }
        })
    }

    /** 指定用户长按预览按钮可上传模版 */
    private fun setupLongClickUpload() {
        // The long press is consumed only for users whose userNum is in templateUploadUsers;
        // missing user info is looked up as an empty string.
        mBinding.actionBar.layoutActionBarRightTv.setOnLongClickListener {
            val userNum = MySharePrefUtil.getUserInfo()?.userNum ?: ""
            val isAllow = AppConstants.templateUploadUsers.contains(userNum)
            if (isAllow) {
                uploadTemplate()
                true
            } else {
                false
            }
        }
    }

    private fun uploadTemplate() {
        if (!hasEditItem()) return
        val resolution = editItem!!.awWidgetConfig.extWidgetSize()
        val defaultSize = editItem!!.awWidgetConfig.toAwWidgetSize().dbValue
        val layoutType = editItem!!.awWidgetConfig.toAwWidgetType().dbValue
        val map = mBinding.pictureEditV.respTemplateSave()
        val templateModelList = mutableListOf<UploadTemplateTagModel>()
        val keys = map.keys
        // Sticker positions are normalized by the widget resolution. Example: transX 120 on a
        // width of 480 gives fX = 0.25. A horizontal flip becomes 180 degrees and no flip becomes
        // 0, and the angle is truncated to an Int.
        keys.forEach { bt ->
            val item = map[bt]
            item?.also {
                val flipAngle = if (bt.isFlippedHorizontally) 180f else 0f
                val tX = bt.getMatrixValue(bt.matrix, Matrix.MTRANS_X)
                val fX = tX / resolution.width
                val fY = bt.getMatrixValue(bt.matrix, Matrix.MTRANS_Y) / resolution.height
                val uploadModel = UploadTemplateTagModel(
                    item.stickerUrl ?: "",
                    bt.currentAngle.toInt(),
                    bt.currentScale,
                    flipAngle,
                    fX,
                    fY
                )
                templateModelList.add(uploadModel)
            }
        }
        val uploadTemplateModel =
            editItem!!.attrInfo.toUploadTemplateModel(defaultSize, templateModelList, layoutType)
        // The layout type passed to toUploadTemplateModel is replaced here by the config's
        // layoutStyle.
        uploadTemplateModel.layoutType = editItem!!.awWidgetConfig.layoutStyle
        launchStart({
            val inputUrl = uploadTemplateModel.imageUrl
            // A local image is uploaded to OSS first; if that throws or returns a blank URL, the
            // model keeps the local path and the template upload still goes ahead.
            if (inputUrl.isBlank() || UrlUtil.isNetworkUrl(inputUrl)) { // 为空或是网络地址就跳过
                return@launchStart HttpService.uploadTemplateData2(uploadTemplateModel)
            } else {
                val url = withContext(Dispatchers.IO) {
                    try {
                        OssUploader.getInstance().getRemoteUrl(inputUrl, OssModuleType.Widget)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                if (!url.isNullOrBlank()) {
                    uploadTemplateModel.imageUrl = url
                }
                return@launchStart HttpService.uploadTemplateData2(uploadTemplateModel)
            }
        }, { result ->
            result?.also {
                if (it) {
                    ToastHelper.showInfoToastWithDuration("模版上传成功!")
                } else {
                    ToastHelper.showInfoToastWithDuration("模版上传失败!")
                }
            }
        }, { it ->
            ToastHelper.showInfoToastWithDuration("模版上传异常${it.message}")
        }, {
            showLoadingDialog()
        }, {
            closeLoadingDialog()
        })
    }

    override fun onClick(view: View?) {
        if (view == mBinding.actionBar.layoutActionBarBackIv) {
            // onBackSave runs before the page is finished.
            onBackSave()
            finish()
        } else if (view == mBinding.copyrightTv) {
            if (copyrightHolder.isBlank()) {
                ToastHelper.showInfoToastWithDuration("暂无版权信息")
                return
            }
            IpConfirmDialogByUgcCopyright.create(
                supportFragmentManager, copyrightHolder,
                userId
            ).show()
        } else if (view == mBinding.actionBar.layoutActionBarRightTv) {
            // onPreviewStart runs even when there is no edit item; previewWidget then returns
            // without rendering.
            onPreviewStart()
            previewWidget()
        }
    }

}
