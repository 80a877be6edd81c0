/*
 * Forwards every log call to a replaceable Logger held by one lazily created instance; until
 * setDelegate supplies a logger, calls are silently dropped.
 */
package com.umeng.analytics.util.widget2;

public class LogDelegator implements Logger {
    private Logger delegate;

    /**
     * Holder idiom: INSTANCE is built when this class first loads, which happens on the first
     * getInstance call.
     */
    private static final class InstanceHolder {
        private static final LogDelegator INSTANCE = new LogDelegator();

        static LogDelegator getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 私有构造函数，实现单例模式
     */
    private LogDelegator() {
    }

    /**
     * 获取LogDelegator实例
     * 
     * @return LogDelegator的单例实例
     */
    public static LogDelegator getInstance() {
        return InstanceHolder.getInstance();
    }

    public void setDelegate(Logger delegate) {
        this.delegate = delegate;
    }

    @Override
    public void log(String type,String value) {
        if (delegate != null){
            delegate.log(type,value);
        }
    }

    @Override
    public void log(String type,String value, Exception e) {
        if (delegate != null){
            delegate.log(type,value,e);
        }
    }
}
