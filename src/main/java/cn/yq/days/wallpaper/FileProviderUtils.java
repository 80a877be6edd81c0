/*
 * Builds a Uri for a local File so other apps can be handed it, and fills an Intent with that Uri,
 * a MIME type and URI permission flags. getUriForFile always tries the FileProvider route first,
 * which asks the provider registered under the package name plus ".common.fileprovider" for a
 * content Uri. If that throws, it falls back to a plain file Uri. Both routes log failures instead
 * of rethrowing them.
 */
package cn.yq.days.wallpaper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import cn.yq.days.base.AppConstants;

import com.umeng.analytics.util.widget2.DebugLog;

import java.io.File;

public class FileProviderUtils {
    private static final String TAG = FileProviderUtils.class.getSimpleName();

    public static Uri getUriForFile(File file) {
        return getUriForFile24(file);
    }

    public static Uri getUriForFile23(File file) {
        Uri fileUri = null;
        try {
            fileUri = Uri.fromFile(file);
        } catch (Exception e) {
            DebugLog.error(TAG, "getUriForFile23()"
                    + ",filePath=" + file.getAbsolutePath()
                    + ",errMsg=" + e.getMessage()
            );
        }
        return fileUri;
    }

    public static Uri getUriForFile24(File file) {
        Uri fileUri = null;
        try {
            Context context = AppConstants.INSTANCE.getContext();
            // FileProvider.getUriForFile throws IllegalArgumentException when the file lies
            // outside the paths configured for this authority, or when no provider is declared
            // under this authority string.
            fileUri = FileProvider.getUriForFile(
                    context, context.getPackageName() + ".common.fileprovider", file);
        } catch (Exception e) {
            DebugLog.error(TAG, "getUriForFile24()"
                    + ",filePath=" + file.getAbsolutePath()
                    + ",errMsg=" + e.getMessage()
            );
            // The fallback is still logged above; the result can be null if this route fails too.
            fileUri = getUriForFile23(file);
        }
        return fileUri;
    }

    /**
     * 自定义设置文件Intent
     *
     * @param grantReadUriPermission 是否需要临时授予文件写权限
     */
    @SuppressLint("WrongConstant")
    public static void setIntentDataAndType(Intent intent,
                                            String type, File file, boolean grantReadUriPermission) {
        Uri fileUri = getUriForFile(file);
        DebugLog.info(TAG, "setIntentDataAndType(),filePath=" + file.getAbsolutePath());
        DebugLog.info(TAG, "setIntentDataAndType(),fileUri=" + fileUri.toString());
        DebugLog.info(TAG, "setIntentDataAndType(),external_cache_path="
                + AppConstants.INSTANCE.getContext().getExternalCacheDir());
        intent.setDataAndType(fileUri, type);
        // The read grant lets the receiving activity open the content Uri; write access is added
        // only when the boolean argument is true.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (grantReadUriPermission) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }

}
