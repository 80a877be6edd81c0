/*
 * Writes BillCategory objects into the ObjectBox store. The Factory creates one cursor per
 * transaction, and getId reads rid through the id getter from BillCategory_. put packs every field
 * into one native collect call and copies the returned id back onto the object. Property ids are
 * read once from BillCategory_ into static fields.
 */
package cn.yq.days.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "BillCategory".
 */
public final class BillCategoryCursor extends Cursor<BillCategory> {
    @Internal
    static final class Factory implements CursorFactory<BillCategory> {
        @Override
        public Cursor<BillCategory> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BillCategoryCursor(tx, cursor, boxStore);
        }
    }

    private static final BillCategory_.BillCategoryIdGetter ID_GETTER = BillCategory_.__ID_GETTER;

    private final static int __ID_categoryName = BillCategory_.categoryName.id;
    private final static int __ID_type = BillCategory_.type.id;
    private final static int __ID_pri = BillCategory_.pri.id;
    private final static int __ID_imgResId = BillCategory_.imgResId.id;

    public BillCategoryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BillCategory_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(BillCategory entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The entity ID, because ID is being incremented when the entity is put (id == 0).
     */
    @Override
    public long put(BillCategory entity) {
        String categoryName = entity.getCategoryName();
        // A null name is sent with property id 0, so that slot is skipped and no value is written
        // for it.
        int __id1 = categoryName != null ? __ID_categoryName : 0;

        // The flags mark this single call as both the first and the complete part of the put;
        // unused slots carry property id 0 with a zero or null value.
        long __id = collect313311(cursor, entity.getRid(),
                PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, categoryName, 0, null, 0, null, 0, null,
                __ID_type, entity.getType(),
                __ID_pri, entity.getPri(),
                __ID_imgResId, entity.getImgResId(),
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        // Writing the id back means a later put of the same object updates its row instead of
        // adding a new one.
        entity.setRid(__id);
        return __id;
    }
}
