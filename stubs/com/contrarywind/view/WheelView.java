// Stand-in for Android-PickerView's WheelView (com.contrarywind.view.WheelView): a vertical wheel that draws its
// adapter's items, scrolls by drag and fling, snaps to an item and reports the selected index.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;
import com.contrarywind.adapter.WheelAdapter;

public class WheelView extends View {
    public enum DividerType { FILL, WRAP, RECT }

    private WheelAdapter adapter;
    private int currentItem;
    private float offset;
    private boolean cyclic = true;
    private int visibleCount = 7;
    private float lineSpacingMultiplier = 1.6f;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int dividerColor = 0xFFD5D5D5;
    private boolean rectDivider;
    private boolean alphaGradient;
    private String label;
    private boolean centerLabel = true;
    private com.umeng.analytics.util.R1.OnItemSelectedListener listener;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final GestureDetector gestures;
    private int lastScrollY;
    private boolean dragging;
    private boolean settling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        scroller = new Scroller(context);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                lastScrollY = 0;
                settling = true;
                scroller.fling(0, 0, 0, (int) -vy, 0, 0, -100000, 100000);
                invalidate();
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = Math.max(0, Math.min(currentItem, count() - 1));
        offset = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        scroller.forceFinished(true);
        this.currentItem = Math.max(0, Math.min(currentItem, count() - 1));
        offset = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(com.umeng.analytics.util.R1.OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setItemsVisibleCount(int count) {
        visibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    /**
     * This stub only raises the multiplier to at least 1, while Android-PickerView's WheelView
     * also caps it at 4.
     */
    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = Math.max(1f, multiplier);
        requestLayout();
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        requestLayout();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    /**
     * WRAP draws the same full-width divider lines as FILL in this stub, while
     * Android-PickerView's WheelView draws shorter WRAP lines that span only the text width.
     */
    public void setDividerType(DividerType type) {
        rectDivider = type == DividerType.RECT;
        invalidate();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return (fm.descent - fm.ascent) * lineSpacingMultiplier;
    }

    private String textOf(Object item) {
        if (item instanceof com.umeng.analytics.util.Q1.IPickerViewData) {
            return ((com.umeng.analytics.util.Q1.IPickerViewData) item).getPickerViewText();
        }
        return String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) Math.ceil(itemHeight() * visibleCount);
        float w = textPaint.getTextSize() * 2;
        for (int i = 0, n = Math.min(count(), 50); i < n; i++) {
            w = Math.max(w, textPaint.measureText(textOf(adapter.getItem(i)) + (label == null ? "" : label)));
        }
        setMeasuredDimension(resolveSize((int) w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    /**
     * Rows are drawn flat, evenly spaced and at one text size in this stub, unlike
     * Android-PickerView's WheelView, which scales each row so the wheel looks like a curved drum.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float itemH = itemHeight();
        float cy = getHeight() / 2f;
        float cx = getWidth() / 2f;
        linePaint.setColor(dividerColor);
        if (rectDivider) {
            linePaint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(new RectF(0, cy - itemH / 2, getWidth(), cy + itemH / 2), itemH / 4, itemH / 4, linePaint);
        } else {
            canvas.drawLine(0, cy - itemH / 2, getWidth(), cy - itemH / 2, linePaint);
            canvas.drawLine(0, cy + itemH / 2, getWidth(), cy + itemH / 2, linePaint);
        }
        int n = count();
        if (n == 0) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        int half = visibleCount / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = currentItem + k;
            if (cyclic) {
                index = ((index % n) + n) % n;
            } else if (index < 0 || index >= n) {
                continue;
            }
            float y = cy + k * itemH - offset;
            float distance = Math.abs(y - cy);
            boolean center = distance < itemH / 2;
            textPaint.setColor(center ? textColorCenter : textColorOut);
            if (alphaGradient) {
                float f = Math.max(0f, 1f - distance / (itemH * (half + 0.5f)));
                textPaint.setAlpha((int) (Color.alpha(textPaint.getColor()) * f));
            }
            String text = textOf(adapter.getItem(index));
            if (label != null && (!centerLabel || center)) {
                text += label;
            }
            canvas.drawText(text, cx, y - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        boolean fling = gestures.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastScrollY = (int) event.getY();
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollBy(lastScrollY - event.getY());
                lastScrollY = (int) event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (!fling) {
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(offset) < 1f) {
                        // a tap above or below the centre moves the wheel to the tapped item
                        int steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight());
                        lastScrollY = 0;
                        settling = true;
                        scroller.startScroll(0, 0, 0, (int) (steps * itemHeight()));
                        invalidate();
                    } else {
                        snap();
                    }
                }
                break;
        }
        return true;
    }

    private void scrollBy(float dy) {
        int n = count();
        float itemH = itemHeight();
        offset += dy;
        while (offset >= itemH / 2) {
            if (!cyclic && currentItem >= n - 1) {
                offset = Math.min(offset, itemH / 2);
                break;
            }
            offset -= itemH;
            currentItem = (currentItem + 1) % n;
        }
        while (offset <= -itemH / 2) {
            if (!cyclic && currentItem <= 0) {
                offset = Math.max(offset, -itemH / 2);
                break;
            }
            offset += itemH;
            currentItem = (currentItem - 1 + n) % n;
        }
        invalidate();
    }

    private void snap() {
        lastScrollY = 0;
        settling = true;
        scroller.startScroll(0, 0, 0, Math.round(-offset));
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            scrollBy(y - lastScrollY);
            lastScrollY = y;
            invalidate();
            return;
        }
        if (dragging || !settling) {
            return;
        }
        if (Math.abs(offset) >= 1f) {
            snap();
            return;
        }
        offset = 0f;
        settling = false;
        selected();
    }

    private void selected() {
        invalidate();
        if (listener != null) {
            listener.onItemSelected(currentItem);
        }
    }
}
