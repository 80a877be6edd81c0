package cn.yq.days.model.kcb;

/**
 * 课表后方最后一项：添加课程时间
 */
public final class KcbAdapterClassTimeAddItem {
}
