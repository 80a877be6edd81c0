/*
 * Edits the bookkeeping widget's templates in a horizontally snapping list, with dots under it and
 * an attribute panel that changes the selected template. The intent action picks the source: a
 * widget entry carries a stored config as JSON, and a normal entry carries a UGC source whose
 * templates loadData fetches. selectedPosition, set by onItemSelected, indexes both the adapter
 * items and originalTemplates. The panel callbacks change the selected item in place and refresh
 * its row, handResetClick copies values back from originalTemplates, and handSaveClick writes the
 * template into a widget config, maps the app widget id and notifies the widgets.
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
import cn.yq.days.act.bill.BillLstActivity
import cn.yq.days.assembly.AwPageType
import cn.yq.days.assembly.appwidget.AwBaseDaysAppWidget
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.assembly.aw.config.AwWidgetType
import cn.yq.days.assembly.editer.BillTitleListener
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityAwJzWidgetEditBinding
import cn.yq.days.db.AwWidgetConfigDao
import cn.yq.days.db.AwWidgetMappingDao
import cn.yq.days.http.HttpService
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.AwWidgetMappingInfo
import cn.yq.days.model.aw.AwTemplateConfByJZ
import cn.yq.days.model.ugc.UgcRawSource
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.util.MySharePrefUtil
import cn.yq.days.widget.gallery.GalleryItemSelectedListener
import cn.yq.days.widget.gallery.GalleryScrollHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt
import com.kj.core.util.MyViewUtils
import com.umeng.analytics.util.widgetbg.TempBgSelect
import com.umeng.analytics.util.widgetbg.BgTransState
import com.umeng.analytics.util.X0.Jz2x2Style01Binder
import com.umeng.analytics.util.widget.Jz4x2Style01Widget
import com.umeng.analytics.util.widget.Jz4x2Style02Widget
import com.umeng.analytics.util.X0.Jz2x2Style02Binder
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 记账Widget组件的编辑窗口
 */
class AwWidgetEditByJZActivity :
    SupperActivity<NoViewModel, ActivityAwJzWidgetEditBinding>(),
    View.OnClickListener, BillTitleListener, GalleryItemSelectedListener,
    AwEditActions, OnItemClickListener {

    /**
     * The two factories differ in the action they set, and the action alone decides whether
     * awWidgetConfig parses the config extra.
     */
    companion object Factory {
        private const val ACTION_EDIT_BY_WIDGET = "EDIT_BY_WIDGET"
        private const val ACTION_EDIT_BY_NORMAL = "EDIT_BY_NORMAL"
        private const val CURRENT_AW_CONFIG = "_aw_widget_config_"

        /**
         * The config travels as JSON and is parsed again on every read of awWidgetConfig.
         */
        fun createIntent(context: Context, awWidgetConfig: AwWidgetConfig, appWidgetId: Int): Intent {
            val intent = Intent(context, AwWidgetEditByJZActivity::class.java)
            intent.action = ACTION_EDIT_BY_WIDGET
            intent.putExtra("_size_style_", awWidgetConfig.sizeStyle)
            intent.putExtra(CURRENT_AW_CONFIG, MyGsonUtil.getGson().toJson(awWidgetConfig))
            intent.putExtra("_app_widget_id_", appWidgetId)
            MainActivity.addClearTopFlags(intent)
            return intent
        }

        /**
         * Builds the intent without starting anything; the source is read back with
         * getSerializableExtra in loadData.
         */
        fun start(context: Context, awSize: AwWidgetSize, ugcRawSource: UgcRawSource, appWidgetId: Int): Intent {
            val intent = Intent(context, AwWidgetEditByJZActivity::class.java)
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
     * Indexes adapter data and originalTemplates alike; both are filled from the same items list
     * in the same order.
     */
    private var selectedPosition: Int = 0
    private var templateAdapter: AwTemplateConfByPubAdapter? = null
    private val widgetType = AwWidgetType.JZ
    /**
     * Holds the cloneSelf results taken at load time, which handResetClick reads values back from.
     */
    private val originalTemplates: MutableList<AwTemplateConfByJZ> = mutableListOf()

    override val TAG: String get() = "Aw_Widget_Edit_ByJZ_Activity"

    /**
     * Each read parses the JSON again, so each read returns a new object; changes made through
     * apply in saveWidgetConfig reach only that instance.
     */
    private val awWidgetConfig: AwWidgetConfig?
        get() = if (intent.action == ACTION_EDIT_BY_WIDGET) {
            MyGsonUtil.getGson().fromJson(intent.getStringExtra(CURRENT_AW_CONFIG), AwWidgetConfig::class.java)
        } else null

    /**
     * 0 when absent; saveWidgetConfig then skips the mapping step.
     */
    private val appWidgetId: Int
        get() = intent?.getIntExtra("_app_widget_id_", 0) ?: 0

    private val currentWidgetSize: AwWidgetSize
        get() = AwWidgetSize.fromDbValue(intent?.getIntExtra("_size_style_", AwWidgetSize.SMALL.dbValue) ?: AwWidgetSize.SMALL.dbValue)

    private val ugcRawSourceId: String?
        get() = intent?.getStringExtra("_ugc_raw_source_id_")

    /**
     * Returns null for an empty list or a position outside the data, so the callers that edit or
     * reset simply return.
     */
    private fun getTemplateAt(pos: Int = selectedPosition): AwTemplateConfByJZ? {
        val adapter = templateAdapter ?: return null
        return if (pos in 0 until adapter.data.size) adapter.getItem(pos) as? AwTemplateConfByJZ else null
    }

    /**
     * Each slot is the holder width plus both paddings; for example, a holder of 150 px with
     * paddings of 10 and 10 gives 170 px.
     */
    private fun createAdapter(): AwTemplateConfByPubAdapter {
        val isSmall = currentWidgetSize == AwWidgetSize.SMALL
        val width = resources.getDimensionPixelSize(if (isSmall) R.dimen.aw_2x2_holder_width else R.dimen.aw_4x2_holder_width)
        val paddingLeft = resources.getDimensionPixelSize(if (isSmall) R.dimen.aw_2x2_holder_padding_left else R.dimen.aw_4x2_holder_padding_left)
        val paddingRight = resources.getDimensionPixelSize(if (isSmall) R.dimen.aw_2x2_holder_padding_right else R.dimen.aw_4x2_holder_padding_right)
        val adapter = AwTemplateConfByPubAdapter(width + paddingLeft + paddingRight, 0)
        val pageType = AwPageType.WIDGET_EDIT
        // SMALL gets the two 2x2 providers; any other size gets the two 4x2 providers.
        if (isSmall) {
            adapter.addItemProvider(Jz2x2Style01Binder(pageType, currentWidgetSize))
            adapter.addItemProvider(Jz2x2Style02Binder(pageType, currentWidgetSize))
        } else {
            adapter.addItemProvider(Jz4x2Style01Widget(pageType, currentWidgetSize))
            adapter.addItemProvider(Jz4x2Style02Widget(pageType, currentWidgetSize))
        }
        return adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statViewShow()
        handNotchWidget(mBinding.actionBar.layoutActionBarStatusBarView)
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
        mBinding.actionBar.layoutActionBarRightIv.isVisible = false
        mBinding.actionBar.layoutActionBarRightTv.isVisible = false
        mBinding.actionBar.layoutActionBarTitleTv.text = "记账"
        mBinding.actTypeXLayout.attachActionListener(this, currentWidgetSize)
        mBinding.dialogEmptyLayout.itemEmptyViewRetryBtnLayout.setOnClickListener { loadData() }

        // The adapter is stored in templateAdapter before loadData runs, so the success handler's
        // setNewInstance and getTemplateAt find it.
        val adapter = createAdapter()
        adapter.setOnItemClickListener(this)
        templateAdapter = adapter
        val viewHeight = resources.getDimensionPixelSize(
            if (currentWidgetSize == AwWidgetSize.SMALL) R.dimen.aw_2x2_holder_height else R.dimen.aw_4x2_holder_height
        )
        // The list's height is fixed to the holder height of the current size.
        MyViewUtils.setLayoutParamsByPX(mBinding.actTypeXRv, ViewGroup.LayoutParams.MATCH_PARENT, viewHeight)
        mBinding.actTypeXRv.adapter = adapter
        // This activity is the listener, so selection changes arrive in onItemSelected.
        GalleryScrollHelper().attachToRecyclerView(mBinding.actTypeXRv, this)
        loadData()
    }

    /** 从组件配置或UGC模板加载可编辑的记账模板 */
    private fun loadData() {
        // Read once, before the coroutine starts.
        val config = awWidgetConfig
        launchStart({
            if (config != null) {
                // A stored config yields at most one template.
                listOfNotNull(config.toConfByJZ())
            } else {
                val scId = ugcRawSourceId
                val source = intent.getSerializableExtra("_ugc_raw_source_") as? UgcRawSource
                // A gallery item (scType 1) with an id is fetched again for its full detail; any
                // other source is used as passed. After that, for example, a chosen source A with
                // hot list A, B, C gives A, B, C, and a source with no templates drops out.
                val ugc = if (source?.scType == 1 && !scId.isNullOrBlank()) HttpService.loadScDetail2(scId) else source
                // As in the other editors: the chosen source first, then, for a gallery item (scType
                // 1) only, the hot list of this size; each source gives its first template.
                val hot = if (source?.scType == 1) HttpService.loadHotWidgets(currentWidgetSize, widgetType).orEmpty()
                    else emptyList()
                (listOfNotNull(ugc) + hot.filter { it.scId != ugc?.scId })
                    .mapNotNull { it.templates?.firstOrNull()?.toAwTemplateConfByJZ() }
            }
        }, { items ->
            mBinding.fgToolsLoadingLayout.isVisible = false
            // The empty view appears when no source produced a template.
            mBinding.fgToolsEmptyView.isVisible = items.isEmpty()
            val dataLst = mutableListOf<MultiItemEntity>()
            dataLst.addAll(items)
            templateAdapter?.setNewInstance(dataLst)
            originalTemplates.clear()
            // originalTemplates is rebuilt on every load so reset matches the new list.
            items.forEach { originalTemplates.add(it.cloneSelf()) }
            refreshIndicator()
            // Selecting position 0 directly updates the dots and the attribute panel for the new
            // first item without waiting for a scroll.
            onItemSelected(null, null, 0)
        }, { e ->
            DebugLog.error(TAG, "loadData(),errMsg=${e.message}")
            mBinding.fgToolsLoadingLayout.isVisible = false
            // On failure the empty view is shown and the list keeps whatever it held.
            mBinding.fgToolsEmptyView.isVisible = true
        }, {
            mBinding.fgToolsLoadingLayout.isVisible = true
            mBinding.fgToolsEmptyView.isVisible = false
        })
    }

    private fun refreshIndicator() {
        val dotsLayout = mBinding.actTypeXInd
        dotsLayout.removeAllViews()
        val total = templateAdapter?.data?.size ?: 0
        // Zero or one template gets no dots.
        if (total <= 1) return
        repeat(total) {
            val view = ImageView(this)
            view.setImageResource(R.drawable.aw_widget_dots_oval_normal)
            // 5 dp padding inside a 17 dp box leaves 7 dp for the dot image.
            val padding = 5F.dpInt
            view.setPadding(padding, padding, padding, padding)
            dotsLayout.addView(view, LinearLayout.LayoutParams(17F.dpInt, 17F.dpInt))
        }
    }

    override fun onItemSelected(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        selectedPosition = position
        val dotsLayout = mBinding.actTypeXInd
        // Only the dot at position is checked; a position with no dot, as with any position when
        // there are no dots, leaves all unchecked.
        repeat(dotsLayout.childCount) { index ->
            (dotsLayout.getChildAt(index) as ImageView).setImageResource(
                if (index == position) R.drawable.aw_widget_dots_oval_checked else R.drawable.aw_widget_dots_oval_normal
            )
        }
        // The panel follows the template only when one exists at that position.
        val item = getTemplateAt() ?: return
        mBinding.actTypeXLayout.handOnItemScrollChanged(item)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Tapping another item only scrolls; selectedPosition changes through onItemSelected, not
        // here.
        if (selectedPosition != position) {
            mBinding.actTypeXRv.smoothScrollToPosition(position)
        }
    }

    override fun onClick(view: View?) {
        if (view == mBinding.actionBar.layoutActionBarBackIv) {
            statBackClick()
            finish()
        }
    }

    private fun notifyItemChanged() {
        // RecyclerView rejects adapter notifications while computing layout, so the call is
        // skipped then; the edit stays on the item but its row is not refreshed by this call.
        if (mBinding.actTypeXRv.isComputingLayout) return
        templateAdapter?.notifyItemChanged(selectedPosition)
    }

    override fun onBillTitleClick() {
        startActivity(BillLstActivity.createIntent(this))
    }

    override fun onBgSelectChange(bgItem: TempBgSelect) {
        // Background precedence: a local image first, then a picture item id above 0, then the
        // network URL for the size; each branch clears the other kind.
        val item = getTemplateAt() ?: return
        val localImageUrl = bgItem.localImageUrl
        if (StringHelper.isNotEmptyText(localImageUrl)) {
            item.awPicItemId = 0
            item.bgImgUrl = localImageUrl
        } else if (bgItem.imgItemId > 0) {
            item.awPicItemId = bgItem.imgItemId
            item.bgImgUrl = null
        } else {
            val widgetBgItem = bgItem.widgetBgItem ?: return
            val httpUrl = when (currentWidgetSize) {
                AwWidgetSize.SMALL -> widgetBgItem.ttUrl
                // MIDDLE falls back to tfUrl when tsUrl is null; a blank URL returns with nothing
                // changed.
                AwWidgetSize.MIDDLE -> widgetBgItem.tsUrl ?: widgetBgItem.tfUrl
            }
            if (httpUrl.isNullOrBlank()) return
            item.awPicItemId = 0
            item.bgImgUrl = httpUrl
        }
        // A chosen picture turns the transparent background off.
        if (StringHelper.isNotEmptyText(item.bgImgUrl) || item.awPicItemId > 0) {
            item.bgIsTrans = false
            // The panel is told as well, so its transparency control matches the item.
            mBinding.actTypeXLayout.handOnBgTransChanged(false)
        }
        notifyItemChanged()
    }

    override fun onTextColorChange(color: Int) {
        getTemplateAt()?.textColor = color
        notifyItemChanged()
    }

    override fun onBgTransCheckedChange(item: BgTransState) {
        // Sets only the flag; unlike onBgSelectChange, the picture fields are left as they are.
        getTemplateAt()?.bgIsTrans = item.isTransparent
        notifyItemChanged()
    }

    override fun handResetClick() {
        val item = getTemplateAt() ?: return
        // Nothing is reset unless a stored copy exists at the same position.
        val oldItem = originalTemplates.getOrNull(selectedPosition) ?: return
        item.bgImgUrl = oldItem.bgImgUrl
        item.bgIsTrans = oldItem.bgIsTrans
        item.awPicItemId = oldItem.awPicItemId
        item.textColor = oldItem.textColor
        notifyItemChanged()
        // The panel is refreshed so it shows the restored values.
        mBinding.actTypeXLayout.handOnItemScrollChanged(item)
    }

    override fun handSaveClick() {
        statSaveClick(ugcRawSourceId)
        // Every save here needs free VIP use; otherwise the membership page opens and nothing is
        // written.
        if (!AppConstants.checkCanFreeUseVIP()) {
            setOrderSourceDefault(appWidgetId, this)
            startActivity(MembershipIntents.createIntent(this, 1, source = ugcRawSourceId))
            return
        }
        val item = getTemplateAt() ?: return
        launchStart({ saveWidgetConfig(item) }, { row ->
            if (row > 0L) {
                MySharePrefUtil.updateAdVipFreeCount(false, "DIY小组件_记账")
                AwMyWidgetActivity.postWidgetEvent("jz-edit", appWidgetId)
                if (currentWidgetSize == AwWidgetSize.SMALL) {
                    AwBaseDaysAppWidget.broadcastTo2x2Widgets(this)
                } else {
                    AwBaseDaysAppWidget.broadcastToLargeWidgets(this)
                }
                ToastHelper.showInfoToastWithDuration("保存成功")
                finish()
            } else {
                ToastHelper.showInfoToastWithDuration("保存失败")
            }
        })
    }

    /** 保存记账模板到组件配置，并在从桌面组件进入时绑定组件 */
    private suspend fun saveWidgetConfig(jz: AwTemplateConfByJZ): Long = withContext(Dispatchers.IO) {
        // The template is turned into JSON and then passed through proxyEncodeToStr to form conf.
        val confStr = AwWidgetConfig.proxyEncodeToStr(MyGsonUtil.getGson().toJson(jz))
        // A widget entry updates a freshly parsed config; a normal entry builds a new
        // AwWidgetConfig.
        val info = awWidgetConfig?.apply {
            sizeStyle = jz.sizeStyle
            // Inside apply, widgetType names the config's property, so the activity's field is
            // reached through the labelled this.
            widgetType = this@AwWidgetEditByJZActivity.widgetType.dbValue
            layoutStyle = jz.layoutStyle
            conf = confStr
        } ?: AwWidgetConfig(
            sizeStyle = jz.sizeStyle,
            widgetType = widgetType.dbValue,
            layoutStyle = jz.layoutStyle,
            conf = confStr
        )
        val row = AwWidgetConfigDao.getInstance().addOrUpdate(info)
        // Mapping happens only after a positive row and for an app widget id above 0; an existing
        // mapping is pointed at info.aId as it stands after addOrUpdate.
        if (row > 0 && appWidgetId > 0) {
            val mappingInfo = AwWidgetMappingDao.getInstance().queryByWidgetId(appWidgetId)
                ?: AwWidgetMappingInfo.createNew(appWidgetId, info.aId)
            mappingInfo.configId = info.aId
            AwWidgetMappingDao.getInstance().addOrUpdate(mappingInfo)
        }
        row
    }
}
