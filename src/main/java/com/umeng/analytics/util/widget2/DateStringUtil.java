package com.umeng.analytics.util.widget2;

import java.util.Locale;

public class DateStringUtil {
    /** A solar date as "yyyy-MM-dd"; month is 1-based. */
    public static String format(int year, int month, int day) {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }
}
