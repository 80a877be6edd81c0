/*
 * Hosts the weekly course table. It inflates a layout holding a week header list, a divider and a
 * course area, and styles them from a KcbTimeTableAttrDelegate built from the view's XML
 * attributes. attachKcbCourseTable stores the table and week index, passes them to the course area
 * and then rebuilds the header for that week. Listener registration and attribute-change notices
 * are likewise forwarded to the course area.
 */
package cn.yq.days.widget.kcb

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import cn.yq.days.R
import cn.yq.days.databinding.LayoutKcbWeekContainerBinding
import cn.yq.days.model.kcb.KcbCourseTable
import cn.yq.days.model.kcb.KcbWeek
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.ext.dp

/**
 * 课程表周视图管理
 */
class KcbWeekView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without a parent, then added in init with -1, -1, which is MATCH_PARENT in both
     * directions.
     */
    private val mBinding = LayoutKcbWeekContainerBinding.inflate(LayoutInflater.from(context))

    private val attrDelegate: KcbTimeTableAttrDelegate

    private var mOnKcbWeekViewEventListener: OnKcbWeekViewEventListener? = null

    /**
     * 记录当前课表的数据信息
     */
    private var courseTableData: KcbCourseTable? = null

    /**
     * 记录当前课表显示的是第几周的课程表
     */
    private var currentWeekIndex = 1

    /**
     * Must stay above init. Kotlin runs property initializers and init blocks in declaration
     * order, so the adapter exists when init calls initWeekBarRv; moved below init, it would still
     * be null there.
     */
    private val weekBarAdapter = WeekBarAdapter()

    init {
        attrDelegate = KcbTimeTableAttrDelegate(context, attrs)
        addView(mBinding.root, LayoutParams(-1, -1))
        applyWidgetAttribute()
        initWeekBarRv()
    }

    private fun applyWidgetAttribute() {
        mBinding.kcbCourseNodeV.setUpAttribute(attrDelegate)
        //按属性调整周栏与分隔线的高度
        val tmpCS = ConstraintSet()
        // The root's current constraints are cloned and applied back, so only the two heights
        // change.
        tmpCS.clone(mBinding.root)

        tmpCS.constrainHeight(mBinding.weekBarLayout.id, attrDelegate.weekBarHeight.toInt())
        tmpCS.constrainHeight(mBinding.weekBarDividerTv.id, attrDelegate.weekBarDividerHeight.toInt())

        tmpCS.applyTo(mBinding.root)
        mBinding.weekBarDividerTv.setBackgroundColor(attrDelegate.weekBarDividerColor)
        mBinding.weekBarLayout.setBackgroundColor(attrDelegate.weekBarBgColor)

        // Any exception here, including a failed cast of the list's layout params, is swallowed
        // and the start margin stays as inflated. On success, the header list is shifted right by
        // tableHeadWidth.
        try {
            with(mBinding.weekRv) {
                val rvLayoutParam = (layoutParams as LayoutParams)
                rvLayoutParam.marginStart = attrDelegate.tableHeadWidth.toInt()
                layoutParams = rvLayoutParam
            }
        } catch (_: Exception) {
        }
    }

    /*如果我们设置了一些信息Change了的话，我们需要tell下面的View*/
    fun applyKcbCourseTableAttributeChange() {
        mBinding.kcbCourseNodeV.applyKcbCourseAttributeChange()
    }

    private inner class WeekBarAdapter :
        BaseQuickAdapter<KcbWeek, BaseViewHolder>(R.layout.item_kcb_week_bar, null) {
        /**
         * Each branch sets the text colors and background for today and for other days alike. A
         * recycled holder therefore never keeps the highlight of the item it showed before.
         */
        override fun convert(holder: BaseViewHolder, item: KcbWeek) {
            with(holder.getView<TextView>(R.id.kcb_week_bar_week_tv)) {
                text = item.getDayOfWeek()
                setTextColor(
                    if (item.isToday())
                        Color.WHITE else attrDelegate.weekBarWeekTextColor
                )
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    attrDelegate.weekBarWeekTextSize
                )
            }

            with(holder.getView<TextView>(R.id.kcb_week_bar_date_tv)) {
                text = item.getDateStr()
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    attrDelegate.weekBarTimeTextSize
                )
                setTextColor(
                    if (!item.isToday())
                        attrDelegate.weekBarTimeTextColor else Color.WHITE
                )
            }
            with(holder.getView<LinearLayout>(R.id.cotainer_layout)) {
                val bg = GradientDrawable()
                bg.setColor(if (item.isToday()) Color.parseColor("#A68DD3") else Color.TRANSPARENT)
                bg.cornerRadius = if (item.isToday()) 4F.dp else 0F
                background = bg

            }
        }
    }

    private fun initWeekBarRv() {
        with(mBinding.weekRv) {
            adapter = weekBarAdapter
            weekBarAdapter.addData(KcbWeek.makeWeekListByNow())
        }
    }

    /**
     * 告诉UI层去更新当前所在周的信息
     */
    private fun notifyWeekTimeRange() {
        val tableData = courseTableData
        // With no table attached, or an index above totalWeekCount (for example week 30 of 28),
        // the header keeps what it last showed.
        if (tableData != null && currentWeekIndex <= tableData.totalWeekCount) {
            // Clearing before adding leaves the header holding only the days returned by
            // getWeekLst.
            weekBarAdapter.setNewInstance(mutableListOf())
            val weekLst = KcbWeek.getWeekLst(tableData.schoolStartDate, currentWeekIndex)
            weekBarAdapter.addData(weekLst)
        }
    }

    /**
     * 初始化该自定义课程表的时候，调用该方法设置课程表数据
     */
    fun attachKcbCourseTable(currentWeekIndex: Int = 1, courseTableData: KcbCourseTable?) {
        // currentWeekIndex defaults to 1 but comes first, so callers passing only the table must
        // name courseTableData. The course area is updated before the header is rebuilt.
        this.courseTableData = courseTableData
        this.currentWeekIndex = currentWeekIndex
        mBinding.kcbCourseNodeV.setUpKcbCourseTableData(courseTableData, currentWeekIndex)
        notifyWeekTimeRange()
    }

    fun regisOnKcbWeekViewEventListener(mOnKcbWeekViewEventListener: OnKcbWeekViewEventListener) {
        this.mOnKcbWeekViewEventListener = mOnKcbWeekViewEventListener
        // This view and the course area hold the same listener, and a later call replaces it in
        // both.
        mBinding.kcbCourseNodeV.mOnKcbWeekViewEventListener = mOnKcbWeekViewEventListener
    }
}
