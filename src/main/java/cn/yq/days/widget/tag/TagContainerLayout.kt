/*
 * Lays tag views out left to right, wrapping to a new line when the next tag would pass the right
 * padding, with a fixed gap between tags and between lines. Setting tags rebuilds all children and
 * sends their clicks and long clicks to one listener. onMeasure and onLayout apply the same
 * wrapping rule, so the measured height matches the rows as placed.
 */
package cn.yq.days.widget.tag

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

/**
 * 自动换行排列的标签容器
 */
class TagContainerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ViewGroup(context, attrs, defStyleAttr) {

    /**
     * 8 dp in pixels, used for the gaps and the horizontal padding; half of it is the vertical
     * padding.
     */
    private val spacing = (8 * resources.displayMetrics.density).toInt()

    private var listener: TagView.OnTagClickListener? = null

    var tags: List<String> = emptyList()
        set(value) {
            field = value
            removeAllViews()
            value.forEachIndexed { index, text -> addView(createTag(index, text)) }
        }

    private fun createTag(position: Int, text: String): TagView {
        return TagView(context, position, text).apply {
            val pad = spacing
            setPadding(pad, pad / 2, pad, pad / 2)
            // The listener is read at tap time, so one set after the tags still receives their
            // clicks.
            setOnClickListener { listener?.onTagClick(position, text) }
            setOnLongClickListener {
                listener?.onTagLongClick(position, text)
                // Returning true consumes the long press, so no plain click follows it.
                true
            }
        }
    }

    fun setOnTagClickListener(l: TagView.OnTagClickListener?) {
        listener = l
    }

    fun removeAllTags() {
        tags = emptyList()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var lineWidth = 0
        var lineHeight = 0
        var totalHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // A tag that does not fit starts a new line.
            if (lineWidth > 0 && lineWidth + child.measuredWidth > maxWidth) {
                totalHeight += lineHeight + spacing
                lineWidth = 0
                lineHeight = 0
            }
            lineWidth += child.measuredWidth + spacing
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
        totalHeight += lineHeight + paddingTop + paddingBottom
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(totalHeight, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (x > paddingLeft && x + child.measuredWidth > maxRight) {
                x = paddingLeft
                y += lineHeight + spacing
                lineHeight = 0
            }
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
            x += child.measuredWidth + spacing
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
    }
}
