/*
 * Module codes with fixed numbers. getValue returns the number given for each constant.
 */
package cn.yq.days.model;

public enum OssModuleType {
    Album(1),Diary(2),Remark(3),EVENT_BLACK(4),Widget(5)
    ,DESK_U(6),FEED_BACK(7),UgcByMeiTu(8);

    private int value;

    OssModuleType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
