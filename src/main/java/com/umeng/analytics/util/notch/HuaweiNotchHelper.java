/*
 * Huawei variant of NotchHelper in which every step goes through reflection on Huawei framework
 * classes, so on other devices the lookups throw and are caught. hasNotch asks
 * HwNotchSizeUtil.hasNotchInScreen, and getNotchSize reads HwNotchSizeUtil.getNotchSize.
 * setCutoutEnabled adds or clears FLAG_HW_NOTCH on a LayoutParamsEx built around the window's
 * current attributes. hasNotch and setCutoutEnabled depend on the window stored by the inherited
 * setWindow, while getNotchSize falls back to Class.forName when there is no window.
 */
package com.umeng.analytics.util.notch;

import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class HuaweiNotchHelper extends NotchHelper {
    private static final int FLAG_HW_NOTCH = 0x00010000;

    /**
     * Builds a LayoutParamsEx through its one-argument LayoutParams constructor from the window's
     * current attributes, then calls addHwFlags with FLAG_HW_NOTCH on that wrapper. Any missing
     * class, constructor or method is printed, and the window is left as it was.
     */
    private static void enableCutoutMode(Window window) {
        if (window == null) {
            return;
        }

        // Argument array for the reflective constructor call, holding the window's current
        // attributes object.
        Object[] inArr = new Object[]{window.getAttributes()};

        try {
            final Class<?> clsExtendedWindow = Class.forName("com.huawei.android.view.LayoutParamsEx");
            final Constructor<?> constructor = clsExtendedWindow.getConstructor(WindowManager.LayoutParams.class);
            Object lp = constructor.newInstance(inArr);
            Method mtdAddFlags = clsExtendedWindow.getMethod("addHwFlags", int.class);
            mtdAddFlags.invoke(lp, FLAG_HW_NOTCH);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirror of enableCutoutMode that calls clearHwFlags with the same flag on a freshly built
     * wrapper.
     */
    private static void disableCutoutMode(Window window) {
        if (window == null) {
            return;
        }

        Object[] inArr = new Object[]{window.getAttributes()};

        try {
            final Class<?> clsExtendedWindow = Class.forName("com.huawei.android.view.LayoutParamsEx");
            final Constructor<?> constructor = clsExtendedWindow.getConstructor(WindowManager.LayoutParams.class);
            Object lp = constructor.newInstance(inArr);
            Method mtdClearFlags = clsExtendedWindow.getMethod("clearHwFlags", int.class);
            mtdClearFlags.invoke(lp, FLAG_HW_NOTCH);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns false without a window. Otherwise it returns the result of hasNotchInScreen, loaded
     * through the window's class loader, and any reflective failure quietly leaves false.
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
            Class hwNotchSizeUtilClass = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method getNotchRectMethod = hwNotchSizeUtilClass.getMethod("hasNotchInScreen");
            getNotchRectMethod.setAccessible(true);
            ret = (boolean) getNotchRectMethod.invoke(hwNotchSizeUtilClass);
            return ret;
        } catch (Exception e) {
            // ignored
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
     * Starts from {0, 0}, so a failed lookup still gives zero width and height. Element 0 of the
     * returned array becomes the width and element 1 the height, so {120, 80} gives width 120 and
     * height 80.
     */
    @Override
    public NotchSize getNotchSize() {
        NotchSize notchSize = new NotchSize();
        int[] ret = new int[]{0, 0};

        try {
            Class<?> hwNotchSizeUtilClass;

            // The window's class loader is used when a window exists; otherwise Class.forName
            // resolves the utility class.
            Window window = getWindow();
            if (window != null) {
                ClassLoader classLoader = window.getContext().getClassLoader();
                hwNotchSizeUtilClass = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            } else {
                hwNotchSizeUtilClass = Class.forName("com.huawei.android.util.HwNotchSizeUtil");
            }

            Method get = hwNotchSizeUtilClass.getMethod("getNotchSize");
            ret = (int[]) get.invoke(hwNotchSizeUtilClass);
        } catch (Exception e) {
            e.printStackTrace();
        }

        notchSize.setWidth(ret[0]);
        notchSize.setHeight(ret[1]);

        return notchSize;
    }
}
