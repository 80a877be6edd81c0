/*
 * Draws a solid horizontal rule under each laid-out text line across the full view width, in a
 * color that can be changed at runtime.
 */
package cn.yq.days.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.kj.core.ext.dp

class DashCerTextView@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
)
    : AppCompatTextView(context, attrs,defStyleAttr){

    companion object{
        const val defaultLineColor = 0xffebd5c8.toInt()
    }

    /**
     * Setting the color updates the paint and schedules a redraw.
     */
    var lineColor = defaultLineColor
        set(value) {
            field = value
            linePaint.color = value
            postInvalidate()
        }

    private val linePaint : Paint = Paint().apply {
        color = lineColor
        strokeWidth = 1f.dp
        style = Paint.Style.FILL_AND_STROKE
    }

    init {
        // The bottom padding is 3 raw pixels, not dp.
        setPadding(0,0,0,3)
    }

    private val textWidth:Float
        get() = width.toFloat()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        setLayerType(LAYER_TYPE_HARDWARE, null)
        // Each rule sits halfway between the line's baseline and its bottom, then 3dp lower. With
        // baseline 40, bottom 50 and density 2, that gives y = 45 + 6 = 51.
        for (index in 0 until lineCount) {
            //getLineBottom(index)) 每行的底部y坐标（目的是获取中间值）
            val startY = (layout.getLineBaseline(index) +
                ((layout.getLineBottom(index)) - layout.getLineBaseline(index)) / 2f
                    + 3f.dp)
            canvas.drawLine(0f, startY, textWidth, startY, linePaint)
        }
    }
}
