/*
 * Holds the colors, sizes and row height the course-table views read. It starts from built-in
 * defaults and, when an AttributeSet is given, overwrites them from the KcbWeekView styleable.
 * Values are read once in init and are plain mutable properties afterwards. A later change reaches
 * only views that read them again, as the grid does in setUpAttribute.
 */
package cn.yq.days.widget.kcb

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import cn.yq.days.R
import com.kj.core.ext.dp

/**
 * 当前自定义的课程表相关属性定义
 */
class KcbTimeTableAttrDelegate(
    context: Context,
    attrs: AttributeSet? = null,
) {

    /**
     * Callers get these initial values when attrs is null. In that case the dimension fields below
     * stay 0f, since fallbacks such as KCB_HEAD_WIDTH are applied only inside the styled-attribute
     * block.
     */
    var weekBarWeekTextColor = Color.BLACK
    var weekBarTimeTextColor = Color.GRAY
    var weekBarBgColor = Color.RED
    var weekBarDividerColor = Color.RED
    var courseNodeTextColor = Color.BLACK
    var courseNodeTimeTextColor = Color.GRAY
    var courseNodeBgColor = Color.parseColor("#FCFAFF")
    /**
     * Starts at the same value as the default rowHeight of KcbCourseBorderView, which takes this
     * value in setUpAttribute.
     */
    var courseNodeRowHeight = KcbWidgetHelper.KCB_COURSE_ROW_HEIGHT
    var courseNodeDisplayBorderColor = Color.BLACK
    var courseNodeDisplayBorderBgColor = Color.WHITE
    var tableHeadWidth = 0f
    var weekBarHeight = 0f
    var weekBarWeekTextSize = 0f
    var weekBarTimeTextSize = 0f
    var weekBarDividerHeight = 0f
    var courseNodeTextSize = 0f
    var courseNodeTimeTextSize = 0f

    init {
        if (attrs != null) {
            // with makes the TypedArray the receiver, so getDimension and getColor read from it.
            // Dimensions come back in pixels as floats, and each second argument is used when the
            // attribute is absent from the XML.
            with(
                context.obtainStyledAttributes(
                    attrs, R.styleable.KcbWeekView
                )
            ) {
                tableHeadWidth = getDimension(
                    R.styleable.KcbWeekView_kcb_table_head_width,
                    KcbWidgetHelper.KCB_HEAD_WIDTH
                )
                weekBarHeight = getDimension(
                    R.styleable.KcbWeekView_kcb_week_bar_height,
                    KcbWidgetHelper.KCB_WEEK_BAR_HEIGHT
                )
                weekBarBgColor =
                    getColor(R.styleable.KcbWeekView_kcb_week_bar_bg_color, Color.RED)
                weekBarWeekTextColor =
                    getColor(R.styleable.KcbWeekView_kcb_week_bar_week_text_color, Color.BLACK)
                weekBarWeekTextSize = getDimension(
                    R.styleable.KcbWeekView_kcb_week_bar_week_text_size,
                    14F.dp
                )

                weekBarTimeTextSize = getDimension(
                    R.styleable.KcbWeekView_kcb_week_bar_time_text_size,
                    10F.dp
                )
                weekBarTimeTextColor =
                    getColor(R.styleable.KcbWeekView_kcb_week_bar_time_text_color, Color.GRAY)
                weekBarDividerColor =
                    getColor(R.styleable.KcbWeekView_kcb_week_bar_divider_color, Color.RED)
                weekBarDividerHeight =
                    getDimension(R.styleable.KcbWeekView_kcb_week_bar_divider_height, 1F.dp)
                courseNodeBgColor = getColor(
                    R.styleable.KcbWeekView_kcb_course_node_bg_color,
                    Color.parseColor("#FCFAFF")
                )
                courseNodeRowHeight = getDimension(
                    R.styleable.KcbWeekView_kcb_course_node_row_height,
                    KcbWidgetHelper.KCB_COURSE_ROW_HEIGHT
                )
                courseNodeTextColor =
                    getColor(R.styleable.KcbWeekView_kcb_course_node_text_color, Color.BLACK)
                courseNodeTextSize =
                    getDimension(R.styleable.KcbWeekView_kcb_course_node_text_size, 14F.dp)
                courseNodeTimeTextColor =
                    getColor(R.styleable.KcbWeekView_kcb_course_node_time_text_color, Color.GRAY)
                courseNodeTimeTextSize =
                    getDimension(R.styleable.KcbWeekView_kcb_course_node_time_text_size, 10F.dp)
                courseNodeDisplayBorderColor = getColor(
                    R.styleable.KcbWeekView_kcb_course_node_display_border_color,
                    Color.BLACK
                )
                courseNodeDisplayBorderBgColor = getColor(
                    R.styleable.KcbWeekView_kcb_course_node_display_border_bg_color,
                    Color.WHITE
                )
                // The TypedArray is recycled once all values are read; any read placed after this
                // line would use a released array.
                recycle()
            }
        }
    }
}
