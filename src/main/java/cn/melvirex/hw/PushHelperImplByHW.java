/*
 * Provides a lazily created singleton push helper backed by the HMS push library. init turns off
 * automatic initialisation, then fetches the token on an IO thread. On success, setToken stores it
 * in an AtomicReference and uploads it through the base class. getToken only reads that cached
 * value, so it returns null until init's background task has succeeded. deleteToken and
 * setNotificationOnOff call HMS directly and leave the cached token untouched.
 */
package cn.melvirex.hw;

import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ThreadUtils;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.push.HmsMessaging;
import com.umeng.analytics.util.push.BasePushHelper;
import com.umeng.analytics.util.widget2.DebugLog;

import java.util.concurrent.atomic.AtomicReference;

public class PushHelperImplByHW extends BasePushHelper {
    private PushHelperImplByHW() {
    }

    public static PushHelperImplByHW get(){
        return Tmp1Factory.getInstance();
    }

    /**
     * Holder class: INSTANCE is built the first time get() loads this class, and JVM class
     * initialisation makes that happen once even with concurrent callers.
     */
    private static class Tmp1Factory {
        private static final PushHelperImplByHW INSTANCE = new PushHelperImplByHW();
        static PushHelperImplByHW getInstance() {
            return INSTANCE;
        }
    }

    private final String TAG=this.getClass().getSimpleName();
    /**
     * Written in setToken from a background callback and read by getToken, possibly on another
     * thread; it holds null until the first token arrives.
     */
    private final AtomicReference<String> mTokenRef=new AtomicReference<>();


    /**
     * Reads the value under key client/app_id from the AGConnect services config for this context.
     */
    private String getAppID(Context context){
        return AGConnectServicesConfig.fromContext(context).getString("client/app_id");
    }

    @Override
    public void deleteToken(Context context, Bundle bundle) {
        // Any exception, including one from reading the app id, is caught and logged, so callers
        // never see a failure from this method.
        try {
            HmsInstanceId.getInstance(context).deleteToken(getAppID(context),"HCM");
            DebugLog.info(TAG, "deleteToken(),success");
        } catch (Exception e) {
            DebugLog.errorWithThrowable(TAG, "deleteToken(),failed,errMsg=",e);
        }
    }

    @Override
    public String getPushType() {
        return "Huawei";
    }

    @Override
    public String getToken(Context context, Bundle bundle) {
        return this.mTokenRef.get();
    }

    @Override
    public void init(final Context ctx) {
        HmsMessaging.getInstance(ctx).setAutoInitEnabled(false);
        // The token request blocks, so it runs on an IO pool thread; onSuccess and onFail are the
        // SimpleTask callbacks that receive its result.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                return HmsInstanceId.getInstance(ctx).getToken("YOUR_HMS_APP_ID","HCM");
            }
            @Override
            public void onSuccess(String token) {
                DebugLog.info(TAG, "init_onSuccess(),token=" + token);
                setToken(token, "init()");
            }
            @Override
            public void onFail(Throwable t) {
                // Failure leaves mTokenRef unchanged, so getToken keeps returning the earlier
                // value or null.
                super.onFail(t);
                DebugLog.info(TAG, "init_onFail(),errMsg=" + t.getMessage());
            }
        });
    }

    @Override
    public void setNotificationOnOff(Context context, boolean open, Bundle bundle) {
        HmsMessaging pushAgent=HmsMessaging.getInstance(context);
        // Both branches attach empty completion listeners, so the outcome of turning push on or
        // off is not checked.
        if (open) {
            pushAgent.turnOnPush().addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                }
            });
        } else {
            pushAgent.turnOffPush().addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                }
            });
        }
    }

    /**
     * Every token update goes through here: cache first, then log, then upload via the base class
     * with a null second argument.
     */
    void setToken(String token,String from){
        this.mTokenRef.set(token);
        DebugLog.debug(TAG, "setToken(),from="+from+",token="+token);
        uploadTokenToServer(token, null);
    }
}
