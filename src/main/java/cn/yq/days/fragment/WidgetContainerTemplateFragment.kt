/*
 * Shows a paged grid of user-submitted widget templates for one UgcCard and lets the user pick one
 * for the widget being edited. Arguments from newInstance give the card, the starting widget type
 * and an optional source that goes first in the list, already checked. loadData fetches pages of
 * 20 through HttpService and appends them to TemplateAdapter without duplicates; the load-more
 * module requests later pages. The mIsLoading and mReloadPending pair keeps only one request
 * running and queues a page-1 reload behind it. Event-bus events change the widget type, which
 * resets the list, or move the check mark to another item.
 */
package cn.yq.days.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.R
import cn.yq.days.base.SupperFragment
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.FragmentWidgetEditContainerTemplateBinding
import cn.yq.days.event.OnWidgetEditTemplateChoiceEvent
import cn.yq.days.event.WidgetEditChoiceChangeEvent
import cn.yq.days.http.HttpService
import cn.yq.days.model.BaseLoadingImpl
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.ugc.TempUgcCardByNormalMoreResp
import cn.yq.days.model.ugc.UgcCard
import cn.yq.days.model.ugc.UgcRawSource
import cn.yq.days.widget.OnWidgetEditContainerEventListener
import cn.yq.days.widget.WidgetType
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.DateUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.atomic.AtomicBoolean

class WidgetContainerTemplateFragment  : SupperFragment<NoViewModel, FragmentWidgetEditContainerTemplateBinding>(),
    BaseLoadingImpl, OnItemClickListener {

    /**
     * Set by the host; on a click on an unchecked item it gets that item's first template.
     */
    var eventListener: OnWidgetEditContainerEventListener? = null

    private val ugcCard by lazy { readUgcCardArg() }
    /**
     * Consumed once by prependPendingSource and then cleared, so a later page-1 reload (retry or
     * type change) does not add it again.
     */
    private var pendingRawSource: UgcRawSource? = null

    private var widgetType = WidgetType.STYLE3X2

    /**
     * 2x2 types use 4 columns and 3x2 types use 2, so the smaller 2x2 thumbnails fit twice as many
     * per row.
     */
    private fun updateLayoutManager() {
        var spanCount = 2
        when (widgetType) {
            WidgetType.STYLE2X2, WidgetType.STYLE2x2_PIC -> {
                spanCount = 4
            }
            WidgetType.STYLE3X2, WidgetType.STYLE3x2_PIC -> {
                spanCount = 2
            }
        }
        val layoutManager = GridLayoutManager(activity, spanCount)
        mBinding.templateRv.layoutManager = layoutManager
    }

    /**
     * Returns true only when a pending source existed. It inserts a copy from makeNewInstance at
     * index 0 and marks it checked.
     */
    private fun prependPendingSource():Boolean{
        val source = pendingRawSource ?: return false
        val nIns = source.makeNewInstance()
        nIns.checkState = true
        templateAdapter.addData(0,nIns)
        pendingRawSource = null
        return true
    }

    private fun loadNextPage(){
        loadData(mCurrentPage + 1, false)
    }

    /**
     * Throws if the card argument is missing. WidgetType.valueOf also throws if the stored name
     * matches no constant.
     */
    override fun configWidgetEvent() {
        super.configWidgetEvent()
        if (null == ugcCard){
            throw IllegalArgumentException("ugcCard is null error")
        }

        val bundle = arguments
        if (null != bundle){
            val widgetTypeName = bundle.getString(
                ARG_INIT_WIDGET_TYPE_KEY,
                WidgetType.STYLE3X2.name
            )
            widgetType = WidgetType.valueOf(widgetTypeName)

            pendingRawSource = bundle.getSerializable(ARG_INTENT_RAW_SOURCE_KEY) as? UgcRawSource
        }

        // The load-more callback does not fire when the first page does not fill the RecyclerView.
        templateAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        mBinding.templateRv.adapter = templateAdapter
        templateAdapter.loadMoreModule.setOnLoadMoreListener {
            loadNextPage()
        }
        templateAdapter.setOnItemClickListener(this)
    }

    override fun doOnCreate(view: View, savedInstanceState: Bundle?) {
        super.doOnCreate(view, savedInstanceState)
        // The layout manager is set before the first request so the first page lays out with the
        // right column count.
        updateLayoutManager()
        loadData(mCurrentPage, false)
        mBinding.templateRv.addOnScrollListener(scrollListener)
    }

    private fun readUgcCardArg() = arguments?.getSerializable(ARG_TAB_ITEM_KEY) as? UgcCard

    /**
     * Retry always starts again from page 1 and shows the loading overlay.
     */
    private fun onRetryClick(v: View){
        mCurrentPage = 1
        loadData(mCurrentPage, true)
    }

    private val mIsLoading = AtomicBoolean(false)
    private var mReloadPending = false
    private var mCurrentPage = 1
    /**
     * Skips the request entirely while another one runs. Callers that need a reload after the
     * current one must set mReloadPending themselves.
     */
    private fun loadData(targetPage:Int,isShowLoading:Boolean){
        val cardId = ugcCard?.id ?: ""
        if (null == ugcCard){
            DebugLog.error(TAG, "startLoadData mUgcCard.id is null")
            return
        }
        if (mIsLoading.get()){
            return
        }

        // The request sizes come from the widget type. For example, STYLE3x2_PIC sends width 2 and
        // height 2, and STYLE2X2 sends 1 and 1.
        val gridCW = when(widgetType){
            WidgetType.STYLE2X2, WidgetType.STYLE2x2_PIC -> 1
            WidgetType.STYLE3X2, WidgetType.STYLE3x2_PIC -> 2
        }
        val gridCH = when(widgetType){
            WidgetType.STYLE3X2, WidgetType.STYLE2X2 -> 1
            WidgetType.STYLE3x2_PIC, WidgetType.STYLE2x2_PIC -> 2
        }
        // Page 1 clears the list before the request starts, so the old rows disappear even if the
        // request later fails.
        if (targetPage == 1){
            //新增时清空数据
            templateAdapter.setNewInstance(mutableListOf())
            //将原数据加到首位
            prependPendingSource()
        }

        launchStart(
            block = {
                HttpService.loadCardMore2(cardId,targetPage,20,gridCW,gridCH)
            },
            success = {
                onLoadSuccess(targetPage,it)
                templateAdapter.loadMoreModule.loadMoreComplete()
            },
            error = {
                onLoadError(it)
            },
            pre = {
                onLoadStart(isShowLoading)
            },
            complete = {
                onLoadFinish(isShowLoading)
            }
        )
    }

    /**
     * mIsLoading is set in pre and cleared in complete, so it covers the whole request, including
     * the error path.
     */
    private fun onLoadStart(showLoading:Boolean){
        mIsLoading.set(true)
        if (showLoading){
            showLoading()
        }
    }

    /**
     * Runs after both success and error, so the empty view matches whatever the adapter holds at
     * that point.
     */
    private fun onLoadFinish(showLoading:Boolean){
        mIsLoading.set(false)
        if (showLoading){
            loadingComplete()
        }
        if (templateAdapter.data.isNullOrEmpty()){
            showEmptyV()
        }else{
            hideEmptyV()
        }
        // A page-1 reload asked for while this load was running starts now.
        if (mReloadPending){
            mReloadPending = false
            loadData(1, false)
        }
    }

    /**
     * A null response adds nothing and leaves mCurrentPage unchanged, so the next load-more asks
     * for the same page again. mCurrentPage only advances after a page has arrived.
     */
    private fun onLoadSuccess(targetPage: Int, resp:TempUgcCardByNormalMoreResp?){
        resp?.let {
            val list = it.matterQos ?: emptyList()
            //请求加载更多时，过滤掉相同的数据
            if (list.isNotEmpty() && templateAdapter.data.isNotEmpty()) {
                val reList = mutableListOf<UgcRawSource>()
                for (item in list) {
                    val nItemId = item.templates?.firstOrNull()?.id ?: ""
                    val find = templateAdapter.data.any { p ->
                        val pItemId = p.templates?.firstOrNull()?.id ?: ""
                        pItemId.isNotEmpty() && pItemId == nItemId
                    }
                    if (!find) {
                        reList.add(item)
                    }
                }
                templateAdapter.addData(reList)
            } else {
                templateAdapter.addData(list)
            }

            mCurrentPage = targetPage
            templateAdapter.loadMoreModule.loadMoreEnd(it.isEnd)
        }
    }

    private fun onLoadError(exception: Exception){
        templateAdapter.loadMoreModule.loadMoreFail()
    }

    /**
     * Shows the uploader's nickname and the upload date as yyyy.MM.dd in a one-button dialog. Only
     * the left button does anything, and it closes the dialog.
     */
    fun showUgcInfoDialog(ugc:UgcRawSource){
        val dialog = IpConfirmDialogByUgcInfo.create(childFragmentManager,ugc)
        val model = PublicConfirmModel(
            "上传者：${ugc.userNickName}",
            "上传时间：${DateUtil.formatTime(ugc.createTime, "yyyy.MM.dd")}",
            "知道啦",
            -1,
            null,
            0,
            -16777216
        )
        dialog.confirmModel = (model)

        val l = object : ConfirmDialogListener{
            override fun onConfirmLeftClick() {
                super.onConfirmLeftClick()
                dialog.dismiss()
            }

            override fun onConfirmRightClick() {
            }

            override fun onDisplayed() {
            }
        }
        dialog.listener = (l)
        dialog.show()
    }

    private val templateAdapter = TemplateAdapter()
    /**
     * convert recomputes the thumbnail constraints on every bind, because widgetType can change
     * while rows are reused.
     */
    inner class TemplateAdapter: BaseQuickAdapter<UgcRawSource,BaseViewHolder>(
        R.layout.item_widget_edit_container_template
    ), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: UgcRawSource) {
            val rootLl = holder.getView<ConstraintLayout>(R.id.item_widget_edit_container_template_root_layout)

            val set = ConstraintSet()
            set.clone(rootLl)
            if (widgetType == WidgetType.STYLE2X2
                || widgetType == WidgetType.STYLE2x2_PIC) {
                // The width is a fraction of the screen width and the height keeps a 65:73 ratio.
                // On a 1080 px screen that gives 1080 × 0.18055555 ≈ 195 px wide and 73 × 195 / 65
                // ≈ 219 px high.
                val nw = ScreenUtils.getAppScreenWidth() * 0.18055555f
                set.constrainWidth(
                    R.id.item_widget_edit_container_template_iv,
                    nw.toInt())
                set.constrainHeight(
                    R.id.item_widget_edit_container_template_iv,
                    (73f * nw / 65f).toInt())
            } else {
                // On the same 1080 px screen this gives about 450 px wide and 101 × 450 / 150 =
                // 303 px high.
                val nw = ScreenUtils.getAppScreenWidth() * 0.41666666f
                set.constrainWidth(
                    R.id.item_widget_edit_container_template_iv,
                    nw.toInt())
                set.constrainHeight(
                    R.id.item_widget_edit_container_template_iv,
                    (101f * nw / 150f).toInt())
            }
            set.applyTo(rootLl)

            // The check overlay follows checkState, which prependPendingSource and the two event
            // handlers set.
            holder.setVisible(R.id.item_widget_edit_container_template_check_layout,item.checkState)
            holder.setText(R.id.item_widget_edit_container_template_tgr_tv,"@${
                item.userNickName}投稿")

            val iv = holder.getView<ImageView>(R.id.item_widget_edit_container_template_iv)
            val min = item.scImgUrl
            min?.let {
                GlideApp.with(context).load(it)
                    .placeholder(R.mipmap.default_res_by_mei_tu)
                    .error(R.mipmap.default_res_by_mei_tu).into(iv)
            } ?: run {
                // Clearing the Glide request stops an earlier load from placing another row's
                // image into this recycled view.
                GlideApp.with(context).clear(iv)
                iv.setImageResource(R.mipmap.default_res_by_mei_tu)
            }
        }
    }

    /**
     * A tap on the item that is already checked opens its info dialog instead of choosing it
     * again. Any other tap posts the choice event and, if the item has a template, passes the
     * first one to eventListener.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val tItem = templateAdapter.getItem(position)
        if (tItem.checkState){
            FailStatReporter.addEvent("321_mywidget_edit", "321_mywidget_edit_info_click")
            showUgcInfoDialog(tItem)
            return
        }

        BusUtil.get().postEvent(OnWidgetEditTemplateChoiceEvent(tItem))
        tItem.templates?.firstOrNull()?.let {
            eventListener?.onTemplateChoice(it)
            FailStatReporter.addEvent(
                "321_mywidget_edit",
                "321_mywidget_edit_mould_item_click",
                it.id)
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Receiving the current type again only clears all check marks. A new type switches the grid
     * and reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnWidgetChoiceChangeEvent(event: WidgetEditChoiceChangeEvent){
        val changeWtpye = event.widgetSizeInfo.widgetType
        val sameWt = changeWtpye == widgetType
        if (sameWt){
            templateAdapter.data.forEach {
                it.checkState = false
            }
            templateAdapter.notifyDataSetChanged()
        } else {
            widgetType = changeWtpye
            updateLayoutManager()
            mCurrentPage = 1
            // While a request runs, the loadData call below returns at once, so the flag makes
            // onLoadFinish start the page-1 reload afterwards.
            if (mIsLoading.get()){
                mReloadPending = true
            }
            loadData(1,false)
        }
    }

    /**
     * The item whose scId matches the chosen source becomes the only checked one. If nothing
     * matches, every item ends up unchecked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnWidgetEditTemplateChoiceEvent(event:OnWidgetEditTemplateChoiceEvent){
        if (!templateAdapter.data.isNullOrEmpty()){
            templateAdapter.data.forEach {
                it.checkState = it.scId == event.choiceRawSource.scId
            }
            templateAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The retry listener is set each time the empty view appears.
     */
    override fun showEmptyV() {
        mBinding.emptyV.root.visibility = View.VISIBLE
        mBinding.emptyV.retryTv.setOnClickListener { onRetryClick(it) }
    }

    override fun hideEmptyV() {
        mBinding.emptyV.root.visibility = View.GONE
    }

    override fun showLoading() {
        mBinding.loading.root.visibility = View.VISIBLE
    }

    override fun loadingComplete() {
        mBinding.loading.root.visibility = View.GONE
    }

    /**
     * Logs a view event the first time each template id scrolls into view, using
     * reportedTemplateIds to keep ids already logged.
     */
    private val scrollListener = object :RecyclerView.OnScrollListener(){
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (templateAdapter.data.isNullOrEmpty()){
                return
            }
            val layoutManager = mBinding.templateRv.layoutManager as GridLayoutManager
            val firstIndex = layoutManager.findFirstVisibleItemPosition()
            val lastIndex = layoutManager.findLastCompletelyVisibleItemPosition()
            // The range ends at the last fully visible position. When no position is found,
            // nothing is reported.
            for (index in firstIndex..lastIndex){
                try {
                    // getItem throws for an index outside the data. The catch skips only that
                    // index and does not stop the loop.
                    val item = templateAdapter.getItem(index)
                    val temItem = item.templates?.firstOrNull()
                    temItem?.let {
                        val id = it.id
                        if (id != null && !reportedTemplateIds.containsKey(id)){
                            reportedTemplateIds[id] = ""

                            FailStatReporter.addEvent(
                                "321_mywidget_edit",
                                "321_mywidget_edit_mould_item_view",
                                id)
                        }
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }
        }
    }
    /**
     * Only the keys matter; the map works as a set of template ids already logged for this
     * fragment instance.
     */
    private val reportedTemplateIds = mutableMapOf<String,String>()

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is a field that reaches mBinding, so it is detached when the view goes
        // away.
        mBinding.templateRv.removeOnScrollListener(scrollListener)
    }

    companion object Factory{
        private const val ARG_TAB_ITEM_KEY = "ARG_TAB_ITEM"
        private const val ARG_INIT_WIDGET_TYPE_KEY = "ARG_INIT_WIDGET_TYPE"
        private const val ARG_INTENT_RAW_SOURCE_KEY = "ARG_INTENT_RAW_SOURCE"

        /**
         * ugcRawSource is stored only when given; without it no item starts checked.
         */
        fun newInstance(
            cardItem: UgcCard,
            widgetTypeName:String,
            ugcRawSource:UgcRawSource? = null)
        : WidgetContainerTemplateFragment {
            val f = WidgetContainerTemplateFragment()

            val bundle = Bundle()
            bundle.putString(ARG_INIT_WIDGET_TYPE_KEY,widgetTypeName)
            bundle.putSerializable(ARG_TAB_ITEM_KEY,cardItem)
            if (null != ugcRawSource){
                bundle.putSerializable(ARG_INTENT_RAW_SOURCE_KEY,ugcRawSource)
            }
            f.arguments = bundle

            return f
        }
    }
}
