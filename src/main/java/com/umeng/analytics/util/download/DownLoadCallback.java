/*
 * Lifecycle events for one download task, each carrying the task; DownLoadManager implements them
 * and passes itself to every task it starts through setCallback.
 */
package com.umeng.analytics.util.download;

import cn.yq.days.http.down.DownLoadStatus;

public interface DownLoadCallback {
    void onProgressUpdate2(DownLoadProgress progress, TaskBase task);

    void onCreated(TaskBase task);

    void onCanceled2(TaskBase task);

    void onStatusChanged2(TaskBase task, DownLoadStatus newStatus, DownLoadStatus oldStatus);

    void onSuccess2(Object result, TaskBase task);

    void onError3(Throwable error, TaskBase task);
}
