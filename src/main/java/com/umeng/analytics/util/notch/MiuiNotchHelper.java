/*
 * MIUI variant of NotchHelper. Cutout layout is toggled by calling Window.addExtraFlags or
 * clearExtraFlags through reflection with EXTRA_FLAG_NOTCH. Presence comes from the ro.miui.notch
 * system property, and size comes from the framework dimension resources notch_height and
 * notch_width. Without the window stored by the inherited setWindow, each method gives false, an
 * unchanged NotchSize or no effect.
 */
package com.umeng.analytics.util.notch;

import android.content.Context;
import android.view.Window;

import java.lang.reflect.Method;

/**
 * MIUI.
 */
public class MiuiNotchHelper extends NotchHelper {
    /**
     * Two bits combined with OR; the same value goes to both the add call and the clear call, so
     * clearing removes exactly what enabling set.
     */
    private static final int EXTRA_FLAG_NOTCH = 0x00000100 | 0x00000200;

    /**
     * getMethod finds only public methods, so where no public addExtraFlags(int) exists the lookup
     * throws, the exception is printed, and the window stays unchanged.
     */
    private static void enableCutoutMode(Window window) {
        if (window == null) {
            return;
        }

        try {
            final Class<?>[] paramArr = new Class[]{int.class};
            final Method method = Window.class.getMethod("addExtraFlags", paramArr);
            method.setAccessible(true);
            method.invoke(window, EXTRA_FLAG_NOTCH);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same lookup pattern as enableCutoutMode, but calls clearExtraFlags with the same flag value.
     */
    private static void disableCutoutMode(Window window) {
        if (window == null) {
            return;
        }

        try {
            final Class<?>[] paramArr = new Class[]{int.class};
            final Method method = Window.class.getMethod("clearExtraFlags", paramArr);
            method.setAccessible(true);
            method.invoke(window, EXTRA_FLAG_NOTCH);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * True only when SystemProperties.getInt("ro.miui.notch", 0) returns 1. A missing property
     * reads as the default 0, and a reflective failure is printed and leaves false.
     */
    @Override
    public boolean hasNotch() {
        Window window = getWindow();
        if (window == null) {
            return false;
        }

        boolean ret = false;

        try {
            ClassLoader classLoader = window.getContext().getClassLoader();
            @SuppressWarnings("rawtypes")
            Class ftBuildClass = classLoader.loadClass("android.os.SystemProperties");
            Method getUniqueDeviceIdMethod = ftBuildClass.getMethod("getInt", new Class[]{String.class,
                    int.class});
            ret = ((Integer) getUniqueDeviceIdMethod.invoke(ftBuildClass, new Object[]{"ro.miui.notch", 0}))
                    .intValue() == 1;
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public void setCutoutEnabled(boolean enabled) {
        try {
            Window window = getWindow();

            if (enabled) {
                enableCutoutMode(window);
            } else {
                disableCutoutMode(window);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves each dimension by name in the android package. getIdentifier returns 0 when no such
     * resource exists, so the check for a value above 0 leaves that side as constructed. Height
     * and width are looked up independently, so a device can supply one without the other.
     */
    @Override
    public NotchSize getNotchSize() {
        Window window = getWindow();
        NotchSize notchSize = new NotchSize();

        if (window == null) {
            return notchSize;
        }

        Context context = window.getContext();
        if (context == null) {
            return notchSize;
        }

        int result = 0;
        int resourceId = context.getResources().getIdentifier("notch_height", "dimen", "android");
        if (resourceId > 0) {
            //获取刘海高度
            result = context.getResources().getDimensionPixelSize(resourceId);
            notchSize.setHeight(result);
        }

        result = 0;
        resourceId = context.getResources().getIdentifier("notch_width", "dimen", "android");
        if (resourceId > 0) {
            //获取刘海宽度
            result = context.getResources().getDimensionPixelSize(resourceId);
            notchSize.setWidth(result);
        }

        return notchSize;
    }
}
