/*
 * Lets the user restyle a clock-in app widget's template and then save it, preview it or upload
 * it. Each launch or new intent runs handleIntent, which clears the selection and the snapshot
 * list, rebuilds the adapter and the gallery RecyclerView, and calls loadData. loadData shows the
 * one template decoded from a widget config carried in the intent; without one, it loads UGC
 * records (the single passed record, or a detail request and a hot list fetched concurrently).
 * Callbacks from the edit layout change the template at selectedPosition in place and rebind that
 * item, and saving writes it into an AwWidgetConfig, maps it to the app widget id and asks the
 * widgets to refresh. Every getter rereads the intent extras, so the current intent decides size,
 * mode and ids at each call.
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
import cn.yq.days.act.ClockInHomePageActivity
import cn.yq.days.act.MembershipIntents
import cn.yq.days.act.UgcWidgetPreviewActivity
import cn.yq.days.assembly.AwPageType
import cn.yq.days.assembly.appwidget.AwBaseDaysAppWidget
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.assembly.aw.config.AwWidgetType
import cn.yq.days.assembly.editer.ClockInEditListener
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityAwClockInWidgetEditBinding
import cn.yq.days.db.AwWidgetConfigDao
import cn.yq.days.db.AwWidgetMappingDao
import cn.yq.days.http.HttpService
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.AwWidgetMappingInfo
import cn.yq.days.model.OssModuleType
import cn.yq.days.model.aw.AwTemplateConfByClockIn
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
import com.umeng.analytics.util.X0.ClockIn4x2Style01Binder
import com.umeng.analytics.util.X0.ClockIn2x2Style01Binder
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
 * 打卡系列小组件编辑页
 *
 * 支持两种模式启动
 * 1. EDIT_BY_WIDGET：编辑已绑定的小组件配置;
 * 2. EDIT_BY_NORMAL：根据自定义小组件记录创建;
 */
class AwWidgetEditByClockInActivity : SupperActivity<NoViewModel, ActivityAwClockInWidgetEditBinding>(),
    View.OnClickListener, ClockInEditListener,GalleryItemSelectedListener,
    View.OnLongClickListener,AwEditActions,OnItemClickListener {

    /**
     * Created by handleIntent and replaced on each new intent; methods that cannot work without it
     * call checkAdapter, which throws when it is still null.
     */
    private var adapter:AwTemplateConfByPubAdapter? = null
    private val widgetType = AwWidgetType.CLOCK_IN
    /**
     * Index into the adapter data for the item the gallery has centred. handleIntent resets it to
     * 0, onItemSelected updates it, and loadUgcSources moves it to the passed record's index in
     * the hot list.
     */
    private var selectedPosition = 0
    /**
     * Clones of the templates as first bound after handleIntent, index-aligned with the adapter
     * data, so handResetClick can restore an item's original background and text color.
     */
    private val templateConfigs = mutableListOf<AwTemplateConfByClockIn>()
    /**
     * Records behind the gallery in UGC mode; only the first template of each record is shown, and
     * records whose template cannot be converted get no item.
     */
    private var ugcRawSources: List<UgcRawSource>? = null

    /**
     * Wires the action bar. Back finishes, a tap on the right text previews, a long press on it
     * uploads, and the version tips open the current record's info.
     */
    private fun initActionBar() {
        handNotchWidget(mBinding.actionBar.layoutActionBarStatusBarView)
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
        mBinding.actionBar.layoutActionBarRightIv.visibility = View.GONE
        val rightTv = mBinding.actionBar.layoutActionBarRightTv
        rightTv.text = ""
        // the preview button has no word here: a placeholder gives it a size to tap
        rightTv.setBackgroundResource(R.drawable.sh_placeholder_control)
        rightTv.visibility = View.VISIBLE
        rightTv.setOnClickListener(this)
        rightTv.setOnLongClickListener(this)
        mBinding.actionBar.layoutActionBarTitleTv.text = ""
        // Registers this activity with the edit layout, passing the widget size read from the
        // intent.
        mBinding.actTypeXLayout.attachActionListener(this,getWidgetSize())
        mBinding.actAwPubVersionTips.setOnClickListener(this)
        // Retry reruns only the UGC loading path, which is the path that can end in the empty
        // view.
        mBinding.dialogEmptyLayout.itemEmptyViewRetryBtnLayout.setOnClickListener {
            loadUgcSources()
        }
    }

    /**
     * Any missing size extra counts as small, because getWidgetSize falls back to SMALL.
     */
    private fun isSmallWidget():Boolean{
        return getWidgetSize() == AwWidgetSize.SMALL
    }

    private fun createAdapter(): AwTemplateConfByPubAdapter {
        val pageType = AwPageType.WIDGET_EDIT
        val awWidgetSize = getWidgetSize()
        // Each gallery slot is the holder content width plus both side paddings for the current
        // size; with a content width of 150 px and paddings of 10 px, each item would be 170 px
        // wide.
        val (itemContentWidth,mLeftPadding,mRightPadding) = if(isSmallWidget()){
            val width = resources.getDimensionPixelSize(R.dimen.aw_2x2_holder_width)
            val left = resources.getDimensionPixelSize(R.dimen.aw_2x2_holder_padding_left)
            val right = resources.getDimensionPixelSize(R.dimen.aw_2x2_holder_padding_right)
            Triple(width,left,right)
        }else{
            val width = resources.getDimensionPixelSize(R.dimen.aw_4x2_holder_width)
            val left = resources.getDimensionPixelSize(R.dimen.aw_4x2_holder_padding_left)
            val right = resources.getDimensionPixelSize(R.dimen.aw_4x2_holder_padding_right)
            Triple(width,left,right)
        }
        val itemWidth =  itemContentWidth + mLeftPadding +  mRightPadding
        val adapter = AwTemplateConfByPubAdapter(itemWidth,0)
        // Both style binders are registered for every size, each built with the page type and the
        // current size.
        adapter.addItemProvider(ClockIn2x2Style01Binder(pageType,awWidgetSize))
        adapter.addItemProvider(ClockIn4x2Style01Binder(pageType,awWidgetSize))
        return adapter
    }

    /**
     * Fails fast with the caller's name in the log and the exception message when the adapter has
     * not been created yet.
     */
    private fun checkAdapter(from:String){
        if(adapter == null){
            val errMsg = "$from(),mAdapter is null"
            DebugLog.error(TAG,errMsg)
            throw RuntimeException(errMsg)
        }
    }

    /**
     * The tips view is shown only when no widget config comes from the intent, so it appears in
     * UGC mode and is hidden when an existing widget is being edited.
     */
    private fun updatePubVersionTips(){
        val widgetConfig = getWidgetConfig()
        val pubVer = if(widgetConfig != null) View.GONE else View.VISIBLE
        mBinding.actAwPubVersionTips.visibility = pubVer
    }

    private fun handleIntent(from:String){
        DebugLog.info(TAG,"handIntent(),from=$from")
        // Selection and snapshot are cleared before the new adapter is filled, so cacheTemplates
        // captures the new data rather than returning early on the old list.
        selectedPosition = 0
        templateConfigs.clear()
        adapter = createAdapter().apply {
            setOnItemClickListener(this@AwWidgetEditByClockInActivity)
        }
        mBinding.actTypeXRv.run {
            // The gallery height follows the widget size so a whole holder fits on one row.
            val htInt = if(isSmallWidget()){
                this@AwWidgetEditByClockInActivity.resources.getDimensionPixelSize(R.dimen.aw_2x2_holder_height)
            }else{
                this@AwWidgetEditByClockInActivity.resources.getDimensionPixelSize(R.dimen.aw_4x2_holder_height)
            }
            MyViewUtils.setLayoutParamsByPX(this,ViewGroup.LayoutParams.MATCH_PARENT,htInt)
            adapter = this@AwWidgetEditByClockInActivity.adapter
            // The helper reports the centred item through onItemSelected, which is the only place
            // selectedPosition follows user scrolling.
            GalleryScrollHelper().attachToRecyclerView(this,this@AwWidgetEditByClockInActivity)
        }
        // Data loading needs the adapter attached above, because every binding step calls
        // checkAdapter.
        loadData()
    }

    /**
     * 加载模板数据，
     * 在widgetConfig非空时，直接显示该配置，否则加载UGC数据
     */
    private fun loadData() {
        checkAdapter("startLoadData")
        updatePubVersionTips()
        val widgetConfig = getWidgetConfig()
        // In widget-config mode the list has at most one template; if the conversion returns null
        // the adapter is empty and handleItemSelected finds nothing to push to the edit layout.
        if(widgetConfig != null){
            val templateLst = mutableListOf<AwTemplateConfByClockIn>()
            val template = widgetConfig.toConfByClockIn()
            if(template != null){
                templateLst.add(template)
            }
            adapter?.setNewInstance(templateLst.toMutableList())
            initIndicator()
            // Showing index 0 marks the single dot state and gives the edit layout its starting
            // template.
            handleItemSelected(selectedPosition, "startLoadData()")
        }else{
            loadUgcSources()
        }
    }

    /**
     * Builds the adapter list from ugcRawSources. A null or empty list hides the tips and shows
     * the empty view instead.
     */
    private fun bindUgcSources() {
        ugcRawSources?.let {
            if(it.isNotEmpty()){
                val templateLst = mutableListOf<AwTemplateConfByClockIn>()
                ugcRawSources?.forEach { source ->
                    val template = source.templates?.firstOrNull()?.toAwTemplateConfByClockIn()
                    if(template != null){
                        templateLst.add(template)
                    }
                }
                adapter?.setNewInstance(templateLst.toMutableList())
                initIndicator()
                handleItemSelected(selectedPosition,"")
                // A non-zero selection comes from the hot-list match in loadUgcSources, so the
                // gallery scrolls there; otherwise it stays at the first item.
                if(selectedPosition != 0){
                    mBinding.actTypeXRv.smoothScrollToPosition(selectedPosition)
                }
                return
            }
        }
        mBinding.actAwPubVersionTips.visibility = View.GONE
        showEmptyView()
    }

    private fun hideEmptyView() {
        mBinding.fgToolsEmptyView.visibility = View.GONE
    }

    private fun showEmptyView() {
        mBinding.fgToolsEmptyView.visibility = View.VISIBLE
    }

    /**
     * Passing -1 or nothing means the current selection. Out-of-range indexes, a missing adapter
     * or an item of another type all give null, which callers treat as nothing to do.
     */
    private fun getTemplateConfAt(itemPos:Int = -1):AwTemplateConfByClockIn?{
        val currentPos = if(itemPos == -1) selectedPosition else itemPos
        val adapter = adapter
        if(adapter != null && currentPos >= 0 && currentPos < adapter.data.size){
            val item = adapter.getItem(currentPos)
            if(item is AwTemplateConfByClockIn){
                return item
            }
        }
        return null
    }

    private fun loadUgcSources(){
        // Without a record extra nothing is loaded and no empty view is shown.
        val ugcRawSource = getUgcRawSource() ?: return
        // Any other scType uses the passed record alone, with no network request.
        if(ugcRawSource.scType != 1){
            ugcRawSources = mutableListOf(ugcRawSource)
            bindUgcSources()
            return
        }
        // scId在热门列表中时定位到该位置，否则将该记录的详情加到列表首位
        val scId = getUgcRawSourceId()
        launchStart({
            val lst = arrayListOf<UgcRawSource>()
            // The detail and hot-list requests start together on IO and are both awaited before
            // the list is built; the detail request is skipped when the id is blank.
            val asyncGetSourceDetail = async {
                withContext(Dispatchers.IO) {
                    if (!scId.isNullOrBlank()) {
                        HttpService.loadScDetail2(scId)
                    } else {
                        null
                    }
                }
            }
            val asyncGetUgcLst = async {
                withContext(Dispatchers.IO) {
                    HttpService.loadHotWidgets(getWidgetSize(),widgetType)
                }
            }
            val sourceWidgetInfo = asyncGetSourceDetail.await()
            val hotWidgetLst = asyncGetUgcLst.await()

            // If the hot list holds the record (say at index 3), the list is the hot list and
            // selectedPosition becomes 3; if it does not, or the hot list is null, the fetched
            // detail is put at index 0, where the reset selection already points.
            val idx = hotWidgetLst?.indexOfFirst { it.scId == scId } ?: -1
            if (idx < 0) {
                sourceWidgetInfo?.let {
                    lst.add(it)
                }
            }else{
                withContext(Dispatchers.Main){
                    selectedPosition = idx
                }
            }
            hotWidgetLst?.let { lst.addAll(it) }
            lst
        }, success = { it ->
            it?.let {
                // A null result keeps the previous ugcRawSources; complete then binds whatever is
                // stored, so a failure with nothing stored ends in the empty view.
                ugcRawSources = it
            }
        }, error = {
            DebugLog.error(TAG,"startLoadUgcLst(),errMsg=${it.message}")
        }, pre = {
            showLoading(null)
            hideEmptyView()
        }, complete = {
            closeLoadingView()
            bindUgcSources()
        })
    }

    /**
     * Renders the selected template through its style holder, saves the bitmap as a PNG at the
     * template's temporary path, and opens the preview page when the file exists.
     */
    private fun previewWidget(){
        val template = getTemplateConfAt() ?: return
        val holder = adapter?.getStyleHolder(template) ?: return
        mainScope.launch {
            template.tempPreviewFlag = true
            val st = System.currentTimeMillis()
            try {
                showLoading("")
                val bitmap = holder.renderToBitmap(template)
                if(bitmap != null){
                    // The save path is read from the selected template again after rendering, not
                    // from the template that was rendered.
                    val saveAt = getTemplateConfAt()?.imageTempSavePath
                    withContext(Dispatchers.IO){
                        ImageUtils.save(bitmap,saveAt,Bitmap.CompressFormat.PNG)
                        val interval = System.currentTimeMillis() - st
                        // When render and save take less than 300 ms, a full 300 ms delay follows,
                        // so 120 ms of work shows the loading view for about 420 ms.
                        if(interval < 300){
                            delay(300)
                        }
                    }
                    // The preview opens only for a non-empty path to an existing file, and that
                    // check is what lets saveAt!! pass.
                    if (StringHelper.isNotEmptyText(saveAt) && FileUtils.isFileExists(saveAt)) {
                        startActivity(
                            UgcWidgetPreviewActivity.createIntent(
                                getThis(),
                                getWidgetSize(),
                                saveAt!!,
                            )
                        )
                    }
                }

            }catch (e:Exception){
                // Render or save failures are only printed; finally hides the loading view on
                // every outcome.
                e.printStackTrace()
            }finally {
                closeLoadingView()
            }
        }
    }

    /**
     * 上传记录为模板
     */
    private fun uploadTemplate() {
        // Uploads the selected template from a long press on the preview button. A non-blank
        // preview URL that does not start with http, in any letter case, is first replaced with
        // the remote URL for the temporary image file, but only when that file exists.
        val template = getTemplateConfAt() ?: return
        launchStart({
            val preImageUrl = template.preImageUrl
            val imageTempSavePath = template.imageTempSavePath
            if (!preImageUrl.isNullOrBlank()) {
                val httpUrl = preImageUrl.lowercase(Locale.getDefault())
                if (!(httpUrl.startsWith("http"))) {
                    if(StringHelper.isNotEmptyText(imageTempSavePath) && FileUtils.isFileExists(imageTempSavePath)){
                        val remotePath = OssUploader.getInstance().getRemoteUrl(imageTempSavePath, OssModuleType.Widget)
                        template.preImageUrl = remotePath
                    }

                }
            }
            // The upload result is taken as a Boolean, and only true counts as success.
            val uploadTemplate = template.toUploadTemplate()
            HttpService.uploadTemplateData2(uploadTemplate)
        }, success = {
            if(it != null && it == true){
                ToastHelper.showSuccessToast("")
            }else{
                ToastHelper.showFailToast("")
            }
        }, error = {
            ToastHelper.showFailToast("${it.message}")
        }, pre = {
            showLoading(null)
        }, complete = {
            closeLoadingView()
        })
    }

    private fun showCurrentUgcInfo() {
        // Applies the same first-template filter as bindUgcSources so selectedPosition points at
        // the record behind the centred item.
        ugcRawSources?.filter { it.templates?.firstOrNull()?.toAwTemplateConfByClockIn() != null }?.getOrNull(selectedPosition)?.let {
            showUgcInfoDialog(it)
        }
    }

    /**
     * Rebuilds the dot indicator from scratch, one 17 dp square dot with 5 dp padding per item,
     * and only when there are at least two items; then snapshots the templates.
     */
    private fun initIndicator() {
        checkAdapter("initIndicator")
        val llInd = mBinding.actTypeXInd
        if(llInd.childCount > 0){
            llInd.removeAllViews()
        }
        val size = adapter?.data?.size ?: 0
        if (size > 1) {
            adapter?.let {
                it.data.forEachIndexed { _, _ ->
                    val par = ImageView(this)
                    par.setImageResource(R.drawable.aw_widget_dots_oval_normal)
                    val padding = 5f.dpInt
                    par.setPadding(padding,padding,padding,padding)
                    val lps = LinearLayout.LayoutParams(17f.dpInt, 17f.dpInt)
                    llInd.addView(par, lps)
                }
            }
        }
        cacheTemplates()
    }

    /**
     * Fills the snapshot only while it is empty, so it holds the first bound data after
     * handleIntent; each item must be an AwTemplateConfByClockIn or the cast throws.
     */
    private fun cacheTemplates() {
        if(templateConfigs.isNotEmpty()){
            return
        }
        adapter?.let {
            val count = it.itemCount
            for(i in 0 until count){
                val at = it.getItem(i) as AwTemplateConfByClockIn
                templateConfigs.add(at.cloneSelf())
            }
        }
    }

    private fun getWidgetSize(): AwWidgetSize {
        // A missing extra or a null intent falls back to the small size value.
        val value = intent?.getIntExtra("_size_style_",AwWidgetSize.SMALL.dbValue)
            ?: run {
                AwWidgetSize.SMALL.dbValue
            }
        return AwWidgetSize.fromDbValue(value)
    }

    private fun getAppWidgetId():Int{
        // 0 means no app widget; saveWidget writes a mapping only for ids above 0.
        return intent?.getIntExtra("_app_widget_id_",0) ?: 0
    }

    private fun getUgcRawSource():UgcRawSource?{
        // The safe cast gives null both for a missing extra and for one of another type.
        val rawSource = intent.getSerializableExtra("_ugc_raw_source_") as? UgcRawSource
        return rawSource
    }

    private fun getUgcRawSourceId():String?{
        return intent?.getStringExtra("_ugc_raw_source_id_")
    }

    /**
     * Only the EDIT_BY_WIDGET action carries a config; it is parsed from JSON again on each call,
     * so every caller gets its own new object.
     */
    private fun getWidgetConfig():AwWidgetConfig?{
        val action = intent.action
        return when(action){
            ACTION_EDIT_BY_WIDGET -> {
                val widgetConfStr = intent.getStringExtra("_aw_widget_config_")
                val type = object : TypeToken<AwWidgetConfig>() {}.type
                MyGsonUtil.getGson().fromJson(widgetConfStr,type)
            }
            else -> null
        }
    }

    /**
     * Marks the dot at selectedPos as checked and all others normal; an index with no dot leaves
     * all of them normal.
     */
    private fun updateIndicatorDots(selectedPos:Int) {
        val llInd = mBinding.actTypeXInd
        val childCount = llInd.childCount
        for (i in 0 until childCount) {
            val imageView = llInd.getChildAt(i) as ImageView
            if (selectedPos == i) {
                imageView.setImageResource(R.drawable.aw_widget_dots_oval_checked)
            } else {
                imageView.setImageResource(R.drawable.aw_widget_dots_oval_normal)
            }
        }
    }
    
    /**
     * updateTypeXItem reads selectedPosition, not pos, so callers set selectedPosition before
     * calling this.
     */
    private fun handleItemSelected(pos:Int,from:String){
        updateIndicatorDots(pos)
        updateTypeXItem("handOnItemSelected_${from}()")
    }

    /**
     * Hands the selected template to the edit layout so its controls show that item's current
     * values.
     */
    private fun updateTypeXItem(from:String){
        checkAdapter("updateTypeXAdapterItem")
        val position = selectedPosition
        DebugLog.info(TAG,"updateTypeXAdapterItem(),pos=$position,from=$from")
        val template = getTemplateConfAt(position) ?: return
        mBinding.actTypeXLayout.handOnItemScrollChanged(template)
    }

    /**
     * 执行保存小组件操作
     */
    private fun saveWidget() {
        // The editor hook is told the record id before the adapter check, so it runs even when
        // nothing is saved.
        asEditor().onPathSelected(getUgcRawSourceId())
        checkAdapter("handBtnSave")
        val template = getTemplateConfAt() ?: return
        launchStart({
            //处理更新到数据库的配置类型
            val json = MyGsonUtil.getGson().toJson(template)
            // The stored conf is the template's Gson JSON passed through proxyEncodeToStr, not the
            // raw JSON.
            val conf = AwWidgetConfig.proxyEncodeToStr(json)
            var opMode = ""
            var rowId = 0L
            // 更新配式样式
            var widgetConfig = getWidgetConfig()
            // An existing widget's config keeps its identity and gets new size, type, layout style
            // and conf; otherwise a new config is built from the same four values.
            if (widgetConfig != null) {
                widgetConfig.sizeStyle = template.sizeStyle
                widgetConfig.widgetType = widgetType.dbValue
                widgetConfig.layoutStyle = template.layoutStyle
                widgetConfig.conf = conf
            } else {
                opMode = ""
                widgetConfig = AwWidgetConfig(
                    sizeStyle = template.sizeStyle,
                    widgetType = widgetType.dbValue,
                    layoutStyle = template.layoutStyle,
                    conf = conf
                )
            }
            rowId = AwWidgetConfigDao.getInstance().addOrUpdate(widgetConfig)
            val widgetId = getAppWidgetId()
            //插入配置，修改映射关系
            if (rowId > 0 && widgetId > 0) {
                var mappingWidget = AwWidgetMappingDao.getInstance().queryByWidgetId(widgetId)
                if (mappingWidget == null) {
                    mappingWidget = AwWidgetMappingInfo.createNew(widgetId, widgetConfig.aId)
                }
                mappingWidget.configId = widgetConfig.aId
                AwWidgetMappingDao.getInstance().addOrUpdate(mappingWidget)
            }
            DebugLog.info(TAG, "handBtnSave(),row=$rowId,opMode=$opMode")
            rowId
        }, success = {
            var opMode = ""
            if (it != null && it > 0) {
                // On a positive row id the count is updated, widgets are refreshed and the page
                // closes before the toast is shown.
                MySharePrefUtil.updateAdVipFreeCount(false,"")
                refreshAppWidget()
                finish()
                opMode = ""
            }
            DebugLog.info(TAG, "handBtnSave(),$opMode")
            if (it != null && it > 0) ToastHelper.showSuccessToast(opMode) else ToastHelper.showFailToast(opMode)
        }, error = {
            ToastHelper.showFailToast("")
        })
    }


    /**
     * Posts an edit event for the widget id, then broadcasts to the 2x2 widgets or to the large
     * widgets, chosen by the size extra.
     */
    private fun refreshAppWidget(){
        val appWidgetId = getAppWidgetId()
        AwMyWidgetActivity.postWidgetEvent("ClockIn-edit",appWidgetId)
        if(isSmallWidget()){
            AwBaseDaysAppWidget.broadcastTo2x2Widgets(this)
        }else{
            AwBaseDaysAppWidget.broadcastToLargeWidgets(this)
        }
    }

    /**
     * Returns this typed as AwEditActions so calls reach that interface's implementations.
     */
    fun asEditor(): AwEditActions {
        return this
    }

    override fun checkCurAbilityOpenVip(): Boolean {
        return super<ClockInEditListener>.checkCurAbilityOpenVip()
    }

    override val TAG: String get() {
        return "Aw_Widget_Edit_By_ClockIn_Activity"
    }

    fun onTextInput(value: String) {
    }

    override fun onPathSelected(fileFrom: String?) {
        super<AwEditActions>.onPathSelected(fileFrom)
    }

    override fun onTemplateSelected(hasSaveWidget: Int,ac:SupperActivity<*,*>) {
        super<AwEditActions>.onTemplateSelected(hasSaveWidget,ac)
    }

    private fun showLoading(msg:String?){
        mBinding.fgToolsLoadingLayout.visibility = View.VISIBLE
        msg?.let { mBinding.progressTv.text = it }

    }

    private fun closeLoadingView() {
        mBinding.fgToolsLoadingLayout.visibility = View.GONE
    }

    /**
     * Copies only background image, transparency, picture item id and text color back from the
     * snapshot at the same index; other edited fields stay as they are.
     */
    override fun handResetClick() {
        val template = getTemplateConfAt() ?: return
        val adapterPosition = selectedPosition
        if(adapterPosition >= 0 && adapterPosition < templateConfigs.size){
            val tpl = templateConfigs[adapterPosition]
            template.bgImgUrl = tpl.bgImgUrl
            template.bgIsTrans = tpl.bgIsTrans
            template.awPicItemId = tpl.awPicItemId
            template.textColor = tpl.textColor
            adapter?.notifyItemChanged(adapterPosition)
            updateTypeXItem("reset")
        }
    }

    override fun handSaveClick() {
        DebugLog.info(TAG,"handSaveClick()")
        // When free VIP use is not allowed, the attempt is reported and the membership page opens;
        // nothing is saved in that case.
        if(!AppConstants.checkCanFreeUseVIP()){
            asEditor().onTemplateSelected(getAppWidgetId(),this)
            startActivity(
                MembershipIntents.createIntent(
                    context = this,
                    opCode = 1,
                    source = getUgcRawSourceId(),
                )
            )
            return
        }
        saveWidget()
    }

    override fun onShareStart() {
        super<AwEditActions>.onShareStart()
    }

    override fun onBackAction() {
        super<AwEditActions>.onBackAction()
    }

    override fun onBgCustomColor(selColor: Int) {
        super<ClockInEditListener>.onBgCustomColor(selColor)
    }

    override fun onBgCustomColorCancelClick(selColor: Int, colorTag: String?) {
        super<ClockInEditListener>.onBgCustomColorCancelClick(selColor, colorTag)
    }

    /**
     * Applies a background choice in priority order: a local image, then a built-in picture with
     * an id above 0, then a network image chosen by widget size.
     */
    override fun onBgSelectChange(bgItem: TempBgSelect) {
        DebugLog.info(TAG,"")
        checkAdapter("onBgSelectChange")
        val template = getTemplateConfAt() ?: return
        val localImageUrl = bgItem.localImageUrl
        if (StringHelper.isNotEmptyText(localImageUrl)) {
            //处理相册选择图片问题
            DebugLog.info(TAG, "onBgSelectChange_2a(),选择了相册图片,localImageUrl=$localImageUrl")
            template.awPicItemId = 0
            template.bgImgUrl = localImageUrl
        } else if (bgItem.imgItemId > 0) {
            //处理纯色图片背景
            DebugLog.info(TAG, "onBgSelectChange_2b(),选择了App内的纯色图片,awPicItemId=${bgItem.imgItemId}")
            template.awPicItemId = bgItem.imgItemId
            template.bgImgUrl = null
        } else {
            //选择网络url图片处理
            bgItem.widgetBgItem.let {
                if (it != null) {
                    // Small widgets take ttUrl; middle widgets take tsUrl, or tfUrl when tsUrl is
                    // null.
                    val awPicHttpUrl = when(getWidgetSize()){
                        AwWidgetSize.SMALL -> {
                            it.ttUrl
                        }
                        AwWidgetSize.MIDDLE -> {
                            it.tsUrl ?: it.tfUrl
                        }
                    }
                    // A blank network URL leaves the template unchanged and is only logged.
                    if (!awPicHttpUrl.isNullOrBlank()) {
                        template.awPicItemId = 0
                        template.bgImgUrl = awPicHttpUrl
                        DebugLog.info(TAG, "onBgSelectChange_2c(),选择了网络图片,httpUrl=$awPicHttpUrl")
                    } else {
                        DebugLog.error(TAG, "onBgSelectChange_2c(),背景选择的URL为空")
                    }
                }
            }
        }
        // Any chosen image turns transparency off, and the edit layout is told so its transparency
        // control matches.
        val isSelImage = StringHelper.isNotEmptyText(template.bgImgUrl) || template.awPicItemId > 0
        if (isSelImage) {
            template.bgIsTrans = false
            mBinding.actTypeXLayout.handOnBgTransChanged(template.bgIsTrans)
        }
        notifyAdapterChanged("",selectedPosition)
    }

    override fun onBgTransCheckedChange(bgTrans: BgTransState) {
        DebugLog.error(TAG,"onBgTransCheckedChange(),item.checked=${bgTrans.isTransparent}")
        checkAdapter("onBgTransCheckedChange")
        val template = getTemplateConfAt() ?: return
        // Only the flag is stored; the background image fields are kept.
        template.bgIsTrans = bgTrans.isTransparent
        notifyAdapterChanged("",selectedPosition)
    }

    override fun onClick(view: View?) {
        when(view){
            mBinding.actionBar.layoutActionBarBackIv -> {
                asEditor().onBackAction()
                // Back reports to the editor hook, then closes without saving.
                finish()
            }
            mBinding.actionBar.layoutActionBarRightTv -> {
                asEditor().onShareStart()
                previewWidget()
            }
            mBinding.actAwPubVersionTips -> {
                showCurrentUgcInfo()
            }
        }
    }

    override fun onClickStartChoicePic() {
        DebugLog.info(TAG,"onClickStartChoicePic()")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The editor hook runs before the action bar is wired and the intent is handled.
        asEditor().onEditorReady()
        initActionBar()
        handleIntent("onCreate()")
    }

    override fun onCustomColorBgClick() {
        super<ClockInEditListener>.onCustomColorBgClick()
    }

    override fun onCustomColorTxtClick() {
        super<ClockInEditListener>.onCustomColorTxtClick()
    }

    /**
     * A tap only scrolls; the selection changes when the gallery helper reports the centred item.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        DebugLog.info(TAG, "onItemClick(),position=$position")
        if (selectedPosition != position) {
            mBinding.actTypeXRv.smoothScrollToPosition(position)
        }
    }

    override fun onItemClickByClockInEdit() {
        startActivity(ClockInHomePageActivity.createIntent(this))
    }

    override fun getPageId(): String {
        return ""
    }

    override fun onItemSelected(recyclerView: RecyclerView?, item: View?, position: Int) {
        DebugLog.info(TAG,"onItemSelected(),pos=$position")
        // The index is stored first because the follow-up steps read selectedPosition.
        selectedPosition = position
        handleItemSelected(position,"onItemSelected()")
    }

    override fun onLongClick(v: View?): Boolean {
        if(v == null) return false
        var isHandLong = false
        when(v){
            mBinding.actionBar.layoutActionBarRightTv -> {
                // A long press on the preview button uploads the template, and the press is
                // reported as handled.
                uploadTemplate()
                isHandLong = true
            }
        }
        return isHandLong
    }

    override fun onMediaPickerResult(flag: String, extra: Bundle, lst: List<LocalMedia>) {
        super<ClockInEditListener>.onMediaPickerResult(flag,extra, lst)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent replaces the old one before handleIntent because every getter reads
        // extras from this.intent.
        this.intent = intent
        handleIntent("onNewIntent()")
    }

    override fun onRestart() {
        super.onRestart()
        // When the activity comes back after being stopped, every item is rebound so holders draw
        // again; an empty adapter is skipped.
        adapter?.let {
            val count = it.data.size
            if(count > 0){
                it.notifyItemRangeChanged(0,count)
            }
        }
    }

    override fun onTextColorChange(selColor: Int) {
        DebugLog.error(TAG,"onTextColorChange()")
        checkAdapter("onTextColorChange")
        val template = getTemplateConfAt() ?: return
        // The color is written to the template in place and the selected item is rebound.
        template.textColor = selColor
        DebugLog.error(TAG,"onTextColorChange(),selColor=$selColor")
        notifyAdapterChanged("",selectedPosition)
    }

    /**
     * Rebinds one item, or all of them when pos is -1. During layout or scrolling it returns
     * early; the template has already been changed, so the change shows at the item's next bind.
     */
    private fun notifyAdapterChanged(from:String,pos:Int = -1) {
        checkAdapter("proxyNotifyDataChanged")
        if (mBinding.actTypeXRv.isComputingLayout) {
            return
        }
        if (mBinding.actTypeXRv.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            return
        }
        DebugLog.info(TAG, "from=$from,pos=$pos")
        if(pos != -1){
            adapter?.notifyItemChanged(pos)
        }else{
            adapter?.notifyDataSetChanged()
        }
    }

    companion object{
        private const val ACTION_EDIT_BY_WIDGET = "EDIT_BY_WIDGET"
        private const val ACTION_EDIT_BY_NORMAL = "EDIT_BY_NORMAL"

        /**
         * 创建EDIT_BY_NORMAL模式的Intent
         *
         * @param awSize 组件规格
         * @param ugcRawSource 自定义小组件记录
         */
        fun createEditByNormalIntent(
            context: Context,
            awSize: AwWidgetSize,
            ugcRawSource: UgcRawSource,
            appWidgetId:Int
        ): Intent {
            // Normal mode carries the size, the record id, the record itself and the widget id,
            // and has no config extra, so getWidgetConfig returns null.
            val intent = Intent(context,AwWidgetEditByClockInActivity::class.java)
            intent.action = ACTION_EDIT_BY_NORMAL
            intent.putExtra("_size_style_",awSize.dbValue)
            intent.putExtra("_ugc_raw_source_id_",ugcRawSource.scId)
            intent.putExtra("_ugc_raw_source_",ugcRawSource)
            intent.putExtra("_app_widget_id_",appWidgetId)
            MainActivity.addClearTopFlags(intent)
            return intent
        }

        /**
         * 创建EDIT_BY_WIDGET模式的Intent，用于编辑已绑定的小组件
         *
         * @param awWidgetConfig 小组件绑定的配置(数据库持久化数据)
         * @param appWidgetId    小组件id
         */
        fun createEditByWidgetIntent(context: Context, awWidgetConfig: AwWidgetConfig, appWidgetId:Int):Intent{
            // Widget mode takes the size from the stored config and carries the config as JSON,
            // which getWidgetConfig parses back for this action.
            val intent = Intent(context,AwWidgetEditByClockInActivity::class.java)
            intent.action = ACTION_EDIT_BY_WIDGET
            intent.putExtra("_size_style_",awWidgetConfig.sizeStyle)
            intent.putExtra("_aw_widget_config_",MyGsonUtil.getGson().toJson(awWidgetConfig))
            intent.putExtra("_app_widget_id_",appWidgetId)
            MainActivity.addClearTopFlags(intent)
            return intent
        }
    }

}
