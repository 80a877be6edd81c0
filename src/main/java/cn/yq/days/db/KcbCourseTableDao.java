/*
 * Manages course-table records in their ObjectBox box, addressed by the rrId key, and finds the
 * table flagged with extraFlag 1.
 */
package cn.yq.days.db;

import cn.yq.days.model.kcb.KcbCourseTable;
import cn.yq.days.model.kcb.KcbCourseTable_;

import com.umeng.analytics.util.widget2.DebugLog;

import io.objectbox.Box;

import java.util.List;

public class KcbCourseTableDao extends BaseDao {

    private final String TAG = KcbCourseTableDao.class.getSimpleName();

    private KcbCourseTableDao() {

    }

    private static class KcbCourseTableFactory {
        private static final KcbCourseTableDao INSTANCE = new KcbCourseTableDao();

        static KcbCourseTableDao getInstance() {
            return INSTANCE;
        }
    }

    public static KcbCourseTableDao get() {
        return KcbCourseTableFactory.getInstance();
    }

    private Box<KcbCourseTable> getBox() {
        return DBHelper.get().getKcbCourseTableBox();
    }


    public boolean addOrUpdate(KcbCourseTable item) {
        if(null == item) return false;

        try {
            // Returns true whenever put does not throw, even if the logged result says the save
            // failed. Only an exception gives false.
            long res = getBox().put(item);
            String tips = res > 0 ? "保存成功" : "保存失败";
            DebugLog.info(TAG, "addOrUpdate(),tips=" + tips);
            return true;
        }catch (Exception e) {
            DebugLog.errorWithThrowable(TAG, "addOrUpdate(),保存失败,errMsg=", e);
            e.printStackTrace();
            return false;
        }
    }

    public long findTestKcbId() {
        // Returns the rrId of the first table whose extraFlag is 1, or 0 when there is none, so
        // callers can treat 0 as not found.
        KcbCourseTable testKcbTable = getBox().query()
            .equal(KcbCourseTable_.extraFlag, 1L)
            .build()
            .findFirst();
        if(null != testKcbTable) {
            return testKcbTable.getRrId();
        }
        return 0L;
    }

    public List<KcbCourseTable> getAllByCurUserId() {
        // Returns every table in the box; no user id filter is applied here.
        return getBox().getAll();
    }

    public long getCount() {
        return getBox().count();
    }

    public KcbCourseTable getKcbCourseTable(long rrId) {
        // Ids of 0 or below are logged and answered with null without touching the box.
        if(rrId <= 0) {
            DebugLog.error(TAG, "getKcbCourseTable(),rrId=" + rrId);
            return null;
        }

        return getBox().get(rrId);
    }

    public boolean removeById(long rrId) {
        return getBox().remove(rrId);
    }

}
