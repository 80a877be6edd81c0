/*
 * Writes Bill objects into the ObjectBox store. The Factory creates one cursor per transaction,
 * and getId reads bid through Bill_'s id getter. put sends the three string fields, date, type and
 * money in one native collect call, then stores the returned id on the object. Property ids are
 * copied once from Bill_ into static fields.
 */
package cn.yq.days.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "Bill".
 */
public final class BillCursor extends Cursor<Bill> {
    @Internal
    static final class Factory implements CursorFactory<Bill> {
        @Override
        public Cursor<Bill> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BillCursor(tx, cursor, boxStore);
        }
    }

    private static final Bill_.BillIdGetter ID_GETTER = Bill_.__ID_GETTER;

    private final static int __ID_date = Bill_.date.id;
    private final static int __ID_money = Bill_.money.id;
    private final static int __ID_remarks = Bill_.remarks.id;
    private final static int __ID_type = Bill_.type.id;
    private final static int __ID_categoryName = Bill_.categoryName.id;
    private final static int __ID_userId = Bill_.userId.id;

    public BillCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Bill_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Bill entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The entity ID, because ID is being incremented when the entity is put (id == 0).
     */
    @Override
    public long put(Bill entity) {
        // Each null string gets property id 0 so its slot is skipped; for example a bill with no
        // remarks sends 0 and null in the first pair.
        String remarks = entity.getRemarks();
        int __id1 = remarks != null ? __ID_remarks : 0;
        String categoryName = entity.getCategoryName();
        int __id2 = categoryName != null ? __ID_categoryName : 0;
        String userId = entity.getUserId();
        int __id3 = userId != null ? __ID_userId : 0;

        // date and type go into long slots, with the int type widened, and money takes the last
        // pair; every other slot is filled with zeros.
        long __id = collect313311(cursor, entity.getBid(),
                PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, remarks, __id2, categoryName, __id3, userId, 0, null,
                __ID_date, entity.getDate(),
                __ID_type, entity.getType(),
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                __ID_money, entity.getMoney());

        // After this, getBid is non-zero, so putting the same object again updates its row instead
        // of inserting a new one.
        entity.setBid(__id);

        return __id;
    }
}
