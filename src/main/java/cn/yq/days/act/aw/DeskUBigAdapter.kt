/*
 * Lays out a horizontal big-image gallery using BRVAH's binder adapter with load-more support.
 * Each item view goes through a GalleryAdapterHelper when it is created and again at every bind.
 */
package cn.yq.days.act.aw

import android.view.ViewGroup

import cn.yq.days.widget.gallery.GalleryAdapterHelper

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 桌面上面的大图轮播
 */
class DeskUBigAdapter(
    width: Int, height: Int,
) : BaseBinderAdapter(),LoadMoreModule {
    /**
     * Built once from the constructor's width and height, which cannot change afterwards.
     */
    private val galleryHelper: GalleryAdapterHelper = GalleryAdapterHelper(width,height)
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Runs before the binder fills the item, and is given the position and the current
        // itemCount.
        galleryHelper.onBindViewHolder(holder.itemView,position,itemCount)
        super.onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        // The helper sees the parent and the new item view before the holder is returned.
        galleryHelper.onCreateViewHolder(parent, holder.itemView)
        return holder
    }

}
