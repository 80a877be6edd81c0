/*
 * Runs a screen for editing course-table desktop widget templates: the user swipes through
 * templates in a snapping gallery, changes background, text colour, transparency and the linked
 * course table, then previews, saves or uploads the selected one. handleIntent builds the adapter
 * and gallery, then loadData fills it. When the intent carries a widget config JSON, one template
 * is rebuilt from it; otherwise templates come from UGC sources, either the one in the intent or a
 * merged network list. selectedPosition, set by gallery selection, is the shared cursor: each edit
 * callback changes the template at that index and redraws only that row. originalTemplates holds a
 * snapshot taken after each load, used by reset.
 */
package cn.yq.days.act.aw

import android.content.Context
import android.content.Intent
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
import cn.yq.days.assembly.AwPageType
import cn.yq.days.assembly.appwidget.AwBaseDaysAppWidget
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.assembly.aw.config.AwWidgetType
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityAwKcbWidgetEditBinding
import cn.yq.days.event.OnKcbCourseTableSavedEvent
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.aw.AwTemplateConfByKCB
import cn.yq.days.model.kcb.KcbCourseTable
import cn.yq.days.model.ugc.UgcRawSource
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.util.MySharePrefUtil
import cn.yq.days.widget.gallery.GalleryItemSelectedListener
import cn.yq.days.widget.gallery.GalleryScrollHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.reflect.TypeToken
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt
import com.kj.core.util.MyViewUtils
import com.umeng.analytics.util.widgetbg.TempBgSelect
import com.umeng.analytics.util.widgetbg.BgTransState
import com.umeng.analytics.util.kcbchoice.KcbChoiceListener
import com.umeng.analytics.util.widget.Kcb4x2WidgetBinder
import com.umeng.analytics.util.widget.KcbWidget4x2Binder
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.graphics.Bitmap
import cn.yq.days.act.UgcWidgetPreviewActivity
import cn.yq.days.db.AwWidgetConfigDao
import cn.yq.days.db.AwWidgetMappingDao
import cn.yq.days.db.KcbCourseTableDao
import cn.yq.days.http.HttpService
import cn.yq.days.model.AwWidgetMappingInfo
import cn.yq.days.model.OssModuleType
import com.blankj.utilcode.util.ImageUtils
import com.umeng.analytics.util.widget.BaseWidgetBinder
import com.umeng.analytics.util.widget2.OssUploader
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

/**
 * The activity is its own click, long-click, course-choice, gallery-selection, edit-action and
 * item-click listener, so every UI callback for this screen is handled on this one object and its
 * fields.
 */
class AwWidgetEditByKcbActivity :
    SupperActivity<NoViewModel, ActivityAwKcbWidgetEditBinding>(),
    View.OnClickListener, View.OnLongClickListener,
    KcbChoiceListener, GalleryItemSelectedListener,
    AwEditActions, OnItemClickListener {

    /**
     * Index into the adapter data of the centred template; handleIntent resets it to 0 and
     * onItemSelected changes it, and getTemplateAt() with no argument reads it.
     */
    private var selectedPosition: Int = 0

    /**
     * Replaced with a new instance on every handleIntent; checkAdapterNotNull throws if code that
     * needs it runs first.
     */
    private var templateAdapter: AwTemplateConfByPubAdapter? = null

    /**
     * Filled by loadData; the rrId of the first table is the fallback course table for templates
     * whose own id is not valid.
     */
    private var courseTables: List<KcbCourseTable>? = null
    /**
     * Sources behind the gallery when not editing an existing widget; adapter positions only line
     * up with the entries whose first template converts, which is why showUgcInfo filters the same
     * way.
     */
    private var ugcSources: List<UgcRawSource>? = null

    private val widgetType = AwWidgetType.KCB
    /**
     * Copies of each adapter item taken once per load by fillDefaultTemplates; handResetClick
     * copies fields back from the entry with the same index as the selected item.
     */
    private val originalTemplates: MutableList<AwTemplateConfByKCB> = mutableListOf()

    /**
     * Returns this activity through its AwEditActions interface, so calls made through it reach
     * this same object.
     */
    val actionHandler: AwEditActions
        get() = this

    override val TAG: String get() {
        return "Aw_Widget_Edit_ByKCB_Activity"
    }

    override fun getPageId(): String {
        return ""
    }

    override fun setWidgetId(id: String) {
        // The page id is fixed, so nothing is stored.
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Throws rather than returning quietly, so any load or edit path reached before handleIntent
     * has built the adapter fails at once with the caller's name in the message.
     */
    private fun checkAdapterNotNull(from: String) {
        if (templateAdapter == null) {
            val errTips = "$from(),mAdapter is null"
            DebugLog.error(TAG, errTips)
            throw RuntimeException(errTips)
        }
    }

    /**
     * The tips view shows only when no widget config is present, that is, when the screen was not
     * opened with the widget edit action.
     */
    private fun updateVersionTipsVisibility() {
        mBinding.actAwPubVersionTips.isVisible = (awWidgetConfig == null)
    }

    /**
     * Each gallery cell is the holder width plus its left and right padding, taken from the 2x2 or
     * the 4x2 dimensions by widget size; both binders get the edit page type and the same size.
     */
    private fun createAdapter(): AwTemplateConfByPubAdapter {
        val isSmall = this.isSmallWidget
        val paddingLeft: Int
        val paddingRight: Int
        val width: Int
        if (isSmall) {
            width = resources.getDimensionPixelSize(R.dimen.aw_2x2_holder_width)
            paddingLeft = resources.getDimensionPixelSize(R.dimen.aw_2x2_holder_padding_left)
            paddingRight = resources.getDimensionPixelSize(R.dimen.aw_2x2_holder_padding_right)
        } else {
            paddingLeft = resources.getDimensionPixelSize(R.dimen.aw_4x2_holder_padding_left)
            paddingRight = resources.getDimensionPixelSize(R.dimen.aw_4x2_holder_padding_right)
            width = resources.getDimensionPixelSize(R.dimen.aw_4x2_holder_width)
        }
        val adapter = AwTemplateConfByPubAdapter(width + paddingLeft + paddingRight, 0)
        val pageType = AwPageType.WIDGET_EDIT
        adapter.addItemProvider(Kcb4x2WidgetBinder(pageType, currentWidgetSize))
        adapter.addItemProvider(KcbWidget4x2Binder(pageType, currentWidgetSize))
        return adapter
    }

    /**
     * Decoded again from the intent JSON on every read, so each caller gets its own object; any
     * action other than the widget edit action yields null.
     */
    private val awWidgetConfig: AwWidgetConfig?
        get() {
            val action = intent.action
            return when (action) {
                ACTION_EDIT_BY_WIDGET -> {
                    val json = intent.getStringExtra(CURRENT_AW_CONFIG)
                    val type = object : TypeToken<AwWidgetConfig>() {}.type
                    MyGsonUtil.getGson().fromJson<AwWidgetConfig>(json, type)
                }

                else -> null
            }
        }

    /**
     * Passing -1 means the selected position; an index outside the adapter data, or an item that
     * is not a course-table template, gives null instead of an exception, e.g. with 3 items, index
     * 3 returns null.
     */
    private fun getTemplateAt(pos: Int = -1): AwTemplateConfByKCB? {
        val index = if (pos == -1) selectedPosition else pos
        val item = templateAdapter?.takeIf { index >= 0 && index < it.data.size }?.getItem(index)
        return item as? AwTemplateConfByKCB
    }

    /**
     * Defaults to 0 when the extra is missing, and saveWidgetConfig writes a widget mapping only
     * for ids above 0.
     */
    private val appWidgetId: Int
        get() {
            return intent?.getIntExtra("_app_widget_id_", 0) ?: 0
        }

    private val isSmallWidget: Boolean
        get() = (currentWidgetSize == AwWidgetSize.SMALL)

    /**
     * Both intent builders store a size value under this key; a missing extra falls back to the
     * small size.
     */
    private val currentWidgetSize: AwWidgetSize
        get() {
            val sizeStyle = intent?.getIntExtra("_size_style_", AwWidgetSize.SMALL.dbValue)
                ?: AwWidgetSize.SMALL.dbValue
            return AwWidgetSize.fromDbValue(sizeStyle)
        }

    /**
     * Cast without a null check; loadData reaches it only when no widget config exists, which is
     * the case createNormalIntent sets up.
     */
    private val ugcRawSource: UgcRawSource
        get() = intent.getSerializableExtra("_ugc_raw_source_") as UgcRawSource

    private val ugcRawSourceId: String?
        get() = intent?.getStringExtra("_ugc_raw_source_id_")

    /**
     * Runs from onCreate and onNewIntent. It starts over each time: a new adapter, a cleared
     * snapshot and position 0. It then sets the gallery height for the widget size and attaches
     * the scroll helper with this activity as selection listener before loading data.
     */
    private fun handleIntent(from: String) {
        DebugLog.info(TAG, "handIntent(),from=$from")
        val adapter = this.createAdapter()
        adapter.setOnItemClickListener(listener = this)
        this.templateAdapter = adapter
        originalTemplates.clear()
        selectedPosition = 0

        val typeXRv = mBinding.actTypeXRv
        val viewWidth = ViewGroup.LayoutParams.MATCH_PARENT
        val viewHeight: Int
        if (this.isSmallWidget) {
            viewHeight = resources.getDimensionPixelSize(R.dimen.aw_2x2_holder_height)
        } else {
            viewHeight = resources.getDimensionPixelSize(R.dimen.aw_4x2_holder_height)
        }

        MyViewUtils.setLayoutParamsByPX(typeXRv, viewWidth, viewHeight)
        typeXRv.adapter = this.templateAdapter
        val helper = GalleryScrollHelper()
        helper.attachToRecyclerView(typeXRv, this)

        mainScope.launch {
            loadData()
        }
    }

    /**开始初始化数据
     * <p>说明：区分是否从APPWidget进入的该界面，因widget进入时已经获取到了[AwWidgetConfig]配置了，不需要再进行加载了
     * */
    private suspend fun loadData() {
        // Fails here if handleIntent has not set the adapter.
        checkAdapterNotNull("startLoadData")
        updateVersionTipsVisibility()
        // The config parse and the course table query run one after the other on the IO
        // dispatcher; the tables are needed in both branches.
        val config = withContext(Dispatchers.IO) { awWidgetConfig }
        val tables = withContext(Dispatchers.IO) { queryCourseTables() }
        this.courseTables = tables
        if (config == null) {
            this.loadUgcSources()
        } else {
            val dataLst = mutableListOf<MultiItemEntity>()
            val item = config.toConfByKCB()
            if (item != null) {
                // Binds the user's first course table only when the template has no valid table id
                // and such a table exists; e.g. tables with first rrId 12 set an invalid id to 12,
                // while an empty table list gives 0 and leaves the item unchanged.
                val tableRrId = tables?.firstOrNull()?.rrId ?: 0L
                if (!item.checkKcbIdIsValid() && tableRrId > 0L) {
                    item.referCourseTableRrId = tableRrId
                }
                dataLst.add(item)
            }
            // In the widget edit case the gallery holds at most one template.
            templateAdapter?.setNewInstance(dataLst)

            // Must follow setNewInstance, because refreshIndicator also snapshots the freshly
            // loaded items for reset.
            refreshIndicator()
            selectTypeAt(selectedPosition, "startLoadData()")
        }
    }

    /**
     * A source whose scType is not 1 is shown by itself; a source with scType 1 triggers a network
     * merge with a loading overlay. The retry button also calls this method.
     */
    private fun loadUgcSources() {
        val rawSource = ugcRawSource
        if (rawSource.scType != 1) {
            this.ugcSources = mutableListOf(rawSource)
            this.loadTemplates()
        } else {
            val source = this.ugcRawSourceId
            val complete = {
                this.closeLoadingView()
                this.loadTemplates()
            }
            // On success a non-null result replaces ugcSources; on error they keep their earlier
            // value, which is null on a first load. The complete block hides the loading overlay
            // and builds the gallery from whatever ugcSources now holds.
            launchStart(block = { mergeSources(source, this@AwWidgetEditByKcbActivity) },
                success = {
                    if (it != null) this.ugcSources = it
                },
                error = {
                    DebugLog.error(TAG, "startLoadUgcLst(),errMsg=${it.message}")
                },
                pre = {
                    this.showLoadingView(null)
                    this.hideEmptyView()
                }, complete = complete)
        }
    }

    /**
     * With no sources it hides the version tips and shows the empty view; otherwise it turns each
     * source's first template into a gallery item.
     */
    private fun loadTemplates() {
        val ugcLst = this.ugcSources
        if (ugcLst.isNullOrEmpty()) {
            this.versionTips()
            this.showEmptyView()
        } else {
            val dataLst = mutableListOf<MultiItemEntity>()
            val tableRrId = this.courseTables?.firstOrNull()?.rrId ?: 0L
            // Sources whose first template is missing or does not convert are skipped, so the
            // gallery can have fewer items than there are sources.
            this.ugcSources?.forEach { ugc ->
                val item = ugc.templates?.firstOrNull()
                    ?.toAwTemplateConfByKCB()

                if (item != null) {
                    if (!item.checkKcbIdIsValid() && tableRrId > 0L) {
                        item.referCourseTableRrId = tableRrId
                    }
                    dataLst.add(item)
                }
            }
            templateAdapter?.setNewInstance(dataLst)

            refreshIndicator()
            selectTypeAt(selectedPosition, "")
            // handleIntent resets the position to 0, but the retry path keeps the old one, so the
            // gallery is scrolled back to it.
            if (selectedPosition != 0) {
                mBinding.actTypeXRv.smoothScrollToPosition(selectedPosition)
            }
        }
    }

    private fun versionTips() {
        mBinding.actAwPubVersionTips.apply {
            visibility = View.GONE
        }
    }

    /**
     * Updates the dots first, then pushes the item at selectedPosition to the edit panel; the pos
     * argument drives only the dots.
     */
    private fun selectTypeAt(pos: Int, from: String) {
        handlePositionChanged(pos)
        refreshSelectedItem("handOnItemSelected_$from()")
    }

    /**
     * Rebuilds the dots row: one 17dp dot with 5dp padding per template, and none at all when
     * there is only one template. It also takes the reset snapshot.
     */
    private fun refreshIndicator() {
        checkAdapterNotNull("initIndicator")
        val dotsLayout = mBinding.actTypeXInd
        val count = dotsLayout.childCount
        if (count > 0) dotsLayout.removeAllViews()
        val dataSize = templateAdapter?.data?.size ?: 0
        if (dataSize > 1) {
            val total = templateAdapter!!.data.size
            repeat(total) {
                val view = ImageView(this@AwWidgetEditByKcbActivity)
                view.setImageResource(R.drawable.aw_widget_dots_oval_normal)
                val padding = 5F.dpInt
                view.setPadding(padding, padding, padding, padding)
                dotsLayout.addView(
                    view,
                    LinearLayout.LayoutParams(17F.dpInt, 17F.dpInt)
                )
            }
        }
        fillDefaultTemplates()
    }

    /**
     * Takes the snapshot only when it is empty, so after handleIntent clears it the first load
     * fixes the reset values for that intent; every item is cast to the course-table template
     * type.
     */
    private fun fillDefaultTemplates() {
        if (originalTemplates.isNotEmpty()) return
        val adapter = templateAdapter
        if (adapter == null) return
        val count = adapter.itemCount
        repeat(count) { index ->
            val item = adapter.getItem(index) as AwTemplateConfByKCB
            val item0 = item.cloneSelf()
            originalTemplates.add(item0)
        }
    }

    /**
     * Marks the dot whose index equals pos as checked and all others as normal; a pos with no
     * matching dot leaves every dot normal.
     */
    private fun handlePositionChanged(pos: Int) {
        mBinding.actTypeXInd.apply {
            val count = this.childCount
            repeat(count) { index ->
                val view = this.getChildAt(index) as ImageView
                val src = if (pos == index) {
                    R.drawable.aw_widget_dots_oval_checked
                } else {
                    R.drawable.aw_widget_dots_oval_normal
                }
                view.setImageResource(src)
            }
        }
    }

    /**
     * Hands the selected template to the edit panel so its controls show that item's settings;
     * with no item at that index nothing happens.
     */
    private fun refreshSelectedItem(from: String) {
        // 选中信息更新
        checkAdapterNotNull("updateTypeXAdapterItem")
        val shouldPosition = selectedPosition
        DebugLog.info(TAG, "updateTypeXAdapterItem(),pos=${shouldPosition},from=$from")
        val item = getTemplateAt(pos = shouldPosition) ?: return
        mBinding.actTypeXLayout.handOnItemScrollChanged(item)
    }

    /**
     * Tapping another cell only scrolls the gallery; selectedPosition changes later, in
     * onItemSelected.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        DebugLog.info(TAG, "onItemClick(),position=$position")
        val notSamePosition = (selectedPosition != position)
        if (notSamePosition) {
            mBinding.actTypeXRv.smoothScrollToPosition(position)
        }
    }

    override fun onItemSelected(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        DebugLog.info(TAG, "onItemSelected(),pos=$position")
        this.selectedPosition = position
        selectTypeAt(position, "onItemSelected()")
    }

    /**
     * The right action bar text opens the preview, not the save: after onSaveBtnClick it runs
     * handleSaveTemplate.
     */
    override fun onClick(view: View?) {
        val mBinding = this.mBinding
        val mActionHandler = this.actionHandler

        when (view) {
            mBinding.actionBar.layoutActionBarBackIv -> {
                mActionHandler.onSaveFinish()
                this.finish()
            }

            mBinding.actionBar.layoutActionBarRightTv -> {
                mActionHandler.onSaveBtnClick()
                this.handleSaveTemplate()
            }

            mBinding.actAwPubVersionTips -> {
                this.showUgcInfo()
            }

            else -> {}
        }
    }

    /**
     * Returning true consumes the long press on the right action bar text, so the same press does
     * not also fire its click.
     */
    override fun onLongClick(view: View?): Boolean {
        return when (view) {
            mBinding.actionBar.layoutActionBarRightTv -> {
                handleLongClickAction()
                true
            }

            else -> false
        }
    }

    /**
     * Uses the same filter as loadTemplates so that selectedPosition points at the source behind
     * the shown template; nothing opens when no source matches, for example in the widget edit
     * case where ugcSources is null.
     */
    private fun showUgcInfo() {
        val info = ugcSources?.filter { it.templates?.firstOrNull()?.toAwTemplateConfByKCB() != null }
            ?.getOrNull(selectedPosition) ?: return
        showUgcInfoDialog(info)
    }

    /**
     * Saves the selected template through saveWidgetConfig; a null or non-positive row count is
     * treated as failure.
     */
    private fun handleSave() {
        actionHandler.statSaveClick(this.ugcRawSourceId)
        val from = "handBtnSave"
        checkAdapterNotNull(from)
        val item = getTemplateAt() ?: return
        launchStart(block = {
            saveWidgetConfig(item, this@AwWidgetEditByKcbActivity)
        }, success = {
            val isSaveOk = (it ?: 0L) > 0L

            if (isSaveOk) {
                // Only a successful save updates the free count, refreshes the widgets and closes
                // the screen.
                MySharePrefUtil.updateAdVipFreeCount(false, "DIY小组件_课程表")

                this.notifyWidgetChanged()
                this.finish()
            }

            val msgContent = if (isSaveOk) "" else ""
            DebugLog.info(TAG, "$from(),$msgContent")
            if (isSaveOk) ToastHelper.showSuccessToast(msgContent) else ToastHelper.showFailToast(msgContent)
        }, error = {
            val msgContent = ""
            ToastHelper.showFailToast(msgContent)
        })
    }

    /**
     * Without free VIP use, the user is sent to the membership page with the source id and nothing
     * is saved; otherwise the save runs at once.
     */
    override fun handSaveClick() {
        DebugLog.info(TAG, "handSaveClick()")
        val canFreeUseVip = AppConstants.checkCanFreeUseVIP()
        if (!canFreeUseVip) {
            actionHandler.setOrderSourceDefault(appWidgetId, this)
            val intent = MembershipIntents.createIntent(
                this,
                1,
                source = this.ugcRawSourceId
            )
            this.startActivity(intent)
        } else {
            handleSave()
        }
    }

    /**
     * Needs both the selected template and the binder the adapter uses for its style; if either is
     * missing no preview is made.
     */
    private fun handleSaveTemplate() {
        val model = getTemplateAt() ?: return
        val holder = templateAdapter?.getStyleHolder(model) ?: return
        mainScope.launch { generatePreview(model, this@AwWidgetEditByKcbActivity, holder) }
    }

    /**
     * Restores only background URL, transparency, picture id and text colour from the snapshot at
     * the same index; other changes such as the linked course table stay. A position outside the
     * snapshot is ignored.
     */
    override fun handResetClick() {
        val item = getTemplateAt() ?: return
        val targetPos = selectedPosition
        if ((targetPos < 0) || (targetPos >= originalTemplates.size)) return

        val oldItem = originalTemplates[targetPos]
        item.bgImgUrl = oldItem.bgImgUrl
        item.bgIsTrans = oldItem.bgIsTrans
        item.awPicItemId = oldItem.awPicItemId
        item.textColor = oldItem.textColor

        templateAdapter?.notifyItemChanged(targetPos)
        refreshSelectedItem("")
    }

    /**
     * A null table is ignored; otherwise the selected template is linked to that table and its row
     * is redrawn.
     */
    override fun onClickStartChoiceKcb(table: KcbCourseTable?) {
        if (table == null) return
        val mBmodel = getTemplateAt() ?: return
        mBmodel.referCourseTableRrId = table.rrId
        DebugLog.info(TAG, "onClickStartChoiceKcb(),curItem.tableRrId=${table.rrId}")
        proxyNotifyDataChanged(from = "", atPos = selectedPosition)
    }

    /**
     * EventBus calls this on the main thread, and it hands the saved-table event to the edit
     * panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnKcbCourseTableSavedEvent(event: OnKcbCourseTableSavedEvent) {
        mainScope.launch {
            val layout = mBinding.actTypeXLayout
            layout.handOnKcbCourseTableSavedEvent(event)
        }
    }

    override fun onBgSelectChange(bgItem: TempBgSelect) {
        DebugLog.info(TAG, "")
        checkAdapterNotNull("onBgSelectChange")

        val item = getTemplateAt() ?: return

        // Background sources are checked in order: a local album image, then a built-in colour id
        // above 0, then a network background. Each choice clears the fields of the others.
        val localImageUrl = bgItem.localImageUrl//本地图片URL
        if (StringHelper.isNotEmptyText(localImageUrl)) {
            DebugLog.info(TAG, "onBgSelectChange_2a(),选择了相册图片,localImageUrl=$localImageUrl")
            item.awPicItemId = 0
            item.bgImgUrl = localImageUrl
        } else {
            if (bgItem.imgItemId > 0) {
                //普通的颜色选择，不涉及到网络URL
                DebugLog.info(
                    TAG,
                    "onBgSelectChange_2b(),选择了App内的纯色图片,awPicItemId=${bgItem.imgItemId}"
                )
                item.awPicItemId = bgItem.imgItemId
                item.bgImgUrl = null
            } else {
                val widgetBgItem = bgItem.widgetBgItem
                if (widgetBgItem != null) {
                    // Small widgets use ttUrl; middle widgets use tsUrl, or tfUrl when tsUrl is
                    // null. A blank result leaves the template unchanged.
                    val httpUrl = when (currentWidgetSize) {
                        AwWidgetSize.SMALL -> widgetBgItem.ttUrl
                        AwWidgetSize.MIDDLE -> widgetBgItem.tsUrl ?: widgetBgItem.tfUrl
                    }
                    if (httpUrl.isNullOrBlank()) {
                        DebugLog.error(TAG, "onBgSelectChange_2c(),背景选择的URL为空")
                    } else {
                        item.awPicItemId = 0
                        item.bgImgUrl = httpUrl
                        DebugLog.info(TAG, "onBgSelectChange_2c(),选择了网络图片,httpUrl=$httpUrl")
                    }
                }
            }
        }
        //选择了网络背景图片或预设的纯色背景，那么默认重置透明效果
        if (StringHelper.isNotEmptyText(item.bgImgUrl) || item.awPicItemId > 0) {
            item.bgIsTrans = false
            mBinding.actTypeXLayout.handOnBgTransChanged(item.bgIsTrans)
        }

        proxyNotifyDataChanged(from = "", atPos = selectedPosition)
    }

    override fun onTextColorChange(selColor: Int) {
        DebugLog.info(TAG, "onTextColorChange()")
        checkAdapterNotNull("onTextColorChange")
        val item = getTemplateAt() ?: return
        item.textColor = selColor
        DebugLog.info(TAG, "onTextColorChange(),selColor=$selColor")
        proxyNotifyDataChanged(from = "", atPos = selectedPosition)
    }

    /**
     * Stores the toggle state in the selected template and redraws its row.
     */
    override fun onBgTransCheckedChange(bgTrans: BgTransState) {
        DebugLog.error(TAG, "onBgTransCheckedChange(),item.checked=${bgTrans.isTransparent}")
        checkAdapterNotNull("onBgTransCheckedChange")
        val item = getTemplateAt() ?: return
        item.bgIsTrans = bgTrans.isTransparent
        proxyNotifyDataChanged(from = "", atPos = selectedPosition)
    }

    /**
     * With a position, only that row is redrawn; with -1, the whole list is redrawn.
     */
    private fun proxyNotifyDataChanged(from: String, atPos: Int = -1) {
        checkAdapterNotNull("proxyNotifyDataChanged")
        // While the RecyclerView is computing layout or scrolling, the refresh is skipped; the
        // model change is kept and shows the next time the row is bound.
        if (mBinding.actTypeXRv.isComputingLayout) return
        if (mBinding.actTypeXRv.scrollState != RecyclerView.SCROLL_STATE_IDLE) return
        DebugLog.info(TAG, "from=$from,pos=$atPos")
        if (atPos != -1) {
            templateAdapter?.notifyItemChanged(atPos)
        } else {
            templateAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Posts the change for this widget id, then broadcasts the course-table change action to the
     * 2x2 widgets or to the large widgets by size.
     */
    private fun notifyWidgetChanged() {
        AwMyWidgetActivity.postWidgetEvent("", appWidgetId)

        val action = "cn.yq.days.aw.widget.kcb.change"
        if (this.isSmallWidget) {
            AwBaseDaysAppWidget.broadcastTo2x2Widgets(this, action)
        } else {
            AwBaseDaysAppWidget.broadcastToLargeWidgets(this, action)
        }
    }

    /**
     * Wires back, preview and upload on the action bar, attaches the edit panel's listener for the
     * current size, and lets the empty view's retry button reload the UGC sources.
     */
    private fun initActionBar() {
        val mBinding = this.mBinding
        mBinding.actionBar.layoutActionBarStatusBarView.apply {
            handNotchWidget(this)
        }
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
        mBinding.actionBar.layoutActionBarRightIv.isVisible = false
        mBinding.actionBar.layoutActionBarRightTv.apply {
            text = ""
            // the preview button has no word here: a placeholder gives it a size to tap
            setBackgroundResource(R.drawable.sh_placeholder_control)
            this.isVisible = true
            this.setOnClickListener(this@AwWidgetEditByKcbActivity)
            this.setOnLongClickListener(this@AwWidgetEditByKcbActivity)
        }
        mBinding.actionBar.layoutActionBarTitleTv.text = ""

        mBinding.actTypeXLayout.attachActionListener(this, currentWidgetSize)
        mBinding.actAwPubVersionTips.setOnClickListener(this)
        // Retry reloads sources without handleIntent, so the adapter, snapshot and selected
        // position are kept.
        mBinding.dialogEmptyLayout.itemEmptyViewRetryBtnLayout.setOnClickListener {
            this.loadUgcSources()
        }
    }

    /**
     * setIntent comes first because config, size, widget id and source are all read from the
     * current intent whenever they are accessed.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        this.handleIntent(from = "onNewIntent()")
    }

    /**
     * Uploads the selected template behind a loading overlay; only a true result counts as
     * success.
     */
    private fun handleLongClickAction() {
        val model = getTemplateAt() ?: return
        launchStart(block = {
            uploadTemplate(model)
        }, success = { isUpdate ->
            if (isUpdate == true) {
                ToastHelper.showSuccessToast("")
            } else {
                ToastHelper.showFailToast("")
            }
        }, error = { e ->
            ToastHelper.showFailToast("${e.message}")
        }, pre = {
            showLoadingView(null)
        }, complete = {
            closeLoadingView()
        })
    }

    /**
     * The action bar and edit panel listeners are set up before handleIntent starts loading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actionHandler.onPageReady()
        this.initActionBar()
        this.handleIntent(from = "onCreate()")
    }

    /**
     * A null tips value keeps the text the progress view already shows.
     */
    private fun showLoadingView(tips: String?) {
        mBinding.fgToolsLoadingLayout.visibility = View.VISIBLE
        tips?.let { mBinding.progressTv.text = it }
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

    companion object {
        private const val ACTION_EDIT_BY_WIDGET: String = "EDIT_BY_WIDGET"
        private const val ACTION_EDIT_BY_NORMAL: String = "EDIT_BY_NORMAL"

        /**
         * Only createWidgetIntent stores this extra, and awWidgetConfig reads it only for the
         * widget edit action.
         */
        private const val CURRENT_AW_CONFIG = "_aw_widget_config_"//APPWidget的配置实体信息

        /**
         * Builds the intent for editing a placed widget: its size, its config as JSON and its
         * widget id. With this action the screen rebuilds a single template from the config.
         */
        fun createWidgetIntent(
            context: Context,
            awWidgetConfig: AwWidgetConfig,
            appWidgetId: Int
        ): Intent {
            val intent = Intent(context, AwWidgetEditByKcbActivity::class.java)
            intent.action = ACTION_EDIT_BY_WIDGET
            val size = awWidgetConfig.sizeStyle
            intent.putExtra("_size_style_", size)
            val json = MyGsonUtil.getGson().toJson(awWidgetConfig)
            intent.putExtra(CURRENT_AW_CONFIG, json)
            intent.putExtra("_app_widget_id_", appWidgetId)
            MainActivity.addClearTopFlags(intent)
            return intent
        }

        /**
         * Builds the intent for starting from a UGC source: size value, source id and the
         * serialized source. The screen then loads its templates from sources.
         */
        fun createNormalIntent(
            context: Context,
            awSize: AwWidgetSize,
            ugcRawSource: UgcRawSource,
            appWidgetId: Int
        ): Intent {
            val intent = Intent(context, AwWidgetEditByKcbActivity::class.java)
            intent.action = ACTION_EDIT_BY_NORMAL
            intent.putExtra("_size_style_", awSize.dbValue)
            intent.putExtra("_ugc_raw_source_id_", ugcRawSource.scId)
            intent.putExtra("_ugc_raw_source_", ugcRawSource)
            intent.putExtra("_app_widget_id_", appWidgetId)
            MainActivity.addClearTopFlags(intent)
            return intent
        }

    }

    /**
     * Serializes the template to JSON and encodes it into the config's conf field. A config
     * decoded from the intent is updated in place; otherwise a new one is built. addOrUpdate's
     * result is the row count the caller checks.
     */
    private suspend fun saveWidgetConfig(kcb: AwTemplateConfByKCB, activity: AwWidgetEditByKcbActivity): Long {
        val json = MyGsonUtil.getGson().toJson(kcb)
        val proxyEncodeStr = AwWidgetConfig.proxyEncodeToStr(json)

        val widgetConfig = activity.awWidgetConfig
        val info: AwWidgetConfig
        val modeStr: String
        if (widgetConfig != null) {
            modeStr = "修改"
            widgetConfig.sizeStyle = kcb.sizeStyle
            widgetConfig.widgetType = activity.widgetType.dbValue
            widgetConfig.layoutStyle = kcb.layoutStyle
            widgetConfig.conf = proxyEncodeStr
            info = widgetConfig
        } else {
            modeStr = "新增"
            info = AwWidgetConfig(
                sizeStyle = kcb.sizeStyle,
                widgetType = activity.widgetType.dbValue,
                layoutStyle = kcb.layoutStyle,
                conf = proxyEncodeStr
            )
        }

        val row = AwWidgetConfigDao.getInstance().addOrUpdate(info)
        val appWidgetId = activity.appWidgetId
        // The widget mapping is written only after a successful save (row > 0) and for a valid
        // widget id. An existing mapping is pointed at the saved config.
        if (row > 0 && appWidgetId > 0) {
            val mappingInfo = AwWidgetMappingDao.getInstance().queryByWidgetId(appWidgetId)
            // An existing mapping for this widget is kept and pointed at the saved config;
            // otherwise a new one is made for the widget id.
            val awWidgetMappingInfo = if (mappingInfo != null) {
                mappingInfo
            } else {
                AwWidgetMappingInfo.createNew(appWidgetId, info.aId)
            }
            awWidgetMappingInfo.configId = info.aId
            AwWidgetMappingDao.getInstance().addOrUpdate(awWidgetMappingInfo)
        }
        DebugLog.info(activity.TAG, "handBtnSave(),row=${row},opMode=${modeStr}")
        return row
    }

    /**
     * Writes the bitmap as PNG to tmpFilePath; if less than least ms have passed since sTime, it
     * then waits a further least ms, e.g. finishing 120 ms after sTime with least 300 waits 300 ms
     * more.
     */
    private suspend fun saveBitmapToFile(bitmap: Bitmap, tmpFilePath: String?, sTime: Long, least: Long) {
        ImageUtils.save(bitmap, tmpFilePath, Bitmap.CompressFormat.PNG)
        val interval = System.currentTimeMillis() - sTime
        if (interval < least) {
            delay(least)
        }
    }

    /**
     * Sets the preview flag on the template and renders it through its binder. The bitmap is saved
     * on IO to the selected template's temp path, and the preview screen opens only if that file
     * exists. Exceptions are printed, and the loading overlay is closed in every case.
     */
    private suspend fun generatePreview(kcb: AwTemplateConfByKCB, activity: AwWidgetEditByKcbActivity, holder: BaseWidgetBinder<MultiItemEntity>) {
        kcb.tempPreviewFlag = true
        val ominStartTime = System.currentTimeMillis()
        try {
            try {
                activity.showLoadingView("图片生成中~")
                val bitmap = holder.renderToBitmap(kcb)
                if (bitmap != null) {
                    val tmpFilePath = activity.getTemplateAt()?.imageTempSavePath
                    withContext(Dispatchers.IO) {
                        saveBitmapToFile(bitmap, tmpFilePath, ominStartTime, 300L)
                    }
                    if (StringHelper.isNotEmptyText(tmpFilePath) && com.blankj.utilcode.util.FileUtils.isFileExists(tmpFilePath)) {
                        val widgetSize = activity.currentWidgetSize
                        activity.startActivity(UgcWidgetPreviewActivity.createIntent(activity.getThis(), widgetSize, tmpFilePath!!))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } finally {
            activity.closeLoadingView()
        }
    }

    private suspend fun uploadTemplate(kcb: AwTemplateConfByKCB): Boolean {
        val preImageUrl = kcb.preImageUrl
        val imageTempSavePath = kcb.imageTempSavePath
        // Uploads the local preview only when preImageUrl is set, does not start with http in any
        // letter case, and the temp file exists; a value that starts with HTTP is kept as it is.
        if (!preImageUrl.isNullOrBlank() && !preImageUrl.lowercase(Locale.getDefault()).startsWith("http") && StringHelper.isNotEmptyText(imageTempSavePath)
            && com.blankj.utilcode.util.FileUtils.isFileExists(imageTempSavePath)) {
            // The OSS URL replaces preImageUrl before the template is converted, so the upload
            // carries the remote address.
            val remoteUrl = OssUploader.getInstance().getRemoteUrl(imageTempSavePath, OssModuleType.Widget)
            kcb.preImageUrl = remoteUrl
        }
        val uploadTemplate = kcb.toUploadTemplate()
        return HttpService.uploadTemplateData2(uploadTemplate)
    }

    /**
     * Returns the course tables of the current user.
     */
    private suspend fun queryCourseTables(): List<KcbCourseTable> {
        return KcbCourseTableDao.get().getAllByCurUserId()
    }

    /**
     * A null or blank id returns null without a network call.
     */
    private suspend fun fetchRawSource(ugcId: String?): UgcRawSource? {
        return if (ugcId.isNullOrBlank())
            null
        else
            HttpService.loadScDetail2(ugcId)
    }

    private suspend fun fetchRawSourceInIo(ugcId: String?): UgcRawSource? {
        return withContext(Dispatchers.IO) { fetchRawSource(ugcId) }
    }

    /**
     * 汇集数据源数据列表
     * */
    private suspend fun mergeSources(scId: String?,act:AwWidgetEditByKcbActivity):List<UgcRawSource> = coroutineScope {
        val mergedList = mutableListOf<UgcRawSource>()

        // 同时发出两个请求
        val rawDeferred = async { fetchRawSourceInIo(scId) }
        val kcbDeferred = async {
            withContext(Dispatchers.IO) {
                HttpService.loadHotWidgets(act.currentWidgetSize, act.widgetType)
            }
        }

        // 等待网络请求结果
        val rawSource = rawDeferred.await()
        val kcbList = kcbDeferred.await()

        // A null hot list counts as not found.
        val targetIndex = kcbList?.indexOfFirst { it.scId == scId } ?: -1

        // When the hot list contains the id, only the hot list is used, and the fetched source is
        // left out.
        if (targetIndex >= 0) {
            // 如果在kcb中找到了目标，则将其挪动到最前面
            kcbList?.forEach { source ->
                if (source.scId == scId) {
                    // Every matching entry is inserted at the front, e.g. hot list A, B, C with id
                    // B gives B, A, C.
                    mergedList.add(0, source)
                } else {
                    mergedList.add(source)
                }
            }
        } else {
            // 如果kcb中没找到，则依次添加目标和kcb模板
            rawSource?.let { mergedList.add(it) }
            // When the id is not in the hot list, the fetched source (if any) leads, e.g. R then
            // A, B, C.
            mergedList.addAll(kcbList ?: emptyList())
        }

        return@coroutineScope mergedList
    }

}
