/*
 * Hosts the matter screen: a two-page pager (list and four-quadrant views) with custom tabs, an
 * action bar, and a full-screen background image. The tab listener keeps the pager page, tab text
 * style and stat events in step. A guide dialog sends non-VIP users back to page 0. The background
 * comes from the saved choice, or from a network fetch when that choice has no image URL. The icon
 * and tab colours follow MySharePrefUtil.hasNoMatterBg(). Bus events re-apply the background, open
 * the settings menu and tell home-screen widgets to refresh.
 */
package cn.yq.days.act

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import cn.yq.days.R
import cn.yq.days.assembly.appwidget.AwBaseDaysAppWidget
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.ActivityMatterLstBinding
import cn.yq.days.event.OnMatterBgCheckedEvent
import cn.yq.days.event.OnMatterBgLoadedEvent
import cn.yq.days.event.OnMatterLstChangedEvent
import cn.yq.days.event.OnMatterSettingClickEvent
import cn.yq.days.fragment.DialogLifecycleListener
import cn.yq.days.fragment.MatterDialogSXX
import cn.yq.days.fragment.MatterFragmentA
import cn.yq.days.fragment.MatterFragmentB
import cn.yq.days.http.HttpService
import cn.yq.days.model.SplashItem
import cn.yq.days.util.MySharePrefUtil
import cn.yq.days.widget.CustomViewPager
import cn.yq.days.widget.vp.BaseTabPagerAdapter

import com.google.android.material.tabs.TabLayout
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widget2.DebugLog

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MatterListActivity : SupperActivity<NoViewModel, ActivityMatterLstBinding>(), View.OnClickListener {

    companion object {
        /**
         * Stat-event group id passed as the first argument of every FailStatReporter.addEvent call
         * in this activity.
         */
        const val TOOL_ID = "321_tool_matter"

        fun createIntent(ctx: Context): Intent {
            return Intent(ctx, MatterListActivity::class.java)
        }
    }

    /**
     * Built lazily on first use in initViews, which also creates the fragments through the
     * activity's FragmentManager.
     */
    private val pagerAdapter: TabViewPagerAdapter by lazy {
        TabViewPagerAdapter(supportFragmentManager)
    }

    /**
     * 更多菜单(MatterDialogMore)是否正在显示, 由菜单打开/关闭时设置
     */
    private var moreDialogShowing = false

    /**
     * Called from outside this activity by the more menu when it opens and closes; onClick reads
     * the flag to skip a repeated settings tap.
     */
    fun setMoreDialogShowing(showing: Boolean) {
        moreDialogShowing = showing
    }

    /**
     * 当前列表模式, 即当前页: 0 列表, 1 四象限
     */
    fun getListMode(): Int = mBinding.actViewPager.currentItem

    /**
     * Null tab is ignored. A checked tab also becomes the pager's current page. Its label is set
     * to 16dip bold, and an unchecked one to 14dip regular. The label is only found in a custom
     * view that has an R.id.tv_tab child, so tabs not yet customized by initViews get no text
     * change.
     */
    private fun updateTabStyle(tab: TabLayout.Tab?, checked: Boolean) {
        tab?.let { t->
            if (checked){
                mBinding.actViewPager.currentItem=t.position
            }
            t.customView?.findViewById<TextView>(R.id.tv_tab)?.let { tv->
                if (checked){
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16f)
                    tv.typeface=Typeface.DEFAULT_BOLD
                }else{
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14f)
                    tv.typeface=Typeface.DEFAULT
                }
            }
            if (AppConstants.isDebug){
                DebugLog.info(TAG,"updateTabStyle(),tabTitle=${t.text},checked=$checked")
            }
        }
    }


    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Dispatches the four action-bar and add-button clicks by view identity; a null view or any
     * other view does nothing.
     */
    override fun onClick(v: View?) {
        v?:return
        if (v==mBinding.actionBarRightSettingIv){
            // The more dialog is already open (a quick second tap): no second one.
            if (moreDialogShowing) return
            FailStatReporter.addEvent(TOOL_ID,"321_tool_matter_set_click")
            // The current page index travels in the event, so whoever handles it knows whether the
            // list (0) or quadrant (1) page is showing.
            BusUtil.get().postEvent(OnMatterSettingClickEvent(mBinding.actViewPager.currentItem))
        }else if (v==mBinding.actionBarRightBgIv){
            FailStatReporter.addEvent(TOOL_ID,"321_tool_matter_bg_click")
            // The preview image shown on the background settings screen matches the page: index 1
            // gives preview_2, any other index gives preview_1.
            val tabIndex=mBinding.actViewPager.currentItem
            var previewRes= if(tabIndex==1) {
                R.mipmap.ic_matter_bg_preview_2
            }else {
               R.mipmap.ic_matter_bg_preview_1
            }
            startActivity(MatterBgSettingActivity.createIntent(this,previewResId = previewRes))
        }
        else if(v==mBinding.actionBarBackView){
            FailStatReporter.addEvent(TOOL_ID,"321_tool_matter_back_click")
            finish()
        }else if (v==mBinding.fgMatterLstAddIv){
            FailStatReporter.addEvent(TOOL_ID,"321_tool_matter_add_click")
            startActivity(MatterCreateActivity.newCreateIntent(this))
        }
    }

    /**
     * Bridges TabLayout selection to the pager, styling, stats and the non-VIP guide dialog;
     * created once at the end of initViews.
     */
    private inner class TabSelectListener(private val pager: CustomViewPager) : TabLayout.OnTabSelectedListener{
        override fun onTabReselected(tab: TabLayout.Tab) {

        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            tab.let {
                // Animated page change; updateTabStyle then sets the same index again, which
                // leaves the pager where it is.
                pager.setCurrentItem(it.position,true)
                updateTabStyle(it,true)

                if(it.position==0){
                    FailStatReporter.addEvent(TOOL_ID,"321_tool_matter_list_click")
                }else{
                    FailStatReporter.addEvent(TOOL_ID,"321_tool_matter_quadrant_click")
                }

                //触发引导对话框
                if (!MySharePrefUtil.isVip() && mBinding.actViewPager.currentItem!=0){
                    val dialog=MatterDialogSXX.create(this@MatterListActivity.supportFragmentManager)
                    dialog.mChangeListener = (object : DialogLifecycleListener {
                        override fun onDismissed(extra: Bundle?) {
                            super.onDismissed(extra)
                            //回到默认tab项目
                            mBinding.actViewPager.currentItem=0
                        }
                    })
                    dialog.show()
                }

            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            updateTabStyle(tab,false)
        }

    }

    /**
     * Supplies exactly two pages: position 0 is MatterFragmentA and every other position is
     * MatterFragmentB. The extra getters feed the custom tab views that initViews builds.
     */
    private class TabViewPagerAdapter(supportFragmentManager: FragmentManager) : BaseTabPagerAdapter(supportFragmentManager) {
        override fun getCount(): Int {
            return 2
        }

        override fun getItem(position: Int): Fragment {
            return if (position==0){
                MatterFragmentA()
            }
            else{
                MatterFragmentB()
            }
        }

        override fun getPageTitle(position: Int): CharSequence {
            return if (position==0){
                "事项"
            } else{
                "四象限"
            }
        }

        override fun getPageBackground(position: Int): Drawable? {

            // Loaded from the application context held in AppConstants; refreshThemeByBg only uses
            // this drawable for the light skin.
            val background = ContextCompat.getDrawable(AppConstants.context, R.drawable.sh_tab_layout_matter_change_bg)

            return background
        }

        override fun getTextColorStateList(): ColorStateList {
            return AppCompatResources.getColorStateList(AppConstants.context, R.color.tab_layout_by_matter_change)
        }

        override fun getPageImage(position: Int): Drawable {
            return createStateDrawable(R.mipmap.ic_launcher, R.mipmap.ic_launcher)
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        private fun createStateDrawable(normalRes: Int, checkedRes: Int): StateListDrawable {
            val a = AppConstants.context.resources.getDrawable(normalRes)
            val b = AppConstants.context.resources.getDrawable(checkedRes)
            // StateListDrawable uses the first entry whose states match, so pressed and selected
            // are listed before enabled, and the empty catch-all comes last.
            return StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_pressed), b) // pressed
                addState(intArrayOf(android.R.attr.state_selected), b) // selected
                addState(intArrayOf(android.R.attr.state_enabled), a) // enabled
                addState(intArrayOf(), a) // default state
            }
        }

        /**
         * Layout for each custom tab view; it must contain a TextView with id tv_tab, which
         * initViews and updateTabStyle look up.
         */
        fun getItemLayoutId(): Int {
            return R.layout.item_tab_layout_by_change_matter
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        FailStatReporter.addEvent(TOOL_ID,"321_tool_matter_view")

        // Views and tabs must exist before applyBackground, because refreshThemeByBg restyles the
        // tab custom views.
        initViews()
        applyBackground()
    }

    private fun initViews() {
        handNotchWidget(mBinding.actionBarStatusView)
        mBinding.actionBarBackView.setOnClickListener(this)
        mBinding.actionBarRightBgIv.setOnClickListener(this)
        mBinding.actionBarRightSettingIv.setOnClickListener(this)
        mBinding.fgMatterLstAddIv.setOnClickListener(this)

        val viewPager=mBinding.actViewPager
        viewPager.adapter=pagerAdapter

        val tabLayout=mBinding.actTabLayout
        tabLayout.setBackgroundColor(Color.TRANSPARENT)
        // Tabs are created from the adapter here, so getTabAt in the loop below only returns tabs
        // after this call.
        tabLayout.setupWithViewPager(viewPager,true)

        // With only two pages, a limit of 2 keeps both fragments alive while switching.
        viewPager.offscreenPageLimit=2

        //初始化选中
        val tabCount=pagerAdapter.count
        for(i in 0 until  tabCount){
            val t1=tabLayout.getTabAt(i)
            t1?.let {
                val tabLayoutId=pagerAdapter.getItemLayoutId()
                val tabView=layoutInflater.inflate(tabLayoutId, null)
                tabView.background=pagerAdapter.getPageBackground(i)
                it.customView=tabView

                val tvTab=tabView.findViewById<TextView>(R.id.tv_tab)
                tvTab.text=pagerAdapter.getPageTitle(i)
                tvTab.setTextColor(pagerAdapter.getTextColorStateList())

                if (i==0){
                    // The first tab is styled directly because the selection listener is only
                    // attached after this loop.
                    updateTabStyle(it,true)
                }
            }
        }

        // Attached last, so setup itself triggers no stat event or guide dialog.
        tabLayout.addOnTabSelectedListener(TabSelectListener(viewPager))
    }

    override fun onResume() {
        super.onResume()
        //触发引导对话框
        if (!MySharePrefUtil.isVip() && mBinding.actViewPager.currentItem!=0){
            val dialog=MatterDialogSXX.create(this@MatterListActivity.supportFragmentManager)
            dialog.mChangeListener = (object : DialogLifecycleListener {
                override fun onDismissed(extra: Bundle?) {
                    super.onDismissed(extra)
                    //回到默认tab项目
                    mBinding.actViewPager.currentItem=0
                }
            })
            dialog.show()
        }
        //桌面逐日清单小组件
        AwBaseDaysAppWidget.broadcastToAllWidgets(this,"cn.yq.days.aw.widget.matter.change")
    }

    //加载Url
    private fun loadBgImage(item: SplashItem,isNeedPostEvent: Boolean) {
        // Empty or null bigIcon ends the method before any event or image load. Otherwise the
        // loaded event is posted before Glide starts, so listeners hear of the item even if the
        // download then fails.
        val  imgUrl= item.bigIcon
        DebugLog.info(TAG,"loadImgUrl(),imgUrl=$imgUrl")
        if (imgUrl.isNullOrEmpty()){
            return
        }
        if(isNeedPostEvent){
            val evt=OnMatterBgLoadedEvent(item)
            BusUtil.get().postEvent(evt)
        }
        // The default top background serves as placeholder, error image and fallback, so the view
        // always shows something.
        GlideApp.with(this)
            .load(imgUrl)
            .error(R.mipmap.ma_fga_bg_top)
            .placeholder(R.mipmap.ma_fga_bg_top)
            .fallback(R.mipmap.ma_fga_bg_top)
            .into(mBinding.actMatterBgBottom)
    }

    //加载背景URL
    private fun applyBackground(item: SplashItem? = null) {

        // The theme colours are refreshed first, on every call, even when the method returns early
        // below.
        refreshThemeByBg("01")

        val imgUrl=MySharePrefUtil.getMatterBg()
        // A stored value of exactly two underscores marks the default background: the bundled
        // image is shown and no saved item or network fetch is used.
        if ("__"==imgUrl){
            mBinding.actMatterBgBottom.setImageResource(R.mipmap.ma_fga_bg_top)
            return
        }

        var mData:SplashItem? = MatterBgSettingActivity.getSavedItem()
        // An explicit item, such as one from OnMatterBgCheckedEvent, overrides the saved one. The
        // loaded event is only posted when none was passed, so a user's pick does not echo back on
        // the bus.
        mData=item?: mData
        val isNeedPostEvent= item==null

        val sbMatter=mData?.bigIcon
        if (sbMatter.isNullOrEmpty()){
            DebugLog.error(TAG,"startLoadBgURL(),imgUrl is null")
            // Without an image URL the background is fetched asynchronously. On success the result
            // replaces mData and is loaded; on failure the default image is shown.
            this.launchStart({
                HttpService.loadMatterBg2()
            }, { result ->
                mData=result
                mData?.run {
                    loadBgImage(this,isNeedPostEvent)
                }

            }, { t ->
                mBinding.actMatterBgBottom.setImageResource(R.mipmap.ma_fga_bg_top)
            })

        }else{
            mData?.run {
                loadBgImage(this,isNeedPostEvent)
            }
        }



    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnMatterBgCheckedEvent(evt:OnMatterBgCheckedEvent){
        // Runs on the main thread, as applyBackground touches views directly.
        applyBackground(evt.splashItem)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnMatterLstChangedEvent(evt:OnMatterLstChangedEvent){
        AwBaseDaysAppWidget.broadcastToAllWidgets(this,"cn.yq.days.aw.widget.matter.change")
    }

    /**
     * VIP users always get a white settings icon. Otherwise it is black only when there is no
     * custom background (light skin), matching refreshThemeByBg.
     */
    fun updateSettingIconColor(isVip:Boolean){
        if (isVip){
            mBinding.actionBarRightSettingIv.setColorFilter(Color.WHITE)
        }
        else{
            val isLight = MySharePrefUtil.hasNoMatterBg()
            if(isLight){
                mBinding.actionBarRightSettingIv.setColorFilter(Color.BLACK)
            }else{
                mBinding.actionBarRightSettingIv.setColorFilter(Color.WHITE)
            }
        }

    }

    /**
     * Returns the same value as getListMode: the pager's current page index.
     */
    fun getCurrentTabIndex():Int{
        return mBinding.actViewPager.currentItem
    }

    /**
     * The from value is only logged. Light skin (no custom background) uses black icons, the "a"
     * add icon, a transparent top overlay and the adapter's tab background. Otherwise it uses
     * white icons, the "b" add icon, a translucent dark overlay and a second tab background.
     */
    fun refreshThemeByBg(from:String) {
        //根据背景配置文字内容色彩
        DebugLog.info(TAG,"handBgChanged(),from=$from")
        val isLightSkin=MySharePrefUtil.hasNoMatterBg()
        if (isLightSkin) {
            mBinding.fgMatterLstAddIv.setImageResource(R.mipmap.ic_matter_add_a)
            mBinding.actMatterBgTop.setBackgroundColor(Color.TRANSPARENT)

            mBinding.actionBarBackView.setColorFilter(Color.BLACK)
            mBinding.actionBarRightBgIv.setColorFilter(Color.BLACK)
            mBinding.actionBarRightSettingIv.setColorFilter(Color.BLACK)
            mBinding.actTabParentLayout.setBackgroundColor(Color.parseColor("#EF7D7E"))
        } else {
            mBinding.fgMatterLstAddIv.setImageResource(R.mipmap.ic_matter_add_b)
            mBinding.actMatterBgTop.setBackgroundColor(Color.parseColor("#1A000000"))

            mBinding.actionBarBackView.setColorFilter(Color.WHITE)
            mBinding.actionBarRightBgIv.setColorFilter(Color.WHITE)
            mBinding.actionBarRightSettingIv.setColorFilter(Color.WHITE)
            mBinding.actTabParentLayout.setBackgroundColor(Color.parseColor("#99000000"))
        }


        val tabCount=pagerAdapter.count
        for(i in 0 until  tabCount){
            val t1=mBinding.actTabLayout.getTabAt(i)
            t1?.let {
                // Tabs without a custom view are skipped, so this only restyles tabs once
                // initViews has run.
                val tabView=it.customView
                tabView?.let { k->
                    if (isLightSkin) {
                        k.background = pagerAdapter.getPageBackground(i)
                    }
                    else{
                        k.background=ContextCompat.getDrawable(this, R.drawable.sh_tab_layout_matter_change_bg_2)
                    }
                }
            }
        }
    }
}
