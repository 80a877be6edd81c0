/*
 * Shows a single-page upload screen. The action bar gets a title and a right-hand text button that
 * logs an event and opens UgcPostCourseActivity, and the back icon finishes the activity. onCreate
 * hides the tab strip and calls loadTabs, whose success callback passes the tab list to setupTabs.
 * setupTabs attaches UgcMyFgViewPagerAdapter to the pager, links the TabLayout, inflates a custom
 * view for each tab and styles the first tab as selected. The activity is also the tab listener,
 * so later selection changes run through styleTab, which restyles the label and moves the pager.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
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
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActUgcUploadByMeiTuBinding
import cn.yq.days.fragment.UgcUploadByMeiTuFragment
import cn.yq.days.model.OtherTabItem
import cn.yq.days.widget.vp.BaseTabPagerAdapter

import com.google.android.material.tabs.TabLayout
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter

class UgcUploadByMeiTuActivity : SupperActivity<NoViewModel, ActUgcUploadByMeiTuBinding>(),
    TabLayout.OnTabSelectedListener ,View.OnClickListener{
    override fun onClick(v: View?) {
        if(v==null)return
       // Only the right-hand action bar text is handled here, since the back icon has its own
       // lambda; a click on any other view does nothing.
       if(v == mBinding.actionBar.layoutActionBarRightTv){
           FailStatReporter.addEvent(pageId,"321_upload_email_click")

           val target = UgcPostCourseActivity.createIntent(getThis())
           startActivity(target)
       }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //沉浸状态栏
        val actionBar = mBinding.actionBar
        handNotchWidget(actionBar.layoutActionBarStatusBarView)
        actionBar.layoutActionBarTitleTv.text = "美图投稿"
        actionBar.layoutActionBarRightTv.apply {
            visibility = View.VISIBLE
            setText("邮箱投稿")
            setTextColor(Color.parseColor("#686E7B"))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP,13f)
           setOnClickListener(this@UgcUploadByMeiTuActivity)
        }
        actionBar.layoutActionBarBackIv.setOnClickListener {
            finish()
        }
        // The tab strip stays hidden, but setupTabs still links it to the pager and styles its
        // tabs, so only the page content is visible.
        mBinding.actTabLayout.visibility = View.GONE

        loadTabs()

    }

    private fun setupTabs(adapter: UgcMyFgViewPagerAdapter) {
        val viewPager = mBinding.actViewPager
        viewPager.adapter = adapter
        val tabLayout = mBinding.actTabLayout
        // Tabs only exist once this call has built them from the adapter's count and titles, so
        // getTabAt in the loop below finds them only after it.
        tabLayout.setupWithViewPager(viewPager, true)
        viewPager.offscreenPageLimit = 1
        // 为每个Tab创建自定义视图
        for (i in 0 until adapter.count) {
            tabLayout.getTabAt(i)?.let { tab ->
                // 获取适配器提供的Tab布局
                val layoutRes = (adapter as UgcMyFgViewPagerAdapter).getTabLayoutRes()
                val customView = layoutInflater.inflate(layoutRes, null)
                tab.customView = customView
                // 设置文本内容
                val tvTab: TextView = customView.findViewById(R.id.tv_tab)
                tvTab.text = adapter.getPageTitle(i)
                // 应用适配器提供的文本颜色
                tvTab.setTextColor(adapter.getTextColorStateList())
                // 设置文本大小（DP单位）
                tvTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
                // 初始选中项样式
                if (i == 0) {
                    // The listener is added only at the end of this method, so the first tab is
                    // styled here by hand; styleTab replaces the 11dp size and the colour state
                    // list with 13dp bold black.
                    styleTab(tab, true)
                }
            }
        }
        tabLayout.addOnTabSelectedListener(this)
    }

    private fun loadTabs(){
        launchStart(
            block = {
                mutableListOf<OtherTabItem>().apply {
                    // A freshly built list is always empty at this point, so the block always
                    // yields exactly one item, with id WallPaper and a title padded with spaces.
                    if (isEmpty()){
                        add(OtherTabItem("  美图  ","WallPaper"))
                    }

                }
            },
            pre = { },
            success = { listData ->
                listData?.let { setupTabs(UgcMyFgViewPagerAdapter(supportFragmentManager, it)) }
            },
            complete = { }
        )

    }

    // 样式处理函数
    private fun styleTab(tab: TabLayout.Tab?, isSelected: Boolean) {
        tab ?: return
        // 同步ViewPager
        if (isSelected) {
            // Selecting through a tab also moves the pager to that tab's position, while an
            // unselect call leaves the pager where it is.
            mBinding.actViewPager.currentItem = tab.position
        }
        // 获取并配置Tab视图
        tab.customView?.findViewById<TextView>(R.id.tv_tab)?.apply {
            // Both branches use 13dp, so only the weight and colour differ: selected is bold black
            // and unselected is normal #7B7B88.
            if (isSelected) {
                // 选中状态样式
                setTextSize(TypedValue.COMPLEX_UNIT_DIP,13f)  // 设置为 13DP
                setTypeface(Typeface.DEFAULT_BOLD)
                setTextColor(Color.BLACK)
            } else {
                // 未选中状态样式
                setTextSize(TypedValue.COMPLEX_UNIT_DIP,13f)  // 设置为 13DP
                setTypeface(Typeface.DEFAULT)
                setTextColor(Color.parseColor("#7B7B88"))
            }
        }
    }
    // Tab切换监听回调
    override fun onTabSelected(tab: TabLayout.Tab?) {
        styleTab(tab,true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        styleTab(tab,false)
    }

    /**
     * Reselecting the current tab changes nothing.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }



    private class UgcMyFgViewPagerAdapter(fm: FragmentManager, private val  tabItems: List<OtherTabItem>) :BaseTabPagerAdapter(fm){
        fun getTabLayoutRes(): Int {
            return R.layout.item_tab_layout_by_small_tools
        }

        fun   getTabItems(): List<OtherTabItem>{
            return tabItems
        }

        override fun getCount(): Int {
            return tabItems.size
        }

        override fun getItem(i: Int): Fragment {
            // The index comes from the pager and must be within 0 until getCount(), otherwise
            // List.get throws.
            val tabItem = tabItems.get(i)
                  //当前fragment的唯一标识id
            val uniqueTabId = tabItem.tabId
            // 创建 Fragment 实例
            val instance: Fragment = when (uniqueTabId) {
                "WallPaper" -> UgcUploadByMeiTuFragment()
                "Recommended" -> UgcUploadByMeiTuFragment()
                "Widget" -> UgcUploadByMeiTuFragment()
                else -> UgcUploadByMeiTuFragment()
            }
            // 设置 Fragment 的 arguments
            val args = instance.arguments
            // Each returned fragment carries a non-null Bundle; a non-empty existing one is kept
            // and a missing or empty one is replaced.
            instance.arguments = if (args == null || args.isEmpty()) Bundle() else args
            return instance
        }

        override fun getPageTitle(i: Int): CharSequence {
            return tabItems.get(i).name
        }

        //上下菜单栏图标
        override fun getPageImage(i: Int): Drawable? {
            return null
        }
        //上下菜单栏背景
        override fun getPageBackground(i: Int): Drawable? {
            return null
        }

        // 文本颜色选择器
        override fun getTextColorStateList(): ColorStateList =
            AppCompatResources.getColorStateList(
                AppConstants.context,
                R.color.tab_layout_by_icon_change
            )
    }
    companion object{
        /**
         * Page id passed as the first argument of the stat event logged when the email button is
         * clicked.
         */
        const val pageId = "321_upload"

        //固定写法
        fun createIntent(context: Context): Intent {
            return Intent(context, UgcUploadByMeiTuActivity::class.java)
        }
    }
}
