// Stand-in for PictureSelector (com.luck.picture.lib): runs a task on an IO thread and hands its result or
// failure to the main thread, unless it was cancelled.
package com.luck.picture.lib.thread;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class PictureThreadUtils {
    private static final ExecutorService IO = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public abstract static class Task<T> {
        private volatile boolean cancelled;
        private Future<?> future;

        public abstract T doInBackground() throws Throwable;

        public abstract void onSuccess(T result);

        public abstract void onFail(Throwable t);

        public void onCancel() {
        }

        public boolean isCanceled() {
            return cancelled;
        }
    }

    public abstract static class SimpleTask<T> extends Task<T> {
        @Override
        public void onFail(Throwable t) {
        }
    }

    public static <T> void executeByIo(Task<T> task) {
        task.future = IO.submit(() -> {
            try {
                T result = task.doInBackground();
                MAIN.post(() -> {
                    if (!task.cancelled) {
                        task.onSuccess(result);
                    }
                });
            } catch (Throwable t) {
                MAIN.post(() -> {
                    if (!task.cancelled) {
                        task.onFail(t);
                    }
                });
            }
        });
    }

    public static void cancel(Task<?> task) {
        if (task == null || task.cancelled) {
            return;
        }
        task.cancelled = true;
        if (task.future != null) {
            task.future.cancel(true);
        }
        // The library posts onCancel to the main thread and ignores finished tasks, but this stub
        // calls it at once on the calling thread, even after onSuccess has run.
        task.onCancel();
    }
}
