/*
 * Hosts a tab strip and view pager of tool pages, with search and follow shortcuts above them. On
 * creation, initViews resizes a placeholder view on notched screens, wires the click listeners and
 * calls fetchTabs. fetchTabs builds the tab list inside launchStart, and its success callback
 * stores the list in tabItems and hands it to a new ViewPagerAdapter through setupViewPager. The
 * adapter turns each OtherTabItem into a page fragment carrying tab_id and tab_name arguments. Tab
 * selection callbacks restyle the custom tab views and move the pager, and an EventBus
 * subscription switches pages by position. The companion caches UgcCard lists as JSON files, one
 * per tag.
 */
package cn.yq.days.fragment

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cn.yq.days.R
import cn.yq.days.act.UgcMyFollowActivity
import cn.yq.days.act.UgcSearchActivity
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperFragment
import cn.yq.days.databinding.FgSmallToolsBinding
import cn.yq.days.event.SwitchTabForJXEvent
import cn.yq.days.model.OtherTabItem
import cn.yq.days.model.ugc.UgcCard
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.widget.vp.BaseTabPagerAdapter
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken
import com.kj.core.base.vm.NoViewModel
import com.kj.core.util.MyViewUtils
import com.kj.core.util.StatusBarUtil
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.notch.RomDetector
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

class SmallToolsFragment : SupperFragment<NoViewModel, FgSmallToolsBinding>(),
    TabLayout.OnTabSelectedListener, View.OnClickListener {

    /**
     * Holds the last list delivered to the success callback. complete reads it to decide whether
     * the empty view shows, so it stays null until a fetch succeeds with a non-null list.
     */
    private var tabItems: List<OtherTabItem>? = null

    override fun useEventBus(): Boolean {
        return true
    }

    override fun useAutoStat(): Boolean {
        return false
    }

    override fun doOnCreate(view: View, bundle: Bundle?) {
        super.doOnCreate(view, bundle)
        initViews()
    }

    /**
     * Runs on the main thread because it changes the pager. tabPos is used directly as a page
     * index, for example 1 selects the second tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handRemarkChange(evt: SwitchTabForJXEvent) {
        mBinding.actViewPager.currentItem = evt.tabPos
    }

    private fun initViews() {
        // Only notched screens with a positive status bar height get the placeholder resized, to
        // full width and the status bar height in pixels.
        val isNotch = RomDetector.hasNotch(activity)
        if (isNotch) {
            val statusBarHeight = StatusBarUtil.getStatusBarHeight(activity)
            if (statusBarHeight > 0) {
                MyViewUtils.setLayoutParamsByPX(
                    mBinding.fgSmallToolsZanWeiView,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    statusBarHeight
                )
            }
        }
        // Retry from the empty view passes refresh=true, so pre and complete show and close a
        // loading dialog around the fetch. The initial fetchTabs call below shows no dialog.
        mBinding.actEmptyViewInclude.itemEmptyViewRetryBtnLayout.setOnClickListener { view ->
            fetchTabs(true)
        }
        mBinding.actTopASearchIv.setOnClickListener(this)
        mBinding.actTopBMyFavIv.setOnClickListener(this)
        fetchTabs()
    }

    /**
     * Builds the widget tab first, then the recommended and desktop-icon tabs unless
     * AppConstants.isXiaoMiPackage() is true, and the wallpaper tab last. That gives 4 tabs
     * normally, or 2 in that package.
     */
    private fun fetchTabs(refresh: Boolean = false) {
        launchStart(block = {
            val tabs = mutableListOf<OtherTabItem>()
            if (tabs.isEmpty()) {
                tabs.add(OtherTabItem("小组件", TAB_WIDGET))
                if (AppConstants.isXiaoMiPackage()) {
                } else {
                    tabs.add(OtherTabItem("主题", TAB_RECOMMENDED))
                    tabs.add(OtherTabItem("图标", TAB_DESK_TOP_ICON))
                }
                tabs.add(OtherTabItem("美图", TAB_WALL_PAPER))
            }
            tabs
        }, success = {
            if (it != null) {
                tabItems = it
                // A new adapter is built on every successful fetch, including retries, and
                // replaces the pager's previous one.
                setupViewPager(ViewPagerAdapter(childFragmentManager, it))
                // Wallpaper and recommended tabs are skipped; every other tab id is passed to
                // loadTabContent.
                it.forEach { item ->
                    when (item.tabId) {
                        TAB_WALL_PAPER, TAB_RECOMMENDED -> {

                        }

                        else -> {
                            loadTabContent(item.tabId)
                        }
                    }
                }
            }
        }, pre = {
            if (refresh) {
                showLoadingDialog()
            }
        }, complete = {
            if (tabItems.isNullOrEmpty()) {
                mBinding.actEmptyViewLayout.visibility = View.VISIBLE
            } else {
                mBinding.actEmptyViewLayout.visibility = View.INVISIBLE
            }
            if (refresh) {
                closeLoadingDialog()
            }
        })
    }

    override fun onClick(view: View?) {
        if (view == null) {
            return
        }
        // Both shortcuts log an analytics event before navigating. Search starts only when the
        // fragment has an activity, while the follow shortcut logs its event even when activity is
        // null.
        if (view == mBinding.actTopASearchIv) {
            activity?.let {
                FailStatReporter.addEvent(
                    "321_Featured",
                    "321_Featured_search_click"
                )
                startActivity(UgcSearchActivity.createIntent(it))
            }
        } else if (view == mBinding.actTopBMyFavIv) {
            FailStatReporter.addEvent(
                "321_Featured",
                "321_Featured_personal_click"
            )
            activity?.let {
                // Opens the follow list for the id returned by AppConstants.getUserID().
                startActivity(UgcMyFollowActivity.createIntent(it, AppConstants.getUserID()))
            }
        }
    }

    /**
     * The adapter must be set before setupWithViewPager, which creates one tab per page. getTabAt
     * then returns those tabs, and each one gets the adapter's custom layout, title and color
     * state list.
     */
    private fun setupViewPager(viewPagerAdapter: ViewPagerAdapter) {
        val viewPager = mBinding.actViewPager
        viewPager.adapter = viewPagerAdapter

        val tabLayout = mBinding.actTabLayout
        tabLayout.setupWithViewPager(viewPager, true)
        // A limit of 4 covers the at most four tabs built by fetchTabs, so no page is destroyed
        // while swiping between them.
        viewPager.offscreenPageLimit = 4
        for (i in 0 until viewPagerAdapter.count) {
            val tab = tabLayout.getTabAt(i)
            if (tab != null) {
                val tabViewRes = viewPagerAdapter.getTabLayoutRes()
                val tabView = layoutInflater.inflate(tabViewRes, null)
                tab.customView = tabView

                val tabTextView = tabView.findViewById<TextView>(R.id.tv_tab)
                tabTextView.setTextColor(tabLayout.tabTextColors)
                tabTextView.text = viewPagerAdapter.getPageTitle(i)
                tabTextView.setTextColor(viewPagerAdapter.getTextColorStateList())

                // The selection listener is only added after this loop, so the first tab, selected
                // by default, gets the bold 16dp style here by hand.
                if (i == 0) {
                    updateTabStyle(tab, true)
                }
            }
        }
        tabLayout.addOnTabSelectedListener(this)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        updateTabStyle(tab, true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        updateTabStyle(tab, false)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    /**
     * A selected tab also moves the pager to its position, then its text becomes 16dp bold; an
     * unselected tab reverts to 14dp normal. A null tab, or one without a custom view or tv_tab
     * text view, is left unchanged.
     */
    private fun updateTabStyle(tab: TabLayout.Tab?, selected: Boolean) {
        tab?.let {
            if (selected) {
                mBinding.actViewPager.currentItem = it.position
            }
            val tabView = it.customView
            tabView?.let {
                val itemNameTv = it.findViewById<TextView>(R.id.tv_tab)
                itemNameTv?.let {
                    if (selected) {
                        it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                        it.typeface = Typeface.DEFAULT_BOLD
                    } else {
                        it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                        it.typeface = Typeface.DEFAULT
                    }
                }
            }
        }
    }

    private fun loadTabContent(tabId: String?) {
        when (tabId) {
            TAB_WIDGET -> {

            }

        }
    }

    /**
     * Page i uses tabItems[i] for both its title and its fragment, so the count and titles always
     * match the list passed in.
     */
    private class ViewPagerAdapter(
        fm: FragmentManager,
        private val tabItems: List<OtherTabItem>
    ) :
        BaseTabPagerAdapter(fm) {

        override fun getTextColorStateList(): ColorStateList {
            return AppCompatResources.getColorStateList(
                AppConstants.context,
                R.color.tab_layout_by_icon_change
            )
        }

        fun getTabLayoutRes(): Int {
            return R.layout.item_tab_layout_by_small_tools
        }

        override fun getPageBackground(position: Int): Drawable? {
            return null
        }

        override fun getPageImage(position: Int): Drawable? {
            return null
        }

        fun getTabItems(): List<OtherTabItem> {
            return tabItems
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabItems.get(position).name
        }

        override fun getCount(): Int {
            return tabItems.size
        }

        /**
         * Unmatched tab ids, such as the desktop-icon id, fall back to ToolsFragment. Existing
         * arguments, for example from ToolsByWidgetFragment.newInstance, are kept and extended. A
         * missing or empty bundle is replaced by a new one before tab_id and tab_name are added.
         */
        override fun getItem(position: Int): Fragment {
            val tabItem = tabItems.get(position)
            val fragment = when (tabItem.tabId) {
                TAB_WALL_PAPER -> ToolsByMeiTuFragment()
                TAB_RECOMMENDED -> ToolsByTuiJiangFragment()
                TAB_WIDGET -> ToolsByWidgetFragment.newInstance("美化主tab", 0, 0)
                else -> {
                    ToolsFragment()
                }
            }
            var arguments = fragment.arguments
            if (arguments == null || arguments.isEmpty) {
                arguments = Bundle()
            }
            arguments.putString("tab_id", tabItem.tabId)
            arguments.putString("tab_name", tabItem.name)
            fragment.arguments = arguments
            return fragment
        }

    }

    companion object {

        const val SMALL_TOOLS_TAG = "321_tools"

        const val TAB_RECOMMENDED = "Recommended"

        const val TAB_WIDGET = "Widget"

        const val TAB_DESK_TOP_ICON = "DeskTopIcon"

        const val TAB_WALL_PAPER = "WallPaper"

        /**
         * Each tag id gets its own file in the cache directory, named from that id.
         */
        private fun getCachePath(tagId: String): String {
            return File(AppConstants.getCacheDirPath(), "tag_by_${tagId}_cache.data").absolutePath
        }

        /**
         * A null or empty list returns without writing, so any earlier cache for the tag stays in
         * place. Exceptions from serializing or writing are printed and swallowed.
         */
        fun saveUgcCards(cards: List<UgcCard>?, tagId: String) {
            if (cards.isNullOrEmpty()) {
                return
            }
            try {
                FileIOUtils.writeFileFromString(
                    getCachePath(tagId),
                    MyGsonUtil.getGson().toJson(cards)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Returns null when the file is missing or when reading or parsing throws. The TypeToken
         * keeps the generic List<UgcCard> type for Gson.
         */
        fun loadUgcCards(tagId: String): List<UgcCard>? {
            var cards: List<UgcCard>? = null
            try {
                val path = getCachePath(tagId = tagId)
                if (FileUtils.isFileExists(path)) {
                    try {
                        val type = object : TypeToken<List<UgcCard>>() {}.type
                        val json = FileIOUtils.readFile2String(path)
                        cards = MyGsonUtil.getGson()
                            .fromJson(json, type)
                    } catch (e: Exception) {
                        cards = null
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                cards = null
                e.printStackTrace()
            }
            return cards
        }

    }

}
