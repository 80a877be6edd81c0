/*
 * Order kinds, each with a fixed integer code; getValue returns the code and intValueOf maps a
 * code back. For example intValueOf(2) gives SUBSCRIBE, while 99, 0 or any other unlisted code
 * gives UNKNOWN.
 */
package cn.yq.pay.order;

public enum Order_Type {
    /**
     * 购买
     */
    BUY(1),
    /**
     * 订阅(自动续费)
     */
    SUBSCRIBE(2),
    /**
     * 打赏
     */
    REWARD(3),
    /**
     * 未知
     */
    UNKNOWN(99);
    int value;

    Order_Type(int pValue) {
        value = pValue;
    }

    public static Order_Type intValueOf(int pValue) {
        switch (pValue) {
            case 1:
                return BUY;
            case 2:
                return SUBSCRIBE;
            case 3:
                return REWARD;
            case 99:
            default:
                return UNKNOWN;
        }
    }

    public int getValue() {
        return value;
    }
}
