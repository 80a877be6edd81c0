/*
 * Drives periodic widget refreshes with a one-shot alarm that re-arms itself. startAlarmUpdate
 * schedules an exact RTC_WAKEUP broadcast to this receiver one interval ahead. onReceive answers
 * that alarm by broadcasting to all widgets through AwBaseDaysAppWidget and scheduling the next
 * alarm, and stopAlarmUpdate cancels the pending one.
 */
package cn.yq.days.assembly

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.annotation.RequiresApi
import cn.yq.days.assembly.appwidget.AwBaseDaysAppWidget

/**
 * 说明：用于设定更新小部件的定时广播处理
 */

class WidgetUpdateReceiver: BroadcastReceiver() {

    companion object {
        const val ACTION_ALARM_UPDATE = "cn.yq.days.alarm_update"
        private val TAG = WidgetUpdateReceiver::class.java.name
        fun getTag(): String {
            return TAG
        }
        // 间隔时间
        private const val INTERVAL_MS: Long = 1 * 60 * 60 * 1000
        val interval: Long
            get() {
                return INTERVAL_MS
            }

        @RequiresApi(Build.VERSION_CODES.M)
        fun startAlarmUpdate(context: Context, from: String) {
            // 启动alarm，更新widget
            Log.i(getTag(), "startAlarmUpdate>>>>>>>>>>from: $from")
            val intent = Intent(context, WidgetUpdateReceiver::class.java)
            intent.action = ACTION_ALARM_UPDATE
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
            // Request code 0 with the same component and action makes this PendingIntent match the
            // one built in stopAlarmUpdate. Intent flags take no part in that match, so the extra
            // stopped-packages flag does not keep the cancel from finding it.
            val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).apply {
                // Cancelling first leaves at most one pending alarm for this intent, even when
                // start is called repeatedly.
                cancel(pendingIntent)
                // setExactAndAllowWhileIdle needs API 23, hence @RequiresApi(M). It fires once and
                // may run while the device idles.
                setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        System.currentTimeMillis() + interval,
                        pendingIntent
                )
            }
        }

        fun stopAlarmUpdate(context: Context) {
            Log.i(getTag(), "stopAlarmUpdate>>>>>>>>>>>>>>>>")
            val intent = Intent(context, WidgetUpdateReceiver::class.java)
            intent.action = ACTION_ALARM_UPDATE
            val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).apply {
                cancel(pendingIntent)
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) {
            return
        }
        Log.i(getTag(), "onReceive action = ${intent.action}")
        // Date, time and timezone changes are ignored; only the alarm action tells every widget to
        // refresh and schedules the next update.
        when (intent.action) {
            Intent.ACTION_DATE_CHANGED,
            Intent.ACTION_TIMEZONE_CHANGED,
            Intent.ACTION_TIME_CHANGED -> {
                // 时间变化时不做处理
            }
            ACTION_ALARM_UPDATE -> {
                AwBaseDaysAppWidget.broadcastToAllWidgets(context)
                // Re-arming here keeps the chain going; without it, updates would stop after the
                // first alarm. Any other action matches no branch and does nothing.
                startAlarmUpdate(context, "onReceive")
            }
        }
    }
}
