/*
 * Writes CalendarStyleItem objects into the ObjectBox store. The Factory creates a cursor per
 * transaction, and getId reads the item's id through CalendarStyleItem_'s getter. put sends the
 * two strings and the two int fields in one native collect call, then sets the returned id on the
 * object. Property ids are cached from CalendarStyleItem_ in static fields.
 */
package cn.yq.days.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "CalendarStyleItem".
 */
public final class CalendarStyleItemCursor extends Cursor<CalendarStyleItem> {
    @Internal
    static final class Factory implements CursorFactory<CalendarStyleItem> {
        @Override
        public Cursor<CalendarStyleItem> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CalendarStyleItemCursor(tx, cursor, boxStore);
        }
    }

    private static final CalendarStyleItem_.CalendarStyleItemIdGetter ID_GETTER = CalendarStyleItem_.__ID_GETTER;

    private final static int __ID_moduleType = CalendarStyleItem_.moduleType.id;
    private final static int __ID_timeStr = CalendarStyleItem_.timeStr.id;
    private final static int __ID_userId = CalendarStyleItem_.userId.id;
    private final static int __ID_resType = CalendarStyleItem_.resType.id;

    public CalendarStyleItemCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CalendarStyleItem_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(CalendarStyleItem entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The entity ID, because ID is being incremented when the entity is put (id == 0).
     */
    @Override
    public long put(CalendarStyleItem entity) {
        String timeStr = entity.getTimeStr();
        // A null string is sent with property id 0, so nothing is written for it.
        int __id1 = timeStr != null ? __ID_timeStr : 0;
        String userId = entity.getUserId();
        int __id2 = userId != null ? __ID_userId : 0;

        // moduleType and resType go into long slots as widened ints; all remaining slots are zero,
        // meaning unused.
        long __id = collect313311(cursor, entity.getId(),
                PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, timeStr, __id2, userId, 0, null, 0, null,
                __ID_moduleType, entity.getModuleType(),
                __ID_resType, entity.getResType(),
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0);
        // The new id is stored back, so a second put of this object updates instead of inserting.
        entity.setId(__id);
        return __id;
    }
}
