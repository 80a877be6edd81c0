/*
 * Singleton push helper for the vivo push client. init builds a default config, initialises the
 * client and turns push on. When the turnOnPush state is 0, it requests the registration id and
 * passes it to setToken, which caches and uploads it. VivoMessageReceiver also feeds setToken when
 * the SDK delivers a reg id, so the cached value comes from whichever call arrives last.
 * deleteToken and setNotificationOnOff do nothing.
 */
package cn.melvirex.vivo;

import android.content.Context;
import android.os.Bundle;

import com.umeng.analytics.util.push.BasePushHelper;
import com.umeng.analytics.util.widget2.DebugLog;
import com.vivo.push.PushClient;
import com.vivo.push.PushConfig;
import com.vivo.push.listener.IPushQueryActionListener;

import java.util.concurrent.atomic.AtomicReference;

public class PushHelperImplByVivo extends BasePushHelper {
    /**
     * Holder class; JVM class initialisation creates INSTANCE once, on the first call to get().
     */
    private static class Tmp4Factory {
        private static final PushHelperImplByVivo INSTANCE = new PushHelperImplByVivo();
        static PushHelperImplByVivo getInstance() {
            return INSTANCE;
        }
    }

    private final String APP_ID ="YOUR_VIVO_APP_ID";
    private final String APP_KEY ="YOUR_VIVO_APP_KEY";
    private final String APP_SECRET ="YOUR_VIVO_APP_SECRET";
    private final String TAG=this.getClass().getSimpleName();
    private final AtomicReference<String> mTokenRef=new AtomicReference<>();

    private PushHelperImplByVivo() {
    }

    public static PushHelperImplByVivo get(){
        return Tmp4Factory.getInstance();
    }

    @Override
    public void deleteToken(Context context, Bundle bundle) {

    }

    @Override
    public String getPushType() {
        return "Vivo";
    }

    @Override
    public String getToken(Context context, Bundle bundle) {
        return this.mTokenRef.get();
    }

    @Override
    public void init(final Context ctx) {
        DebugLog.debug(TAG, "init()");
        // Only exceptions thrown synchronously during setup are caught here; results that arrive
        // later are handled in the listeners.
        try {
            PushConfig pushConfig = new PushConfig.Builder().build();
            PushClient.getInstance(ctx).initialize(pushConfig);
            PushClient.getInstance(ctx).turnOnPush(state -> {
                DebugLog.info(TAG, "turnOnPush(),state="+state);
                // Only state 0 leads to the reg-id query; any other state is just logged.
                if (state == 0) {
                    PushClient.getInstance(ctx).getRegId(new IPushQueryActionListener() {
                        @Override
                        public void onSuccess(String regId) {
                            setToken(regId, "turnOnPush()");
                        }
                        @Override
                        public void onFail(Integer errCode) {
                            // Failure leaves the cached token as it was.
                            DebugLog.info(TAG, "turnOnPush(),vivo获取推送token错误code="+errCode);
                        }
                    });
                }
            });
        }catch (Exception e){
            DebugLog.error(TAG, "registerToken_4(),token获取出错,errMsg="+e.getMessage());
        }
    }

    @Override
    public void setNotificationOnOff(Context context, boolean open, Bundle bundle) {
    }

    /**
     * Package-private so that VivoMessageReceiver, in the same package, can call it.
     */
    void setToken(String token,String from){
        this.mTokenRef.set(token);
        DebugLog.debug(TAG, "setToken(),from="+from+",token="+token);
        uploadTokenToServer(token, null);
    }

}
