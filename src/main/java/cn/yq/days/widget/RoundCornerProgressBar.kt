/*
 * Horizontal pill-shaped progress bar: an outlined rounded rect covers the whole view, and a
 * filled rounded rect spans currentProgress / maxProgress of the width. onMeasure picks the size,
 * onLayout builds both rects from it and sets the corner to half the height, and onDraw draws
 * nothing until that first layout. Setting currentProgress rebuilds only the fill rect from the
 * measured size.
 */
package cn.yq.days.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import cn.yq.days.R
import com.blankj.utilcode.util.ScreenUtils
import com.kj.core.ext.dp

class RoundCornerProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Half the app screen width, read once when the class is first loaded, not on each
         * measure.
         */
        private val minWidth = ScreenUtils.getAppScreenWidth() / 2f
        private val minHeight = 10f.dp
        private const val DEFAULT_ROUND_COLOR = -9539986
        private const val DEFAULT_ROUND_PRO_COLOR = Color.RED
    }

    /** 圆角 */
    private var roundCorner = 0f

    /** 底色 */
    private var roundColor: Int = DEFAULT_ROUND_COLOR

    /** 进度底色 */
    private var roundProgressColor: Int = DEFAULT_ROUND_PRO_COLOR

    private val roundPaint = Paint()
    private val roundProPaint = Paint()

    /**
     * B is the outline over the whole view and T is the progress fill; both stay null until
     * onLayout runs.
     */
    private var roundRectB: RectF? = null
    private var roundRectT: RectF? = null

    /** 当前进度 */
    var currentProgress: Float = 0f
        set(value) {
            field = value
            roundRectT = RectF().apply {
                left = 0f
                top = 0f
                // Example: progress 30 of max 100 on a 200px-wide bar gives a right edge of 30 /
                // 100 * 200 = 60px.
                right = currentProgress / maxProgress * measuredWidth
                bottom = measuredHeight.toFloat()
            }
            postInvalidate()
        }

    /** 最大进度 */
    var maxProgress: Float = 0f

    /** 最小进度 */
    var minProgress: Float = 0f

    init {
        /*获取属性*/
        context.obtainStyledAttributes(attrs, R.styleable.RoundCornerProgressBar).apply {
            roundColor = getColor(R.styleable.RoundCornerProgressBar_lcp_radius, DEFAULT_ROUND_COLOR)
            roundProgressColor =
                getColor(R.styleable.RoundCornerProgressBar_lcp_radius_progress_color, DEFAULT_ROUND_PRO_COLOR)
            // The fill rect built here is replaced in onLayout, once the measured size and
            // maxProgress are known.
            currentProgress = getFloat(R.styleable.RoundCornerProgressBar_lcp_current_progress, 0f)
            maxProgress = getFloat(R.styleable.RoundCornerProgressBar_lcp_max_progress, 100f)
            minProgress = getFloat(R.styleable.RoundCornerProgressBar_lcp_min_progress, 0f)
            recycle()
        }


        roundPaint.apply {
            isAntiAlias = true
            color = roundColor
            // The outline is a 0.5dp stroke, while roundProPaint keeps the default fill style, so
            // the progress part is solid.
            style = Paint.Style.STROKE
            strokeWidth = 0.5f.dp
        }

        roundProPaint.apply {
            isAntiAlias = true
            color = roundProgressColor
        }

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Returns early before the first layout; once roundRectB is set, onLayout has also set
        // roundRectT.
        roundRectB.apply { if (this == null) return }
        canvas.drawRoundRect(roundRectB!!, roundCorner, roundCorner, roundPaint)
        canvas.drawRoundRect(roundRectT!!, roundCorner, roundCorner, roundProPaint)
    }

    @SuppressLint("DrawAllocation")
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        roundRectB = RectF().apply {
            this.left = 0f
            this.top = 0f
            this.right = measuredWidth.toFloat()
            this.bottom = measuredHeight.toFloat()
        }

        roundRectT = RectF().apply {
            this.left = 0f
            this.top = 0f
            this.right = currentProgress / maxProgress * measuredWidth.toFloat()
            this.bottom = measuredHeight.toFloat()
        }
        // Half the height makes both ends fully round: a 10dp-tall bar gets a 5dp radius.
        roundCorner = measuredHeight.toFloat() / 2f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val wMode = MeasureSpec.getMode(widthMeasureSpec)
        val wSize = MeasureSpec.getSize(widthMeasureSpec)
        val hMode = MeasureSpec.getMode(heightMeasureSpec)
        val hSize = MeasureSpec.getSize(heightMeasureSpec)

        // Example: match_parent width with wrap_content height gives EXACTLY/AT_MOST, so the bar
        // is (wSize, 10dp). A wrap_content width takes half the screen width, even when the parent
        // allows less.
        if (wMode == MeasureSpec.EXACTLY && hMode == MeasureSpec.EXACTLY) {
            //全部精确
            setMeasuredDimension(wSize, hSize)
        } else if (wMode == MeasureSpec.AT_MOST) {
            //宽度最小
            setMeasuredDimension(minWidth.toInt(), hSize)
        } else if (hMode == MeasureSpec.AT_MOST) {
            //高度最小
            setMeasuredDimension(wSize, minHeight.toInt())
        } else {
            setMeasuredDimension(minWidth.toInt(), minHeight.toInt())
        }

    }
}
