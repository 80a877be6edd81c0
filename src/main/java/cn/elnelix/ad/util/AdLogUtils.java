/*
 * Wraps android.util.Log behind one static debug switch: each method, including the stack-trace
 * helper, writes only while debug is true, and setDebug changes that for every caller.
 */
package cn.elnelix.ad.util;

import android.util.Log;

public class AdLogUtils {
    /**
     * Starts true, so logging is on until setDebug(false) is called.
     */
    private static boolean debug = true;

    public static void e(String tag,String msg){
        if(debug){
            Log.e(tag,msg);
        }
    }
    public static void e(String tag, String msg, Throwable ex){
        if(debug){
            Log.e(tag,msg,ex);
        }
    }
    public static void d(String tag,String msg){
        if(debug){
            Log.d(tag,msg);
        }
    }
    public static void i(String tag,String msg){
        if(debug){
            Log.i(tag,msg);
        }
    }
    public static void logMethodCallStacktrace(String tag) {
        if (debug) {
            // The exception is never thrown; it only captures the current call stack, which e()
            // then prints under the message.
            Throwable ex = new RuntimeException("here");
            ex.fillInStackTrace();
            AdLogUtils.e(tag, "Called:", ex);
        }
    }
    public static void setDebug(boolean check) {
        debug = check;
    }
    public static void w(String tag,String msg){
        if(debug){
            Log.w(tag,msg);
        }
    }

}
