// Stand-in for the GeYan SDK's pre-login result (the operator's privacy clause).
package com.g.gysdk;

public class GyPreLoginResult {
    private String privacyName;
    private String privacyUrl;
    private boolean valid;

    public String getPrivacyName() {
        return privacyName;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public boolean isValid() {
        return valid;
    }
}
