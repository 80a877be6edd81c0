/*
 * Saves, reads and deletes course entries in their ObjectBox box. Each course is linked to a
 * course table through referCourseTableRrId. Lookups and bulk deletion by table use that field,
 * while single reads and removals use the box key directly.
 */
package cn.yq.days.db;

import cn.yq.days.model.kcb.KcbCourse;
import cn.yq.days.model.kcb.KcbCourse_;

import com.umeng.analytics.util.widget2.DebugLog;

import io.objectbox.Box;

import java.util.List;

public class KcbCourseDao extends BaseDao{

    private final String TAG = KcbCourseDao.class.getSimpleName();

    private KcbCourseDao() {

    }

    public static KcbCourseDao get() {
        return KcbCourseFactory.getInstance();
    }

    private Box<KcbCourse> getBox() {
        return DBHelper.get().getKcbCourseBox();
    }

    public void addOrUpdate(KcbCourse course) {
        if(null == course) return;
        try {
            // put returns the assigned id, and a value above 0 is logged as success. An exception
            // is logged with its stack trace instead of being thrown.
            long res = getBox().put(course);
            String tips = res > 0 ? "保存成功" : "保存失败";
            DebugLog.info(TAG, "addOrUpdate(),tips=" + tips);
        } catch (Exception e) {
            DebugLog.errorWithThrowable(TAG, "addOrUpdate(),保存失败,errMsg=", e);
            e.printStackTrace();
        }
    }

    public KcbCourse getById(Long id) {
        return getBox().get(id);
    }

    public List<KcbCourse> getByIds(List<Long> idLst) {
        return getBox().get(idLst);
    }

    public List<KcbCourse> getByKcbTableId(long tableId) {
        List<KcbCourse> lst = null;

        try {
            lst = getBox().query()
                    .equal(KcbCourse_.referCourseTableRrId, tableId)
                    .build()
                    .find();
        }catch (Exception e) {
            e.printStackTrace();
        }

        // Returns null, not an empty list, when the query throws.
        return lst;
    }

    public boolean removeById(long id) {
        return getBox().remove(id);
    }

    public boolean removeByKcbTableId(long tableRrId) {
        // A non-positive table id returns false without querying. Otherwise the result is true
        // even when no course matched, since only the ids found are deleted.
        if(tableRrId <= 0) return false;

        long[] ids = getBox().query()
                .equal(KcbCourse_.referCourseTableRrId, tableRrId)
                .build()
                .findIds();
        if(ids.length > 0) {
            getBox().remove(ids);
        }
        return true;
    }

    private static class KcbCourseFactory {
        private final static KcbCourseDao INSTANCE = new KcbCourseDao();

        static KcbCourseDao getInstance() {
            return INSTANCE;
        }
    }
}
