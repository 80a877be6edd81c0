/*
 * JobService that reschedules itself on every run. onStartJob logs, then schedules job id 0 for
 * this same service. The job has a 10 to 15 ms start window, needs any network, and uses linear
 * 10-minute backoff. Each finished run therefore queues the next one.
 */
package cn.yq.days.service

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context

import com.blankj.utilcode.util.LogUtils

import java.util.concurrent.TimeUnit

class WidgetJobService : JobService() {

    private fun scheduleJob(){
        val jobScheduler = ComponentName(this, WidgetJobService::class.java)
        // Reusing id 0 means each schedule call replaces any pending job with that id instead of
        // adding another.
        val jobInfo = JobInfo.Builder(0, jobScheduler)
                .setMinimumLatency(TimeUnit.MILLISECONDS.toMillis(10))
                .setOverrideDeadline(TimeUnit.MILLISECONDS.toMillis(15))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setBackoffCriteria(TimeUnit.MINUTES.toMillis(10),
                        JobInfo.BACKOFF_POLICY_LINEAR)
                .build()
        (getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).schedule(jobInfo)
    }

    override fun onStartJob(parameters: JobParameters?): Boolean {
        logStartJob()
        scheduleJob()
        // All work is done here, so returning false marks the job finished.
        return false
    }

    override fun onStopJob(parameters: JobParameters?): Boolean {
        LogUtils.e("onStopJob>>>>>>>>>>")
        // Returning true asks the system to reschedule a job stopped before it finished, using the
        // linear backoff set above.
        return true
    }

    private fun logStartJob() {
        LogUtils.e("onStartJob>>>>>>>>>>")
    }

    companion object {
        private val TAG = javaClass.name
    }
}
