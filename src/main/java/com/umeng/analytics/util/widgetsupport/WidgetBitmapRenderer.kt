/*
 * Renders a widget style offscreen into a Bitmap. viewToBitmap inflates a size-specific holder and
 * adds the layout from getWidgetType at a fixed pixel size from dimension resources. It then lets
 * onViewBound fill the holder with the given value, lays it out again, and draws it onto an
 * ARGB_8888 bitmap.
 */
package com.umeng.analytics.util.widgetsupport

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import cn.yq.days.R
import cn.yq.days.assembly.appwidget.AbstractWidgetStyleHolder
import cn.yq.days.assembly.aw.config.AwWidgetSize
import com.umeng.analytics.util.widget2.DebugLog

abstract class WidgetBitmapRenderer:AbstractWidgetStyleHolder() {

    val tag = javaClass.simpleName

    suspend fun viewToBitmap(size: AwWidgetSize, value:Any):Bitmap{
        val context = ctx
        // Only SMALL gets the 2x2 holder and dimensions; every other size uses the 4x2 ones.
        val is2x2 = size == AwWidgetSize.SMALL

        val temp:ViewGroup = LayoutInflater.from(context).inflate(
            if(is2x2)
                R.layout.layout_style_2x2_pub_holder_child
            else
                R.layout.layout_style_4x2_pub_holder_child
            ,null) as ViewGroup

        val widget:View = LayoutInflater.from(context).inflate(getWidgetType(),null)

        val width = if(is2x2)
                context.resources.getDimensionPixelSize(R.dimen.aw_2x2_widget_width)
            else
                context.resources.getDimensionPixelSize(R.dimen.aw_4x2_widget_width)
        val height = if(is2x2)
                context.resources.getDimensionPixelSize(R.dimen.aw_2x2_widget_height)
            else
                context.resources.getDimensionPixelSize(R.dimen.aw_4x2_widget_height)

        val layoutParams = LinearLayout.LayoutParams(width, height)

        temp.addView(widget,layoutParams)

        // Exact specs force the holder to width by height, so the bitmap created below has exactly
        // those dimensions.
        temp.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        temp.layout(0, 0, temp.getMeasuredWidth(), temp.getMeasuredHeight())
        DebugLog.info(tag,"viewToBitmap_1(),width=${temp.measuredWidth},height=${temp.measuredHeight}")
        // At 4 bytes per pixel, a 400 by 200 widget takes 320,000 bytes.
        val bitmap = Bitmap.createBitmap(temp.getMeasuredWidth(), temp.getMeasuredHeight(), Bitmap.Config.ARGB_8888)
        // A binding failure is logged, not thrown, so the caller still gets a bitmap drawn from
        // whatever state the views reached.
        var ex:Exception? = null
        try {
            DebugLog.info(tag,"viewToBitmap_2(),draw before")
            onViewBound(temp,value)

            DebugLog.info(tag,"viewToBitmap_3(),draw after")

        }catch (e:Exception){
            ex = e
        }

        if(ex != null)
            DebugLog.error(tag,"viewToBitmap_err(),errMsg="+ex.message)

        // Measure and layout run again because binding may change text, images or visibility after
        // the first pass; drawing without this would use the stale layout.
        temp.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        temp.layout(0, 0, temp.measuredWidth, temp.measuredHeight)
        val canvas = Canvas(bitmap)
        temp.draw(canvas)

        return bitmap
    }
}
