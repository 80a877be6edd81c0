package com.umeng.analytics.util.notch;

import android.app.Activity;
import android.os.Build;

/**
 * Tells which vendor ROM the device runs, from the manufacturer and brand, and whether an activity
 * can draw under an immersive status bar or has a notch.
 */
public class RomDetector {

    private static boolean brandIs(String... names) {
        String info = (Build.MANUFACTURER + "_" + Build.BRAND).toLowerCase();
        for (String name : names) {
            if (info.contains(name)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isHuawei() {
        return brandIs("huawei", "honor");
    }

    public static boolean isXiaomi() {
        return brandIs("xiaomi", "redmi");
    }

    public static boolean isOppo() {
        return brandIs("oppo", "realme", "oneplus");
    }

    public static boolean isVivo() {
        return brandIs("vivo");
    }

    /** MIUI is Xiaomi's ROM. */
    public static boolean isMiui() {
        return isXiaomi();
    }

    /** FuntouchOS (vivo): its notch flag is read by NotchHelper.hasFtFeatureNotch. */
    public static boolean isFt() {
        return isVivo();
    }

    /**
     * A translucent status bar the content can draw under exists from Android 4.4 (KitKat) on.
     */
    public static boolean supportsImmersiveStatusBar(Activity activity) {
        return activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * Asks the helper for this ROM whether the activity's window has a notch.
     */
    public static boolean hasNotch(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return false;
        }
        NotchHelper helper;
        if (isMiui()) {
            helper = new MiuiNotchHelper();
        } else if (isOppo()) {
            helper = new OppoNotchHelper();
        } else if (isHuawei()) {
            helper = new HuaweiNotchHelper();
        } else {
            helper = new NotchHelper();
        }
        helper.setWindow(activity.getWindow());
        return helper.hasNotch();
    }
}
