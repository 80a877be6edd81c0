// Stand-in for ByteDance's Hume channel reader, which no registry serves: the APK carries no
// Hume channel, so there is none to read.
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {

    public static String getChannel(Context context) {
        return null;
    }
}
