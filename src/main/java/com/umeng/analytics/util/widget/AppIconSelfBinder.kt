/*
 * Shows one selectable app icon per row in a multi-type list: convert sets the icon image and
 * decides whether the check mark appears. It compares the row's tmpItemId with the id most
 * recently passed to selectItem.
 */
package com.umeng.analytics.util.widget

import android.view.View
import android.widget.ImageView

import cn.yq.days.R
import cn.yq.days.model.AppIconBySelfItem

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AppIconSelfBinder : QuickItemBinder<AppIconBySelfItem>() {

    private var selectedId: String? = null

    /**
     * Only stores the id. Rows change only when convert runs for them again.
     */
    fun selectItem(itemId: String) {
        selectedId = itemId
    }

    override fun convert(holder: BaseViewHolder, data: AppIconBySelfItem) {
        /*图标显示*/
        holder.getView<ImageView>(R.id.item_app_icon_img_iv).setImageResource(data.icon)
        /*是否选中显示*/
        holder.getView<ImageView>(R.id.item_app_icon_checked_iv).also { iv ->
            selectedId?.also {sid ->
                if(sid == data.tmpItemId){
                    iv.visibility = View.VISIBLE
                }else{
                    iv.visibility = View.GONE
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_app_icon_by_self
    }
}
