/*
 * Gates Android Log output behind one static switch, seeded from AdConstants.IS_DEBUG_MODE and
 * changeable through setDebug; every logging method reads it on each call and does nothing when it
 * is false.
 */
package cn.yq.ad.util;

import android.util.Log;

import cn.elnelix.ad.cfg.AdConstants;

public class AdLogUtils {

    private static boolean debug = AdConstants.IS_DEBUG_MODE;

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (debug) {
            Log.e(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (debug) {
            Log.i(tag, msg);
        }
    }

    public static void logMethodCallStacktrace(String tag) {
        if (debug) {
            // The exception is never thrown; passing it to Log.e prints the stack of whoever
            // called this method, with the message "here".
            RuntimeException runtimeException = new RuntimeException("here");
            runtimeException.fillInStackTrace();
            Log.e(tag, "Called:", runtimeException);
        }
    }

    /**
     * The flag is static, so the new value applies to all later logging calls from any caller.
     */
    public static void setDebug(boolean debug) {
        AdLogUtils.debug = debug;
    }

    public static void w(String tag, String msg) {
        if (debug) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (debug) {
            Log.e(tag, msg, tr);
        }
    }
}
