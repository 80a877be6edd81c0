/*
 * Builds a map of device identifiers from two static caches: the SDK level and an android_id. The
 * id comes from MySharePrefUtil first. Otherwise, once the new-user guide has been shown, it is
 * read from the device with fallbacks and saved back. The id is also passed to MsaResult. In
 * browse mode nothing is loaded and getAllIds returns an empty map. Each cache is filled only
 * while it is empty, so its value does not change after the first successful load.
 */
package com.umeng.analytics.util.widget2;

import android.annotation.SuppressLint;
import android.os.Build;

import cn.yq.days.model.MsaResult;
import cn.yq.days.util.MySharePrefUtil;

import com.blankj.utilcode.util.DeviceUtils;
import com.umeng.analytics.util.widget2.StringUtils2;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 设备标识管理工具类
 * 用于生成和存储设备的唯一标识符
 */
public class DeviceIdentifier implements Serializable {

    private static final String TAG = "f";

    private static final long serialVersionUID = 1L;

    /**
     * These caches are shared by all callers; getAllIds copies them into a new map on each call,
     * so changing a returned map leaves them untouched.
     */
    private static final Map<String, String> sdkInfo = new HashMap<>();
    private static final Map<String, String> deviceIds = new HashMap<>();
    /**
     * 构造函数，防止实例化
     */
    private DeviceIdentifier() {
        // 私有构造函数防止实例化
    }

    /**
     * Returns whatever MsaResult holds; when loading is skipped (browse mode, or guide not shown
     * and no saved id), that value is not updated here.
     */
    public static String getAndroidId2() {
        loadAndroidId();
        return MsaResult.getInstance().getAndroidId();
    }
    /**
     * 获取设备标识
     *
     * @return 返回包含设备标识信息的 Map
     */
    public static Map<String, String> getAllIds() {
        Map<String, String> map = new HashMap<>();
        // Browse mode returns an empty map and does not fill the caches, so ids are loaded on the
        // first call made outside that mode.
        if (MySharePrefUtil.INSTANCE.isBrowseMode()) {
            return map;
        }
        if(sdkInfo.size() == 0) {
            recordSdkVersion();
        }
        if(sdkInfo.size() > 0) {
            map.putAll(sdkInfo);
        }
        if(deviceIds.size() == 0) {
            loadAndroidId();
        }
        if(deviceIds.size() > 0){
            map.putAll(deviceIds);
        }
        return map;
    }

    @SuppressLint("HardwareIds")
    private static void loadAndroidId() {
        MySharePrefUtil instance1 = MySharePrefUtil.INSTANCE;
        if (instance1.isBrowseMode()) {
            return;
        }
        if(deviceIds.size() == 0) {
            String androidId = instance1.getAndroidId();
            if(StringUtils2.isNotBlank(androidId)){
                deviceIds.put("android_id", androidId);
                MsaResult.getInstance().setAndroidId(androidId);
                return;
            }
            // Returning here leaves the cache empty, so a later call after the guide has been
            // shown tries again.
            if(!instance1.isNewUserGuideShown()){
                return;
            }
            // The fallbacks run in finally after a blank or failed read: first the unique device
            // id, then a random UUID, so the id stored below is not blank.
            try {
                androidId = DeviceUtils.getAndroidID();
            }catch (Exception ex){
                ex.printStackTrace();
                androidId = null;
            }finally {
                if(StringUtils2.isBlank(androidId)){
                    androidId = DeviceUtils.getUniqueDeviceId();
                }
                if(StringUtils2.isBlank(androidId)){
                    androidId = UUID.randomUUID().toString();
                }
            }
            deviceIds.put("android_id", androidId);
            MsaResult.getInstance().setAndroidId(androidId);
            // Once saved, later launches take the preference path above and reuse this id, even
            // when it is a random UUID.
            MySharePrefUtil.INSTANCE.saveAndroidId(androidId);
        }
    }

    /**
     * 记录SDK版本信息
     */
    private static void recordSdkVersion() {
        sdkInfo.put("sdk_int", String.valueOf(Build.VERSION.SDK_INT));
    }
}
