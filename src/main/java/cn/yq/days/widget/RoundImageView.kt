package cn.yq.days.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 圆角图片(可带边框)
 */
open class RoundImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    private var borderRadius = 0f
    private var cornerRadii: FloatArray? = null
    private var oval = false
    private var borderWidth = 0f
    private val clipPath = Path()
    private val rect = RectF()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
    }

    fun setBorderRadius(radius: Float) {
        borderRadius = radius
        invalidate()
    }

    /** Per-corner radii in dp: top-left, top-right, bottom-right, bottom-left. */
    fun setCornerRadiiDP(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        val d = resources.displayMetrics.density
        cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
            .map { it * d }.toFloatArray()
        invalidate()
    }

    /** true clips the image (and its border) to the oval inside the view's bounds. */
    fun setOval(oval: Boolean) {
        this.oval = oval
        invalidate()
    }

    fun setBorderColor(color: Int) {
        borderPaint.color = color
        invalidate()
    }

    fun setBorderWidthDP(widthDp: Float) {
        borderWidth = widthDp * resources.displayMetrics.density
        borderPaint.strokeWidth = borderWidth
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        val radii = cornerRadii
        if (oval) clipPath.addOval(rect, Path.Direction.CW)
        else if (radii != null) clipPath.addRoundRect(rect, radii, Path.Direction.CW)
        else clipPath.addRoundRect(rect, borderRadius, borderRadius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restore()
        if (borderWidth > 0) {
            // The stroke is centred on the edge, so the rect is inset by half the width.
            val half = borderWidth / 2
            rect.inset(half, half)
            if (oval) canvas.drawOval(rect, borderPaint)
            else if (radii != null) {
                clipPath.reset()
                clipPath.addRoundRect(rect, radii, Path.Direction.CW)
                canvas.drawPath(clipPath, borderPaint)
            } else canvas.drawRoundRect(rect, borderRadius, borderRadius, borderPaint)
        }
    }
}
