package cn.yq.days.model.lover;

/**
 * 日记数据刷新时被添加到事件中
 */
public final class OnDiaryChangeEvent {
}
