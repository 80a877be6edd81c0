/*
 * An icon action that ignores press and drag and, on release, mirrors the current sticker through
 * the view.
 */
package cn.yq.days.widget.sticker;

import android.view.MotionEvent;

/**
 * 点击角标: 水平翻转当前贴纸
 */
public class FlipIconEvent implements StickerIconEvent {

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker();
    }
}
