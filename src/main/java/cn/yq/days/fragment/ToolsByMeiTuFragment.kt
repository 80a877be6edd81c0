/*
 * Shows wallpaper categories fetched from the server as tabs over a ViewPager of child pages, with
 * an empty view and retry button when nothing has loaded. doOnCreate starts a silent first load,
 * and the retry button repeats it with a loading dialog. Each load maps the fetched cards to
 * OtherTabItem title and id pairs. A non-null result goes to applyTabs, which stores it in
 * tabItems and builds a TagAdapter; updateEmptyState then reads tabItems to decide whether the
 * empty view shows. setupTabs gives each tab an inflated custom view and a listener that bolds the
 * chosen title, moves the pager and records a click event.
 */
package cn.yq.days.fragment

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperFragment
import cn.yq.days.databinding.FgMeiTuBinding
import cn.yq.days.http.HttpService
import cn.yq.days.model.OtherTabItem
import cn.yq.days.model.ugc.UgcRawSource
import cn.yq.days.widget.vp.BaseTabPagerAdapter

import com.google.android.material.tabs.TabLayout
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter

/**
 * <b>@description</b>：工具 - 美图
 *
 */
class ToolsByMeiTuFragment: SupperFragment<NoViewModel,FgMeiTuBinding>() {

    /**标签集，通过服务器检索*/
    private var tabItems: List<OtherTabItem>? = null

    /**
     * Opts out of the base class's automatic statistics; tab clicks are reported by hand through
     * FailStatReporter in setupTabs.
     */
    override fun useAutoStat(): Boolean {
        return false
    }

    override fun doOnCreate(view: View, savedInstanceState: Bundle?) {
        super.doOnCreate(view, savedInstanceState)
        initEmptyView()
    }

    /**
     * Only a retry tap shows the loading dialog; the load started here on creation runs without
     * one.
     */
    private fun initEmptyView() {
        mBinding.actEmptyViewInclude.itemEmptyViewRetryBtnLayout.setOnClickListener {
            loadTabs(isShowLoadingDialog = true)
        }
        loadTabs(isShowLoadingDialog = false)
    }

    private fun loadTabs(isShowLoadingDialog: Boolean = false) {
        // The block turns every card into OtherTabItem(title, id), so a null card list becomes an
        // empty list rather than null; for example, three cards give three tabs in server order.
        launchStart(block = {
            val resultList: MutableList<OtherTabItem> = mutableListOf()
            val ugcCards = HttpService.loadCards2("WallPaper")
            ugcCards?.forEach { ugcCard ->
                resultList.add(OtherTabItem(ugcCard.title.toString(), ugcCard.id.toString()))
            }
            resultList
        }, success = { applyTabs(it) },
            pre = { showLoadingIfNeeded(isShowLoadingDialog) }, complete = { updateEmptyState(isShowLoadingDialog) })
    }

    /**
     * A null result leaves tabItems and the existing tabs untouched, so an earlier successful load
     * still counts in updateEmptyState; an empty list replaces tabItems and builds an adapter with
     * zero pages.
     */
    private fun applyTabs(result: List<OtherTabItem>?) {
        if (result != null) {
            tabItems = result
            val tagAdapter = TagAdapter(childFragmentManager, result)
            val fgMtViewPager = mBinding.fgMtViewPager
            val fgMtTabLayout = mBinding.fgMtTabLayout
            setupTabs(tagAdapter, fgMtViewPager, fgMtTabLayout)
        }
    }

    private fun showLoadingIfNeeded(isShowLoadingDialog: Boolean) {
        if (isShowLoadingDialog) {
            showLoadingDialog()
        }
    }

    /**
     * Visibility comes from the stored tabItems, not from the latest result, so this has to run
     * after applyTabs. INVISIBLE keeps the empty view's layout space while tabs are shown. The
     * dialog is closed only when this load opened it.
     */
    private fun updateEmptyState(isShowLoadingDialog: Boolean) {
        if (tabItems.isNullOrEmpty()) {
            mBinding.actEmptyViewLayout.visibility = View.VISIBLE
        } else {
            mBinding.actEmptyViewLayout.visibility = View.INVISIBLE
        }
        if (isShowLoadingDialog) {
            closeLoadingDialog()
        }
    }

    /**
     * The pager moves only when a tab becomes checked, so unselect calls never change the page. A
     * tab without a custom view or a tv_tab child is skipped, and any exception is printed rather
     * than thrown.
     */
    private fun updateTabStyle(viewPager: ViewPager, tab: TabLayout.Tab?,checked:Boolean) {
        try {
            if (null == tab) {
                return
            }
            if (checked) {
                viewPager.currentItem = tab.position     // 联动viewPager 和 tabLayout
            }
            val customView = tab.customView
            customView?.let {
                val tab_tv = customView.findViewById<TextView>(R.id.tv_tab)
                if (null != tab_tv){
                    if (checked) {
                        tab_tv.typeface = Typeface.DEFAULT_BOLD
                    }else {
                        tab_tv.typeface = Typeface.DEFAULT
                    }
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * 设置tabLayout
     */
    fun setupTabs(pagerAdapter: TagAdapter, vp: ViewPager, tabLayout: TabLayout) {
        vp.setAdapter(pagerAdapter)
        tabLayout.setupWithViewPager(vp, true);
        // Keeps up to two pages on each side of the current one alive.
        vp.offscreenPageLimit = 2
        val pagerCount = pagerAdapter.count;
        for (pos in 0 until pagerCount) {
            val tab = tabLayout.getTabAt(pos)
            if (null == tab) {
                continue
            }
            // 创建自定义View
            val tabLayoutRes = pagerAdapter.getTabLayoutRes()
            val customPageView = LayoutInflater.from(AppConstants.context).inflate(tabLayoutRes,null)
            customPageView.background = pagerAdapter.getPageBackground(pos)
            tab.customView = customPageView
            val tvPageTitle = customPageView.findViewById<TextView>(R.id.tv_tab)
            tvPageTitle.setTextColor(tabLayout.tabTextColors)
            tvPageTitle.text = pagerAdapter.getPageTitle(pos)
            // The adapter's color list replaces the TabLayout colors set two lines above, so it is
            // the one that takes effect.
            tvPageTitle.setTextColor(pagerAdapter.getTextColorStateList())
            // The listener is added only after this loop, so the first tab, shown initially, is
            // styled and reported here directly.
            if (pos == 0) {
                FailStatReporter.addEvent("321_start-up","321_start-up_type_click",tvPageTitle.text.toString())
                updateTabStyle(vp,tab,true)
            }
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabStyle(vp,tab,true)
                try {
                    // The selected tab's title is the event value; a failure while building it is
                    // printed and does not stop the selection.
                    val tabStatParam = pagerAdapter.getPageTitle(tab.position).toString()
                    FailStatReporter.addEvent("321_start-up","321_start-up_type_click",tabStatParam)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabStyle(vp,tab,false)
            }
            override fun onTabReselected(tab: TabLayout.Tab) { }
        })
    }

    /**
     * Builds one child page per OtherTabItem; source, when given, is passed to every page.
     */
    class TagAdapter(fm: FragmentManager, val tabItems: List<OtherTabItem>
        , val source: UgcRawSource? = null): BaseTabPagerAdapter(fm) {

        override fun getCount(): Int = tabItems.size

        /**
         * Each call creates a fresh child fragment carrying the tab's id and name under tab_id and
         * tab_name; position must lie within tabItems.
         */
        override fun getItem(position: Int): Fragment {
            val fragment = ToolsByMeiTuChildFragment()
            val tabItem = tabItems[position]
            val bundle = Bundle()
            bundle.putString("tab_id", tabItem.tabId)
            bundle.putString("tab_name", tabItem.name)
            source?.let {
                bundle.putSerializable("tmp_select_item", it)
            }
            fragment.arguments = bundle
            return fragment
        }

        fun getTabLayoutRes(): Int {
            return R.layout.item_tab_layout_by_custom_splash
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        override fun getPageBackground(position: Int): Drawable? {
            return AppConstants.context.getDrawable(R.drawable.sh_tab_layout_custom_splash_bg)
        }

        override fun getPageImage(position: Int): Drawable? {
            return null
        }

        override fun getPageTitle(position: Int): CharSequence {
            val tabItem = tabItems[position]
            return tabItem.name
        }

        override fun getTextColorStateList(): ColorStateList {
            return AppCompatResources.getColorStateList(AppConstants.context, R.color.tab_layout_by_icon_change)
        }

    }

}
