/*
 * ObjectBox cursor that writes a KcbCourse into the store. put sends the entity in two collect
 * calls. The first call carries the four string properties and is flagged PUT_FLAG_FIRST. The
 * second passes the entity's current rrId and the long table reference and is flagged
 * PUT_FLAG_COMPLETE. The id returned by the second call is written back into the entity, so a new
 * course has its assigned id once put returns. The nested Factory is how ObjectBox obtains a new
 * cursor for a given transaction.
 */
package cn.yq.days.model.kcb;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * CURSOR class - internal code that binds the entity with the underlying database.
 */
public final class KcbCourseCursor extends Cursor<KcbCourse> {
    private static final KcbCourse_.KcbCourseIdGetter ID_GETTER = KcbCourse_.__ID_GETTER;

    private static final int __ID_referCourseTableRrId = KcbCourse_.referCourseTableRrId.id;
    private static final int __ID_name = KcbCourse_.name.id;
    private static final int __ID_room = KcbCourse_.room.id;
    private static final int __ID_teacher = KcbCourse_.teacher.id;
    private static final int __ID_bgColor = KcbCourse_.bgColor.id;

    public KcbCourseCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, KcbCourse_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(KcbCourse entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(KcbCourse entity) {
        String name = entity.getName();
        // A null string is paired with property id 0, which leaves that slot empty so nothing is
        // written for it. The same holds for room, teacher and bgColor.
        int __id1 = name != null ? __ID_name : 0;
        String room = entity.getRoom();
        int __id2 = room != null ? __ID_room : 0;
        String teacher = entity.getTeacher();
        int __id3 = teacher != null ? __ID_teacher : 0;
        String bgColor = entity.getBgColor();
        int __id4 = bgColor != null ? __ID_bgColor : 0;

        // Passes 0 as the id because only the closing call carries the entity id and completes the
        // put. Swapping the two calls would break the FIRST/COMPLETE order.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, name, __id2, room, __id3, teacher, __id4, bgColor);

        long rrId2 = collect004000(cursor, entity.getRrId(), PUT_FLAG_COMPLETE,
                __ID_referCourseTableRrId, entity.getReferCourseTableRrId(), 
                0, 0, 0, 0, 
                0, 0);

        // Writing the id back lets callers read getRrId after a save, as InitKcbTask does for
        // course ids.
        entity.setRrId(rrId2);
        return rrId2;
    }


    /**
     * Factory for the CURSOR class.
     */
    @Internal
    static final class Factory implements CursorFactory<KcbCourse> {
        @Override
        public Cursor<KcbCourse> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new KcbCourseCursor(tx, cursor, boxStore);
        }
    }
}
