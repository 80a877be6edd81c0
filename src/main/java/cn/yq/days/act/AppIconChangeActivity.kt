/*
 * Shows a two-page pager of icon-choice fragments under a custom action bar, with tabs for other
 * apps' icons and this app's own icons. onCreate logs a view event and then runs initViews.
 * initViews builds the adapter lazily, and building the adapter first reads the optional
 * AppIconByOtherItem from the intent so that page 0 can get its icon URL. Callers build the launch
 * intent with createIntent and may store a raw source id in the companion beforehand; onDestroy
 * clears that id. When either the item or the id is present, the single title is shown instead of
 * the tab strip.
 */
package cn.yq.days.act

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cn.yq.days.MainActivity
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityIconChangeBinding
import cn.yq.days.fragment.AppIconChangeByOtherFragment
import cn.yq.days.fragment.AppIconChangeBySelfFragment
import cn.yq.days.model.AppIconByOtherItem
import cn.yq.days.widget.vp.BaseTabPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.kj.core.base.vm.NoViewModel
import com.kj.core.util.MyViewUtils
import com.kj.core.util.StatusBarUtil
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.notch.RomDetector
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog

class AppIconChangeActivity : SupperActivity<NoViewModel, ActivityIconChangeBinding>() {

    /**
     * The adapter is created the first time it is read, which is inside initViews; creating it
     * reads ugcItem, so the intent extra is resolved then.
     */
    private val pagerAdapterLazy = lazy { createPagerAdapter() }
    private val pagerAdapter get() = pagerAdapterLazy.value
    private val itemLazy = lazy { loadUgcItem() }
    private val ugcItem get() = itemLazy.value

    private fun initViews() {
        // The status spacer is resized only when the ROM supports an immersive status bar and the
        // measured height is positive; otherwise it keeps its layout height.
        if (RomDetector.supportsImmersiveStatusBar(this)) {
            val height = StatusBarUtil.getStatusBarHeight(this)
            if (height > 0) {
                MyViewUtils.setLayoutParamsByPX(mBinding.actionBarStatusView, -1, height)
            }
        }

        mBinding.actionBarBackView.setOnClickListener(::onBackClick)
        mBinding.actionBarRightView.visibility = View.GONE

        val viewPager = mBinding.actViewPager
        viewPager.adapter = pagerAdapter

        val tabLayout = mBinding.actTabLayout
        tabLayout.setBackgroundColor(Color.TRANSPARENT)
        // Tabs are rebuilt from the adapter's titles by this call, so the custom tab views must be
        // attached after it, as the loop below does.
        tabLayout.setupWithViewPager(viewPager, true)
        // With a limit of 2 and only two pages, both fragments stay alive while the user switches
        // tabs.
        viewPager.offscreenPageLimit = 2
        // Each tab gets its own inflated layout with no parent, so the background and title come
        // from the adapter for that index; a missing tab is skipped.
        for (index in 0 until pagerAdapter.count) {
            val tab = tabLayout.getTabAt(index)
            if (null != tab) {
                val itemTabLayout = pagerAdapter.getTabItemLayoutRes()
                val view = this.layoutInflater.inflate(itemTabLayout, null)
                view.background = pagerAdapter.getPageBackground(index)
                tab.customView = view

                //设置标题文字
                val text = view.findViewById<TextView>(R.id.tv_tab)
                text.setTextColor(tabLayout.tabTextColors)
                text.text = pagerAdapter.getPageTitle(index)
                // The adapter's color state list replaces the tab layout colors set two lines
                // above, so the title colors come from R.color.tab_layout_by_icon_change.
                text.setTextColor(pagerAdapter.getTextColorStateList())
            }
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Selecting a tab moves the pager to that page. The right action bar view starts GONE
            // and only becomes visible on page 0; on page 1 it turns INVISIBLE, so it still keeps
            // its space.
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager.setCurrentItem(tab.position, true)
                if (tab.position == 0) {
                    mBinding.actionBarRightView.visibility = View.VISIBLE
                } else {
                    mBinding.actionBarRightView.visibility = View.INVISIBLE
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // A ugc item or source id shows the single title and hides the tab strip.
        if (ugcItem != null || StringHelper.isNotEmptyText(getUgcRawSourceId()) || pagerAdapter.count == 1) {
            mBinding.actionBarTitleTv.visibility = View.VISIBLE
            mBinding.actTabLayout.visibility = View.GONE
        } else {
            mBinding.actionBarTitleTv.visibility = View.GONE
            mBinding.actTabLayout.visibility = View.VISIBLE
        }
    }

    /**
     * The clicked view is ignored; a back-click event is logged before the activity closes.
     */
    private fun onBackClick(view: View?) {
        FailStatReporter.addEvent("321_desktop_icon", "321_desktop_icon_back_click")
        finish()
    }

    private fun createPagerAdapter(): ViewPagerAdapter {
        val fragmentManager = supportFragmentManager
        return ViewPagerAdapter(fragmentManager, ugcItem)
    }

    /**
     * The safe cast gives null both when the extra is absent and when it holds another type.
     */
    private fun loadUgcItem(): AppIconByOtherItem? {
        return intent?.getSerializableExtra(EXTRA_UGC_ITEM) as? AppIconByOtherItem
    }

    /**
     * ViewPager's adapter
     */
    private class ViewPagerAdapter(fm: FragmentManager, var ugcItem: AppIconByOtherItem? = null) :
        BaseTabPagerAdapter(fm) {

        /**
         * The page count is fixed at two, whatever ugcItem is.
         */
        override fun getCount(): Int = 2

        /**
         * Position 0 is the other apps' icons, 1 this app's own icons.
         */
        override fun getItem(position: Int): Fragment {
            // Only page 0 receives arguments; the bundle stays empty when there is no ugc item, so
            // the fragment gets no "ugc_icon_url" key.
            if (position == 0) {
                //其它应用图标
                val bundle = Bundle()
                ugcItem?.let {
                    bundle.putString("ugc_icon_url", it.iconUrl)
                }
                return AppIconChangeByOtherFragment().apply {
                    arguments = bundle
                }
            }
            //本应用图标
            return AppIconChangeBySelfFragment()
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        override fun getPageBackground(position: Int): Drawable? {
            // Every position gets the same background drawable.
            return AppConstants.context.getDrawable(R.drawable.sh_tab_layout_icon_change_bg)
        }

        /**
         * Both states use the launcher icon, so the image looks the same pressed or not.
         */
        override fun getPageImage(position: Int): Drawable {
            return createStateDrawable(R.mipmap.ic_launcher, R.mipmap.ic_launcher)
        }

        override fun getPageTitle(position: Int): CharSequence {
            if (position == 0) {
                return "其它应用"
            }
            return "本应用"
        }

        fun getTabItemLayoutRes(): Int {
            return R.layout.item_tab_layout_by_change_icon
        }

        override fun getTextColorStateList(): ColorStateList {
            return AppCompatResources.getColorStateList(AppConstants.context, R.color.tab_layout_by_icon_change)
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        private fun createStateDrawable(normalId: Int, pressId: Int): StateListDrawable {
            val context = AppConstants.context
            val normalDrawable = context.resources.getDrawable(normalId)
            val pressDrawable = context.resources.getDrawable(pressId)
            val stateDrawable = StateListDrawable()
            stateDrawable.addState(intArrayOf(android.R.attr.state_pressed), pressDrawable)
            stateDrawable.addState(intArrayOf(android.R.attr.state_selected), pressDrawable)
            stateDrawable.addState(intArrayOf(android.R.attr.state_enabled), normalDrawable)
            stateDrawable.addState(intArrayOf(), normalDrawable)
            return stateDrawable
        }
    }

    companion object {
        private const val EXTRA_UGC_ITEM = "ugc_item"

        /**
         * The id is held in the companion, so it outlives instances until onDestroy clears it; it
         * must be set before initViews runs to hide the tab strip.
         */
        private var ugcRawSourceId: String? = null

        private fun clearUgcRawSourceId() {
            ugcRawSourceId = null
        }

        fun getUgcRawSourceId(): String? {
            return ugcRawSourceId
        }

        fun setUgcRawSourceId(rawSourceId: String) {
            ugcRawSourceId = rawSourceId
        }

        /**
         * The item is added only when it is non-null, and the intent is passed to
         * MainActivity.addNewTaskFlags before it is returned.
         */
        fun createIntent(context: Context, item: AppIconByOtherItem? = null): Intent {
            val starter = Intent(context, AppIconChangeActivity::class.java)
            if (item != null) {
                starter.putExtra(EXTRA_UGC_ITEM, item)
            }

            MainActivity.addNewTaskFlags(starter)
            return starter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DebugLog.info(TAG, "onCreate()")
        // The event value joins the VIP status and the order source with a hyphen.
        FailStatReporter.addEvent(
            "321_desktop_icon",
            "321_desktop_icon_view",
            "${SupperActivity.vipUserStatus()}-${getOrderSourceValue()}"
        )
        initViews()
    }

    override fun onDestroy() {
        // Each destroyed instance clears the shared source id, so a later launch without a fresh
        // call to setUgcRawSourceId shows the tabs again.
        super.onDestroy()

        //退出时清理静态变量
        clearUgcRawSourceId()

        DebugLog.info(TAG, "onDestroy()")
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        DebugLog.info(TAG, "onResumeFragments()")
    }

    /**
     * Only logs; nothing beyond what super saves is put in the bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        DebugLog.info(TAG, "onSaveInstanceState()")
    }
}
