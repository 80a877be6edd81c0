// Stand-in for the DLNA renderer's native bridge (no native library in this build): calls are
// dropped.
package com.brireren.mediarender.jni;

public class PlatinumJniProxy {

    public static boolean responseGenaEvent(int cmd, String value, String data) {
        return false;
    }

    public static void enableLogPrint(boolean enable) {
    }
}
