/*
 * Backs a multi-type list whose item providers are chosen by each item's itemType. Every item view
 * also passes through GalleryAdapterHelper, built from the span count and spacing, once when its
 * holder is created and again each time it is bound.
 */
package cn.yq.days.act.aw

import android.view.ViewGroup
import cn.yq.days.widget.gallery.GalleryAdapterHelper
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.umeng.analytics.util.widget.BaseWidgetBinder

class AwTemplateConfByPubAdapter constructor(
    spanCount: Int,
    spacing: Int
) : BaseProviderMultiAdapter<MultiItemEntity>() {

    private val galleryHelper: GalleryAdapterHelper = GalleryAdapterHelper(spanCount, spacing)

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The helper sees the position and total item count before the provider fills in the view.
        galleryHelper.onBindViewHolder(holder.itemView,position,this.itemCount)
        super.onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        galleryHelper.onCreateViewHolder(parent,holder.itemView)
        return holder
    }

    fun getStyleHolder(item: MultiItemEntity):BaseWidgetBinder<MultiItemEntity>{
        // Throws if no provider is registered for the item's type, or if that provider is not a
        // BaseWidgetBinder.
        return getItemProvider(item.itemType) as BaseWidgetBinder<MultiItemEntity>
    }


    /**
     * The view type is the entity's own itemType, the same key getStyleHolder uses, so both
     * resolve to the same provider.
     */
    override fun getItemType(data: List<MultiItemEntity>, position: Int): Int {
        return data[position].itemType
    }
}
