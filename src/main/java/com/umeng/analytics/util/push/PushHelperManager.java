/*
 * Picks one concrete push helper when the singleton is first built and forwards every
 * BasePushHelper call to it. The constructor reads a bit mask from AppConstants and tests its bits
 * in a fixed order, each paired with a RomDetector device check. The first match loads that
 * branch's helper class by name through ReflectUtil; with no match, it loads the class named in
 * the else branch. If loading throws, helper stays null and each forwarding method returns early
 * or returns null.
 */
package com.umeng.analytics.util.push;

import android.content.Context;
import android.os.Bundle;

import cn.yq.days.base.AppConstants;
import cn.yq.days.util.MySharePrefUtil;

import com.blankj.utilcode.util.ProcessUtils;
import com.umeng.analytics.util.notch.RomDetector;
import com.umeng.analytics.util.widget2.DebugLog;
import com.umeng.analytics.util.widget2.ReflectUtil;

public final class PushHelperManager extends BasePushHelper{
    private final String logTag = PushHelperManager.class.getSimpleName();
    private BasePushHelper helper;

    private PushHelperManager() {
        try {
            AppConstants appConsts = AppConstants.INSTANCE;
            int target = appConsts.getPushPlatform();
            // Bits are tested in the order 4, 8, 0x10, 0x20, and the earliest passing branch wins.
            // For example, a mask of 0x0C on a device that fails the first device check but passes
            // the second takes the second branch. A mask of 0 always reaches the else branch.
            if(((target & 4) > 0) && RomDetector.isHuawei()){
               
                // The class is looked up by name at runtime. If that call or the cast throws, the
                // catch below leaves helper null.
                this.helper = (BasePushHelper) ReflectUtil.invokeStaticMethod("cn.melvirex.hw.PushHelperImplByHW", "get", null, null, null);
                DebugLog.debug(logTag, "platform="+target+",选中[HUAWEI]");
            }
            else if(((target & 8) > 0) && RomDetector.isXiaomi()){

                this.helper = (BasePushHelper) ReflectUtil.invokeStaticMethod("cn.melvirex.xm.PushHelperImplByXiaoMi", "get", null, null, null);
                DebugLog.debug(logTag, "platform="+target+",选中[XiaoMi]");
            }
            else if(((target & 0x10) > 0) && RomDetector.isOppo()){

                this.helper = (BasePushHelper) ReflectUtil.invokeStaticMethod("cn.melvirex.oppo.PushHelperImplByOppo", "get", null, null, null);
                DebugLog.debug(logTag, "platform="+target+",选中[OPPO]");
            }
            else if(((target & 0x20) > 0) && RomDetector.isVivo()){


                this.helper = (BasePushHelper) ReflectUtil.invokeStaticMethod("cn.melvirex.vivo.PushHelperImplByVivo", "get", null, null, null);
                DebugLog.debug(logTag, "platform="+target+",选中[VIVO]");
            }
            else{
                this.helper = (BasePushHelper) ReflectUtil.invokeStaticMethod("cn.melvirex.umeng.PushHelperImplByUmeng", "get", null, null, null);
                DebugLog.debug(logTag, "platform="+target+",选中[Umeng]");
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            DebugLog.errorWithThrowable(logTag, "errMsg=", e);
        }
    }
    
    @Override
    public void onActivityCreated(Context context) {
        if(this.helper == null){
            return;
        }

        // In debug builds the token is fetched only so it can be logged before delegating.
        if(AppConstants.INSTANCE.isDebug()){
            String token = this.helper.getToken(context, null);
            DebugLog.info(logTag, "onActivityCreated(),pushType="+getPushType()+",token="+token);
        }
        
        this.helper.onActivityCreated(context);
    }

    @Override
    public void init(Context context) {
        if(this.helper == null){
            DebugLog.debug(logTag, "init(),mHelper is null");
            return;
        }

        // A nonzero browse-mode status skips initialization entirely.
        boolean isBrowseMode = MySharePrefUtil.INSTANCE.getBrowseModeStatus() != 0;
        if(isBrowseMode){
            return;
        }
        boolean isMainProcess = ProcessUtils.isMainProcess();
        // Initialization proceeds in the main process, or in any process when the helper's push
        // type equals the string compared here, ignoring case.
        boolean allowInit = "umeng".equalsIgnoreCase(helper.getPushType()) || isMainProcess;

        if(allowInit){
            this.helper.init(context);
        }
        else{
            DebugLog.error(logTag, "init(),can't call init method");
        }
    }

    @Override
    public String getPushType() {
        // Returns null when no helper was loaded, so callers must accept a null push type.
        return this.helper != null ? this.helper.getPushType() : null;
    }

    @Override
    public String getToken(Context context, Bundle bundle) {
        if(this.helper == null){
            DebugLog.debug(logTag, "getToken(),mHelper is null");
            return null;
        }
        return this.helper.getToken(context, bundle);
    }

    @Override
    public void deleteToken(Context context, Bundle logoutOfStartFlag) {
        if(this.helper == null){
            return;
        }
        
        this.helper.deleteToken(context, logoutOfStartFlag);
    }

    @Override
    public void setNotificationOnOff(Context context, boolean onOff, Bundle bundle) {
        if(this.helper == null){
            return;
        }
        
        this.helper.setNotificationOnOff(context, onOff, bundle);
    }

    /**
     * The instance, and with it the helper selection, is built on the first getInstance call. JVM
     * class initialization makes that happen only once.
     */
    private static class InstanceHolder {
        private static final PushHelperManager instance = new PushHelperManager();
        static PushHelperManager get() {
            return instance;
        }
    }
    
    public static PushHelperManager getInstance() {
        return InstanceHolder.get();
    }
}
