/*
 * OPPO variant of NotchHelper. hasNotch checks for the system feature
 * com.oppo.feature.screen.heteromorphism. getNotchSize parses the ro.oppo.screen.heteromorphism
 * system property, read reflectively through SystemProperties.get, as two corner points. Cutout
 * toggling is inherited unchanged from NotchHelper.
 */
package com.umeng.analytics.util.notch;

import android.content.pm.PackageManager;
import android.view.Window;

import com.umeng.analytics.util.widget2.StringUtils2;

import java.lang.reflect.Method;

/**
 * OPPO
 */
public class OppoNotchHelper extends NotchHelper {
    /**
     * Invokes SystemProperties.get(key) with a null receiver, as for a static method. Any
     * reflective failure is printed and turns into an empty string.
     */
    private static String getSystemProperty(String key) {
        String ret;
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method getMethod = systemPropertiesClass.getMethod("get", String.class);
            getMethod.setAccessible(true);
            ret = (String) getMethod.invoke(null, key);
        } catch (Exception e) {
            e.printStackTrace();
            ret = "";
        }
        return ret;
    }


    /**
     * 判断OPPO刘海屏是否存在
     */
    @Override
    public boolean hasNotch() {
        Window window = getWindow();
        if (window == null) {
            return false;
        }

        boolean ret = false;
        try {
            PackageManager packageManager = window.getContext().getPackageManager();
            ret = packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism");
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }


    /**
     * Reads the notch rectangle from the property, given as "left,top:right,bottom".
     */
    @Override
    public NotchSize getNotchSize() {
        NotchSize notchSize = new NotchSize();
        String dimens = getSystemProperty("ro.oppo.screen.heteromorphism");
        if (StringUtils2.isEmpty(dimens)) {
            return notchSize;
        }

        // For example, "[10,0:250,90]" loses its brackets and splits at the colon into "10,0" and
        // "250,90". That gives width 250 - 10 = 240 and height 90 - 0 = 90.
        dimens = dimens.replace("[", "").replace("]", "");
        final String[] split = dimens.split(":");

        String screenInfo1 = split[0];
        String screenInfo2 = split[1];

        if (StringUtils2.isEmpty(screenInfo1) || StringUtils2.isEmpty(screenInfo2)) {
            return notchSize;
        }

        String[] point1 = screenInfo1.split(",");
        String[] point2 = screenInfo2.split(",");

        int point1Width = Integer.parseInt(point1[0]);
        int point1Height = Integer.parseInt(point1[1]);
        int point2Width = Integer.parseInt(point2[0]);
        int point2Height = Integer.parseInt(point2[1]);

        notchSize.setHeight(point2Height - point1Height);
        notchSize.setWidth(point2Width - point1Width);

        return notchSize;
    }
}
