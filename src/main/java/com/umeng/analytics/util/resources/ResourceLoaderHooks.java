/*
 * Holds only release(), a static method whose body does nothing.
 */
package com.umeng.analytics.util.resources;

public final class ResourceLoaderHooks {

    public static void release() {
    }
}
