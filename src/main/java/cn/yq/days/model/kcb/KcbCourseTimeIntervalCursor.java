/*
 * ObjectBox cursor that writes a KcbCourseTimeInterval in one collect call flagged FIRST and
 * COMPLETE. The week set is the only string slot: IntConverterByMutableSet turns it into JSON, for
 * example the weeks 1 to 30 from InitKcbTask become a JSON array of those numbers. The long slots
 * hold the course and table references. The int slots hold dayOfWeek, nodeIndexStart and
 * nodeIndexEnd. The returned id is written back into the entity.
 */
package cn.yq.days.model.kcb;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.Set;

/**
 * CURSOR class - internal code that binds the entity with the underlying database.
 */
public final class KcbCourseTimeIntervalCursor extends Cursor<KcbCourseTimeInterval> {
    private static final KcbCourseTimeInterval_.KcbCourseTimeIntervalIdGetter ID_GETTER = KcbCourseTimeInterval_.__ID_GETTER;

    private static final int __ID_referCourseRrId = KcbCourseTimeInterval_.referCourseRrId.id;
    private static final int __ID_referCourseTableRrId = KcbCourseTimeInterval_.referCourseTableRrId.id;
    private static final int __ID_weekIndexSet = KcbCourseTimeInterval_.weekIndexSet.id;
    private static final int __ID_dayOfWeek = KcbCourseTimeInterval_.dayOfWeek.id;
    private static final int __ID_nodeIndexStart = KcbCourseTimeInterval_.nodeIndexStart.id;
    private static final int __ID_nodeIndexEnd = KcbCourseTimeInterval_.nodeIndexEnd.id;

    /**
     * One converter per cursor, reused for every put.
     */
    private final IntConverterByMutableSet weekIndexSetConverter = new IntConverterByMutableSet();

    public KcbCourseTimeIntervalCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, KcbCourseTimeInterval_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(KcbCourseTimeInterval entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(KcbCourseTimeInterval entity) {
        Set<Integer> weekIndexSet = entity.getWeekIndexSet();
        // A null set gets property id 0, so the converter is skipped and its empty-string branch
        // is never reached from this cursor.
        int __id2 = weekIndexSet != null ? __ID_weekIndexSet : 0;

        // Only the first string slot is used. The numeric slots are filled in order: two long
        // references, then dayOfWeek, nodeIndexStart and nodeIndexEnd, with the rest left as zero.
        long rrId3 = collect313311(cursor, entity.getRrId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, __id2 != 0 ? weekIndexSetConverter.convertToDatabaseValue(weekIndexSet) : null, 0, null, 0, null,
                0, null,
                __ID_referCourseRrId, entity.getReferCourseRrId(), __ID_referCourseTableRrId, entity.getReferCourseTableRrId(),
                __ID_dayOfWeek, entity.getDayOfWeek(), __ID_nodeIndexStart, entity.getNodeIndexStart(),
                __ID_nodeIndexEnd, entity.getNodeIndexEnd(), 0, 0,
                0, 0, 0, 0);

        // The id is copied back so callers such as InitKcbTask can log or use getRrId after the
        // save.
        entity.setRrId(rrId3);
        return rrId3;
    }


    /**
     * Factory for the CURSOR class.
     */
    @Internal
    static final class Factory implements CursorFactory<KcbCourseTimeInterval> {
        @Override
        public Cursor<KcbCourseTimeInterval> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new KcbCourseTimeIntervalCursor(tx, cursor, boxStore);
        }
    }
}
