/*
 * Serializable device description sent with statistics. It is a plain bean of seven string fields
 * with getters and setters. getDefault fills every field from the running device, the app
 * constants and the stored channel name.
 */
package com.umeng.analytics.util.upload;

import android.os.Build;

import cn.yq.days.base.AppConstants;
import cn.yq.days.util.MySharePrefUtil;

import com.umeng.analytics.util.widget2.DeviceIdentifier;

import java.io.Serializable;

/**
 * 统计时的设备信息
 *
 */
public class DeviceInfo implements Serializable {
    /**
     * Fixed version id, so serialized instances stay readable while the field layout is
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    private String appVersion;
    private String channel;
    private String deviceId;
    private String deviceType;
    private String manufacturer;
    private String platform;
    private String sysVersion;

    /**
     * Builds a fresh instance on each call. The platform is always the literal "Android". The OS
     * release, model and brand come from android.os.Build, with the brand stored as the
     * manufacturer. The device id comes from DeviceIdentifier.getAndroidId2.
     */
    public static DeviceInfo getDefault() {
        DeviceInfo stat = new DeviceInfo();
        stat.setAppVersion(AppConstants.INSTANCE.getVersionName());
        stat.setChannel(MySharePrefUtil.INSTANCE.getChannelName());
        stat.setPlatform("Android");
        stat.setSysVersion(Build.VERSION.RELEASE);
        stat.setDeviceId(DeviceIdentifier.getAndroidId2());
        stat.setDeviceType(Build.MODEL);
        stat.setManufacturer(Build.BRAND);
        return stat;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getChannel() {
        return channel;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getPlatform() {
        return platform;
    }

    public String getSysVersion() {
        return sysVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSysVersion(String sysVersion) {
        this.sysVersion = sysVersion;
    }
}
