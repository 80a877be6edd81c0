/*
 * FrameLayout that clips its children to a rounded rect the size of the layout, with corners set
 * by radius. The clip is applied in dispatchDraw, after the layout's own background has been
 * drawn, so that background is not clipped.
 */
package cn.yq.days.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

class RoundFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs) {

    var radius = 0f
        set(value) {
            field = value
            postInvalidate()
        }

    private val mPath: Path = Path()

    override fun dispatchDraw(canvas: Canvas) {
        // Asks the canvas to apply anti-aliasing and bitmap filtering to paints drawn through it.
        canvas.drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG);
        // The path is rebuilt on every draw from the measured size, so changes to size or radius
        // apply on the next frame. A radius of 0 clips to a plain rectangle.
        mPath.reset()
        mPath.addRoundRect(
            RectF(
                0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat()
            ), radius, radius, android.graphics.Path.Direction.CW
        )
        canvas.clipPath(mPath)
        super.dispatchDraw(canvas)
    }
}
