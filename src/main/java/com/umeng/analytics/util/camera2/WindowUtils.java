/*
 * Holds only init(), a static method whose body does nothing.
 */
package com.umeng.analytics.util.camera2;

public final class WindowUtils {

    public static void init() {
    }
}
