/*
 * Pixel width and height are fixed at construction; density stays 0 until setDensity sets it.
 */
package cn.yq.ad.util;

/**
 * 屏幕尺寸(像素)与屏幕密度
 */
public class AdSize {
    private final int width;
    private final int height;
    private float density;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setDensity(float density) {
        this.density = density;
    }
}
