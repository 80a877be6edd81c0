/*
 * Singleton push helper for the Heytap push library. init initialises the SDK and registers with
 * the app key and secret. The register callback passes the registration id to setToken only when
 * responseCode is 0, and setToken caches and uploads it. getToken returns the cached id, which is
 * null before a successful registration. deleteToken and setNotificationOnOff do nothing, and
 * every callback except onRegister is empty.
 */
package cn.melvirex.oppo;

import android.content.Context;
import android.os.Bundle;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.umeng.analytics.util.push.BasePushHelper;
import com.umeng.analytics.util.widget2.DebugLog;

import java.util.concurrent.atomic.AtomicReference;

public class PushHelperImplByOppo extends BasePushHelper {
    /**
     * Holder class; JVM class initialisation creates INSTANCE once, on the first call to get().
     */
    private static class Tmp3Factory {
        private static final PushHelperImplByOppo INSTANCE = new PushHelperImplByOppo();
        static PushHelperImplByOppo getInstance() {
            return INSTANCE;
        }
    }

    private final String APP_ID="YOUR_OPPO_APP_ID";
    private final String APP_KEY="YOUR_OPPO_APP_KEY";
    private final String APP_SECRET="YOUR_OPPO_APP_SECRET";
    private final String TAG=this.getClass().getSimpleName();
    /**
     * Cached registration id, written only in setToken.
     */
    private final AtomicReference<String> mTokenRef=new AtomicReference<>();

    private PushHelperImplByOppo() {
    }

    public static PushHelperImplByOppo get(){
        return Tmp3Factory.getInstance();
    }

    @Override
    public void deleteToken(Context context, Bundle bundle) {

    }

    @Override
    public String getPushType() {
        return "Oppo";
    }

    @Override
    public String getToken(Context context, Bundle bundle) {
        return this.mTokenRef.get();
    }

    @Override
    public void init(final Context ctx) {
        DebugLog.debug(TAG, "init()");
        HeytapPushManager.init(ctx, true);
        HeytapPushManager.register(ctx, APP_KEY, APP_SECRET, new ICallBackResultService() {
            @Override
            public void onRegister(int responseCode, String s1, String s2, String s3) {
                // Zero means success; for any other code nothing is cached, so getToken keeps its
                // previous value.
                if(responseCode==0){
                    DebugLog.info(TAG, "onRegister(),success,registerID="+s1);
                    setToken(s1,"onRegister()");
                } else {
                    DebugLog.error(TAG, "onRegister(),failed,responseCode="+responseCode);
                }
            }

            @Override
            public void onUnRegister(int i, String s, String s1) {
            }
            @Override
            public void onGetPushStatus(int i, int i1) {
            }
            @Override
            public void onGetNotificationStatus(int i, int i1) {
            }
            @Override
            public void onSetPushTime(int i, String s) {
            }
            @Override
            public void onError(int i, String s, String s1, String s2) {
            }
        });
    }

    @Override
    public void setNotificationOnOff(Context context, boolean open, Bundle bundle) {
    }

    /**
     * Package-private; stores the token before logging it and uploading it through the base class
     * with a null second argument.
     */
    void setToken(String token,String from){
        this.mTokenRef.set(token);
        DebugLog.debug(TAG, "setToken(),from="+from+",token="+token);
        uploadTokenToServer(token, null);
    }

}
