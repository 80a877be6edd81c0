/*
 * Keeps the order of used categories as CategoryUsedInfo rows, each holding a categoryId string
 * and an orderNum. addOrUpdate keeps one row per categoryId by reusing any existing row. resetData
 * replaces the whole table with a new ranking. getMap exposes the rows keyed by categoryId. Write
 * failures are caught and logged through DebugLog.
 */
package cn.yq.days.db;

import cn.yq.days.model.CategoryUsedInfo;
import cn.yq.days.model.CategoryUsedInfo_;

import com.umeng.analytics.util.widget2.DebugLog;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CategoryUsedInfoDao extends BaseDao {
    private final String TAG = CategoryUsedInfoDao.class.getSimpleName();

    private CategoryUsedInfoDao() {
    }

    private Box<CategoryUsedInfo> getBox() {
        return DBHelper.get().getCategoryUsedInfoBox();
    }

    private static class RecordDaoFactory {
        private static final CategoryUsedInfoDao instance = new CategoryUsedInfoDao();

        static CategoryUsedInfoDao getInstance() {
            return instance;
        }
    }

    public static CategoryUsedInfoDao get() {
        return RecordDaoFactory.getInstance();
    }

    /**
     * Looks the categoryId up ignoring case; if a row exists, only its orderNum is replaced and
     * that row is put back, so its rid is kept and no duplicate appears, otherwise the passed
     * object is inserted. findUnique throws when several rows match, which lands in the catch and
     * logs a failure.
     */
    public void addOrUpdate(CategoryUsedInfo info) {
        try {
            QueryBuilder<CategoryUsedInfo> queryBuilder = getBox()
                    .query()
                    .equal(CategoryUsedInfo_.categoryId, info.getCategoryId(), getOrderCase());

            CategoryUsedInfo tmpInfo = queryBuilder.build().findUnique();
            if (null != tmpInfo) {
                tmpInfo.setOrderNum(info.getOrderNum());
                info = tmpInfo;
            }

            long ret = getBox().put(info);
            String tips = ret > 0 ? "保存成功" : "保存失败";
            DebugLog.info(TAG, "addOrUpdate()," + "tips=" + tips);
        } catch (Exception e) {
            DebugLog.errorWithThrowable(TAG, "addOrUpdate()," + "保存失败," + "errMsg=", e);
            e.printStackTrace();
        }
    }

    public List<CategoryUsedInfo> getList() {
        return getBox().query().build().find();
    }

    /**
     * LinkedHashMap keeps the query's row order; if two rows share a categoryId, the later row
     * replaces the earlier one.
     */
    public Map<String, CategoryUsedInfo> getMap() {
        Map<String, CategoryUsedInfo> mMap = new LinkedHashMap<>();

        List<CategoryUsedInfo> mLst = getList();
        DebugLog.info(TAG, "getMap()," + "mLst.size()=" + mLst.size());

        for (CategoryUsedInfo info : mLst) {

            DebugLog.info(TAG, "getMap()," + "categoryId=" + info.getCategoryId() + ",orderNum=" + info.getOrderNum());
            mMap.put(info.getCategoryId(), info);
        }

        return mMap;
    }

    /**
     * Removes by the row's rid after a case-insensitive categoryId lookup; an unknown id does
     * nothing.
     */
    public void removeByCategoryId(String categoryID) {
        try {
            QueryBuilder<CategoryUsedInfo> queryBuilder = getBox().query()
                    .equal(CategoryUsedInfo_.categoryId, categoryID, getOrderCase());
            CategoryUsedInfo usedInfo = queryBuilder.build().findUnique();
            if (null != usedInfo) {
                getBox().remove(usedInfo.getRid());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty list returns before anything is deleted, so the stored order is left as it
     * was.
     */
    public void resetData(List<String> idArr) {
        if (idArr == null || idArr.size() == 0) {
            return;
        }

        try {
            // The table is cleared first, so rows for categories missing from idArr do not
            // survive.
            getBox().removeAll();

            List<CategoryUsedInfo> mLst = new ArrayList<>();
            // Ranks count down from the list size: for ["a","b","c"], a gets 3, b gets 2 and c
            // gets 1, so the first id gets the highest orderNum.
            int orderNum = idArr.size();
            for (String categoryId : idArr) {
                CategoryUsedInfo info = new CategoryUsedInfo();
                info.setCategoryId(categoryId);
                info.setOrderNum(orderNum);

                mLst.add(info);

                orderNum -= 1;
            }

            // All new rows go in with one bulk put; if it throws, the table has already been
            // cleared.
            getBox().put(mLst);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
