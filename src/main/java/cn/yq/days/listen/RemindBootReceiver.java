package cn.yq.days.listen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.umeng.analytics.util.widget2.DebugLog;

public class RemindBootReceiver extends BroadcastReceiver {

    private final String tag = RemindBootReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        // The body only calls DebugLog.info with the tag; nothing is started or scheduled here.
        DebugLog.info(tag, "onReceive()");
    }
}
