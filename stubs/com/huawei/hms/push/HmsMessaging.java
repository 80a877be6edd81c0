// Stand-in for Huawei push messaging: it registers nothing; switching push on or off fails.
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;

public class HmsMessaging {
    private static final HmsMessaging INSTANCE = new HmsMessaging();

    public static HmsMessaging getInstance(Context context) {
        return INSTANCE;
    }

    public void setAutoInitEnabled(boolean enable) {
    }

    public Task<Void> turnOnPush() {
        return new Task<>(new IllegalStateException("Huawei push is not part of this build"));
    }

    public Task<Void> turnOffPush() {
        return new Task<>(new IllegalStateException("Huawei push is not part of this build"));
    }
}
