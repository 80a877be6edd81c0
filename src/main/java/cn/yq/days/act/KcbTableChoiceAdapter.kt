/*
 * Binds each course table's name into a row and shows the flag layout only on the row whose rrId
 * equals the selected id. A null selection flags no row. Setting the id does not rebind rows by
 * itself.
 */
package cn.yq.days.act

import cn.yq.days.R
import cn.yq.days.model.kcb.KcbCourseTable

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class KcbTableChoiceAdapter :
    BaseQuickAdapter<KcbCourseTable, BaseViewHolder>(R.layout.item_kcb_table_lst) {
    private var selectedRrId: Long? = 0

    override fun convert(holder: BaseViewHolder, item: KcbCourseTable) {
        holder.setText(R.id.item_kcb_table_title_tv, item.name.toString())
        val rrId = item.rrId
        val selectedFlag = selectedRrId != null && rrId == selectedRrId
        holder.setVisible(R.id.item_kcb_table_flag_layout, selectedFlag)
    }

    fun setSelectedRrId(id: Long?) {
        selectedRrId = id
    }
}
