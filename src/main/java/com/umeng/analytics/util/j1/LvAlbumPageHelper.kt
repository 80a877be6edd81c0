package com.umeng.analytics.util.j1

import cn.yq.days.model.LvAlbumPageStyle

/**
 * Splits a list that is loaded a server page at a time into the album's display pages. Each
 * display page takes the next template in turn and as many items as that template shows.
 *
 * @param totalCount how many items the server holds in all
 * @param pageSize how many items one server page brings
 */
class LvAlbumPageHelper<T>(private val totalCount: Int, val pageSize: Int) {

    /** One display page: its template and the items it shows. */
    class Page<T>(private val style: LvAlbumPageStyle, val capacity: Int) {
        internal val items = mutableListOf<T>()

        fun getItemList(): List<T> = items

        fun getPageStyle(): LvAlbumPageStyle = style
    }

    private val pages = mutableListOf<Page<T>>()
    private val loaded = mutableListOf<T>()

    /** Plans the display pages for [totalCount] items. */
    fun initPages() {
        pages.clear()
        var left = totalCount
        var index = 0
        while (left > 0) {
            val style = LvAlbumPageStyle.values()[index % LvAlbumPageStyle.values().size]
            val capacity = minOf(itemsShownBy(style), left)
            pages.add(Page(style, capacity))
            left -= capacity
            index++
        }
        refill()
    }

    /** Forgets the loaded items; the page plan stays. */
    fun clearItems() {
        loaded.clear()
        refill()
    }

    /** Adds items after those already loaded. */
    fun addItems(list: List<T>) {
        loaded.addAll(list)
        refill()
    }

    /** How many display pages have all their items. */
    fun getFullPageCount(): Int = pages.count { it.items.size == it.capacity }

    /** The display page at [pos], or null when it is out of range or has nothing loaded yet. */
    fun getPage(pos: Int): Page<T>? = pages.getOrNull(pos)?.takeIf { it.items.isNotEmpty() }

    /** How many display pages there are. */
    fun getPageCount(): Int = pages.size

    private fun refill() {
        var next = 0
        for (page in pages) {
            page.items.clear()
            val end = minOf(next + page.capacity, loaded.size)
            if (next < end) page.items.addAll(loaded.subList(next, end))
            next += page.capacity
        }
    }

    private fun itemsShownBy(style: LvAlbumPageStyle): Int =
        if (style == LvAlbumPageStyle.TEMPLATE3) 2 else 1
}
