/*
 * Holds one page of items of any type, with a page sum and an end flag; the item list itself may
 * be null.
 */
package cn.yq.days.model.lover

data class PageModelResult<T> (
    val items : List<T>?,
    val pageSum : Int,
    val isEnd: Boolean
)
