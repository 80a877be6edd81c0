/*
 * Shows widget style pages in a ViewPager with tabs, configured by the page source, widget size
 * and widget id passed through newInstance. When the size equals the small or middle value, only
 * one page appears and the top layout is hidden. Any other size gives two pages, small first, then
 * middle. The fragment itself listens for tab changes and for clicks on the my-widget text, which
 * opens AwMyWidgetActivity. Every child page receives its position, a widget size value and the
 * widget id.
 */
package cn.yq.days.fragment

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import cn.yq.days.R
import cn.yq.days.act.aw.AwMyWidgetActivity
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperFragment
import cn.yq.days.databinding.FgWidgetBinding
import cn.yq.days.holder.UgcStyle2Holder
import cn.yq.days.widget.vp.BaseTabPagerAdapter

import com.google.android.material.tabs.TabLayout
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widget2.DebugLog

/**
 * <b>@description</b>：工具 - 小组件
 *
 */
class ToolsByWidgetFragment: SupperFragment<NoViewModel,FgWidgetBinding>()
    , View.OnClickListener
    , TabLayout.OnTabSelectedListener {

    companion object Factory {

        /**
         * Stores the three values under the keys the lazy properties below read back.
         */
        fun newInstance(pageFrom: String, widgetSize: Int, appWidgetId: Int): ToolsByWidgetFragment {
            val fragment = ToolsByWidgetFragment()
            fragment.arguments = Bundle().apply {
                putString("_page_from_", pageFrom)
                putInt("_aw_size_", widgetSize)
                putInt("_app_widget_id_", appWidgetId)
            }
            return fragment
        }

    }

    // Lazy reads happen on first access, after the arguments are set; missing arguments give null
    // here and 0 for the two numbers below.
    private val pageFrom: String? by lazy {
        arguments?.getString("_page_from_")
    }

    private val widgetSize: Int by lazy {
        arguments?.getInt("_aw_size_", 0) ?: 0
    }

    // onClick picks its order source string by whether this value is above 0.
    private val appWidgetId: Int by lazy {
        arguments?.getInt("_app_widget_id_", 0) ?: 0
    }

    override fun useAutoStat(): Boolean  = false

    override fun doOnCreate(view: View, savedInstanceState: Bundle?) {
        super.doOnCreate(view, savedInstanceState)
        // The view event is recorded before the views are set up, so it is sent even if initViews
        // throws. Such a failure is logged and leaves the page partly set up.
        FailStatReporter.addEvent(UgcStyle2Holder.getStatsPage(),"321_widgets_view",pageFrom)
        try{
            initViews()
        }catch (e:Exception){
            e.printStackTrace()
            DebugLog.error(TAG, "doOnCreate(),errMsg=" + e.message)
        }
    }

    // Declared inner so it reads the enclosing fragment's widgetSize and appWidgetId.
    private inner class UgcWidgetPagerAdapter(fm: FragmentManager): BaseTabPagerAdapter(fm) {

        /**
         * For example, widgetSize equal to AwWidgetSize.SMALL.dbValue gives 1. A size of 0 from
         * missing arguments gives 2, unless 0 equals one of those two values.
         */
        override fun getCount(): Int {
            if (widgetSize == AwWidgetSize.SMALL.dbValue
                || widgetSize == AwWidgetSize.MIDDLE.dbValue) {
                return 1
            }
            return 2
        }

        override fun getItem(position: Int): Fragment {
            val fragment = ToolsByWidgetChildFragment()
            val bundle = Bundle()
            bundle.putInt("tab_pos",position)

            // In fixed-size mode the size is round-tripped through fromDbValue before it is
            // stored. Otherwise position 0 gets SMALL and position 1 gets MIDDLE, matching the
            // order of the titles from getPageTitle.
            if (widgetSize == AwWidgetSize.SMALL.dbValue) {
                val awSize = AwWidgetSize.fromDbValue(widgetSize)
                bundle.putInt("aw_widget_size", awSize.dbValue)
            }else if (widgetSize == AwWidgetSize.MIDDLE.dbValue) {
                val awSize = AwWidgetSize.fromDbValue(widgetSize)
                bundle.putInt("aw_widget_size", awSize.dbValue)
            }else {
                if (position == 0) {
                    val awSize = AwWidgetSize.SMALL
                    bundle.putInt("aw_widget_size", awSize.dbValue)
                }else{
                    val awSize = AwWidgetSize.MIDDLE
                    bundle.putInt("aw_widget_size", awSize.dbValue)
                }
            }

            bundle.putInt("_app_widget_id_", appWidgetId)//小组件ID

            fragment.arguments = bundle
            return fragment
        }

        fun getTabLayoutRes(): Int {
            return R.layout.item_tab_layout_by_ugc_widget
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        override fun getPageBackground(position: Int): Drawable? {
            return ContextCompat.getDrawable(AppConstants.context, R.drawable.sh_tab_layout_ugc_widget_change_bg)
        }

        override fun getPageImage(position: Int): Drawable? {
            return null
        }

        /**
         * Titles depend only on position: page 0 gets the first title and every other page the
         * second.
         */
        override fun getPageTitle(position: Int): CharSequence {
            if (position == 0) {
                return "小号"
            }
            return "中号"
        }

        override fun getTextColorStateList(): ColorStateList {
            return AppCompatResources.getColorStateList(AppConstants.context, R.color.tab_layout_by_ugc_widget_change)
        }

    }

    private fun initViews() {
        mBinding.fgWidgetMyTv.setOnClickListener(this)
        // The top layout's visibility uses the same small or middle test that getCount uses, so it
        // is hidden exactly when there is a single page.
        setupPager()
        if (widgetSize == AwWidgetSize.SMALL.dbValue
            || widgetSize == AwWidgetSize.MIDDLE.dbValue) {
            mBinding.fgWidgetTopLayout.visibility = View.GONE
        }else{
            mBinding.fgWidgetTopLayout.visibility = View.VISIBLE
        }
    }

    private fun setupPager() {
        val pagerAdapter = UgcWidgetPagerAdapter(childFragmentManager)
        val fgWidgetVp = mBinding.fgWidgetVp
        fgWidgetVp.setAdapter(pagerAdapter)
        val tabLayout = mBinding.actTabLayout
        tabLayout.setupWithViewPager(fgWidgetVp, true);
        // Keeps one page on each side alive, which holds both pages when there are two.
        fgWidgetVp.offscreenPageLimit = 1
        val pagerCount = pagerAdapter.count
        for (pos in 0 until pagerCount) {
            val tab = tabLayout.getTabAt(pos)
            if (null == tab) {
                continue
            }
            // 创建自定义View
            val customPageView = LayoutInflater.from(AppConstants.context)
                .inflate(pagerAdapter.getTabLayoutRes(),null)
            customPageView.background = pagerAdapter.getPageBackground(pos)
            tab.customView = customPageView
            val tvPageTitle = customPageView.findViewById<TextView>(R.id.tv_tab)
            tvPageTitle.setTextColor(tabLayout.tabTextColors)
            tvPageTitle.text = pagerAdapter.getPageTitle(pos)
            tvPageTitle.setTextColor(pagerAdapter.getTextColorStateList())
            // The fragment is registered as listener only after this loop, so the first tab is
            // styled here directly.
            if (pos == 0) {
                updateTabStyle3(tab,true)
            }
        }
        tabLayout.addOnTabSelectedListener(this)
    }

    // Checking moves the pager and sets the title to black and bold. Unchecking restores the fixed
    // hex color and the normal typeface without changing the page. A null tab, or one without a
    // tv_tab view, is left as it is.
    private fun updateTabStyle3(tab: TabLayout.Tab?, checked:Boolean) {
        if (null == tab) {
            return
        }
        if (checked) {
            mBinding.fgWidgetVp.currentItem = tab.position     // 联动viewPager 和 tabLayout
        }
        val customView = tab.customView
        customView?.let {
            val tab_tv = customView.findViewById<TextView>(R.id.tv_tab)
            if (null != tab_tv){
                if (checked) {
                    tab_tv.setTextColor(Color.BLACK)
                    tab_tv.typeface = Typeface.DEFAULT_BOLD
                }else {
                    tab_tv.setTextColor(Color.parseColor("#7B7B88"))
                    tab_tv.typeface = Typeface.DEFAULT
                }
            }
        }
        // Logging runs only when AppConstants.isDebug is true.
        if (AppConstants.isDebug) {
            DebugLog.info(TAG, "updateTabStyle(),tabTitle=${tab.text},checked=$checked")
        }
    }

    // Only clicks on the my-widget text are handled. The order source is set before
    // AwMyWidgetActivity starts and depends on whether appWidgetId is above 0. Nothing happens
    // when the fragment has no activity.
    override fun onClick(v: View?) {
        v?.let {
            if (it == mBinding.fgWidgetMyTv) {
                FailStatReporter.addEvent(UgcStyle2Holder.getStatsPage(),"321_widgets_myWidget_click")
                activity?.let { act ->
                    if (appWidgetId > 0) {
                        setOrderSourceStr("桌面-小组件->我的-小组件")
                    }else {
                        setOrderSourceStr("我的-小组件")
                    }
                    startActivity(AwMyWidgetActivity.createIntent(act))
                }
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // A smooth scroll is requested here; updateTabStyle3 then sets the same item again, which
        // is already current.
        mBinding.fgWidgetVp.setCurrentItem(tab.position,true)// 联动viewPager 和 tabLayout
        updateTabStyle3(tab,true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        updateTabStyle3(tab,false)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

}
