/*
 * Listens for a download task and, when it succeeds, reports a play_complete ad stat and installs
 * the downloaded file whose path arrives as the result. Each instance adds itself to a shared
 * synchronized pending set when built and removes itself on cancel, error or success, so the set
 * keeps it reachable while its task runs. Task ids gathered in onCreated are exposed through
 * getTaskIdList.
 */
package com.umeng.analytics.util.download

import cn.yq.days.act.GuideActivity
import cn.yq.days.http.down.DownLoadStatus
import cn.yq.days.tj.StatActionType
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import org.apache.commons.lang3.exception.ExceptionUtils
import java.util.Collections

/**
 *Describe: 处理任务监听, 下载成功后安装文件
 */
class AppInstallTaskListener(
        val packageName: String? = null,
        val sourceId: String? = null,
): DownLoadListener {
    companion object {
        // The manager holds a type 1 listener weakly; this keeps it until its task ends
        private val pending: MutableSet<AppInstallTaskListener> = Collections.synchronizedSet(HashSet())
    }
    private val tag = AppInstallTaskListener::class.java.simpleName
    /**
     * Filled by onCreated and cleared of each id by onCanceled, onError or onSuccess.
     */
    private val taskIds: MutableSet<String> = mutableSetOf()
    init {
        // Added on construction, so the instance is held before any task callback arrives.
        pending.add(this)
    }
    // 1: told only of the task it is started or added for, not of every other download
    override fun getType(): Int {
        return 1
    }
    /**
     * 是否不处理这个任务
     */
    override fun isDisabled(): Boolean {
        return false
    }

    override fun onCanceled(taskId: String?) {
        DebugLog.debug(tag, "onCanceled(),taskId=$taskId")
        taskIds.remove(taskId)
        pending.remove(this)
    }

    override fun onCreated(task: TaskBase<*>?) {
        DebugLog.debug(tag, "onCreated(),taskId=${task?.id}")
        task?.let {
            taskIds.add(it.id)
        }

    }

    override fun onError(taskId: String?, throwable: Throwable?) {
        throwable?.printStackTrace()
        DebugLog.error(tag, "onError(),taskId=$taskId,e=${ExceptionUtils.getStackTrace(throwable)}")
        taskIds.remove(taskId)
        pending.remove(this)
    }

    override fun onProgressUpdate(task: TaskBase<*>?,progress: DownLoadProgress?) {
        DebugLog.debug(tag, "onProgressUpdate(),taskId=${task?.id},progress=${progress?.progress}")
    }

    override fun onStatusChanged(
        taskId: String?,
        task: TaskBase<*>?,
        newStatus: DownLoadStatus?,
        oldStatus: DownLoadStatus?
    ) {
        DebugLog.debug(tag, "onStatusChanged(),taskId=${task?.id},oldStatus=${oldStatus?.name},newStatus=${newStatus?.name}")
    }

    override fun onSuccess(taskId: String?, result: Any?) {
        DebugLog.debug(tag, "onSuccess(),taskId=$taskId,result=${result}")
        // The stat is reported only when both checks pass, and the !! below relies on them
        // rejecting null.
        if(StringHelper.isNotEmptyText(packageName) && StringHelper.isNotEmptyText(sourceId)){
            GuideActivity.reportAdStat(packageName!!,StatActionType.play_complete,sourceId!!, true, null)
        }
        taskIds.remove(taskId)
        pending.remove(this)

        // The result is read as a file path, and install runs only if that file exists, after the
        // listener has already left pending.
        val path = result?.toString()
        if (path != null && FileUtils.isFileExists(path)) {
            AppUtils.installApp(path)
        }
    }

    /**
     * 获取该监听对应的任务
     */
    override fun getTaskIdList(): MutableSet<String> = taskIds
}
