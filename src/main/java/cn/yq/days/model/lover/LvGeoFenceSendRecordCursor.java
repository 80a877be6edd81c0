/*
 * Writes LvGeoFenceSendRecord objects into an ObjectBox store. put splits the entity's fields
 * across two native collect calls: the first buffers the string, the three integer-valued fields
 * and one double, and the second adds the other double, commits the row and returns its id. That
 * id is written back to the entity, so getId, which reads through LvGeoFenceSendRecord_'s id
 * getter, then matches the stored row. The nested Factory creates a cursor for each transaction
 * the store opens.
 */
package cn.yq.days.model.lover;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "LvGeoFenceSendRecord".
 */
public final class LvGeoFenceSendRecordCursor extends Cursor<LvGeoFenceSendRecord> {
    /**
     * Reuses the single getter from LvGeoFenceSendRecord_, so id reading has one source.
     */
    private static final LvGeoFenceSendRecord_.LvGeoFenceSendRecordIdGetter ID_GETTER = LvGeoFenceSendRecord_.__ID_GETTER;


    /**
     * These values are the model ids taken from the Property definitions. Passing one to a collect
     * call tells the native side which column the value beside it belongs to.
     */
    private final static int __ID_rangeSafeId = LvGeoFenceSendRecord_.rangeSafeId.id;
    private final static int __ID_sendTime = LvGeoFenceSendRecord_.sendTime.id;
    private final static int __ID_sendStatus = LvGeoFenceSendRecord_.sendStatus.id;
    private final static int __ID_rangeSafeLat = LvGeoFenceSendRecord_.rangeSafeLat.id;
    private final static int __ID_rangeSafeLong = LvGeoFenceSendRecord_.rangeSafeLong.id;
    private final static int __ID_rangeSafeScope = LvGeoFenceSendRecord_.rangeSafeScope.id;

    public LvGeoFenceSendRecordCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LvGeoFenceSendRecord_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(LvGeoFenceSendRecord entity) {
        return ID_GETTER.getId(entity);
    }
    /**
     * @return The entity ID (same as {@link #getId(LvGeoFenceSendRecord)} after the put)
     */
    @Override
    public long put(LvGeoFenceSendRecord entity) {
        String rangeSafeId = entity.getRangeSafeId();
        // A null string is sent with id 0, which leaves that slot unused, so the column gets no
        // value rather than a null string.
        int __id1 = rangeSafeId != null ? __ID_rangeSafeId : 0;

        // collect313311 has slots for 3 strings, 1 byte array, 3 longs, 3 ints, 1 float and 1
        // double. Here the int fields sendStatus and rangeSafeScope go into long slots next to
        // sendTime, and rangeSafeLat uses the one double slot. Key 0 with PUT_FLAG_FIRST starts
        // the row without committing it.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
                __id1, rangeSafeId, 0, null, 0, null, 0, null,
                __ID_sendTime, entity.getSendTime(),
                __ID_sendStatus, entity.getSendStatus(),
                __ID_rangeSafeScope, entity.getRangeSafeScope(),
                0, 0, 0, 0, 0, 0,
                0, 0,
                __ID_rangeSafeLat, entity.getRangeSafeLat());

        // A second call is needed because one call carries only one double and the entity has two.
        // It passes the entity's current rid with PUT_FLAG_COMPLETE, and the returned id is the
        // one the row was stored under.
        long rid = collect313311(cursor, entity.getRid(), PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0,
                __ID_rangeSafeLong, entity.getRangeSafeLong());
        // Writing the id back ensures a later put of the same object updates this row instead of
        // adding another.
        entity.setRid(rid);
        return rid;
    }

    @Internal
    static final class Factory implements CursorFactory<LvGeoFenceSendRecord> {
        @Override
        public Cursor<LvGeoFenceSendRecord> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LvGeoFenceSendRecordCursor(tx, cursor, boxStore);
        }
    }
}
