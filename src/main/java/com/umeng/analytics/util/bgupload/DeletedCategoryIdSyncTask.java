package com.umeng.analytics.util.bgupload;

import cn.yq.days.base.PathUtilByCategory;
import cn.yq.days.http.HttpService;

import com.umeng.analytics.util.widget2.DebugLog;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class DeletedCategoryIdSyncTask extends MainThreadTask<Void> {


    private static final String TAG = DeletedCategoryIdSyncTask.class.getSimpleName();
    private final PathUtilByCategory pathUtil = PathUtilByCategory.Companion.get();
    /**
     * This flag is static, so all instances of this class share it, separate from
     * DeletedIdSyncTask's flag. It is held for the whole run, until the local ids are cleared.
     */
    private static final AtomicBoolean running = new AtomicBoolean(false);

    @Override
    public Void doInBackground() throws Exception {
        if (!running.compareAndSet(false, true)){
            return null;
        }
        try {
        Set<String> idLst = pathUtil.getDeletedIdList();


        if ( idLst==null || idLst.size()==0){
            //本地没有需要上传的垃圾id
            DebugLog.debug(TAG,"idLst is empty");
            return null;
        }

        String idStr = DeletedIdSyncTask.joinIds(idLst);
        DebugLog.debug(TAG,"idStr="+idStr);
        boolean result = false;
        try {
            //调用接口上传
            result = HttpService.INSTANCE.deleteCategory(idStr);
        }catch (Exception e){
            e.printStackTrace();
        }

        // The local ids are cleared only after the server accepts them, so a failed upload is
        // retried next run.
        if (result){
            //接口调用成功，删除本地缓存
            pathUtil.clearFile();
        }

        return null;
        } finally {
            running.set(false);
        }
    }
}
