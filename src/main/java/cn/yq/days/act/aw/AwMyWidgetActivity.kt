/*
 * Lists the user's widgets in one of two ways: as a two-tab browser (small and middle sizes), or,
 * when opened for one home-screen widget, as a single page matching that widget's size.
 * handleIntent picks the mode from the intent's action and extras, then setupTabs rebuilds the
 * ViewPager2. Its inner ViewPageAdapter reads isChoiceMode, widgetSize and appWidgetId when it
 * builds pages. Leaving goes through finish, which in widget-tied modes returns RESULT_OK with the
 * widget id. Follow-up pages are stored in pendingAction and started in onDestroy, which also
 * broadcasts a refresh to the widgets.
 */
package cn.yq.days.act.aw

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.yq.days.MainActivity
import cn.yq.days.R
import cn.yq.days.assembly.appwidget.AwBaseDaysAppWidget
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityAwMyWidgetBinding
import cn.yq.days.databinding.CustomTabAwMyWidgetBinding
import cn.yq.days.fragment.AwMyWidgetFragmentMiddle
import cn.yq.days.fragment.AwMyWidgetFragmentSmall
import cn.yq.days.fragment.VideoPlayDialogV3
import cn.yq.days.model.AwWidgetConfig
import com.blankj.utilcode.util.RomUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widgetsupport.AwWidgetConfigChangeEvent
import com.umeng.analytics.util.photowall2.WidgetPreviewRenderer
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AwMyWidgetActivity : SupperActivity<NoViewModel, ActivityAwMyWidgetBinding>(), View.OnClickListener {


    /**
     * Zero means no widget id was supplied, which is handleIntent's fallback when the extra is
     * missing. The bus handler and onDestroy treat any nonzero value as being tied to a widget.
     */
    private var appWidgetId: Int = 0
    /**
     * True for ACTION_CHOICE and for the system configure action. It cuts the pager to one page
     * and swaps the tab bar for the banner.
     */
    private var isChoiceMode: Boolean = false
    private var isConfigure: Boolean = false
    private var widgetConfig: AwWidgetConfig? = null  //结束该页面后，返回到上一个页面用来编辑用的
    /**
     * Stays SMALL unless the intent carries a size name or, in configure mode, the placed widget's
     * real size is looked up.
     */
    private var widgetSize: AwWidgetSize = AwWidgetSize.SMALL

    companion object Launcher {
        private const val EXTRA_WIDGET_SIZE = "ARG_WIDGET_SIZE"
        private const val ACTION_CHOICE = "ACTION_BY_CHOICE"

        /**
         * Carries no extras and no special action, so handleIntent selects the two-tab browsing
         * mode.
         */
        fun createIntent(context: Context):Intent{
            val intent = Intent(context, AwMyWidgetActivity::class.java)
            MainActivity.addClearTopFlags(intent)
            return intent
        }

        /**
         * 修改选择 小组件 编辑页面的跳转入口 intent 处理
         */
        fun createChoiceIntent(
            context: Context,
            awId: Int,
            widgetSize: AwWidgetSize
        ): Intent {
            // The size travels as the enum name and is turned back into an AwWidgetSize with
            // valueOf in handleIntent.
            val intent =
                Intent(context, AwMyWidgetActivity::class.java).apply {
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, awId)
                    putExtra(EXTRA_WIDGET_SIZE, widgetSize.name)
                    action = ACTION_CHOICE
                }
            MainActivity.addClearTopFlags(intent)
            return intent
        }

        /**
         * 在总线上发送小组件配置变更事件，[from] 未被使用
         */
        fun postWidgetEvent(from:String,awId:Int = 0) {
            // Any open AwMyWidgetActivity receives this in handOnAwWidgetConfigChangeEvent and
            // closes if it is tied to a widget.
            BusUtil.get().postEvent(AwWidgetConfigChangeEvent(awId))
        }
    }

    /**
     * ViewPageAdapter is an inner class, so its page count and pages follow this activity's
     * current mode fields.
     */
    private val pageAdapter = ViewPageAdapter()
    private var tabMediator: TabLayoutMediator? = null
    private val tabTitles = listOf("小号", "中号")

    /**
     * Only selection changes trigger a restyle; unselect and reselect need nothing because
     * updateTabStyles repaints every tab in one pass.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            updateTabStyles()
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override val TAG: String get() {
        return "Aw_My_Widget_Activity"
    }

    override fun configWidgetEvent() {
        super.configWidgetEvent()
        FailStatReporter.addEvent("321_widget_save", "321_widget_save_view")
        handNotchWidget(mBinding.actionBar.layoutActionBarStatusBarView)
        mBinding.actionBar.layoutActionBarTitleTv.text = "我的小组件"
        mBinding.actionBar.layoutActionBarRightIv.visibility = View.GONE
        mBinding.actionBar.layoutActionBarRightTv.visibility = View.VISIBLE
        mBinding.actionBar.layoutActionBarRightTv.text = "教程"

        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
        mBinding.actionBar.layoutActionBarRightTv.setOnClickListener(this)
        mBinding.bannerIv.setOnClickListener(this)

        // Swiping is off, so the page changes only when a tab is selected through the mediator.
        mBinding.viewPagerV.setUserInputEnabled(false)

        // Runs after the action bar is wired, so the mode chosen here can toggle the tab bar and
        // banner that already exist.
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        // The system sends this action right after a widget is placed; it also forces choice mode.
        isConfigure = (intent.action == AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
        isChoiceMode = (intent.action == ACTION_CHOICE) || isConfigure
        appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
        // A missing or blank size keeps the current value. A name that matches no AwWidgetSize
        // constant makes valueOf throw IllegalArgumentException.
        intent.getStringExtra(EXTRA_WIDGET_SIZE)?.let {
            if (it.isNotBlank()) {
                widgetSize = AwWidgetSize.valueOf(it)
            }
        }
        // In configure mode the size comes from the placed widget itself, overriding any extra,
        // and that widget is refreshed once straight away.
        if (isConfigure) {
            val appManager = AppWidgetManager.getInstance(this)
            widgetSize = WidgetPreviewRenderer.getWidgetSizeForId(appWidgetId, appManager)
            sendWidgetUpdate(appManager)
            isChoiceMode = true
        }
        if (isChoiceMode) {
            mBinding.tabV.visibility = View.GONE
            mBinding.bannerIv.visibility = View.VISIBLE
        } else {
            mBinding.tabV.visibility = View.VISIBLE
            mBinding.bannerIv.visibility = View.GONE
        }
        // Rebuilt on every call, so a later onNewIntent that changes the mode also changes the
        // page count and the tabs.
        setupTabs()
    }

    private fun setupTabs() {
        // Detaching the old mediator first keeps two mediators from driving the same TabLayout
        // after onNewIntent.
        tabMediator?.detach()
        mBinding.viewPagerV.adapter = pageAdapter
        tabMediator = TabLayoutMediator(mBinding.tabV, mBinding.viewPagerV) { tab, position ->
            bindTabView(tab, position)
        }.also { it.attach() }
        // Removing before adding leaves exactly one copy of the listener, however often setupTabs
        // runs.
        mBinding.tabV.removeOnTabSelectedListener(tabSelectedListener)
        mBinding.tabV.addOnTabSelectedListener(tabSelectedListener)
        updateTabStyles()
    }

    /**
     * Events arrive on the main thread. The screen closes only when it serves a particular widget.
     * Example: opened via createIntent, with no choice, no configure and id 0, all three checks
     * are false and the page stays open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnAwWidgetConfigChangeEvent(event: AwWidgetConfigChangeEvent) {
        DebugLog.info(TAG, "handOnAwWidgetConfigChangeEvent(),isChoiceMode=$isChoiceMode,isConfigure=$isConfigure")
        if (isChoiceMode || isConfigure ||  appWidgetId != 0) {
            finish()
        }
    }

    /**
     * Each tab gets a freshly inflated custom view, and position indexes tabTitles: 0 is "小号", 1
     * is "中号".
     */
    private fun bindTabView(tab: TabLayout.Tab, position: Int) {
        val tabView = CustomTabAwMyWidgetBinding.inflate(layoutInflater)
        tab.customView = tabView.root
        tabView.tabTitleTv.text = tabTitles[position]
    }



    /**
     * Repaints every tab from the current selection. The selected tab gets black bold text on a
     * white 14dp rounded background; the others get grey regular text on a transparent background.
     * Tabs without a custom view are skipped, and a selected position of -1 leaves all tabs in the
     * unselected style.
     */
    private fun updateTabStyles() {
        val selectedTab = mBinding.tabV.selectedTabPosition
        for (i in tabTitles.indices) {
            val tab = mBinding.tabV.getTabAt(i)
            val customView = tab?.customView
            if (customView != null) {
                val tabTitleTv = customView.findViewById<TextView>(R.id.tab_title_tv)
                if (selectedTab == i) {
                    tabTitleTv.setTextColor(Color.BLACK)
                    tabTitleTv.setTypeface(Typeface.DEFAULT_BOLD)
                    tabTitleTv.setBackground(
                        GradientDrawable().apply {
                            this.setColor(Color.WHITE)
                            this.cornerRadius = 14f.dp
                        })
                } else {
                    tabTitleTv.setTextColor(Color.parseColor("#7B7B88"))
                    tabTitleTv.setTypeface(Typeface.DEFAULT)
                    tabTitleTv.setBackground(ColorDrawable(Color.TRANSPARENT))
                }
            }
        }
    }



    inner class ViewPageAdapter : FragmentStateAdapter(this) {

        /**
         * One page in choice mode, two otherwise.
         */
        override fun getItemCount(): Int {
            return if (isChoiceMode) 1 else 2
        }

        override fun createFragment(position: Int): Fragment {
            val fragment: Fragment
            // In choice mode the position is ignored. The single page matches widgetSize and
            // receives appWidgetId as a fragment argument.
            if (isChoiceMode) {
                fragment = when (widgetSize) {
                    AwWidgetSize.SMALL -> AwMyWidgetFragmentSmall()
                    AwWidgetSize.MIDDLE -> AwMyWidgetFragmentMiddle()
                }
                fragment.arguments = Bundle().apply {
                    putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                }
            } else {
                // Browsing pages get no arguments: position 0 is the small list and any other
                // position is the middle list.
                fragment = when (position) {
                    0 -> AwMyWidgetFragmentSmall()
                    else -> AwMyWidgetFragmentMiddle()
                }
            }
            return fragment
        }
    }

    /**
     * Holds the follow-up that onDestroy runs: 0 is none, 1 opens the tools page, 2 opens the
     * widget editor.
     */
    private val pendingAction = AtomicInteger(0)

    /**
     * 相关的界面操作
     * */
    private fun startWidgetEdit() {
        // Does nothing while widgetConfig is null; only setWidgetConfig sets it.
        widgetConfig?.let {
            startActivity(AwWidgetEditByEventActivity.createIntent(this, it, appWidgetId))
        }
    }

    private fun startToolsPage() {
        // Passes the current widget id and size on to the tools page, with "我的小组件" as the label.
        startActivity(
            AwToolsByWidgetActivity.createIntent(this, appWidgetId, "我的小组件", widgetSize)
        )
    }

    override fun finish() {
        DebugLog.info(TAG, "finish(),isChoiceMode=$isChoiceMode,isConfigure=$isConfigure")
        // For the configure action, Android keeps the newly placed widget only when the activity
        // returns RESULT_OK with EXTRA_APPWIDGET_ID. Choice mode returns the same result to its
        // caller.
        if (isChoiceMode || isConfigure) {
            val intent = Intent()
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            setResult(Activity.RESULT_OK, intent)
        }
        super.finish()
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.actionBar.layoutActionBarBackIv -> {
                FailStatReporter.addEvent("321_widget_save", "321_widget_save_back_click")
                finish()
            }

            mBinding.actionBar.layoutActionBarRightTv -> {
                FailStatReporter.addEvent("321_widget_save", "321_widget_save_course_click")
                VideoPlayDialogV3.create(supportFragmentManager, "我的小组件").show()
            }

            mBinding.bannerIv -> {
                // When RomUtils.isOppo() is true, the tools page opens only after this activity is
                // destroyed. Elsewhere it starts at once on top of it.
                if (RomUtils.isOppo()) {
                    pendingAction.set(1)
                    finish()
                } else {
                    startToolsPage()
                }
            }
        }
    }

    /**
     * Stores the chosen config, marks follow-up 2 and closes. onDestroy then opens
     * AwWidgetEditByEventActivity with this config and appWidgetId.
     */
    fun setWidgetConfig(ipAwWidgetConfig: AwWidgetConfig) {
        this.widgetConfig = ipAwWidgetConfig
        pendingAction.set(2)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        DebugLog.info(TAG, "onCreate()")
        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        DebugLog.info(TAG, "onNewIntent()")
        // A null intent is ignored. Otherwise the new intent's action and extras re-decide the
        // mode and rebuild the pager.
        intent ?: return
        handleIntent(intent)
    }

    private fun sendWidgetUpdate(appWidgetManager: AppWidgetManager) {
        // Runs on mainScope. If no provider is found for appWidgetId, nothing is updated.
        mainScope.launch {
            val ap = WidgetPreviewRenderer.findProviderForWidgetId(appWidgetId, appWidgetManager)
            ap?.absUpdateAppWidget(getThis(), appWidgetId, AppWidgetManager.getInstance(getThis()))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        DebugLog.info(TAG, "onDestroy()")
        // Runs after super.onDestroy, so the next page starts once this one is torn down.
        // pendingAction holds a single value, so at most one of the two follow-ups runs.
        if (pendingAction.get() == 1) {
            startToolsPage()
        }
        if (pendingAction.get() == 2) {
            startWidgetEdit()
        }
        // Uses the same widget-tied test as the bus handler. When it holds, the broadcast is sent
        // with AppConstants.context instead of the activity being destroyed.
        if (isChoiceMode || isConfigure || appWidgetId != 0) {
            DebugLog.info(TAG, "onDestroy(),发送更新广播~")
            AwBaseDaysAppWidget.broadcastToAllWidgets(AppConstants.context)
        }
    }



}
