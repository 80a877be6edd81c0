/*
 * Draws a menu tile with rounded top corners whose look depends on checkState. When unchecked it
 * paints one fill in normalLayerColor. When checked it paints the bottom layer in
 * bottomLayerColor, then a white top layer shifted down by a quarter of the corner radius, so a
 * strip of the bottom color shows along the top edge. An optional icon is centered over either
 * state. init reads the icon, colors and state from XML, and onMeasure sizes all three layers to
 * the view, which draw depends on.
 */
package cn.yq.days.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import cn.yq.days.R
import com.kj.core.ext.dp

class MenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Used as the radius of the two top corners, and divided by 4 for the offset of the
         * checked top layer.
         */
        private val corner = 20f.dp
        private val defaultHeight = 50f.dp
    }

    /** 是否选中状态 */
    var checkState = false
        set(value) {
            field = value
            // postInvalidate schedules a redraw and may also be called from a non-UI thread.
            postInvalidate()
        }

    private val drawableTop: GradientDrawable = GradientDrawable().apply {
        setColor(Color.WHITE)
        // GradientDrawable reads cornerRadii as x,y pairs for top-left, top-right, bottom-right
        // and bottom-left, so only the top corners are rounded.
        cornerRadii = floatArrayOf(
            corner, corner, corner, corner,
            0f, 0f, 0f, 0f
        )
    }

    private val drawableBottom: GradientDrawable = GradientDrawable().apply {
        setColor(Color.BLACK)
        cornerRadii = floatArrayOf(
            corner, corner, corner, corner,
            0f, 0f, 0f, 0f
        )
    }

    private val normalDrawable: GradientDrawable = GradientDrawable().apply {
        setColor(-657931)
        cornerRadii = floatArrayOf(
            corner, corner, corner, corner,
            0f, 0f, 0f, 0f
        )
    }

    var bottomLayerColor: Int = Color.BLACK
        set(value) {
            field = value
            // The setter keeps the drawable's color in step with the property, including when init
            // assigns it from attributes.
            drawableBottom.setColor(value)
            postInvalidate()
        }

    var normalLayerColor: Int = -657931
        set(value) {
            field = value
            normalDrawable.setColor(value)
            postInvalidate()
        }

    var menuImage: Drawable? = null

    init {
        // A view built in code without attributes keeps the default colors, unchecked state and no
        // icon.
        if (null != attrs) {
            context.obtainStyledAttributes(attrs, R.styleable.MenuView).apply {
                menuImage = getDrawable(R.styleable.MenuView_menu_icon)?.apply {
                    // Bounds stay at the icon's own size because draw centers it by moving the
                    // canvas rather than stretching it.
                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                }
                bottomLayerColor = getColor(R.styleable.MenuView_menu_checkLayerColor, Color.BLACK)
                normalLayerColor = getColor(R.styleable.MenuView_menu_normalLayerColor, -657931)
                checkState = getBoolean(R.styleable.MenuView_menu_checkState, false)
                recycle()
            }
        }
        drawableBottom.setColor(bottomLayerColor)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (checkState) {
            /* 画底 */
            drawableBottom.draw(canvas)
            /* 画顶 */
            canvas.save()
            canvas.translate(0f, (corner / 4).toFloat())
            drawableTop.draw(canvas)
            canvas.restore()
        } else {
            normalDrawable.draw(canvas)
        }

        /* 画菜单图样 */
        menuImage?.apply {
            canvas.save()
            // Example: a 100px-wide view with a 24px icon moves the canvas right by (100 - 24) / 2
            // = 38px.
            canvas.translate((width - intrinsicWidth) / 2f, (height - intrinsicHeight) / 2f)
            draw(canvas)
            canvas.restore()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measureWidth = MeasureSpec.getSize(widthMeasureSpec)
        // wrap_content (AT_MOST) always gives the fixed 50dp height, whatever limit the parent
        // sets; EXACTLY and UNSPECIFIED take the spec size. Width always takes the spec size.
        val measureHeight = when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.AT_MOST -> {
                defaultHeight.toInt()
            }
            else -> {
                MeasureSpec.getSize(heightMeasureSpec)
            }
        }
        setMeasuredDimension(measureWidth, measureHeight)

        /* 更新Drawable bounds */
        drawableBottom.setBounds(0, 0, measureWidth, measureHeight)
        // The top layer gets the same bounds as the bottom one; its downward shift comes only from
        // the canvas translate in draw.
        drawableTop.setBounds(0, 0, measureWidth, measureHeight)
        normalDrawable.setBounds(0, 0, measureWidth, measureHeight)
    }
}
