/*
 * Hosts a two-page habit clock-in screen: a ViewPager2 holding a today list and an all-habits
 * list, linked to a custom-styled TabLayout in the action bar. configWidgetEvent wires the click
 * targets and the pager, then setupTabs attaches the mediator, paints the tab styles and, when
 * launched with the look-all extra, selects the second page. Each tab selection repaints the tabs
 * and shows the settings icon only on the first page. On resume and in seven of its EventBus
 * handlers it broadcasts a clock-in change to the desktop widgets, while the eighth handler only
 * stores the hide-completed flag that is handed to the settings dialog when it opens.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.yq.days.R
import cn.yq.days.assembly.appwidget.AwBaseDaysAppWidget
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityClockInHomePageBinding
import cn.yq.days.databinding.CustomTabClockInBinding
import cn.yq.days.fragment.ClockInAllFragment
import cn.yq.days.fragment.ClockInTodayFragment
import cn.yq.days.fragment.DialogClockInTodaySetting
import cn.yq.days.model.ClockInTodayShowCompleteEvent
import cn.yq.days.model.OnClockInHabitChangeEvent
import cn.yq.days.model.OnClockInHabitDetailCancelClockEvent
import cn.yq.days.model.OnClockInHabitDetailClockEvent
import cn.yq.days.model.OnClockInHabitStatusChangeEvent
import cn.yq.days.model.OnClockInHabitTodayCancelClockEvent
import cn.yq.days.model.OnClockInHabitTodayClockEvent
import cn.yq.days.model.OnDeleteHabitItemEvent

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp
import com.umeng.analytics.util.events.FailStatReporter

import java.util.concurrent.atomic.AtomicBoolean

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ClockInHomePageActivity : SupperActivity<NoViewModel,ActivityClockInHomePageBinding>(),View.OnClickListener {

    /**
     * Read lazily from the launch intent and defaults to false when the extra is absent, which
     * leaves the first tab selected.
     */
    private val lookAllArg by lazy {
        intent.getBooleanExtra(ARG_KEY_LOOK_ALL,false)
    }

    /**
     * createIntent writes the same key that lookAllArg reads, so other screens can open this one
     * straight on the second page.
     */
    companion object Launcher {

        private const val ARG_KEY_LOOK_ALL = "ARG_KEY_LOOK_ALL"

        fun createIntent(context: Context,lookAll: Boolean = false) = Intent(context,ClockInHomePageActivity::class.java).apply {
            putExtra(ARG_KEY_LOOK_ALL,lookAll)
        }

        /**
         * 通知桌面小组件打卡数据改变
         */
        fun notifyClockInChanged(context: Context){
            // The action string is the only payload; widgets that react to it reload their
            // clock-in data themselves.
            AwBaseDaysAppWidget.broadcastToAllWidgets(context, "cn.yq.days.aw.widget.clock.in.change")
        }
    }

    private val adapter = ClockInHomePageVpAdapter()
    /**
     * Its size drives the loop in updateTabStyles and the mediator indexes it by position, so it
     * has to match the adapter's item count of 2.
     */
    private val tabTitles = arrayListOf(
        "今日","全部",
    )

    override fun configWidgetEvent() {
        statEvent()
        //处理状态栏
        val actionBarStatusBarView = mBinding.actionBar.layoutActionBarStatusBarView
        handNotchWidget(actionBarStatusBarView)
        //处理toolBar
        mBinding.actionBar.layoutActionBarRightIv.setImageResource(R.mipmap.icon_clock_in_setting)
        mBinding.actionBar.layoutActionBarRightIv.setOnClickListener(this)
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
        mBinding.addClockInIv.setOnClickListener(this)

        // The adapter must be set before setupTabs, because TabLayoutMediator.attach throws an
        // IllegalStateException when the ViewPager2 has no adapter.
        mBinding.clockInVp2.adapter = adapter
        setupTabs()
    }

    private fun setupTabs(){
        val tabLayout = mBinding.actionBar.tabLayout
        //绘制tag样式
        val tagBg = GradientDrawable().apply {
            this.setColor(Color.parseColor("#E0BA96"))
            this.cornerRadius = 15f.dp
        }
        tabLayout.background = tagBg
        //绑定TAB关联ViewPager
        mBinding.clockInVp2.offscreenPageLimit = 2
        // The two true flags are autoRefresh and smoothScroll; each tab gets an inflated custom
        // view holding its title, which updateTabStyles later finds by id.
        TabLayoutMediator(mBinding.actionBar.tabLayout,mBinding.clockInVp2,true,true){tab: TabLayout.Tab, i: Int ->
            val binding = CustomTabClockInBinding.inflate(LayoutInflater.from(this))
            tab.customView = binding.root
            binding.tabTitleTv.text = tabTitles[i]
        }.attach()
        // Called directly once because the selection listener is only added on the next line, so
        // the initial tab would otherwise stay unstyled.
        updateTabStyles()
        mBinding.actionBar.tabLayout.addOnTabSelectedListener(tabSelectedListener)

        //处理默认指向
        if (isLookAll()) {
            // Selecting index 1 fires onTabSelected, which restyles the tabs and logs the
            // listing-click event.
            mBinding.actionBar.tabLayout.getTabAt(1)?.select()
        }
    }

    private fun isLookAll():Boolean{
        return lookAllArg
    }

    /**
     * Only selection needs handling, since onTabSelected repaints all tabs at once and so also
     * covers the tab that lost selection.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener{
        override fun onTabSelected(tab: TabLayout.Tab?) {
            updateTabStyles()
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabReselected(tab: TabLayout.Tab?) {}

    }

    /**
     * 是否隐藏已完成
     */
    private val hideCompleteFlag = AtomicBoolean(false)

    /**
     * Repaints all tabs from the current selected position. For example, with position 1 the first
     * tab gets no background and white text, the second gets a white rounded background and black
     * text, and the settings icon becomes invisible. The listing stat is logged on each repaint
     * while position 1 is selected.
     */
    private fun updateTabStyles() {
        val selectedPosition = mBinding.actionBar.tabLayout.selectedTabPosition
        if (selectedPosition == 1){
            FailStatReporter.addEvent("321_tool_habit", "321_tool_habit_listing_click")
        }
        for (i in tabTitles.indices) {
            val tab = mBinding.actionBar.tabLayout.getTabAt(i)
            // A tab without a custom view is skipped instead of failing on findViewById.
            val customView = tab?.customView ?: continue
            val titleTv = customView.findViewById<TextView>(R.id.tab_title_tv)
            if (i == selectedPosition) {
                val nowBg = GradientDrawable().apply {
                    this.setColor(Color.WHITE)
                    this.cornerRadius = 13f.dp
                }
                titleTv.background = nowBg
                titleTv.setTextColor(Color.BLACK)
            } else {
                titleTv.background = null
                titleTv.setTextColor(Color.WHITE)
            }
        }
        //处理右上角显示逻辑
        if (selectedPosition == 0){
            mBinding.actionBar.layoutActionBarRightIv.visibility = View.VISIBLE
        }else{
            // INVISIBLE rather than GONE keeps the icon's space, so the action bar layout does not
            // shift between tabs.
            mBinding.actionBar.layoutActionBarRightIv.visibility = View.INVISIBLE
        }
    }

    private fun statEvent() = FailStatReporter.addEvent("321_tool_habit", "321_tool_habit_view")

    override fun onClick(v: View?) {
        when(v){
            mBinding.actionBar.layoutActionBarBackIv ->{
                FailStatReporter.addEvent("321_tool_habit", "321_tool_habit_back_click")
                finish()
            }
            mBinding.actionBar.layoutActionBarRightIv ->{
                FailStatReporter.addEvent("321_tool_habit", "321_tool_habit_set_click")
                // Filled with the settings icon's x and y on screen and passed to the dialog as
                // its margins.
                val outIntArray = intArrayOf(0,0)
                v?.getLocationOnScreen(outIntArray)
                DialogClockInTodaySetting.newInstance(supportFragmentManager).apply {
                    hideComplete = (hideCompleteFlag.get())
                    margins = (outIntArray)
                }.show()
            }
            mBinding.addClockInIv ->{
                FailStatReporter.addEvent("321_tool_habit", "321_tool_habit_add_click")
                startActivity(ClockInHabitCreateActivity.createIntent(this))
            }
        }
    }

    /**
     * An inner class so it can pass the outer activity to FragmentStateAdapter. Position 0 yields
     * the today fragment and any other position yields the all-habits fragment.
     */
    inner class ClockInHomePageVpAdapter : FragmentStateAdapter(this@ClockInHomePageActivity){
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment = if (position == 0) ClockInTodayFragment.newInstance() else ClockInAllFragment.newInstance()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the listener the tab layout holds a reference to.
        mBinding.actionBar.tabLayout.removeOnTabSelectedListener(tabSelectedListener)
    }

    override fun onResume() {
        super.onResume()
        //分发通知
        Launcher.notifyClockInChanged(this@ClockInHomePageActivity)
    }

    /**
     * 隐藏添加按钮
     */
    fun hideVipAddButton(color: Int){
        mBinding.addClockInIvVip.visibility = View.GONE
    }

    override fun useEventBus() = true

    /**
     * 改变数据是打卡数据改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnClockInHabitChangeEvent(event: OnClockInHabitChangeEvent){
        //分发通知，打卡数据改变
        Launcher.notifyClockInChanged(this@ClockInHomePageActivity)
    }

    /**
     * 删除打卡数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnDeleteHabitItemEvent(event: OnDeleteHabitItemEvent){
        //分发通知，删除
        Launcher.notifyClockInChanged(this@ClockInHomePageActivity)
    }

    /**
     * 详情页面取消打卡
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnClockInHabitDetailCancelClockEvent(event: OnClockInHabitDetailCancelClockEvent){
        //分发通知 详情取消
        Launcher.notifyClockInChanged(this@ClockInHomePageActivity)
    }

    /**
     * 详情页面打卡
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnClockInHabitDetailClockEvent(event: OnClockInHabitDetailClockEvent){
        //分发通知 详情打卡
        Launcher.notifyClockInChanged(this@ClockInHomePageActivity)
    }

    /**
     * 首页模式，取消本日打卡
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnClockInHabitTodayCancelClockEvent(event: OnClockInHabitTodayCancelClockEvent){
        //分发通知 打卡模式取消本日
        Launcher.notifyClockInChanged(this@ClockInHomePageActivity)
    }

    /**
     * 首页模式,打卡操作
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnClockInHabitTodayClockEvent(event: OnClockInHabitTodayClockEvent){
        //分发通知 打卡模式打卡
        Launcher.notifyClockInChanged(this@ClockInHomePageActivity)
    }
    /**
     * 设置开启关闭
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnClockInHabitStatusChangeEvent(event: OnClockInHabitStatusChangeEvent){
        //分发通知 设置开启关闭
        Launcher.notifyClockInChanged(this@ClockInHomePageActivity)
    }

    /**
     * 隐藏已完成项目数据改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handHideClockInCompleteStateChane(event: ClockInTodayShowCompleteEvent){
        // Only stored here; the value takes effect the next time the settings icon opens the
        // dialog.
        hideCompleteFlag.set(event.hideCompleteClock)
    }
}
