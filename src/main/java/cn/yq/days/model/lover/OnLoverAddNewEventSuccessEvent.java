package cn.yq.days.model.lover;

/**
 * 爱人日程-成功添加新的记录事件
 */
public final class OnLoverAddNewEventSuccessEvent {
}
