package cn.yq.days.model.lover;

/**
 * describe:  绑定数据的下发，解析，线程内操作完成事件
 *
 */
public final class BindLoverAddEventCompleteEvent {

}
