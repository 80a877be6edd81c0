// Stand-in for the GeYan SDK's error codes that the callers compare.
package com.g.gysdk;

public enum GyErrorCode {
    NO_SIM_CARD(-20001);

    public final int value;

    GyErrorCode(int value) {
        this.value = value;
    }
}
