/*
 * Draws a vertical column of one-character index letters and turns touches on it into a selected
 * letter. onSizeChanged splits the height left after totalMargin into equal slots. onDraw puts
 * each letter's baseline in its slot and colours the entry at lastPos orange. A touch that lands
 * on a letter updates lastPos, passes the y position, letter and index to the parent IndexBar, and
 * reports the letter to the listener. onScrollMakePosChange moves the highlight from outside
 * without calling either of them.
 */
package cn.yq.days.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.kj.core.ext.dp
import com.kj.core.ext.dpInt
import kotlin.jvm.JvmOverloads

/**
 * 侧边字母导航栏
 * 对字母索引改变监听
 */
class StarSideBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) : View(context, attrs, defStyleAttr) {
    
    private val totalMargin = 44f.dpInt
    private val topMargin = 24f.dpInt
    
    private val mPaint: Paint = Paint().apply {
        isDither = true
        isAntiAlias = true
        color = Color.BLACK
        textSize = 10f.dp
    }
    private var mWidth: Int = 0
    private var mHeight = 0

    /**
     * Each character is one index entry, and its length sets the slot count. onSizeChanged divides
     * by that length, so the string must not be empty once the view is sized.
     */
    var indexStr = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#"
    private var singleHeight = 0
    private var lastPos = 0

    /**
     * 滚动列表改变this index索引
     */
    fun onScrollMakePosChange(char: String?) {
        if (char.isNullOrEmpty() || indexStr.isEmpty()) {
            return
        }
        // Compares char with each one-character substring, so an argument of more than one
        // character never matches; with the default string, "C" gives 2.
        val scrollIndex =
            indexStr.indices.firstOrNull { char == indexStr.substring(it, it + 1) } ?: -1
        if (scrollIndex == -1) {
            return
        }
        lastPos = scrollIndex
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (i in indexStr.indices) {
            // 逐个绘制字母索引
            val words = indexStr.substring(i, i + 1)
            // 偏移 水平居中处理
            val offsetX = (mWidth - mPaint.measureText(words)) / 2
            mPaint.color = if (i == lastPos) 0xFFFF6600.toInt() else Color.BLACK
            // The baseline of letter i sits at the bottom of slot i, shifted down by topMargin;
            // with 20 px slots, letter 0 is drawn at 20 + topMargin.
            canvas.drawText(words, offsetX, (i + 1) * singleHeight+topMargin.toFloat(), mPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mHeight = h - totalMargin
        mWidth = w
        // Integer division: with mHeight 540 and 27 letters, each slot is 20 px, and any remainder
        // is left blank below the last letter.
        singleHeight = mHeight / indexStr.length
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null){
            return super.onTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                // Maps y to a slot by removing the view's top and topMargin, then scaling by
                // letters per mHeight. An offset of 100 over 540 px with 27 letters gives 5, the
                // letter F; indexes outside the string are ignored.
                val index = ((event.y - top - topMargin) / mHeight * indexStr.toCharArray().size).toInt()
                if (index in 0 until indexStr.length) {
                    (parent as IndexBar).setDrawData(event.y, indexStr.toCharArray()[index].toString(), index)
                    listener?.onIndexChanged(
                        indexStr.substring(
                            index, index + 1
                        )
                    )
                    lastPos = index
                    postInvalidate()
                }
            }
            MotionEvent.ACTION_DOWN -> {
                val index = ((event.y - top - topMargin) / mHeight * indexStr.toCharArray().size).toInt()
                if (index in 0 until indexStr.length) {
                    (parent as IndexBar).setDrawData(event.y, indexStr.toCharArray()[index].toString(), index)
                    listener?.onIndexChanged(
                        indexStr.substring(
                            index, index + 1
                        )
                    )
                    lastPos = index
                }
                mPaint.color = Color.BLACK
                postInvalidate()
            }
            MotionEvent.ACTION_UP -> {
                (parent as IndexBar).setTagStatus(false)
                mPaint.color = Color.BLACK
                postInvalidate()
            }
        }
        // Returning true keeps the later MOVE and UP events of the gesture coming to this view.
        return true
    }

    // 对外接口回调
    var listener: OnIndexChangeListener? = null

}
