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
    private var borderWidth = 0f
    private var cornerRadii: FloatArray? = null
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

    fun setBorderColor(color: Int) {
        borderPaint.color = color
        invalidate()
    }

    /**
     * Radii of the four corners in dp (top-left, top-right, bottom-right, bottom-left); they take
     * the place of the single border radius when the image is clipped.
     */
    fun setCornerRadiiDP(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        val density = resources.displayMetrics.density
        cornerRadii = floatArrayOf(
            topLeft * density, topLeft * density, topRight * density, topRight * density,
            bottomRight * density, bottomRight * density, bottomLeft * density, bottomLeft * density
        )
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
        if (radii != null) {
            clipPath.addRoundRect(rect, radii, Path.Direction.CW)
        } else {
            clipPath.addRoundRect(rect, borderRadius, borderRadius, Path.Direction.CW)
        }
        canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restore()
        if (borderWidth > 0) {
            // The stroke is centred on the edge, so the rect is inset by half the width.
            val half = borderWidth / 2
            rect.inset(half, half)
            canvas.drawRoundRect(rect, borderRadius, borderRadius, borderPaint)
        }
    }
}
