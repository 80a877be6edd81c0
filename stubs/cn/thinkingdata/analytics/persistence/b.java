// Stand-in for the ThinkingData SDK's local store: values are kept in memory for the process.
package cn.thinkingdata.analytics.persistence;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class b {
    private final Map<Integer, Object> values = new HashMap<>();

    public b(Context context, String prefix) {
    }

    public synchronized String get(int key, String defValue) {
        Object value = values.get(key);
        return value == null ? defValue : value.toString();
    }

    public synchronized void save(int key, Object value) {
        values.put(key, value);
    }
}
