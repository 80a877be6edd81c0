/*
 * Central defaults for the course-table widgets, plus a routine that gives WheelView pickers a
 * shared look.
 */
package cn.yq.days.widget.kcb

import android.graphics.Color
import com.contrarywind.view.WheelView
import com.kj.core.ext.dp

/**
 * 课程表控件的辅助管理类
 */
object KcbWidgetHelper {

    /**
     * This is a val rather than a const because the dp conversion runs at runtime. It is the
     * fallback for tableHeadWidth, which becomes the header list's start margin.
     */
    val KCB_HEAD_WIDTH = 45F.dp

    const val KCB_DEFAULT_COURSE_BG_COLOR_STR = "#E6F3FE"

    const val KCB_DEFAULT_TABLE_NAME = "我的课程表"

    /**
     * 课程表一天之内的节数，默认为10，转义对应到宫格线横向分隔线展示数量也是对应的
     */
    const val KCB_DEFAULT_NODE_COUNT_OF_DAY = 10

    /**
     * An alias of the per-day node count, so the two always hold the same value.
     */
    const val KCB_COURSE_CLASS_TIME_COUNT = KCB_DEFAULT_NODE_COUNT_OF_DAY

    /**
     * 默认课程的节点行高
     */
    val KCB_COURSE_ROW_HEIGHT = 100F.dp

    val KCB_WEEK_BAR_HEIGHT = 50F.dp

    /**
     * 我们一学年最多存在35周的上课时间节点
     */
    const val KCB_MAX_TOTAL_WEEK_COUNT = 35

    /**
     * 默认的总的周的时间表示长度
     */
    const val KCB_DEFAULT_TOTAL_WEEK_COUNT = 28

    /**
     * 默认总的课程节点数
     */
    const val KCB_DEFAULT_TOTAL_NODE_COUNT = 20

    val WV_OUT_TEXT_COLOR = Color.parseColor("#8781A4")

    val WV_CENTER_TEXT_COLOR = Color.parseColor("#412D68")

    const val WV_TEXT_SIZE_17 = 17f

    val WV_DIVIDER_TYPE = WheelView.DividerType.RECT

    const val WV_LINE_SPACING_MULTIPLIER = 2.3F

    val WV_DIVIDER_COLOR = Color.parseColor("#F7F6FF")

    const val WV_DEFAULT_ITEM_VISIBLE_COUNT = 3

    /**
     * Configures the given WheelView in place: non-cyclic, three visible items, 2.3 line spacing
     * and text size 17, with the outer, center and divider colors defined above.
     */
    fun applyWheelViewDefaultAttr(targetWv: WheelView) {
        targetWv.apply {
            setTextColorOut(WV_OUT_TEXT_COLOR)
            setTextColorCenter(WV_CENTER_TEXT_COLOR)
            setDividerType(WV_DIVIDER_TYPE)
            setDividerColor(WV_DIVIDER_COLOR)
            setCyclic(false)
            setItemsVisibleCount(WV_DEFAULT_ITEM_VISIBLE_COUNT)
            setLineSpacingMultiplier(WV_LINE_SPACING_MULTIPLIER)
            setTextSize(WV_TEXT_SIZE_17)
        }
    }

}
