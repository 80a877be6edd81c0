/*
 * Binds the photo-frame picker row. Convert sizes the nested list by widget size, attaches a fresh
 * PhotoFrameAdapter and fills it after layout with data.frameList. Each frame cell sets its image
 * width from templateType and loads effectUrl with 4dp rounded corners. The entry with id "none"
 * gets a placeholder icon and a grey background. A tap keeps at most one frame checked: the first
 * checked row is cleared, the tapped one is checked, both rows are redrawn, and the listener
 * receives the chosen frame.
 */
package cn.yq.days.assembly.editer.type.pic

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.model.aw.WidgetPhotoFrameItem

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.ext.dp
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.widgetitem.PhotoFrameListener
import com.umeng.analytics.util.widgetitem.PhotoFrameItem

/**
 * 相框
 */
class AwPhotoFrameHolder(val actionListener: PhotoFrameListener): QuickItemBinder<PhotoFrameItem>() {
    override fun convert(holder: BaseViewHolder, data: PhotoFrameItem) {
        val root = holder.getView<ConstraintLayout>(R.id.photo_frame_root_layout)
        val rv = holder.getView<RecyclerView>(R.id.aw_photo_frame_rv)

        // The clone copies the root's current constraints, so applying the set changes only the
        // list's height.
        val set = ConstraintSet()
        set.clone(root)
        // A SMALL widget gets a 50dp-high list, and every other size gets 30dp.
        val rvHeight = if(data.awWidgetSize == AwWidgetSize.SMALL){
            50f.dpInt
        }else{
            30f.dpInt
        }
        set.constrainHeight(rv.id,rvHeight)
        set.applyTo(root)

        val adapter = PhotoFrameAdapter()
        rv.adapter = adapter

        rv.post {
            addPhotoFrames(adapter,data)
        }
        adapter.setOnItemClickListener { tempAdapter, itemView, pos ->
            onPhotoFrameClick(adapter,this,tempAdapter,itemView,pos)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.aw_edit_photo_frame_layout
    }

    inner class PhotoFrameAdapter : BaseQuickAdapter<WidgetPhotoFrameItem, BaseViewHolder>(R.layout.item_aw_photo_frame_layout){
        override fun convert(holder: BaseViewHolder, item: WidgetPhotoFrameItem) {
            val root = holder.getView<ConstraintLayout>(R.id.item_aw_photo_frame_root_layout)
            val isNone = item.id == "none"

            //隐藏/显示 无样式相框icon
            holder.setVisible(R.id.item_aw_photo_frame_none_iv,isNone)


            val roundIv = holder.getView<ImageView>(R.id.item_aw_photo_frame_riv)
            val set = ConstraintSet()
            set.clone(root)
            // The value is applied as the frame image's width: 50dp for templateType 1, 68dp for
            // any other type.
            val rvHeight = if(item.templateType == 1){
                50f.dpInt
            }else{
                68f.dpInt
            }
            set.constrainWidth(roundIv.id,rvHeight)
            set.applyTo(root)

            //根据check状态 展示/隐藏 Icon
            holder.setVisible(R.id.item_aw_photo_frame_checked_riv,item.checkState)
            // A new background is built on each bind. It is grey only for the "none" entry and
            // transparent otherwise, and its 4dp corners match the RoundedCorners transform used
            // for the loaded image.
            val roundIvBg = GradientDrawable()
            roundIvBg.setColor(if(isNone){ Color.parseColor("#F4F4F4") }else{ Color.TRANSPARENT })
            roundIvBg.cornerRadius =  4f.dp
            roundIv.background = roundIvBg
            val round = RoundedCorners(4f.dpInt)
            GlideApp.with(context)
                .load(item.effectUrl)
                .transform(round)
                .into(roundIv)
        }

    }

    companion object{
        private fun addPhotoFrames(adapter: PhotoFrameAdapter, data: PhotoFrameItem){
            // The data is reset to an empty list before adding, so the adapter holds only this
            // item's frames.
            adapter.setNewInstance(ArrayList())
            adapter.addData(data.frameList)
        }

        private fun onPhotoFrameClick(photoFrameAdapter: PhotoFrameAdapter, holder: AwPhotoFrameHolder, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val photoFrame = photoFrameAdapter.getItem(position)
            // This holds the index of the first checked frame, or -1 if no frame is checked. Only
            // the first match is cleared.
            var oldNotSelected = -1
            for (index in photoFrameAdapter.data.indices) {
                if(photoFrameAdapter.data[index].checkState){
                    oldNotSelected = index
                    break
                }
            }
            // For example, if row 2 is checked and row 4 is tapped, row 2 is cleared and row 4 is
            // checked. If the tapped row was already checked, it is cleared and then rechecked,
            // and the listener is still called.
            if(oldNotSelected != -1){
                photoFrameAdapter.getItem(oldNotSelected).checkState = false
                photoFrameAdapter.notifyItemChanged(oldNotSelected)
            }
            photoFrame.checkState = true
            photoFrameAdapter.notifyItemChanged(position)
            holder.actionListener.onPhotoFrameChoice(photoFrame)
        }
    }
}
