/*
 * Binds a reminder category cell. The icon comes from a local resource when getCategoryCoverRes
 * maps the category to one, and otherwise categoryIconIndex is loaded through Glide.
 */
package com.umeng.analytics.util.widget

import android.view.ViewGroup
import android.widget.ImageView

import cn.yq.days.R
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.model.RemindCategory

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.umeng.analytics.util.ext.getCategoryCoverRes

class RemindCategoryBinder(private val layoutId: Int) : QuickItemBinder<RemindCategory>() {

    /**
     * This is the id of the highlighted category, and null means no highlight. A new value takes
     * effect on the next convert.
     */
    private var selectedCategoryId: String? = null
    fun setSelectedCategoryId(categoryId: String?) {
        selectedCategoryId = categoryId
    }

    override fun convert(holder: BaseViewHolder, data: RemindCategory) {
        val ivView = holder.getView<ImageView>(R.id.item_category_iv)
        val categoryIconIndex = data.getCategoryCoverRes()
        // A value of -1 means there is no bundled resource.
        if (categoryIconIndex != -1) {
            ivView.setImageResource(categoryIconIndex)
        } else {
            val assetUri = data.categoryIconIndex
            GlideApp.with(ivView).load(assetUri).into(ivView)
        }

        holder.setText(R.id.item_category_tv, data.categoryName)
        // With no selection, the background is left unset. With a selection, the matching id is
        // drawn as checked and every other id as normal.
        selectedCategoryId?.apply {
            holder.getViewOrNull<ViewGroup>(R.id.item_category_top)?.apply {
                if (selectedCategoryId == data.categoryId) {
                    this.setBackgroundResource(R.drawable.sh_evt_create_category_checked)
                } else {
                    this.setBackgroundResource(R.drawable.sh_evt_create_category_normal)
                }
            }
        }
    }

    override fun getLayoutId(): Int = layoutId
}
