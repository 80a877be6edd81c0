/*
 * Binds the empty-desktop placeholder row. Clicking its image resolves the hosting activity from
 * the view's context, records a stat event and opens the app icon change screen.
 */
package com.umeng.analytics.util.widget

import android.view.View
import cn.yq.days.R
import cn.yq.days.act.AppIconChangeActivity
import cn.yq.days.fragment.ToolsFragment
import cn.yq.days.model.TempDesktopEmpty
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.umeng.analytics.util.events.FailStatReporter

class DesktopEmptyBinder : QuickItemBinder<TempDesktopEmpty>(){

    override fun getLayoutId(): Int {
        return R.layout.row_item_by_desktop_empty
    }

    override fun convert(holder: BaseViewHolder, data: TempDesktopEmpty) {
        holder.getView<View>(R.id.row_item_empty_iv).setOnClickListener {
            openAppIconChange(it)
        }
    }

    companion object{

        private fun openAppIconChange(view: View) {
            val act = ToolsFragment.findActivity(view.context)
            // If no activity can be resolved from the context, the click does nothing and no event
            // is recorded.
            if(act != null){
                FailStatReporter.addEvent("321_Featured", "321_Featured_myApp-icon_item_click")
                act.startActivity(AppIconChangeActivity.createIntent(act))
            }
        }
    }
}
