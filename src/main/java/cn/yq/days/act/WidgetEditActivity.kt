/*
 * Runs the editor for the app's home-screen widgets. It lists the placed event or picture widgets
 * of the current page mode, lets the user pick one, and passes every edit from the menu,
 * edit-container and preview callbacks on to the preview view. The selection lives in widgetId,
 * widgetConfig, remindEvent and widgetSizeInfo, which only selectWidget fills from a list item.
 * saveItemMap keeps reference keys per widget from load time, so an unsaved edit is found by
 * comparing the config's oriKey with them. startLoadData fills the list on create; after that
 * first load sets choiceChanged, onResume reloads through loadWidgetList, which skips the rebuild
 * when no widget is requested and the widget keys saved on pause still match. Saving writes the
 * config to WidgetConfigDao, notifies the widget provider and posts WidgetEditSaveEvent.
 */
package cn.yq.days.act

import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineScope
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.MainActivity
import cn.yq.days.R
import cn.yq.days.assembly.BaseDaysAppWidget
import cn.yq.days.assembly.DaysAppWidget2x2
import cn.yq.days.assembly.DaysAppWidget3x2
import cn.yq.days.assembly.DaysAppWidgetPic2x2
import cn.yq.days.assembly.DaysAppWidgetPic3x2
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityWidgetEditBinding
import cn.yq.days.db.WidgetConfigDao
import cn.yq.days.event.WidgetEditChoiceChangeEvent
import cn.yq.days.event.WidgetEditSaveEvent
import cn.yq.days.http.HttpService
import cn.yq.days.event.WidgetEventChangeSuccessEvent
import cn.yq.days.fragment.ConfirmDialogListener
import cn.yq.days.fragment.IpConfirmDialog
import cn.yq.days.fragment.VideoPlayDialogV3
import cn.yq.days.fragment.WidgetEditPageModelChoiceDialog
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.UploadTemplateModel
import cn.yq.days.model.UploadTemplateTagModel
import cn.yq.days.model.WidgetBgAndStickerBgItem
import cn.yq.days.model.WidgetBgAndStickerResult
import cn.yq.days.model.WidgetBgAndStickerTagItem
import cn.yq.days.model.WidgetConfig
import cn.yq.days.model.WidgetEditPageMode
import cn.yq.days.model.WidgetSizeInfo
import cn.yq.days.model.WidgetTemplateItem
import cn.yq.days.model.WidgetTemplateResult
import cn.yq.days.model.ugc.UgcRawSource
import cn.yq.days.util.AppWidgetHelper
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.util.MySharePrefUtil
import cn.yq.days.widget.OnWidgetEditContainerEventListener
import cn.yq.days.widget.OnWidgetEditMenuViewEventListener
import cn.yq.days.widget.OnWidgetPreviewEventListener
import cn.yq.days.widget.WidgetAllInfo
import cn.yq.days.widget.WidgetSaveItem
import cn.yq.days.widget.WidgetType
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.kj.core.base.BusUtil
import com.kj.core.base.NetWordRequest
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp
import com.kj.core.ext.dpInt
import com.luck.picture.lib.SystemMediaPicker
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.U0.PageModeChoiceCallback
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.Md5Util
import com.umeng.analytics.util.widget2.ToastHelper
import com.yalantis.ucrop.UCrop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/**
 * Implements the listener interfaces of the edit menu, edit container, preview, list and media
 * picker, so all of them call back into this activity. Each edit callback first checks that a
 * widget is selected before handing the change to the preview.
 */
class WidgetEditActivity : SupperActivity<NoViewModel, ActivityWidgetEditBinding>(), View.OnClickListener,
    OnWidgetEditMenuViewEventListener, OnWidgetEditContainerEventListener, OnItemClickListener,
    OnResultCallbackListener<LocalMedia>, OnWidgetPreviewEventListener, PageModeChoiceCallback {

    // MARK: - Stored Properties
    internal var remindEvent: RemindEvent? = null
    /**
     * Config of the selected widget. saveWidgetConfig writes this object to WidgetConfigDao, and
     * its oriKey is compared with saveItemMap to detect unsaved edits.
     */
    internal var widgetConfig: WidgetConfig? = null
    internal var widgetSizeInfo: WidgetSizeInfo? = null
    /**
     * Id of the selected widget; 0 means none is selected, which checkWidgetSelected answers with
     * a toast and a null result.
     */
    internal var widgetId = 0

    /**
     * Intent received by onNewIntent, kept until the next onResume passes it to
     * handleIntentBridge.
     */
    private var newIntent: Intent? = null
    /**
     * Widget id requested by the launching intent, 0 when none. The load methods check the list
     * for this id, and resetPendingArgs sets it back to 0.
     */
    private var appWidgetId = 0
    private var isFromAdd = false
    /**
     * Pending UGC source from the intent. applyIntentRawSource uses it once the preview is ready,
     * and it is cleared after a template from it is applied.
     */
    private var ugcRawSource: UgcRawSource? = null
    /**
     * Background item whose tt, tf and ts URL slots receive cropped local paths; applyBgImage
     * creates it with empty strings on first use.
     */
    private var bgAndStickerBgItem: WidgetBgAndStickerBgItem? = null
    /**
     * Last slider values passed on to the preview. selectWidget sets them back to 0, so within one
     * widget only changed values are forwarded.
     */
    private var bgVagueValue = 0
    private var bgAlphaValue = 0
    private var txtSizeScale = 0f
    private var txtPadding = 0f
    private var txtTransX = 0f
    private var txtTransY = 0f

    /**
     * Which kind of widget the page edits: event widgets (STYLE2X2 and STYLE3X2) or picture
     * widgets (the two pic variants).
     */
    private var pageMode = WidgetEditPageMode.EVENT

    // MARK: - Adapter
    internal val widgetListAdapter = WidgetListAdapter()

    // MARK: - Lazy AppWidgetManager & ComponentNames
    private val widgetManager by lazy { AppWidgetManager.getInstance(this) }
    /**
     * Each provider class has its own component, so getAppWidgetIds returns the ids placed for
     * that one widget kind only.
     */
    private val component2x2 by lazy { ComponentName(this, DaysAppWidget2x2::class.java) }
    private val component3x2 by lazy { ComponentName(this, DaysAppWidget3x2::class.java) }
    private val componentPic2x2 by lazy { ComponentName(this, DaysAppWidgetPic2x2::class.java) }
    private val componentPic3x2 by lazy { ComponentName(this, DaysAppWidgetPic3x2::class.java) }

    /**
     * Set by onNewIntent and cleared by onResume once the stored intent has been handled.
     */
    private val newIntentFlag = AtomicBoolean(false)
    /**
     * Key string of the most recently fetched widget list, built by fillWidgetKeysBridge.
     */
    private val reportedWidgetIds = StringBuilder()
    /**
     * Key string of the list shown when the page was paused; loadWidgetList compares it with
     * reportedWidgetIds to decide whether to rebuild.
     */
    internal val savedWidgetKeys = StringBuilder()
    /**
     * Adapter index of the checked item; -1 means no item is checked.
     */
    internal var checkedPosition = -1
    /**
     * Per widget id, the WidgetSaveItem built from the config's vipKey and oriKey when the widget
     * was loaded; its configSaveKey is the reference for detecting unsaved edits.
     */
    internal val saveItemMap = mutableMapOf<Int, WidgetSaveItem>()
    /**
     * Config object per widget id. loadWidgetList puts it back on the freshly fetched item, so a
     * reload keeps the object that was being edited.
     */
    internal val widgetConfigMap = mutableMapOf<Int, WidgetConfig>()
    /**
     * False until the first load completes. Until then onResume does not reload, and selectWidget
     * posts no WidgetEditChoiceChangeEvent.
     */
    private val choiceChanged = AtomicBoolean(false)

    // MARK: - Load state
    internal val counter: AtomicInteger = AtomicInteger(0)
    /**
     * With source 2, runLoadWidgetData refreshes the page only when these two strings differ.
     */
    internal val versionA: AtomicReference<String> = AtomicReference("v1")
    internal val versionB: AtomicReference<String> = AtomicReference("v2")
    /**
     * Widget ids whose view statistic has already been sent. It is never cleared, so each id is
     * reported at most once per activity instance.
     */
    private val reportedWidgetIdsMap = mutableMapOf<Int, String>()

    // MARK: - Anonymous RecyclerView.OnScrollListener
    private val widgetScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val adapter = widgetListAdapter.data
            if (adapter.isEmpty()) return

            // Only items from the first visible one to the last completely visible one are
            // counted; a partly visible trailing item waits for a later scroll.
            val layoutManager = mBinding.widgetListRv.getLayoutManager() as LinearLayoutManager
            val firstItem = layoutManager.findFirstVisibleItemPosition()
            val lastItem = layoutManager.findLastCompletelyVisibleItemPosition()

            // each visible widget is reported only once
            for (index in firstItem..lastItem) {
                // An index out of range, such as -1 when nothing is visible, makes getItem throw,
                // and the catch skips that index.
                try {
                    val item = widgetListAdapter.getItem(index)
                    val widgetId = item.widgetSize.widgetId
                    if (reportedWidgetIdsMap.containsKey(widgetId)) continue
                    reportedWidgetIdsMap[widgetId] = ""
                    val widgetType = item.widgetSize.widgetType
                    // The statistic label groups the two event sizes together and counts every
                    // other type as a picture widget.
                    val style = when (widgetType) {
                        WidgetType.STYLE2X2, WidgetType.STYLE3X2 -> "事件小组件"
                        else -> "图片小组件"
                    }
                    FailStatReporter.addEvent("321_mywidget_edit", "321_mywidget_edit_style_item_view", style)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    // MARK: - Static Methods / Companion
    companion object {
        /**
         * Extra keys shared by createIntent and handleIntentBridge; the widget id uses the plain
         * key appWidgetId.
         */
        private const val ARG_FROM_KEY = "ARG_FROM"
        private const val ARG_UGC_RAW_SOURCE_KEY = "ARG_UGC_RAW_SOURCE"

        /**
         * Directory for cropped background files; launchBgCrop creates it before each crop.
         */
        internal val widgetBgDirPath: String =
            PathUtils.getExternalAppFilesPath() + "/WidgetEditBg/"

        /**
         * Reads the cached background and sticker result from widget_bg_result.data in the cache
         * directory. It returns null when there is no cache directory, no file, or when reading or
         * parsing throws.
         */
        internal fun getBgResult(): WidgetBgAndStickerResult? {
            return try {
                // A TypeToken subclass carries the full result type to Gson.
                val tt = object : TypeToken<WidgetBgAndStickerResult>() {}.type
                val cacheDir = AppConstants.getCacheDirPath()
                if (cacheDir != null) {
                    val cacheFile = File(cacheDir, "widget_bg_result.data")
                    if (FileUtils.isFileExists(cacheFile)) {
                        val text = FileIOUtils.readFile2String(cacheFile)
                        MyGsonUtil.getGson().fromJson<WidgetBgAndStickerResult>(text, tt)
                    } else null
                } else null
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Builds the launch intent. appWidgetId 0 means no widget is preselected, and the UGC
         * source is only added when one is given.
         */
        fun createIntent(
            context: Context,
            appWidgetId: Int = 0,
            fromAdd: Boolean = false,
            ugcRawSource: UgcRawSource? = null
        ): Intent {
            val intent = Intent(context, WidgetEditActivity::class.java)
            intent.putExtra("appWidgetId", appWidgetId)
            intent.putExtra(ARG_FROM_KEY, fromAdd)
            ugcRawSource?.let { intent.putExtra(ARG_UGC_RAW_SOURCE_KEY, it) }
            MainActivity.addClearTopFlags(intent)
            return intent
        }

        /**
         * Writes the result as JSON to the same file getBgResult reads. It does nothing without a
         * cache directory, and a failed write is only printed.
         */
        fun saveBgResult(result: WidgetBgAndStickerResult) {
            try {
                val cacheDir = AppConstants.getCacheDirPath()
                if (cacheDir != null) {
                    val cacheFile = File(cacheDir, "widget_bg_result.data")
                    FileIOUtils.writeFileFromString(cacheFile, MyGsonUtil.getGson().toJson(result))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Writes the template result as JSON to widget_template_result.data in the cache
         * directory, under the same rules as saveBgResult.
         */
        fun saveTemplateResult(result: WidgetTemplateResult) {
            try {
                val cacheDir = AppConstants.getCacheDirPath()
                if (cacheDir != null) {
                    val cacheFile = File(cacheDir, "widget_template_result.data")
                    FileIOUtils.writeFileFromString(cacheFile, MyGsonUtil.getGson().toJson(result))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    } // end companion

    // MARK: - Methods

    private fun resetPendingArgs() {
        appWidgetId = 0
        clearUgcRawSource()
    }

    private fun clearUgcRawSource() {
        ugcRawSource = null
    }

    /**
     * Asks whether to save the edited widget before switching to targetPos. Nothing happens
     * without a full selection. The left button switches without saving through
     * applyWidgetConfigChange, and the right one saves first.
     */
    private fun confirmSaveBeforeSwitch(targetPos: Int) {
        if (widgetId == 0) return
        if (remindEvent == null || widgetConfig == null || widgetSizeInfo == null) return

        val dialog = IpConfirmDialog.create(supportFragmentManager)
        val confirmModel = PublicConfirmModel(
            title = "提示信息",
            content = "是否对已编辑的小组件进行保存",
            leftBtnTextColor = -1,
            rightBtnText = "保存",
            rightBtnTextColor = -1
        )
        dialog.confirmModel = (confirmModel)
        dialog.listener = (WidgetDialogListener(dialog, this, targetPos))
        dialog.show()
    }

    /**
     * The toast shows on every call. The statistic and the visibility change only happen when the
     * empty view is not already visible, so repeated reloads report it once per appearance.
     */
    private fun showEmptyListHint() {
        val message = if (pageMode == WidgetEditPageMode.EVENT) "您还没有事件小组件，请先创建小组件哦～"
                      else "您还没有图片小组件，请先创建小组件哦～"
        ToastHelper.showInfoToastWithDuration(message)
        if (mBinding.widgetListEmptyV.getVisibility() == View.VISIBLE) return

        FailStatReporter.addEvent("321_mywidget_edit", "321_mywidget_edit_course_view")
        mBinding.widgetListEmptyV.setVisibility(View.VISIBLE)
    }

    /**
     * Opens the mode dialog with the current mode preselected; the choice comes back through
     * onPageModeChosen.
     */
    private fun showPageModeChoice() {
        val dialog = WidgetEditPageModelChoiceDialog.create(supportFragmentManager)
            .withPageMode(pageMode)
        dialog.listener = (this)
        dialog.show()
    }

    /**
     * Scrolls only when checkedPosition is a valid adapter index; with 5 items that is 0 to 4, and
     * -1 or a stale index is ignored. The scroll runs 200 ms after the data was added rather than
     * at once.
     */
    private fun scheduleScrollToChecked() {
        try {
            val targetPos = if (checkedPosition in 0 until widgetListAdapter.data.size) checkedPosition else -1
            if (targetPos < 0) return
            mBinding.widgetListRv.postDelayed({
                smoothScrollToChecked(targetPos)
            }, 200)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun smoothScrollToChecked(targetPos: Int) {
        mBinding.widgetListRv.smoothScrollToPosition(targetPos)
    }

    /**
     * Applies the pending UGC source to the selected widget. scType 1 applies the first template
     * and clears the source; scType 3 uses scImgUrl as a background; any other type does nothing.
     */
    private fun applyIntentRawSource() {
        if (checkWidgetSelected() == null) return
        val raw = ugcRawSource ?: return

        val scType = raw.scType
        if (scType == 1) {
            // applyTemplate
            val template = raw.templates?.firstOrNull()
            if (template == null) {
                DebugLog.error(TAG, "checkApplyIntentRawSource > applyTemplate but template is null")
                return
            }
            mBinding.widgetPreviewV.respTemplateChange(template)
            clearUgcRawSource()
        } else if (scType == 3) {
            // applyBg
            val bgUrl = raw.scImgUrl ?: ""
            // An empty or null image URL is logged, and the source stays pending.
            if (bgUrl.isEmpty()) {
                DebugLog.error(TAG, "checkApplyIntentRawSource > applyBg but bgUrl is null")
                return
            }
            applyBgImage(bgUrl)
        }
    }

    /**
     * When the preference check reports the guide as not yet shown, a synthetic title click opens
     * the page mode dialog, and then the preference is marked.
     */
    private fun showFirstRunGuide() {
        if (MySharePrefUtil.isDeskUShowed()) return
        mBinding.actionBar.layoutActionBarTitleTv.performClick()
        MySharePrefUtil.markWidgetEditCategoryDialogShown()
    }

    /**
     * First load of the page; loadType is only logged here. Stickers come from the local cache
     * file before the widget list is fetched on the IO dispatcher.
     */
    private fun startLoadData(loadType: Int, showProgressBar: Boolean) {
        DebugLog.info(TAG, "startLoadData(),loadType=$loadType,showProgressBar=$showProgressBar")
        mainScope.launch {
            if (showProgressBar) showLoadingDialog()
            getBgResult()?.tagItems?.let { mBinding.editContainerV.attachStickerData(it) }

            val currentWidgets = withContext(Dispatchers.IO) {
                fetchWidgetsForMode()
            }
            // Records the keys of this fetch, so a later onResume can compare them with the keys
            // saved on pause.
            fillWidgetKeysBridge(reportedWidgetIds, currentWidgets)
            widgetListAdapter.setNewInstance(mutableListOf())

            if (currentWidgets.isEmpty()) {
                showEmptyListHint()
            } else {
                hideEmptyListHint()
                for (item in currentWidgets) {
                    val cfg = item.widgetConfig
                    // Each widget gets its reference keys from the config as loaded, so an
                    // untouched widget counts as saved.
                    saveItemMap[item.widgetSize.widgetId] = WidgetSaveItem(cfg.vipKey(), cfg.oriKey())
                    widgetConfigMap[item.widgetSize.widgetId] = cfg
                }
                // The intent's widget is preselected when it is in the list, otherwise the first
                // item; for example, an intent id of 42 that no placed widget has gives position
                // 0.
                var position = currentWidgets.indexOfFirst { it.widgetSize.widgetId == appWidgetId }
                if (position == -1) position = 0
                checkedPosition = position
                val checkedItem = currentWidgets[position]
                checkedItem.checkState = true
                // selectWidget runs before choiceChanged is set, so this first selection posts no
                // WidgetEditChoiceChangeEvent.
                selectWidget(checkedItem)
                widgetListAdapter.addData(currentWidgets)
                scheduleScrollToChecked()
                showLongClickGuide()
            }

            // From here on, onResume reloads the list and selectWidget posts choice change events.
            choiceChanged.set(true)
            closeLoadingDialog()
            showFirstRunGuide()
        }
    }

    /**
     * Shown only in event mode, where a long press on a list item opens the event choice page. It
     * stays until the user taps the guide, which marks it as shown.
     */
    private fun showLongClickGuide() {
        if (pageMode != WidgetEditPageMode.EVENT) return
        if (MySharePrefUtil.isWidgetEditLongClickShown()) return

        mBinding.longClickGuideV.setOnClickListener {
            MySharePrefUtil.markWidgetEditLongClickShown()
            mBinding.longClickGuideV.setVisibility(View.GONE)
        }

        // Waits 500 ms so the list has a first child to anchor the guide; a failure is only
        // printed.
        mBinding.widgetListRv.postDelayed({
            try {
                val firstView = mBinding.widgetListRv.getChildAt(0)
                mBinding.longClickGuideV.setDisplayGuideV(firstView)
                mBinding.longClickGuideV.setVisibility(View.VISIBLE)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 500)
    }

    /**
     * Picks the fetch by page mode. Both fetches get configs through fetchWidgetConfig, so they
     * suspend on database reads.
     */
    internal suspend fun fetchWidgetsForMode(): List<WidgetAllInfo> {
        return if (pageMode == WidgetEditPageMode.EVENT) {
            fetchEventWidgets()
        } else {
            fetchPictureWidgets()
        }
    }

    /**
     * The save icon is visible exactly when the selected config's oriKey differs from its recorded
     * configSaveKey. INVISIBLE keeps the icon's space in the action bar, and the visibility is
     * only set when it changes.
     */
    internal fun updateSaveButtonVisibility() {
        if (checkWidgetSelected() == null) return
        val visibility = if (widgetConfig!!.oriKey() != saveItemMap[widgetId]?.configSaveKey) View.VISIBLE
                         else View.INVISIBLE
        if (mBinding.actionBar.layoutActionBarRightSaveIv.getVisibility() == visibility) return
        mBinding.actionBar.layoutActionBarRightSaveIv.setVisibility(visibility)
    }

    /**
     * Returns true when a widget is selected. Otherwise it shows a toast asking the user to add a
     * widget first and returns null, which callers use as a guard.
     */
    private fun checkWidgetSelected(): Boolean? {
        if (widgetId == 0) {
            ToastHelper.showInfoToastWithDuration("请先添加小组件")
            return null
        }
        return true
    }

    /**
     * viaBack is true only for the toolbar back icon, so only that path records the back
     * statistic; the back key and a successful save pass false. finish runs in launchStart's
     * complete callback.
     */
    private fun exitPage(viaBack: Boolean = true) {
        if (viaBack) {
            FailStatReporter.addEvent("321_mywidget_edit", "321_mywidget_edit_back_click")
        }
        launchStart({ }, { }, complete = { finish() })
    }

    /**
     * Saves the selected config and returns whether it was saved. A non-VIP user with unsaved
     * changes is sent to the membership page, and nothing is written. Otherwise the preview gets
     * its save click before the config is stored on the IO dispatcher.
     */
    internal suspend fun saveWidgetConfig(): Boolean {
        if (checkWidgetSelected() == null) return false
        if (widgetConfig == null) {
            DebugLog.error(TAG, "handSave choiceWidgetConfig is null")
            return false
        }
        FailStatReporter.addEvent("321_mywidget_edit", "321_mywidget_edit_save_click", SupperActivity.vipUserStatus())
        if (!MySharePrefUtil.isVip()) {
            if (widgetConfig!!.oriKey() != saveItemMap[widgetId]?.configSaveKey) {
                startActivity(MembershipIntents.createIntent(getThis(), 1))
                return false
            }
        }
        mBinding.widgetPreviewV.respSaveClick()
        withContext(Dispatchers.IO) {
            WidgetConfigDao.get().addOrUpdate(widgetConfig!!)
        }
        // After the write, sendPictureWidgetChange notifies the widget provider for this id, and
        // WidgetEditSaveEvent goes to other subscribers.
        BaseDaysAppWidget.sendPictureWidgetChange(this, widgetId)
        EventBus.getDefault().post(WidgetEditSaveEvent(widgetId))
        ToastHelper.showInfoToastWithDuration("保存成功")
        return true
    }

    /**
     * Chooses the page mode in priority order. The intent's widget id decides by its widget type.
     * Failing that, a UGC template with widgetType 1 means event mode and any other value picture
     * mode. Failing that, event mode is used unless there are no event widgets but some picture
     * widgets; for example, zero event and two picture widgets give PICTURE. Every branch updates
     * the title.
     */
    private suspend fun initPageMode() {
        if (appWidgetId != 0) {
            val mode = when (AppWidgetHelper.instance.calculateWidgetSize(this, appWidgetId).widgetType) {
                WidgetType.STYLE2X2, WidgetType.STYLE3X2 -> WidgetEditPageMode.EVENT
                WidgetType.STYLE2x2_PIC, WidgetType.STYLE3x2_PIC -> WidgetEditPageMode.PICTURE
            }
            if (mode != pageMode) pageMode = mode
            updatePageTitle()
            return
        }
        if (hasUgcSource()) {
            // hasUgcSource has already checked that templates is non-null and non-empty, so
            // first() finds an element.
            val mode = if (ugcRawSource!!.templates!!.first().widgetType == 1) WidgetEditPageMode.EVENT
                       else WidgetEditPageMode.PICTURE
            if (mode != pageMode) pageMode = mode
            updatePageTitle()
            return
        }
        var mode = WidgetEditPageMode.EVENT
        if (fetchEventWidgets().isEmpty()) {
            if (fetchPictureWidgets().isNotEmpty()) {
                mode = WidgetEditPageMode.PICTURE
            }
        }
        if (mode != pageMode) pageMode = mode
        updatePageTitle()
    }

    /**
     * Lists the placed 2x2 event widgets, then the 3x2 ones, and list positions follow that order.
     * A widget whose remind event cannot be loaded is logged and left out.
     */
    private suspend fun fetchEventWidgets(): List<WidgetAllInfo> {
        val resultList = mutableListOf<WidgetAllInfo>()

        val ids2x2 = widgetManager.getAppWidgetIds(component2x2)
        for (appWidgetId in ids2x2) {
            val remindEvent = AppWidgetHelper.instance.loadWidgetRemindEvent(widgetManager, appWidgetId)
            if (remindEvent == null) {
                DebugLog.error(TAG, "2x2WidgetId $appWidgetId remindEvent is null")
                continue
            }
            val sizeInfo = AppWidgetHelper.instance.calculateWidgetSize(this, appWidgetId)
            val config = fetchWidgetConfig(appWidgetId, remindEvent, sizeInfo)
            resultList.add(WidgetAllInfo(remindEvent = remindEvent, widgetSize = sizeInfo, widgetConfig = config))
        }

        val ids3x2 = widgetManager.getAppWidgetIds(component3x2)
        for (appWidgetId in ids3x2) {
            val remindEvent = AppWidgetHelper.instance.loadWidgetRemindEvent(widgetManager, appWidgetId)
            if (remindEvent == null) {
                DebugLog.error(TAG, "3x2 id = $appWidgetId remindEvent is null")
                continue
            }
            val sizeInfo = AppWidgetHelper.instance.calculateWidgetSize(this, appWidgetId)
            val config = fetchWidgetConfig(appWidgetId, remindEvent, sizeInfo)
            resultList.add(WidgetAllInfo(remindEvent = remindEvent, widgetSize = sizeInfo, widgetConfig = config))
        }
        return resultList
    }

    /**
     * Picture widgets have no event of their own, so each gets the shared placeholder event for
     * its size, and none is skipped.
     */
    private suspend fun fetchPictureWidgets(): List<WidgetAllInfo> {
        val result = mutableListOf<WidgetAllInfo>()

        val ids2x2 = widgetManager.getAppWidgetIds(componentPic2x2)
        for (appWidgetId in ids2x2) {
            val sizeInfo = AppWidgetHelper.instance.calculateWidgetSize(this, appWidgetId)
            val fakeEvent = AppWidgetHelper.picEvent2x2
            val config = fetchWidgetConfig(appWidgetId, fakeEvent, sizeInfo)
            result.add(WidgetAllInfo(remindEvent = AppWidgetHelper.picEvent2x2, widgetSize = sizeInfo, widgetConfig = config))
        }

        val ids3x2 = widgetManager.getAppWidgetIds(componentPic3x2)
        for (appWidgetId in ids3x2) {
            val sizeInfo = AppWidgetHelper.instance.calculateWidgetSize(this, appWidgetId)
            val fakeEvent = AppWidgetHelper.picEvent3x2
            val config = fetchWidgetConfig(appWidgetId, fakeEvent, sizeInfo)
            result.add(WidgetAllInfo(remindEvent = AppWidgetHelper.picEvent3x2, widgetSize = sizeInfo, widgetConfig = config))
        }
        return result
    }

    /**
     * True only for a UGC source of scType 1 with at least one template; a null templates list
     * counts as empty.
     */
    private fun hasUgcSource(): Boolean {
        val raw = ugcRawSource ?: return false
        if (raw.scType != 1) return false
        return (raw.templates ?: emptyList()).isNotEmpty()
    }

    /**
     * Returns the stored config for the widget, or a default built from its event and size when
     * the database has none. The default is not stored here.
     */
    internal suspend fun fetchWidgetConfig(appWidgetId: Int, remindEvent: RemindEvent, sizeInfo: WidgetSizeInfo): WidgetConfig {
        val dbConfig = withContext(Dispatchers.IO) {
            WidgetConfigDao.get().getWidgetConfigByWidgetId(appWidgetId)
        }
        if (dbConfig != null) return dbConfig

        return AppWidgetHelper.instance.buildWidgetConfig(this, appWidgetId, remindEvent, sizeInfo)
    }

    private fun updatePageTitle() {
        val title = if (pageMode == WidgetEditPageMode.EVENT) "事件小组件" else "图片小组件"
        mBinding.actionBar.layoutActionBarTitleTv.text = title
    }

    /**
     * Reads the launch arguments, then sets the page mode. appWidgetId is reset to 0 first, so a
     * null intent or one without that extra leaves no preselection. The from-add toast shows once,
     * and the flag is reset right away.
     */
    private suspend fun handleIntentBridge(intent: Intent?) {
        appWidgetId = 0
        if (intent != null) {
            appWidgetId = intent.getIntExtra("appWidgetId", 0)
            isFromAdd = intent.getBooleanExtra(ARG_FROM_KEY, false)

            if (isFromAdd) {
                ToastHelper.showInfoToastWithDuration("小组件已添加成功，你可以继续编辑小组件哦～")
                isFromAdd = false
            }

            ugcRawSource = intent.getSerializableExtra(ARG_UGC_RAW_SOURCE_KEY) as? UgcRawSource
        }

        initPageMode()
    }

    /**
     * Clears the selection, so checkWidgetSelected reports that no widget is selected.
     */
    private fun resetWidgetState() {
        checkedPosition = -1
        widgetId = 0
        widgetConfig = null
        remindEvent = null
        widgetSizeInfo = null
    }

    /**
     * Reload used on resume and after event changes. It returns early when no widget is requested
     * and the fetched keys match those saved on pause, which keeps the current list, selection and
     * edits.
     */
    private fun loadWidgetList() {
        mainScope.launch {
            val currentWidgets = withContext(Dispatchers.IO) {
                fetchWidgetsForMode()
            }

            // Refreshes the fetched keys before they are compared with the keys saved on pause.
            fillWidgetKeysBridge(reportedWidgetIds, currentWidgets)

            // compare with the list as it was on pause
            if (appWidgetId == 0 && reportedWidgetIds.toString() == savedWidgetKeys.toString()) {
                DebugLog.debug(TAG, "notifyWidgetListForOnResume no change")
                return@launch
            }

            widgetListAdapter.setNewInstance(mutableListOf())

            // With no widgets left, all per-widget state and all pending arguments are dropped.
            if (currentWidgets.isEmpty()) {
                showEmptyListHint()
                saveItemMap.clear()
                widgetConfigMap.clear()
                resetWidgetState()
                resetPendingArgs()
                return@launch
            }

            showLongClickGuide()
            hideEmptyListHint()

            for (item in currentWidgets) {
                val widgetId = item.widgetSize.widgetId
                val itemConfig = item.widgetConfig

                // A config already held for this id replaces the fetched one, so the item keeps
                // the config object that was being edited.
                if (widgetConfigMap.containsKey(widgetId)) {
                    val cachedConfig = widgetConfigMap[widgetId]
                    if (cachedConfig != null) {
                        item.widgetConfig = cachedConfig
                    }
                }

                // Reference keys are kept for known widgets and only created for new ones, so an
                // unsaved edit still counts as unsaved after the reload.
                saveItemMap[widgetId] = saveItemMap[widgetId] ?: WidgetSaveItem(itemConfig.vipKey(), itemConfig.oriKey())
            }

            selectInitial(currentWidgets)
        }
    }

    /**
     * Picks the checked item in this order: the intent's widget id, then the widget selected
     * before the reload, then the first item. The list must not be empty. The items are added to
     * the adapter after the selection is made.
     */
    private fun selectInitial(currentWidgets: List<WidgetAllInfo>) {
        if (appWidgetId != 0) {
            val matchedPos = currentWidgets.indexOfFirst { it.widgetSize.widgetId == appWidgetId }
            if (matchedPos != -1) {
                checkedPosition = matchedPos
                val matchedItem = currentWidgets[checkedPosition]
                matchedItem.checkState = true
                selectWidget(matchedItem)
                // The intent's target is used up here, so the next reload falls back to the
                // previous selection.
                resetPendingArgs()
                widgetListAdapter.addData(currentWidgets)
                scheduleScrollToChecked()
                return
            }
        }
        if (widgetId != 0) {
            val matchedPos = currentWidgets.indexOfFirst { it.widgetSize.widgetId == widgetId }
            if (matchedPos != -1) {
                checkedPosition = matchedPos
                val matchedItem = currentWidgets[matchedPos]
                matchedItem.checkState = true
                widgetListAdapter.notifyItemChanged(matchedPos)
                selectWidget(matchedItem)
                widgetListAdapter.addData(currentWidgets)
                scheduleScrollToChecked()
                return
            }
        }

        checkedPosition = 0
        val firstItem = currentWidgets[0]
        firstItem.checkState = true
        selectWidget(firstItem)
        widgetListAdapter.addData(currentWidgets)
        scheduleScrollToChecked()
    }

    /**
     * Writes each widget as id-uuid, with no separator between entries; for example, widgets 12
     * and 34 with event uuids a and b give 12-a34-b. Only order, ids and event uuids go into the
     * key, so config edits do not change it.
     */
    internal fun fillWidgetKeysBridge(target: StringBuilder, widgets: List<WidgetAllInfo>) {
        target.clear()
        for (w in widgets) {
            target.append(w.widgetSize.widgetId)
                .append("-")
                .append(w.remindEvent.uuid)
        }
    }

    private fun hideEmptyListHint() {
        if (mBinding.widgetListEmptyV.getVisibility() == View.GONE) return
        mBinding.widgetListEmptyV.setVisibility(View.GONE)
    }

    /**
     * Makes item the selection. It copies the item's event, config and size, resets the slider
     * caches, and hands the same data to the preview and all four edit panels. After the first
     * load it also posts WidgetEditChoiceChangeEvent with the new size.
     */
    internal fun selectWidget(item: WidgetAllInfo) {
        remindEvent = item.remindEvent
        widgetConfig = item.widgetConfig
        widgetSizeInfo = item.widgetSize
        widgetId = item.widgetSize.widgetId
        // With the caches at 0, a first slider value of 0 after a switch counts as unchanged and
        // is not forwarded.
        bgVagueValue = 0
        bgAlphaValue = 0
        txtSizeScale = 0f
        txtPadding = 0f
        txtTransX = 0f
        txtTransY = 0f

        mBinding.widgetPreviewV.attachAppWidgetId(widgetId, item.remindEvent, item.widgetConfig)
        mBinding.editContainerV.attachPicTxtContainerV().attachConfigInfo(widgetId, item.remindEvent, item.widgetSize, item.widgetConfig)
        mBinding.editContainerV.attachTxtContainerV().attachConfigInfo(widgetId, item.remindEvent, item.widgetSize, item.widgetConfig)
        mBinding.editContainerV.attachBgContainerV().attachConfigInfo(widgetId, item.remindEvent, item.widgetSize, item.widgetConfig)
        mBinding.editContainerV.attachTemplateContainerV().attachConfigInfo(widgetId, item.remindEvent, item.widgetSize, item.widgetConfig)

        if (choiceChanged.get()) {
            BusUtil.get().postEvent(WidgetEditChoiceChangeEvent(item.widgetSize))
        }
    }

    /**
     * Applies a background image given by URL. The slot depends on the widget type: 2x2 types use
     * ttUrl; 3x2 types use tfUrl when the widget is wider than 0.75 of the app screen width, else
     * tsUrl. For example, a width of 900 on a 1080 screen gives 0.83 and tfUrl. A filled slot is
     * applied at once; an empty one starts a download and a crop.
     */
    private fun applyBgImage(bgUrl: String) {
        if (checkWidgetSelected() == null) return

        if (bgAndStickerBgItem == null) {
            bgAndStickerBgItem = WidgetBgAndStickerBgItem("", "", "", "", "",
                "", "")
        }

        val sizeInfo = widgetSizeInfo!!
        val aspectX = sizeInfo.width
        val aspectY = sizeInfo.height
        val bgItem = bgAndStickerBgItem

        val existingUrl = when (sizeInfo.widgetType) {
            WidgetType.STYLE2X2, WidgetType.STYLE2x2_PIC -> bgItem?.ttUrl ?: ""
            WidgetType.STYLE3X2, WidgetType.STYLE3x2_PIC -> {
                val ratio = 1.0f * sizeInfo.width / ScreenUtils.getAppScreenWidth()
                if (ratio > 0.75f) bgItem?.tfUrl ?: ""
                else bgItem?.tsUrl ?: ""
            }
        }

        if (existingUrl.isNotEmpty()) {
            mBinding.widgetPreviewV.respBgItemClick(bgAndStickerBgItem!!)
            return
        }

        // The cached download file is named from bgUrl by Md5Util.md5Hex, so the same URL maps to the same
        // file.
        val md5Name = Md5Util.md5Hex(bgUrl)
        val localPath = PathUtils.getExternalAppCachePath() + "/" + md5Name + ".jpg"

        // The crop starts only when the download returned true; its result comes back in
        // onActivityResult.
        launchStart({ downloadBg(localPath, bgUrl) },
            { downloaded -> launchBgCrop(localPath, this, md5Name, aspectX, aspectY, downloaded) })
    }

    /**
     * Returns the result of writing the URL stream to cachePath, or false when opening or reading
     * the URL throws.
     */
    private suspend fun downloadBg(cachePath: String, bgUrl: String): Boolean = withContext(Dispatchers.IO) {
        try {
            URL(bgUrl).openStream().use { FileIOUtils.writeFileFromIS(cachePath, it) }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Only a downloaded value of true goes on; null and false stop here. The target name keeps the
     * URL's md5 name, adds the current time so each crop writes a new file, and ends in -tt, -tf
     * or -ts by the same slot rule as applyBgImage.
     */
    private fun launchBgCrop(cachePath: String, activity: WidgetEditActivity, md5Name: String, aspectX: Int, aspectY: Int, downloaded: Boolean?) {
        if (downloaded != true) return
        val sourceUri = Uri.fromFile(File(cachePath))

        val targetPath = when (activity.widgetSizeInfo!!.widgetType) {
            WidgetType.STYLE2X2, WidgetType.STYLE2x2_PIC -> widgetBgDirPath + md5Name + "-" + System.currentTimeMillis() + "-tt.jpg"
            WidgetType.STYLE3X2, WidgetType.STYLE3x2_PIC -> {
                val sizeInfo = activity.widgetSizeInfo
                val ratio = 1.0f * sizeInfo!!.width / ScreenUtils.getAppScreenWidth()
                if (ratio > 0.75f) {
                    widgetBgDirPath + md5Name + "-" + System.currentTimeMillis() + "-tf.jpg"
                } else {
                    widgetBgDirPath + md5Name + "-" + System.currentTimeMillis() + "-ts.jpg"
                }
            }
        }

        val parentDir = File(targetPath).parentFile
        FileUtils.createOrExistsDir(parentDir)

        val destUri = Uri.fromFile(File(targetPath))

        // The crop is fixed to the widget's width-to-height ratio, and its output is limited to
        // that width and height; for example, a 300 by 150 size gives a 2:1 crop of at most 300 by
        // 150.
        val options = UCrop.Options()
        options.setAllowedGestures(1, 2, 3)
        options.setToolbarColor(Color.BLACK)
        options.setStatusBarColor(Color.BLACK)
        options.setToolbarWidgetColor(Color.WHITE)
        UCrop.of(sourceUri, destUri)
            .withAspectRatio(aspectX.toFloat(), aspectY.toFloat())
            .withMaxResultSize(aspectX, aspectY)
            .withOptions(options)
            .start(activity)
    }

    /**
     * Uploads the current design as a template. category is 1 for both 2x2 types and 2 otherwise;
     * styleType is 1 for the event types and 2 for the picture types.
     */
    private fun saveTemplate() {
        if (checkWidgetSelected() == null) return

        val category = when (widgetSizeInfo!!.widgetType) {
            WidgetType.STYLE2X2, WidgetType.STYLE2x2_PIC -> 1
            else -> 2
        }
        val styleType = when (widgetSizeInfo!!.widgetType) {
            WidgetType.STYLE2X2, WidgetType.STYLE3X2 -> 1
            WidgetType.STYLE2x2_PIC, WidgetType.STYLE3x2_PIC -> 2
        }

        val stickerMap = mBinding.widgetPreviewV.respTemplateSave()
        val tags = mutableListOf<UploadTemplateTagModel>()

        for (sticker in stickerMap.keys) {
            val stickerItem = stickerMap[sticker] ?: continue
            // Each sticker is described by its angle, its scale, 180 for a horizontal flip, and
            // its translation as a fraction of the widget size; for example, a translation of 120
            // on a 240-wide widget gives 0.5.
            val inverse = if (sticker.isFlippedHorizontally) 180f else 0f
            val tranX = sticker.getMatrixValue(sticker.matrix, Matrix.MTRANS_X) / widgetSizeInfo!!.width
            val tranY = sticker.getMatrixValue(sticker.matrix, Matrix.MTRANS_Y) / widgetSizeInfo!!.height

            tags.add(
                UploadTemplateTagModel(
                    stickerItem.stickerUrl ?: "",
                    sticker.currentAngle.toInt(),
                    sticker.currentScale,
                    inverse,
                    tranX,
                    tranY
                )
            )

            val matrixTranX = sticker.getMatrixValue(sticker.matrix, Matrix.MTRANS_X)
            val matrixTranY = sticker.getMatrixValue(sticker.matrix, Matrix.MTRANS_Y)
            val matrixScaleX = sticker.getMatrixValue(sticker.matrix, Matrix.MSCALE_X)
            val matrixScaleY = sticker.getMatrixValue(sticker.matrix, Matrix.MSCALE_Y)
            val matrixSkewX = sticker.getMatrixValue(sticker.matrix, Matrix.MSKEW_X)
            val matrixSkewY = sticker.getMatrixValue(sticker.matrix, Matrix.MSKEW_Y)

            // rebuild the matrix from angle and scale to compare with the sticker's own
            val m = Matrix()
            m.setTranslate(matrixTranX, matrixTranY)
            m.preRotate(sticker.currentAngle)
            m.preScale(sticker.currentScale, sticker.currentScale)
            val values = FloatArray(9)
            m.getValues(values)
            // The log puts the sticker's own matrix values beside the rebuilt ones; the rebuilt
            // matrix is not part of the upload.
            LogUtils.d("widgetPreview",
                "currentAngle:${sticker.currentAngle.toInt()} currentScale = ${sticker.currentScale}",
                "tranX : tranY : scaleX : scaleY : skewX : skewY",
                "$matrixTranX : $matrixTranY : $matrixScaleX : $matrixScaleY : $matrixSkewX : $matrixSkewY",
                "repeat ->",
                "${values[2]} : ${values[5]} : ${values[0]} : ${values[4]} : ${values[1]} : ${values[3]}"
            )
        }

        DebugLog.info(TAG, "handTemplateSave()")
        // The payload combines the selected config with the sticker tags and the two type codes.
        val payload = widgetConfig!!.toUploadTemplateModel(category, tags, styleType)

        // A true or false result gives a success or failure toast, an exception gives an error
        // toast with its message, and the loading dialog covers the request.
        launchStart({ uploadTemplate(payload) }, { ok ->
            ok?.let {
                if (it) ToastHelper.showInfoToastWithDuration("模版上传成功!")
                else ToastHelper.showInfoToastWithDuration("模版上传失败!")
            }
        }, {
            ToastHelper.showInfoToastWithDuration("模版上传异常" + it.message)
        }, {
            showLoadingDialog()
        }, {
            closeLoadingDialog()
        })
    }

    private suspend fun uploadTemplate(payload: UploadTemplateModel): Boolean {
        return HttpService.uploadTemplateData2(payload)
    }

    /**
     * Switches the page to the chosen mode; choosing the current mode does nothing. All selection
     * and per-widget state is cleared before the new mode's widgets are fetched, and then the
     * first one is selected without a scroll.
     */
    override fun onPageModeChosen(pageMode: WidgetEditPageMode) {
        if (this.pageMode == pageMode) return

        mainScope.launch {
            this@WidgetEditActivity.pageMode = pageMode

            updatePageTitle()

            // The text panel is opened with the page mode, so when it is the checked menu (index
            // 30) it is opened again with the new mode.
            if (mBinding.editMenuV.currentCheck() == 30) {
                mBinding.editContainerV.handWidgetByMenuIndex(30, this@WidgetEditActivity.pageMode)
            }

            checkedPosition = -1
            widgetConfig = null
            widgetId = 0
            widgetSizeInfo = null
            remindEvent = null
            saveItemMap.clear()
            widgetConfigMap.clear()
            widgetListAdapter.setNewInstance(mutableListOf())

            val currentWidgets = withContext(Dispatchers.IO) {
                fetchWidgetsForMode()
            }

            if (currentWidgets.isNotEmpty()) {
                hideEmptyListHint()
                for (w in currentWidgets) {
                    val widgetId = w.widgetSize.widgetId
                    val cfg = w.widgetConfig
                    saveItemMap[widgetId] = WidgetSaveItem(cfg.vipKey(), cfg.oriKey())
                    widgetConfigMap[widgetId] = cfg
                }
                val firstItem = currentWidgets.first()
                firstItem.checkState = true
                widgetListAdapter.addData(currentWidgets)
                checkedPosition = 0
                selectWidget(firstItem)
            } else {
                showEmptyListHint()
            }
        }
    }

    /**
     * Another screen changed a widget's event. The reload's key comparison includes each widget's
     * event uuid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handChangeWidgetEventSuccessEvent(event: WidgetEventChangeSuccessEvent) {
        mainScope.launch {
            loadWidgetList()
        }
    }

    /**
     * Passes the sticker tags to the edit container; a null result or null tags leave the current
     * sticker data as it is.
     */
    private fun attachStickerData(result: WidgetBgAndStickerResult?) {
        if (result != null) {
            val tags = result.tagItems
            if (tags != null) {
                mBinding.editContainerV.attachStickerData(tags)
            }
        }
    }

    /**
     * Wires the action bar, menu, edit container and list to this activity. The save icon starts
     * INVISIBLE until updateSaveButtonVisibility finds an edit, and the edit container opens on
     * menu index 10, the index onMenuTemplateClick also uses.
     */
    override fun configWidgetEvent() {
        super.configWidgetEvent()
        val statusBar = mBinding.actionBar.layoutActionBarStatusBarView
        handNotchWidget(statusBar)
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
        mBinding.actionBar.layoutActionBarRightIv.setImageResource(R.mipmap.icon_qa_flag)
        mBinding.actionBar.layoutActionBarRightIv.setOnClickListener(this)
        mBinding.actionBar.layoutActionBarRightSaveIv.setVisibility(View.INVISIBLE)
        mBinding.actionBar.layoutActionBarRightSaveIv.setOnClickListener(this)
        mBinding.actionBar.layoutActionBarTitleTv.setOnClickListener(this)

        // long press uploads the current layout as a template for one account only
        mBinding.actionBar.layoutActionBarRightIv.setOnLongClickListener {
            val info = MySharePrefUtil.getUserInfo()
            val userNum = info?.userNum ?: ""
            if (userNum == "100001") {
                saveTemplate()
                return@setOnLongClickListener true
            }
            false
        }

        mBinding.editMenuV.mOnWidgetEditMenuViewEventListener = (this)
        mBinding.editContainerV.handWidgetByMenuIndex(10)
        mBinding.editContainerV.attachContainerEventListener(this)
        mBinding.widgetListRv.adapter = widgetListAdapter
        widgetListAdapter.setOnItemClickListener(this)
        // A long press works only in event mode and opens the event choice page for that widget.
        // In picture mode it returns false, so the press is not consumed.
        widgetListAdapter.setOnItemLongClickListener { _, _, position ->
            if (pageMode != WidgetEditPageMode.EVENT) return@setOnItemLongClickListener false

            FailStatReporter.addEvent("321_mywidget_edit", "321_mywidget_edit_change_click")
            val widgetId = widgetListAdapter.getItem(position).widgetSize.widgetId
            startActivity(WidgetEventChoiceActivity.createIntent(this, widgetId, true))
            true
        }

        // The scroll listener is removed again in onDestroy.
        mBinding.widgetListRv.addOnScrollListener(widgetScrollListener)
        // The preview and the template panel observe this activity's lifecycle.
        val lifecycleCallback = mBinding.widgetPreviewV
        lifecycle.addObserver(lifecycleCallback)
        lifecycleCallback.mOnWidgetPreviewEventListener = (this)
        val tplContainer = mBinding.editContainerV.attachTemplateContainerV()
        lifecycle.addObserver(tplContainer)
        mBinding.widgetListEmptyV.setOnClickListener(this)
        mBinding.widgetListEmptyVideoIv.setOnClickListener(this)
    }

    /**
     * Intent handling and the first load run in one coroutine, so the page mode is settled before
     * startLoadData fetches widgets.
     */
    override fun doOnCreate(savedInstanceState: Bundle?) {
        super.doOnCreate(savedInstanceState)
        FailStatReporter.addEvent("321_mywidget_edit", "321_mywidget_edit_view", SupperActivity.vipUserStatus())
        mainScope.launch {
            handleIntentBridge(intent)
            startLoadData(1, false)
        }
    }

    /**
     * Handles only a result with data, RESULT_OK and request code 69. The cropped file's path goes
     * into the slot chosen by the same ratio rule as applyBgImage, and the item is applied to the
     * preview. A missing output gives an empty path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (data == null || resultCode != Activity.RESULT_OK || requestCode != 69) return

        val cropUri = UCrop.getOutput(data)
        val path = cropUri?.path ?: ""
        DebugLog.debug(TAG, "onActivityResult path > $path")

        // bgAndStickerBgItem is only created by applyBgImage; while it is null, the result is
        // ignored.
        val bgItem = bgAndStickerBgItem ?: return

        val sizeInfo = widgetSizeInfo!!

        when (sizeInfo.widgetType) {
            WidgetType.STYLE2X2, WidgetType.STYLE2x2_PIC -> bgItem.ttUrl = path
            WidgetType.STYLE3X2, WidgetType.STYLE3x2_PIC -> {
                val ratio = 1.0f * sizeInfo.width / ScreenUtils.getAppScreenWidth()
                if (ratio > 0.75f) bgItem.tfUrl = path
                else bgItem.tsUrl = path
            }
        }

        mBinding.widgetPreviewV.respBgItemClick(bgItem)
    }

    /**
     * Forwards a new background alpha for the selected widget once for each distinct value.
     */
    override fun onBgAlphaChange(alpha: Int) {
        if (checkWidgetSelected() == null) return
        if (bgAlphaValue == alpha) return
        bgAlphaValue = alpha
        mBinding.widgetPreviewV.respBgLayerAlphaChange(alpha)
    }

    override fun onBgCancelChoiceColor(type: Int, colorHex: String?, isAdd: Boolean) {
        if (checkWidgetSelected() == null) return
        mBinding.widgetPreviewV.respBgColorChoiceCancel(type, colorHex)
    }

    override fun onBgChoiceColor(colorHex: Int) {
        if (checkWidgetSelected() == null) return
        mBinding.widgetPreviewV.respBgColorChange(colorHex)
    }

    /**
     * Opens the system picker for one image, compressed and cropped to the widget's width and
     * height and saved at a fixed path; the choice comes back through onResult.
     */
    override fun onBgChoiceLocPic() {
        if (checkWidgetSelected() == null) return
        val cropPath = File(AppConstants.baseDirPath, "widgetEditTempBg.png").absolutePath

        val picker = SystemMediaPicker.open(this, PictureMimeType.ofImage())
            .isCompress(true)
            .minimumCompressSize(300)
            .isEnableCrop(true)

        val sizeInfo = widgetSizeInfo!!
        picker.cropImageWideHigh(sizeInfo.width, sizeInfo.height)
            .withAspectRatio(sizeInfo.width, sizeInfo.height)
            .compressSavePath(cropPath)
            .forResult(this)
    }

    override fun onBgChoiceNetPic(widgetBgItem: WidgetBgAndStickerBgItem) {
        if (checkWidgetSelected() == null) return
        mBinding.widgetPreviewV.respBgItemClick(widgetBgItem)
    }

    override fun onBgVagueChange(vague: Int) {
        if (checkWidgetSelected() == null) return
        if (bgVagueValue == vague) return
        mBinding.widgetPreviewV.respBgVagueChange(vague)
        bgVagueValue = vague
    }

    override fun onCancel() {}

    /**
     * The help icon and the empty-list video icon open the same video dialog but record different
     * statistics. Saving exits the page only when saveWidgetConfig returns true.
     */
    override fun onClick(v: View?) {
        if (v == mBinding.actionBar.layoutActionBarBackIv) {
            exitPage()
        } else if (v == mBinding.actionBar.layoutActionBarRightIv) {
            VideoPlayDialogV3.create(supportFragmentManager, "编辑小组件").show()
            FailStatReporter.addEvent("321_mywidget_edit", "321_mywidget_edit_help_click")
        } else if (v == mBinding.actionBar.layoutActionBarRightSaveIv) {
            mainScope.launch {
                val saved = saveWidgetConfig()
                if (saved) exitPage(false)
            }
        } else if (v == mBinding.widgetListEmptyVideoIv) {
            VideoPlayDialogV3.create(supportFragmentManager, "编辑小组件").show()
            FailStatReporter.addEvent("321_mywidget_edit", "321_mywidget_edit_course_click")
        } else if (v == mBinding.actionBar.layoutActionBarTitleTv) {
            showPageModeChoice()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.widgetListRv.removeOnScrollListener(widgetScrollListener)
    }

    /**
     * Selects the tapped widget. A tap on the checked item, or a tap while no config is selected,
     * is ignored. When the current widget has unsaved edits, the save dialog is shown and the
     * switch waits for it. Otherwise the old item is unchecked, the new one is checked and
     * selected, and a click statistic is recorded.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (checkedPosition == position) return
        val currentConfig = widgetConfig ?: return
        if (checkedPosition != -1) {
            if (saveItemMap[widgetId]?.configSaveKey != currentConfig.oriKey()) {
                confirmSaveBeforeSwitch(position)
                return
            }
            // Notifying both rows makes convert redraw their borders for the new check states.
            widgetListAdapter.data[checkedPosition].checkState = false
            widgetListAdapter.notifyItemChanged(checkedPosition)
        }
        val item = widgetListAdapter.getItem(position)
        item.checkState = true
        checkedPosition = position
        widgetListAdapter.notifyItemChanged(position)
        selectWidget(item)

        val style = when (item.widgetSize.widgetType) {
            WidgetType.STYLE2X2, WidgetType.STYLE3X2 -> "事件小组件"
            else -> "图片小组件"
        }
        FailStatReporter.addEvent("321_mywidget_edit", "321_mywidget_edit_style_item_click", style)
    }

    /**
     * The first back press exits through exitPage without the back statistic. Repeats from a held
     * key fall through to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event == null) return super.onKeyDown(keyCode, event)
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            exitPage(false)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The menu buttons map to edit container indices: background 20, sticker 40, template 10, and
     * text 30 together with the page mode.
     */
    override fun onMenuBgClick() {
        mBinding.editContainerV.handWidgetByMenuIndex(20)
    }

    override fun onMenuStickerClick() {
        mBinding.editContainerV.handWidgetByMenuIndex(40)
    }

    override fun onMenuTemplateClick() {
        mBinding.editContainerV.handWidgetByMenuIndex(10)
    }

    override fun onMenuTxtClick() {
        mBinding.editContainerV.handWidgetByMenuIndex(30, pageMode)
    }

    /**
     * Only stores the intent. onResume reads it before its list reload.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        newIntentFlag.set(true)
        newIntent = intent
    }

    /**
     * Records the keys of the shown list, so onResume can tell whether widgets were added, removed
     * or given other events in the meantime.
     */
    override fun onPause() {
        super.onPause()
        fillWidgetKeysBridge(savedWidgetKeys, widgetListAdapter.data)
    }

    /**
     * Every preview attribute change rechecks whether the save icon should show.
     */
    override fun onPreviewAttributeChange(from: String) {
        DebugLog.error(TAG, "onPreviewAttributeChange >> $from")
        updateSaveButtonVisibility()
    }

    /**
     * Runs when the preview reports its UI as ready; the pending UGC source is applied 200 ms
     * later.
     */
    override fun onReadyUIComplete() {
        mBinding.widgetPreviewV.postDelayed({ applyIntentRawSource() }, 200)
    }

    override fun onResult(list: MutableList<LocalMedia>?) {
        if (list == null) return
        // Only the first picked item is used; a null or empty list is ignored.
        val media = list.firstOrNull() ?: return

        if (AppConstants.isDebug) {
            DebugLog.info(TAG, "handGotoPhoto()_onResult()=" + MyGsonUtil.getGson().toJson(media))
        }

        // The first available path wins: compressed, then cut, then androidQToPath, each only when
        // StringHelper.isNotEmptyText accepts it. If none is accepted, the preview gets an empty path.
        val lastPath = if (media.isCompressed && StringHelper.isNotEmptyText(media.compressPath)) {
            media.compressPath
        } else if (media.isCut && StringHelper.isNotEmptyText(media.cutPath)) {
            media.cutPath
        } else if (StringHelper.isNotEmptyText(media.androidQToPath)) {
            media.androidQToPath
        } else ""

        if (AppConstants.isDebug) {
            DebugLog.info(TAG, "handGotoPhoto()_onResult(),lastPath=$lastPath")
        }

        mBinding.widgetPreviewV.respLocalPicChange(lastPath)
        mBinding.editContainerV.attachBgContainerV().notifyCustomColorItemChange(0)
    }

    /**
     * Reloads only after the first load has finished. A pending new intent is read first, so its
     * widget id and UGC source steer the reload.
     */
    override fun onResume() {
        super.onResume()
        if (choiceChanged.get()) {
            mainScope.launch {
                if (newIntentFlag.get()) {
                    newIntentFlag.set(false)
                    handleIntentBridge(newIntent)
                }
                loadWidgetList()
            }
        }
    }

    override fun onStickerChange(stickerItem: WidgetBgAndStickerTagItem) {
        if (checkWidgetSelected() == null) return
        mBinding.widgetPreviewV.respStickerChange(stickerItem)
    }

    /**
     * Reads the cached background and sticker file again on the IO dispatcher under a loading
     * dialog, then attaches the stickers it holds.
     */
    override fun onStickerRetry() {
        DebugLog.info(TAG, "onStickerRetry()")
        launchStart({ fetchBgAndStickers() }, { result ->
            attachStickerData(result)
        }, pre = {
            showLoadingDialog()
        }, complete = {
            closeLoadingDialog()
        })
    }

    private suspend fun fetchBgAndStickers(): WidgetBgAndStickerResult? = withContext(Dispatchers.IO) {
        getBgResult()
    }

    /**
     * When respTemplateChange returns 1, the text, picture-text and background panels are told the
     * config changed; any other value leaves them as they are.
     */
    override fun onTemplateChoice(templateItem: WidgetTemplateItem) {
        if (checkWidgetSelected() == null) return
        val ok = mBinding.widgetPreviewV.respTemplateChange(templateItem)
        if (ok == 1) {
            mBinding.editContainerV.attachTxtContainerV().respConfigChange()
            mBinding.editContainerV.attachPicTxtContainerV().respConfigChange()
            mBinding.editContainerV.attachBgContainerV().respConfigChange()
        }
    }

    fun onTemplateRetry() {}

    override fun onTxtAlignmentChange(alignment: Int) {
        if (checkWidgetSelected() == null) return
        mBinding.widgetPreviewV.respTxtAlignmentChange(alignment)
    }

    override fun onTxtAlphaChange(alpha: Int) {
        if (checkWidgetSelected() == null) return
        mBinding.widgetPreviewV.respTxtColorAlphaChange(alpha)
    }

    override fun onTxtColorChange(colorValue: Int) {
        if (checkWidgetSelected() == null) return
        mBinding.widgetPreviewV.respTxtColorChange(colorValue)
    }

    override fun onTxtColorChoiceCancel(type: Int, pos: Int) {
        if (checkWidgetSelected() == null) return
        mBinding.widgetPreviewV.respTxtColorChoiceCancel(type, pos)
    }

    override fun onTxtContentChange(content: String) {
        if (checkWidgetSelected() == null) return
        mBinding.widgetPreviewV.respTxtContentChange(content)
    }

    /**
     * Text padding, size and offsets forward only changed values, using the caches that
     * selectWidget resets.
     */
    override fun onTxtPaddingChange(padding: Float) {
        if (checkWidgetSelected() == null) return
        if (txtPadding == padding) return
        txtPadding = padding
        mBinding.widgetPreviewV.respTxtPaddingChange(padding)
    }

    override fun onTxtSizeScaleChange(scale: Float) {
        if (checkWidgetSelected() == null) return
        if (txtSizeScale == scale) return
        txtSizeScale = scale
        mBinding.widgetPreviewV.respTxtSizeChange(scale)
    }

    override fun onTxtTransXChange(transX: Float) {
        if (checkWidgetSelected() == null) return
        if (txtTransX == transX) return
        txtTransX = transX
        mBinding.widgetPreviewV.respTxtTransXChange(transX)
    }

    override fun onTxtTransYChange(transY: Float) {
        if (checkWidgetSelected() == null) return
        if (txtTransY == transY) return
        txtTransY = transY
        mBinding.widgetPreviewV.respTxtTransYChange(transY)
    }

    override fun useEventBus(): Boolean = true

    // MARK: - Inner classes

    inner class WidgetListAdapter : BaseQuickAdapter<WidgetAllInfo, BaseViewHolder>(
        R.layout.item_widget_list
    ), NetWordRequest {

        /**
         * Binds one list item. It draws a rounded grey card with a 3 dp black border when checked
         * and a 1 dp grey border otherwise, holding a new ImageView whose widget bitmap is
         * rendered asynchronously and set when not null. Both 2x2 types get a 54 by 68 dp slot;
         * all other types get 60 by 31 dp.
         */
        override fun convert(holder: BaseViewHolder, item: WidgetAllInfo) {
            val rootLayout = holder.getView<FrameLayout>(R.id.item_widget_list_root_layout)
            val drawable = GradientDrawable()
            drawable.setColor(0xFFF5F5F5.toInt())
            drawable.cornerRadius = 10f.dp

            if (item.checkState) {
                drawable.setStroke(3f.dpInt, Color.BLACK)
            } else {
                drawable.setStroke(1f.dpInt, 0xFFE6E6E6.toInt())
            }
            rootLayout.setBackground(drawable)
            // Old views are removed, so a recycled holder shows only the image added in this bind.
            rootLayout.removeAllViews()

            val imageView = ImageView(context)
            launchStart({ AppWidgetHelper.instance.renderWidgetBitmap(context, item.remindEvent, item.widgetConfig, item.widgetSize) }, { bitmap ->
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap)
                }
            })

            val params = when (item.widgetSize.widgetType) {
                WidgetType.STYLE2X2, WidgetType.STYLE2x2_PIC -> {
                    FrameLayout.LayoutParams(54f.dpInt, 68f.dpInt)
                }
                else -> FrameLayout.LayoutParams(60f.dpInt, 31f.dpInt)
            }
            params.gravity = Gravity.CENTER
            rootLayout.addView(imageView, params)
        }
    }

    /**
     * 不保存, 直接切换到 position 的小组件
     */
    internal fun applyWidgetConfigChange(position: Int) {
        // Precondition: checkedPosition is a valid index, which holds when this is reached from
        // the save dialog that onItemClick opens.
        widgetListAdapter.data[checkedPosition].checkState = false
        widgetListAdapter.notifyItemChanged(checkedPosition)
        val newItem = widgetListAdapter.getItem(position)
        newItem.checkState = true
        checkedPosition = position
        widgetListAdapter.notifyItemChanged(position)
        selectWidget(newItem)
    }

    /**
     * Answers the save-before-switch dialog for one target position.
     */
    inner class WidgetDialogListener(
        private val dialog: IpConfirmDialog,
        private val activity: WidgetEditActivity,
        private val targetPos: Int
    ) : ConfirmDialogListener {

        /**
         * Left button: switches to the target without saving and closes the dialog.
         */
        override fun onConfirmLeftClick() {
            activity.applyWidgetConfigChange(targetPos)
            dialog.dismiss()
        }

        /**
         * Right button: calls saveWidgetItemCoroutine for targetPos and closes the dialog after
         * that call returns.
         */
        override fun onConfirmRightClick() {
            activity.mainScope.launch {
                // The save also records the widget's saved keys, so it no longer counts as edited.
                activity.saveWidgetItemCoroutine(targetPos)
                dialog.dismiss()
            }
        }
    }

    /**
     * Loads the widget list and the background and sticker data at the same time on the IO
     * dispatcher, then fills the page with both. With source 2 it stops after loading unless
     * versionA and versionB differ. The list and per-widget maps are rebuilt from scratch, so
     * earlier reference keys are replaced by keys from the loaded configs.
     */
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

        // Both jobs are awaited before the page is touched, and the loading dialog stays until
        // both finish.
        withContext(Dispatchers.IO) {
            // 等待两个请求执行完成
            widgetList = widgetDfJob.await()
            bgStickerResult = bgAndStickerJob.await()
        }

        if (withLoadingDlg) {
            closeLoadingDialog()
        }

        if (source == 2) {
            // 数据没有发生变化时，不需要再次刷新界面
            if (versionA.get() != versionB.get()) {
                DebugLog.info(TAG, "startLoadData(),数据已经发生了变化，需要重新刷新个界面~")
            } else {
                DebugLog.info(TAG, "startLoadData(),数据没有发生变化，不需要再次刷新界面~")
                return
            }
        }

        saveItemMap.clear()
        widgetConfigMap.clear()
        widgetListAdapter.setNewInstance(ArrayList())
        val widgetDfList = widgetList ?: ArrayList()
        if (widgetDfList.isNotEmpty()) {
            // 隐藏空提示状态
            hideEmptyListHint()
            widgetDfList.forEach {
                val widgetId = it.widgetSize.widgetId
                val wdc = it.widgetConfig
                val wsv = WidgetSaveItem(wdc.vipKey(), wdc.oriKey())
                saveItemMap[widgetId] = wsv
                widgetConfigMap[widgetId] = wdc
            }
            widgetListAdapter.addData(widgetDfList)
            // 检查用户是否需要长按提示
            showLongClickGuide()
        } else {
            // 显示空提示状态：
            showEmptyListHint()
        }

        // 背景和贴纸都是统一加载
        val bgItemList = bgStickerResult?.bgItems ?: ArrayList()
        // An empty background or sticker list is only logged and is still passed to the edit
        // container.
        if (bgItemList.isNullOrEmpty()) {
            DebugLog.debug(TAG, "bg item list is null or empty")
        }
        mBinding.editContainerV.attachBgData(bgItemList)

        val stickersItemList = bgStickerResult?.tagItems ?: ArrayList()
        if (stickersItemList.isNullOrEmpty()) {
            DebugLog.debug(TAG, "stickers item list is null or empty")
        }
        mBinding.editContainerV.attachStickerData(stickersItemList)

        // 列表不为空时，定位默认选中组件
        if (widgetListAdapter.data.isNotEmpty()) {
            // Picks the checked item by the intent's widget id, then by the widget type of the
            // first UGC template, else takes the first item. A missing match gives -1, which
            // coerceAtLeast turns into 0. In the id branch, the pending arguments are reset even
            // when no item matched.
            val selectedPosition = if (appWidgetId != 0) {
                // 指定了组件ID时，定位到对应的组件
                widgetListAdapter.data.indexOfFirst {
                    it.widgetSize.widgetId == appWidgetId
                }.apply {
                    resetPendingArgs()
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
            // Only on the first load: the template tabs get a copy of the UGC source, the
            // first-run guide may open, and choiceChanged is set so this block does not run again.
            val checkedWidgetType = if (checkedPosition != -1 && checkedPosition>=0 && checkedPosition < widgetListAdapter.data.size) {
                widgetListAdapter.getItem(checkedPosition).widgetSize.widgetType
            } else {
                WidgetType.STYLE3X2
            }

            val newUgcRawSource = if (hasUgcSource()) ugcRawSource!!.makeNewInstance() else null
            val templateContainerV = mBinding.editContainerV.attachTemplateContainerV()
            templateContainerV.startLoadTemplateTabData(supportFragmentManager, newUgcRawSource)
            showFirstRunGuide()
            choiceChanged.set(true)
        }

        // 首次加载后，按背景数据的数量再加载一次
        if (source == 1 && counter.get() == 1) {
            // After a load with source 1 while counter is 1, a second load with source 2 follows.
            // It shows a loading dialog only when there were no background items; for example, 0
            // items gives showProgressBar true.
            var packageDfSize = 0
            packageDfSize += bgStickerResult?.bgItems?.size ?: 0

            val needExclude = packageDfSize > 0
            startLoadData(2, !needExclude)
        }
    }
}
