package com.umeng.analytics.util.download;

import cn.yq.days.http.down.DownLoadStatus;

import com.umeng.analytics.util.widget2.DebugLog;

import java.util.concurrent.CancellationException;

/**
 * A background job with an id and a status. The job given by {@link #getJob()} runs
 * {@link #doInBackground2()} and reports each status change, progress, the result or the error to
 * the callback.
 */
public abstract class TaskBase<T> {
    protected final String tag = getClass().getSimpleName();
    private final String id;
    private volatile DownLoadStatus status = DownLoadStatus.PENDING;
    private volatile DownLoadCallback callback;
    private int mode;

    public TaskBase(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public DownLoadStatus getStatus() {
        return status;
    }

    public void setCallback(DownLoadCallback callback) {
        this.callback = callback;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * The work itself; runs on the thread that runs {@link #getJob()}.
     */
    public abstract T doInBackground2() throws Exception;

    protected void publishProgress(DownLoadProgress progress) {
        DownLoadCallback cb = callback;
        if (cb != null) cb.onProgressUpdate2(progress, this);
    }

    private void changeStatus(DownLoadStatus newStatus) {
        DownLoadStatus old = status;
        if (old == newStatus) return;
        status = newStatus;
        DownLoadCallback cb = callback;
        if (cb != null) cb.onStatusChanged2(this, newStatus, old);
    }

    /**
     * Drops the callback, so nothing more is reported.
     */
    public void release() {
        callback = null;
    }

    public Runnable getJob() {
        return () -> {
            changeStatus(DownLoadStatus.RUNNING);
            try {
                T result = doInBackground2();
                changeStatus(DownLoadStatus.FINISHED);
                DownLoadCallback cb = callback;
                if (cb != null) cb.onSuccess2(result, this);
            } catch (CancellationException e) {
                DebugLog.info(tag, "run()," + e.getMessage());
                changeStatus(DownLoadStatus.CANCELED);
                DownLoadCallback cb = callback;
                if (cb != null) cb.onCanceled2(this);
            } catch (Throwable e) {
                changeStatus(DownLoadStatus.ERROR_STOPED);
                DownLoadCallback cb = callback;
                if (cb != null) cb.onError3(e, this);
            }
        };
    }
}
