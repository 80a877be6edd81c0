package cn.yq.days.model.lover;

/**
 * 解绑爱人事件
 */
public final class OnUnbindLoverEvent {
}
