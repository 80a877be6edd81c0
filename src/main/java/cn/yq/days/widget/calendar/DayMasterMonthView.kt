/*
 * Draws month cells that show either an icon, or a day number with lunar text below it. A
 * non-blank scheme that names a CalendarResType other than DEFAULT becomes a styleSize square
 * drawable centred in the cell, and that cell draws no text. Any other scheme gets a filled
 * circle. Selected cells add a stroked ring over the scheme drawing, festival days tint the lunar
 * line, and today gets a small dot at the cell bottom.
 */
package cn.yq.days.widget.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.res.ResourcesCompat
import cn.yq.days.model.CalendarResType
import com.haibin.calendarview.MonthView
import com.haibin.calendarview.Calendar
import com.kj.core.ext.dp
import com.kj.core.ext.dpInt

/**
 * Month cell that draws the drawable of a CalendarResType named by the scheme. Otherwise it draws
 * a circle, the number day and the text lunar below it.
 */
class DayMasterMonthView(
    context: Context,
) : MonthView(context) {

    /**
     * Icon edge length in pixels, converted from 30 dp. It is used both as the drawable bounds and
     * to centre the icon in the cell.
     */
    private val styleSize = 30f.dpInt
    // the festival color: #ffE06767
    private val festivalColor: Long = 0xffE06767

    private var mRadius = 0f

    override fun onDrawScheme(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int) {
        calendar ?: return
        canvas ?: return
        val cx: Float = x + mItemWidth / 2f
        val cy: Float = y + mItemHeight / 2f
        val resKey = calendar.scheme
        if (resKey.isNotBlank()) {
            // valueOf throws for any name that is not a constant. The catch maps that to DEFAULT,
            // so an unknown scheme falls back to the circle instead of breaking the draw.
            val resType = try {
                CalendarResType.valueOf(calendar.scheme)
            } catch (e: Exception) {
                CalendarResType.DEFAULT
            }
            if (resType != CalendarResType.DEFAULT) {
                canvas.save()
                // Top-left corner that centres the icon; with a 120 px wide cell and a 90 px icon,
                // tx = x + 15.
                val tx: Float = x + (mItemWidth - styleSize) / 2f
                val ty: Float = y + (mItemHeight - styleSize) / 2f
                canvas.translate(tx, ty)
                val d = ResourcesCompat.getDrawable(resources, resType.resId, null)
                d?.setBounds(0, 0, styleSize, styleSize)
                d?.draw(canvas)
                // restore undoes the translate. Without it, later drawing on this canvas would
                // stay shifted by tx and ty.
                canvas.restore()
                return
            }
        }
        canvas.drawCircle(cx, cy, mRadius, mSchemePaint)
    }

    override fun onDrawSelected(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        y: Int,
        hasScheme: Boolean,
    ): Boolean {
        canvas ?: return false
        calendar ?: return false
        val cx: Float = x + mItemWidth / 2f
        val cy: Float = y + mItemHeight / 2f
        // The scheme is drawn here again so that a selected scheme day keeps its icon or circle
        // underneath the selection ring.
        if (hasScheme) {
            val resKey = calendar.scheme
            if (resKey.isNotBlank()) {
                val resType = try {
                    CalendarResType.valueOf(calendar.scheme)
                } catch (e: Exception) {
                    CalendarResType.DEFAULT
                }
                if (resType != CalendarResType.DEFAULT) {
                    canvas.save()
                    val tx: Float = x + (mItemWidth - styleSize) / 2f
                    val ty: Float = y + (mItemHeight - styleSize) / 2f
                    canvas.translate(tx, ty)
                    val d = ResourcesCompat.getDrawable(resources, resType.resId, null)
                    d?.setBounds(0, 0, styleSize, styleSize)
                    d?.draw(canvas)
                    canvas.restore()

                } else {
                    canvas.drawCircle(cx, cy, mRadius, mSchemePaint)
                }
            } else {
                canvas.drawCircle(cx, cy, mRadius, mSchemePaint)
            }
        }
        // mSelectedPaint is shared and reset on every call, so the selection mark is a 1 dp ring
        // rather than a filled disc.
        mSelectedPaint.strokeWidth = 1f.dp
        mSelectedPaint.style = Paint.Style.STROKE
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint)
        return false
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
        if (hasScheme) {
            val resKey = calendar.scheme
            if (resKey.isNotBlank()) {
                val resType = try {
                    CalendarResType.valueOf(calendar.scheme)
                } catch (e: Exception) {
                    CalendarResType.DEFAULT
                }
                // Returning here skips the day number, the lunar text and the today dot. This
                // check runs only when hasScheme is true.
                if (resType != CalendarResType.DEFAULT) {
                    // resource，do no draw anyThing
                    return
                }
            }
        }
        val cx: Float = x + mItemWidth / 2f
        // mItemHeight is an Int, so / 8 and / 10 truncate. With y 0, mItemHeight 80 and
        // mTextBaseLine 50, top = -10 + 50 = 40 for the day number and bottom = 50 + 8 = 58 for
        // the lunar line.
        val top: Float = y - mItemHeight / 8 + mTextBaseLine
        val bottom: Float = y + mTextBaseLine + mItemHeight / 10
        if (isSelected) {
            val paint = if (calendar.isCurrentDay) mCurDayTextPaint
            else mSelectTextPaint
            canvas.drawText(calendar.day.toString(), cx, top, paint)
            val lPaint = if (calendar.isCurrentDay) mCurDayLunarTextPaint
            else mSelectedLunarTextPaint
            if (calendar.isFestival) {
                // The lunar paints are shared by every cell, so the colour is saved, swapped to
                // festivalColor for this one drawText, then put back. Without the restore, later
                // cells would also draw in the festival colour.
                val color = lPaint.color
                lPaint.color = festivalColor.toInt()
                canvas.drawText(calendar.lunar, cx, bottom, lPaint)
                lPaint.color = color
            } else {
                canvas.drawText(calendar.lunar, cx, bottom, lPaint)
            }
        } else if (hasScheme) {
            val baseColor = if (calendar.isCurrentDay) mCurDayTextPaint
            else if (calendar.isCurrentMonth) mSchemeTextPaint
            else mOtherMonthTextPaint
            canvas.drawText(calendar.day.toString(), cx, top, baseColor)
            if (calendar.isFestival) {
                val color = mSchemeLunarTextPaint.color
                mSchemeLunarTextPaint.color = festivalColor.toInt()
                canvas.drawText(calendar.lunar, cx, bottom, mSchemeLunarTextPaint)
                mSchemeLunarTextPaint.color = color
            } else {
                canvas.drawText(calendar.lunar, cx, bottom, mSchemeLunarTextPaint)
            }
        } else {
            val mPaint = if (calendar.isCurrentDay) mCurDayTextPaint
            else if (calendar.isCurrentMonth) mCurMonthTextPaint
            else mOtherMonthTextPaint
            canvas.drawText(calendar.day.toString(), cx, top, mPaint)

            val mLPaint = if (calendar.isCurrentDay) mCurDayLunarTextPaint
            else mCurMonthLunarTextPaint
            if (calendar.isFestival) {
                val color = mLPaint.color
                mLPaint.color = festivalColor.toInt()
                canvas.drawText(calendar.lunar, cx, bottom, mLPaint)
                mLPaint.color = color
            } else {
                canvas.drawText(calendar.lunar, cx, bottom, mLPaint)
            }
        }

        if (calendar.isCurrentDay) {
            // Today's dot has radius 2.5 dp, and its centre sits 2.5 dp above the cell's bottom
            // edge, so it touches that edge.
            canvas.drawCircle(
                cx,
                y + mItemHeight - 2.5f.dp,
                2.5f.dp,
                mCurDayTextPaint
            )
        }
    }

    override fun onPreviewHook() {
        // Two fifths of the smaller cell side; 100 by 80 px gives 32. The scheme circle and the
        // selection ring both use this radius.
        mRadius = mItemWidth.coerceAtMost(mItemHeight) / 5f * 2
    }
}
