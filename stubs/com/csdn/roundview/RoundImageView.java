// Stand-in for the csdn RoundView library (com.csdn.roundview): RoundImageView, an image view whose content is clipped to
// a rounded rectangle, with a stroke drawn around it.
package com.csdn.roundview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class RoundImageView extends AppCompatImageView {
    private final RoundDelegate round;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        round = new RoundDelegate(this);
    }

    public float getRadius() {
        return round.radius;
    }

    public void setRadius(float radius) {
        round.radius = radius;
        invalidate();
    }

    public int getStrokeColor() {
        return round.strokeColor;
    }

    public void setStrokeColor(int color) {
        round.strokeColor = color;
        invalidate();
    }

    public float getStrokeWidth() {
        return round.strokeWidth;
    }

    public void setStrokeWidth(float width) {
        round.strokeWidth = width;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = round.beginImage(canvas, false);
        super.onDraw(canvas);
        round.endImage(canvas, save, false);
    }
}
