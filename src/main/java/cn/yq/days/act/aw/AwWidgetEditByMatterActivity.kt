/*
 * Hosts the edit page for a matter-type home-screen widget. It shows candidate templates in a
 * horizontally snapping list, and the edit panel changes the background, transparency and text
 * colour of the selected one before it is saved. The intent decides how data is loaded: the
 * widget-edit action carries a JSON AwWidgetConfig that becomes a single item, while the in-app
 * action carries a UgcRawSource whose list is built locally or, when scType is 1, from the
 * network. handleIntent builds the adapter and calls startLoadData; each load ends in
 * initIndicator, which caches item clones for reset, and updateSelection, which pushes the item at
 * currentPosition to the panel. Saving writes the config and widget mapping through the DAOs,
 * broadcasts to widgets and finishes; preview renders the item to a PNG, and a long press on the
 * same button uploads it.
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
import cn.yq.days.act.MatterListActivity
import cn.yq.days.act.UgcWidgetPreviewActivity
import cn.yq.days.act.MembershipIntents
import cn.yq.days.assembly.AwPageType
import cn.yq.days.assembly.appwidget.AwBaseDaysAppWidget
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.assembly.aw.config.AwWidgetType
import cn.yq.days.assembly.editer.MatterEditListener
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityAwMatterWidgetEditBinding
import cn.yq.days.db.AwWidgetConfigDao
import cn.yq.days.db.AwWidgetMappingDao
import cn.yq.days.http.HttpService
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.AwWidgetMappingInfo
import cn.yq.days.model.OssModuleType
import cn.yq.days.model.aw.AwTemplateConfByMatter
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
import com.umeng.analytics.util.widgetbg.TempBgSelect
import com.umeng.analytics.util.widgetbg.BgTransState
import com.umeng.analytics.util.widget.MatterWidgetStyle2x2
import com.umeng.analytics.util.widget.Matter4x2Binder
import com.umeng.analytics.util.widget.MatterWidget4x2Holder
import com.umeng.analytics.util.widget.AwStyle2x2MatterHolder
import com.umeng.analytics.util.widget.Matter2x2Holder
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.OssUploader
import com.umeng.analytics.util.widgetrender.MatterRemoteViewsFactory

import java.lang.reflect.Type
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * App Widget - 纪念日小组件编辑页
 *
 * 入口：App内创建(ACTION_EDIT_BY_NORMAL)、小组件编辑(ACTION_EDIT_BY_WIDGET)
 */
class AwWidgetEditByMatterActivity : SupperActivity<NoViewModel, ActivityAwMatterWidgetEditBinding>(),AwEditActions,
    MatterEditListener,OnItemClickListener, View.OnClickListener, GalleryItemSelectedListener,
    View.OnLongClickListener {

    /**
     * Fixed widget type; its dbValue is stored in every saved AwWidgetConfig, and it is passed to
     * the hot-widget query in loadUgcSource.
     */
    private val widgetType: AwWidgetType = AwWidgetType.MATTER
    private var adapter: AwTemplateConfByPubAdapter? = null
    /**
     * Index of the selected adapter item. handleIntent resets it to 0, onItemSelected sets it, and
     * getMatterAt() reads it when no position is given.
     */
    private var currentPosition: Int = 0
    /**
     * UGC sources in display order, filled by loadUgcSource; handleUgcList turns them into adapter
     * items and showUgcInfo indexes into them.
     */
    private var ugcSourceList:List<UgcRawSource>? = null
    /**
     * Clones of the items as first loaded, indexed like the adapter, which handResetClick uses to
     * restore edited fields; handleIntent clears it.
     */
    private val matterList = mutableListOf<AwTemplateConfByMatter>()

    /**
     * Resolves to this activity, so onSaveStart, onVipRequired, onBackClick, onPreviewClick and
     * onPageCreate called through it are this class's own AwEditActions members.
     */
    val actionListener: AwEditActions get() = this

    override val TAG: String get() = "Aw_Widget_Edit_By_Matter_Activity"

    /**
     * 校验 adapter 实例. 不为空, 否则抛异常
     */
    private fun checkAdapterReady(from: String) {
        // Adapter-dependent handlers call this first. A null adapter is logged and raised as a
        // RuntimeException naming the caller, rather than letting the later null-safe adapter
        // calls do nothing.
        val ok = adapter != null
        if (ok) {
            return
        }
        val errMsg = "$from(),mAdapter is null"
        DebugLog.error(TAG,errMsg)
        throw RuntimeException(errMsg)
    }

    /**
     * 更新公版提示
     */
    private fun updatePubVersionTips() {
        // Hidden when editing an existing widget (config present in the intent) and shown for
        // in-app creation; handleUgcList also hides it when no sources loaded.
        val isEditAw = getWidgetConfigFromIntent() != null
        mBinding.actAwPubVersionTips.visibility = if (isEditAw) View.GONE else View.VISIBLE
    }

    private fun createAdapter():AwTemplateConfByPubAdapter{
        val pgType = AwPageType.WIDGET_EDIT
        val size = getWidgetSizeFromIntent()
        val itemWidth:Int
        val paddingLeft:Int
        val paddingRight:Int
        // SMALL uses the 2x2 dimens; the only other size, MIDDLE, uses the 4x2 ones.
        if (isSmallSize()) {
            itemWidth = resources.getDimensionPixelSize(R.dimen.aw_2x2_holder_width)
            paddingLeft = resources.getDimensionPixelSize(R.dimen.aw_2x2_holder_padding_left)
            paddingRight = resources.getDimensionPixelSize(R.dimen.aw_2x2_holder_padding_right)
        } else {
            itemWidth = resources.getDimensionPixelSize(R.dimen.aw_4x2_holder_width)
            paddingLeft = resources.getDimensionPixelSize(R.dimen.aw_4x2_holder_padding_left)
            paddingRight = resources.getDimensionPixelSize(R.dimen.aw_4x2_holder_padding_right)
        }
        // The first argument is the full slot width, holder width plus both paddings; e.g. 150 px
        // + 10 px + 10 px gives 170 px.
        val mAdapter = AwTemplateConfByPubAdapter(
            itemWidth + paddingLeft + paddingRight,
            0
        )
        // All five providers get the WIDGET_EDIT page type and the intent's size; handlePreview
        // later asks the adapter for the holder that matches an item.
        mAdapter.addItemProvider(AwStyle2x2MatterHolder(pgType, size))
        mAdapter.addItemProvider(Matter2x2Holder(pgType, size))
        mAdapter.addItemProvider(MatterWidgetStyle2x2(pgType, size))
        mAdapter.addItemProvider(Matter4x2Binder(pgType, size))
        mAdapter.addItemProvider(MatterWidget4x2Holder(pgType, size))
        return mAdapter
    }

    /**
     * 从提供的intent中获取小组件ID
     */
    private fun getWidgetIdFromIntent(): Int {
        val intent = intent
        // A missing extra yields 0, which handleSave treats as no widget to map.
        return  intent?.getIntExtra("_app_widget_id_", 0) ?: 0
    }

    private fun getWidgetConfigFromIntent(): AwWidgetConfig? {
        var mAwWidgetConfig: AwWidgetConfig? = null
        val action = intent.action
        // Only the widget-edit action carries a config. Every other action returns null, which
        // startLoadData and updatePubVersionTips read as in-app creation.
        if (action != null && action == ACTION_EDIT_BY_WIDGET) {
            val mAwWidgetConfigStr = intent.getStringExtra("_aw_widget_config_")
            val type: Type = object : TypeToken<AwWidgetConfig>() {
                // 空对象
            }.type
            // The JSON is parsed again on every call, so each caller gets its own instance;
            // handleSave's changes to it do not carry over to later calls.
            mAwWidgetConfig =  MyGsonUtil.getGson().fromJson(mAwWidgetConfigStr, type)
        }
        return  mAwWidgetConfig
    }


    private fun getMatterAt(position: Int = -1): AwTemplateConfByMatter? {
        // -1 means the selected item. A missing adapter, an index outside 0 until data size, or an
        // item of another type gives null; e.g. with 3 items, getMatterAt(5) is null and
        // getMatterAt() returns item currentPosition.
        val realPos = if (position == -1) currentPosition else position
        return if (adapter != null && realPos >= 0 && realPos < (adapter?.data?.size?:0))
            adapter?.getItem(realPos) as? AwTemplateConfByMatter
        else null
    }

    /**
     * 从 intent 中获取尺寸的整型值
     * @return 解析得到的 AwWidgetSize 枚举值
     */
    private fun getWidgetSizeFromIntent(): AwWidgetSize {
        val intent = intent
        val sizeDbValue =
            intent?.getIntExtra("_size_style_", AwWidgetSize.SMALL.dbValue) ?: AwWidgetSize.SMALL.dbValue
        // A missing extra falls back to SMALL's dbValue, so an intent without a size is handled as
        // 2x2.
        return AwWidgetSize.fromDbValue(sizeDbValue)
    }

    private fun getUgcRawSourceFromIntent():UgcRawSource?{
        // Only createNormalIntent puts this extra; without it loadUgcSource returns without
        // loading anything.
        return (intent.getSerializableExtra("_ugc_raw_source_") as? UgcRawSource)
    }

    private fun getUgcRawSourceIdFromIntent():String?{
        val intent = intent
        return intent?.getStringExtra("_ugc_raw_source_id_")
    }

    /**
     * 执行保存实体操作
     */
    private fun handleSave(){
        val ugcRawId = getUgcRawSourceIdFromIntent()
        // onSaveStart is reported before the adapter check and the item lookup, so it fires even
        // when no item is selected and nothing is saved.
        actionListener.onSaveStart(ugcRawId)
        checkAdapterReady("handBtnSave")
        val mAwTemplateConfByMatter = getMatterAt() ?: return
        this@AwWidgetEditByMatterActivity.launchStart({
           val confStr = MyGsonUtil.getGson().toJson(mAwTemplateConfByMatter)
           // The template is serialized to JSON and then encoded by proxyEncodeToStr; the result
           // is stored as conf.
           val encoded = AwWidgetConfig.proxyEncodeToStr(confStr)
            // In widget-edit mode the parsed config is updated in place, so its other fields such
            // as aId are kept. In creation mode a new config is built from the same four values.
            val entity:AwWidgetConfig = getWidgetConfigFromIntent()?.also {
                it.sizeStyle = mAwTemplateConfByMatter.sizeStyle
                it.widgetType = widgetType.dbValue
                it.layoutStyle = mAwTemplateConfByMatter.layoutStyle
                it.conf = encoded
            }?: AwWidgetConfig(
                sizeStyle = mAwTemplateConfByMatter.sizeStyle,
                widgetType = widgetType.dbValue,
                layoutStyle = mAwTemplateConfByMatter.layoutStyle,
                conf = encoded
            )
            val row = AwWidgetConfigDao.getInstance().addOrUpdate(entity)
            val appWidgetId = getWidgetIdFromIntent()
            // The mapping is written only when the config row was saved and the intent carried a
            // widget id above 0. An existing mapping for that id is reused, otherwise one is
            // created; either way it is set to entity.aId as it stands after addOrUpdate.
            if (row > 0 && appWidgetId > 0) {
                val mapping = AwWidgetMappingDao.getInstance().queryByWidgetId(appWidgetId) ?: AwWidgetMappingInfo.createNew(appWidgetId, entity.aId)
                mapping.configId = entity.aId
                AwWidgetMappingDao.getInstance().addOrUpdate(mapping)
            }
            DebugLog.info(TAG,"handBtnSave(),row=$row,opMode=")
            // The row count is this block's result and reaches success as row.
            return@launchStart row

        },success = { row: Long? ->
           var msg = ""
           if (row != null && row > 0) {
               // On a positive row the VIP free count is updated, the widgets are notified and
               // then the page finishes. A null or non-positive row leaves the page open and shows
               // a failure toast.
               MySharePrefUtil.updateAdVipFreeCount(false, "")
               finishWithWidgetUpdate()
               finish()
               msg = ""
           }
           DebugLog.info(TAG,"handBtnSave(),$msg")
           if (row != null && row > 0) ToastHelper.showSuccessToast(msg) else ToastHelper.showFailToast(msg)
        },error = {
            ToastHelper.showFailToast("")
        })
    }

    /**
     * 初始化列表与适配器并加载数据
     */
    private fun handleIntent(from: String) {
        DebugLog.info(TAG,"handIntent(),from=$from")
        // Per-intent reset: the selection goes back to 0 and the reset cache is emptied.
        // cacheMatterList only fills an empty cache, so without this it would keep the previous
        // intent's originals.
        currentPosition = 0
        matterList.clear()
        // A new adapter is built each time, so its providers and item width match the size of the
        // current intent.
        val mAdapter = createAdapter()
        mAdapter.setOnItemClickListener(this)
        adapter = mAdapter
        val pager = mBinding.actTypeXRv
        // The list height follows the size: the 2x2 or the 4x2 holder height.
        MyViewUtils.setLayoutParamsByPX(pager,ViewGroup.LayoutParams.MATCH_PARENT,
            if (isSmallSize()) {
                resources.getDimensionPixelSize(R.dimen.aw_2x2_holder_height)
            } else {
                resources.getDimensionPixelSize(R.dimen.aw_4x2_holder_height)
            }
        )
        pager.adapter = adapter
        val helper = GalleryScrollHelper()
        // Attached with this activity as its GalleryItemSelectedListener; onItemSelected then
        // updates currentPosition.
        helper.attachToRecyclerView(pager,this)
        startLoadData()
    }

    /**
     * 显示当前位置对应 UGC 源的详细信息弹窗。
     */
    private fun showUgcInfo() {
        val ugcLst = ugcSourceList ?: return
        // The filter drops sources whose first template fails to convert, the same ones
        // handleUgcList skips, so this index matches the adapter position. E.g. sources [A,B,C]
        // with B failing give items [A,C], and position 1 picks C, not B.
        val ugcInfo = ugcLst.filter { runCatching { it.templates?.firstOrNull()?.toAwTemplateConfByMatter() }.getOrNull() != null }.getOrNull(currentPosition)
        if (ugcInfo != null ) {
            showUgcInfoDialog(ugcInfo)
        }
    }

    /**
     * 方法用于处理模板的预览功能。
     * 包括生成预览图、更新标志位以及打开预览页面等操作，最后在操作完成后关闭加载状态。
     */
    private fun handlePreview() {
        // 获取指定元素的引用
        val mAwTemplateConfByMatter = getMatterAt() ?: return
        // Nothing is previewed when the adapter has no holder for the item.
        val styleHolder = adapter?.getStyleHolder(mAwTemplateConfByMatter) ?: return
        // 启动一个协程
        mainScope.launch {
            // The flag is set on the item before rendering and is not cleared here.
            mAwTemplateConfByMatter.tempPreviewFlag = true
            val startTime = System.currentTimeMillis()
            try {
                // 显示加载提示信息
                showLoadingView("")
                // 渲染到位图
                val bitmap = styleHolder.renderToBitmap(mAwTemplateConfByMatter)
                // A null bitmap ends the coroutine early; finally still hides the loading view.
                if (bitmap == null) {
                    return@launch
                }
                val imgSavePath = getMatterAt()?.imageTempSavePath
                // 保存图片, 耗时不足300ms时补足延迟
                withContext(Dispatchers.IO) {
                    ImageUtils.save(bitmap, imgSavePath, Bitmap.CompressFormat.PNG)
                    val execTime = System.currentTimeMillis() - startTime
                    // Elapsed time counts from before rendering. When it is under 300 ms, a
                    // further full 300 ms is waited, so 120 ms of work keeps the loading view up
                    // for about 420 ms, while 350 ms of work adds no wait.
                    if (execTime < 300) {
                        delay(300)
                    }
                }
                // The preview page opens only if a path was set and the PNG exists there. Any
                // exception is printed, and the loading view closes either way.
                if (StringHelper.isNotEmptyText(imgSavePath) && FileUtils.isFileExists(imgSavePath)) {
                    val intent = UgcWidgetPreviewActivity.createIntent(
                        getThis(),
                        getWidgetSizeFromIntent(),
                        imgSavePath!!
                    )
                    startActivity(intent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                closeLoadingView()
            }
        }
    }


    /**
     * UGC lst 加载完成. 数据绑定、更新UI
     */
    private fun handleUgcList() {
        DebugLog.info(TAG,"")
        val ugcSourceList = ugcSourceList
        // No sources hides the tips and shows the empty view with its retry button. This also
        // covers a failed load, because loadUgcSource calls this in complete.
        if (ugcSourceList == null || ugcSourceList.isEmpty()) {
            val errMsg = "handUgcLst(),ugcLstResult is null or empty"
            DebugLog.error(TAG,errMsg)
            mBinding.actAwPubVersionTips.visibility = View.GONE
            showEmptyView()
            return
        }
        val matterLst = mutableListOf<MultiItemEntity>()
        for (ugcSource in ugcSourceList) {
            try {
                // Each source contributes at most its first template. Conversion failures are
                // logged and skipped, so there can be fewer items than sources.
                val awItem = ugcSource.templates?.firstOrNull()?.toAwTemplateConfByMatter()
                if (awItem != null) {
                    matterLst.add(awItem)
                }
            } catch (e: Exception) {
                DebugLog.error(TAG,"handUgcLst(),errMsg=${e.message}")
            }
        }
        DebugLog.info(TAG,"${matterLst.size}")
        adapter?.setNewInstance(matterLst)
        initIndicator()
        // currentPosition is 0 after handleIntent; when it is not, as on a retry after scrolling,
        // the list scrolls back to it.
        updateSelection(currentPosition,"")
        if (currentPosition != 0) {
            mBinding.actTypeXRv.smoothScrollToPosition(currentPosition)
        }
    }

    /**
     * 上传本地预览图到 OSS, 并提交模板数据
     */
    private fun uploadTemplate() {
        val mAwTemplateConfByMatter = getMatterAt() ?: return
        launchStart({
            val preUrl = mAwTemplateConfByMatter.preImageUrl
            val tempFilePath = mAwTemplateConfByMatter.imageTempSavePath
            // 预览图不是网络图片URL时, 使用本地切图上传
            if (preUrl != null && !preUrl.isBlank() && !preUrl.lowercase(Locale.getDefault()).startsWith("http") &&
                StringHelper.isNotEmptyText(tempFilePath) &&
                FileUtils.isFileExists(tempFilePath)
            ) {
                // 上传并返回远程地址
                val newPreUrl = OssUploader.getInstance().getRemoteUrl(
                    tempFilePath,
                    OssModuleType.Widget
                )
                mAwTemplateConfByMatter.preImageUrl = newPreUrl
            }
            // The item, with its possibly replaced URL, is converted and posted; the Boolean
            // result chooses the toast.
            val uploadModel = mAwTemplateConfByMatter.toUploadTemplate()
            HttpService.uploadTemplateData2(uploadModel)

        },success = { upRes  ->
            if (upRes != null && upRes) ToastHelper.showSuccessToast("")
            else ToastHelper.showFailToast("")
        },
            error = {
                ToastHelper.showFailToast("${it.message}")
            },
            pre = {
                showLoadingView()
            },
            complete = {
                closeLoadingView()
            })
    }

    /**
     * 初始化模板选择的标识符
     */
    private fun initIndicator() {
        checkAdapterReady("initIndicator")
        val actIbContainer = mBinding.actTypeXInd
        if (actIbContainer.childCount > 0) {
            actIbContainer.removeAllViews()
        }
        // 点和边距的大小
        val dotSize = 17f.dpInt
        val dotMargin = 5f.dpInt
        // Dots are drawn only for two or more items. With one item the container stays empty, and
        // updateIndicatorSelected has nothing to mark.
        if ((adapter?.data?.size ?: 0) > 1) {
            val adapter = adapter!!
            for (i in 0 until adapter.data.size) {
                val view = ImageView(this)
                view.setImageResource(R.drawable.aw_widget_dots_oval_normal)
                view.setPadding(dotMargin, dotMargin, dotMargin, dotMargin)
                val layoutParams = LinearLayout.LayoutParams(dotSize, dotSize)
                actIbContainer.addView(view, layoutParams)
            }
        }
        // Runs after every load: cacheMatterList keeps only the first load per intent, and
        // loadConfigMap refreshes the day data.
        cacheMatterList()
        loadConfigMap()
    }

    /**
     * 缓存初始模板数据, 用于重置时恢复
     */
    private fun cacheMatterList() {
        // Filled once per intent; later calls keep the originals, so a reset never restores the
        // user's own edits.
        if (matterList.isNotEmpty()) {
            return
        }
        adapter?.let {
            val itemCount = it.itemCount
            var idx = 0
            while (idx < itemCount) {
                // Clones are cached rather than the items themselves, because the handlers edit
                // adapter items in place.
                val matterAt = it.getItem(idx) as AwTemplateConfByMatter
                val matterClone = matterAt.cloneSelf()
                matterList.add(matterClone)
                idx++
            }
        }
    }

    /**
     * 初始化 ActionBar
     */
    private fun initActionBar() {
        val statusView = mBinding.actionBar.layoutActionBarStatusBarView
        handNotchWidget(statusView)
        // back
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this@AwWidgetEditByMatterActivity)

        mBinding.actionBar.layoutActionBarRightIv.visibility = View.GONE
        // right
        mBinding.actionBar.layoutActionBarRightTv.apply {
            text = ""
            // the preview button has no word here: a placeholder gives it a size to tap
            setBackgroundResource(R.drawable.sh_placeholder_control)
            visibility = View.VISIBLE
            // A tap opens the preview through onClick; a long press uploads the template through
            // onLongClick.
            setOnClickListener(this@AwWidgetEditByMatterActivity)
            setOnLongClickListener(this@AwWidgetEditByMatterActivity)
        }
        // 标题
        mBinding.actionBar.layoutActionBarTitleTv.apply {
            text = ""
        }
        // Registers this activity and the intent's size with the edit panel;
        // handOnItemScrollChanged and handOnBgTransChanged later update that panel.
        mBinding.actTypeXLayout.attachActionListener(this,getWidgetSizeFromIntent())

        // 公版提示
        mBinding.actAwPubVersionTips.setOnClickListener(this)

        // 点击空视图中的“重试”按钮
        mBinding.dialogEmptyLayout.itemEmptyViewRetryBtnLayout.setOnClickListener(this::onRetryClick)
    }

    private fun onRetryClick(it: View?) {
        // Retry reruns only the UGC load, not handleIntent, so the adapter, selection and cache
        // stay as they are.
        loadUgcSource()
    }

    /**
     * 是否是小尺寸(2x2)
     */
    private fun isSmallSize(): Boolean {
        // Read from the intent on each call; false means MIDDLE.
        return getWidgetSizeFromIntent() == AwWidgetSize.SMALL
    }

    /**
     * 加载配置
     */
    private fun loadConfigMap(){
        launchStart({
            // The block loads the day map and hands it to MatterRemoteViewsFactory; success then
            // redraws only the items affected.
            val optMap = MatterWidget4x2Holder.loadMonthDays()
            MatterRemoteViewsFactory.setDayMap(optMap.toMutableMap())
        },success = {
            val adapter = adapter ?: return@launchStart
            val size = adapter.data.size
            if (size <= 0) return@launchStart
            if (MatterRemoteViewsFactory.dayCount <= 0) return@launchStart
            if (isSmallSize()) return@launchStart
            for (i in 0 until size) {
                val item = adapter.getItem(i)
                if (item is AwTemplateConfByMatter) {
                    if (item.layoutStyle == 0x03) {
                        adapter.notifyItemChanged(i)
                    }
                }
            }
        },complete = {
        })
    }

    /**
     * 数据发生变化时，更新视图
     *
     * @param formPosition  触发当前方法的来源位置（便于log打印时查看）
     * @param notifyPosition  默认为 -1，即不定点更新
     */
    private fun notifyItemChangedAt(formPosition: String,notifyPosition:Int = -1){
        val tag = "proxyNotifyDataChanged"
        checkAdapterReady(tag)
        // No notify while RecyclerView computes layout, where it would throw
        // IllegalStateException, or while scrolling. Such a change stays in the item and shows at
        // the next refresh.
        if (mBinding.actTypeXRv.isComputingLayout) {
            return
        }
        if (mBinding.actTypeXRv.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            return
        }
        DebugLog.info(TAG,"from=$formPosition,pos=$notifyPosition")
        // -1 redraws the whole list; any other value redraws only that position.
        if (notifyPosition != -1) {
            adapter?.notifyItemChanged(notifyPosition)
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    private fun finishWithWidgetUpdate(){
        val awWidgetId = getWidgetIdFromIntent()
        // Posts an event with the widget id, then sends the change broadcast to the 2x2 or the
        // large widgets, matching the intent's size.
        AwMyWidgetActivity.postWidgetEvent("Matter-edit", awWidgetId)
        if (isSmallSize()) {
            AwBaseDaysAppWidget.broadcastTo2x2Widgets(this, "cn.yq.days.aw.widget.matter.change")
        } else {
            AwBaseDaysAppWidget.broadcastToLargeWidgets(this, "cn.yq.days.aw.widget.matter.change")
        }
    }

//  ===================================================================================================================

    private fun showLoadingView(msg: String? = null) {
        mBinding.fgToolsLoadingLayout.visibility = View.VISIBLE
        // A null message keeps the previous text; an empty string clears it.
        if (msg != null) {
            mBinding.progressTv.text = msg
        }
    }

    /**
     * 关闭loading
     */
    private fun closeLoadingView(){
        mBinding.fgToolsLoadingLayout.visibility = View.GONE
    }

    /**
     * 隐藏空视图布局
     */
    private fun hideEmptyView(){
        mBinding.fgToolsEmptyView.visibility = View.GONE
    }

    /**
     * 显示空视图布局
     */
    private fun showEmptyView(){
        mBinding.fgToolsEmptyView.visibility = View.VISIBLE
    }

    /**
     * 加载数据: 小组件编辑时直接使用配置, 否则加载 UGC 列表
     */
    private fun startLoadData() {
        checkAdapterReady("startLoadData")
        updatePubVersionTips()
        val config = getWidgetConfigFromIntent()
        // Edit mode shows a single item from the stored config and never loads UGC. If the config
        // gives no item, the list stays empty and the empty view is not shown.
        if (config != null) {
            val lst = mutableListOf<MultiItemEntity>()
            val matter = config.toConfByMatter()
            if (matter != null) {
                lst.add(matter)
            }
            adapter?.setNewInstance(lst)
            initIndicator()
            updateSelection(currentPosition, "startLoadData()")
            return
        }
        loadUgcSource()
    }

    /**
     * 加载 UGC 源列表, 当前 UGC 源排在首位
     */
    private fun loadUgcSource() {
        val ugcSource = getUgcRawSourceFromIntent() ?: return
        // Sources with scType other than 1 are shown alone, with no network call; only scType 1
        // loads the detail and the hot list.
        if (ugcSource.scType != 1) {
            ugcSourceList = mutableListOf(ugcSource)
            handleUgcList()
            return
        }
        val ugcRawId = getUgcRawSourceIdFromIntent()
        launchStart({
            val result = ArrayList<UgcRawSource>()
            // The detail, requested only for a non-blank id, and the hot list are fetched
            // concurrently and awaited together.
            val singleTask = async {
                withContext(Dispatchers.IO) {
                    if (ugcRawId != null && !ugcRawId.isBlank()) HttpService.loadScDetail2(ugcRawId) else null
                }
            }
            val listTask = async {
                withContext(Dispatchers.IO) {
                    HttpService.loadHotWidgets(getWidgetSizeFromIntent(), widgetType)
                }
            }
            val single = singleTask.await()
            val lst = listTask.await()
            var idx = -1
            if (lst != null) {
                idx = lst.indexOfFirst { it.scId == ugcRawId }
            }
            // If the hot list contains the source, it moves to the front and the rest keep their
            // order: [A,B,C] with id B gives [B,A,C]. Otherwise the detail, if any, goes before
            // the list: [S,A,B,C].
            if (idx >= 0) {
                if (lst != null) {
                    for (item in lst) {
                        if (item.scId == ugcRawId) {
                            result.add(0, item)
                            continue
                        }
                        result.add(item)
                    }
                }
            } else {
                if (single != null) {
                    result.add(single)
                }
                if (lst != null) {
                    result.addAll(lst)
                }
            }
            return@launchStart result
        }, success = { lst ->
            if (lst != null) {
                ugcSourceList = lst
            }
        }, error = {
            DebugLog.error(TAG, "startLoadUgcLst(),errMsg=${it.message}")
        }, pre = {
            showLoadingView()
            hideEmptyView()
        }, complete = {
            closeLoadingView()
            handleUgcList()
        })
    }

    /**
     * 更新指示器选中状态
     */
    private fun updateIndicatorSelected(selected: Int) {
        val actIbContainer = mBinding.actTypeXInd
        val childCount = actIbContainer.childCount
        for (i in 0 until childCount) {
            // Each child is cast to ImageView, as initIndicator adds them. Only index selected
            // gets the checked drawable, so an index past the last dot marks none.
            val childAt = actIbContainer.getChildAt(i) as ImageView
            childAt.setImageResource(
                if (selected == i) R.drawable.aw_widget_dots_oval_checked
                else R.drawable.aw_widget_dots_oval_normal
            )
        }
    }

    private fun updateSelection(position: Int, from: String) {
        // The indicator uses the given position, but the panel sync reads currentPosition; callers
        // set currentPosition first or pass it.
        updateIndicatorSelected(position)
        updateTypeXAdapterItem("handOnItemSelected_$from()")
    }

    /**
     * 同步当前模板到编辑面板
     */
    private fun updateTypeXAdapterItem(from: String) {
        checkAdapterReady("updateTypeXAdapterItem")
        val pos = currentPosition
        DebugLog.info(TAG, "updateTypeXAdapterItem(),pos=$pos,from=$from")
        val matter = getMatterAt(pos) ?: return
        // The panel shows the item at currentPosition; nothing happens if that index has no item.
        mBinding.actTypeXLayout.handOnItemScrollChanged(matter)
    }

    fun onValueChange(value: String) {
        // 本页无需处理
    }

    override fun getPageId(): String {
        return ""
    }

    override fun handResetClick() {
        // Only background URL, transparency, picture id and text colour are restored from the
        // clone at the same index; other fields keep their edits.
        val matter = getMatterAt() ?: return
        val pos = currentPosition
        if (pos >= 0 && pos < matterList.size) {
            val cached = matterList[pos]
            matter.bgImgUrl = cached.bgImgUrl
            matter.bgIsTrans = cached.bgIsTrans
            matter.awPicItemId = cached.awPicItemId
            matter.textColor = cached.textColor
            adapter?.notifyItemChanged(pos)
            updateTypeXAdapterItem("")
        }
    }

    override fun handSaveClick() {
        DebugLog.info(TAG, "handSaveClick()")
        // Without free VIP use, no save is attempted; the membership page opens with the source id
        // instead.
        if (!AppConstants.checkCanFreeUseVIP()) {
            actionListener.onVipRequired(getWidgetIdFromIntent(), this)
            startActivity(MembershipIntents.createIntent(this, 1, source = getUgcRawSourceIdFromIntent()))
            return
        }
        handleSave()
    }

    override fun onBgSelectChange(bgItem: TempBgSelect) {
        DebugLog.info(TAG, "")
        checkAdapterReady("onBgSelectChange")
        val matter = getMatterAt() ?: return
        // Priority: a local image wins, then an in-app picture id above 0, then a network URL;
        // each choice clears the other kind of background.
        val localImageUrl = bgItem.localImageUrl
        if (StringHelper.isNotEmptyText(localImageUrl)) {
            DebugLog.info(TAG, "onBgSelectChange_2a(),选择了相册图片,localImageUrl=$localImageUrl")
            matter.awPicItemId = 0
            matter.bgImgUrl = localImageUrl
        } else if (bgItem.imgItemId > 0) {
            DebugLog.info(TAG, "onBgSelectChange_2b(),选择了App内的纯色图片,awPicItemId=${bgItem.imgItemId}")
            matter.awPicItemId = bgItem.imgItemId
            matter.bgImgUrl = null
        } else {
            val item = bgItem.widgetBgItem
            if (item != null) {
                // SMALL uses ttUrl; MIDDLE uses tsUrl and falls back to tfUrl when it is null. A
                // null or blank URL leaves the item unchanged.
                val httpUrl = when (getWidgetSizeFromIntent()) {
                    AwWidgetSize.SMALL -> item.ttUrl
                    AwWidgetSize.MIDDLE -> item.tsUrl ?: item.tfUrl
                }
                if (httpUrl != null && !httpUrl.isBlank()) {
                    matter.awPicItemId = 0
                    matter.bgImgUrl = httpUrl
                    DebugLog.info(TAG, "onBgSelectChange_2c(),选择了网络图片,httpUrl=$httpUrl")
                } else {
                    DebugLog.error(TAG, "onBgSelectChange_2c(),背景选择的URL为空")
                }
            }
        }
        // Any background turns transparency off and syncs the panel's switch; e.g. picking picture
        // id 12 on a transparent item sets bgIsTrans to false.
        if (StringHelper.isNotEmptyText(matter.bgImgUrl) || matter.awPicItemId > 0) {
            matter.bgIsTrans = false
            mBinding.actTypeXLayout.handOnBgTransChanged(matter.bgIsTrans)
        }
        notifyItemChangedAt("", currentPosition)
    }

    override fun onBgTransCheckedChange(bgTrans: BgTransState) {
        DebugLog.error(TAG, "onBgTransCheckedChange(),item.checked=${bgTrans.isTransparent}")
        checkAdapterReady("onBgTransCheckedChange")
        val matter = getMatterAt() ?: return
        // Only transparency changes and the background fields are left alone, so turning it off
        // shows the background kept earlier.
        matter.bgIsTrans = bgTrans.isTransparent
        notifyItemChangedAt("", currentPosition)
    }

    override fun onClick(view: View?) {
        if (view == mBinding.actionBar.layoutActionBarBackIv) {
            // Back reports through actionListener, then closes without saving.
            actionListener.onBackClick()
            finish()
        } else if (view == mBinding.actionBar.layoutActionBarRightTv) {
            actionListener.onPreviewClick()
            handlePreview()
        } else if (view == mBinding.actAwPubVersionTips) {
            showUgcInfo()
        }
    }

    override fun onClickStartChoicePic() {
        DebugLog.info(TAG, "onClickStartChoicePic()")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actionListener.onPageCreate()
        // The action bar, with the edit panel's listener and size, is set up before handleIntent,
        // whose load ends by pushing the first item to that panel.
        initActionBar()
        handleIntent("onCreate()")
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        DebugLog.info(TAG, "onItemClick(),position=$position")
        // Only scrolls; currentPosition changes later, in onItemSelected.
        if (currentPosition != position) {
            mBinding.actTypeXRv.smoothScrollToPosition(position)
        }
    }

    override fun onItemClickByMatterEdit() {
        startActivity(MatterListActivity.createIntent(this))
    }

    override fun onItemSelected(recyclerView: RecyclerView?, view: View?, position: Int) {
        DebugLog.info(TAG, "onItemSelected(),pos=$position")
        // Set before updateSelection, because updateTypeXAdapterItem reads currentPosition, not
        // its argument.
        currentPosition = position
        updateSelection(position, "onItemSelected()")
    }

    override fun onLongClick(view: View?): Boolean {
        if (view == null) {
            return false
        }
        var handled = false
        if (view == mBinding.actionBar.layoutActionBarRightTv) {
            // Only the preview button's long press is consumed.
            uploadTemplate()
            handled = true
        }
        return handled
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Stored first because every intent getter reads the activity's intent; without it the
        // page would rebuild from the old extras.
        setIntent(intent)
        handleIntent("onNewIntent()")
    }

    override fun onRestart() {
        super.onRestart()
        DebugLog.info(TAG, "onRestart()")
        val adapter = adapter ?: return
        val size = adapter.data.size
        // On return to the page, every item is redrawn and the day map is reloaded.
        if (size > 0) {
            adapter.notifyItemRangeChanged(0, size)
        }
        loadConfigMap()
    }

    override fun onTextColorChange(color: Int) {
        DebugLog.error(TAG, "onTextColorChange()")
        checkAdapterReady("onTextColorChange")
        val matter = getMatterAt() ?: return
        // The colour is written to the selected item and shown through notifyItemChangedAt, which
        // skips the redraw while the list is scrolling.
        matter.textColor = color
        DebugLog.error(TAG, "onTextColorChange(),selColor=$color")
        notifyItemChangedAt("", currentPosition)
    }

    companion object {

        /** 当Intent.Action == ACTION_EDIT_BY_NORMAL，代表App内创建动作并跳转过来. 具体参数需要外界传入 */
        private const val ACTION_EDIT_BY_NORMAL = "EDIT_BY_NORMAL"

        /** 当Intent.Action == ACTION_EDIT_BY_WIDGET，代表小组件编辑 . 具体参数需要外界传入 */
        private const val ACTION_EDIT_BY_WIDGET = "EDIT_BY_WIDGET"

        /**
         * App内给外界创建小组件相应参数
         * @param awSize 尺寸
         * @param ugcRawSource UGC 源
         * @param appWidgetId 小组件ID
         */
        fun createNormalIntent(
            context: Context,
            awSize:AwWidgetSize,
            ugcRawSource: UgcRawSource,
            appWidgetId: Int
        ): Intent {
            // In-app creation puts the size, the source id and the serialized source; the widget
            // id is later used by handleSave's mapping.
            val intent = Intent(context, AwWidgetEditByMatterActivity::class.java)
            intent.action = ACTION_EDIT_BY_NORMAL
            intent.putExtra("_size_style_", awSize.dbValue)
            intent.putExtra("_ugc_raw_source_id_", ugcRawSource.scId)
            intent.putExtra("_ugc_raw_source_", ugcRawSource)
            intent.putExtra("_app_widget_id_", appWidgetId)
            MainActivity.addClearTopFlags(intent)
            return intent
        }

        /**
         * App Widget 通过编辑进入本页面. 不做走网络数据
         *
         * @param awWidgetConfig App Widget Config    配置实体
         */
        fun createWidgetIntent(context: Context,awWidgetConfig: AwWidgetConfig,appWidgetId: Int): Intent {
            // Widget edit puts the size from the config, the config as JSON for
            // getWidgetConfigFromIntent, and the widget id; no UGC extras are set.
            val intent = Intent(context, AwWidgetEditByMatterActivity::class.java)
            intent.action = ACTION_EDIT_BY_WIDGET
            intent.putExtra("_size_style_", awWidgetConfig.sizeStyle)
            intent.putExtra("_aw_widget_config_", MyGsonUtil.getGson().toJson(awWidgetConfig))
            intent.putExtra("_app_widget_id_", appWidgetId)
            MainActivity.addClearTopFlags(intent)
            return intent
        }
    }
}
