/*
 * Keeps a per-user queue of files waiting to be uploaded, identified by file MD5 and grouped by
 * album ID. Lookups and removals match the current user's ID against the usrId field, while
 * addOrUpdate stores the item as given. Each method catches its own exceptions. On failure
 * addOrUpdate reports false, getByMd5 returns null, the album list holds whatever was gathered
 * before the failure, and removeByMd5 returns nothing.
 */
package cn.yq.days.db;

import cn.yq.days.base.AppConstants;
import cn.yq.days.model.WaitUploadFileItem;
import cn.yq.days.model.WaitUploadFileItem_;

import com.umeng.analytics.util.widget2.DebugLog;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WaitUploadFileItemDao extends BaseDao {
    private final String TAG = WaitUploadFileItemDao.class.getSimpleName();

    private WaitUploadFileItemDao() {
    }

    private static class RemarkDaoFactory {
        private static final WaitUploadFileItemDao INSTANCE = new WaitUploadFileItemDao();

        static WaitUploadFileItemDao getInstance() {
            return INSTANCE;
        }
    }

    public static WaitUploadFileItemDao get() {
        return RemarkDaoFactory.getInstance();
    }

    private Box<WaitUploadFileItem> getBox() {
        return DBHelper.get().getWaitUploadFile();
    }

    private String getUserId() {
        return AppConstants.INSTANCE.getUserID();
    }

    /**
     * 新增或变更待上传的文件
     *
     * @param item 文件项
     * @return 操作结果
     */
    public boolean addOrUpdate(WaitUploadFileItem item) {
        boolean result = false;
        try {
            // put inserts a new row or overwrites the row with the item's rid; a positive returned
            // id means success.
            result = getBox().put(item) > 0L;
        } catch (Exception e) {
            DebugLog.errorWithThrowable(TAG, "addOrUpdate()," +
                    "保存失败,errMsg=", e);
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 根据文件的MD5获取当前用户的待上传文件项
     *
     * @param key 文件的MD5
     * @return 文件项
     */
    public WaitUploadFileItem getByMd5(String key) {
        WaitUploadFileItem result;
        try {
            // When several of this user's rows share the MD5, the first match is returned.
            result = getBox().query()
                    .equal(WaitUploadFileItem_.fileMd5, key, getOrderCase())
                    .and()
                    .equal(WaitUploadFileItem_.usrId, getUserId(), getOrderCase())
                    .build().findFirst();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * 获取相册中的待上传文件列表
     *
     * @param albumId 所属相册的uuid
     * @return List<WaitUploadFileItem>
     */
    public List<WaitUploadFileItem> getLstByAlbumId(String albumId) {
        List<WaitUploadFileItem> lst = new ArrayList<>();
        try {
            List<WaitUploadFileItem> originLst = getBox().query()
                    .equal(WaitUploadFileItem_.albumId, albumId, getOrderCase())
                    .and()
                    .equal(WaitUploadFileItem_.usrId, getUserId(), getOrderCase())
                    .build().find();

            // Rows of the same album that repeat an MD5 are deleted from the box as a side effect,
            // and the first row in query order survives. Example: rows A and B with MD5 x and row
            // C with y return A and C, and B is removed.
            Map<String, String> md5Map = new LinkedHashMap<>();
            for (WaitUploadFileItem item : originLst) {  //清除同一个相册的相同文件项
                if (md5Map.containsKey(item.getFileMd5())) {
                    getBox().remove(item.getRid());
                    continue;
                }

                md5Map.put(item.getFileMd5(), "1");
                lst.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return lst;
    }

    /**
     * 根据文件的MD5值移除数据
     *
     * @param fileMd5 文件的md5值
     */
    public void removeByMd5(String fileMd5) {
        try {
            // Removes every row of the current user with this MD5, across all albums.
            List<WaitUploadFileItem> lst = getBox().query().equal(WaitUploadFileItem_.fileMd5, fileMd5, getOrderCase())
                    .and()
                    .equal(WaitUploadFileItem_.usrId, getUserId(), getOrderCase())
                    .build().find();

            if (lst != null && lst.size() > 0) {
                for (WaitUploadFileItem item : lst) {
                    getBox().remove(item.getRid());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
