// Stand-in for IndicatorSeekBar (com.warkiz.widget): a horizontal seek bar (track, progress, thumb and the value
// above the thumb) from min to max (0..100 unless the layout sets isb_min/isb_max) that reports seeking.
package com.warkiz.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class IndicatorSeekBar extends View {
    private final float min;
    private final float max;
    private float progress;
    private OnSeekChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only isb_min, isb_max and isb_progress are read, matched by attribute name in any
        // namespace; the library's other isb_ attributes, such as colours, ticks and indicator
        // style, are ignored.
        min = attr(attrs, "isb_min", 0);
        max = attr(attrs, "isb_max", 100);
        progress = attr(attrs, "isb_progress", min);
        density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * density);
    }

    /** The layout's value of the named attribute (any namespace), or the default. */
    private static float attr(AttributeSet attrs, String name, float defaultValue) {
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeFloatValue(i, defaultValue);
            }
        }
        return defaultValue;
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public float getProgressFloat() {
        return Math.round(progress * 10) / 10f;
    }

    public void setProgress(float progress) {
        set(progress, false);
    }

    private void set(float value, boolean fromUser) {
        float p = Math.max(min, Math.min(max, value));
        if (p == progress && fromUser) {
            return;
        }
        progress = p;
        invalidate();
        if (listener != null) {
            SeekParams params = new SeekParams(this);
            params.progress = getProgress();
            params.progressFloat = getProgressFloat();
            params.fromUser = fromUser;
            listener.onSeeking(params);
        }
    }

    private float radius() {
        return 8 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (40 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft() + radius();
        float right = getWidth() - getPaddingRight() - radius();
        float cy = getHeight() - radius() - getPaddingBottom();
        float x = left + (right - left) * (max > min ? (progress - min) / (max - min) : 0);
        paint.setStrokeWidth(2 * density);
        // Colours, sizes and the plain value text are fixed here, whatever the layout asks, while
        // the library draws them from its attributes.
        paint.setColor(0xFFD7D7D7);
        canvas.drawLine(left, cy, right, cy, paint);
        paint.setColor(0xFF333333);
        canvas.drawLine(left, cy, x, cy, paint);
        canvas.drawCircle(x, cy, radius(), paint);
        canvas.drawText(String.valueOf(getProgress()), x, cy - radius() - 4 * density, paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float left = getPaddingLeft() + radius();
        float right = getWidth() - getPaddingRight() - radius();
        float value = min + (max - min) * Math.max(0, Math.min(1, (event.getX() - left) / Math.max(1, right - left)));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                set(value, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                set(value, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                set(value, true);
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
