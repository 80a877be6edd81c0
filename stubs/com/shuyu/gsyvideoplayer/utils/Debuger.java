// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): its error log.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    public static void printfError(String text) {
        Log.e("GSYVideoPlayer", text);
    }
}
