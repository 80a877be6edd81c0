/*
 * Detects a display cutout for one window, switches whether content may lay out into it, and
 * measures it. setWindow must run first, because hasNotch and the cutout switches read the window
 * through a weak reference and give false or no effect once it is missing. hasNotch asks the
 * platform insets on Android P and later, then falls back to one vendor-specific reflective probe
 * chosen by RomDetector. It also caches the decor view that getNotchSize reads, so getNotchSize
 * measures only after hasNotch has run on P or later. Reflective failures are caught and printed
 * rather than passed to callers.
 */
package com.umeng.analytics.util.notch;

import android.content.pm.PackageManager;
import android.graphics.Region;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

public class NotchHelper implements NotchCompat {

    private static final String TAG = "c";
    static final int KIND_NONE = 0;
    static final int KIND_FIRST = 1;
    static final int KIND_SECOND = 2;
    /**
     * 是否有刘海
     **/
    private static final int FT_NOTCH_FLAG = 32;
    private static final int SIZE_FLAG = 8;
    /**
     * Weak so the helper does not keep the window alive. It is null until setWindow is called and
     * is shared with the vendor subclasses through getWindow.
     */
    protected WeakReference<Window> windowRef;
    /**
     * Decor view last seen by hasNotch on Android P or later. getNotchSize reads only this field,
     * so sizes stay unset until hasNotch has cached it.
     */
    private WeakReference<View> decorViewRef = null;

    /**
     * Reads ro.miui.notch through SystemProperties.getInt by reflection, with 0 as the default.
     * Only the value 1 counts as a notch, and any failure yields false.
     */
    private boolean hasMiuiNotch() {
        Window window = getWindow();
        if (window == null) {
            return false;
        }

        boolean ret = false;
        try {
            ClassLoader classLoader = window.getContext().getClassLoader();
            @SuppressWarnings("rawtypes")
            Class systemPropertiesClass = classLoader.loadClass("android.os.SystemProperties");

            Method getIntMethod = systemPropertiesClass.getMethod("getInt", new Class[]{String.class,
                    int.class});
            ret = ((Integer) getIntMethod.invoke(systemPropertiesClass, new Object[]{"ro.miui.notch", 0}
            )).intValue() == 1;
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Does nothing below Android P. Otherwise it sets the decor view's system UI visibility to
     * 1028, switches the cutout mode to short edges, and hands the params back through
     * setAttributes, which is what makes the window apply the change.
     */
    private static void enableCutoutMode(Window window) {
        if (window == null) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(1028);
                WindowManager.LayoutParams wlp = (WindowManager.LayoutParams) window.getAttributes();
                LayoutParamsUtils.setLayoutInDisplayCutoutMode(wlp, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
                window.setAttributes(wlp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Below Android P nothing happens. Otherwise it sets the cutout mode to never and writes the
     * params back, leaving the visibility set by enableCutoutMode in place.
     */
    private static void disableCutoutMode(Window window) {
        if (window == null) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams wlp = (WindowManager.LayoutParams) window.getAttributes();
                LayoutParamsUtils.setLayoutInDisplayCutoutMode(wlp, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER);
                window.setAttributes(wlp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * On P or later, a non-null DisplayCutout in the decor view's root insets means a notch;
     * insets are null while the view is detached, which counts as none. Failing that, the first
     * matching RomDetector check picks the only vendor probe tried, in the order MIUI, Ft, OPPO,
     * Huawei. No match leaves false.
     */
    @Override
    public boolean hasNotch() {
        Window window = getWindow();
        if (window == null) {
            return false;
        }

        boolean ret = false;

        final View decorView = window.getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && decorView != null) {
            // The cached decor view is replaced whenever the current window's decor view differs.
            if (decorViewRef == null || decorViewRef.get() != decorView) {
                decorViewRef = new WeakReference<>(decorView);
            }

            WindowInsets insets = decorView.getRootWindowInsets();
            ret = (insets != null ? insets.getDisplayCutout() : null) != null;
        }

        if (!ret) {
            if (RomDetector.isMiui())
                ret = hasMiuiNotch();
            else if (RomDetector.isFt())
                ret = hasFtFeatureNotch();
            else if (RomDetector.isOppo()) {
                ret = hasOppoNotch();
            } else if (RomDetector.isHuawei()) {
                ret = hasHuaweiNotch();
            }
        }

        return ret;
    }

    @Override
    public void setWindow(Window window) {
        windowRef = new WeakReference<>(window);
    }

    /**
     * Passes the current window, possibly null, to the static enable or disable step; both return
     * at once on null.
     */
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
     * Measures the cutout cached by hasNotch. It scans DisplayCutout's declared methods for
     * getBounds and getSafeInsetTop and prefers getBounds, taking the extent of the region's
     * bounding rectangle. For example, left 400, right 680, top 0 and bottom 90 give 280 by 90.
     * Otherwise the top safe inset becomes the height, with width 0. With no cached view, below P,
     * with no cutout or on failure, the NotchSize is returned as constructed.
     */
    @Override
    public NotchSize getNotchSize() {
        NotchSize notchSize = new NotchSize();

        View decorView = decorViewRef != null ? decorViewRef.get() : null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && decorView != null) {
            WindowInsets insets = decorView.getRootWindowInsets();
            DisplayCutout displayCutout = insets != null ? insets.getDisplayCutout() : null;

            if (displayCutout != null) {
                try {
                    Class notchClass = Class.forName(DisplayCutout.class.getName());
                    boolean getBoundsEnable = false;
                    boolean getSafeInsetEnable = false;

                    Method[] getDeclaredMethods = notchClass.getDeclaredMethods();

                    if ((getDeclaredMethods != null) && (getDeclaredMethods.length > 0)) {
                        Method[] methods = getDeclaredMethods;
                        int methodCount = getDeclaredMethods.length;

                        for (int index = 0; index < methodCount; ++index) {
                            Method method = methods[index];
                            if ((method.getName().equals("getBounds"))) {
                                getBoundsEnable = true;
                            }
                            if ((method.getName().equals("getSafeInsetTop"))) {
                                getSafeInsetEnable = true;
                            }
                        }
                    }

                    if (getBoundsEnable) {
                        Method methodGetBounds = notchClass.getMethod("getBounds", (Class<?>[]) null);
                        Region region = (Region) methodGetBounds.invoke(displayCutout, null);
                        int width = region.getBounds().right - region.getBounds().left;
                        int height = region.getBounds().bottom - region.getBounds().top;
                        notchSize.setWidth(width);
                        notchSize.setHeight(height);
                    } else if (getSafeInsetEnable) {
                        Method methodGetSafeInsetTop = notchClass.getMethod("getSafeInsetTop", (Class<?>[]) null);
                        int inset = (Integer) methodGetSafeInsetTop.invoke(displayCutout, null);
                        notchSize.setWidth(0);
                        notchSize.setHeight(inset);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return notchSize;
    }

    /**
     * Null before setWindow and after the window has been garbage-collected, so every caller
     * checks the result.
     */
    public Window getWindow() {
        final WeakReference<Window> weakReference = windowRef;
        if (weakReference == null) {
            return null;
        }

        return weakReference.get();
    }

    /**
     * Calls HwNotchSizeUtil.hasNotchInScreen, loaded through the window's class loader. The class
     * object is passed as the receiver, which reflection ignores for a static method. A missing
     * class or any other failure yields false.
     */
    public boolean hasHuaweiNotch() {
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
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * True when the package manager reports the system feature
     * com.oppo.feature.screen.heteromorphism; false without a window or on any exception.
     */
    public boolean hasOppoNotch() {
        Window window = getWindow();
        if (window == null) {
            return false;
        }

        boolean ret = false;
        try {
            PackageManager packageManager = window.getContext().getPackageManager();
            ret = packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Calls android.util.FtFeature.isFeatureSupport with FT_NOTCH_FLAG through the window's class
     * loader. A missing class or method ends in the catch and returns false.
     */
    public boolean hasFtFeatureNotch() {
        boolean hasNotch = false;
        try {
            Window window = getWindow();
            if (window == null) {
                return false;
            }

            ClassLoader classLoader = window.getContext().getClassLoader();
            Class<?> ftBuild = classLoader.loadClass("android.util.FtFeature");
            Method isFeatureSupportMethod = ftBuild.getMethod("isFeatureSupport", int.class);
            hasNotch = (boolean) isFeatureSupportMethod.invoke(ftBuild, FT_NOTCH_FLAG);
            return hasNotch;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasNotch;
    }
}
