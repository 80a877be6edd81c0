/*
 * Defines the contract for a push-service helper: init, push type, token fetch and removal, and a
 * notification switch. It also supplies a shared final step for uploading a received token.
 * uploadTokenToServer skips empty tokens and tokens equal, ignoring case, to the one stored in
 * shared preferences. Otherwise it starts a WorkerByTokenUpload with the token and this helper's
 * push type.
 */
package com.umeng.analytics.util.push;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import cn.yq.days.base.AppConstants;
import cn.yq.days.model.worker.WorkerByTokenUpload;
import cn.yq.days.util.MySharePrefUtil;

import com.umeng.analytics.util.notch.StringHelper;
import com.umeng.analytics.util.widget2.DebugLog;

public abstract class BasePushHelper{
    /**
     * Built from the runtime class, so each subclass logs under its own simple name.
     */
    protected final String TAG = BasePushHelper.this.getClass().getSimpleName();
    public void onActivityCreated(Context context){ }
    
    /**
     * 执行启动处理
     */
    public abstract void init(Context context);
    
    /**
     * 推送类型
     */
    public abstract String getPushType();
    
    /**
     * 获取token
     */
    public abstract String getToken(Context context, Bundle bundle);

    /**
     * 取消注册
     * @param context 上下文
     */
    public abstract void deleteToken(Context context, Bundle logoutOfStartFlag);
    
    /**
     * 设置通知状态
     */
    public abstract void setNotificationOnOff(Context context, boolean onOff, Bundle bundle);


    public final void uploadTokenToServer(String token, Bundle flagOfStartParams){
        //接收到的Token
        DebugLog.debug(TAG, "uploadTokenToServer(),begin,token="+token);
        if(StringHelper.isEmptyText(token)){
            DebugLog.error(TAG, "uploadTokenToServer(),token is null");
            return;
        }
        DebugLog.debug(TAG, "pushType="+getPushType()+",机型="+Build.MANUFACTURER);

        String locToken = MySharePrefUtil.INSTANCE.getUserToken();
        // For example, a stored "abc" and a received "ABC" count as unchanged, so nothing is
        // uploaded.
        if(StringHelper.isNotEmptyText(locToken) && locToken.equalsIgnoreCase(token)){
            DebugLog.debug(TAG, "uploadTokenToServer(),token没有发生变化，不用再次上传");
            return;
        }
        
        //Token有变化，往服务器上传
        new WorkerByTokenUpload(token, getPushType()).startWork(AppConstants.INSTANCE.getContext());
    }
}
