/*
 * Draws a coupon guide overlay: a half-transparent black layer covering the view, two guide images
 * positioned relative to a highlighted target, and a rounded transparent hole cut over that
 * target. setDisplayGuideV must be called with the target view to place the hole; until then the
 * rectangle is empty at the origin.
 */
package cn.yq.days.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import cn.yq.days.R
import com.blankj.utilcode.util.ScreenUtils
import com.kj.core.ext.dp

class LvCouponCompleteGuideV @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val mPaint = Paint().apply {
        isAntiAlias = true
        color = Color.WHITE
    }
    private val duffXfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    private val guide1B = BitmapFactory.decodeResource(
        resources, R.mipmap.icon_lv_coupon_guide_1
    )
    private val guide2B = BitmapFactory.decodeResource(
        resources, R.mipmap.icon_lv_coupon_guide_2
    )

    private var roundRectF: RectF = RectF(0f, 0f, 0f, 0f)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The offscreen layer keeps the CLEAR hole from erasing whatever lies beneath this view;
        // it only clears the dim layer.
        val saveLayer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        canvas.drawColor(0x80000000.toInt())

        // The first image sits to the left of the hole with an 8dp gap, top edges aligned.
        val x1 = roundRectF.left - guide1B.width - 8f.dp
        val y1 = roundRectF.top
        canvas.drawBitmap(guide1B, x1, y1, null)

        // The second image is centred on the app screen width and placed 174dp below the hole.
        val x2 = (ScreenUtils.getAppScreenWidth() - guide2B.width) / 2f
        val y2 = roundRectF.bottom + 174f.dp
        canvas.drawBitmap(guide2B, x2, y2, null)

        mPaint.xfermode = duffXfermode
        canvas.drawRoundRect(roundRectF, 6f.dp, 6f.dp, mPaint)
        mPaint.xfermode = null
        canvas.restoreToCount(saveLayer)
    }

    fun setDisplayGuideV(guideV: View) {
        val location = IntArray(2)
        guideV.getLocationOnScreen(location)
        // Screen coordinates are used directly as drawing coordinates, so the hole lines up only
        // when this view's origin is at the screen origin; the hole is a fixed 36dp by 90dp
        // whatever the target's size.
        roundRectF.set(
            location[0].toFloat(), location[1].toFloat(),
            location[0] + 36f.dp, location[1] + 90f.dp
        )
        postInvalidate()
    }
}
