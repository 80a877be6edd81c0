/*
 * Draws month cells as one centred label per day: "今" for today and the day number otherwise. The
 * paint for that label depends on whether the day is selected, has a scheme, or falls in the
 * current month. Scheme days also get a filled circle whose size comes from onPreviewHook.
 * Selection adds no shape of its own.
 */
package cn.yq.days.widget.calendar

import android.content.Context
import android.graphics.Canvas
import com.haibin.calendarview.MonthView
import com.haibin.calendarview.Calendar

/**
 * Month cell that draws one label per day: "今" when isCurrentDay is true, otherwise the number day.
 */
class DayMasterClockMonthView(
    context: Context,
) : MonthView(context) {

    /**
     * Circle radius in pixels. It stays 0 until onPreviewHook sets it, so a scheme circle drawn
     * before that has no visible size.
     */
    private var mRadius = 0f

    override fun onDrawScheme(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int) {
        val cx: Float = x + mItemWidth / 2f
        val cy: Float = y + mItemHeight / 2f
        canvas?.drawCircle(cx, cy, mRadius, mSchemePaint)
    }

    override fun onDrawSelected(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        y: Int,
        hasScheme: Boolean,
    ): Boolean {
        // Returns true without drawing anything, so a selected day gets no highlight shape here.
        // It shows its selection only through the text paint chosen in onDrawText.
        return true
    }

    override fun onDrawText(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean,
    ) {
        calendar ?: return
        canvas ?: return
        val cx: Float = x + mItemWidth / 2f
        // The text sits on the shared mTextBaseLine offset from the cell top, not on the cell's
        // vertical centre used by the circle.
        val cy: Float = y + mTextBaseLine
        val text = if(calendar.isCurrentDay) "今" else calendar.day.toString()
        if (isSelected) {
            canvas.drawText(
                text,
                cx,
                cy,
                if (calendar.isCurrentDay) {
                    mCurDayTextPaint
                } else {
                    mSelectTextPaint
                }
            )
        } else if (hasScheme) {
            canvas.drawText(
                text,
                cx,
                cy,
                if (calendar.isCurrentDay) {
                    mCurDayTextPaint
                } else if (calendar.isCurrentMonth) {
                    mSchemeTextPaint
                } else {
                    mOtherMonthTextPaint
                },
            )
        } else {
            canvas.drawText(
                text,
                cx,
                cy,
                if (calendar.isCurrentDay) {
                    mCurDayTextPaint
                } else if (calendar.isCurrentMonth) {
                    mCurMonthTextPaint
                } else {
                    mOtherMonthTextPaint
                }
            )
        }
    }

    override fun onPreviewHook() {
        // Two fifths of the smaller cell side; a 100 by 80 px cell gives 80 / 5 * 2 = 32.
        mRadius = mItemWidth.coerceAtMost(mItemHeight) / 5f * 2
    }
}
