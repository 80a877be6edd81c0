/*
 * Codes that record where an order was started. Code must use the number from getValue, because
 * the numbers do not follow declaration order.
 */
package cn.yq.days.model;

/**
 * @desc 订单来源
 */
public enum OrderSource {
    /**
     * Remark(7) comes before Splash(6), and TimeCalcAnim(17) before MainThemeStyle(16). No
     * constant has 15 or 21. So ordinal() is not the code.
     */
    Unkonwn(0),UserCenter(1),CodeLock(2),DeskTopIcon(3),EventBack(4),Widget(5),Remark(7)
    ,Splash(6),CustomSplash(8),shz(9),DynamicBack(10),GlobalDialog(11)
    ,MainBanner(12),MainFloatBox(13),EventDetailBanner(14),TimeCalcAnim(17),MainThemeStyle(16)
    ,VideoRecord(19),CategoryIcon(18),Album(20),BG(31),Travel(22)
    ,Safety_area(23),Page_Main(24),Page_User(25),Recover_Data(26),Recover_DANG_AN(27)
    ,Fetch_CERT(28),PAGE_BY_VIP(29),PAGE_BY_LOVER(30),CALENDER_VIEW(32),UGC_TJ_BANNER(33)
    ,MATTER_BG(34),XG_ICON(35),MATTER_ROW_COUNT(36),MATTER_SXX(37),XG_ROW_COUNT(38)
    ,BZ_SETTING(39),PLC_MERGE(40),PLC_SINGLE(41),NEW_USER_TO_VIP(42),VIP_DIALOG_43(43),VIP_DIALOG_AD_44(44);

    private int value;

    /**
     * Although the parameter is called name, it holds the numeric code.
     */
    OrderSource(int name) {
        this.value = name;
    }

    public int getValue() {
        return value;
    }
}
