/*
 * Stores and queries course time intervals in ObjectBox; each record holds a day of week, a node
 * range, a set of week indexes and the ids of a course and a course table. One shared instance,
 * reached through get(), reads its box from DBHelper on every call. Queries narrow records in the
 * database by day, table or node range. Week indexes are then checked on each loaded object,
 * either by a QueryFilter or by a loop. Deletes collect ids first and remove them in one batch
 * call.
 */
package cn.yq.days.db;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.yq.days.model.kcb.KcbCourseTimeInterval;
import cn.yq.days.model.kcb.KcbCourseTimeInterval_;

import com.umeng.analytics.util.widget2.DebugLog;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;
import io.objectbox.query.QueryFilter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class KcbCourseTimeIntervalDao extends BaseDao {

    private final String TAG = KcbCourseTimeIntervalDao.class.getSimpleName();

    private KcbCourseTimeIntervalDao() { }
    /**
     * The nested holder class is initialised by the JVM on the first call, so the instance is
     * created lazily and only once.
     */
    public static KcbCourseTimeIntervalDao get() {
        return KcbCourseTimeIntervalFactory.getInstance();
    }

    private static class KcbCourseTimeIntervalFactory {
        private static final KcbCourseTimeIntervalDao INSTANCE = new KcbCourseTimeIntervalDao();

        static KcbCourseTimeIntervalDao getInstance() {
            return INSTANCE;
        }
    }

    private Box<KcbCourseTimeInterval> getBox() {
        return DBHelper.get().getKcbCourseTimeIntervalBox();
    }

    /**
     * Records that fail checkIsValid are logged and not stored. put inserts or updates by id and
     * returns the stored id, so a positive value is logged as success. Exceptions are logged and
     * swallowed, and the caller gets no result either way.
     */
    public void addOrUpdate(@NonNull KcbCourseTimeInterval record) {
        if (!record.checkIsValid()) {
            DebugLog.error(TAG, "addOrUpdate(),param 不合法~");
            return;
        }
        try {
            boolean isSuccess = getBox().put(record) > 0;
            String tips = isSuccess ? "保存成功" : "保存失败";
            DebugLog.info(TAG, "addOrUpdate(),tips="+tips);
        }
        catch (Exception e) {
            DebugLog.errorWithThrowable(TAG,"addOrUpdate(),保存失败,errMsg=", e);
            e.printStackTrace();
        }
    }

    /** 获取与指定时间间隔有冲突的课表课程Id */
    public List<Long> getCourseIdLst(KcbCourseTimeInterval param) {
        // Invalid input throws rather than giving an empty list, so callers must validate param
        // first.
        if (!param.checkIsValidByV1()) {
            throw new RuntimeException("getCourseIdLst(),param is not valid");
        }
        // All conditions are joined with AND. A record matches when its node range overlaps the
        // parameter's range inclusively. For example, with a range of 3–4, records 4–5, 1–3 and
        // 1–6 match but 5–6 does not. The notEqual condition leaves out the parameter's own course.
        QueryBuilder<KcbCourseTimeInterval> builder = getBox()
                .query()
                .equal(KcbCourseTimeInterval_.dayOfWeek, param.getDayOfWeek())
                .notEqual(KcbCourseTimeInterval_.referCourseRrId, param.getReferCourseRrId())
                .equal(KcbCourseTimeInterval_.referCourseTableRrId, param.getReferCourseTableRrId())
                .less(KcbCourseTimeInterval_.nodeIndexStart, param.getNodeIndexEnd() + 1)
                .greater(KcbCourseTimeInterval_.nodeIndexEnd, param.getNodeIndexStart() - 1)
                .order(KcbCourseTimeInterval_.nodeIndexStart)
                .filter(new TempQueryFilter(param))
                ;
        // The QueryFilter is applied to each record that meets the conditions, keeping only those
        // that share a week with param.
        List<KcbCourseTimeInterval> lazyList = builder.build().find();
        List<Long> idLst = new ArrayList<>();
        // One id is added per matching interval, not per course, so a course with two conflicting
        // intervals appears twice. Order follows nodeIndexStart.
        for (KcbCourseTimeInterval record : lazyList) {
            long referCourseId = record.getReferCourseRrId();
            idLst.add(referCourseId);
        }
        return idLst;
    }

    /**
     * Keeps an interval only when its week indexes and the parameter's week indexes share at least
     * one value.
     */
    private static class TempQueryFilter implements QueryFilter<KcbCourseTimeInterval> {
        private final KcbCourseTimeInterval param;

        public TempQueryFilter(KcbCourseTimeInterval param) {
            this.param = param;
        }

        @Override
        public boolean keep(KcbCourseTimeInterval interval) {
            // The set is copied so that retainAll does not change the interval's own set. Example:
            // {1,2,3} against {3,5} leaves {3}, so the record is kept; {1,2} against {4} leaves
            // nothing. An empty set on either side always drops the record.
            Set<Integer> set = new HashSet<>(interval.getWeekIndexSet());
            set.retainAll(param.getWeekIndexSet());
            return !set.isEmpty();
        }
    }


    /** 获取与指定课程有关的所有时间间隔 */
    @Nullable
    public List<KcbCourseTimeInterval> getTimeIntervalListByCourseId(long courseId) {
        // Gives an empty list when nothing matches and null only when the query throws.
        try {
            return getBox()
                    .query()
                    .equal(KcbCourseTimeInterval_.referCourseRrId, courseId)
                    .build()
                    .find();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Nullable
    public List<KcbCourseTimeInterval> getTimeIntervalListByKcbTableId(long kcbTableId) {
        // Same as the lookup by course, but by course table id; null only when the query throws.
        try {
            return getBox()
                    .query()
                    .equal(KcbCourseTimeInterval_.referCourseTableRrId, kcbTableId)
                    .build()
                    .find();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** 获取指定周索引和课表下的时间间隔列表信息 */
    public List<KcbCourseTimeInterval> getTimeIntervalLstByParam2(int weekIndex, long kcbTableId) {
        // The week index must be positive; zero or below throws.
        if (weekIndex <= 0) {
            throw new RuntimeException("getCourseIdLstByWeekIndex(),weekIndex <= 0");
        }
        QueryBuilder<KcbCourseTimeInterval> builder = getBox()
                .query()
                .equal(KcbCourseTimeInterval_.referCourseTableRrId, kcbTableId)
                .order(KcbCourseTimeInterval_.nodeIndexStart);
        // All intervals of the table are loaded, already sorted by nodeIndexStart. The loop keeps
        // those whose week set contains weekIndex, so that order is kept.
        List<KcbCourseTimeInterval> lazyList = builder.build().find();
        List<KcbCourseTimeInterval> resultLst = new ArrayList<>();
        for (KcbCourseTimeInterval record : lazyList) {
            if (record.getWeekIndexSet().contains(weekIndex)) {
                resultLst.add(record);
            }
        }
        return resultLst;
    }

    /** 获取指定周索引、星期数、课表Id下的时间间隔列表，按照开始节点索引递增序列 */
    public List<KcbCourseTimeInterval> getTimeIntervalLstByParam3(int weekIndex, int dayOfWeek, long kcbTableId) {
        if (weekIndex <= 0) {
            throw new RuntimeException("getCourseIdLstByWeekIndex(),weekIndex <= 0");
        }
        // Also narrows to one day of week, and the week check runs as a QueryFilter instead of a
        // loop.
        QueryBuilder<KcbCourseTimeInterval> builder = getBox()
                .query()
                .equal(KcbCourseTimeInterval_.dayOfWeek, dayOfWeek)
                .equal(KcbCourseTimeInterval_.referCourseTableRrId, kcbTableId)
                .filter(new TempQueryFilterByWeekIndex(weekIndex))
                .order(KcbCourseTimeInterval_.nodeIndexStart)
                ;
        List<KcbCourseTimeInterval> lazyList = builder.build().find();
        return lazyList;
    }

    private static class TempQueryFilterByWeekIndex implements QueryFilter<KcbCourseTimeInterval> {
        private final int targetWeekIndex;

        public TempQueryFilterByWeekIndex(int targetWeekIndex) {
            this.targetWeekIndex = targetWeekIndex;
        }

        @Override
        public boolean keep(KcbCourseTimeInterval interval) {
            // Linear scan with unboxing that stops at the first equal week index; an empty set
            // gives false.
            Set<Integer> set = new HashSet<>(interval.getWeekIndexSet());
            boolean include = false;
            for (Integer weekIndex : set) {
                if (weekIndex == targetWeekIndex) {
                    include = true;
                    break;
                }
            }
            return include;
        }
    }


    /** 删除与指定课程有关的所有时间间隔 */
    public boolean removeByKcbCourseId(long courseId) {
        // Ids are gathered and removed in one removeByIds call. true is returned whether or not
        // anything was deleted.
        List<KcbCourseTimeInterval> list = getTimeIntervalListByCourseId(courseId);
        if (list.isEmpty()) {
            return true;
        }
        List<Long> ids = new ArrayList<>();
        for (KcbCourseTimeInterval interval : list) {
            ids.add(interval.getRrId());
        }
        getBox().removeByIds(ids);
        return true;
    }

    /** 删除与指定课程表有关的所有时间间隔 */
    public boolean removeByKcbTableId(long kcbTableId) {
        // An id of zero or below gives false and deletes nothing.
        if (kcbTableId <= 0) {
            return false;
        }
        // findIds returns only ids, so no objects are loaded before removal.
        long[] ids = getBox()
                .query()
                .equal(KcbCourseTimeInterval_.referCourseTableRrId, kcbTableId)
                .build()
                .findIds();
        if (ids.length > 0) {
            getBox().remove(ids);
        }
        return true;
    }

}
