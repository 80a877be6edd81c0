/*
 * Draws a text string as a row of overlapping circles, one character centred in each, with fill
 * colours alternating between two transparencies of one base colour. The constructor reads size,
 * text and colours from XML attributes and derives the two colours and the circle radius once.
 * onDraw builds a StaticLayout only to get a line height for placing baselines, then walks the
 * characters left to right. onMeasure sizes the view from the per-character width rather than from
 * the text, and setText swaps the string and redraws.
 */
package cn.yq.days.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import cn.yq.days.R
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils

class LvAlbumTemplate3TitleV @JvmOverloads constructor(
    context: Context,
    val attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attr, defStyleAttr) {

    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        typeface = Typeface.DEFAULT_BOLD
    }

    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Even-index circles use the base colour at 0.3 alpha, odd-index circles at 0.6 alpha; both
     * are fixed in init, so circleColor changes after construction are not reflected.
     */
    private var lightColor: Int //浅色
    private var darkColor: Int  //深色

    private var tempDrawTxtX = 0f
    private var tempDrawTxtY = 0f

    //StaticLayout txtStaticLayout格式化过的文字
    private var txtStaticLayout: StaticLayout? = null

    /**
     * 字体大小
     */
    private var textSize: Float = 0f

    /**
     * 文字
     */
    private var text: String? = null

    /**
     * 颜色
     */
    private var circleColor: Int = 0

    /**
     * 颜色
     */
    private var textColor: Int = 0

    /**
     * 单个文字显示宽度
     */
    private var oneCharWidth: Float = 0f

    /**
     * 圆半径
     */
    private var radius: Float


    init {
        // Attributes are read by raw index, so each index must match its position in the generated
        // R.styleable.LvAlbumTemplate3TitleV array; reordering the declared attributes would
        // silently swap the values.
        val typeArray = context.obtainStyledAttributes(attr, R.styleable.LvAlbumTemplate3TitleV)
        textSize = typeArray.getDimension(4, SizeUtils.dp2px(10f).toFloat())
        text = typeArray.getString(2)
        circleColor = typeArray.getColor(0, Color.parseColor("#EED3E4"))
        textColor = typeArray.getColor(3, Color.BLACK)
        oneCharWidth = typeArray.getDimension(1, SizeUtils.dp2px(35f).toFloat())

        typeArray.recycle()
        textPaint.color = textColor
        textPaint.textSize = textSize

        lightColor = ColorUtils.setAlphaComponent(circleColor, 0.3f)
        darkColor = ColorUtils.setAlphaComponent(circleColor, 0.6f)

        // Each circle's diameter equals the per-character width, e.g. 35dp gives a 17.5dp radius,
        // which is also every circle's centre y.
        radius = oneCharWidth / 2f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        text ?: return

        text?.toCharArray()?.also {
            //整行最大高度
            txtStaticLayout = makeTextStaticLayout(
                text ?: "", textPaint, width,
                alignment = Layout.Alignment.ALIGN_NORMAL,
            )

            // Only the layout's total height is used; the layout itself is not drawn.
            val maxFontHeight = txtStaticLayout!!.height
            var circleX: Float
            it.forEachIndexed { index, txtChar ->
                val charWidth = textPaint.measureText(txtChar.toString())
                // With oneCharWidth 35, radius 17.5 and charWidth 10, index 0 gives 17.5, 1 gives
                // 40, 2 gives 62.5, so centres step by 22.5 and neighbouring circles overlap; a
                // wider character shrinks the overlap.
                circleX = (index + 1) * oneCharWidth - radius - ((oneCharWidth - charWidth) / 2) * index

                //切换颜色
                if (index % 2 == 0) {
                    circlePaint.color = lightColor
                } else {
                    circlePaint.color = darkColor
                }

                //画圆
                canvas.drawCircle(circleX, radius, radius, circlePaint)
                //画字
                tempDrawTxtX = circleX - charWidth / 2
                // The baseline sits a quarter of the layout height below the circle centre, e.g.
                // radius 17.5 and height 14 put it at 21.
                tempDrawTxtY = radius + maxFontHeight / 4f
                canvas.drawText(txtChar.toString(), tempDrawTxtX, tempDrawTxtY, textPaint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // When not given an exact size, the view is five circle widths wide and one circle tall,
        // e.g. 175 by 35 for a 35 width, whatever the text length.
        val width: Number = if (widthMode == MeasureSpec.EXACTLY) {
            widthSize
        } else {
            oneCharWidth * 5
        }

        val height: Number = if (heightMode == MeasureSpec.EXACTLY) {
            heightSize
        } else {
            oneCharWidth
        }
        setMeasuredDimension(width.toInt(), height.toInt())
    }

    /**
     * 创建StaticLayout
     */
    fun makeTextStaticLayout(
        source: CharSequence, textPaint: TextPaint, width: Int,
        ellipsize: TextUtils.TruncateAt = TextUtils.TruncateAt.MIDDLE,
        ellipsizedWidth: Int = width, end: Int = source.length,
        alignment: Layout.Alignment = Layout.Alignment.ALIGN_CENTER,
        spacingMultiplier: Float = 1.0f,
    ): StaticLayout {
        // A negative width is clamped to 0 before building, since the builder takes a non-negative
        // width.
        return StaticLayout.Builder.obtain(source, 0, end, textPaint, if (width < 0) 0 else width)
            .setAlignment(alignment)
            .setEllipsize(ellipsize)
            .setLineSpacing(0f, spacingMultiplier)
            .setEllipsizedWidth(ellipsizedWidth)
            .build()
    }

    /**
     * 设置数据后刷新
     */
    fun setText(newText: String) {
        // Only a redraw is posted; no relayout is needed because onMeasure does not depend on the
        // text, and postInvalidate lets this be called off the UI thread.
        text = newText
        postInvalidate()
    }
}
