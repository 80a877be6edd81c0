// Stand-in for ViewPagerIndicator (com.lwj.widget.viewpagerindicator): a row of dots, one per page, with the dot
// of the current page filled; it follows a ViewPager or is moved by the caller.
package com.lwj.widget.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import androidx.viewpager.widget.ViewPager;

public class ViewPagerIndicator extends View {
    private int num;
    private int position;
    private float offset;
    private final float radius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The dot radius is fixed at 3 dp and the colours are fixed in onDraw, whereas the
        // ViewPagerIndicator library takes its radius, spacing and colours from XML attributes.
        radius = 3 * getResources().getDisplayMetrics().density;
    }

    public void setNum(int num) {
        this.num = num;
        requestLayout();
        invalidate();
    }

    /** Puts the filled dot at the given page, offset toward the next one by the given fraction. */
    public void move(float offset, int position, boolean forward) {
        this.position = position;
        this.offset = offset;
        invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        if (viewPager.getAdapter() != null) {
            setNum(viewPager.getAdapter().getCount());
        }
        move(0, viewPager.getCurrentItem(), true);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (viewPager.getAdapter() != null && viewPager.getAdapter().getCount() != num) {
                    setNum(viewPager.getAdapter().getCount());
                }
                move(positionOffset, position, true);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (num * radius * 4), widthMeasureSpec),
                resolveSize((int) (radius * 2) + 1, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (num <= 0) {
            return;
        }
        float gap = radius * 4;
        float start = (getWidth() - gap * (num - 1)) / 2f;
        float cy = getHeight() / 2f;
        paint.setColor(0xFFCCCCCC);
        for (int i = 0; i < num; i++) {
            canvas.drawCircle(start + i * gap, cy, radius, paint);
        }
        paint.setColor(0xFF888888);
        canvas.drawCircle(start + (position % num + offset) * gap, cy, radius, paint);
    }
}
