package cn.yq.days.event;

/**
 * 分享结果事件
 */
public final class ShareResultEvent {
}
