/*
 * Shows a tabbed screen of categories loaded over the network, with one pager page per category.
 * initViews sizes the status-bar spacer, wires the back, disclaimer and retry buttons, and then
 * calls loadData. loadData fetches the list, and a non-null result is stored in items and turned
 * into an adapter, pages and custom tab views. The empty view is updated when the load completes.
 * Selecting a tab moves the pager and makes that tab's text larger and bold, while unselecting
 * restores it. The companion can read and write the category list as JSON in a cache file.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.WebViewActivity
import cn.yq.days.databinding.ActOtherTabItemBinding
import cn.yq.days.fragment.OtherTabItemFragment
import cn.yq.days.http.HttpService
import cn.yq.days.model.OtherTabItem
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.widget.vp.BaseTabPagerAdapter

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt
import com.kj.core.util.MyViewUtils
import com.kj.core.util.StatusBarUtil
import com.umeng.analytics.util.notch.RomDetector
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog

import java.io.File

class OtherTabItemActivity : SupperActivity<NoViewModel, ActOtherTabItemBinding>(), TabLayout.OnTabSelectedListener {

    /**
     * Holds the last non-null list that was loaded. It stays null until one arrives, and a later
     * null result leaves the earlier list in place.
     */
    private var items: List<OtherTabItem>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * A null result changes nothing. Any non-null list, even an empty one, replaces items and
     * rebuilds the pager adapter and tabs.
     */
    private fun onItemsLoaded(items: List<OtherTabItem>?) {
        if (items != null) {
            this.items = items
            setupTabs(ViewPagerAdapter(supportFragmentManager, items))
        }
    }

    /**
     * The empty view shows whenever items is null or empty, so a failed reload after a successful
     * one keeps it hidden. The loading dialog is closed only when showLoading is true, matching
     * showLoadingDialog, which opens it only in that case.
     */
    private fun updateEmptyView(showLoading: Boolean) {
        if (items.isNullOrEmpty()) {
            mBinding.actEmptyViewLayout.visibility = View.VISIBLE
        } else {
            mBinding.actEmptyViewLayout.visibility = View.INVISIBLE
        }
        if (showLoading) {
            closeLoadingDialog()
        }
    }

    private fun showLoadingDialog(showLoading: Boolean) {
        if (showLoading) {
            showLoadingDialog()
        }
    }

    private fun setupTabs(pagerAdapter: ViewPagerAdapter) {
        val viewPager = mBinding.actViewPager
        viewPager.adapter = pagerAdapter
        val tabLayout = mBinding.actTabLayout
        tabLayout.setupWithViewPager(viewPager, true)
        // Keeps one page on each side of the current page alive.
        viewPager.offscreenPageLimit = 1
        // Each tab gets a freshly inflated custom view. The adapter's color state list is set
        // last, so it is the text color that takes effect.
        for (i in 0 until pagerAdapter.count) {
            val tabAt = tabLayout.getTabAt(i)
            if (tabAt != null) {
                val tabLayoutRes = pagerAdapter.getTabLayoutRes()
                val tabView = layoutInflater.inflate(tabLayoutRes, null)
                tabAt.customView = tabView
                val textView = tabView.findViewById<TextView>(R.id.tv_tab)
                val textColorStateList = tabLayout.tabTextColors
                textView.setTextColor(textColorStateList)
                val pageText = pagerAdapter.getPageTitle(i)
                textView.text = pageText
                textView.setTextColor(pagerAdapter.getTextColorStateList())
            }
        }
        // The listener is added after setupWithViewPager has already selected a tab, so
        // onTabSelected is called by hand to give that first tab its selected style.
        tabLayout.addOnTabSelectedListener(this)
        onTabSelected(tabLayout.getTabAt(tabLayout.selectedTabPosition))
    }

    private fun initViews() {
        // 状态栏
        if (RomDetector.supportsImmersiveStatusBar(this)) {
            // On supported ROMs, the spacer view at the top of the action bar is set to the
            // status-bar height in pixels. A height of zero or less leaves it unchanged.
            val height: Int = StatusBarUtil.getStatusBarHeight(this)
            if (height > 0) {
                MyViewUtils.setLayoutParamsByPX(mBinding.actionBar.layoutActionBarStatusBarView,
                    LinearLayout.LayoutParams.MATCH_PARENT, height)
            }
        }
        // 操作栏
        mBinding.actionBar.layoutActionBarTitleTv.text = "图标库"
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener {
            onBackClick(it)
        }
        val disclaimerIv = mBinding.actionBar.layoutActionBarRightIv
        disclaimerIv.setImageResource(R.mipmap.ic_mian_ze_sheng_ming)
        disclaimerIv.visibility = View.VISIBLE
        // The disclaimer icon is forced to a 57dp by 57dp square.
        MyViewUtils.setLayoutParamsByPX(disclaimerIv, 57f.dpInt, 57f.dpInt)
        disclaimerIv.setOnClickListener {
            onDisclaimerClick(it)
        }
        // 空白页
        mBinding.actEmptyViewInclude.itemEmptyViewRetryBtnLayout.setOnClickListener {
            onRetryClick(it)
        }
        // The first load passes showLoading as false, so no dialog appears. Only the retry button
        // passes true.
        loadData()
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun onDisclaimerClick(v: View) {
        startActivity(WebViewActivity.createIntent(getThis(), "https://www.app-docs.example/ds/ds-mbmztb.html", "免责声明"))
    }

    private fun onRetryClick(v: View) {
        loadData(true)
    }

    private fun loadData(showLoading: Boolean = false) {
        // The fetch lambda goes in first, then the success callback. The pre and complete
        // callbacks open and close the loading dialog and refresh the empty view.
        launchStart({HttpService.loadShortcutCategories(AppIconChangeActivity.getUgcRawSourceId())},//加载数据
            {items -> onItemsLoaded(items)},
            pre = {showLoadingDialog(showLoading)}, complete = {updateEmptyView(showLoading)}
        )
    }

    private class ViewPagerAdapter(fm: FragmentManager,
                                   val tabItems: List<OtherTabItem>) : BaseTabPagerAdapter(fm) {

        override fun getCount(): Int {
            return tabItems.size
        }

        /**
         * Each call builds a new fragment whose arguments carry the tab's id, name and category
         * type under the keys the fragment reads. Position must be below tabItems.size.
         */
        override fun getItem(position: Int): Fragment {
            val fragment = OtherTabItemFragment()
            val tabItem = tabItems[position]
            val bundle = Bundle()
            bundle.putString("tab_id", tabItem.tabId)
            bundle.putString("tab_name", tabItem.name)
            bundle.putString("cat_type", tabItem.catType)
            fragment.arguments = bundle
            return fragment
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabItems[position].name
        }

        override fun getPageBackground(position: Int): Drawable? {
            return null
        }

        override fun getPageImage(position: Int): Drawable? {
            return null
        }

        fun getTabLayoutRes(): Int {
            return R.layout.item_tab_layout_by_other_icon
        }

        override fun getTextColorStateList(): ColorStateList {
            return AppCompatResources.getColorStateList(AppConstants.context, R.color.tab_layout_by_icon_change)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        DebugLog.info(TAG, "onTabReselected()")
    }

    /**
     * Moves the pager to the tab's position and sets its tv_tab text to 16dp bold. A null tab, or
     * a tab without a custom view or a tv_tab child, skips the matching step.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        DebugLog.info(TAG, "onTabSelected()")
        tab?.let {
            mBinding.actViewPager.currentItem = it.position
        }
        tab?.customView?.let { customView ->
            val tvTab = customView.findViewById<TextView>(R.id.tv_tab)
            tvTab?.let {
                it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                it.typeface = Typeface.DEFAULT_BOLD
            }
        }
    }

    /**
     * Restores the unselected look of 14dp and a regular typeface, mirroring onTabSelected.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        DebugLog.info(TAG, "onTabUnselected()")
        tab?.customView?.let { customView ->
            val tvTab = customView.findViewById<TextView>(R.id.tv_tab)
            tvTab?.let {
                it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                it.typeface = Typeface.DEFAULT
            }
        }
    }

    companion object {

        /**
         * The cache path is fixed inside the app cache directory, so each read and write uses the
         * same single file.
         */
        private fun getCacheFile():String {
            return File(AppConstants.getCacheDirPath(), "other_tab_item_title.data").absolutePath
        }

        /**
         * 从缓存文件中读取标签列表
         */
        private fun getOtherTabItemLstFromFile(): List<OtherTabItem>? {
            var items: List<OtherTabItem>? = null
            try {
                val cacheFile = getCacheFile()
                // Returns null when the file is missing, when its text is empty, or when reading
                // or parsing throws.
                if (FileUtils.isFileExists(cacheFile)) {
                    val json = FileIOUtils.readFile2String(cacheFile)
                    if (StringHelper.isNotEmptyText(json)) {
                        val tt = object : TypeToken<List<OtherTabItem>>() {}.type
                        items = MyGsonUtil.getGson().fromJson(json, tt)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return items
        }

        fun saveToFile(items: List<OtherTabItem>) {
            // An empty list returns early without writing, so any existing cache file keeps its
            // earlier content. Write errors are only printed.
            if (items.isEmpty()) {
                return
            }
            try {
                val json = MyGsonUtil.getGson().toJson(items)
                FileIOUtils.writeFileFromString(getCacheFile(), json)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun createIntent(context: Context): Intent {
            return Intent(context, OtherTabItemActivity::class.java)
        }
    }

}
