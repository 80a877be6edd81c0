// Stand-in for the csdn RoundView library (com.csdn.roundview): RoundLinearLayout with a rounded background
// (radius, stroke colour/width, solid colour); the layout may give its stroke width.
package com.csdn.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RoundLinearLayout extends LinearLayout {
    private final RoundDelegate round;

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        round = new RoundDelegate(this);
        round.init(attrs);
    }

    public float getRadius() {
        return round.radius;
    }

    public void setRadius(float radius) {
        round.radius = radius;
        round.applyBackground();
    }

    public int getStrokeColor() {
        return round.strokeColor;
    }

    public void setStrokeColor(int color) {
        round.strokeColor = color;
        round.applyBackground();
    }

    public float getStrokeWidth() {
        return round.strokeWidth;
    }

    public void setStrokeWidth(float width) {
        round.strokeWidth = width;
        round.applyBackground();
    }

    @Override
    public void setBackgroundColor(int color) {
        if (round == null) {
            super.setBackgroundColor(color);
            return;
        }
        round.solidColor = color;
        round.applyBackground();
    }
}
