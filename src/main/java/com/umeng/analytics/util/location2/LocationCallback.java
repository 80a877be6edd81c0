package com.umeng.analytics.util.location2;

/**
 * Receives each resolved address as admin area, locality and feature name joined into one string.
 */
public interface LocationCallback {
    /**
     * 解析地址回调接口
     *
     * @param result 地址
     */
    void onLocationResolved(String result);
}
