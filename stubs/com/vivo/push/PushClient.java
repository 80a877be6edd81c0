// Stand-in for the vivo push SDK, which no registry serves: it registers nothing and never
// reports a state or a registration id.
package com.vivo.push;

import android.content.Context;

import com.vivo.push.listener.IPushQueryActionListener;

public class PushClient {
    private static final PushClient INSTANCE = new PushClient();

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public void initialize(PushConfig config) {
    }

    public void turnOnPush(IPushActionListener listener) {
    }

    public void getRegId(IPushQueryActionListener listener) {
    }
}
