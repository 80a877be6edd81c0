/*
 * Receives the events DownLoadManager dispatches, keyed by task id. getType decides in
 * startDownload whether it is stored for one task or for every task, isDisabled true makes the
 * manager drop it at the next event, and getTaskIdList names the ids removeListener clears.
 */
package com.umeng.analytics.util.download;

import cn.yq.days.http.down.DownLoadStatus;

import java.util.Set;

public interface DownLoadListener {
    Set<String> getTaskIdList();

    int getType();

    void onProgressUpdate(TaskBase task, DownLoadProgress progress);

    void onCreated(TaskBase task);

    void onCanceled(String taskId);

    void onStatusChanged(String taskId, TaskBase task, DownLoadStatus newStatus, DownLoadStatus oldStatus);

    void onSuccess(String taskId, Object result);

    void onError(String taskId, Throwable error);

    boolean isDisabled();
}
