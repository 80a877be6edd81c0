/*
 * A corner icon for the selected sticker. It remembers which corner it belongs to, is centred on
 * that corner's point when placed, and answers taps inside a circle around that point by way of
 * its attached icon event.
 */
package cn.yq.days.widget.sticker;

import android.graphics.drawable.Drawable;

/**
 * 贴纸角标: gravity 0 左上, 1 右上, 2 左下, 3 右下
 */
public class BitmapStickerIcon extends DrawableSticker {

    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    public static final int LEFT_BOTTOM = 2;
    public static final int RIGHT_BOTTOM = 3;

    private final int position;
    private StickerIconEvent iconEvent;
    private float x;
    private float y;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        super(drawable);
        this.position = gravity;
    }

    public int getPosition() {
        return position;
    }

    public StickerIconEvent getIconEvent() {
        return iconEvent;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /**
     * 角标以 (x, y) 为中心绘制
     */
    void moveTo(float x, float y) {
        this.x = x;
        this.y = y;
        getMatrix().reset();
        // Shifting by half the size puts the drawable's centre, not its top-left, at (x, y); e.g.
        // a 40x40 icon moved to (100, 100) is drawn from (80, 80).
        getMatrix().postTranslate(x - getWidth() / 2f, y - getHeight() / 2f);
    }

    boolean hit(float touchX, float touchY) {
        float radius = Math.max(getWidth(), getHeight()) / 2f;
        float dx = touchX - x;
        float dy = touchY - y;
        return dx * dx + dy * dy <= radius * radius;
    }
}
