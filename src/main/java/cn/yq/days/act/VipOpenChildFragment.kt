/*
 * Hosts one horizontally paged set of membership option cards for a single tab id, read together
 * with a start card position from the fragment arguments. onViewCreated builds a
 * ChildViewPagerAdapter over that tab's options, narrows the pager and adds page margins and a
 * page transformer, binds the indicator and jumps to the requested card. Later, a
 * ChangeVpIndexEvent carrying the same tab id moves the pager to another card. Both the start
 * position and event indexes are capped at the last option, and touches on the surrounding parent
 * view are forwarded to the pager.
 */
package cn.yq.days.act

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperFragment
import cn.yq.days.databinding.FgVipOpenChildBinding
import cn.yq.days.event.ChangeVpIndexEvent
import cn.yq.days.fragment.VipOpFragment
import cn.yq.days.fragment.VipOpFragmentBy0
import cn.yq.days.holder.Zoom2
import cn.yq.days.model.VipItemByOptions
import cn.yq.days.widget.vp.BaseTabPagerAdapter
import com.blankj.utilcode.util.ScreenUtils
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt
import com.kj.core.util.MyViewUtils
import com.umeng.analytics.util.widget2.DebugLog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 会员页面的子容器页面
 *
 */
class VipOpenChildFragment : SupperFragment<NoViewModel, FgVipOpenChildBinding>() {

    private val firstOption: Int by lazy { arguments?.getInt("first_option", 0) ?: 0 }

    /**
     * If the key is absent, getString returns ""; the "null" string is used only when arguments
     * itself is null. Either value is passed to getOptions as is.
     */
    private val tabId: String by lazy { arguments?.getString("tab_id", "") ?: "null" }

    /**
     * Start card index; it is 0 when the arguments or the key are missing.
     */
    private val cardPos: Int by lazy { arguments?.getInt("card_pos", 0) ?: 0 }

    /**
     * Resolved once, on first use, from the tab id; the adapter, the event handler and both
     * position caps all use this same list.
     */
    private val options: List<VipItemByOptions> by lazy {
        VipOpenFragment.getOptions(tabId)
    }


    /**
     * Opts this fragment into event bus use, which the handChangeVpIndexEvent subscriber below
     * relies on.
     */
    override fun useEventBus(): Boolean {
        return true
    }




    //切换vp的index
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handChangeVpIndexEvent(sucEvent: ChangeVpIndexEvent) {
        DebugLog.debug(TAG, "handChangeVpIndexEvent(),tabId=" + sucEvent.tabId)
        // Every subscriber gets each ChangeVpIndexEvent, so this fragment ignores events meant for
        // other tabs.
        if (sucEvent.tabId != tabId) return
        val index = sucEvent.cardIndex
        // Caps the index at the last card: with 5 options, a cardIndex of 7 selects index 4. Lower
        // values pass through unchanged.
        val realIndex = index.coerceAtMost(options.size - 1)
        mBinding.actVipChildViewPager.setCurrentItem(realIndex)
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        val fragmentManager = childFragmentManager
        val adapter = ChildViewPagerAdapter(fragmentManager, options, tabId)

        //init viewPager
        val vp_infos = mBinding.actVipChildViewPager
        // A 17dp gap between pages together with clipChildren false lets neighbouring cards show
        // at the sides of the narrowed pager.
        vp_infos.pageMargin = 17.0F.dpInt
        vp_infos.setClipChildren(false)

        val customer = Zoom2()
        vp_infos.setPageTransformer(true, customer)
        // Keeps up to 4 pages on each side of the current one alive instead of recreating them on
        // every swipe.
        vp_infos.offscreenPageLimit = 4
        vp_infos.adapter = adapter
        // The indicator is bound after the adapter is set, so it sees the final page count.
        mBinding.contentVpIndicator.setViewPager(vp_infos)

        val isVip = System.currentTimeMillis() != 0L
        if (isVip) {
            // Sets the pager to the screen width minus 52dp and the height from
            // vip_op_view_pager_height; for example a 1080px screen at density 3 gives 1080 - 156
            // = 924px.
            val screenWidth = ScreenUtils.getScreenWidth()
            val vpWidth = screenWidth - 52.0F.dpInt
            val vpHeight = resources.getDimensionPixelSize(R.dimen.vip_op_view_pager_height)
            MyViewUtils.setLayoutParamsByPX(vp_infos, vpWidth, vpHeight)

        }

        vp_infos.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                vp_infos.setCurrentItem(position, true)
                val tabTitle = adapter.getPageTitle(position).toString()
                DebugLog.info(TAG, "onTabSelected(),title=" + tabTitle)
            }
        })

        // Same cap as the event handler: a cardPos past the end opens the last card.
        val currentPos = cardPos.coerceAtMost(options.size - 1)
        vp_infos.currentItem = currentPos
        // 该处理事件冲突Viewpager
        mBinding.actVipChildVpParent.setOnTouchListener { v, event -> mBinding.actVipChildViewPager.dispatchTouchEvent(event) }
    }


    /**
     * Supplies one page per option and, through BaseTabPagerAdapter, a title and a state-dependent
     * icon for each page.
     */
    class ChildViewPagerAdapter(fm: FragmentManager, val options: List<VipItemByOptions>, val tabId: String) :
        BaseTabPagerAdapter(fm) {

        fun getItemLayoutId(): Int {
            return R.layout.item_vip_open_options
        }

        override fun getCount(): Int {
            return options.size
        }

        override fun getItem(position: Int): Fragment {
            // The first page uses VipOpFragmentBy0 and every later page VipOpFragment; both
            // receive the option as a Serializable under KEY_OPTION_ITEM plus the tab id.
            val fragment = if (position == 0) {
                VipOpFragmentBy0()
            } else {
                VipOpFragment()
            }
            val args = Bundle()
            args.putSerializable("KEY_OPTION_ITEM", options[position])
            args.putString("tab_id", tabId)
            fragment.arguments = args
            return fragment
        }

        override fun getPageBackground(position: Int): Drawable? {
            return null
        }

        override fun getPageImage(position: Int): Drawable {
            val option = options[position]
            return createSelector(option.normalIcon, option.checkedIcon)
        }

        override fun getPageTitle(position: Int): CharSequence {
            val title = options[position].title
            return title
        }


        @SuppressLint("UseCompatLoadingForDrawables")
        private fun createSelector(resNormal: Int, resPressed: Int): StateListDrawable {
            // The application context is used because the adapter holds no Context of its own.
            val context = AppConstants.context
            val normal = context.resources.getDrawable(resNormal)
            val pressed = context.resources.getDrawable(resPressed)
            val stateListDrawable = StateListDrawable()
            stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), pressed)
            stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), pressed)
            stateListDrawable.addState(intArrayOf(android.R.attr.state_enabled), normal)
            stateListDrawable.addState(intArrayOf(), normal)
            return stateListDrawable
        }
    }


}
