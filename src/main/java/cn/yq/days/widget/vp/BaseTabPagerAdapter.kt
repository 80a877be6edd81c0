package cn.yq.days.widget.vp

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * 标签页适配器: 每个标签除标题外还可提供图标、背景和文字颜色
 */
@Suppress("DEPRECATION")
abstract class BaseTabPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    open fun getPageImage(position: Int): Drawable? = null

    open fun getPageBackground(position: Int): Drawable? = null

    open fun getTextColorStateList(): ColorStateList? = null

    open fun useAutoStat(): Boolean = true

    /** A page is known by its place and its title, so that tabs made anew for other pages (another star) get their own fragments. */
    override fun getItemId(position: Int): Long = "$position:${getPageTitle(position)}".hashCode().toLong()
}
