/*
 * Builds one item view per data item through the subclass's generator and keeps the data and the
 * views in two lists that stay aligned by index.
 */
package cn.yq.days.widget.marquee2

import android.content.Context
import android.view.View

/**
 * 跑马灯条目工厂: 每个数据生成一个条目视图
 */
abstract class MarqueeFactory<T : View, E>(protected val mContext: Context) {

    private val dataList = mutableListOf<E>()

    private val viewList = mutableListOf<T>()

    abstract fun generateMarqueeItemView(data: E?): T

    /**
     * A null list clears both lists, and every call builds new views.
     */
    fun setData(list: List<E>?) {
        dataList.clear()
        viewList.clear()
        list?.forEach {
            dataList.add(it)
            viewList.add(generateMarqueeItemView(it))
        }
    }

    fun getData(): List<E> = dataList

    fun getMarqueeViews(): List<T> = viewList
}
