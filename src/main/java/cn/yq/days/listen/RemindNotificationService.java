/*
 * Notification listener that starts RemindJobService and tags each start with a source code.
 * Connecting, a posted notification, a removed notification and a start command use A003, A002,
 * A001 and A004 respectively. Creating RemindJobService schedules its job, and each start command
 * logs the code.
 */
package cn.yq.days.listen;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import cn.yq.days.base.AppConstants;
import cn.yq.days.util.MySharePrefUtil;

import com.umeng.analytics.util.widget2.DebugLog;
import com.umeng.analytics.util.widget2.DateUtil;

public class RemindNotificationService extends NotificationListenerService {

    private static final String TAG = "RemindNotificationService";

    /**
     * In keep-alive test mode the source code and the current time are appended to the
     * shared-preference log before the job service is started with the code as its action.
     */
    public static void startRemindService(Context context, String from) {

        if (AppConstants.INSTANCE.isTestKeepSystemAlive()) {
            String time = DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            MySharePrefUtil.INSTANCE.appendLog(from + "_" + time);
        }

        context.startService(RemindJobService.createActionIntent(context, from));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DebugLog.info(TAG, "onCreate()");
    }

    @Override
    public void onDestroy() {
        DebugLog.info(TAG, "onDestroy()");
        super.onDestroy();
    }

    /**
     * 连接上了启动 JobService
     */
    @Override
    public void onListenerConnected() {
        DebugLog.info(TAG, "onListenerConnected()");
        super.onListenerConnected();
        startRemindService(getApplication(), "A003");
    }

    @Override
    public void onListenerDisconnected() {
        DebugLog.info(TAG, "onListenerDisconnected()");
        super.onListenerDisconnected();
    }

    /**
     * 通知 Post 的时候启动 JobService
     *
     * @param sbn 通知
     */
    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        BaseBundle extras = sbn.getNotification().extras;
        // Title and text come from the standard notification extras keys and are used only for the
        // log line.
        String title = extras.getString("android.title");
        String text = extras.getString("android.text");
        DebugLog.info(TAG, "onNotificationPosted(),title=" + title + ",content=" + text);
        startRemindService(getApplication(), "A002");
    }

    /**
     * 通知 Removed 的时候启动 JobService
     *
     * @param sbn 通知
     */
    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        DebugLog.info(TAG, "onNotificationRemoved()");
        startRemindService(getApplication(), "A001");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DebugLog.info(TAG, "onStartCommand()");
        startRemindService(getApplication(), "A004");
        // Asks the system to restart the service and redeliver the intent if the process is
        // killed.
        return START_REDELIVER_INTENT;
    }
}
