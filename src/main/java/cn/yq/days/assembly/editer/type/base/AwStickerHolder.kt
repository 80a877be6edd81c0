/*
 * Binds a sticker-picker row whose nested RecyclerView lists the item's stickers as images. Each
 * bind attaches a fresh StickerAdapter, fills it on the next layout pass with data.stickerList,
 * and forwards any tap to actionListener.onStickerChanged with the tapped sticker. The companion
 * helpers get the binder instance passed in so they can reach its listener.
 */
package cn.yq.days.assembly.editer.type.base

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import cn.yq.days.R
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.model.WidgetBgAndStickerTagItem

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.umeng.analytics.util.D0.StickerChangeListener
import com.umeng.analytics.util.editor.StickerItem

/**
 * 贴纸item的provider
 */
class AwStickerHolder(val actionListener: StickerChangeListener): QuickItemBinder<StickerItem>() {

    override fun getLayoutId(): Int {
        return R.layout.aw_edit_sticker_layout
    }

    override fun convert(holder: BaseViewHolder, data: StickerItem) {
        val rv = holder.getView<RecyclerView>(R.id.aw_sticker_rv)
        // A new adapter per bind means no stickers from an earlier item bound to this view stay in
        // the list.
        val adapter = StickerAdapter()
        rv.adapter = adapter
        // The list is filled later, from the view's message queue, not during convert itself.
        rv.post {
            addStickerData(adapter, data)
        }
        // Here this is the AwStickerHolder binder, not the adapter, so the click helper can reach
        // actionListener.
        adapter.setOnItemClickListener { tempAdapter, itemView, pos ->
            onStickerItemClick(adapter, this, tempAdapter, itemView, pos)
        }
    }

    inner class StickerAdapter : BaseQuickAdapter<WidgetBgAndStickerTagItem,BaseViewHolder>(R.layout.item_aw_widget_edit_sticker_layout){
        override fun convert(holder: BaseViewHolder, item: WidgetBgAndStickerTagItem) {
            val icon = holder.getView<ImageView>(R.id.item_widget_edit_container_sticker_icon_iv)
            val showUrl = item.showUrl
            // A sticker with a null showUrl starts no Glide load for its icon.
            if(showUrl != null){
                GlideApp.with(context).load(showUrl).into(icon)
            }
        }
    }

    companion object{
        private fun addStickerData(adapter: StickerAdapter, data: StickerItem){
            // A null sticker list is treated as empty, so the row shows nothing.
            adapter.addData(data.stickerList ?: emptyList())
        }

        private fun onStickerItemClick(stickerAdapter: StickerAdapter, holder: AwStickerHolder, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val sticker = stickerAdapter.getItem(position)
            holder.actionListener.onStickerChanged(sticker)
        }
    }



}
