/*
 * Action kinds, each with an integer code from getValue: view is 0, up to play_complete at 6.
 */
package cn.yq.days.tj;

public enum StatActionType {
    view(0), click(1), access(2), purchase(3), recharge(4), pull(5), play_complete(6);
    //点击类型,0：曝光，即视图展示；1：点击；2：到达;3:购买,4充值
    int value;

    StatActionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
