// Stand-in for the ThinkingData SDK's legacy store: it holds no old login id.
package cn.thinkingdata.analytics.persistence;

import android.content.Context;

public class d {
    private static final d INSTANCE = new d();

    public static d a(Context context) {
        return INSTANCE;
    }

    public String c() {
        return null;
    }

    public void b() {
    }
}
