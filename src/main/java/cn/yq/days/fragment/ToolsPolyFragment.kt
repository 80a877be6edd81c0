/*
 * Shows a tools page: a list of tool cards fetched from the server and an optional top banner
 * driven by an operate config. Each onResume calls startLoadData, which fetches the config (only
 * while none is cached) and the tool list in parallel on IO threads, then stores both on the main
 * thread. A final callback pushes the staged toolItems into ToolPolyAdapter and runs
 * handleOperateConfig. That method reads the dialog show record to decide whether to show the
 * banner, and BannerLoadListener adjusts the layout once the image loads or fails.
 */
package cn.yq.days.fragment

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import cn.yq.days.MainActivity
import cn.yq.days.R
import cn.yq.days.act.AppIconChangeActivity
import cn.yq.days.act.BeautifyHomePageActivity
import cn.yq.days.act.ClockInHomePageActivity
import cn.yq.days.act.MatterListActivity
import cn.yq.days.act.aw.AwToolsByWidgetActivity
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperFragment
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.FragmentToolPolyBinding
import cn.yq.days.db.DialogShowRecordDao
import cn.yq.days.event.OnTabChangedEvent
import cn.yq.days.http.HttpService
import cn.yq.days.model.BaseLoadingImpl
import cn.yq.days.model.ToolsPolyItem
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.widget.OperateConfig
import cn.yq.days.widget.ToolPolyPreviewAppIcon
import cn.yq.days.widget.ToolPolyPreviewBaseImpl
import cn.yq.days.widget.ToolPolyPreviewBeautify
import cn.yq.days.widget.ToolPolyPreviewClockIn
import cn.yq.days.widget.ToolPolyPreviewToDoList
import cn.yq.days.widget.ToolPolyPreviewWidget
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt
import com.kj.core.util.StatusBarUtil
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.notch.RomDetector
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.DateUtil
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hosts the tool list and banner; card taps are routed through onItemChildClick by toolTabId, and
 * analytics use PAGE_NAME.
 */
class ToolsPolyFragment : SupperFragment<NoViewModel, FragmentToolPolyBinding>(),
    BaseLoadingImpl, View.OnClickListener,
    OnItemChildClickListener {

    /**
     * Cached banner config; once set it is reused by later loads, so the server is asked again
     * only while it is still null.
     */
    private var operateConfig: OperateConfig? = null

    private val toolAdapter = ToolPolyAdapter()
    /**
     * Stays true until the first load completes, so only that first load passes true to
     * startLoadData and shows the loading overlay.
     */
    private val firstLoad = AtomicBoolean(true)
    /**
     * Staging list that is filled off screen and then copied into the adapter, so clearing it at
     * the start of a reload does not empty the rows already shown.
     */
    private val toolItems = mutableListOf<ToolsPolyItem>()

    /**
     * Gives the adapter a new empty list and then adds the staged items to it, so the adapter
     * never holds toolItems itself.
     */
    private fun refreshToolItems() {
        toolAdapter.setNewInstance(arrayListOf())
        toolAdapter.addData(toolItems)
    }

    /**
     * With no config the banner is hidden and the list keeps its 40dp top margin; otherwise the
     * show record is checked on IO before the banner is shown or hidden.
     */
    private fun handleOperateConfig() {
        if (operateConfig == null) {
            DebugLog.warn(TAG, "handOperaConfig_1(),mOperateConfig is null")
            applyBannerLayout(false)
            return
        }

        if (AppConstants.isDebug) {
            DebugLog.info(TAG, "handOperaConfig_2(),mOperateConfig=${MyGsonUtil.getGson().toJson(operateConfig)}")
        }

        mainScope.launch {
            // Re-reads the field inside the coroutine, because operateConfig is a var and could
            // have changed since the null check.
            val config = operateConfig ?: return@launch
            var needToast = true
            // toast type 1: skip when DateUtil.formatDate gives the same text for both times,
            // 2: skip once a record exists
            if (config.toastType == 1 || config.toastType == 2) {
                val showData = withContext(Dispatchers.IO) {
                    try {
                        DialogShowRecordDao.get().getById(config.id)
                    } catch (e: Exception) {
                        // A failed lookup is treated like a missing record, so the banner is still
                        // shown.
                        null
                    }
                }

                if (showData == null) {
                    DebugLog.warn(TAG, "handOperaConfig_3(),showData is null")
                }

                if (showData != null) {
                    val lastShowTime = showData.lastShowTime
                    val curTime = System.currentTimeMillis()

                    // Any other toastType leaves needToast true, so the banner is shown on every
                    // load.
                    when (config.toastType) {
                        1 -> {
                            // The texts are compared ignoring case; identical formatted values for
                            // now and the last show time suppress the banner.
                            if (DateUtil.formatDate(curTime).equals(DateUtil.formatDate(lastShowTime), true)) {
                                needToast = false
                            }
                        }

                        2 -> {
                            needToast = false
                        }
                    }
                }
            }

            DebugLog.info(TAG, "handOperaConfig_4(),needToast=${needToast}")

            if (needToast) {
                showTopBanner3(config)
            } else {
                applyBannerLayout(false)
            }
        }
    }

    /**
     * The banner's visibility doubles as the flag for whether the banner layout is already
     * applied.
     */
    private fun isTopBannerShown() = mBinding.fragmentTopBannerIv.visibility == View.VISIBLE


    /**
     * Worked example: with true, the list sits 16dp below the banner and the banner becomes
     * VISIBLE; with false, the margin becomes 40dp and the banner is GONE, freeing its space.
     */
    private fun applyBannerLayout(applyBanner: Boolean) {
        ConstraintSet().run {
            clone(mBinding.contentLayout)
            val topDpInt = (if (applyBanner) 16f else 40f).dpInt
            setMargin(mBinding.fragmentToolRv.id, ConstraintSet.TOP, topDpInt)
            applyTo(mBinding.contentLayout)
        }
        mBinding.fragmentTopBannerIv.visibility = if (applyBanner) View.VISIBLE else View.GONE
    }


    private fun showTopBanner3(config: OperateConfig) {
        // Stops if the host activity is no longer usable, so Glide and layout changes never run
        // against a finished activity.
        if (!AppConstants.checkContextIsValid(activity)) {
            DebugLog.warn(TAG, "showTopBanner(),act not valid")
            return
        }
        DebugLog.info(TAG, "showTopBanner(),config.title=${config.title}")

        // The view event is logged and the layout switched only when the banner is hidden, so
        // repeated resumes with the banner showing do not count it again.
        if (!isTopBannerShown()) {
            proxyAdd(PAGE_NAME, "321_tool_banner_view")
            applyBannerLayout(true)
        }

        // The listener holds the fragment weakly, so a pending image request does not keep a
        // destroyed fragment alive.
        GlideApp.with(mBinding.fragmentTopBannerIv)
            .load((config.imgUrl))
            .addListener(BannerLoadListener(WeakReference(this)))
            .into(mBinding.fragmentTopBannerIv)

        mBinding.fragmentTopBannerIv.setOnClickListener {
            proxyAdd(PAGE_NAME, "321_tool_banner_click")
            // Reads the current field at click time rather than the config passed in; a null
            // intentUrl or a detached activity makes the click only log the event.
            operateConfig?.intentUrl?.run {
                val actValid = activity ?: return@run
                val uri = Uri.parse(this)
                MainActivity.handUri(uri, null, "ugc-tj-banner", actValid, 24)
            }
        }
    }

    /**
     * Runs both network calls at the same time; a config fetch that throws yields null, so the
     * next resume tries again.
     */
    private fun startLoadData(showLoading: Boolean = false) {
        toolItems.clear()

        launchStart(
            {
                val getConfig = async(Dispatchers.IO) {
                    try {
                        if (operateConfig == null) {
                            // The argument 3 is passed unchanged to the config loader.
                            HttpService.loadOperateConfig2(3)
                        } else operateConfig
                    } catch (e: Exception) {
                        null
                    }
                }
                val getToolList = async(Dispatchers.IO) {
                    val loadedItems = mutableListOf<ToolsPolyItem>()
                    try {
                        HttpService.loadToolPolyHomePage()
                    } catch (e: Exception) {
                        DebugLog.error(TAG, "startLoadData load exec ${e.message}")
                        e.printStackTrace()
                        null
                    }.apply {
                        val list = this?.lists
                        // A failed or empty response falls back to the built-in default list;
                        // non-empty responses keep only the entries that buildItemByTitle maps to
                        // an item, so the result can still be empty.
                        if (list == null || list.isEmpty()) {
                            DebugLog.error(TAG, "startLoadData toolPolyResult is null")
                            loadedItems.addAll(ToolsPolyItem.buildDefaultList())
                        } else {
                            DebugLog.error(TAG, "startLoadData toolPolyResult hasData")
                            list.forEach { hit ->
                                val item = ToolsPolyItem.buildItemByTitle(hit.title, hit.product)
                                if (item != null) {
                                    loadedItems.add(item)
                                }
                            }
                        }
                    }
                    loadedItems
                }
                val config = getConfig.await()
                withContext(Dispatchers.Main) {
                    // Only fills the cache if nothing set it meanwhile, keeping the first config
                    // obtained.
                    if (operateConfig == null) {
                        operateConfig = config
                    }
                }

                val loadedItems = getToolList.await()
                withContext(Dispatchers.Main) {
                    toolItems.clear()
                    toolItems.addAll(loadedItems)
                }
            },
            {},
            {},
            {
                if (showLoading)
                    showLoading()
            },
            {
                // Runs after the loads above: it publishes the rows, evaluates the banner, hides
                // the overlay if it was shown, and marks the first load as done.
                refreshToolItems()
                handleOperateConfig()
                if (showLoading)
                    loadingComplete()
                firstLoad.set(false)
            }
        )
    }

    override fun configWidgetEvent() {
        super.configWidgetEvent()
        // The placeholder view takes the real status bar height only when
        // RomDetector.supportsImmersiveStatusBar holds and the height is positive; otherwise its layout
        // height is kept.
        if (RomDetector.supportsImmersiveStatusBar(activity)) {
            val statusBarHeight = StatusBarUtil.getStatusBarHeight(activity)
            if (statusBarHeight > 0) {
                ConstraintSet().run {
                    clone(mBinding.contentLayout)
                    constrainHeight(mBinding.statusBarZwV.id, statusBarHeight)
                    applyTo(mBinding.contentLayout)
                }
            }
        }
        // The adapter and its child click listener are bound here, before any load fills the list.
        mBinding.fragmentToolRv.adapter = toolAdapter
        toolAdapter.setOnItemChildClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume; only the first load shows the loading overlay.
        startLoadData(firstLoad.get())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnTabChangedEvent(event: OnTabChangedEvent) {
        // Events are acted on only while this page is the visible tab.
        if (pageIsVisible()) {
            proxyAddRetry("handOnTabChangedEvent()")
        }
    }

    override fun pageIsVisible(): Boolean {
        // Inside MainActivity the page counts as visible only when the current tab title equals
        // the fixed title string and the base check also passes.
        if (activity is MainActivity) {
            return (activity as MainActivity).getCurrentTabTitle() == "美化" &&
                    super.pageIsVisible()
        }
        return super.pageIsVisible()
    }

    override fun showEmptyV() {
        mBinding.dialogEmptyLayout.root.visibility = View.VISIBLE
        mBinding.dialogEmptyLayout.itemEmptyViewRetryBtnLayout.setOnClickListener(this)
    }

    override fun hideEmptyV() {
        mBinding.dialogEmptyLayout.root.visibility = View.GONE
    }

    override fun showLoading() {
        mBinding.fgToolsLoadingLayout.visibility = View.VISIBLE
    }

    override fun loadingComplete() {
        mBinding.fgToolsLoadingLayout.visibility = View.GONE
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.dialogEmptyLayout.itemEmptyViewRetryBtnLayout -> {
            }
        }
    }

    /**
     * Each known toolTabId (101 to 105) logs its own click event and then opens its screen if the
     * fragment still has an activity; unknown ids are ignored.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = toolAdapter.getItem(position)
        when (item.toolTabId) {
            101 -> {
                FailStatReporter.addEvent(PAGE_NAME, "321_tool_matter_click")
                activity?.run {
                    startActivity(MatterListActivity.createIntent(this))
                }
            }

            102 -> {
                FailStatReporter.addEvent(PAGE_NAME, "321_tool_habit_click")
                activity?.run {
                    startActivity(ClockInHomePageActivity.createIntent(requireActivity()))
                }
            }

            103 -> {
                FailStatReporter.addEvent(PAGE_NAME, "321_tool_widget_click")
                activity?.run {
                    startActivity(
                        AwToolsByWidgetActivity.createIntent(
                            requireActivity(),
                            0,
                            "小工具"
                        )
                    )
                }
            }

            104 -> {
                FailStatReporter.addEvent(PAGE_NAME, "321_tool_app-icon_click")
                activity?.run {
                    startActivity(AppIconChangeActivity.createIntent(requireActivity()))
                }
            }

            105 -> {
                FailStatReporter.addEvent(PAGE_NAME, "321_tool_beautify_click")
                activity?.run {
                    startActivity(BeautifyHomePageActivity.createIntent(requireActivity()))
                }
            }

            else -> {}
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Adjusts the banner layout from Glide callbacks; returning false in both callbacks lets Glide
     * go on updating the target as usual.
     */
    private class BannerLoadListener(val fragmentRef: WeakReference<ToolsPolyFragment>) :
        RequestListener<Drawable> {

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            DebugLog.info(ToolsPolyFragment::class.java.simpleName, "onResourceReady()")
            // Does nothing if the fragment has already been collected; otherwise it makes sure the
            // banner space is shown and logs a view under a separate page name.
            fragmentRef.get()?.run {
                applyBannerLayout(true)
                proxyAdd("321_Featured", "321_Featured_banner_view")
            }
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            DebugLog.error(ToolsPolyFragment::class.java.simpleName, "onLoadFailed()")
            fragmentRef.get()?.run {
                // A failed image collapses the banner and restores the 40dp list margin.
                applyBannerLayout(false)
            }
            return false
        }
    }

    /**
     * Inner class so convert can reach the adapter context; taps on tool_poly_click_v reach
     * onItemChildClick.
     */
    private inner class ToolPolyAdapter :
        BaseQuickAdapter<ToolsPolyItem, BaseViewHolder>(R.layout.item_tool_poly_layout) {
        init {
            addChildClickViewIds(R.id.tool_poly_click_v)
        }

        override fun convert(holder: BaseViewHolder, item: ToolsPolyItem) {
            holder.setText(R.id.tool_name_tv, item.toolTabName)
            val list = item.product
            // For 101 and 102 the description is a format string filled with the product count;
            // for example, three products put 3 into toolTabDesc's placeholder, while a null or
            // empty list shows a fixed prompt instead.
            val toolIntroduce = when (item.toolTabId) {
                101 -> {
                    if (list.isNullOrEmpty()) {
                        "去添加待办事项吧～"
                    } else {
                        String.format(Locale.getDefault(), item.toolTabDesc, list.size)
                    }
                }

                102 -> {
                    if (list.isNullOrEmpty()) {
                        "去添加习惯吧～"
                    } else {
                        String.format(Locale.getDefault(), item.toolTabDesc, list.size)
                    }
                }

                else -> {
                    item.toolTabDesc
                }
            }
            holder.setText(R.id.tool_desc_tv, toolIntroduce)
            holder.setImageResource(R.id.tool_icon_iv, item.toolTabRes)
            // Each preview class is both a FrameLayout and a ToolPolyPreviewBaseImpl, so the same
            // object fills both slots and previewBase is non-null whenever layout is.
            val (layout: FrameLayout?, previewBase: ToolPolyPreviewBaseImpl?) = when (item.toolTabId) {
                101 -> {
                    val rv = ToolPolyPreviewToDoList(context)
                    rv to rv
                }

                102 -> {
                    val rv = ToolPolyPreviewClockIn(context)
                    rv to rv
                }

                103 -> {
                    val rv = ToolPolyPreviewWidget(context)
                    rv to rv
                }

                104 -> {
                    val rv = ToolPolyPreviewAppIcon(context)
                    rv to rv
                }

                105 -> {
                    val rv = ToolPolyPreviewBeautify(context)
                    rv to rv
                }

                else -> null to null
            }
            val previewContainerLayout = holder.getView<FrameLayout>(R.id.preview_container_layout)
            if (layout != null) {
                // A new preview is created on every bind, so the old one is removed first;
                // otherwise recycled holders would stack previews.
                previewContainerLayout.removeAllViews()
                previewContainerLayout.addView(
                    layout,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                )
                previewBase!!.applyData(item.product)
            }
        }
    }

    companion object {
        /**
         * Page name attached to this fragment's analytics events.
         */
        const val PAGE_NAME = "321_tool"
    }
}
