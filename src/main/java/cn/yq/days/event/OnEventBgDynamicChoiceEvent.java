package cn.yq.days.event;

/**
 * 事件背景动态选择事件
 */
public final class OnEventBgDynamicChoiceEvent {
}
