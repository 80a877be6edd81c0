package com.umeng.analytics.util.widget2;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * DecimalUtil 小数计算工具
 * 1.add2，2个小数相加
 * 2.subtract2，2个小数相减
 *
 * 当要对浮点数进行精确的加减运算时，使用 BigDecimal 来避免浮点数带来的精度问题。
 */
public class DecimalUtil {

    /**
     * 两个Double相加
     */
    public static BigDecimal add2(double value1, double value2) {
        // Double.toString gives the shortest decimal form, so 0.1 stays exactly 0.1. With this,
        // 0.1 + 0.2 yields 0.3.
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        return b1.add(b2);
    }

    /**
     * 格式化小数：不足2位补0，超过2位四舍五入
     * @param f
     * @return
     */
    public static String formatTwoDecimals(double f) {
        // Uses the default locale, so some locales print a comma as the decimal separator.
        String str = String.format("%.2f", f);
        return str;
    }

    /**
     * 格式化小数：保留整数和2位小数
     * @param f
     * @return
     */
    public static String formatFloat(float f) {
        // Drops trailing zeros: 3.10f becomes "3.1" and 3.0f becomes "3". DecimalFormat rounds
        // HALF_EVEN by default.
        DecimalFormat df = new DecimalFormat("###.##");
        return df.format(f);
    }

    /**
     * 对给定的Double数据四舍五入，结果有2位小数
     * @param value
     * @return
     */
    public static double roundTwoDecimals(final double value){
        return round(value,2);
    }

    /**
     * 对给定的Double数据四舍五入，结果有newScale位小数
     * @param value 表示需要四舍五入的数字。
     * @param newScale 小数点后保留几位
     * @return
     */
    public static double round(final double value, final int newScale) {
        // Double.toString gives the shortest decimal form, so 2.675 stays 2.675 and rounds to
        // 2.68.
        BigDecimal bd = new BigDecimal(Double.toString(value));
        BigDecimal round = bd.setScale(newScale, RoundingMode.HALF_UP);
        double doubleValue = round.doubleValue();
        return doubleValue;
    }

    /**
     * 两个Double相减
     */
    public static BigDecimal subtract2(double value1, double value2) {
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        return b1.subtract(b2);
    }
}
