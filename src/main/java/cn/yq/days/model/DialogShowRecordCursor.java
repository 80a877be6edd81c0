/*
 * Writes DialogShowRecord objects into ObjectBox: put copies the entity's fields into one native
 * collect call and stores the returned id back on the entity. Property ids come from
 * DialogShowRecord_, and the nested Factory builds a cursor for a given transaction.
 */
package cn.yq.days.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class DialogShowRecordCursor extends Cursor<DialogShowRecord> {
    private static final DialogShowRecord_.DialogShowRecordIdGetter ID_GETTER =
            DialogShowRecord_.__ID_GETTER;

    /**
     * Cached from DialogShowRecord_ so put writes each field under the property id declared there.
     */
    private static final int __ID_id =
            DialogShowRecord_.id.id;

    private static final int __ID_lastShowTime =
            DialogShowRecord_.lastShowTime.id;

    private static final int __ID_userId =
            DialogShowRecord_.userId.id;

    @Override
    public final long getId(final DialogShowRecord entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(final DialogShowRecord entity) {
        String id = entity.getId();
        // A null string gets slot id 0, which makes the collect call skip that slot instead of
        // writing it.
        int __id0 = id != null ? __ID_id : 0;
        String userId = entity.getUserId();
        int __id3 = userId != null ? __ID_userId : 0;
        // Flags 3 mark this call as both first and complete, so all fields go in one call; rid is
        // the key, and a rid of 0 gets a new id.
        long __assignedId0 = collect313311(cursor, entity.getRid(), 3,
        __id0, id, __id3, userId,
        0, null,
        0, null,
        __ID_lastShowTime, entity.getLastShowTime(),
        0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0L, 0, 0.0);
        // Writes the stored id back so a later put of the same object updates it.
        entity.setRid(__assignedId0);
        return __assignedId0;
    }

    public DialogShowRecordCursor(final Transaction tx, final long cursor,
            final BoxStore boxStore) {
        super(tx, cursor, DialogShowRecord_.__INSTANCE, boxStore);
    }

    @Internal
    static final class Factory implements CursorFactory<DialogShowRecord> {
        @Override
        public Cursor<DialogShowRecord> createCursor(final Transaction tx, final long cursor,
                final BoxStore boxStore) {
            return new DialogShowRecordCursor(tx, cursor, boxStore);
        }
    }
}
