package com.umeng.analytics.util.widget

import cn.yq.days.R
import cn.yq.days.model.kcb.KcbQueryItemInfo

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class KcbQueryItemBinder: QuickItemBinder<KcbQueryItemInfo>() {

    override fun convert(holder: BaseViewHolder, data: KcbQueryItemInfo) {
        holder.setText(R.id.item_4x2_k01_node_time_tv,data.nodeIndexDesc)
        // When timeInterval or kc is null, those views are cleared, so a reused holder
        // does not keep the text it showed for an earlier item.
        data.timeInterval?.let {
            holder.setText(R.id.item_4x2_k01_node_title_tv,it.descByIndex())
        } ?: holder.setText(R.id.item_4x2_k01_node_title_tv, "")
        data.kc?.let {
            holder.setText(R.id.item_4x2_k01_kc_title_tv, it.name)
            holder.setText(R.id.item_4x2_k01_teacher_tv, it.teacher.toString())
            holder.setText(R.id.item_4x2_k01_room_tv, it.room.toString())
        } ?: run {
            holder.setText(R.id.item_4x2_k01_kc_title_tv, "")
            holder.setText(R.id.item_4x2_k01_teacher_tv, "")
            holder.setText(R.id.item_4x2_k01_room_tv, "")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_style_4x2_k01_child
    }
}
