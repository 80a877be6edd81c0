// Stand-in for WheelSurfView (com.cretin.view): a lucky wheel of coloured slices with titles and a start button in
// the middle; startRotate spins it several turns and stops with the given slice under the pointer at the top.
// The Builder takes the slice colours and titles, the slice count, the minimum turns, the time per turn (ms), the
// text size (px), the start-button image and whether the start button shows.
package com.cretin.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import java.util.List;

public class WheelSurfView extends FrameLayout {
    public static class Builder {
        private Integer[] colors = new Integer[0];
        private String[] titles = new String[0];
        private int count;
        private int minTimes = 3;
        private int varTime = 75;
        private float textSize;
        private int goImgRes;
        private boolean showGo = true;

        public Builder setmColors(Integer[] colors) {
            this.colors = colors;
            return this;
        }

        public Builder setmDeses(String[] titles) {
            this.titles = titles;
            return this;
        }

        public Builder setmTypeNum(int count) {
            this.count = count;
            return this;
        }

        public Builder setmMinTimes(int minTimes) {
            this.minTimes = minTimes;
            return this;
        }

        public Builder setmVarTime(int varTime) {
            this.varTime = varTime;
            return this;
        }

        public Builder setmTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setmGoImgRes(int goImgRes) {
            this.goImgRes = goImgRes;
            return this;
        }

        public Builder setmShowGo(boolean showGo) {
            this.showGo = showGo;
            return this;
        }

        public Builder build() {
            return this;
        }
    }

    private Builder config = new Builder();
    private final Pan pan;
    private final ImageView go;
    private com.umeng.analytics.util.T1.RotateListener listener;
    private List<?> partLst;
    private boolean rotating;

    public WheelSurfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pan = new Pan(context);
        addView(pan, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        go = new ImageView(context);
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        addView(go, new LayoutParams(size, size, Gravity.CENTER));
        go.setOnClickListener(v -> {
            if (!rotating && listener != null) {
                rotating = true;
                listener.rotateBefore(go);
            }
        });
    }

    public void setConfig(Builder config) {
        this.config = config;
        if (config.goImgRes != 0) {
            go.setImageResource(config.goImgRes);
        }
        go.setVisibility(config.showGo ? VISIBLE : GONE);
        pan.setRotation(0);
        pan.invalidate();
    }

    public void setRotateListener(com.umeng.analytics.util.T1.RotateListener listener) {
        this.listener = listener;
    }

    public List<?> getPartLst() {
        return partLst;
    }

    public void setPartLst(List<?> partLst) {
        this.partLst = partLst;
    }

    private int count() {
        return config.count > 0 ? config.count : config.titles.length;
    }

    /** Spins to the 1-based slice position. */
    public void startRotate(int position) {
        int n = count();
        if (n == 0) {
            return;
        }
        rotating = true;
        int index = ((position - 1) % n + n) % n;
        float sweep = 360f / n;
        float from = pan.getRotation() % 360;
        float stop = (360 - (index + 0.5f) * sweep) % 360;
        float to = config.minTimes * 360 + stop;
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(Math.max(1000L, (long) config.minTimes * config.varTime * 3));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            pan.setRotation((Float) a.getAnimatedValue());
            if (listener != null) {
                listener.rotating(a);
            }
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (listener != null) {
                    listener.rotateEnd(index, index < config.titles.length ? config.titles[index] : "");
                }
            }
        });
        animator.start();
    }

    /** Lets the start button be tapped again after a spin. */
    public void resetClickStatus() {
        rotating = false;
    }

    public void performClickByStart() {
        go.performClick();
    }

    /** The slices, drawn clockwise from the top. */
    private class Pan extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();

        Pan(Context context) {
            super(context);
            paint.setTextAlign(Paint.Align.CENTER);
        }

        /**
         * Each slice shows only its colour and title in this stub, while the library's
         * WheelSurfView can also draw an icon on each slice.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            int n = count();
            if (n == 0) {
                return;
            }
            float r = Math.min(getWidth(), getHeight()) / 2f;
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            oval.set(cx - r, cy - r, cx + r, cy + r);
            float sweep = 360f / n;
            paint.setTextSize(config.textSize > 0 ? config.textSize : r / 8);
            for (int i = 0; i < n; i++) {
                Integer color = i < config.colors.length ? config.colors[i] : null;
                paint.setColor(color != null ? color : (i % 2 == 0 ? 0xFFFFD66B : 0xFFFFF2CC));
                float start = -90 + i * sweep;
                canvas.drawArc(oval, start, sweep, true, paint);
                if (i < config.titles.length && config.titles[i] != null) {
                    double mid = Math.toRadians(start + sweep / 2);
                    paint.setColor(0xFF333333);
                    canvas.drawText(config.titles[i], cx + (float) (Math.cos(mid) * r * 0.65),
                            cy + (float) (Math.sin(mid) * r * 0.65) + paint.getTextSize() / 3, paint);
                }
            }
        }
    }
}
