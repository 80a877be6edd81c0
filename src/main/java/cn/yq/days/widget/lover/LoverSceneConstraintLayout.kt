/*
 * Forces this ConstraintLayout's width to 1.35 times its measured height and scrolls the parent
 * horizontally so the wider content is centred on the app screen. appliedOffsetX keeps the offset
 * already scrolled, so each size change scrolls only the difference.
 */
package cn.yq.days.widget.lover

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import kotlin.math.roundToInt

class LoverSceneConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var appliedOffsetX = 0

    private fun parentScrollBy(offsetX: Int) {
        if (offsetX == 0) return
        // The parent must be a View for this cast to succeed.
        parent.apply {
            (this as View).scrollBy(offsetX, 0) // 通知父容器向右滚动 offsetX 像素
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val parentHeight = View.MeasureSpec.getSize(heightMeasureSpec)
        // For example, a height of 1000 px gives an exact width of 1350 px.
        val widthMeasure = (parentHeight * 1.35f).roundToInt()
        super.onMeasure(
            View.MeasureSpec.makeMeasureSpec(widthMeasure, View.MeasureSpec.EXACTLY), heightMeasureSpec
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // With w = 1350 and a screen width of 1080, offsetX = 135; the first change scrolls 135,
        // and a later width of 1400 (offset 160) scrolls only 25.
        val offsetX = ((w - ScreenUtils.getAppScreenWidth()) / 2F).toInt()
        // 向右滚动到幻灯片中间（居中）
        // offsetX：向右偏移的像素
        parentScrollBy(offsetX - appliedOffsetX)
        appliedOffsetX = offsetX
    }
}
