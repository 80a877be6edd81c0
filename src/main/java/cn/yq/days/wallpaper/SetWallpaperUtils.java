/*
 * Sets a local image file as the wallpaper, either by handing it to a system or vendor app through
 * an Intent, or by decoding it on an IO thread and passing the bitmap to WallpaperManager.
 * setWallpaper and sysSetWallpaper pick the route from device checks: an explicit theme-manager
 * activity on one ROM family, an ATTACH_DATA chooser pinned to a gallery package on others, and
 * the direct route otherwise. Both Intent routes switch to the direct route when no activity can
 * resolve the Intent. The direct route uses a WallpaperManager taken once, in the static
 * initializer, from the Context supplied by AppConstants.
 */
package cn.yq.days.wallpaper;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import cn.yq.days.base.AppConstants;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.umeng.analytics.util.notch.RomDetector;
import com.umeng.analytics.util.notch.StringHelper;
import com.umeng.analytics.util.widget2.DebugLog;
import com.umeng.analytics.util.widget2.ToastHelper;

import java.io.File;
import java.io.IOException;

/**
 * 设置壁纸工具类
 */
public class SetWallpaperUtils {

    private static final String TAG = SetWallpaperUtils.class.getSimpleName();

    private static final String EXTRA_MIME_TYPE = "mimeType";
    /**
     * Every file is announced as JPEG, both as the Intent type and as the extra, whatever its real
     * format.
     */
    private static final String MIME_TYPE = "image/jpeg";

    private static volatile WallpaperManager mWallpaperManager;

    static {
        // This runs when the class is first loaded, so AppConstants must already hold a Context by
        // then.
        Context context = AppConstants.INSTANCE.getContext();
        mWallpaperManager = WallpaperManager.getInstance(context);
    }

    static WallpaperManager getWallpaperManager() {
        return mWallpaperManager;
    }


    /**
     * 清除壁纸
     */
    public static void clearWallpaper(Context context) {
        // Uses a manager obtained from the given context rather than the static one. clear()
        // resets to the system default wallpaper, and an IOException is only printed.
        try {
            WallpaperManager wallpaperManager =
                    WallpaperManager.getInstance(context);
            if (null != wallpaperManager) {
                wallpaperManager.clear();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 系统方法设置
     * @param context   上下文
     * @param filePath  文件本地路径
     * @param pkgName   包名
     * @return          是否成功
     */
    public static boolean sysSetWallpaper(Context context, String filePath, String pkgName) {
        // Returns false for a null context, a path for which StringHelper.isEmptyText holds, a missing file, or when
        // the chosen route throws. True means an intent was started or a direct set was queued,
        // not that the wallpaper changed.
        if (context == null) {
            return false;
        }
        if(StringHelper.isEmptyText(filePath)){
            return false;
        }
        File file = new File(filePath);
        if (!FileUtils.isFileExists(file)) {
            return false;
        }
        // On the ROM family detected here, pkgName is ignored and the theme-manager route is used.
        if (RomDetector.isXiaomi()) {
            return setByXiaoMI(context, file);
        }
        return setByNormal(context, file, pkgName);
    }

    /**
     * Unlike sysSetWallpaper, this returns nothing, chooses the target package itself, and
     * discards the result of the route it calls.
     */
    public static void setWallpaper(Context context, String filePath) {
        if (context == null) {
            return;
        }
        if(StringHelper.isEmptyText(filePath)){
            return;
        }
        DebugLog.info(TAG,"setWallpaper(),filePath=" + filePath);
        File file = new File(filePath);
        if (!FileUtils.isFileExists(file)) {
            return;
        }
        // Manufacturer and brand are joined and lowercased so the substring check matches either
        // field. For example, manufacturer "ACME" and brand "Acme Pro" give "acme_acme pro".
        String deviceInfo = Build.MANUFACTURER
                + "_" + Build.BRAND;
        deviceInfo = deviceInfo.trim().toLowerCase();
        // các phone Honor dùng chung ứng dụng
        if (deviceInfo.contains("honor")) {
            // This substring check runs before the ROM checks, so a device that matches it never
            // reaches them.
            setByNormal(context, file, "com.huawei.photos");
            return;
        }
        // goi app gallery
        if (RomDetector.isHuawei()) {
            setByNormal(context, file, "com.android.gallery3d");
            return;
        }
        // goi app theme manager
        if (RomDetector.isXiaomi()) {
            setByXiaoMI(context, file);
            return;
        }
        // goi app gallery
        if (RomDetector.isOppo()) {
            setByNormal(context, file, "com.coloros.gallery3d");
            return;
        }

        // goi app gallery
        if (RomDetector.isVivo()) {
            setByNormal(context, file, "com.vivo.gallery");
            return;
        }

        // set by default
        setByPub(file);
    }

    /**
     * Returns true once the chooser is started or the direct route is queued. Returns false only
     * if something throws first, after logging the error.
     */
    private static boolean setByNormal(
            Context context, File file, String pkgName) {
        try {
            Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
            FileProviderUtils.setIntentDataAndType(
                    intent, MIME_TYPE, file, true);
            Uri fileUri = FileProviderUtils.getUriForFile(file);
            // Grants read access on the content Uri directly to the target package, in addition to
            // the grant flags the Intent carries.
            context.grantUriPermission(pkgName, fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

            intent.putExtra(EXTRA_MIME_TYPE, MIME_TYPE);
            // The package is pinned only when StringHelper.isNotEmptyText(pkgName) holds; otherwise the chooser lists
            // every app that accepts ATTACH_DATA.
            if(StringHelper.isNotEmptyText(pkgName)) {
                intent.setPackage(pkgName);
            }
            // When no activity resolves the Intent, the direct route runs instead, so the call
            // still has an effect.
            if (IntentUtils.isIntentAvailable(intent)) {
                context.startActivity(Intent.createChooser(intent, "set:as"));
            } else {
                setByPub(file);
            }
        } catch (Exception e) {
            DebugLog.error(TAG, "setByNormal()"
                    + ",filePath=" + file.getAbsolutePath()
                    + ",errMsg=" + e.getMessage()
            );
            return false;
        }
        return true;
    }

    private static boolean setByXiaoMI(Context context, File file) {
        try {
            // The custom action together with an explicit ComponentName targets one system theme
            // app; if that app is absent, isIntentAvailable fails and the direct route is used.
            Intent intent = new Intent("miui.intent.action.START_WALLPAPER_DETAIL");
            FileProviderUtils.setIntentDataAndType(
                    intent, MIME_TYPE, file, true);
            intent.putExtra(EXTRA_MIME_TYPE, MIME_TYPE);
            intent.setComponent(new ComponentName("com.android.thememanager",
                    "com.android.thememanager.activity.WallpaperDetailActivity"));
            if (IntentUtils.isIntentAvailable(intent)) {
                context.startActivity(intent);
            } else {
                setByPub(file);
            }
            return true;
        } catch (Exception e) {
            DebugLog.error(TAG, "setByXiaoMI()"
                    + ",filePath=" + file.getAbsolutePath()
                    + ",errMsg=" + e.getMessage()
            );
            return false;
        }
    }

    /**
     * Returns at once; the decoding and setting happen later on an IO thread, and their outcome is
     * reported only by a toast.
     */
    private static void setByPub(File file) {
        ThreadUtils.executeByIo(new MyTask(file));
    }

    /**
     * Carries the decoded bitmap and its source file from doInBackground to onSuccess.
     */
    private static class MyTaskResult {

        private Bitmap bitmap;
        private File file;

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public File getFile() {
            return file;
        }

        public void setFile(File mFile) {
            this.file = mFile;
        }
    }


    private static class MyTask extends ThreadUtils.SimpleTask<MyTaskResult> {

        private final File file;

        public MyTask(File mFile) {
            this.file = mFile;
        }

        @Override
        public MyTaskResult doInBackground() throws Throwable {
            MyTaskResult obj = new MyTaskResult();
            // ImageUtils.getBitmap decodes the whole file at full size; a file that cannot be
            // decoded yields a null bitmap, which onSuccess skips without any toast.
            Bitmap bitmap = ImageUtils.getBitmap(file);
            obj.setBitmap(bitmap);
            obj.setFile(file);
            return obj;
        }

        @Override
        public void onSuccess(MyTaskResult result) {
            if (getWallpaperManager() == null) {
                return;
            }
            Bitmap bitmap = result.getBitmap();
            if (bitmap == null) {
                return;
            }
            try {
                // A null crop rectangle uses the whole bitmap, true allows the wallpaper to be
                // restored from backup, and 1 is WallpaperManager.FLAG_SYSTEM, so only the
                // home-screen wallpaper changes and the lock screen is left alone.
                getWallpaperManager().setBitmap(
                        bitmap, null, true,
                        1
                );
                ToastHelper.INSTANCE.showSuccessToast("设置成功~");
            } catch (IOException e) {
                ToastHelper.INSTANCE.showFailToast("设置失败~");
                e.printStackTrace();
            } finally {
                // The bitmap is recycled in finally because it is needed only for this call, which
                // frees its pixel memory whether setting succeeded or failed.
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
    }

}
