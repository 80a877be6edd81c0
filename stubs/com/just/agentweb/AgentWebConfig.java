// Stand-in for AgentWeb (com.just.agentweb): clearing the WebView's disk cache.
package com.just.agentweb;

import android.content.Context;
import java.io.File;

public class AgentWebConfig {
    /** Deletes the WebView cache folders under the app's cache directory. */
    public static void clearDiskCache(Context context) {
        for (String name : new String[]{"WebView", "org.chromium.android_webview"}) {
            delete(new File(context.getCacheDir(), name));
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
