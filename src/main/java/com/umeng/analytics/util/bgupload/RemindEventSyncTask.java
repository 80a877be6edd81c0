/*
 * Uploads every reminder event returned by EventManager.getUploadEvents, two at a time, and keeps
 * totals for a summary message. doInBackground submits one EventUploadCallable per event to a
 * two-thread pool and waits on a latch that each callable counts down in finally. It then shuts
 * the pool down and reads the futures to count successes. A successful upload marks the event as
 * synced and saves it through EventManager. getSummary is meaningful only after doInBackground
 * returns.
 */
package com.umeng.analytics.util.bgupload;

import cn.yq.days.db.EventManager;
import cn.yq.days.http.HttpService;
import cn.yq.days.model.RemindEvent;

import com.umeng.analytics.util.widget2.DateUtil;
import com.umeng.analytics.util.widget2.DebugLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 上传剩余的事件
 */

public class RemindEventSyncTask extends MainThreadTask<Void> {




    /**
     * These are per-instance counters, written during doInBackground and read by getSummary.
     */
    private final AtomicInteger totalCount = new AtomicInteger(0);
    private final AtomicInteger successCount = new AtomicInteger(0);

    private static final String TAG = RemindEventSyncTask.class.getSimpleName();
    static String getTag(){
        return TAG;
    }

    @Override
    public Void doInBackground() throws Exception {
        //查询待上传事件
        List<RemindEvent> evtLst = EventManager.get().getUploadEvents();
        // When the list is null or empty, both counters stay 0 and the summary says there were no
        // failed events.
        if (evtLst!=null && evtLst.size()!=0){
            totalCount.set(evtLst.size());
            //并发上传
            ExecutorService executorService = Executors.newFixedThreadPool(2);
            // One count per event. Each callable counts it down in finally, so exceptions cannot
            // leave await blocked.
            CountDownLatch latch = new CountDownLatch(evtLst.size());
            List<Future<Boolean>> futureList = new ArrayList<>();
            // Submission is inside the try, so the pool is shut down even if a submit or the await
            // throws.
            try {
                for (RemindEvent evt : evtLst) {
                    Future<Boolean> future = executorService.submit(new EventUploadCallable(evt,latch));
                    futureList.add(future);
                }
                latch.await();
            } finally {
                // Shutdown releases the pool threads once the submitted callables finish.
                executorService.shutdown();
            }
            for (Future<Boolean> future : futureList) {
                // call turns every exception into false, so get reports failures as a false result
                // rather than throwing.
                boolean result = future.get();
                if (result) {
                    successCount.incrementAndGet();
                }
            }
        }

        return null;
    }

    public String getSummary(){
        if (totalCount.get() == 0) {
            return "没有上传失败的事件";
        }else {
            // Example: with 6 pending events and 5 accepted uploads, the summary shows 6 in total
            // and 5 uploaded.
            return String.format(DateUtil.getLocale(),"【同步事件】共%d条,成功上传%d条", totalCount.get(),successCount.get());
        }

    }




    private static class EventUploadCallable implements Callable<Boolean> {

        private final RemindEvent event;
        private final CountDownLatch latch;

        public EventUploadCallable(RemindEvent event, CountDownLatch latch) {
            this.event = event;
            this.latch = latch;
        }

        @Override
        public Boolean call() throws Exception {
            boolean result = false;
            try {
                //调用http接口提交
                result = HttpService.INSTANCE.addEvent2(event);
                if (result) {
                    // The event is marked synced and saved only after the server accepts it. A
                    // failed local update is caught and counted as false.
                    event.setSyncStatus(0);//0-已同步
                    //写入数据库
                    EventManager.get().update(event);
                }
            }catch (Exception e){
                e.printStackTrace();
                result = false;
            }finally {
                latch.countDown();
            }
            // Logs after the countdown, so this line can run after the waiting thread has already
            // resumed.
            DebugLog.debug(RemindEventSyncTask.getTag(),"call()->complete(),evt.title="+event.getTitle()+",result="+result);
            return result;
        }



    }

}
