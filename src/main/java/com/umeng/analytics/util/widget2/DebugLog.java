package com.umeng.analytics.util.widget2;

import android.util.Log;

import cn.yq.days.base.AppConstants;

public class DebugLog {
    /**
     * Read once when the class loads. setDebugEnabled can change it at runtime, and every method
     * below logs nothing while it is false.
     */
    private static boolean debugEnabled = AppConstants.INSTANCE.isDebug();

    /**
     * 调试日志方法
     * @param tag 日志标签
     * @param content 日志内容，当开启调试模式时才会记录
     */
    public static void debug(String tag,String content) {
        if (debugEnabled){
            Log.d(tag,content);
        }
    }

    /**
     * 错误日志方法
     * @param tag 日志标签
     * @param content 日志内容
     */
    public static void error(String tag,String content) {
        // Errors and warnings are dropped too when debug logging is off.
        if (debugEnabled){
            Log.e(tag,content);
        }
    }

    /**
     * 带异常的错误日志方法
     * @param tag 日志标签
     * @param content 日志内容
     * @param err 异常信息
     */
    public static void errorWithThrowable(String tag, String content, Throwable err) {
        if (debugEnabled){
            Log.e(tag,content,err);
        }
    }

    /**
     * 信息日志方法
     * @param tag 日志标签
     * @param content 日志内容
     */
    public static void info(String tag,String content) {
        if (debugEnabled){
            Log.i(tag,content);
        }
    }

    /**
     * 记录调用栈信息
     * @param tag 日志标签
     */
    public static void logCallStack(String tag) {
        if (debugEnabled) {
            // The exception is never thrown. It only captures the current stack, so Log.e prints
            // where logCallStack was called from.
            Throwable throwable = new RuntimeException("here");
            throwable.fillInStackTrace();
            Log.e(tag, "Called:", throwable);
        }
    }

    /**
     * 设置是否开启调试日志
     * @param enabled true开启调试日志，false关闭
     */
    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    /**
     * 警告日志方法
     * @param tag 日志标签
     * @param content 日志内容
     */
    public static void warn(String tag,String content) {
        if (debugEnabled){
            Log.w(tag,content);
        }
    }
}
