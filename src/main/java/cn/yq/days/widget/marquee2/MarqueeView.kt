/*
 * A view flipper that shows the factory's item views in turn, switching every 3000 ms once
 * flipping starts, and reports a tap on an item with its data and index.
 */
package cn.yq.days.widget.marquee2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ViewFlipper

/**
 * 上下翻动的跑马灯
 */
class MarqueeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewFlipper(context, attrs) {

    private var factory: MarqueeFactory<*, *>? = null

    private var itemClickListener: ((view: View?, data: Any?, position: Int) -> Unit)? = null

    init {
        flipInterval = 3000
    }

    fun setMarqueeFactory(factory: MarqueeFactory<*, *>) {
        this.factory = factory
        removeAllViews()
        // Each click reads the factory's data at tap time by the item's index, so getOrNull gives
        // null data if that list has since been cleared or shortened.
        factory.getMarqueeViews().forEachIndexed { index, view ->
            view.setOnClickListener { itemClickListener?.invoke(it, factory.getData().getOrNull(index), index) }
            addView(view)
        }
    }

    fun setOnItemClickListener(listener: (view: View?, data: Any?, position: Int) -> Unit) {
        itemClickListener = listener
    }

    override fun startFlipping() {
        // Flipping only makes sense with more than one item.
        if (childCount > 1) {
            super.startFlipping()
        }
    }
}
