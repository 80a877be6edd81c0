/*
 * Draws a dimmed overlay that cuts a rounded window over one target view at a time, with a dashed
 * border, an arrow and a step picture above it. attachGuideItems turns each guide item into a
 * fixed-size rectangle at its view's screen position and queues it with its picture resource, then
 * shows the first step. Each changeNext call dequeues the next step and redraws. Until
 * attachGuideItems runs, onDraw only fills the dim color.
 */
package cn.yq.days.widget

import android.content.Context
import android.graphics.Bitmap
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
import cn.yq.days.model.lover.LvHomePageGuideItem
import com.kj.core.ext.dp
import com.kj.core.ext.dpInt
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean

class LoverGuideView  @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : View(context, attributeSet, defStyle) {

    private val mPaint = Paint().also { it.setAntiAlias(true);it.setColor(Color.WHITE); }
    private val duffXfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    private val dashBorder: Bitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon_lv_guide_dash) //边界
    private val guideB: Bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_lv_guide_left_arrow) //引导箭头

    private var centerB: Bitmap? = null

    private var roundRectF = RectF(0F, 0F, 0F, 0F)

    private val stepViewRoundRectFs = LinkedList<RectF>()//步骤
    private val centerIvList = LinkedList<Int>()//centerIv

    private val attachGuideItemState = AtomicBoolean(false) //初始化操作

    /**
     * 附加引导项
     */
    fun attachGuideItems(guideItemList: List<LvHomePageGuideItem>) {
        stepViewRoundRectFs.clear()
        centerIvList.clear()
        attachGuideItemState.set(true)
        val w = 60F.dp
        val h = 75F.dp
        // Iterating backwards while push adds to the head keeps the original order: items A, B, C
        // are pushed as C, B, A and popped A first. A null view leaves the location at 0,0.
        for (i in guideItemList.indices.reversed()) {
            val item = guideItemList[i]
            centerIvList.push(item.centerRes)
            val view = item.view
            val location = IntArray(2)
            view?.getLocationOnScreen(location)
            //得到了控件所在位置的x和y，左上角边距
            //绘制区域
            val circleRect = RectF(location[0].toFloat(), (location[1]).toFloat(), (location[0] + w), location[1] + h)
            stepViewRoundRectFs.push(circleRect)
        }
        changeNext()
    }

    /**
     * Returns true without changing anything when nothing is queued. Otherwise it shows the next
     * step and returns whether that step was the last; with two items, the first call after
     * attaching returns true.
     */
    fun changeNext(): Boolean {
        if (stepViewRoundRectFs.isEmpty()) return true

        val centerRes = centerIvList.pop()
        centerB = BitmapFactory.decodeResource(resources, centerRes)

        val itemRect = stepViewRoundRectFs.pop()
        this.roundRectF = itemRect
        postInvalidate()

        return stepViewRoundRectFs.isEmpty()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!attachGuideItemState.get()) {
            canvas.drawColor(0xCC000000.toInt())
            return
        }

        // The offscreen layer makes the CLEAR round rect erase only this layer's dim paint and
        // bitmaps, so the content beneath shows through the window.
        val saveCount = canvas.saveLayer(0F, 0F, width.toFloat(), height.toFloat(), null)
        canvas.drawColor(0xCC000000.toInt()) // 设置背景，一定要放在drawRoundRect之前
        //居中bitmap
        if (centerB != null) {
            val pt = (width - centerB!!.width) / 2F
            // The step picture sits 9dp above the arrow, and the arrow sits 12dp above the
            // window's top edge.
            canvas.drawBitmap(centerB!!, pt, roundRectF.top - guideB.height - 12F.dpInt - 9F.dpInt - centerB!!.height, null)
        }
        //guide bitmap
        canvas.drawBitmap(guideB, roundRectF.right - 10F.dpInt, roundRectF.top - guideB.height - 12F.dpInt, null)
        //dash border bitmap
        canvas.drawBitmap(dashBorder, roundRectF.left - 4F.dpInt, roundRectF.top - 3F.dpInt, null)
        mPaint.setXfermode(duffXfermode)

        canvas.drawRoundRect(roundRectF, 10F, 10F, mPaint)
        mPaint.setXfermode(null)
        // 还原混合模式
        // 还原画布
        canvas.restoreToCount(saveCount)
    }
}
