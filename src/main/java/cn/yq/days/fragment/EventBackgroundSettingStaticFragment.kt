/*
 * Shows a paged grid of wallpapers for one card, placed after a fixed add tile and an optional
 * custom-image tile, and lets the user pick a background from it. requestPage fetches pages of 15
 * through HttpService. For page 1 it clears the list and rebuilds the default tiles from
 * settingInfo before appending the results, and the load-more module asks for each later page. A
 * click writes the choice into settingInfo, notifies settingView and eventListener, and posts a
 * bus event. The @Subscribe handlers then redraw the check marks, filtered by a show mode, while
 * scrolling and resuming report each visible wallpaper once.
 */
package cn.yq.days.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.yq.days.R
import cn.yq.days.base.SupperFragment
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.FooterEventBackgroundRvBinding
import cn.yq.days.databinding.FragmentEventBackgroundSettingStaticBinding
import cn.yq.days.event.EventBgLocalPicChoiceEvent
import cn.yq.days.event.OnEventBackgroundResetEvent
import cn.yq.days.event.OnEventBgDynamicChoiceEvent
import cn.yq.days.event.OnEventCustomBgChoiceEvent
import cn.yq.days.event.OnEventStaticChoiceEvent
import cn.yq.days.http.HttpService
import cn.yq.days.model.BaseLoadingImpl
import cn.yq.days.model.EventBackgroundSettingInfo
import cn.yq.days.model.EventBgThemeItem
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.ugc.UgcCard
import cn.yq.days.model.ugc.UgcRawSource
import cn.yq.days.widget.EventBackgroundSettingView
import cn.yq.days.widget.OnEventBackgroundSettingViewEventListener

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csdn.roundview.RoundImageView
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widget2.DateUtil

import java.util.concurrent.atomic.AtomicBoolean

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Shared state: page holds the last page that loaded, isLoading guards requestPage, and
 * adapter.data holds EventBgThemeItem tiles placed first, followed by UgcRawSource wallpapers.
 */
class EventBackgroundSettingStaticFragment :
    SupperFragment<NoViewModel, FragmentEventBackgroundSettingStaticBinding>(), OnItemClickListener,
    BaseLoadingImpl {
    /**
     * Null when the fragment has no arguments, and SHOW_MODE_NONE when the bundle lacks the key;
     * it is read once and then cached.
     */
    private val showModeLazy by lazy { arguments?.getInt(SHOW_MODE_ARG, SHOW_MODE_NONE) }
    /**
     * The safe cast yields null when the argument is missing or is not a UgcCard, and requestPage
     * then does nothing.
     */
    private val cardLazy by lazy { arguments?.getSerializable(TAB_ITEM_ARG) as? UgcCard }
    /**
     * Wallpapers and theme tiles share one adapter, and each type is drawn by its own binder.
     */
    private val adapter: StaticLoadModeBinder =
        StaticLoadModeBinder().apply {
            addItemBinder(UgcRawSource::class.java, UgcRawSourceBinder())
            addItemBinder(EventBgThemeItem::class.java, ThemeItemBinder())
        }
    /**
     * Read by the click and choice handlers, which return early while it is null; the reset
     * handler replaces it.
     */
    var settingInfo: EventBackgroundSettingInfo? = null
    /**
     * Neither this nor eventListener is assigned in this class, and while they are null the calls
     * through them are skipped.
     */
    var settingView: EventBackgroundSettingView? = null
    var eventListener: OnEventBackgroundSettingViewEventListener? = null
    /**
     * The last page that loaded. It moves only on a non-null response, so after a failed load more
     * the same page is requested again: page is 2, load more asks for 3 and fails, page stays 2,
     * and the next attempt asks for 3 again.
     */
    private var page = 1
    /**
     * Set in the same callback that shows the loading view and cleared in the one that hides it,
     * so requestPage ignores calls while the flag is set.
     */
    private val isLoading = AtomicBoolean(false)
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            reportVisibleItemExposure()
        }
    }
    /**
     * Used as a set of wallpaper scIds already reported as viewed, and its values are unused.
     * Nothing in this class clears it, so each id is reported at most once per fragment instance.
     */
    private val reportedIds: MutableMap<String, String> = mutableMapOf()

    companion object {
        private const val SHOW_MODE_ARG = "ARG_SHOW_MODE"
        private const val SHOW_MODE_NONE = 0
        private const val SHOW_MODE_DEFAULT = 1
        private const val TAB_ITEM_ARG = "ARG_TAB_ITEM"

        // Both values go into the arguments bundle, which Android restores when it recreates the
        // fragment; they are read lazily through showModeLazy and cardLazy.
        fun newInstance(showMode: Int, tabItem: UgcCard): EventBackgroundSettingStaticFragment {
            val ins = EventBackgroundSettingStaticFragment()
            val args = Bundle()
            args.putInt(SHOW_MODE_ARG, showMode)
            args.putSerializable(TAB_ITEM_ARG, tabItem)
            ins.arguments = args
            return ins
        }
    }

    /**
     * Wires the list before the first request: the footer, adapter, click listener and scroll
     * listener. It then loads page 1 with the loading view and sets a load-more listener that asks
     * for the page after the last one loaded.
     */
    override fun configWidgetEvent() {
        super.configWidgetEvent()
        val binder = FooterEventBackgroundRvBinding.inflate(LayoutInflater.from(activity))
        adapter.addFooterView(binder.root)
        mBinding.layoutEventBgSetRv.adapter = adapter
        adapter.setOnItemClickListener(this)
        // With this off, load more is not triggered while the loaded items do not fill the screen.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        mBinding.layoutEventBgSetRv.addOnScrollListener(scrollListener)
        requestPage(this.page, true)
        adapter.loadMoreModule.setOnLoadMoreListener {
            requestPage(this.page + 1)
        }
    }

    /**
     * An empty card id, or isLoading already set, makes this a no-op, and then neither the loading
     * view nor the empty view changes.
     */
    private fun requestPage(curPage: Int, showLoading: Boolean = false) {
        val tabItem = getCard()
        val mateId = tabItem?.id ?: ""
        if (mateId.isEmpty()) {
            return
        }
        if (isLoading.get()) {
            return
        }
        launchStart({
            HttpService.loadCardMore2(mateId, curPage, 15)
        }, {
            if (null != it) {
                // Page 1 replaces everything, so a retry starts from the default tiles. When
                // settingInfo is null, addDefaultItems adds nothing and the list stays empty until
                // the wallpapers are appended.
                if (curPage == 1) {
                    adapter.setNewInstance(mutableListOf())
                    addDefaultItems()
                }
                // A null matterQos is treated as an empty page, and page still advances.
                val inner = it.matterQos ?: mutableListOf()
                adapter.addData(inner)
                this.page = curPage
                // loadMoreEnd(true) stops paging and hides the end footer. A null response only
                // completes the load and leaves page unchanged.
                if (it.isEnd) {
                    adapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }
        }, {
            // Only the load-more view shows the failure; the list and page keep their current
            // state.
            adapter.loadMoreModule.loadMoreFail()
        }, {
            if (showLoading) {
                showLoading()
            }
            isLoading.set(true)
        }, {
            if (showLoading) {
                loadingComplete()
            }
            isLoading.set(false)
            // The default tiles count as data, so the empty view appears only when the list holds
            // neither tiles nor wallpapers.
            if (adapter.data.isNullOrEmpty()) {
                showEmptyV()
            } else {
                hideEmptyV()
            }
        })

    }

    /**
     * Puts the add tile (itemId 0) and, when customUrl is set, a custom tile (itemId 1) carrying
     * that URL at the head of the list, replacing whatever the list held. With no settingInfo it
     * returns before clearing.
     */
    private fun addDefaultItems() {
        val info = settingInfo ?: return
        adapter.setNewInstance(mutableListOf())
        val items = mutableListOf<Any>()
        items.add(
            EventBgThemeItem(
                0,
                R.drawable.layer_bg_for_item_add
            )
        )
        val customBgUrl = info.customUrl
        if (null != customBgUrl) {
            items.add(EventBgThemeItem(1, 0, customBgUrl, true))
        }
        adapter.addData(0, items)
    }

    /**
     * For theme tiles, itemId 0 opens the add flow and any other tile applies its custom URL. A
     * wallpaper that is already checked opens the uploader dialog instead of being applied again.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (position < 0 || position >= this.adapter.data.size) {
            return
        }
        val settingInfo = this.settingInfo ?: return
        when (val item = this.adapter.getItem(position)) {
            is EventBgThemeItem -> {
                if (item.itemId == 0) {
                    eventListener?.onAddClick()
                } else {
                    settingInfo.applyCustomBgUrl(item.customUrl)
                    settingView?.applyStaticOrCustomChoice()
                    eventListener?.onBgChange()
                    // handOnCustomBgChoiceEvent handles this event: it checks the tile whose
                    // itemId matches and unchecks every wallpaper.
                    BusUtil.get().postEvent(
                        OnEventCustomBgChoiceEvent(
                            item.itemId,
                            settingInfo.showMode
                        )
                    )
                }
            }
            is UgcRawSource -> {
                // checkState marks the current choice, so a second tap on it shows who uploaded
                // it.
                if (item.checkState) {
                    // 添加统计
                    FailStatReporter.addEvent(
                        "321_event_background",
                        "321_event_background_info_click"
                    )
                    showIpConfirmDialog(item)
                    return
                }

                // 添加统计
                FailStatReporter.addEvent(
                    "321_event_background",
                    "321_event_background_wallpaper_item_click",
                    item.scId
                )
                settingView?.applyStaticOrCustomChoice()
                settingInfo.applyUgcRawSource(item.scId, item.scImgUrl)
                eventListener?.onBgChange()
                // handOnStaticChoiceEvent handles this event and checks only the wallpaper with
                // this scId.
                BusUtil.get().postEvent(OnEventStaticChoiceEvent(item.scId, settingInfo.showMode))
            }
        }
    }

    /**
     * Shows the uploader's nickname and the upload date, formatted as yyyy.MM.dd, with a single
     * left button; the right-button and displayed callbacks do nothing.
     */
    fun showIpConfirmDialog(ugc: UgcRawSource) {
        val dialogInfo = IpConfirmDialogByUgcInfo.create(childFragmentManager, ugc)
        dialogInfo.confirmModel = PublicConfirmModel(
            title = "上传者：${ugc.userNickName}",
            content = "上传时间：${DateUtil.formatTime(ugc.createTime, "yyyy.MM.dd")}",
            leftBtnText = "知道啦",
            leftBtnTextColor = -1,
            leftBtnBgColor = Color.BLACK,
        )
        dialogInfo.listener = object : ConfirmDialogListener {
            override fun onConfirmLeftClick() {
                super.onConfirmLeftClick()
                // The left button only closes the dialog.
                dialogInfo.dismiss()
            }

            override fun onConfirmRightClick() {}

            override fun onDisplayed() {}
        }
        dialogInfo.show()
    }

    private fun getCard(): UgcCard? {
        return cardLazy
    }

    private fun getShowMode(): Int? {
        return showModeLazy
    }

    /**
     * Acts only for the show mode taken from the arguments. It clears the wallpaper check marks
     * and rebuilds the list as default tiles followed by the existing wallpapers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnLocalPicChoiceEvent(event: EventBgLocalPicChoiceEvent) {
        val showMode = getShowMode()
        if (null == showMode || showMode != event.showMode) {
            return
        }
        val list = adapter.data
        if (list.isEmpty()) {
            return
        }
        // Theme tiles are dropped here and recreated by addDefaultItems from the current
        // settingInfo, so a newly set customUrl gets its own tile.
        val itemList = list.filterIsInstance<UgcRawSource>()
        for (item in itemList) {
            item.checkState = false
        }
        adapter.setNewInstance(mutableListOf())
        addDefaultItems()
        adapter.addData(itemList)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding.layoutEventBgSetRv.removeOnScrollListener(scrollListener)
    }

    /**
     * Filtered by settingInfo.showMode, not by the argument show mode. Theme tiles are unchecked,
     * and a wallpaper is checked only if its scId equals the event id; a null id is replaced by an
     * empty string before the comparison.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnStaticChoiceEvent(event: OnEventStaticChoiceEvent) {
        val settingInfo = this.settingInfo ?: return
        if (event.currentShowMode != settingInfo.showMode) {
            return
        }
        val ugcSourceId = event.ugcSourceId ?: ""
        val list = adapter.data
        for (item in list) {
            if (item is EventBgThemeItem) {
                item.checkState = false
            } else {
                if (item is UgcRawSource) {
                    item.checkState = item.scId == ugcSourceId
                }
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Uses the same filter and checks the theme tile whose itemId matches the event, such as
     * itemId 1 for the custom tile; every wallpaper is unchecked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnCustomBgChoiceEvent(event: OnEventCustomBgChoiceEvent) {
        val settingInfo = this.settingInfo ?: return
        if (event.currentShowMode != settingInfo.showMode) {
            return
        }
        val list = adapter.data
        for (item in list) {
            if (item is EventBgThemeItem) {
                item.checkState = item.itemId == event.itemId
            } else if (item is UgcRawSource) {
                item.checkState = false
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Not filtered by show mode: any dynamic choice unchecks every tile and wallpaper in this
     * list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnDynamicChoiceEvent(event: OnEventBgDynamicChoiceEvent) {
        val list = adapter.data
        for (item in list) {
            if (item is EventBgThemeItem) {
                item.checkState = false
            } else if (item is UgcRawSource) {
                item.checkState = false
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Acts only when the reset targets the argument show mode and the list is not empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnEventBackgroundResetEvent(event: OnEventBackgroundResetEvent) {
        val resetModel = event.resetModel
        val showMode = getShowMode()
        if (null == showMode || resetModel != showMode) {
            return
        }
        val list = adapter.data
        if (list.isNullOrEmpty()) {
            return
        }
        // Set before addDefaultItems so that the rebuilt tiles come from the reset settings.
        this.settingInfo = event.resetBackgroundSettingInfo
        val itemList = list.filterIsInstance<UgcRawSource>()
        for (item in itemList) {
            item.checkState = false
        }
        adapter.setNewInstance(mutableListOf())
        addDefaultItems()
        adapter.addData(itemList)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Items already visible on return are reported here without waiting for a scroll, and
     * reportedIds keeps out repeats.
     */
    override fun onResume() {
        super.onResume()
        reportVisibleItemExposure()
    }

    override fun showLoading() {
        mBinding.loadingV.root.visibility = View.VISIBLE
    }

    override fun loadingComplete() {
        mBinding.loadingV.root.visibility = View.GONE
    }

    /**
     * Each call sets a new retry listener, which resets page and reloads page 1 with the loading
     * view.
     */
    override fun showEmptyV() {
        mBinding.emptyV.root.visibility = View.VISIBLE
        mBinding.emptyV.retryTv.setOnClickListener {
            this.page = 1
            requestPage(1, true)
        }
    }

    override fun hideEmptyV() {
        mBinding.emptyV.root.visibility = View.GONE
    }

    // Reports each visible wallpaper item once
    private fun reportVisibleItemExposure() {
        // Nothing is reported before any data arrives, which also covers calls from onResume
        // before the first load.
        if (adapter.data.isEmpty()) {
            return
        }
        // The layout manager must be a GridLayoutManager, and this cast sits outside the try, so
        // any other manager throws here. Each position is tried on its own, so one bad index only
        // skips that item. The range runs from the first visible position up to and
        // including the last completely visible one.
        val manager: LinearLayoutManager = mBinding.layoutEventBgSetRv.layoutManager as GridLayoutManager
        val start = manager.findFirstVisibleItemPosition()
        val end = manager.findLastCompletelyVisibleItemPosition()
        for (index in start..end) {
            try {
                val item = adapter.getItem(index)
                // Theme tiles are skipped; only wallpapers not yet in reportedIds are sent.
                if (item !is UgcRawSource || reportedIds.containsKey(item.scId)) {
                    continue
                }
                // The id is recorded before sending, so a later scroll over the same item sends
                // nothing.
                reportedIds[item.scId] = ""
                FailStatReporter.addEvent(
                    "321_event_background",
                    "321_event_background_wallpaper_item_view",
                    item.scId
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The LoadMoreModule marker gives this binder adapter the loadMoreModule used for paging.
     */
    inner class StaticLoadModeBinder : BaseBinderAdapter(), LoadMoreModule

    /**
     * Theme tiles and wallpapers share the item_event_bg_theme layout.
     */
    inner class ThemeItemBinder : QuickItemBinder<EventBgThemeItem>() {
        override fun getLayoutId(): Int {
            return R.layout.item_event_bg_theme
        }

        override fun convert(helper: BaseViewHolder, data: EventBgThemeItem) {
            helper.setVisible(R.id.item_event_bg_checked_layout, data.checkState)
            // Clears the credit line that UgcRawSourceBinder writes into the same layout, so a
            // recycled view shows no uploader.
            helper.setText(R.id.item_event_bg_tgr_tv, "")
            // 壁纸
            val themeIv = helper.getView<RoundImageView>(R.id.item_event_bg_theme_iv)
            val url = data.customUrl
            // A null or empty customUrl falls back to the built-in drawable, such as
            // layer_bg_for_item_add for the add tile.
            if (url.isNullOrEmpty()) {
                themeIv.setImageResource(data.systemRes)
            } else {
                GlideApp
                    .with(themeIv)
                    .load(data.customUrl)
                    .into(themeIv)
            }
        }

    }

    inner class UgcRawSourceBinder : QuickItemBinder<UgcRawSource>() {
        override fun getLayoutId(): Int {
            return R.layout.item_event_bg_theme
        }

        override fun convert(helper: BaseViewHolder, data: UgcRawSource) {
            helper.setVisible(R.id.item_event_bg_checked_layout, data.checkState)

            val tgrTv = helper.getView<TextView>(R.id.item_event_bg_tgr_tv)
            // Writes an underlined credit line with the uploader's nickname under the image.
            SpanUtils.with(tgrTv)
                .append("@${data.userNickName}投稿>>")
                .setUnderline()
                .create()
            // 壁纸
            val themeIv = helper.getView<RoundImageView>(R.id.item_event_bg_theme_iv)
            val url = data.scImgUrl
            // The same fallback image serves as both the placeholder and the error image.
            GlideApp
                .with(themeIv)
                .load(url)
                .placeholder(R.mipmap.default_res_by_mei_tu)
                .error(R.mipmap.default_res_by_mei_tu)
                .into(themeIv)
        }
    }

}
