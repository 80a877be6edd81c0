/*
 * Keeps a single one-shot JobScheduler job chained so that it runs roughly every 16 minutes.
 * Creating the service schedules the job, and each run first appends an optional timestamp log and
 * then schedules the next run under the same id. The jobScheduler field is filled in onCreate and
 * must be set before scheduleWork runs. Started-service intents only have their action logged.
 */
package cn.yq.days.listen;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import cn.yq.days.base.AppConstants;
import cn.yq.days.util.MySharePrefUtil;

import com.umeng.analytics.util.widget2.DebugLog;
import com.umeng.analytics.util.widget2.DateUtil;

public class RemindJobService extends JobService {

    private final String tag = RemindJobService.class.getSimpleName();

    // job id
    private static final int JOB_ID = 6666;

    // user action
    private static final String ACTION_BY_USER = "ACTION_BY_USER";

    // 30 min millis , 最小间隔
    private static final long HALF_HOUR_MILLIS = 30 * 60 * 1000L;

    // 延时任务 16min，取最小刷新时间间隔
    private static final long WORK_DELAY_MILLIS = 16 * 60 * 1000L;

    // 调试 任务 1min
    private static final long DEBUG_INTERVAL_MILLIS = 60 * 1000L;

    // addOne
    private void scheduleWork(JobInfo info, String tag) {
        // jobScheduler is only assigned in onCreate, so this must run after it.
        jobScheduler.schedule(info);
        DebugLog.info(this.tag, "addWork(),添加了一个任务,from=" + tag);
    }

    /**
     * 构建 JobInfo
     *
     * @param pkgName PackageName
     */
    private static JobInfo buildJobInfo(String pkgName) {
        // Every job uses JOB_ID 6666, so scheduling again replaces the pending job rather than
        // adding a second one.
        JobInfo.Builder builder = new JobInfo.Builder(JOB_ID, new ComponentName(pkgName, RemindJobService.class.getName()));

        // 构建单个任务
        builder.setMinimumLatency(WORK_DELAY_MILLIS);
        // Minimum latency and deadline are both 16 minutes, so the job falls due about 16 minutes
        // after scheduling and does not repeat by itself.
        builder.setOverrideDeadline(WORK_DELAY_MILLIS);
        // Retries after a failure back off linearly, starting from 30 seconds.
        builder.setBackoffCriteria(30 * 1000L, JobInfo.BACKOFF_POLICY_LINEAR);

        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE); // 设置网络条件 不需要
        return builder.build();
    }

    /**
     * 创建首次运行 Intent
     */
    public static Intent createUserActionIntent(Context context) {
        Intent intent = new Intent(context, RemindJobService.class);
        intent.setAction(ACTION_BY_USER);
        return intent;
    }

    /**
     * 创建 Intent JobService Start 方法开启
     */
    public static Intent createActionIntent(Context context, String v) {
        // The caller's tag becomes the action, which onStartCommand only logs.
        Intent intent = new Intent(context, RemindJobService.class);
        intent.setAction(v);
        return intent;
    }

    JobScheduler jobScheduler = null;

    /**
     * DoWork LOGIC
     */
    private void doWork2(JobParameters jobParameters) {
        DebugLog.info(tag, "doWork(),begin");
        // The run's time is appended to the shared-preference log only when the keep-alive test
        // flag is on.
        if (AppConstants.INSTANCE.isTestKeepSystemAlive()) {
            String time = DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            MySharePrefUtil.INSTANCE.appendLog(time);
        }
        DebugLog.info(tag, "doWork(),end");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);

        DebugLog.info(tag, "=========================onCreate()=========================");
        // Creating the service, for example through startService from the notification listener,
        // starts the job chain.
        scheduleWork(buildJobInfo(getPackageName()), "onCreate()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugLog.info(tag, "=========================onDestroy()=========================");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent.getAction();
        DebugLog.info(tag, "onStartCommand(),action=" + action);
        // The system restarts the service and redelivers the last intent if the process is killed.
        return START_REDELIVER_INTENT;
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        int jobId = jobParameters.getJobId();
        DebugLog.info(tag, "onStartJob(),===========开始工作===========" + ",jobId=" + jobId);
        // The work runs synchronously on the callback before the next run is scheduled.
        doWork2(jobParameters);
        // ------------------------手动添加下一次运行 一次性运行任务
        scheduleWork(buildJobInfo(getPackageName()), "onStartJob()");
        // 处理完成 再次添加这个任务，来循环 JobService
        DebugLog.info(tag, "onStartJob(),===========完成工作===========");
        // False tells the system the job is finished; the loop continues only through the job
        // scheduled just above.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // 停止工作
        DebugLog.info(tag, "onStopJob(),===========停止工作===========");
        // False asks the system not to retry a stopped job.
        return false;
    }
}
