/*
 * Uploads the deleted event ids stored on the device in one request, and clears the local record
 * only when the server reports success. doInBackground reads the id set from PathUtil, flattens
 * and de-duplicates it with joinIds, then calls the delete endpoint. A static flag is held for the
 * whole run, so a run that overlaps another one returns at once.
 */
package com.umeng.analytics.util.bgupload;

import cn.yq.days.base.PathUtil;
import cn.yq.days.http.HttpService;

import com.umeng.analytics.util.widget2.DebugLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class DeletedIdSyncTask extends MainThreadTask<Void> {

    private static final String TAG = DeletedIdSyncTask.class.getSimpleName();
    private final PathUtil pathUtil = PathUtil.Companion.get();
    /**
     * Shared by every instance and set with compareAndSet on entry. A second run started while one
     * is active returns null without uploading, and the finally block resets the flag.
     */
    private static final AtomicBoolean running = new AtomicBoolean(false);

    //拆分逗号分隔的id并去重，按顺序用逗号拼接
    public static String joinIds(Set<String> idLst){
        // Keeps ids in first-seen order, and the map only records which ids were already added.
        // Example: if the input iterates as "3,1", "1", "2", the result is "3,1,2".
        Set<String> simpleLst = new LinkedHashSet<>();
        Map<String,Object> hashMap = new HashMap<>();
        for (String idStr : idLst) {
            if (idStr.contains(",")){
                String[] array = idStr.split(",");
                for (String id : array) {
                    if (!hashMap.containsKey(id)){
                        simpleLst.add(id);
                        hashMap.put(id,null);
                    }
                }
            }else{
                if (!hashMap.containsKey(idStr)){
                    simpleLst.add(idStr);
                    hashMap.put(idStr,null);
                }
            }
        }

        //拼接字符串
        StringBuilder sb = new StringBuilder();
        Iterator<String> iterator = simpleLst.iterator();
        // i counts the appended ids, so no comma follows the last one. An empty set yields an
        // empty string.
        int i = 0;
        while (iterator.hasNext()){
            i ++;
            String idStr = iterator.next();
            sb.append(idStr);
            if (i != simpleLst.size()){
                sb.append(",");
            }
        }
        return sb.toString();
    }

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

        String idStr = joinIds(idLst);
        DebugLog.debug(TAG,"idStr="+idStr);
        boolean result = false;
        // A thrown exception is handled like a false result, so the ids stay stored and are sent
        // again on the next run.
        try {
            //调用接口上传
            result = HttpService.INSTANCE.deleteEvent(idStr);
        }catch (Exception e){
            e.printStackTrace();
        }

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
