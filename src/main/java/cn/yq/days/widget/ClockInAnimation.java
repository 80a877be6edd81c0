/*
 * Gives a view a 500ms depth pulse: each frame, a Camera moves along the z axis and its matrix is
 * written into the frame's transformation, pivoted on the view's centre. initialize sets that
 * centre to the middle of the view.
 */
package cn.yq.days.widget;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.kj.core.ext.FloatExtKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClockInAnimation extends Animation {
    private float centerX;
    private float centerY;
    @NotNull
    private final Camera mCamera = new Camera();

    @Override
    protected void applyTransformation(float interpolatedTime, @Nullable Transformation transformation) {
        super.applyTransformation(interpolatedTime, transformation);
        if (transformation == null) return;

        Matrix matrix = transformation.getMatrix();
        mCamera.save();
        // The sign flips halfway, so the offset jumps from +20dp to -20dp at t=0.5; t=0.25 gives
        // 10dp and t=0.75 gives -30dp, via FloatExtKt.getDp.
        float dp = interpolatedTime > 0.5f ? FloatExtKt.getDp(-40.0F) : FloatExtKt.getDp(40.0F);
        mCamera.translate(0, 0, dp * interpolatedTime);
        mCamera.getMatrix(matrix);

        // Shifting by -centre before and +centre after makes the camera effect pivot on the
        // centre, not the top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
        // Pairs with save so camera state does not build up across frames.
        mCamera.restore();
    }

    public final float getCenterX() {
        return centerX;
    }

    public final float getCenterY() {
        return centerY;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // Overwrites any earlier setCenterX or setCenterY, so those setters only take effect when
        // called after initialize.
        centerX = (float) width / 2;
        centerY = (float) height / 2;
        setDuration(500);
    }

    public final void setCenterX(float centerX) {
        this.centerX = centerX;
    }

    public final void setCenterY(float centerY) {
        this.centerY = centerY;
    }

}
