/*
 * An activity that lets the user browse mood widget templates in a horizontal gallery, edit the
 * centred one, and save it as a stored widget config that is linked to a home-screen widget id. On
 * create or on a new intent, handleIntent builds a fresh adapter and gallery, then loadData runs.
 * If the intent carries a serialized config (edit-by-widget action), only that config is shown;
 * otherwise loadUgcSource builds a source list, and loadTemplates turns each source's first
 * template into a card. Gallery selection sets currentPos, which every editor callback uses
 * through getMoodConfAt(-1) to change the live item and refresh it. moodConfigs holds clones taken
 * when the indicator is first built, and reset copies them back.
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
import cn.yq.days.assembly.editer.MoodIntroListener
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityAwMoodWidgetEditBinding
import cn.yq.days.db.AwWidgetConfigDao
import cn.yq.days.db.AwWidgetMappingDao
import cn.yq.days.http.HttpService
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.AwWidgetMappingInfo
import cn.yq.days.model.OssModuleType
import cn.yq.days.model.UploadTemplateModel
import cn.yq.days.model.aw.AwTemplateConfByMood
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
import com.luck.picture.lib.entity.LocalMedia
import com.umeng.analytics.util.widgetbg.TempBgSelect
import com.umeng.analytics.util.widgetbg.BgTransState
import com.umeng.analytics.util.X0.Mood4x2Style01Binder
import com.umeng.analytics.util.widget.MoodWidgetStyle
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.OssUploader
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The activity is also its own AwEditActions presenter, because getPresenter returns this. Where
 * several implemented interfaces supply the same default method, the overrides below use
 * super<...> to choose which default runs.
 */
class AwWidgetEditByMoodActivity :
    SupperActivity<NoViewModel, ActivityAwMoodWidgetEditBinding>(),
    View.OnClickListener,
    MoodIntroListener, GalleryItemSelectedListener, View.OnLongClickListener, AwEditActions,
    OnItemClickListener {

    /**
     * Created anew by each handleIntent call and null before that. Methods that need it call
     * checkAdapter, which throws if it is still missing.
     */
    private var typeXAdapter: AwTemplateConfByPubAdapter? = null
    /**
     * Index of the gallery card being edited. It is reset to 0 per intent, set by onItemSelected,
     * and also set by loadUgcSource when the requested source is found in the hot list.
     */
    private var currentPos: Int = 0
    /**
     * Sources behind the gallery, set by loadUgcSource and read by loadTemplates and showUgcInfo.
     */
    private var ugcRawSourceList: List<UgcRawSource>? = null
    override val TAG: String
        get() = "Aw_Widget_Edit_By_Matter_Activity"

    /**
     * Stored as its dbValue in saved configs and sent as the type filter when loading hot widgets.
     */
    private val widgetType: AwWidgetType = AwWidgetType.MOOD
    /**
     * Per-position snapshot used by handResetClick. cacheMoods fills it only while it is empty,
     * and handleIntent empties it for each new intent.
     */
    private val moodConfigs = mutableListOf<AwTemplateConfByMood>()

    /**
     * Fails fast with a RuntimeException naming the caller when the adapter has not been built
     * yet, that is, when handleIntent has not run.
     */
    private fun checkAdapter(from: String) {
        if (null == typeXAdapter) {
            val errMsg = from + "(),mAdapter is null"
            DebugLog.error(TAG, errMsg)
            throw  RuntimeException(errMsg)
        }
    }

    /**
     * The tips view is shown only when no widget config came with the intent, meaning the screen
     * was opened to browse templates rather than to edit an existing widget.
     */
    private fun updatePubVersionTips() {
        val tips = this.getWidgetConfigOf()
        mBinding.actAwPubVersionTips.visibility = if (null == tips) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Tapping a card that is not centred only scrolls to it. currentPos changes later, when the
     * gallery helper reports the new centre through onItemSelected.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        DebugLog.info(TAG, "onItemClick(),position=$position")
        if (currentPos != position) {
            mBinding.actTypeXRv.smoothScrollToPosition(position)
        }
    }

    private fun isSmallWidget(): Boolean {
        return getWidgetSizeOf() == AwWidgetSize.SMALL
    }

    /**
     * Each card is as wide as the holder plus its left and right padding, taken from the 2x2 or
     * 4x2 dimens. For example, a width of 150 px with 10 px padding on each side gives 170 px.
     * Both style providers are registered so the adapter can bind either layout style.
     */
    private fun createAdapter(): AwTemplateConfByPubAdapter {
        val sizeStyle = getWidgetSizeOf()
        val contentWidth = if (isSmallWidget()) {
            this.resources.getDimensionPixelSize(R.dimen.aw_2x2_holder_width) +
                    this.resources.getDimensionPixelSize(R.dimen.aw_2x2_holder_padding_left) +
                    this.resources.getDimensionPixelSize(R.dimen.aw_2x2_holder_padding_right)
        } else {
            this.resources.getDimensionPixelSize(R.dimen.aw_4x2_holder_width) +
                    this.resources.getDimensionPixelSize(R.dimen.aw_4x2_holder_padding_left) +
                    this.resources.getDimensionPixelSize(R.dimen.aw_4x2_holder_padding_right)
        }
        val adapter =
            AwTemplateConfByPubAdapter(contentWidth, 0)
        adapter.addItemProvider(MoodWidgetStyle(AwPageType.WIDGET_EDIT, sizeStyle))
        adapter.addItemProvider(Mood4x2Style01Binder(AwPageType.WIDGET_EDIT, sizeStyle))
        return adapter
    }

    /**
     * Ignores its nullable receiver and reads the widget id from this activity's intent.
     */
    private fun AwWidgetEditByMoodActivity?.getWidgetIdOf(): Int {
        return getWidgetIdExtra()
    }

    /**
     * Returns 0 when the extra or the intent is absent. handleSave treats 0 as having no widget to
     * link.
     */
    private fun getWidgetIdExtra(): Int {
        return this.intent?.getIntExtra("_app_widget_id_", 0) ?: 0
    }

    private fun AwWidgetEditByMoodActivity?.getWidgetConfigOf(): AwWidgetConfig? {
        return this?.getWidgetConfigExtra()
    }

    /**
     * Only the edit-by-widget action carries config JSON, and any other action yields null.
     * loadData reads null as template-browsing mode.
     */
    private fun getWidgetConfigExtra(): AwWidgetConfig? {
        return if (this.intent.action == actionEditByWidget) {
            val json = this.intent.getStringExtra("_aw_widget_config_")
            val type = object : TypeToken<AwWidgetConfig>() {}.type
            MyGsonUtil.getGson().fromJson(json, type)
        } else {
            null
        }
    }

    private fun AwWidgetEditByMoodActivity?.getWidgetTypeOf(): AwWidgetType {
        return widgetType
    }

    /**
     * Passing -1 means the current card. For example, with 3 items and currentPos 2, -1 returns
     * item 2, while 3 or -2 return null. A missing adapter, or an item that is not an
     * AwTemplateConfByMood, also gives null.
     */
    internal fun getMoodConfAt(position: Int): AwTemplateConfByMood? {
        val pos = if (position == -1) currentPos else position
        return if (null == typeXAdapter || pos < 0 || pos >= typeXAdapter!!.data.size) {
            null
        } else {
            typeXAdapter!!.getItem(pos) as? AwTemplateConfByMood
        }
    }

    /**
     * Falls back to SMALL's dbValue when the extra or the intent is absent, before mapping the
     * stored value back to the enum.
     */
    private fun getWidgetSizeExtra(): AwWidgetSize {
        val sizeDbValue = this.intent?.getIntExtra(
            "_size_style_",
            AwWidgetSize.SMALL.dbValue
        ) ?: AwWidgetSize.SMALL.dbValue
        return AwWidgetSize.fromDbValue(sizeDbValue)
    }

    private fun AwWidgetEditByMoodActivity.getWidgetSizeOf(): AwWidgetSize {
        return this.getWidgetSizeExtra()
    }

    /**
     * Set by createEditByNormalIntent. It is null for intents from the edit-by-widget path.
     */
    private fun getUgcRawSourceExtra(): UgcRawSource? {
        return this.intent.getSerializableExtra("_ugc_raw_source_") as? UgcRawSource
    }

    private fun getUgcRawSourceIdExtra(): String? {
        return this.intent?.getStringExtra("_ugc_raw_source_id_")
    }

    fun onTextInput(value: String) {

    }

    override fun onTextConfirm(ugcRawSourceId: String?) {
        super<AwEditActions>.onTextConfirm(ugcRawSourceId)
    }

    /**
     * Notifies the presenter, then snapshots the current card. In the background block the card is
     * serialized to JSON, encoded, and written as a config. If the write reports a positive row
     * and a widget id exists, the widget-to-config mapping is created or re-pointed. On success
     * the free-use count is updated, widgets are refreshed, and the screen closes.
     */
    private fun handleSave() {
        this.getPresenter().onTextConfirm(this.getUgcRawSourceIdExtra())
        this.checkAdapter("handBtnSave")
        val currentItem = this.getMoodConfAt(-1) ?: return
        this.launchStart(block = {
            val jsonStr = MyGsonUtil.getGson().toJson(currentItem)
            val encodeStr = AwWidgetConfig.proxyEncodeToStr(jsonStr)
            var widgetConfigOf = getWidgetConfigOf()
            val opMode = ""
            if (null != widgetConfigOf) {
                // The config decoded from the intent is changed in place, so its aId is what the
                // mapping below points at.
                widgetConfigOf.sizeStyle = currentItem.sizeStyle
                widgetConfigOf.widgetType = getWidgetTypeOf().dbValue
                widgetConfigOf.layoutStyle = currentItem.layoutStyle
                widgetConfigOf.conf = encodeStr
            } else {
                widgetConfigOf = AwWidgetConfig(
                    sizeStyle = currentItem.sizeStyle,
                    widgetType = getWidgetTypeOf().dbValue,
                    layoutStyle = currentItem.layoutStyle,
                    conf = encodeStr
                )
            }
            val row = AwWidgetConfigDao.getInstance().addOrUpdate(widgetConfigOf)
            val appWidgetId: Int = getWidgetIdOf()
            if (row > 0 && appWidgetId > 0) {
                var mappingInfo =
                    AwWidgetMappingDao.getInstance().queryByWidgetId(appWidgetId)
                if (null == mappingInfo) {
                    // A new mapping still gets configId set on the next line, just as an existing
                    // one is re-pointed at this config.
                    mappingInfo = AwWidgetMappingInfo.createNew(appWidgetId, widgetConfigOf.aId)
                }
                mappingInfo.configId = widgetConfigOf.aId
                AwWidgetMappingDao.getInstance().addOrUpdate(mappingInfo)
            }
            DebugLog.info(TAG, "handBtnSave(),row=$row,opMode=$opMode")
            row
        }, success = { row: Long? ->
            val errMsg = ""
            if (null != row && row > 0) {
                // Runs only when the write reported a positive row, before widgets are told to
                // refresh and the activity finishes.
                MySharePrefUtil.updateAdVipFreeCount(false, "")
                this.updateWidgetAndExit()
                this.finish()
            }
            DebugLog.info(TAG, "handBtnSave(),$errMsg")
            if (null != row && row > 0) ToastHelper.showSuccessToast(errMsg) else ToastHelper.showFailToast(errMsg)
        }, error = {
            ToastHelper.showFailToast("")
        })
    }

    override fun onWidgetResult(appWidgetId: Int, activity: SupperActivity<*, *>) {
        super<AwEditActions>.onWidgetResult(appWidgetId, activity)
    }

    /**
     * Runs from both onCreate and onNewIntent, so a reused activity starts from a clean state:
     * position 0, an empty snapshot, a new adapter, click wiring, the gallery height for the
     * widget size, and a new gallery helper. It then loads data.
     */
    private fun handleIntent(createdBy: String) {
        DebugLog.info(TAG, "handIntent(),from=$createdBy")
        currentPos = 0
        moodConfigs.clear()
        val adapter = this.createAdapter()
        // Child clicks fire only for ids registered here. These are the main mood icon and the
        // five selectable mood icons.
        adapter.addChildClickViewIds(
            R.id.mood_click_iv,
            R.id.mood_click_iv_1,
            R.id.mood_click_iv_2,
            R.id.mood_click_iv_3,
            R.id.mood_click_iv_4,
            R.id.mood_click_iv_5,
        )
        // Maps the five mood icons to indexes 0–4. Tapping mood_click_iv_3, for example, calls
        // changeMoodRes(2). The main icon is handled separately and also uses index 0.
        val viewClickMap = mutableMapOf(
            R.id.mood_click_iv_1 to 0,
            R.id.mood_click_iv_2 to 1,
            R.id.mood_click_iv_3 to 2,
            R.id.mood_click_iv_4 to 3,
            R.id.mood_click_iv_5 to 4
        )
        adapter.setOnItemClickListener(this)
        // The cast assumes every adapter item is an AwTemplateConfByMood. Both load paths only
        // insert that type.
        adapter.setOnItemChildClickListener { _, view, pos ->
            val item = adapter.getItem(pos) as AwTemplateConfByMood
            if (view.id == R.id.mood_click_iv) {
                item.changeMoodRes(0)
                adapter.notifyItemChanged(pos)
            } else {
                // Ids that are not in the map resolve to -1 and are ignored.
                val value = viewClickMap[view.id] ?: -1
                if (value != -1) {
                    item.changeMoodRes(value)
                    adapter.notifyItemChanged(pos)
                }
            }
        }
        this.typeXAdapter = adapter
        // -1 is the value of LayoutParams.MATCH_PARENT, so the list fills the width, while the
        // height follows the 2x2 or 4x2 holder height.
        val parentW = -1
        val parentH = if (isSmallWidget()) {
            this.resources.getDimensionPixelSize(R.dimen.aw_2x2_holder_height)
        } else {
            this.resources.getDimensionPixelSize(R.dimen.aw_4x2_holder_height)
        }
        MyViewUtils.setLayoutParamsByPX(mBinding.actTypeXRv, parentW, parentH)
        mBinding.actTypeXRv.adapter = typeXAdapter
        // The helper reports the centred card back through onItemSelected on this activity.
        val galleryScrollHelper = GalleryScrollHelper()
        galleryScrollHelper.attachToRecyclerView(mBinding.actTypeXRv, this)
        this.loadData()
    }

    /**
     * Uses the same filter as loadTemplates (first template must convert), so the filtered list's
     * indexes match gallery positions. A null list or an out-of-range index shows nothing.
     */
    private fun AwWidgetEditByMoodActivity.showUgcInfo() {
        val ugcRawSource = ugcRawSourceList?.filter { it.templates?.firstOrNull()?.toAwTemplateConfByMood() != null }?.getOrNull(currentPos) ?: return
        this.showUgcInfoDialog(ugcRawSource)
    }

    /**
     * Renders the current card through its style holder to a bitmap and saves it as a PNG on the
     * IO dispatcher. It then opens the preview screen only if the saved file exists. The loading
     * view is hidden in finally, whatever the outcome.
     */
    private fun AwWidgetEditByMoodActivity.previewWidget() {
        val currentItem = this.getMoodConfAt(-1) ?: return
        val styleHolder = typeXAdapter?.getStyleHolder(currentItem) ?: return
        this.mainScope.launch {
            try {
                // Set on the live item before rendering so the style holder can tell this is a
                // preview render.
                currentItem.tempPreviewFlag = true

                val startTime = System.currentTimeMillis()
                try {
                    this@AwWidgetEditByMoodActivity.showLoadingText("")
                    val habitDashboardBgBitmap = styleHolder.renderToBitmap(currentItem)
                    if (null != habitDashboardBgBitmap) {
                        val savePath2 = this@AwWidgetEditByMoodActivity.getMoodConfAt(-1)
                            ?.imageTempSavePath
                        withContext(Dispatchers.IO) {
                            ImageUtils.save(
                                habitDashboardBgBitmap,
                                savePath2,
                                Bitmap.CompressFormat.PNG
                            )
                            // If saving finished in under 300 ms, a full 300 ms delay follows. For
                            // example, 120 ms elapsed gives about 420 ms in total, while 350 ms
                            // adds no delay.
                            val loadTime = System.currentTimeMillis() - startTime
                            if (loadTime < 300) {
                                delay(300)
                            }
                        }
                        // A blank path or a failed save leaves the user on this screen with no
                        // preview.
                        if (StringHelper.isNotEmptyText(savePath2)) {
                            if (FileUtils.isFileExists(savePath2)) {
                                this@AwWidgetEditByMoodActivity.startActivity(
                                    UgcWidgetPreviewActivity.createIntent(
                                        this@AwWidgetEditByMoodActivity.getThis(),
                                        this@AwWidgetEditByMoodActivity.getWidgetSizeOf(),
                                        savePath2!!
                                    )
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Render or save errors are only printed. The outer finally still hides the
                    // loading view.
                    e.printStackTrace()
                }
            } finally {
                this@AwWidgetEditByMoodActivity.hideLoading()
            }
        }
    }

    /**
     * A null or empty list hides the tips and shows the empty view. Otherwise each source
     * contributes its first template, and sources whose template is missing or fails to convert
     * are skipped. The dots and editor panel are then synced, and the gallery scrolls to a
     * preselected index.
     */
    private fun loadTemplates() {
        // 遍历 ugcRawSourceList 获取每个 UgcRawSource 的第一个 WidgetTemplateItem
        if (null == ugcRawSourceList || ugcRawSourceList!!.isEmpty()) {
            mBinding.actAwPubVersionTips.visibility = View.GONE
            this.showEmptyView()
            return
        }
        val firstTemplates = mutableListOf<AwTemplateConfByMood>()
        ugcRawSourceList?.forEach { ugcRawSource ->
            val firstTemplate = ugcRawSource.templates?.firstOrNull()
            val awTemplateConfByMood = firstTemplate?.toAwTemplateConfByMood()
            if (null != awTemplateConfByMood) {
                firstTemplates.add(awTemplateConfByMood)
            }
        }

        // Replaces all adapter data, so cards from an earlier load are dropped.
        typeXAdapter?.setNewInstance(firstTemplates.toMutableList())

        this.initIndicator()
        this.onPositionChanged(currentPos, "")
        // Index 0 is already centred after new data, so a scroll is needed only when loadUgcSource
        // picked another index.
        if (currentPos != 0) {
            mBinding.actTypeXRv.smoothScrollToPosition(currentPos)
        }
    }

    /**
     * Triggered by long-pressing the preview button. A local preview image path is first swapped
     * for an uploaded remote URL, then the card is posted to the server as an upload model. Toasts
     * report the boolean result, and the last two callbacks show and close the loading view.
     */
    private fun uploadTemplate() {
        val currentItem = this.getMoodConfAt(-1) ?: return
        this.launchStart(
            {
                //补充图片地址
                val preImageUrl = currentItem.preImageUrl
                val imageTempSavePath = currentItem.imageTempSavePath
                if (!preImageUrl.isNullOrBlank()) {
                    // The case-insensitive "http" prefix test also matches https, so only URLs
                    // that look local and have an existing temp file get uploaded.
                    if (!preImageUrl.lowercase(Locale.getDefault()).startsWith("http")
                        && StringHelper.isNotEmptyText(imageTempSavePath)
                    ) {
                        if (FileUtils.isFileExists(imageTempSavePath)) {
                            val remoteUrl: String? =
                                OssUploader.getInstance().getRemoteUrl(
                                    imageTempSavePath,
                                    OssModuleType.Widget
                                )
                            currentItem.preImageUrl = remoteUrl
                        }
                    }
                }
                val uploadData: UploadTemplateModel = currentItem.toUploadTemplate()
                //上报到服务器
                HttpService.uploadTemplateData2(uploadData)
            },
            { isOk: Boolean? ->
                if (isOk == true) {
                    ToastHelper.showSuccessToast("")
                } else {
                    ToastHelper.showFailToast("")
                }
            },
            {
                ToastHelper.showFailToast("${it.message}")
            },
            {
                this.showLoading(null)
            },
            {
                this.closeLoadingView()
            })
    }

    /**
     * 关闭加载View
     */
    private fun closeLoadingView() {
        mBinding.fgToolsLoadingLayout.visibility = View.GONE
    }

    /**
     * 隐藏空数据View
     */
    private fun hideEmptyView() {
        mBinding.fgToolsEmptyView.visibility = View.GONE
    }

    /**
     * Rebuilds the dots from scratch. They are 17 dp squares with 5 dp padding, one per card, and
     * none when there are fewer than two cards. Then it takes the reset snapshot.
     */
    private fun initIndicator() {
        this.checkAdapter("initIndicator")
        val targetLayout = mBinding.actTypeXInd
        if (targetLayout.childCount > 0) {
            targetLayout.removeAllViews()
        }
        val itemCount = this.typeXAdapter?.data?.size ?: 0
        if (itemCount > 1) {
            for (i in this.typeXAdapter!!.data.indices) {
                val imageView = ImageView(this)
                imageView.setImageResource(R.drawable.aw_widget_dots_oval_normal)
                val p = 5.0F.dpInt
                imageView.setPadding(p, p, p, p)
                val layoutParams = LinearLayout.LayoutParams(
                    17.0F.dpInt, 17.0F.dpInt
                )
                targetLayout.addView(imageView, layoutParams)
            }
        }
        this.cacheMoods()
    }

    /**
     * Stores cloneSelf results rather than the adapter's own objects, so later edits to live cards
     * do not reach the snapshot used by reset.
     */
    private fun cacheMoods() {
        // A non-empty list means the snapshot for this intent was already taken, and later reloads
        // keep the first one.
        if (moodConfigs.isNotEmpty()) {
            return
        }
        val adapter = this.typeXAdapter ?: return
        for (i in 0 until adapter.itemCount) {
            val item = adapter.getItem(i) as AwTemplateConfByMood
            val clone = item.cloneSelf()
            moodConfigs.add(clone)
        }
    }

    /**
     * Wires the back button, the preview button (tap to preview, long-press to upload), the editor
     * panel for this widget size, the tips view, and the empty view's retry button.
     */
    private fun AwWidgetEditByMoodActivity.initActionBar() {
        //处理刘海
        this.handNotchWidget(mBinding.actionBar.layoutActionBarStatusBarView)

        //左侧按钮点击事件
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
        //右侧按钮点击事件
        mBinding.actionBar.layoutActionBarRightIv.visibility = View.GONE
        mBinding.actionBar.layoutActionBarRightTv.text = ""
        // the preview button has no word here: a placeholder gives it a size to tap
        mBinding.actionBar.layoutActionBarRightTv.setBackgroundResource(R.drawable.sh_placeholder_control)
        mBinding.actionBar.layoutActionBarRightTv.visibility = View.VISIBLE
        mBinding.actionBar.layoutActionBarRightTv.setOnClickListener(this)
        mBinding.actionBar.layoutActionBarRightTv.setOnLongClickListener(this)
        mBinding.actionBar.layoutActionBarTitleTv.text = ""

        mBinding.actTypeXLayout.attachActionListener(
            this, this.getWidgetSizeOf()
        )
        mBinding.actAwPubVersionTips.setOnClickListener(this)
        // Retry reruns loading from the source carried by the current intent.
        mBinding.dialogEmptyLayout.itemEmptyViewRetryBtnLayout.setOnClickListener {
            this.loadUgcSource()
        }
    }

    /**
     * 页面点击事件的处理
     * @param v View
     */
    override fun onClick(v: View?) {
        // The presenter is notified before finish.
        if (v == mBinding.actionBar.layoutActionBarBackIv) {
            this@AwWidgetEditByMoodActivity.getPresenter().onBackClick()
            this@AwWidgetEditByMoodActivity.finish()
        } else if (v == mBinding.actionBar.layoutActionBarRightTv) {
            // The presenter hears of the publish tap, then the preview is rendered.
            this@AwWidgetEditByMoodActivity.getPresenter().onPublishClick()
            previewWidget()
        } else if (v == mBinding.actAwPubVersionTips) {
            showUgcInfo()
        }
    }

    override fun onClickStartChoicePic() {
        DebugLog.info(TAG, "onClickStartChoicePic()")
    }

    /**
     * Skips the refresh while the RecyclerView is computing layout, because notifying during
     * layout makes RecyclerView throw IllegalStateException. It also skips the refresh while the
     * list is scrolling. The card's data is already changed either way, so the next bind shows it.
     * A pos of -1 refreshes every item.
     */
    private fun notifyAdapterChanged(from: String, pos: Int) {
        this.checkAdapter("proxyNotifyDataChanged")
        if (mBinding.actTypeXRv.isComputingLayout) {
            return
        }
        if (mBinding.actTypeXRv.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            return
        }
        DebugLog.info(TAG, "from=$from,pos=$pos")
        if (pos == -1) {
            typeXAdapter?.notifyDataSetChanged()
        } else {
            typeXAdapter?.notifyItemChanged(pos)
        }
    }

    /**
     * Edits the current card's text, then redraws that card.
     */
    override fun onMoodIntroChange(moodIntro: String) {
        val currentItem = this.getMoodConfAt(-1) ?: return
        currentItem.moodIntro = moodIntro
        this.notifyAdapterChanged("心情描述变化", currentPos)
    }

    /**
     * Applies one background source in priority order: a local album path, then a built-in image
     * id, then a network item. Choosing any background turns transparency off, and the panel is
     * told so that its switch stays in sync with the card.
     */
    override fun onBgSelectChange(bgItem: TempBgSelect) {
        DebugLog.info(TAG, "")
        this.checkAdapter("onBgSelectChange")
        val currentItem = this.getMoodConfAt(-1) ?: return
        val localImageUrl = bgItem.localImageUrl
        if (StringHelper.isNotEmptyText(localImageUrl)) {
            DebugLog.info(TAG, "onBgSelectChange_2a(),选择了相册图片,localImageUrl=$localImageUrl")
            // Clearing the item id lets the local path take effect. The built-in branch clears the
            // URL in the same way.
            currentItem.awPicItemId = 0
            currentItem.bgImgUrl = localImageUrl
        } else {
            if (bgItem.imgItemId > 0) {
                DebugLog.info(
                    TAG,
                    "onBgSelectChange_2b(),选择了App内的纯色图片,awPicItemId=${bgItem.imgItemId}"
                )
                currentItem.awPicItemId = bgItem.imgItemId
                currentItem.bgImgUrl = null
            } else {
                val item = bgItem.widgetBgItem
                if (null != item) {
                    // This when has no else, so its two branches cover every size. SMALL uses
                    // ttUrl, and MIDDLE uses tsUrl, falling back to tfUrl when that is null.
                    val httpUrl = when (this.getWidgetSizeExtra()) {
                        AwWidgetSize.SMALL -> item.ttUrl
                        AwWidgetSize.MIDDLE -> item.tsUrl ?: item.tfUrl
                    }
                    if (httpUrl.isNullOrBlank()) {
                        DebugLog.error(TAG, "onBgSelectChange_2c(),背景选择的URL为空")
                    } else {
                        currentItem.awPicItemId = 0
                        currentItem.bgImgUrl = httpUrl
                        DebugLog.info(TAG, "onBgSelectChange_2c(),选择了网络图片,httpUrl=$httpUrl")
                    }
                }
            }
        }
        // A card with a background URL or a built-in image id is forced to be opaque.
        if (StringHelper.isNotEmptyText(currentItem.bgImgUrl) || currentItem.awPicItemId > 0) {
            currentItem.bgIsTrans = false
            mBinding.actTypeXLayout.handOnBgTransChanged(currentItem.bgIsTrans)
        }
        this.notifyAdapterChanged("", currentPos)
    }

    /**
     * Stores the transparency flag on the current card and redraws it.
     */
    override fun onBgTransCheckedChange(bgTrans: BgTransState) {
        DebugLog.error(TAG, "onBgTransCheckedChange(),item.checked=${bgTrans.isTransparent}")

        this.checkAdapter("onBgTransCheckedChange")
        val currentItem = this.getMoodConfAt(-1) ?: return
        currentItem.bgIsTrans = bgTrans.isTransparent
        this.notifyAdapterChanged("", currentPos)
        return
    }

    /**
     * Stores the chosen text colour on the current card and redraws it.
     */
    override fun onTextColorChange(selColor: Int) {
        DebugLog.error(TAG, "onTextColorChange()")
        this.checkAdapter("onTextColorChange")
        val currentItem = this.getMoodConfAt(-1) ?: return
        currentItem.textColor = selColor
        DebugLog.error(TAG, "onTextColorChange(),selColor=$selColor")
        this.notifyAdapterChanged("", currentPos)
    }

    fun getPresenter(): AwEditActions {
        return this
    }

    override fun checkCurAbilityOpenVip(): Boolean {
        return super<MoodIntroListener>.checkCurAbilityOpenVip()
    }

    override fun onPageCreated() {
        super<AwEditActions>.onPageCreated()
    }

    override fun getPageId(): String {
        return ""
    }

    /**
     * Copies the six style fields from the snapshot at the same index back onto the live card. The
     * mood flags are copied into a new list so later taps do not alter the snapshot. The card is
     * then redrawn and the panel refreshed.
     */
    override fun handResetClick() {
        val newMood = this.getMoodConfAt(-1) ?: return
        val pos = currentPos
        // With no snapshot for this index, reset does nothing.
        if (pos < 0 || pos >= moodConfigs.size) {
            return
        }
        val oldMoodConf = moodConfigs[pos]
        //更新背景
        newMood.bgImgUrl = oldMoodConf.bgImgUrl
        //更新透明遮罩
        newMood.bgIsTrans = oldMoodConf.bgIsTrans
        //更新背景图片的ItemId
        newMood.awPicItemId = oldMoodConf.awPicItemId
        //更新字体颜色
        newMood.textColor = oldMoodConf.textColor
        //更新心情文字
        newMood.moodIntro = oldMoodConf.moodIntro
        //更新心情表情
        newMood.moodResFlagArray = oldMoodConf.moodResFlagArray?.toMutableList()

        //通知更新Adapter
        typeXAdapter?.notifyItemChanged(pos)
        //更新指示器，透明度按钮和字体颜色按钮
        updateTypeXItem("reset")
    }

    /**
     * When free use is not allowed, the widget result is reported and the membership screen opens
     * with the source id, and nothing is saved. Otherwise the save runs.
     */
    override fun handSaveClick() {
        DebugLog.info(TAG, "handSaveClick()")
        val enableFree = AppConstants.checkCanFreeUseVIP()
        if (!enableFree) {
            this.getPresenter().onWidgetResult(getWidgetIdExtra(), this)
            startActivity(
                MembershipIntents.createIntent(
                    this@AwWidgetEditByMoodActivity,
                    1,
                    source = getUgcRawSourceIdExtra()
                )
            )
            return
        }
        this.handleSave()
    }

    override fun onPublishClick() {
        super<AwEditActions>.onPublishClick()
    }

    override fun onBackClick() {
        super<AwEditActions>.onBackClick()
    }

    override fun onCustomColorTxtClick() {
        super<MoodIntroListener>.onCustomColorTxtClick()
    }

    override fun onCustomColorBgClick() {
        super<MoodIntroListener>.onCustomColorBgClick()
    }

    override fun onBgCustomColor(selColor: Int) {
        super<MoodIntroListener>.onBgCustomColor(selColor)
    }

    override fun onBgCustomColorCancelClick(hexColor: Int, from: String?) {
        super<MoodIntroListener>.onBgCustomColorCancelClick(hexColor, from)
    }

    override fun onMediaPickerResult(
        from: String,
        extraParams: Bundle,
        data: List<LocalMedia>
    ) {
        super<MoodIntroListener>.onMediaPickerResult(from, extraParams, data)
    }

    /**
     * The action bar listeners are wired before handleIntent loads data into the views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.getPresenter().onPageCreated()
        // 初始化当前页面的操作栏
        this.initActionBar()
        this.handleIntent("onCreate()")

    }

    /**
     * The intent is replaced before handleIntent, because every extra is read through this.intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        this.intent = intent
        //处理新的Intent操作
        this.handleIntent("onNewIntent()")
    }

    /**
     * 页面长按事件的处理
     * @param v View
     * @return Boolean
     */
    override fun onLongClick(v: View?): Boolean {
        // Only a long-press on the preview button is consumed, and it starts the upload. Every
        // other view returns false.
        if (v == null) {
            return false
        } else if (v == mBinding.actionBar.layoutActionBarRightTv) {
            uploadTemplate()
            return true
        }
        return false
    }

    /**
     * In edit-by-widget mode the decoded config gives a single card, or none if it cannot be
     * converted. Otherwise the cards come from the source list.
     */
    private fun loadData() {
        this.checkAdapter("startLoadData")
        this.updatePubVersionTips()
        val widgetConfig = this.getWidgetConfigOf()
        if (null != widgetConfig) {
            val widgetConfList = mutableListOf<AwTemplateConfByMood>()
            val odlMoodConf = widgetConfig.toConfByMood()
            if (null != odlMoodConf) {
                widgetConfList.add(odlMoodConf)
            }
            this.typeXAdapter?.setNewInstance(widgetConfList.toMutableList())
            this.initIndicator()
            this.onPositionChanged(currentPos, "startLoadData()")
        } else {
            this.loadUgcSource()
        }
    }

    /**
     * With no source extra, nothing loads. Any scType other than 1 shows just that source. Type 1
     * fetches the detail and the hot list concurrently. If scId is found in the list [a,b,c] as b,
     * currentPos becomes 1 and the list is kept. Otherwise, with d, the result is [d,a,b,c] and
     * currentPos stays 0.
     */
    private fun AwWidgetEditByMoodActivity.loadUgcSource() {
        val ugcRawSource = this.getUgcRawSourceExtra() ?: return
        if (ugcRawSource.scType != 1) {
            this.ugcRawSourceList = mutableListOf(ugcRawSource)
            this.loadTemplates()
        } else {//单独加载详情与热门列表
            val scId = this.getUgcRawSourceIdExtra()
            this.launchStart(

                {
                    coroutineScope {
                        val resultList: MutableList<UgcRawSource> = mutableListOf()
                        val deferredA =
                            async {
                                withContext(Dispatchers.IO) {
                                    // A blank id skips the detail request and gives a null detail.
                                    if (scId.isNullOrBlank()) {
                                        null
                                    } else {
                                        HttpService.loadScDetail2(scId)
                                    }
                                }
                            }
                        val deferredB =
                            async {
                                withContext(Dispatchers.IO) {
                                    HttpService.loadHotWidgets(getWidgetSizeOf(), getWidgetTypeOf())
                                }
                            }
                        val detail2: UgcRawSource? = deferredA.await()
                        val newList: List<UgcRawSource>? = deferredB.await()
                        var targetScIndex = -1
                        if (null != newList) {
                            for (i: Int in newList.indices) {
                                val element = newList[i]
                                if (element.scId == scId) {
                                    targetScIndex = i
                                    break
                                }
                            }
                        }
                        if (targetScIndex < 0) {
                            //新列表中不存在，尝试插入到第一条数据
                            if (null != detail2) {
                                resultList.add(detail2)
                            }
                            if (null != newList) {
                                resultList.addAll(newList)
                            }
                        } else {
                            //新列表中存在，直接指向该详情，并更新数据
                            withContext(Dispatchers.Main) {
                                this@loadUgcSource.currentPos = targetScIndex
                            }
                            if (null != newList) {
                                resultList.addAll(newList)
                            }
                        }
                        resultList

                    }
                },
                {
                    // A null result keeps whatever list was already there.
                    if (null != it) {
                        this.ugcRawSourceList = it
                    }
                },
                {
                    DebugLog.error(TAG, "startLoadUgcLst(),errMsg=${it.message}")
                },
                {
                    this.showLoading(null)
                    this.hideEmptyView()
                },
                {
                    // loadTemplates runs from the same callback that closes the loading view, so
                    // the gallery is rebuilt once the request has finished.
                    this.closeLoadingView()
                    this.loadTemplates()
                }
            )
        }
    }

    /**
     * Posts the widget event for this widget id, then broadcasts to the 2x2 or the larger widgets
     * depending on the size extra, so placed widgets redraw with the saved config.
     */
    private fun AwWidgetEditByMoodActivity.updateWidgetAndExit() {
        val appWidgetId = this.getWidgetIdOf()
        AwMyWidgetActivity.postWidgetEvent("Matter-edit", appWidgetId)
        val widgetSize = this.getWidgetSizeOf()
        if (widgetSize == AwWidgetSize.SMALL) {
            AwBaseDaysAppWidget.broadcastTo2x2Widgets(this)
        } else {
            AwBaseDaysAppWidget.broadcastToLargeWidgets(this)
        }
    }

    /**
     * A null message shows the loading layout without changing its text.
     */
    private fun AwWidgetEditByMoodActivity.showLoading(msg: String?) {
        mBinding.fgToolsLoadingLayout.visibility = View.VISIBLE
        if (null != msg) {
            mBinding.progressTv.text = msg
        }
    }

    private fun AwWidgetEditByMoodActivity.showLoadingText(text: String) {
        this.showLoading(text)
    }

    private fun AwWidgetEditByMoodActivity.hideLoading() {
        this.closeLoadingView()
    }

    private fun AwWidgetEditByMoodActivity.showEmptyView() {
        mBinding.fgToolsEmptyView.visibility = View.VISIBLE
    }

    /**
     * Called by the gallery helper when a new card is centred. Editor callbacks then act on that
     * card.
     */
    override fun onItemSelected(parent: RecyclerView?, view: View?, position: Int) {
        DebugLog.info(TAG, "onItemSelected(),pos=$position")
        currentPos = position
        onPositionChanged(currentPos, "onItemSelected()")
    }

    /**
     * Shows the checked drawable at the given index and the normal one elsewhere. With no dots,
     * when there is one card or none, the loop does nothing.
     */
    private fun updateIndicatorDots(position: Int) {
        val targetLayout = mBinding.actTypeXInd
        for (i in 0 until targetLayout.childCount) {
            val imageView = targetLayout.getChildAt(i) as ImageView
            imageView.setImageResource(
                if (position == i) {
                    R.drawable.aw_widget_dots_oval_checked
                } else {
                    R.drawable.aw_widget_dots_oval_normal
                }
            )
        }
    }

    /**
     * Keeps the dots and the editor panel in step with the selected card.
     */
    private fun onPositionChanged(currentPos: Int, from: String) {
        //更新指示器
        this.updateIndicatorDots(currentPos)
        //更新当前小组件的信息
        this.updateTypeXItem("handOnItemSelected_$from()")
    }

    /**
     * Pushes the current card into the editor panel so its controls show that card's values. It
     * does nothing when the index has no card.
     */
    private fun updateTypeXItem(from: String) {
        this.checkAdapter("updateTypeXAdapterItem")
        val pos = currentPos
        DebugLog.info(TAG, "updateTypeXAdapterItem(),pos=$pos,from=$from")
        val mood = this.getMoodConfAt(pos) ?: return
        mBinding.actTypeXLayout.handOnItemScrollChanged(mood)
        return
    }

    /**
     * The two factories differ in their action, which getWidgetConfigExtra uses to pick the load
     * path.
     */
    companion object {
        private const val actionEditByWidget = "EDIT_BY_WIDGET"
        private const val actionEditByNormal = "EDIT_BY_NORMAL"

        /**
         * Carries the size, the source, its id and the widget id. With no config JSON in it, the
         * activity opens in template-browsing mode.
         */
        fun createEditByNormalIntent(
            context: Context,
            awSize: AwWidgetSize,
            ugcRawSource: UgcRawSource,
            appWidgetId: Int
        ): Intent {
            val target = AwWidgetEditByMoodActivity::class.java
            val intent = Intent(context, target).apply {
                action = actionEditByNormal
                putExtra("_size_style_", awSize.dbValue)
                putExtra("_ugc_raw_source_id_", ugcRawSource.scId)
                putExtra("_ugc_raw_source_", ugcRawSource)
                putExtra("_app_widget_id_", appWidgetId)
            }
            MainActivity.addClearTopFlags(intent)
            return intent
        }

        /**
         * Carries the existing config as Gson JSON along with its size style, so the activity
         * edits that one config.
         */
        fun createEditByWidgetIntent(
            context: Context,
            awWidgetConfig: AwWidgetConfig,
            appWidgetId: Int
        ): Intent {
            val target = AwWidgetEditByMoodActivity::class.java
            val intent = Intent(context, target).apply {
                action = actionEditByWidget
                putExtra("_size_style_", awWidgetConfig.sizeStyle)
                putExtra(
                    "_aw_widget_config_",
                    MyGsonUtil.getGson().toJson(awWidgetConfig)
                )
                putExtra("_app_widget_id_", appWidgetId)
            }
            MainActivity.addClearTopFlags(intent)
            return intent
        }
    }
}
