/*
 * Lets the user choose and save a background for one reminder event using two editing panels: the
 * front (showMode 0, small-image mode) and the back (showMode 1, large-image mode). A flip
 * animation switches between them, built from bitmap snapshots of both panels. On create, both
 * panels get the event and one shared listener, the face matching the event's stored showMode is
 * shown, and background choices load from a cached JSON file and are then refreshed from the
 * network. Picked images are copied into app storage before the visible panel gets the path.
 * Saving either returns the visible panel's settings over the event bus or writes them to the
 * event, the server or the local background cache, then notifies widgets.
 */
package cn.yq.days.act

import com.umeng.analytics.util.ext.isBackgroundFillMode

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.OneShotPreDrawListener
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.ImageUtils
import com.google.gson.reflect.TypeToken
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.util.StatusBarUtil
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.notch.RomDetector
import com.umeng.analytics.util.upload.RecordUploader
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import cn.yq.days.assembly.BaseDaysAppWidget
import cn.yq.days.assembly.appwidget.AwBaseDaysAppWidget
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityEventBackgroundSettingBinding
import cn.yq.days.db.EventBackgroundCacheDao
import cn.yq.days.db.EventManager
import cn.yq.days.event.EventBackGroundChangeEvent
import cn.yq.days.event.EventBackgroundTempChoiceBgEvent
import cn.yq.days.http.HttpService
import cn.yq.days.model.DataLoadType
import cn.yq.days.model.EventBackgroundBgItem
import cn.yq.days.model.EventBackgroundBgResult
import cn.yq.days.model.EventBackgroundCache
import cn.yq.days.model.EventBackgroundDynamicItem
import cn.yq.days.model.EventBackgroundSettingInfo
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.ugc.UgcRawSource
import cn.yq.days.tj.StatActionType
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.util.MySharePrefUtil
import cn.yq.days.widget.BackGroundSettingUI
import cn.yq.days.widget.OnBackgroundSettingDisplayViewListener
import cn.yq.days.widget.OnFlipLayoutEventListener
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 事件背景设置页面
 *
 */
class EventBackgroundSettingActivity : SupperActivity<NoViewModel, ActivityEventBackgroundSettingBinding>(),
    OnFlipLayoutEventListener {
    /**
     * Snapshots are owned here: captureFlipBitmaps recycles the previous pair before taking new
     * ones, and onDestroy recycles the last pair.
     */
    private var fontBitmap: Bitmap? = null   //设置正面View 的截图
    private var backBitmap: Bitmap? = null   //设置反面View 的截图
    /**
     * The event being edited, read on first access, which is in doOnCreate. saveEventBackground
     * changes this same instance, and it is the instance sent to widgets and posted on the bus.
     */
    private val remindEvent by lazy {
        readRemindEvent()
    }

    // 为 true 时保存只回传所选背景，不写入事件
    private val tempChoice by lazy {
        // Read once from the intent; false when the extra is absent.
        readTempChoice()
    }
    /**
     * Optional; passed unchanged to both panels.
     */
    private val ugcRawSource by lazy {
        readUgcRawSource()
    }
    //标识缓存的数据
    private val cacheIds = AtomicReference<String>("v1")
    /**
     * The two references start with different values so they never match before a load has stored
     * its ids. loadData compares them to skip a network refresh whose item ids equal the cached
     * ones.
     */
    private val networkIds = AtomicReference<String>("v2")

    /**
     * Scope for image imports only; onDestroy cancels it so a pending copy stops with the
     * activity.
     */
    private val imageScope = MainScope()
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED; onPickResult filters the result.
     */
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onPickResult(result)
    }
    /**
     * One listener instance is attached to both panels, so each callback decides for itself which
     * face is active from flipLayout.flipState (true means the back panel).
     */
    private val displayListener = object : OnBackgroundSettingDisplayViewListener {
        override fun onSaveClick() {
            trackSaveSettings()
            // Saves what the user sees: the back panel when flipped, otherwise the front.
            val currentSettingModel = if (mBinding.flipLayout.flipState.get()) {
                mBinding.backView.getEventBackgroundSettingModel()
            } else {
                mBinding.fontView.getEventBackgroundSettingModel()
            }
            if (currentSettingModel == null) {
                ToastHelper.showFailToast("保存失败， 请稍后再试")
                return
            }
            // In temp-choice mode the model is only handed back to the caller over the bus; the
            // event, server and cache are left untouched.
            if (tempChoice) {
                BusUtil.get().postEvent(EventBackgroundTempChoiceBgEvent(currentSettingModel.toEventBackgroundModel()))
                finish()
                return
            }
            // saveEventBackground finishes the activity itself on success, so the completion block
            // has nothing to do.
            launchStart({
                saveEventBackground(currentSettingModel)
            }, {
            })
        }

        override fun onBackClick() {
            // The same 1/0 mapping as getShowModeLabel: flipped means large-image mode.
            val showMode = if (mBinding.flipLayout.flipState.get()) 1 else 0
            FailStatReporter.addEvent("321_event_background", "321_event_background_back_click", getShowModeLabel(showMode))
            RecordUploader.addToDB(makePageCenterSR(StatActionType.click, "返回_button"))
            finish()
        }

        override fun onAddClick() {
            openImagePicker()
            RecordUploader.addToDB((makePageCenterSR(StatActionType.click, "添加图片_button")))
        }

        override fun onRetryClick() {
            loadData(DataLoadType.NETWORK, showLoading = true)
        }

        override fun onFlip() {
            // Snapshots must be taken before the state changes, while both panels still hold their
            // current content.
            captureFlipBitmaps()
            RecordUploader.addToDB((makePageCenterSR(StatActionType.click, "背景模式切换_button")))
            val showMode = if (mBinding.flipLayout.flipState.get()) 1 else 0
            FailStatReporter.addEvent("321_event_background", "321_event_background_switch_click", getShowModeLabel(showMode))
        }

        // callFrom must be numeric text because toInt throws otherwise.
        override fun onSaveGotoVip(callFrom: String, orderSourceDesc: String, extra: String?) {
            FailStatReporter.addEvent("321_event_background", "321_event_background_vip_opening_click")
            // When showAdPopup returns true, the popup is shown and the membership page opens only
            // on confirm; when it returns false, the page opens directly below.
            if (!payHelper.showAdPopup(
                getThis(),
                supportFragmentManager,
                object : com.umeng.analytics.util.adpopup.ConfirmCallback {
                    override fun onConfirm() {
                        startActivity(
                            MembershipIntents.createIntent(
                                getThis(),
                                callFrom.toInt(),
                                orderSourceDesc,
                                extra
                            )
                        )
                    }
                })) {
                startActivity(
                    MembershipIntents.createIntent(
                        getThis(),
                        callFrom.toInt(),
                        orderSourceDesc,
                        extra
                    )
                )
            }
        }
    }

    /**
     * Created lazily on first use, which may be onResume rather than a VIP click.
     */
    private val payHelper by lazy {
        com.umeng.analytics.util.adpopup.AdPopupHelper(com.umeng.analytics.util.adpopup.AdExtParam.create("事件背景壁纸"))
    }

    /**
     * Runs on the main thread, with only the copy moved to IO. tempFile is set through the
     * callback as soon as the file exists, so a failure during the copy or decode check deletes
     * the partial file in finally. It is cleared after success so the handed-over file is kept.
     * Only IOException and SecurityException are caught.
     */
    private fun importImage(uri: Uri) {
        imageScope.launch {
            var tempFile: File? = null
            showLoadingDialog()
            try {
                val imageFile = withContext(Dispatchers.IO) {
                    copyImageToCache(uri) { created -> tempFile = created }
                }
                // The target panel is resolved after the copy, so a flip during the copy sends the
                // image to the face shown at that moment.
                val currentView: BackGroundSettingUI = if (mBinding.flipLayout.flipState.get()) mBinding.backView else mBinding.fontView
                currentView.onPicChoice(imageFile.absolutePath)
                tempFile = null
            } catch (e: IOException) {
                DebugLog.errorWithThrowable(TAG, "导入背景图片失败", e)
                ToastHelper.showFailToast("图片读取失败，请重新选择")
            } catch (e: SecurityException) {
                DebugLog.errorWithThrowable(TAG, "导入背景图片失败", e)
                ToastHelper.showFailToast("图片读取失败，请重新选择")
            } finally {
                tempFile?.delete()
                closeLoadingDialog()
            }
        }
    }

    /**
     * Runs on an IO thread. A non-content URI is rejected before any file is created. The
     * extension comes from the MIME type, for example image/png gives a file like
     * event_bg_<digits>.png, and an unknown type gives .img. External app pictures storage is used
     * when available, otherwise internal files storage.
     */
    private fun copyImageToCache(uri: Uri, onCreated: (File) -> Unit): File {
        if (uri.scheme != ContentResolver.SCHEME_CONTENT) {
            throw IOException("系统选图返回的图片地址无效")
        }
        val mimeType = contentResolver.getType(uri)
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: "img"
        val photoDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: filesDir
        // onCreated runs before any data is written so the caller can clean up if a later step
        // throws.
        val tempFile = File.createTempFile("event_bg_", ".$extension", photoDir).apply(onCreated)
        val inputStream = contentResolver.openInputStream(uri) ?: throw IOException("无法打开选中的图片")
        inputStream.use { input ->
            tempFile.outputStream().use { output -> input.copyTo(output) }
        }
        // Decoding only the bounds checks that the copy is a readable image without allocating
        // pixels; a failed decode leaves width and height non-positive, which is treated as an
        // error.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(tempFile.absolutePath, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw IOException("选中的文件无法解析为图片")
        }
        return tempFile
    }

    private fun onPickResult(result: ActivityResult) {
        // Cancelled picks and results without a URI are ignored silently.
        if (result.resultCode != Activity.RESULT_OK) return
        result.data?.data?.let(::importImage)
    }

    /**
     *  捕捉 插态切换之前的 bitmap
     */
    private fun captureFlipBitmaps() {
        // The old snapshots are still referenced by the flip image views until the new bitmaps
        // replace them below.
        this.recycleBitmap(fontBitmap)
        this.recycleBitmap(backBitmap)
        fontBitmap = ImageUtils.view2Bitmap(mBinding.fontView)
        mBinding.flipFontView.setImageBitmap(fontBitmap)
        backBitmap = ImageUtils.view2Bitmap(mBinding.backView)
        mBinding.flipBackView.setImageBitmap(backBitmap)
        // The flip layout shows the snapshots while both live panels are hidden; onFlipEnd
        // restores the right live panel when the animation finishes.
        mBinding.flipLayout.visibility = View.VISIBLE
        mBinding.fontView.visibility = View.GONE
        mBinding.backView.visibility = View.GONE
        // The flip starts only after the layout has been measured and is about to draw, so it
        // animates views with real sizes.
        OneShotPreDrawListener.add(mBinding.flipLayout) {
            mBinding.flipLayout.startFlip()
        }
    }

    /**
     * The default call reads the cache, attaches its items, then chains a network load without a
     * dialog. A NETWORK load with a null result changes nothing. A CACHE load with a null result
     * attaches empty lists. A null type fetches from the network but skips the NETWORK-only early
     * returns and does not chain.
     */
    private fun loadData(
        type: DataLoadType? = DataLoadType.CACHE,
        showLoading: Boolean = false
    ) {
        mainScope.launch {
            if (showLoading) {
                showLoadingDialog()
            }
            // The outer try exists so that finally closes the dialog even when the return@launch
            // paths below are taken.
            try {
                var eventBackgroundBgResult: EventBackgroundBgResult? = null
                try {
                    if (type == DataLoadType.CACHE) {
                        eventBackgroundBgResult = loadEventBackgroundDataFromCache()
                    } else {
                        eventBackgroundBgResult = withContext(Dispatchers.IO) {
                            HttpService.loadEventBackground2();
                        }
                    }
                } catch (ex: Exception) {
                    DebugLog.errorWithThrowable(TAG, "加载事件背景失败", ex)
                }
                // A failed network call keeps the cached items on screen instead of clearing them.
                if (type == DataLoadType.NETWORK && eventBackgroundBgResult == null) {
                    return@launch
                }
                try {
                    val bgImgs = eventBackgroundBgResult?.bgImgs ?: listOf<EventBackgroundBgItem>()
                    val bgVideos = eventBackgroundBgResult?.bgVideos ?: listOf<EventBackgroundDynamicItem>()
                    //查看背景是否已更新
                    run {
                        // Ids are joined with no separator, images first: images 5, 7 and video 9
                        // give "579". When the network string equals the cached one, the panels
                        // are not rebuilt.
                        val sb = StringBuilder()
                        for (bgImg in bgImgs) {
                            sb.append(bgImg.id)
                        }
                        for (bgVideo in bgVideos) {
                            sb.append(bgVideo.id)
                        }
                        if (type == DataLoadType.CACHE) {
                            cacheIds.set(sb.toString())
                        } else {
                            networkIds.set(sb.toString())
                        }
                    }
                    if (type == DataLoadType.NETWORK && (cacheIds.get() == networkIds.get())) {
                        DebugLog.debug(TAG, "数据未发生变化")
                        return@launch
                    }
                    val bgImgs2 = arrayListOf<EventBackgroundBgItem>()
                    val bgVideos2 = arrayListOf<EventBackgroundDynamicItem>()

                    val bgImgs3 = arrayListOf<EventBackgroundBgItem>()
                    val bgVideos3 = arrayListOf<EventBackgroundDynamicItem>()

                    // Each panel gets its own copies so state changed by one panel does not show
                    // in the other.
                    for (bgImg in bgImgs) {
                        bgImgs2.add(bgImg.copy())
                        bgImgs3.add(bgImg.copy())
                    }
                    // Every video appears in both panels: the front copy with showMode 0 and the
                    // back copy with showMode 1, each with an itemState derived from its video
                    // URL.
                    for (bgVideo in bgVideos) {
                        val bgVideo1 = bgVideo.copy()
                        bgVideo1.showMode = 0
                        bgVideo1.itemState = EventBackgroundDynamicItem.dynamicItemStateByInterUrl(bgVideo.videoUrl())
                        bgVideos2.add(bgVideo1)
                        val bgVideo2 = bgVideo.copy()
                        bgVideo2.showMode = 1
                        bgVideo2.itemState = EventBackgroundDynamicItem.dynamicItemStateByInterUrl(bgVideo2.videoUrl())
                        bgVideos3.add(bgVideo2)
                    }
                    mBinding.fontView.attachBgItemList(bgImgs2, bgVideos2)
                    mBinding.backView.attachBgItemList(bgImgs3, bgVideos3)
                    if (type == DataLoadType.CACHE) {
                        loadData(DataLoadType.NETWORK, false)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } finally {
                if (showLoading) {
                    closeLoadingDialog()
                }
            }
        }
    }

    /**
     * Any read or parse failure, including a missing file, yields null, which loadData treats as
     * an empty list.
     */
    private suspend fun loadEventBackgroundDataFromCache(): EventBackgroundBgResult? {
        return withContext(Dispatchers.IO) {
            var result: EventBackgroundBgResult? = null
            try {
                val fileText = FileIOUtils.readFile2String(File(AppConstants.getCacheDirPath(), "event_bg_result.data"));
                val type = object : TypeToken<EventBackgroundBgResult?>() {}.type
                result = MyGsonUtil.getGson().fromJson<EventBackgroundBgResult>(fileText, type);

            } catch (ex: Exception) {
            }
            result
        }
    }

    /**
     * Non-null cast: the activity must be started with a RemindEvent under REMIND_EVENT_KEY, as
     * createIntent2 does, or the first access throws.
     */
    private fun readRemindEvent(): RemindEvent {
        return intent.getSerializableExtra(REMIND_EVENT_KEY) as RemindEvent

    }

    private fun readUgcRawSource(): UgcRawSource? {
        // Safe cast, so an absent extra gives null.
        return intent.getSerializableExtra(UGC_RAW_SOURCE_KEY) as? UgcRawSource
    }

    private fun readTempChoice(): Boolean {
        return intent.getBooleanExtra(TEMP_CHOICE_KEY, false)
    }

    /**
     * Null or already recycled bitmaps are skipped; errors are printed and not rethrown.
     */
    private fun recycleBitmap(bitmap: Bitmap?) {
        try {
            if (bitmap != null && !bitmap.isRecycled) {
                bitmap.recycle()
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    /**
     * Candidates are tried in order: the photo picker on Android 13+, then ACTION_PICK on the
     * media store images, then GET_CONTENT. The first one that launches without
     * ActivityNotFoundException wins, and the toast appears only when all of them fail.
     */
    private fun openImagePicker() {
        val intents = mutableListOf<Intent>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intents += Intent(MediaStore.ACTION_PICK_IMAGES).setType("image/*")
        }
        intents += Intent(Intent.ACTION_PICK)
            .setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        intents += ActivityResultContracts.GetContent().createIntent(this, "image/*")

        for (intent in intents) {
            try {
                pickImageLauncher.launch(intent)
                return
            } catch (e: ActivityNotFoundException) {
                DebugLog.errorWithThrowable(TAG, "系统无可用选图页面，action=${intent.action}", e)
            }
        }
        ToastHelper.showFailToast("无法打开系统选图")
    }

    private fun getShowModeLabel(showMode: Int): String {
        // Any value other than 1, including unexpected ones, is reported as small-image mode.
        return if (showMode == 1) "大图模式" else "小图模式"
    }

    override fun doOnCreate(savedInstanceState: Bundle?) {
        super.doOnCreate(savedInstanceState)
        //根据是否 有 刘海屏 进行调整状态栏高度
        if (RomDetector.supportsImmersiveStatusBar(this)) {
            // The panels are adjusted only when the ROM supports immersive status bars and a
            // positive height is reported.
            val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
            if (statusBarHeight > 0) {
                mBinding.fontView.handNotchStatusBar(statusBarHeight)
                mBinding.backView.handNotchStatusBar(statusBarHeight)
            }
        }
        run {
            mBinding.fontView.apply {
                // Attach failures on the front panel show a toast and are printed; the back
                // panel's attach is not guarded.
                try {
                    attachLifeCycle(this@EventBackgroundSettingActivity.lifecycle)
                    attachRemindEvent(remindEvent, supportFragmentManager, ugcRawSource)
                    attachOnBackgroundSettingDisplayViewListener(displayListener)
                } catch (e: Exception) {
                    ToastHelper.showInfoToastWithDuration("eeeeee")
                    e.printStackTrace()
                }
            }
            mBinding.backView.apply {
                attachLifeCycle(this@EventBackgroundSettingActivity.lifecycle)
                attachRemindEvent(remindEvent, supportFragmentManager, ugcRawSource)
                attachOnBackgroundSettingDisplayViewListener(displayListener)
            }
            //showMode 为 1（大图模式）时， flipLayout 直接展示反面；否则只展示正面，保存读的就是用户编辑的那一面
            OneShotPreDrawListener.add(mBinding.rootLayout) {
                if (remindEvent.backgroundURL.showMode == 1) {
                    mBinding.flipLayout.flipState.set(true)
                }
                this.onFlipEnd(mBinding.flipLayout.flipState.get())
            }
            // Set after the pre-draw listener is queued but before it runs, so later flips report
            // to this activity.
            mBinding.flipLayout.mOnFlipLayoutEventListener = (this)

        }

        //上报视图
        val showMode = remindEvent.backgroundURL.showMode
        val vipStatus = vipUserStatus()
        val orderSource = getOrderSourceValue()
        // Reported as "<mode label>-<vip status>-<order source>".
        val extraData = "${getShowModeLabel(showMode)}-${vipStatus}-${orderSource}"
        FailStatReporter.addEvent("321_event_background", "321_event_background_view", extraData)

        //先本地加载，后网络加载
        loadData()
    }

    override fun getPageParams(): Map<String, Any>? {
        return mapOf<String, Any>(
            "model" to if (remindEvent.isBackgroundFillMode()) "卡片背景模式" else "萌宠背景模式"
        )
    }

    /**
     * 上报保存时的壁纸参数
     */
    private fun trackSaveSettings() {
        try {
            // An empty or null customBgUrl counts as a preset image.
            val imageType = if (remindEvent.customBgUrl.isNullOrEmpty()) "预置" else "自定义"
            val editingModel = if (mBinding.flipLayout.flipState.get()) {
                mBinding.backView.getEventBackgroundSettingModel()
            } else {
                mBinding.fontView.getEventBackgroundSettingModel()
            }
            // Falls back to the event's stored background when the visible panel has no model.
            val editingSetting = editingModel?.toEventBackgroundModel() ?: remindEvent.backgroundURL
            val intensity = editingSetting.lightProgress.toString()
            val blurIntensity = editingSetting.vagueProgress.toString()
            // Any text color other than "WHITE" is reported as black.
            val wordColor = if (editingSetting.textColor == "WHITE") "白色" else "黑色"
            val extra = mapOf(
                "image_type" to imageType,
                "intensity" to intensity,
                "Blur" to blurIntensity,
                "word_color" to wordColor
            )
            RecordUploader.addToDB((makePageCenterSR(StatActionType.click, "保存_button", null, extra)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The caller passes a non-null model, which onSaveClick checks. Server themes and dynamic
     * videos update the event locally with a new timestamp and then try the upload. When the
     * upload returns false or throws, syncStatus is set to 1 and the event is stored again. Other
     * backgrounds clear the event's custom URL fields and upsert the local cache row for the
     * event's uuid. Returns true; an exception thrown outside the guarded calls propagates to
     * launchStart and skips the success steps.
     */
    private suspend fun saveEventBackground(realSettingInfo: EventBackgroundSettingInfo?): Boolean {
        val currentSetting = realSettingInfo!!.toEventBackgroundModel()
        // 自定义壁纸在本地更新并写入缓存，其余同步到后端
        if (currentSetting.useServerTheme() || currentSetting.useDynamicBg()) {
            val modifyBgUrl = if (currentSetting.useServerTheme()) currentSetting.severThemeUrl() else currentSetting.dynamicVideoUrl()
            remindEvent.backgroundURL = currentSetting
            remindEvent.customBgUrl = modifyBgUrl
            var lastModifyTime = System.currentTimeMillis()
            EventManager.get().update(remindEvent, lastModifyTime)
            var result = false
            try {
                result = HttpService.addEvent2(remindEvent)
            } catch (e: java.lang.Exception) {

            }
            if (!result) {
                try {
                    remindEvent.syncStatus = 1
                    EventManager.get().update(remindEvent)
                } catch (e: java.lang.Exception) {
                }
            }
        } else {
            val modifyBgFilePath = currentSetting.customUrl
            val lastModifyTime = System.currentTimeMillis()
            remindEvent.backgroundURL = currentSetting
            remindEvent.customBgUrl = ""
            remindEvent.clearCustomUrl("001")
            EventManager.get().update(remindEvent, lastModifyTime)
            val recordId = remindEvent.uuid
            var eventBackgroundCacheItem = EventBackgroundCacheDao.get().getEventBackgroundCache(recordId)
            if (eventBackgroundCacheItem == null) {
                // A new cache row needs the event's uuid, which must be non-null here.
                eventBackgroundCacheItem = EventBackgroundCache.create(recordId!!, modifyBgFilePath, 1, "", lastModifyTime)
            } else {
                // Reusing the row resets httpUrl and sets syncStatus to 1, so the new file path is
                // what the row holds.
                eventBackgroundCacheItem.filePath = modifyBgFilePath
                eventBackgroundCacheItem.syncStatus = 1
                eventBackgroundCacheItem.httpUrl = ""
                eventBackgroundCacheItem.lastModifyTime = lastModifyTime
            }
            EventBackgroundCacheDao.get().addOrUpdate(eventBackgroundCacheItem)
        }
        // UI calls, broadcasts and finish are switched to the main thread whatever dispatcher
        // launchStart used.
        withContext(Dispatchers.Main) {
            ToastHelper.showSuccessToast("保存成功!")
            MySharePrefUtil.updateAdVipFreeCount(false, "事件背景壁纸")
            //发送widget 更新消息
            val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
            //进行事件变更消息的发送
            BaseDaysAppWidget.sendEventTopChange(this@EventBackgroundSettingActivity, remindEvent, appWidgetId)
            AwBaseDaysAppWidget.broadcastToAllWidgets(this@EventBackgroundSettingActivity, "cn.yq.days.aw.widget.event.change")
            BusUtil.get().postEvent(EventBackGroundChangeEvent(remindEvent));
            finish()
        }
        return true
    }

    override fun onDestroy() {
        // Cancelled before super so a running import does not touch views being torn down.
        imageScope.cancel()
        super.onDestroy()
        // Recycled last, after teardown, so the flip image views no longer need them.
        this.recycleBitmap(fontBitmap)
        this.recycleBitmap(backBitmap)
    }

    //EventFlipLayout 监听事件
    override fun onFlipEnd(isFlipped: Boolean) {
        // Only the panel matching the final state stays visible, and its currentIsShow flag is set
        // accordingly.
        if (isFlipped) {
            mBinding.fontView.visibility = View.GONE
            mBinding.backView.visibility = View.VISIBLE
        } else {
            mBinding.fontView.visibility = View.VISIBLE
            mBinding.backView.visibility = View.GONE
        }
        // The flip layout is hidden on the next pre-draw so the live panel is in place before the
        // snapshots disappear.
        OneShotPreDrawListener.add(mBinding.fontView) {
            mBinding.flipLayout.visibility = View.GONE
        }
        mBinding.backView.currentIsShow = (isFlipped)
        mBinding.fontView.currentIsShow = (!isFlipped)
    }

    override fun onResume() {
        super.onResume()
        // First access here also creates payHelper.
        payHelper.resumeAd()
    }

    /**
     * The keys are private, so callers must build the intent through createIntent2.
     */
    companion object IntentFactory {
        private const val REMIND_EVENT_KEY = "KEY_REMIND_EVENT"
        private const val TEMP_CHOICE_KEY = "KEY_TEMP_CHOICE"
        private const val UGC_RAW_SOURCE_KEY = "KEY_UGC_RAW_SOURCE"

        /**
         * @param context 上下文
         * @param remindEvent 事件
         * @param tempChoice 临时选择
         */
        fun createIntent2(
            context: Context,
            remindEvent: RemindEvent,
            tempChoice: Boolean = false,
            ugcRawSource: UgcRawSource? = null
        ): Intent {
            // A null ugcRawSource is stored as a null extra and read back as null by
            // readUgcRawSource.
            val intent = Intent(context, EventBackgroundSettingActivity::class.java)
            intent.putExtra(REMIND_EVENT_KEY, remindEvent)
            intent.putExtra(TEMP_CHOICE_KEY, tempChoice)
            intent.putExtra(UGC_RAW_SOURCE_KEY, ugcRawSource)
            return intent
        }
    }
}
