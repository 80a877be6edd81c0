/*
 * Hosts the editor for calendar-type desktop widgets, shown as a horizontally paged gallery of
 * templates that the user can restyle, preview, upload or save. The launch intent picks the data
 * path. An intent with the widget action carries a JSON config that becomes a single page; any
 * other intent carries a UGC raw source, which is expanded, possibly over the network, into
 * several pages. handIntent2 builds a fresh adapter and then loads data; once pages are set,
 * initIndicator draws the dots and caches reset copies, and handOnItemSelected syncs the dots and
 * the edit panel. Edit callbacks change the item at currentIndex and redraw it, and saving writes
 * that item into the widget config tables and refreshes the home-screen widgets.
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
import cn.yq.days.act.MembershipIntents
import cn.yq.days.act.UgcWidgetPreviewActivity
import cn.yq.days.assembly.AwPageType
import cn.yq.days.assembly.appwidget.AwBaseDaysAppWidget
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.assembly.aw.config.AwWidgetType
import cn.yq.days.assembly.editer.EditorPage
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityAwRlWidgetEditBinding
import cn.yq.days.db.AwWidgetConfigDao
import cn.yq.days.db.AwWidgetMappingDao
import cn.yq.days.http.HttpService
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.AwWidgetMappingInfo
import cn.yq.days.model.OssModuleType
import cn.yq.days.model.aw.AwTemplateConfByRL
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
import com.umeng.analytics.util.widgetbg.TempBgSelect
import com.umeng.analytics.util.widgetbg.BgTransState
import com.umeng.analytics.util.widget.Rl2x2WidgetStyle
import com.umeng.analytics.util.widget.Rl2x2WidgetBinder
import com.umeng.analytics.util.X0.Rl4x2Style01Binder
import com.umeng.analytics.util.X0.Rl4x2Style02Binder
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
 * DIY小组件编辑页
 */
class AwWidgetEditByRLActivity : SupperActivity<NoViewModel, ActivityAwRlWidgetEditBinding>(),
    View.OnClickListener, EditorPage, GalleryItemSelectedListener, View.OnLongClickListener,
    OnResultCallbackListener<LocalMedia>, AwEditActions, OnItemClickListener {

    //小组件类型
    private val widgetType = AwWidgetType.CALENDAR

    //适配器
    private var adapter: AwTemplateConfByPubAdapter? = null

    //原始数据
    private val originalTemplates = mutableListOf<AwTemplateConfByRL>()

    //调用库选照片时，返回的图片路径
    private var localImagePath : String?=null

    //当前显示的页面
    private var currentIndex=0

    //跳转直接编辑UGC创建的起源资源（可为空）
    private var ugcSources : List<UgcRawSource>?=null

    /**
     * The two factories put the same size and widget-id extras, but they differ in action and
     * payload, and that difference decides which loading path startLoadData takes.
     */
    companion object {

        /**
         * getWidgetConfig recognizes only ACTION_EDIT_BY_WIDGET; any other action, this one
         * included, yields no config and sends loading down the UGC list path.
         */
        private const val ACTION_EDIT_BY_NORMAL="EDIT_BY_NORMAL"
        private const val ACTION_EDIT_BY_WIDGET="EDIT_BY_WIDGET"

        /**
         * 创建启动Intent
         */
        fun createUgcIntent(context: Context, awSize: AwWidgetSize,ugcRawSource:UgcRawSource,appWidgetId: Int): Intent {
            // The raw source goes in twice: as an object, read back by getUgcRawSource, and as its
            // scId, read by getUgcRawSourceId for reordering the hot list, for the membership
            // source and for the name hook on save.
            val intent = Intent(context, AwWidgetEditByRLActivity::class.java)
            intent.action = ACTION_EDIT_BY_NORMAL
            intent.putExtra("_size_style_", awSize.dbValue)
            intent.putExtra("_ugc_raw_source_id_", ugcRawSource.scId)
            intent.putExtra("_ugc_raw_source_", ugcRawSource)
            intent.putExtra("_app_widget_id_",appWidgetId)
            MainActivity.addClearTopFlags(intent)
            return intent
        }

        /**
         * 创建启动Intent
         */
        fun createConfigIntent(context: Context, awWidgetConfig: AwWidgetConfig,appWidgetId: Int): Intent {
            val intent = Intent(context, AwWidgetEditByRLActivity::class.java)
            intent.action = ACTION_EDIT_BY_WIDGET
            intent.putExtra("_size_style_", awWidgetConfig.sizeStyle)
            // The config travels as a JSON string, and getWidgetConfig parses it again on every
            // call, so each call returns a new object; handBtnSave overwrites fields on one of
            // these parsed copies before storing it.
            intent.putExtra("_aw_widget_config_",MyGsonUtil.getGson().toJson(awWidgetConfig))
            intent.putExtra("_app_widget_id_", appWidgetId)
            MainActivity.addClearTopFlags(intent)
            return intent
        }

    }

    override fun onBeforeCreate() {
        super<AwEditActions>.onBeforeCreate()
    }

    override fun checkCurAbilityOpenVip(): Boolean {
        return super<EditorPage>.checkCurAbilityOpenVip()
    }

    override val TAG: String get() {
        return "Aw_Widget_Edit_ByRL_Activity"
    }

    override fun getPageId(): String {
        return "日历"
    }

    /**
     * The AwEditActions hooks (bound, close, preview, name changed) are all reached through this
     * accessor, which is simply the activity itself.
     */
    fun getActionHandler(): AwEditActions {
        return this
    }

    /**
     * 获取当前可编辑的实体对象
     */
    fun getCurrentEditAwTemplate(index: Int=-1): AwTemplateConfByRL? {
        val adapter = adapter
        // An index of -1 means the page currently selected in the gallery. The result is null when
        // the adapter is missing, when the index is outside 0 until size (for example 3 with three
        // pages), or when the item isn't an AwTemplateConfByRL.
        val idx = if (index == -1) {
            currentIndex
        } else {
            index
        }
        var currItem: AwTemplateConfByRL? = null
        if (adapter != null && idx >= 0 && idx < adapter.data.size) {
            val item = adapter.getItem(idx)
            if(item is AwTemplateConfByRL){
                currItem = item
            }
        }
        return currItem
    }

    /**
     * Reset copies back only background URL, transparency, picture id and text color from the
     * clone taken at load time; xChildImgUrl and other fields keep their edited values. It relies
     * on originalTemplates having the same order as the adapter, which holds because both are
     * filled in the same pass after setNewInstance.
     */
    override fun handResetClick() {
        val currIndex=currentIndex
        val item = getCurrentEditAwTemplate(currIndex) ?: return
        if (currIndex >= 0 && currIndex < originalTemplates.size) {
            val originalItem = originalTemplates[currIndex]
            item.bgImgUrl = originalItem.bgImgUrl
            item.bgIsTrans = originalItem.bgIsTrans
            item.awPicItemId = originalItem.awPicItemId
            item.textColor = originalItem.textColor
            // The page is redrawn first; the edit panel is then refreshed so its controls show the
            // restored values rather than the edited ones.
            adapter?.notifyItemChanged(currentIndex)
            //刷新编辑面板
            updateTypeXAdapterItem("重置")
        }
    }

    override fun onCancel() {
    }

    override fun handSaveClick() {
        DebugLog.info(TAG,"handSaveClick()")
        // When free VIP use isn't allowed, the widget binding is reported and the membership
        // screen opens with the UGC id as its source; the config is not saved in that case.
        if (!AppConstants.checkCanFreeUseVIP()) {
            getActionHandler().onWidgetBound(getAppWidgetIdOf(), this)
            startActivity(MembershipIntents.createIntent(this, 1, source = getUgcRawSourceId()))
            return
        }
        handBtnSave()
    }

    override fun onClick(v: View?) {
        // The back arrow reports the close before finishing. The right-hand text renders a
        // preview, and the version tips show info on the current UGC source.
        if (v == mBinding.actionBar.layoutActionBarBackIv) {
            getActionHandler().onCloseClick()
            finish()
        } else if (v == mBinding.actionBar.layoutActionBarRightTv) {
            getActionHandler().onPreviewStart()
            handWidgetPreview()
        }else if(v ==mBinding.actAwPubVersionTips){
            showCurUgcInfo()
        }
    }

    //是否为2X2小件组样式
    private fun isSmall2x2Style(): Boolean {
      // Only SMALL counts as 2x2; every other size takes the 4x2 dimensions in the sizing code
      // below.
      return curWidgetSize() == AwWidgetSize.SMALL
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initViews runs before handIntent2 so the edit panel and click listeners are attached
        // before any data arrives and triggers handOnItemSelected.
        getActionHandler().onBeforeCreate()
        initViews()
        handIntent2("onCreate()")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Every intent getter here (size, config, UGC source, widget id) reads the activity's
        // intent, so it must be replaced before reloading or the old extras would be used.
        setIntent(intent)
        handIntent2("onNewIntent()")
    }

    //初始化页面数据
    private fun handIntent2(from: String) {
        DebugLog.info(TAG,"handIntent(),from=$from")
        // Each load builds a fresh adapter and starts again from the first page.
        currentIndex = 0
        // A new adapter is built on every load, so items and providers from the previous intent
        // are dropped together.
        val adapter = buildAwTemplateConfByPubAdapter()
        adapter.setOnItemClickListener(this)
        this.adapter = adapter

        val rv = mBinding.actTypeXRv

        // The list height follows the widget size, so a 2x2 gallery is shorter than a 4x2 one.
        MyViewUtils.setLayoutParamsByPX(rv,ViewGroup.LayoutParams.MATCH_PARENT,
            if(isSmall2x2Style()) resources.getDimensionPixelSize(R.dimen.aw_2x2_holder_height) else resources.getDimensionPixelSize(R.dimen.aw_4x2_holder_height))
        rv.adapter = adapter
        //此处需要时刻监听选中回调，更新当前item位置
        GalleryScrollHelper().attachToRecyclerView(rv, this)

        //开启数据加载
        startLoadData()
    }

    //创建模板适配器
    private fun buildAwTemplateConfByPubAdapter(): AwTemplateConfByPubAdapter {
        val style = AwPageType.WIDGET_EDIT
        val size = curWidgetSize()
        val width: Int = if(isSmall2x2Style())
            resources.getDimensionPixelSize(R.dimen.aw_2x2_holder_width)
        else
            resources.getDimensionPixelSize(R.dimen.aw_4x2_holder_width)
        val padLeft: Int
        val padRight: Int
        if(isSmall2x2Style()){
            padLeft=resources.getDimensionPixelSize(R.dimen.aw_2x2_holder_padding_left)
            padRight=resources.getDimensionPixelSize(R.dimen.aw_2x2_holder_padding_right)
        }else{
            padLeft=resources.getDimensionPixelSize(R.dimen.aw_4x2_holder_padding_left)
            padRight=resources.getDimensionPixelSize(R.dimen.aw_4x2_holder_padding_right)
        }
        //每页总宽度（含左右padding）
        val pageWidth=width+padLeft+padRight
        val adapter=AwTemplateConfByPubAdapter(pageWidth, 0)
        // All four providers are registered whatever the size, and the same style and size are
        // passed to each.
        adapter.addItemProvider(Rl2x2WidgetStyle(style,size))
        adapter.addItemProvider(Rl2x2WidgetBinder(style,size))
        adapter.addItemProvider(Rl4x2Style01Binder(style,size))
        adapter.addItemProvider(Rl4x2Style02Binder(style, size))
        return adapter
    }

    //当前小组件规格尺寸
    private fun curWidgetSize():AwWidgetSize{
       // A missing extra or a null intent falls back to the SMALL database value before it is
       // mapped to an AwWidgetSize.
       val sizeStyle=intent?.getIntExtra("_size_style_",
           AwWidgetSize.SMALL.dbValue) ?: AwWidgetSize.SMALL.dbValue
        return AwWidgetSize.fromDbValue(sizeStyle)
    }

    //从直接从UGC创建的起源资源
    private fun getUgcRawSource():UgcRawSource?{
        // The safe cast gives null when the extra is missing or holds another type, which stops
        // startLoadUgcLst early.
        return intent.getSerializableExtra("_ugc_raw_source_") as? UgcRawSource
    }

    //从直接编辑小组件进入获取当前正在编辑的小组件配置
    private fun getWidgetConfig(): AwWidgetConfig? {
        val action = intent.action
        return if (action != null) {
            when (action) {
                ACTION_EDIT_BY_WIDGET -> {
                    val str = intent.getStringExtra("_aw_widget_config_")
                    // Gson returns null for a null JSON string, so a widget-action intent without
                    // the config extra also counts as having no config.
                    val tp =object : TypeToken<AwWidgetConfig>() {}.type
                   MyGsonUtil.getGson().fromJson<AwWidgetConfig>(str, tp)
                }
                else -> {
                    null
                }
            }
        } else {
            null
        }
    }

    //直接从UGC创建的提取的UGC_ID，如果是直接编辑小组件，则为空的
    private fun getUgcRawSourceId(): String?{
        return intent?.getStringExtra("_ugc_raw_source_id_")
    }

    //当前正在编辑的小组件ID
    private fun getAppWidgetIdOf(): Int{
        // 0 stands for no widget id; handBtnSave writes a mapping only for ids above 0.
        return intent?.getIntExtra("_app_widget_id_",0) ?: 0
    }

    //初始化页面的一些View事件处理
    private fun initViews() {
        val actionBar=mBinding.actionBar
        handNotchWidget(actionBar.layoutActionBarStatusBarView)
        actionBar.layoutActionBarBackIv.setOnClickListener(this)
        actionBar.layoutActionBarRightIv.visibility = View.GONE
        //预览
        actionBar.layoutActionBarRightTv.text = "预览"
        actionBar.layoutActionBarRightTv.visibility = View.VISIBLE
        actionBar.layoutActionBarRightTv.setOnClickListener(this)
        actionBar.layoutActionBarRightTv.setOnLongClickListener(this)
        //日历
        actionBar.layoutActionBarTitleTv.text = "日历"

        // The edit panel gets this activity as its listener along with the size, so background,
        // transparency, color and picture callbacks come back to the overrides below.
        mBinding.actTypeXLayout.attachActionListener(this,curWidgetSize())
        mBinding.actAwPubVersionTips.setOnClickListener(this)

        // Retry runs only the UGC list load, because the widget-config path never shows the empty
        // view.
        mBinding.dialogEmptyLayout.itemEmptyViewRetryBtnLayout.setOnClickListener {
            startLoadUgcLst()
        }

    }

    //展示当前页对应的UGC资源信息
    private fun showCurUgcInfo() {
        // The filter keeps the same sources that handUgcLst turned into pages, so position
        // currentIndex in the filtered list matches the page on screen. When ugcSources is null,
        // as on the widget path, nothing is shown.
        ugcSources?.filter { it.templates?.firstOrNull()?.toAwTemplateConfByRL() != null }?.get(currentIndex)?.let { showUgcInfoDialog(it) }
    }

    //小组件预览：生成图片后跳转预览页
    private fun handWidgetPreview(){
        val currItem=getCurrentEditAwTemplate() ?: return
        val styleHolder=adapter?.getStyleHolder(currItem)
        if(styleHolder != null){
            mainScope.launch {
                //设置预览标记
                currItem.tempPreviewFlag = true
                val currTimes=System.currentTimeMillis()
                // The IO block waits the full 300 ms whenever render and save took less than that.
                // If they took 120 ms, the loading view stays about 420 ms in total, not 300.
                val delayTimes=300L
                try{
                    showLoadingMessage("图片生成中~")
                    // Returning on a null bitmap still runs the finally block, so the loading view
                    // is closed.
                    val bitmap = styleHolder.renderToBitmap(currItem) ?: return@launch
                    val localFile = getCurrentEditAwTemplate()?.imageTempSavePath
                    withContext(Dispatchers.IO) {
                        ImageUtils.save(bitmap, localFile, Bitmap.CompressFormat.PNG)
                        //生成耗时过短时，额外延迟一段时间
                        val loadTime=System.currentTimeMillis() - currTimes
                        if(loadTime < delayTimes){
                            delay(delayTimes)
                        }
                    }
                    // The preview page opens only if the PNG was written to a non-empty path that
                    // now exists; any exception is printed and the loading view is still closed.
                    if(StringHelper.isNotEmptyText(localFile) && FileUtils.isFileExists(localFile)) {
                        startActivity(UgcWidgetPreviewActivity.createIntent(getThis(),curWidgetSize(),localFile!!))
                    }
                }catch (t : Exception){
                    t.printStackTrace()
                }finally {
                    closeLoadingView()
                }
            }
        }
    }

    override fun onTitleChanged(value: String?) {
    }

    override fun onBgCustomColor(selColor: Int) {
        super<EditorPage>.onBgCustomColor(selColor)
    }

    override fun onBgCustomColorCancelClick(type: Int, value: String?) {
        super<EditorPage>.onBgCustomColorCancelClick(type,value)
    }
    /**
     * The background source is chosen in priority order: a non-empty local album path, then an
     * in-app picture id above 0, then a network URL from widgetBgItem. The first two cases clear
     * the other field so only one source is active.
     */
    override fun onBgSelectChange(bgItem: TempBgSelect) {
        DebugLog.info(TAG,"onBgSelectChange_1(),背景切换回调")
        assertAdapter("onBgSelectChange")
        val currItem=getCurrentEditAwTemplate() ?: return
        val localImageUrl=bgItem.localImageUrl
        if(StringHelper.isNotEmptyText(localImageUrl)){
            DebugLog.info(TAG,"onBgSelectChange_2a(),选择了相册图片,localImageUrl=$localImageUrl")
            //选择了相册图片
            currItem.awPicItemId=0
            currItem.bgImgUrl = localImageUrl
        }else if(bgItem.imgItemId > 0){
            DebugLog.info(TAG,"onBgSelectChange_2b(),选择了App内的纯色图片,awPicItemId=${bgItem.imgItemId}")
            //选择了App内的纯色图片
            currItem.awPicItemId = bgItem.imgItemId
            currItem.bgImgUrl = null
        }else{
            //选择网络图片Url
            val widgetItem=bgItem.widgetBgItem
            if(widgetItem != null){
                //按小组件尺寸选择对应的图片url
                val httpUrl: String? = when(curWidgetSize()){
                    AwWidgetSize.SMALL -> {
                      widgetItem.ttUrl
                    }
                    AwWidgetSize.MIDDLE -> {
                        widgetItem.tsUrl ?: widgetItem.tfUrl
                    }
                }
                // A blank URL leaves the item unchanged and only logs an error.
                if(!httpUrl.isNullOrBlank()){
                    currItem.awPicItemId=0
                    currItem.bgImgUrl=httpUrl
                    DebugLog.info(TAG,"onBgSelectChange_2c(),选择了网络图片,httpUrl=$httpUrl")
                }else{
                    DebugLog.error(TAG,"onBgSelectChange_2c(),背景选择的URL为空")
                }
            }
        }
        //如果选择了背景图片，重置透明
        if (StringHelper.isNotEmptyText(currItem.bgImgUrl) || currItem.awPicItemId > 0) {
            currItem.bgIsTrans = false
            mBinding.actTypeXLayout.handOnBgTransChanged(currItem.bgIsTrans)
        }
        // Only the current page is redrawn, and proxyNotifyDataChanged may skip even that while
        // the list scrolls.
        proxyNotifyDataChanged("背景选择",currentIndex)
    }

    override fun onBgTransCheckedChange(bgTrans: BgTransState) {
        DebugLog.error(TAG,"onBgTransCheckedChange(),item.checked=${bgTrans.isTransparent}")
        assertAdapter("onBgTransCheckedChange")
        val currItem=getCurrentEditAwTemplate() ?: return
        // The panel's state is copied onto the current item as is; a background already set is not
        // cleared here.
        currItem.bgIsTrans = bgTrans.isTransparent
        proxyNotifyDataChanged("透明切换",currentIndex)
    }

    override fun onTextColorChange(color: Int) {
        DebugLog.error(TAG,"onTextColorChange()")
        assertAdapter("onTextColorChange")
        val currItem=getCurrentEditAwTemplate() ?: return
        currItem.textColor = color
        DebugLog.error(TAG,"onTextColorChange(),selColor=$color")
        proxyNotifyDataChanged("颜色切换",currentIndex)
    }

    override fun onCustomColorTxtClick() {
        super<EditorPage>.onCustomColorTxtClick()
    }

    override fun onCustomColorBgClick() {
        super<EditorPage>.onCustomColorBgClick()
    }

    override fun onClickStartChoicePic() {
        DebugLog.info(TAG,"onClickStartChoicePic()")
        assertAdapter("onClickStartChoicePic")
        val currItem=getCurrentEditAwTemplate(currentIndex) ?: return
        // The crop ratio comes from the template; if either side is 0 or below, the picker is not
        // opened and a toast is shown.
        val size=currItem.getImageWidthHeightSize()
        if(size.first > 0 && size.second >0) {
            openImagePicker(size.first, size.second)
        }else{
            ToastHelper.showFailToast("未获取到图片的剪切比例~")
        }
    }

    //打开相册选图，并按指定宽高比裁剪
    private fun openImagePicker(width: Int, height: Int) {
        // The crop is set both to the exact size and to the same aspect ratio, and this activity
        // receives the outcome in onResult.
        SystemMediaPicker.open(this, PictureMimeType.ofImage()).isEnableCrop(true).cropImageWideHigh(width, height)
            .withAspectRatio(width, height).forResult(this)
    }

    override fun onMediaPickerResult(from: String, extras: Bundle, result: List<LocalMedia>) {
        super<EditorPage>.onMediaPickerResult(from, extras, result)
    }

    /**
     * 选图回调：优先使用裁剪路径，其次AndroidQ路径，最后压缩路径
     */
    override fun onResult(result: List<LocalMedia>?) {
        val media = result?.firstOrNull() ?: return
        if(AppConstants.isDebug) {
            DebugLog.info(TAG, "onResult()=${MyGsonUtil.getGson().toJson(media)}")
        }
        // compressPath is the starting value; a cut path overrides it, and otherwise an Android Q
        // copy path does. So cropped media with both paths uses cutPath, uncropped media with only
        // a compressed copy uses compressPath, and media with none of these is ignored.
        var imagePath = if (media.isCompressed && StringHelper.isNotEmptyText(media.compressPath)) {
            media.compressPath
        } else {
            null
        }
        if (media.isCut && StringHelper.isNotEmptyText(media.cutPath)) {
            imagePath = media.cutPath
        } else if (StringHelper.isNotEmptyText(media.androidQToPath)) {
            imagePath = media.androidQToPath
        }
        if(AppConstants.isDebug) {
            DebugLog.info(TAG, "onResult(),result=${MyGsonUtil.getGson().toJson(result)}")
        }
        assertAdapter("onResult")
        if(imagePath != null) {
            localImagePath = imagePath
            val currItem = getCurrentEditAwTemplate() ?: return
            // The picked image goes into xChildImgUrl, not the background; handWidgetPreview2
            // later uploads it if it is still a local path.
            currItem.xChildImgUrl = localImagePath
            proxyNotifyDataChanged("图片选择回调",currentIndex)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        //列表Item点击
        DebugLog.info(TAG,"onItemClick(),position=$position")
        // A tap on another page only starts the scroll; currentIndex changes later, when the
        // gallery reports the snapped page.
        if(currentIndex != position){
            //滚动到用户点击的位置
            mBinding.actTypeXRv.smoothScrollToPosition(position)
        }
    }

    //Gallery选中回调
    override fun onItemSelected(recyclerView: RecyclerView?, item: View?, position: Int) {
        DebugLog.info(TAG,"onItemSelected(),pos=$position")
        // currentIndex must be set before handOnItemSelected, because updateTypeXAdapterItem reads
        // it rather than the position argument.
        currentIndex = position
        handOnItemSelected("onItemSelected()",position)
    }

    override fun onLongClick(v: View?): Boolean {
        var handled = false
        if (v == null) {
            return false
        }
        // A long press on the preview text uploads the current template instead of previewing it,
        // and the press is consumed.
        if (v == mBinding.actionBar.layoutActionBarRightTv) {
            handWidgetPreview2()
            handled = true
        }
        return handled
    }

    //选中页面改变回调
    private fun handOnItemSelected(from:String,position: Int) {
        //底部圆小圆点选中
        updatePagerIndicator(position)
        //更新列表Item
        updateTypeXAdapterItem("handOnItemSelected_$from()")
    }

    //更新列表指定Item
    private fun updateTypeXAdapterItem(from: String) {
        // The panel is filled from the item at currentIndex; if that index has no item, the panel
        // keeps its previous state.
        assertAdapter("updateTypeXAdapterItem")
        val index = currentIndex
        DebugLog.info(TAG, "updateTypeXAdapterItem(),pos=$index,from=$from")
        val item = getCurrentEditAwTemplate(index) ?: return
        mBinding.actTypeXLayout.handOnItemScrollChanged(item)
    }

    //初始化底部小圆点指示器
    private fun initIndicator() {
        assertAdapter("initIndicator")
        val indicatorLayout = mBinding.actTypeXInd
        // Old dots are removed first, so repeated loads don't stack them.
        if (indicatorLayout.childCount > 0) {
            indicatorLayout.removeAllViews()
        }
        // Dots are drawn only for two or more pages; with one page the layout stays empty, and
        // updatePagerIndicator has nothing to mark.
        if ((adapter?.data?.size ?: 0) > 1) {
            val count = adapter!!.data.size
            for (i in 0 until count) {
                val imageView = ImageView(this)
                imageView.setImageResource(R.drawable.aw_widget_dots_oval_normal)
                // Each dot is a 17 dp square with 5 dp padding on every side, leaving 7 dp for the
                // drawable.
                val padding = 5f.dpInt
                imageView.setPadding(padding, padding, padding, padding)
                indicatorLayout.addView(imageView, LinearLayout.LayoutParams(17f.dpInt, 17f.dpInt))
            }
        }
        // Caching happens here because every load path calls initIndicator right after
        // setNewInstance, so the reset copies always match the new pages.
        cacheOriginalTemplates()
    }

    //缓存原始模板副本，用于重置
    private fun cacheOriginalTemplates() {
        // The cache is rebuilt on every load, so the reset baseline always matches the pages
        // currently shown.
        originalTemplates.clear()
        val adapter = adapter
        if (adapter != null) {
            for (i in 0 until adapter.itemCount) {
                // The cast throws if any adapter item isn't an AwTemplateConfByRL; each position
                // gets the result of cloneSelf, kept in adapter order for handResetClick.
                val item = adapter.getItem(i) as AwTemplateConfByRL
                originalTemplates.add(item.cloneSelf())
            }
        }
    }

    private fun updatePagerIndicator(targetIndex: Int) {
        //更新小圆点显示效果
        val indicatorLayout = mBinding.actTypeXInd
        // The dot at targetIndex is marked checked and all others are marked normal; an index past
        // the last dot leaves every dot unchecked.
        val childCount = indicatorLayout.childCount
        for (i in 0 until childCount) {
            val imageView = indicatorLayout.getChildAt(i) as ImageView
            //选中与非选中样式
            imageView.setImageResource(if (targetIndex == i) {
                R.drawable.aw_widget_dots_oval_checked
            } else {
                R.drawable.aw_widget_dots_oval_normal
            })
        }
    }

    /**
     * 加载编辑模板数据
     * 1）从小组件进入时，使用该小组件的配置
     * 2）否则加载UGC资源列表
     */
    private fun startLoadData() {
        val from = "startLoadData()"
        assertAdapter("startLoadData")
        // The version tips are shown or hidden before loading, from the same config check that
        // picks the path below.
        updatePubVersionTipsVisibility()
        val widgetConfig=getWidgetConfig()
        if(widgetConfig != null){
            //当前正在编辑的小组件
            val newInstance = arrayListOf<AwTemplateConfByRL>()
            // The widget path yields at most one page; if toConfByRL returns null, the adapter is
            // set with an empty list.
            widgetConfig.toConfByRL()?.let { newInstance.add(it) }
            adapter?.setNewInstance(newInstance.toMutableList())
            initIndicator()
            //更新列表指定Item
            handOnItemSelected(from,currentIndex)
        }else{
            //加载创作类型数据
            startLoadUgcLst()
        }
    }

    private fun assertAdapter(methodName:String){
        // A missing adapter is treated as fatal: the error is logged and a RuntimeException is
        // thrown to the caller.
        if(adapter == null){
            val errMsg= "${methodName}(),mAdapter is null"
            DebugLog.error(TAG, errMsg)
            throw RuntimeException(errMsg)
        }
    }

    //从小组件进入时隐藏版本提示
    private fun updatePubVersionTipsVisibility(){
        // The tips are visible only when no widget config is in the intent, that is, on the UGC
        // path.
        mBinding.actAwPubVersionTips.visibility=if(getWidgetConfig() != null) View.GONE else View.VISIBLE
    }

    //加载UGC资源列表
    private fun startLoadUgcLst(){
        val source=getUgcRawSource() ?: return
        // A source whose scType isn't 1 is used alone, without any request; only type 1 fetches
        // its detail and the hot list for the same size and widget type.
        if(source.scType != 1){
            ugcSources= mutableListOf(source)
            handUgcLst()
            return
        }
        val scId=getUgcRawSourceId()
        // Both requests run concurrently on the IO dispatcher inside launchStart. pre shows
        // loading and hides the empty view, and handUgcLst is called from complete, not from
        // success.
        launchStart(block = {
            val result = arrayListOf<UgcRawSource>()
            //起源资源详情
            val http1 = async {
                withContext(Dispatchers.IO) {
                    if (!scId.isNullOrBlank()){
                        HttpService.loadScDetail2(scId)
                    }else{
                        null
                    }
                }
            }
            //同尺寸同类型的小组件列表
            val http2 = async {
                withContext(Dispatchers.IO) {
                    HttpService.loadHotWidgets(curWidgetSize(),widgetType)
                }
            }
            val scDetail = http1.await()
            val hotList = http2.await()
            val index = hotList?.indexOfFirst{ it.scId == scId } ?: -1
            //列表中已包含该资源时，将其移到最前面
            if(index >= 0){
                hotList?.forEach {
                    if(it.scId == scId){
                        result.add(0,it)
                    }else{
                        result.add(it)
                    }
                }
            }else {
                scDetail?.let { result.add(it) }
                hotList?.let { result.addAll(it) }
            }
            return@launchStart result
        }, success = {
            if(it != null){
                // A null result leaves any earlier ugcSources in place, and handUgcLst then shows
                // that list.
                this.ugcSources=it
            }
        }, error = {
            DebugLog.error(TAG,"startLoadUgcLst(),errMsg=${it.message}")
        }, pre = {
            showLoadingMessage()
            emptyViewShown()
        }, complete = {
            closeLoadingView()
            //数据拿完再初始化
            handUgcLst()
        })
    }

    //根据UGC资源列表填充模板，为空时显示空视图
    private fun handUgcLst(){
        val ugcSources=ugcSources
        // A null or empty list hides the tips and shows the empty view with its retry button, and
        // the adapter is left as it was.
        if(ugcSources.isNullOrEmpty()){
            mBinding.actAwPubVersionTips.visibility = View.GONE
            emptyViewVisible()
            return
        }
        val newInstance = ArrayList<AwTemplateConfByRL>()
        ugcSources.forEach { it ->
            //每项取第一个模板
            val conf=it.templates?.firstOrNull()
            // Only the first template of each source is used; sources where it is missing or fails
            // to convert are skipped, so there can be fewer pages than sources.
            val active = conf?.toAwTemplateConfByRL()
            if(active != null){
                newInstance.add(active)
            }
        }
        adapter?.setNewInstance(newInstance.toMutableList())
        initIndicator()
        //更新列表指定Item
        handOnItemSelected("handUgcLst()",currentIndex)
        //如果不在0处，滚动到指定Item
        if(currentIndex != 0) {
            mBinding.actTypeXRv.smoothScrollToPosition(currentIndex)
        }
    }

    private fun closeLoadingView(){
        mBinding.fgToolsLoadingLayout.visibility = View.GONE
    }

    private fun showLoadingMessage(loadingTxt:String? = null){
        mBinding.fgToolsLoadingLayout.visibility = View.VISIBLE
        if(loadingTxt != null) {
            mBinding.progressTv.text = loadingTxt
        }
    }

    private fun emptyViewShown(){
        // This hides the empty view; pre calls it to clear the view before a reload.
        mBinding.fgToolsEmptyView.visibility = View.GONE
    }

    private fun emptyViewVisible(){
        mBinding.fgToolsEmptyView.visibility = View.VISIBLE
    }

    private fun proxyNotifyDataChanged(from:String,index:Int = -1) {
        assertAdapter("proxyNotifyDataChanged")
        // The update is dropped, not deferred, during layout or while the list isn't idle; the
        // item keeps the new value, but its page isn't redrawn by this call.
        if(mBinding.actTypeXRv.isComputingLayout){
            //正在计算布局时不刷新
            return
        }
        if(mBinding.actTypeXRv.scrollState != RecyclerView.SCROLL_STATE_IDLE){
            return
        }
        DebugLog.info(TAG,"from=$from,pos=$index")
        // -1 redraws every page; any other index redraws only that position.
        if(index != -1){
            adapter?.notifyItemChanged(index)
        }else{
            adapter?.notifyDataSetChanged()
        }
    }

    private fun handBtnSave() {
        // The name hook gets the UGC id, which is null when editing an existing widget.
        getActionHandler().onWidgetNameChanged(getUgcRawSourceId())
        assertAdapter("handBtnSave")
        val item = getCurrentEditAwTemplate() ?: return
        launchStart({
            //1.保存到本地数据库
            val confJson = MyGsonUtil.getGson().toJson(item)
            val encryptDecode = AwWidgetConfig.proxyEncodeToStr(confJson)
            //2.更新/插入
            val config: AwWidgetConfig
            val opMode: String
            val current = getWidgetConfig()
            // Editing an existing widget updates a freshly parsed copy of its config; otherwise a
            // new config is built for insertion, and both go through addOrUpdate.
            if(current != null){
                config=current
                config.sizeStyle=item.sizeStyle
                config.widgetType=widgetType.dbValue
                config.layoutStyle=item.layoutStyle
                config.conf=encryptDecode
                opMode="修改"
            }else{
                //新增小组件配置
                config= AwWidgetConfig(
                    sizeStyle=item.sizeStyle,
                    widgetType=widgetType.dbValue,
                    layoutStyle=item.layoutStyle,
                    conf=encryptDecode,
                )
                opMode="新增"
            }
            val row = AwWidgetConfigDao.getInstance().addOrUpdate(config)
            //绑定小组件成功，需要建立id与小组件配置的关联
            val appWidgetId=getAppWidgetIdOf()
            // A row above 0 counts as success. The widget-id mapping is written only when a real
            // widget id was passed, and an existing mapping is reused with its configId replaced.
            if(row > 0 && appWidgetId > 0) {
                //已有映射则更新，否则新建
                val mappingInfo=AwWidgetMappingDao.getInstance().queryByWidgetId(appWidgetId)
                (mappingInfo ?: AwWidgetMappingInfo.createNew(appWidgetId,config.aId)).apply {
                    configId = config.aId
                    AwWidgetMappingDao.getInstance().addOrUpdate(this)
                }
            }
            DebugLog.info(TAG,"handBtnSave(),row=$row,opMode=$opMode")
            return@launchStart row
        }, success = {
            val msg=if (it != null && it > 0) {
                MySharePrefUtil.updateAdVipFreeCount(false, "DIY小组件_日历")
                handWidgetBack()
                finish()
                "保存成功"
            } else {
                "保存失败"
            }
            DebugLog.info(TAG,"handBtnSave(),$msg")
            if (it != null && it > 0) ToastHelper.showSuccessToast(msg) else ToastHelper.showFailToast(msg)
        }, error = {
            ToastHelper.showFailToast("保存失败~")
        })
    }

    //上传当前模板：本地图片先上传，再提交模板
    private fun handWidgetPreview2(){
        val item = getCurrentEditAwTemplate() ?: return
        launchStart({
            val preImageUrl = item.preImageUrl
            val imageTempSavePath = item.imageTempSavePath
            if (!preImageUrl.isNullOrBlank() && !preImageUrl.lowercase(Locale.getDefault()).startsWith("http")) {
                if (StringHelper.isNotEmptyText(imageTempSavePath) && FileUtils.isFileExists(imageTempSavePath)) {
                    item.preImageUrl =
                        OssUploader.getInstance().getRemoteUrl(imageTempSavePath, OssModuleType.Widget)
                }
            }
            val xChildImgUrl = item.xChildImgUrl
            // A local child image is uploaded only if its file exists; otherwise the local path is
            // kept in the model sent below.
            if (!xChildImgUrl.isNullOrBlank() && !xChildImgUrl.lowercase(Locale.getDefault()).startsWith("http")) {
                if (FileUtils.isFileExists(xChildImgUrl)) {
                    item.xChildImgUrl = OssUploader.getInstance().getRemoteUrl(xChildImgUrl, OssModuleType.Widget)
                }
            }
            val model = item.toUploadTemplate()
            // Success is shown only when the upload call returns exactly true; any other value
            // gives the failure toast.
            return@launchStart HttpService.uploadTemplateData2(model)
        }, success = {
            if (it == true) {
                ToastHelper.showSuccessToast("上传成功~")
            } else {
                ToastHelper.showFailToast("上传失败~")
            }
        }, error = {
            ToastHelper.showFailToast("上传失败,errMsg=${it.message}")
        }, pre = {
            showLoadingMessage()
        }, complete = {
            closeLoadingView()
        })
    }

    //保存后通知我的小组件页，并刷新桌面小组件
    private fun handWidgetBack(){
        // The event to the my-widgets page carries the widget id, which may be 0. Then all 2x2 or
        // all large widgets are refreshed according to the edited size.
        AwMyWidgetActivity.postWidgetEvent("X-edit",getAppWidgetIdOf())
        //小组件修改后，需要直接更新
        if(isSmall2x2Style()){
            AwBaseDaysAppWidget.broadcastTo2x2Widgets(this)
        }else{
            AwBaseDaysAppWidget.broadcastToLargeWidgets(this)
        }
    }
}
