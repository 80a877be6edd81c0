package cn.yq.days.event;

/**
 * 麋鹿IP领取事件
 */
public final class ChristmasDeerIpReceiveEvent {
}
