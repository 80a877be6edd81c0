// Stand-in for the ThinkingData analytics SDK, which no registry serves: events are dropped,
// nothing is sent.
package cn.thinkingdata.analytics;

import org.json.JSONObject;

public class ThinkingAnalyticsSDK {

    public final Config mConfig = new Config();

    public static class Config {
        public boolean mEnableAutoPush;
        public String mToken;
    }

    public void autoTrack(String eventName, JSONObject properties) {
    }

    public void trackWithDebugOnly(String eventName, JSONObject properties) {
    }

    public void user_set(JSONObject properties) {
    }

    public void flush() {
    }
}
