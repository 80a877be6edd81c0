/*
 * Shows a user's content as tabs bound to a ViewPager of child list fragments. The tab list is
 * built inside launchStart and then handed to a pager adapter. That adapter creates a child
 * fragment for each tab id and passes on the source type and target user id arguments. setupTabs
 * puts a custom view into each tab. The fragment then listens for tab changes, restyling the text
 * and keeping the pager in step. Tab alignment and the divider line depend on whether the target
 * user id equals the current user's id.
 */
package cn.yq.days.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperFragment
import cn.yq.days.databinding.FgUgcMyFollowBinding
import cn.yq.days.model.OtherTabItem
import cn.yq.days.widget.vp.BaseTabPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.kj.core.base.vm.NoViewModel

class UgcMyFollowFragment : SupperFragment<NoViewModel, FgUgcMyFollowBinding>(),TabLayout.OnTabSelectedListener {

    private var tabItems: List<OtherTabItem>? = null

    /**
     * A missing argument becomes "", so the children always receive a non-null string.
     */
    private fun getTargetUserId(): String = arguments?.getString("_TARGET_USR_ID_") ?: ""

    
    private fun isOwnProfile(): Boolean = getTargetUserId() == AppConstants.getUserID()

    /**
     * Used both when tabs are built and on every restyle, so selected and unselected tabs share
     * one size: 12sp on the own profile, 13sp otherwise.
     */
    private fun getTabTextSize(): Float = if (isOwnProfile()) 12f else 13f

    override fun doOnCreate(view: View, bundle: Bundle?) {
        super.doOnCreate(view, bundle)

        mBinding.actTabLayout.let {
            if (isOwnProfile()){
                //我的
                it.tabGravity = TabLayout.GRAVITY_START
                mBinding.fgLine.visibility = View.GONE
            } else {
                //别的
                it.tabGravity = TabLayout.GRAVITY_CENTER
                mBinding.fgLine.visibility = View.VISIBLE
            }
        }

        loadTabs()
    }

    private fun loadTabs() {
        launchStart({
            // The order is WallPaper, then Recommended and DeskTopIcon (skipped when
            // isXiaoMiPackage() is true), then Widget. The list position becomes the tab and page
            // index.
            val tempList = mutableListOf<OtherTabItem>()
            if (tempList.isEmpty()) {
                tempList.apply {
                    add(OtherTabItem("  美图  ", "WallPaper"))
                    if (!AppConstants.isXiaoMiPackage()){
                        add(OtherTabItem("  主题  ", "Recommended"))
                        add(OtherTabItem("  图标  ", "DeskTopIcon"))
                    }
                    add(OtherTabItem("小组件", "Widget"))

                }
            }
            tempList
        }, {
            // A null result leaves the pager without an adapter and with no tabs.
            if (it != null) {
                tabItems = it
                // 构建 ViewPager 所需的参数
                val reqSource = arguments?.getString("_REQ_SOURCE_TYPE_") ?: ""
                val targetId = getTargetUserId()

                val pagerAdapter = UgcMyFgViewPagerAdapter(
                    childFragmentManager,
                    it,
                    reqSource,
                    targetId
                )
                setupTabs(pagerAdapter)
            }
        }, pre = {
        }, complete = {
        })
    }

    /**
     * setupWithViewPager builds the tabs from the adapter's titles, so custom views must be set
     * after it. The listener is added last, so the first tab's selected style is applied by hand.
     */
    private fun setupTabs(adapter: UgcMyFgViewPagerAdapter) {
        val viewPager = mBinding.actViewPager
        viewPager.adapter = adapter
        
        mBinding.actTabLayout.setupWithViewPager(viewPager, true)
        
        // 重要：设置预加载页数为 1，防止预加载所有页面
        viewPager.offscreenPageLimit = 1
        // With offscreenPageLimit 1, showing tab 0 creates pages 0 and 1 only; later pages are
        // created as the user moves toward them.
        val tabCount = adapter.count
        for (i in 0 until tabCount) {
            val tabAt = mBinding.actTabLayout.getTabAt(i)
            tabAt?.let { tab ->
                val rsId = adapter.getTabLayoutRes()
                val view = layoutInflater.inflate(rsId, null)
                tab.customView = view

                // The tab layout must contain tv_tab; otherwise this throws.
                val mPageTitle = view.findViewById<TextView>(R.id.tv_tab)!!
                mPageTitle.text = adapter.getPageTitle(i)
                mPageTitle.setTextColor(adapter.getTextColorStateList())
                mPageTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, getTabTextSize())
                
                // 第一个选中的预设样式
                if (i == 0) {
                    updateTabStyle(tab, true)
                }
            }
        }

        // 在设置 Tab 之后添加监听
        mBinding.actTabLayout.addOnTabSelectedListener(this)
    }

    /**
     * Tapping the current tab again changes nothing.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabSelected(tab: TabLayout.Tab?) {
        updateTabStyle(tab, true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        updateTabStyle(tab, false)
    }

    /**
     * Tab ids "WallPaper", "Recommended" and "Widget" get their own fragments. "DeskTopIcon", or
     * any other id, falls through to UgcMyDesktopChildFragment.
     */
    private class UgcMyFgViewPagerAdapter(
        fm: FragmentManager, 
        val tabItems:List<OtherTabItem>,
        val reqSource: String,
        val targetUserId: String
    ) : BaseTabPagerAdapter(fm) {

        override fun getCount(): Int {
            return tabItems.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabItems[position].name
        }

        override fun getPageBackground(position: Int): Drawable? = null

        override fun getPageImage(position: Int): Drawable? = null

        override fun getTextColorStateList(): ColorStateList {
            return AppCompatResources.getColorStateList(AppConstants.context,R.color.tab_layout_by_icon_change)
        }

        override fun getItem(position: Int): Fragment {
            val tabItem = tabItems[position]
            val tabId = tabItem.tabId
            val fragment = when(tabId){
                "WallPaper" ->{
                    UgcMyMeiTuChildFragment()
                }
                "Recommended" ->{
                    UgcMyTuiJiangChildFragment()
                }
                "Widget" ->{
                    UgcMyWidgetFragment()
                }
                else -> {
                    UgcMyDesktopChildFragment()
                }
            }


            // A new fragment has null arguments, so it gets a fresh Bundle. Non-empty existing
            // arguments are reused and the two keys are overwritten.
            val bundle = if (fragment.arguments?.isEmpty != false){
                Bundle()
            } else {
                fragment.arguments ?: Bundle()
            }
            
            // 关键：将参数同步传递给子 Fragment
            bundle.putString("_REQ_SOURCE_TYPE_", reqSource)
            // These are the same keys that UgcMyDesktopChildFragment reads its tag and objId from.
            bundle.putString("_TARGET_USR_ID_", targetUserId)
            fragment.arguments = bundle

            return fragment
        }

        /**
         * Layout inflated as each tab's custom view; setupTabs and updateTabStyle both look up
         * tv_tab in it.
         */
        fun getTabLayoutRes(): Int = R.layout.item_tab_layout_by_small_tools
    }

    /**
     * Returns early for tabs without a custom view, for example if a callback fires before
     * setupTabs has set one.
     */
    private fun updateTabStyle(tab: TabLayout.Tab?, isSelected: Boolean) {
        if (tab == null) return

        // If the current tab is selected, sync the page
        if (isSelected) {
            // When the selection came from swiping, the pager is already on this page.
            mBinding.actViewPager.setCurrentItem(tab.position)
        }

        val mTabTextSize = getTabTextSize()
        val customView = tab.customView ?: return
        val tvTab = customView.findViewById<TextView?>(R.id.tv_tab) ?: return

        if (isSelected) {
            // selected: bold
            tvTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTabTextSize)
            tvTab.typeface = Typeface.DEFAULT_BOLD
            tvTab.setTextColor(Color.BLACK)
        } else {
            // unselected: normal, font color #7B7B88
            tvTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTabTextSize)
            tvTab.typeface = Typeface.DEFAULT
            tvTab.setTextColor(Color.parseColor("#7B7B88"))
        }
    }

    override fun useAutoStat(): Boolean = false
}
