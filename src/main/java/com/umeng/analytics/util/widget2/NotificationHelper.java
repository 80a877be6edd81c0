/*
 * Posts high-importance, call-category notifications that open MainActivity when tapped. As a
 * ContextWrapper, the helper itself serves as the Context for intents, builders and system
 * services. showNotification registers the channel, builds the notification with a content intent,
 * and hands it to a lazily cached NotificationManager. cancelAllNotifications clears everything
 * the app has posted.
 */
package com.umeng.analytics.util.widget2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import cn.yq.days.MainActivity;
import cn.yq.days.R;

public class NotificationHelper extends ContextWrapper {
    public static final String TAG = "N";

    /**
     * Every builder here targets this channel ID, so the channel must be registered before posting
     * on Android 8.0 and later.
     */
    public static final String CHANNEL_ID = "channel_id_1";
    public static final String CHANNEL_NAME = "notification";
    private NotificationManager manager;

    public NotificationHelper(Context base) {
        super(base);
    }

    private PendingIntent createContentIntent() {
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity may be started from outside an
        // Activity context.
        Intent notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notificationIntent.putExtra("action", "callfromdevice");
        notificationIntent.putExtra("type", "type");
        // Request code 0 with FLAG_UPDATE_CURRENT means all notifications share one PendingIntent,
        // and each new call overwrites its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                0,
                notificationIntent,
                /*
                 * PendingIntent.FLAG_UPDATE_CURRENT:
                 * 如果系统中有一个和你描述的PendingIntent对等的PendingIntent，那么系统将使用该PendingIntent对象，
                 * 但是会使用新的Intent来更新之前PendingIntent中的Intent对象数据。
                */
                PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    /**
     * 创建通知渠道
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createChannel() {
        // Registering an existing channel ID again creates no second channel and only refreshes
        // its name, so repeating this before every notification is effectively a no-op.
        NotificationChannel defaultChannel = new NotificationChannel(
                CHANNEL_ID,
                CHANNEL_NAME,
                NotificationManager.IMPORTANCE_HIGH
        );

        getNotificationManager().createNotificationChannel(defaultChannel);
    }

    private Notification buildNotification(String title, String content) {
        // Plainer variant without auto-cancel, priority or category; it keeps the same channel and
        // tap intent.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                // 设置小图标
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(createContentIntent());
        Notification build = builder.build();
        return build;
    }

    /**
     * 创建通知
     *
     * @param title   标题
     * @param content 内容
     * @return 通知
     */
    private Notification buildCallNotification(String title, String content, Class<?> ringtoneSource) {
        // Auto-cancels on tap, applies the system default sound, vibration and lights, uses
        // maximum priority and the call category, and shows the content as ticker text too.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                // 设置小图标
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setTicker(content)
                .setContentText(content)
                // 自动取消通知
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(createContentIntent())
                // 设置通知类别
                .setCategory(Notification.CATEGORY_CALL);
        return builder.build();
    }

    /**
     * 获取NotificationManager，避免上下文重复创建
     */
    private NotificationManager getNotificationManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    /**
     * 取消所有通知
     */
    public void cancelAllNotifications() {
        // cancelAll removes every notification this app has posted, whatever its id or channel.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    /**
     * 发送通知
     *
     * @param id
     * @param title           标题
     * @param content         内容
     * @param ringtoneSource
     */
    public void showNotification(int id, String title, String content, Class<?> ringtoneSource) {
        createChannel();
        Notification build = buildCallNotification(title, content, ringtoneSource);
        // Posting again with the same id replaces the earlier notification instead of adding
        // another.
        getNotificationManager().notify(id, build);
    }
}
