// Stand-in for the GeYan SDK's response; msg is the JSON text the callers parse.
package com.g.gysdk;

public class GYResponse {
    private final int code;
    private final String msg;
    private final String gyuid;
    private final boolean success;

    public GYResponse(int code, String msg, String gyuid, boolean success) {
        this.code = code;
        this.msg = msg;
        this.gyuid = gyuid;
        this.success = success;
    }

    static GYResponse unavailable() {
        return new GYResponse(-1, "{\"errorCode\":-1,\"msg\":\"one-click sign-in is unavailable\"}", null, false);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getGyuid() {
        return gyuid;
    }

    public boolean isSuccess() {
        return success;
    }
}
