package com.kj.core.base.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * PagerAdapter for a fixed set of pages: each page's view comes from [getView] and is filled by
 * [onBind].
 */
abstract class AbsStaticPagerAdapter : PagerAdapter() {

    abstract fun getView(container: ViewGroup, position: Int): View

    open fun onBind(itemView: View, position: Int) {}

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = getView(container, position)
        onBind(view, position)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj
}
