/*
 * Compile-time constants describing a release, non-debug build of the normal flavor, with logging
 * disabled.
 */
package com.umeng.analytics.util.config;

public final class AppBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "cn.yq.days";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "normal";
    public static final int VERSION_CODE = 2550;
    public static final String VERSION_NAME = "2.5.5";
    public static final String BUILD_TIME = "2026-11-27 18:20:43";

    /**
     * Timeout value in seconds, exposed as a plain constant.
     */
    public static final int TIMEOUT_SECONDS = 60;
    public static final boolean ENABLE_LOG = false;
    public static final String LIBRARY_VERSION_NAME = "2.5.0";
}
