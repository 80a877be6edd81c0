package cn.melvirex.umeng;

import android.content.Context;
import android.os.Bundle;

import com.umeng.analytics.util.push.BasePushHelper;

/**
 * Umeng push channel, loaded by PushHelperManager through its class name. The Umeng push SDK is
 * not part of this build, so this channel registers nothing and never has a token.
 */
public class PushHelperImplByUmeng extends BasePushHelper {
    private static class Tmp2Factory {
        private static final PushHelperImplByUmeng INSTANCE = new PushHelperImplByUmeng();
        static PushHelperImplByUmeng getInstance() {
            return INSTANCE;
        }
    }

    private PushHelperImplByUmeng() {
    }

    public static PushHelperImplByUmeng get(){
        return Tmp2Factory.getInstance();
    }

    @Override
    public void deleteToken(Context context, Bundle bundle) {
    }

    @Override
    public String getPushType() {
        return "umeng";
    }

    @Override
    public String getToken(Context context, Bundle bundle) {
        return null;
    }

    @Override
    public void init(Context ctx) {
    }

    @Override
    public void setNotificationOnOff(Context context, boolean open, Bundle bundle) {
    }
}
