/*
 * Hosts the membership purchase screen as a tabbed pager whose only page is a VipOpenFragment, and
 * hands user and payment events to that page over the event bus. Callers build the launch Intent
 * with Launcher.buildIntent, which stores a numeric entry code and a readable label for it. The
 * lazy fields read those extras back, and ViewPagerAdapter copies them into the fragment's
 * arguments. Payment success and failure, back clicks, the back key and new intents each post an
 * event tagged with a tab index so the page can react. toOrderSource maps the same entry codes to
 * OrderSource values.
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
import android.view.KeyEvent
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityVipOpenV2Binding
import cn.yq.days.event.VipV2BackEvent
import cn.yq.days.event.VipV2NewIntentEvent
import cn.yq.days.event.VipV2PayFailEvent
import cn.yq.days.event.VipV2PaySucEvent
import cn.yq.days.model.OrderSource
import cn.yq.days.widget.vp.BaseTabPagerAdapter
import cn.yq.pay.order.OrderInfo
import cn.yq.pay.order.Pay_Method

import com.google.android.material.tabs.TabLayout
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.util.MyViewUtils
import com.kj.core.util.StatusBarUtil
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.notch.RomDetector
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper

/**
 * 会员开通入口Activity
 */
class VipOpenV2Activity: SupperActivity<NoViewModel, ActivityVipOpenV2Binding>() {

    /**
     * Entry code written by buildIntent, or 0 when the extra is missing. Codes above 200 make
     * initViews pick tab index 1 as the default.
     */
    private val firstOption: Int by lazy {
        intent.getIntExtra("first_option", 0)
    }

    /**
     * Label that buildIntent always writes. It is null only when the activity was started without
     * buildIntent, and getOrderSourceValue falls back to it.
     */
    private val callFromDesc: String? by lazy {
        intent?.getStringExtra("call_from_desc")
    }

    /**
     * Trimmed on read, because buildIntent stores the caller's text as given. It stays null when
     * the extra was omitted.
     */
    private val orderSourceDesc: String? by lazy {
        val result = intent?.getStringExtra("order_source_desc")
        result?.trim()
    }

    private val ugcRawSourceId: String? by lazy {
        val result = intent?.getStringExtra("ugc_raw_source_id")
        result?.trim()
    }

    /**
     * Created on first access in initViews and reused afterwards, so every tab and page reads from
     * one adapter.
     */
    private val pagerAdapter: ViewPagerAdapter by lazy {
        ViewPagerAdapter(supportFragmentManager)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Runs once from onCreate. It sets the status bar spacer, the back button, the pager and tabs,
     * and the default selection, in that order.
     */
    private fun initViews() {
        //状态栏占位高度
        if (RomDetector.supportsImmersiveStatusBar(this)) {
            val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
            // The spacer is resized only for a positive height. The width of -1 is MATCH_PARENT in
            // Android layout params.
            if (statusBarHeight > 0) {
                MyViewUtils.setLayoutParamsByPX(mBinding.actionBarStatusView, -1, statusBarHeight)
            }
        }

        //返回
        mBinding.actionBarBackView.setOnClickListener{
            // The back button does not finish the activity. It records a stat and posts
            // VipV2BackEvent with the selected tab index, leaving the response to the page.
            FailStatReporter.addEvent(STAT_PAGE_ID, STAT_PAGE_ID + "_back_click")
            val index = mBinding.actTabLayout.selectedTabPosition
            BusUtil.get().postEvent(VipV2BackEvent(index))
        }

        val vp = mBinding.actViewPager
        vp.adapter = pagerAdapter
        val tabLayout = mBinding.actTabLayout
        tabLayout.setBackgroundColor(Color.TRANSPARENT)
        // setupWithViewPager creates one tab per adapter page. That must happen before the loop
        // below, which reads those tabs through getTabAt.
        tabLayout.setupWithViewPager(vp, true)
        vp.offscreenPageLimit = 2

        // Example: firstOption 205 gives 1 and firstOption 12 gives 0. The loop below only visits
        // indexes below pagerAdapter.count, so it marks a tab as selected only when defPosition is
        // one of them.
        val defPosition = if (firstOption > 200) 1 else 0
        for(i in 0 until pagerAdapter.count){
            val tab = tabLayout.getTabAt(i)
            if(null != tab) {
                //Tab自定义布局,显示文字效果
                val tabLayoutId = pagerAdapter.getTabLayoutId()
                // Inflated without a parent, so the view is attached only through tab.customView.
                val view = layoutInflater.inflate(tabLayoutId, null)
                // A null background from the adapter clears any background the inflated layout
                // had.
                view.background = pagerAdapter.getPageBackground(i)
                tab.customView = view
                val textView = view.findViewById<TextView>(R.id.tv_tab)
                textView.setTextColor(tabLayout.tabTextColors)
                textView.text = pagerAdapter.getPageTitle(i)
                // This color state list replaces the tabTextColors set two lines above, so the
                // adapter decides the tab text colors.
                textView.setTextColor(pagerAdapter.getTextColorStateList())
                // The selection listener is added after this loop, so the default tab's selected
                // styling has to be applied by hand here.
                if(i == defPosition) {
                    onTabSelectionChanged(tab, true)
                }
            }
        }
        // This is set before the listener is registered, so the initial page does not trigger
        // onTabSelected.
        vp.setCurrentItem(defPosition)

        //TabLayout Tab切换事件
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Keeps the pager on the tapped tab with a smooth scroll.
                vp.setCurrentItem(tab.position, true)
                onTabSelectionChanged(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                onTabSelectionChanged(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun onTabSelectionChanged(tab: TabLayout.Tab, isSelected: Boolean){
    }

    /**
     * Falls back to the call_from_desc label when the inherited value is null or empty. For
     * example, buildIntent(context, 3) resolves to the label for code 3.
     */
    override fun getOrderSourceValue(): String? {
        val result = super.getOrderSourceValue()
        return if(result.isNullOrEmpty()) {
            this.callFromDesc
        } else result
    }

    /**
     * 统计页面事记录ID
     */
    override fun getStatEventID(): String {
        return super.getStatEventID()
    }

    /**
     * Tab index 1 gets its own stat parameter, and every other index uses the inherited one.
     */
    override fun getStatParamID(): String {
        val index = mBinding.actTabLayout.selectedTabPosition
        if(index == 1)
            return "321_lovers_vip_order_create_fail"
        return super.getStatParamID()
    }

    /**
     * The failure is forwarded with the selected tab index so the page can match it to the order
     * it started.
     */
    override fun handOnPayFail(orderInfo: OrderInfo, payMethod: Pay_Method) {
        DebugLog.info(TAG, "handOnPayFail()")
        val index = mBinding.actTabLayout.selectedTabPosition
        BusUtil.get().postEvent(VipV2PayFailEvent(index, orderInfo, payMethod))
    }

    /**
     * The success result is posted the same way as failures: tab index, order and payment method.
     */
    override fun handOnPaySuc(orderInfo: OrderInfo, payMethod: Pay_Method) {
        DebugLog.info(TAG, "handOnPaySuc()")
        val index = mBinding.actTabLayout.selectedTabPosition
        BusUtil.get().postEvent(VipV2PaySucEvent(index, orderInfo, payMethod))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DebugLog.info(TAG, "onCreate()")
        initViews()

        // In debug or test mode, the resolved order source is shown as a toast. Nothing is shown
        // when it is null.
        if(AppConstants.isDebug || AppConstants.isTestMode) {
            val text = getOrderSourceValue()
            text?.let {
                ToastHelper.showInfoToastWithDuration(it, true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        DebugLog.info(TAG, "onDestroy()")
    }

    /**
     * Only the first press (repeatCount 0) is consumed, and it posts a back event with index 0
     * rather than the selected tab. Repeats go to super. The event must not be null, because of
     * the !!.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event!!.repeatCount == 0) {
                BusUtil.get().postEvent(VipV2BackEvent(0))
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent replaces the stored intent, but lazy fields that were already read keep their
        // earlier values.
        setIntent(intent)
        DebugLog.info(TAG, "onNewIntent()")
        // Tells the page that a new intent arrived, always with index 0.
        BusUtil.get().postEvent(VipV2NewIntentEvent(0))
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        DebugLog.info(TAG, "onResumeFragments()")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        DebugLog.info(TAG, "onSaveInstanceState()")
    }

    companion object Launcher{
        const val STAT_PAGE_ID = "321_membership"

        /**
         * Writes first_option and its label, and writes the two optional extras only when they are
         * non-null. An unlisted code becomes its decimal text, so 99 becomes "99".
         */
        fun buildIntent(context: Context, firstOption: Int, orderSourceDesc: String? = null, ugcRawSourceId: String? = null): Intent {
            val intent = Intent(context, VipOpenV2Activity::class.java)
            intent.putExtra("first_option", firstOption)
            var callFromDesc = when(firstOption) {
                0 -> "开屏配置"
                1 -> "自定义小组件"
                2 -> "设置密码锁"
                3 -> "事件背景"
                4 -> "桌面图标"
                // Codes 5 and 6 share one label, matching toOrderSource, which maps both to
                // UserCenter.
                5, 6 -> "个人中心"
                7 -> "小记录背景"
                8 -> "小记录图片"
                9 -> "小记录文字"
                10 -> "小记录新增"
                11 -> "定制开屏"
                12 -> "守护者"
                13 -> "动态背景"
                14 -> "全局弹窗"
                15 -> "主页Banner"
                16 -> "主页右下角悬浮窗"
                17 -> "事件详情页Banner"
                18 -> "计时动画"
                19 -> "排版样式"
                20 -> "自定义录屏"
                21 -> "自定义分类封面"
                22 -> "事件回收站"
                23 -> "日历视图"
                24 -> "美化推荐banner"
                25 -> "待办背景"
                26 -> "习惯图标"
                27 -> "待办条数"
                28 -> "待办四象限"
                29 -> "习惯条数"
                30 -> "美图详情"
                31 -> "拍立传-合拍"
                32 -> "拍立传-单拍"
                33 -> "广告弹窗"
                201 -> "相册"
                202 -> "首页场景"
                203 -> "轨迹"
                204 -> "安全区"
                205 -> "情侣主页-领取"
                206 -> "用户资料页"
                207 -> "恋爱档案"
                208 -> "爱情证书"
                209 -> "惊喜会员日弹窗"
                else -> "${firstOption}"
            }
            //页面来源
            intent.putExtra("call_from_desc", callFromDesc)
            //订单来源
            orderSourceDesc?.let {
                intent.putExtra("order_source_desc", it)
            }
            //UGC来源
            ugcRawSourceId?.let {
                intent.putExtra("ugc_raw_source_id", it)
            }
            return intent
        }

        /**
         * Uses the same codes as buildIntent. Codes 7 through 10 all map to Remark, and any
         * unlisted code maps to OrderSource.Unkonwn.
         */
        fun toOrderSource(callFrom: Int): OrderSource {
            val orderSource = when(callFrom){
                0 -> OrderSource.Splash
                1 -> OrderSource.Widget
                2 -> OrderSource.CodeLock
                3 -> OrderSource.EventBack
                4 -> OrderSource.DeskTopIcon
                5 -> OrderSource.UserCenter
                6 -> OrderSource.UserCenter
                7 -> OrderSource.Remark
                10 -> OrderSource.Remark
                8 -> OrderSource.Remark
                9 -> OrderSource.Remark
                11 -> OrderSource.CustomSplash
                12 -> OrderSource.shz
                13 -> OrderSource.DynamicBack
                14 -> OrderSource.GlobalDialog
                15 -> OrderSource.MainBanner
                16 -> OrderSource.MainFloatBox
                17 -> OrderSource.EventDetailBanner
                18 -> OrderSource.TimeCalcAnim
                19 -> OrderSource.MainThemeStyle
                20 -> OrderSource.VideoRecord
                21 -> OrderSource.CategoryIcon
                22 -> OrderSource.Recover_Data
                23 -> OrderSource.CALENDER_VIEW
                24 -> OrderSource.UGC_TJ_BANNER
                25 -> OrderSource.MATTER_BG
                26 -> OrderSource.XG_ICON
                27 -> OrderSource.MATTER_ROW_COUNT
                28 -> OrderSource.MATTER_SXX
                29 -> OrderSource.XG_ROW_COUNT
                30 -> OrderSource.BZ_SETTING
                31 -> OrderSource.PLC_MERGE
                32 -> OrderSource.PLC_SINGLE
                33 -> OrderSource.VIP_DIALOG_AD_44
                209 -> OrderSource.VIP_DIALOG_43
                201 -> OrderSource.Album
                202 -> OrderSource.BG
                203 -> OrderSource.Travel
                204 -> OrderSource.Safety_area
                205 -> OrderSource.Page_Main
                206 -> OrderSource.Page_User
                207 -> OrderSource.Recover_DANG_AN
                208 -> OrderSource.Fetch_CERT
                else -> OrderSource.Unkonwn
            }
            return orderSource
        }
    }

    /**
     * Fragment Adapter
     */
    private inner class ViewPagerAdapter(fm: FragmentManager): BaseTabPagerAdapter(fm) {
        /**
         * A single page means the selected tab index is normally 0.
         */
        override fun getCount(): Int {
            return 1
        }

        /**
         * Each call returns a new fragment carrying the entry code, the label and whichever
         * optional extras are present.
         */
        override fun getItem(position: Int): Fragment {
            val bundle = Bundle()
            bundle.putInt("first_option", firstOption)
            bundle.putString("call_from_desc", callFromDesc)
            orderSourceDesc?.let {
                bundle.putString("order_source_desc", it)
            }
            ugcRawSourceId?.let {
                bundle.putString("ugc_raw_source_id", it)
            }
            val fragment = VipOpenFragment()
            fragment.arguments = bundle
            return fragment
        }

        fun getTabLayoutId(): Int{
            return R.layout.item_tab_layout_by_vip_v2
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        override fun getPageBackground(position: Int): Drawable? {
            // Returning null here clears each tab view's background in initViews.
            return null
        }

        //Called to display page image.
        override fun getPageImage(position: Int): Drawable {
            // Both states use the same resource, so the icon looks the same whether or not the tab
            // is selected.
            return createTabIcon(R.mipmap.ic_launcher, R.mipmap.ic_launcher)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return "会员"
        }

        override fun getTextColorStateList(): ColorStateList {
            // Read from the app-wide context, and set on each tab's TextView in initViews.
            return AppCompatResources.getColorStateList(AppConstants.context, R.color.tab_layout_by_icon_change)
        }

        /**
         * 创建Tab Icon的StateListDrawable
         * @param normalResId 正常状态的图标
         * @param selectedResId 按下及选中状态的图标
         * @return 按状态切换图标的StateListDrawable
         */
        @SuppressLint("UseCompatLoadingForDrawables")
        private fun createTabIcon(normalResId: Int, selectedResId: Int): StateListDrawable {
            // StateListDrawable uses the first entry whose states match. Pressed and selected are
            // therefore added before enabled, and the empty state set goes last as the fallback.
            val context = AppConstants.context
            val normalDrawable = context.resources.getDrawable(normalResId)
            val selectedDrawable = context.resources.getDrawable(selectedResId)
            val stateListDrawable = StateListDrawable()
            stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), selectedDrawable)
            stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)
            stateListDrawable.addState(intArrayOf(android.R.attr.state_enabled), normalDrawable)
            // default drawable
            stateListDrawable.addState(intArrayOf(), normalDrawable)
            return stateListDrawable
        }
    }
}
