/*
 * Fills a row of four icon slots from a list of UGC sources and opens a detail screen when an icon
 * is tapped. convert walks the four fixed image ids by index and hides any slot past the end of
 * the data or with a blank image URL. For each remaining slot it sizes the icon from the screen
 * width, loads it with Glide, and attaches an ItemClickListener carrying that source and the row's
 * card. The listener then resolves the hosting activity, tags the order source, reports a click
 * event and starts the detail activity.
 */
package com.umeng.analytics.util.widget

import android.app.Activity
import android.view.View
import android.widget.ImageView
import cn.yq.days.R
import cn.yq.days.act.UgcDesktopIconDetailActivity
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.fragment.ToolsFragment
import cn.yq.days.model.UgcRawSourceStyle4Lst
import cn.yq.days.model.ugc.UgcCard
import cn.yq.days.model.ugc.UgcRawSource
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.ext.dpInt
import com.kj.core.util.MyViewUtils
import com.umeng.analytics.util.events.FailStatReporter
import kotlin.math.roundToInt

class UgcStyle4Binder : QuickItemBinder<UgcRawSourceStyle4Lst>() {

    override fun convert(holder: BaseViewHolder, data: UgcRawSourceStyle4Lst) {
        //ImageView
        val ugcIconCls = listOf(
            R.id.ugc_style_4_child_iv1,
            R.id.ugc_style_4_child_iv2,
            R.id.ugc_style_4_child_iv3,
            R.id.ugc_style_4_child_iv4
        )

        //当前数据
        val cSize = data.dataLst.size
        // Only the first four sources are ever shown; a list of two, for example, fills slots 1
        // and 2 and hides slots 3 and 4.
        ugcIconCls.forEachIndexed { index, id ->
            val ugcIcon = holder.getView<ImageView>(ugcIconCls[index])
            if(index >= cSize){
                // INVISIBLE rather than GONE keeps the empty slot's space, so the visible icons
                // stay in their columns.
                ugcIcon.visibility = View.INVISIBLE
                return@forEachIndexed
            }
            val nSource = data.dataLst[index]
            val iconUrl = nSource.scImgUrl
            if(null != iconUrl && !(iconUrl.isBlank())){
                if(ugcIcon.visibility != View.VISIBLE){
                    ugcIcon.visibility = View.VISIBLE
                }
                //图标点击
                ugcIcon.setOnClickListener(ItemClickListener(nSource,data.cardItem))
                //屏幕的宽度为（宽度-4*35）/4
                val parentWidth = ((ScreenUtils.getScreenWidth() - 140f.dpInt) / 4f).roundToInt()
                MyViewUtils.setLayoutParamsByPX(ugcIcon, parentWidth, (parentWidth * 1f).roundToInt())
                //图标
                GlideApp.with(AppConstants.context)
                    .load(iconUrl)
                    .error(R.mipmap.default_res_by_widget_small)
                    .placeholder(R.mipmap.default_res_by_widget_small)
                    .fallback(R.mipmap.default_res_by_widget_small)
                    .into(ugcIcon)
            }else{
                ugcIcon.visibility = View.INVISIBLE
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ugc_style_4_child
    }

    /**
     * 图标绑定点击
     */
    private class ItemClickListener(var source: UgcRawSource, var card: UgcCard?) : View.OnClickListener{

        override fun onClick(view: View?) {
            // When no activity can be found from the view's context, the tap does nothing: no tag,
            // no event and no navigation.
            val activity: Activity? = ToolsFragment.findActivity(view?.context)
            if(activity!=null){
                if(activity is SupperActivity<*, *>){
                    activity.setOrderSourceValue("精选-桌面图标")
                }
                //统计
                FailStatReporter.addEvent("321_Featured",
                    "321_Featured_app-icon_item_click",
                    source.scId)

                //跳转到详情
                val sourceId = source.scId
                // The card title is passed as null when the row has no card.
                activity.startActivity(UgcDesktopIconDetailActivity.createIntent(activity,sourceId,card?.title))
            }
        }
    }
}
