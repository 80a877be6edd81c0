/*
 * Payment channels with fixed integer codes; intValueOf turns a code back into its constant.
 */
package cn.yq.pay.order;

public enum Pay_Method {
    /**
     * 支付宝
     */
    ZFB(0),
    /**
     * 微信支付
     */
    WX(1),
    /**
     * 网页支付
     */
    WAP(2),
    /**
     * 未知
     */
    UNKNOWN(99),
    /**
     * 苹果支付
     */
    APPLE_PAY(3),
    /**
     * QQ钱包
     */
    QQ(4);
    /**
     * Codes are set per constant and differ from ordinal(): UNKNOWN is declared fourth but carries
     * 99.
     */
    int value;

    Pay_Method(int pValue) {
        value = pValue;
    }

    public static Pay_Method intValueOf(int pValue) {
        switch (pValue) {
            case 0:
                return ZFB;
            case 1:
                return WX;
            case 2:
                return WAP;
            case 3:
                return APPLE_PAY;
            case 4:
                return QQ;
            case 99:
            // Any unlisted code, such as 7 or -1, falls back to UNKNOWN.
            default:
                return UNKNOWN;
        }
    }

    public int getValue() {
        return value;
    }
}
