/*
 * A ViewGroup that places its first child against the right edge at full height. While a tag is
 * active, it paints a bubble bitmap on the left with the tag text centered on a given y. Callers
 * drive it through setDrawData, which stores the y and text and turns the bubble on, and through
 * setTagStatus, which only toggles the bubble; both trigger a redraw. mWidth and mHeight are
 * filled from the measure spec and from onSizeChanged, and onLayout uses them.
 */
package cn.yq.days.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import cn.yq.days.R
import com.kj.core.ext.dp

class IndexBar @JvmOverloads constructor(mContext: Context, att: AttributeSet? = null, int: Int = 0) : ViewGroup(mContext, att, int) {
    private val mPaint: Paint = run {
        val paint = Paint()
        paint.isDither = true
        paint.textSize = 15F.dp
        paint.isAntiAlias = true
        paint.color = 0xFFFF6600.toInt()
        paint.typeface = Typeface.DEFAULT_BOLD
        paint
    }
    private val indexBg: Bitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon_index_bar_bg)
    private var centerY = 0f
    private var isShowTag = false
    private var tag = ""
    private var position = 0

    private val circleRadius = 100f

    //宽度和高度
    private var mWidth = 0
    private var mHeight = 0

    //子view 的宽度，用于布局
    private var childWidth = 0

    init {
        // A ViewGroup skips onDraw by default; without this the bubble would never be painted.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isShowTag) {
            canvas.drawBitmap(indexBg, 0F, centerY - indexBg.height / 2F, null)
            // Subtracting half of ascent plus descent centers the glyphs on centerY: with an
            // ascent of -14 and a descent of 4, the baseline lands at centerY + 5.
            canvas.drawText(tag, indexBg.width / 4F + 2F, centerY - (mPaint.ascent() + mPaint.descent()) / 2F, mPaint)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Only the first child is laid out; any further children get no layout call here.
        if (childCount <= 0) return
        val childView = getChildAt(0)
        //获取子view的宽度
        childWidth = childView.measuredWidth
        //布局子view
        childView.layout(mWidth - childWidth, 0, mWidth, mHeight)
    }

    @SuppressLint("WrongConstant")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //测量子view的大小 ，并不是测量自己的大小，自己的大小已经有了建议值，直接设置即可
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        //获取宽度的测量模式
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        //获取宽度的大小
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        //获取高度的测量模式
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        //获取高度的大小
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
        // Under UNSPECIFIED the previous mWidth, initially 0, is kept; the height check below
        // works the same way.
        when (widthSpecMode) {
            View.MeasureSpec.AT_MOST, View.MeasureSpec.EXACTLY -> {
                //wrap_content、match_parent或者具体值，直接赋值
                mWidth = widthSpecSize
            }
        }
        when (heightSpecMode) {
            View.MeasureSpec.AT_MOST, View.MeasureSpec.EXACTLY -> mHeight = heightSpecSize /*wrap_content、match_parent或者具体值，直接赋值*/
        }
        //设置该view的宽高
        setMeasuredDimension(mWidth, mHeight)

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h
    }

    fun setDrawData(centerY: Float, tag: String, position: Int) {
        this.position = position
        this.centerY = centerY
        this.tag = tag
        isShowTag = true
        invalidate()
    }

    /**
     * Hiding keeps the stored tag and y, so passing true again redraws the last bubble.
     */
    fun setTagStatus(isShowTag: Boolean) {
        this.isShowTag = isShowTag
        invalidate()
    }


}
