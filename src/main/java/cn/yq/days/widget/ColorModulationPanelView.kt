/*
 * A saturation and brightness picker for one hue. attachColor converts the color into hsv and
 * builds three stacked layers in rowList: a flat hue fill, a white-to-transparent horizontal fade
 * and a transparent-to-black vertical fade. onLayout rebuilds them once the size is known. Touches
 * move the pointer bitmap, and calcColor maps its position to a color for the listener.
 */
package cn.yq.days.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.annotation.ColorInt

import cn.yq.days.R

import com.kj.core.ext.dp

class ColorModulationPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): View(context,attrs,defStyleAttr) {



    companion object{
        private const val TAG="ColorModulationPanelView"
        @ColorInt
        private const val DEFAULT_COLOR=Color.RED

    }

    private val rectPaint : Paint
    /**
     * The pointer is drawn from its top-left corner, so indicatorRadius, half its width, insets
     * both the gradient rectangle and the touch range.
     */
    private val pointerBitmap = BitmapFactory.decodeResource(resources, R.mipmap.color_pointer_flag)
    private var indicatorY: Float = 0F
    private var indicatorX: Float = 0F
    private var indicatorRadius : Float = pointerBitmap.width.toFloat() / 2

    private val rowList: ArrayList<ColorModulationInfo> = ArrayList()
    @ColorInt
    private var selColor=DEFAULT_COLOR

    var mOnColorModulationPanelViewEventListener: OnColorModulationPanelViewEventListener?=null

    init {
        rectPaint=Paint().apply {
            isAntiAlias=true
        }
    }

    /**
     * Holds selColor's hue, saturation and value; only hsv[0] feeds the gradients, and calcColor
     * borrows slots 1 and 2 for the pointer's values and then puts them back.
     */
    private val hsv= floatArrayOf(0f,0f,0f)

    private fun calcColor() {
        // With width 200 and radius 10 the range is 180, so indicatorX 100 gives saturation
        // 100/180 ≈ 0.56; indicatorY 180 with height 200 gives brightness 0.
        val colorPercentage = indicatorX / (width - 2 * indicatorRadius)
        val brightnessPercentage = 1 - indicatorY / (height - 2 * indicatorRadius)
        val cacheSaturation=hsv[1]
        val cacheLuminance=hsv[2]
        hsv[1]=colorPercentage
        hsv[2]=brightnessPercentage

        val hsvColor = Color.HSVToColor(hsv)
        hsv[1]=cacheSaturation
        hsv[2]=cacheLuminance
        mOnColorModulationPanelViewEventListener?.onColorChange(hsvColor)
    }

    private fun calcColorModulation(){
        // Returns before layout, while height is still 0; onLayout calls this again once the view
        // is sized, which covers attachColor calls made earlier.
        if (height==0){
            return
        }
        rowList.clear()
        val pickerRectSrc =
            RectF(indicatorRadius, indicatorRadius, width - indicatorRadius, height - indicatorRadius)

        // Full saturation and value for the current hue; both gradient stops are the same colour,
        // so this layer is a flat fill.
        val hueColor = Color.HSVToColor(floatArrayOf(hsv[0], 1F, 1F))
        val linearGradient = LinearGradient(
            pickerRectSrc.left,
            pickerRectSrc.top,
            pickerRectSrc.right,
            pickerRectSrc.bottom,
            intArrayOf(hueColor, hueColor),
            floatArrayOf(0F, 1F),
            Shader.TileMode.CLAMP
        )
        // Order in rowList is draw order: the hue fill, then the white fade that lowers saturation
        // toward the left, then the black fade that darkens toward the bottom.
        rowList.add(ColorModulationInfo(pickerRectSrc, linearGradient))


        val pickerRectWhite =
            RectF(indicatorRadius, indicatorRadius, width - indicatorRadius, height - indicatorRadius)

        rowList.add(
            ColorModulationInfo(
                pickerRectWhite,
                LinearGradient(
                    pickerRectWhite.left, pickerRectWhite.top,
                    pickerRectWhite.right, pickerRectWhite.top,
                    intArrayOf(Color.WHITE,Color.TRANSPARENT),
                    floatArrayOf(0F, 1F),
                    Shader.TileMode.CLAMP
                )
            )
        )


        val pickerRectBlack =
            RectF(indicatorRadius, indicatorRadius, width - indicatorRadius, height - indicatorRadius)

        rowList.add(
            ColorModulationInfo(
                pickerRectBlack,
                LinearGradient(
                    pickerRectBlack.left, pickerRectBlack.top,
                    pickerRectBlack.left, pickerRectBlack.bottom,
                    intArrayOf(Color.TRANSPARENT,Color.BLACK),
                    floatArrayOf(0F, 1F),
                    Shader.TileMode.CLAMP
                )
            )
        )
    }

    private fun initColorHsv(){
        Color.colorToHSV(selColor,hsv)
    }

    /**
     * Sets the base hue from color; the pointer is not moved, and no color is reported until the
     * next touch.
     */
    fun attachColor(@ColorInt color:Int){
        this.selColor=color
        initColorHsv()
        calcColorModulation()
        postInvalidate()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A transparent selection draws nothing, not even the pointer.
        if(selColor==Color.TRANSPARENT){
            return
        }

        rowList.forEach {
            rectPaint.shader=it.linearGradient
            canvas.drawRoundRect(it.rect,10F.dp,10F.dp,rectPaint)
            // Cleared after each layer so the shader does not remain on the shared paint.
            rectPaint.shader=null
        }
        canvas.drawBitmap(pointerBitmap,indicatorX,indicatorY,null)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        calcColorModulation()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode=MeasureSpec.getMode(widthMeasureSpec)
        val widthSize=MeasureSpec.getSize(widthMeasureSpec)
        val heightMode=MeasureSpec.getMode(heightMeasureSpec)
        val heightSize=MeasureSpec.getSize(heightMeasureSpec)
        // Only an EXACTLY spec is honoured; wrap_content and unspecified sizes fall back to the
        // suggested minimum from minWidth, minHeight or the background.
        val measureWidth=if (widthMode!=MeasureSpec.EXACTLY) suggestedMinimumWidth else widthSize
        val measureHeight=if (heightMode!=MeasureSpec.EXACTLY) suggestedMinimumHeight else heightSize
        setMeasuredDimension(measureWidth,measureHeight)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event==null) return super.onTouchEvent(event)
        var newX = event.x
        var newY = event.y
        // Clamps the touch into [indicatorRadius, size - indicatorRadius]; with radius 10, a touch
        // at x = 5 becomes 10, which gives indicatorX 0 and saturation 0.
        if (newX < indicatorRadius) {
            newX = indicatorRadius
        }
        if (newX > width - indicatorRadius) {
            newX = width - indicatorRadius
        }
        if (newY < indicatorRadius) {
            newY = indicatorRadius
        }
        if (newY > height - indicatorRadius) {
            newY = height - indicatorRadius
        }
        indicatorX = newX - indicatorRadius
        indicatorY = newY - indicatorRadius
        calcColor()
        postInvalidate()
        // Every event, from down through move to up, is consumed and recomputes the color, so a
        // drag reports continuously.
        return true
    }

}
