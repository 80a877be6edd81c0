/*
 * Marks a divider row in a multi-type list by always reporting item type 202.
 */
package cn.yq.days.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 分割线
 */
public final  class Divider implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 202;
    }
}
