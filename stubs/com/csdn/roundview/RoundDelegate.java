// Stand-in for the csdn RoundView library (com.csdn.roundview): the rounded background shared by its views
// (corner radius, stroke colour and width, solid colour), drawn with a GradientDrawable and used as the outline.
package com.csdn.roundview;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

final class RoundDelegate {
    private final View view;
    float radius;
    int strokeColor = Color.TRANSPARENT;
    float strokeWidth;
    int solidColor = Color.TRANSPARENT;
    private final GradientDrawable drawable = new GradientDrawable();
    private final Path clip = new Path();
    private final RectF rect = new RectF();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    RoundDelegate(View view) {
        this.view = view;
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    /** Takes the layout's strokeWidth (a dimension), then the background as {@link #init()}. */
    void init(AttributeSet attrs) {
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("strokeWidth".equals(attrs.getAttributeName(i))) {
                TypedArray a = view.getContext().obtainStyledAttributes(attrs, new int[]{attrs.getAttributeNameResource(i)});
                strokeWidth = a.getDimension(0, 0);
                a.recycle();
            }
        }
        init();
    }

    /** Takes over the view's background unless the layout gave it a drawable other than a plain colour. */
    void init() {
        Drawable bg = view.getBackground();
        if (bg instanceof ColorDrawable) {
            solidColor = ((ColorDrawable) bg).getColor();
        }
        if (bg == null || bg instanceof ColorDrawable) {
            applyBackground();
        }
    }

    /** Draws the state as the view's background (layouts and text views). */
    void applyBackground() {
        drawable.setCornerRadius(radius);
        drawable.setColor(solidColor);
        drawable.setStroke(Math.round(strokeWidth), strokeColor);
        if (view.getBackground() != drawable) {
            view.setBackground(drawable);
        }
        view.setClipToOutline(radius > 0);
        view.invalidate();
    }

    /** Clips an image view's content to the round shape; returns the save count for {@link #endImage}. */
    int beginImage(Canvas canvas, boolean circle) {
        int save = canvas.save();
        shape(circle);
        canvas.clipPath(clip);
        if (Color.alpha(solidColor) != 0) {
            canvas.drawColor(solidColor);
        }
        return save;
    }

    void endImage(Canvas canvas, int save, boolean circle) {
        canvas.restoreToCount(save);
        if (strokeWidth > 0 && Color.alpha(strokeColor) != 0) {
            strokePaint.setColor(strokeColor);
            strokePaint.setStrokeWidth(strokeWidth);
            float half = strokeWidth / 2f;
            rect.set(half, half, view.getWidth() - half, view.getHeight() - half);
            if (circle) {
                canvas.drawCircle(rect.centerX(), rect.centerY(), Math.min(rect.width(), rect.height()) / 2f, strokePaint);
            } else {
                canvas.drawRoundRect(rect, radius, radius, strokePaint);
            }
        }
    }

    private void shape(boolean circle) {
        clip.reset();
        rect.set(0, 0, view.getWidth(), view.getHeight());
        if (circle) {
            clip.addCircle(rect.centerX(), rect.centerY(), Math.min(rect.width(), rect.height()) / 2f, Path.Direction.CW);
        } else {
            clip.addRoundRect(rect, radius, radius, Path.Direction.CW);
        }
    }
}
