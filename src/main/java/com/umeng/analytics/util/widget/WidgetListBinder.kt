/*
 * Renders one widget choice in a list. The frame gets a rounded light background whose border is
 * thicker and black when the item is checked. A new ImageView, sized by widget type, is filled
 * with a bitmap that AppWidgetHelper renders through launchStart from the item's event, size and
 * config.
 */
package com.umeng.analytics.util.widget

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import cn.yq.days.R
import cn.yq.days.util.AppWidgetHelper
import cn.yq.days.widget.WidgetAllInfo
import cn.yq.days.widget.WidgetType
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.base.NetWordRequest
import com.kj.core.ext.dp
import com.kj.core.ext.dpInt

class WidgetListBinder: QuickItemBinder<WidgetAllInfo>(), NetWordRequest{
    override fun getLayoutId(): Int {
        return R.layout.item_widget_list
    }

    override fun convert(holder: BaseViewHolder, data: WidgetAllInfo) {
        val layout = holder.getView<FrameLayout>(R.id.item_widget_list_root_layout)
        val drawable = GradientDrawable()
        drawable.setColor(0xFFF5F5F5.toInt())
        drawable.cornerRadius = 10f.dp
        if(data.checkState){
            drawable.setStroke(3f.dpInt, 0xFF000000.toInt())
        }else{
            drawable.setStroke(1f.dpInt, 0xFFE6E6E6.toInt())
        }
        layout.background = drawable
        // Holders are reused, so clearing the frame stops earlier preview images from piling up on
        // each bind.
        layout.removeAllViews()

        val view = ImageView(context)
        launchStart({
            AppWidgetHelper.instance.renderWidget(context, data.remindEvent, data.widgetSize, data.widgetConfig)
        }, {
            // A null render result leaves the ImageView empty.
            if(it!=null){
                view.setImageBitmap(it)
            }
        })
        // The two 2x2 types get a 54 by 68 dp portrait box, and every other type gets 60 by 31 dp.
        val lp = when(data.widgetSize.widgetType){
            WidgetType.STYLE2X2, WidgetType.STYLE2x2_PIC->  FrameLayout.LayoutParams(54f.dpInt, 68f.dpInt)
            else-> FrameLayout.LayoutParams(60f.dpInt, 31f.dpInt)
        }.apply {
            gravity = Gravity.CENTER
        }
        layout.addView(view, lp)
    }

}
