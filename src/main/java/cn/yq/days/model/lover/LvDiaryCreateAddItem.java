package cn.yq.days.model.lover;

/**
 * describe:  编辑添加的条目
 *
 */
public final class LvDiaryCreateAddItem {

}
