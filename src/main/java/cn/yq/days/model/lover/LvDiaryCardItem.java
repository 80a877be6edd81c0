package cn.yq.days.model.lover;

/**
 * describe:  情侣日记的卡片条目
 *
 */
public final class LvDiaryCardItem {

}
