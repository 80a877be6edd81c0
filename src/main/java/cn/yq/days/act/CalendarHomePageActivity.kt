/*
 * Shows a calendar screen with three tabs in a ViewPager2 whose swiping is turned off, so pages
 * change only through the TabLayout that TabLayoutMediator links to it. configWidgetEvent wires
 * the views, tab styling and click handling, then loads the top RemindEvent. applyRemindEvent
 * stores that event, and refreshBackground tints the tab bar, background view and back icon from
 * it. An EventBus subscriber repaints the screen when the same event's background changes. Each
 * resume decides whether the VIP overlay layer is shown, and tapping the overlay goes through the
 * ad popup helper or straight to the membership screen.
 */
package cn.yq.days.act

import com.umeng.analytics.util.ext.isBackgroundFillMode

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityCalendarHomePageBinding
import cn.yq.days.databinding.CustomTabCalendarHpBinding
import cn.yq.days.db.RemindEventDao
import cn.yq.days.event.EventBackGroundChangeEvent
import cn.yq.days.fragment.CalendarDisplayFragmentClockIn
import cn.yq.days.fragment.CalendarDisplayFragmentEvent
import cn.yq.days.fragment.CalendarDisplayFragmentMatter
import cn.yq.days.fragment.CalendarEventVipDialog
import cn.yq.days.model.RemindEvent
import cn.yq.days.util.MySharePrefUtil
import com.blankj.utilcode.util.ColorUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp
import com.kj.core.util.StatusBarUtil
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CalendarHomePageActivity : SupperActivity<NoViewModel, ActivityCalendarHomePageBinding>(),
    View.OnClickListener {

    companion object Launcher {

        /**
         * Builds a plain explicit intent with no extras, because the screen loads its own data.
         */
        fun createIntent(context: Context): Intent = Intent(context, CalendarHomePageActivity::class.java)
    }

    private var vipDialog: CalendarEventVipDialog? = null

    /**
     * Stays null until loadRemindEvent's callback runs. While it is null, refreshBackground draws
     * nothing and background-change events are ignored.
     */
    private var remindEvent: RemindEvent? = null

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     *  刷新tab的样式
     */
    private fun refreshTabStyles() {
        // Restyles every tab, not just the pair that changed, so the result does not depend on the
        // previous state. Tabs that have no custom view yet are skipped.
        val selectedTabPosition = mBinding.actionBar.tabV.selectedTabPosition
        for (i in getTabTitles().indices) {
            val tab = mBinding.actionBar.tabV.getTabAt(i)
            if (tab != null && tab.customView != null) {
                val tv = tab.customView!!.findViewById<TextView>(R.id.tab_title_tv)
                if (i == selectedTabPosition) {
                    tv.typeface = Typeface.DEFAULT_BOLD
                    val selectedTabBg = GradientDrawable()
                    selectedTabBg.setColor(Color.WHITE)
                    selectedTabBg.cornerRadius = 15f.dp
                    tv.background = selectedTabBg
                    tv.setTextColor(Color.BLACK)
                } else {
                    tv.typeface = Typeface.DEFAULT
                    tv.background = ColorDrawable(Color.TRANSPARENT)
                    tv.setTextColor(Color.WHITE)
                }
            }
        }
    }

    /**
     * 设置背景
     */
    private fun refreshBackground() {
        // Without a loaded event the tab bar keeps its layout background.
        if (remindEvent != null) {
            mBinding.actionBar.tabV.background = GradientDrawable().apply {
                cornerRadius = 15f.dp
                // In fill mode the tab bar becomes black at 60% alpha; otherwise it takes the
                // divider color of the theme looked up by brandName.
                setColor(
                    if (remindEvent!!.isBackgroundFillMode()) {
                        ColorUtils.setAlphaComponent(Color.BLACK, 0.6f)
                    } else {
                        com.umeng.analytics.util.theme.ThemeFactory.INSTANCE.getThemeByForm(remindEvent!!.brandName).dividerColor
                    }
                )
            }

            mBinding.bgEbv.notifyBgDisPlayByEvent(remindEvent!!, "EventCalendarDisplayActivity")

            val iconColor = if (remindEvent!!.isBackgroundFillMode()) {
                // The icon is white only when isBackgroundFillMode holds and the background's textColor is
                // "WHITE"; every other case gives black.
                if (remindEvent!!.backgroundURL.textColor == "WHITE") {
                    Color.WHITE
                } else {
                    Color.BLACK
                }
            } else {
                Color.BLACK
            }
            mBinding.actionBar.layoutActionBarBackIv.setColorFilter(iconColor)

        }
    }

    /**
     * The item count comes from the titles array, which has 3 entries. Position 1 maps to the
     * matter page and 2 to the clock-in page, while 0 and any other position fall to the event
     * page, so the titles and these branches must stay in the same order.
     */
    inner class ViewPageAdapter : FragmentStateAdapter(this@CalendarHomePageActivity) {
        override fun getItemCount(): Int {
            return getTabTitles().size
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                1 -> CalendarDisplayFragmentMatter.createInstance()
                2 -> CalendarDisplayFragmentClockIn.create6()
                else -> CalendarDisplayFragmentEvent.create()
            }
        }
    }

    private fun showVipDialog(from: String) {
        checkShowVipDialog2(from)
    }


    /**
     * Only selection needs handling, because refreshTabStyles repaints all tabs at once. onDestroy
     * removes this listener.
     */
    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            onTabChanged()
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    private val pageAdapter = ViewPageAdapter()

    /**
     * Once this is set to true, nothing in this class sets it back, so it stays true for the life
     * of the activity.
     */
    private val vipShown = AtomicBoolean(false)

    private fun getTabTitles() = arrayOf("重要日子", "待办事项", "习惯打卡")

    private fun onTabChanged() {
        refreshTabStyles()
    }

    /**
     * The helper is built on first access; onResume is the first caller, through resumeAd.
     */
    private val trackerLazy = lazy { createTracker() }
    private val tracker: com.umeng.analytics.util.adpopup.AdPopupHelper
        get() = trackerLazy.value

    private fun createTracker(): com.umeng.analytics.util.adpopup.AdPopupHelper =
        com.umeng.analytics.util.adpopup.AdPopupHelper(com.umeng.analytics.util.adpopup.AdExtParam.create("日历视图"))

    /**
     * Example: on the first resume canFreeUse is true, so vipShown is set, the free-use count is
     * updated once and the layer is hidden. On a later resume canFreeUse is false, but the layer
     * stays hidden because vipShown is already true. It is visible only when neither holds.
     */
    private fun checkShowVipDialog2(from: String) {
        val canFreeUse = AppConstants.checkCanFreeUseVIP()
        com.umeng.analytics.util.widget2.DebugLog.info(TAG, "checkShowVipDialog(),from=$from,canFreeUse=$canFreeUse")
        if (canFreeUse && !vipShown.get()) {
            vipShown.set(true)
            MySharePrefUtil.updateAdVipFreeCount(false, "日历视图")
        }

        if (canFreeUse || vipShown.get()) {
            mBinding.vipLayerLayout.visibility = View.GONE
        } else {
            mBinding.vipLayerLayout.visibility = View.VISIBLE
        }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Runs from the TabLayoutMediator callback; refreshTabStyles later finds tab_title_tv
        // inside this inflated view.
        val viewBinding = CustomTabCalendarHpBinding.inflate(LayoutInflater.from(this@CalendarHomePageActivity))
        tab.customView = viewBinding.root
        viewBinding.tabTitleTv.text = getTabTitles()[position]
    }

    private fun onVipClick() {
        // If showAdPopup returns false, the check below opens the membership screen directly.
        // Closing the popup re-runs the overlay check with source "B".
        val handled = tracker.showAdPopup(
            this,
            supportFragmentManager,
            object : com.umeng.analytics.util.adpopup.ConfirmCallback {
                override fun onClose() {
                    showVipDialog("B")
                }

                override fun onConfirm() {
                    startActivity(MembershipIntents.createIntent(getThis(), 23))
                }
            }
        )
        if (!handled) {
            startActivity(MembershipIntents.createIntent(getThis(), 23))
        }
    }

    private fun loadRemindEvent() {
        // The row returned by getTop, possibly null, is handed to applyRemindEvent.
        launchStart(
            { RemindEventDao.get().getTop() },
            { remindEvent -> applyRemindEvent(remindEvent) }
        )
    }

    private fun applyRemindEvent(remindEvent: RemindEvent?) {
        this.remindEvent = remindEvent
        refreshBackground()
    }


    override fun configWidgetEvent() {
        super.configWidgetEvent()

        handNotchWidget(mBinding.actionBar.layoutActionBarStatusBarView)

        // Sizes statusBarV to the real status bar height inside vipLayerLayout. clone must come
        // before applyTo so that the layout's other constraints are kept.
        if (com.umeng.analytics.util.notch.RomDetector.supportsImmersiveStatusBar(this)) {
            val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
            val constraintSet = ConstraintSet()
            //复制布局
            constraintSet.clone(mBinding.vipLayerLayout)
            //设置状态栏高度
            constraintSet.constrainHeight(mBinding.statusBarV.id, statusBarHeight)
            constraintSet.applyTo(mBinding.vipLayerLayout)
        }

        mBinding.vipLayerIv.setOnClickListener(this)
        mBinding.vipLayerBackIv.setOnClickListener(this)

        mBinding.bgEbv.attachLifecycle(lifecycle)
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
        //viewPage的适配器设置
        mBinding.viewpagerV.adapter = pageAdapter
        //联动效果
        TabLayoutMediator(mBinding.actionBar.tabV, mBinding.viewpagerV) { tab, position ->
            configureTab(tab, position)
        }.attach()
        // Added after attach. The initial selection does not reach this listener, so the explicit
        // refreshTabStyles below styles the first tab.
        mBinding.actionBar.tabV.addOnTabSelectedListener(tabListener)

        //viewPage禁止用户滑动
        mBinding.viewpagerV.isUserInputEnabled = false

        refreshTabStyles()

        // Runs last, after the background view has been attached to the lifecycle and the tabs are
        // wired.
        loadRemindEvent()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handEventBackGroundChangeEvent(event: EventBackGroundChangeEvent) {
        // Acts only when the event's uuid matches the loaded event. Only backgroundURL is copied
        // over before the repaint.
        if (remindEvent != null && event.remindEvent.uuid == remindEvent!!.uuid) {
            remindEvent?.backgroundURL = event.remindEvent.backgroundURL
            refreshBackground()
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.actionBar.layoutActionBarBackIv -> {
                com.umeng.analytics.util.events.FailStatReporter.addEvent("321_calendar", "321_calendar_back_click")
                finish()
            }

            mBinding.vipLayerBackIv -> {
                // Routes through the action bar back button so that the same stat event is
                // recorded and finish runs.
                mBinding.actionBar.layoutActionBarBackIv.performClick()
            }

            mBinding.vipLayerIv -> {
                //会员入口
                com.umeng.analytics.util.events.FailStatReporter.addEvent("321_calendar", "321_calendar_vip_click")
                onVipClick()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        mBinding.actionBar.tabV.removeOnTabSelectedListener(tabListener)
    }

    override fun onResume() {
        super.onResume()
        // Re-evaluates the overlay on every resume, so it follows the current result of
        // checkCanFreeUseVIP together with vipShown.
        checkShowVipDialog2("A")
        tracker.resumeAd()
    }
}
