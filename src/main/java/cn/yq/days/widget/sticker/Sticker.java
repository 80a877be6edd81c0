/*
 * Base for anything placed on the sticker view. Subclasses draw in local coordinates from (0, 0)
 * to their width and height, and one matrix per sticker maps that box into view coordinates for
 * drawing, hit tests, bounds, scale and angle.
 */
package cn.yq.days.widget.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * 贴纸: 通过矩阵平移、缩放、旋转
 */
public abstract class Sticker {

    /**
     * Scratch buffer reused by getMatrixValue; each call overwrites the values of the previous
     * one.
     */
    private final float[] matrixValues = new float[9];
    private final Matrix matrix = new Matrix();
    private boolean flippedHorizontally;

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    public Matrix getMatrix() {
        return matrix;
    }

    public Sticker setMatrix(Matrix matrix) {
        // Copies the values, so later changes to the passed matrix do not move the sticker.
        this.matrix.set(matrix);
        return this;
    }

    public boolean isFlippedHorizontally() {
        return flippedHorizontally;
    }

    public Sticker setFlippedHorizontally(boolean flippedHorizontally) {
        this.flippedHorizontally = flippedHorizontally;
        return this;
    }

    public float getMatrixValue(Matrix matrix, int valueIndex) {
        matrix.getValues(matrixValues);
        return matrixValues[valueIndex];
    }

    public float getMatrixScale(Matrix matrix) {
        float scaleX = getMatrixValue(matrix, Matrix.MSCALE_X);
        float skewY = getMatrixValue(matrix, Matrix.MSKEW_Y);
        // Length of the first column, which stays the uniform scale under rotation; e.g. scale 2
        // rotated 90 degrees gives scaleX 0 and skewY 2, so the result is 2.
        return (float) Math.sqrt(scaleX * scaleX + skewY * skewY);
    }

    public float getCurrentScale() {
        return getMatrixScale(matrix);
    }

    public float getCurrentAngle() {
        // Rotation in degrees read from the first row; negating the atan2 of skewX over scaleX
        // recovers the angle that postRotate applied.
        return (float) Math.toDegrees(-Math.atan2(getMatrixValue(matrix, Matrix.MSKEW_X),
                getMatrixValue(matrix, Matrix.MSCALE_X)));
    }

    /**
     * 贴纸四角映射后的外接矩形
     */
    public RectF getMappedBound() {
        RectF bound = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(bound);
        return bound;
    }

    public PointF getMappedCenterPoint() {
        float[] center = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(center);
        return new PointF(center[0], center[1]);
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // A singular matrix, such as one with zero scale, cannot be inverted, so the point counts
        // as outside.
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }
}
