/*
 * A sticker that draws one drawable through the sticker's matrix, sized by the drawable's
 * intrinsic size; a null drawable draws nothing and measures 0 by 0.
 */
package cn.yq.days.widget.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * 图片贴纸
 */
public class DrawableSticker extends Sticker {

    private Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        if (drawable != null) {
            drawable.setBounds(0, 0, getWidth(), getHeight());
        }
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public DrawableSticker setDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable == null) {
            return;
        }
        canvas.save();
        canvas.concat(getMatrix());
        if (isFlippedHorizontally()) {
            // Mirrors around the sticker's own centre in local coordinates, before the matrix
            // applies, so flipping leaves the sticker where it was.
            canvas.scale(-1f, 1f, getWidth() / 2f, getHeight() / 2f);
        }
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        // An intrinsic size of -1, meaning no fixed size, is clamped to 0.
        return drawable == null ? 0 : Math.max(drawable.getIntrinsicWidth(), 0);
    }

    @Override
    public int getHeight() {
        return drawable == null ? 0 : Math.max(drawable.getIntrinsicHeight(), 0);
    }
}
