/*
 * An edit text that draws a dashed rule under every text line and passes selection changes on to a
 * listener. Each rule runs across the full view width, halfway between the line's baseline and its
 * bottom, plus 3dp. It is stroked as a path with a 2dp dash and a 3dp gap.
 */
package cn.yq.days.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import cn.yq.days.R
import com.kj.core.ext.dp

class DashEditTextView@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
)
    : AppCompatEditText(context, attrs,defStyleAttr){

    companion object{
        const val defaultLineColor = 0xfffae2eb.toInt()
    }

    /**
     * Changing the color writes straight into linePaint and requests a redraw. The paint starts
     * with the default color.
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
        // The dash pattern is 2dp drawn, then a 3dp gap, starting at phase 0.
        pathEffect = DashPathEffect(floatArrayOf(2f.dp,3f.dp),0f)
    }

    private val mPath:Path = Path()

    init {
        setPadding(0,0,0,3)
    }

    private val textWidth:Float
        get() = width.toFloat()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        setLayerType(LAYER_TYPE_HARDWARE, null)
        for (index in 0 until lineCount) {
            // Without this reset, the shared path would keep the earlier lines' segments and
            // stroke them again.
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

    var mOnSelectionChangeListener: OnSelectionChangeListener? = null

    /**
     * The listener gets each change after the base class has handled it. When no listener is set,
     * nothing is forwarded.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        mOnSelectionChangeListener?.onSelectionChanged(selStart, selEnd)
    }
}
