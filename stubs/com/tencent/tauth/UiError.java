// Stand-in for the QQ open SDK's error object.
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }

    /**
     * The QQ open SDK's UiError lacks this factory.
     */
    static UiError unavailable(String what) {
        return new UiError(-1, what + " is unavailable", "the QQ SDK is not part of this build");
    }
}
