/*
 * Callback that receives the item id of the skin the user chose.
 */
package cn.yq.days.model;

/**
 * @desc 换肤监听
 */
public interface OnChoiceItemSkinChangeListener {
    void onChoiceSkinChange(int itemId);
}
