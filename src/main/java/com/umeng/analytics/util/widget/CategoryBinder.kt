/*
 * Fills a category grid cell with its icon, name, selected-state background and a recommendation
 * flag. The caller sets selectedCategoryId before rebinding. While it is null, convert leaves the
 * background and flag margins as they are.
 */
package com.umeng.analytics.util.widget

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import cn.yq.days.R
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.model.RemindCategory

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.ext.getCategoryCoverRes

class CategoryBinder : QuickItemBinder<RemindCategory>() {

    /**
     * Id of the chosen category. A change shows only in cells that convert binds again.
     */
    var selectedCategoryId: String? = null

    override fun getLayoutId(): Int {
        return R.layout.item_category_for_gridview_v2
    }

    override fun convert(holder: BaseViewHolder, data: RemindCategory) {
        val iconId = data.getCategoryCoverRes()
        val iconIv = holder.getView<ImageView>(R.id.item_category_iv)
        // A result of -1 from getCategoryCoverRes sends the cell down the Glide path, which loads
        // categoryIconIndex as the image source.
        if(iconId == -1){
            GlideApp.with(iconIv).load(data.categoryIconIndex).into(iconIv)
        } else {
            iconIv.setImageResource(iconId)
        }
        holder.setText(R.id.item_category_tv, data.categoryName)
        val aiGoodFlagIv = holder.getView<ImageView>(R.id.item_category_flag)
        selectedCategoryId?.let {
            // getViewOrNull lets layouts without item_category_top bind without a background
            // change.
            val categoryTopView = holder.getViewOrNull<ViewGroup>(R.id.item_category_top)
            categoryTopView?.let { topV ->
                if(it == data.categoryId){
                    topV.setBackgroundResource(R.drawable.sh_evt_create_category_checked_v2)
                } else {
                    topV.setBackgroundResource(R.drawable.sh_evt_create_category_normal_v2)
                }
            }

            if(data.tmpRecommendStatus == 1){
                if(it.equals(data.categoryId, true)) {
                    // On the selected cell the flag sits flush at 0,0. On other cells it is inset
                    // 2dp from the top and right.
                    aiGoodFlagIv.updateMargin(0,0)
                } else {
                    aiGoodFlagIv.updateMargin(2f.dpInt,2f.dpInt)
                }
            }
        }
        // Visibility is set on every bind, selection or not. INVISIBLE keeps the flag's space in
        // the layout.
        aiGoodFlagIv.visibility = if(data.tmpRecommendStatus == 1) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Changes only the top and right margins. The call does nothing when the layout params carry
     * no margins.
     */
    private fun View.updateMargin(top: Int, right: Int) {
        // 获取当前的布局参数
        val layoutParams = this.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            // 设置新的上、右 margin 值，保留原有的左、下 margin
            layoutParams.setMargins(layoutParams.leftMargin, top, right, layoutParams.bottomMargin)
            // 应用新的布局参数
            this.requestLayout()
        }
    }
}
