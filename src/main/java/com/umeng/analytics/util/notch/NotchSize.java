package com.umeng.analytics.util.notch;

/**
 * Width and height of a notch in pixels; both stay 0 when no size could be read.
 */
public class NotchSize {

    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
