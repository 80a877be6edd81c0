// Stand-in for HTextView (com.hanks.htextview): text painted with a rainbow gradient that keeps moving.
package com.hanks.htextview.rainbow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;
import com.hanks.htextview.base.HTextView;

public class RainbowTextView extends HTextView {
    private final Matrix matrix = new Matrix();
    private LinearGradient gradient;
    private float shift;

    public RainbowTextView(Context context) {
        this(context, null);
    }

    public RainbowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void animateIn() {
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        gradient = new LinearGradient(0, 0, Math.max(1, w), 0,
                new int[]{0xFFFF2B22, 0xFFFF7F22, 0xFFEDFF22, 0xFF22FF22, 0xFF22F4FF, 0xFF2239FF, 0xFF5400F7},
                null, Shader.TileMode.MIRROR);
        getPaint().setShader(gradient);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (gradient != null) {
            shift += getWidth() / 60f;
            matrix.setTranslate(shift, 0);
            gradient.setLocalMatrix(matrix);
            postInvalidateDelayed(50);
        }
        super.onDraw(canvas);
    }
}
