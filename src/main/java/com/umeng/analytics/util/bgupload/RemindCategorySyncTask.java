/*
 * Uploads every reminder category that the DAO reports as needing upload, two at a time, and keeps
 * totals for a summary message. doInBackground submits one CategoryUploadCallable per category to
 * a two-thread pool and waits on a latch that each callable counts down. It then shuts the pool
 * down and reads each Future to count successes. A callable marks its category as synced and
 * writes it to the database only after the HTTP call returns true. getSummary reads the counters,
 * so it reflects a run only after doInBackground has finished.
 */
package com.umeng.analytics.util.bgupload;

import cn.yq.days.db.RemindCategoryDao;
import cn.yq.days.http.HttpService;
import cn.yq.days.model.RemindCategory;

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
 * 上传剩余的日期分类
 */

public class RemindCategorySyncTask extends MainThreadTask<Void> {




    /**
     * These are per instance, so each task object reports only its own run. They are written on
     * the background thread and read by getSummary.
     */
    private final AtomicInteger totalCount = new AtomicInteger(0);
    private final AtomicInteger successCount = new AtomicInteger(0);

    private static final String TAG = RemindCategorySyncTask.class.getSimpleName();
    static String getTag(){
        return TAG;
    }

    @Override
    public Void doInBackground() throws Exception {
        //查询待上传分类
        List<RemindCategory> evtLst = RemindCategoryDao.get().getNeedUploadEvents();
        // When the list is null or empty, both counters stay 0 and getSummary reports that nothing
        // failed.
        if (evtLst!=null && evtLst.size()!=0){
            totalCount.set(evtLst.size());
            //并发上传
            ExecutorService executorService = Executors.newFixedThreadPool(2);
            // One count per category. Each callable counts down in finally, so an exception still
            // releases await.
            CountDownLatch latch = new CountDownLatch(evtLst.size());
            List<Future<Boolean>> futureList = new ArrayList<>();
            for (RemindCategory evt : evtLst) {
                Future<Boolean> future = executorService.submit(new CategoryUploadCallable(evt,latch));
                futureList.add(future);
            }
            try {
                // If await is interrupted, the pool is still shut down and the exception
                // propagates before any future is read.
                latch.await();
            } finally {
                // Shutdown lets the pool threads exit once the submitted callables finish.
                executorService.shutdown();
            }
            for (Future<Boolean> future : futureList) {
                // call catches its own exceptions, so a failed upload returns false here instead
                // of throwing. get waits at most for the callable's final log and return.
                boolean result = future.get();
                if (result){
                    successCount.incrementAndGet();
                }
            }
        }

        return null;
    }

    public String getSummary(){
        if (totalCount.get() == 0) {
            return "没有上传失败的分类";
        }else{
            // Example: with 5 pending categories and 4 accepted uploads, the summary reports 5 in
            // total and 4 uploaded.
            return String.format(DateUtil.getLocale(),"【同步分类】,共%d条,成功上传%d条", totalCount.get(),successCount.get());
        }

    }




    private static class CategoryUploadCallable implements Callable<Boolean> {

        private final RemindCategory category;
        private final CountDownLatch latch;

        public CategoryUploadCallable(RemindCategory category, CountDownLatch latch) {
            this.category = category;
            this.latch = latch;
        }

        @Override
        public Boolean call() throws Exception {
            boolean result = false;
            try {
                //调用http接口提交
                result = HttpService.INSTANCE.addRemindCategory(category);
                if (result) {
                    // The status changes only after the server accepts the category. A failed
                    // database write is caught below and counted as false.
                    category.setSyncStatus(0);//0-已同步
                    //写入数据库
                    RemindCategoryDao.get().addOrUpdate(category);
                }
            }catch (Exception e){
                e.printStackTrace();
                result = false;
            }finally {
                // Runs whatever happens above, so a failed upload never leaves the waiting thread
                // blocked.
                latch.countDown();
            }
            DebugLog.debug(RemindCategorySyncTask.getTag(),"call()->complete(),result="+result);
            return result;
        }



    }

}
