/*
 * Binds one row of up to four desktop icon thumbnails. Slots past the end of the list, or whose
 * icon URL is blank, are made invisible. Every other slot is sized to a quarter of the width left
 * after margins and loaded with Glide. Clicking any visible icon logs a stat event and opens the
 * detail screen for the row's scId and title.
 */
package com.umeng.analytics.util.widget

import android.view.View
import android.widget.ImageView

import cn.yq.days.R
import cn.yq.days.act.UgcDesktopIconDetailActivity
import cn.yq.days.base.AppConstants
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.fragment.ToolsFragment
import cn.yq.days.model.AppIconByOtherItem
import cn.yq.days.model.UgcDesktopIconMoreChildBean

import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.ext.dpInt
import com.kj.core.util.MyViewUtils
import com.umeng.analytics.util.events.FailStatReporter

import kotlin.math.roundToInt

class UgcIconChildBinder : QuickItemBinder<UgcDesktopIconMoreChildBean>() {
    override fun getLayoutId(): Int {
        return R.layout.ugc_more_item_by_desktop_icon_child
    }

    override fun convert(holder: BaseViewHolder, data: UgcDesktopIconMoreChildBean) {
        // There are four fixed slots, so list entries past the fourth are never shown.
        val ids = listOf(R.id.ugc_desktop_icon_child_iv1, R.id.ugc_desktop_icon_child_iv2, R.id.ugc_desktop_icon_child_iv3, R.id.ugc_desktop_icon_child_iv4)
        val dataSize = data.dataLst.size
        ids.forEachIndexed { index, i ->
            val iv = holder.getView<ImageView>(i)
            if (index >= dataSize) {
                // INVISIBLE still takes up space, so the icons that remain keep their column
                // positions.
                iv.visibility = View.INVISIBLE
            }else {
                // The cast throws if an element is not an AppIconByOtherItem.
                val bean = data.dataLst[index] as AppIconByOtherItem
                if (bean.iconUrl.isNullOrBlank()) {
                    iv.visibility = View.INVISIBLE
                }else {
                    if (iv.visibility != View.VISIBLE) {
                        iv.visibility = View.VISIBLE
                    }
                    // The listener uses the row's scId and title, so every icon in one row opens
                    // the same detail page.
                    iv.setOnClickListener(IconClickListener(data.scId, data.title))
                    // For example, on a 1080px screen at density 3, the 118dp of margins is 354px,
                    // and (1080 - 354) / 4 = 181.5 rounds to 182px. The height equals the width,
                    // so each icon is square.
                    val w: Int = ((ScreenUtils.getScreenWidth() - (59f + 29f + 15f + 15f).dpInt) / 4.0f).roundToInt()
                    val h: Int = (1f * w).roundToInt()
                    MyViewUtils.setLayoutParamsByPX(iv, w, h)
                    GlideApp.with(AppConstants.context)
                        .load(bean.iconUrl)
                        .error(R.mipmap.default_res_by_widget_small)
                        .placeholder(R.mipmap.default_res_by_widget_small)
                        .fallback(R.mipmap.default_res_by_widget_small)
                        .into(iv)
                }
            }
        }
    }

    private class IconClickListener(var scId: String, var title: String): View.OnClickListener {
        override fun onClick(v: View?) {
            // If no activity is found for the view's context, the click neither logs anything nor
            // navigates.
            val activity = ToolsFragment.findActivity(v?.context)
            if (activity != null) {
                // The stat event is recorded before the detail activity starts.
                FailStatReporter.addEvent("321_Featured_more", "321_Featured_more_data_item_click", "桌面图标-$scId")
                activity.startActivity(
                    UgcDesktopIconDetailActivity.createIntent(activity, scId, title)
                )
            }
        }
    }
}
