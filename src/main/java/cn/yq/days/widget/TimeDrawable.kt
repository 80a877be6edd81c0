/*
 * Fills the whole canvas red, ignoring bounds, then draws letter in cyan 60 px text with its
 * baseline at (60, 60). letter is read on each draw, and the opacity is reported as translucent.
 */
package cn.yq.days.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class TimeDrawable : Drawable() {
    companion object {
        private const val TAG = "TimeDrawable"
    }

    var letter: Char = 'A'

    private val letterPaint = Paint().apply {
        textSize = 60f
        color = Color.CYAN
    }

    override fun draw(canvas: Canvas) {
        canvas.drawColor(Color.RED)
        canvas.drawText("$letter", 60f, 60f, letterPaint)
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
