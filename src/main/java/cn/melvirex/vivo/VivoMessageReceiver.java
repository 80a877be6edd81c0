/*
 * Receives vivo push SDK callbacks and forwards each new registration id to the
 * PushHelperImplByVivo singleton, which caches and uploads it; notification clicks are ignored.
 */
package cn.melvirex.vivo;

import android.content.Context;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VivoMessageReceiver extends OpenClientPushMessageReceiver {


    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        PushHelperImplByVivo.get().setToken(regId,"onReceiveRegId()");
    }
}
