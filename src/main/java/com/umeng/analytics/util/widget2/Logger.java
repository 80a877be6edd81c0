/*
 * Defines the logging contract: a type tag and a message, optionally with an exception.
 */
package com.umeng.analytics.util.widget2;

public interface Logger {
    void log(String type,String value);
    void log(String type,String value, Exception e);
}
