/*
 * Renders a row of frequently used desktop app icons as a horizontal list nested inside an outer
 * list row. Each convert builds a fresh inner BaseBinderAdapter that draws AppIconByOtherItem
 * entries with a separate icon binder. That adapter gets a fixed-width header and is filled with
 * the row's usedLst. Clicks on any icon are routed back to this binder, which logs an event and
 * opens AppIconChangeActivity.
 */
package com.umeng.analytics.util.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.yq.days.R
import cn.yq.days.act.AppIconChangeActivity
import cn.yq.days.base.AppConstants
import cn.yq.days.fragment.ToolsFragment
import cn.yq.days.model.AppIconByOtherItem
import cn.yq.days.model.RowItemByDeskTopUsed

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.events.FailStatReporter

/**
 * 显示经常使用的桌面App图标
 */
class DesktopUsedRowBinder : QuickItemBinder<RowItemByDeskTopUsed>(), OnItemClickListener {

    /**
     * Holds the inner adapter created by the latest convert call, so it refers to the row bound
     * most recently.
     */
    var binderAdapter: BaseBinderAdapter? = null

    override fun convert(holder: BaseViewHolder, data: RowItemByDeskTopUsed) {
        // A new adapter is made on every bind rather than reused. The recycled RecyclerView never
        // keeps items or listeners from a previous row.
        binderAdapter = BaseBinderAdapter().apply {
            setOnItemClickListener(this@DesktopUsedRowBinder)
            addItemBinder(AppIconByOtherItem::class.java, com.umeng.analytics.util.X0.DesktopUsedIconBinder())
        }
        val rv = holder.getView<RecyclerView>(R.id.row_item_desk_top_rv)
        rv.run {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = binderAdapter
        }
        binderAdapter?.run {
            // The header is given a width of 20dp and wrap-content height. It is inserted at index
            // 0 with horizontal orientation, so it sits before the first icon.
            val headerView = LayoutInflater.from(AppConstants.context).inflate(R.layout.layout_header_by_row_item_splash,null)
            headerView.layoutParams = LinearLayout.LayoutParams(20f.dpInt,ViewGroup.LayoutParams.WRAP_CONTENT)
            addHeaderView(headerView,0,LinearLayout.HORIZONTAL)
            // The adapter starts from an empty list, and usedLst is appended after it. An empty
            // usedLst leaves only the header visible.
            setNewInstance(mutableListOf())
            addData(data.usedLst)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.row_item_by_desktop_used
    }

    /**
     * The position is ignored: every icon opens the same screen. When findActivity yields null,
     * neither the event nor the navigation happens.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        ToolsFragment.findActivity(view.context)?.also {
            FailStatReporter.addEvent("321_Featured", "321_Featured_myApp-icon_item_click")
            it.startActivity(AppIconChangeActivity.createIntent(it))
        }
    }
}
