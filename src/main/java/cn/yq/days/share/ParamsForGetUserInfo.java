/*
 * Parameters for a user-info request: the platform, a callback held directly, and the activity
 * held only through a weak reference.
 */
package cn.yq.days.share;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class ParamsForGetUserInfo extends ParamsForBase{

    private WeakReference<Activity> wrAct;
    private CallbackForGetUserInfo wrCallback;

    public ParamsForGetUserInfo(String platform, CallbackForGetUserInfo callback) {
        super(platform);
        this.wrCallback = callback;
    }

    /**
     * Throws NullPointerException if setActivity was never called, and returns null once the
     * activity has been garbage collected.
     */
    public Activity getActivity() {
        return wrAct.get();
    }

    public CallbackForGetUserInfo getCallback() {
        return wrCallback;
    }

    public ParamsForGetUserInfo setActivity(Activity act) {
        this.wrAct = new WeakReference<>(act);
        return this;
    }
}
