/*
 * Opens a URL through an ACTION_VIEW intent and reports whether an activity was started. The
 * intent is started only after the package manager resolves a handler for it. A blank URL, a null
 * context or any exception thrown on the way all give false.
 */
package com.umeng.analytics.util.widget2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.umeng.analytics.util.widget2.StringUtils2;

public class DeepLinkOpener {
    private static final String TAG = "a";
    public static boolean openDeepLink(Context context, String deepLinkUrl) {
        if (StringUtils2.isBlank(deepLinkUrl) || context == null) {
            return false;
        }
        boolean success = false;
        try {
            Intent mIntent = new Intent(Intent.ACTION_VIEW);
            mIntent.setData(Uri.parse(deepLinkUrl));
            // Checking for a handler first means a URL that nothing can open returns false instead
            // of throwing when the activity is started.
            if (mIntent.resolveActivity(context.getPackageManager()) != null) {
                // setFlags replaces all flags and addFlags ORs more in, so this order keeps all
                // three; calling setFlags last would drop the task flags.
                mIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // NEW_TASK lets a non-Activity context, such as an application or service context,
                // start the activity.
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                context.startActivity(mIntent);
                success = true;
                DebugLog.info(TAG, "openAppByDeepLinkURL()");
            }
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.errorWithThrowable(TAG, "err:", e);
        }
        return success;
    }
}
