/*
 * ObjectBox cursor that writes a KcbCourseTable in one collect call flagged both FIRST and
 * COMPLETE. The call carries name, the node list and userId as strings, schoolStartDate as a long,
 * and the week count, node count and extraFlag as ints. The node list is turned into its stored
 * string by a KcbNodeConverter held by the cursor. The id returned by the call is copied back into
 * the entity, which is how InitKcbTask learns the new table id.
 */
package cn.yq.days.model.kcb;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * CURSOR class - internal code that binds the entity with the underlying database.
 */
public final class KcbCourseTableCursor extends Cursor<KcbCourseTable> {
    private static final KcbCourseTable_.KcbCourseTableIdGetter ID_GETTER = KcbCourseTable_.__ID_GETTER;

    private static final int __ID_name = KcbCourseTable_.name.id;
    private static final int __ID_totalWeekCount = KcbCourseTable_.totalWeekCount.id;
    private static final int __ID_schoolStartDate = KcbCourseTable_.schoolStartDate.id;
    private static final int __ID_nodeCountOfDay = KcbCourseTable_.nodeCountOfDay.id;
    private static final int __ID_nodeItemLst = KcbCourseTable_.nodeItemLst.id;
    private static final int __ID_userId = KcbCourseTable_.userId.id;
    private static final int __ID_extraFlag = KcbCourseTable_.extraFlag.id;

    /**
     * One converter per cursor, reused for every put made through it.
     */
    private final KcbNodeConverter nodeItemLstConverter = new KcbNodeConverter();

    public KcbCourseTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, KcbCourseTable_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(KcbCourseTable entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(KcbCourseTable entity) {
        String name = entity.getName();
        int __id1 = name != null ? __ID_name : 0;
        List<KcbNode> nodeItemLst = entity.getNodeItemLst();
        // A null node list gets property id 0, so the converter is not called and the stored value
        // is left out.
        int __id6 = nodeItemLst != null ? __ID_nodeItemLst : 0;
        String userId = entity.getUserId();
        int __id7 = userId != null ? __ID_userId : 0;

        // The fourth string slot is unused (id 0, value null). Of the eight int/long slots, only
        // the first four are filled: schoolStartDate, totalWeekCount, nodeCountOfDay and
        // extraFlag.
        long rrId2 = collect313311(cursor, entity.getRrId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, name, __id6, __id6 != 0 ? nodeItemLstConverter.convertToDatabaseValue(nodeItemLst) : null, __id7, userId,
                0, null,
                __ID_schoolStartDate, entity.getSchoolStartDate(), __ID_totalWeekCount, entity.getTotalWeekCount(),
                __ID_nodeCountOfDay, entity.getNodeCountOfDay(), __ID_extraFlag, entity.getExtraFlag(),
                0, 0, 0, 0,
                0, 0, 0, 0);

        entity.setRrId(rrId2);
        return rrId2;
    }


    /**
     * Factory for the CURSOR class.
     */
    @Internal
    static final class Factory implements CursorFactory<KcbCourseTable> {
        @Override
        public Cursor<KcbCourseTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new KcbCourseTableCursor(tx, cursor, boxStore);
        }
    }
}
