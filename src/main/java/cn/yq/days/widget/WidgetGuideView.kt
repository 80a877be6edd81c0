/*
 * Draws a dimming overlay with a rounded see-through hole over a target view and places a tip
 * image just below the hole.
 */
package cn.yq.days.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import cn.yq.days.R

import com.kj.core.ext.dp

class WidgetGuideView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val mPaint = Paint().apply {
        isAntiAlias =true
        color = Color.WHITE
    }

    private val duffXfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    private val guideB = BitmapFactory.decodeResource(resources, R.mipmap.guide_widget_edit_tip)

    /**
     * 引导显示View的rect
     */
    private var roundRectF = RectF(0f, 0f, 0f, 0f)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawing into an offscreen layer lets the CLEAR mode erase only this view's overlay to
        // transparency, not whatever lies beneath it.
        val saveLayerCount = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        canvas.drawColor(-0x80000000)
        // The tip image's top-left corner sits at the hole's bottom-right corner, 10dp lower.
        canvas.drawBitmap(guideB, roundRectF.right, roundRectF.bottom + 10f.dp, null)

        mPaint.xfermode = duffXfermode
        canvas.drawRoundRect(roundRectF, 10f.dp, 10f.dp,mPaint)
        mPaint.xfermode = null
        canvas.restoreToCount(saveLayerCount)
    }

    /**
     * 圈出要显示的View
     */
    fun setDisplayGuideV(v: View) {
        val location = intArrayOf(0, 0)
        v.getLocationOnScreen(location)
        // Uses the Kotlin RectF set operator. The hole is a fixed 70dp square at the target's
        // on-screen top-left, whatever the target's size; for example, location (100, 200) at 2x
        // density gives (100, 200, 240, 340).
        roundRectF[location[0].toFloat(), location[1].toFloat(), location[0] + 70f.dp] = location[1] + 70f.dp
        postInvalidate()
    }
}
