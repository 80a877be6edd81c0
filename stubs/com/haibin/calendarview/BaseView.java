// Stand-in for the haibin CalendarView library (com.haibin.calendarview): what month and week views share: their days, cell size,
// the paints subclasses draw with, and picking a day by tap.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View {
    protected final List<Calendar> mItems = new ArrayList<>();
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    /**
     * Colours and text sizes are fixed in this stub, while the library sets these paints from the
     * CalendarView's layout attributes, such as current_month_text_color or selected_theme_color.
     */
    protected final Paint mCurMonthTextPaint = text(0xFF111111);
    protected final Paint mOtherMonthTextPaint = text(0xFFE1E1E1);
    protected final Paint mCurMonthLunarTextPaint = text(0xFF999999);
    protected final Paint mOtherMonthLunarTextPaint = text(0xFFE1E1E1);
    protected final Paint mSchemeTextPaint = text(0xFF111111);
    protected final Paint mSchemeLunarTextPaint = text(0xFF999999);
    protected final Paint mSelectTextPaint = text(0xFF111111);
    protected final Paint mSelectedLunarTextPaint = text(0xFF999999);
    protected final Paint mCurDayTextPaint = text(0xFFFF4081);
    protected final Paint mCurDayLunarTextPaint = text(0xFFFF4081);
    protected final Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    CalendarView owner;

    public BaseView(Context context) {
        super(context);
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, getResources().getDisplayMetrics());
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint,
                mCurDayTextPaint}) {
            p.setTextSize(16 * sp);
        }
        for (Paint p : new Paint[]{mCurMonthLunarTextPaint, mOtherMonthLunarTextPaint, mSchemeLunarTextPaint,
                mSelectedLunarTextPaint, mCurDayLunarTextPaint}) {
            p.setTextSize(10 * sp);
        }
        mSchemePaint.setColor(0xFFEEEEEE);
        mSelectedPaint.setColor(0x50CFCFCF);
        mSelectedPaint.setStyle(Paint.Style.FILL);
    }

    private static Paint text(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setTextAlign(Paint.Align.CENTER);
        return p;
    }

    /** Called after the cell size is known, before drawing. */
    protected void onPreviewHook() {
    }

    void measureCells(int rows) {
        mItemWidth = getWidth() / 7;
        mItemHeight = rows == 0 ? 0 : getHeight() / rows;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - fm.descent + (fm.bottom - fm.top) / 2;
        onPreviewHook();
    }

    /** Copies the scheme the app set for this day onto it; returns whether it has one. */
    boolean applyScheme(Calendar day) {
        Calendar scheme = owner == null ? null : owner.scheme(day);
        day.setScheme(scheme == null ? null : scheme.getScheme());
        day.setSchemeColor(scheme == null ? 0 : scheme.getSchemeColor());
        if (scheme != null && scheme.getSchemeColor() != 0) {
            mSchemePaint.setColor(scheme.getSchemeColor());
        }
        return scheme != null;
    }

    boolean isSelected(Calendar day) {
        return owner != null && day.sameDay(owner.getSelectedCalendar());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0 && owner != null) {
            int index = (int) (event.getY() / mItemHeight) * 7 + Math.min(6, (int) (event.getX() / mItemWidth));
            if (index >= 0 && index < mItems.size()) {
                owner.select(mItems.get(index), true);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
