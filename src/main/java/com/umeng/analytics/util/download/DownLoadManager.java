/*
 * Runs file downloads on a shared thread pool and passes each task's lifecycle events on to
 * listeners. startDownload builds a task, makes the manager its callback, registers the caller's
 * listener, reports creation, marks the id running and submits the job; events the task reports
 * through that callback reach the handler methods below. Each handler notifies a copy of the
 * global listener list first, then the single weakly held listener stored for that task id.
 * Disabled listeners, and weak references that have already been cleared, are removed as dispatch
 * reaches them, and the cancel, error and success handlers end the task's running mark.
 */
package com.umeng.analytics.util.download;

import cn.yq.days.http.down.DownLoadStatus;

import com.umeng.analytics.util.widget2.DebugLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class DownLoadManager implements DownLoadCallback {
    private final String tag;
    /**
     * Ids of tasks started and not yet ended; the value repeats the key, so only the key set
     * matters. startDownload adds an id, and the cancel, error and success handlers remove it.
     */
    private final Map<String, String> runningTasks;
    /**
     * At most one listener per task id, held weakly so that a listener the caller stops
     * referencing can be collected; a later addTaskListener for the same id replaces the earlier
     * entry.
     */
    private final ConcurrentHashMap<String, WeakReference<DownLoadListener>> taskListeners;
    /**
     * Listeners for every task, held strongly; entries leave only through removeListener or when a
     * dispatch loop finds them null or disabled.
     */
    private final ArrayList<DownLoadListener> globalListeners;
    private final ThreadPoolExecutor threadPool;
    private final int singleTaskLimit;
    private final int cpuCount;
    private final int corePoolSize;
    private final int maxPoolSize;
    /**
     * Names pool threads DownLoadManager#1, #2 and so on; the one static counter keeps rising as
     * idle threads time out and new ones start.
     */
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadCounter = new AtomicInteger(1);

        public Thread newThread(Runnable r) {
            return new Thread(r, "DownLoadManager#" + this.threadCounter.getAndIncrement());
        }
    };
    /**
     * Dispatch loops iterate this copy because they remove entries from globalListeners mid-loop;
     * iterating the live list would throw ConcurrentModificationException on the next step.
     */
    private ArrayList<DownLoadListener> snapshotGlobalListeners() {
        return new ArrayList(this.globalListeners);
    }

    private void removeTaskListener(String taskId) {
        synchronized(this.taskListeners) {
            this.taskListeners.remove(taskId);
        }
    }

    /**
     * Copies the ids first so the caller's set is not iterated directly; a failure on one id is
     * printed and the remaining ids are still removed. A null or empty set does nothing.
     */
    private void removeTaskListeners(Set<String> taskIds) {
        if (taskIds != null && taskIds.size() != 0) {
            ArrayList<String> keyList = new ArrayList(taskIds);
            for (String k : keyList) {
                try {
                    this.removeTaskListener(k);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    private void removeGlobalListener(DownLoadListener listener) {
        if (listener != null) {
            this.globalListeners.remove(listener);
        }

    }

    private DownLoadManager() {
        this.singleTaskLimit = 1;
        this.tag = DownLoadManager.class.getSimpleName();
        this.runningTasks = new HashMap();
        this.taskListeners = new ConcurrentHashMap();
        this.globalListeners = new ArrayList();
        this.cpuCount = Math.max(Runtime.getRuntime().availableProcessors(), 1);
        // Core size is the CPU count minus one, clamped to 2..4: 8 CPUs give min(7,4)=4, and 2
        // CPUs give min(1,4)=1, raised to 2.
        this.corePoolSize = Math.max(2, Math.min(this.cpuCount - 1, 4));
        // For example, 8 CPUs give 17.
        this.maxPoolSize = this.cpuCount * 2 + 1;
        this.threadPool = new ThreadPoolExecutor(this.corePoolSize, this.maxPoolSize, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        // With the 1-second keep-alive this also applies to core threads, so a pool that stays
        // idle ends up holding no threads.
        this.threadPool.allowCoreThreadTimeOut(true);
        // Rejected jobs go to DuplicateRejectHandler, which may run them on the submitting thread.
        this.threadPool.setRejectedExecutionHandler(new DuplicateRejectHandler());
    }

    /**
     * Clears the running mark before notifying, so listeners calling isTaskRunning from onCanceled
     * already see false. Listener calls here are not wrapped, so a throwing listener ends the
     * dispatch and the exception reaches the caller.
     */
    @Override
    public void onCanceled2(TaskBase t) {
        DebugLog.info(this.tag, "onCanceled(),t.id=" + t.getId());
        this.runningTasks.remove(t.getId());
        ArrayList<DownLoadListener> snapshot = this.snapshotGlobalListeners();
        for (DownLoadListener entry : snapshot) {
            if (entry != null && !entry.isDisabled()) {
                entry.onCanceled(t.getId());
                continue;
            }
            this.removeGlobalListener(entry);
        }

        String id = t.getId();
        // For an active listener the map entry stays after cancel; only a cleared reference or a
        // disabled listener is removed.
        WeakReference<DownLoadListener> reference = this.taskListeners.get(t.getId());
        if (reference != null) {
            DownLoadListener listener = reference.get();
            if (listener != null) {
                if (listener.isDisabled()) {
                    this.removeTaskListener(id);
                } else {
                    listener.onCanceled(t.getId());
                }
            } else {
                this.removeTaskListener(id);
            }
        }

        snapshot.clear();
    }

    /**
     * Only forwards the change and leaves the running mark alone. The log line calls name() on
     * both statuses, so neither may be null.
     */
    @Override
    public void onStatusChanged2(TaskBase t, DownLoadStatus newS, DownLoadStatus oldS) {
        DebugLog.info(this.tag, "onStatusChanged(),t.id=" + t.getId() + ",oldStatus=" + oldS.name() + ",newStatus=" + newS.name());
        ArrayList<DownLoadListener> snapshot = this.snapshotGlobalListeners();
        for (DownLoadListener entry : snapshot) {
            if (entry != null && !entry.isDisabled()) {
                entry.onStatusChanged(t.getId(), t, newS, oldS);
                continue;
            }
            this.removeGlobalListener(entry);
        }

        snapshot.clear();
        WeakReference<DownLoadListener> reference = this.taskListeners.get(t.getId());
        if (reference != null) {
            DownLoadListener listener = reference.get();
            if (listener != null) {
                if (listener.isDisabled()) {
                    this.removeTaskListener(t.getId());
                } else {
                    listener.onStatusChanged(t.getId(), t, newS, oldS);
                }
            } else {
                this.removeTaskListener(t.getId());
            }
        }
    }

    /**
     * Each listener call is wrapped, so one throwing listener does not keep the rest from getting
     * the result. The running mark is removed last, so isTaskRunning still returns true inside
     * onSuccess callbacks.
     */
    @Override
    public void onSuccess2(Object result, TaskBase t) {
        DebugLog.info(this.tag, "onSuccess(),t.id=" + t.getId());
        ArrayList<DownLoadListener> snapshot = this.snapshotGlobalListeners();
        for (DownLoadListener entry : snapshot) {
            // Unlike the other handlers, a null entry is skipped and left in the list; only
            // disabled entries are removed.
            if (entry == null) {
                continue;
            }
            if (entry.isDisabled()) {
                this.removeGlobalListener(entry);
                continue;
            }
            try {
                entry.onSuccess(t.getId(), result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String id = t.getId();
        WeakReference<DownLoadListener> reference = this.taskListeners.get(t.getId());
        if (reference != null) {
            DownLoadListener listener = reference.get();
            if (listener != null) {
                if (listener.isDisabled()) {
                    this.removeTaskListener(id);
                } else {
                    try {
                        listener.onSuccess(t.getId(), result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                this.removeTaskListener(id);
            }
        }

        snapshot.clear();
        this.runningTasks.remove(id);
    }

    /**
     * Clears the running mark first, notifies global then task listeners, and calls release on the
     * task only after all of them return; a listener that throws skips release.
     */
    @Override
    public void onError3(Throwable e, TaskBase t) {
        DebugLog.error(this.tag, "onError(),t.id=" + t.getId());
        this.runningTasks.remove(t.getId());
        ArrayList<DownLoadListener> snapshot = this.snapshotGlobalListeners();
        for (DownLoadListener entry : snapshot) {
            if (entry != null && !entry.isDisabled()) {
                entry.onError(t.getId(), e);
                continue;
            }
            this.removeGlobalListener(entry);
        }

        String id = t.getId();
        WeakReference<DownLoadListener> reference = this.taskListeners.get(t.getId());
        if (reference != null) {
            DownLoadListener listener = reference.get();
            if (listener != null) {
                if (listener.isDisabled()) {
                    this.removeTaskListener(id);
                } else {
                    listener.onError(t.getId(), e);
                }
            } else {
                this.removeTaskListener(id);
            }
        }

        snapshot.clear();
        t.release();
    }

    /**
     * Forwards progress without touching the running mark, and logs at info level on every update.
     */
    @Override
    public void onProgressUpdate2(DownLoadProgress p, TaskBase t) {
        DebugLog.info(this.tag, "onProgressUpdate(),t.id=" + t.getId());
        ArrayList<DownLoadListener> snapshot = this.snapshotGlobalListeners();
        for (DownLoadListener entry : snapshot) {
            if (entry != null && !entry.isDisabled()) {
                entry.onProgressUpdate(t, p);
                continue;
            }
            this.removeGlobalListener(entry);
        }

        snapshot.clear();
        String id = t.getId();
        WeakReference<DownLoadListener> reference = this.taskListeners.get(t.getId());
        if (reference != null) {
            DownLoadListener listener = reference.get();
            if (listener != null) {
                if (listener.isDisabled()) {
                    this.removeTaskListener(id);
                } else {
                    listener.onProgressUpdate(t, p);
                }
            } else {
                this.removeTaskListener(id);
            }
        }
    }

    /**
     * The holder class is initialized on the first call, which the JVM does once and
     * thread-safely, so every caller shares one manager.
     */
    public static DownLoadManager getInstance() {
        return DownLoadManager.SingletonHolder.get();
    }

    /**
     * Only a weak reference is kept, so the caller must hold the listener itself or it can be
     * collected before events arrive.
     */
    public void addTaskListener(String taskId, DownLoadListener l) {
        synchronized(this.taskListeners) {
            this.taskListeners.put(taskId, new WeakReference(l));
        }
    }

    /**
     * Duplicates are detected with equals through contains. A null listener can be added; every
     * handler except onSuccess2 removes it at its next dispatch.
     */
    public void addGlobalListener(DownLoadListener l) {
        if (!this.globalListeners.contains(l)) {
            this.globalListeners.add(l);
        }

    }

    /**
     * True from startDownload until the task's cancel, error or success event; a task that reports
     * none of these stays listed.
     */
    public boolean isTaskRunning(String taskId) {
        return this.runningTasks.containsKey(taskId);
    }

    /**
     * Clears the task-listener entries for every id l reports, whichever listener is stored under
     * those ids.
     */
    public void removeListener(DownLoadListener l) {
        if (l != null) {
            this.removeGlobalListener(l);
            this.removeTaskListeners(l.getTaskIdList());
        }
    }

    /**
     * The listener is registered before onCreated so it hears the creation event, and the id is
     * marked running only afterwards, so isTaskRunning(taskId) is false inside onCreated for a new
     * id. A repeated taskId is not checked: it replaces that id's task listener and submits
     * another job.
     */
    public void startDownload(String taskId, String url, String filePath, DownLoadListener listener) {
        TaskBase<String> task = new DownloadFileTask(taskId, url, filePath);
        task.setCallback(this);
        task.setMode(2);
        // type 1 listeners follow a single task, all others receive every task's events
        if (listener != null) {
            if (listener.getType() == 1) {
                this.addTaskListener(taskId, listener);
            } else {
                this.addGlobalListener(listener);
            }
        }

        this.onCreated(task);
        this.runningTasks.put(taskId, taskId);
        // The Future from submit is dropped, so an exception thrown by the job is held in it and
        // not rethrown here.
        this.threadPool.submit(task.getJob());
    }

    /**
     * startDownload calls this directly on its own thread, before the job is queued.
     */
    @Override
    public void onCreated(TaskBase t) {
        DebugLog.info(this.tag, "onCreated(),t.id=" + t.getId());
        ArrayList<DownLoadListener> snapshot = this.snapshotGlobalListeners();
        for (DownLoadListener entry : snapshot) {
            if (entry != null && !entry.isDisabled()) {
                entry.onCreated(t);
                continue;
            }
            this.removeGlobalListener(entry);
        }

        String id = t.getId();
        WeakReference<DownLoadListener> reference = this.taskListeners.get(t.getId());
        if (reference != null) {
            DownLoadListener listener = reference.get();
            if (listener != null) {
                if (listener.isDisabled()) {
                    this.removeTaskListener(id);
                } else {
                    listener.onCreated(t);
                }
            } else {
                this.removeTaskListener(id);
            }
        }

        snapshot.clear();
    }

    private static class SingletonHolder {
        private static final DownLoadManager INSTANCE = new DownLoadManager();

        static DownLoadManager get() {
            return SingletonHolder.INSTANCE;
        }
    }
}
