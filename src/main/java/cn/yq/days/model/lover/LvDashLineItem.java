package cn.yq.days.model.lover;

/**
 * describe:  虚线条目
 *
 */
public final class LvDashLineItem {

}
