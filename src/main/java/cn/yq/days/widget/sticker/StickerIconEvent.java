/*
 * Callbacks for a touch that began on a corner icon: the press, each drag step, and a release that
 * is not a cancel.
 */
package cn.yq.days.widget.sticker;

import android.view.MotionEvent;

/**
 * 贴纸角标的触摸事件
 */
public interface StickerIconEvent {

    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
