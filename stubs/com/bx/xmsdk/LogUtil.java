// Stand-in for the XMSdk's logger.
package com.bx.xmsdk;

import android.util.Log;

public class LogUtil {

    public static void log(String msg) {
        Log.d("XMSdk", String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
