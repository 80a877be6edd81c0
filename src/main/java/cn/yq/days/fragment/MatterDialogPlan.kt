/*
 * Shows a bottom-anchored dialog with three tabs over a pager of child fragments, where the user
 * picks a plan time for a matter. The first page is MatterFragmentPlanChildA and the other two are
 * MatterFragmentPlanChildB, and each gets its position and the optional MatterInfo in its
 * arguments. The adapter keeps weak references to the pages, keyed by position. The OK button asks
 * the visible page for its checked event and posts it on BusUtil. Clear posts a clear event
 * instead, and each of the two closes the dialog only when a page is found.
 */
package cn.yq.days.fragment

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.FragmentMatterPlanBinding
import cn.yq.days.event.OnMatterPlanTimeCheckedEvent
import cn.yq.days.event.OnMatterPlanTimeClearEvent
import cn.yq.days.model.MatterInfo
import cn.yq.days.widget.CustomViewPager
import cn.yq.days.widget.vp.BaseTabPagerAdapter
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.tabs.TabLayout
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import java.lang.ref.WeakReference

/**
 * 时间规划弹框
 */
class MatterDialogPlan : SupperDialogFragment<NoViewModel, FragmentMatterPlanBinding>(),
    View.OnClickListener {

    companion object Factory {
        fun create(
            manager: FragmentManager,
            info: MatterInfo? = null
        ): MatterDialogPlan {
            // matterInfo has to be set here, before the view is created, because the lazy adapter
            // reads it on first use and the tab choice reads it in initViews.
            val inst = MatterDialogPlan()
            inst.setFragmentManager(manager)
            inst.matterInfo = info
            return inst
        }
    }

    private var matterInfo: MatterInfo? = null

    /**
     * Built on childFragmentManager so the pages are nested inside this dialog; matterInfo is
     * captured once, at the first access.
     */
    private val adapter: PlanTabViewPagerAdapter by lazy {
        return@lazy PlanTabViewPagerAdapter(childFragmentManager, matterInfo)
    }

    override fun getDimAmount() = 0.40f

    override fun getHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getGravity() = Gravity.BOTTOM

    private fun initViews() {
        mBinding.fgMatterPlanOk.setOnClickListener(this@MatterDialogPlan)
        mBinding.fgMatterPlanClear.setOnClickListener(this@MatterDialogPlan)

        val viewPager = mBinding.actViewPager.apply {
            this.adapter = this@MatterDialogPlan.adapter
        }

        mBinding.actTabLayout.apply {
            setBackgroundColor(0)
            setupWithViewPager(viewPager, true)
            // With three pages, a limit of 1 keeps the neighbours of the current page alive, so
            // from the middle page all three stay created.
            viewPager.offscreenPageLimit = 1

            // plan type 2 opens the second tab, 3 the third, anything else the first
            val checkedPos = when (matterInfo?.planType) {
                2 -> 1
                3 -> 2
                else -> 0
            }

            // Each tab set up by setupWithViewPager gets its default view replaced by a custom
            // layout, and that layout's tv_tab text takes the adapter's title and colour state
            // list.
            for (i in 0 until adapter.count) {
                getTabAt(i)?.apply {
                    val v = layoutInflater
                        .inflate(adapter.getLayoutRes(), null)
                        .apply {
                            background = adapter.getPageBackground(i)
                        }
                    customView = v
                    v.findViewById<TextView>(R.id.tv_tab).apply {
                        setTextColor(tabTextColors)
                        text = adapter.getPageTitle(i)
                        setTextColor(adapter.getTextColorStateList())
                    }
                    // The selection listener is only attached below, so the starting tab is styled
                    // here by hand; for example, planType 3 gives checkedPos 2, which makes "全天"
                    // 18dp bold and moves the pager to page 2.
                    if (i == checkedPos) onTabChecked(this, true)
                }
            }

            viewPager.currentItem = checkedPos
            addOnTabSelectedListener(
                PlanTabListener(
                    viewPager,
                    this@MatterDialogPlan
                )
            )
        }
    }

    /**
     * Styles a tab's label as checked (18dp bold) or unchecked (16dp normal); when checked it also
     * moves the pager to that tab's position.
     */
    private fun onTabChecked(tab: TabLayout.Tab?, checked: Boolean) {
        tab?.apply {
            if (checked) {
                mBinding.actViewPager.currentItem = position
            }
            customView?.findViewById<TextView>(R.id.tv_tab)?.apply {
                if (checked) {
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                    setTypeface(Typeface.DEFAULT_BOLD)
                } else {
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                    setTypeface(Typeface.DEFAULT)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onClick(v: View?) {
        if (v == null) return
        // The labelled run lets return@loop leave only this block: if there is no page or the page
        // returns a null event, nothing is posted and the dialog stays open.
        if (v == mBinding.fgMatterPlanOk) run loop@{
            val curPos = mBinding.actViewPager.currentItem
            val fg = adapter.getPlanPage(curPos)
            val event = fg?.getCheckedEvent() ?: return@loop
            BusUtil.get().postEvent(event)
            dismiss()
        }
        if (v == mBinding.fgMatterPlanClear) run loop@{
            val curPos = mBinding.actViewPager.currentItem
            if (adapter.getPlanPage(curPos) == null) return@loop
            // The clear event carries 0L for both of its values.
            BusUtil.get().postEvent(OnMatterPlanTimeClearEvent(0L, 0L))
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // Any exception from the keyboard leak workaround is printed and swallowed, so tearing
            // down the view cannot crash on it.
            activity?.let { KeyboardUtils.fixSoftInputLeaks(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Implemented by the pager pages; returning null from getCheckedEvent keeps the dialog open
     * when OK is tapped.
     */
    interface PlanPage {
        fun getCheckedEvent(): OnMatterPlanTimeCheckedEvent?
    }

    private class PlanTabViewPagerAdapter(
        fm: FragmentManager,
        val matterInfo: MatterInfo? = null
    ) :
        BaseTabPagerAdapter(fm) {

        override fun getPageImage(position: Int): Drawable {
            return createStateDrawable(R.mipmap.ic_launcher, R.mipmap.ic_launcher)
        }

        fun getLayoutRes(): Int {
            return R.layout.item_tab_layout_by_change_matter
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        override fun getPageBackground(position: Int): Drawable? {
            return null
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        private fun createStateDrawable(
            normalResId: Int,
            selectedResId: Int
        ): StateListDrawable {
            val context = AppConstants.context
            // Both drawables are loaded through the application context from AppConstants, not the
            // dialog's context.
            val nd = context.resources.getDrawable(normalResId)
            val sd = context.resources.getDrawable(selectedResId)
            return StateListDrawable().apply {
                // A StateListDrawable uses the first state that matches, so pressed and selected
                // must come before enabled, and the empty set comes last as the fallback.
                addState(intArrayOf(android.R.attr.state_pressed), sd)
                addState(intArrayOf(android.R.attr.state_selected), sd)
                addState(intArrayOf(android.R.attr.state_enabled), nd)
                addState(intArrayOf(), nd)
            }
        }

        override fun getTextColorStateList(): ColorStateList {
            return AppCompatResources.getColorStateList(
                AppConstants.context,
                R.color.sl_tab_layout_by_matter_plan
            )
        }

        /**
         * Any position past 2 also gets the "全天" title.
         */
        override fun getPageTitle(p: Int): CharSequence = when (p) {
            0 -> "时间点"
            1 -> "时间段"
            2 -> "全天"
            else -> "全天"
        }

        override fun getCount(): Int = 3

        /**
         * Positions 1 and 2 both get MatterFragmentPlanChildB, and the two are told apart only by
         * the "fg_pos" argument; "fg_data" is added only when matterInfo is non-null.
         */
        override fun getItem(position: Int): Fragment {
            val bundle = Bundle().apply {
                putInt("fg_pos", position)
            }
            return when (position) {
                0 -> MatterFragmentPlanChildA()
                else -> MatterFragmentPlanChildB()
            }.also {
                matterInfo?.let { e ->
                    bundle.putSerializable("fg_data", e)
                }
                it.arguments = bundle
                // Pages restored by the pager without getItem are registered in instantiateItem.
                pages["$position"] = WeakReference(it)
            }
        }

        /**
         * Whatever the base adapter returns is recorded only when it implements PlanPage,
         * overwriting any earlier entry for that position.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return super.instantiateItem(container, position).also {
                if (it is PlanPage) pages["$position"] = WeakReference(it)
            }
        }

        /**
         * Keys are the decimal position as a string, for example "2". The values are weak, so a
         * collected page reads as null.
         */
        private val pages: MutableMap<String, WeakReference<PlanPage>> = mutableMapOf()

        /**
         * Returns null when no page was registered for pos or its fragment has been garbage
         * collected.
         */
        fun getPlanPage(pos: Int): PlanPage? {
            val w = pages["$pos"]
            val fg = w?.get()
            return fg
        }
    }

    /**
     * Keeps the pager and the tab styling in step with what the user taps; reselecting a tab does
     * nothing.
     */
    private class PlanTabListener(
        private val pager: CustomViewPager,
        private val dia: MatterDialogPlan
    ) : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            // Passes true so the pager scrolls with animation; onTabChecked then sets the same
            // item again, which does not move the pager a second time.
            pager.setCurrentItem(tab.position, true)
            dia.onTabChecked(tab, true)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            dia.onTabChecked(tab, false)
        }

    }

}
