/*
 * Handles jobs the pool rejects by running them on the submitting thread while the pool is still
 * live; during shutdown or termination the job is dropped without notice.
 */
package com.umeng.analytics.util.download;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public class DuplicateRejectHandler implements RejectedExecutionHandler {
    private final Map<String, Integer> recentHashes = new ConcurrentHashMap();

    @Override
    public void rejectedExecution(Runnable r, ThreadPoolExecutor threadPoolExecutor) {
        if (threadPoolExecutor != null && r != null && !threadPoolExecutor.isShutdown() && !threadPoolExecutor.isTerminated() && !threadPoolExecutor.isTerminating()) {
            // a rejected runnable is run on the caller; a second rejection of it while it runs is dropped
            String h = String.valueOf(r.hashCode());
            if (this.recentHashes.containsKey(h)) {
                // Meeting an existing key clears it and skips the run, so a third rejection of the
                // same runnable while the first run is still going would run it again.
                this.recentHashes.remove(h);
            } else {
                this.recentHashes.put(h, 1);

                try {
                    r.run();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    this.recentHashes.remove(h);
                }
            }

        }
    }
}
