/*
 * Shows a dialog that fetches a habit library, groups its items by tag into one tab and one
 * ViewPager2 page per tag, and lets the user pick a single item across all pages. initView wires
 * the pager and buttons. loadHabitLibrary then fills tabTitles and pagerAdapter before setupTabs
 * binds the TabLayout, so a tab and its page share the same index. Every page's
 * HabitSampleChildAdapter reports clicks to onItemClick, which moves the checked state and records
 * selectedItem. The submit button hands selectedItem to callback and closes the dialog.
 */
package cn.yq.days.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import cn.yq.days.R
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.CustomTabHabitSampleBinding
import cn.yq.days.databinding.DialogClockInCreateSampleBinding
import cn.yq.days.http.HttpService
import cn.yq.days.model.BaseLoadingImpl
import cn.yq.days.model.ClockInHabitLibraryAdapterItem
import cn.yq.days.model.ClockInHabitLibraryItem
import cn.yq.days.model.ClockInHabitLibraryResult

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csdn.roundview.CircleImageView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.U0.HabitSampleCallback

/**
 * 打卡习惯创建选择模板弹窗。
 */
class DialogClockInCreateHabitSample :
    SupperDialogFragment<NoViewModel, DialogClockInCreateSampleBinding>(),
    View.OnClickListener, BaseLoadingImpl, OnItemClickListener {

    /**
     * 选中结果回调。
     */
    var callback: HabitSampleCallback? = null

    /**
     * Tab titles in the same order as pagerAdapter's pages, so index i of both refers to the same
     * tag group.
     */
    private val tabTitles: MutableList<String> = mutableListOf()
    /**
     * Last item clicked on any page; it stays null until the first click.
     */
    private var selectedItem: ClockInHabitLibraryItem? = null

    private val pagerAdapter = HabitViewPagerAdapter()
    /**
     * Holds the same grouping as the pages, and as a LinkedHashMap it keeps tags in first-seen
     * order.
     */
    private val itemsByTag: MutableMap<String?, List<ClockInHabitLibraryItem>> = linkedMapOf()

    /**
     * Only a selection change restyles the tabs; unselect and reselect need nothing, because
     * refreshTabStyles redraws every tab in one pass.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            refreshTabStyles()
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

        override fun onTabReselected(tab: TabLayout.Tab?) = Unit
    }

    override fun initView(rootView: View) {
        mBinding.habitSampleVp2.adapter = pagerAdapter
        mBinding.cancelTv.setOnClickListener(this)
        mBinding.submitIv.setOnClickListener(this)

        loadHabitLibrary()
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.cancelTv -> dismiss()
            mBinding.submitIv -> {
                // With nothing selected, submit acts like cancel and calls no callback.
                val item = selectedItem ?: run {
                    dismiss()
                    return
                }
                callback?.onSampleChosen(item)
                dismiss()
            }
        }
    }

    /**
     * 拉取习惯库数据并初始化 tab/list。
     */
    private fun loadHabitLibrary() {
        launchStart(
            { HttpService.loadHabitLibrary() },
            { result: ClockInHabitLibraryResult? ->
                val list = result?.lists.orEmpty()
                // A null or empty result adds no tabs and no pages.
                if (list.isNotEmpty()) {
                    // groupBy keeps keys in first-seen order, so items tagged A, B, A give tabs
                    // [A, B] and pages [[1st, 3rd], [2nd]]; a null tagName becomes an empty tab
                    // title.
                    val grouped = list.groupBy { it.tagName }
                    val adapterItems = mutableListOf<ClockInHabitLibraryAdapterItem>()
                    grouped.keys.forEach {
                        tabTitles.add(it.orEmpty())
                        adapterItems.add(ClockInHabitLibraryAdapterItem(grouped[it].orEmpty()))
                    }
                    itemsByTag.putAll(grouped)
                    pagerAdapter.addData(adapterItems)
                    // Tabs are set up only after the pages exist, since the mediator reads
                    // tabTitles by page position.
                    setupTabs()
                }
            },
            { },
            { showLoading() },
            { loadingComplete() }
        )
    }

    /**
     * 初始化 tab 视图并绑定 ViewPager2。
     */
    private fun setupTabs() {
        // Without an activity there is nothing to inflate the custom tab views from, so the tabs
        // are left unbound.
        if (activity == null) {
            return
        }

        // The mediator creates one tab per page and gives each tab a custom view holding its
        // title.
        TabLayoutMediator(mBinding.habitSampleTab, mBinding.habitSampleVp2) { tab, position ->
            val customTab = CustomTabHabitSampleBinding.inflate(LayoutInflater.from(activity))
            tab.customView = customTab.root
            customTab.tabTitleTv.text = tabTitles[position]
        }.attach()

        // The listener is added after attach, so refreshTabStyles is called directly once to style
        // the tab that is already selected.
        mBinding.habitSampleTab.addOnTabSelectedListener(tabSelectedListener)
        refreshTabStyles()
    }

    /**
     * 更新所有 tab 的选中态与视觉样式。
     */
    private fun refreshTabStyles() {
        // selectedTabPosition is -1 when no tab is selected, and then every tab gets the
        // unselected style.
        val selectedPosition = mBinding.habitSampleTab.selectedTabPosition
        for (position in tabTitles.indices) {
            // Tabs without a custom view are skipped.
            val customTab = mBinding.habitSampleTab.getTabAt(position)?.customView ?: continue
            val tabTitleView = customTab.findViewById<TextView>(R.id.tab_title_tv)

            if (position == selectedPosition) {
                tabTitleView.typeface = Typeface.DEFAULT_BOLD
                tabTitleView.background = GradientDrawable().apply {
                    setStroke(1.5f.dpInt, Color.BLACK)
                    setColor(Color.parseColor("#FAEFD3"))
                    cornerRadius = 10f.dp
                }
            } else {
                tabTitleView.typeface = Typeface.DEFAULT
                tabTitleView.background = GradientDrawable().apply {
                    cornerRadius = 10f.dp
                    setColor(Color.parseColor("#F8F8F8"))
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the listener so the TabLayout holds no reference to this dialog once its view
        // is gone.
        mBinding.habitSampleTab.removeOnTabSelectedListener(tabSelectedListener)
    }

    override fun showLoading() {
        mBinding.loadingLayout.root.visibility = View.VISIBLE
    }

    override fun loadingComplete() {
        mBinding.loadingLayout.root.visibility = View.GONE
    }

    override fun showEmptyV() = Unit

    override fun hideEmptyV() = Unit

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Positions whose item is not a ClockInHabitLibraryItem are ignored.
        val item = adapter.getItem(position) as? ClockInHabitLibraryItem ?: return

        // Clears the check on the previous selection and on every item in the clicked page's list,
        // so only one item across all pages stays checked. selectedItem always holds the last item
        // clicked.
        val previous = selectedItem
        if (previous != null && previous !== item) {
            previous.checkState = false
            // If the previous item sits on another page, that page is rebound so its list redraws
            // without the check; the clicked page is redrawn below.
            if (adapter.data.none { it === previous }) {
                val pageIndex = pagerAdapter.data.indexOfFirst { page -> page.lists.any { it === previous } }
                if (pageIndex >= 0) {
                    pagerAdapter.notifyItemChanged(pageIndex)
                }
            }
        }
        adapter.data.forEach {
            if (it is ClockInHabitLibraryItem) {
                it.checkState = false
            }
        }

        item.checkState = true
        selectedItem = item
        // Redraws the whole clicked page so both the cleared stroke and the new stroke show.
        adapter.notifyDataSetChanged()
    }

    /**
     * 单个 tab 下的二级列表适配器。
     */
    inner class HabitSampleChildAdapter :
        BaseQuickAdapter<ClockInHabitLibraryItem, BaseViewHolder>(R.layout.item_habit_sample_child_layout) {

        override fun convert(holder: BaseViewHolder, item: ClockInHabitLibraryItem) {
            val iconView = holder.getView<CircleImageView>(R.id.habit_icon_civ)
            // Falls back to the default habit icon when loading fails.
            GlideApp.with(context)
                .load(item.iconUrl)
                .error(R.mipmap.default_clock_in_habit_icon)
                .into(iconView)

            // Both branches set the stroke because holders are reused for other items.
            if (item.checkState) {
                iconView.strokeWidth = 2f
                iconView.strokeColor = Color.BLACK
            } else {
                iconView.strokeWidth = 0f
                iconView.strokeColor = Color.TRANSPARENT
            }

            holder.setText(R.id.habit_title_tv, item.title)
        }
    }

    /**
     * ViewPager 页级适配器，每页内容是一份二级列表。
     */
    inner class HabitViewPagerAdapter :
        BaseQuickAdapter<ClockInHabitLibraryAdapterItem, BaseViewHolder>(R.layout.item_habit_sample_vp_layout) {

        override fun convert(holder: BaseViewHolder, item: ClockInHabitLibraryAdapterItem) {
            val recyclerView = holder.getView<RecyclerView>(R.id.item_habit_sample_vp_rv)
            // A new child adapter is built on each bind, so notifyItemChanged on a page rebuilds
            // its list from the items' current checkState.
            val childAdapter = HabitSampleChildAdapter()
            recyclerView.adapter = childAdapter
            childAdapter.addData(item.lists)
            // Clicks on every page go to the dialog's onItemClick, which keeps a single selection
            // across pages.
            childAdapter.setOnItemClickListener(this@DialogClockInCreateHabitSample)
        }
    }

    companion object {
        /**
         * Returns a new dialog with fmManager set on it; callback must be set before submit is
         * pressed to receive the chosen item.
         */
        fun create(fmManager: FragmentManager): DialogClockInCreateHabitSample {
            val dialog = DialogClockInCreateHabitSample()
            dialog.setFragmentManager(fmManager)
            return dialog
        }
    }
}
