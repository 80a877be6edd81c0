/*
 * Runs doInBackground on a new thread and posts lifecycle callbacks to a Handler bound to the main
 * looper. execute wraps the task in a FutureTask once and starts a thread for it. call posts
 * onPreExecute, runs doInBackground, then posts onSuccess with the result or onError with the
 * exception, and finally posts onFinally. All callbacks go through one main Handler queue, so they
 * run on the main thread in the order they were posted.
 */
package com.umeng.analytics.util.bgupload;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public abstract class MainThreadTask<T> implements Callable<T> {

    public static Handler mainHandler() {
        return MainHandlerHolder.get();
    }
    public void execute() {
        // A second execute is ignored, so execute starts the body at most once per instance.
        if(future != null) return;
        future = new FutureTask<>(this);
        new Thread(future).start();
    }
    /**
     * Delegates to the FutureTask that execute created. An interrupt only stops doInBackground if
     * that code checks for interruption or blocks on it.
     */
    public boolean cancel(boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }
    public final T call() throws Exception {
        T rt=null;
        try {
            // Stage 0 is posted rather than run inline, so onPreExecute runs on the main thread
            // and may still be queued while doInBackground starts.
            mainHandler().post(new ResultRunnable<T>(this, 0));
            rt = doInBackground();
            Runnable runnable = new ResultRunnable<>(this, 1)
                    .setResult(rt);
            mainHandler().post(runnable);
        }
        catch (Exception e) {
            Runnable runnable = new ResultRunnable<>(this, 2)
                    .setError(e);
            mainHandler().post(runnable);
        }
        finally {
            // Posted after onSuccess or onError on the same Handler, so onFinally runs after them.
            Runnable finallyRunnable = new ResultRunnable<>(this, 3);
            mainHandler().post(finallyRunnable);
        }
        // When doInBackground throws, call returns null instead of rethrowing, so the FutureTask
        // completes normally with a null result.
        return rt;
    }

    public final boolean isCancelled() {
        return future.isCancelled();
    }

    
    public abstract T doInBackground() throws Exception;
    protected void onPreExecute(){}
    protected void onSuccess(T rt){}
    protected void onError(Exception ex){}
    protected void onFinally(){}

    /**
     * Carries a stage code (0 pre, 1 success, 2 error, 3 finally) plus the result or error, and
     * calls the matching callback when the Handler runs it. Any other code does nothing.
     */
    private static class ResultRunnable<T> implements Runnable {
        private MainThreadTask<T> task;
        private int stage;
        private T result;
        private Exception error;

        public ResultRunnable(MainThreadTask<T> preTask, int type) {
            task = preTask;
            stage = type;
        }
        public ResultRunnable<T> setError(Exception e) {
            error = e;
            return this;
        }
        public ResultRunnable<T> setResult(T r) {
            result = r;
            return this;
        }
        @Override
        public void run() {
            if (stage == 0) {
                task.onPreExecute();
            }
            else if (stage == 1) {
                task.onSuccess(result);
            }
            else if (stage == 2) {
                task.onError(error);
            }
            else if(stage == 3){
                task.onFinally();
            }
        }
    }
    
    private FutureTask<T> future = null;
    /**
     * The Handler is created when this holder class is first initialized, on the first mainHandler
     * call. It is bound to the main looper whatever thread makes that call.
     */
    private static class MainHandlerHolder {
        private static Handler instance = new Handler(Looper.getMainLooper());
        static Handler get() {
            return instance;
        }
    }
}
