package cn.yq.days.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.base.SupperFragment
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.FragmentWidgetEditContainerTemplateBinding
import cn.yq.days.http.HttpService
import cn.yq.days.model.BaseLoadingImpl
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.aw.AwBgTemplateVChoiceItemEvent
import cn.yq.days.model.ugc.TempUgcCardByNormalMoreResp
import cn.yq.days.model.ugc.UgcCard
import cn.yq.days.model.ugc.UgcRawSource
import cn.yq.days.widget.aw.OnAwBgTemplateVEventListener
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csdn.roundview.RoundImageView
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.DateUtil
import cn.yq.days.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shows a paged grid of background templates for the card passed in arguments. It marks the chosen
 * item through an event-bus round trip and hands the chosen image URL to an optional listener.
 */
class AwBgTemplateFragment : SupperFragment<NoViewModel, FragmentWidgetEditContainerTemplateBinding>(),
    OnItemClickListener, BaseLoadingImpl {

    private var eventListener: OnAwBgTemplateVEventListener? = null

    /**
     * The value is computed once, on first read, and then cached. It therefore reflects the
     * arguments as they were at that moment; later changes to arguments are not seen.
     */
    private val cardLazy = lazy {
        parseCardArg()
    }

    private val widgetSizeLazy = lazy {
        parseWidgetSizeArg()
    }

    private val ugcCard: UgcCard?
        get() {
            return cardLazy.value
        }

    private val widgetSize: AwWidgetSize
        get() {
            return widgetSizeLazy.value
        }

    private fun parseCardArg(): UgcCard? {
        val serializable = arguments?.getSerializable(TAB_ITEM_ARG_KEY)
        if (serializable is UgcCard) {
            return serializable
        }
        return null
    }

    /**
     * A missing or blank size falls back to MIDDLE. Any other string must match an AwWidgetSize
     * constant name exactly, because valueOf throws IllegalArgumentException otherwise;
     * newInstance stores widgetSize.name, which round-trips.
     */
    private fun parseWidgetSizeArg(): AwWidgetSize {
        val sizeValue = arguments?.getString(WIDGET_SIZE_ARG_KEY)
        return if (sizeValue.isNullOrBlank()) {
            AwWidgetSize.MIDDLE
        } else {
            AwWidgetSize.valueOf(sizeValue)
        }
    }

    private val adapter = BgTemplateAdapter()

    /**
     * Holds the last page that actually arrived. It starts at 1 and is advanced only in
     * onPageLoaded, so a failed request leaves it unchanged.
     */
    private var pageIndex = 1

    /**
     * Set true in onLoadStarted and false in onLoadFinished. While it is true, loadData returns
     * early, so a request made during a running one is dropped rather than queued.
     */
    private val loading = AtomicBoolean(false)


    /**
     * SMALL uses 4 columns and MIDDLE 2. The span lookup makes the load-more footer take the whole
     * row (4 or 2 cells), while every template takes one cell.
     */
    private fun initLayoutManager() {
        val gridLayoutManager = when (widgetSize) {
            AwWidgetSize.SMALL -> {
                GridLayoutManager(activity, 4)
            }

            AwWidgetSize.MIDDLE -> {
                GridLayoutManager(activity, 2)
            }
        }
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == adapter.loadMoreModule.loadMoreViewPosition) {
                    gridLayoutManager.spanCount
                } else {
                    1
                }
            }
        }
        mBinding?.templateRv?.layoutManager = gridLayoutManager
    }


    /**
     * Asks for pageIndex + 1. For example, after page 2 has loaded, a failed page 3 keeps
     * pageIndex at 2, so the next load-more asks for page 3 again.
     */
    private fun loadNextPage() {
        loadData(pageIndex + 1)
    }

    /**
     * Restarts from the first page with the loading view shown; reached from the empty view's
     * retry text.
     */
    private fun onRetryClick(view: View) {
        pageIndex = 1
        loadData(pageIndex, true)
    }

    private fun loadData(page: Int, withLoading: Boolean = false) {
        // With no card there is nothing to query, so the call only logs and returns, leaving the
        // list and the loading flag untouched.
        val bgScId = ugcCard?.id ?: ""
        if (ugcCard == null) {
            DebugLog.error(TAG, "startLoadData mUgcCard.id is null")
            return
        }
        if (loading.get()) {
            return
        }
        val widgetSize = widgetSize.dbValue
        // A first-page request empties the list before fetching, so a retry never appends to stale
        // rows; later pages append.
        if (page == 1) {
            adapter.setNewInstance(arrayListOf())
        }
        launchStart(
            {
                // Requests `page` of this card's templates, 20 items per page, filtered by the
                // size's dbValue. The success, failure, start and finish results are routed to the
                // four handlers below.
                HttpService.loadCardMore2(
                    bgScId,
                    page,
                    20,
                    widgetSize
                )
            },
            { resp ->
                onPageLoaded(page, resp)
            },
            {
                onLoadFailed(it)
            },
            {
                onLoadStarted(withLoading)
            },
            {
                onLoadFinished(withLoading)
            }
        )


    }

    /**
     * A null response appends nothing and only completes the load-more footer. Otherwise the items
     * are appended, pageIndex moves to this page, and isEnd stops further automatic loading.
     */
    private fun onPageLoaded(page: Int, resp: TempUgcCardByNormalMoreResp?) {
        if (resp != null) {
            // A null matterQos counts as an empty page.
            val sources = resp.matterQos ?: emptyList()
            adapter.addData(sources)
            pageIndex = page
            if (resp.isEnd) {
                adapter.loadMoreModule.loadMoreEnd(true)
                return
            }
        }
        adapter.loadMoreModule.loadMoreComplete()
    }

    /**
     * Puts the footer into its failed state; pageIndex is untouched, so retrying asks for the same
     * page.
     */
    private fun onLoadFailed(throwable: Exception) {
        adapter.loadMoreModule.loadMoreFail()
    }

    private fun onLoadStarted(withLoading: Boolean) {
        loading.set(true)
        if (withLoading) {
            showLoading()
        }
    }

    /**
     * Decides the empty view from the adapter contents at this point, so a first page with no
     * items shows the retry view.
     */
    private fun onLoadFinished(withLoading: Boolean) {
        loading.set(false)
        if (withLoading) {
            loadingComplete()
        }
        // 显示/隐藏空提示
        if (adapter.data.isNotEmpty()) {
            hideEmptyV()
        } else {
            showEmptyV()
        }
    }

    /**
     * The listener receives the image URL of a newly chosen template. When it is null, a choice is
     * only broadcast on the event bus.
     */
    fun getEventListener(): OnAwBgTemplateVEventListener? {
        return eventListener
    }

    fun setEventListener(eventListener: OnAwBgTemplateVEventListener?) {
        this.eventListener = eventListener
    }

    override fun configWidgetEvent() {
        super.configWidgetEvent()
        adapter.apply {
            // Auto load-more fires as the list nears its end, but not when the first page does not
            // fill the screen.
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            loadMoreModule.isAutoLoadMore = true
        }
        mBinding?.templateRv?.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener {
            loadNextPage()
        }
        adapter.setOnItemClickListener(this)
    }

    /**
     * 显示上传者的信息
     */
    fun showUgcInfoDialog(ugc: UgcRawSource) {
        // The title shows the uploader's nickname and the content shows the upload date as
        // year.month.day. The single left button closes the dialog through UgcInfoDialogListener.
        val confirmDialog = IpConfirmDialogByUgcInfo.create(childFragmentManager, ugc)
        confirmDialog.confirmModel = PublicConfirmModel(
            title = "上传者：${ugc.userNickName}",
            content = "上传时间：${
                DateUtil.formatTime(
                    ugc.createTime,
                    "yyyy.MM.dd"
                )
            }",
            leftBtnText = "知道啦",
            leftBtnTextColor = -1,
            leftBtnBgColor = -16777216
        )
        confirmDialog.listener = UgcInfoDialogListener(confirmDialog)
        confirmDialog.show()
    }

    override fun doOnCreate(view: View, bundle: Bundle?) {
        super.doOnCreate(view, bundle)
        // The layout manager must exist before the first page arrives. pageIndex is 1 here, so
        // this first load also clears the adapter.
        initLayoutManager()
        loadData(pageIndex)
    }

    /**
     * Delivered on the main thread. It sets checkState true only for the item whose scId equals
     * the chosen id and false for all others. It then refreshes every row with the "checkState"
     * payload, so only the overlay is rebound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnBgChoiceEvent(event: AwBgTemplateVChoiceItemEvent) {
        if (adapter.data.isNotEmpty()) {
            val choiceScId = event.choiceScId
            val count = adapter.data.size
            for (i in 0 until count) {
                val ugcRawSource = adapter.getItem(i)
                ugcRawSource.checkState = ugcRawSource.scId == choiceScId
            }
            adapter.notifyItemRangeChanged(0, adapter.data.size, "checkState")
        }
    }

    override fun hideEmptyV() {
        mBinding?.emptyV?.root?.isVisible = false
    }

    override fun loadingComplete() {
        mBinding?.loading?.root?.isVisible = false
    }

    /**
     * Tapping an item that is already checked shows the uploader info instead of choosing it
     * again. Otherwise the choice is broadcast, which updates checkState through
     * handOnBgChoiceEvent, and the first template's background URL (empty when absent) goes to the
     * listener.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val ugcRawSource = this.adapter.getItem(position)
        if (ugcRawSource.checkState) {
            // 显示上传者信息
            showUgcInfoDialog(ugcRawSource)
            return
        }
        val templateUrl = ugcRawSource.templates?.firstOrNull()?.bg?.imageUrl ?: ""
        BusUtil.get().postEvent(AwBgTemplateVChoiceItemEvent(ugcRawSource.scId))
        eventListener?.onBgTemplateChoice(templateUrl)
    }

    override fun showEmptyV() {
        mBinding?.emptyV?.apply {
            root.isVisible = true
            // The retry listener is attached again each time the empty view is shown; a click
            // reloads from page 1.
            retryTv.setOnClickListener {
                onRetryClick(it)
            }
        }
    }

    override fun showLoading() {
        mBinding?.loading?.root?.isVisible = true
    }

    /**
     * Only the left button acts: it dismisses the dialog after the default handling.
     */
    private class UgcInfoDialogListener(private val dialog: IpConfirmDialogByUgcInfo) :
        ConfirmDialogListener {

        override fun onDisplayed() {

        }

        override fun onConfirmLeftClick() {
            super.onConfirmLeftClick()
            dialog.dismiss()
        }

        override fun onConfirmRightClick() {

        }

        override fun onDismissed(bundle: Bundle?) {
            super.onDismissed(bundle)
        }

    }

    /**
     * Declared inner so convert can read the fragment's widgetSize. LoadMoreModule supplies the
     * loadMoreModule that drives paging.
     */
    inner class BgTemplateAdapter :
        BaseQuickAdapter<UgcRawSource, BaseViewHolder>(R.layout.item_aw_bg_template_v), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: UgcRawSource) {
            val rootLayout: ConstraintLayout =
                holder.getView(R.id.item_aw_bg_template_root_layout)
            val constraintSet = ConstraintSet()
            constraintSet.clone(rootLayout)
            // Worked example: a 1080px-wide screen at density 3 makes 60dp equal 180px, so a SMALL
            // cell is (1080 - 180) / 4 = 225px square. A MIDDLE cell is (1080 - 120) / 2 = 480px
            // wide and 480 / (8 / 3.5) = 210px tall.
            if (widgetSize == AwWidgetSize.SMALL) {
                val width =
                    (ScreenUtils.getAppScreenWidth() - 60f.dpInt) / 4f
                constraintSet.constrainWidth(R.id.item_aw_bg_template_riv, width.toInt())
                constraintSet.constrainHeight(R.id.item_aw_bg_template_riv, (width / 1f).toInt())
            } else {
                val width =
                    (ScreenUtils.getAppScreenWidth() - 40f.dpInt) / 2f
                constraintSet.constrainWidth(R.id.item_aw_bg_template_riv, width.toInt())
                constraintSet.constrainHeight(
                    R.id.item_aw_bg_template_riv,
                    (width / (8f / 3.5f)).toInt()
                )
            }
            constraintSet.applyTo(rootLayout)
            val riv: RoundImageView = holder.getView(R.id.item_aw_bg_template_riv)
            val templateUrl = item.templates?.firstOrNull()?.bg?.imageUrl
            // Without a URL, the row's pending Glide request is cleared before the default image
            // is set. This keeps a recycled row from later showing the previous item's picture.
            templateUrl?.let {
                GlideApp
                    .with(context)
                    .load(templateUrl)
                    .placeholder(R.mipmap.default_res_by_mei_tu)
                    .error(R.mipmap.default_res_by_mei_tu)
                    .into(riv)
            } ?: run {
                GlideApp.with(context).clear(riv)
                riv.setImageResource(R.mipmap.default_res_by_mei_tu)
            }
            // The overlay follows checkState; the payload overload below repeats only this step.
            holder.setVisible(R.id.item_event_bg_checked_layout, item.checkState)
            val s = "@${item.userNickName}投稿>>"
            SpanUtils.with(holder.getView<TextView>(R.id.item_event_bg_tgr_tv))
                .append(s).setUnderline().create()
        }

        /**
         * Handles partial updates such as the "checkState" payload sent by handOnBgChoiceEvent, so
         * the image is not reloaded.
         */
        override fun convert(
            holder: BaseViewHolder,
            item: UgcRawSource,
            payloads: List<Any>
        ) {
            super.convert(holder, item, payloads)
            holder.setVisible(R.id.item_event_bg_checked_layout, item.checkState)
        }

    }

    /**
     * Returning true opts into the event bus, which handOnBgChoiceEvent depends on for choice
     * events.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    companion object {
        private const val TAB_ITEM_ARG_KEY = "ARG_TAB_ITEM"
        private const val WIDGET_SIZE_ARG_KEY = "ARG_WIDGET_SIZE"

        /**
         * The size is stored by enum name so parseWidgetSizeArg can restore it with valueOf. The
         * card is stored as Serializable and read back by parseCardArg.
         */
        fun newInstance(cardItem: UgcCard, widgetSize: AwWidgetSize): AwBgTemplateFragment {
            val fragment = AwBgTemplateFragment()
            val bundle = Bundle()
            bundle.putString(WIDGET_SIZE_ARG_KEY, widgetSize.name)
            bundle.putSerializable(TAB_ITEM_ARG_KEY, cardItem)
            fragment.arguments = bundle
            return fragment
        }

    }

}
