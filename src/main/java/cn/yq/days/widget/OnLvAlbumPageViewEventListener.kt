package cn.yq.days.widget

/**
 * Each callback carries firstPage so one listener can tell the first page from the other one.
 * onPageShowEmptyV defaults it to false.
 */
interface OnLvAlbumPageViewEventListener {
    /**
     * 页面初始化完成
     * @param firstPage true 首页初始化完成
     */
    fun onPageInitComplete(firstPage: Boolean)

    /**
     * 当页面全部卡片移除完成后
     * @param firstPage true 首页移除完成
     */
    fun onPageShowEmptyV(firstPage: Boolean = false)

    /**
     * 当页面切换完成
     * @param firstPage true 为首页 否则尾页
     * @param wasLastPage 之前是最后一页
     */
    fun onPageChanged(firstPage: Boolean, wasLastPage: Boolean)

    /**
     * 是否显示过加载动画
     */
    fun onShowFlipAnim(firstPage: Boolean): Long?
}
