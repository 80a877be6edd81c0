package cn.melvirex.xm;

import android.content.Context;
import android.os.Bundle;

import com.umeng.analytics.util.push.BasePushHelper;

/**
 * XiaoMi push channel, loaded by PushHelperManager through its class name. The XiaoMi push SDK is
 * not part of this build, so this channel registers nothing and never has a token.
 */
public class PushHelperImplByXiaoMi extends BasePushHelper {
    private static class Tmp5Factory {
        private static final PushHelperImplByXiaoMi INSTANCE = new PushHelperImplByXiaoMi();
        static PushHelperImplByXiaoMi getInstance() {
            return INSTANCE;
        }
    }

    private PushHelperImplByXiaoMi() {
    }

    public static PushHelperImplByXiaoMi get(){
        return Tmp5Factory.getInstance();
    }

    @Override
    public void deleteToken(Context context, Bundle bundle) {
    }

    @Override
    public String getPushType() {
        return "XiaoMi";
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
