/*
 * Edits one event (countdown) home-screen widget. The edit item is loaded from a widget config
 * passed as JSON in the intent or from a UGC source, which is fetched over HTTP when its scType is
 * 1. The item is pushed into the editor view (eventEditView) and the attribute panel (attributeV).
 * Attribute-panel callbacks write each change into the shared editItem and the editor, then
 * recompute whether the VIP flag shows. Save writes the attribute, config and widget mapping rows
 * on the IO dispatcher, broadcasts a widget refresh and finishes. Preview renders a bitmap to a
 * file, and a long press uploads the design as a template. Every callback does nothing until
 * loading has set editItem.
 */
package cn.yq.days.act.aw

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ImageUtils
import com.kj.core.base.vm.NoViewModel
import com.luck.picture.lib.entity.LocalMedia
import com.umeng.analytics.util.ext.isDefaultEvent
import com.umeng.analytics.util.widgetbg.TempBgSelect
import com.umeng.analytics.util.widgetbg.BgTransState
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.OssUploader
import com.umeng.analytics.util.widget2.UrlUtil
import com.umeng.analytics.util.photowall2.WidgetPreviewRenderer
import cn.yq.days.MainActivity
import cn.yq.days.act.MembershipIntents
import cn.yq.days.act.UgcWidgetPreviewActivity
import cn.yq.days.assembly.appwidget.AwBaseDaysAppWidget
import cn.yq.days.assembly.appwidget.AwEventLayoutStyle
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.assembly.aw.config.AwWidgetType
import cn.yq.days.assembly.editer.RemindEventListener
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityAwEventWidgetEditBinding
import cn.yq.days.db.AwWidgetAttributeInfoDao
import cn.yq.days.db.AwWidgetConfigDao
import cn.yq.days.db.AwWidgetMappingDao
import cn.yq.days.fragment.IpConfirmDialogByUgcCopyright
import cn.yq.days.http.HttpService
import cn.yq.days.model.AwEventEditItem
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.AwWidgetMappingInfo
import cn.yq.days.model.OssModuleType
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.UploadTemplateTagModel
import cn.yq.days.model.WidgetBgAndStickerTagItem
import cn.yq.days.model.WidgetStickerItem
import cn.yq.days.model.extDefaultTransX
import cn.yq.days.model.extDefaultTransY
import cn.yq.days.model.extEventLayoutStyle
import cn.yq.days.model.extIsIpConfig
import cn.yq.days.model.extLoadEventAttrInfo
import cn.yq.days.model.extLoadEventWidgetEventInfo
import cn.yq.days.model.extWidgetSize
import cn.yq.days.model.ugc.UgcRawSource
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.util.MySharePrefUtil
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AwWidgetEditByEventActivity : SupperActivity<NoViewModel,ActivityAwEventWidgetEditBinding>(),
    View.OnClickListener, RemindEventListener, AwEditActions {

    /**
     * Parsed from the JSON extra in handleIntent. When it is null, the config load path yields no
     * item and the screen stays empty.
     */
    private var widgetConfig: AwWidgetConfig? = null
    private var ugcRawSource: UgcRawSource? = null
    private var ugcSourceId: String? = null
    /**
     * Only used when building an item from a UGC source. handleIntent overwrites it from the size
     * extra and falls back to MIDDLE when that extra is absent.
     */
    private var widgetSize: AwWidgetSize =  AwWidgetSize.MIDDLE //默认中号

    /**
     * Zero means no placed widget is being edited, and saving then writes no mapping row.
     */
    private var appWidgetId: Int = 0

    override fun getPageId(): String = "事件"

    /**
     * Set only by onInitialDataLoaded and handResetClick, and cleared at the start of each
     * handleIntent. While it is null, checkEditItem makes every edit, save, preview and upload
     * return early.
     */
    private var editItem: AwEventEditItem? = null
    //初始状态的JSON字符串，用于重置功能
    private var initialItemJson: String? = null
    //UGC来源用户的昵称和ID
    private var copyrightOwner: String = ""
    private var ugcUserId: String? = null

    override fun bindTitle(templateName: String?) {
        super<AwEditActions>.bindTitle(templateName)
    }
    /**
     * Re-parsing the saved JSON gives a fresh object, so edits made to the old editItem never leak
     * into the reset state. If nothing was loaded, initialItemJson is null and reset does nothing.
     * A parse failure is printed and the current state is left unchanged.
     */
    override fun handResetClick() {
        initialItemJson?.let { json ->
            try {
                val initialItem = MyGsonUtil.getGson().fromJson(json, AwEventEditItem::class.java)
                // 恢复编辑器状态
                mBinding.eventEditView.attachAppWidgetId(initialItem.remindEvent, initialItem.awWidgetConfig, initialItem.attrInfo)
                // 恢复属性面板状态
                mBinding.attributeV.applyData(initialItem.awWidgetConfig, initialItem.attrInfo, initialItem.remindEvent)
                // 重置本地数据对象
                editItem = initialItem

                // The fixed eventId is written to a clone, so the restored item's own attribute
                // info keeps its event id.
                val attrInfo = initialItem.attrInfo.cloneNew()
                attrInfo.eventId = "100001"
                attrSnapshot = attrInfo.toString()

                refreshAttributeVip()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onBeforeBack() {
        super<AwEditActions>.onBeforeBack()
    }

    override fun showVipDialog(curPageRewardType: Int, dialog: SupperActivity<*,*>) {
        super<AwEditActions>.showVipDialog(curPageRewardType, dialog)
    }

    /**
     * True while the attribute panel shows its VIP flag, which refreshAttributeVip decides.
     * handSaveClick uses it after a successful save.
     */
    override fun checkCurAbilityOpenVip(): Boolean {
        return mBinding.attributeV.vipFlagIsVisible()
    }

    override fun onBeforePreview() {
        super<AwEditActions>.onBeforePreview()
    }

    private var attrSnapshot = ""
    /**
     * Keeps a second save tap from starting another write while one is running. It is set just
     * before the DB work and cleared after either outcome.
     */
    private val saving = AtomicBoolean(false)

    /**
     * Sticker changes go only to the editor view here. editItem.attrInfo is not touched; preview
     * and upload read the stickers back from the editor with respTemplateSave.
     */
    override fun onStickerChanged(stickerItem: WidgetBgAndStickerTagItem) {
        if (checkEditItem() == null) return
        mBinding.eventEditView.respStickerChange(stickerItem)
        //状态刷新
        refreshAttributeVip()
    }

    /**
     * The picked URL is cleared so the plain color is what gets rendered and saved.
     */
    override fun onBgCustomColor(color: Int) {
        if (checkEditItem() == null) return
        editItem!!.attrInfo.bgColor = color
        editItem!!.attrInfo.bgUrl = null
        mBinding.eventEditView.respBgColorChange(color)
        refreshAttributeVip()
    }

    /**
     * Both the color and the earlier picked image URL are written back, so cancelling restores the
     * previous background instead of leaving a bare color.
     */
    override fun onBgCustomColorCancelClick(color: Int, pickImgUrl: String?) {
        if (checkEditItem() == null) return
        editItem!!.attrInfo.bgColor = color
        editItem!!.attrInfo.bgUrl = pickImgUrl
        mBinding.eventEditView.respBgColorChoiceCancel(color, pickImgUrl)
        refreshAttributeVip()
    }

    override fun onBgSelectChange(bgItem: TempBgSelect) {
        if (checkEditItem() == null) return
        // A color of 0 goes with an image background. When the item has no image URL, its widgetBgItem
        // value is applied instead.
        editItem!!.attrInfo.bgColor = 0
        editItem!!.attrInfo.bgUrl = bgItem.localImageUrl
        if (bgItem.localImageUrl.isNullOrBlank()) {
            bgItem.widgetBgItem?.let {
                mBinding.eventEditView.respBgItemClick(it)
            }
        } else {
            bgItem.localImageUrl?.let {
                mBinding.eventEditView.respLocalPicChange(it)
            }
        }
        refreshAttributeVip()
    }

    override fun onBgTransCheckedChange(item: BgTransState) {
    }

    /**
     * The text color is stored in attrInfo first, so saving and preview see the same value the
     * editor shows.
     */
    override fun onTextColorChange(color: Int) {
        if (checkEditItem() == null) return
        editItem!!.attrInfo.txtColor = color
        mBinding.eventEditView.respTxtColorChange(color)
        refreshAttributeVip()
    }

    /**
     * The size value is stored as txtSizeSpeed and sent unchanged to the editor.
     */
    override fun onTxtSizeChange(size: Float) {
        if (checkEditItem() == null) return
        editItem!!.attrInfo.txtSizeSpeed = size
        mBinding.eventEditView.respTxtSizeChange(size)
        refreshAttributeVip()
    }

    /**
     * The event uuid and the event object are both updated: the uuid is what gets saved with the
     * attributes, and the object is what rendering uses.
     */
    override fun onRemindEventChoice(choiceEvent: RemindEvent) {
        if (checkEditItem() == null) return
        editItem!!.attrInfo.eventId = choiceEvent.uuid
        editItem!!.remindEvent = choiceEvent
        mBinding.eventEditView.respRemindEventChange(choiceEvent)
        refreshAttributeVip()
    }

    // 编辑数据未加载时返回 null
    private fun checkEditItem(): Boolean? {
        return if (editItem == null) null else true
    }

    private fun updateCopyrightVisibility() {
        if (ugcSourceId.isNullOrBlank()) {
            mBinding.copyrightTv.visibility = View.GONE
        } else {
            mBinding.copyrightTv.visibility = View.VISIBLE
        }
    }

    /**
     * The widget id travels under the literal key "appWidgetId", which handleIntent reads back
     * with a default of 0.
     */
    companion object {
        private const val EXTRA_AW_WIDGET_CONFIG = "ARG_KEY_AW_WIDGET_CONFIG"
        private const val EXTRA_UGC_RAW_SOURCE_ID = "ARG_KEY_UGC_RAW_SOURCE_ID"
        private const val EXTRA_UGC_RAW_SOURCE_SIZE = "ARG_KEY_UGC_RAW_SOURCE_SIZE"
        private const val EXTRA_UGC_RAW_SOURCE = "ARG_KEY_UGC_RAW_SOURCE"

        /**
         * No UGC extras are set, so handleIntent leaves ugcSourceId null and loads through the
         * config path.
         */
        fun createIntent(context: Context, awWidgetConfig: AwWidgetConfig,
                         appWidgetId : Int = 0
        ): Intent {
            return Intent(context, AwWidgetEditByEventActivity::class.java).apply {
                putExtra(EXTRA_AW_WIDGET_CONFIG, MyGsonUtil.getGson().toJson(awWidgetConfig))
                putExtra("appWidgetId", appWidgetId)
                MainActivity.addClearTopFlags(this)
            }
        }

        /**
         * The size is passed by enum name so handleIntent can turn it back with
         * AwWidgetSize.valueOf. The raw source is read back with getSerializableExtra.
         */
        fun createUgcIntent(context: Context, ugcRawSource: UgcRawSource, awWidgetSize: AwWidgetSize,
                            appWidgetId : Int = 0): Intent {
            return Intent(context, AwWidgetEditByEventActivity::class.java).apply {
                putExtra(EXTRA_UGC_RAW_SOURCE_ID, ugcRawSource.scId)
                putExtra(EXTRA_UGC_RAW_SOURCE_SIZE, awWidgetSize.name)
                putExtra(EXTRA_UGC_RAW_SOURCE, ugcRawSource)
                putExtra("appWidgetId", appWidgetId)
                MainActivity.addClearTopFlags(this)
            }
        }
    }

    /**
     * handleIntent runs last, so both panels are lifecycle observers and the action listener is
     * registered before any data is applied to them.
     */
    override fun configWidgetEvent() {
        super.configWidgetEvent()
        initWidgetEvents()
        //状态栏的调整
        val statusBar = mBinding.actionBar.layoutActionBarStatusBarView
        handNotchWidget(statusBar)
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
        mBinding.actionBar.layoutActionBarRightIv.visibility = View.GONE
        mBinding.actionBar.layoutActionBarRightTv.visibility = View.VISIBLE
        mBinding.actionBar.layoutActionBarTitleTv.text = "倒数纪念日"
        mBinding.actionBar.layoutActionBarRightTv.text = "预览"
        bindLongClickPreview()
        mBinding.actionBar.layoutActionBarRightTv.setOnClickListener(this)
        lifecycle.addObserver(mBinding.attributeV)
        mBinding.attributeV.registerActionListener(this)
        lifecycle.addObserver(mBinding.eventEditView)
        mBinding.copyrightTv.setOnClickListener(this)
        handleIntent(intent)
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.actionBar.layoutActionBarBackIv -> {
                onBeforeBack()
                finish()
            }
            mBinding.copyrightTv -> {
                if (copyrightOwner.isBlank()) {
                    ToastHelper.showInfoToastWithDuration("暂无版权信息")
                    return
                }
                IpConfirmDialogByUgcCopyright.create(supportFragmentManager, copyrightOwner, ugcUserId).show()
            }
            mBinding.actionBar.layoutActionBarRightTv -> {
                onBeforePreview()
                previewWidget()
            }
        }
    }

    override fun onMediaPickerResult(requestCode: String, args: Bundle, selectList: List<LocalMedia>) {
        super.onMediaPickerResult(requestCode, args, selectList)
    }

    override fun onCustomColorBgClick() {
        super.onCustomColorBgClick()
    }

    override fun onCustomColorTxtClick() {
        super.onCustomColorTxtClick()
    }

    override fun initWidgetEvents() {
        super.initWidgetEvents()
    }

    /**
     * Returns false when nothing is loaded. It also returns false when the VIP flag is showing and
     * checkCanFreeUseVIP reports no free use left; in that case it both shows the VIP dialog and
     * starts the membership screen. For example, flag visible with free use available returns
     * true, and the save goes ahead.
     */
    private fun checkVipAndProceed(): Boolean {
        if (checkEditItem() == null) return false
        val vipVisible = mBinding.attributeV.vipFlagIsVisible()
        val freeCount = AppConstants.checkCanFreeUseVIP()
        if (vipVisible && !freeCount) {
            showVipDialog(appWidgetId, this)
            startActivity(MembershipIntents.createIntent(this, 1, source = ugcSourceId))
            return false
        }
        return true
    }

    /**
     * The flag is decided in three cases. A CALENDAR layout always hides it. A config that is not
     * an IP config always shows it. For an IP config, the current attributes are compared by
     * toString with the config's stored attributes, and the flag is hidden only when they match.
     * So changing just the text color of an IP template shows the flag.
     */
    private fun refreshAttributeVip() {
        mainScope.launch {
            if (checkEditItem() == null) return@launch
            val item = editItem ?: return@launch

            if (item.awWidgetConfig.extEventLayoutStyle() == AwEventLayoutStyle.CALENDAR) {
                mBinding.attributeV.setVipWidgetVisible(false)
                return@launch
            }
            if (!item.awWidgetConfig.extIsIpConfig()) {
                mBinding.attributeV.setVipWidgetVisible(true)
                return@launch
            }

            val curConfig = item.awWidgetConfig.extLoadEventAttrInfo()
            // Both sides get the same event uuid before the comparison, so choosing a different
            // event alone never counts as a change.
            curConfig.eventId = item.remindEvent.uuid
            val curAttrInfoStr = curConfig.toString()
            val curWidgetAttrInfo = item.attrInfo
            curWidgetAttrInfo.eventId = item.remindEvent.uuid

            if (curAttrInfoStr == curWidgetAttrInfo.toString()) {
                mBinding.attributeV.setVipWidgetVisible(false)
            } else {
                mBinding.attributeV.setVipWidgetVisible(true)
            }
        }
    }

    /**
     * Runs on the IO dispatcher, and any exception turns into false. An IP config is never
     * overwritten: a new config with id 0 and a cloned attribute row with attrId 0 are written,
     * and that branch returns true without checking ids. Other configs are updated in place, and
     * the result is whether the returned configId is positive.
     */
    private suspend fun saveEditItemSuspend(): Boolean {
        return withContext(Dispatchers.IO) {
            return@withContext try {
                mBinding.eventEditView.respSaveClick()
                //新增或修改DB
                if (editItem!!.awWidgetConfig.extIsIpConfig()) { //IP模版
                    //落库attr
                    val awWidgetConfig = AwWidgetConfig(
                        0,
                        sizeStyle = editItem!!.awWidgetConfig.sizeStyle,
                        widgetType = editItem!!.awWidgetConfig.widgetType,
                        layoutStyle = editItem!!.awWidgetConfig.layoutStyle
                    )
                    // Zeroing attrId on the clone makes the DAO store a new attribute row. The
                    // returned id is then put back before the config string is built from it.
                    val awWidgetAttrInfo = editItem!!.attrInfo.cloneNew()
                    awWidgetAttrInfo.attrId = 0
                    val attrId = AwWidgetAttributeInfoDao.get().addOrUpdate(awWidgetAttrInfo)
                    awWidgetAttrInfo.attrId = attrId
                    awWidgetConfig.conf = awWidgetAttrInfo.getAwConfigStr()
                    val configId = AwWidgetConfigDao.getInstance().addOrUpdate(awWidgetConfig)
                    // In the IP branch, a mapping row is written for every non-zero widget id,
                    // without checking for an existing one.
                    if (appWidgetId != 0) {
                        val mappingInfo = AwWidgetMappingInfo(
                            0,
                            appWidgetId = appWidgetId,
                            configId = configId
                        )
                        AwWidgetMappingDao.getInstance().addOrUpdate(mappingInfo)
                    }
                    true
                } else {
                    //落库attr
                    val attrId = AwWidgetAttributeInfoDao.get().addOrUpdate(editItem!!.attrInfo)
                    // The id from the DAO is written back into editItem before getAwConfigStr
                    // builds the config string, so the saved config carries this id.
                    editItem!!.attrInfo.attrId = attrId
                    //落库config
                    editItem!!.awWidgetConfig.conf = editItem!!.attrInfo.getAwConfigStr()
                    val configId =
                        AwWidgetConfigDao.getInstance().addOrUpdate(editItem!!.awWidgetConfig)
                    // 通过Intent传递来的 appWidgetId 进行映射落库
                    if (appWidgetId != 0) {
                        // Here an existing mapping for the widget id is left as it is, and a row
                        // is added only when none exists.
                        if (!AwWidgetMappingDao.getInstance().hasWidgetIdMapping(appWidgetId)) {
                            val mappingInfo = AwWidgetMappingInfo(
                                0,
                                appWidgetId = appWidgetId,
                                configId = configId
                            )
                            AwWidgetMappingDao.getInstance().addOrUpdate(mappingInfo)
                        }
                    }
                    configId > 0
                }
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * Renders from a clone of the attributes, so the sticker positions gathered for the preview
     * are never written into editItem. The snapshot maps each sticker view to its item. Each item
     * is cloned and given the view's current matrix parts, flip state and angle. For example, a
     * matrix with MSCALE_X 1.5 and MTRANS_X 40 gives a clone with scaleX 1.5 and transX 40.
     */
    private fun previewWidget() {
        if (checkEditItem() == null) return
        val tmpSave = editItem!!.attrInfo.cloneNew()

        val snapshot = mBinding.eventEditView.respTemplateSave()
        if (snapshot.size > 0) {
            val stickerArray = ArrayList<WidgetStickerItem>()
            snapshot.keys.forEach { key ->
                val values = FloatArray(9)
                key.getMatrix().getValues(values)

                val value = snapshot[key]
                value?.let {
                    // Cloning keeps the snapshot's own items unchanged while their transform
                    // fields are overwritten.
                    val clone = it.cloneNew()
                    clone.scaleX = values[Matrix.MSCALE_X]
                    clone.scaleY = values[Matrix.MSCALE_Y]
                    clone.transX = values[Matrix.MTRANS_X]
                    clone.transY = values[Matrix.MTRANS_Y]

                    clone.skewX = values[Matrix.MSKEW_X]
                    clone.skewY = values[Matrix.MSKEW_Y]

                    clone.stickerFlipState = key.isFlippedHorizontally
                    clone.rotationDegrees = key.currentAngle
                    stickerArray.add(clone)
                    DebugLog.debug(TAG, "handPreview -> save-before---${clone.scaleX}:${clone.scaleY}:${clone.transX}:${clone.transY}:${clone.skewX}:${clone.skewY}")
                }
            }
            // The sticker list is always replaced with the stickers the editor currently holds.
            tmpSave.stickerList = stickerArray
        } else {
            tmpSave.stickerList = ArrayList<WidgetStickerItem>()
        }

        // The first block produces a file path, or null when ImageUtils.save fails. The second
        // block receives it and opens the preview screen only for a non-null path.
        launchStart({
            val renderer = com.umeng.analytics.util.photowall2.WidgetRendererFactory.createRenderer(
                this@AwWidgetEditByEventActivity,
                editItem!!.awWidgetConfig,
                tmpSave,
                editItem!!.remindEvent
            )
            val bitmap = renderer.toBitmap()
            // The value handed to the save call is returned again, once saved, and opened in the
            // preview screen.
            if (ImageUtils.save(bitmap, WidgetPreviewRenderer.previewPath, Bitmap.CompressFormat.PNG)) WidgetPreviewRenderer.previewPath else null
        }, { previewPath ->
            previewPath?.let {
                startActivity(UgcWidgetPreviewActivity.createIntent(this, editItem!!.awWidgetConfig.toAwWidgetSize(), it))
            }
        })
    }

    /**
     * Only users whose userNum is in templateUploadUsers get the upload, and a missing user info
     * counts as an empty userNum. Returning true consumes the long press. For everyone else, false
     * is returned and nothing is uploaded.
     */
    private fun bindLongClickPreview() {
        mBinding.actionBar.layoutActionBarRightTv.setOnLongClickListener { view ->
            val userInfo = MySharePrefUtil.getUserInfo()
            val userNum = userInfo?.userNum ?: ""
            if (AppConstants.templateUploadUsers.contains(userNum)) {
            uploadTemplate()
                return@setOnLongClickListener true
            }
            return@setOnLongClickListener false
        }
    }

    /**
     * A null result shows no toast. Otherwise success and failure each get their own message.
     */
    private fun onUploadResult(isUploaded: Boolean?) {
        isUploaded?.let { // Safely execute if isUploaded is not null
            if (it) ToastHelper.showInfoToastWithDuration("模版上传成功!")
            else ToastHelper.showInfoToastWithDuration("模版上传失败!")
        }
    }

    private fun onUploadError(err: Exception) {
        ToastHelper.showInfoToastWithDuration("模版上传异常" + err.message)
    }

    private fun showUploadLoading() {
        showLoadingDialog()
    }

    private fun hideUploadLoading() {
        closeLoadingDialog()
    }

    /**
     * Each sticker becomes one tag. The tag holds its URL (empty when null), its angle truncated
     * to an Int, its scale, 180 when flipped horizontally or else 0, and its translation divided
     * by the widget size. For example, MTRANS_X 120 on a width of 300 gives 0.4.
     */
    private fun uploadTemplate() {
        if (checkEditItem() == null) return

        val widgetSize = editItem!!.awWidgetConfig.extWidgetSize()
        val widgetSizeType = editItem!!.awWidgetConfig.toAwWidgetSize().dbValue
        val widgetTypeReq = editItem!!.awWidgetConfig.toAwWidgetType().dbValue
        val data = mBinding.eventEditView.respTemplateSave()
        val tagInfo: ArrayList<UploadTemplateTagModel> = ArrayList()
        data.keys.forEach { key ->
            val value = data[key]
            value?.let {
                var isCW = false
                if (key.isFlippedHorizontally) {
                    isCW = true
                }
                val scanleXPercent = key.getMatrixValue(key.matrix,Matrix.MTRANS_X) / widgetSize.width
                val scanleYPercent = key.getMatrixValue(key.matrix,Matrix.MTRANS_Y) / widgetSize.height
                tagInfo.add(UploadTemplateTagModel(value.stickerUrl ?: "", key.currentAngle.toInt(),
                    key.currentScale, if(isCW) 180f else 0f, scanleXPercent, scanleYPercent))
            }
        }

        // The model is built from the attributes, then given the layout style, a fixed line space
        // of 0 and the config's default title position.
        val model = editItem!!.attrInfo.toUploadTemplateModel(widgetSizeType, tagInfo, widgetTypeReq)
        model.layoutType = editItem!!.awWidgetConfig.layoutStyle
        model.lineSpace = 0f
        model.titleLocationX = editItem!!.awWidgetConfig.extDefaultTransX()
        model.titleLocationY = editItem!!.awWidgetConfig.extDefaultTransY()

        // The loading dialog opens in pre and closes in complete, while success and error each
        // show a toast.
        launchStart(
            block = {
                val imageUrl = model.imageUrl
            if (imageUrl.isNullOrBlank()) {
                HttpService.uploadTemplateData2(model)
            } else {
                // A blank image URL, or one for which UrlUtil.isNetworkUrl returns true, is sent unchanged. Any
                // other URL first goes through OssUploader.getInstance().getRemoteUrl; if that fails or
                // returns blank, the original URL is kept and the upload still goes ahead.
                if (UrlUtil.isNetworkUrl(imageUrl)) {
                    HttpService.uploadTemplateData2(model)
                } else {
                    // The OSS call runs on the IO dispatcher. An exception there is printed and
                    // gives null, so the original local URL is kept.
                    val remoteUrl = withContext(Dispatchers.IO) {
                        try {
                            OssUploader.getInstance().getRemoteUrl(imageUrl, OssModuleType.Widget)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                    if (!remoteUrl.isNullOrBlank()) {
                        model.imageUrl = remoteUrl
                    }
                    HttpService.uploadTemplateData2(model)
                }
            }},
            success = ::onUploadResult,
            error = ::onUploadError,
            pre = ::showUploadLoading,
            complete = ::hideUploadLoading
        )
    }

    /**
     * The checks run in order: nothing loaded, a save already running, the event still the default
     * one (toast), then the VIP gate. Only after all of them does the guarded write start. The
     * saving flag is cleared after either result, because saveEditItemSuspend catches its own
     * exceptions.
     */
    override fun handSaveClick() {
        bindTitle(ugcSourceId)
        mainScope.launch {
            if (checkEditItem() == null) return@launch
            if (saving.get()) return@launch
            if (editItem!!.remindEvent.isDefaultEvent()) {
                ToastHelper.showInfoToastWithDuration("请选择倒数事件哦～")
                return@launch
            }
            if (!checkVipAndProceed()) return@launch
            saving.set(true)
            val isSaved = saveEditItemSuspend()
            if (isSaved) {
                ToastHelper.showInfoToastWithDuration("保存成功")
                // The flag can still be visible here only because the VIP gate let the save
                // through on checkCanFreeUseVIP. In that case the free-use record is updated for
                // this page.
                if (checkCurAbilityOpenVip()) {
                    MySharePrefUtil.updateAdVipFreeCount(false, "DIY小组件_事件")
                }
                finishAndUpdate()
            } else {
                ToastHelper.showInfoToastWithDuration("保存失败")
            }
            saving.set(false)
        }
    }

    /**
     * editItem is cleared first, so edits are ignored while the new data loads. A config extra
     * that fails to parse is logged, and loading still continues.
     */
    private fun handleIntent(intent: Intent?) {
        clearEditItem()

        intent?.getStringExtra(EXTRA_AW_WIDGET_CONFIG)?.let {
            try {
                widgetConfig = MyGsonUtil.getGson().fromJson(it, AwWidgetConfig::class.java)
            }catch (e : Exception){
                DebugLog.error(TAG,"initPageDataByIntent(),errMsg=${e.message}")
            }
        }
        appWidgetId = intent?.getIntExtra("appWidgetId", 0) ?: 0
        ugcRawSource = intent?.getSerializableExtra(EXTRA_UGC_RAW_SOURCE) as? UgcRawSource
        ugcSourceId = intent?.getStringExtra(EXTRA_UGC_RAW_SOURCE_ID)
        val size = intent?.getStringExtra(EXTRA_UGC_RAW_SOURCE_SIZE) ?: "MIDDLE"
        // valueOf throws on any name that is not an AwWidgetSize constant. createUgcIntent always
        // passes an enum name.
        widgetSize = AwWidgetSize.valueOf(size)
        updateCopyrightVisibility()
        loadInitialData()
    }

    /**
     * The attributes and the event are both derived from the same config through its extension
     * loaders. With no config, it returns null.
     */
    private suspend fun loadEditItemFromConfigSuspend(): AwEventEditItem? {
        val widgetConfig1 = widgetConfig ?: return null
        val awWidgetAttributeInfo = widgetConfig1.extLoadEventAttrInfo()
        val remindEvent = widgetConfig!!.extLoadEventWidgetEventInfo()
        return AwEventEditItem(widgetConfig!!, awWidgetAttributeInfo, remindEvent)
    }

    /**
     * The event is posted with the widget id. The broadcast then goes to the 2x2 widgets for a
     * SMALL config and to the large widgets for every other size, before the screen closes.
     */
    private fun finishAndUpdate() {
        AwMyWidgetActivity.postWidgetEvent("event-edit", appWidgetId)
        if(editItem!!.awWidgetConfig.toAwWidgetSize() == AwWidgetSize.SMALL)
            AwBaseDaysAppWidget.broadcastTo2x2Widgets(this)
        else
            AwBaseDaysAppWidget.broadcastToLargeWidgets(this)

        finish()
    }

    /**
     * A blank ugcSourceId means the item comes from the intent's config; otherwise it comes from
     * the UGC source.
     */
    private fun loadInitialData() {
        launchStart({
                if (ugcSourceId.isNullOrBlank()) {
                    loadEditItemFromConfigSuspend()
                } else {
                    loadEditItemFromUgcSuspend()
                }
        }, { item ->
            onInitialDataLoaded(item)
        })
    }

    /**
     * A null item leaves editItem null, so the whole screen stays inert. The JSON baseline is
     * taken before the panels receive the item, and handResetClick restores from it.
     */
    private fun onInitialDataLoaded(item: AwEventEditItem?) {
        item?.let {
            initialItemJson = MyGsonUtil.getGson().toJson(it)
            mBinding.eventEditView.attachAppWidgetId(it.remindEvent, it.awWidgetConfig, it.attrInfo)
            mBinding.attributeV.applyData(it.awWidgetConfig, it.attrInfo, it.remindEvent)
            editItem = it

            val attrInfo = it.attrInfo.cloneNew()
            attrInfo.eventId = "100001"
            attrSnapshot = attrInfo.toString()

            refreshAttributeVip()
        }
    }

    private fun clearEditItem() {
        editItem = null
    }

    private fun buildEditItemFromUgc(source: UgcRawSource?): AwEventEditItem? {
        if (source == null) return null

        copyrightOwner = source.userNickName ?: ""
        ugcUserId = source.userId

        return source.templates?.firstOrNull()?.let { uploadModel ->
            val widgetConfig1 = AwWidgetConfig(0, widgetSize.dbValue, AwWidgetType.EVENT.dbValue, uploadModel.layoutType)
            val awWidgetAttributeInfo = uploadModel.toAwWidgetAttributeInfo(widgetConfig1)
            val remindEvent1 = WidgetPreviewRenderer.createPreviewEvent()
            AwEventEditItem(widgetConfig1, awWidgetAttributeInfo, remindEvent1)
        }
    }

    /**
     * An scType of 1 means the details are fetched by ugcSourceId on the IO dispatcher, where a
     * failure is printed and gives null. Any other type uses the source object from the intent as
     * it is.
     */
    private suspend fun loadEditItemFromUgcSuspend(): AwEventEditItem? {
        val rawSource = if (ugcRawSource!!.scType == 1) {
            withContext(Dispatchers.IO) {
                try {
                    HttpService.loadScDetail2(ugcSourceId!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        } else {
            ugcRawSource
        }
        return buildEditItemFromUgc(rawSource)
    }

    /**
     * An instance that is already running reloads everything from the new intent through the same
     * path as first creation.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }
}
