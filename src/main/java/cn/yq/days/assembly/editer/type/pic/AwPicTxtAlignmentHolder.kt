/*
 * Binds the picture-and-text alignment picker. Three fixed TxtAlignItem entries live in the
 * companion and are exposed through getTxtAlignItems. Each bind marks the entry whose alignValue
 * equals data.currentAlign and adds these same entries to a fresh adapter after layout. A tap
 * checks only the entry with the tapped itemId, redraws every row, and passes that entry's
 * alignValue to the listener.
 */
package cn.yq.days.assembly.editer.type.pic

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.yq.days.R
import cn.yq.days.model.TxtAlignItem

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csdn.roundview.RoundImageView
import com.umeng.analytics.util.widgetitem.AlignmentListener
import com.umeng.analytics.util.widgetitem.PicTxtAlignmentItem

/**
 * 图文排版样式holder
 */
class AwPicTxtAlignmentHolder(val actionListener: AlignmentListener): QuickItemBinder<PicTxtAlignmentItem>() {
    override fun getLayoutId(): Int {
        return R.layout.aw_edit_pic_txt_alignment
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: BaseViewHolder, data: PicTxtAlignmentItem) {
        val rv = holder.getView<RecyclerView>(R.id.txt_align_rv)
        val adapter = AlignmentAdapter()
        rv.adapter = adapter

        rv.post {
            bindAlignmentItems(data,adapter)
        }

        adapter.setOnItemClickListener { tempAdapter, itemView, pos ->
            onAlignmentItemClick(adapter,this,tempAdapter,itemView,pos)
        }
    }

    inner class AlignmentAdapter : BaseQuickAdapter<TxtAlignItem, BaseViewHolder>(R.layout.item_widget_edit_container_txt_alignment_layout){
        override fun convert(holder: BaseViewHolder, item: TxtAlignItem) {
            val img = holder.getView<RoundImageView>(R.id.item_widget_edit_container_txt_alignment_icon_iv)
            img.setImageResource(item.imgRes)
            // The checked entry gets a black outline, and the others get an invisible one.
            if(item.checkState){
                img.setStrokeColor(Color.BLACK)
            }else{
                img.setStrokeColor(Color.TRANSPARENT)
            }
        }

    }

    companion object AlignItemsProvider {
        const val ALIGN_STYLE1_ID = 110
        const val ALIGN_STYLE2_ID = 111
        const val ALIGN_STYLE3_ID = 112

        /**
         * These objects, and their checkState flags, are shared by every AlignmentAdapter and by
         * callers of getTxtAlignItems, because binding adds the same instances to each adapter.
         */
        private val txtAlignItems = mutableListOf(
            TxtAlignItem(ALIGN_STYLE1_ID, R.mipmap.icon_widget_edit_txt_alignment_style1, 1),
            TxtAlignItem(ALIGN_STYLE2_ID, R.mipmap.icon_widget_edit_txt_alignment_style2, 2),
            TxtAlignItem(ALIGN_STYLE3_ID, R.mipmap.icon_widget_edit_txt_alignment_style3, 3)
        )

        fun getTxtAlignItems():List<TxtAlignItem>{
            return txtAlignItems
        }

        private fun bindAlignmentItems(data: PicTxtAlignmentItem, adapter: AlignmentAdapter){
            txtAlignItems.forEach {
                // For example, if currentAlign is 2, only the style2 entry is checked. If no
                // alignValue matches, no entry is checked.
                it.checkState = data.currentAlign == it.alignValue
            }
            adapter.addData(txtAlignItems)
        }

        private fun onAlignmentItemClick(alignmentAdapter: AlignmentAdapter, picTxtAwPicTxtAlignmentHolder: AwPicTxtAlignmentHolder, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val align = alignmentAdapter.getItem(position)
            // Entries are matched by itemId, so exactly one row ends up checked whichever row was
            // checked before.
            for (idnex in alignmentAdapter.data.indices) {
                alignmentAdapter.data[idnex].checkState = align.itemId == alignmentAdapter.data[idnex].itemId
            }
            // The whole list is refreshed because any row's outline may have changed.
            alignmentAdapter.notifyDataSetChanged()

            // The listener receives the alignment value (1 to 3), not the itemId (110 to 112).
            picTxtAwPicTxtAlignmentHolder.actionListener.onAlignmentChange(align.alignValue)
        }
    }

}
