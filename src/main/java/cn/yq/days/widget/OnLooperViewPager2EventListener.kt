/*
 * Callback for the carousel's first full pass through its images.
 */
package cn.yq.days.widget

interface OnLooperViewPager2EventListener {

    /**
     * 轮播图只轮播一次就执行
     */
    fun onOnceLooperComplete()

}
