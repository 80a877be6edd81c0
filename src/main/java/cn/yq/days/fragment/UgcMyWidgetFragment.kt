/*
 * Hosts a two-tab pager of UgcMyWidgetChildFragment lists, the first for the SMALL widget size and
 * the second for MIDDLE, plus a button that opens AwMyWidgetActivity. doOnCreate calls bindEvents,
 * which wires the button and then runs setupTabs. setupTabs attaches the pager adapter, links the
 * TabLayout to the ViewPager and gives each tab a custom view. The pager adapter copies this
 * fragment's source tag and target user ID into each child's arguments. The tab selection
 * callbacks keep the pager position and the tab text styling in step through updateTabStyle4.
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
import cn.yq.days.databinding.FgUgcMyWidgetBinding
import cn.yq.days.holder.UgcStyle2Holder
import cn.yq.days.widget.vp.BaseTabPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widget2.DebugLog

/**
 * （安卓桌面）UGC"我的"下面组件Frament（fg-我的）
 */
class UgcMyWidgetFragment : SupperFragment<NoViewModel,FgUgcMyWidgetBinding>()
    ,TabLayout.OnTabSelectedListener,View.OnClickListener{


    /**★☆★☆★☆★☆★ 下面是重写函数 ★☆★☆★☆★☆★**/

    override fun useAutoStat(): Boolean {
        return false
    }


    override fun doOnCreate(rootView: View, savedInstanceState: Bundle?) {
        super.doOnCreate(rootView, savedInstanceState)
        // Any exception during setup is logged and swallowed, so the fragment stays on screen with
        // whatever was bound before the failure.
        try{
            //事件绑定
            bindEvents()
        }catch (e: Exception){
            e.printStackTrace()
            DebugLog.error(TAG,"doOnCreate(),errMsg=${e.message}")
        }
    }

    /**★☆★☆★☆★☆★ 下面是默认点击区域 ★☆★☆★☆★☆★**/

    override fun onClick(v: View?) {

        //null忽略
        if (v == null) {
            return
        }

        when {
            //我的组件
            v == mBinding.fgWidgetMyTv -> {
                // A stat event is recorded before navigating; the activity is started only while
                // the fragment has an activity.
                FailStatReporter.addEvent(UgcStyle2Holder.getStatsPage(), "321_widgets_myWidget_click")
                activity?.apply {
                    this@UgcMyWidgetFragment.startActivity(
                        AwMyWidgetActivity.createIntent(this)
                    )
                }
            }
            else -> {

            }
        }

    }

    /**★☆★☆★☆★☆★ 下面是初始化方法 ★☆★☆★☆★☆★**/

    private fun bindEvents(){
        mBinding.fgWidgetMyTv.setOnClickListener(this)//我的组件

        // Tabs are set up after the click listener, so a failure in setupTabs does not stop the
        // button from working.
        setupTabs()
    }

    private fun setupTabs(){
        //viewPager
        mBinding.fgWidgetVp.also {
            //适配器
            it.adapter = UgcWidgetPagerAdapter(childFragmentManager)
        }

        //Tab
        mBinding.actTabLayout.also {
            // setupWithViewPager creates one tab per adapter page, so the loop below finds tabs 0
            // and 1; passing true keeps the tabs refreshed when the adapter changes.
            val viewPager = mBinding.fgWidgetVp
            //tabs与viewPager联动
            it.setupWithViewPager(viewPager,true)
            //设置adapter
            val mAdapter = viewPager.adapter as UgcWidgetPagerAdapter
            // Keeps the adjacent page built, and with two pages the adjacent page is always the
            // other tab.
            viewPager.offscreenPageLimit = 1

            //自定义Tab
            for (index in 0 until mAdapter.count) {
                it.getTabAt(index)?.also{tab: TabLayout.Tab ->
                    //加载布局
                    val tabView =
                        LayoutInflater.from(AppConstants.context).inflate(mAdapter.getTabLayoutId(), null)
                    // Every tab gets the same background drawable from the adapter.
                    tabView.background = mAdapter.getPageBackground(index)
                    tab.customView = tabView
                    //加载文字
                    val tvTabTitle: TextView = tabView.findViewById(R.id.tv_tab)
                    tvTabTitle.setTextColor(it.tabTextColors)
                    tvTabTitle.text = mAdapter.getPageTitle(index)
                    // The adapter's color state list is applied last here, and updateTabStyle4
                    // later replaces it with a fixed color.
                    tvTabTitle.setTextColor(mAdapter.getTextColorStateList())
                    //样式
                    if(index == 0){
                        // The selection listener is added only after this loop, so the first tab's
                        // selected style is applied here by hand.
                        updateTabStyle4(tab,true)
                    }

                }
            }
            it.addOnTabSelectedListener(this)

        }
    }

    /**★☆★☆★☆★☆★ 下面是Function ★☆★☆★☆★☆★**/

    /**
     * 更新tab样式
     * @param tab：当前tab
     * @param checked：当前选中状态
     */
    private fun updateTabStyle4(tab: TabLayout.Tab?,checked: Boolean){
        // Selecting moves the pager to the tab's position and sets black bold text; unselecting
        // sets gray regular text. A tab without its custom view or tv_tab keeps its current
        // colors.
        if (tab != null) {
            if(checked){
                mBinding.fgWidgetVp.currentItem = tab.position//vp联动
            }

            tab.customView?.also { it ->
                (it.findViewById<TextView>(R.id.tv_tab))?.also {

                    if(checked){
                        it.setTextColor(Color.BLACK)
                        it.typeface = Typeface.DEFAULT_BOLD
                    }else{
                        it.setTextColor( Color.parseColor("#7B7B88"))
                        it.typeface = Typeface.DEFAULT
                    }

                }

            }
            if(AppConstants.isDebug){
                DebugLog.info(TAG, "updateTabStyle(),tabTitle=${tab.text}" +
                        ",checked=${checked}")
            }

        }
    }

    /**★☆★☆★☆★☆★ 下面是Tab区域 ★☆★☆★☆★☆★**/

    /**
     * （私有类）适配器
     */
    private inner class UgcWidgetPagerAdapter(fm: FragmentManager) :
        BaseTabPagerAdapter(fm){

        override fun getCount(): Int {
            return 2
        }

        override fun getPageTitle(position: Int): CharSequence {

            // Any position other than 0 is the medium tab, matching getItem.
            return if(position == 0) "小号" else "中号"
        }

        override fun getPageImage(position: Int): Drawable? {
            return null
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        override fun getPageBackground(position: Int): Drawable? {
            return ContextCompat.getDrawable(
                AppConstants.context,
                R.drawable.sh_tab_layout_ugc_widget_change_bg
            )
        }

        override fun getItem(position: Int): Fragment {
            // Position 0 maps to SMALL and every other position to MIDDLE; the child reads the
            // size's dbValue back from its arguments.
            val arg: AwWidgetSize =  if(position == 0){
                AwWidgetSize.SMALL
            }else{
                AwWidgetSize.MIDDLE
            }
            return createFragment(arg = arg)
        }

        fun getTabLayoutId(): Int {
            return R.layout.item_tab_layout_by_ugc_my_widget

        }

        override fun getTextColorStateList(): ColorStateList {
            //自定义tab文字颜色
            return AppCompatResources.getColorStateList(
                AppConstants.context,
                R.color.tab_layout_by_ugc_widget_change)
        }

        private fun createFragment(arg: AwWidgetSize): UgcMyWidgetChildFragment{
            val mFragment = UgcMyWidgetChildFragment()
            mFragment.also{
                val bundle = Bundle().apply {
                    //通用参数
                    putInt(KEY_AW_WIDGET_SIZE, arg.dbValue)
                    // arguments here belongs to the outer fragment. A missing tag or user ID
                    // becomes an empty string, so the child sends an empty string rather than null
                    // in its request.
                    val reqSourceType = arguments?.getString(KEY_REQ_SOURCE_TYPE) ?:""
                    val targetUserId = arguments?.getString(KEY_TARGET_USR_ID) ?:""
                    putString(KEY_REQ_SOURCE_TYPE, reqSourceType)
                    putString(KEY_TARGET_USR_ID, targetUserId)
                }
                it.arguments = bundle

            }
            return mFragment
        }

    }

    /**★☆★☆★☆★☆★ 下面是TabSelected ★☆★☆★☆★☆★**/

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // updateTabStyle4 then assigns the same currentItem again, so both calls target one
        // position.
        mBinding.fgWidgetVp.setCurrentItem(tab.position, true)
        updateTabStyle4(tab,true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        updateTabStyle4(tab,false)
    }


    /**
     * These strings must stay equal to UgcMyWidgetChildFragment's keys, because createFragment
     * writes them and the child reads them; this fragment also reads its own tag and user ID under
     * the same names.
     */
    companion object{

        /**
         * 组件大小
         */
        private const val KEY_AW_WIDGET_SIZE = "aw_widget_size"

        /**
         * 请求源
         */
        private const val KEY_REQ_SOURCE_TYPE = "_REQ_SOURCE_TYPE_"

        /**
         * 目标用户ID
         */
        private const val KEY_TARGET_USR_ID = "_TARGET_USR_ID_"

    }

}
