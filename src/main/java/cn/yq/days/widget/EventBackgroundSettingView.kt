/*
 * A LinearLayout panel for editing an event's background: three tabs (static picture, dynamic
 * wallpapers, other settings), light and blur sliders, and a black/white text colour choice.
 * attachRemindEvent must run first; it stores the shared EventBackgroundSettingInfo and the
 * listener. attachBgItem then loads the wallpaper lists, and show pushes the model's values into
 * the widgets. Each edit writes straight into that shared model and then calls the matching
 * listener method. Dynamic wallpapers are downloaded through DownLoadManager, and
 * dynamicDownloadWatcher maps each callback back to an adapter row by task id to update its state.
 */
package cn.yq.days.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.yq.days.R
import cn.yq.days.base.MyNetworkUtils
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.EmptyEventBackgroundDynamicBinding
import cn.yq.days.databinding.FooterEventBackgroundRvBinding
import cn.yq.days.databinding.LayoutEventBackgroundSettingBinding
import cn.yq.days.event.EventBgLocalPicChoiceEvent
import cn.yq.days.event.OnEventBackgroundResetEvent
import cn.yq.days.event.OnEventBgDynamicChoiceEvent
import cn.yq.days.fragment.ConfirmDialogListener
import cn.yq.days.fragment.IpConfirmDialogByUgcInfo
import cn.yq.days.http.down.DownLoadStatus
import cn.yq.days.model.DynamicItemState
import cn.yq.days.model.EventBackgroundBgItem
import cn.yq.days.model.EventBackgroundDynamicItem
import cn.yq.days.model.EventBackgroundSettingInfo
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.ugc.UgcRawSource
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csdn.roundview.RoundImageView
import com.kj.core.base.BusUtil
import com.kj.core.base.NetWordRequest
import com.umeng.analytics.util.download.TaskBase
import com.umeng.analytics.util.download.DownLoadManager
import com.umeng.analytics.util.download.DownLoadProgress
import com.umeng.analytics.util.download.DownLoadListener
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.DateUtil
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The constructor only takes a context and attributes. Every click, seek, item-click and lifecycle
 * callback is handled by this view itself through the interfaces it implements.
 */
class EventBackgroundSettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs),
    OnItemClickListener,
    OnSeekChangeListener,
    View.OnClickListener,
    LifecycleObserver,
    NetWordRequest {

    companion object {
        private val TAG = EventBackgroundSettingView::class.java.name
    }

    /**
     * Inflated without a parent, so the root is added here with match-parent size. Every later
     * widget lookup goes through this binding.
     */
    private val mBinding = LayoutEventBackgroundSettingBinding.inflate(LayoutInflater.from(context)).also {
        addView(it.root, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    /**默认的静态壁纸数据*/
    private val staticBgItemList = ArrayList<EventBackgroundBgItem>()

    /**默认的动态壁纸数据*/
    private val dynamicBgItemList = ArrayList<EventBackgroundDynamicItem>()

    private var fmManager: FragmentManager? = null

    /**记录上次的的虚化大小*/
    private var lastVaguePro: Int = 0


    /**
     * The settings model that the panel edits in place. It is null until attachRemindEvent runs,
     * and most handlers silently do nothing while it is null.
     */
    private var backGroundSettingModel: EventBackgroundSettingInfo? = null


    /**
     * Forwarded into the posted bus events and into the static panel's show call. It is not
     * interpreted anywhere in this class.
     */
    var showMode: Int = 0


    /**动态墙纸下载队列*/
    private val downloadIdList = LinkedHashSet<String>()

    /**
     * ON_CREATE sets this to false and ON_DESTROY sets it to true. The watcher returns it from
     * isDisabled, so true means the download callbacks should be disabled.
     */
    private val isActive = AtomicBoolean(false)

    /**
     * Every callback hops onto mainScope before touching the adapter. Each one finds the row whose
     * downloadTaskId equals the task id and ignores tasks that match no row (index -1).
     * getTaskIdList hands back the live downloadIdList set itself.
     */
    private val dynamicDownloadWatcher = object : DownLoadListener {
        override fun isDisabled(): Boolean {
            return isActive.get()
        }

        override fun getTaskIdList(): Set<String> {
            return downloadIdList
        }

        override fun getType(): Int {
            return 2
        }

        // Marking the row DOWNLOADING makes a later click show the "downloading" toast instead of
        // starting the same download again.
        override fun onCreated(task: TaskBase<*>?) {
            mainScope.launch {
                val taskId = task?.id ?: return@launch
                val foundIndex = dynamicAdapter.data.indexOfFirst { taskId == it.downloadTaskId() }
                if (foundIndex == -1) return@launch
                dynamicAdapter.getItem(foundIndex).itemState = DynamicItemState.DOWNLOADING
                dynamicAdapter.notifyItemChanged(foundIndex)
            }
        }

        // The progress is stored as a Float so that convert can hand it to the row's progress bar.
        // A null task or null progress is ignored.
        override fun onProgressUpdate(task: TaskBase<*>?, progress: DownLoadProgress?) {
            mainScope.launch {
                val taskId = task?.id ?: return@launch
                val pro = progress?.progress ?: return@launch
                val foundIndex = dynamicAdapter.data.indexOfFirst { taskId == it.downloadTaskId() }
                if (foundIndex == -1) return@launch
                dynamicAdapter.getItem(foundIndex).downloadPro = pro.toFloat()
                dynamicAdapter.notifyItemChanged(foundIndex)
            }
        }

        // Status transitions are ignored here; row state changes only in the created, progress,
        // cancel, success and error callbacks.
        override fun onStatusChanged(taskId: String?, task: TaskBase<*>?, old: DownLoadStatus?, new: DownLoadStatus?) {
        }

        // Cancel, success and error all recompute the state from whether the local file exists. A
        // cancelled download with no file goes back to DOWNLOAD, while a finished one becomes
        // NORMAL. A row without a video URL keeps its current state and is not redrawn.
        override fun onCanceled(taskId: String?) {
            mainScope.launch {
                if (taskId == null) return@launch
                val foundIndex = dynamicAdapter.data.indexOfFirst { taskId == it.downloadTaskId() }
                if (foundIndex == -1) return@launch
                dynamicAdapter.getItem(foundIndex).apply {
                    val httpUrl = videoUrl() ?: return@apply
                    this.itemState = loadDynamicItemStateByUrl(httpUrl)
                    dynamicAdapter.notifyItemChanged(foundIndex)
                }
            }
        }

        // The same file-existence check as onCanceled. After a successful download the row becomes
        // NORMAL, and the user must click again to apply it.
        override fun onSuccess(taskId: String?, percent: Any?) {
            mainScope.launch {
                if (taskId == null) return@launch
                val foundIndex = dynamicAdapter.data.indexOfFirst { taskId == it.downloadTaskId() }
                if (foundIndex == -1) return@launch
                dynamicAdapter.getItem(foundIndex).apply {
                    val httpUrl = videoUrl() ?: return@apply
                    this.itemState = loadDynamicItemStateByUrl(httpUrl)
                    dynamicAdapter.notifyItemChanged(foundIndex)
                }
            }
        }

        // On error the row falls back to whatever loadDynamicItemStateByUrl reports for its URL,
        // normally DOWNLOAD when no file was written.
        override fun onError(taskId: String?, ex: Throwable?) {
            mainScope.launch {
                if (taskId == null) return@launch
                val foundIndex = dynamicAdapter.data.indexOfFirst { taskId == it.downloadTaskId() }
                if (foundIndex == -1) return@launch
                dynamicAdapter.getItem(foundIndex).apply {
                    val httpUrl = videoUrl() ?: return@apply
                    this.itemState = loadDynamicItemStateByUrl(httpUrl)
                    dynamicAdapter.notifyItemChanged(foundIndex)
                }
            }
        }
    }

    /**
     * Inflated once and reused as the adapter's empty view. Its retry icon is routed through
     * onClick to onRetryClick.
     */
    private val dynamicEmptyBinding = EmptyEventBackgroundDynamicBinding.inflate(LayoutInflater.from(context))

    private var mEventListener: OnEventBackgroundSettingViewEventListener? = null

    /**
     * performClick sends the event through onClick, so tab checks and panel visibility change in
     * one place. If the target tab is already checked, onClick returns early and nothing changes.
     */
    private fun applyDefaultMenuCheck(){
        backGroundSettingModel?.let {
            if (it.useDynamicBg()){
                mBinding.eventBackgroundMenuDynamic.performClick()
            } else{
                mBinding.eventBackgroundMenuBg.performClick()
            }
        }
    }

    /**应用虚化和亮度选择的状态*/
    private fun applyVagueAndLightCanUse(){
        // Both sliders are disabled while the model uses a dynamic background and enabled
        // otherwise. Without a model, their enabled state is left as it was.
        backGroundSettingModel?.let {
            if (it.useDynamicBg()){
                mBinding.lightPro.isEnabled = false
                mBinding.vaguePro.isEnabled = false
            } else{
                mBinding.lightPro.isEnabled = true
                mBinding.vaguePro.isEnabled = true
            }
        }
    }

    /**
     * With an empty list, only the empty view and retry listener are set and the existing adapter
     * rows are kept. Otherwise the adapter is rebuilt from dynamicBgItemList, but only if a model
     * is attached.
     */
    private fun fillAdapterDynamic() {
        val emptyDynamicView = dynamicEmptyBinding.root

        if (dynamicBgItemList.isEmpty()){
            dynamicAdapter.setEmptyView(emptyDynamicView).also {
                dynamicEmptyBinding.emptyEventBackgroundDynamicRetryIv.setOnClickListener(this)
            }
            return
        }

        backGroundSettingModel?.let { bsModel ->
            dynamicAdapter.removeEmptyView()
            // Resetting to a fresh list before addData keeps repeated calls, such as from
            // applyReset, from appending duplicate rows.
            dynamicAdapter.setNewInstance(ArrayList())

            val isDynamic = bsModel.useDynamicBg()

            dynamicBgItemList.forEach {

                // This mutates the shared item objects. Example: dynamicBgId "a" with items a and
                // b gives a checked and b unchecked; when a static background is in use, neither
                // is checked.
                it.checkState = (isDynamic && (bsModel.dynamicBgId == it.id))

            }

            dynamicAdapter.addData(dynamicBgItemList)
        }

    }

    /**处理选择动态墙纸*/
    private fun handOnItemClickByDynamic(p: Int) {

        // Positions outside the data list, or a missing model, end the click without reporting a
        // stat.
        if (p < 0 || p >= dynamicAdapter.data.size) {
            return
        }
        if (backGroundSettingModel == null) {
            return
        }
        // 统计点击
        val currentItem = dynamicAdapter.getItem(p)

        // The click stat is reported before the state switch, so clicks on downloading rows are
        // counted too.
        com.umeng.analytics.util.events.FailStatReporter.addEvent(
            "321_event_background",
            "321_event_background_liveWallpaper_item_click",
            currentItem.id
        )
        // 判断是否有缓存
        when (currentItem.itemState) {
            // A file may already be on disk for this URL; in that case only the row state is
            // refreshed to NORMAL and no download starts. A missing URL or local path ends the
            // click.
            DynamicItemState.DOWNLOAD ->{
                val httpUrl = currentItem.videoUrl() ?: return
                val localFilePath = EventBackgroundDynamicItem.httpUrl2LocalFilePath(httpUrl) ?: return
                val downloadFile = File(localFilePath)

                if (!FileUtils.isFileExists(downloadFile)){
                    if (!MyNetworkUtils.isAvailable()){
                        ToastHelper.showInfoToastWithDuration("网络不可用哦～请联网后使用！")
                        return
                    }
                    // The parent directory is created before the download starts, so the target
                    // path can be written.
                    FileUtils.createOrExistsDir(downloadFile.parent)
                    // The task id from downloadTaskId is what the watcher callbacks later use to
                    // find this row again.
                    DownLoadManager.getInstance().startDownload(currentItem.downloadTaskId(), httpUrl, localFilePath, dynamicDownloadWatcher)
                } else {
                    currentItem.itemState = loadDynamicItemStateByUrl(httpUrl)
                    dynamicAdapter.notifyItemChanged(p)
                }
            }
            DynamicItemState.DOWNLOADING ->{
                ToastHelper.showInfoToastWithDuration("资源正在下载中...")
            }
            // Clicking the row that is already selected opens the uploader info dialog instead of
            // selecting it again.
            DynamicItemState.NORMAL -> {
                if (currentItem.checkState){
                    showUgcInfoDialog(currentItem)
                    return
                }

                BusUtil.get().postEvent(OnEventBgDynamicChoiceEvent())
                // 更改选择状态
                dynamicAdapter.data.forEach {
                    if (it.itemState == DynamicItemState.NORMAL){
                        it.checkState = (it.id == currentItem.id)
                    }
                }

                dynamicAdapter.notifyDataSetChanged()

                // The model's null check at the top of this method is what the !! here relies on.
                // The theme is written before applyVagueAndLightCanUse so that the slider state
                // reads the updated model.
                backGroundSettingModel!!.applyDynamicTheme(currentItem.id, currentItem.iconUrl, currentItem.smallVideoUrl, currentItem.bigVideoUrl, currentItem.bgTag)

                applyVagueAndLightCanUse()

                mEventListener?.onBgChange()
            }
            else -> {

            }
        }
    }

    /**
     * Property initializers and init blocks run in source order, so this adapter exists before the
     * init block below attaches it.
     */
    private val dynamicAdapter = EventBgDynamicAdapter()

    internal inner class EventBgDynamicAdapter :
        BaseQuickAdapter<EventBackgroundDynamicItem, BaseViewHolder>(R.layout.item_event_bg_dynamic) {
        // Binds one wallpaper cell. The VIP badge is always hidden, the uploader credit is
        // underlined, and the icon is loaded with Glide.
        override fun convert(holder: BaseViewHolder, item: EventBackgroundDynamicItem) {
            val bgTag = item.bgTag
            // vip标识
            holder.setVisible(R.id.item_event_bg_dynamic_vip_flag, false)
            // 设置投稿信息
            val tipMsg = "@${item.userNickName}投稿>>"
            SpanUtils.with(holder.getView<TextView>(R.id.item_event_bg_tgr_tv))
                .append(tipMsg)
                .setUnderline()
                .create()
            // A null icon URL is passed to Glide as an empty string.
            val ivPath = item.iconUrl ?: ""
            // 加载静态背景图
            holder.getView<RoundImageView>(R.id.item_event_bg_dynamic_iv).also {
                GlideApp.with(it)
                    .load(ivPath)
                    .into(it)
            }
            // 加载加载条
            when (item.itemState) {
                DynamicItemState.NONE, DynamicItemState.NORMAL -> {
                    holder.setVisible(
                        R.id.item_event_bg_dynamic_checked_layout,
                        item.checkState
                    )
                    holder.setVisible(R.id.item_event_bg_dynamic_download_iv, false)
                    holder.setVisible(R.id.item_event_bg_dynamic_pro, false)
                }
                DynamicItemState.DOWNLOAD -> {
                    holder.setVisible(R.id.item_event_bg_dynamic_checked_layout, false)
                    holder.setVisible(R.id.item_event_bg_dynamic_pro, false)
                    holder.setVisible(R.id.item_event_bg_dynamic_download_iv, true)
                }
                DynamicItemState.DOWNLOADING -> {
                    holder.setVisible(R.id.item_event_bg_dynamic_checked_layout, false)
                    holder.setVisible(R.id.item_event_bg_dynamic_pro, true)
                    holder.setVisible(R.id.item_event_bg_dynamic_download_iv, false)

                    holder.getView<RoundCornerProgressBar>(R.id.item_event_bg_dynamic_pro).also {
                        it.currentProgress = item.downloadPro
                    }
                }
                else -> {
                }
            }


        }
    }

    /**
     * Each scroll re-runs the view statistics so that rows scrolled into view get counted.
     */
    private val mOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            statItemView()
        }
    }

    /**根据视频地址判断本地是否已有缓存，返回对应的状态*/
    internal fun loadDynamicItemStateByUrl(httpUrl: String?): DynamicItemState {
        if (httpUrl.isNullOrBlank()) {
            return DynamicItemState.DOWNLOAD
        } else {
            val localPath = EventBackgroundDynamicItem.httpUrl2LocalFilePath(httpUrl)
            if (!FileUtils.isFileExists(localPath)) {
                return DynamicItemState.DOWNLOAD
            }
            return DynamicItemState.NORMAL
        }
    }


    /**
     * Only the exact string "BLACK" selects black; any other value, null included, selects white.
     */
    private fun notifyTextColorCheck(textColor: String?){
        if (textColor == "BLACK") {
            mBinding.textColorBlackIv.setImageResource(R.mipmap.icon_event_bg_set_cb_s)
            mBinding.textColorWhiteIv.setImageResource(R.mipmap.icon_event_bg_set_cb_n)
        } else {
            mBinding.textColorWhiteIv.setImageResource(R.mipmap.icon_event_bg_set_cb_s)
            mBinding.textColorBlackIv.setImageResource(R.mipmap.icon_event_bg_set_cb_n)
        }
    }

    /**
     * Clearing the flag on create lets the watcher's isDisabled report false again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onLifecycleOnCreate() {
        isActive.set(false)
    }

    /**页面销毁时停用并移除下载监听*/
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onLifecycleOnDestroy() {
        // Setting the flag before removing the listener makes isDisabled return true for any
        // callback still pending.
        isActive.set(true)
        DownLoadManager.getInstance().removeListener(dynamicDownloadWatcher)
    }

    /**
     * Wires the adapter, footer, slider listeners, text colour rows, menu tabs and scroll stats.
     * No data is loaded until attachBgItem or applyReset runs.
     */
    init {
        mBinding.layoutEventBgSetDynamicRv.adapter = dynamicAdapter
        (mBinding.layoutEventBgSetDynamicRv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        dynamicAdapter.setOnItemClickListener(this)

        val dynamicFooterView = FooterEventBackgroundRvBinding.inflate(LayoutInflater.from(context))
        dynamicAdapter.addFooterView(dynamicFooterView.root)

        mBinding.lightPro.setOnSeekChangeListener(this)
        mBinding.vaguePro.setOnSeekChangeListener(this)

        // 设置选择监听
        mBinding.textColorBlackTv.setOnClickListener(this)
        mBinding.textColorBlackIv.setOnClickListener(this)
        mBinding.textColorWhiteIv.setOnClickListener(this)
        mBinding.textColorWhiteTv.setOnClickListener(this)

        // 菜单点击监听
        mBinding.eventBackgroundMenuBg.setOnClickListener(this)
        mBinding.eventBackgroundMenuElse.setOnClickListener(this)
        mBinding.eventBackgroundMenuDynamic.setOnClickListener(this)

        mBinding.layoutEventBgSetDynamicRv.addOnScrollListener(mOnScrollListener)
    }


    /**
     * Stores the model, fragment manager and listener, and returns this view so the calls can be
     * chained. It must run before attachBgItem, show or applyReset has any effect on the model.
     */
    fun attachRemindEvent(backGroundSettingModel: EventBackgroundSettingInfo, fmManager: FragmentManager, mEventListener: OnEventBackgroundSettingViewEventListener): EventBackgroundSettingView {
        this.backGroundSettingModel = backGroundSettingModel

        this.fmManager = fmManager

        this.mEventListener = mEventListener

        return this@EventBackgroundSettingView
    }


    /**
     * The lists are copied into the view's own lists with clear and addAll. The item objects are
     * still shared, and their checkState is changed later.
     */
    fun attachBgItem(
        staticBgItemList: List<EventBackgroundBgItem>,
        dynamicBgItemList: List<EventBackgroundDynamicItem>,
    ) {
        this.staticBgItemList.clear()
        this.staticBgItemList.addAll(staticBgItemList)

        this.dynamicBgItemList.clear()
        this.dynamicBgItemList.addAll(dynamicBgItemList)

        fillAdapter()
    }


    /**填充数据，配置等
     * @param [customBackgroundChosen] 是否选择了自定义的背景
     * */
    fun fillAdapter(customBackgroundChosen: Boolean = false) {
        // 选择了自定义的背景时发送通知
        if (customBackgroundChosen) {
            // The local picture event is posted before the dynamic list is refilled.
            BusUtil.get()
                .postEvent(EventBgLocalPicChoiceEvent(showMode))
        }

        // The order is: rebuild the rows, set whether the sliders are enabled, then select the tab
        // that matches the model.
        fillAdapterDynamic()
        applyVagueAndLightCanUse()

        applyDefaultMenuCheck()
    }

    /**处理点击事件*/
    override fun onClick(v: View?) {
        // The icon and the label of each colour share one branch. The model is written before the
        // listener is told, and without a model even the icons stay unchanged.
        if (v == mBinding.textColorBlackIv || v == mBinding.textColorBlackTv) {
            backGroundSettingModel?.let {
                notifyTextColorCheck("BLACK")
                it.textColor = "BLACK"
                mEventListener?.onTextColorChange()
            }
        } else if (v == mBinding.textColorWhiteIv || v == mBinding.textColorWhiteTv) {
            backGroundSettingModel?.let {
                notifyTextColorCheck("WHITE")
                it.textColor = "WHITE"
                mEventListener?.onTextColorChange()
            }
        }else if (v == dynamicEmptyBinding.emptyEventBackgroundDynamicRetryIv){
            mEventListener?.onRetryClick()
        }else if (v == mBinding.eventBackgroundMenuBg){
            // Each tab branch ignores a click on a tab that is already checked. Otherwise it
            // checks that tab, shows its panel and hides the other two.
            if (mBinding.eventBackgroundMenuBg.checkState){
                return
            }
            mBinding.eventBackgroundMenuBg.checkState = true
            mBinding.layoutEventBgStaticV.visibility = VISIBLE

            mBinding.eventBackgroundMenuDynamic.checkState = false
            mBinding.layoutEventBgSetDynamicRv.visibility = GONE

            mBinding.eventBackgroundMenuElse.checkState = false
            mBinding.eventBackgroundSettingElseGroup.visibility = GONE

        } else if (v == mBinding.eventBackgroundMenuDynamic){

            if (mBinding.eventBackgroundMenuDynamic.checkState){
                return
            }

            mBinding.eventBackgroundMenuBg.checkState = false
            mBinding.layoutEventBgStaticV.visibility = GONE

            mBinding.eventBackgroundMenuDynamic.checkState = true
            mBinding.layoutEventBgSetDynamicRv.visibility = VISIBLE

            mBinding.eventBackgroundMenuElse.checkState = false
            mBinding.eventBackgroundSettingElseGroup.visibility = GONE

            // Showing the dynamic grid makes its rows visible, so the view statistics are counted
            // right away.
            statItemView()

        }else if (v == mBinding.eventBackgroundMenuElse){
            if (mBinding.eventBackgroundMenuElse.checkState){
                return
            }

            mBinding.eventBackgroundMenuBg.checkState = false
            mBinding.layoutEventBgStaticV.visibility = GONE

            mBinding.eventBackgroundMenuDynamic.checkState = false
            mBinding.layoutEventBgSetDynamicRv.visibility = GONE

            mBinding.eventBackgroundMenuElse.checkState = true
            mBinding.eventBackgroundSettingElseGroup.visibility = VISIBLE

        }
    }

    override fun <T> launchStart(
        block: suspend CoroutineScope.() -> T,
        onSuccess: (T) -> Unit,
        onError: (Exception) -> Unit,
        onStart: () -> Unit,
        onFinish: () -> Unit,
    ) {
        // Only delegates to the interface's default implementation.
        super.launchStart(block, onSuccess, onError, onStart, onFinish)
    }

    /**处理点击动态壁纸的点击事件*/
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Every adapter item click is treated as a dynamic wallpaper click.
        handOnItemClickByDynamic(position)
    }


    /**
     * Light writes every reported value. Blur notifies only when the value differs from
     * lastVaguePro: after show sets 30, the values 30, 30 and 31 cause a single onVagueChange.
     */
    override fun onSeeking(seekParams: SeekParams?) {
        seekParams?.let {
            if (it.seekBar == mBinding.lightPro) {
                backGroundSettingModel?.let {
                    it.lightProgress = seekParams.progress
                    mEventListener?.onLightChange()
                }
            } else if (it.seekBar == mBinding.vaguePro) {
                backGroundSettingModel?.let {
                    val curPro = seekParams.progress
                    if (curPro == lastVaguePro) {
                        // This label returns from the whole onSeeking call, not just from the
                        // inner let.
                        return@onSeeking
                    }
                    lastVaguePro = curPro
                    it.vagueProgress = curPro
                    mEventListener?.onVagueChange()
                }
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
    }

    /**显示窗口，填入数据*/
    fun show() {
        // Copies the model into both sliders and the colour checks, and resyncs lastVaguePro with
        // the blur value. The static panel then receives the mode, this view, the model and the
        // listener.
        backGroundSettingModel?.let {
            mBinding.lightPro.setProgress(it.lightProgress.toFloat())
            mBinding.vaguePro.setProgress(it.vagueProgress.toFloat())
            lastVaguePro = it.vagueProgress
            notifyTextColorCheck(it.textColor)

            mBinding.layoutEventBgStaticV.show(showMode, this@EventBackgroundSettingView, it, mEventListener)
        }
    }

    /**
     * Replaces the model reference and resyncs the sliders, colour, rows, slider enablement and
     * tab. It then posts the reset event carrying showMode and the new model.
     */
    fun applyReset(resetSettingModel: EventBackgroundSettingInfo) {
        backGroundSettingModel = resetSettingModel
        mBinding.lightPro.setProgress(resetSettingModel.lightProgress.toFloat())
        mBinding.vaguePro.setProgress(resetSettingModel.vagueProgress.toFloat())
        lastVaguePro = resetSettingModel.vagueProgress
        notifyTextColorCheck(resetSettingModel.textColor)
        fillAdapterDynamic()
        applyVagueAndLightCanUse()
        applyDefaultMenuCheck()

        BusUtil.get().postEvent(OnEventBackgroundResetEvent(showMode, resetSettingModel))
    }

    fun showUgcInfoDialog(dynamicItem: EventBackgroundDynamicItem) {
        // 提示对话框
        var ctx = context
        // The dialog opens only when the view's context is a FragmentActivity, and it uses that
        // activity's fragment manager. Any other context does nothing.
        if (ctx is FragmentActivity) {
            val nickName = dynamicItem.userNickName
            val avatar = dynamicItem.userIconUrl
            val openId = dynamicItem.userId
            val ugcInfo = UgcRawSource(openId, nickName, avatar)

            // 显示对话框
            val fm = ctx.supportFragmentManager
            val ugcDialog = IpConfirmDialogByUgcInfo.create(fm, ugcInfo)
            val content = "上传者：${dynamicItem.userNickName}"
            // The creation time is formatted with the pattern yyyy.MM.dd.
            val uploadTime = "上传时间：${DateUtil.formatTime(dynamicItem.createTime, "yyyy.MM.dd")}"
            ugcDialog.confirmModel = (
                PublicConfirmModel(
                    title = content,
                    content = uploadTime,
                    leftBtnText = "知道啦",
                    leftBtnTextColor = -1,
                    leftBtnBgColor = -16777216,
                )
            )
            ugcDialog.listener = (object : ConfirmDialogListener {
                override fun onDisplayed() {
                }

                override fun onDismissed(args: Bundle?) {
                    super.onDismissed(args)
                }

                // The left button dismisses the dialog explicitly after the default handling runs.
                override fun onConfirmLeftClick() {
                    super.onConfirmLeftClick()
                    ugcDialog.dismiss()
                }

                override fun onConfirmRightClick() {
                }
            })
            ugcDialog.show()
        }
    }

    /**
     * Gate for the view statistics. setStateState changes it and immediately counts whatever rows
     * are visible.
     */
    private val statState = AtomicBoolean(false)

    fun setStateState(enabled: Boolean) {
        statState.set(enabled)
        statItemView()
    }

    /**
     * Used as a set of item ids already reported, so each id is reported at most once for this
     * view instance. The stored values are never read.
     */
    private val statMap = LinkedHashMap<String, String>()
    /**
     * Counts rows only when enabled, with the dynamic tab checked and its data non-empty.
     */
    private fun statItemView() {
        if (!statState.get()) {
            return
        }

        if (mBinding.eventBackgroundMenuElse.checkState) {
            return
        }

        if (mBinding.eventBackgroundMenuBg.checkState) {
            return
        }

        if (!mBinding.eventBackgroundMenuDynamic.checkState) {
            return
        }

        if (dynamicAdapter.data.isEmpty()) {
            return
        }

        val gridLayoutManager = mBinding.layoutEventBgSetDynamicRv.layoutManager as GridLayoutManager
        val firstItem = gridLayoutManager.findFirstVisibleItemPosition()
        // The range runs from the first partly visible row to the last fully visible one, so a
        // half-shown bottom row is skipped. Example: with 0 and 5, rows 0 to 5 are checked.
        val lastItem = gridLayoutManager.findLastCompletelyVisibleItemPosition()

        for (p in firstItem..lastItem) {
            // Any exception for a position, such as one past the data list like the footer row, is
            // printed and the loop moves on.
            try {
                val bgItem = dynamicAdapter.getItem(p)

                // Items with a null id are skipped and never reported.
                val itemId = bgItem.id ?: continue

                if (statMap.containsKey(itemId)) {
                    continue
                }
                com.umeng.analytics.util.events.FailStatReporter.addEvent(
                    "321_event_background",
                    "321_event_background_liveWallpaper_item_view",
                    itemId
                )
                statMap[itemId] = ""
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**清除动态壁纸的选中状态*/
    fun applyStaticOrCustomChoice() {
        // Unlike a NORMAL click, this clears the check on every row whatever its state. The slider
        // enablement is then recomputed from the model.
        dynamicAdapter.data.forEach {
            it.checkState = false
        }
        dynamicAdapter.notifyDataSetChanged()

        applyVagueAndLightCanUse()
    }
}
