/*
 * Draws the course-table grid: seven vertical lines split the width into days, and horizontal
 * lines sit at each multiple of the row height below the first row. ensurePointLoc computes the
 * line endpoints into paired start and end lists. It runs after every layout and again when the
 * row count or attributes change. draw only reads those lists, so a change shows only once they
 * have been rebuilt.
 */
package cn.yq.days.widget.kcb

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import com.kj.core.ext.dp

/**
 * 课程表的背景组件
 * 按列（7天）与行（每天的节数）画出课程分隔的竖线与横线
 */
class KcbCourseBorderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Every grid line uses this paint; setUpAttribute replaces its color, while the width stays at
     * 1F.dp.
     */
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#F2F7F8") //默认的颜色
        strokeWidth = 1F.dp // 默认的线条宽度
        style = Paint.Style.FILL_AND_STROKE
    }

    /**
     * Start and end lists are filled in step, so index i of one always pairs with index i of the
     * other.
     */
    private val columnStartPointArray = mutableListOf<PointF>()
    private val columnEndPointArray = mutableListOf<PointF>()

    private val rowStartPointArray = mutableListOf<PointF>()
    private val rowEndPointArray = mutableListOf<PointF>()

    private var rowHeight = KcbWidgetHelper.KCB_COURSE_ROW_HEIGHT

    private var rowCount = KcbWidgetHelper.KCB_DEFAULT_NODE_COUNT_OF_DAY

    private fun ensurePointLoc() {
        //列方向
        columnStartPointArray.clear()
        columnEndPointArray.clear()
        //每列的宽度
        val cw = width / 7f
        for (col in 0 until 7) {
            val startP = PointF(cw * col, 0F)
            columnStartPointArray.add(startP)
            val endP = PointF(cw * col, height * 1f)
            columnEndPointArray.add(endP)
        }

        rowStartPointArray.clear()
        rowEndPointArray.clear()
        // Starting at 1 skips the top edge. With rowCount 10 there are 9 lines, at rowHeight,
        // 2×rowHeight … 9×rowHeight. A rowCount of 1 or less yields none.
        for (row in 1 until rowCount) {
            val startP = PointF(0F, row * rowHeight)
            rowStartPointArray.add(startP)
            val endP = PointF(width * 1f, row * rowHeight)
            rowEndPointArray.add(endP)
        }
    }

    override fun draw(canvas: Canvas) {
        // super.draw first paints the background color set in setUpAttribute, so the lines land on
        // top of it.
        super.draw(canvas)
        val csSize = columnStartPointArray.size
        repeat(csSize) { csi ->
            val startP = columnStartPointArray[csi]
            val endP = columnEndPointArray[csi]
            canvas.drawLine(startP.x, startP.y, endP.x, endP.y, dividerPaint)
        }

        val rsSize = rowStartPointArray.size
        repeat(rsSize) { rsi ->
            val startP = rowStartPointArray[rsi]
            val endP = rowEndPointArray[rsi]
            canvas.drawLine(startP.x, startP.y, endP.x, endP.y, dividerPaint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        ensurePointLoc()
    }

    /**
     * 当完整的课程表改变的时候，需要更新节次，通知渲染网格
     */
    fun refreshRowCountByCourseNodeCountOfDay(rowCount: Int) {
        this.rowCount = rowCount
        ensurePointLoc()
        postInvalidate()
    }

    fun setUpAttribute(attrDelegate: KcbTimeTableAttrDelegate) {
        setBackgroundColor(attrDelegate.courseNodeDisplayBorderBgColor)
        rowHeight = attrDelegate.courseNodeRowHeight
        dividerPaint.color = attrDelegate.courseNodeDisplayBorderColor
        ensurePointLoc()
        postInvalidate()
    }
}
