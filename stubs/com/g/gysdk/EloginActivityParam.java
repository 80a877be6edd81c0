// Stand-in for the GeYan SDK's sign-in page parameters (the views the SDK would drive).
package com.g.gysdk;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

public class EloginActivityParam {

    public interface UIErrorListener {
        void onError(String msg);
    }

    public EloginActivityParam setActivity(Activity activity) {
        return this;
    }

    public EloginActivityParam setNumberTextview(TextView view) {
        return this;
    }

    public EloginActivityParam setSloganTextview(TextView view) {
        return this;
    }

    public EloginActivityParam setLoginButton(View view) {
        return this;
    }

    public EloginActivityParam setPrivacyCheckbox(CompoundButton view) {
        return this;
    }

    public EloginActivityParam setPrivacyTextview(TextView view) {
        return this;
    }

    public EloginActivityParam setLoginOnClickListener(View.OnClickListener listener) {
        return this;
    }

    public EloginActivityParam setUiErrorListener(UIErrorListener listener) {
        return this;
    }
}
