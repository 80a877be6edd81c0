/*
 * Writes LvGuardRevisedRecord objects into an ObjectBox store. put gathers the three string
 * fields, revisedTime, quantity and latitude in a first collect call that starts the row, then
 * sends longitude with the entity's rid in a second call that commits it. The returned id is set
 * back on the entity, and getId reads it through LvGuardRevisedRecord_'s id getter. The nested
 * Factory supplies a cursor for each transaction.
 */
package cn.yq.days.model.lover;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "LvGuardRevisedRecord".
 */
public final class LvGuardRevisedRecordCursor extends Cursor<LvGuardRevisedRecord> {
    private static final LvGuardRevisedRecord_.LvGuardRevisedRecordIdGetter ID_GETTER = LvGuardRevisedRecord_.__ID_GETTER;


    /**
     * Each field holds a column's model id from LvGuardRevisedRecord_. It is passed next to its
     * value so the native side knows which column to fill.
     */
    private final static int __ID_revisedTime = LvGuardRevisedRecord_.revisedTime.id;
    private final static int __ID_latitude = LvGuardRevisedRecord_.latitude.id;
    private final static int __ID_longitude = LvGuardRevisedRecord_.longitude.id;
    private final static int __ID_location = LvGuardRevisedRecord_.location.id;
    private final static int __ID_userId = LvGuardRevisedRecord_.userId.id;
    private final static int __ID_quantity = LvGuardRevisedRecord_.quantity.id;
    private final static int __ID_cityName = LvGuardRevisedRecord_.cityName.id;

    public LvGuardRevisedRecordCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LvGuardRevisedRecord_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(LvGuardRevisedRecord entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(LvGuardRevisedRecord entity) {
        String location = entity.getLocation();
        // A null string gets id 0, so its slot is skipped and the column receives no value. The
        // same applies to userId and cityName.
        int __id4 = location != null ? __ID_location : 0;
        String userId = entity.getUserId();
        int __id5 = userId != null ? __ID_userId : 0;
        String cityName = entity.getCityName();
        int __id7 = cityName != null ? __ID_cityName : 0;

        // The three strings take all three string slots. revisedTime takes the first long slot,
        // the long and int slots that follow stay empty with id 0, quantity takes the single float
        // slot, and latitude takes the single double slot.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
                __id4, location, __id5, userId, __id7, cityName, 0, null,
                __ID_revisedTime, entity.getRevisedTime(),
                0, 0,
                0, 0,
                0, 0, 0, 0,
                0, 0,
                __ID_quantity, entity.getQuantity(),
                __ID_latitude, entity.getLatitude());

        // The second call carries only longitude, since the first call's one double slot is
        // already used by latitude. Key rid with PUT_FLAG_COMPLETE finishes the row, and the call
        // returns the id it was stored under.
        long rid = collect313311(cursor, entity.getRid(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                0, 0,
                0, 0,
                0, 0,
                0, 0, 0, 0,
                0, 0,
                0, 0,
                __ID_longitude, entity.getLongitude());
        // Saving the assigned id on the entity makes a later put of the same object overwrite this
        // row instead of adding a new one.
        entity.setRid(rid);
        return rid;
    }

    @Internal
    static final class Factory implements CursorFactory<LvGuardRevisedRecord> {
        @Override
        public Cursor<LvGuardRevisedRecord> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LvGuardRevisedRecordCursor(tx, cursor, boxStore);
        }
    }
}
