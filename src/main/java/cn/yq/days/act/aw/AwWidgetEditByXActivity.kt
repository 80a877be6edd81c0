/*
 * An activity for editing one "X panel" home-screen widget template in a horizontally snapping
 * gallery, then saving it to the local database and linking it to an app widget id. There are two
 * entry paths. The widget path decodes a stored config from the intent and shows only that config.
 * The normal path shows a single UGC source, or loads a detail source and a hot-widget list at the
 * same time. handleIntent builds the adapter, attaches the gallery helper and loads data. It must
 * run before any edit callback, because those callbacks call checkAdapter, which throws while the
 * adapter is null. Every edit callback changes the template at currentIndex in place and then
 * refreshes that item.
 */
package cn.yq.days.act.aw

import android.appwidget.AppWidgetManager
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
import cn.yq.days.act.MembershipIntents
import cn.yq.days.act.UgcWidgetPreviewActivity
import cn.yq.days.assembly.AwPageType
import cn.yq.days.assembly.appwidget.AwBaseDaysAppWidget
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.assembly.aw.config.AwWidgetType
import cn.yq.days.assembly.editer.EditorFragment
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityAwXWidgetEditBinding
import cn.yq.days.db.AwWidgetConfigDao
import cn.yq.days.db.AwWidgetMappingDao
import cn.yq.days.http.HttpService
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.AwWidgetMappingInfo
import cn.yq.days.model.OssModuleType
import cn.yq.days.model.aw.AwTemplateConfByX
import cn.yq.days.model.ugc.UgcRawSource
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.util.MySharePrefUtil
import cn.yq.days.widget.gallery.GalleryItemSelectedListener
import cn.yq.days.widget.gallery.GalleryScrollHelper
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.reflect.TypeToken
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt
import com.kj.core.util.MyViewUtils
import com.luck.picture.lib.SystemMediaPicker
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.umeng.analytics.util.widget.Aw2x2X01Widget
import com.umeng.analytics.util.widget.Aw2x2X02Widget
import com.umeng.analytics.util.widget.Widget2x2Style04
import com.umeng.analytics.util.widget.Widget2x2Style05
import com.umeng.analytics.util.widget.Style4x2X01Provider
import com.umeng.analytics.util.X0.X4x2Style02Binder
import com.umeng.analytics.util.widget.AwStyle2x2TemplateProvider
import com.umeng.analytics.util.widget.AwStyle4x2XBinder
import com.umeng.analytics.util.widget.AwStyle4x2X05Holder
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
 * Implements the gallery selection, click, long-click, media picker and edit-panel callbacks
 * itself, so every callback reads and writes the same currentIndex and adapter.
 */
class AwWidgetEditByXActivity : SupperActivity<NoViewModel,ActivityAwXWidgetEditBinding>(),
    View.OnClickListener, EditorFragment, GalleryItemSelectedListener, View.OnLongClickListener,
    OnResultCallbackListener<LocalMedia>, AwEditActions, OnItemClickListener {
    /**
     * Fixed panel type. Its dbValue is written into saved configs and is also sent with the
     * hot-widget request.
     */
    private val widgetType = AwWidgetType.XPanel
    private var adapter : AwTemplateConfByPubAdapter? = null
    /**
     * Position of the gallery item in view. handleIntent resets it to 0 and onItemSelected sets
     * it. getTemplateAt(-1) resolves to it.
     */
    private var currentIndex = 0
    /**
     * Sources from the last load. handleUgcList and showUgcInfo filter this list the same way, so
     * an index into their result lines up with the adapter.
     */
    private var ugcSources : MutableList<UgcRawSource>? = null
    /**
     * Last picked image path. onResult copies it into the current template's xChildImgUrl.
     */
    private var childImgPath : String? = null
    companion object{
        private const val TAG_EDIT_BY_NORMAL = "EDIT_BY_NORMAL"
        private const val TAG_EDIT_BY_WIDGET = "EDIT_BY_WIDGET"

        /**
         * Uses the widget action, which is the only action getAwWidgetConfig decodes. The config
         * travels as Gson JSON, so it is rebuilt from text and never shared with the caller.
         */
        fun createWidgetIntent(context: Context,awWidgetConfig: AwWidgetConfig, appWidgetId: Int): Intent {
            val intent = Intent(context,AwWidgetEditByXActivity::class.java)
            intent.action = TAG_EDIT_BY_WIDGET
            intent.putExtra("_size_style_",awWidgetConfig.sizeStyle)
            intent.putExtra("_aw_widget_config_",MyGsonUtil.getGson().toJson(awWidgetConfig))
            intent.putExtra("_app_widget_id_",appWidgetId)
            MainActivity.addClearTopFlags(intent)
            return intent
        }

        /**
         * Without a serialized config, getAwWidgetConfig returns null for this intent. Loading
         * then goes through loadUgcSource, and saving creates a new config. The source travels
         * both as its id string and as a Serializable extra.
         */
        fun createNormalIntent(context: Context,awSize: AwWidgetSize, ugcRawSource: UgcRawSource, appWidgetId: Int): Intent {
            val intent = Intent(context,AwWidgetEditByXActivity::class.java)
            intent.action = TAG_EDIT_BY_NORMAL

            intent.putExtra("_size_style_",awSize.dbValue)
            intent.putExtra("_ugc_raw_source_id_",ugcRawSource.scId)
            intent.putExtra("_ugc_raw_source_",ugcRawSource)
            intent.putExtra("_app_widget_id_",appWidgetId)
            MainActivity.addClearTopFlags(intent)
            return intent
        }
    }
    override val TAG: String
        get() = "Aw_Widget_Edit_ByX_Activity"

    /**
     * Exposes this activity as AwEditActions. Most overrides below only forward to the interface's
     * default bodies.
     */
    val actions: AwEditActions
        get() = this

    /**
     * Precondition guard: it logs and throws a RuntimeException when no adapter has been built
     * yet, instead of letting the caller fail silently.
     */
    private fun checkAdapter(msg: String){
        if(null == adapter){
            val errMsg = "$msg(),mAdapter is null"
            DebugLog.error(TAG,errMsg)
            throw RuntimeException(errMsg)
        }
    }

    /**
     * The source-info tip shows only in normal mode, where no stored config exists. handleUgcList
     * hides it again when there are no sources.
     */
    private fun updatePubVersionTips(){
        val visibility = if (getAwWidgetConfig() == null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        mBinding.actAwPubVersionTips.visibility = visibility
    }

    /**
     * All ten providers get the same page type and size. The adapter is given the full slot width,
     * meaning the holder width plus both paddings, for the chosen size class.
     */
    private fun createAdapter(): AwTemplateConfByPubAdapter{
        val awPageType = AwPageType.WIDGET_EDIT
        val sizeStyle = getWidgetSize()
        val holderWidth: Int
        val holderPaddingStart: Int
        val holderPaddingEnd: Int
        if(isSmallWidget()){
            holderWidth = this.resources.getDimensionPixelSize(R.dimen.aw_2x2_holder_width)
            holderPaddingStart = this.resources.getDimensionPixelSize(R.dimen.aw_2x2_holder_padding_left)
            holderPaddingEnd = this.resources.getDimensionPixelSize(R.dimen.aw_2x2_holder_padding_right)
        }else{
            holderWidth = this.resources.getDimensionPixelSize(R.dimen.aw_4x2_holder_width)
            holderPaddingStart = this.resources.getDimensionPixelSize(R.dimen.aw_4x2_holder_padding_left)
            holderPaddingEnd = this.resources.getDimensionPixelSize(R.dimen.aw_4x2_holder_padding_right)
        }
        // For example, a holder width of 150px with paddings of 10px and 12px gives a slot of
        // 172px.
        val holderItemWith = holderWidth + holderPaddingStart + holderPaddingEnd

        val adapter = AwTemplateConfByPubAdapter(holderItemWith,0)
        adapter.addItemProvider(Aw2x2X01Widget(awPageType,sizeStyle))
        adapter.addItemProvider(Aw2x2X02Widget(awPageType,sizeStyle))
        adapter.addItemProvider(com.umeng.analytics.util.widget.Widget2x2Style03(awPageType,sizeStyle))
        adapter.addItemProvider(Style4x2X01Provider(awPageType,sizeStyle))
        adapter.addItemProvider(X4x2Style02Binder(awPageType,sizeStyle))
        adapter.addItemProvider(AwStyle2x2TemplateProvider(awPageType,sizeStyle))
        adapter.addItemProvider(Widget2x2Style04(awPageType,sizeStyle))
        adapter.addItemProvider(AwStyle4x2XBinder(awPageType,sizeStyle))
        adapter.addItemProvider(Widget2x2Style05(awPageType,sizeStyle))
        adapter.addItemProvider(AwStyle4x2X05Holder(awPageType,sizeStyle))
        return adapter
    }

    private fun getAppWidgetId():Int{
        // Falls back to INVALID_APPWIDGET_ID when the extra is absent. handleSave writes a widget
        // mapping only when the id is greater than that.
        return intent?.getIntExtra("_app_widget_id_",AppWidgetManager.INVALID_APPWIDGET_ID) ?:AppWidgetManager.INVALID_APPWIDGET_ID
    }

    private fun getAwWidgetConfig():AwWidgetConfig?{
        // Decodes a new object from the JSON extra on each call, so changes that handleSave
        // applies to the result never reach the intent. Gson yields null for a missing extra, and
        // every other action yields null too.
        return when (intent.action) {
            TAG_EDIT_BY_WIDGET -> {
                val json = intent.getStringExtra("_aw_widget_config_")
                val tt = object : TypeToken<AwWidgetConfig>(){}.type
                MyGsonUtil.getGson().fromJson(json,tt)
            }
            else -> null
        }
    }

    private fun getTemplateAt(pos:Int = -1):AwTemplateConfByX?{
        // A pos of -1 means the current item. An out-of-range index, an empty adapter or an item
        // of another type returns null, and every caller returns early on that.
        val position = if(pos == -1) {currentIndex} else pos
        val adapter  = this.adapter
        if(null != adapter && position in adapter.data.indices){
            val element = adapter.getItem(position) as? AwTemplateConfByX
            return element
        }
        return null
    }

    private fun getWidgetSize(): AwWidgetSize {
        // A missing size extra counts as SMALL.
        val dbValue = intent?.getIntExtra("_size_style_",AwWidgetSize.SMALL.dbValue) ?: AwWidgetSize.SMALL.dbValue
        return AwWidgetSize.fromDbValue(dbValue)
    }

    private fun getUgcRawSource():UgcRawSource?{
        return intent.getSerializableExtra("_ugc_raw_source_") as? UgcRawSource
    }

    private fun getUgcRawSourceId():String?{
        return intent?.getStringExtra("_ugc_raw_source_id_")
    }

    private fun handleSave() {
        // Saving runs in the background. The current template is serialized to JSON, encoded with
        // proxyEncodeToStr, and either copied into the decoded stored config or used to build a
        // new one. The row count returned by the DAO decides between the success path and the
        // failure path.
        actions.onTitleChanged(getUgcRawSourceId())
        checkAdapter("handBtnSave")
        // Without a current template nothing is saved and no toast appears.
        val template = getTemplateAt(-1) ?: return
        launchStart ({
            val jsonConf = MyGsonUtil.getGson().toJson(template)
            val proxyJson = AwWidgetConfig.proxyEncodeToStr(jsonConf)
            // opMode only labels the log line.
            var opMode = "修改"
            val config = getAwWidgetConfig()?.apply {
                this.sizeStyle = template.sizeStyle
                this.widgetType = this@AwWidgetEditByXActivity.widgetType.dbValue
                this.layoutStyle = template.layoutStyle
                this.conf = proxyJson
            } ?: run {
                opMode = "新增"
                AwWidgetConfig(sizeStyle = template.sizeStyle, widgetType = widgetType.dbValue, layoutStyle = template.layoutStyle, conf = proxyJson)
            }
            val row = AwWidgetConfigDao.getInstance().addOrUpdate(config)
            val appWidgetId = getAppWidgetId()
            // The widget mapping is touched only when the config row was written and a real widget
            // id came with the intent.
            if(row > 0 && appWidgetId>AppWidgetManager.INVALID_APPWIDGET_ID){
                // Reuses the mapping already stored for this widget id or creates one. configId is
                // then set in both cases, so an existing widget is pointed at this config.
                val mappingItem = AwWidgetMappingDao.getInstance().queryByWidgetId(appWidgetId) ?:
                AwWidgetMappingInfo.createNew(appWidgetId,config.aId)
                mappingItem.configId = config.aId
                AwWidgetMappingDao.getInstance().addOrUpdate(mappingItem)
            }
            DebugLog.info(TAG,"handBtnSave(),row=$row,opMode=$opMode")
            return@launchStart row
        },{row->
            val isSuccess : Boolean = row!=null && row>0
            var tips = "保存失败"
            if(isSuccess){
                tips = "保存成功"
                MySharePrefUtil.updateAdVipFreeCount(false,"DIY小组件_X面板")
                // Widgets are told to refresh before the activity finishes.
                this.finishWithWidget()
                this.finish()
            }
            DebugLog.info(TAG, "handBtnSave(),$tips")
            if(isSuccess) ToastHelper.showSuccessToast(tips) else ToastHelper.showFailToast(tips)
        },{
            // Runs when the background block throws, with its own failure toast.
            ToastHelper.showFailToast("保存失败~")
        })
    }

    /**
     * Builds a new adapter on every call, including from onNewIntent, which replaces the previous
     * one, and starts again from the first template.
     */
    private fun handleIntent(from:String){
        DebugLog.info(TAG,"handIntent(),from=$from")
        // Resetting the index means the indicator, the edit panel and the save all start from the
        // first template of the new data.
        currentIndex = 0
        val adapter = createAdapter()
        adapter.setOnItemClickListener(this)
        this@AwWidgetEditByXActivity.adapter = adapter
        val recyclerView = mBinding.actTypeXRv
        // The RecyclerView is given exactly one holder's height for the size class.
        val itemHeight = if(isSmallWidget()){
            this.resources.getDimensionPixelSize(R.dimen.aw_2x2_holder_height)
        }else{
            this.resources.getDimensionPixelSize(R.dimen.aw_4x2_holder_height)
        }
        MyViewUtils.setLayoutParamsByPX(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT,itemHeight)
        recyclerView.adapter = adapter
        // A new helper is attached on each call and reports the snapped item to onItemSelected.
        val helper = GalleryScrollHelper()
        helper.attachToRecyclerView(recyclerView,this)
        startLoadData()
    }

    private fun showUgcInfo(){
        // The list is filtered the same way as in handleUgcList, so currentIndex picks the source
        // whose template is in view. Sources without a convertible first template are dropped in
        // both places.
        val sourceList = ugcSources ?: return
        val source  = sourceList.filter { it.templates?.firstOrNull()?.toAwTemplateConfByX() != null }.getOrNull(currentIndex) ?: return
        this.showUgcInfoDialog(source)
    }

    private  fun handlePreview(){
        // Rendering happens on the main scope and saving the PNG happens on IO. The saved file is
        // also what launchUploadTemplate later uploads as the cover, so a preview must come first
        // for a local cover to exist.
        val template = getTemplateAt(-1) ?: return
        val holder = adapter?.getStyleHolder(template) ?: return
        mainScope.launch{
            // The template is flagged before rendering. The flag is not cleared here.
            template.tempPreviewFlag = true
            val startTime = System.currentTimeMillis()
            val minLoadingTime = 300L
            try {
                showLoadingView("图片生成中~")
                val bitmap = holder.renderToBitmap(template)
                if(null != bitmap){
                    // Reads the current template again after the render suspends, so the save path
                    // belongs to whichever template is current at that point.
                    val templateAt = getTemplateAt(-1)
                    val tempSavePath = templateAt?.imageTempSavePath
                    withContext(Dispatchers.IO){
                        ImageUtils.save(bitmap,tempSavePath,Bitmap.CompressFormat.PNG)
                        val costTime = System.currentTimeMillis() - startTime
                        // The check compares elapsed time with 300 ms but then waits the full 300
                        // ms. For example, a save that finished after 120 ms ends at about 420 ms.
                        if(costTime < minLoadingTime){
                            delay(minLoadingTime)
                        }
                    }
                    // The preview page opens only when the file really exists. Any exception is
                    // printed, and finally always hides the loading view.
                    if(StringHelper.isNotEmptyText(tempSavePath) && FileUtils.isFileExists(tempSavePath)){
                        val intent = UgcWidgetPreviewActivity.createIntent(this@AwWidgetEditByXActivity.getThis(),getWidgetSize(),tempSavePath!!)
                        this@AwWidgetEditByXActivity.startActivity(intent)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                closeLoadingView()
            }
        }
    }

    private fun handleUgcList(){
        val sourceList = ugcSources
        // A null or empty list hides the tip and shows the empty view, whose retry button calls
        // loadUgcSource again.
        if(sourceList.isNullOrEmpty()){
            mBinding.actAwPubVersionTips.visibility = View.GONE
            showEmptyView()
            return
        }
        val dataList = mutableListOf<MultiItemEntity>()
        // Each source adds the first template of its list, if it converts. The adapter order
        // therefore matches the filtered source order used by showUgcInfo.
        ugcSources?.forEach {source->
            val template = source.templates?.firstOrNull()?.toAwTemplateConfByX()
            template?.let {item->  dataList.add(item)}
        }
        adapter?.setNewInstance(dataList)
        initIndicator()
        handOnItemSelected(currentIndex,"handUgcLst()")
        // Position 0 is already in view. A nonzero index, such as one kept across a retry, needs a
        // scroll.
        if(currentIndex!=0){
            mBinding.actTypeXRv.smoothScrollToPosition(currentIndex)
        }
    }

    private fun launchUploadTemplate(){
        val template = getTemplateAt(-1) ?: return
        // Started by a long press on the preview button. Local files are uploaded and replaced
        // with remote URLs before the template is sent. The request's Boolean result picks the
        // toast, and the fourth and fifth lambdas show and hide the loading view.
        launchStart({
            var coverUrl = template.preImageUrl
            val tempPath = template.imageTempSavePath
            if(!coverUrl.isNullOrBlank() && !coverUrl.lowercase(Locale.getDefault()).startsWith("http")
                && StringHelper.isNotEmptyText(tempPath)
                && FileUtils.isFileExists(tempPath) ){
                coverUrl = OssUploader.getInstance().getRemoteUrl(tempPath,OssModuleType.Widget)
                template.preImageUrl = coverUrl
            }
            var childImg = template.xChildImgUrl
            // The child image is treated as a local path unless it starts with "http", and it is
            // uploaded only if that file exists.
            if(!childImg.isNullOrBlank() && !childImg.lowercase(Locale.getDefault()).startsWith("http") && FileUtils.isFileExists(childImg)){
                childImg = OssUploader.getInstance().getRemoteUrl(childImg,OssModuleType.Widget)
                template.xChildImgUrl = childImg
            }
            val model = template.toUploadTemplate()
            HttpService.uploadTemplateData2(model)
        },{isSuccess->
            if(isSuccess == true){
                ToastHelper.showSuccessToast("上传成功~")
            }else{
                ToastHelper.showFailToast("上传失败~")
            }
        },{
            ToastHelper.showFailToast("上传失败,errMsg=${it.message}")
        },{
            showLoadingView(null)
        },{
            closeLoadingView()
        })
    }

    private fun hideEmptyView(){
        mBinding.fgToolsEmptyView.visibility = View.GONE
    }

    private fun initIndicator(){
        // Rebuilt after every data set. One 17dp dot with 5dp padding is added per item, but only
        // when there are at least two items. With a single item there are no dots, and
        // updateIndicatorDots then changes nothing.
        checkAdapter("initIndicator")
        val indicatorLayout = mBinding.actTypeXInd
        if(indicatorLayout.childCount > 0){
            indicatorLayout.removeAllViews()
        }
        val childCount = adapter?.data?.size ?: 0
        if(childCount > 1){
            for(index in 0 until childCount){
                val dotView = ImageView(this)
                dotView.setImageResource(R.drawable.aw_widget_dots_oval_normal)
                val padding = 5f.dpInt
                dotView.setPadding(padding,padding,padding,padding)
                indicatorLayout.addView(dotView, LinearLayout.LayoutParams(17f.dpInt,17f.dpInt))
            }
        }
        // Both load paths call this method right after setNewInstance, so the reset snapshot
        // always matches the current adapter data.
        cacheDefaultTemplates()
    }

    private fun closeLoadingView(){
        mBinding.fgToolsLoadingLayout.visibility = View.GONE
    }

    /**
     * Holds the reset snapshot, indexed like the adapter. handResetClick copies fields back from
     * the entry at currentIndex.
     */
    private val defaultTemplates: MutableList<AwTemplateConfByX> = mutableListOf()
    private fun cacheDefaultTemplates() {
        // Refilled on every load, so a later adapter, for example after onNewIntent, gets its own
        // defaults.
        if(defaultTemplates.isNotEmpty()){
            defaultTemplates.clear()
        }
        val adapter = this.adapter ?: return
        // Stores cloneSelf() results, not the adapter's own objects, because the edit callbacks
        // change those objects in place.
        for( index in 0 until adapter.itemCount){
            val template: AwTemplateConfByX = adapter.getItem(index) as AwTemplateConfByX
            val newTxlg = template.cloneSelf()
            defaultTemplates.add(newTxlg)
        }
    }

    private fun initActionBar(){
        val actionBar = mBinding.actionBar
        // The right-hand text acts as the preview button on click and as the upload trigger on
        // long press.
        this.handNotchWidget(actionBar.layoutActionBarStatusBarView)
        actionBar.layoutActionBarBackIv.setOnClickListener (this)
        actionBar.layoutActionBarRightIv.visibility = View.GONE
        actionBar.layoutActionBarRightTv.let {
            it.text = "预览"
            it.visibility = View.VISIBLE
            it.setOnClickListener(this)
            it.setOnLongClickListener(this)
        }
        actionBar.layoutActionBarTitleTv.text = "X面板"


        // Hands the edit panel this activity as its listener, together with the size, so its
        // callbacks land in the overrides below.
        mBinding.actTypeXLayout.attachActionListener(this,this.getWidgetSize())
        mBinding.actAwPubVersionTips.setOnClickListener(this)
        // Retry reloads only the UGC source. In widget mode getUgcRawSource returns null, so retry
        // does nothing there.
        mBinding.dialogEmptyLayout.itemEmptyViewRetryBtnLayout.setOnClickListener {
            this.loadUgcSource()
        }
    }

    private fun isSmallWidget():Boolean{
        val sizeStyle = getWidgetSize()
        return sizeStyle == AwWidgetSize.SMALL
    }

    private fun proxyNotifyDataChanged(from:String,pos:Int = RecyclerView.NO_POSITION){
        checkAdapter("proxyNotifyDataChanged")
        // Notifying the adapter during a layout pass or an active scroll is skipped, because
        // RecyclerView rejects changes made while it computes layout. Skipped refreshes are not
        // queued.
        if(mBinding.actTypeXRv.isComputingLayout){
            return
        }
        if(mBinding.actTypeXRv.scrollState != RecyclerView.SCROLL_STATE_IDLE){
            return
        }
        DebugLog.info(TAG, "from=$from,pos=$pos")
        // A concrete position refreshes one item. NO_POSITION refreshes the whole list.
        if(pos != RecyclerView.NO_POSITION){
            adapter?.notifyItemChanged(pos)
        }else{
            adapter?.notifyDataSetChanged()
        }
    }

    private fun finishWithWidget(){
        // Posts an edit event for the widget id, then broadcasts only to the widget family that
        // matches the size class.
        val widgetId = getAppWidgetId()
        AwMyWidgetActivity.postWidgetEvent("X-edit", widgetId)
        if(isSmallWidget()){
            AwBaseDaysAppWidget.broadcastTo2x2Widgets(this)
        }else{
            AwBaseDaysAppWidget.broadcastToLargeWidgets(this)
        }
    }

    private fun showLoadingView(info:String? = null){
        mBinding.fgToolsLoadingLayout.visibility = View.VISIBLE
        // A null info keeps the text that was shown last.
        if(null != info){
            mBinding.progressTv.text = info
        }
    }

    private fun showEmptyView(){
        mBinding.fgToolsEmptyView.visibility = View.VISIBLE
    }

    /**
     * Cropping is locked to the template's pixel size and aspect ratio. The picked result comes
     * back through onResult.
     */
    private fun openImagePicker(width:Int,height: Int){
        val mediaType = PictureMimeType.ofImage()
        SystemMediaPicker.open(this, mediaType)
            .isEnableCrop(true)
            .cropImageWideHigh(width, height)
            .withAspectRatio(width, height)
            .forResult(this)
    }

    private fun startLoadData(){
        checkAdapter("startLoadData")
        this.updatePubVersionTips()

        val widgetConfig = this.getAwWidgetConfig()
        // Widget mode shows only the stored config, without any network call. If toConfByX gives
        // null, the adapter gets an empty list.
        if(null != widgetConfig){
            val data = mutableListOf<MultiItemEntity>()
            val confByX = widgetConfig.toConfByX()
            if(null != confByX){
                data.add(confByX)
            }
            adapter?.setNewInstance(data)
            initIndicator()
            handOnItemSelected(currentIndex,"startLoadData()")
            return
        }
        this.loadUgcSource()
    }

    private fun loadUgcSource(){
        // A missing source ends here without a loading view or an empty view.
        val ugcRawSource = this.getUgcRawSource() ?: return
        // Any scType other than 1 is shown alone and synchronously.
        if(ugcRawSource.scType != 1){
            ugcSources = mutableListOf(ugcRawSource)
            handleUgcList()
            return
        }

        val srcId = this.getUgcRawSourceId()
        launchStart({
            // The detail request and the hot-list request run at the same time on IO. The detail
            // request is skipped when the source id is blank.
            val uIdSrcJob = async {
                withContext(Dispatchers.IO) {
                    if(!srcId.isNullOrBlank()){
                        HttpService.loadScDetail2(srcId)
                    }else{
                        null
                    }
                }
            }
            val listSrcJob = async {
                withContext(Dispatchers.IO) {
                    HttpService.loadHotWidgets(this@AwWidgetEditByXActivity.getWidgetSize(), widgetType)
                }
            }

            val dataList = mutableListOf<UgcRawSource>()
            val recommendedId = uIdSrcJob.await()
            val listSrc = listSrcJob.await()
            // Entries matching srcId go first; without a match the detail source precedes the list
            val srcIdMatchIndex = listSrc?.indexOfFirst {it.scId == srcId  }  ?: -1
            // For example, srcId B with the list [A,B,C] gives [B,A,C], and the detail result is
            // not used. With no match, detail D and [A,B,C] give [D,A,B,C]. Several matches are
            // each inserted at the front, so the last match ends up first.
            if(srcIdMatchIndex >=0){
                listSrc?.forEach {
                    if(it.scId == srcId){
                        dataList.add(0,it)
                    }else{
                        dataList.add(it)
                    }
                }
            }else{
                recommendedId?.let { dataList.add(it) }
                listSrc?.let { dataList.addAll(it) }
            }
            dataList
        },{sourceList->
            sourceList?.let {
                ugcSources = it
            }
        },{
            val errMsg = it.message
            // Errors are only logged. The finish lambda still calls handleUgcList, which shows the
            // empty view when there are still no sources.
            DebugLog.error(TAG,"startLoadUgcLst(),errMsg=$errMsg")
        },{
            showLoadingView(null)
            hideEmptyView()
        },{
            closeLoadingView()
            handleUgcList()
        })
    }

    private fun updateIndicatorDots(position: Int) {
        // The dot at position is marked as checked and all others are reset. A position beyond the
        // dot count leaves every dot unchecked.
        val indicatorLayout = mBinding.actTypeXInd
        val itemCount = indicatorLayout.childCount
        for(index in 0 until itemCount){
            val dotView = indicatorLayout.getChildAt(index) as ImageView
            val resourceId = if(position == index){
                R.drawable.aw_widget_dots_oval_checked
            }else{
                R.drawable.aw_widget_dots_oval_normal
            }
            dotView.setImageResource(resourceId)
        }
    }

    private fun handOnItemSelected(pos:Int,from:String){
        updateIndicatorDots(pos)
        // Keeps the indicator and the edit panel in step with the newly selected template.
        updateTypeXAdapterItem("handOnItemSelected_$from()")
    }

    private fun updateTypeXAdapterItem(from:String){
        checkAdapter("updateTypeXAdapterItem")
        val position = currentIndex
        DebugLog.info(TAG,"updateTypeXAdapterItem(),pos=$position,from=$from")
        val templateAt = getTemplateAt(position)
        if(templateAt == null){
            return
        }
        // The edit panel reloads its controls from this template, so they show the selected item's
        // values.
        mBinding.actTypeXLayout.handOnItemScrollChanged(templateAt)
    }

    fun onInput(value: String) {
    }

    override fun onTitleChanged(id: String?) {
        super<AwEditActions>.onTitleChanged(id)
    }

    override fun bindWidget(widgetId: Int, activity: SupperActivity<*,*>) {
        super.bindWidget(widgetId, activity)
    }

    override fun getPageId(): String {
        return "X面板"
    }

    override fun onCreateEdit() {
        super.onCreateEdit()
    }

    override fun onPreviewStart() {
        super.onPreviewStart()
    }

    override fun onEditExit() {
        super.onEditExit()
    }

    override fun checkCurAbilityOpenVip(): Boolean {
        return super.checkCurAbilityOpenVip()
    }

    override fun handResetClick() {
        // Restores only the background image, the transparency, the picture id and the text color
        // from the snapshot. A picked child image is kept. Nothing happens when currentIndex has
        // no snapshot entry.
        val template = this.getTemplateAt(-1) ?: return
        if(!(currentIndex in defaultTemplates.indices)){
            return
        }
        val defaultTemplate = defaultTemplates[currentIndex]
        template.bgImgUrl = defaultTemplate.bgImgUrl
        template.bgIsTrans = defaultTemplate.bgIsTrans
        template.awPicItemId =defaultTemplate.awPicItemId
        template.textColor = defaultTemplate.textColor
        adapter?.notifyItemChanged(currentIndex)
        updateTypeXAdapterItem("重置")
    }

    override fun handSaveClick() {
        DebugLog.info(TAG,"handSaveClick()")

        // When free VIP use is not available, the widget id is bound and the membership page opens
        // with the source id. The method then returns without saving.
        if(!AppConstants.checkCanFreeUseVIP()){
            actions.bindWidget(this.getAppWidgetId(),this)
            startActivity(MembershipIntents.createIntent(this, 1, source = this.getUgcRawSourceId()))
            return
        }
        this.handleSave()
    }

    override fun onBgCustomColor(bgColor: Int) {
        super.onBgCustomColor(bgColor)
    }

    override fun onBgCustomColorCancelClick(bgColor: Int, selColor: String?) {
        super.onBgCustomColorCancelClick(bgColor, selColor)
    }

    override fun onBgSelectChange(bgItem: com.umeng.analytics.util.widgetbg.TempBgSelect) {
        // The background source is chosen in order. A local album path comes first and clears the
        // picture id. A positive picture id comes next and clears the URL. Otherwise the network
        // item's URL for the size is used. A blank URL is only logged and leaves the template
        // unchanged.
        DebugLog.info(TAG,"onBgSelectChange_1(),背景切换回调")
        checkAdapter("onBgSelectChange")
        val template: AwTemplateConfByX = this.getTemplateAt(-1) ?: return
        val localPath = bgItem.localImageUrl
        if(StringHelper.isNotEmptyText(localPath)){
            DebugLog.info(TAG, "onBgSelectChange_2a(),选择了相册图片,localImageUrl=$localPath")
            template.awPicItemId = 0
            template.bgImgUrl = localPath
        }else if(bgItem.imgItemId > 0){
            DebugLog.info(TAG, "onBgSelectChange_2b(),选择了App内的纯色图片,awPicItemId=${bgItem.imgItemId}")
            template.awPicItemId = bgItem.imgItemId
            template.bgImgUrl = null
        }else{
            val mWidgetBgItem = bgItem.widgetBgItem
            if (mWidgetBgItem != null) {
                // The when covers SMALL and MIDDLE. MIDDLE prefers tsUrl and falls back to tfUrl.
                val httpUrl: String? = when (this.getWidgetSize()) {
                    AwWidgetSize.SMALL -> mWidgetBgItem.ttUrl
                    AwWidgetSize.MIDDLE -> mWidgetBgItem.tsUrl ?: mWidgetBgItem.tfUrl
                }
                if (!httpUrl.isNullOrBlank()) {
                    template.awPicItemId = 0
                    template.bgImgUrl = httpUrl
                    DebugLog.info(TAG, "onBgSelectChange_2c(),选择了网络图片,httpUrl=$httpUrl")
                } else {
                    DebugLog.error(TAG, "onBgSelectChange_2c(),背景选择的URL为空")
                }
            }
        }
        // Any template that ends up with a background is made opaque, and the panel's transparency
        // switch is updated to match. This also happens when nothing changed but the template
        // already had a background.
        if(StringHelper.isNotEmptyText(template.bgImgUrl) || template.awPicItemId>0){
            template.bgIsTrans = false
            mBinding.actTypeXLayout.handOnBgTransChanged(template.bgIsTrans)
        }
        proxyNotifyDataChanged("背景选择",currentIndex)
    }

    override fun onBgTransCheckedChange(bgTrans: com.umeng.analytics.util.widgetbg.BgTransState) {
        DebugLog.error(TAG,"onBgTransCheckedChange(),item.checked=${bgTrans.isTransparent}")
        checkAdapter("onBgTransCheckedChange")
        val template = getTemplateAt(-1) ?:return
        // Only the flag changes here. The image and picture id are kept, so turning transparency
        // off brings back the earlier background.
        template.bgIsTrans = bgTrans.isTransparent
        proxyNotifyDataChanged("透明切换",currentIndex)
    }

    override fun onCancel() {
    }

    override fun onClick(v: View?) {
        // Back reports the exit before finishing. Preview reports its start before rendering. The
        // tip opens the info dialog for the current source.
        if(v == mBinding.actionBar.layoutActionBarBackIv){
            actions.onEditExit()
            this@AwWidgetEditByXActivity.finish()
        }else if(v == mBinding.actionBar.layoutActionBarRightTv){
            actions.onPreviewStart()
            this.handlePreview()
        }else if(v == mBinding.actAwPubVersionTips){
            this.showUgcInfo()
        }
    }

    override fun onClickStartChoicePic() {
        DebugLog.info(TAG,"onClickStartChoicePic()")
        checkAdapter("onClickStartChoicePic")
        // The crop size comes from the template. A width or height of zero or less shows a failure
        // toast instead of opening the picker.
        val template: AwTemplateConfByX = getTemplateAt(currentIndex) ?: return
        val sizePair = template.getImageWidthHeightSize()
        if (sizePair.first > 0 && sizePair.second > 0) {
            openImagePicker(sizePair.first, sizePair.second)
        } else {
            ToastHelper.showFailToast("未获取到图片的剪切比例~")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Listeners are wired before handleIntent, which builds the adapter that every later
        // callback needs.
        super.onCreate(savedInstanceState)
        actions.onCreateEdit()
        initActionBar()
        handleIntent("onCreate()")
    }

    override fun onCustomColorBgClick() {
        super.onCustomColorBgClick()
    }

    override fun onCustomColorTxtClick() {
        super.onCustomColorTxtClick()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        DebugLog.info(TAG,"onItemClick(),position=$position")
        // Only scrolls. currentIndex changes solely in onItemSelected.
        if(currentIndex != position){
            mBinding.actTypeXRv.smoothScrollToPosition(position)
        }
    }

    override fun onItemSelected(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        DebugLog.info(TAG,"onItemSelected(),pos=$position")
        // The single place where the selection index is updated from the gallery.
        currentIndex = position
        handOnItemSelected(position,"onItemSelected()")
    }

    override fun onLongClick(v: View?): Boolean {
        if(v == null){
            return false
        }
        // A long press on the preview text uploads the current template. Other views are not
        // consumed.
        if(v == mBinding.actionBar.layoutActionBarRightTv){
            this.launchUploadTemplate()
            return true
        }
        return false
    }

    override fun onMediaPickerResult(source: String, args: Bundle, items: List<LocalMedia>) {
        super.onMediaPickerResult(source, args, items)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent is set first so the extra getters read it before handleIntent rebuilds
        // everything.
        this.setIntent(intent)
        this.handleIntent("onNewIntent()")
    }

    override fun onResult(result: MutableList<LocalMedia>?) {
        val media0 = result?.firstOrNull() ?: return
        if(AppConstants.isDebug){
            DebugLog.info(TAG,"onResult()=${MyGsonUtil.getGson().toJson(media0)}")
        }
        // Path choice: the crop path if the image was cut and the path is non-empty, then
        // androidQToPath if non-empty, then the compress path if compressed and non-empty.
        // Otherwise the result is null and nothing changes. For example, a cut image ignores its
        // compress path.
        val path = if (media0.isCompressed && StringHelper.isNotEmptyText(media0.compressPath)) {
            media0.compressPath
        } else {
            null
        }
        val finalPath =
            if (media0.isCut && StringHelper.isNotEmptyText(media0.cutPath)) {
                media0.cutPath
            } else {
                if (StringHelper.isNotEmptyText(media0.androidQToPath)) {
                    media0.androidQToPath
                } else path
            }
        if(AppConstants.isDebug) {
            DebugLog.info(TAG, "onResult(),result=${MyGsonUtil.getGson().toJson(result)}")
        }
        checkAdapter("onResult")
        // The path is stored even if no current template exists, but it is applied to a template
        // and refreshed only when one does.
        finalPath?.let {
            childImgPath = finalPath
            val template = getTemplateAt(-1)
            if(null != template){
                template.xChildImgUrl = childImgPath
                proxyNotifyDataChanged("图片选择回调",currentIndex)
            }
        }

    }

    override fun onTextColorChange(selColor: Int) {
        DebugLog.error(TAG,"onTextColorChange()")
        checkAdapter("onTextColorChange")
        val template = getTemplateAt(-1) ?: return
        // Only the current template's text color changes, and then its item is refreshed.
        template.textColor = selColor
        DebugLog.error(TAG,"onTextColorChange(),selColor=$selColor")
        proxyNotifyDataChanged("颜色切换",currentIndex)
    }
}
