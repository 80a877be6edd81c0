package cn.yq.days.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * 横向色相条取色: 触摸位置对应色相(饱和度与亮度为1)
 */
class ColorPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    interface OnColorPickerChangeListener {
        fun onColorChanged(view: ColorPickerView?, selColor: Int)

        fun onStartTrackingTouch(view: ColorPickerView?)

        fun onStopTrackingTouch(view: ColorPickerView?)
    }

    private var listener: OnColorPickerChangeListener? = null
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
        color = Color.WHITE
    }
    private var thumbX = 0f
    private val hueColors = IntArray(7) { Color.HSVToColor(floatArrayOf(it * 60f % 360f, 1f, 1f)) }

    fun setOnColorPickerChangeListener(l: OnColorPickerChangeListener?) {
        listener = l
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        barPaint.shader = LinearGradient(0f, 0f, w.toFloat(), 0f, hueColors, null, Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val r = height / 2f
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), r, r, barPaint)
        canvas.drawCircle(thumbX.coerceIn(r, width - r), r, r - thumbPaint.strokeWidth, thumbPaint)
    }

    private fun colorAt(x: Float): Int {
        val hue = (x.coerceIn(0f, width.toFloat()) / width.coerceAtLeast(1)) * 360f
        return Color.HSVToColor(floatArrayOf(hue.coerceAtMost(359.9f), 1f, 1f))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> listener?.onStartTrackingTouch(this)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> listener?.onStopTrackingTouch(this)
        }
        thumbX = event.x
        invalidate()
        listener?.onColorChanged(this, colorAt(event.x))
        return true
    }
}
