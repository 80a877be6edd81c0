/*
 * A FrameLayout that fetches wallpaper cards over the network and shows one tab and one pager page
 * per card, keeping the TabLayout and ViewPager2 selection in step. Callers pass a display mode, a
 * setting view, a settings model and an optional listener to show, which stores them and starts
 * the load. The stored copies let the retry panel rerun the same load after an empty or failed
 * response. Each page is a fragment built by the inner adapter, which gives every fragment the
 * same model, listener and setting view.
 */
package cn.yq.days.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cn.yq.days.act.EventBackgroundSettingActivity
import cn.yq.days.databinding.LayoutEventBgSetStaticBinding
import cn.yq.days.databinding.LayoutWidgetEditTemplateContainerTabTextBinding
import cn.yq.days.fragment.EventBackgroundSettingStaticFragment
import cn.yq.days.http.HttpService
import cn.yq.days.model.EventBackgroundSettingInfo
import cn.yq.days.model.ugc.UgcCard
import com.google.android.material.tabs.TabLayout
import com.kj.core.base.NetWordRequest
import com.umeng.analytics.util.events.FailStatReporter

class EventBackgroundSettingStaticV @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), NetWordRequest {

    /**
     * Inflated without a parent, so the root's size comes from the MATCH_PARENT params given to
     * addView in init.
     */
    private val mBinding = LayoutEventBgSetStaticBinding.inflate(LayoutInflater.from(context))

    init {
        addView(
            mBinding.root,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // Keeps up to three pages on each side of the current one alive, so switching between
        // nearby tabs does not rebuild their fragments.
        mBinding.layoutEventBgStaticVp.offscreenPageLimit = 3

        mBinding.layoutEventBgSetTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { tb ->
                    FailStatReporter.addEvent("321_event_background", "321_event_background_type_click")
                    // The page callback selects a tab whenever a page changes, which calls back
                    // here; since the pager is then already on that position, this check stops the
                    // loop.
                    if (mBinding.layoutEventBgStaticVp.currentItem != tb.position) {
                        mBinding.layoutEventBgStaticVp.setCurrentItem(tb.position)
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * Tabs are appended in card order, so a tab's index equals its pager position.
     */
    private fun addNewTab(title: String) {
        val tabLayout = mBinding.layoutEventBgSetTab

        val tab = tabLayout.newTab()
        val textBinding = LayoutWidgetEditTemplateContainerTabTextBinding.inflate(
            LayoutInflater.from(tabLayout.context)
        )
        textBinding.widgetEditTemplateTextTv.text = title
        tab.customView = textBinding.root
        tabLayout.addTab(tab)
    }

    private fun initTabLayout(
        tempShowMode: Int,
        settingView: EventBackgroundSettingView,
        backGroundSettingModel: EventBackgroundSettingInfo,
        mEventListener: OnEventBackgroundSettingViewEventListener?
    ) {
        // The first block runs the request, the second receives the card list, which may be null,
        // and the third runs on failure.
        launchStart(
            {
                HttpService.loadCards2("WallPaper")
            },
            {
                val tabList = it ?: emptyList()
                // An empty list and a failure both lead to the retry panel; a non-empty list in a
                // context other than EventBackgroundSettingActivity adds nothing.
                if (tabList.isNotEmpty()) {
                    (context as? EventBackgroundSettingActivity)?.let { activity ->
                        tabList.forEach { card ->
                            addNewTab(card.title ?: "")
                        }

                        // Tabs are added before the adapter is set, so the tab count matches
                        // getItemCount.
                        val adapter = EventBackgroundStaticVp2Adapter(
                            activity,
                            tempShowMode,
                            tabList,
                            settingView,
                            backGroundSettingModel,
                            mEventListener
                        )
                        mBinding.layoutEventBgStaticVp.adapter = adapter
                        mBinding.layoutEventBgStaticVp.registerOnPageChangeCallback(object :
                            ViewPager2.OnPageChangeCallback() {
                            override fun onPageSelected(position: Int) {
                                super.onPageSelected(position)
                                // Swiping the pager selects the matching tab; getTabAt returns
                                // null for an index with no tab, and then nothing is selected.
                                mBinding.layoutEventBgSetTab.getTabAt(position)?.select()
                            }
                        })
                    }
                } else {
                    showTabRetryV()
                }
            },
            {
                showTabRetryV()
            })
    }

    private fun hideTabRetryV() {
        mBinding.retryV.root.visibility = View.GONE
    }

    private var settingV: EventBackgroundSettingView? = null

    private var backGroundSettingModel: EventBackgroundSettingInfo? = null

    private var showMode: Int = 0

    private fun showTabRetryV() {
        // show stores both values before it loads, so on that path the panel appears; without them
        // there is nothing to retry with.
        if (settingV != null && backGroundSettingModel != null) {
            mBinding.retryV.root.visibility = View.VISIBLE
            mBinding.retryV.retryTv.setOnClickListener {
                hideTabRetryV()
                // Reruns the load with the values stored by show, for example the same showMode
                // and model after a network error.
                initTabLayout(
                    showMode,
                    settingV!!,
                    backGroundSettingModel!!,
                    mEventListener
                )
            }
        }
    }

    private var mEventListener: OnEventBackgroundSettingViewEventListener? = null

    /**
     * Entry point: stores the arguments for later retries, then starts the load.
     */
    fun show(
        showMode: Int,
        settingV: EventBackgroundSettingView,
        backGroundSettingModel: EventBackgroundSettingInfo,
        mEventListener: OnEventBackgroundSettingViewEventListener?
    ) {
        this.showMode = showMode
        this.settingV = settingV
        this.backGroundSettingModel = backGroundSettingModel
        this.mEventListener = mEventListener
        initTabLayout(showMode, settingV, backGroundSettingModel, mEventListener)
    }

    /**
     * Builds one fragment per card in tabList, in the same order as the tabs.
     */
    inner class EventBackgroundStaticVp2Adapter(
        val fgAct: FragmentActivity,
        private val tempShowMode: Int,
        private var tabList: List<UgcCard> = emptyList(),
        private val backgroundSettingView: EventBackgroundSettingView,
        val backGroundSettingModel: EventBackgroundSettingInfo,
        val mEventListener: OnEventBackgroundSettingViewEventListener?
    ) :
        FragmentStateAdapter(fgAct) {

        override fun getItemCount(): Int {
            return tabList.size

        }

        override fun createFragment(position: Int): Fragment {
            // The card at the same index as the tab is passed to newInstance; the model, listener
            // and setting view are set as properties afterwards.
            val fragment = EventBackgroundSettingStaticFragment.newInstance(tempShowMode, tabList[position])
            fragment.settingInfo = (backGroundSettingModel)
            fragment.eventListener = (mEventListener)
            fragment.settingView = (backgroundSettingView)
            return fragment
        }
    }

}
