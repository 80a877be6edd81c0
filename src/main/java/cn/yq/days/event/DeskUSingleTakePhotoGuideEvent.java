package cn.yq.days.event;

/**
 * DeskU 单张拍照提示引导
 */
public final class DeskUSingleTakePhotoGuideEvent {
}
