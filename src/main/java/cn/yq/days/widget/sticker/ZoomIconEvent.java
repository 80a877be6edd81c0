/*
 * An icon action that zooms and rotates the current sticker on each drag step and, on release,
 * reports the zoom as finished when both a listener and a selected sticker exist.
 */
package cn.yq.days.widget.sticker;

import android.view.MotionEvent;

/**
 * 拖动角标: 缩放并旋转当前贴纸
 */
public class ZoomIconEvent implements StickerIconEvent {

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        stickerView.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        if (stickerView.getOnStickerOperationListener() != null && stickerView.getCurrentSticker() != null) {
            stickerView.getOnStickerOperationListener().onStickerZoomFinished(stickerView.getCurrentSticker());
        }
    }
}
