/*
 * Draws the same dashed underline as DashEditTextView, but on a plain text view with no selection
 * callback. Each laid-out line gets a 2dp-dash, 3dp-gap rule across the whole view width, placed
 * halfway between its baseline and its bottom, then 3dp lower.
 */
package cn.yq.days.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.kj.core.ext.dp

class DashTextView@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
)
    : AppCompatTextView(context, attrs,defStyleAttr){

    companion object{
        const val defaultLineColor = 0xfffae2eb.toInt()
    }

    /**
     * The setter pushes the new color into the shared paint and schedules a redraw.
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
        style = Paint.Style.STROKE
        pathEffect = DashPathEffect(floatArrayOf(2f.dp,3f.dp),0f)
    }

    private val mPath:Path = Path()

    init {
        setPadding(0,0,0,3)
    }

    /**
     * This is the full view width, padding included, so the rule runs from edge to edge.
     */
    private val textWidth:Float
        get() = width.toFloat()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        setLayerType(LAYER_TYPE_HARDWARE, null)
        for (index in 0 until lineCount) {
            // The single path is cleared for each line, so each drawPath strokes only the current
            // line's segment.
            mPath.reset()

            //getLineBottom(index)) 每行的底部y坐标（目的是获取中间值）
            val startY = (layout.getLineBaseline(index) +
                (((layout.getLineBottom(index)) - layout.getLineBaseline(index))) / 2f
                    + 3f.dp)
            //起点x坐标
            mPath.moveTo(0f, startY)
            //终点x坐标
            mPath.lineTo(textWidth, startY)

            canvas.drawPath(mPath,linePaint)
        }
    }
}
