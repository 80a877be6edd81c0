package cn.yq.days.model.lover;

/**
 * describe:  情侣日记的分隔条目
 *
 */
public final class LvDiaryDividerItem {

}
