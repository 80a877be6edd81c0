/*
 * Scrolls a ViewPager2 to a target page over a chosen duration by animating a pixel distance and
 * feeding each frame's change into a fake drag. The animation's start and end listeners open and
 * close that drag. A static offset remembers how far the previous frame had dragged.
 */
package com.umeng.analytics.util.widget2;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.viewpager2.widget.ViewPager2;

/**
 * 使用fakeDrag实现ViewPager滚动到指定页面，并通过ValueAnimator控制滚动速度。
 * 可以通过duration参数设置滚动的时间。
 * 从第2页直接切到第6页，中间其余4页依然会被滚动到，只是切换速度非常快，形成一种快速过渡的效果。
 */
public class PageScrollAnimator {

    /**
     * ViewPager2跳转到指定位置，时间为毫秒
     *
     * @param duration
     * @param position
     */
    public static void smoothScrollToPage(final ViewPager2 viewPager2, int position, long duration) {
        // Reset on each call because the update listener measures every frame against this shared
        // static value.
        scrollOffset = 0;
        // Total distance is page count times pager width, e.g. from page 1 to page 3 at 1080 px
        // width it animates from 0 to 2160; a backward jump gives a negative range.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, (position - viewPager2.getCurrentItem()) * viewPager2.getWidth());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currValue = (int) animation.getAnimatedValue();
                // Only the change since the last frame is dragged, e.g. values 500 then 800 give a
                // 300 px step, negated because fakeDragBy takes finger movement, which runs
                // opposite to the scroll.
                float currPxToDrag = (float) (currValue - getScrollOffset());
                viewPager2.fakeDragBy(-currPxToDrag);
                setScrollOffset(currValue);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                viewPager2.beginFakeDrag();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Ending the fake drag lets ViewPager2 settle on the nearest page.
                viewPager2.endFakeDrag();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    private static int scrollOffset;

    static int getScrollOffset() {
        return scrollOffset;
    }

    static void setScrollOffset(int scrollOffset) {
        PageScrollAnimator.scrollOffset = scrollOffset;
    }
}
