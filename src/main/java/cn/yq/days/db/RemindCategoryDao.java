/*
 * Manages reminder categories in ObjectBox through one lazily created instance, scoped to users by
 * the user id held in AppConstants. Reads and removal by categoryId use the current user. Listing,
 * id lookup and deletion by user take the user id as a parameter. Listing merges each category's
 * order number from CategoryUsedInfoDao before sorting. Saving copies the editable fields onto an
 * existing record, so its id and other stored fields are kept.
 */
package cn.yq.days.db;

import cn.yq.days.base.AppConstants;
import cn.yq.days.model.CategoryUsedInfo;
import cn.yq.days.model.RemindCategory;
import cn.yq.days.model.RemindCategory_;

import com.umeng.analytics.util.notch.StringHelper;
import com.umeng.analytics.util.widget2.DebugLog;

import io.objectbox.Box;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class RemindCategoryDao extends BaseDao {

    private final String TAG = RemindCategoryDao.class.getSimpleName();

    private RemindCategoryDao() { }
    public static RemindCategoryDao get() {
        return RecordDaoFactory.getInstance();
    }

    private static class RecordDaoFactory {
        private static final RemindCategoryDao INSTANCE = new RemindCategoryDao();

        static RemindCategoryDao getInstance() {
            return INSTANCE;
        }
    }

    private String getUserId() {
        return AppConstants.INSTANCE.getUserID();
    }

    private Box<RemindCategory> getBox() {
        return DBHelper.get().getCategoryBox();
    }


    /**
     * A null category or an empty categoryId is logged and skipped. When the current user already
     * has this categoryId, only the name, icon index, order number and sync status are copied onto
     * the stored record. The stored record is then saved, so its other fields are kept. Otherwise the given
     * object is inserted.
     */
    public void addOrUpdate(RemindCategory remindCategory) {
        if (remindCategory == null || StringHelper.isEmptyText(remindCategory.getCategoryId())) {
            DebugLog.error(TAG,"addOrUpdate(),category is null");
            return;
        }
        try {
            RemindCategory oldCategory = null;
            String categoryId = remindCategory.getCategoryId();
            if (StringHelper.isNotEmptyText(categoryId)) {
                // getByCategoryId returns null both when no record exists and when several match.
                // In either case the given object itself is put.
                oldCategory = getByCategoryId(categoryId);
            }
            if (oldCategory != null) {
                oldCategory.setCategoryName(remindCategory.getCategoryName());
                oldCategory.setCategoryIconIndex(remindCategory.getCategoryIconIndex());
                oldCategory.setOrderNum(remindCategory.getOrderNum());
                oldCategory.setSyncStatus(remindCategory.getSyncStatus());
                remindCategory = oldCategory;
            }
            getBox().put(remindCategory);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shortcut that uses the current user's id.
     */
    public List<RemindCategory> getAll(){
        return getAllByUserId(getUserId());
    }


    public List<RemindCategory> getAllByUserId(String userId){
        List<RemindCategory> list = getBox()
                .query()
                .equal(RemindCategory_.userId, userId, getOrderCase())
                .build()
                .find();
        //关联用户的使用信息进行排序
        Map<String, CategoryUsedInfo> usedInfoMap = CategoryUsedInfoDao.get().getMap();
        for (RemindCategory category : list) {
            // The used-info orderNum replaces the stored value on the loaded objects only; nothing
            // is written to the box. Categories without used info keep their own value.
            CategoryUsedInfo usedInfo = usedInfoMap.get(category.getCategoryId());
            if (usedInfo != null) {
                category.setOrderNum(usedInfo.getOrderNum());
            }
        }
        if (list.size() > 1) {
            // Relies on RemindCategory's own compareTo. A list of zero or one item needs no sort.
            Collections.sort(list);
        }
        return list;
    }

    public RemindCategory getByCategoryId(String categoryId) {
        RemindCategory category = null;
        try {
            // findUnique throws if more than one record matches. The ignored catch turns that into
            // null, the same as no match.
            category = getBox()
                    .query()
                    .equal(RemindCategory_.userId, getUserId(), getOrderCase())
                    .and().equal(RemindCategory_.categoryId, categoryId, getOrderCase())
                    .build()
                    .findUnique();
        }
        catch (Exception ignore) { }
        return category;
    }

    public long[] getIdsByUserId(String userId) {
        return getBox()
                .query()
                .equal(RemindCategory_.userId, userId, getOrderCase())
                .build()
                .findIds();
    }

    public List<RemindCategory> getNeedUploadEvents() {
        // Selects the current user's records whose syncStatus equals 1.
        return getBox()
                .query()
                .equal(RemindCategory_.userId, getUserId(), getOrderCase())
                .and().equal(RemindCategory_.syncStatus, 1L)
                .build()
                .find();
    }

    public List<RemindCategory> getNoUserIdLst() {
        // Selects records whose userId is null, with no user filter.
        return getBox()
                .query()
                .isNull(RemindCategory_.userId)
                .build()
                .find();
    }


    public void removeByCategoryId(String categoryId) {
        // Affects only the current user's category with this id.
        RemindCategory category = getByCategoryId(categoryId);
        if (category != null) {
            getBox().remove(category.getRid());
        }
    }

    public void removeByIds(long[] ids) {
        // A null or empty array does nothing.
        if (ids != null && ids.length > 0) {
            getBox().remove(ids);
        }
    }

    public void removeByUserId(String userId) {
        // Deletes every category of the given user by id, without loading the objects.
        long[] ids = getIdsByUserId(userId);
        removeByIds(ids);
    }

}
