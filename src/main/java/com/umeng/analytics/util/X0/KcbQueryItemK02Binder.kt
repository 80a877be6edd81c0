/*
 * Fills one course row of the 4x2 timetable widget list from a KcbQueryItemInfo: the node label is
 * always set, the time-slot title only when timeInterval is present, and course name, teacher and
 * room only when kc is present.
 */
package com.umeng.analytics.util.X0

import cn.yq.days.R
import cn.yq.days.model.kcb.KcbQueryItemInfo
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** 课程表 - 单个课程 */
class KcbQueryItemK02Binder : QuickItemBinder<KcbQueryItemInfo>() {

    override fun getLayoutId(): Int {
        return R.layout.layout_style_4x2_k02_app_child
    }

    override fun convert(holder: BaseViewHolder, data: KcbQueryItemInfo) {
        holder.setText(R.id.item_4x2_k02_node_time_tv, data.nodeIndexDesc)
        // When a field is null its setter is skipped, so that view keeps whatever text it already
        // held.
        data.timeInterval?.let {
            holder.setText(R.id.item_4x2_k02_node_title_tv, it.descByIndex())
        }
        data.kc?.let {
            holder.setText(R.id.item_4x2_k02_kc_title_tv, it.name)
            holder.setText(R.id.item_4x2_k02_teacher_tv, "${it.teacher}")
            holder.setText(R.id.item_4x2_k02_room_tv, "${it.room}")
        }
    }
}
