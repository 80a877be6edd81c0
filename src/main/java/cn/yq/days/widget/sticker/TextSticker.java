/*
 * A one-line text sticker whose box is the measured text width by its ascent-to-descent height,
 * drawn through the sticker matrix; null text becomes empty.
 */
package cn.yq.days.widget.sticker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * 文字贴纸(单行)
 */
public class TextSticker extends Sticker {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";

    public TextSticker() {
        paint.setColor(Color.BLACK);
        paint.setTextSize(40f);
    }

    public String getText() {
        return text;
    }

    public TextSticker setText(String text) {
        this.text = text == null ? "" : text;
        return this;
    }

    public TextSticker setTextColor(int color) {
        paint.setColor(color);
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(getMatrix());
        // Ascent is negative, so y = -ascent puts the baseline that far down and the tops of the
        // glyphs at the box's top edge.
        canvas.drawText(text, 0, -paint.ascent(), paint);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return (int) Math.ceil(paint.measureText(text));
    }

    @Override
    public int getHeight() {
        return (int) Math.ceil(paint.descent() - paint.ascent());
    }
}
