/*
 * Draws one week row with the same rules as the month cells. A scheme naming a non-DEFAULT
 * CalendarResType becomes a centred icon with no text, and other schemes get a filled circle.
 * Selection adds a stroked ring, festivals tint the lunar line, and today gets a dot at the
 * bottom. None of the methods take a y argument.
 */
package cn.yq.days.widget.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.res.ResourcesCompat
import cn.yq.days.model.CalendarResType
import com.haibin.calendarview.WeekView
import com.haibin.calendarview.Calendar
import com.kj.core.ext.dp
import com.kj.core.ext.dpInt

class DayMasterWeekView(
    context: Context,
) : WeekView(context) {

    /**
     * Icon edge length in pixels, converted from 30 dp. It is used for the drawable bounds and for
     * centring the icon.
     */
    private val styleSize = 30f.dpInt
    // #ffE06767
    private val festivalColor: Long = 0xffE06767

    private var mRadius = 0f

    override fun onDrawScheme(canvas: Canvas?, calendar: Calendar?, x: Int) {
        calendar ?: return
        canvas ?: return
        val cx: Float = x + mItemWidth / 2f
        // y is not a parameter here; it resolves to the View's own y property, a Float.
        val cy: Float = y + mItemHeight / 2f
        val resKey = calendar.scheme
        if (resKey.isNotBlank()) {
            val resType = try {
                // Unknown names throw from valueOf and become DEFAULT, which falls through to the
                // circle.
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
                // restore undoes the translate before returning, so the canvas is back in its
                // original coordinates.
                canvas.restore()
                return
            }
        }

        canvas.drawCircle(cx, cy, mRadius, mSchemePaint)
    }

    override fun onDrawSelected(canvas: Canvas?, calendar: Calendar?, x: Int, hasScheme: Boolean): Boolean {
        calendar ?: return false
        canvas ?: return false
        val cx: Float = x + mItemWidth / 2f
        val cy: Float = y + mItemHeight / 2f
        // Drawing the scheme here keeps a selected scheme day's icon or circle beneath the
        // selection ring.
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
        // The shared paint is set to a 1 dp stroke on each call, so the selection is drawn as a
        // ring rather than a filled disc.
        mSelectedPaint.strokeWidth = 1f.dp
        mSelectedPaint.style = Paint.Style.STROKE
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint)
        return false
    }

    override fun onDrawText(canvas: Canvas?, calendar: Calendar?, x: Int, hasScheme: Boolean, isSelected: Boolean) {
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
                // Returns before all text and the today dot, so icon days show the drawable alone.
                if (resType != CalendarResType.DEFAULT) {
                    // resource，do no draw anyThing
                    return
                }
            }
        }

        val cx: Float = x + mItemWidth / 2f
        // mItemHeight is an Int, so / 8 truncates. With mItemHeight 80 and mTextBaseLine 50, top =
        // -10 + 50 = 40. With y 0, bottom = 50 + 8 = 58.
        val top: Float = -mItemHeight / 8 + mTextBaseLine
        val bottom: Float = y + mTextBaseLine + mItemHeight / 10
        if (isSelected) {
            val paint = if (calendar.isCurrentDay) mCurDayTextPaint
            else mSelectTextPaint
            canvas.drawText(calendar.day.toString(), cx, top, paint)
            val lPaint = if (calendar.isCurrentDay) mCurDayLunarTextPaint
            else mSelectedLunarTextPaint
            if (calendar.isFestival) {
                // The colour is saved and restored around this one drawText because the lunar
                // paints are shared by every cell.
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
            // Dot of radius 2.5 dp, centred 2.5 dp above the cell bottom, so it touches that edge.
            canvas.drawCircle(
                cx,
                y + mItemHeight - 2.5f.dp,
                2.5f.dp,
                mCurDayTextPaint
            )
        }
    }

    override fun onPreviewHook() {
        // Two fifths of the smaller side; 100 by 80 px gives 32. Until this runs, mRadius is 0.
        mRadius = mItemWidth.coerceAtMost(mItemHeight) / 5f * 2
    }

}
